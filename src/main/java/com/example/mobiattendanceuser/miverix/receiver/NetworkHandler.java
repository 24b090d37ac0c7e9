/*
 * Uploads offline-stored attendance, location, field-visit, job-image, remark, photo and movement
 * records to the server as a WorkManager worker, and deletes local rows once the server answers
 * with a "success" status. doWork calls a fixed series of steps. Each step reads its pending rows
 * from DbService or the Room task DAO, wraps them with the userID and orgID from InternalStorage,
 * and queues a POST on one shared Volley queue. Field start, field end, job images, remarks and
 * location reports form a chain: each later step is started from the previous step's empty branch
 * or response callback. Overlapping runs are held back by static in-flight key sets and
 * PendingMediaSyncGuard locks, which the response and error callbacks release. After a successful
 * delete, most paths ask ReportNetworkHelper to clear the offline flag if nothing remains.
 */
package com.example.mobiattendanceuser.miverix.receiver;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.mobiattendanceuser.miverix.data.DatabaseClient;
import com.example.mobiattendanceuser.miverix.data.LocationReports;
import com.example.mobiattendanceuser.miverix.data.PhotoReport;
import com.example.mobiattendanceuser.miverix.data.Remark;
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.example.mobiattendanceuser.miverix.model.FieldReport;
import com.example.mobiattendanceuser.miverix.model.JobImage;
import com.example.mobiattendanceuser.miverix.model.Movement;
import com.example.mobiattendanceuser.miverix.model.NightAlaram;
import com.example.mobiattendanceuser.miverix.model.StartDay;
import com.example.mobiattendanceuser.miverix.util.Appconstant;
import com.example.mobiattendanceuser.miverix.util.DbService;
import com.example.mobiattendanceuser.miverix.util.NetworkRequestHelper;
import com.example.mobiattendanceuser.miverix.util.OfflinePunchSyncHelper;
import com.example.mobiattendanceuser.miverix.util.PendingMediaSyncGuard;
import com.example.mobiattendanceuser.miverix.util.ReportNetworkHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * WorkManager creates an instance through the two-argument constructor for each run. The list
 * fields hold only that run's rows. The static key sets and request queue are shared by every
 * instance in the process, so they also see requests left pending by earlier runs.
 */
public class NetworkHandler extends Worker {
    private static final String IMG_LOG = "IMG_TRACK";
    /**
     * Keys of field-start rows whose POST has not yet been answered. The set is static so that a
     * second worker reading the same row before the first response arrives skips it. All access
     * synchronizes on the set itself.
     */
    private static final Set<String> inFlightFieldStartKeys = new HashSet<String>();
    /**
     * Same role as inFlightFieldStartKeys, but for field-end rows. These keys end with the row's
     * start time instead of its date.
     */
    private static final Set<String> inFlightFieldEndKeys = new HashSet<String>();
    /**
     * Created lazily by getRequestQueue and then reused by all workers, so requests from
     * overlapping runs share one Volley queue.
     */
    private static RequestQueue requestQueue;
    /**
     * Each check method replaces this and the other row lists with a fresh DbService result. The
     * earlier list is cleared first and then discarded.
     */
    List<StartDay> startDaysList;
    List<StartDay> locDetailList;
    List<NightAlaram> locDetailNightList;
    List<StartDay> endDayList;
    /**
     * Created per worker over this worker's context. It is passed to OfflinePunchSyncHelper, and
     * its clear methods are called from the response callbacks.
     */
    DbService db;
    private Context ctx;
    List<FieldReport> fieldEndList;
    List<FieldReport> fieldStartList;

    /**
     * The lists start empty, so the first clear() in each check method has a list to work on
     * before the DbService result replaces it.
     */
    public NetworkHandler(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.ctx = context;
        this.db = new DbService(this.ctx);
        this.locDetailList = new ArrayList();
        this.locDetailNightList = new ArrayList();
        this.fieldStartList = new ArrayList();
        this.fieldEndList = new ArrayList();
        this.startDaysList = new ArrayList();
        this.endDayList = new ArrayList();
    }

    /**
     * Synchronized on the class, so two workers starting at the same time build only one queue.
     * The application context is used because the queue outlives any single worker.
     */
    private static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * Runs on WorkManager's background thread. Each step returns once its database read has been
     * started or its request has been queued, so later steps do not wait for earlier server
     * answers. A JSONException thrown from any step skips the remaining steps. The run still
     * returns success, so WorkManager does not retry it.
     */
    public Result doWork() {
        Log.d(IMG_LOG, "NetworkHandler doWork START");
        try {
            Log.d("TEST", "work start");
            // Goes first. If no field start is pending, it falls through to field end. With no
            // field end pending either, it starts the job-image, remark and location-report
            // uploads.
            checkFieldStart();
            checkStartDayReporting();
            checkOneHourData();
            checkNightAlaramData();
            getPhotoReports();

            // End punches are synced here whatever checkStartDayReporting did. That method may
            // already have reached the same helper through its empty branch, and may reach it
            // again later from its response callback.
            checkEndDayReporting();

            // Last step. If there are no movement rows, it only asks for the offline-flag check.
            getMovementRecords();

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d(IMG_LOG, "NetworkHandler doWork END");

        return Result.success();
    }

    /**
     * Sends every pending start-day row in one JSON batch. With no rows it syncs end punches at
     * once. With rows, the end sync is started from postStartReporting's response callback, so on
     * that path the end sync follows the start response and is skipped on a network error.
     */
    private void checkStartDayReporting() throws JSONException {
        this.startDaysList.clear();
        this.startDaysList = this.db.viewStartDayReporting();
        if (this.startDaysList.size() != 0) {

            Log.d("TEST", "stat time Record found");
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            // Each row becomes one element of the data array. For example, two stored rows produce
            // {"userID":..,"orgID":..,"data":[{..},{..}]}, with latitude, longitude, flaglocation,
            // locationname and date in each element.
            for (StartDay data : this.startDaysList) {

                JSONObject dataObj = new JSONObject();
                dataObj.put("latitude", data.getLatitiude());
                dataObj.put("longitude", data.getLongitude());
                dataObj.put("flaglocation", data.getFlaglocation());
                dataObj.put("locationname", data.getLocationname());
                dataObj.put("date", data.getDate());
                jsonArray.put(dataObj);
            }
            jsonObject.put("userID", InternalStorage.getmInstance(ctx).getUserId());
            jsonObject.put("orgID", InternalStorage.getmInstance(ctx).getOrgID());
            jsonObject.put("data", jsonArray);
            postStartReporting(jsonObject);


        } else {
            try {
                checkEndDayReporting();
                Log.d("TEST", "End time call");
            } catch (JSONException e) {
                Log.d("TEST", "End  call error");
                e.printStackTrace();
            }
        }
    }

    /**
     * Works through the helper using only this worker's context and DbService. Nothing is built or
     * sent from this class.
     */
    private void checkEndDayReporting() throws JSONException {
        OfflinePunchSyncHelper.syncPendingEndPunches(ctx, db);
    }

    /**
     * Calls the same helper as checkEndDayReporting. The JSON argument is not passed on; the
     * helper gets only the context and db.
     */
    private void postEndDayReporting(JSONObject jsonObject) {
        OfflinePunchSyncHelper.syncPendingEndPunches(ctx, db);
    }

    /**
     * Batches every stored periodic location row into one POST. These rows also carry a day field
     * that the start-day batch does not send. An empty table sends nothing, and nothing is chained
     * after this step.
     */
    private void checkOneHourData() throws JSONException {
        this.locDetailList.clear();
        this.locDetailList = this.db.viewLocation();
        if (this.locDetailList.size() != 0) {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            for (StartDay data : this.locDetailList) {

                JSONObject dataObj = new JSONObject();
                dataObj.put("date", data.getDate());
                dataObj.put("day", data.getDay());
                dataObj.put("latitude", data.getLatitiude());
                dataObj.put("longitude", data.getLongitude());
                dataObj.put("flaglocation", data.getFlaglocation());
                dataObj.put("locationname", data.getLocationname());

                jsonArray.put(dataObj);
            }
            jsonObject.put("userID", InternalStorage.getmInstance(ctx).getUserId());
            jsonObject.put("orgID", InternalStorage.getmInstance(ctx).getOrgID());
            jsonObject.put("data", jsonArray);
            postOneHourLocation(jsonObject);
        }
        return;
    }

    /**
     * Batches the night-alarm rows. Their keys differ from the other batches: "latitiude" and
     * "locationName" are written exactly as shown, and the server receives them under those names.
     */
    private void checkNightAlaramData() throws JSONException {
        this.locDetailNightList.clear();
        this.locDetailNightList = this.db.getNightLocation();
        if (this.locDetailNightList.size() != 0) {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            for (NightAlaram data : this.locDetailNightList) {

                JSONObject dataObj = new JSONObject();
                dataObj.put("latitiude", data.getLatitude());
                dataObj.put("longitude", data.getLongitude());
                dataObj.put("locationName", data.getLocationName());
                dataObj.put("date", data.getDate());

                jsonArray.put(dataObj);
            }
            jsonObject.put("userID", InternalStorage.getmInstance(ctx).getUserId());
            jsonObject.put("orgID", InternalStorage.getmInstance(ctx).getOrgID());
            jsonObject.put("data", jsonArray);
            postNightLocationData(jsonObject);
        }
    }

    /**
     * The JSON batch built here is not what gets sent: postFieldStart re-reads fieldStartList and
     * sends only its first row. With no pending start it goes straight to checkFieldEnd. A
     * JSONException from checkFieldEnd in that branch is caught here, so doWork goes on to its
     * next step.
     */
    private void checkFieldStart() throws JSONException {
        this.fieldStartList.clear();
        this.fieldStartList = this.db.viewStartFiledRecord();
        Log.d(IMG_LOG, "NetworkHandler checkFieldStart: fieldStartList.size=" + this.fieldStartList.size());
        if (this.fieldStartList.size() != 0) {
            Log.d("TEST", "Filed stat time Record found");
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            for (FieldReport data : this.fieldStartList) {

                JSONObject dataObj = new JSONObject();
                dataObj.put("latitude", data.getLatitude());
                dataObj.put("longitude", data.getLonitude());
                dataObj.put("officeName", data.getOfficeName());
                dataObj.put("date", data.getDate());
                dataObj.put("locationname", data.getLocationName());

                jsonArray.put(dataObj);
            }
            jsonObject.put("userID", InternalStorage.getmInstance(ctx).getUserId());
            jsonObject.put("orgID", InternalStorage.getmInstance(ctx).getOrgID());
            jsonObject.put("data", jsonArray);
            postFieldStart(jsonObject);
        } else {
            try {
                checkFieldEnd();
                Log.d("TEST", "End time call");
            } catch (JSONException e) {
                Log.d("TEST", "End  call error");
                e.printStackTrace();
            }
        }
    }

    /**
     * Reached from checkFieldStart's empty branch and from postFieldStart's response callback, so
     * one run can enter it more than once. The start time added to each element is what
     * postFielEnd uses to key and delete the row.
     */
    private void checkFieldEnd() throws JSONException {
        this.fieldEndList.clear();
        this.fieldEndList = this.db.viewEndFiledRecord();
        Log.d(IMG_LOG, "NetworkHandler checkFieldEnd: fieldEndList.size=" + this.fieldEndList.size());
        if (this.fieldEndList.size() != 0) {
            Log.d("TEST", "Filed End time Record found");
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            for (FieldReport data : this.fieldEndList) {
                JSONObject dataObj = new JSONObject();
                dataObj.put("starttime", data.getStartTime());
                dataObj.put("latitude", data.getLatitude());
                dataObj.put("longitude", data.getLonitude());
                dataObj.put("officeName", data.getOfficeName());
                dataObj.put("locationname", data.getLocationName());
                dataObj.put("date", data.getDate());
                jsonArray.put(dataObj);
            }
            jsonObject.put("userID", InternalStorage.getmInstance(ctx).getUserId());
            jsonObject.put("orgID", InternalStorage.getmInstance(ctx).getOrgID());
            jsonObject.put("data", jsonArray);
            postFielEnd(jsonObject);
        } else {
            Log.d(IMG_LOG, "NetworkHandler checkFieldEnd: no pending field end -> calling getJobImages + getRemarks");
            // On this empty branch all three follow-up uploads start, each reading Room on its own
            // AsyncTask. postFielEnd, by contrast, runs only the first two after its response.
            getJobImages();
            getRemarks();
            // Also send any pending offline location reports.
            getLocationReports();
        }
    }

    /**
     * Sent as a JSON body with method 1, which is Volley's POST. On a "success" status the night
     * table is cleared and the offline flag is rechecked. A non-success status, a missing status
     * key (caught as JSONException) or a network error leaves the rows for a later run.
     */
    private void postNightLocationData(JSONObject jsonObject) {
        JsonObjectRequest jsonobj = new JsonObjectRequest(1, Appconstant.baseURL + "api_insert_nightalarm_all.php", jsonObject, new Response.Listener<JSONObject>() {
            public void onResponse(JSONObject jsonObject) {
                JSONObject object = new JSONObject();
                try {
                    if (jsonObject.getString("status").equals("success")) {
                        NetworkHandler.this.db.clearNightLocationTable();
                        ReportNetworkHelper.clearOfflineFlagIfFullySynced(NetworkHandler.this.ctx);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError volleyError) {
            }
        });
        getRequestQueue(this.ctx).add(jsonobj);
    }

    private void postFieldStart(JSONObject jsonObject) {
        // Guards a direct call made with an empty list by moving on to the end step, the same way
        // checkFieldStart's empty branch does.
        if (fieldStartList == null || fieldStartList.isEmpty()) {
            try {
                checkFieldEnd();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return;
        }
        // Only the first pending row is sent, as form fields rather than the JSON batch. After a
        // success status clearFieldStart deletes that row; the others wait for the next run.
        final FieldReport report = fieldStartList.get(0);
        // Identifies the row across workers. For user 12, org 4 and office Site A, the key is
        // 12|4|Site A| followed by the row's date.
        final String startKey = InternalStorage.getmInstance(ctx).getUserId()
                + "|" + InternalStorage.getmInstance(ctx).getOrgID()
                + "|" + report.getOfficeName()
                + "|" + report.getDate();
        // The check and the add happen under one lock, so of two workers racing on the same row
        // only one passes.
        synchronized (inFlightFieldStartKeys) {
            if (inFlightFieldStartKeys.contains(startKey)) {
                Log.d(IMG_LOG, "NetworkHandler postFieldStart: skipping duplicate in-flight key=" + startKey);
                // Returning here also skips checkFieldEnd for this run. The end step is left to
                // the in-flight request's response callback.
                return;
            }
            inFlightFieldStartKeys.add(startKey);
        }
        Log.d(IMG_LOG, "NetworkHandler postFieldStart: syncing offline start via api_insert_field.php office=" + report.getOfficeName()
                + " date=" + report.getDate());
        StringRequest stringRequest = new StringRequest(1,
                Appconstant.baseURL+"api_insert_field.php",
                new Response.Listener<String>() {
                    public void onResponse(String response) {
                        // The key is removed before any parsing, so a later run can resend this
                        // row if the status below is not "success" or cannot be read.
                        synchronized (inFlightFieldStartKeys) {
                            inFlightFieldStartKeys.remove(startKey);
                        }
                        Log.d(IMG_LOG, "NetworkHandler postFieldStart RESPONSE: " + response);
                        try {
                            if ("success".equals(new JSONObject(response).getString("status"))) {
                                // The local row is removed using its date value, the same field
                                // that forms the last part of the in-flight key.
                                NetworkHandler.this.db.clearFieldStart(report.getDate());
                                ReportNetworkHelper.clearOfflineFlagIfFullySynced(NetworkHandler.this.ctx);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Runs after every server response, whether it succeeded, failed or could
                        // not be parsed. It does not run after a network error, which goes to
                        // onErrorResponse.
                        try {
                            NetworkHandler.this.checkFieldEnd();
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    public void onErrorResponse(VolleyError volleyError) {
                        // Releasing the key lets the next run retry this row. No end-step sync
                        // follows an error.
                        synchronized (inFlightFieldStartKeys) {
                            inFlightFieldStartKeys.remove(startKey);
                        }
                        Log.d(IMG_LOG, "NetworkHandler postFieldStart ERROR: " + (volleyError != null ? volleyError.toString() : "null"));
                    }
                }
        ) {
            // Volley calls this when it builds the form body.
            public Map<String, String> getParams() {
                String day = report.getDay();
                // A blank or missing day is replaced by today's weekday name in the device locale,
                // for example "Friday". This is the weekday of the moment the request is built,
                // not the weekday of the row's date.
                if (day == null || day.trim().isEmpty()) {
                    day = new SimpleDateFormat("EEEE", Locale.getDefault()).format(new Date());
                }
                Map<String, String> map = new HashMap<>();
                map.put("day", day);
                map.put("userID", InternalStorage.getmInstance(NetworkHandler.this.ctx).getUserId());
                map.put("latitude", report.getLatitude());
                map.put("longitude", report.getLonitude());
                map.put("officeName", report.getOfficeName());
                map.put("locationname", report.getLocationName());
                map.put("date", report.getDate());
                map.put("orgID", InternalStorage.getmInstance(NetworkHandler.this.ctx).getOrgID());
                map.put("timezone", Appconstant.getTimeZone());
                return map;
            }
        };
        NetworkRequestHelper.applyApiTimeout(stringRequest);
        getRequestQueue(this.ctx).add(stringRequest);
    }

    /**
     * On a "success" status the whole start-day table is cleared. The end-punch sync then runs
     * after any response, even an unparsable one. On a network error nothing is cleared, and end
     * punches are left to doWork's own later call.
     */
    private void postStartReporting(JSONObject jsonObject) {
        JsonObjectRequest jsonobj = new JsonObjectRequest(1, Appconstant.baseURL + "api_insert_location_time.php", jsonObject, new Response.Listener<JSONObject>() {
            public void onResponse(JSONObject jsonObject) {
                JSONObject object = new JSONObject();
                try {
                    Log.d("TEST", "stat time Responce");
                    if (jsonObject.getString("status").equals("success")) {
                        Log.d("TEST", "stat time Response Success");
                        NetworkHandler.this.db.clearStartDay();
                        ReportNetworkHelper.clearOfflineFlagIfFullySynced(NetworkHandler.this.ctx);
                    }
                } catch (JSONException e) {
                    Log.d("TEST", "stat time catch call");
                    e.printStackTrace();
                }
                try {
                    NetworkHandler.this.checkEndDayReporting();
                    Log.d("TEST", "End time call");
                } catch (JSONException e2) {
                    Log.d("TEST", "End  call error");
                    e2.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError volleyError) {
                Log.d("TEST", "Start time volly  Error" + volleyError);
            }
        });
        getRequestQueue(this.ctx).add(jsonobj);
    }

    /**
     * Mirrors postFieldStart for field end. An empty list goes straight on to job images and
     * remarks.
     */
    private void postFielEnd(JSONObject jsonObject) {
        if (fieldEndList == null || fieldEndList.isEmpty()) {
            getJobImages();
            getRemarks();
            return;
        }
        // Only the first pending field-end row is sent. After a success status clearFieldEnd deletes
        // that row; the others wait for the next run.
        final FieldReport report = fieldEndList.get(0);
        // Keyed by start time rather than date. For example, user 12, org 4 and office Site A give
        // 12|4|Site A| followed by the row's start time.
        final String endKey = InternalStorage.getmInstance(ctx).getUserId()
                + "|" + InternalStorage.getmInstance(ctx).getOrgID()
                + "|" + report.getOfficeName()
                + "|" + report.getStartTime();
        synchronized (inFlightFieldEndKeys) {
            if (inFlightFieldEndKeys.contains(endKey)) {
                Log.d(IMG_LOG, "NetworkHandler postFieldEnd: skipping duplicate in-flight key=" + endKey);
                // As in postFieldStart, a duplicate key returns without starting job images or
                // remarks. The in-flight response callback starts them instead.
                return;
            }
            inFlightFieldEndKeys.add(endKey);
        }
        Log.d(IMG_LOG, "NetworkHandler postFieldEnd: syncing offline end via api_update_endtime.php office=" + report.getOfficeName()
                + " starttime=" + report.getStartTime());
        StringRequest stringRequest = new StringRequest(1,
                Appconstant.baseURL+"api_update_endtime.php",
                new Response.Listener<String>() {
                    public void onResponse(String response) {
                        synchronized (inFlightFieldEndKeys) {
                            inFlightFieldEndKeys.remove(endKey);
                        }
                        Log.d(IMG_LOG, "NetworkHandler postFieldEnd RESPONSE: " + response);
                        try {
                            if ("success".equals(new JSONObject(response).getString("status"))) {
                                // The row is removed by its start time, the same value used in
                                // endKey.
                                NetworkHandler.this.db.clearFieldEnd(report.getStartTime());
                                ReportNetworkHelper.clearOfflineFlagIfFullySynced(NetworkHandler.this.ctx);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Job images and remarks follow every server response but not a network
                        // error. getLocationReports is not called on this path; it is reached only
                        // from checkFieldEnd's empty branch.
                        NetworkHandler.this.getJobImages();
                        NetworkHandler.this.getRemarks();
                    }
                },
                new Response.ErrorListener() {
                    public void onErrorResponse(VolleyError volleyError) {
                        synchronized (inFlightFieldEndKeys) {
                            inFlightFieldEndKeys.remove(endKey);
                        }
                        Log.d(IMG_LOG, "NetworkHandler postFieldEnd ERROR: " + (volleyError != null ? volleyError.toString() : "null"));
                    }
                }
        ) {
            // The end form carries no day or timezone fields, unlike the start form. starttime is
            // what the server receives alongside the date.
            public Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("userID", InternalStorage.getmInstance(NetworkHandler.this.ctx).getUserId());
                map.put("orgID", InternalStorage.getmInstance(NetworkHandler.this.ctx).getOrgID());
                map.put("latitude", report.getLatitude());
                map.put("longitude", report.getLonitude());
                map.put("officeName", report.getOfficeName());
                map.put("date", report.getDate());
                map.put("starttime", report.getStartTime());
                map.put("locationname", report.getLocationName());
                return map;
            }
        };
        NetworkRequestHelper.applyApiTimeout(stringRequest);
        getRequestQueue(this.ctx).add(stringRequest);
    }

    /**
     * Same pattern as the night batch. On a "success" status the periodic location table is
     * cleared and the flag rechecked; otherwise the rows stay for a later run.
     */
    private void postOneHourLocation(JSONObject jsonObject) {
        JsonObjectRequest jsonobj = new JsonObjectRequest(1, Appconstant.baseURL + "api_insert_location_time_auto.php", jsonObject, new Response.Listener<JSONObject>() {
            public void onResponse(JSONObject jsonObject) {
                JSONObject object = new JSONObject();
                try {
                    if (jsonObject.getString("status").equals("success")) {
                        NetworkHandler.this.db.clearLocationTable();
                        ReportNetworkHelper.clearOfflineFlagIfFullySynced(NetworkHandler.this.ctx);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError volleyError) {
            }
        });
        getRequestQueue(this.ctx).add(jsonobj);
    }

    /**
     * Uploads one job image, with a per-name lock from PendingMediaSyncGuard. The lock is released
     * in both callbacks before anything else runs. Success deletes the image by name and calls
     * getJobImages again, so images drain one per round trip until the table is empty. Both
     * AsyncTasks are started with execute, which runs them one after another on the serial
     * executor, so the delete finishes before the next read.
     */
    private void sendJobImage(final JSONObject jsonObject, final String imageName) {
        // Skip if an upload of this image is already in flight.
        if (!PendingMediaSyncGuard.tryAcquireJobImage(imageName)) {
            Log.d(IMG_LOG, "NetworkHandler sendJobImage: skipping duplicate in-flight image=" + imageName);
            return;
        }
        Log.d(IMG_LOG, "NetworkHandler sendJobImage: POST to api_nointernetimage.php name=" + imageName);
        JsonObjectRequest jsonobj = new JsonObjectRequest(1, Appconstant.baseURL + "api_nointernetimage.php", jsonObject, new Response.Listener<JSONObject>() {
            public void onResponse(JSONObject jsonObject) {
                PendingMediaSyncGuard.releaseJobImage(imageName);
                Log.d(IMG_LOG, "NetworkHandler sendJobImage RESPONSE: " + jsonObject.toString());
                JSONObject object = new JSONObject();
                try {
                    String status = jsonObject.getString("status");
                    Log.d(IMG_LOG, "NetworkHandler sendJobImage status=" + status + " for name=" + imageName);
                    if (status.equals("success")) {
                        Log.d(IMG_LOG, "NetworkHandler sendJobImage: SUCCESS -> deleting from Room name=" + imageName);
                        NetworkHandler.this.deleteImageByName(imageName);
                        NetworkHandler.this.getJobImages();
                        // Returning here skips the failure log. Any other status leaves the image
                        // stored, and it is not retried until getJobImages runs again.
                        return;
                    }
                    Log.d(IMG_LOG, "NetworkHandler sendJobImage: FAILED status=" + status);
                } catch (JSONException e) {
                    Log.d(IMG_LOG, "NetworkHandler sendJobImage: JSON parse error " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError volleyError) {
                PendingMediaSyncGuard.releaseJobImage(imageName);
                Log.d(IMG_LOG, "NetworkHandler sendJobImage: VOLLEY ERROR " + (volleyError != null ? volleyError.toString() : "null"));
            }
        });
        // The image body goes through NetworkRequestHelper's upload timeout rather than the API
        // timeout used for the form requests.
        NetworkRequestHelper.applyImageUploadTimeout(jsonobj);
        getRequestQueue(this.ctx).add(jsonobj);
    }

    /**
     * Posts one remark as form fields. A null remark sends nothing.
     */
    private void sendRemark(final Remark remark) {
        if (remark == null) {
            return;
        }
        StringRequest jsonobj = new StringRequest(1,
                Appconstant.baseURL + "api_insert_field_remark.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A missing status becomes "failed", so it cannot throw. Only a body
                            // that is not valid JSON reaches the catch. The status comparison
                            // ignores case.
                            String status = jsonObject.optString("status", "failed");
                            if ("success".equalsIgnoreCase(status)) {
                                // After this delete nothing fetches the next remark, so any other
                                // stored remarks wait for a later getRemarks call.
                                deleteRemark(remark);
                                return;
                            }
                            Log.d(IMG_LOG, "NetworkHandler sendRemark failed response=" + response);
                        } catch (JSONException e) {
                            Log.d(IMG_LOG, "NetworkHandler sendRemark parse error=" + e.getMessage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        Log.d(IMG_LOG, "NetworkHandler sendRemark error=" + (volleyError != null ? volleyError.toString() : "null"));
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("remark", remark.getRemark());
                map.put("userID", InternalStorage.getmInstance(ctx).getUserId());
                map.put("orgID", InternalStorage.getmInstance(ctx).getOrgID());
                map.put("starttime", remark.getStarttime());
                map.put("officeName", remark.getOfficeName());
                map.put("latitude", remark.getLatitude());
                map.put("longitude", remark.getLongitude());
                map.put("timezone", Appconstant.getTimeZone());
                return map;
            }
        };
        NetworkRequestHelper.applyApiTimeout(jsonobj);
        getRequestQueue(this.ctx).add(jsonobj);
    }

    /**
     * Reads all job images on an AsyncTask's background thread. onPostExecute then runs on the
     * main thread and sends only the first image, as a data array with one element.
     */
    private void getJobImages() {
        Log.d(IMG_LOG, "NetworkHandler getJobImages: reading from Room...");
        class GetTasks extends AsyncTask<Void, Void, List<JobImage>> {
            protected List<JobImage> doInBackground(Void... voids) {
                List<JobImage> list = DatabaseClient.getInstance(NetworkHandler.this.ctx).getAppDatabase().taskDao().getJobImagesAll();
                Log.d(IMG_LOG, "NetworkHandler getJobImages: found " + list.size() + " images in Room");
                return list;
            }

            public void onPostExecute(List<JobImage> tasks) {
                super.onPostExecute(tasks);
                try {
                    if (tasks.size() != 0) {
                        // The first row of the DAO result is sent; the rest are reached through
                        // the success chain in sendJobImage.
                        JobImage async = tasks.get(0);
                        Log.d(IMG_LOG, "NetworkHandler getJobImages: pushing image name=" + async.getName()
                                + " starttime=" + async.getStarttime()
                                + " office=" + async.getOfficeName()
                                + " lat=" + async.getLatitude()
                                + " lng=" + async.getLongitude()
                                + " imgLen=" + (async.getImage()!=null?async.getImage().length():0));
                        JSONObject jsonObject = new JSONObject();
                        JSONArray jsonArray = new JSONArray();
                        JSONObject dataObj = new JSONObject();
                        dataObj.put("image", async.getImage());
                        dataObj.put("name", async.getName());
                        dataObj.put("starttime", async.getStarttime());
                        dataObj.put("latitude", async.getLatitude());
                        dataObj.put("longitude", async.getLongitude());
                        dataObj.put("officeName", async.getOfficeName());
                        dataObj.put("timezone", Appconstant.getTimeZone());
                        jsonArray.put(dataObj);
                        jsonObject.put("userID", InternalStorage.getmInstance(NetworkHandler.this.ctx).getUserId());
                        jsonObject.put("orgID", InternalStorage.getmInstance(NetworkHandler.this.ctx).getOrgID());
                        jsonObject.put("data", jsonArray);
                        Log.d(IMG_LOG, "NetworkHandler getJobImages: calling sendJobImage userID="
                                + InternalStorage.getmInstance(NetworkHandler.this.ctx).getUserId()
                                + " orgID=" + InternalStorage.getmInstance(NetworkHandler.this.ctx).getOrgID());
                        NetworkHandler.this.sendJobImage(jsonObject, async.getName());
                        // Returning skips the flag check below, which runs only when no image is
                        // left.
                        return;
                    }
                    Log.d(IMG_LOG, "NetworkHandler getJobImages: NO images to push");
                    ReportNetworkHelper.clearOfflineFlagIfFullySynced(NetworkHandler.this.ctx);
                } catch (Exception e) {
                    // Catches a null list and JSON errors. Either way nothing is sent, and the
                    // flag is not checked.
                    Log.d(IMG_LOG, "NetworkHandler getJobImages: ERROR " + e.getMessage());
                }
            }
        }
        new GetTasks().execute(new Void[0]);
    }

    /**
     * Only the first stored remark is sent per call. A success status, compared
     * case-insensitively, deletes that remark.
     */
    private void getRemarks() {
        // The list parameter holds remarks despite its name. With an empty list nothing is sent
        // and no offline-flag check happens here. Exceptions are caught without logging.
        class GetTasks extends AsyncTask<Void, Void, List<Remark>> {
            protected List<Remark> doInBackground(Void... voids) {
                return DatabaseClient.getInstance(NetworkHandler.this.ctx).getAppDatabase().taskDao().getAllRemark();
            }

            public void onPostExecute(List<Remark> imageList) {
                super.onPostExecute(imageList);
                try {
                    if (imageList.size() != 0) {
                        NetworkHandler.this.sendRemark(imageList.get(0));
                    }
                } catch (Exception e) {
                }
            }
        }
        new GetTasks().execute(new Void[0]);
    }

    /**
     * Sends every stored location report in one batch under the location-batch lock. The lock is
     * taken before the background read and is held until the response, a network error, an empty
     * list or an exception releases it.
     */
    private void getLocationReports() {
        // Only one location batch upload at a time.
        if (!PendingMediaSyncGuard.tryAcquireLocationBatch()) {
            return;
        }
        class GetTasks extends AsyncTask<Void, Void, List<LocationReports>> {
            protected List<LocationReports> doInBackground(Void... voids) {
                return DatabaseClient.getInstance(NetworkHandler.this.ctx).getAppDatabase().taskDao().getAllLocationReport();
            }

            public void onPostExecute(List<LocationReports> locationReports) {
                super.onPostExecute(locationReports);
                try {
                    if (locationReports == null || locationReports.isEmpty()) {
                        // Nothing to sync — release the lock.
                        PendingMediaSyncGuard.releaseLocationBatch();
                        return;
                    }
                    JSONObject jsonObject = new JSONObject();
                    JSONArray jsonArray = new JSONArray();
                    for (LocationReports report : locationReports) {
                        // Each report's latitude and longitude are sent under the keys
                        // startlatitude and startlongitude. The timezone is the device's current
                        // one, not a stored value.
                        JSONObject dataObj = new JSONObject();
                        dataObj.put("remark", report.getRemark());
                        dataObj.put("locationname", report.getLocationname());
                        dataObj.put("startlatitude", report.getLatitude());
                        dataObj.put("startlongitude", report.getLongitude());
                        dataObj.put("officeName", report.getOfficeName());
                        dataObj.put("timezone", Appconstant.getTimeZone());
                        jsonArray.put(dataObj);
                    }
                    jsonObject.put("userID", InternalStorage.getmInstance(NetworkHandler.this.ctx).getUserId());
                    jsonObject.put("orgID", InternalStorage.getmInstance(NetworkHandler.this.ctx).getOrgID());
                    jsonObject.put("data", jsonArray);
                    NetworkHandler.this.sendOfflineLocationReporting(jsonObject);
                } catch (Exception e) {
                    Log.d(IMG_LOG, "NetworkHandler getLocationReports ERROR: " + e.getMessage());
                    PendingMediaSyncGuard.releaseLocationBatch();
                }
            }
        }
        new GetTasks().execute(new Void[0]);
    }

    /**
     * A missing status is treated as "failed". The finally block releases the lock in every
     * response outcome; on success that happens right after the delete is scheduled, before it has
     * run.
     */
    private void sendOfflineLocationReporting(JSONObject jsonObject) {
        JsonObjectRequest jsonobj = new JsonObjectRequest(1,
                Appconstant.baseURL + "api_offiline_location_reporting.php",
                jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        try {
                            String status = jsonObject.optString("status", "failed");
                            if ("success".equalsIgnoreCase(status)) {
                                deleteLocationReporting();
                            } else {
                                Log.d(IMG_LOG, "NetworkHandler sendOfflineLocationReporting failed response=" + jsonObject);
                            }
                        } catch (Exception e) {
                            Log.d(IMG_LOG, "NetworkHandler sendOfflineLocationReporting parse error=" + e.getMessage());
                        } finally {
                            PendingMediaSyncGuard.releaseLocationBatch();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        Log.d(IMG_LOG, "NetworkHandler sendOfflineLocationReporting error=" + (volleyError != null ? volleyError.toString() : "null"));
                        PendingMediaSyncGuard.releaseLocationBatch();
                    }
                }
        );
        NetworkRequestHelper.applyImageUploadTimeout(jsonobj);
        getRequestQueue(this.ctx).add(jsonobj);
    }

    /**
     * Calls the DAO's deleteLocationReporting in the background. The offline-flag check waits for
     * onPostExecute, so it runs after the delete has finished.
     */
    private void deleteLocationReporting() {
        class SaveTask extends AsyncTask<Void, Void, Void> {
            protected Void doInBackground(Void... voids) {
                DatabaseClient.getInstance(NetworkHandler.this.ctx).getAppDatabase().taskDao().deleteLocationReporting();
                return null;
            }

            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                ReportNetworkHelper.clearOfflineFlagIfFullySynced(NetworkHandler.this.ctx);
            }
        }
        new SaveTask().execute(new Void[0]);
    }

    /**
     * Reads every stored photo report on an AsyncTask and sends them as one JSON batch. This
     * method returns before the read completes.
     */
    private void getPhotoReports() {
        // Photo batch lock — skips if another run is already uploading offline
        // photos. Released in sendOfflinePhotoReporting's onResponse/onErrorResponse,
        // and also in the empty-list and error branches.
        if (!PendingMediaSyncGuard.tryAcquirePhotoBatch()) {
            return;
        }
        class GetTasks extends AsyncTask<Void, Void, List<PhotoReport>> {
            protected List<PhotoReport> doInBackground(Void... voids) {
                return DatabaseClient.getInstance(NetworkHandler.this.ctx).getAppDatabase().taskDao().getAllImageReport();
            }

            public void onPostExecute(List<PhotoReport> imageList) {
                super.onPostExecute(imageList);
                try {
                    if (imageList == null || imageList.isEmpty()) {
                        // Nothing to sync — release the lock.
                        PendingMediaSyncGuard.releasePhotoBatch();
                        return;
                    }
                    JSONObject jsonObject = new JSONObject();
                    JSONArray jsonArray = new JSONArray();
                    // Every row is included, so one POST carries all stored photos and their image
                    // strings together.
                    for (PhotoReport report : imageList) {
                        JSONObject dataObj = new JSONObject();
                        dataObj.put("remark", report.getRemark());
                        dataObj.put("locationname", report.getLocationname());
                        dataObj.put("image", report.getImage());
                        dataObj.put("name", report.getName());
                        dataObj.put("jobdate", report.getJobdate());
                        dataObj.put("jobtime", report.getJobtime());
                        dataObj.put("latitude", report.getLatitude());
                        dataObj.put("longitude", report.getLongitude());
                        String officeName = report.getOfficeName();
                        // A blank or missing office name is sent as "Photo Reporting" instead.
                        if (officeName == null || officeName.trim().isEmpty()) {
                            officeName = "Photo Reporting";
                        }
                        dataObj.put("officeName", officeName);
                        // Fall back to the device's current zone when the row has none.
                        String photoTz = report.getTimezone();
                        if (photoTz == null || photoTz.trim().isEmpty()) {
                            photoTz = Appconstant.getTimeZone();
                        }
                        dataObj.put("timezone", photoTz);
                        jsonArray.put(dataObj);
                    }
                    jsonObject.put("userID", InternalStorage.getmInstance(NetworkHandler.this.ctx).getUserId());
                    jsonObject.put("orgID", InternalStorage.getmInstance(NetworkHandler.this.ctx).getOrgID());
                    jsonObject.put("data", jsonArray);
                    NetworkHandler.this.sendOfflinePhotoReporting(jsonObject);
                } catch (Exception e) {
                    Log.d(IMG_LOG, "NetworkHandler getPhotoReports ERROR: " + e.getMessage());
                    PendingMediaSyncGuard.releasePhotoBatch();
                }
            }
        }
        new GetTasks().execute(new Void[0]);
    }

    private void sendOfflinePhotoReporting(JSONObject jsonObject) {
        // Snapshot the names in this batch before sending, so onResponse
        // deletes only what was uploaded.
        final java.util.List<String> uploadedNames = PendingMediaSyncGuard.extractPhotoNames(jsonObject);
        // A missing status becomes "failed", so any reply without an explicit success keeps the
        // rows, and they are resent in full next time.
        JsonObjectRequest jsonobj = new JsonObjectRequest(1, Appconstant.baseURL + "api_offline_photo_reporting.php", jsonObject, new Response.Listener<JSONObject>() {
            public void onResponse(JSONObject jsonObject) {
                try {
                    String status = jsonObject.optString("status", "failed");
                    if ("success".equalsIgnoreCase(status)) {
                        // Delete only the rows that were uploaded in this batch.
                        // The offline flag is re-checked once these rows are deleted.
                        PendingMediaSyncGuard.deletePhotoReportsByName(ctx, uploadedNames);
                    } else {
                        Log.d(IMG_LOG, "NetworkHandler sendOfflinePhotoReporting failed response=" + jsonObject);
                    }
                } catch (Exception e) {
                    Log.d(IMG_LOG, "NetworkHandler sendOfflinePhotoReporting parse error=" + e.getMessage());
                } finally {
                    // Always release — success, failure, or exception.
                    PendingMediaSyncGuard.releasePhotoBatch();
                }
            }
        }, new Response.ErrorListener() {
            // A network error keeps every row; only the lock is released.
            public void onErrorResponse(VolleyError volleyError) {
                Log.d(IMG_LOG, "NetworkHandler sendOfflinePhotoReporting error=" + (volleyError != null ? volleyError.toString() : "null"));
                PendingMediaSyncGuard.releasePhotoBatch();
            }
        });
        NetworkRequestHelper.applyImageUploadTimeout(jsonobj);
        getRequestQueue(this.ctx).add(jsonobj);
    }

    /**
     * Calls the DAO's deletePhotoreproting in the background with no name filter. No offline-flag
     * check follows.
     */
    private void deletePhotoReporting() {
        class SaveTask extends AsyncTask<Void, Void, Void> {
            protected Void doInBackground(Void... voids) {
                DatabaseClient.getInstance(NetworkHandler.this.ctx).getAppDatabase().taskDao().deletePhotoreproting();
                return null;
            }
        }
        new SaveTask().execute(new Void[0]);
    }

    /**
     * Deletes only the uploaded image. The log makes a second DAO query in the same background
     * task to count what remains. No flag check runs here; getJobImages's empty branch does that
     * once the table is drained.
     */
    private void deleteImageByName(final String imageName) {
        Log.d(IMG_LOG, "NetworkHandler deleteImageByName: " + imageName);
        class SaveTask extends AsyncTask<Void, Void, Void> {
            protected Void doInBackground(Void... voids) {
                DatabaseClient.getInstance(NetworkHandler.this.ctx).getAppDatabase().taskDao().deleteJobImageByName(imageName);
                Log.d(IMG_LOG, "NetworkHandler deleteImageByName DONE: remaining images=" + DatabaseClient.getInstance(NetworkHandler.this.ctx).getAppDatabase().taskDao().getJobImagesAll().size());
                return null;
            }

            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }
        new SaveTask().execute(new Void[0]);
    }

    /**
     * Calls the DAO's deleteJobImage with no name argument, in the background, with nothing run
     * afterward.
     */
    private void deleteImage() {
        class SaveTask extends AsyncTask<Void, Void, Void> {
            protected Void doInBackground(Void... voids) {
                DatabaseClient.getInstance(NetworkHandler.this.ctx).getAppDatabase().taskDao().deleteJobImage();
                return null;
            }

            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }
        new SaveTask().execute(new Void[0]);
    }

    /**
     * The sent remark is deleted in the background. The flag check runs in onPostExecute, after
     * the delete has finished.
     */
    private void deleteRemark(final Remark remark) {
        // The DAO receives the Remark object returned by getAllRemark, not just an id.
        class SaveTask extends AsyncTask<Void, Void, Void> {
            protected Void doInBackground(Void... voids) {
                DatabaseClient.getInstance(NetworkHandler.this.ctx).getAppDatabase().taskDao().deleteRemark(remark);
                return null;
            }

            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                ReportNetworkHelper.clearOfflineFlagIfFullySynced(NetworkHandler.this.ctx);
            }
        }
        new SaveTask().execute(new Void[0]);
    }

    /**
     * Sends all stored movement rows in one batch. With none stored it only rechecks the offline
     * flag. No lock guards this step.
     */
    private void getMovementRecords() {
        class GetTasks extends AsyncTask<Void, Void, List<Movement>> {
            protected List<Movement> doInBackground(Void... voids) {
                return DatabaseClient.getInstance(NetworkHandler.this.ctx).getAppDatabase().taskDao().getMovementRecord();
            }

            public void onPostExecute(List<Movement> imageList) {
                super.onPostExecute(imageList);
                try {
                    if (imageList == null || imageList.isEmpty()) {
                        ReportNetworkHelper.clearOfflineFlagIfFullySynced(NetworkHandler.this.ctx);
                        return;
                    }
                    JSONObject jsonObject = new JSONObject();
                    JSONArray jsonArray = new JSONArray();
                    for (Movement movement : imageList) {
                        JSONObject dataObj = new JSONObject();
                        // The address is sent as locationname and the time as time1. The timezone
                        // is the device's current one.
                        dataObj.put("locationname", movement.getAddress());
                        dataObj.put("latitude", movement.getLatitude());
                        dataObj.put("longitude", movement.getLongitude());
                        dataObj.put("time1", movement.getTime());
                        dataObj.put("type", movement.getType());
                        dataObj.put("timezone", Appconstant.getTimeZone());
                        jsonArray.put(dataObj);
                    }
                    jsonObject.put("userID", InternalStorage.getmInstance(NetworkHandler.this.ctx).getUserId());
                    jsonObject.put("orgID", InternalStorage.getmInstance(NetworkHandler.this.ctx).getOrgID());
                    jsonObject.put("data", jsonArray);
                    NetworkHandler.this.sendMovementRecord(jsonObject);
                } catch (Exception e) {
                    Log.d(IMG_LOG, "NetworkHandler getMovementRecords ERROR: " + e.getMessage());
                }
            }
        }
        new GetTasks().execute(new Void[0]);
    }

	    /**
	     * A missing status becomes an empty string, so only an explicit "success", compared
	     * case-insensitively, deletes rows. Failures and network errors are only logged, and the
	     * rows stay for a later run.
	     */
	    private void sendMovementRecord(JSONObject jsonObject) {
	        JsonObjectRequest jsonobj = new JsonObjectRequest(1,
	                Appconstant.baseURL + "api_offline_inout_report.php",
	                jsonObject,
	                responseObj -> {
	                    try {
	                        String status = responseObj.optString("status", "");
	                        if ("success".equalsIgnoreCase(status)) {
	                            deleteMovementRecord();
	                        }
	                    } catch (Exception e) {
	                        Log.d(IMG_LOG, "NetworkHandler sendMovementRecord parse error=" + e.getMessage());
	                    }
	                },
	                errorObj -> Log.d(IMG_LOG, "NetworkHandler sendMovementRecord error="
	                        + (errorObj != null ? errorObj.toString() : "null")));
	        NetworkRequestHelper.applyApiTimeout(jsonobj);
	        getRequestQueue(this.ctx).add(jsonobj);
	    }

	    /**
	     * Calls the DAO's deleteMovementRecord in the background, then rechecks the offline flag
	     * once the delete has finished.
	     */
	    private void deleteMovementRecord() {
	        class SaveTask extends AsyncTask<Void, Void, Void> {
	            protected Void doInBackground(Void... voids) {
	                DatabaseClient.getInstance(NetworkHandler.this.ctx).getAppDatabase().taskDao().deleteMovementRecord();
	                return null;
	            }

	            @Override
	            protected void onPostExecute(Void aVoid) {
	                super.onPostExecute(aVoid);
	                ReportNetworkHelper.clearOfflineFlagIfFullySynced(NetworkHandler.this.ctx);
	            }
	        }
	        new SaveTask().execute(new Void[0]);
	    }
}
