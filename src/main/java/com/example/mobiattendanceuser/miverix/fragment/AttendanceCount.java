/*
 * Shows per-date attendance counts for a date range, fetched by POST from the staff count endpoint
 * and listed in a RecyclerView through AttendanceCountAdapter. The date fields start on the
 * current date. submit runs on every resume and on the submit button, converts the dates from
 * dd/MM/yyyy to yyyy-MM-dd and calls getAbsenceRecord. Tapping the location or team field checks
 * ReportNetworkHelper, loads the choices from the server and shows them in a spinner dialog; a
 * pick reruns the count with that filter. The picked IDs and the fromLocation and fromTeam flags
 * stay in fields, so later requests can carry both filters, and all three requests share one
 * lazily built Volley queue that onDestroy stops.
 */
package com.example.mobiattendanceuser.miverix.fragment;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.example.mobiattendanceuser.miverix.adapter.AttendanceCountAdapter;
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.example.mobiattendanceuser.miverix.model.Count;
import com.example.mobiattendanceuser.miverix.model.Employee;
import com.example.mobiattendanceuser.miverix.model.Location;
import com.example.mobiattendanceuser.miverix.model.TeamLeader;
import com.example.mobiattendanceuser.miverix.util.Appconstant;
import com.example.mobiattendanceuser.miverix.util.DbService;
import com.example.mobiattendanceuser.miverix.util.ReportNetworkHelper;
import com.rw.loadingdialog.LoadingView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements OnClickListener itself, so one onClick sends taps from the two date fields, the two
 * filter fields and the submit button by view id.
 */
public class AttendanceCount  extends Fragment implements View.OnClickListener{
    private TextView tvTitle, tvTotal;
    private RecyclerView recyclerView;
    /**
     * Rows of the last count response; each getAbsenceRecord response replaces it with a fresh
     * list before the adapter is rebuilt.
     */
    private ArrayList<Count> list;
    private EditText edtStartDate, edtEndDate;
    private Button btnSubmit;
    private RecyclerView.Adapter mAdapter;
    private DbService db;
    private EditText etteam, etlocation;
    /**
     * Spinner labels for the location dialog: index 0 holds the placeholder and index i+1 holds
     * the name of locationList entry i, so spinner position p maps to locationList.get(p - 1).
     */
    private String[] locationArr;
    private ArrayList<Location> locationList;
    /**
     * Team spinner labels laid out like locationArr, with the placeholder at 0 and the name of
     * teamLeadList entry i at i+1.
     */
    private String[] leadsArr;
    private ArrayList<TeamLeader> teamLeadList;
    /**
     * userID of the picked team entry, sent as teamID; set to null when the placeholder is picked.
     */
    private String teamLeadId;
    /**
     * Set true when a real location is picked and false on the placeholder; together with fromTeam
     * it decides whether getParams sends both filter IDs.
     */
    private boolean fromLocation = false;
    /**
     * Set true inside getParams when a teamFilter body is built, and false when the team
     * placeholder is picked.
     */
    private boolean fromTeam = false;
    private String locationId, empID;
    private ArrayList<Employee> listEmployee;
    private String[] name;
    ArrayAdapter<String> adapter;
    /**
     * Volley queue shared by all three requests in this class; created on first use and stopped
     * and cleared in onDestroy.
     */
    private RequestQueue countQueue;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attendance_count, container, false);
        // Views and listeners are wired before the view is returned, so the submit in onResume
        // finds the date fields already filled.
        registerUI(view);
        return view;
    }

    private void registerUI(View view) {
        // DbService supplies the localized button and title text, looked up by string key.
        db = new DbService(getContext());
        tvTitle = view.findViewById(R.id.tvTitle);
        tvTotal = view.findViewById(R.id.tvTotal);
        edtStartDate = view.findViewById(R.id.edtStartDate);
        edtEndDate = view.findViewById(R.id.edtEndDate);
        btnSubmit = view.findViewById(R.id.btnSubmit);
        btnSubmit.setText(db.getLanguage("114"));
        tvTitle.setText(db.getLanguage("332"));
        btnSubmit.setOnClickListener(this);
        etteam = view.findViewById(R.id.etteam);
        etlocation = view.findViewById(R.id.etlocation);
        etlocation.setOnClickListener(this);
        etteam.setOnClickListener(this);
        // Both dates default to today from Appconstant, so the first automatic submit in onResume
        // asks for a single day; submit parses this text as dd/MM/yyyy.
        edtStartDate.setText(Appconstant.getCurrentDateForamt1());
        edtEndDate.setText(Appconstant.getCurrentDateForamt1());
        edtStartDate.setOnClickListener(this);
        edtEndDate.setOnClickListener(this);
        // The lists start empty so the response handlers can clear them without a null check.
        list = new ArrayList<>();
        locationList = new ArrayList<>();
        teamLeadList = new ArrayList<>();
        recyclerView = view.findViewById(R.id.record_list);
        recyclerView.setHasFixedSize(true);

        // Vertical list of count rows; an adapter is attached only when a count response arrives.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
    }
    @Override
    public void onClick(View v) {
        // Filter pickers need the server's list of choices, so they are gated on
        // ReportNetworkHelper.canLoadReport and show its blocked alert otherwise.
        if (v.getId() == R.id.etteam) {
            if (isNetworkAvailable()) {
                getTeamLeaders();
            } else {
                showMessage();
            }
        } else if (v.getId() == R.id.edtStartDate) {
            // The date picker shown is the one nested in PhotoReporting; it writes the picked date
            // into the field passed to it.
            DialogFragment dialogFragment = new PhotoReporting.DatePickerFragment(edtStartDate);
            dialogFragment.show(getParentFragmentManager(), "datePicker");
        } else if (v.getId() == R.id.edtEndDate) {
            DialogFragment dialogFragment = new PhotoReporting.DatePickerFragment(edtEndDate);
            dialogFragment.show(getParentFragmentManager(), "datePicker");
        } else if (v.getId() == R.id.btnSubmit) {
            // Reruns the count with the normal filter; IDs stored by earlier picks can still be
            // sent, see getParams.
            submit();
        } else if (v.getId() == R.id.etlocation) {
            if (isNetworkAvailable()) {
                getlocation();
            } else {
                showMessage();
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads the counts each time the fragment becomes visible again, using whatever dates
        // the fields hold.
        submit();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the shared queue halts its dispatchers; nulling it makes the lazy checks build
        // a fresh queue if a request is queued again.
        if (countQueue != null) {
            countQueue.stop();
            countQueue = null;
        }
    }
    @SuppressLint("ValidFragment")
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        EditText editText;
        public DatePickerFragment(EditText editText) {
            this.editText = editText;
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            // The picker opens on today's date in the device's default time zone.
            final Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                    this, year, month, day);
            DatePicker datePicker = datePickerDialog.getDatePicker();
            return datePickerDialog;
        }
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            // Day and month are zero-padded to two digits, and the month gets one added because
            // DatePicker months start at 0. Day 5 with month 2 becomes 05/03/ followed by the
            // year, the dd/MM/yyyy form that submit parses.
            DecimalFormat mFormat = new DecimalFormat("00");
            String sday = mFormat.format(Double.valueOf(day));
            String smonth = mFormat.format(Double.valueOf(month + 1));
            editText.setText(sday + "/" + smonth + "/" + year);
        }
    }
    private void showToast(String msg) {
    }

    private void showMessage() {
        ReportNetworkHelper.showBlockedAlert(getContext());
    }

    private boolean isNetworkAvailable() {
        // Leaves the decision whether a report may be loaded to ReportNetworkHelper.
        return ReportNetworkHelper.canLoadReport(getContext());
    }

    /**
     * Converts both date fields from dd/MM/yyyy to the yyyy-MM-dd form sent to the server and
     * fetches the unfiltered counts. For example 07/11 of year Y is sent as Y-11-07.
     */
    private void submit() {
        String sDate = edtStartDate.getText().toString();
        String eDate = edtEndDate.getText().toString();
        SimpleDateFormat originalFormat = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd");
        String strDate = null, endDate = null;
        // An empty field ends the method here and no request is sent.
        if (sDate.isEmpty()) {
            showToast("Select Start Date");
            return;
        } else if (eDate.isEmpty()) {
            showToast("Select End Date");
            return;
        } else {
            // Text that does not parse as dd/MM/yyyy throws ParseException, which is printed
            // before any request is queued. SimpleDateFormat is lenient by default, so a day of 32
            // rolls into the next month instead of failing.
            try {
                strDate = targetFormat.format(originalFormat.parse(sDate));
                endDate = targetFormat.format(originalFormat.parse(eDate));
                getAbsenceRecord(strDate, endDate, "normal");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts the date range plus organisation and user IDs to the staff count endpoint and shows
     * one row per returned date; from selects which stored filter ID is added.
     */
    private void getAbsenceRecord(final String sDate, final String eDate, String from) {
        // A loading spinner is attached to the activity for the request and hidden first in both
        // the success and error listeners.
        LoadingView loadingView = new LoadingView.Builder(getActivity())
                .setProgressColorResource(R.color.colorPrimaryDark)
                .setBackgroundColorRes(android.R.color.transparent)
                .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
                .setCustomMargins(0, 100, 100, 0)
                .attachTo(getActivity());
        loadingView.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Appconstant.baseURL + "api_staffcount.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        loadingView.hide();
                        try {
                            // A fresh list is built per response, so the adapter created below
                            // does not share rows with an earlier adapter.
                            list = new ArrayList<>();
                            list.clear();
                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.getString("status");
                            // Each data entry gives date and count1, both read as strings into a
                            // Count model; a missing key throws and lands in the catch below.
                            if (status.equalsIgnoreCase("success")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jobj = jsonArray.getJSONObject(i);
                                    Count model = new Count();
                                    model.setDate(jobj.getString("date"));
                                    model.setCount(jobj.getString("count1"));
                                    list.add(model);
                                }
                                mAdapter = new AttendanceCountAdapter(list, getActivity());
                                recyclerView.setAdapter(mAdapter);
                            } else {
                                // On a non-success status an adapter over the empty list is still
                                // set. This clears rows from an earlier result before the server's
                                // message is shown.
                                mAdapter = new AttendanceCountAdapter(list, getActivity());
                                recyclerView.setAdapter(mAdapter);
                                Appconstant.showMessage(getContext(), jsonObject.getString("message"));
                            }
                        } catch (Exception ex) {
                            ex.fillInStackTrace();
                            // A response that arrives after the fragment is detached has no
                            // context for a message, so the error is dropped.
                            if (!isAdded()) return;
                            Appconstant.showMessage(getContext(), "Error: " + ex.getMessage());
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
                // Volley calls this when it builds the POST body, so the filter fields are read at
                // send time, not when the request was created.
                Map<String, String> params = new HashMap<>();
                params.put("date1", sDate);
                params.put("date2", eDate);
                params.put("orgID", InternalStorage.getmInstance(getActivity()).getOrgID());
                params.put("userID", InternalStorage.getmInstance(getContext()).getUserId());

                // Only the filter named by from is added to the base date1, date2, orgID and
                // userID parameters.
                if (from.equalsIgnoreCase("locationFilter")) {
                    params.put("locationID", locationId);
                }
                if (from.equalsIgnoreCase("teamFilter")) {
                    // Marks the team filter as active for later requests. It is set here, when the
                    // body is built, not when the team is picked.
                    fromTeam = true;
                    params.put("teamID", teamLeadId);
                }

                // Once both a location and a team have been picked, every request is rebuilt with
                // both IDs, including normal ones from submit. For example a locationFilter
                // request after a team pick sends date1, date2, orgID, userID, locationID and
                // teamID.
                if (fromLocation && fromTeam) {
                    params.clear();
                    params.put("date1", sDate);
                    params.put("date2", eDate);
                    params.put("orgID", InternalStorage.getmInstance(getActivity()).getOrgID());
                    params.put("userID", InternalStorage.getmInstance(getContext()).getUserId());
                    params.put("locationID", locationId);
                    params.put("teamID", teamLeadId);
                }
                return params;
            }
        };
        // One RequestQueue is created on first use and shared by later calls to this method.
        if (countQueue == null) {
            countQueue = Volley.newRequestQueue(getContext());
        }
        countQueue.add(stringRequest);
    }

    /**
     * Fetches the organisation's locations, fills locationList and locationArr, and opens the
     * location dialog once they are ready.
     */
    public void getlocation() {
        LoadingView loadingView = new LoadingView.Builder(getActivity())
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
                            // Cleared before parsing so repeated taps do not append duplicates.
                            locationList.clear();
                            JSONObject jsonObject = new JSONObject(response);
                            Log.d("TAG", "#@#### onResponse: " + response);
                            String status = jsonObject.getString("status");
                            if (status.equalsIgnoreCase("success")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("users");
                                // One extra slot holds the placeholder at index 0. With three
                                // locations the array has length 4 and the names sit at indices 1
                                // to 3.
                                locationArr = new String[jsonArray.length() + 1];
                                locationArr[0] = "Select Location";
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jobj = jsonArray.getJSONObject(i);
                                    Location model = new Location();
                                    model.setLocationID(jobj.getString("locationID"));
                                    model.setAddress(jobj.getString("address"));
                                    model.setLocation(jobj.getString("location"));
                                    model.setLatitude(jobj.getString("latitude"));
                                    model.setLongitude(jobj.getString("longitude"));
                                    locationList.add(model);
                                    locationArr[i + 1] = jobj.getString("location");
                                }
                                // The dialog opens only after locationArr is fully built, because
                                // its spinner adapter reads that array.
                                showLocationDialog();
                                Log.d("TAG", "location list size: " + locationList.size());
                            } else {
                                // A non-success status shows the server message as a centred toast
                                // and opens no dialog.
                                Toast toast = Toast.makeText(getContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        } catch (Exception ex) {
                            ex.fillInStackTrace();
                            if (!isAdded()) return;
                            Appconstant.showMessage(getContext(), "Error: " + ex.getMessage());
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
                Map<String, String> params = new HashMap<>();
                params.put("orgID", InternalStorage.getmInstance(getContext()).getOrgID());
                return params;
            }
        };
        // Uses the same queue as the count request, built by whichever request ran first.
        if (countQueue == null) {
            countQueue = Volley.newRequestQueue(getContext());
        }
        countQueue.add(stringRequest);
    }

    /**
     * Shows a spinner of locations. Picking an entry, not the Yes button, runs the filtered count.
     */
    public void showLocationDialog() {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.location_filter_layout);
        dialog.show();
        Spinner locationSpinner = dialog.findViewById(R.id.locationSpinner);
        Button btNo = dialog.findViewById(R.id.no);
        btNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        final Button btnYes = dialog.findViewById(R.id.yes);
        // The ArrayAdapter wraps locationArr directly, so spinner positions follow that array's
        // placeholder-first layout.
        ArrayAdapter arrayadapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, locationArr);
        arrayadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        locationSpinner.setAdapter(arrayadapter);
        locationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The field shows the picked label, including the placeholder text when position 0
                // is reported.
                etlocation.setText(locationArr[position]);
                String sDate = edtStartDate.getText().toString();
                String eDate = edtEndDate.getText().toString();
                SimpleDateFormat originalFormat = new SimpleDateFormat("dd/MM/yyyy");
                SimpleDateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd");
                String strDate = null, endDate = null;
                // Repeats the date checks and conversion from submit, so the filtered request uses
                // the current field values.
                if (sDate.isEmpty()) {
                    showToast("Select Start Date");
                    return;
                } else if (eDate.isEmpty()) {
                    showToast("Select End Date");
                    return;
                } else {
                    try {
                        strDate = targetFormat.format(originalFormat.parse(sDate));
                        endDate = targetFormat.format(originalFormat.parse(eDate));
                        if (isNetworkAvailable()) {
                            // A Spinner reports its initial position 0 once the adapter is set, so
                            // this placeholder branch runs when the dialog opens. It clears the
                            // location filter and returns without dismissing the dialog.
                            if (locationArr[position].equalsIgnoreCase("Select Location")) {
                                locationId = null;
                                fromLocation = false;
                                return;
                            } else {
                                Log.d("TAG", "array size " + locationArr.length);
                                Log.d("TAG", "position " + position);
                                // Position p maps to locationList entry p - 1 because of the
                                // placeholder; position 2 reads the second location.
                                locationId = locationList.get(position - 1).getLocationID();
                                fromLocation = true;
                                getAbsenceRecord(strDate, endDate, "locationFilter");
                            }
                            // Reached only for a real location, after the filtered request has
                            // been queued.
                            dialog.dismiss();
                        } else {
                            // Without network the blocked alert appears and the dialog stays open
                            // for another pick.
                            showMessage();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Yes and No only dismiss the dialog; any request was already started by the selection.
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Fetches the team list for this organisation and user, fills teamLeadList and leadsArr, and
     * opens the team dialog.
     */
    public void getTeamLeaders() {
        LoadingView loadingView = new LoadingView.Builder(getActivity())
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
                            String status = jsonObject.getString("status");
                            if (status.equalsIgnoreCase("success")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("users");
                                // Same placeholder-first layout as locationArr, with each entry's
                                // empname as its label.
                                leadsArr = new String[jsonArray.length() + 1];
                                leadsArr[0] = "Select Team";
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jobj = jsonArray.getJSONObject(i);
                                    TeamLeader model = new TeamLeader();
                                    // Each entry's userID is the value later sent as teamID;
                                    // empid, empname, status and moment are kept on the model too.
                                    model.setUserID(jobj.getString("userID"));
                                    model.setEmpLeadId(jobj.getString("empid"));
                                    model.setEmpLeadName(jobj.getString("empname"));
                                    model.setEmpLeadStatus(jobj.getString("status"));
                                    model.setEmpMoment(jobj.getString("moment"));
                                    teamLeadList.add(model);
                                    leadsArr[i + 1] = jobj.getString("empname");
                                }
                                showTeamLeadsDialog();
                                Log.d("TAG", "teamLeadList size: " + teamLeadList.size());
                            } else {
                                Toast toast = Toast.makeText(getContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        } catch (Exception ex) {
                            // A parse error ends handling here without a message, and the team
                            // dialog is not opened.
                            ex.fillInStackTrace();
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
                Map<String, String> params = new HashMap<>();
                params.put("orgID", InternalStorage.getmInstance(getContext()).getOrgID());
                params.put("userID", InternalStorage.getmInstance(getContext()).getUserId());
                return params;
            }
        };
        if (countQueue == null) {
            countQueue = Volley.newRequestQueue(getContext());
        }
        countQueue.add(stringRequest);
    }

    /**
     * Reuses the location filter layout with its title changed to Teams and lists leadsArr in the
     * same spinner.
     */
    public void showTeamLeadsDialog() {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.location_filter_layout);
        dialog.show();
        TextView title = dialog.findViewById(R.id.title);
        title.setText("Teams");
        Spinner leaderName = dialog.findViewById(R.id.locationSpinner);
        Button btNo = dialog.findViewById(R.id.no);
        btNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        final Button btnYes = dialog.findViewById(R.id.yes);
        ArrayAdapter arrayadapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, leadsArr);
        arrayadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        leaderName.setAdapter(arrayadapter);
        leaderName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                etteam.setText(leadsArr[position]);
                String sDate = edtStartDate.getText().toString();
                String eDate = edtEndDate.getText().toString();
                SimpleDateFormat originalFormat = new SimpleDateFormat("dd/MM/yyyy");
                SimpleDateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd");
                String strDate = null, endDate = null;
                if (sDate.isEmpty()) {
                    showToast("Select Start Date");
                    return;
                } else if (eDate.isEmpty()) {
                    showToast("Select End Date");
                    return;
                } else {
                    try {
                        strDate = targetFormat.format(originalFormat.parse(sDate));
                        endDate = targetFormat.format(originalFormat.parse(eDate));
                        if (isNetworkAvailable()) {
                            // equalsIgnoreCase matches the Select Team placeholder despite the
                            // different case. The initial position 0 report therefore clears the
                            // team filter and returns with the dialog still open.
                            if (leadsArr[position].equalsIgnoreCase("Select team")) {
                                teamLeadId = null;
                                fromTeam = false;
                                return;
                            } else {
                                // Here the dialog is dismissed before the request is queued.
                                // fromTeam is not set here; getParams sets it when it builds the
                                // teamFilter body.
                                dialog.dismiss();
                                // Position p maps to teamLeadList entry p - 1, and that entry's
                                // userID is what gets sent.
                                teamLeadId = teamLeadList.get(position - 1).getUserID();
                                getAbsenceRecord(strDate, endDate, "teamFilter");
                            }
                        } else {
                            // With no network only the blocked alert is shown; the dialog remains
                            // so the user can pick again.
                            showMessage();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Like No, Yes only closes the dialog, since the pick itself has already run the team
        // request.
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

}
