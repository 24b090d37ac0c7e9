/*
 * Shows one user's leave ledger, each row holding a date, credited, debited and balance values and
 * further leave details, for the user and leave type passed in through the intent. onCreate calls
 * registerUI, which binds the header views and then calls setLable. setLable sets up the list
 * view, fills the headers from DbService label keys and the user name extra, and starts the fetch.
 * The fetch posts user id, organisation id, type and time zone, then builds a fresh list from the
 * reply and attaches a new adapter that also receives the user name.
 */
package com.example.mobiattendanceuser.miverix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ashrafi.webi.classes.Webi;
import com.ashrafi.webi.classes.WebiConfig;
import com.ashrafi.webi.enums.Methods;
import com.ashrafi.webi.interfaces.OnFailed;
import com.ashrafi.webi.interfaces.OnResponse;
import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.adapter.LeaveAdapter;
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.example.mobiattendanceuser.miverix.model.Leave;
import com.example.mobiattendanceuser.miverix.util.Appconstant;
import com.example.mobiattendanceuser.miverix.util.DbService;
import com.rw.loadingdialog.LoadingView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class LeaveDetail extends AppCompatActivity {
    /**
     * Column headings plus the user name shown above the ledger list.
     */
    private AppCompatTextView tvUserName,tvDate,tvDebited,tvCredited,tvBalance,tvdateCrediton;
    private ArrayList<Leave> leaveList;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView earnleave_list;
/**
 * Label lookup by key; created in registerUI before setLable reads from it.
 */
DbService db;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_detail);
        registerUI();
    }

    private void registerUI(){
        db = new DbService(this);
        tvUserName = findViewById(R.id.tvUserName);
        tvDate = findViewById(R.id.tvDate);
        tvDebited = findViewById(R.id.tvDebited);
        tvCredited = findViewById(R.id.tvCredited);
        tvBalance = findViewById(R.id.tvBalance);
        tvdateCrediton = findViewById(R.id.tvdateCrediton);
        setLable();
    }

    /**
     * Besides setting label text, this configures the RecyclerView and sends the request, so it
     * must run after the text views are bound. USER_ID, TYPE and USER_NAME come from the intent
     * that opened this screen.
     */
    public void setLable(){
        Intent intent = getIntent();
        earnleave_list= (RecyclerView) findViewById(R.id.earnleave_list);
        earnleave_list.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(LeaveDetail.this);
        earnleave_list.setLayoutManager(mLayoutManager);
        earnleave_list.setItemAnimator(new DefaultItemAnimator());
        earnleave_list.setHasFixedSize(true);
        tvUserName.setText(intent.getStringExtra("USER_NAME"));
        tvDate.setText(db.getLanguage("260"));
        tvdateCrediton.setText(db.getLanguage("116"));
        tvDebited.setText(db.getLanguage("127"));
        tvCredited.setText(db.getLanguage("128"));
        tvBalance.setText(db.getLanguage("129"));
        // No network check is made here; the request goes out at once and any failure is reported
        // through the failure callback.
        getLeaveRecord(intent.getStringExtra("USER_ID"), intent.getStringExtra("TYPE"), intent.getStringExtra("USER_NAME"));
    }

    /**
     * name only passes through to the adapter; id and type become the userID and type POST fields.
     */
    public void getLeaveRecord(String id, String type, final String name) {
        final LoadingView loadingView = new LoadingView.Builder(LeaveDetail.this)
                .setProgressColorResource(R.color.colorPrimaryDark)
                .setBackgroundColorRes(android.R.color.transparent)
                .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
                .setCustomMargins(0, 100, 100, 0)
                .attachTo(this);
        loadingView.show();

        // The request sets no URL itself, so it goes to this default, set just before the call.
        WebiConfig.init().setDefaultUrl(Appconstant.baseURL+"api_leave_report.php");
        Webi.with(this)
                .onResponse(new OnResponse() {
                    @Override
                    public void Response(String response, String where) {
                        // Hidden before parsing so the spinner goes away even when the reply can't
                        // be parsed.
                        loadingView.hide();
                        try {
                            // A new list per reply, so the adapter built below never shares rows
                            // with an earlier response.
                            leaveList = new ArrayList<>();
                            leaveList.clear();
                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.getString("status");
                            if (status.equalsIgnoreCase("success")) {
                                loadingView.hide();
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    Leave leave = new Leave();
                                    // JSON keys map onto differently named fields, date to from
                                    // and flag to type; a missing key throws and the catch drops
                                    // the whole reply, so nothing is shown.
                                    leave.setFrom(jsonObject1.getString("date"));
                                    leave.setCredited(jsonObject1.getString("credited"));
                                    leave.setBalance(jsonObject1.getString("balance"));
                                    leave.setDebited(jsonObject1.getString("debited"));
                                    leave.setType(jsonObject1.getString("flag"));
                                    leave.setLeaveID(jsonObject1.getString("leaveid"));
                                    leave.setDescrption(jsonObject1.getString("description"));
                                    leave.setLeavestatus(jsonObject1.getString("leavestatus"));
                                    leave.setCreatedon(jsonObject1.getString("createdon"));
                                    leaveList.add(leave);
                                }

                                // The adapter receives the user name alongside the rows.
                                mAdapter = new LeaveAdapter(LeaveDetail.this, leaveList, name);
                                earnleave_list.setAdapter(mAdapter);
                            } else {
                                loadingView.hide();
                                // For any status other than success, compared ignoring case, the
                                // server's own message is shown.
                                showToast(jsonObject.getString("message"));
                            }
                        } catch (Exception e) {
                            loadingView.hide();
                            e.fillInStackTrace();
                        }
                    }
                })
                .setMethod(Methods.POST)
                .addPost("userID", id)
                .addPost("orgID", InternalStorage.getmInstance(this).getOrgID())
                .addPost("type", type)
                .addPost("timezone", Appconstant.getTimeZone())
                .setRetryTimes(5)
                .setReadTimeOut(15000)
                .setOnFailed(new OnFailed() {
                    @Override
                    public void failed(int code) {
                        loadingView.hide();
                        // The failure code is shown raw after an Error Code prefix.
                        showToast("Error Code: " + code);
                    }
                })
                .connect();
    }

    /**
     * Plain toast at the platform's default position, unlike the centred toasts in the other two
     * screens.
     */
    private void showToast(String msg){
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
