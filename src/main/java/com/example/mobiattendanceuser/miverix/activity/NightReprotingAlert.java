/*
 * Runs a night alarm: it plays a tone and gives the user 15 seconds to tap the report button. A
 * tap reports "tapped", and if the timer fires first a "missed" report is made instead. Each
 * report carries the GPS position, or "No Gps" when no location is available. With a connection
 * the report goes to the server through sendReport; without one it goes to the local database
 * through saveLocally, which also receives any failed request. The flag shared by the button and
 * the timer keeps the timer from reporting after a tap.
 */
package com.example.mobiattendanceuser.miverix.activity;

import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.example.mobiattendanceuser.miverix.model.NightAlaram;
import com.example.mobiattendanceuser.miverix.util.Appconstant;
import com.example.mobiattendanceuser.miverix.util.DbService;
import com.example.mobiattendanceuser.miverix.util.GPSTracker;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class NightReprotingAlert extends AppCompatActivity {
    private AppCompatButton btn_Report;
    /**
     * Stays true until the button is tapped. The timer reports a missed alarm only while it is
     * still true.
     */
    private boolean flag = true;
    private MediaPlayer mp;
    private DbService db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        db = new DbService(this);
        setContentView(R.layout.activity_reporting_alert);

        btn_Report = findViewById(R.id.btn_Report);

        btn_Report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared first so that the timer, which keeps running after the tap, sends no
                // second report.
                flag = false;
                mp.stop();
                // The position is read once, at tap time. Without a location, "No Gps" is sent in
                // place of both coordinates.
                GPSTracker gpsTracker = new GPSTracker(NightReprotingAlert.this);
                if (gpsTracker.canGetLocation()) {
                    String stringLatitude = String.valueOf(gpsTracker.getLatitude());
                    String stringLongitude = String.valueOf(gpsTracker.getLongitude());

                    if (isNetworkAvailable()){
                        sendReport(" ",stringLatitude,stringLongitude,"tapped");
                    }
                    else {
                        saveLocally(stringLatitude,stringLongitude,"tapped");

                    }
                } else {

                    if (isNetworkAvailable()){
                        sendReport(" ","No Gps","No Gps","tapped");
                    }
                    else {
                        saveLocally("No Gps","No Gps","tapped");
                    }

                }
                // Closes the alarm as soon as the report is queued or saved. A network request
                // finishes later through Volley.
                finish();
            }
        });

        // Created after the listener is set, but no tap can arrive before onCreate returns, so mp
        // exists when the click handler stops it.
        mp = MediaPlayer.create(this, R.raw.nighttone);
        mp.start();


        // report a missed alarm if the button was not tapped within 15 seconds
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Cancelling inside this one-shot task ends the timer's thread once this run
                // finishes.
                timer.cancel();
                // TimerTask runs on the timer's own thread, so the screen and the report work are
                // moved to the UI thread.
                NightReprotingAlert.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                        // After a tap, flag is false and this run only repeats finish, so no
                        // second report is made.
                        if (flag) {
                            GPSTracker gpsTracker = new GPSTracker(NightReprotingAlert.this);
                            if (gpsTracker.canGetLocation()) {
                                String stringLatitude = String.valueOf(gpsTracker.getLatitude());
                                String stringLongitude = String.valueOf(gpsTracker.getLongitude());

                                if (isNetworkAvailable()){
                                    sendReport(" ",stringLatitude,stringLongitude,"missed");
                                }
                                else {
                                    saveLocally(stringLatitude,stringLongitude,"missed");

                                }
                            } else {

                                if (isNetworkAvailable()){
                                    sendReport(" ","No Gps","No Gps","missed");
                                }
                                else {
                                    saveLocally("No Gps","No Gps","missed");
                                }
                            }
                        }
                    }
                });
            }
        }, 15000);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player. After a tap it was already stopped; otherwise it is released while
        // it may still be playing.
        mp.release();
    }

    /**
     * Stores the report for later use. The type ("tapped" or "missed") goes in the location-name
     * field, and the date is taken at save time rather than at the alarm.
     */
    private void saveLocally(String Latitude, String Longitude, String type) {

        NightAlaram alaram=new NightAlaram();

        alaram.setLocationName(type);
        alaram.setLatitude(Latitude);
        alaram.setLongitude(Longitude);
        alaram.setDate(Appconstant.getCurrentDateTime());

        db.insertNightLocation(alaram);

    }

    /**
     * Posts one report. The date is taken when Volley builds the parameters, and the time zone is
     * sent with it; the response callback takes no action, and a failed request is stored locally.
     */
    private void sendReport(final String location, final String latitude,final String Longitude,final String type) {
            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    Appconstant.baseURL + "api_insert_nightalarm1.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.getString("status").equals("success")) {
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            saveLocally(latitude, Longitude, type);
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("userID", InternalStorage.getmInstance(NightReprotingAlert.this).getUserId());
                    params.put("date", Appconstant.getCurrentDateTime());
                    params.put("orgID", InternalStorage.getmInstance(NightReprotingAlert.this).getOrgID());
                    // Every call in this class passes a single space here, so the server receives
                    // no place name.
                    params.put("location", location);
                    params.put("latitude", latitude);
                    params.put("longitude", Longitude);
                    params.put("type", type);
                    // Sent with the date so that the server can interpret the device's local time.
                    params.put("timezone", Appconstant.getTimeZone());

                    return params;
                }

            };

            // A new request queue is created for each report and stopped once it is done.
            RequestQueue requestQueue = Volley.newRequestQueue(NightReprotingAlert.this);
            requestQueue.addRequestFinishedListener(request -> requestQueue.stop());
            requestQueue.add(stringRequest);
        }

    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        // if no network is available networkInfo will be null
        // otherwise check if we are connected

        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
