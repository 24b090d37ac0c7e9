/*
 * Fetches the organisation's holiday list from the server and shows it as rows of date and holiday
 * name in a vertical list. Setup runs once from onCreate: column headings come from DbService by
 * label key, the list view gets a linear layout, and the fetch starts only when a connected
 * network is found. Otherwise a centred toast shows a looked-up message. The fetch posts the
 * stored organisation id, rebuilds the shared list from the JSON reply, reformats each date for
 * display and hands the list to a fresh adapter.
 */
package com.example.mobiattendanceuser.miverix.activity;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ashrafi.webi.classes.Webi;
import com.ashrafi.webi.classes.WebiConfig;
import com.ashrafi.webi.enums.Methods;
import com.ashrafi.webi.interfaces.OnFailed;
import com.ashrafi.webi.interfaces.OnResponse;
import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.adapter.HolidayListAdapter;
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.example.mobiattendanceuser.miverix.model.Holiday;
import com.example.mobiattendanceuser.miverix.util.Appconstant;
import com.example.mobiattendanceuser.miverix.util.DbService;
import com.rw.loadingdialog.LoadingView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class HolidayList extends AppCompatActivity{

    /**
     * Created once in init so the response callback can fill it; cleared and refilled on each
     * reply.
     */
    private ArrayList<Holiday> list;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter mAdapter;
    /**
     * Source of all label text, looked up by string keys; also supplies the offline message.
     */
    private DbService database;
    private TextView tvDate,tvHolidayName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.holiday_list);
        init();
    }

    /**
     * Must run after setContentView, since every findViewById here searches that layout. The
     * network check happens once, and nothing in this class retries, so an offline start leaves
     * the list empty.
     */
    private void init() {
        database = new DbService(this);
        recyclerView = findViewById(R.id.holiday_list);
        tvDate = findViewById(R.id.tvDate);
        tvDate.setText(database.getLanguage("116"));
        tvHolidayName = findViewById(R.id.tvHolidayName);
        tvHolidayName.setText(database.getLanguage("117"));
        list = new ArrayList<>();
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(HolidayList.this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        setLabel();
        if (isNetworkAvailable()){
            getHolidayList();
        }
        else{
            Toast toast = Toast.makeText(HolidayList.this, database.getLanguage("147"), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    public void getHolidayList(){
        // The spinner is shown before the request and hidden in both the response and failure
        // callbacks, so each outcome removes it.
        final LoadingView loadingView = new LoadingView.Builder(this)
                .setProgressColorResource(R.color.colorPrimaryDark)
                .setBackgroundColorRes(android.R.color.transparent)
                .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
                .setCustomMargins(0, 100, 100, 0)
                .attachTo(this);
        loadingView.show();
        // The request below names no URL of its own, so it goes to this default, set just before
        // the call.
        WebiConfig.init().setDefaultUrl(Appconstant.baseURL+"api_get_holidaylist.php");
        Webi.with(HolidayList.this)
                .onResponse(new OnResponse() {
                    @Override
                    public void Response(String response, String where) {
                        try {
                            // Hidden before parsing, so a malformed reply that throws still leaves
                            // no spinner behind.
                            loadingView.hide();
                            // Cleared first, so a reply never appends to rows from an earlier one.
                            list.clear();
                            JSONObject jsonObject = new JSONObject(response);
                            // Case is ignored, so SUCCESS also counts; a missing status key throws
                            // and lands in the catch with the generic toast.
                            boolean status = jsonObject.getString("status").equalsIgnoreCase("success");
                            if (status) {
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    Holiday holiday = new Holiday();
                                    holiday.setId(jsonObject1.getString("id"));
                                    // server sends yyyy-MM-dd, shown as dd/MM/yyyy
                                    String date = jsonObject1.getString("date");
                                    // A date that doesn't fit this pattern throws ParseException,
                                    // which abandons the whole loop, so no adapter is set from
                                    // that reply even if earlier entries parsed.
                                    SimpleDateFormat spf=new SimpleDateFormat("yyyy-MM-dd");
                                    Date newDate = spf.parse(date);
                                    spf= new SimpleDateFormat("dd/MM/yyyy");
                                    date = spf.format(newDate);
                                    holiday.setDate(date);
                                    holiday.setHolidayName(jsonObject1.getString("holiday_name"));
                                    list.add(holiday);
                                }
                                // A new adapter is built on every successful reply instead of
                                // notifying an old one.
                                mAdapter = new HolidayListAdapter(list, HolidayList.this);
                                recyclerView.setAdapter(mAdapter);
                            } else {
                                // For any other status the server's message is shown as sent; the
                                // list stays empty after the clear above.
                                Toast toast = Toast.makeText(HolidayList.this, (String) jsonObject.getString("message"), Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }


                        } catch (Exception e) {
                            e.fillInStackTrace();
                            // JSON and date errors all end here with a fixed English message
                            // rather than a looked-up one.
                            Toast toast = Toast.makeText(HolidayList.this, "Unable to load holiday list", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    }
                })
                .setMethod(Methods.POST)
                .addPost("orgID", InternalStorage.getmInstance(this).getOrgID())
                .setRetryTimes(5)
                .setReadTimeOut(15000)
                .setOnFailed(new OnFailed() {
                    @Override
                    public void failed(int code) {
                        // Removes the spinner and shows the library's failure code raw; the list
                        // is left as it was.
                        loadingView.hide();
                        Toast toast = Toast.makeText(HolidayList.this, "ERROR CODE: "+ code, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                })
                .connect();
    }


    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager= (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo=connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, so that check comes first; a
        // network that exists but isn't connected also counts as unavailable.
        return activeNetworkInfo!=null && activeNetworkInfo.isConnected();
    }

    private void setLabel() {
    }
}
