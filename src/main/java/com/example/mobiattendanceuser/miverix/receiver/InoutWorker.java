/*
 * Posts one fixed "IN" record to the in/out endpoint from a WorkManager worker and blocks doWork
 * until Volley answers. reportToServer builds and enqueues the request and stores its queue in a
 * field. The two listeners record the outcome and release a latch. doWork then stops the queue and
 * turns the outcome into success or retry. downloadFile copies the body of a URL into an output
 * stream.
 */
package com.example.mobiattendanceuser.miverix.receiver;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.example.mobiattendanceuser.miverix.util.Appconstant;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * Worker that posts a single "IN" record to the in/out endpoint with flaglocation "0" and location
 * name "worker".
 */
public class InoutWorker  extends Worker {

    Context ctx;
    /**
     * Has a count of one and is released by whichever of the two Volley listeners runs, so await
     * in doWork returns after the first reply or error.
     */
    private final CountDownLatch done = new CountDownLatch(1);
    /**
     * Volatile because the success listener writes it on the main thread and doWork reads it on
     * the worker thread. It stays false on error, so doWork returns retry.
     */
    private volatile boolean posted;
    /**
     * Set by reportToServer. doWork stops it in the finally block so each run's queue does not
     * keep its threads.
     */
    private RequestQueue queue;
    public InoutWorker(Context sc, WorkerParameters params) {
        super(sc, params);
        ctx=sc;
    }

    @Override
    public Result doWork() {
        // Must run before await, because it both enqueues the request and assigns the queue that
        // the finally block stops.
        reportToServer(ctx);
        // Waits for the post to finish and passes its result to WorkManager, so a failed post
        // is retried.
        try {
            done.await();
        } catch (InterruptedException e) {
            // An interrupted wait is reported as retry, and the finally block still stops the
            // queue.
            return Result.retry();
        } finally {
            queue.stop();
        }
        return posted ? Result.success() : Result.retry();
    }


    private void reportToServer(final Context ctx){
        // Volley delivers both listeners on the main thread, so these Toasts are shown from there
        // even though doWork runs on a background thread.
        StringRequest stringRequest=new StringRequest(Request.Method.POST, Appconstant.baseURL+"api_in_out_report.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // posted is set before countDown, so doWork already sees true when await returns.
                posted = true;
                done.countDown();
                Toast.makeText(ctx, "Service sucess"+response, Toast.LENGTH_LONG).show();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                done.countDown();
                Toast.makeText(ctx, "Service Fail", Toast.LENGTH_LONG).show();
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> map=new HashMap<>();
                // Volley calls getParams when it builds the body, so day and time reflect the
                // moment of sending, not the moment of enqueueing.
                map.put("userID", InternalStorage.getmInstance(ctx).getUserId());
                map.put("latitude","0.0");
                map.put("longitude","0.2");
                map.put("locationname","worker");
                map.put("flaglocation","0");
                map.put("day",Appconstant.getDay());
                map.put("orgID",InternalStorage.getmInstance(ctx).getOrgID());
                map.put("timezone",Appconstant.getTimeZone());
                map.put("time",Appconstant.getTime());
                map.put("type","IN");
                return map;
            }
        };

        RequestQueue requestQueue= Volley.newRequestQueue(ctx);
        requestQueue.add(stringRequest);
        // Assigned after add. doWork reads it only after reportToServer has returned on the same
        // thread.
        queue = requestQueue;
    }


    private void downloadFile(String  fileURL) {
        try {
            URL url = new URL(fileURL);
            URLConnection connection = url.openConnection();
            connection.connect();
            // getting file length
            int lenghtOfFile = connection.getContentLength();
            // input stream to read file - with 8k buffer
            InputStream input = new BufferedInputStream(url.openStream(), 8192);
            // Output stream to write file
            OutputStream output = new FileOutputStream(Environment.getExternalStorageDirectory().toString());
            byte data[] = new byte[1024];
            int count;
            // read returns -1 at end of stream and may fill fewer than 1024 bytes, so only count
            // bytes are written each pass.
            while ((count = input.read(data)) != -1) {
                // writing data to file
                output.write(data, 0, count);
            }
            // flushing output
            output.flush();
            // closing streams
            output.close();
            input.close();
        } catch (Exception e) {

        }


    }
}
