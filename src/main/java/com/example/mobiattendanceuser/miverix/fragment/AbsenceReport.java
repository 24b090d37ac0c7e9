/*
 * Shows an absence report over a date range, either for the signed-in user or for a team member.
 * On creation it sets both date fields to today and loads the team from the server into a name
 * array and a matching employee list. Those names feed a searchable spinner and a pick-list
 * dialog, and both selection paths set empID from the same index. Submitting converts the dates
 * from dd/MM/yyyy to yyyy-MM-dd and posts them with empID to the absence endpoint, whose rows fill
 * the RecyclerView through AbsenceRecordAdapter.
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
import com.example.mobiattendanceuser.miverix.adapter.AbsenceRecordAdapter;
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.example.mobiattendanceuser.miverix.model.Employee;
import com.example.mobiattendanceuser.miverix.model.ReportDetails;
import com.example.mobiattendanceuser.miverix.util.Appconstant;
import com.example.mobiattendanceuser.miverix.util.CustomLitner;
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

/**
 * The fragment is its own click listener for the button and the three edit fields, so onClick
 * tells them apart by view id.
 */
public class AbsenceReport extends Fragment implements View.OnClickListener {
    private DbService db;
    private TextView tvTitle,tvTotal;
    private EditText edtEmpName, edtStartDate, edtEndDate;
    private Button btnSubmit;

    private RecyclerView recyclerView;
    /**
     * Replaced with a new AbsenceRecordAdapter on every successful absence response.
     */
    private RecyclerView.Adapter mAdapter;
    /**
     * Rebuilt from scratch in each absence response and handed to the new adapter.
     */
    private ArrayList<ReportDetails> list;
    /**
     * Index 0 always holds the signed-in user as "Self", and later entries follow the server's
     * order, so positions match the name array one to one.
     */
    private ArrayList<Employee> listEmployee;
    /**
     * The userID posted as "userID" to the absence endpoint; it is assigned only by the spinner
     * listener and the name dialog.
     */
    private String empID;
    /**
     * Display names parallel to listEmployee, used both as the dialog items and as the spinner
     * data.
     */
    private String[] name;
    private SearchableSpinner sp_emp;
    ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View contentView = inflater.inflate(R.layout.absence_report, container, false);
        initView(contentView);
        return contentView;
    }

    private void initView(View view) {
        // In this fragment db is used only for getLanguage label lookups by string key.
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
        // submit later parses these texts with the pattern dd/MM/yyyy, so this helper's output
        // must use that layout or the parse throws and no request is sent.
        edtStartDate.setText(Appconstant.getCurrentDateForamt1());
        edtEndDate.setText(Appconstant.getCurrentDateForamt1());

        list = new ArrayList<>();
        recyclerView = (RecyclerView) view.findViewById(R.id.record_list);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        setLabel();
        init();
        // The team list is requested only when ReportNetworkHelper allows it; otherwise an alert
        // appears and the spinner and name array stay unfilled.
        if (isNetworkAvailable()) {
            getEmployee();
        } else {
            ReportNetworkHelper.showBlockedAlert(getContext());
        }

        sp_emp = (SearchableSpinner) view.findViewById(R.id.sp_emp);

        sp_emp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Position i can index listEmployee directly because setSpiner gives the spinner
                // the name array, which is built in the same order.
                empID = listEmployee.get(i).getUserID();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    @Override
    public void onClick(View view) {
        // The dialog lists name, and the tapped index "which" picks the matching Employee, so name
        // and listEmployee must keep equal length and order.
        if (view.getId() == R.id.edtEmpName) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
            alertDialogBuilder.setTitle(db.getLanguage("223"));
            alertDialogBuilder.setItems(name, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    edtEmpName.setText(name[which]);


                    empID = listEmployee.get(which).getUserID();
                }
            });
            alertDialogBuilder.show();
        } else if (view.getId() == R.id.edtStartDate) {
            // Each picker is built with the field it should write to, so the start and end fields
            // use the same fragment class with different targets.
            DialogFragment newFragment = new DatePickerFragment(edtStartDate);
            newFragment.show(getParentFragmentManager(), "datePicker");
        } else if (view.getId() == R.id.edtEndDate) {
            DialogFragment newFragment = new DatePickerFragment(edtEndDate);
            newFragment.show(getParentFragmentManager(), "datePicker");
        } else if (view.getId() == R.id.btnSubmit) {
            submit();
        }
    }

    /**
     * Only emptiness is checked before the dates are reformatted. For example, "07/03/yyyy" parses
     * and is sent as "yyyy-03-07", the layout the endpoint receives as startdate or enddate.
     */
    private void submit() {
        String startDate = edtStartDate.getText().toString();
        String endDate = edtEndDate.getText().toString();
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat outputFormat1 = new SimpleDateFormat("yyyy-MM-dd");
        if (startDate.isEmpty()) {
            showToast("Select Start Date");
        } else if (endDate.isEmpty()) {
            showToast("Select End Date");
        } else {
            try {
                java.util.Date st = inputFormat.parse(startDate);
                java.util.Date et = inputFormat.parse(endDate);
                startDate = outputFormat1.format(st);
                endDate = outputFormat1.format(et);
                getAbsenceRecord(empID,startDate,endDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void showToast(String text) {
        Toast toast = Toast.makeText(getContext(), text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Writes the chosen date back into the EditText passed to its constructor. The no-arg
     * constructor leaves editText null, and onDateSet checks for that before writing.
     */
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        EditText editText;

        public DatePickerFragment() {
        }

        public DatePickerFragment(EditText editText) {
            this.editText = editText;
        }

        /**
         * The picker always opens on today's date, whatever the target field currently shows.
         */
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, year, month, day);
            DatePicker datePicker = dialog.getDatePicker();

            return dialog;
        }

        public void onDateSet(DatePicker view, int year, int month, int day) {
            String pattern = "00";
            DecimalFormat decimalFormat = new DecimalFormat(pattern);
            // DatePicker months start at 0, hence month + 1, and the "00" pattern pads to two
            // digits. For example, day 5 and month 0 give "05/01/" followed by the year, the same
            // dd/MM/yyyy layout submit parses.
            String date = decimalFormat.format(Double.valueOf(day)) + "/" + decimalFormat.format(Double.valueOf((month + 1))) + "/" + year;
            if (editText != null) {
                editText.setText(date);
            }
        }
    }

    private boolean isNetworkAvailable() {
        return ReportNetworkHelper.canLoadReport(getContext());
    }

    /**
     * Posts the user id and the yyyy-MM-dd range to the absence endpoint with a loading spinner
     * shown. On success it rebuilds the list and adapter and shows the total absence days. The
     * adapter's success callback calls this method again with the same arguments so the list
     * reloads.
     */
    private void getAbsenceRecord(final String empID, final String startDate, final String endDate) {
        final LoadingView loadingView = new LoadingView.Builder(getActivity())
                .setProgressColorResource(R.color.colorPrimaryDark)
                .setBackgroundColorRes(android.R.color.transparent)
                .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
                .setCustomMargins(0, 100, 100, 0)
                .attachTo(getActivity());
        loadingView.show();
        // The request below never calls from(), so it depends on the default URL set here, which
        // must be done before connect.
        WebiConfig.init().setDefaultUrl(Appconstant.baseURL+"api_absence_report_new.php");
        Webi.with(getContext()).onResponse(new OnResponse() {
            @Override
            public void Response(String s, String where) {
                // do your work after server success response
                loadingView.hide();

                try {
                    list=new ArrayList<>();
                    list.clear();
                    JSONObject jsonObj = new JSONObject(s);

                    // A missing "status" key throws and falls into the catch, the same as a
                    // malformed body.
                    if(jsonObj.getString("status").equalsIgnoreCase("success")) {


                        JSONArray jAry = jsonObj.getJSONArray("data");
                        for (int i = 0; i < jAry.length(); i++) {
                            JSONObject jObject = jAry.getJSONObject(i);

                            ReportDetails reportDetails =new ReportDetails();
                            reportDetails.setUser_id(empID);
                            reportDetails.setDate(jObject.getString("date"));
                            // The row's "count" value goes into the time field. user_id comes from
                            // the requested empID rather than from the response.
                            reportDetails.setTime(jObject.getString("count"));
                            reportDetails.setStatus(jObject.getString("status"));

                            list.add(reportDetails);
                        }
                        // The total label is the text for key "156" followed by ":" and the
                        // server's no_of_absenceday value.
                        tvTotal.setText(db.getLanguage("156")+":"+jsonObj.getString("no_of_absenceday"));
                        mAdapter = new AbsenceRecordAdapter(list, getActivity(),empID, new CustomLitner() {
                            @Override
                            public void onSucess(String result) {
                                getAbsenceRecord(empID,startDate,endDate);
                            }

                            @Override
                            public void onFail(String result) {

                            }
                        });
                        recyclerView.setAdapter(mAdapter);
                    }else{
                        // On a non-success status only the server message is shown. The
                        // RecyclerView keeps whatever adapter it had before.
                        Appconstant.showMessage(getContext(),jsonObj.getString("message") );
                    }


                }catch (Exception e){
                    // Parse errors are swallowed here, leaving the previous list on screen with
                    // the loader already hidden.
                    e.fillInStackTrace();
                }
            }
        }).setMethod(Methods.POST)
                .addPost("userID",empID)
                .addPost("startdate",startDate)
                .addPost("enddate",endDate)
                .setRetryTimes(5)
                .setReadTimeOut(15000)
                .setOnFailed(new OnFailed() {
                    @Override
                    public void failed(int i) {
                        loadingView.hide();
                        // failed to fetch data from server
                        showToast("Error Code: "+i);
                    }
                }).connect();
    }

    private void init() {

    }

    private void setLabel() {

    }
    /**
     * Loads the team for the stored org and user ids and builds name and listEmployee in parallel,
     * always placing the signed-in user first as "Self". The result is pushed to the spinner
     * through setSpiner.
     */
    private void getEmployee() {
        final LoadingView loadingView = new LoadingView.Builder(getActivity())
                .setProgressColorResource(R.color.colorPrimaryDark)
                .setBackgroundColorRes(android.R.color.transparent)
                .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
                .setCustomMargins(0, 100, 100, 0)
                .attachTo(getActivity());
        loadingView.show();




        // Same default-URL rule as the absence request: no from() call follows, so this must be
        // set before connect.
        WebiConfig.init().setDefaultUrl(Appconstant.baseURL + "api_get_team.php");
        Webi.with(getContext()).onResponse(new OnResponse() {
            @Override
            public void Response(String s, String where) {
                // do your work after server success response
                loadingView.hide();


                try {
                    listEmployee = new ArrayList<>();
                    listEmployee.clear();
                    JSONObject jsonObj = new JSONObject(s);
                    if(jsonObj.getString("status").equalsIgnoreCase("success")){


                    JSONArray jAry = jsonObj.getJSONArray("users");
                    // One extra slot is reserved for "Self". For example, two users in the
                    // response give name a length of 3 and listEmployee a size of 3, with the
                    // server entries at indexes 1 and 2.
                    name = new String[jAry.length() + 1];

                    Employee employee1 = new Employee();
                    employee1.setEmpName("Self");
                    employee1.setUserID(InternalStorage.getmInstance(getContext()).getUserId());
                    name[0] = "Self";
                    listEmployee.add(employee1);

                    for (int i = 0; i < jAry.length(); i++) {
                        JSONObject jObject = jAry.getJSONObject(i);
                        Employee employee = new Employee();
                        employee.setEmpName(jObject.getString("empname"));
                        employee.setUserID(jObject.getString("userID"));
                        name[i + 1] = jObject.getString("empname");
                        listEmployee.add(employee);
                    }

                }else {
                        // When the status is not success, only the signed-in user is offered, so
                        // both the dialog and the spinner still have one valid choice.
                        name = new String[1];
                        Employee employee1 = new Employee();
                        employee1.setEmpName("Self");
                        employee1.setUserID(InternalStorage.getmInstance(getContext()).getUserId());
                        name[0] = "Self";
                        listEmployee.add(employee1);
                    }
                // This runs inside the try, so an exception raised while reading "users" or an
                // entry skips the spinner update entirely.
                setSpiner(name);
                }catch (Exception e){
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
                    public void failed(int i) {
                        loadingView.hide();
                        // failed to fetch data from server
                        showToast("Error Code: "+i);
                    }
                }).connect();
    }

    /**
     * The spinner shows the array in order, so its positions line up with listEmployee for the
     * selection listener in initView.
     */
    private void setSpiner(String[] emp) {
         adapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_dropdown_item, emp);
        sp_emp.setAdapter(adapter);
        sp_emp.setTitle("Select");
    }
    /**
     * Sends a request to test5.php with a Basic Authorization header. Its response and failure
     * handlers only hide the loader, so nothing else uses the result.
     */
    private void auth1(){
        String username = "test";
        String password = "test";
        String test = username + ":" + password;
        // NO_WRAP keeps the Base64 output on one line, since a line break inside a header value
        // would split the header.
        String base64 = Base64.encodeToString(test.getBytes(), Base64.NO_WRAP);

        final LoadingView loadingView = new LoadingView.Builder(getActivity())
                .setProgressColorResource(R.color.colorPrimaryDark)
                .setBackgroundColorRes(android.R.color.transparent)
                .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
                .setCustomMargins(0, 100, 100, 0)
                .attachTo(getActivity());
        loadingView.show();
        // In this chain connect() is called before onResponse and setOnFailed are attached, unlike
        // the other requests, which attach the handlers first.
        Webi.with(getContext()).from(Appconstant.baseURL + "test5.php")

                // authenticate request header
                .addHeader("Authorization", "Basic "+base64)

                // do the request
                .connect()

                // handle the response
                .onResponse(new OnResponse() {
                    @Override
                    public void Response(String s, String where) {
                        loadingView.hide();
                    }
                })

                // handle failures
                .setOnFailed(new OnFailed() {
                    @Override
                    public void failed(int i) {
                        loadingView.hide();

                    }
                });
    }
    /**
     * Posts the stored org and user ids to test5.php, sending the Base64 of "username:password" as
     * the bearer token. It then toasts "success" or "fail" depending on the response's status
     * field.
     */
    private void testauth(){
        String username = "test";
        String password = "test";
        String test = username + ":" + password;
        String base64 = Base64.encodeToString(test.getBytes(), Base64.NO_WRAP);

        final LoadingView loadingView = new LoadingView.Builder(getActivity())
                .setProgressColorResource(R.color.colorPrimaryDark)
                .setBackgroundColorRes(android.R.color.transparent)
                .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
                .setCustomMargins(0, 100, 100, 0)
                .attachTo(getActivity());
        loadingView.show();

        Webi.with(getContext()).onResponse(new OnResponse() {
            @Override
            public void Response(String s, String where) {
                // do your work after server success response
                loadingView.hide();
                try {
                    loadingView.hide();


                    // A body that is not JSON, or has no "status" key, throws and is swallowed, so
                    // no toast appears.
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                        Toast.makeText(getContext(), "success", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), "fail", Toast.LENGTH_SHORT).show();
                    }


                }catch (Exception e){
                    e.fillInStackTrace();
                }
            }
        }).from(Appconstant.baseURL + "test5.php")

                // add a plain text data for post
                .addPost("orgID", InternalStorage.getmInstance(getContext()).getOrgID())
                .addPost("userID", InternalStorage.getmInstance(getContext()).getUserId())
                .setBearerToken(base64)
                .setOnFailed(new OnFailed() {
                    @Override
                    public void failed(int i) {
                        loadingView.hide();
                        // failed to fetch data from server
                        showToast("Error Code: "+i);
                    }
                }).connect();
    }

}
