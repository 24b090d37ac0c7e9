package com.example.mobiattendanceuser.miverix.fragment;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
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

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ashrafi.webi.classes.Webi;
import com.ashrafi.webi.classes.WebiConfig;
import com.ashrafi.webi.enums.Methods;
import com.ashrafi.webi.interfaces.OnFailed;
import com.ashrafi.webi.interfaces.OnResponse;
import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.adapter.OutdoorRecordAdapter;
import com.example.mobiattendanceuser.miverix.data.DatabaseClient;
import com.example.mobiattendanceuser.miverix.data.LocationReports;
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.example.mobiattendanceuser.miverix.model.Employee;
import com.example.mobiattendanceuser.miverix.model.FieldReport;
import com.example.mobiattendanceuser.miverix.model.OutdoorReports;
import com.example.mobiattendanceuser.miverix.util.Appconstant;
import com.example.mobiattendanceuser.miverix.util.DbService;
import com.example.mobiattendanceuser.miverix.util.ReportDateHelper;
import com.example.mobiattendanceuser.miverix.util.ReportLoadingHelper;
import com.example.mobiattendanceuser.miverix.util.ReportNetworkHelper;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class JobReporting extends Fragment implements View.OnClickListener {
    private static final String TAG = "JobReporting";
    /**
     * Used as the Volley timeout per attempt, as the team request's read timeout and as the base
     * for the total load timeout.
     */
    private static final long REPORT_LOAD_TIMEOUT_PER_ATTEMPT_MS = 45000;
    private SearchableSpinner sp_emp;
    private TextView tvTitle;
    private EditText edtEmpName,edtStartDate,edtEndDate;
    private Button btnSubmit;
    private String empID;
    private String[] name;
    private ArrayList<Employee> listEmployee;
    ArrayAdapter<String> adapter;
    private ArrayList<OutdoorReports> list;
    private DbService database;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter mAdapter;
    private final ReportLoadingHelper reportLoader = new ReportLoadingHelper();
    /**
     * Bound to the main looper so the timeout runnable can change the UI.
     */
    private final Handler reportHandler = new Handler(Looper.getMainLooper());
    private Runnable reportLoadTimeoutRunnable;
    /** Increment when a new report request starts or the fragment leaves; ignores stale volley/timeout callbacks. */
    private int reportRequestId = 0;
    private RequestQueue reportQueue;



    /**
     * The team list is fetched only when reports can be viewed online; otherwise the blocked alert
     * is shown.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.outdoor_reports,container,false);
        database = new DbService(getContext());
        empID  = InternalStorage.getmInstance(getContext()).getUserId();
        initView(v);
        if (isNetworkAvailable()) {
            getEmployee();
        } else {
            ReportNetworkHelper.showBlockedAlert(getContext());
        }
        return v;
    }

    private void initView(View view) {
        tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(database.getLanguage("350"));
        edtEmpName = view.findViewById(R.id.edtEmpName);
        edtStartDate = view.findViewById(R.id.edtStartDate);
        edtEndDate = view.findViewById(R.id.edtEndDate);
        btnSubmit = view.findViewById(R.id.btnSubmit);
        btnSubmit.setText(database.getLanguage("114"));
        btnSubmit.setOnClickListener(this);

        edtEmpName.setOnClickListener(this);
        edtStartDate.setOnClickListener(this);
        edtEndDate.setOnClickListener(this);
        edtStartDate.setText(Appconstant.getCurrentDateForamt1());
        edtEndDate.setText(Appconstant.getCurrentDateForamt1());


        recyclerView = view.findViewById(R.id.record_list);
        list = new ArrayList<>();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());


        recyclerView.setHasFixedSize(true);
        sp_emp = view.findViewById(R.id.sp_emp);

        sp_emp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes listEmployee, so it must stay in step with the array given to
                // setSpiner.
                empID = listEmployee.get(position).getUserID();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    private void setLabel() {
        edtStartDate.setHint(database.getLanguage("45"));
        edtEndDate.setHint(database.getLanguage("46"));
        btnSubmit.setText(database.getLanguage("36"));
    }



    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.edtEmpName) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(database.getLanguage("223"));
            builder.setItems(name, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    edtEmpName.setText(name[i]);
                    // Same index rule as the spinner: dialog item i is listEmployee entry i.
                    empID = listEmployee.get(i).getUserID();
                }
            });
            builder.show();
        }else if (view.getId() == R.id.edtStartDate){
            DialogFragment newFragment = new DatePickerFragment(edtStartDate);
            newFragment.show(getParentFragmentManager(), "datePicker");
        }else if (view.getId() == R.id.edtEndDate){
            DialogFragment newFragment = new DatePickerFragment(edtEndDate);
            newFragment.show(getParentFragmentManager(), "datePicker");
        }else if (view.getId() == R.id.btnSubmit){
            submit();
        }

    }

    private void submit() {
        // Both fields hold dd/MM/yyyy text from the date picker or the default. The server is sent
        // yyyy-MM-dd, and the display strings are kept for building the attempt ranges.
        String sDate = edtStartDate.getText().toString();
        String eDate = edtEndDate.getText().toString();
        SimpleDateFormat displayFormat = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat apiFormat = new SimpleDateFormat("yyyy-MM-dd");

        if (sDate.isEmpty()) {
            showToast(database.getLanguage("154"));
        } else if (eDate.isEmpty()) {
            showToast(database.getLanguage("155"));
        } else {
            try {
                Date d1 = displayFormat.parse(sDate);
                String apiStart = apiFormat.format(d1);
                Date d2 = displayFormat.parse(eDate);
                String apiEnd = apiFormat.format(d2);
                double diff = difference(d1, d2);
                if (diff > 30 || diff > 31) {
                    showToast("Only show 1 month record");
                } else {
                    if (isNetworkAvailable()) {
                        getOutdoorReports(resolveEmployeeId(), apiStart, apiEnd,
                                sDate, eDate);
                    } else {
                        showMessage();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void showMessage() {
        ReportNetworkHelper.showBlockedAlert(getContext());
    }

    private void showToast(String text) {
        Toast toast = Toast.makeText(getContext(),text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }

    private boolean isNetworkAvailable() {
        return ReportNetworkHelper.canViewReportOnline(getContext());
    }

    /**
     * Falls back to the signed-in user when no employee has been picked.
     */
    private String resolveEmployeeId() {
        if (empID != null && !empID.isEmpty()) {
            return empID;
        }
        return InternalStorage.getmInstance(getContext()).getUserId();
    }

    /**
     * Guards against binding after the fragment is detached or before its view exists.
     */
    private void bindReportList() {
        if (!isAdded() || recyclerView == null) {
            return;
        }
        mAdapter = new OutdoorRecordAdapter(list, getContext());
        recyclerView.setAdapter(mAdapter);
    }

    private void cancelReportLoadTimeout() {
        if (reportLoadTimeoutRunnable != null) {
            reportHandler.removeCallbacks(reportLoadTimeoutRunnable);
            reportLoadTimeoutRunnable = null;
        }
    }

    private void scheduleReportLoadTimeout(final int requestId, long timeoutMs) {
        cancelReportLoadTimeout();
        // Runs on the main thread through reportHandler. A timeout for an old request, or one
        // after the fragment has left, is ignored. Otherwise it binds whatever the list holds at
        // that moment.
        reportLoadTimeoutRunnable = () -> {
            if (requestId != reportRequestId || !isAdded()) {
                return;
            }
            hideReportLoader();
            showToast("Request timed out. Please try again.");
            bindReportList();
        };
        reportHandler.postDelayed(reportLoadTimeoutRunnable, timeoutMs);
    }

    private void hideReportLoader() {
        cancelReportLoadTimeout();
        reportLoader.hide();
    }

    private void getOutdoorReports(final String empid, final String apiStart, final String apiEnd,
                                   final String fromDate, final String toDate) {
        if (!isAdded() || getActivity() == null) {
            return;
        }

        // Each new load takes a fresh id. Every Volley callback, the timeout runnable and the
        // local-append callback compare their captured id with reportRequestId and drop out when
        // it has moved on, so a slow reply from an earlier search never writes into the current
        // list.
        final int requestId = ++reportRequestId;
        final List<ReportDateHelper.ApiDateRange> attempts =
                ReportDateHelper.buildFieldReportApiAttempts(apiStart, apiEnd, fromDate, toDate);
        // The overall loader and timeout cover every sequential attempt but never drop below 90 s.
        // For example, one attempt gives max(90000, 45000) = 90000 ms, and three attempts give
        // 135000 ms.
        final long totalTimeoutMs = Math.max(ReportLoadingHelper.DEFAULT_SAFETY_CAP_MS,
                REPORT_LOAD_TIMEOUT_PER_ATTEMPT_MS * attempts.size());

        // Clears any timeout and loader left from an earlier request before the new ones are shown
        // and scheduled.
        hideReportLoader();
        reportLoader.show(getActivity(), totalTimeoutMs);
        scheduleReportLoadTimeout(requestId, totalTimeoutMs);

        // Starts the request with an empty list. parseReportResponse replaces it on each parsed
        // reply, so rows from one attempt are never merged with another's.
        list = new ArrayList<>();
        fetchOutdoorReportsAttempt(empid, apiStart, apiEnd, attempts, 0, requestId, "", false);
    }

    /**
     * Tries the date ranges from buildFieldReportApiAttempts one at a time. It stops at the first
     * successful reply that leaves rows after range filtering. An empty reply, a failed parse or a
     * network error moves on to the next range. After the last range, finishOutdoorReportsLoad
     * decides what to show.
     */
    private void fetchOutdoorReportsAttempt(final String empid, final String filterStartYmd,
                                              final String filterEndYmd,
                                              final List<ReportDateHelper.ApiDateRange> attempts,
                                              final int attemptIndex, final int requestId,
                                              final String lastServerMessage,
                                              final boolean anySuccess) {
        if (!isAdded() || getActivity() == null || requestId != reportRequestId) {
            return;
        }

        if (attemptIndex >= attempts.size()) {
            finishOutdoorReportsLoad(empid, filterStartYmd, filterEndYmd, lastServerMessage,
                    anySuccess, requestId);
            return;
        }

        final ReportDateHelper.ApiDateRange range = attempts.get(attemptIndex);
        Log.d(TAG, "api_field_report attempt " + (attemptIndex + 1) + "/" + attempts.size()
                + " start=" + range.apiStart + " end=" + range.apiEnd);

        StringRequest sr = new StringRequest(Request.Method.POST,
                Appconstant.baseURL + "api_field_report.php",
                response -> {
                    if (requestId != reportRequestId || !isAdded()) {
                        return;
                    }
                    String nextLastMessage = lastServerMessage;
                    boolean nextAnySuccess = anySuccess;
                    // A blank body carries the earlier message and success flag forward unchanged.
                    if (response == null || response.trim().isEmpty()) {
                        Log.w(TAG, "api_field_report empty response attempt " + (attemptIndex + 1));
                    } else {
                        ParseOutcome outcome = parseReportResponse(response, filterStartYmd, filterEndYmd, true);
                        if (outcome.success) {
                            nextAnySuccess = true;
                        } else if (!outcome.serverMessage.isEmpty()) {
                            nextLastMessage = outcome.serverMessage;
                        }
                        // Early exit with rows. The remaining ranges are skipped and local pending
                        // rows are still merged; that merge binds the list, so the callback only
                        // needs to hide the loader.
                        if (outcome.success && !list.isEmpty()) {
                            appendPendingLocalReports(empid, filterStartYmd, filterEndYmd, () -> hideReportLoader());
                            return;
                        }
                        Log.d(TAG, "api_field_report attempt " + (attemptIndex + 1)
                                + " success=" + outcome.success + " rows=" + list.size()
                                + " msg=" + nextLastMessage);
                    }
                    fetchOutdoorReportsAttempt(empid, filterStartYmd, filterEndYmd, attempts,
                            attemptIndex + 1, requestId, nextLastMessage, nextAnySuccess);
                },
                error -> {
                    if (requestId != reportRequestId || !isAdded()) {
                        return;
                    }
                    Log.w(TAG, "api_field_report error attempt " + (attemptIndex + 1) + ": "
                            + (error != null ? error.toString() : "null"));
                    // Errors keep the previous message and success flag, so a server message from
                    // an earlier attempt can still be shown at the end.
                    fetchOutdoorReportsAttempt(empid, filterStartYmd, filterEndYmd, attempts,
                            attemptIndex + 1, requestId, lastServerMessage, anySuccess);
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("userID", empid);
                params.put("startdate", range.apiStart);
                params.put("enddate", range.apiEnd);
                return params;
            }
        };

        // Volley makes no retries of its own (0 retries); the attempt list handles retries. Each
        // attempt waits up to 45 s.
        sr.setRetryPolicy(new DefaultRetryPolicy(
                (int) REPORT_LOAD_TIMEOUT_PER_ATTEMPT_MS,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        sr.setShouldCache(false);
        if (reportQueue == null) {
            reportQueue = Volley.newRequestQueue(requireContext().getApplicationContext());
        }
        reportQueue.add(sr);
    }

    private void finishOutdoorReportsLoad(final String empid, final String filterStartYmd,
                                           final String filterEndYmd, final String lastServerMessage,
                                           final boolean anySuccess, final int requestId) {
        if (requestId != reportRequestId || !isAdded()) {
            return;
        }
        // Pending local rows are merged before the empty check, so locally saved, unsynced reports
        // alone are enough to avoid "No Record Found."
        appendPendingLocalReports(empid, filterStartYmd, filterEndYmd, () -> {
            if (requestId != reportRequestId || !isAdded()) {
                return;
            }
            hideReportLoader();
            if (list == null || list.isEmpty()) {
                // The server's message is shown only when no attempt succeeded. If an attempt
                // succeeded and the range held no rows, the generic toast is shown instead.
                if (!anySuccess && lastServerMessage != null && !lastServerMessage.isEmpty()) {
                    Appconstant.showMessage(getContext(), lastServerMessage);
                } else {
                    showToast("No Record Found.");
                }
            }
            bindReportList();
        });
    }

    private interface RunnableCallback {
        void run();
    }

    /**
     * Only the signed-in user's own pending records are merged, because the local tables hold this
     * device's unsynced data. For another employee, the list is bound and onComplete runs at once.
     * On every path onComplete runs once, after the list is bound.
     */
    private void appendPendingLocalReports(final String empid, final String filterStartYmd,
                                            final String filterEndYmd,
                                            final RunnableCallback onComplete) {
        String currentUser = InternalStorage.getmInstance(getContext()).getUserId();
        if (!currentUser.equals(empid)) {
            bindReportList();
            if (onComplete != null) {
                onComplete.run();
            }
            return;
        }

        // Field reports are read synchronously on the calling thread. Location reports are loaded
        // on a background task, and onComplete runs from its onPostExecute on the main thread.
        appendPendingFieldReports(filterStartYmd, filterEndYmd);
        appendPendingLocationReports(empid, filterStartYmd, filterEndYmd, onComplete);
    }

    private void appendPendingFieldReports(String filterStartYmd, String filterEndYmd) {
        try {
            List<FieldReport> startReports = database.viewStartFiledRecord();
            if (startReports != null) {
                for (FieldReport pending : startReports) {
                    addPendingFieldReport(pending, filterStartYmd, filterEndYmd, true);
                }
            }
            List<FieldReport> endReports = database.viewEndFiledRecord();
            if (endReports != null) {
                for (FieldReport pending : endReports) {
                    addPendingFieldReport(pending, filterStartYmd, filterEndYmd, false);
                }
            }
        } catch (Exception e) {
            // Failures are logged and swallowed, so the location-report step and onComplete still
            // run.
            Log.w(TAG, "appendPendingFieldReports failed", e);
        }
    }

    private void addPendingFieldReport(FieldReport pending, String filterStartYmd,
                                       String filterEndYmd, boolean startOnly) {
        // When a record has no date, the start-time value is used as its date.
        String jobDate = pending.getDate();
        if (jobDate == null || jobDate.trim().isEmpty()) {
            jobDate = pending.getStartTime();
        }
        if (!ReportDateHelper.isDateInRange(jobDate, filterStartYmd, filterEndYmd)) {
            return;
        }
        // A row counts as a duplicate when office name, location name, latitude and longitude all
        // match; the date is not compared.
        if (containsPendingFieldDuplicate(pending)) {
            return;
        }

        OutdoorReports report = new OutdoorReports();
        report.setDate(formatPendingDate(jobDate));
        report.setLocationName(pending.getOfficeName() != null ? pending.getOfficeName() : "");
        report.setStartLocationName(pending.getLocationName() != null ? pending.getLocationName() : "");
        report.setEndLocationName("");
        report.setStartTime(extractTimePart(jobDate));
        // Start-only records have no end yet. For end records, the time part of getStartTime is
        // shown as the end time.
        report.setEndTime(startOnly ? "Pending" : extractTimePart(pending.getStartTime()));
        report.setStartLatitude(pending.getLatitude() != null ? pending.getLatitude() : "");
        report.setStartLongitude(pending.getLonitude() != null ? pending.getLonitude() : "");
        report.setEndLatitude("");
        report.setEndLongitude("");
        report.setRemark("(Pending Sync)");
        report.setImage("No Image");
        report.setKilometers("");
        // Pending rows are inserted at index 0, so they appear above server rows.
        list.add(0, report);
    }

    private boolean containsPendingFieldDuplicate(FieldReport pending) {
        for (OutdoorReports report : list) {
            if (safeEquals(report.getLocationName(), pending.getOfficeName())
                    && safeEquals(report.getStartLocationName(), pending.getLocationName())
                    && safeEquals(report.getStartLatitude(), pending.getLatitude())
                    && safeEquals(report.getStartLongitude(), pending.getLonitude())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the text after the first space, so a value like "<date> 10:30" gives "10:30". A
     * value with no space is returned whole. Null or blank gives "Pending".
     */
    private String extractTimePart(String dateTime) {
        if (dateTime == null || dateTime.trim().isEmpty()) {
            return "Pending";
        }
        String value = dateTime.trim();
        int space = value.indexOf(' ');
        if (space >= 0 && space + 1 < value.length()) {
            return value.substring(space + 1);
        }
        return value;
    }

    private void appendPendingLocationReports(final String empid, final String filterStartYmd,
                                                final String filterEndYmd,
                                                final RunnableCallback onComplete) {
        String currentUser = InternalStorage.getmInstance(getContext()).getUserId();
        if (!currentUser.equals(empid)) {
            bindReportList();
            if (onComplete != null) {
                onComplete.run();
            }
            return;
        }

        @SuppressLint("StaticFieldLeak")
        class GetTasks extends AsyncTask<Void, Void, List<LocationReports>> {
            @Override
            protected List<LocationReports> doInBackground(Void... voids) {
                return DatabaseClient.getInstance(getContext()).getAppDatabase()
                        .taskDao().getAllLocationReport();
            }

            @Override
            protected void onPostExecute(List<LocationReports> pendingReports) {
                super.onPostExecute(pendingReports);
                if (pendingReports != null && !pendingReports.isEmpty()) {
                    for (LocationReports pending : pendingReports) {
                        String jobDate = pending.getJobdate();
                        if (!ReportDateHelper.isDateInRange(jobDate, filterStartYmd, filterEndYmd)) {
                            continue;
                        }
                        if (containsPendingDuplicate(pending)) {
                            continue;
                        }
                        OutdoorReports report = new OutdoorReports();
                        report.setDate(formatPendingDate(jobDate));
                        report.setLocationName(pending.getOfficeName());
                        report.setStartLocationName(pending.getLocationname());
                        report.setEndLocationName("");
                        report.setStartTime(pending.getJobtime() != null ? pending.getJobtime() : "Pending");
                        report.setEndTime("Pending");
                        report.setStartLatitude(pending.getLatitude());
                        report.setStartLongitude(pending.getLongitude());
                        report.setEndLatitude("");
                        report.setEndLongitude("");
                        report.setRemark(pending.getRemark() + " (Pending Sync)");
                        report.setImage("No Image");
                        report.setKilometers("");
                        list.add(0, report);
                    }
                }
                bindReportList();
                if (onComplete != null) {
                    onComplete.run();
                }
            }
        }

        GetTasks gt = new GetTasks();
        gt.execute();
    }

    /**
     * On top of the place and coordinate match, the row's remark must contain the pending remark.
     * Pending rows store the remark with " (Pending Sync)" appended, so "Visit" still matches
     * "Visit (Pending Sync)".
     */
    private boolean containsPendingDuplicate(LocationReports pending) {
        for (OutdoorReports report : list) {
            if (safeEquals(report.getLocationName(), pending.getOfficeName())
                    && safeEquals(report.getStartLocationName(), pending.getLocationname())
                    && safeEquals(report.getStartLatitude(), pending.getLatitude())
                    && safeEquals(report.getStartLongitude(), pending.getLongitude())) {
                if (report.getRemark() != null && pending.getRemark() != null
                        && report.getRemark().contains(pending.getRemark())) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean safeEquals(String a, String b) {
        if (a == null) {
            return b == null;
        }
        return a.equals(b);
    }

    /**
     * Converts yyyy-MM-dd to the dd/MM/yyyy display form. SimpleDateFormat.parse reads only a
     * leading match, so any time after the date is ignored. Blank input gives
     * getCurrentDateForamt1(), and unparsable input is returned unchanged.
     */
    private String formatPendingDate(String jobDate) {
        if (jobDate == null || jobDate.trim().isEmpty()) {
            return Appconstant.getCurrentDateForamt1();
        }
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = inputFormat.parse(jobDate);
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy");
            return outputFormat.format(date);
        } catch (Exception e) {
            return jobDate;
        }
    }

    /**
     * Keep only rows whose report date falls within the user's requested range.
     */
    private void filterReportsToRequestedRange(String filterStartYmd, String filterEndYmd) {
        if (list == null || list.isEmpty()) {
            return;
        }
        Iterator<OutdoorReports> iterator = list.iterator();
        while (iterator.hasNext()) {
            OutdoorReports report = iterator.next();
            // Rows whose date cannot be resolved come back empty and are kept, not dropped.
            String rowYmd = ReportDateHelper.resolveRowYmd(report);
            if (!rowYmd.isEmpty()
                    && !ReportDateHelper.isYmdInRange(rowYmd, filterStartYmd, filterEndYmd)) {
                iterator.remove();
            }
        }
    }

    /**
     * Always starts from a new list. On success, rows are filtered to the requested range. A
     * non-success status returns the server's "message", or "Unable to load records." when it has
     * none. A parse exception returns failure with an empty message, so the caller keeps its
     * previous message. With silentOnEmpty true, as the attempt loop passes, no toast is shown.
     */
    private ParseOutcome parseReportResponse(String response, String filterStartYmd,
                                            String filterEndYmd, boolean silentOnEmpty) {
        try {
            list = new ArrayList<>();

            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.optString("status", "");

            if (status.equalsIgnoreCase("success")) {
                JSONArray data = jsonObject.optJSONArray("data");
                if (data != null) {
                    JSONObject jsonobject;
                    OutdoorReports reports;
                    for (int i = 0; i < data.length(); i++) {
                        jsonobject = data.getJSONObject(i);
                        reports = new OutdoorReports();
                        String rowDate = ReportDateHelper.resolveRowDateRaw(jsonobject);
                        if (!rowDate.isEmpty()) {
                            reports.setDate(ReportDateHelper.toDisplayDate(rowDate));
                        } else {
                            // A row with no usable date but a non-date starttime, such as a bare
                            // time, is labelled with the start of the requested range. Rows with
                            // neither stay undated.
                            String rawStart = jsonobject.optString("starttime", "");
                            if (!rawStart.isEmpty() && ReportDateHelper.normalizeToYmd(rawStart).isEmpty()) {
                                reports.setDate(ReportDateHelper.toDisplayDate(filterStartYmd));
                            } else {
                                reports.setDate("");
                            }
                        }
                        ArrayList<String> imageList = new ArrayList<>();
                        String imageVal = jsonobject.optString("image", "No Image");
                        // image2 is read only when "image" holds something other than "No Image"
                        // and image2 is present and not null.
                        if (!imageVal.equalsIgnoreCase("No Image")
                                && jsonobject.has("image2") && !jsonobject.isNull("image2")) {
                            JSONArray jsonImageArray = jsonobject.getJSONArray("image2");
                            for (int j = 0; j < jsonImageArray.length(); j++) {
                                imageList.add(jsonImageArray.getString(j));
                            }
                        }
                        reports.setImageLinks(imageList);
                        reports.setStartLocationName(jsonobject.optString("startlocationname", ""));
                        reports.setEndLocationName(jsonobject.optString("endlocationname", ""));
                        reports.setLocationName(jsonobject.optString("officeName", ""));
                        reports.setStartTime(jsonobject.optString("starttime", ""));
                        reports.setStartLatitude(jsonobject.optString("startlatitude", ""));
                        reports.setStartLongitude(jsonobject.optString("startlongitude", ""));
                        reports.setEndTime(jsonobject.optString("endtime", ""));
                        reports.setEndDate(jsonobject.optString("enddate", ""));
                        reports.setEndLatitude(jsonobject.optString("endlatitude", ""));
                        reports.setEndLongitude(jsonobject.optString("endlongitude", ""));
                        reports.setRemark(jsonobject.optString("remark", ""));
                        reports.setImage(imageVal);
                        reports.setKilometers(jsonobject.optString("Kilometers", ""));

                        list.add(reports);
                    }
                }
                filterReportsToRequestedRange(filterStartYmd, filterEndYmd);
                if (!silentOnEmpty && list.isEmpty()) {
                    showToast("No Record Found.");
                }
                return new ParseOutcome(true, "");
            } else {
                String message = jsonObject.optString("message", "Unable to load records.");
                Log.w(TAG, "api_field_report server status=" + status + " message=" + message);
                return new ParseOutcome(false, message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (!silentOnEmpty) {
                showToast("Unable to load records.");
            }
        }
        return new ParseOutcome(false, "");
    }

    private static final class ParseOutcome {
        final boolean success;
        final String serverMessage;

        ParseOutcome(boolean success, String serverMessage) {
            this.success = success;
            // Null becomes "", so callers can call isEmpty() without a null check.
            this.serverMessage = serverMessage == null ? "" : serverMessage;
        }
    }

    /**
     * The millisecond gap is divided by one day's milliseconds in long arithmetic before widening
     * to double, so partial days are dropped. Dates 30 days apart give 30.0, which passes the
     * check in submit.
     */
    private double difference(Date d1, Date d2) {
        long diff = d2.getTime() - d1.getTime();
        return diff / (24 * 60 * 60 * 1000);
    }

    /** Resets the employee list and spinner to only the signed-in user. */
    private void ensureSelfEmployeeFallback() {
        listEmployee = new ArrayList<>();
        Employee emp = new Employee();
        emp.setEmpName("Self");
        emp.setUserID(InternalStorage.getmInstance(getContext()).getUserId());
        listEmployee.add(emp);
        name = new String[]{"Self"};
        setSpiner(name);
    }

    private void getEmployee() {
        ensureSelfEmployeeFallback();
        reportLoader.show(this, REPORT_LOAD_TIMEOUT_PER_ATTEMPT_MS);
        WebiConfig.init().setDefaultUrl(Appconstant.baseURL + "api_get_team.php");
        Webi.with(getContext())
                .onResponse(new OnResponse() {
                    @Override
                    public void Response(String response, String where) {
                        reportLoader.hide();
                        if (!isAdded() || getView() == null) {
                            return;
                        }
                        try {
                            listEmployee = new ArrayList<>();
                            listEmployee.clear();
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                                JSONArray users = jsonObject.getJSONArray("users");
                                // name[k] and listEmployee.get(k) must refer to the same person.
                                // The spinner and the name dialog both look up listEmployee by the
                                // position they are given, with "Self" at 0 and team member i at i
                                // + 1.
                                name = new String[users.length() + 1];
                                Employee employee = new Employee();
                                employee.setEmpName("Self");
                                employee.setUserID(InternalStorage.getmInstance(getContext()).getUserId());
                                name[0] = "Self";
                                listEmployee.add(employee);
                                for (int i = 0; i < users.length(); i++) {
                                    JSONObject object = users.getJSONObject(i);
                                    employee = new Employee();
                                    employee.setEmpName(object.getString("empname"));
                                    employee.setUserID(object.getString("userID"));
                                    name[i + 1] = object.getString("empname");
                                    listEmployee.add(employee);
                                }
                            } else {
                                name = new String[1];
                                Employee employee = new Employee();
                                employee.setEmpName("Self");
                                employee.setUserID(InternalStorage.getmInstance(getContext()).getUserId());
                                name[0] = "Self";
                                listEmployee.add(employee);
                            }
                            setSpiner(name);

                        } catch (Exception e) {
                            e.fillInStackTrace();
                            ensureSelfEmployeeFallback();
                        }

                    }
                })
                .setMethod(Methods.POST)
                .addPost("orgID", InternalStorage.getmInstance(getContext()).getOrgID())
                .addPost("userID", InternalStorage.getmInstance(getContext()).getUserId())
                .setRetryTimes(1)
                .setReadTimeOut((int) REPORT_LOAD_TIMEOUT_PER_ATTEMPT_MS)
                .setOnFailed(new OnFailed() {
                    @Override
                    public void failed(int ErrorCode) {
                        reportLoader.hide();
                        if (!isAdded() || getView() == null) {
                            return;
                        }
                        ensureSelfEmployeeFallback();
                        showToast("Error Code: " + ErrorCode);
                    }
                })
                .connect();
    }

    private void setSpiner(String[] data) {
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, data);
        sp_emp.setAdapter(adapter);
        sp_emp.setTitle("Select");
        if (listEmployee != null && !listEmployee.isEmpty()) {
            // Rebuilding the list also resets the selection to its first entry, the signed-in
            // user.
            empID = listEmployee.get(0).getUserID();
            sp_emp.setSelection(0);
        }
    }

    @Override
    public void onDestroyView() {
        // Bumping the id makes every in-flight Volley, timeout and local-append callback return
        // without touching the view.
        reportRequestId++;
        cancelReportLoadTimeout();
        hideReportLoader();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (reportQueue != null) {
            reportQueue.stop();
            reportQueue = null;
        }
        super.onDestroy();
    }

    public static class DatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        EditText editText;
        public DatePickerFragment() {
        }

        public DatePickerFragment(EditText editText) {
            this.editText = editText;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, year, month, day);
            dialog.getDatePicker();
            // Dates after today cannot be chosen.
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            return dialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            DecimalFormat mFormat= new DecimalFormat("00");
            String date = mFormat.format(Double.valueOf(day)) + "/" + mFormat.format(Double.valueOf((month + 1)))
                    + "/" + year;

            if (editText != null) {
                editText.setText(date);
            }
        }
    }
}
