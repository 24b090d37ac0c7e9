package com.example.mobiattendanceuser.miverix.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.mobiattendanceuser.miverix.data.DatabaseClient;
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.example.mobiattendanceuser.miverix.model.Movement;
import com.example.mobiattendanceuser.miverix.util.Appconstant;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingEvent;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Turns each geofence transition into an in/out movement. When a network is connected it is posted
 * to the server; otherwise it is written to the local database.
 */
public class GeofenceBroadcastReceiver extends BroadcastReceiver {

    Context mContext;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Stored on every broadcast so the helper methods below use the context of the current
        // event.
        mContext = context;
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);

        // Error events carry no triggering location, so check before using it.
        if (geofencingEvent.hasError()) {
            String errorMessage = GeofenceStatusCodes
                    .getStatusCodeString(geofencingEvent.getErrorCode());
            return;
        }

        Location location = geofencingEvent.getTriggeringLocation();
        // "NA" stays as the address if geocoding fails or finds nothing. The type stays "NA" for any
        // transition other than enter or exit.
        String address="NA";
        String type="NA";

        try {
            // Geocoding runs synchronously inside onReceive, which runs on the main thread.
            address= getAdress(location.getLatitude(),location.getLongitude());
        } catch (IOException | IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        // Get the transition type.
        int geofenceTransition = geofencingEvent.getGeofenceTransition();

        // Test that the reported transition was of interest.
        if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {

            type="out";

        } else if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) {

            type="in";

        }
        // Only the offline record stores a timestamp taken now. The online request reads its day
        // and time when Volley builds the body.
        if(isNetworkAvailable()){
            reportToServer(mContext,type,""+location.getLatitude(),""+location.getLongitude(),address);
        } else{
            Movement movement=new Movement();
            movement.setAddress(address);
            movement.setLatitude(""+location.getLatitude());
            movement.setLongitude(""+location.getLongitude());
            movement.setType(type);
            movement.setTime(Appconstant.getCurrentDateTime());
            saveImageLocally(movement);
        }



    }
    /**
     * Posts one in/out record with flaglocation "1". The response is ignored; a failed post is saved
     * locally, as an offline movement is.
     */
    private void reportToServer(final Context ctx, final String type, final String lat, final String longi, final String locName){
        StringRequest stringRequest=new StringRequest(Request.Method.POST, Appconstant.baseURL+"api_in_out_report.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Movement movement=new Movement();
                movement.setAddress(locName);
                movement.setLatitude(lat);
                movement.setLongitude(longi);
                movement.setType(type);
                movement.setTime(Appconstant.getCurrentDateTime());
                saveImageLocally(movement);
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> map=new HashMap<>();
                map.put("userID", InternalStorage.getmInstance(ctx).getUserId());
                map.put("latitude",lat);
                map.put("longitude",longi);
                map.put("locationname",locName);
                map.put("flaglocation","1");
                map.put("day",Appconstant.getDay());
                map.put("orgID",InternalStorage.getmInstance(ctx).getOrgID());
                map.put("timezone",Appconstant.getTimeZone());
                map.put("time",Appconstant.getTime());
                map.put("type",type);
                return map;
            }
        };

        RequestQueue requestQueue= Volley.newRequestQueue(ctx);
        requestQueue.addRequestFinishedListener(request -> requestQueue.stop());
        requestQueue.add(stringRequest);
    }

    /**
     * Asks for up to two results and uses the first address line. A null line is replaced with the
     * message shown to the user.
     */
    private String getAdress(double lat, double lan  ) throws IOException {
        String add;
        Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
        List<Address> addresses = geocoder.getFromLocation(lat,lan,2);
        // A geocoder with no backend service answers null, which counts as no address.
        if (addresses == null) {
            throw new IOException("No geocoder service");
        }
        Address obj = addresses.get(0);
        add = obj.getAddressLine(0);

        if(add==null){
            add="TAP here to check Location ( Internet Connectivity Was Not Proper )";
        }
        return  add;
    }

    /**
     * The database insert runs in an AsyncTask so it happens off the main thread that onReceive
     * runs on.
     */
    void saveImageLocally(final Movement tasks){
        class SaveTask extends AsyncTask<Void, Void, Void> {

            @Override
            protected Void doInBackground(Void... voids) {
                DatabaseClient.getInstance(mContext).getAppDatabase()
                        .taskDao()
                        .insertMovementRecord(tasks);

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }

        SaveTask st = new SaveTask();
        st.execute();
    }


    /**
     * True only when an active network reports connected. This does not show that the server is
     * reachable.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
