/*
 * Loads a one-day report of staff records from the server and shows it in a RecyclerView that can
 * be searched by name and narrowed by location or team. The date fields, the submit button and
 * each date pick (through the CustomLitner callback to onSucess) all lead to
 * getAbsenceRecordToday. That method posts a Volley request and rebuilds list and mAdapter from
 * the JSON reply. The location and team buttons first fetch their choices, then show a spinner
 * dialog. A pick there stores the chosen ID and a flag in fields that getParams reads when the
 * next report request is built. All requests share one lazily created queue, which is stopped in
 * onDestroy.
 */
package com.example.mobiattendanceuser.miverix.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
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
 * Implements CustomLitner so that DatePickerFragment can call back into onSucess after a date is
 * set, which reloads the report for the date in edDate.
 */
public class EarlyGoers extends Fragment implements View.OnClickListener,CustomLitner {

    private EditText etteam;
    private EditText etlocation;
    private AppCompatEditText edtSearch;
    private EditText edtEmployee;
    private EditText edtStartDate, edtEndDate;
    private Button btnSubmit;
    private  TextView tvnodata;
    private LateCommerAdapter mAdapter;
    /**
     * Rows from the latest report response. filter searches this list, so a search only ever
     * covers the last loaded day.
     */
    private ArrayList<ReportDetails> list;
    private ArrayList<Employee> listEmployee;
    private RecyclerView recyclerView;
    private LinearLayout layNodata;
    private String empID;
    private DbService database;
    private EditText edDate;
    private TextView tvDate, tvHeading;
    /**
     * Server ID of the chosen location. It is written only by the location dialog and is sent only
     * when getParams sees a location filter.
     */
    private String locationId;
    private ArrayList<Location> locationList;
    /**
     * Becomes true once a real location is picked. It goes back to false only when the location
     * spinner lands on its placeholder. Together with fromTeam, it decides whether getParams sends
     * both filter IDs.
     */
    private boolean fromLocation = false;
    /**
     * Spinner labels: index 0 holds the placeholder text, and index i+1 holds the name of
     * locationList entry i.
     */
    private String[] locationArr;
    /**
     * Holds the userID of the chosen team lead, not the empid.
     */
    private String teamLeadId;
    private ArrayList<TeamLeader> teamLeadList;
    /**
     * Same layout as locationArr: the placeholder is at index 0, and teamLeadList entry i sits at
     * index i+1.
     */
    private String[] leadsArr;
    private String[] name;
    /**
     * Set to true inside getParams when a team-filtered request is built. It is set back to false
     * only when the team spinner lands on its placeholder.
     */
    private boolean fromTeam = false;
    private RequestQueue mRequestQueue;

    /**
     * Builds the queue on first use, from the application context. After onDestroy sets the field
     * to null, a later call would build a fresh queue.
     */
    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getContext().getApplicationContext());
        }
        return mRequestQueue;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the queue halts its dispatchers, so queued requests are not sent once the
        // fragment is gone.
        if (mRequestQueue != null) {
            mRequestQueue.stop();
            mRequestQueue = null;
        }
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // DbService is created before initView because initView reads labels from it straight
        // away.
        final View view = inflater.inflate(R.layout.fragment_latecommer, container, false);
        database = new DbService(getContext());
        initView(view);
        return view;
    }

    private void initView(View view) {
        tvnodata=view.findViewById(R.id.tvnodata);
        tvHeading = view.findViewById(R.id.tvHeading);
        tvDate = view.findViewById(R.id.tvDate);
        // The heading and the date hints are localized strings fetched from DbService by key.
        tvHeading.setText(database.getLanguage("290"));
        layNodata = view.findViewById(R.id.layNodata);
        edtEmployee = view.findViewById(R.id.edtEmployee);
        edDate = view.findViewById(R.id.edDate);
        edtStartDate = view.findViewById(R.id.edtStartDate);
        edtEndDate = view.findViewById(R.id.edtEndDate);
        btnSubmit = view.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);
        etteam = view.findViewById(R.id.etteam);
        etlocation = view.findViewById(R.id.etlocation);
        etlocation.setOnClickListener(this);
        etteam.setOnClickListener(this);
        edtEmployee.setOnClickListener(this);

        edtStartDate.setOnClickListener(this);
        edtEndDate.setOnClickListener(this);
        edDate.setOnClickListener(this);
        // Both date views start at today. onClick and onSucess later parse edDate as dd/MM/yyyy,
        // so this helper's output must fit that pattern. Otherwise, the parse throws and no reload
        // happens.
        edDate.setText(Appconstant.getCurrentDateForamt1());
        tvDate.setText(Appconstant.getCurrentDateForamt1());
        recyclerView = view.findViewById(R.id.record_list);
        list = new ArrayList<>();
        locationList = new ArrayList<>();
        teamLeadList = new ArrayList<>();
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        setLabel();
        // The first load is unfiltered and for today. If ReportNetworkHelper.canLoadReport
        // refuses, a blocked alert is shown instead and the list stays empty.
        if (isNetworkAvailable()) {
            getAbsenceRecordToday("normal", Appconstant.getCurrentDate());
        } else {
            showMessage();
        }

        edtSearch = view.findViewById(R.id.edtSearch);
        // Only afterTextChanged acts. It runs filter after every edit, so clearing the box (an
        // empty string matches every name) shows the whole list again.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString(), "name");
            }
        });

    }

    private void showMessage() {
        ReportNetworkHelper.showBlockedAlert(getContext());
    }

    private void setLabel() {
        edtStartDate.setHint(database.getLanguage("45"));
        edtEndDate.setHint(database.getLanguage("46"));

    }

    @Override
    public void onClick(View v) {
        // All three date fields open the same picker. Only a pick in edDate also writes into
        // tvDate, since the reload in onSucess always reads edDate.
        if (v.getId() == R.id.edDate) {
            // For edDate, tvDate is passed as the second target, so a pick updates both the field
            // and the visible date label.
            DatePickerFragment datePickerFragment = new DatePickerFragment(edDate, tvDate,this);
            datePickerFragment.show(getParentFragmentManager(), "datePicker");
        } else if (v.getId() == R.id.edtStartDate) {
            // The start and end fields pass the same EditText twice, so onDateSet writes the same
            // text into it twice. The pick still triggers onSucess, which reloads using edDate,
            // not this field.
            DatePickerFragment datePickerFragment = new DatePickerFragment(edtStartDate, edtStartDate,this);
            datePickerFragment.show(getParentFragmentManager(), "datePicker");
        } else if (v.getId() == R.id.edtEndDate) {
            DatePickerFragment datePickerFragment = new DatePickerFragment(edtEndDate, edtEndDate,this);
            datePickerFragment.show(getParentFragmentManager(), "datePicker");
        } else if (v.getId() == R.id.btnSubmit) {
            // The text is re-parsed from dd/MM/yyyy into yyyy-MM-dd for the server. For example,
            // day 05 and month 03 come out as the year, then "-03-05".
            String date = edDate.getText().toString();
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");

            // An empty date shows a toast and sends no request.
            if (date.isEmpty()) {
                showToast(database.getLanguage("154"));
                return;
            }
            try {
                String formattedDate = sdf2.format(sdf.parse(date));
                if (isNetworkAvailable()) {
                    getAbsenceRecordToday("normal", formattedDate);
                } else {
                    showMessage();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.etlocation) {
            if (isNetworkAvailable()) {
                getlocation();
            } else {
                showMessage();
            }
        } else if (v.getId() == R.id.etteam) {
            if (isNetworkAvailable()) {
                getTeamLeaders();
            } else {
                showMessage();
            }
        }
    }


    private void showToast(String msg) {
        Toast toast = Toast.makeText(getContext(),
                msg, Toast.LENGTH_SHORT);
        // Toasts here are centred on screen, not shown at the default bottom position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private boolean isNetworkAvailable() {
        return ReportNetworkHelper.canLoadReport(getContext());
    }

    /**
     * A date-picker dialog that writes the chosen date into an EditText and a TextView, then
     * notifies the listener. The caller supplies all three through the constructor before show().
     */
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        EditText editText;
        CustomLitner customLitner;
        TextView tvDate;

        /**
         * The framework recreates dialog fragments through this constructor. In that case all
         * three targets stay null, and onDateSet returns without doing anything.
         */
        public DatePickerFragment() {
        }

        public DatePickerFragment(EditText editText, TextView tvDate, CustomLitner customLitner) {
            this.editText = editText;
            this.customLitner = customLitner;
            this.tvDate = tvDate;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // The picker opens on today's date.
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);
            DatePicker datePicker = datePickerDialog.getDatePicker();

            // The upper limit is set to the current moment, so no future day can be chosen.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

            return datePickerDialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            String dateArr = "";
            // This guard covers the no-argument constructor case described above.
            if (editText == null || tvDate == null || customLitner == null) {
                return;
            }

            // DecimalFormat("00") pads to two digits, and the zero-based month gets +1. For
            // example, day 5 with month index 2 gives "05/03/" followed by the year.
            DecimalFormat mFormat = new DecimalFormat("00");
            dateArr = mFormat.format(Double.valueOf(day)) + "/" + mFormat.format(Double.valueOf(month + 1)) + "/" + year;

            editText.setText(dateArr);
            tvDate.setText(dateArr);
            // This calls the host's onSucess, which reloads the report for whatever edDate now
            // holds.
            customLitner.onSucess("msg");

        }
    }

    /**
     * Requests one day's report. "from" is "normal", "locationFilter" or "teamFilter", and it only
     * affects which filter IDs getParams adds. "date" must already be in the server format
     * produced by the callers.
     */
    private void getAbsenceRecordToday(final String from, final String date) {

        // The spinner overlay is attached to the activity and hidden first thing in both the
        // success and the error callback.
        LoadingView loadingView = new LoadingView.Builder(getActivity())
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
                        loadingView.hide();
                        try {

                            // A fresh list is made per response, so filter and the adapter never
                            // mix rows from different loads.
                            list = new ArrayList<>();
                            list.clear();
                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.getString("status");
                            if (status.equalsIgnoreCase("success")) {

                                JSONArray dataArray = jsonObject.getJSONArray("data");

                                // A successful reply with no rows still installs an empty adapter,
                                // which clears the previous rows. It then shows the server's
                                // message in the no-data panel.
                                if (dataArray.length() == 0) {
                                    mAdapter = new LateCommerAdapter(getActivity(), list);

                                    recyclerView.setAdapter(mAdapter);
                                    mAdapter.notifyDataSetChanged();

                                    layNodata.setVisibility(View.VISIBLE);
                                    layNodata.setVisibility(View.VISIBLE);
                                    tvnodata.setText(jsonObject.getString("message"));
                                    return;
                                }
                                // With rows present, the no-data panel is hidden before the rows
                                // are mapped.
                                layNodata.setVisibility(View.GONE);
                                for (int i = 0; i < dataArray.length(); i++) {
                                    JSONObject data = dataArray.getJSONObject(i);
                                    ReportDetails mData = new ReportDetails();
                                    mData.setDate(data.getString("date"));
                                    mData.setTime(data.getString("time"));
                                    mData.setName(data.getString("name"));
                                    mData.setEndtimereason(data.getString("endtimereason"));
                                    mData.setStarttimereason(data.getString("starttimereason"));
                                    //setLocation
                                    mData.setLatitude(data.getString("outlatitiude"));
                                    mData.setLongitude(data.getString("outlongitude"));
                                    mData.setLocation(data.getString("outlocationname"));
                                    mData.setTimeFlag(data.getString("outflagtime"));
                                    mData.setLocationFlag(data.getString("outflaglocation"));
                                    mData.setOutTime(data.getString("outtime"));
                                    mData.setOutLatitude(data.getString("outlatitiude"));
                                    mData.setOutLongitude(data.getString("outlongitude"));
                                    mData.setOutLocationName(data.getString("outlocationname"));
                                    mData.setOutlocationFlag(data.getString("outflaglocation"));
                                    mData.setOuTtimeFlag(data.getString("outflagtime"));
                                    list.add(mData);
                                }

                                // A new adapter is created for every response. This is also the
                                // adapter filter later feeds through setUser.
                                mAdapter = new LateCommerAdapter(getActivity(), list);

                                recyclerView.setAdapter(mAdapter);
                                mAdapter.notifyDataSetChanged();

                            } else {
                                // When the status is not "success", the list is still empty here.
                                // Installing it clears the screen, and the server's message is
                                // shown in the no-data panel.
                                mAdapter = new LateCommerAdapter(getActivity(), list);

                                recyclerView.setAdapter(mAdapter);
                                mAdapter.notifyDataSetChanged();

                                layNodata.setVisibility(View.VISIBLE);
                                layNodata.setVisibility(View.VISIBLE);
                                tvnodata.setText(jsonObject.getString("message"));

                            }
                        } catch (Exception e) {
                            // A malformed reply is caught here. The loading view is already
                            // hidden, and the screen keeps whatever it showed when this handler
                            // hit the malformed data.
                            e.fillInStackTrace();

                        }
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loadingView.hide();
                        // A network or HTTP failure only shows a toast. The list keeps its
                        // previous rows.
                        showToast("Error Code: " + error);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("orgID", InternalStorage.getmInstance(getActivity()).getOrgID());
                // fromdate and todate are equal, so the server is asked for a single day.
                params.put("fromdate", date);
                params.put("todate", date);
                params.put("type", "outafter");
                params.put("userID", InternalStorage.getmInstance(getContext()).getUserId());
                if (from.equalsIgnoreCase("locationFilter")) {
                    params.put("locationID", locationId);
                }
                if (from.equalsIgnoreCase("teamFilter")) {
                    // The team flag is raised here, at send time, rather than in the team dialog.
                    fromTeam=true;
                    params.put("teamID", teamLeadId);
                }
                // Once both flags are true, the map is rebuilt with both IDs. For example, pick a
                // location, then a team: the team request carries locationID and teamID. Because
                // neither flag is cleared by a normal reload, later date picks and submits also
                // keep sending both IDs.
                if (fromLocation && fromTeam) {
                    params.clear();
                    params.put("orgID", InternalStorage.getmInstance(getActivity()).getOrgID());
                    params.put("fromdate", date);
                    params.put("todate", date);
                    params.put("type", "outafter");
                    params.put("userID", InternalStorage.getmInstance(getContext()).getUserId());
                    params.put("locationID", locationId);
                    params.put("teamID", teamLeadId);
                }
                return params;
            }
        };

        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
    }


    /**
     * The millisecond gap is divided by a day's length using long division before widening to
     * double. So 36 hours gives 129600000 / 86400000 = 1, returned as 1.0.
     */
    private double difference(Date date1, Date date2) {
        return (date2.getTime() - date1.getTime()) / (1000 * 60 * 60 * 24);
    }

    @Override
    public void onSucess(String message) {
        String date = edDate.getText().toString();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");

        if (date.isEmpty()) {
            showToast(database.getLanguage("154"));
            return;
        }
        try {
            String formattedDate = sdf2.format(sdf.parse(date));
            if (isNetworkAvailable()) {
                getAbsenceRecordToday("normal", formattedDate);
            } else {
                showMessage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(String message) {

    }

    /**
     * Matches the search text as a case-insensitive substring of each row's name. The "name" and
     * "empID" branches test the same name condition, so both types filter by name. For example,
     * "ra" keeps "Rahul" and "Bharat".
     */
    private void filter(String text, String type) {
        ArrayList<ReportDetails> filteredList = new ArrayList<>();
        for (ReportDetails item : list) {
            if (item.getName().toLowerCase().contains(text.toLowerCase()) && type.equalsIgnoreCase("name")) {
                filteredList.add(item);
            } else if (item.getName().toLowerCase().contains(text.toLowerCase()) && type.equalsIgnoreCase("empID")) {
                filteredList.add(item);
            }
        }
        // Before the first response there is no adapter, so typing has no effect until data
        // arrives.
        if (mAdapter != null) {
            mAdapter.setUser(filteredList);
        }
    }

    /**
     * Fetches the organisation's locations, fills locationList and locationArr, and then opens the
     * selection dialog.
     */
    public void getlocation() {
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
                            loadingView.hide();
                            // The list is cleared before refilling, so repeated taps on the
                            // location field do not duplicate entries.
                            locationList.clear();
                            JSONObject jsonObject = new JSONObject(response);

                            Log.d("TAG", "#@#### onResponse: " + response);
                            String status = jsonObject.getString("status");
                            if (status.equalsIgnoreCase("success")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("users");
                                // The array is one longer than the reply, so the placeholder can
                                // sit at index 0. Three locations give a length of 4, with names
                                // at indices 1 to 3.
                                locationArr =  new String[jsonArray.length()+1];
                                locationArr[0]="Select Location";


                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject data = jsonArray.getJSONObject(i);
                                    Location loc = new Location();
                                    loc.setLocationID(data.getString("locationID"));
                                    loc.setAddress(data.getString("address"));
                                    loc.setLocation(data.getString("location"));
                                    loc.setLatitude(data.getString("latitude"));
                                    loc.setLongitude(data.getString("longitude"));
                                    locationList.add(loc);
                                    locationArr[i+1] = data.getString("location");
                                }
                               // The dialog is shown only after both arrays are fully built,
                               // because its spinner reads locationArr directly.
                               showLocationDialog();
                                Log.d("TAG", "location list size: " + locationList.size());

                            } else {
                                // When the status is not "success", the server's message is shown
                                // and no dialog opens.
                                Toast toast = Toast.makeText(getContext(),
                                        jsonObject.getString("message"), Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        } catch (Exception e) {
                            e.fillInStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loadingView.hide();
                        showToast("Error Code: " + error);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // The location list is requested per organisation only, without a userID.
                params.put("orgID", InternalStorage.getmInstance(getContext()).getOrgID());
                return params;
            }
        };

        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Shows a spinner of locationArr. Picking an entry applies the filter and reloads at once; the
     * two buttons only close the dialog.
     */
    public void showLocationDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.location_filter_layout);
        dialog.show();

        Spinner locationSpinner = dialog.findViewById(R.id.locationSpinner);
        Button no = dialog.findViewById(R.id.no);
        Button yes = dialog.findViewById(R.id.yes);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                getActivity(), android.R.layout.simple_spinner_item, locationArr);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        locationSpinner.setAdapter(adapter);
        // A Spinner also reports its first selection (position 0) when the adapter is set. That
        // call lands in the placeholder branch below.
        locationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The field shows the chosen label even when it is the placeholder.
                etlocation.setText(locationArr[position]);

                String date = edDate.getText().toString();
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
                if (date.isEmpty()) {
                    showToast(database.getLanguage("154"));
                    return;
                }
                try {
                    String formattedDate = sdf2.format(sdf.parse(date));
                    if (isNetworkAvailable()) {
                        // Choosing the placeholder clears the location filter but sends no
                        // request, and the dialog stays open.
                        if (locationArr[position].equalsIgnoreCase("Select Location")) {
                            locationId=null;
                            fromLocation=false;
                        } else {
                            Log.d("TAG", "array size "+locationArr.length);
                            Log.d("TAG", "position "+position);
                            // Spinner positions are offset by the placeholder. Position 2 maps to
                            // locationList index 1.
                            locationId = locationList.get(position-1).getLocationID();
                            fromLocation=true;
                            getAbsenceRecordToday("locationFilter", formattedDate);
                            // The dialog closes only after a real location has triggered a reload.
                            dialog.dismiss();

                        }
                    } else {
                        showMessage();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The selection has already been applied in onItemSelected, so this button just closes the
        // dialog.
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Fetches the team leads visible to this user (orgID plus userID), fills teamLeadList and
     * leadsArr, and then opens the team dialog.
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
                            // The list is cleared so repeated fetches replace the entries rather
                            // than append to them.
                            teamLeadList.clear();
                            JSONObject jsonObject = new JSONObject(response);

                            Log.d("TAG", "#@#### onResponse: " + response);
                            String status = jsonObject.getString("status");
                            if (status.equalsIgnoreCase("success")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("users");
                                // The placeholder is at index 0 and leads follow at i+1, matching
                                // the position-1 lookup in the team dialog.
                                leadsArr =  new String[jsonArray.length()+1];
                                leadsArr[0]="Select Team";


                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject data = jsonArray.getJSONObject(i);
                                    TeamLeader lead = new TeamLeader();
                                    lead.setUserID(data.getString("userID"));
                                    lead.setEmpLeadId(data.getString("empid"));
                                    lead.setEmpLeadName(data.getString("empname"));
                                    lead.setEmpLeadStatus(data.getString("status"));
                                    lead.setEmpMoment(data.getString("moment"));

                                    teamLeadList.add(lead);
                                    // The spinner shows each lead's empname, while the filter
                                    // later uses that lead's userID.
                                    leadsArr[i+1] = data.getString("empname");
                                }
                                showTeamLeadsDialog();
                                Log.d("TAG", "teamLeadList size: " + teamLeadList.size());

                            } else {
                                Toast toast = Toast.makeText(getContext(),
                                        jsonObject.getString("message"), Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        } catch (Exception e) {
                            e.fillInStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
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
                params.put("userID", InternalStorage.getmInstance(getContext()).getUserId());

                return params;
            }
        };

        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Reuses the location dialog layout with its title changed. A pick here applies the team
     * filter and reloads.
     */
    public void showTeamLeadsDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.location_filter_layout);
        dialog.show();

        TextView title = dialog.findViewById(R.id.title);
        title.setText("Teams");
        Spinner locationSpinner = dialog.findViewById(R.id.locationSpinner);
        Button no = dialog.findViewById(R.id.no);
        Button yes = dialog.findViewById(R.id.yes);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                getActivity(), android.R.layout.simple_spinner_item, leadsArr);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        locationSpinner.setAdapter(adapter);
        locationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                etteam.setText(leadsArr[position]);

                String date = edDate.getText().toString();
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");

                if (date.isEmpty()) {
                    showToast(database.getLanguage("154"));
                    return;
                }
                try {
                    String formattedDate = sdf2.format(sdf.parse(date));
                    if (isNetworkAvailable()) {
                        // The comparison ignores case, so it matches the "Select Team" placeholder
                        // stored in leadsArr. Choosing it clears the team filter without
                        // reloading.
                        if (leadsArr[position].equalsIgnoreCase("Select team")) {
                            teamLeadId = null;
                            fromTeam=false;
                        } else {
                            // For a real team, the dialog closes before the lookup and the
                            // request.
                            dialog.dismiss();
                            teamLeadId = teamLeadList.get(position-1).getUserID();

                            // fromTeam is set to true inside getParams for this "teamFilter"
                            // request, not here.
                            getAbsenceRecordToday("teamFilter", formattedDate);
                        }
                    } else {
                        showMessage();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Like the no button, this only dismisses the dialog. Any team choice has already been
        // applied.
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
