/*
 * Loads and lists one day's staff attendance report, where each row holds in and out times,
 * coordinates, location names, flags and reasons, shown through LateCommerAdapter. The date comes
 * in as the "DATE" argument in yyyy-MM-dd form. It is shown as dd/MM/yyyy in edDate and tvDate,
 * and each reload converts it back. The location and team buttons fetch their lists, show a
 * spinner dialog, and reload the report for the chosen item. The chosen IDs and the
 * fromLocation/fromTeam flags stay set on the fragment, so later requests can carry both filters.
 * A search box narrows the loaded rows by name on the device, and all requests go through one
 * static Volley queue.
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
import com.ashrafi.webi.classes.Webi;
import com.ashrafi.webi.classes.WebiConfig;
import com.ashrafi.webi.enums.Methods;
import com.ashrafi.webi.interfaces.OnFailed;
import com.ashrafi.webi.interfaces.OnResponse;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements CustomLitner so that DatePickerFragment can call onSucess after a date is picked,
 * which reloads the report for whatever edDate then holds.
 */
public class TodayPresent extends Fragment implements View.OnClickListener, CustomLitner {
    private RecyclerView recyclerView;
    private AppCompatEditText edtSearch;
    private EditText edtStartDate,edtEndDate,edtEmployee, edDate, etlocation, etteam;
    private Button locationBtn, btnSubmit;
    /**
     * Rows from the most recent response. Each response replaces this list with a new one, and
     * filter() always searches this full list, not the narrowed one shown on screen.
     */
    private ArrayList<ReportDetails> list;
    /**
     * Rebuilt with every response. filter() needs it non-null, so typing before the first response
     * finishes changes nothing on screen.
     */
    private LateCommerAdapter mAdapter;
    private TextView tvDate, tvnodata, tvHeading;
    private ArrayList<Employee> listEmployee;
    private ArrayList<Location> locationList;
    private ArrayList<TeamLeader> teamLeadList;
    private String[] name;
    private DbService database;
    private String empID;
    private LinearLayout layNodata;
    /**
     * fromLocation is set by the location dialog and fromTeam by getParams of a teamFilter
     * request. They persist across reloads, and when both are true every request sends both IDs.
     */
    private boolean fromLocation = false, fromTeam = false;
    /**
     * locationId is a locationID from locationList, and teamLeadId is the userID of the chosen
     * entry in teamLeadList. Each becomes null when its dialog's placeholder entry is picked.
     */
    private String locationId, teamLeadId;
    /**
     * Spinner labels. Index 0 holds a placeholder, so spinner position p maps to entry p-1 in
     * locationList or teamLeadList.
     */
    private String[] locationArr, leadsArr;

    /**
     * Static, so one queue serves every instance of this fragment and outlives any single view.
     */
    private static RequestQueue sharedQueue;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; the
     * report date comes through arguments instead.
     */
    public TodayPresent() {

    }

    /**
     * Builds the queue on first use from the application context, not the fragment's context,
     * because the static field outlives this fragment.
     */
    private RequestQueue getRequestQueue() {
        if (sharedQueue == null) {
            sharedQueue = Volley.newRequestQueue(getContext().getApplicationContext());
        }
        return sharedQueue;
    }

    /**
     * Creates DbService before initView, because initView and setLabel read translated labels from
     * it straight away.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_latecommer, container, false);
        database = new DbService(getContext());
        initView(v);
        return v;

    }

    /**
     * Binds views and listeners, shows the argument date, starts the first load, and then attaches
     * the search watcher.
     */
    private void initView(View v) {
        tvnodata = v.findViewById(R.id.tvnodata);
        layNodata = v.findViewById(R.id.layNodata);
        tvDate = (TextView) v.findViewById(R.id.tvDate);
        tvHeading = (TextView) v.findViewById(R.id.tvHeading);
        // Heading text comes from the language table by key, not from a string resource.
        tvHeading.setText(database.getLanguage("292"));
        edtEmployee = (EditText) v.findViewById(R.id.edtEmployee);
        edDate = (EditText) v.findViewById(R.id.edDate);
        edtStartDate = (EditText) v.findViewById(R.id.edtStartDate);
        edtEndDate = (EditText) v.findViewById(R.id.edtEndDate);
        btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
        etteam = v.findViewById(R.id.etteam);
        etlocation = v.findViewById(R.id.etlocation);
        etlocation.setOnClickListener(this);
        etteam.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        edtEmployee.setOnClickListener(this);
        edtStartDate.setOnClickListener(this);
        edtEndDate.setOnClickListener(this);
        edDate.setOnClickListener(this);
        recyclerView = (RecyclerView) v.findViewById(R.id.record_list);
        // The lists are created here, before any request is queued, so the response callbacks
        // always find a non-null list to clear.
        list = new ArrayList<>();
        locationList = new ArrayList<>();
        teamLeadList = new ArrayList<>();
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        setLabel();
        try {
            // The argument is expected in yyyy-MM-dd form, the same form the server takes.
            String dateStr = getArguments().getString("DATE");

            // Converts the date for display only: a yyyy-MM-dd value is shown as dd/MM/yyyy, which
            // later reloads parse back with the reverse pattern.
            SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat output = new SimpleDateFormat("dd/MM/yyyy");
            Date dateStr2 = input.parse(dateStr);
            String formattedDate = output.format(dateStr2);

            edDate.setText(formattedDate);
            tvDate.setText(formattedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The first load sends the argument string as it is, with code "Other", so no location or
        // team ID is added unless both flags are already set.
        if(isNetworkAvailable() == true) {
            presentToday("Other",getArguments().getString("DATE"));
        }else {
            showMessage();
        }

        edtSearch = v.findViewById(R.id.edtSearch);
        // Re-filters on every edit, so each keystroke rescans the full loaded list.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box matches every row, because any name contains the empty string, so
                // clearing the search shows all rows again.
                filter(s.toString(), "name");
            }
        });

    }

    /**
     * Used whenever the report gate says no, in place of starting a request.
     */
    private void showMessage() {
        com.example.mobiattendanceuser.miverix.util.ReportNetworkHelper.showBlockedAlert(getContext());
    }

    /**
     * Hints and the button text come from language keys in DbService.
     */
    private void setLabel() {
        edtStartDate.setHint(database.getLanguage("45"));
        edtEndDate.setHint(database.getLanguage("46"));
        btnSubmit.setText(database.getLanguage("114"));
    }


    /**
     * Dispatches by view ID. The team and location taps start a fetch, the three date fields open
     * a picker, and submit reloads for edDate.
     */
    @Override
    public void onClick(View v) {


        // The team list is fetched fresh on every tap, and the dialog opens only once that
        // response succeeds.
        if (v.getId() == R.id.etteam) {
            if (isNetworkAvailable() == true) {
                getTeamLeaders();
            } else {
                showMessage();
            }

        } else if (v.getId() == R.id.edtStartDate) {
            // The start and end pickers write only their own field; tvDate follows edDate, which
            // the reload reads.
            DialogFragment newFragment = new DatePickerFragment(edtStartDate, edtStartDate, this);
            newFragment.show(getParentFragmentManager(), "datePicker");
        } else if (v.getId() == R.id.edDate) {
            // The picker also writes tvDate, so the displayed heading date follows the date used
            // for reloads.
            DialogFragment newFragment = new DatePickerFragment(edDate, tvDate, this);
            newFragment.show(getParentFragmentManager(), "datePicker");
        } else if (v.getId() == R.id.edtEndDate) {
            DialogFragment newFragment = new DatePickerFragment(edtEndDate, edtEndDate, this);
            newFragment.show(getParentFragmentManager(), "datePicker");
        } else if (v.getId() == R.id.btnSubmit) {

            final String start = edDate.getText().toString();

            SimpleDateFormat inputFormatter = new SimpleDateFormat("dd/MM/yyyy");
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");

            // An empty edDate blocks the request and shows the translated prompt for key 154.
            if (start.isEmpty() == true) {
                showToast(database.getLanguage("154"));

            } else {
                try {
                    // Any parse failure lands in the catch below, and no request is made.
                    Date date2 = inputFormatter.parse(start);

                    final String starts = outputFormat.format(date2);


                    if (isNetworkAvailable() == true) {
                        presentToday("Other",starts);
                    } else {
                        showMessage();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else if (v.getId() == R.id.etlocation) {
            if (isNetworkAvailable() == true) {
                getlocation();
            } else {
                showMessage();
            }

        }


    }

    /**
     * Every request in this fragment is gated on ReportNetworkHelper.canLoadReport; a false result
     * shows its blocked alert instead.
     */
    private boolean isNetworkAvailable() {
        return ReportNetworkHelper.canLoadReport(getContext());
    }
    /**
     * Shows a short toast centred on the screen, used for prompts and request errors.
     */
    private void showToast(String message) {

        Toast toast = Toast.makeText(getContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

    }

    /**
     * Does the same report request through the Webi library. Rows here take the date from
     * Appconstant.getCurrentDate(), not the requested date, and no location or team IDs are sent.
     */
    private void presentTodayold(String date) {
        final LoadingView dialog = new LoadingView.Builder(getActivity())
                .setProgressColorResource(R.color.colorPrimaryDark)
                .setBackgroundColorRes(android.R.color.transparent)
                .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
                .setCustomMargins(0, 100, 100, 0)
                .attachTo(getActivity());
        dialog.show();
        // Sets Webi's default URL through its static config, so the setting is global to Webi
        // rather than tied to this call.
        WebiConfig.init().setDefaultUrl(Appconstant.baseURL + "api_present_report_today_bystaff.php");
        Webi.with(getContext())
                .onResponse(new OnResponse() {
                    @Override
                    public void Response(String res, String key) {
                        dialog.hide();
                        try {
                            // Builds a fresh list for each response, so filter() works only on the
                            // latest result.
                            list = new ArrayList<ReportDetails>();
                            list.clear();
                            JSONObject jo = new JSONObject(res);

                            String status = jo.getString("status");

                            if (status.equalsIgnoreCase("success")) {
                                JSONArray jsonArray = jo.getJSONArray("data");

                                // An empty data array shows the server's message in the no-data
                                // panel.
                                if (jsonArray.length() == 0) {
                                    layNodata.setVisibility(View.VISIBLE);

                                    layNodata.setVisibility(View.VISIBLE);
                                    tvnodata.setText(jo.getString("message"));
                                    mAdapter = new LateCommerAdapter(getActivity(), list);
                                } else {
                                    layNodata.setVisibility(View.GONE);
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        ReportDetails loginDetails = new ReportDetails();

                                        loginDetails.setEndtimereason(jsonObject.getString("endtimereason"));
                                        loginDetails.setStarttimereason(jsonObject.getString("starttimereason"));
                                        loginDetails.setDate(Appconstant.getCurrentDate());
                                        loginDetails.setTime(jsonObject.getString("intime"));
                                        loginDetails.setName(jsonObject.getString("fullName"));
                                        loginDetails.setLatitude(jsonObject.getString("inlatitiude"));
                                        loginDetails.setLongitude(jsonObject.getString("inlongitude"));
                                        loginDetails.setLocation(jsonObject.getString("inlocationname"));
                                        loginDetails.setLocation(jsonObject.getString("inlocationname"));

                                        loginDetails.setTimeFlag(jsonObject.getString("inflagtime"));
                                        loginDetails.setLocationFlag(jsonObject.getString("inflaglocation"));

                                        loginDetails.setOutTime(jsonObject.getString("outtime"));
                                        loginDetails.setOutLatitude(jsonObject.getString("outlatitiude"));
                                        loginDetails.setOutLongitude(jsonObject.getString("outlongitude"));
                                        loginDetails.setOutLocationName(jsonObject.getString("outlocationname"));

                                        loginDetails.setOutlocationFlag(jsonObject.getString("outflaglocation"));
                                        loginDetails.setOuTtimeFlag(jsonObject.getString("outflagtime"));

                                        list.add(loginDetails);
                                    }

                                    mAdapter = new LateCommerAdapter(getActivity(), list);
                                    recyclerView.setAdapter(mAdapter);
                                }


                            } else {

                                layNodata.setVisibility(View.VISIBLE);

                                layNodata.setVisibility(View.VISIBLE);
                                tvnodata.setText(jo.getString("message"));
                                layNodata.setVisibility(View.VISIBLE);
                                mAdapter = new LateCommerAdapter(getActivity(), list);
                                recyclerView.setAdapter(mAdapter);


                            }

                        } catch (Exception e) {
                            // Parse errors are swallowed; because the adapter is set only after
                            // the loop, a row with a missing key leaves the earlier rows unshown.
                            e.fillInStackTrace();

                        }


                    }
                }).setMethod(Methods.POST)
                .addPost("date", date)
                .addPost("userID", InternalStorage.getmInstance(getContext()).getUserId())
                .addPost("orgID", InternalStorage.getmInstance(getContext()).getOrgID())
                .setRetryTimes(5).setReadTimeOut(15000)
                .setOnFailed(new OnFailed() {
                    // Webi reports failures as an integer code, shown in a toast after it has
                    // retried up to 5 times with a 15000 ms read timeout.
                    @Override
                    public void failed(int code) {
                        dialog.hide();
                        showToast("Error Code: " + code);
                    }
                }).connect();
    }

    /**
     * Subtracts millisecond times and divides as long values, so only whole days remain before the
     * conversion to double. Example: a gap of 36 hours, 129600000 ms, divided by 86400000 gives
     * 1.0.
     */
    private double difference(Date start, Date end) {
        long difference = end.getTime() - start.getTime();
        double daysBetween = (difference / (1000 * 60 * 60 * 24));
        return daysBetween;

    }

    /**
     * Called by DatePickerFragment after any of the three date fields is set. It always reloads
     * for edDate, so picking a start or end date also triggers a reload for the current edDate
     * value.
     */
    @Override
    public void onSucess(String str) {

        final String start = edDate.getText().toString();

        SimpleDateFormat inputFormatter = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");

        if (start.isEmpty() == true) {
            showToast(database.getLanguage("154"));

        } else {
            try {
                Date date2 = inputFormatter.parse(start);

                final String starts = outputFormat.format(date2);


                if (isNetworkAvailable() == true) {
                    presentToday("Other",starts);
                } else {
                    showMessage();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFail(String str) {

    }

    /**
     * Keeps rows whose name contains the text, ignoring case. Both branches test the name, and any
     * searchBy other than "name" or "empID" adds nothing, which leaves the adapter with an empty
     * list.
     */
    private void filter(String text, String searchBy) {
        //new array list that will hold the filtered data
        ArrayList<ReportDetails> filterdNames = new ArrayList<>();

        //looping through existing elements
        for (ReportDetails s : list) {
            //if the existing elements contains the search input
            if (s.getName().toLowerCase().contains(text.toLowerCase()) && searchBy.equalsIgnoreCase("name")) {
                //adding the element to filtered list
                filterdNames.add(s);
            } else if (s.getName().toLowerCase().contains(text.toLowerCase()) && searchBy.equalsIgnoreCase("empID")) {
                //adding the element to filtered list
                filterdNames.add(s);
            }
        }

        //calling a method of the adapter class and passing the filtered list
        if (mAdapter != null) {
            // Passes the narrowed list to the adapter without touching list, so the next keystroke
            // filters the full set again.
            mAdapter.setUser(filterdNames);
        }
    }

    /**
     * A date picker that writes the chosen date as dd/MM/yyyy into an EditText and a TextView,
     * then notifies its CustomLitner.
     */
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        EditText editText;
        CustomLitner customLitner;
        TextView tvDate;

        /**
         * Used when the framework recreates the dialog. In that case the fields stay null, and
         * onDateSet returns early without writing anything.
         */
        public DatePickerFragment() {
        }

        /**
         * Holds direct references to views of the host fragment; the start and end pickers pass
         * the same EditText for both arguments.
         */
        public DatePickerFragment(EditText editText, TextView tvDate, CustomLitner customLitner) {
            this.editText = editText;
            this.customLitner = customLitner;
            this.tvDate = tvDate;
        }


        /**
         * Opens on today's date. Calendar months start at 0, which matches what DatePickerDialog
         * expects.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);
            DatePicker dp = datePickerDialog.getDatePicker();
            // Caps the picker at the current moment, so future dates cannot be chosen.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            return datePickerDialog;
        }

        /**
         * Formats the chosen date and pushes it into both views before calling back, so onSucess
         * reads the new edDate.
         */
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Protects against a picker rebuilt by the framework through the no-argument
            // constructor, where no views or listener are attached.
            if (editText == null || tvDate == null || customLitner == null) {
                return;
            }
            // The "00" pattern pads to two digits, and the month is shifted up because it arrives
            // 0-based. Example: day 5 with month index 2 becomes 05/03 followed by the year.
            DecimalFormat mFormat = new DecimalFormat("00");
            String day1 = mFormat.format(Double.valueOf(day)) + "/" + mFormat.format(Double.valueOf(month + 1)) + "/" + year;
            editText.setText(day1);
            tvDate.setText(day1);
            customLitner.onSucess("cu");
            switch (editText.getId()) {
                case R.id.edDate:


                    break;
                case R.id.edtStartDate:


                    break;
            }


        }


    }

    /**
     * Shows the locations from the last getlocation response in a spinner. Picking a real entry
     * reloads at once, and both buttons only close the dialog.
     */
    public void showLocationDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.location_filter_layout);
        dialog.show();

        Spinner spinner = (Spinner) dialog.findViewById(R.id.locationSpinner);

        Button no = (Button) dialog.findViewById(R.id.no);
        Button yes = (Button) dialog.findViewById(R.id.yes);


        // Built on locationArr as it was filled by getlocation, so the placeholder sits at
        // position 0.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, locationArr);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        // Each selection writes the label into etlocation, then reloads for edDate. A Spinner also
        // reports its initial position-0 selection, which falls into the placeholder branch and
        // starts no request.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                etlocation.setText(locationArr[position]);
                final String start = edDate.getText().toString();

                SimpleDateFormat inputFormatter = new SimpleDateFormat("dd/MM/yyyy");
                SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");

                // Without a date no filter is applied, though the label has already changed.
                if (start.isEmpty() == true) {
                    showToast(database.getLanguage("154"));

                } else {
                    try {
                        Date date2 = inputFormatter.parse(start);
                        final String starts = outputFormat.format(date2);
                        if (isNetworkAvailable() == true) {
                            // Choosing the placeholder clears the location filter but neither
                            // reloads nor closes the dialog.
                            if(locationArr[position].equalsIgnoreCase("Select Location")){
                                locationId = null;
                                fromLocation = false;
                            }else {
                                // Shifts the spinner position down by one for the placeholder.
                                // Example: position 2 picks locationList index 1, the second
                                // location returned.
                                locationId = locationList.get(position-1).getLocationID();
                                fromLocation = true;
                                presentToday("locationFilter",starts);
                                // The dialog closes only after a real location is chosen and the
                                // reload has been queued.
                                dialog.dismiss();
                            }


                        }else {
                            showMessage();
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Dismisses without changing anything, since any selection has already acted.
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Posts orgID, userID and date (yyyy-MM-dd) to the present-report endpoint and rebuilds the
     * list and adapter from the response. code chooses the extra filter, where "locationFilter"
     * adds locationID and "teamFilter" adds teamID.
     */
    private void presentToday(String code, String date) {
        final LoadingView dialog = new LoadingView.Builder(getActivity())
                .setProgressColorResource(R.color.colorPrimaryDark)
                .setBackgroundColorRes(android.R.color.transparent)
                .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
                .setCustomMargins(0, 100, 100, 0)
                .attachTo(getActivity());
        dialog.show();


        StringRequest stringRequest = new StringRequest(Request.Method.POST, Appconstant.baseURL + "api_present_report_today_bystaff.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Hides the loading view before parsing, so it goes away even when parsing
                        // throws.
                        dialog.hide();
                        try {
                            // Replaces the list instead of reusing it, so the adapter built before
                            // keeps its own rows until it is swapped out.
                            list = new ArrayList<ReportDetails>();
                            list.clear();
                            JSONObject jo = new JSONObject(response);

                            String status = jo.getString("status");

                            // Any status other than "success", ignoring case, goes to the no-data
                            // branch with the server's message.
                            if (status.equalsIgnoreCase("success")) {
                                JSONArray jsonArray = jo.getJSONArray("data");

                                // An empty data array still installs an empty adapter, clearing
                                // rows from an earlier date.
                                if (jsonArray.length() == 0) {
                                    layNodata.setVisibility(View.VISIBLE);

                                    layNodata.setVisibility(View.VISIBLE);
                                    tvnodata.setText(jo.getString("message"));
                                    mAdapter = new LateCommerAdapter(getActivity(), list);
                                    recyclerView.setAdapter(mAdapter);
                                } else {
                                    // Every row must have every key read below; getString throws
                                    // on a missing key, which ends parsing in the catch before the
                                    // adapter is set.
                                    layNodata.setVisibility(View.GONE);
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        ReportDetails loginDetails = new ReportDetails();

                                        loginDetails.setEndtimereason(jsonObject.getString("endtimereason"));
                                        loginDetails.setStarttimereason(jsonObject.getString("starttimereason"));
                                        // Each row's date is the date the report was asked for.
                                        loginDetails.setDate(date);
                                        loginDetails.setTime(jsonObject.getString("intime"));
                                        loginDetails.setName(jsonObject.getString("fullName"));
                                        loginDetails.setLatitude(jsonObject.getString("inlatitiude"));
                                        loginDetails.setLongitude(jsonObject.getString("inlongitude"));
                                        loginDetails.setLocation(jsonObject.getString("inlocationname"));
                                        loginDetails.setLocation(jsonObject.getString("inlocationname"));

                                        loginDetails.setTimeFlag(jsonObject.getString("inflagtime"));
                                        loginDetails.setLocationFlag(jsonObject.getString("inflaglocation"));

                                        loginDetails.setOutTime(jsonObject.getString("outtime"));
                                        loginDetails.setOutLatitude(jsonObject.getString("outlatitiude"));
                                        loginDetails.setOutLongitude(jsonObject.getString("outlongitude"));
                                        loginDetails.setOutLocationName(jsonObject.getString("outlocationname"));

                                        loginDetails.setOutlocationFlag(jsonObject.getString("outflaglocation"));
                                        loginDetails.setOuTtimeFlag(jsonObject.getString("outflagtime"));
                                        list.add(loginDetails);
                                    }

                                    // filter() pushes results through mAdapter.
                                    mAdapter = new LateCommerAdapter(getActivity(), list);
                                    recyclerView.setAdapter(mAdapter);
                                }


                            } else {

                                // Shows the server's message and installs an adapter over the
                                // empty list, so no earlier rows stay on screen.
                                layNodata.setVisibility(View.VISIBLE);

                                layNodata.setVisibility(View.VISIBLE);
                                tvnodata.setText(jo.getString("message"));
                                layNodata.setVisibility(View.VISIBLE);
                                mAdapter = new LateCommerAdapter(getActivity(), list);
                                recyclerView.setAdapter(mAdapter);

                            }

                        } catch (Exception e) {
                            // Failures are swallowed, so a malformed body leaves the loading view
                            // hidden and the old rows in place.
                            e.fillInStackTrace();

                        }

                    }
                },
                new Response.ErrorListener() {
                    // Shows the VolleyError's text, not an HTTP code, despite the prefix.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dialog.hide();
                        showToast("Error Code: " + error);
                    }
                })

        {

            // Volley calls this when it builds the request body, not when presentToday runs, so
            // fields read here have their values at send time.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                params.put("orgID", InternalStorage.getmInstance(getActivity()).getOrgID());
                params.put("date", date);
                params.put("userID", InternalStorage.getmInstance(getContext()).getUserId());
                // locationId is sent only for this code, unless the combined branch below applies.
                if(code.equalsIgnoreCase("locationFilter")){
                    params.put("locationID",locationId);
                }
                // Sets fromTeam here, inside body building, and leaves it set. Later requests then
                // see a team filter as active until the placeholder is chosen.
                if(code.equalsIgnoreCase("teamFilter")){
                    fromTeam = true;
                    params.put("teamID",teamLeadId);
                }
                // When both filters are active, the map is rebuilt with both IDs for any code.
                // Example: after picking a location and then a team, a date change with code
                // "Other" still sends locationID and teamID. With only a location picked, "Other"
                // sends neither.
                if (fromLocation==true && fromTeam==true){
                    params.clear();
                    params.put("orgID", InternalStorage.getmInstance(getContext()).getOrgID());
                    params.put("date", date);
                    params.put("userID", InternalStorage.getmInstance(getContext()).getUserId());
                    params.put("locationID",locationId);
                    params.put("teamID",teamLeadId);
                }

                return params;
            }

        };


        // Queued on the shared static queue and handled asynchronously; this method returns before
        // any response.
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);


    }

    /**
     * Fetches the organisation's locations, fills locationList and locationArr, and opens the
     * location dialog only when the status is success.
     */
    public void getlocation() {
        final LoadingView dialog = new LoadingView.Builder(getActivity())
                .setProgressColorResource(R.color.colorPrimaryDark)
                .setBackgroundColorRes(android.R.color.transparent)
                .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
                .setCustomMargins(0, 100, 100, 0)
                .attachTo(getActivity());
        dialog.show();


        StringRequest stringRequest = new StringRequest(Request.Method.POST, Appconstant.baseURL + "api_get_multi_location.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Hides the loading view and clears the old list first, so a retry
                            // does not add duplicate locations.
                            dialog.hide();
                            locationList.clear();
                            JSONObject jo = new JSONObject(response);
                            Log.d("TAG", "#@#### onResponse: " + response);
                            String status = jo.getString("status");

                            if (status.equalsIgnoreCase("success")) {
                                // The locations arrive under the "users" key.
                                JSONArray jsonArray = jo.getJSONArray("users");
                                // Sized one larger than the response so the placeholder can take
                                // index 0. Example: 3 locations give a 4-entry array with names at
                                // indexes 1 to 3.
                                locationArr = new String[jsonArray.length() + 1];
                                locationArr[0] = "Select Location";
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    Location location = new Location();
                                    location.setLocationID(jsonObject.getString("locationID"));
                                    location.setAddress(jsonObject.getString("address"));
                                    location.setLocation(jsonObject.getString("location"));
                                    location.setLatitude(jsonObject.getString("latitude"));
                                    location.setLongitude(jsonObject.getString("longitude"));
                                    locationList.add(location);
                                    // Stays in step with locationList at offset +1, which the
                                    // dialog depends on when it subtracts one from the spinner
                                    // position.
                                    locationArr[i + 1] = jsonObject.getString("location");
                                }
                                // Shown only after both arrays are complete, because the dialog
                                // reads locationArr and locationList.
                                showLocationDialog();
                                Log.d("TAG", "location list size: " + locationList.size());
                            } else {
                                // A non-success status shows the server's message, and no dialog
                                // opens.
                                Toast toast = Toast.makeText(getContext(), jo.getString("message"), Toast.LENGTH_SHORT);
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
                        dialog.hide();
                        showToast("Error Code: " + error);
                    }
                })

        {

            // Only orgID is posted for the location list.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                params.put("orgID", InternalStorage.getmInstance(getContext()).getOrgID());

                return params;
            }

        };


        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);


    }

    /**
     * Fetches the team leaders for this org and user, fills teamLeadList and leadsArr, and opens
     * the team dialog on success.
     */
    private void getTeamLeaders() {
        final LoadingView dialog = new LoadingView.Builder(getActivity())
                .setProgressColorResource(R.color.colorPrimaryDark)
                .setBackgroundColorRes(android.R.color.transparent)
                .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
                .setCustomMargins(0, 100, 100, 0)
                .attachTo(getActivity());
        dialog.show();


        StringRequest stringRequest = new StringRequest(Request.Method.POST, Appconstant.baseURL + "api_get_team_id_list.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            dialog.hide();
                            // Cleared before parsing so repeated taps do not pile up entries.
                            teamLeadList.clear();
                            JSONObject jo = new JSONObject(response);
                            Log.d("TAG", "#@#### onResponse: " + response);
                            String status = jo.getString("status");

                            if (status.equalsIgnoreCase("success")) {
                                // The team entries also arrive under the "users" key.
                                JSONArray jsonArray = jo.getJSONArray("users");
                                // Index 0 holds the placeholder, so n leaders give n+1 labels and
                                // position p maps to teamLeadList index p-1.
                                leadsArr = new String[jsonArray.length() + 1];
                                leadsArr[0] = "Select Team";
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    TeamLeader employee = new TeamLeader();
                                    employee.setUserID(jsonObject.getString("userID"));
                                    employee.setEmpLeadId(jsonObject.getString("empid"));
                                    employee.setEmpLeadName(jsonObject.getString("empname"));
                                    employee.setEmpLeadStatus(jsonObject.getString("status"));
                                    employee.setEmpMoment(jsonObject.getString("moment"));
                                    teamLeadList.add(employee);
                                    // The spinner shows empname, but the filter later sends
                                    // userID, not empid.
                                    leadsArr[i + 1] = jsonObject.getString("empname");
                                }
                                // Opens only after both collections are filled, since the dialog
                                // reads them.
                                showTeamLeadsDialog();
                                Log.d("TAG", "teamLeadList size: " + teamLeadList.size());
                            } else {
                                Toast toast = Toast.makeText(getContext(), jo.getString("message"), Toast.LENGTH_SHORT);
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
                        dialog.hide();
                        showToast("Error Code: " + error);
                    }
                })

        {

            // The leader list is requested for this org and for the current user.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                params.put("orgID", InternalStorage.getmInstance(getContext()).getOrgID());
                params.put("userID", InternalStorage.getmInstance(getContext()).getUserId());

                return params;
            }

        };


        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);


    }


    /**
     * Reuses the location dialog layout with its title changed. Picking a real leader reloads the
     * report filtered by that leader's userID.
     */
    private void showTeamLeadsDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.location_filter_layout);
        dialog.show();
        TextView title = dialog.findViewById(R.id.title);
        title.setText("Teams");
        Spinner spinner = (Spinner) dialog.findViewById(R.id.locationSpinner);

        Button no = (Button) dialog.findViewById(R.id.no);
        Button yes = (Button) dialog.findViewById(R.id.yes);


        // Backed by leadsArr from the latest getTeamLeaders response.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, leadsArr);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        // Writes the label into etteam, then reloads for edDate unless the date is missing or the
        // gate refuses.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                etteam.setText(leadsArr[position]);
                final String start = edDate.getText().toString();

                SimpleDateFormat inputFormatter = new SimpleDateFormat("dd/MM/yyyy");
                SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");

                if (start.isEmpty() == true) {
                    showToast(database.getLanguage("154"));

                } else {
                    try {
                        Date date2 = inputFormatter.parse(start);
                        final String starts = outputFormat.format(date2);


                        if (isNetworkAvailable() == true) {
                            // Compared ignoring case, so this matches the "Select Team"
                            // placeholder. Choosing it clears the team filter without a reload and
                            // keeps the dialog open.
                            if(leadsArr[position].equalsIgnoreCase("Select team")){
                                teamLeadId = null;
                                fromTeam = false;
                            }else {
                                // Unlike the location dialog, this one closes before the reload is
                                // queued.
                                dialog.dismiss();
                                // Position minus one skips the placeholder. Example: position 1
                                // picks teamLeadList index 0, the first leader returned.
                                teamLeadId = teamLeadList.get(position-1).getUserID();
                                presentToday("teamFilter",starts);
                            }

                        }else {
                            showMessage();
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Both buttons only dismiss the dialog, since a selection takes effect as soon as it is
        // made.
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }



}
