/*
 * Shows the user's paging messages fetched from the server and lets the user delete one. If a
 * network connection is present at creation, getMessages posts the organisation and user ids to
 * one of two endpoints, chosen by the intent's "TYPE" extra. It parses the JSON reply into Message
 * objects, normalising dates with formatPagingListDate, and installs a new MessageAdapter over the
 * shared list. The adapter calls back onDelete, which asks for confirmation and runs deleteMsg. A
 * successful delete, or an unreadable delete reply, runs getMessages again to reload the list.
 * Both requests set the endpoint through the global WebiConfig default URL just before connecting.
 */
package com.example.mobiattendanceuser.miverix.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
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
import com.example.mobiattendanceuser.miverix.adapter.MessageAdapter;
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.example.mobiattendanceuser.miverix.model.Message;
import com.example.mobiattendanceuser.miverix.util.Appconstant;
import com.example.mobiattendanceuser.miverix.util.DbService;
import com.rw.loadingdialog.LoadingView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class pagingList extends AppCompatActivity  implements MessageAdapter.Messageistner {
    /**
     * The one list every MessageAdapter is built over; each load response clears and refills it,
     * so the activity and the current adapter share the same entries.
     */
    private ArrayList<Message> list;
    private RecyclerView recyclerView;
    /**
     * Null until the first successful load, then replaced by a fresh MessageAdapter on each
     * successful load.
     */
    private RecyclerView.Adapter mAdapter;
    private DbService database;
    TextView tvNomessages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messages);
        init();
    }

    /**
     * Sets up the RecyclerView first, so it exists before any response arrives; with no connection
     * nothing is requested and the list stays empty with no message shown.
     */
    private void init() {
        database = new DbService(this);
        tvNomessages = (TextView) findViewById(R.id.tvNomessages);
        recyclerView = (RecyclerView) findViewById(R.id.messages_list);
        list = new ArrayList<>();
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);

        if (isNetworkAvailable()) {
            // The intent must carry a "TYPE" extra, since getMessages calls equalsIgnoreCase on it
            // and a null value throws a NullPointerException there.
            String type=getIntent().getStringExtra("TYPE");
            getMessages(InternalStorage.getmInstance(this).getUserId(), "self",type);
        }


    }

    /**
     * Shows a loading view, points WebiConfig at the endpoint for the given type, and posts the
     * ids; the response callback rebuilds the list and adapter, and the failure callback only
     * hides the loader and shows the error code.
     */
    public void getMessages(String userID, final String userType,String type) {
        final LoadingView loadingView=new LoadingView.Builder(pagingList.this)
                .setProgressColorResource(R.color.colorPrimaryDark)
                .setBackgroundColorRes(android.R.color.transparent)
                .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
                .setCustomMargins(0,100, 100, 0)
                .attachTo(this);
        loadingView.show();

        // A value of "recived", in any case, selects the received-paging endpoint, and any other
        // value selects the staff-paging endpoint. The same type is passed on to MessageAdapter.
        if (type.equalsIgnoreCase("recived")) {

            // The request below sets no URL of its own, so it goes to whatever default URL was set
            // last; this must run before connect().
            WebiConfig.init().setDefaultUrl(Appconstant.baseURL + "api_receivedpaging.php");
        }else {
            WebiConfig.init().setDefaultUrl(Appconstant.baseURL + "api_staff_paging.php");

        }
        Webi.with(this)
                .onResponse(new OnResponse() {

                    @Override
                    public void Response(String response, String where) {
                        try {
                            loadingView.hide();
                            // The list is cleared and the old adapter notified before parsing, so
                            // on a failure status or a parse error the screen shows no stale rows.
                            list.clear();
                            if (mAdapter != null) {
                                mAdapter.notifyDataSetChanged();
                            }
                            // getString throws a JSONException when "status" is missing; the catch
                            // below turns that into the generic toast.
                            JSONObject jsonobject = new JSONObject(response);
                            String status = jsonobject.getString("status");
                            if (status.equalsIgnoreCase("success")) {
                                JSONArray jsonarray = jsonobject.getJSONArray("data");
                                // Each element becomes one Message, and optString gives "" for any
                                // missing key, so partial records are still listed.
                                for (int i = 0; i < jsonarray.length(); i++) {
                                    JSONObject obj = jsonarray.getJSONObject(i);
                                    Message message=new Message();
                                    message.setDate(formatPagingListDate(obj.optString("date","")));
                                    message.setMessage(obj.optString("msg",""));
                                    message.setPagingID(obj.optString("pagingid",""));
                                    message.setFlag(obj.optString("flag",""));
                                    message.setReference_id(obj.optString("reference_id",""));
                                    message.setType("Send");
                                    list.add(message);

                                }
                                // A new adapter is built on every load instead of notifying the
                                // old one; passing this activity as the listener routes row
                                // deletes back to onDelete.
                                mAdapter = new MessageAdapter(pagingList.this, list,type,pagingList.this);
                                recyclerView.setAdapter(mAdapter);
                            } else {
                                // The view is made visible before "message" is read, so a missing
                                // key leaves it visible with its old text and the catch shows an
                                // error toast.
                                tvNomessages.setVisibility(View.VISIBLE);
                                tvNomessages.setText(jsonobject.getString("message"));

                                // The server's message is shown both in the empty-state view and
                                // as a centred toast.
                                Toast toast = Toast.makeText(pagingList.this, jsonobject.getString("message"), Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }

                        } catch (Exception e) {
                            e.fillInStackTrace();
                            // Reached for malformed JSON, a missing "status", "data" or "message"
                            // key, and any exception thrown while building the adapter.
                            Toast toast = Toast.makeText(pagingList.this, "Unable to read server response", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    }
                })
                .setMethod(Methods.POST)

                .addPost("orgID", InternalStorage.getmInstance(this).getOrgID())
                .addPost("senderID", InternalStorage.getmInstance(this).getOrgID())
                .addPost("receiverID", userID)
                .addPost("userID", userID)
                .addPost("role", "staff")
                .setRetryTimes(5)
                .setReadTimeOut(15000)
                .setOnFailed(new OnFailed() {
                    @Override
                    public void failed(int errorCode) {
                        loadingView.hide();
                        Toast toast = Toast.makeText(pagingList.this, ("ERROR CODE: " + errorCode), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();

                    }
                })
                .connect();
    }

    /**
     * Returns true only when a default network exists and reports connected; getActiveNetworkInfo
     * returns null when there is no active network.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (InternalStorage.getmInstance(this).getUserId().equalsIgnoreCase(getIntent().getStringExtra("userID"))) {
        }
    }

    @Override
    public void onDelete(String mid) {
        // The dialog is not cancelable, so only its two buttons close it; Ok starts deleteMsg with
        // the id the adapter passed in.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure ? Data will be deleted for ever.").setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        deleteMsg(mid);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        //  Action for 'NO' Button
                        dialog.dismiss();

                    }
                });
        //Creating dialog box
        AlertDialog alert = builder.create();
        //Setting the title manually
        alert.setTitle("Alert");
        alert.setIcon(android.R.drawable.ic_dialog_alert);
        alert.setCancelable(false);
        alert.show();
    }

    /**
     * Posts the paging id to the delete endpoint; on success it reloads the list with the same
     * "TYPE" extra the screen was opened with.
     */
    public void deleteMsg(String pagingId) {
        final LoadingView loadingView=new LoadingView.Builder(pagingList.this)
                .setProgressColorResource(R.color.colorPrimaryDark)
                .setBackgroundColorRes(android.R.color.transparent)
                .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
                .setCustomMargins(0,100, 100, 0)
                .attachTo(this);
        loadingView.show();
        // This overwrites the shared default URL; the reload in the callback works because
        // getMessages sets its own URL again before connecting.
        WebiConfig.init().setDefaultUrl(Appconstant.baseURL + "api_delete_name_msg.php");

        Webi.with(this)
                .onResponse(new OnResponse() {

                    @Override
                    public void Response(String response, String where) {
                        try {
                            loadingView.hide();
                            JSONObject jsonobject = new JSONObject(response);
                            String status = jsonobject.getString("status");
                            // "message" is read before the status is checked, so a reply without
                            // it goes to the catch, which still reloads the list.
                            String message = jsonobject.getString("message");

                            if (status.equalsIgnoreCase("success")) {
                                showTost(message);

                                String type=getIntent().getStringExtra("TYPE");
                                getMessages(InternalStorage.getmInstance(pagingList.this).getUserId(), "self",type);
                            } else {
                                showTost(message);
                            }

                        } catch (Exception e) {
                            e.fillInStackTrace();
                            Toast toast = Toast.makeText(pagingList.this, "Unable to read server response", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            // Reloading after an unreadable reply keeps the list matched to the
                            // server even when the delete outcome is unknown.
                            String type=getIntent().getStringExtra("TYPE");
                            getMessages(InternalStorage.getmInstance(pagingList.this).getUserId(), "self",type);
                        }
                    }
                })
                .setMethod(Methods.POST)

                .addPost("id", pagingId)
                .setRetryTimes(5)
                .setReadTimeOut(15000)
                .setOnFailed(new OnFailed() {
                    @Override
                    public void failed(int errorCode) {
                        // A failed delete request does not reload, so the row stays as it was.
                        loadingView.hide();
                        showTost("ERROR CODE: " + errorCode);

                    }
                })
                .connect();
    }
    /**
     * Normalises a server date string for display: a null, blank or "null" value becomes "", a
     * recognised format is reformatted, and anything else is returned trimmed but unchanged.
     */
    private static String formatPagingListDate(String raw) {
        if (raw == null) {
            return "";
        }

        String s = raw.trim();
        // The literal text "null", which optString returns for a JSON null, is treated as empty.
        if (s.isEmpty() || "null".equalsIgnoreCase(s)) {
            return "";
        }

        // Try several input formats and output as "dd-MM-yyyy HH:mm:ss" when time present,
        // otherwise "dd-MM-yyyy" when only date present.
        String[] inputFormats = new String[] {
                "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd hh:mm:ss",
                "yyyy-MM-dd HH:mm",
                "yyyy-MM-dd",
                "dd/MM/yyyy HH:mm:ss",
                "dd/MM/yyyy hh:mm:ss",
                "dd/MM/yyyy",
                "dd-MM-yyyy HH:mm:ss",
                "dd-MM-yyyy hh:mm:ss",
                "dd-MM-yyyy"
        };

        // Output patterns: one with a time part for inputs that carry a time, one date-only
        // pattern for inputs without.
        SimpleDateFormat out = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());
        SimpleDateFormat outDateOnly = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

        // The first format that parses wins. SimpleDateFormat.parse(String) ignores trailing text,
        // so formats with time fields come before their date-only forms; otherwise the time would
        // be silently dropped.
        for (String fmt : inputFormats) {
            try {
                SimpleDateFormat in = new SimpleDateFormat(fmt, Locale.getDefault());
                // Strict parsing rejects out-of-range fields, such as month 13, instead of rolling
                // them into the next year, so the next format gets a chance.
                in.setLenient(false);
                Date d = in.parse(s);
                if (d != null) {
                    // The time-or-date choice follows the matched pattern, so an input parsed as
                    // "yyyy-MM-dd HH:mm" comes out with ":00" seconds added.
                    if (fmt.contains("H") || fmt.contains("h")) {
                        return out.format(d);
                    } else {
                        return outDateOnly.format(d);
                    }
                }
            } catch (ParseException ignored) {
                // try next format
            }
        }

        // No format matched, so the trimmed text is shown as received.
        return s;
    }

    private void showTost(String message) {
    }
}
