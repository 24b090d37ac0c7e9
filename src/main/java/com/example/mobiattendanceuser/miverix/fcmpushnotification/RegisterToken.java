/*
 * Sends the device's push token to the server for a logged-in user. resolvePushToken prefers the
 * token saved in InternalStorage, falls back to the one in SharedPrefStoreToken and copies it into
 * InternalStorage, and returns null when neither holds a token. registerUser skips an absent or
 * "NA" user id and a null token; otherwise it posts userid, token and timezone to
 * api_inserttoken_user.php on a Volley queue shared by every instance.
 */
package com.example.mobiattendanceuser.miverix.fcmpushnotification;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.example.mobiattendanceuser.miverix.util.Appconstant;

import java.util.HashMap;
import java.util.Map;

public class RegisterToken {

    private static String REGISTER_TOKEN = Appconstant.baseURL+"api_inserttoken_user.php";
    private static RequestQueue requestQueue;
    Context mctx;

    /**
     * Creates one queue for the whole process on first use; using the application context keeps
     * the queue from holding the caller's activity, and synchronized stops two threads from each
     * creating one.
     */
    private static synchronized RequestQueue getRequestQueue(Context ctx) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(ctx.getApplicationContext());
        }
        return requestQueue;
    }

    public RegisterToken(Context mctx) {
        this.mctx = mctx;
    }

    //Token resolver
    public static String resolvePushToken(Context ctx) {
        String storedFCM = InternalStorage.getmInstance(ctx).getFCM_TOKEN();
        // A stored value of "NA", null or empty all count as having no token.
        if (storedFCM != null && !storedFCM.equals("NA") && !storedFCM.isEmpty()) return storedFCM;

        String storeToken = SharedPrefStoreToken.getmInstance(ctx).getToken();
        if (storeToken != null && !storeToken.isEmpty()) {
            // Copying the fallback forward means later calls are answered by the first check.
            InternalStorage.getmInstance(ctx).saveFcmToken(storeToken);
            return storeToken;
        }
        return null;
    }

    public void registerUser(final String uid) {
        // only register when user actually logged in
        if (uid == null || uid.isEmpty() || "NA".equals(uid)) return;

        String token = resolvePushToken(mctx);
        if (token == null) return; // nothing to register

        StringRequest stringRequest = new StringRequest(Request.Method.POST, Appconstant.baseURL+"api_inserttoken_user.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("userid", uid);
                params.put("token", token);
                params.put("timezone", Appconstant.getTimeZone());
                return params;
            }
        };

        // Both listeners are empty, so the outcome of the request is never reported to the caller.
        getRequestQueue(mctx).add(stringRequest);
    }
}
