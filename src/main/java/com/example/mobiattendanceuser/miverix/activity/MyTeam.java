/*
 * Lists the signed-in user's team and lets the user change a member's office hours. onCreate wires
 * the views and loads the team through getMyTeam, which onResume also calls; each load rebuilds
 * the list and the adapter from the server's JSON. timePicker records a member ID in the static
 * empID and opens a dialog offering three stored shifts or a custom range. Every choice ends in
 * changeLunchTime, which posts the new from/to times for empID and reloads the team on success.
 * The search box narrows the loaded list by employee name.
 */
package com.example.mobiattendanceuser.miverix.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ashrafi.webi.classes.Webi;
import com.ashrafi.webi.classes.WebiConfig;
import com.ashrafi.webi.enums.Methods;
import com.ashrafi.webi.interfaces.OnFailed;
import com.ashrafi.webi.interfaces.OnResponse;
import com.borax12.materialdaterangepicker.time.RadialPickerLayout;
import com.borax12.materialdaterangepicker.time.TimePickerDialog;
import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.adapter.MyTeamAdapter;
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.setting.SettingActivity;
import com.example.mobiattendanceuser.miverix.model.Employee;
import com.example.mobiattendanceuser.miverix.util.Appconstant;
import com.example.mobiattendanceuser.miverix.util.DbService;
import com.rw.loadingdialog.LoadingView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyTeam extends AppCompatActivity implements TimePickerDialog.OnTimeSetListener {

    AppCompatTextView settingOptionBtn;
    private RecyclerView userList;
    /**
     * Full team as last loaded. filter reads from it and hands the adapter a filtered copy, so a
     * search never shrinks this list.
     */
    private ArrayList<Employee> list;
    /**
     * Replaced on every load. It stays null until the first response arrives, which is why filter
     * checks it before use.
     */
    private MyTeamAdapter mAdapter;
    DbService db;
    AppCompatTextView tvMsg, tvTitle;
    EditText edtSearch;
    AppCompatTextView tvSetting;
    CardView cardSetting;
    /**
     * Static, so it is shared by every instance. It is read only in callDailog, where the exact
     * value "lunch" selects the lunch endpoint.
     */
    private static String clockType = "";
    /**
     * Static member ID set by timePicker and posted as userID by changeLunchTime. timePicker must
     * therefore run before any time change, or the last stored ID is used.
     */
    private static String empID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_office_time_allocation);
        registerUI();

        // Without a connection the first load is skipped here, but onResume, which follows
        // onCreate, calls getMyTeam without this check.
        if (isNetworkAvailable()) {
            getMyTeam();
        }

    }

    private void registerUI() {
        db = new DbService(this);
        list = new ArrayList<>();
        tvMsg = (AppCompatTextView) findViewById(R.id.tvMsg);
        edtSearch = (EditText) findViewById(R.id.edtSearch);
        tvSetting = findViewById(R.id.tvSetting);
        settingOptionBtn = findViewById(R.id.settingOptionBtn);
        tvTitle = (AppCompatTextView) findViewById(R.id.tvTitle);
        tvTitle.setText("View/Edit Optional Switches");
        tvSetting.setText(db.getLanguage("405"));
        userList = (RecyclerView) findViewById(R.id.userList);
        cardSetting = (CardView) findViewById(R.id.cardSetting);
        userList.setHasFixedSize(true);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        userList.setLayoutManager(mLinearLayoutManager);
        userList.setItemAnimator(new DefaultItemAnimator());
        userList.setHasFixedSize(true);

        // The card and settingOptionBtn below both open SettingActivity.
        cardSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyTeam.this, SettingActivity.class);
                startActivity(intent);
            }
        });

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Runs after each edit. The "name" selector makes filter match against employee
                // names.
                filter(text, "name");
            }
        });

        settingOptionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyTeam.this, SettingActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Fetches the team for the stored organisation and user, then rebuilds the list. The loading
     * view is hidden on both the response path and the failure path.
     */
    public void getMyTeam() {
        final LoadingView loadingView = new LoadingView.Builder(MyTeam.this)
                .setProgressColorResource(R.color.colorPrimaryDark)
                .setBackgroundColorRes(android.R.color.transparent)
                .setProgressStyle(LoadingView.ProgressStyle.CYCLIC).setCustomMargins(0, 100, 100, 0)
                .attachTo(MyTeam.this);

        loadingView.show();
        // The URL lives on the library's shared default config, so it must be set right before
        // each request. changeLunchTime overwrites it with its own endpoint.
        WebiConfig.init().setDefaultUrl(Appconstant.baseURL + "api_get_team.php");
        Webi.with(MyTeam.this).onResponse(new OnResponse() {
            @Override
            public void Response(String s, String s1) {
                try {
                    loadingView.hide();
                    // Cleared before parsing so that repeated loads from onResume and from each
                    // time change do not pile up duplicates.
                    list.clear();
                    // Any missing key makes getString throw; the catch then empties the list and
                    // shows that the team could not be loaded.
                    JSONObject jsonObject = new JSONObject(s);
                    // The comparison ignores case, so "Success" passes too. Any other status shows
                    // the server's message instead of the list.
                    if (jsonObject.getString("status").equalsIgnoreCase("success")) {


                        tvMsg.setVisibility(View.GONE);
                        JSONArray array = jsonObject.getJSONArray("users");
                        // Each element of "users" becomes one Employee. Every listed key is read
                        // with getString and must be present.
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);
                            Employee employee = new Employee();
                            employee.setEmpID(obj.getString("empid"));
                            employee.setUserID(obj.getString("userID"));
                            employee.setEmpName(obj.getString("empname"));
                            employee.setStartTime(obj.getString("office_timefrom"));
                            employee.setEndTime(obj.getString("office_timeto"));
                            employee.setLunchStart(obj.getString("lunchtimefrom"));
                            employee.setLunchEnd(obj.getString("lunchtimeto"));
                            employee.setLocationName(obj.getString("location"));
                            employee.setLatitude(obj.getString("latitude"));
                            employee.setLongitude(obj.getString("longitude"));
                            employee.setStatus(obj.getString("status"));
                            employee.setAutolocation(obj.getString("autolocation"));
                            employee.setNightAlaram(obj.getString("nightalarm"));
                            employee.setMovement(obj.getString("moment"));
                            employee.setSelfie(obj.getString("videorecorder"));
                            employee.setSfrs(obj.getString("attendance_with_face_recognition"));
                            list.add(employee);
                        }
                        // A fresh adapter is built on each load, so a filter applied to the old
                        // adapter is not carried over, even if search text is still in the box.
                        mAdapter = new MyTeamAdapter(list, MyTeam.this);
                        userList.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        tvMsg.setVisibility(View.VISIBLE);
                        tvMsg.setText(jsonObject.getString("message"));
                    }
                } catch (Exception e) {
                    e.fillInStackTrace();
                    // Clearing again drops any employees added before a failing entry. For
                    // example, if the third user lacks "location", the first two are removed and
                    // no partial team is shown.
                    list.clear();
                    mAdapter = new MyTeamAdapter(list, MyTeam.this);
                    userList.setAdapter(mAdapter);
                    tvMsg.setVisibility(View.VISIBLE);
                    tvMsg.setText("Unable to load team");
                }
            }
        }).setMethod(Methods.POST)
                .addPost("orgID", InternalStorage.getmInstance(MyTeam.this).getOrgID())
                .addPost("userID", InternalStorage.getmInstance(MyTeam.this).getUserId())
                .setRetryTimes(5).setReadTimeOut(15000).setOnFailed(new OnFailed() {
            // The request is configured with five retries and a 15000 read timeout. If it still
            // fails, the code passed to failed is shown as "ERROR CODE: n".
            @Override
            public void failed(int i) {
                loadingView.hide();
                Toast toast = Toast.makeText(MyTeam.this, "ERROR CODE: " + i, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }).connect();

    }

    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        // if no network is available networkInfo will be null
        // otherwise check if we are connected

        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Keeps the member whose times will change and opens the shift choice. The ID stays in the
     * static empID until the next call.
     */
    public void timePicker(final String type, String userID) {
        empID = userID;
        showShiftAlertDialog(MyTeam.this);
    }

    private void showShiftAlertDialog(final Context mContext) {

        AlertDialog.Builder builderSingle = new AlertDialog.Builder(mContext);
        builderSingle.setTitle("Select");
        // Entries 0 to 2 show the first, second and third stored shifts as "start - end", and
        // index 3 is a custom range. This order must match the switch below.
        String[] shiftList = {
                InternalStorage.getmInstance(this).getFsStartTime() + " - " + InternalStorage.getmInstance(mContext).getFsEndTime(),
                InternalStorage.getmInstance(mContext).getSsStartTime() + " - " + InternalStorage.getmInstance(mContext).getSsEndTime(),
                InternalStorage.getmInstance(mContext).getTsStartTime() + " - " + InternalStorage.getmInstance(mContext).getTsEndTime(),
                "Other"
        };
        // -1 leaves nothing preselected. A tap acts at once, since the dialog has no OK button.
        builderSingle.setSingleChoiceItems(
                shiftList, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {

                        switch (which) {
                            // The times are read from storage again rather than taken from the
                            // label, so they are sent exactly as stored.
                            case 0:
                                changeLunchTime("api_change_officetime.php", InternalStorage.getmInstance(mContext).getFsStartTime(), InternalStorage.getmInstance(mContext).getFsEndTime());
                                dialog.dismiss();
                                break;
                            case 1:
                                changeLunchTime("api_change_officetime.php", InternalStorage.getmInstance(mContext).getSsStartTime(), InternalStorage.getmInstance(mContext).getSsEndTime());
                                dialog.dismiss();
                                break;
                            case 2:
                                changeLunchTime("api_change_officetime.php", InternalStorage.getmInstance(mContext).getTsStartTime(), InternalStorage.getmInstance(mContext).getTsEndTime());
                                dialog.dismiss();
                                break;
                            case 3:
                                setOtherTime();
                                dialog.dismiss();
                        }


                    }
                });
        AlertDialog alertDialog = builderSingle.create();
        // Only outside touches are blocked, so the back key can still close the dialog without a
        // change.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Chains two 24-hour pickers. The second opens only after a start time is set, and the range
     * is sent only when an end time is set too; cancelling either picker sends nothing.
     */
    private void setOtherTime() {
        final Calendar mcurrentTime = Calendar.getInstance();
        android.app.TimePickerDialog mTimePicker = new android.app.TimePickerDialog(this, new android.app.TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                DecimalFormat sdf = new DecimalFormat("00");
                // DecimalFormat "00" zero-pads, so hour 7 and minute 5 give "07:05". No seconds
                // are added here, unlike the ":00" appended in onTimeSet.
                final String start = sdf.format((double) selectedHour) + ":" + sdf.format((double) selectedMinute);
                final Calendar mcurrentTime = Calendar.getInstance();
                // Both pickers start at the current time, read separately for each.
                android.app.TimePickerDialog mTimePicker = new android.app.TimePickerDialog(MyTeam.this, new android.app.TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        DecimalFormat sdf = new DecimalFormat("00");
                        String end = sdf.format((double) selectedHour) + ":" + sdf.format((double) selectedMinute);
                        changeLunchTime("api_change_officetime.php", start, end);
                    }
                }, mcurrentTime.get(Calendar.HOUR_OF_DAY), mcurrentTime.get(Calendar.MINUTE), true);//Yes 24 hour time
                mTimePicker.setMessage("Select To Time");
                mTimePicker.show();
            }
        }, mcurrentTime.get(Calendar.HOUR_OF_DAY), mcurrentTime.get(Calendar.MINUTE), true);//Yes 24 hour time
        mTimePicker.setMessage("Select From Time");
        mTimePicker.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads whenever the screen comes back into view, for example on return from
        // SettingActivity.
        getMyTeam();
    }

    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int hourOfDayEnd, int minuteEnd) {
        // Example: 9:05 to 17:30 gives from "09:05:00" and to "17:30:00", and the message reads
        // "From - 09 : 05 To - 17 : 30".
        String hourString = hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay;
        String minuteString = minute < 10 ? "0" + minute : "" + minute;
        String hourStringEnd = hourOfDayEnd < 10 ? "0" + hourOfDayEnd : "" + hourOfDayEnd;
        String minuteStringEnd = minuteEnd < 10 ? "0" + minuteEnd : "" + minuteEnd;
        String time = "You picked the following time: From - " + hourString + " : " + minuteString + " To - " + hourStringEnd + " : " + minuteStringEnd;
        callDailog(time, hourString + ":" + minuteString + ":" + "00", hourStringEnd + ":" + minuteStringEnd + ":" + "00");
    }

    /**
     * Shows the chosen range for confirmation. Only OK sends it, and only when a connection is
     * available; otherwise OK shows the toast and nothing else.
     */
    public void callDailog(String info, final String from, final String to) {

        AlertDialog.Builder builder1 = new AlertDialog.Builder(MyTeam.this);
        builder1.setMessage(info);
        builder1.setCancelable(false);

        builder1.setPositiveButton(
                "ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        Toast.makeText(MyTeam.this, "type :" + clockType, Toast.LENGTH_SHORT).show();
                        if (isNetworkAvailable()) {
                            // Only the exact value "lunch" selects the lunch endpoint. Any other
                            // value, including the initial empty string, selects office time.
                            if (clockType.equals("lunch")) {
                                changeLunchTime("api_change_lunchtime.php", from, to);
                            } else {
                                changeLunchTime("api_change_officetime.php", from, to);
                            }
                        }
                    }
                });

        builder1.setNegativeButton(
                "Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert11 = builder1.create();
        alert11.setTitle("Confirmation");
        alert11.show();
    }

    /**
     * Posts a from/to pair to the given endpoint for the member in empID, not for the signed-in
     * user. On success it reloads the team so the list shows the new times; otherwise it shows the
     * server's message or a parse error.
     */
    public void changeLunchTime(String url, final String from, final String to) {
        final LoadingView loadingView = new LoadingView.Builder(MyTeam.this)
                .setProgressColorResource(R.color.colorPrimaryDark)
                .setBackgroundColorRes(android.R.color.transparent)
                .setProgressStyle(LoadingView.ProgressStyle.CYCLIC).setCustomMargins(0, 100, 100, 0)
                .attachTo(MyTeam.this);

        loadingView.show();
        WebiConfig.init().setDefaultUrl(Appconstant.baseURL + url);
        Webi.with(MyTeam.this).onResponse(new OnResponse() {
            @Override
            public void Response(String s, String s1) {
                try {
                    loadingView.hide();

                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getString("status").equalsIgnoreCase("success")) {

                        // The reload sets the default URL back to the team endpoint before its own
                        // request.
                        getMyTeam();


                    } else {
                        Toast toast = Toast.makeText(MyTeam.this, jsonObject.getString("message"), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                } catch (Exception e) {
                    e.fillInStackTrace();
                    Toast toast = Toast.makeText(MyTeam.this, "Unable to read server response", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        }).setMethod(Methods.POST)
                .addPost("orgID", InternalStorage.getmInstance(MyTeam.this).getOrgID())
                .addPost("userID", empID)
                .addPost("to", to)
                .addPost("from", from)
                .setRetryTimes(5).setReadTimeOut(15000).setOnFailed(new OnFailed() {
            @Override
            public void failed(int i) {
                loadingView.hide();
                Toast toast = Toast.makeText(MyTeam.this, "ERROR CODE: " + i, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }).connect();
    }


    /**
     * Case-insensitive substring match on names over the full list. Empty text matches everyone,
     * because every string contains the empty string.
     */
    private void filter(String text, String select) {
        //new array list that will hold the filtered data
        ArrayList<Employee> filterdNames = new ArrayList<>();
        for (Employee s : list) {

            //if the existing elements contains the search input
            if (s.getEmpName().toLowerCase().contains(text.toLowerCase()) && select.equalsIgnoreCase("name")) {
                //adding the element to filtered list
                filterdNames.add(s);
            } else if (s.getEmpName().toLowerCase().contains(text.toLowerCase()) && select.equalsIgnoreCase("empID")) {
                //adding the element to filtered list
                filterdNames.add(s);
            }
        }
        // the adapter exists only after the team list has been loaded
        if (mAdapter != null) {
            //calling a method of the adapter class and passing the filtered list
            mAdapter.setUser(filterdNames);
        }
    }
}
