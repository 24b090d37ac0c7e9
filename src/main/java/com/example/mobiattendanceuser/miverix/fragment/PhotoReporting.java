/*
 * Shows a list of photo reports for a chosen employee and date range, merging rows fetched from
 * the server with rows still waiting to sync in the local database. initView loads the team list
 * into a spinner and a picker dialog. submit converts the picked dd/MM/yyyy dates to yyyy-MM-dd
 * and calls getrecords, which posts the request and parses the reply into the shared list field.
 * Both the success and failure paths then go through appendPendingPhotoReports, which adds
 * matching unsynced rows only when the selected employee is the signed-in user. bindPhotoList then
 * rebuilds the adapter and the total count, and the response and failure handlers hide the shared
 * reportLoader.
 */
package com.example.mobiattendanceuser.miverix.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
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
import com.example.mobiattendanceuser.miverix.adapter.JobImageAdapter;
import com.example.mobiattendanceuser.miverix.data.DatabaseClient;
import com.example.mobiattendanceuser.miverix.data.PhotoReport;
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.example.mobiattendanceuser.miverix.model.Employee;
import com.example.mobiattendanceuser.miverix.model.Photo;
import com.example.mobiattendanceuser.miverix.util.Appconstant;
import com.example.mobiattendanceuser.miverix.util.DbService;
import com.example.mobiattendanceuser.miverix.util.ReportDateHelper;
import com.example.mobiattendanceuser.miverix.util.ReportLoadingHelper;
import com.example.mobiattendanceuser.miverix.util.ReportNetworkHelper;
import com.rw.loadingdialog.LoadingView;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PhotoReporting extends Fragment implements View.OnClickListener {

    /**
     * Sent as the officeName POST value, and used to keep only server and pending rows whose
     * office name is blank or matches it case-insensitively.
     */
    private static final String PHOTO_REPORTING_OFFICE = "Photo Reporting";

    private TextView tvTitle;
    private TextView tvTotal;
    private EditText edtEmpName;
    private EditText edtStartDate;
    private EditText edtEndDate;
    private Button btnSubmit;
    private RecyclerView recyclerView;

    /**
     * Rows shown in the list. Each server response replaces it and a failure clears it; pending
     * rows are then added and the result is bound to the adapter.
     */
    private ArrayList<Photo> list;

    /**
     * User ID whose records are requested. It is set from the spinner, the name dialog or the
     * team-list default, and falls back to the signed-in user on submit when blank.
     */
    private String empID;
    /**
     * listEmployee and name are parallel: index 0 is "Self" with the signed-in user ID, and index
     * i+1 holds the i-th team member, so one position from the spinner or dialog indexes both.
     */
    private ArrayList<Employee> listEmployee;
    private String name[];
    private SearchableSpinner sp_emp;
    private DbService db;
    private RecyclerView.Adapter mAdapter;
    ArrayAdapter<String> adapter;
    /**
     * The yyyy-MM-dd range of the latest submit, stored before the request so the failure handler
     * can still filter pending rows to that range.
     */
    private String lastStartDateYmd = "";
    private String lastEndDateYmd = "";
    /**
     * One loader shared by the team request and the record request; onDestroyView also hides it.
     */
    private final ReportLoadingHelper reportLoader = new ReportLoadingHelper();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_blank, container, false);
        initView(v);
        return v;
    }

    private void initView(View view) {
        // DbService must exist before the getLanguage calls below, which fill the title and button
        // text.
        db = new DbService(getContext());
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvTitle.setText(db.getLanguage("342"));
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

        // Both dates default to today, in the same display format that submit later parses.
        edtStartDate.setText(Appconstant.getCurrentDateForamt1());
        edtEndDate.setText(Appconstant.getCurrentDateForamt1());

        list = new ArrayList();

        recyclerView = (RecyclerView) view.findViewById(R.id.record_list);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);

        setLabel();
        init();

        // The team list is fetched only when ReportNetworkHelper allows loading; otherwise its
        // alert is shown and the name array stays unset.
        if (isNetworkAvailable()) {
            getEmployee();
        } else {
            ReportNetworkHelper.showBlockedAlert(getContext());
        }

        // SET Spinner
        sp_emp = (SearchableSpinner) view.findViewById(R.id.sp_emp);
        sp_emp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i maps straight into listEmployee because the spinner adapter is built
                // from the parallel name array.
                empID = listEmployee.get(i).getUserID();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

    }

    @Override
    public void onDestroyView() {
        // Hides any loader still showing so it does not outlive the fragment's view.
        reportLoader.hide();
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.edtEmpName) {

            final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(db.getLanguage("223"));
            // The dialog lists the same name array, so the tapped index also selects the matching
            // entry in listEmployee.
            builder.setItems(name, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    edtEmpName.setText(name[which]);
                    empID = listEmployee.get(which).getUserID();
                }
            });
            builder.show();

        } else if (v.getId() == R.id.edtStartDate) {
            // Each date field gets its own picker fragment, which writes the picked date back into
            // that field.
            DialogFragment newFragment = new DatePickerFragment(edtStartDate);
            newFragment.show(getParentFragmentManager(), "datePicker");
        } else if (v.getId() == R.id.edtEndDate) {
            DialogFragment newFragment = new DatePickerFragment(edtEndDate);
            newFragment.show(getParentFragmentManager(), "datePicker");
        } else if (v.getId() == R.id.btnSubmit) {
            // With no employee picked, the request goes out for the signed-in user, and that also
            // lets appendPendingPhotoReports add pending rows.
            if (empID == null || empID.trim().isEmpty()) {
                empID = InternalStorage.getmInstance(getContext()).getUserId();
            }
            submit();
        }
    }

    private void submit() {

        String startDate = edtStartDate.getText().toString();
        String endDate = edtEndDate.getText().toString();
        // The display format matches the text written by DatePickerFragment.onDateSet. The API
        // format is what the server request and the range helpers receive.
        SimpleDateFormat displayFormat = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat apiFormat = new SimpleDateFormat("yyyy-MM-dd");

        if (startDate.isEmpty()) {
            showToast("Select Start Date");
        } else if (endDate.isEmpty()) {
            showToast("Select End Date");
        } else {
            try {
                // The network check runs before any parsing, so when loading is blocked the alert
                // shows and nothing else happens.
                if (!isNetworkAvailable()) {
                    ReportNetworkHelper.showBlockedAlert(getContext());
                    return;
                }
                // Converts the field text from DD/MM/YYYY to YYYY-MM-DD. Text that fails to parse
                // throws into the catch below, so no request is sent and the stored range stays as
                // it was.
                String startDate1 = apiFormat.format(displayFormat.parse(startDate));
                String endDate1 = apiFormat.format(displayFormat.parse(endDate));
                // Saved before the request so the failure handler works with the same range.
                lastStartDateYmd = startDate1;
                lastEndDateYmd = endDate1;
                getrecords(empID, startDate1, endDate1);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private void showToast(String msg) {
        Toast toast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();
    }

    private boolean isNetworkAvailable() {
        return ReportNetworkHelper.canLoadReport(getContext());
    }

    private void getrecords(final String empid, final String startDate, final String endDate) {
        // The end date sent to the server comes from ReportDateHelper, while the local range
        // filter and the pending-row check below use the unchanged endDate.
        final String endDateToSend = ReportDateHelper.resolveInclusiveApiEndDate(startDate, endDate);
        reportLoader.show(this, 90000L);

        // The request below names no URL of its own, so this default is set right before it;
        // getEmployee sets its own default the same way.
        WebiConfig.init().setDefaultUrl(Appconstant.baseURL + "api_getjobimage.php");
        Webi.with(getContext()). //declare context
                onResponse(new OnResponse() {
            @Override
            public void Response(String response, String where) {
                try {
                    // Each response starts from a fresh list, so earlier server rows and pending
                    // rows are discarded.
                    list = new ArrayList<Photo>();
                    list.clear();
                    JSONObject object = new JSONObject(response);
                    String status = object.getString("status");
                    if (status.equalsIgnoreCase("success")) {
                        JSONArray jsonArray = object.getJSONArray("users");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject activitylogbook = jsonArray.getJSONObject(i);
                            // Rows whose office name is present but differs from the constant are
                            // skipped, even though the same name is also sent to the server.
                            if (!isPhotoReportingEntry(activitylogbook)) {
                                continue;
                            }
                            Photo photo = new Photo();
                            // Server dates are stored in display form;
                            // filterPhotosToRequestedRange converts them back to yyyy-MM-dd to
                            // compare them.
                            photo.setDate(ReportDateHelper.toDisplayDate(activitylogbook.getString("jobdate")));
                            photo.setLatitude(activitylogbook.getString("latitude"));
                            photo.setLongitude(activitylogbook.getString("longitude"));
                            photo.setLocationName(activitylogbook.getString("locationname"));
                            // The image field holds a path that is appended to the base URL.
                            photo.setImage(Appconstant.baseURL + activitylogbook.getString("image"));
                            photo.setTime(activitylogbook.getString("jobtime"));
                            photo.setRemark(activitylogbook.getString("remark"));
                            photo.setOfficeName(resolveOfficeName(activitylogbook));
                            list.add(photo);
                        }

                        // Server rows are trimmed to the requested range before pending rows are
                        // added, and pending rows get their own date check.
                        filterPhotosToRequestedRange(startDate, endDate);
                        appendPendingPhotoReports(empid, startDate, endDate, () -> reportLoader.hide());
                    } else {
                        // On a non-success status, pending rows are still added. The server
                        // message, or the default text, appears only when nothing at all is left
                        // to show.
                        appendPendingPhotoReports(empid, startDate, endDate, () -> {
                            reportLoader.hide();
                            if ((list == null || list.isEmpty())) {
                                Appconstant.showMessage(getContext(),
                                        object.optString("message", "Unable to load records."));
                            }
                        });
                    }

                } catch (Exception ex) {
                    // A parse error hides the loader without rebinding, so the list on screen
                    // stays as it was.
                    ex.fillInStackTrace();
                    reportLoader.hide();
                }
            }
        }).setMethod(Methods.POST)
                .addPost("userID", empid)
                .addPost("orgID", InternalStorage.getmInstance(getContext()).getOrgID())
                .addPost("startdate", startDate)
                .addPost("enddate", endDateToSend)
                .addPost("officeName", PHOTO_REPORTING_OFFICE)
                .setRetryTimes(1)
                .setReadTimeOut(45000)
                .setOnFailed(new OnFailed() {
                    @Override
                    public void failed(int errorCode) {
                        // On a network failure the server rows are dropped, but pending rows for
                        // the last submitted range are still shown. The toast branch runs only
                        // when no range was ever stored.
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        list.clear();
                        if (!lastStartDateYmd.isEmpty() && !lastEndDateYmd.isEmpty()) {
                            appendPendingPhotoReports(empid, lastStartDateYmd, lastEndDateYmd,
                                    () -> reportLoader.hide());
                        } else {
                            reportLoader.hide();
                            showToast("Could not load records (error " + errorCode + ").");
                            bindPhotoList();
                        }
                    }
                })
                .connect();
    }

    /**
     * Show Photo Reporting pending sync rows for the requested range when viewing your own list.
     */
    private void appendPendingPhotoReports(final String empid, final String startDate,
                                            final String endDate, final RunnableCallback onComplete) {
        // Pending rows belong to this device's user, so for any other selected employee, or a null
        // ID, the current list is bound as it is and the callback runs at once.
        if (!InternalStorage.getmInstance(getContext()).getUserId().equals(empid)) {
            bindPhotoList();
            if (onComplete != null) {
                onComplete.run();
            }
            return;
        }

        // Reads the pending rows from the local database off the main thread. onPostExecute then
        // runs on the main thread, where it can touch list and the views.
        class GetTasks extends AsyncTask<Void, Void, List<PhotoReport>> {

            @Override
            protected List<PhotoReport> doInBackground(Void... voids) {
                return DatabaseClient.getInstance(getContext()).getAppDatabase()
                        .taskDao()
                        .getAllImageReport();
            }

            @Override
            protected void onPostExecute(List<PhotoReport> pendingReports) {
                super.onPostExecute(pendingReports);

                if (pendingReports != null && !pendingReports.isEmpty()) {
                    for (PhotoReport pending : pendingReports) {
                        // Each pending row must pass three checks in order: a photo-reporting or
                        // blank office name, a job date inside the range, and no matching row
                        // already in the list.
                        if (!isPhotoReportingPending(pending)) {
                            continue;
                        }
                        if (!ReportDateHelper.isDateInRange(pending.getJobdate(), startDate, endDate)) {
                            continue;
                        }
                        if (containsPendingPhotoDuplicate(pending)) {
                            continue;
                        }

                        Photo photo = new Photo();
                        photo.setDate(formatPendingDate(pending.getJobdate()));
                        // A null job time is shown as the text "Pending".
                        photo.setTime(pending.getJobtime() != null ? pending.getJobtime() : "Pending");
                        photo.setLocationName(pending.getLocationname());
                        photo.setLatitude(pending.getLatitude());
                        photo.setLongitude(pending.getLongitude());
                        String remark = pending.getRemark();
                        // Blank remarks become "Not Entered", and the " (Pending Sync)" suffix
                        // marks the row as unsynced. Because the duplicate check uses contains, a
                        // second pending row with the same location, time and remark is also
                        // skipped.
                        if (remark == null || remark.trim().isEmpty()) {
                            remark = "Not Entered";
                        }
                        photo.setRemark(remark + " (Pending Sync)");
                        String imageBase64 = pending.getImage();
                        if (imageBase64 != null && !imageBase64.trim().isEmpty()) {
                            // The stored image is raw base64, so it is wrapped in a JPEG data URI
                            // for the adapter; a row without an image gets an empty string.
                            photo.setImage("data:image/jpeg;base64," + imageBase64.trim());
                        } else {
                            photo.setImage("");
                        }
                        // Inserting at index 0 puts pending rows above server rows, in reverse of
                        // the DAO order: rows A then B end up as B, A, then the server rows.
                        list.add(0, photo);
                    }
                }

                // Binding and the callback run even when there are no pending rows, so the
                // completion callback is reached on this path too.
                bindPhotoList();
                if (onComplete != null) {
                    onComplete.run();
                }
            }
        }

        new GetTasks().execute();
    }

    private void bindPhotoList() {
        // Returns early when the fragment is no longer attached, since the async callbacks may
        // arrive after that.
        if (getActivity() == null) {
            return;
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        if (tvTotal != null) {
            tvTotal.setText(String.valueOf(list.size()));
        }
        // A new adapter is built on every bind instead of updating the old one.
        mAdapter = new JobImageAdapter(list, getActivity());
        recyclerView.setAdapter(mAdapter);
    }

    private boolean isPhotoReportingEntry(JSONObject object) {
        String officeName = resolveOfficeName(object);
        if (officeName.isEmpty()) {
            // Rows without an office name are treated as photo reports.
            return true;
        }
        return PHOTO_REPORTING_OFFICE.equalsIgnoreCase(officeName);
    }

    /**
     * Tries three key spellings in order and keeps the first non-blank value. Missing keys give ""
     * through optString's fallback, and the result is trimmed.
     */
    private String resolveOfficeName(JSONObject object) {
        String officeName = object.optString("officeName", "");
        if (officeName.trim().isEmpty()) {
            officeName = object.optString("officename", "");
        }
        if (officeName.trim().isEmpty()) {
            officeName = object.optString("office_name", "");
        }
        return officeName.trim();
    }

    private boolean isPhotoReportingPending(PhotoReport pending) {
        String officeName = pending.getOfficeName();
        if (officeName == null || officeName.trim().isEmpty()) {
            // Pending rows without an office name are treated as photo reports.
            return true;
        }
        return PHOTO_REPORTING_OFFICE.equalsIgnoreCase(officeName.trim());
    }

    /**
     * Matches a pending row against the list by location and time, where null equals null, and by
     * the list remark containing the pending remark. A null remark on either side never matches.
     */
    private boolean containsPendingPhotoDuplicate(PhotoReport pending) {
        for (Photo photo : list) {
            if (safeEquals(photo.getLocationName(), pending.getLocationname())
                    && safeEquals(photo.getTime(), pending.getJobtime())
                    && photo.getRemark() != null
                    && pending.getRemark() != null
                    && photo.getRemark().contains(pending.getRemark())) {
                return true;
            }
        }
        return false;
    }

    private boolean safeEquals(String left, String right) {
        if (left == null) {
            return right == null;
        }
        return left.equals(right);
    }

    /**
     * Removes rows whose date normalizes to a yyyy-MM-dd outside the range and keeps rows whose
     * date cannot be normalized. Iterator.remove avoids a ConcurrentModificationException while
     * looping.
     */
    private void filterPhotosToRequestedRange(String startDateYmd, String endDateYmd) {
        if (list == null || list.isEmpty()) {
            return;
        }
        Iterator<Photo> iterator = list.iterator();
        while (iterator.hasNext()) {
            Photo photo = iterator.next();
            String photoDateYmd = ReportDateHelper.normalizeToYmd(photo.getDate());
            if (photoDateYmd.isEmpty()) {
                continue;
            }
            if (!ReportDateHelper.isYmdInRange(photoDateYmd, startDateYmd, endDateYmd)) {
                iterator.remove();
            }
        }
    }

    private String formatPendingDate(String jobDate) {
        // A blank job date shows today's date, and a date that cannot be converted is shown as
        // stored.
        if (jobDate == null || jobDate.trim().isEmpty()) {
            return Appconstant.getCurrentDateForamt1();
        }
        String displayDate = ReportDateHelper.toDisplayDate(jobDate);
        if (displayDate.isEmpty()) {
            return jobDate;
        }
        return displayDate;
    }

    /**
     * Completion callback passed to appendPendingPhotoReports; the callers pass lambdas that hide
     * the loader.
     */
    private interface RunnableCallback {
        void run();
    }

    private void getEmployee() {
        reportLoader.show(this);

        WebiConfig.init().setDefaultUrl(Appconstant.baseURL + "api_get_team.php");
        Webi.with(getContext()). //declare context
                onResponse(new OnResponse() {
            @Override
            public void Response(String response, String where) {
                // The loader is hidden first, so it goes away even if parsing throws below.
                reportLoader.hide();
                try {
                    listEmployee = new ArrayList<Employee>();
                    listEmployee.clear();
                    JSONObject object = new JSONObject(response);
                    String status = object.getString("status");
                    if (status.equalsIgnoreCase("success")) {
                        JSONArray jsonArray = object.getJSONArray("users");
                        // Holds one slot more than the team size for the "Self" entry at index 0.
                        // For example, three team members give a four-element array with Self at 0
                        // and the members at 1 to 3.
                        name = new String[jsonArray.length() + 1];
                        Employee employee1 = new Employee();
                        employee1.setEmpName("Self");
                        employee1.setUserID(InternalStorage.getmInstance(getContext()).getUserId());
                        name[0] = "Self";
                        listEmployee.add(employee1);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject activitylogbook = jsonArray.getJSONObject(i);
                            Employee employee = new Employee();
                            employee.setEmpName(activitylogbook.getString("empname"));
                            employee.setUserID(activitylogbook.getString("userID"));
                            name[i + 1] = activitylogbook.getString("empname");
                            listEmployee.add(employee);
                        }
                    } else {
                        // On a non-success status only the Self entry is offered.
                        name = new String[1];
                        Employee employee1 = new Employee();
                        employee1.setEmpName("Self");
                        employee1.setUserID(InternalStorage.getmInstance(getContext()).getUserId());
                        name[0] = "Self";
                        listEmployee.add(employee1);
                    }
                    setSpiner(name);
                    // The default selection is the signed-in user at index 0.
                    if (!listEmployee.isEmpty()) {
                        empID = listEmployee.get(0).getUserID();
                    }

                } catch (Exception ex) {
                    ex.fillInStackTrace();
                }
            }

        }).setMethod(Methods.POST)
                .addPost("orgID", InternalStorage.getmInstance(getContext()).getOrgID())
                .addPost("userID", InternalStorage.getmInstance(getContext()).getUserId())
                .setRetryTimes(1)
                .setReadTimeOut(45000)
                .setOnFailed(new OnFailed() {
                    @Override
                    public void failed(int errorCode) {
                        reportLoader.hide();
                        showToast("Error Code: " + errorCode);
                    }

                }).connect();
    }

    /**
     * Binds the name array into the searchable spinner, so spinner positions line up with
     * listEmployee indices.
     */
    private void setSpiner(String name[]) {
        adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, name);
        sp_emp.setAdapter(adapter);
        sp_emp.setTitle("Select");
    }

    /**
     * Writes the picked date as dd/MM/yyyy into the EditText it was given. The no-argument
     * constructor leaves editText null, and onDateSet then writes nothing.
     */
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        EditText editText;

        public DatePickerFragment() {
        }

        public DatePickerFragment(EditText editText) {
            this.editText = editText;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The picker opens on today's date.
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            final DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);
            datePickerDialog.getDatePicker();
            return datePickerDialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            DecimalFormat formatter = new DecimalFormat("00");
            // Pads day and month to two digits and adds one to the zero-based month. For example,
            // day 5 and month 2 give "05/03/" followed by the year, matching the format submit
            // parses.
            String data = formatter.format(Double.valueOf(day)) + "/" + formatter.format(Double.valueOf(month + 1)) + "/" + year;
            if (editText != null) {
                editText.setText(data);
            }
        }
    }

    private void init() {

    }

    private void setLabel() {

    }


    private void auth1() {

        String authString = "test:test";
        String authStringEnc = Base64.encodeToString(authString.getBytes(), Base64.NO_WRAP);

        LoadingView lodingdiallog = new LoadingView.Builder(getActivity())
                .setProgressColorResource(R.color.colorPrimaryDark)
                .setBackgroundColorRes(android.R.color.transparent)
                .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
                .setCustomMargins(0, 100, 100, 0)
                .attachTo(getActivity());
        lodingdiallog.show();

        Webi.with(getContext())
                .from(Appconstant.baseURL + "test5.php")
                .addHeader("Authorization", "Basic " + authStringEnc)
                .connect()
                .onResponse(new OnResponse() {
                    @Override
                    public void Response(String response, String where) {
                        lodingdiallog.hide();
                    }
                })
                .setOnFailed(new OnFailed() {
                    @Override
                    public void failed(int errorCode) {
                        lodingdiallog.hide();

                    }
                });
    }


    private void testauth() {

        String authString = "test:test";
        String authStringEnc = Base64.encodeToString(authString.getBytes(), Base64.NO_WRAP);

        LoadingView lodingdiallog = new LoadingView.Builder(getActivity())
                .setProgressColorResource(R.color.colorPrimaryDark)
                .setBackgroundColorRes(android.R.color.transparent)
                .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
                .setCustomMargins(0, 100, 100, 0)
                .attachTo(getActivity());
        lodingdiallog.show();

        Webi.with(getContext()).onResponse(new OnResponse() {
            @Override
            public void Response(String response, String where) {
                lodingdiallog.hide();
                try {
                    lodingdiallog.hide();
                    JSONObject object = new JSONObject(response);
                    String status = object.getString("status");
                    if (status.equalsIgnoreCase("success")) {
                        Toast.makeText(getContext(), "success", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), "fail", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception ex) {
                    ex.fillInStackTrace();
                }
            }

        }).from(Appconstant.baseURL + "test5.php")
                .addPost("orgID", InternalStorage.getmInstance(getContext()).getOrgID())
                .addPost("userID", InternalStorage.getmInstance(getContext()).getUserId())
                .setBearerToken(authStringEnc)
                .setOnFailed(new OnFailed() {
                    @Override
                    public void failed(int errorCode) {
                        lodingdiallog.hide();
                        showToast("Error Code: " + errorCode);
                    }
                })
                .connect();
    }

}
