/*
 * Shows a pending leave, leave-cancel or work-from-home request passed in through intent extras,
 * and posts the user's answer to the server. Setup runs as one chain from onCreate: initView binds
 * views and click handlers, setLabel fills label text from DbService, and setData reads the extras
 * and adapts the screen to the request type. onClick turns a button press into a status word and
 * sends it through sendResponse or sendResponse1, which differ only in endpoint and id field name.
 * A success reply closes the screen and anything else leaves it open; each send needs a non-null
 * user id and a connected network, otherwise a warning dialog appears.
 */
package com.example.mobiattendanceuser.miverix.activity;

import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ashrafi.webi.classes.Webi;
import com.ashrafi.webi.classes.WebiConfig;
import com.ashrafi.webi.enums.Methods;
import com.ashrafi.webi.interfaces.OnFailed;
import com.ashrafi.webi.interfaces.OnResponse;
import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.util.Appconstant;
import com.example.mobiattendanceuser.miverix.util.DbService;
import com.rw.loadingdialog.LoadingView;

import java.util.TimeZone;

import org.json.JSONObject;

public class LeaveResponse extends AppCompatActivity implements View.OnClickListener{
    /**
     * Captions and request details; setLabel and setData fill them, so initView must bind them
     * first.
     */
    private TextView tvName,tvLeaveType,tvLeave,tvFrom,tvTo,tvDay,tvFromDate,tvToDate,tvDays,tvMessage;
    private Button btnApprove,btnDisApprove,btnLater;
    /**
     * Copied from the intent in setData; leaveId is posted as leaveid or wfhid depending on which
     * send method runs.
     */
    private String userID,leaveId;
    /**
     * This belongs to this screen alone. setData()
     * assigns it each time the screen is created, and onClick reads it.
     */
    private String type;
    /**
     * Created in onCreate before initView, since the label chain that initView starts reads from
     * it.
     */
    DbService database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_response);
        database = new DbService(this);
        initView();
    }

    /**
     * Registers this activity as click listener for all three buttons, then starts the label and
     * data chain.
     */
    private void initView () {
        tvName = findViewById(R.id.tvName);
        tvLeaveType = findViewById(R.id.tvLeaveType);
        tvLeave = findViewById(R.id.tvLeave);
        tvFrom = findViewById(R.id.tvFrom);
        tvFromDate = findViewById(R.id.tvFromDate);
        tvTo = findViewById(R.id.tvTo);
        tvToDate = findViewById(R.id.tvToDate);
        tvDay = findViewById(R.id.tvDay);
        tvDays = findViewById(R.id.tvDays);
        btnApprove = findViewById(R.id.btnApprove);
        btnDisApprove = findViewById(R.id.btnDisApprove);
        btnLater = findViewById(R.id.btnLater);
        tvMessage = findViewById(R.id.tvMessage);

        btnApprove.setOnClickListener(this);
        btnDisApprove.setOnClickListener(this);
        btnLater.setOnClickListener(this);
        setLabel();
    }

    private void setLabel(){
        // Field captions come from DbService by key, with a colon appended.
        tvFrom.setText(database.getLanguage("91")+":");
        tvTo.setText(database.getLanguage("92")+":");
        tvDay.setText(database.getLanguage("266")+":");
        btnApprove.setText(database.getLanguage("267"));
        btnDisApprove.setText(database.getLanguage("268"));
        btnLater.setText(database.getLanguage("269"));
        setData();
    }

    private void setData(){
        String name = getIntent().getStringExtra("name");
        // Dates go through Appconstant.changeDate before display; daycount and leavetype are shown
        // as received.
        String from = Appconstant.changeDate(getIntent().getStringExtra("from"));
        String to = Appconstant.changeDate(getIntent().getStringExtra("to"));
        String days = getIntent().getStringExtra("daycount");
        String leavetype = getIntent().getStringExtra("leavetype");
        type = getIntent().getStringExtra("type");
        // Work from home hides the leave-type caption and uses fixed English text; any other type,
        // leavecancel included, uses looked-up captions.
        if (type.equals("workfromhome")){
            tvLeaveType.setVisibility(View.GONE);
            tvName.setText("Work From Home Applied By : "+name);
            tvMessage.setText("No Answer From Your Side Will Be Taken As Work From Home Application Approved.");
        }
        else{
            tvLeaveType.setText(database.getLanguage("233")+":");
            tvName.setText(database.getLanguage("271")+": "+name);
            tvMessage.setText("No Answer From Your Side Will Be Taken As Leave Application Approved.");
        }
        leaveId = getIntent().getStringExtra("leaveid");
        userID = getIntent().getStringExtra("userID");
        // For a cancellation only the Later button remains visible, so pending is the only answer
        // that can be sent.
        if (type.equals("leavecancel")){
            btnApprove.setVisibility(View.GONE);
            btnDisApprove.setVisibility(View.GONE);
            tvMessage.setVisibility(View.GONE);
        }
        tvFromDate.setText(from);
        tvToDate.setText(to);
        tvDays.setText(days);
        tvLeave.setText(leavetype);
    }

    @Override
    public void onClick(View view) {
        // Every branch does nothing while userID is null and shows the warning dialog instead of
        // sending when offline.
        if (view.getId()==R.id.btnApprove){
                if (userID !=null){
                    if (isNetworkAvailable()) {
                        // Approval of work from home goes to the work-from-home endpoint; all
                        // other types use the leave endpoint.
                        if (type.equals("workfromhome"))
                            sendResponse1("approved");
                        else sendResponse("approved");
                    }
                    else showMessage();
                }
        }
        else if (view.getId()==R.id.btnDisApprove){
            if (userID !=null){
                if (isNetworkAvailable()) {
                    // Rejecting sends disapproved for work from home but rejected for leave.
                    if (type.equals("workfromhome"))
                        sendResponse1("disapproved");
                    else sendResponse("rejected");
                }
                else showMessage();
            }
        }
        else if (view.getId()==R.id.btnLater){
            if (userID !=null){
                // Later always uses sendResponse, the leave endpoint with the leaveid field,
                // whatever the type.
                if (isNetworkAvailable())
                    sendResponse("pending");
                else showMessage();
            }
        }
    }

    /**
     * Same flow as sendResponse, but it posts to the work-from-home endpoint and names the id
     * field wfhid.
     */
    private void sendResponse1(String state){
        // The device's default zone ID, for example Europe/London, sent with the answer.
        final String timezone = TimeZone.getDefault().getID();
        final LoadingView loadingView = new LoadingView.Builder(LeaveResponse.this)
                .setProgressColorResource(R.color.colorPrimaryDark)
                .setBackgroundColorRes(android.R.color.transparent)
                .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
                .setCustomMargins(0, 100, 100, 0)
                .attachTo(this);
        loadingView.show();
        // The request names no URL itself, so it uses this default, set just before the call.
        WebiConfig.init().setDefaultUrl(Appconstant.baseURL+"api_workfromhome_response1.php");
        Webi.with(LeaveResponse.this)
                .onResponse(new OnResponse() {
                    @Override
                    public void Response(String response, String where) {
                        // Hidden before parsing, so the spinner goes even when the reply can't be
                        // read.
                        loadingView.hide();
                        try{
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("status").equalsIgnoreCase("success")){
                                // The application context keeps the toast independent of this
                                // activity, which finish() closes right after.
                                Toast toast = Toast.makeText(getApplicationContext(), (String) jsonObject.getString("message"), Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                // Only a success status closes the screen; a refusal keeps it open
                                // so the user can answer again.
                                finish();
                            }
                            else{
                                Toast toast = Toast.makeText(getApplicationContext(), (String) jsonObject.getString("message"), Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        }catch (Exception e){
                            e.fillInStackTrace();
                        }
                    }
                }).setMethod(Methods.POST)
                .addPost("userID", userID)
                .addPost("status", state)
                .addPost("wfhid", leaveId)
                .addPost("timezone",timezone)
                .setRetryTimes(5)
                .setReadTimeOut(15000)
                .setOnFailed(new OnFailed() {
                    @Override
                    public void failed(int code) {
                        loadingView.hide();
                        // The failure code is shown raw and the screen stays open for another try.
                        Toast toast = Toast.makeText(getApplicationContext(), "ERROR CODE: "+ code, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }).connect();
    }



    /**
     * Sends the answer for leave and leave-cancel requests, and for Later on any type, with the id
     * in the leaveid field.
     */
    private void sendResponse(String state){
        final String timezone = TimeZone.getDefault().getID();
        final LoadingView loadingView = new LoadingView.Builder(LeaveResponse.this)
                .setProgressColorResource(R.color.colorPrimaryDark)
                .setBackgroundColorRes(android.R.color.transparent)
                .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
                .setCustomMargins(0, 100, 100, 0)
                .attachTo(this);
        loadingView.show();
        // As in sendResponse1, the URL is set as a default just before the request that relies on
        // it.
        WebiConfig.init().setDefaultUrl(Appconstant.baseURL+"api_leave_response.php");
        Webi.with(LeaveResponse.this)
                .onResponse(new OnResponse() {
                    @Override
                    public void Response(String response, String where) {
                        loadingView.hide();
                        try{
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("status").equalsIgnoreCase("success")){
                                Toast toast = Toast.makeText(getApplicationContext(), (String) jsonObject.getString("message"), Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                finish();
                            }
                            else{
                                Toast toast = Toast.makeText(getApplicationContext(), (String) jsonObject.getString("message"), Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        }catch (Exception e){
                            e.fillInStackTrace();
                        }
                    }
                }).setMethod(Methods.POST)
                .addPost("userID", userID)
                .addPost("status", state)
                .addPost("leaveid", leaveId)
                .addPost("timezone",timezone)
                .setRetryTimes(5)
                .setReadTimeOut(15000)
                .setOnFailed(new OnFailed() {
                    @Override
                    public void failed(int code) {
                        loadingView.hide();
                        Toast toast = Toast.makeText(getApplicationContext(), "ERROR CODE: "+ code, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }).connect();
    }



    /**
     * Non-cancellable warning whose single button only dismisses it; the user has to tap the
     * answer again once online.
     */
    private void showMessage(){
        new AlertDialog.Builder(this)
                .setTitle(database.getLanguage("66"))
                .setIcon(R.drawable.ic_warning)
                .setCancelable(false)
                .setMessage(database.getLanguage("75"))
                .setPositiveButton(database.getLanguage("71"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .show();
    }

    /**
     * A null active network means none is up; one that exists but isn't connected also counts as
     * offline.
     */
    private boolean isNetworkAvailable(){
        ConnectivityManager connectivityManager=(ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo=connectivityManager.getActiveNetworkInfo();
        return  activeNetworkInfo!=null && activeNetworkInfo.isConnected();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
