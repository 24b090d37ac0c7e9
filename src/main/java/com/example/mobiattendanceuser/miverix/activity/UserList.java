/*
 * Loads the signed-in user's team from the server and lists it in a vertical RecyclerView, with a
 * "Self" entry for the current user always placed first. onCreate must call registerUI before
 * getMyTeam, because the response callback writes into the list and RecyclerView that registerUI
 * creates. getMyTeam posts the organisation and user IDs held in InternalStorage and shows a
 * spinner while it waits. On a reply it parses the JSON into Employee objects and installs a new
 * User adapter. On a failed request it shows a toast with the error code instead.
 */
package com.example.mobiattendanceuser.miverix.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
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
import com.example.mobiattendanceuser.miverix.adapter.User;
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.example.mobiattendanceuser.miverix.model.Employee;
import com.example.mobiattendanceuser.miverix.util.Appconstant;
import com.rw.loadingdialog.LoadingView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserList extends AppCompatActivity {
    private static  String empID = "";
    private static  String clockType="";
    /**
     * Message view that is hidden once the server reports success; on any other status its
     * visibility is left unchanged.
     */
    AppCompatTextView tvMsg;
    private RecyclerView userList;
    /**
     * Backing data for the adapter, rebuilt from scratch on each response.
     */
    private ArrayList<Employee> list;
    private  RecyclerView.Adapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_list);
        registerUI();
        getMyTeam();
    }

    /**
     * Creates the list and sets up the RecyclerView with a vertical LinearLayoutManager, so it has
     * to run before any response can arrive.
     */
    private void registerUI(){
        list = new ArrayList<Employee>();
        tvMsg =(AppCompatTextView)findViewById(R.id.tvMsg);
        userList = (RecyclerView)findViewById(R.id.userList);
        userList.setHasFixedSize(true);
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(this);
        userList.setLayoutManager(layoutManager);
        userList.setItemAnimator(new DefaultItemAnimator());
        userList.setHasFixedSize(true);

    }
    public void getMyTeam(){
        final  LoadingView loadingView = new LoadingView.Builder(this)
                .setProgressColorResource(R.color.colorPrimaryDark)
                .setBackgroundColorRes(android.R.color.transparent)
                .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
                .setCustomMargins(0, 100, 100, 0)
                .attachTo(this);

        loadingView.show();
        // The URL goes into the shared Webi configuration just before the request is built, so
        // each request path sets its own endpoint first; ViewMessage sets a different one the same
        // way.
        WebiConfig.init().setDefaultUrl(Appconstant.baseURL+"api_get_team.php");
        Webi.with(this)
                .onResponse(new OnResponse() {
                    @Override
                    public void Response(String s, String where) {
                        try {
                            loadingView.hide();
                            // The list is cleared and "Self" is added before the JSON is parsed,
                            // so the list starts with the current user whatever the status. For
                            // example, two users from the server give three rows, with Self at
                            // index 0. Self carries only a name and user ID, with no empID or
                            // times.
                            list.clear();
                            Employee self = new Employee();
                            self.setEmpName("Self");
                            self.setUserID(InternalStorage.getmInstance(UserList.this).getUserId());
                            list.add(self);
                            // If the body is not valid JSON, the catch below takes over after Self
                            // has been added but before any adapter is set, so the list on screen
                            // stays unchanged.
                            JSONObject jsonObject = new JSONObject(s);
                            if(jsonObject.getString("status").equalsIgnoreCase("success")) {
                                tvMsg.setVisibility(View.GONE);
                                // Each getString below throws if its key is missing. One
                                // incomplete user therefore skips the rest of the loop and the
                                // adapter update.
                                JSONArray jsonArray = jsonObject.getJSONArray("users");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    Employee timeSheetDay = new Employee();
                                    timeSheetDay.setEmpID(object.getString("empid"));
                                    timeSheetDay.setUserID(object.getString("userID"));
                                    timeSheetDay.setEmpName(object.getString("empname"));
                                    timeSheetDay.setStartTime(object.getString("office_timefrom"));
                                    timeSheetDay.setEndTime(object.getString("office_timeto"));
                                    timeSheetDay.setLunchStart(object.getString("lunchtimefrom"));
                                    timeSheetDay.setLunchEnd(object.getString("lunchtimeto"));
                                    timeSheetDay.setLocationName(object.getString("location"));
                                    list.add(timeSheetDay);
                                }
                                // A new adapter is attached on each response rather than notifying
                                // the old one of changes.
                                mAdapter = new User(list,UserList.this);
                                userList.setAdapter(mAdapter);
                            }else{
                                // On a non-success status the adapter still shows the list that
                                // holds only Self.
                                mAdapter = new User(list,UserList.this);
                                userList.setAdapter(mAdapter);

                            }
                        }catch (Exception ex){
                            ex.fillInStackTrace();
                        }

                    }
                })
                .setMethod(Methods.POST)
                .addPost("orgID", InternalStorage.getmInstance(this).getOrgID())
                .addPost("userID", InternalStorage.getmInstance(this).getUserId())
                .setRetryTimes(5)
                .setReadTimeOut(15*1000)
                .setOnFailed(new OnFailed() {
                    @Override
                    public void failed(int i) {
                        // The integer code from Webi is shown as-is in a centred short toast, and
                        // the spinner is hidden first.
                        loadingView.hide();
                        Toast toast = Toast.makeText(UserList.this, "ERROR CODE: " + i, Toast.LENGTH_SHORT);
                        toast.setGravity( Gravity.CENTER,0,0);
                        toast.show();
                    }
                })
                .connect();
    }
    /**
     * Returns true only when an active network exists and reports itself connected; a null active
     * network gives false.
     */
    private boolean isNetworkAvailable() {

        ConnectivityManager manager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = manager.getActiveNetworkInfo();

        boolean isAvailable = false;

        if (networkInfo != null && networkInfo.isConnected()) {
            // Network is present and connected
            isAvailable = true;
        }
        return isAvailable;

    }
}
