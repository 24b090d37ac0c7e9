/*
 * A fragment that shows one person's clock-in/clock-out movement records for a chosen date range.
 * On creation it sets both date fields to today's date and, if ReportNetworkHelper allows it,
 * loads the team list. The team list fills the parallel name array and listEmployee list, where
 * index 0 is always "Self" and maps to the logged-in user. Picking a person through the dialog or
 * the spinner stores their ID in empID. Date fields open DatePickerFragment, which writes
 * dd/MM/yyyy text. Submit converts that text to yyyy-MM-dd, posts it with the user and
 * organisation IDs, and rebuilds the RecyclerView adapter from the JSON reply.
 */
package com.example.mobiattendanceuser.miverix.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ashrafi.webi.classes.Webi;
import com.ashrafi.webi.classes.WebiConfig;
import com.ashrafi.webi.enums.Methods;
import com.ashrafi.webi.interfaces.OnFailed;
import com.ashrafi.webi.interfaces.OnResponse;
import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.adapter.MovementAdapter;
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.example.mobiattendanceuser.miverix.model.Employee;
import com.example.mobiattendanceuser.miverix.model.Location;
import com.example.mobiattendanceuser.miverix.util.Appconstant;
import com.example.mobiattendanceuser.miverix.util.DbService;
import com.example.mobiattendanceuser.miverix.util.ReportNetworkHelper;
import com.rw.loadingdialog.LoadingView;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class MovementRecord extends Fragment implements View.OnClickListener {

    private DbService db;

    private TextView tvTitle;
    private TextView tvTotal;
    private EditText edtEmpName;
    private EditText edtStartDate;
    private EditText edtEndDate;
    private Button btnSubmit;
    private RecyclerView recyclerView;
    /**
     * Replaced by a new MovementAdapter after every records response or failure, rather than
     * notified of changes.
     */
    private RecyclerView.Adapter mAdapter;
    /**
     * Movement rows shown in the list; reassigned to a fresh list each time a records response
     * arrives.
     */
    private ArrayList<Location> list;

    /**
     * Parallel to name: entry i here holds the user ID for the label name[i], and both index-based
     * pickers rely on that alignment.
     */
    private ArrayList<Employee> listEmployee;
    private String[] name;
    /**
     * Stays null until a person is picked; submit then falls back to the stored user ID.
     */
    private String empID;

    private SearchableSpinner sp_emp;
    ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_movement_record, container, false);
        initView(root);
        return root;
    }

    private void initView(View view) {
        db = new DbService(getContext());

        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvTotal = (TextView) view.findViewById(R.id.tvTotal);
        edtEmpName = (EditText) view.findViewById(R.id.edtEmpName);
        edtStartDate = (EditText) view.findViewById(R.id.edtStartDate);
        edtEndDate = (EditText) view.findViewById(R.id.edtEndDate);
        btnSubmit = (Button) view.findViewById(R.id.btnSubmit);
        btnSubmit.setText(db.getLanguage("114"));
        btnSubmit.setOnClickListener(this);

        edtEmpName.setOnClickListener(this);
        edtStartDate.setOnClickListener(this);
        edtEndDate.setOnClickListener(this);

        // Both ends default to today, so an immediate submit asks for the current day only.
        edtStartDate.setText(Appconstant.getCurrentDateForamt1());
        edtEndDate.setText(Appconstant.getCurrentDateForamt1());

        list = new ArrayList<Location>();
        recyclerView = (RecyclerView) view.findViewById(R.id.record_list);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);


        btnSubmit.setText(db.getLanguage("114"));
        tvTitle.setText(db.getLanguage("354"));
        setLabel();

        init();

        // Without the helper's approval the team list is never requested, so name and listEmployee
        // stay unset and only the fallback user ID can be queried.
        if (isNetworkAvailable()) {
            getEmployee();
        } else{
            ReportNetworkHelper.showBlockedAlert(getContext());
        }

        // setSpiner reads sp_emp, so this lookup must have happened before the team response is
        // handled.
        sp_emp = (SearchableSpinner) view.findViewById(R.id.sp_emp);

        sp_emp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes listEmployee directly, which works because the spinner
                // adapter is built from the name array in the same order.
                empID = listEmployee.get(i).getUserID();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.edtEmpName) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(db.getLanguage("223"));
            // The dialog lists the same name array as the spinner, so which is also an index into
            // listEmployee.
            builder.setItems(name, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    edtEmpName.setText(name[which]);
                    empID = listEmployee.get(which).getUserID();
                }
            });
            builder.show();
        } else if (view.getId() == R.id.edtStartDate) {
            // The picker writes its result straight into the EditText passed in, so no result
            // callback is needed here.
            DialogFragment newFragment = new MovementRecord.DatePickerFragment(edtStartDate);
            newFragment.show(getParentFragmentManager(), "datePicker");
        } else if (view.getId() == R.id.edtEndDate) {
            DialogFragment newFragment = new MovementRecord.DatePickerFragment(edtEndDate);
            newFragment.show(getParentFragmentManager(), "datePicker");
        } else if (view.getId() == R.id.btnSubmit) {
            submit();
        }

    }

    /**
     * Validates both date fields, reformats them for the server and starts the records request.
     * Any parse failure is caught, so nothing is sent.
     */
    private void submit() {
        String start = edtStartDate.getText().toString();
        String end = edtEndDate.getText().toString();

        // Input matches the dd/MM/yyyy text written by DatePickerFragment.onDateSet and the server
        // receives yyyy-MM-dd. For example, "05/03/" followed by a year becomes that year, then
        // "-03-05".
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");

        String dateStart;
        String dateEnd ;

        if (start.isEmpty()) {
            showToast("Select Start Date");
            return;
        }

        if (end.isEmpty()) {
            showToast("Select End Date");
            return;
        }

        try {
            dateStart = outputFormat.format(inputFormat.parse(start));
            dateEnd = outputFormat.format(inputFormat.parse(end));
            // A null empID means nobody was picked, so the logged-in user's ID from
            // InternalStorage is sent instead.
            getRecords(empID != null ? empID : InternalStorage.getmInstance(getContext()).getUserId(), dateStart, dateEnd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Centred short toast shared by validation and request-failure messages.
     */
    private void showToast(String message) {
        Toast toast = Toast.makeText(getContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * The decision is delegated entirely to ReportNetworkHelper.canLoadReport.
     */
    private boolean isNetworkAvailable() {
        return ReportNetworkHelper.canLoadReport(getContext());
    }

    /**
     * Posts userID, orgID, indate and outdate. It retries once and, on reply, replaces list and
     * the adapter with the parsed movement rows. A loading overlay is shown until either callback
     * hides it.
     */
    private void getRecords(String empID, String start, String end) {

        final LoadingView loadingView = new LoadingView.Builder(getActivity())
                .setProgressColorResource(R.color.colorPrimaryDark)
                .setBackgroundColorRes(android.R.color.transparent)
                .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
                .setCustomMargins(0, 100, 100, 0)
                .attachTo(getActivity());

        loadingView.show();

        // The endpoint is set on the shared WebiConfig just before the call, because this Webi
        // request is given no URL of its own.
        WebiConfig.init().setDefaultUrl(Appconstant.baseURL + "api_get_inoutreport.php");

        Webi.with(getContext()).onResponse(new OnResponse() {
            @Override
            public void Response(String data, String code) {
                loadingView.hide();
                try {

                    list = new ArrayList<Location>();
                    list.clear();

                    JSONObject jsonObject = new JSONObject(data);
                    // Only a "success" status, compared case-insensitively, is parsed. Any other
                    // status leaves list empty, so the RecyclerView is cleared before the server
                    // message is shown.
                    if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                        JSONArray movementArray = jsonObject.getJSONArray("data");

                        for (int i = 0; i < movementArray.length(); i++) {
                            JSONObject movementsObj = movementArray.getJSONObject(i);

                            Location list_obj = new Location();
                            // org.json getString throws when a key is absent. The catch below then
                            // abandons the whole response, and the adapter keeps whatever it
                            // showed before.
                            list_obj.setCreatedate(movementsObj.getString("dateinout"));
                            list_obj.setLatitude(movementsObj.getString("latitude"));
                            list_obj.setLongitude(movementsObj.getString("longitude"));
                            list_obj.setAddress(movementsObj.getString("locationname"));
                            list_obj.setLocation(movementsObj.getString("location"));
                            list_obj.setType(movementsObj.getString("type"));
                            list_obj.setTime(movementsObj.getString("timeinout"));

                            list.add(list_obj);
                        }

                        // A fresh adapter over the rebuilt list is installed rather than notifying
                        // the old one, which still points at the previous list object.
                        mAdapter = new MovementAdapter(list, getActivity());
                        recyclerView.setAdapter(mAdapter);

                    } else {

                        mAdapter = new MovementAdapter(list, getActivity());
                        recyclerView.setAdapter(mAdapter);

                        Appconstant.showMessage(getContext(), jsonObject.getString("message"));
                    }


                } catch (Exception e) {
                    e.fillInStackTrace();
                }
            }
        }).setMethod(Methods.POST)
                .addPost("userID", empID)
                .addPost("orgID", InternalStorage.getmInstance(getContext()).getOrgID())
                .addPost("indate", start)
                .addPost("outdate", end)
                .setRetryTimes(1)
                .setReadTimeOut(15000)
                .setOnFailed(new OnFailed() {
                    @Override
                    public void failed(int code) {
                        loadingView.hide();

                        showToast("Could not load records (error " + code + ").");

                        // On failure the previous rows are kept and re-bound. A null list is
                        // replaced with an empty one first so MovementAdapter always receives a
                        // list.
                        if(list == null){
                            list = new ArrayList<>();
                        }
                        mAdapter = new MovementAdapter(list, getActivity());
                        recyclerView.setAdapter(mAdapter);
                    }
                })
                .connect();

    }

    /**
     * Loads the team of the logged-in user and builds the parallel name and listEmployee
     * collections, then hands the names to the spinner. Up to 5 retries are configured, and on
     * final failure only a toast with the code is shown.
     */
    private void getEmployee() {
        final LoadingView loadingView = new LoadingView.Builder(getActivity())
                .setProgressColorResource(R.color.colorPrimaryDark)
                .setBackgroundColorRes(android.R.color.transparent)
                .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
                .setCustomMargins(0, 100, 100, 0)
                .attachTo(getActivity());
        loadingView.show();

        WebiConfig.init().setDefaultUrl(Appconstant.baseURL + "api_get_team.php");

        Webi.with(getContext()).onResponse(new OnResponse() {
            @Override
            public void Response(String data, String code) {
                loadingView.hide();
                try {

                    listEmployee = new ArrayList<Employee>();
                    listEmployee.clear();

                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getString("status").equalsIgnoreCase("success")) {

                        JSONArray empArray = jsonObject.getJSONArray("users");

                        // One slot more than the server returns, because slot 0 is reserved for
                        // "Self". For example, 3 users give a name array of length 4.
                        name = new String[empArray.length() + 1];

                        Employee emp = new Employee();
                        emp.setEmpName("Self");
                        emp.setUserID(InternalStorage.getmInstance(getContext()).getUserId());
                        name[0] = "Self";
                        listEmployee.add(emp);


                        // Server user i goes to position i + 1 in both name and listEmployee,
                        // keeping the two aligned after the "Self" entry.
                        for (int i = 0; i < empArray.length(); i++) {
                            JSONObject empObj = empArray.getJSONObject(i);

                            emp = new Employee();
                            emp.setEmpName(empObj.getString("empname"));
                            emp.setUserID(empObj.getString("userID"));
                            name[i + 1] = empObj.getString("empname");

                            listEmployee.add(emp);
                        }
                    } else {
                        // A non-success status still yields a one-entry list containing only
                        // "Self", so the picker always has the logged-in user.
                        name = new String[1];

                        Employee emp = new Employee();
                        emp.setEmpName("Self");
                        emp.setUserID(InternalStorage.getmInstance(getContext()).getUserId());
                        name[0] = "Self";
                        listEmployee.add(emp);
                    }
                    // Runs on both status branches. It is not reached if parsing throws or the
                    // request fails, in which case the spinner keeps no adapter.
                    setSpiner(name);

                } catch (Exception e) {
                    e.fillInStackTrace();
                }
            }
        }).setMethod(Methods.POST)
                .addPost("orgID", InternalStorage.getmInstance(getContext()).getOrgID())
                .addPost("userID", InternalStorage.getmInstance(getContext()).getUserId())
                .setRetryTimes(5)
                .setReadTimeOut(15000)
                .setOnFailed(new OnFailed() {
                    @Override
                    public void failed(int code) {
                        loadingView.hide();
                        showToast("Error Code: " + code);
                    }
                })
                .connect();
    }

    /**
     * Rebuilds the spinner adapter from the given labels each time, replacing any earlier one.
     */
    private void setSpiner(String[] name) {
        adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, name);
        sp_emp.setAdapter(adapter);
        sp_emp.setTitle("Select");
    }

    /**
     * Static so the framework can recreate it. The target EditText is passed through a constructor
     * rather than arguments, so after recreation it is null.
     */
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        EditText editText;

        /**
         * Android needs a public no-argument constructor to restore a fragment. Instances made
         * this way have no target field.
         */
        public DatePickerFragment() {
        }

        public DatePickerFragment(EditText edt) {
            this.editText = edt;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            // Calendar.MONTH is zero-based, which is why onDateSet adds 1 before formatting.
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);

            datePickerDialog.getDatePicker();

            return datePickerDialog;
        }

        /**
         * Writes the chosen date as dd/MM/yyyy, the format submit parses. The null check covers
         * instances recreated through the empty constructor.
         */
        public void onDateSet(DatePicker view, int year, int month, int day) {
            DecimalFormat df = new DecimalFormat("00");

            // The "00" pattern pads to two digits. For example, day 5 with month index 2 gives
            // "05/03/" followed by the four-digit year.
            String date = df.format(Double.valueOf(day)) + "/" + df.format(Double.valueOf(month + 1)) + "/" + year;
            if (editText != null) {
                editText.setText(date);
            }
        }
    }

    /**
     * Sends a GET-style request to test5.php with an HTTP Basic Authorization header and only
     * hides the loading view on either outcome.
     */
    private void auth1() {

        String auth = "<USERNAME>:<PASSWORD>";
        // NO_WRAP keeps the Base64 output on one line, since a line break inside an HTTP header
        // value would split the header.
        String encodedAuth = Base64.encodeToString(auth.getBytes(), Base64.NO_WRAP);

        final LoadingView loadingView = new LoadingView.Builder(getActivity())
                .setProgressColorResource(R.color.colorPrimaryDark)
                .setBackgroundColorRes(android.R.color.transparent)
                .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
                .setCustomMargins(0, 100, 100, 0)
                .attachTo(getActivity());

        loadingView.show();

        Webi.with(getContext())
                .from(Appconstant.baseURL + "test5.php")
                .addHeader("Authorization", "Basic " + encodedAuth)
                .connect()
                .onResponse(new OnResponse() {
                    @Override
                    public void Response(String data, String code) {
                        loadingView.hide();
                    }
                })
                .setOnFailed(new OnFailed() {
                    @Override
                    public void failed(int code) {
                        loadingView.hide();
                    }
                });
    }

    /**
     * Posts the organisation and user IDs to test5.php with the Base64 string as a bearer token,
     * and reports the JSON status as a "success" or "fail" toast.
     */
    private void testauth() {



        String auth = "<USERNAME>:<PASSWORD>";
        String encodedAuth = Base64.encodeToString(auth.getBytes(), Base64.NO_WRAP);

        final LoadingView loadingView = new LoadingView.Builder(getActivity())
                .setProgressColorResource(R.color.colorPrimaryDark)
                .setBackgroundColorRes(android.R.color.transparent)
                .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
                .setCustomMargins(0, 100, 100, 0)
                .attachTo(getActivity());

        loadingView.show();

        Webi.with(getContext()).onResponse(new OnResponse() {
            @Override
            public void Response(String data, String code) {
                loadingView.hide();
                try {

                    loadingView.hide();
                    JSONObject jsonObject = new JSONObject(data);
                    // Any status other than "success", in any letter case, shows "fail".
                    // Unparseable replies show nothing because the exception is caught.
                    if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                        Toast.makeText(getContext(), "success", Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(getContext(), "fail", Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    e.fillInStackTrace();
                }
            }
        }).from(Appconstant.baseURL + "test5.php")
                .addPost("orgID", InternalStorage.getmInstance(getContext()).getOrgID())
                .addPost("userID", InternalStorage.getmInstance(getContext()).getUserId())
                .setBearerToken(encodedAuth)
                .setOnFailed(new OnFailed() {
                    @Override
                    public void failed(int code) {
                        loadingView.hide();
                        showToast("Error Code: " + code);
                    }
                })
                .connect();

    }

    private void init() {
    }

    private void setLabel() {
    }


}
