/*
 * Shows a one-day report of staff who checked in late: rows are fetched by POST from the server
 * and listed in a RecyclerView, with a name search and optional location and team filters.
 * initView loads today's rows at start. After that, picking a date, pressing Submit, or choosing
 * an entry in the location or team dialog each turns edDate's dd/MM/yyyy text into yyyy-MM-dd and
 * calls LateComersRecordToday again. The location and team buttons first fetch their option lists,
 * store them in parallel arrays with a placeholder at index 0, and then open a spinner dialog.
 * locationId, teamLeadId, fromLocation and fromTeam are shared between those dialogs and the
 * request's parameter builder, and every request goes through one lazily built Volley queue that
 * onDestroy stops.
 */
package com.example.mobiattendanceuser.miverix.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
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
import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.adapter.LateCommerAdapter;
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.example.mobiattendanceuser.miverix.model.Employee;
import com.example.mobiattendanceuser.miverix.model.Location;
import com.example.mobiattendanceuser.miverix.model.ReportDetails;
import com.example.mobiattendanceuser.miverix.model.TeamLeader;
import com.example.mobiattendanceuser.miverix.util.Appconstant;
import com.example.mobiattendanceuser.miverix.util.CustomLitner;
import com.example.mobiattendanceuser.miverix.util.DbService;
import com.example.mobiattendanceuser.miverix.util.ReportNetworkHelper;
import com.rw.loadingdialog.LoadingView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements CustomLitner so that DatePickerFragment can call onSucess back on this fragment,
 * which reloads the report for the date now held in edDate.
 */
public class LateComerReport extends Fragment implements View.OnClickListener, CustomLitner {
    /**
     * edDate holds the chosen report date as dd/MM/yyyy text; every reload except the first one
     * reads and converts it.
     */
    private EditText edtEmployee, edDate;
    private EditText edtStartDate, edtEndDate;
    /**
     * tvDate mirrors edDate for display, and tvnodata shows the server's message when a response
     * brings no rows.
     */
    private TextView tvDate, tvnodata, tvHeading;
    private LinearLayout layNodata;
    private AppCompatEditText edtSearch;
    private EditText etteam, etlocation;
    private LateCommerAdapter mAdapter;
    private RecyclerView recyclerView;
    private Button btnSubmit;
    private DbService database;
    /**
     * Rows from the latest report response. Each response replaces it with a new list, and the
     * search box filters this list, so searches always run over the most recent load.
     */
    private ArrayList<ReportDetails> list;
    private String empID;
    /**
     * Options for the employee picker; the picker opens only when this array is non-null and
     * non-empty, otherwise a toast is shown.
     */
    private String[] name;
    private ArrayList<Employee> listEmployee;

    /**
     * Entry k of locationList matches entry k + 1 of locationArr, because index 0 of the array is
     * the "Select Location" placeholder; teamLeadList and leadsArr follow the same offset.
     */
    private ArrayList<Location> locationList;
    private ArrayList<TeamLeader> teamLeadList;
    private String[] locationArr;
    private String[] leadsArr;
    /**
     * Set by the location and team dialogs and read when a request body is built; each is reset to
     * null when its placeholder entry is chosen.
     */
    private String locationId, teamLeadId;
    /**
     * Stay true once a filtered request has been built, and are cleared only by choosing the
     * matching placeholder in a dialog; LateComersRecordToday reads them to decide which filter
     * ids to send.
     */
    private boolean fromLocation = false, fromTeam = false;
    private RequestQueue requestQueue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_latecommer, container, false);
        // The database must exist before initView, because initView and setLabel read their label
        // texts through getLanguage.
        database = new DbService(getContext());
        initView(view);
        return view;
    }

    /**
     * Builds the queue on first use. After onDestroy sets it back to null, the next call builds a
     * fresh one instead of reusing the stopped queue.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getContext());
        }
        return requestQueue;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the queue halts its dispatchers, so requests still waiting are not sent after
        // the fragment is destroyed.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }

    private void initView(View view) {
        tvnodata = view.findViewById(R.id.tvnodata);
        tvHeading = view.findViewById(R.id.tvHeading);
        tvDate = view.findViewById(R.id.tvDate);
        // The heading, hints and button label all come from the language table, looked up by
        // numeric key.
        tvHeading.setText(database.getLanguage("289"));
        layNodata = view.findViewById(R.id.layNodata);
        edtEmployee = view.findViewById(R.id.edtEmployee);
        edtStartDate = view.findViewById(R.id.edtStartDate);
        edtEndDate = view.findViewById(R.id.edtEndDate);
        edDate = view.findViewById(R.id.edDate);
        btnSubmit = view.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);
        etteam = view.findViewById(R.id.etteam);
        etlocation = view.findViewById(R.id.etlocation);
        etlocation.setOnClickListener(this);
        etteam.setOnClickListener(this);
        edtEmployee.setOnClickListener(this);
        edtStartDate.setOnClickListener(this);
        edtEndDate.setOnClickListener(this);
        // Both fields start at today's date in display format. The first load below uses
        // Appconstant.getCurrentDate() directly instead of converting edDate.
        edDate.setText(Appconstant.getCurrentDateForamt1());
        tvDate.setText(Appconstant.getCurrentDateForamt1());
        edDate.setOnClickListener(this);
        recyclerView = view.findViewById(R.id.record_list);
        // The lists are created before the first request is queued, so filter and the dialogs
        // always find a non-null list even before any response arrives.
        list = new ArrayList<ReportDetails>();
        locationList = new ArrayList<Location>();
        teamLeadList = new ArrayList<TeamLeader>();
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        setLabel();
        // When ReportNetworkHelper refuses loading, only the blocked alert is shown and no request
        // is made, so the list stays empty until a later reload.
        if (isNetworkAvailable()) {
            LateComersRecordToday(Appconstant.getCurrentDate(), "normal");
        } else {
            showMessage();
        }
        edtSearch = view.findViewById(R.id.edtSearch);
        // Only afterTextChanged does any work: each edit filters the loaded rows by name.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty search string matches every row, because every name contains the empty
                // string, so clearing the box restores the full list.
                filter(editable.toString(), "name");
            }
        });

    }

    /**
     * Every place that declines to load because of the network check shows this alert instead.
     */
    private void showMessage() {
        ReportNetworkHelper.showBlockedAlert(getContext());
    }

    private void setLabel() {
        edtStartDate.setHint(database.getLanguage("45"));
        edtEndDate.setHint(database.getLanguage("46"));
        btnSubmit.setText(database.getLanguage("114"));
    }

    /**
     * Dispatches on the clicked view's id. The team and location fields fetch their option lists,
     * the date fields open a picker, and Submit reloads the report for the date in edDate.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.etteam) {
            if (isNetworkAvailable()) {
                getTeamLeaders();
            } else {
                showMessage();
            }
        } else if (view.getId() == R.id.edDate) {
            // The picker writes the chosen date into both edDate and tvDate and then calls
            // onSucess on this fragment, which reloads the report for that date.
            DialogFragment newFragment = new DatePickerFragment(edDate, tvDate, this);
            newFragment.show(getParentFragmentManager(), "datePicker");
        } else if (view.getId() == R.id.edtEmployee) {
            // A tap on the employee field with no names loaded only shows a toast.
            if (null != name && name.length > 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(database.getLanguage("73"));
                builder.setItems(name, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        edtEmployee.setText(name[which]);
                        empID = "inafter";
                    }
                });
                builder.show();
            } else {
                showToast("No Employee Found");
            }
        } else if (view.getId() == R.id.edtStartDate) {
            // The chosen start date stays in its own field, so tvDate keeps matching edDate, which
            // the reload that follows uses.
            DialogFragment newFragment = new DatePickerFragment(edtStartDate, edtStartDate, this);
            newFragment.show(getParentFragmentManager(), "datePicker");

        } else if (view.getId() == R.id.edtEndDate) {
            // As with the start date, the end date is written only into its own field; the picker
            // callback still reloads by edDate.
            DialogFragment newFragment = new DatePickerFragment(edtEndDate, edtEndDate, this);
            newFragment.show(getParentFragmentManager(), "datePicker");


        } else if (view.getId() == R.id.btnSubmit) {
            // Submit uses only edDate; the start and end date fields play no part in this request.
            String firstDate = edDate.getText().toString();

            // Converts display format to request format. For example, day 5 of month 3 shown as
            // 05/03/yyyy becomes yyyy-03-05.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            SimpleDateFormat SyncTimeFormat = new SimpleDateFormat("yyyy-MM-dd");

            if (firstDate.isEmpty()) {
                showToast(database.getLanguage("154"));

            } else {
                try {
                    // Text that does not parse as dd/MM/yyyy throws ParseException, which the
                    // catch below only prints: no request is sent and no message is shown.
                    Date sdate = sdf.parse(firstDate);
                    String startDate2 = SyncTimeFormat.format(sdate);
                    if (isNetworkAvailable()) {
                        LateComersRecordToday(startDate2, "normal");
                    } else {
                        showMessage();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else if (view.getId() == R.id.etlocation) {
            if (isNetworkAvailable()) {
                getlocation();
            } else {
                showMessage();
            }
        }
    }

    /**
     * A picker dialog that writes the chosen date into an EditText and a TextView and then
     * notifies a CustomLitner; it is static, so it holds its targets in its own fields.
     */
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        EditText editText;
        TextView tvDate;
        CustomLitner customLitner;

        /**
         * The no-argument constructor lets the framework recreate the fragment. A recreated
         * instance has null targets, which onDateSet checks for.
         */
        public DatePickerFragment() {
        }

        public DatePickerFragment(EditText editText, TextView tvDate, CustomLitner customLitner) {
            this.editText = editText;
            this.customLitner = customLitner;
            this.tvDate = tvDate;
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            // The dialog opens on the current day.
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog mdatePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);
            DatePicker datePicker = mdatePickerDialog.getDatePicker();
            // Dates after the current moment cannot be picked, so the report can only be asked for
            // today or earlier.
            datePicker.setMaxDate(System.currentTimeMillis());
            return mdatePickerDialog;
        }

        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            // A recreated picker has lost its targets, so a date set on it is ignored rather than
            // throwing a NullPointerException.
            if (editText == null || tvDate == null || customLitner == null) {
                return;
            }
            DecimalFormat mFormat = new DecimalFormat("00");
            // DatePicker months are zero-based, so one is added, and the "00" pattern pads to two
            // digits. For example, day 5 with month index 2 gives "05/03/" followed by the year.
            String app_fromdate = mFormat.format(Double.valueOf(day)) + "/" + mFormat.format(Double.valueOf(month + 1)) + "/" + year;
            editText.setText(app_fromdate);
            tvDate.setText(app_fromdate);
            // The message text is ignored; the listener only uses this call as a signal to reload.
            customLitner.onSucess("msg");
        }
    }

    /**
     * Shows a short toast centred on screen; the parameter is simply the text to display.
     */
    private void showToast(String password_does_not_match) {
        Toast toast = Toast.makeText(getContext(), password_does_not_match, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Delegates to ReportNetworkHelper, which decides whether a report may be loaded now.
     */
    private boolean isNetworkAvailable() {
        return ReportNetworkHelper.canLoadReport(getContext());
    }

    /**
     * Posts one report request for a single day (getdate is sent as both fromdate and todate) and
     * fills the list from the reply. filterType "locationFilter" or "teamFilter" adds the matching
     * id; any other value, such as "normal", adds neither on its own.
     */
    private void LateComersRecordToday(String
                                               getdate, String filterType) {
        // The loader is attached to the hosting activity and hidden by whichever listener runs,
        // success or error.
        final LoadingView loadingView = new LoadingView.Builder(getActivity())
                .setProgressColorResource(R.color.colorPrimaryDark)
                .setBackgroundColorRes(android.R.color.transparent)
                .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
                .setCustomMargins(0, 100, 100, 0)
                .attachTo(getActivity());
        loadingView.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Appconstant.baseURL + "api_get_location_report_bystaff.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The loader is hidden before parsing, so a malformed response cannot
                        // leave it spinning. The catch below fills in the stack trace and shows
                        // the error in a toast.
                        loadingView.hide();

                        try {
                            // A fresh list per response, so the list and adapter from the previous
                            // load are not changed.
                            list = new ArrayList<ReportDetails>();
                            list.clear();
                            JSONObject jsonObject = new JSONObject(response);
                            // Any status other than "success", compared case-insensitively, takes
                            // the else branch and shows the server's message on the no-data panel.
                            if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                // A successful reply with an empty data array shows the no-data
                                // panel with the server's message and attaches an empty adapter,
                                // which clears the rows shown before.
                                if (jsonArray.length() == 0) {
                                    layNodata.setVisibility(View.VISIBLE);
                                    mAdapter = new LateCommerAdapter(getActivity(), list);
                                    tvnodata.setText(jsonObject.getString("message"));
                                    recyclerView.setAdapter(mAdapter);
                                    return;
                                }
                                layNodata.setVisibility(View.GONE);
                                // Each row must carry every key read below; a missing key makes
                                // getString throw, the catch shows the error in a toast, and the
                                // adapter built from the earlier load stays in place.
                                for (int j = 0; j < jsonArray.length(); j++) {
                                    JSONObject object1 = jsonArray.getJSONObject(j);
                                    ReportDetails employee = new ReportDetails();
                                    employee.setEndtimereason(object1.getString("endtimereason"));
                                    employee.setStarttimereason(object1.getString("starttimereason"));
                                    employee.setDate(object1.getString("date"));
                                    employee.setTime(object1.getString("time"));
                                    employee.setName(object1.getString("name"));
                                    employee.setLocation(object1.getString("inlocationname"));
                                    employee.setLatitude(object1.getString("inlatitiude"));
                                    employee.setLongitude(object1.getString("inlongitude"));
                                    employee.setTimeFlag(object1.getString("inflagtime"));
                                    employee.setLocationFlag(object1.getString("inflaglocation"));
                                    employee.setOutTime(object1.getString("outtime"));
                                    employee.setOutLatitude(object1.getString("outlatitiude"));
                                    employee.setOutLongitude(object1.getString("outlongitude"));
                                    employee.setOutLocationName(object1.getString("outlocationname"));
                                    employee.setOutlocationFlag(object1.getString("outflaglocation"));
                                    employee.setOuTtimeFlag(object1.getString("outflagtime"));
                                    list.add(employee);
                                }

                                // A new adapter is attached for each load instead of updating the
                                // old one, and filter then works on this adapter.
                                mAdapter = new LateCommerAdapter(getActivity(), list);
                                recyclerView.setAdapter(mAdapter);

                            } else {
                                // The no-data panel is shown, and an empty list is attached so
                                // that no stale rows remain.
                                layNodata.setVisibility(View.VISIBLE);
                                mAdapter = new LateCommerAdapter(getActivity(), list);
                                tvnodata.setText(jsonObject.getString("message"));
                                mAdapter = new LateCommerAdapter(getActivity(), list);
                                recyclerView.setAdapter(mAdapter);
                                mAdapter.notifyDataSetChanged();
                            }

                        } catch (Exception e) {
                            e.fillInStackTrace();
                            showToast("Error Code: " + e);
                        }
                    }
                }, new Response.ErrorListener() {
            // Network or HTTP failures hide the loader and show VolleyError's text in a toast; the
            // list and adapter are left unchanged.
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingView.hide();
                showToast("Error Code: " + error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Every request sends the organisation id, the one-day range, the fixed type
                // "inafter" and the user id from InternalStorage.
                Map<String, String> params = new HashMap<String, String>();
                params.put("orgID", InternalStorage.getmInstance(getActivity()).getOrgID());
                params.put("fromdate", getdate);
                params.put("todate", getdate);
                params.put("type", "inafter");
                params.put("userID", InternalStorage.getmInstance(getContext()).getUserId());
                // The filter flags are set here, when the request body is built, not when the
                // dialog choice is made.
                if (filterType.equalsIgnoreCase("locationFilter")) {
                    fromLocation = true;
                    params.put("locationID", locationId);
                }
                if (filterType.equalsIgnoreCase("teamFilter")) {
                    fromTeam = true;
                    params.put("teamID", teamLeadId);
                }
                // When both fromLocation and fromTeam are true, the map is rebuilt with both
                // locationID and teamID. Both flags are only set inside this method, so each turns
                // on once a request with its filter has its body built.
                if (fromLocation && fromTeam) {
                    // Clearing and refilling the map gives the same base keys as above, plus both
                    // filter ids. For example, a location pick followed by a team pick sends
                    // locationID and teamID together on the second request.
                    params.clear();
                    params.put("orgID", InternalStorage.getmInstance(getActivity()).getOrgID());
                    params.put("fromdate", getdate);
                    params.put("todate", getdate);
                    params.put("type", "inafter");
                    params.put("userID", InternalStorage.getmInstance(getContext()).getUserId());
                    params.put("locationID", locationId);
                    params.put("teamID", teamLeadId);
                }
                return params;
            }

        };
        // One request queue is shared by every call.
        getRequestQueue().add(stringRequest);

    }

    /**
     * Returns the whole number of days from startDate to endDate. The long division drops any part
     * day before the result is widened to double, so 36 hours gives 129,600,000 / 86,400,000 = 1,
     * returned as 1.0, and an end before the start gives a negative result.
     */
    private double difference(Date startDate, Date endDate) {
        //milliseconds
        long different = endDate.getTime() - startDate.getTime();


        // 86,400,000 ms per day fits in an int, so this product does not overflow before it is
        // widened to long.
        long daysInMilli = 1000 * 60 * 60 * 24;

        //converting date to days
        return (different / daysInMilli);
    }

    /**
     * Called by DatePickerFragment after a date is picked. It repeats Submit's steps: it reads
     * edDate, converts dd/MM/yyyy to yyyy-MM-dd and reloads without a filter type.
     */
    @Override
    public void onSucess(String msg) {
        String firstDate = edDate.getText().toString();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat SyncTimeFormat = new SimpleDateFormat("yyyy-MM-dd");

        if (firstDate.isEmpty()) {
            showToast(database.getLanguage("154"));

        } else {
            try {
                Date sdate = sdf.parse(firstDate);
                String startDate2 = SyncTimeFormat.format(sdate);
                if (isNetworkAvailable()) {
                    LateComersRecordToday(startDate2, "normal");
                } else {
                    showMessage();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Failures from the picker need no handling here, so this callback does nothing.
     */
    @Override
    public void onFail(String msg) {
    }

    /**
     * Keeps the rows whose name contains the search text, ignoring case; for example, "an" matches
     * "Anita" and "Dhan". The result is handed to the adapter, while list itself keeps every row.
     */
    private void filter(String filter, String type) {
        ArrayList<ReportDetails> arrayList = new ArrayList<ReportDetails>();
        for (ReportDetails user : list) {
            if (user.getName().toLowerCase().contains(filter.toLowerCase()) && type.equalsIgnoreCase("name")) {
                arrayList.add(user);
            } else if (user.getName().toLowerCase().contains(filter.toLowerCase()) && type.equalsIgnoreCase("empID")) {
                arrayList.add(user);
            }
        }

        // Before the first response arrives there is no adapter, so a search typed then changes
        // nothing.
        if (mAdapter == null) {
            return;
        }
        mAdapter.setUser(arrayList);
    }

    /**
     * Fetches the organisation's locations, fills locationList and locationArr, and opens the
     * location dialog only when the reply's status is success.
     */
    private void getlocation() {
        final LoadingView loadingView = new LoadingView.Builder(getActivity())
                .setProgressColorResource(R.color.colorPrimaryDark)
                .setBackgroundColorRes(android.R.color.transparent)
                .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
                .setCustomMargins(0, 100, 100, 0)
                .attachTo(getActivity());
        loadingView.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, Appconstant.baseURL + "api_get_multi_location.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            // The loader is hidden first inside the try block, so it is gone even
                            // when the JSON that follows fails to parse.
                            loadingView.hide();
                            locationList.clear();
                            JSONObject jsonObject = new JSONObject(response);

                            Log.d("TAG", "#@#### onResponse: " + response);

                            if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("users");

                                // One more slot than there are locations: index 0 holds the
                                // placeholder, and location j goes to index j + 1.
                                locationArr = new String[jsonArray.length() + 1];
                                locationArr[0] = "Select Location";

                                for (int j = 0; j < jsonArray.length(); j++) {
                                    JSONObject object = jsonArray.getJSONObject(j);
                                    Location location = new Location();
                                    location.setLocationID(object.getString("locationID"));
                                    location.setAddress(object.getString("address"));
                                    location.setLocation(object.getString("location"));
                                    location.setLatitude(object.getString("latitude"));
                                    location.setLongitude(object.getString("longitude"));

                                    locationList.add(location);
                                    locationArr[j + 1] = object.getString("location");
                                }

                                // The dialog opens only once both arrays are completely filled,
                                // because its spinner and its selection handler both index into
                                // them.
                                showLocationDialog();

                                Log.d("TAG", "location list size: " + locationList.size());
                            } else {
                                Toast toast = Toast.makeText(getContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        } catch (Exception e) {
                            e.fillInStackTrace();
                            // A reply that arrives after the fragment is detached gets no toast,
                            // because the fragment no longer has a context to show one.
                            if (!isAdded()) return;
                            showToast("Error Code: " + e);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingView.hide();
                showToast("Error Code: " + error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // The location list is asked for by organisation id alone.
                Map<String, String> params = new HashMap<String, String>();
                params.put("orgID", InternalStorage.getmInstance(getContext()).getOrgID());

                return params;
            }

        };

        getRequestQueue().add(stringRequest);
    }

    /**
     * Opens a spinner over locationArr. Choosing a real location sets locationId, reloads with the
     * location filter and closes the dialog; choosing the placeholder clears the location filter
     * without reloading.
     */
    private void showLocationDialog() {
        Dialog mDailog = new Dialog(getActivity());
        mDailog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDailog.setContentView(R.layout.location_filter_layout);
        mDailog.show();
        Spinner location_Spinner = mDailog.findViewById(R.id.locationSpinner);
        Button cancel = mDailog.findViewById(R.id.no);
        Button submit = mDailog.findViewById(R.id.yes);
        // The spinner shows locationArr directly, so spinner position i is array index i and
        // location i - 1.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, locationArr);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDailog.dismiss();
            }
        });
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        location_Spinner.setAdapter(dataAdapter);

        location_Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // The field shows the chosen text, the placeholder included.
                etlocation.setText(locationArr[i]);

                String firstDate = edDate.getText().toString();
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                SimpleDateFormat SyncTimeFormat = new SimpleDateFormat("yyyy-MM-dd");

                if (firstDate.isEmpty()) {
                    showToast(database.getLanguage("154"));
                } else {
                    try {
                        Date sdate = sdf.parse(firstDate);
                        String startDate2 = SyncTimeFormat.format(sdate);
                        if (isNetworkAvailable()) {
                            // The placeholder clears the location id and flag and returns before
                            // any request; this check runs only when a network load is allowed.
                            if (locationArr[i].equalsIgnoreCase("Select Location")) {
                                locationId = null;
                                fromLocation = false;
                                return;
                            }
                            Log.d("TAG", "array size " + locationArr.length);
                            Log.d("TAG", "position " + i);
                            // The placeholder offset is undone here. With three locations,
                            // locationArr has four entries, and picking position 2 reads
                            // locationList.get(1).
                            locationId = locationList.get(i - 1).getLocationID();
                            LateComersRecordToday(startDate2, "locationFilter");
                            // The dialog closes only after the filtered request has been queued;
                            // on the placeholder or without network it stays open.
                            mDailog.dismiss();
                        } else {
                            showMessage();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Submit and Cancel both only dismiss, because a selection has already started its own
        // request.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDailog.dismiss();
            }
        });
    }

    /**
     * Fetches the team leads visible to this user, fills teamLeadList and leadsArr with "Select
     * Team" at index 0, and opens the team dialog when the reply's status is success.
     */
    public void getTeamLeaders() {
        final LoadingView loadingView = new LoadingView.Builder(getActivity())
                .setProgressColorResource(R.color.colorPrimaryDark)
                .setBackgroundColorRes(android.R.color.transparent)
                .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
                .setCustomMargins(0, 100, 100, 0)
                .attachTo(getActivity());
        loadingView.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, Appconstant.baseURL + "api_get_team_id_list.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            loadingView.hide();
                            teamLeadList.clear();
                            JSONObject jsonObject = new JSONObject(response);

                            Log.d("TAG", "#@#### onResponse: " + response);

                            if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("users");

                                // As with locations: index 0 holds the placeholder, and team lead
                                // j goes to index j + 1.
                                leadsArr = new String[jsonArray.length() + 1];
                                leadsArr[0] = "Select Team";

                                for (int j = 0; j < jsonArray.length(); j++) {
                                    JSONObject object = jsonArray.getJSONObject(j);

                                    TeamLeader teamLeader = new TeamLeader();
                                    // The lead's userID is what the team dialog later sends as
                                    // teamID; empid and empname are kept for display and other
                                    // uses.
                                    teamLeader.setUserID(object.getString("userID"));
                                    teamLeader.setEmpLeadId(object.getString("empid"));
                                    teamLeader.setEmpLeadName(object.getString("empname"));
                                    teamLeader.setEmpLeadStatus(object.getString("status"));
                                    teamLeader.setEmpMoment(object.getString("moment"));

                                    teamLeadList.add(teamLeader);
                                    leadsArr[j + 1] = object.getString("empname");
                                }

                                showTeamLeadsDialog();

                                Log.d("TAG", "teamLeadList size: " + teamLeadList.size());
                            } else {
                                Toast toast = Toast.makeText(getContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        } catch (Exception e) {
                            e.fillInStackTrace();
                            if (!isAdded()) return;
                            showToast("Error Code: " + e);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingView.hide();
                showToast("Error Code: " + error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("orgID", InternalStorage.getmInstance(getContext()).getOrgID());
                // Unlike the location list, this request also sends the user id, so the server can
                // scope the teams to this user.
                params.put("userID", InternalStorage.getmInstance(getContext()).getUserId());

                return params;
            }

        };

        getRequestQueue().add(stringRequest);
    }

    /**
     * Opens the team dialog on the same layout as the location dialog, with its title changed to
     * "Teams". Choosing a lead sets teamLeadId and reloads with the team filter; choosing the
     * placeholder clears the team filter.
     */
    public void showTeamLeadsDialog() {
        Dialog mDailog = new Dialog(getActivity());
        mDailog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Both dialogs share this layout, so the spinner id here is the location spinner's id even
        // though it lists teams.
        mDailog.setContentView(R.layout.location_filter_layout);
        mDailog.show();

        TextView title = mDailog.findViewById(R.id.title);
        title.setText("Teams");
        Spinner location_Spinner = mDailog.findViewById(R.id.locationSpinner);

        Button cancel = mDailog.findViewById(R.id.no);
        Button submit = mDailog.findViewById(R.id.yes);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, leadsArr);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDailog.dismiss();
            }
        });
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        location_Spinner.setAdapter(dataAdapter);

        location_Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                etteam.setText(leadsArr[i]);

                String firstDate = edDate.getText().toString();
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                SimpleDateFormat SyncTimeFormat = new SimpleDateFormat("yyyy-MM-dd");

                if (firstDate.isEmpty()) {
                    showToast(database.getLanguage("154"));
                } else {
                    try {
                        Date sdate = sdf.parse(firstDate);
                        String startDate2 = SyncTimeFormat.format(sdate);
                        if (isNetworkAvailable()) {
                            // The compare ignores case, so it matches the "Select Team"
                            // placeholder stored at index 0.
                            if (leadsArr[i].equalsIgnoreCase("Select team")) {
                                teamLeadId = null;
                                fromTeam = false;
                                return;
                            }
                            // Here the dialog closes before the request is queued, while the
                            // location dialog closes after it.
                            mDailog.dismiss();
                            // The same offset as for locations: position i in the spinner maps to
                            // teamLeadList.get(i - 1), and that lead's userID becomes the teamID
                            // parameter.
                            teamLeadId = teamLeadList.get(i - 1).getUserID();
                            LateComersRecordToday(startDate2, "teamFilter");
                        } else {
                            showMessage();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // As in the location dialog, Submit only dismisses; the team request was already sent when
        // the entry was selected.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDailog.dismiss();
            }
        });
    }
}
