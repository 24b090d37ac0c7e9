/*
 * A report screen where the user picks an employee (themselves or a team member) and a date range,
 * sends them to a night-alarm report endpoint, and shows the returned records grouped by date in
 * an expandable list. On creation it checks that the report can load, then fetches the team list.
 * That list fills a name array used by the name dialog and by the searchable spinner, and either
 * selection sets empID. The date fields start at today and are rewritten by the nested picker
 * dialog. Submit reformats them and posts to one of two endpoints, and the response rebuilds
 * dateList and replaces the adapter.
 */
package com.example.mobiattendanceuser.miverix.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ashrafi.webi.classes.Webi;
import com.ashrafi.webi.classes.WebiConfig;
import com.ashrafi.webi.enums.Methods;
import com.ashrafi.webi.interfaces.OnFailed;
import com.ashrafi.webi.interfaces.OnResponse;
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.expand.AlarmAdapter;
import com.example.mobiattendanceuser.miverix.expand.AlarmDate;
import com.example.mobiattendanceuser.miverix.expand.AlarmTime;
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.example.mobiattendanceuser.miverix.model.Employee;
import com.example.mobiattendanceuser.miverix.util.Appconstant;
import com.example.mobiattendanceuser.miverix.util.DbService;
import com.example.mobiattendanceuser.miverix.util.ReportNetworkHelper;
import com.rw.loadingdialog.LoadingView;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A single onClick handles the name field, both date fields and the submit button, told apart by
 * view id.
 */
public class NightAlaramRecord extends Fragment implements View.OnClickListener {


    private TextView tvTitle;
    private EditText edtEmpName;
    private EditText edtStartDate;
    private EditText edtEndDate;
    private Button btnSubmit;
    /**
     * The expandable list; its adapter is replaced after every report response.
     */
    RecyclerView recyclerView;
    private AlarmAdapter mAdapter;
    /**
     * Shared between the adapter and the report response handler, which clears and refills this
     * same list.
     */
    private List<AlarmDate> dateList;
    private List<AlarmTime> timeList;
    /**
     * Index i matches name[i] and the spinner position i; after a load, index 0 is the "Self"
     * entry.
     */
    private ArrayList<Employee> listEmployee;
    private TextView tvDate, tvNightAlarm;
    /**
     * Set by the name dialog or the spinner and posted as userID as it stands; it stays null until
     * one of them picks an entry.
     */
    private String empID;
    private SearchableSpinner sp_emp;
    /**
     * Display names in the same order as listEmployee; null until the team response arrives.
     */
    private String[] name;
    /**
     * Supplies localized strings by numeric key through getLanguage.
     */
    private DbService db;



    public NightAlaramRecord() {
        // Required empty public constructor
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_night_alaram_record, container, false);

        // Must exist before init runs, because init reads the title text from it.
        db = new DbService(getContext());
        init(view);

        // The team list loads only when ReportNetworkHelper allows it; otherwise a blocking alert
        // shows and name and listEmployee stay null.
        if(isNetworkAvailable()) {
            getEmployee();
        }else {
            ReportNetworkHelper.showBlockedAlert(getContext());
        }



        return view;
    }

    /**
     * Binds the views, creates the lists and an adapter over the empty dateList, and wires every
     * listener.
     */
    private void init(View view) {
        dateList = new ArrayList<>();
        timeList = new ArrayList<>();
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        tvTitle=(TextView)view.findViewById(R.id.tvTitle);
        tvTitle.setText(db.getLanguage("423"));
        // Built over the same dateList object that the response handler refills.
        mAdapter = new AlarmAdapter(getContext(), dateList);
        mAdapter.setExpandCollapseListener(new ExpandableRecyclerAdapter.ExpandCollapseListener() {
            @Override
            public void onParentExpanded(int parentPosition) {
                AlarmDate expandedDate = dateList.get(parentPosition);
            }

            @Override
            public void onParentCollapsed(int parentPosition) {
                AlarmDate collapsedDate = dateList.get(parentPosition);

            }
        });
        tvDate = view.findViewById(R.id.tvDate);
        tvNightAlarm = view.findViewById(R.id.tvNightAlarm);
        edtEmpName = (EditText) view.findViewById(R.id.edtEmpName);
        edtStartDate = (EditText) view.findViewById(R.id.edtStartDate);
        edtEndDate = (EditText) view.findViewById(R.id.edtEndDate);
        btnSubmit = (Button) view.findViewById(R.id.btnSubmit);

        // Both fields default to today, so submit works without opening a picker; submit parses
        // this text with the dd/MM/yyyy pattern.
        edtStartDate.setText(Appconstant.getCurrentDateForamt1());
        edtEndDate.setText(Appconstant.getCurrentDateForamt1());


        // One listener serves the button and all three fields.
        btnSubmit.setOnClickListener(this);
        edtEmpName.setOnClickListener(this);
        edtStartDate.setOnClickListener(this);
        edtEndDate.setOnClickListener(this);


        mAdapter.expandAllParents();
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        sp_emp = (SearchableSpinner) view.findViewById(R.id.sp_emp);
        // The spinner position indexes listEmployee directly, which relies on setSpiner having
        // built the spinner from name in the same order.
        sp_emp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                empID = listEmployee.get(position).getUserID();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    public void onClick(View view) {
        // Tapping the name field opens a plain list dialog built from the name array loaded by
        // getEmployee.
        if (view.getId() == R.id.edtEmpName) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(db.getLanguage("223"));
            // The chosen index maps into both name and listEmployee, because getEmployee fills
            // them in the same order.
            builder.setItems(name, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    edtEmpName.setText(name[which]);
                    empID = listEmployee.get(which).getUserID();
                }
            });
            builder.show();
        } else if (view.getId() == R.id.edtStartDate) {
            // Each picker is given the EditText it writes the chosen date back into.
            DatePickerFragment newFragment = new DatePickerFragment(edtStartDate);
            newFragment.show(getParentFragmentManager(), "datePicker");
        } else if (view.getId() == R.id.edtEndDate) {
            DatePickerFragment newFragment = new DatePickerFragment(edtEndDate);
            newFragment.show(getParentFragmentManager(), "datePicker");
        } else if (view.getId() == R.id.btnSubmit) {
            // All validation and the network call happen in submit.
            submit();
        }
    }


    /**
     * Converts both dates from display form to the server's form, then requests the report for
     * empID.
     */
    private void submit() {
        String sdate, edate;
        sdate = edtStartDate.getText().toString();
        edate = edtEndDate.getText().toString();
        String inputPattern = "dd/MM/yyyy";
        String outputPattern = "yyyy-MM-dd";

        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        // Only an empty field is rejected here; text that fails to parse throws a ParseException,
        // which is caught below, and no request is sent.
        if (sdate.isEmpty()) {
            showToast("Select Start Date");
        } else if (edate.isEmpty()) {
            showToast("Select End Date");
        } else {
            try {
                // Reorders day/month/year with slashes into year-month-day with dashes; for
                // example 07/09 of year Y becomes Y-09-07.
                String fromDate = outputFormat.format(inputFormat.parse(sdate));
                String toDate = outputFormat.format(inputFormat.parse(edate));

                // A TYPE argument equal to "tapped" in any letter case selects the report1
                // endpoint; any other value selects the plain one.
                if (getArguments().getString("TYPE").equalsIgnoreCase("tapped")) {
                    getNightAlarmReport(Appconstant.baseURL+"api_nightalarm_report1.php", empID, fromDate, toDate);
                } else {
                    getNightAlarmReport(Appconstant.baseURL+"api_nightalarm_report.php", empID, fromDate, toDate);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Short toast shown in the middle of the screen.
     */
    private void showToast(String msg) {
        Toast toast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Delegates the whole decision to ReportNetworkHelper.canLoadReport.
     */
    private boolean isNetworkAvailable() {
       return ReportNetworkHelper.canLoadReport(getContext());
    }

    /**
     * Shows a loading overlay, posts userID, fromDate and toDate to the given URL, and turns the
     * JSON reply into AlarmDate groups for the list.
     */
    private void getNightAlarmReport(String url, String empID, String fromDate,
                                     String todate) {
        final LoadingView loadingView = new LoadingView.Builder(getActivity()).setProgressColorResource(R.color.colorPrimaryDark)
                .setBackgroundColorRes(android.R.color.transparent)
                .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
                .setCustomMargins(0, 100, 100, 0)
                .attachTo(getActivity());
        loadingView.show();



        // The endpoint is set on WebiConfig rather than on the request itself; getEmployee sets
        // its own URL the same way.
        WebiConfig.init()
                .setDefaultUrl(url);
        Webi.with(getContext())
                .onResponse(new OnResponse() {

                    @Override
                    public void Response(String response, String where) {
                        // The overlay is hidden before parsing, so it disappears even when parsing
                        // throws.
                        loadingView.hide();
                        try {
                            // Cleared before the status check, so a non-success reply leaves the
                            // list with no rows.
                            dateList.clear();
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                                String inputPattern = "dd/MM/yyyy";
                                String outputPattern = "yyyy-MM-dd";

                                SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
                                SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject data = jsonArray.getJSONObject(i);
                                    // The server date comes back as yyyy-MM-dd and is turned back
                                    // into dd/MM/yyyy for display, which reverses the conversion
                                    // in submit.
                                    String date = inputFormat.format(outputFormat.parse(data.getString("date")));
                                    // Each day holds a "time" array whose entries need all six
                                    // string keys; a missing key throws and ends the handler.
                                    JSONArray timeArray = data.getJSONArray("time");
                                    List<AlarmTime> alarmTimeList = new ArrayList<>();
                                    for (int j = 0; j < timeArray.length(); j++) {
                                        JSONObject timeObj = timeArray.getJSONObject(j);
                                        AlarmTime alarmTime = new AlarmTime(timeObj.getString("time"),
                                                timeObj.getString("location"),
                                                timeObj.getString("latitude"),
                                                timeObj.getString("longitude"),
                                                timeObj.getString("locationflag"),
                                                timeObj.getString("type"));
                                        alarmTimeList.add(alarmTime);
                                    }
                                    // One group per element of "data", in server order, each
                                    // holding that day's times.
                                    AlarmDate alarmDate = new AlarmDate(date, alarmTimeList);
                                    dateList.add(alarmDate);
                                }
                                // A fresh adapter over the refilled list; expandAllParents runs
                                // after setAdapter so every date opens with its times showing.
                                mAdapter = new AlarmAdapter(getContext(), dateList);
                                recyclerView.setAdapter(mAdapter);
                                mAdapter.expandAllParents();
                            } else {
                                // The server's own "message" text is shown when the status is not
                                // success.
                                Appconstant.showMessage(getContext(), jsonObject.getString("message"));
                                // A new adapter over the now-empty dateList clears the old rows.
                                mAdapter = new AlarmAdapter(getContext(), dateList);
                                recyclerView.setAdapter(mAdapter);
                            }
                        } catch (Exception e) {
                            // A parse error ends the handler without any message to the user.
                            e.fillInStackTrace();
                        }
                    }
                })
                .setMethod(Methods.POST)
                .addPost("userID", empID)
                .addPost("fromDate", fromDate)
                .addPost("toDate", todate)
                .setRetryTimes(5)
                .setReadTimeOut(15 * 1000)
                .setOnFailed(new OnFailed() {
                    @Override
                    public void failed(int connection) {
                        // The failure code from Webi is shown in the toast.
                        loadingView.hide();
                        showToast("Error Code: " + connection);
                    }
                }).connect();
    }

    /**
     * Fetches the team for the stored org and user, and builds listEmployee and name with "Self"
     * first.
     */
    private void getEmployee() {
        final LoadingView loadingView = new LoadingView.Builder(getActivity()).setProgressColorResource(R.color.colorPrimaryDark)
                .setBackgroundColorRes(android.R.color.transparent)
                .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
                .setCustomMargins(0, 100, 100, 0)
                .attachTo(getActivity());
        loadingView.show();
        WebiConfig.init()
                .setDefaultUrl(Appconstant.baseURL + "api_get_team.php");
        Webi.with(getContext())
                .onResponse(new OnResponse() {

                    @Override
                    public void Response(String response, String where) {
                        loadingView.hide();
                        try {
                            // A new list on every response, so entries from an earlier load are
                            // never kept.
                            listEmployee = new ArrayList<>();
                            listEmployee.clear();
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("users");
                                // One extra slot for "Self" at index 0; for example, 3 users give
                                // a name length of 4, with the users at indexes 1 to 3.
                                name = new String[jsonArray.length() + 1];
                                Employee object = new Employee();
                                object.setEmpName("Self");
                                // The "Self" entry carries the signed-in user's id from
                                // InternalStorage, so choosing it reports on the current user.
                                object.setUserID(InternalStorage.getmInstance(getContext()).getUserId());
                                name[0] = "Self";
                                listEmployee.add(object);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject obj = jsonArray.getJSONObject(i);
                                    Employee employee = new Employee();
                                    employee.setEmpName(obj.getString("empname"));
                                    employee.setUserID(obj.getString("userID"));
                                    name[i + 1] = obj.getString("empname");
                                    listEmployee.add(employee);
                                }
                            } else {
                                // On a non-success status only the "Self" entry exists, so the
                                // dialog and the spinner offer a single choice.
                                name = new String[1];
                                Employee object = new Employee();
                                object.setEmpName("Self");
                                object.setUserID(InternalStorage.getmInstance(getContext()).getUserId());
                                name[0] = "Self";
                                listEmployee.add(object);
                            }
                            // Runs on both status branches; it is skipped only when an exception
                            // is thrown first.
                            setSpiner(name);
                        } catch (Exception e) {
                            e.fillInStackTrace();
                        }
                    }
                })
                .setMethod(Methods.POST)
                .addPost("orgID", InternalStorage.getmInstance(getContext()).getOrgID())
                .addPost("userID", InternalStorage.getmInstance(getContext()).getUserId())
                .setRetryTimes(5)
                .setReadTimeOut(15 * 1000)
                .setOnFailed(new OnFailed() {
                    @Override
                    public void failed(int connection) {
                        loadingView.hide();
                        showToast("Error Code: " + connection);
                    }
                }).connect();


    }

    ArrayAdapter<String> adapter;

    /**
     * Replaces the spinner's adapter with one over the given array and sets the search dialog
     * title.
     */
    private void setSpiner(String[] name) {
        adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, name);
        sp_emp.setAdapter(adapter);
        sp_emp.setTitle("Select");
    }

    /**
     * A date dialog that writes the picked date, as dd/MM/yyyy, into the EditText it was given.
     */
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        EditText editText;

        /**
         * Empty constructor for the framework to use when it recreates the dialog; editText is
         * then null, so a picked date is not written anywhere.
         */
        public DatePickerFragment() {
        }

        public DatePickerFragment(EditText editText) {
            this.editText = editText;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            // The picker always opens on today, not on the date already in the field.
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);
            DatePicker datePicker = datePickerDialog.getDatePicker();
            return datePickerDialog;
        }

        /**
         * DatePicker months start at 0, hence the +1; for example day 5, month 2 gives "05/03/"
         * followed by the year.
         */
        public void onDateSet(DatePicker view, int year, int month, int day) {

            // Pads day and month to two digits so the text matches the dd/MM/yyyy pattern that
            // submit parses.
            DecimalFormat mFormat = new DecimalFormat("00");
            String date = "";
            date = mFormat.format(Double.valueOf(day)) + "/" + mFormat.format(Double.valueOf(month + 1)) + "/" + year;
            // Skips the write when there is no target field, as after recreation through the empty
            // constructor.
            if (editText != null) {
                editText.setText(date);
            }


        }


    }


}
