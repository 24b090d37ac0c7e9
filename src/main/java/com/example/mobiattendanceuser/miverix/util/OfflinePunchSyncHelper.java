/*
 * Uploads end-of-day punches that were stored locally while offline, one row at a time.
 * syncPendingEndPunches reads the queued rows from DbService and sends only the first one to the
 * out-time endpoint through a shared Volley queue. When the server answers with status "success",
 * the listener calls clearEndDay, clears the start-day anchor, notifies the connectivity and
 * report helpers, and then calls syncPendingEndPunches again for the next row. A rejection, an
 * unreadable response or a network error only logs, so nothing is cleared and the row stays queued
 * for a later call.
 */
package com.example.mobiattendanceuser.miverix.util;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.example.mobiattendanceuser.miverix.model.StartDay;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/** Background sync for end punches queued while offline. */
public final class OfflinePunchSyncHelper {

    private static final String LOG_TAG = "OfflinePunchSync";

    /**
     * Null until the first call to queue(), then reused for every end-punch request.
     */
    private static RequestQueue sQueue;

    private OfflinePunchSyncHelper() {
    }

    /**
     * Synchronized so that two threads reaching the first use together cannot create two queues;
     * the application context keeps the queue from holding on to an Activity.
     */
    private static synchronized RequestQueue queue(Context appContext) {
        if (sQueue == null) {
            sQueue = Volley.newRequestQueue(appContext.getApplicationContext());
        }
        return sQueue;
    }

    public static void syncPendingEndPunches(Context context, DbService dbService) {
        if (context == null || dbService == null) {
            return;
        }
        // Only the first pending row is sent per call, and later rows are reached through the call
        // at the end of the success listener, so uploads run one after another and never in
        // parallel.
        List<StartDay> out = dbService.viewEndayReporting();
        if (out != null && !out.isEmpty()) {
            syncEndPunch(context.getApplicationContext(), dbService, out.get(0));
        }
    }

    private static void syncEndPunch(final Context appContext, final DbService db, final StartDay s) {
        if (s == null) {
            return;
        }
        final String outTime = s.getTime();
        // Nothing is cleared on this early return, so the same first row is found and skipped
        // again on every later call.
        if (outTime == null || outTime.trim().isEmpty()) {
            Log.w(LOG_TAG, "skip end sync — missing out time");
            return;
        }
        // An empty start time does not block the sync; in that case intime is sent as an empty
        // string.
        final String syncStartInTime = PunchRestoreHelper.resolveStartInTimeForEndApi(appContext, db);
        if (syncStartInTime == null || syncStartInTime.trim().isEmpty()) {
            Log.d(LOG_TAG, "end-only or missing intime — syncing out-time without start anchor");
        } else {
            Log.d(LOG_TAG, "end sync intime=" + syncStartInTime + " outtime=" + outTime.trim());
        }

        StringRequest request = new StringRequest(Request.Method.POST,
                Appconstant.baseURL + "api_insert_out_time_with_image_new.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            // Only an explicit "success" status, in any case, counts as synced; a
                            // missing status defaults to "" and is treated as a rejection.
                            if ("success".equalsIgnoreCase(obj.optString("status", ""))) {
                                Log.d(LOG_TAG, "end punch synced");
                                db.clearEndDay();
                                InternalStorage.getmInstance(appContext).clearStartDayApiAnchor();
                                NetworkConnectivityHelper.onRequestSucceeded(appContext);
                                ReportNetworkHelper.clearOfflineFlagIfFullySynced(appContext);
                                // This recursion ends once viewEndayReporting returns null or an
                                // empty list.
                                syncPendingEndPunches(appContext, db);
                            } else {
                                Log.w(LOG_TAG, "end punch sync rejected: " + response);
                            }
                        } catch (Exception e) {
                            // A response body that is not JSON ends up here, and the row stays
                            // queued.
                            Log.w(LOG_TAG, "end punch sync parse error", e);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError e) {
                        Log.w(LOG_TAG, "end punch sync error: "
                                + (e != null ? e.toString() : "null"));
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                InternalStorage ins = InternalStorage.getmInstance(appContext);
                Map<String, String> map = new HashMap<>();
                map.put("day", Appconstant.getDay());
                map.put("intime", syncStartInTime != null ? syncStartInTime : "");
                map.put("outtime", outTime.trim());
                map.put("intimeby", ins.getUserId());
                String locId = ins.getSTART_RECORD_ID();
                // location_id is left out entirely when the start record id is null, empty or "NA"
                // in any case.
                if (locId != null && !"NA".equalsIgnoreCase(locId) && !locId.isEmpty()) {
                    map.put("location_id", locId);
                }
                map.put("orgID", ins.getOrgID());
                map.put("timezone", Appconstant.getTimeZone());
                map.put("userID", ins.getUserId());
                map.put("latitiude", nullSafe(s.getLatitiude()));
                map.put("longitude", nullSafe(s.getLongitude()));
                map.put("flaglocation", nullSafe(s.getFlaglocation()));
                map.put("locationname", nullSafe(s.getLocationname()));
                map.put("endtimereason", nullSafe(s.getReson()));
                return map;
            }
        };
        // The timeout has to be set before the request is added to the queue, or it would not
        // apply to this send.
        NetworkRequestHelper.applyPunchTimeout(request);
        queue(appContext).add(request);
    }

    private static String nullSafe(String v) {
        return v == null ? "" : v;
    }
}
