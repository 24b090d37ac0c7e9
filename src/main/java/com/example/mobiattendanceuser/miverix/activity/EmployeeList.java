/*
 * Shows the signed-in user's team fetched from the server and lets them pick staff, then acts on
 * the picked user IDs according to the TYPE and SW intent extras. TYPE sets the title, which list
 * endpoint is called, which rows are kept and what the Next button does: open the messaging or
 * letterhead screen, post a switch change, cancel work from home, or collect a date range for work
 * from home. The picked rows live in the static userList map, whose values are joined with commas
 * into one userID string before sending. Select-all works by refetching the list and building a
 * new PagingAdapter with the current isSelectedAll flag. Every request is a Webi POST with five
 * retries and a 15000 ms read timeout, and shows a spinner that is hidden on both response and
 * failure.
 */
package com.example.mobiattendanceuser.miverix.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ashrafi.webi.classes.Webi;
import com.ashrafi.webi.classes.WebiConfig;
import com.ashrafi.webi.enums.Methods;
import com.ashrafi.webi.interfaces.OnFailed;
import com.ashrafi.webi.interfaces.OnResponse;
import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.adapter.PagingAdapter;
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.broadcast_message.MessagingActivity;
import com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.letterhead.SendLetterHead;
import com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.setting.SettingActivity;
import com.example.mobiattendanceuser.miverix.model.Employee;
import com.example.mobiattendanceuser.miverix.util.Appconstant;
import com.example.mobiattendanceuser.miverix.util.DbService;
import com.rw.loadingdialog.LoadingView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One onClick serves both the select-all box and the Next button, told apart by comparing the
 * clicked view by identity.
 */
public class EmployeeList extends AppCompatActivity implements View.OnClickListener {

    private RecyclerView employee_list;
    private PagingAdapter mAdapter;
    /**
     * Holds the full result of the last fetch; filter always searches this list and hands the
     * adapter a new filtered list, so this one is never narrowed.
     */
    private ArrayList<Employee> list;
    private AppCompatEditText edtSearch;
    private CheckBox checkBox;
    /**
     * Public and static, and recreated in init on each onCreate, so a new launch starts with no
     * picks; only its values are sent, joined by commas, and its keys matter here only for
     * iteration.
     */
    public static HashMap<String, String> userList;
    private AppCompatButton btnNext;
    /**
     * Passed to every new PagingAdapter and, for paging, sent as the selectAll extra, so it must
     * reflect the box at the moment the list is rebuilt.
     */
    private boolean isSelectedAll;
    private DbService database;
    /**
     * Kept as a field so the submit button inside the dialog can dismiss the dialog that contains
     * it.
     */
    private AlertDialog leaveDilog;

    AppCompatTextView tvMsg;
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragmnt_paging);
        // init must run first because setTitle writes to btnNext and tvTitle, which init looks up;
        // the other order would throw a NullPointerException.
        init();
        setTitle();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * TYPE is matched case-sensitively by the switch and a missing TYPE extra makes the String
     * switch throw a NullPointerException. paging and LETTER_HEAD keep the layout title and the
     * button label set in init; each switch type relabels the button with key 114 and builds the
     * title from SW.
     */
    private void setTitle() {
        Intent intent = getIntent();
        switch (intent.getStringExtra("TYPE")) {
            case "paging":
                break;
            case "LETTER_HEAD":
                break;
            case "video1":
                btnNext.setText(database.getLanguage("114"));

                // SW is compared ignoring case and anything other than on, including a missing
                // value's absence of match, falls to the OFF title; a null SW would throw here.
                if (intent.getStringExtra("SW").equalsIgnoreCase("on")) {
                    tvTitle.setText("Turn Face Recognition Attendance Switch ON");
                } else {
                    tvTitle.setText("Turn Face Recognition Attendance Switch OFF");
                }

                break;
            case "movement":
                btnNext.setText(database.getLanguage("114"));

                if (intent.getStringExtra("SW").equalsIgnoreCase("on")) {
                    tvTitle.setText("Turn Movement Switch ON");
                } else {
                    tvTitle.setText("Turn Movement Switch OFF");
                }

                break;
            case "WFH":
                btnNext.setText(database.getLanguage("114"));

                // Three-way choice: everyday and alternateday get their own titles and every other
                // SW, such as cancel, gets the discontinue title.
                if (intent.getStringExtra("SW").equalsIgnoreCase("everyday")) {
                    tvTitle.setText("Turn Work From Home Switch Every Working Day");
                } else if (intent.getStringExtra("SW").equalsIgnoreCase("alternateday")) {
                    tvTitle.setText("Turn Work From Home Switch Every Alternate Working Day");
                } else {
                    tvTitle.setText("Discontinue Option of Work From Home");
                }

                break;
            case "night":
                btnNext.setText(database.getLanguage("114"));

                if (intent.getStringExtra("SW").equalsIgnoreCase("on")) {
                    tvTitle.setText("Turn 40 Minutes Alarm Switch ON");
                } else {
                    tvTitle.setText("Turn 40 Minutes Alarm Switch OFF");
                }

                break;
            case "video":
                btnNext.setText(database.getLanguage("114"));

                if (intent.getStringExtra("SW").equalsIgnoreCase("on")) {
                    tvTitle.setText("Turn Selfie Attendance Switch ON");
                } else {
                    tvTitle.setText("Turn Selfie Attendance Switch OFF");
                }

                break;
            case "autolocation":
                btnNext.setText(database.getLanguage("114"));

                if (intent.getStringExtra("SW").equalsIgnoreCase("on")) {
                    tvTitle.setText("Turn Every Hour Location Switch ON");
                } else {
                    tvTitle.setText("Turn Every Hour Location Switch OFF");
                }
                break;
        }
    }

    private void init() {
        // Replacing the static map here drops any picks left from an earlier instance of this
        // screen.
        userList = new HashMap<>();
        database = new DbService(this);

        employee_list = findViewById(R.id.employee_list);
        tvMsg = findViewById(R.id.tvMsg);
        tvTitle = findViewById(R.id.tvTitle);

        checkBox = findViewById(R.id.checkbox);
        // Labels come from the DbService language table by key, so the text follows the stored
        // language rather than string resources.
        checkBox.setText(database.getLanguage("216"));

        checkBox.setOnClickListener(this);

        btnNext = findViewById(R.id.btnNext);
        btnNext.setText(database.getLanguage("217"));

        btnNext.setOnClickListener(this);
        list = new ArrayList<>();
        // Fixed size lets RecyclerView skip relayout of the list view itself when the adapter
        // contents change.
        employee_list.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        employee_list.setLayoutManager(mLayoutManager);
        employee_list.setItemAnimator(new DefaultItemAnimator());


        // The fetch starts only when a network is connected; otherwise a dialog tells the user and
        // the list stays empty with no adapter set.
        if (isNetworkAvailable()) {
            Intent intent = getIntent();

            // WFH with SW cancel asks the work-from-home endpoint with switch on, any other WFH
            // asks it with switch off, and every other TYPE uses the plain team endpoint.
            if (intent.getStringExtra("TYPE").equalsIgnoreCase("WFH") && intent.getStringExtra("SW").equalsIgnoreCase("cancel")) {
                getEmployeeList2("on");
            } else if (intent.getStringExtra("TYPE").equalsIgnoreCase("WFH")) {
                getEmployeeList2("off");
            } else getEmployeeList();

        } else {
            showMessage("No Internet");
        }
        // The watcher is attached after the fetch starts; since the response arrives later, typing
        // before it does nothing because mAdapter is still null.
        edtSearch = findViewById(R.id.edtSearch);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit refilters the whole list by name, so deleting characters widens the
                // result again.
                filter(editable.toString(), "name");
            }
        });

    }

    @Override
    public void onClick(View view) {
        if (view == checkBox) {
            // Checking the box sets the flag first and then refetches, so the new adapter is built
            // with every row selected.
            if (checkBox.isChecked()) {
                isSelectedAll = true;
                if (isNetworkAvailable()) {
                    Intent intent = getIntent();

                    if (intent.getStringExtra("TYPE").equalsIgnoreCase("WFH") && intent.getStringExtra("SW").equalsIgnoreCase("cancel")) {
                        getEmployeeList2("on");
                    } else if (intent.getStringExtra("TYPE").equalsIgnoreCase("WFH")) {
                        getEmployeeList2("off");
                    } else getEmployeeList();
                } else {
                    showMessage("No Internet");
                }
            } else {
                // Unchecking clears the picks before the refetch so the rebuilt list starts with
                // nothing selected and nothing stale is sent.
                isSelectedAll = false;
                userList.clear();
                if (isNetworkAvailable()) {
                    Intent intent = getIntent();

                    if (intent.getStringExtra("TYPE").equalsIgnoreCase("WFH") && intent.getStringExtra("SW").equalsIgnoreCase("cancel")) {
                        getEmployeeList2("on");
                    } else if (intent.getStringExtra("TYPE").equalsIgnoreCase("WFH")) {
                        getEmployeeList2("off");
                    } else getEmployeeList();
                } else {
                    showMessage("No Internet");
                }
            }
        } else if (view == btnNext) {
            // With no picks the button only shows a centred toast and no screen or request is
            // started.
            if (userList.size() != 0) {

                List<String> listMap = new ArrayList<>();
                // Values, not keys, are joined; HashMap iteration order is unspecified, so with
                // values 12 and 7 the result may be 12,7 or 7,12.
                for (String key : userList.keySet()) {
                    listMap.add(userList.get(key));
                }
                String multi = TextUtils.join(",", listMap);
                Intent intent = getIntent();

                // The original intent is read here for TYPE and SW; the paging branch then reuses
                // the variable for the new intent.
                switch (intent.getStringExtra("TYPE")) {
                    case "paging":
                        // selectAll is YES only while select-all is on and no row was unchecked
                        // since.
                        String SelectALL = isSelectedAll ? "YES" : "NO";
                        // This activity is not finished for paging, unlike letterhead, so coming
                        // back from messaging returns to this list.
                        intent = new Intent(this, MessagingActivity.class);
                        intent.putExtra("user", multi);
                        intent.putExtra("selectAll", SelectALL);
                        this.startActivity(intent);
                        break;
                    case "LETTER_HEAD":

                        // The letterhead screen gets the joined IDs and this screen finishes, so
                        // back does not return here.
                        Intent intent1 = new Intent(this, SendLetterHead.class);
                        intent1.putExtra("user", multi);
                        this.startActivity(intent1);

                        this.finish();
                        break;
                    case "video1":
                        // Each switch TYPE posts the requested state SW and the joined IDs to its
                        // own endpoint through the same sendResponse routine.
                        sendResponse(Appconstant.baseURL + "api_sfrs_switch.php", intent.getStringExtra("SW"), multi);
                        break;
                    case "movement":
                        sendResponse(Appconstant.baseURL + "api_moment_switch.php", intent.getStringExtra("SW"), multi);
                        break;
                    case "WFH":
                        // Cancel goes straight to the server; any other SW first asks for a date
                        // range, and SW is later sent as the day type.
                        if (intent.getStringExtra("SW").equalsIgnoreCase("cancel")) {
                            cancelWFH_Application(Appconstant.baseURL + "api_cancel_workfromhome.php", intent.getStringExtra("SW"), multi);
                        } else wfhDialog(multi);
                        break;
                    case "night":
                        sendResponse(Appconstant.baseURL + "api_nightalarm_switch.php", intent.getStringExtra("SW"), multi);
                        break;
                    case "video":
                        sendResponse(Appconstant.baseURL + "api_videorecorder_switch.php", intent.getStringExtra("SW"), multi);
                        break;
                    case "autolocation":
                        sendResponse(Appconstant.baseURL + "api_autolocation_switch.php", intent.getStringExtra("SW"), multi);
                        break;
                }
            } else {
                Toast toast = Toast.makeText(this, "Select Employee", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
    }

    /**
     * setChecked does not fire the OnClickListener, so syncing the box from outside never triggers
     * a reload. Unchecking a row leaves select-all, so the send names only the picked users.
     */
    public void check(boolean isChecked) {
        checkBox.setChecked(isChecked);
        // Passing true only ticks the box and leaves isSelectedAll as it was, so the flag turns
        // true only through a click on the box itself.
        if (!isChecked) isSelectedAll = false;
    }

    /**
     * Fetches the team for this org and user and builds Employee rows. For paging and LETTER_HEAD
     * every user is kept with status paging; for switch types a user is kept only when that user's
     * stored switch value differs from SW, so only staff who still need the change appear.
     */
    private void getEmployeeList() {

        // The callback clears this list again before filling it, so rows from an earlier response
        // are never kept alongside new ones.
        list = new ArrayList<>();
        Intent intent = getIntent();
        // The spinner is attached to this activity and is hidden as the first step of both the
        // response and the failure path.
        LoadingView loadingView = new LoadingView.Builder(this)
                .setProgressColorResource(R.color.colorPrimaryDark)
                .setBackgroundColorRes(android.R.color.transparent)
                .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
                .setCustomMargins(0, 100, 100, 0)
                .attachTo(this);
        loadingView.show();

        // Each request in this class sets the default URL right before building its Webi call, and
        // the call itself carries no URL.
        WebiConfig.init().setDefaultUrl(Appconstant.baseURL + "api_get_team.php");
        Webi.with(this)
                .onResponse(new OnResponse() {
                    @Override
                    public void Response(String response, String where) {
                        try {
                            // Hiding first means the spinner goes away even when parsing below
                            // throws.
                            loadingView.hide();
                            list.clear();
                            JSONObject object = new JSONObject(response);
                            // On a non-success status the else branch runs with list already
                            // cleared above, so it always hides the box and shows the empty
                            // message.
                            if (object.getString("status").equalsIgnoreCase("success")) {

                                JSONArray array = object.getJSONArray("users");

                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject jsonObject = array.getJSONObject(i);
                                    Employee model = new Employee();
                                    // The title strings for these TYPE values set no own header,
                                    // and rows get the fixed status paging since no switch field
                                    // applies.
                                    if (intent.getStringExtra("TYPE").equalsIgnoreCase("paging") || intent.getStringExtra("TYPE").equalsIgnoreCase("LETTER_HEAD")) {
                                        model.setEmpName(jsonObject.getString("empname"));
                                        model.setUserID(jsonObject.getString("userID"));
                                        model.setStatus("paging");
                                        list.add(model);
                                    } else {
                                        // keep only staff whose current switch state differs from the requested one
                                        switch (intent.getStringExtra("TYPE")) {
                                            case "video1":
                                                // Example: SW on and a user whose
                                                // attendance_with_face_recognition is off is kept
                                                // with status off; a value of ON is dropped because
                                                // the comparison ignores case.
                                                if (!jsonObject.getString("attendance_with_face_recognition").equalsIgnoreCase(intent.getStringExtra("SW"))) {
                                                    model.setEmpName(jsonObject.getString("empname"));
                                                    model.setUserID(jsonObject.getString("userID"));
                                                    model.setStatus(jsonObject.getString("attendance_with_face_recognition"));
                                                    list.add(model);
                                                }
                                                break;
                                            case "movement":
                                                if (!jsonObject.getString("moment").equalsIgnoreCase(intent.getStringExtra("SW"))) {
                                                    model.setEmpName(jsonObject.getString("empname"));
                                                    model.setUserID(jsonObject.getString("userID"));
                                                    model.setStatus(jsonObject.getString("moment"));
                                                    list.add(model);
                                                }
                                                break;

                                            case "night":
                                                if (!jsonObject.getString("nightalarm").equalsIgnoreCase(intent.getStringExtra("SW"))) {
                                                    model.setEmpName(jsonObject.getString("empname"));
                                                    model.setUserID(jsonObject.getString("userID"));
                                                    model.setStatus(jsonObject.getString("nightalarm"));
                                                    list.add(model);
                                                }
                                                break;
                                            case "video":
                                                if (!jsonObject.getString("videorecorder").equalsIgnoreCase(intent.getStringExtra("SW"))) {
                                                    model.setEmpName(jsonObject.getString("empname"));
                                                    model.setUserID(jsonObject.getString("userID"));
                                                    model.setStatus(jsonObject.getString("videorecorder"));
                                                    list.add(model);
                                                }
                                                break;
                                            case "autolocation":
                                                if (!jsonObject.getString("autolocation").equalsIgnoreCase(intent.getStringExtra("SW"))) {
                                                    model.setEmpName(jsonObject.getString("empname"));
                                                    model.setUserID(jsonObject.getString("userID"));
                                                    model.setStatus(jsonObject.getString("autolocation"));
                                                    list.add(model);
                                                }
                                                break;

                                        }
                                    }

                                }

                                // An empty result hides the select-all box; paging gets the
                                // no-reports message and LETTER_HEAD and switch types get the
                                // switch message.
                                if (list.isEmpty()) {
                                    checkBox.setVisibility(View.GONE);
                                    if (intent.getStringExtra("TYPE").equalsIgnoreCase("paging")) {
                                        showMessage("No  one is reporting to you");
                                    } else
                                        showMessage("No Staff Pending To Utilise This Switch");

                                } else checkBox.setVisibility(View.VISIBLE);

                                // A new adapter is set even for an empty list so rows from an
                                // earlier fetch disappear; isSelectedAll is read at this moment,
                                // not when the request started.
                                mAdapter = new PagingAdapter(list, EmployeeList.this, EmployeeList.this, isSelectedAll);
                                employee_list.setAdapter(mAdapter);

                            } else {
                                if (list.isEmpty()) {
                                    checkBox.setVisibility(View.GONE);
                                    if (intent.getStringExtra("TYPE").equalsIgnoreCase("paging")) {
                                        showMessage("No  one is reporting to you");
                                    } else
                                        showMessage("No Staff Pending To Utilise This Switch");

                                } else checkBox.setVisibility(View.VISIBLE);
                            }

                        } catch (Exception e) {
                            // Any JSON error or missing key stops handling quietly with no
                            // message, leaving whatever the list view showed before.
                            e.fillInStackTrace();
                        }
                    }
                }).setMethod(Methods.POST)
                .addPost("orgID", InternalStorage.getmInstance(this).getOrgID())
                .addPost("userID", InternalStorage.getmInstance(this).getUserId())
                .setRetryTimes(5).setReadTimeOut(15000)
                .setOnFailed(new OnFailed() {
                    @Override
                    public void failed(int i) {
                        // The Webi failure code is shown as is; no retry happens here beyond the
                        // five set on the request.
                        loadingView.hide();
                        Toast toast = Toast.makeText(EmployeeList.this, "ERROR CODE: " + i, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }).connect();
    }

    /**
     * Both callers call this only when TYPE is WFH, posting switch on for the cancel flow and off
     * for assigning. Rows read fullName rather than empname, and every row is kept with status
     * paging.
     */
    private void getEmployeeList2(String sw) {

        LoadingView loadingView = new LoadingView.Builder(this)
                .setProgressColorResource(R.color.colorPrimaryDark)
                .setBackgroundColorRes(android.R.color.transparent)
                .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
                .setCustomMargins(0, 100, 100, 0)
                .attachTo(this);
        loadingView.show();

        WebiConfig.init().setDefaultUrl(Appconstant.baseURL + "api_get_team_not_assign_workfromhome.php");
        Webi.with(this)
                .onResponse(new OnResponse() {
                    @Override
                    public void Response(String response, String where) {
                        try {
                            loadingView.hide();
                            // Clearing here rather than replacing list keeps the same list object
                            // that filter searches.
                            list.clear();
                            JSONObject object = new JSONObject(response);
                            if (object.getString("status").equalsIgnoreCase("success")) {

                                JSONArray array = object.getJSONArray("users");

                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject jsonObject = array.getJSONObject(i);
                                    Employee model = new Employee();
                                    Intent intent = getIntent();
                                    // TYPE is read again from the intent for each user; for WFH
                                    // every returned user is kept without filtering.
                                    if (intent.getStringExtra("TYPE").equalsIgnoreCase("WFH")) {
                                        model.setEmpName(jsonObject.getString("fullName"));
                                        model.setUserID(jsonObject.getString("userID"));
                                        model.setStatus("paging");
                                        list.add(model);
                                    } else {
                                        switch (intent.getStringExtra("TYPE")) {
                                            case "video1":
                                                if (!jsonObject.getString("attendance_with_face_recognition").equalsIgnoreCase(intent.getStringExtra("SW"))) {
                                                    model.setName(jsonObject.getString("fullName"));
                                                    model.setUserID(jsonObject.getString("userID"));
                                                    model.setStatus(jsonObject.getString("attendance_with_face_recognition"));
                                                    list.add(model);
                                                }
                                                break;
                                            case "movement":
                                                if (!jsonObject.getString("moment").equalsIgnoreCase(intent.getStringExtra("SW"))) {
                                                    model.setName(jsonObject.getString("fullName"));
                                                    model.setUserID(jsonObject.getString("userID"));
                                                    model.setStatus(jsonObject.getString("moment"));
                                                    list.add(model);
                                                }
                                                break;

                                            case "night":
                                                if (!jsonObject.getString("nightalarm").equalsIgnoreCase(intent.getStringExtra("SW"))) {
                                                    model.setName(jsonObject.getString("fullName"));
                                                    model.setUserID(jsonObject.getString("userID"));
                                                    model.setStatus(jsonObject.getString("nightalarm"));
                                                    list.add(model);
                                                }
                                                break;
                                            case "video":
                                                if (!jsonObject.getString("videorecorder").equalsIgnoreCase(intent.getStringExtra("SW"))) {
                                                    model.setName(jsonObject.getString("fullName"));
                                                    model.setUserID(jsonObject.getString("userID"));
                                                    model.setStatus(jsonObject.getString("videorecorder"));
                                                    list.add(model);
                                                }
                                                break;

                                            case "autolocation":
                                                if (!jsonObject.getString("autolocation").equalsIgnoreCase(intent.getStringExtra("SW"))) {
                                                    model.setName(jsonObject.getString("fullName"));
                                                    model.setUserID(jsonObject.getString("userID"));
                                                    model.setStatus(jsonObject.getString("autolocation"));
                                                    list.add(model);
                                                }
                                                break;

                                        }
                                    }

                                }
                                // Here the adapter is set before the emptiness check, the reverse
                                // of getEmployeeList; both orders end with the same screen.
                                mAdapter = new PagingAdapter(list, EmployeeList.this, EmployeeList.this, isSelectedAll);
                                employee_list.setAdapter(mAdapter);

                                if (list.isEmpty()) {
                                    checkBox.setVisibility(View.GONE);
                                    showMessage("No Staff Pending To Utilise This Switch");

                                } else checkBox.setVisibility(View.VISIBLE);

                            } else {
                                // list was cleared above, so a non-success status always hides the
                                // box and shows the dialog, and also adds a toast.
                                if (list.isEmpty()) {
                                    checkBox.setVisibility(View.GONE);
                                    showMessage("No Staff Pending To Utilise This Switch");
                                } else checkBox.setVisibility(View.VISIBLE);
                                Toast toast = Toast.makeText(EmployeeList.this, "No employee found.", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }

                        } catch (Exception e) {
                            // A parse error stops handling quietly after the spinner is already
                            // hidden.
                            e.fillInStackTrace();
                        }
                    }
                }).setMethod(Methods.POST)
                .addPost("orgID", InternalStorage.getmInstance(this).getOrgID())
                .addPost("userID", InternalStorage.getmInstance(this).getUserId())
                .addPost("switch", sw)
                .setRetryTimes(5).setReadTimeOut(15000)
                .setOnFailed(new OnFailed() {
                    @Override
                    public void failed(int i) {
                        loadingView.hide();
                        Toast toast = Toast.makeText(EmployeeList.this, "ERROR CODE: " + i, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }).connect();
    }

    /**
     * The dialog cannot be closed by back or an outside tap; only its button, labelled from key
     * 219, dismisses it.
     */
    private void showMessage(String messge) {
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle(database.getLanguage("218"))
                .setCancelable(false)
                .setMessage(messge)
                .setPositiveButton(database.getLanguage("219"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Posts the org, the joined IDs as userID and SW as switch to the given endpoint. On success
     * it shows the server message, finishes and opens the settings screen; on any other status the
     * message is shown and the list stays, so the user can send again.
     */
    private void sendResponse(String url, String sw, String multi) {

        LoadingView loadingView = new LoadingView.Builder(this)
                .setProgressColorResource(R.color.colorPrimaryDark)
                .setBackgroundColorRes(android.R.color.transparent)
                .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
                .setCustomMargins(0, 100, 100, 0)
                .attachTo(this);
        loadingView.show();

        WebiConfig.init().setDefaultUrl(url);
        Webi.with(this)
                .onResponse(new OnResponse() {
                    @Override
                    public void Response(String response, String where) {
                        try {
                            loadingView.hide();
                            JSONObject object = new JSONObject(response);
                            // Both branches show the server's message, so a response without a
                            // message key throws and ends up in the catch with no feedback.
                            if (object.getString("status").equalsIgnoreCase("success")) {
                                Toast toast = Toast.makeText(EmployeeList.this, object.getString("message"), Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                // finish only marks the activity to close, so the settings screen
                                // below is still started from this callback.
                                EmployeeList.this.finish();
                                Intent intent = new Intent(EmployeeList.this, SettingActivity.class);
                                EmployeeList.this.startActivity(intent);
                            } else {
                                Toast toast = Toast.makeText(EmployeeList.this, object.getString("message"), Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }

                        } catch (Exception e) {
                            e.fillInStackTrace();
                        }
                    }
                }).setMethod(Methods.POST)
                .addPost("orgID", InternalStorage.getmInstance(this).getOrgID())
                .addPost("userID", multi)
                .addPost("switch", sw)
                .setRetryTimes(5).setReadTimeOut(15000)
                .setOnFailed(new OnFailed() {
                    @Override
                    public void failed(int i) {
                        loadingView.hide();
                        Toast toast = Toast.makeText(EmployeeList.this, "ERROR CODE: " + i, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }).connect();
    }

    /**
     * Same request shape as sendResponse, with SW cancel as the switch value; on success it
     * finishes without starting another screen.
     */
    private void cancelWFH_Application(String url, String sw, String multi) {
        LoadingView loadingView = new LoadingView.Builder(this)
                .setProgressColorResource(R.color.colorPrimaryDark)
                .setBackgroundColorRes(android.R.color.transparent)
                .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
                .setCustomMargins(0, 100, 100, 0)
                .attachTo(this);
        loadingView.show();

        WebiConfig.init().setDefaultUrl(url);
        Webi.with(this)
                .onResponse(new OnResponse() {
                    @Override
                    public void Response(String response, String where) {
                        try {
                            loadingView.hide();
                            JSONObject object = new JSONObject(response);
                            if (object.getString("status").equalsIgnoreCase("success")) {
                                Toast toast = Toast.makeText(EmployeeList.this, object.getString("message"), Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                // Finishing removes this screen so the cancelled users are not
                                // offered again here.
                                EmployeeList.this.finish();

                            } else {
                                Toast toast = Toast.makeText(EmployeeList.this, object.getString("message"), Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }

                        } catch (Exception e) {
                            e.fillInStackTrace();
                        }
                    }
                }).setMethod(Methods.POST)
                .addPost("orgID", InternalStorage.getmInstance(this).getOrgID())
                .addPost("userID", multi)
                .addPost("switch", sw)
                .setRetryTimes(5).setReadTimeOut(15000)
                .setOnFailed(new OnFailed() {
                    @Override
                    public void failed(int i) {
                        loadingView.hide();
                        Toast toast = Toast.makeText(EmployeeList.this, "ERROR CODE: " + i, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }).connect();
    }

    /**
     * Builds a dialog with start and end date fields filled by DatePickerFragment in dd/MM/yyyy.
     * Submit checks the IDs, then the start date, then the end date, converts both dates to
     * yyyy-MM-dd and sends them with SW as the day type.
     */
    private void wfhDialog(final String userID) {
        View view = LayoutInflater.from(this).inflate(R.layout.dailog_wfh_date, null);
        final EditText edtStartDate = view.findViewById(R.id.edtStartDate);
        final EditText edtEndDate = view.findViewById(R.id.edtEndDate);
        edtStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap makes a new fragment bound to the tapped field, so the picked date
                // lands in that field only.
                DialogFragment newFragment = new DatePickerFragment(edtStartDate);
                newFragment.show(getSupportFragmentManager(), "datePicker");
            }
        });

        edtEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DialogFragment newFragment = new DatePickerFragment(edtEndDate);
                newFragment.show(getSupportFragmentManager(), "datePicker");
            }
        });
        Button btnSubmit = view.findViewById(R.id.btnSubmit);
        AlertDialog.Builder builder = new AlertDialog.Builder(EmployeeList.this);
        builder.setView(view);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both fields are read at submit time, so the values are whatever the pickers last
                // wrote.
                final String date2 = edtStartDate.getText().toString();
                final String date3 = edtEndDate.getText().toString();
                // Display and server formats differ only in order and separator: day 07 of month
                // 03 in year Y is shown as 07/03/Y and sent as Y-03-07.
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                SimpleDateFormat dateServer = new SimpleDateFormat("yyyy-MM-dd");

                if (userID.isEmpty()) {
                    showToast(database.getLanguage("44"));
                } else if (date2.isEmpty()) {
                    showToast(database.getLanguage("154"));
                } else if (date3.isEmpty()) {
                    showToast(database.getLanguage("155"));
                } else {
                    try {

                        // Text that does not match dd/MM/yyyy throws ParseException, which is
                        // caught below, so nothing is sent and the dialog stays open.
                        String startDate = dateServer.format(dateFormat.parse(date2));
                        String endDate = dateServer.format(dateFormat.parse(date3));
                        Intent intent = getIntent();
                        whfapplication(Appconstant.baseURL + "api_insert_workfromhome_daytype.php", intent.getStringExtra("SW"), userID, startDate, endDate);
                        // The dialog closes as soon as the request starts; the outcome is reported
                        // later by the response toast.
                        leaveDilog.dismiss();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            }
        });
        // The submit listener reads leaveDilog only when clicked, which is after this assignment,
        // so the field is set by then.
        leaveDilog = builder.create();

        leaveDilog.setTitle("");

        leaveDilog.show();
    }

    /**
     * Posts the org, the joined IDs, the day type and both server-format dates; on success it
     * shows the server message and finishes this screen, otherwise it shows the message and stays.
     */
    private void whfapplication(String url, String daytype, String userID, String startDate, String endDate) {
        LoadingView loadingView = new LoadingView.Builder(this)
                .setProgressColorResource(R.color.colorPrimaryDark)
                .setBackgroundColorRes(android.R.color.transparent)
                .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
                .setCustomMargins(0, 100, 100, 0)
                .attachTo(EmployeeList.this);
        loadingView.show();

        WebiConfig.init().setDefaultUrl(url);
        Webi.with(EmployeeList.this)
                .onResponse(new OnResponse() {
                    @Override
                    public void Response(String response, String where) {
                        try {
                            // The spinner is hidden before parsing so a bad response cannot leave
                            // it on screen.
                            loadingView.hide();
                            JSONObject object = new JSONObject(response);
                            if (object.getString("status").equalsIgnoreCase("success")) {
                                Toast toast = Toast.makeText(EmployeeList.this, object.getString("message"), Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                finish();

                            } else {
                                Toast toast = Toast.makeText(EmployeeList.this, object.getString("message"), Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }

                        } catch (Exception e) {
                            e.fillInStackTrace();
                        }
                    }
                }).setMethod(Methods.POST)
                .addPost("orgID", InternalStorage.getmInstance(EmployeeList.this).getOrgID())
                .addPost("userID", userID)
                .addPost("daytype", daytype)
                .addPost("startdate", startDate)
                .addPost("enddate", endDate)
                .setRetryTimes(5).setReadTimeOut(15000)
                .setOnFailed(new OnFailed() {
                    @Override
                    public void failed(int i) {
                        loadingView.hide();
                        Toast toast = Toast.makeText(EmployeeList.this, "ERROR CODE: " + i, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }).connect();
    }

    /**
     * Static so it holds no hidden reference to the activity. The no-argument constructor lets the
     * system recreate the fragment; a recreated fragment has no field, which is why onDateSet
     * checks for null.
     */
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        EditText editText;

        /**
         * Instantiates a new Date picker fragment.
         *
         * @param edtDate the field that receives the picked date
         */
        public DatePickerFragment(EditText edtDate) {
            editText = edtDate;
        }

        public DatePickerFragment() {
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The picker opens on today's date in the device's default time zone.
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, year, month, day);
            dialog.getDatePicker();
            // Days before now are disabled, so neither start nor end can be in the past.
            dialog.getDatePicker().setMinDate(System.currentTimeMillis());
            return dialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {

            // DatePicker months are zero-based, so one is added; the 00 pattern pads to two
            // digits, so month 2 and day 7 in year Y give 07/03/Y.
            DecimalFormat dp = new DecimalFormat("00");
            String str_month = dp.format(Double.valueOf(month + 1));
            String str_day = dp.format(Double.valueOf(day));
            String dateStr = str_day + "/" + str_month + "/" + year;
            if (editText != null) {
                editText.setText(dateStr + "");
            }
        }
    }

    /**
     * Reports only whether a connected network exists, not whether the server answers; callers use
     * it before starting a fetch.
     */
    private boolean isNetworkAvailable() {
        NetworkInfo activeNetwork = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Keeps items whose name contains the search text ignoring case and passes the new list to the
     * adapter. An empty search matches every item because every string contains the empty string.
     */
    private void filter(String search, String type) {
        ArrayList<Employee> model = new ArrayList<>();

        for (Employee item : list) {

            // Example: search RA is lowercased to ra and matches any name containing Ra, ra or RA.
            if (item.getEmpName().toLowerCase().contains(search.toLowerCase()) && type.equalsIgnoreCase("name")) {
                model.add(item);
            } else if (item.getEmpName().toLowerCase().contains(search.toLowerCase()) && type.equalsIgnoreCase("empID")) {
                model.add(item);
            }
        }
        // Before the first response there is no adapter, so filtering then has no effect.
        if (mAdapter != null) {
            mAdapter.setUser(model);
        }

    }

    private void showToast(String msg) {
    }
}
