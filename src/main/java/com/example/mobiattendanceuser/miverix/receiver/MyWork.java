package com.example.mobiattendanceuser.miverix.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.util.Log;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.mobiattendanceuser.miverix.activity.UserReminder;
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.example.mobiattendanceuser.miverix.model.StartDay;
import com.example.mobiattendanceuser.miverix.util.Appconstant;
import com.example.mobiattendanceuser.miverix.util.DbService;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Worker that reads the last known location and reports it to the auto-time endpoint, flagged by
 * whether it lies inside the stored office radius. Once tracking is stopped or the office end time
 * has passed, it cancels its own scheduled work.
 */
public class MyWork extends Worker {

    private static final String TAG = "MyWorker";
    private static RequestQueue sRequestQueue;
    private Location mLocation;
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationCallback mLocationCallback;
    /**
     * Desired update interval of 10 s. The fastest interval is half of it, 5000 ms.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;

    /**
     * The fastest rate for active location updates. Updates will never be more frequent
     * than this value.
     */
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS =
            UPDATE_INTERVAL_IN_MILLISECONDS / 2;
    private Context mContext;
    NotificationManager manager;
    DbService db;
    public MyWork(Context context, WorkerParameters params) {
        super(context, params);
        Set<String> tags=params.getTags();


        mContext=context;
        db=new DbService(context);
    }

    /**
     * Starts the auto-location runs every 20 minutes under the names stopAutoLocationWork cancels;
     * a run already scheduled is kept.
     */
    public static void start(Context context) {
        InternalStorage.getmInstance(context).setAutoLocationTrackingStopped(false);
        WorkManager.getInstance(context).enqueueUniquePeriodicWork("locaton", ExistingPeriodicWorkPolicy.KEEP,
                new PeriodicWorkRequest.Builder(MyWork.class, 20, TimeUnit.MINUTES).addTag("LOCATION").build());
    }

    @Override
    public Result doWork() {
        // When the setting is not "on", the worker returns without cancelling anything, so
        // scheduled runs continue and check again. Only the stopped flag or the end time cancels
        // the work.
        if(!InternalStorage.getmInstance(mContext).getAUTO_LOCATION().equalsIgnoreCase("on")){
            return Result.success();
        }
        if(InternalStorage.getmInstance(mContext).isAutoLocationTrackingStopped()){
            stopAutoLocationWork();
            return Result.success();
        }
        if(isPastOfficeEndTime()){
            stopAutoLocationWork();
            return Result.success();
        }
        getLocation();

        return Result.success();
    }

    /**
     * Reads the out time as "H:mm" on today's date. Any extra ":ss" part is ignored. Example: with
     * "18:30", it returns false at 18:29:59 and true from 18:30:00 on. A null, blank, single-part
     * or unparsable value returns false, so tracking continues.
     */
    private boolean isPastOfficeEndTime(){
        try{
            String officeOutTime=InternalStorage.getmInstance(mContext).getOutTime();
            if(officeOutTime==null||officeOutTime.trim().isEmpty()) return false;
            String[] parts=officeOutTime.trim().split(":");
            if(parts.length<2) return false;
            int hour=Integer.parseInt(parts[0].trim());
            int minute=Integer.parseInt(parts[1].trim());
            Calendar now=Calendar.getInstance();
            Calendar endTime=Calendar.getInstance();
            endTime.set(Calendar.HOUR_OF_DAY,hour);
            endTime.set(Calendar.MINUTE,minute);
            endTime.set(Calendar.SECOND,0);
            endTime.set(Calendar.MILLISECOND,0);
            return !now.before(endTime);
        }catch(Exception e){
            Log.e(TAG,"isPastOfficeEndTime",e);
            return false;
        }
    }

    /**
     * The stopped flag is saved before cancelling, so callbacks still pending see it. The tag
     * "LOCATION" and unique name "locaton" must match, exactly as spelled, the names used when the
     * work is scheduled.
     */
    private void stopAutoLocationWork(){
        InternalStorage.getmInstance(mContext).setAutoLocationTrackingStopped(true);
        WorkManager workManager=WorkManager.getInstance(mContext);
        workManager.cancelAllWorkByTag("LOCATION");
        workManager.cancelUniqueWork("locaton");
    }

    /**
     * Checked again at each asynchronous step, because the location task can complete after
     * tracking stopped or the end time passed.
     */
    private boolean shouldSkipAutoLocationCapture(){
        return InternalStorage.getmInstance(mContext).isAutoLocationTrackingStopped()||isPastOfficeEndTime();
    }


    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Dismisses notification 121 and opens UserReminder. The id must match the one the
     * notification was posted with.
     */
    public static class DownloadCancelReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(121);
            Log.e(TAG,"brodcast ");
            Intent reminder=new Intent(context.getApplicationContext(), UserReminder.class);
            // Starting an activity from outside an activity requires a new task.
            reminder.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.getApplicationContext().startActivity(reminder);

            System.out.println("Received Cancelled Event");
        }

    }




    /**
     * Only starts the request. doWork returns success right after this, and the completion
     * listener runs later on the main thread.
     */
    private void getLocation() {
        Log.d(TAG, "doWork: Done");
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(mContext);
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                mFusedLocationClient.removeLocationUpdates(this);
            }
        };

        LocationRequest mLocationRequest = new LocationRequest();

        // Sets the desired interval for active location updates. This interval is
        // inexact. You may not receive updates at all if no location sources are available, or
        // you may receive them slower than requested. You may also receive updates faster than
        // requested if other applications are requesting location at a faster interval.
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);

        // Sets the fastest rate for active location updates. This interval is exact, and your
        // application will never receive updates faster than this value.
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);

        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);


        try {
            mFusedLocationClient.getLastLocation()
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {

                        }
                    })
                    .addOnCompleteListener(new OnCompleteListener<Location>() {
                        @Override
                        public void onComplete(Task<Location> task) {
                            // The task may finish after the end time, so the check runs again
                            // before anything is sent.
                            if (shouldSkipAutoLocationCapture()) {
                                stopAutoLocationWork();
                                return;
                            }
                            // The last known location can be null, for example when there is no
                            // recent fix. In that case "No Gps" is posted in place of both
                            // coordinates, with flag "1".
                            if (task.isSuccessful() && task.getResult() != null) {
                                mLocation = task.getResult();
                                repoting(mLocation);

                                Log.d(TAG, "Location : " + mLocation);
                                mFusedLocationClient.removeLocationUpdates(mLocationCallback);

                            } else {
                                if(!shouldSkipAutoLocationCapture()){
                                    reportToServer("No Gps","No Gps","1");
                                }else{
                                    stopAutoLocationWork();
                                }
                                Log.w(TAG, "Failed to get location.");
                            }
                        }
                    });
        } catch (SecurityException unlikely) {
            Log.e(TAG, "Lost location permission." + unlikely);
        }

        try {

            mFusedLocationClient.requestLocationUpdates(mLocationRequest,mLocationCallback,Looper.getMainLooper());
        } catch (SecurityException unlikely) {
            Log.e(TAG, "Lost location permission. Could not request updates. " + unlikely);
        }
    }

    /**
     * Flag "0" means inside the office radius or no office location stored. Flag "1" means
     * outside. The same flag goes to the server or to the local table, depending on connectivity.
     */
    private void repoting(Location mLocation) {
        if(shouldSkipAutoLocationCapture()){
            stopAutoLocationWork();
            return;
        }
        boolean chec=false;
        // "NA" means no office location is stored. It counts as inside, so checkLocation never
        // parses missing coordinates.
        if(InternalStorage.getmInstance(mContext).getLocationName().equalsIgnoreCase("NA"))
        {
            chec=true;
        }
        else{
            chec=checkLocation(mLocation.getLatitude(),mLocation.getLongitude());
        }


        if(isNetworkAvailable()){
            if(chec){
                reportToServer(""+mLocation.getLatitude(),""+mLocation.getLongitude(),"0");
            }
            else{
                reportToServer(""+mLocation.getLatitude(),""+mLocation.getLongitude(),"1");
            }
        }
        else{
            if(chec){
                saveLocally(""+mLocation.getLatitude(),""+mLocation.getLongitude(),"0");
            }
            else{
                saveLocally(""+mLocation.getLatitude(),""+mLocation.getLongitude(),"1");
            }
        }

    }

    /**
     * The offline record stores the device day and date-time at the moment of capture.
     */
    private void saveLocally(String lat, String longi, String flaglocation) {
        if(shouldSkipAutoLocationCapture()){
            stopAutoLocationWork();
            return;
        }
        StartDay start=new StartDay();
        start.setDay(Appconstant.getDay());
        start.setDate(Appconstant.getCurrentDateTime());
        start.setLatitiude(lat);
        start.setLongitude(longi);
        start.setFlaglocation(flaglocation);
        db.insertLocation(start);
    }

    /**
     * The response is ignored; a failed post is saved locally, as an offline one is. Unlike the
     * in/out report, this request sends no time or type field.
     */
    private void reportToServer(final String lat, final String longitude, final String flagLocation){
        if(shouldSkipAutoLocationCapture()){
            stopAutoLocationWork();
            return;
        }
        StringRequest stringRequest=new StringRequest(Request.Method.POST, Appconstant.baseURL+"api_insert_auto_time.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                saveLocally(lat, longitude, flagLocation);
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> map=new HashMap<>();
                map.put("userID",InternalStorage.getmInstance(mContext).getUserId());
                // The key is sent exactly as spelled here. Changing it changes the field name the
                // server receives.
                map.put("latitiude",lat);
                map.put("longitude",longitude);
                map.put("locationname","NR");
                map.put("flaglocation",flagLocation);
                map.put("day",Appconstant.getDay());
                map.put("orgID",InternalStorage.getmInstance(mContext).getOrgID());
                map.put("timezone",Appconstant.getTimeZone());
                return map;
            }
        };

        RequestQueue requestQueue= getRequestQueue(mContext);
        requestQueue.add(stringRequest);
    }

    private static synchronized RequestQueue getRequestQueue(Context context){
        if(sRequestQueue==null){
            sRequestQueue=Volley.newRequestQueue(context.getApplicationContext());
        }
        return sRequestQueue;
    }

    /**
     * Straight-line distance in meters from the stored office point. The location counts as inside
     * only when the distance is strictly below the stored area. Example: with area "100", 99.5 m
     * gives true and 100.0 m gives false. Unparsable stored values throw NumberFormatException,
     * which is not caught here.
     */
    public boolean checkLocation(double lat, double lan ) {
        float [] dis=new float[1];
        Location.distanceBetween(Double.parseDouble(InternalStorage.getmInstance(mContext).getLat()), Double.parseDouble(InternalStorage.getmInstance(mContext).getLong()),
                lat, lan, dis);
        if(dis[0]<Double.parseDouble(InternalStorage.getmInstance(mContext).getLocationArea())){
            return true;
        }
        else{
            return false;
        }
    }


}
