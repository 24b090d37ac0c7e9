/*
 * Shows a list of timed location records for one user over a date range, fetched from a server and
 * bound to a RecyclerView through AutoLocationAdapter. The fragment runs in one of two modes
 * chosen by its arguments. In "Dash" mode it shows date fields and a searchable employee spinner
 * filled by a Volley team request, and each spinner pick or submit click validates the range
 * before loading. Otherwise it hides the selection card and loads at once with the start, end and
 * user ID passed in. Both paths end in getComputedRecord, which posts through Webi and replaces
 * the list adapter with the parsed rows.
 */
package com.example.mobiattendanceuser.miverix.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ashrafi.webi.classes.Webi;
import com.ashrafi.webi.classes.WebiConfig;
import com.ashrafi.webi.enums.Methods;
import com.ashrafi.webi.interfaces.OnFailed;
import com.ashrafi.webi.interfaces.OnResponse;
import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.adapter.AutoLocationAdapter;
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.example.mobiattendanceuser.miverix.model.Employee;
import com.example.mobiattendanceuser.miverix.model.ReportDetails;
import com.example.mobiattendanceuser.miverix.util.Appconstant;
import com.example.mobiattendanceuser.miverix.util.DbService;
import com.example.mobiattendanceuser.miverix.util.ReportNetworkHelper;
import com.rw.loadingdialog.LoadingView;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AutoLocation extends Fragment implements View.OnClickListener {

    private Button btnSubmit;
    private EditText edtStartDate, edtEndDate,edtEmpName;
    /**
     * Team members in the same order as the spinner's name array, with "Self" at index 0, so a
     * spinner position indexes this list directly.
     */
    private ArrayList<Employee> listEmployee;
    private ArrayList<ReportDetails> list;
    private DbService db;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView recyclerView;
    private SearchableSpinner sp_emp;
    private String[]name;
    /**
     * User ID sent with report requests in Dash mode; it stays "0" until a spinner item is
     * selected, so a submit click before any pick sends "0".
     */
    String empID = "0";
    private TextView tvTotal,tvTitle;
    ArrayAdapter<String> adapter;
    private CardView card_selection;
    /**
     * Created lazily by getEmployee and stopped and cleared in onDestroy, so a request after
     * destruction builds a new queue.
     */
    private RequestQueue requestQueue;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_outolocation, container, false);

        initView(view);

        // Requires a non-null arguments bundle holding "TYPE"; any value other than "Dash"
        // (ignoring case) takes the direct-load branch.
        if (getArguments().getString("TYPE").equalsIgnoreCase("Dash")) {
            listEmployee = new ArrayList<>();
            // Both fields start at the value from Appconstant.getCurrentDateForamt1(), so a first
            // spinner pick queries a zero-day range; submit parses them as dd/MM/yyyy.
            edtStartDate.setText(Appconstant.getCurrentDateForamt1());
            edtEndDate.setText(Appconstant.getCurrentDateForamt1());
            edtStartDate.setOnClickListener(this);
            edtEndDate.setOnClickListener(this);
            card_selection.setVisibility(View.VISIBLE);
            sp_emp = (SearchableSpinner) view.findViewById(com.example.mobiattendanceuser.R.id.sp_emp);
            sp_emp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {
                    // Selecting an item both records the user and reloads the report through
                    // submit, which repeats the date validation done for the button.
                    empID = listEmployee.get(position).getUserID();
                    submit();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }

            });
            getEmployee();
        } else {
            card_selection.setVisibility(View.GONE);
            // In this mode the START and END strings are sent as given, with no parsing,
            // reformatting or range check.
            getComputedRecord(getArguments().getString("START"),getArguments().getString("END"),getArguments().getString("USER_ID"));
        }

        return view;
    }

    private void initView(View view) {
        db = new DbService(getContext());

        card_selection = (CardView) view.findViewById(R.id.card_selection);
        edtStartDate = (EditText) view.findViewById(R.id.edtStartDate);
        edtEndDate = (EditText) view.findViewById(R.id.edtEndDate);
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        // setHasFixedSize is called twice on the same view; the second call only repeats the
        // first.
        tvTitle.setText("Location Record Of Every 20 Min");
        btnSubmit = (Button) view.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);
        recyclerView = (RecyclerView) view.findViewById(R.id.record_list);

        list = new ArrayList<>();
        recyclerView.setHasFixedSize(true);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);

        setLabel();
        init();

        // Only shows an alert here; loading still proceeds afterwards, and each later submit
        // checks the network again.
        if (!isNetworkAvailable()) {
            ReportNetworkHelper.showBlockedAlert(getContext());
        }


    }

    /**
     * Requests the caller's team and fills the spinner; the list always gets a "Self" entry
     * carrying the stored user ID, with or without a successful team reply.
     */
    public void getEmployee() {
        LoadingView loadingView = new LoadingView.Builder(getActivity())
                .setProgressColorResource(com.example.mobiattendanceuser.R.color.colorPrimaryDark)
                .setBackgroundColorRes(android.R.color.transparent)
                .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
                .setCustomMargins(0, 100, 100, 0)
                .attachTo(getActivity());
        loadingView.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Appconstant.baseURL + "api_get_team.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            //converting response to json object
                            listEmployee.clear();
                            JSONObject obj = new JSONObject(response);

                            if (obj.getString("status").equalsIgnoreCase("success")) {
                                //if no error in response
                                JSONArray jsonArray = obj.getJSONArray("users");
                                // One extra slot for "Self"; for example three users give a
                                // four-item array with server users at positions 1 to 3.
                                name = new String[jsonArray.length()+1];

                                Employee info = new Employee();
                                info.setEmpName("Self");
                                info.setUserID(InternalStorage.getmInstance(getContext()).getUserId());
                                name[0] = "Self";
                                listEmployee.add(info);

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jo = jsonArray.getJSONObject(i);

                                    info = new Employee();
                                    info.setEmpName(jo.getString("empname"));
                                    info.setUserID(jo.getString("userID"));

                                    name[i + 1] = jo.getString("empname");


                                    listEmployee.add(info);

                                }

                                loadingView.hide();

                            } else {
                                // A non-success status still yields a one-item spinner so the user
                                // can view their own records.
                                name = new String[1];
                                Employee info = new Employee();
                                info.setEmpName("Self");
                                info.setUserID(InternalStorage.getmInstance(getContext()).getUserId());
                                name[0] = "Self";
                                listEmployee.add(info);
                                loadingView.hide();
                            }
                            setSpiner(name);

                        } catch (Exception e) {
                            e.fillInStackTrace();
                            // The fragment may be detached by the time the reply arrives;
                            // returning early avoids toasting without a context.
                            if (!isAdded()) return;
                            loadingView.hide();
                            showToast("Unable to load team list");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loadingView.hide();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                params.put("userID", InternalStorage.getmInstance(getContext()).getUserId());
                params.put("orgID", InternalStorage.getmInstance(getActivity()).getOrgID());
                return params;
            }

        };


        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        requestQueue.add(stringRequest);

    }

    private void setSpiner(String[] name) {

        // Positions in this adapter line up with listEmployee because both were filled in the same
        // order.
        adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, name);
        sp_emp.setAdapter(adapter);
        sp_emp.setTitle("Select");


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the queue halts its dispatch threads; nulling it lets getEmployee create a
        // fresh one if called again.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }

    private void setLabel() {
    }

    private void init() {
    }

    /**
     * Spinner-triggered load: reads both date fields, converts them from dd/MM/yyyy to yyyy-MM-dd
     * for the server, and loads records for empID.
     */
    private void submit() {

        String start = edtStartDate.getText().toString();
        String end = edtEndDate.getText().toString();

        SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");


        try {
            Date startDate = inputFormat.parse(start);
            String startDateString = outputFormat.format(startDate);
            Date endDate = inputFormat.parse(end);
            String endDateString = outputFormat.format(endDate);

            double days = difference(startDate, endDate);
            // Any span of more than 30 whole days is rejected; for example a start on the 1st and
            // end on the 31st of a 31-day month gives 30 and loads, while the 1st to the 1st of
            // the next month gives 31 and is refused.
            if (days > 30.0||days > 31.0) {
                showToast("Only show 31 days record at a time can be display");
            } else {
                if (isNetworkAvailable()) {
                    getComputedRecord(startDateString, endDateString, empID);
                } else {
                    showMessage();
                }

            }
        } catch (Exception e) {
            // A parse failure on either field is only logged, so the user sees no message and no
            // request is sent.
            e.printStackTrace();
        }

    }

    private void showMessage() {

        ReportNetworkHelper.showBlockedAlert(getContext());
    }

    /**
     * Whole days between the two dates: the millisecond gap is divided by 86,400,000 with long
     * division, so partial days are dropped and an end before the start yields a negative count
     * that passes the range check.
     */
    private double difference(Date startDate, Date endDate) {
        long diff = endDate.getTime() - startDate.getTime();
        long days = diff / (1000 * 60 * 60 * 24);
        return days;
    }

    private void showToast(String message) {
        Toast toast = Toast.makeText(getContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Delegates the decision to ReportNetworkHelper; the same check gates every submit and the
     * startup alert.
     */
    private boolean isNetworkAvailable() {
        return ReportNetworkHelper.canLoadReport(getContext());
    }

    /**
     * Posts the user ID and date range through Webi and rebuilds the record list from the "data"
     * array of the JSON reply.
     */
    private void getComputedRecord(String start, String end, String userID) {
        getArguments().getString("START");
        getArguments().getString("END");

        LoadingView loadingView = new LoadingView.Builder(getActivity())
                .setProgressColorResource(com.example.mobiattendanceuser.R.color.colorPrimaryDark)
                .setBackgroundColorRes(android.R.color.transparent)
                .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
                .setCustomMargins(0, 100, 100, 0)
                .attachTo(getActivity());
        loadingView.show();

        // Sets Webi's default URL globally before each call, so the request below goes to the
        // auto-report endpoint.
        WebiConfig.init().setDefaultUrl(Appconstant.baseURL+"api_auto_report.php");

        Webi.with(getContext()).onResponse(new OnResponse() {
            @Override
            public void Response(String response, String when) {
                loadingView.hide();
                try {

                    // A fresh list is built for each reply so rows from an earlier range never mix
                    // with the new ones.
                    list = new ArrayList<>();
                    list.clear();

                    JSONObject obj = new JSONObject(response);
                    if (obj.getString("status").equalsIgnoreCase("success")) {
                        //if no error in response
                        JSONArray jsonArray = obj.getJSONArray("data");
                        // Reassigns the shared name field; the spinner adapter built earlier keeps
                        // the array it was given.
                        name = new String[jsonArray.length()];
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jo = jsonArray.getJSONObject(i);
                            // Each row copies seven string fields; jo.getString throws if any key
                            // is absent, which sends the whole reply to the catch block.
                            ReportDetails info = new ReportDetails();
                            info.setDate(jo.getString("date"));
                            info.setTime(jo.getString("time"));
                            info.setLatitude(jo.getString("latitude"));
                            info.setLongitude(jo.getString("longitude"));
                            info.setFlaglocation(jo.getString("flaglocation"));
                            info.setLocationName(jo.getString("locationname"));
                            info.setFlagtime(jo.getString("timeflag"));
                            list.add(info);

                        }
                        mAdapter = new AutoLocationAdapter(getContext(), list);
                        recyclerView.setAdapter(mAdapter);
                    } else {
                        // On a non-success status the server's message is shown and an empty
                        // adapter is set, clearing rows from the previous query.
                        Appconstant.showMessage(getActivity(),obj.getString("message"));
                        mAdapter = new AutoLocationAdapter(getContext(), list);
                        recyclerView.setAdapter(mAdapter);

                    }

                } catch (Exception e) {
                    e.fillInStackTrace();
                    if (!isAdded()) return;
                    showToast("Unable to load report");
                }
            }

        }).setMethod(Methods.POST)
                .addPost("userID", userID).addPost("startdate", start).addPost("enddate", end).setRetryTimes(5).setReadTimeOut(15000).setOnFailed(new OnFailed() {
            @Override
            public void failed(int code) {
                loadingView.hide();
                showToast("Error Code: " + code);
            }
        }).connect();

    }


    /**
     * Date picker dialog that writes the chosen date into the EditText handed to its constructor.
     */
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        EditText editText;

        public DatePickerFragment(EditText edt) {

            this.editText = edt;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);

            datePickerDialog.getDatePicker();
            return datePickerDialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Pads day and month to two digits so the text matches the dd/MM/yyyy pattern parsed
            // on submit.
            DecimalFormat mFormat = new DecimalFormat("00");
            // DatePicker months are zero-based; for example day 5 with month index 2 becomes
            // "05/03/" followed by the year.
            month = month + 1;
            String date = mFormat.format(Double.valueOf(day)) + "/" + mFormat.format(Double.valueOf(month)) + "/" + year;
            editText.setText(date);
        }


    }

    /**
     * Routes clicks for the two date fields and the submit button; any other view ID does nothing.
     */
    @Override

    public void onClick(View v) {

        if (v.getId() == R.id.edtStartDate) {
            // The date pickers shown here are AttendanceRegister's DatePickerFragment, writing
            // into the start or end field it is given.
            DialogFragment newFragment = new AttendanceRegister.DatePickerFragment(edtStartDate);
            newFragment.show(getParentFragmentManager(), "datePicker");
        } else if (v.getId() == R.id.edtEndDate) {
            DialogFragment newFragment = new AttendanceRegister.DatePickerFragment(edtEndDate);
            newFragment.show(getParentFragmentManager(), "datePicker");
        } else if (v.getId() == R.id.btnSubmit) {
            String start = edtStartDate.getText().toString();
            String end = edtEndDate.getText().toString();

            SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy");
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");

            // Empty fields are rejected before parsing; non-empty text that is not dd/MM/yyyy
            // reaches the parse below and is only logged when it fails.
            if (start.isEmpty()) {
                showToast("Enter Start Date");
            } else if (end.isEmpty()) {
                showToast("Enter End Date");
            } else {
                try {
                    Date startDate = inputFormat.parse(start);
                    String startDateString = outputFormat.format(startDate);
                    Date endDate = inputFormat.parse(end);
                    String endDateString = outputFormat.format(endDate);

                    // Same range rule as submit: spans over 30 whole days are refused before any
                    // network check or request.
                    double days = difference(startDate, endDate);
                    if (days > 30.0 || days > 31.0) {
                        showToast("Only show 31 days record at a time can be display");
                    } else {
                        if (isNetworkAvailable()) {
                            getComputedRecord(startDateString, endDateString, empID);
                        } else {
                            showMessage();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }
}
