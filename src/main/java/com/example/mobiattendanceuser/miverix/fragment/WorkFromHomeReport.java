/*
 * Shows the work-from-home records of a chosen person, either the signed-in user or a member of
 * their team. When the view is created, the fragment checks through ReportNetworkHelper whether
 * the report may load. If it may, it posts to the team endpoint and builds two parallel
 * collections: the name array and listEmployee, with "Self" at index 0 and the team members after
 * it. These feed both the searchable spinner and the picker dialog on the name field. Choosing an
 * entry in either posts that entry's user ID and the organisation ID to the three-month
 * work-from-home endpoint. It then rebuilds the RecyclerView adapter from the parsed rows and
 * shows or hides the no-data label.
 */
package com.example.mobiattendanceuser.miverix.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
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
import com.example.mobiattendanceuser.miverix.adapter.WorkFromHomeAdapter;
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.example.mobiattendanceuser.miverix.model.Employee;
import com.example.mobiattendanceuser.miverix.model.WorkFromHome;
import com.example.mobiattendanceuser.miverix.util.Appconstant;
import com.example.mobiattendanceuser.miverix.util.DbService;
import com.example.mobiattendanceuser.miverix.util.ReportNetworkHelper;
import com.rw.loadingdialog.LoadingView;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class WorkFromHomeReport extends Fragment implements View.OnClickListener {
    private EditText edtEmpName;
    /**
     * listEmployee and name are filled together in getEmployee, so index i in one always describes
     * the same person as index i in the other.
     */
    private ArrayList<Employee> listEmployee;
    private String[] name;

    private SearchableSpinner sp_emp;
    private String empID;
    private RecyclerView recyclerView;
    private ArrayList<WorkFromHome> list;
    private RecyclerView.Adapter mAdapter;
    private TextView tvHeading, tvnodata;
    private DbService db;
    ArrayAdapter<String> adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work_from_home, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        db = new DbService(getContext());
        tvHeading = view.findViewById(R.id.tvHeading);
        // The heading text is looked up by key through DbService.getLanguage, so its wording
        // follows the stored language table rather than a string resource.
        tvHeading.setText(db.getLanguage("312"));

        edtEmpName = view.findViewById(R.id.edtEmpName);
        tvnodata =  view.findViewById(R.id.tvnodata);
        edtEmpName.setOnClickListener(this);
        list = new ArrayList<>();
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        // The team list is only requested when ReportNetworkHelper allows it. Otherwise an alert
        // is shown, and the spinner and name dialog get no entries.
        if (isNetworkAvailable()) {
            getEmployee();
        } else {
            ReportNetworkHelper.showBlockedAlert(getContext());
        }
        sp_emp = view.findViewById(R.id.sp_emp);
        sp_emp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The position i indexes listEmployee directly because the spinner adapter is
                // built from name. For example, i = 0 is "Self" with the stored user ID, and i = 1
                // is the first entry of the "users" array.
                empID = listEmployee.get(i).getUserID();
                getRecord(listEmployee.get(i).getUserID());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


    }

    /**
     * Loads the records of one user ID and replaces the list's adapter with them. Any earlier rows
     * are dropped on every outcome except a network failure.
     */
    private void getRecord(String empID) {
       final LoadingView loadingView= new LoadingView.Builder(getActivity())
                .setProgressColorResource(R.color.colorPrimaryDark)
                .setBackgroundColorRes(android.R.color.transparent)
                .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
                .setCustomMargins(0, 100, 100, 0)
                .attachTo(getActivity());
        loadingView.show();// show loading
        // WebiConfig holds a single default URL that getEmployee also sets. For that reason the
        // URL is set right before each request is built.
        WebiConfig.init().setDefaultUrl(Appconstant.baseURL+"api_workfromhome_3month.php");
        Webi webi = Webi.with(getContext());
        webi.onResponse(new OnResponse() {
            @Override
            public void Response(String s, String s1) {
                // The loading view is hidden before parsing, so it also disappears when the
                // response body cannot be parsed.
                loadingView.hide();
                try {
                    list = new ArrayList<>();
                    list.clear();
                    JSONObject jsonObject = new JSONObject(s);
                    // The status is compared case-insensitively. On success, each "data" entry's
                    // startdate, enddate and status become one WorkFromHome row.
                    if(jsonObject.getString("status").equalsIgnoreCase("success")) {
                        tvnodata.setVisibility(View.GONE);
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject job = jsonArray.getJSONObject(i);
                            WorkFromHome workFromHome = new WorkFromHome();
                            workFromHome.setFormDate(job.getString("startdate"));
                            workFromHome.setToDate(job.getString("enddate"));
                            workFromHome.setStatus(job.getString("status"));
                            list.add(workFromHome);
                        }
                        mAdapter = new WorkFromHomeAdapter(list);
                        recyclerView.setAdapter(mAdapter);
                    }else {
                        // A non-success reply still attaches an adapter over the now-empty list,
                        // so the previous person's rows disappear. The label and the server's
                        // message are then shown.
                        mAdapter = new WorkFromHomeAdapter(list);
                        recyclerView.setAdapter(mAdapter);
                        tvnodata.setVisibility(View.VISIBLE);
                        Appconstant.showMessage(getContext(),jsonObject.getString("message"));
                    }
                } catch (Exception ex) {
                    ex.fillInStackTrace();
                    // If the fragment is no longer attached there is no context for views or
                    // toasts, so the error handling stops here.
                    if (!isAdded()) return;
                    mAdapter = new WorkFromHomeAdapter(new ArrayList<WorkFromHome>());
                    recyclerView.setAdapter(mAdapter);
                    tvnodata.setVisibility(View.VISIBLE);
                    showToast("Error: " + ex.getMessage());
                }
            }
        }).setMethod(Methods.POST)
                .addPost("userid", empID)
                .addPost("orgID", InternalStorage.getmInstance(getContext()).getOrgID())
                .setRetryTimes(5) // Retrying times if it fails.
                .setReadTimeOut(15000)
                .setOnFailed(new OnFailed() {
                    @Override
                    public void failed(int i) {
                        // When all retries fail, only the loading view and a toast with the
                        // numeric code change. The current list and adapter stay as they were.
                        loadingView.hide();
                        showToast("Error Code: " + i);
                    }
                }).connect();
    }

    /**
     * Builds the selectable people list from the team endpoint. The signed-in user is always
     * placed first as "Self".
     */
    private void getEmployee() {
        final LoadingView loadingView= new LoadingView.Builder(getActivity())
                .setProgressColorResource(R.color.colorPrimaryDark)
                .setBackgroundColorRes(android.R.color.transparent)
                .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
                .setCustomMargins(0, 100, 100, 0)
                .attachTo(getActivity());
        loadingView.show();// show loading
        WebiConfig.init().setDefaultUrl(Appconstant.baseURL+"api_get_team.php");
        Webi webi = Webi.with(getContext());
        webi.onResponse(new OnResponse() {
            @Override
            public void Response(String s, String s1) {
                loadingView.hide();
                try {
                    listEmployee = new ArrayList<>();
                    listEmployee.clear();
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("users");
                        // One extra slot is reserved for "Self". For example, 3 users give a
                        // length of 4, with "Self" at 0 and the users at 1 to 3.
                        name = new String[jsonArray.length() + 1];
                        Employee self = new Employee();
                        self.setEmpName("Self");
                        // "Self" carries the stored user ID of the signed-in user, so picking it
                        // loads that user's own records.
                        self.setUserID(InternalStorage.getmInstance(getContext()).getUserId());
                        name[0] = "Self";
                        listEmployee.add(self);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject job = jsonArray.getJSONObject(i);
                            Employee employee = new Employee();
                            employee.setEmpName(job.getString("empname"));
                            employee.setUserID(job.getString("userID"));
                            name[i + 1] = job.getString("empname");
                            listEmployee.add(employee);
                        }
                    }else {
                        // If the team request does not succeed, the choices fall back to "Self"
                        // alone, so the user can still see their own report.
                        name = new String[1];
                        Employee self = new Employee();
                        self.setEmpName("Self");
                        self.setUserID(InternalStorage.getmInstance(getContext()).getUserId());
                        name[0] = "Self";
                        listEmployee.add(self);
                    }
                    // The spinner is only filled after both name and listEmployee are complete,
                    // which keeps their indexes aligned.
                    setSpiner(name);
                } catch (Exception ex) {
                    ex.fillInStackTrace();
                    if (!isAdded()) return;
                    showToast("Error: " + ex.getMessage());
                }
            }
        }).setMethod(Methods.POST)
                .addPost("orgID", InternalStorage.getmInstance(getContext()).getOrgID())
                .addPost("userID", InternalStorage.getmInstance(getContext()).getUserId())
                .setRetryTimes(5) // Retrying times if it fails.
                .setReadTimeOut(15000)
                .setOnFailed(new OnFailed() {
                    @Override
                    public void failed(int i) {
                        loadingView.hide();
                        showToast("Error Code: " + i);
                    }
                }).connect();
    }

    /**
     * The spinner shows the plain name strings. The matching Employee for a position is read back
     * from listEmployee.
     */
    private void setSpiner(String[] name) {
        adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, name);
        sp_emp.setAdapter(adapter);
        sp_emp.setTitle("Select");
    }

    private void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View view) {
        // Only the employee-name field is wired to this listener, so it is the only case handled.
        switch (view.getId()) {
            case R.id.edtEmpName:
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(getContext());
                mBuilder.setTitle(db.getLanguage("223"));
                // The dialog lists the same name array that getEmployee filled. "which" therefore
                // indexes listEmployee in the same way as the spinner position.
                mBuilder.setItems(name, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        edtEmpName.setText(name[which]);
                        getRecord(listEmployee.get(which).getUserID());
                    }
                });
                mBuilder.show();
                break;
        }
    }

    private boolean isNetworkAvailable() {
        // Delegates to ReportNetworkHelper, the same helper that shows the blocked alert when
        // loading is refused.
        return ReportNetworkHelper.canLoadReport(getContext());
    }
}
