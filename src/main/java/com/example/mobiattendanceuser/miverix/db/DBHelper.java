/*
 * Stores face embeddings in a local SQLite table and mirrors them to a server through Volley.
 * insertFace turns the first row of an embedding into comma-separated text, writes a local row,
 * then posts the same data to the server. getAllFaces parses that text back into float[1][n]
 * arrays and builds a map of recognitions. syncFacesWithServer replaces the whole table with the
 * server's list. Network calls share one lazily created request queue, and raising the schema
 * version drops and recreates the table.
 */
package com.example.mobiattendanceuser.miverix.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.mobiattendanceuser.miverix.Face_Recognition.FaceClassifier;
import com.example.mobiattendanceuser.miverix.util.Appconstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DBHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "MyFaces.db";
    /**
     * Some methods below use the literal column names instead of these constants, so renaming a
     * column means changing the create statement, the constants and those literals together.
     */
    public static final String FACE_TABLE_NAME = "faces";
    public static final String FACE_COLUMN_ID = "id";
    public static final String FACE_COLUMN_NAME = "name";
    public static final String FACE_COLUMN_USERID = "userid";
    public static final String FACE_COLUMN_EMBEDDING = "embedding";

    /**
     * One queue for the whole process, created on first use and reused by every DBHelper instance,
     * so separate helpers don't each start their own set of Volley dispatch threads.
     */
    private static RequestQueue sRequestQueue;

    /**
     * Synchronized so that two threads asking at once can't both see null and build two queues.
     * The application context is used because the queue outlives any activity that passes its
     * context in.
     */
    private static synchronized RequestQueue getRequestQueue(Context context) {
        if (sRequestQueue == null) {
            sRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sRequestQueue;
    }

    public DBHelper(Context context) {
        // Schema version 2; raising this number makes existing installs run onUpgrade.
        super(context, DATABASE_NAME, null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table faces " + "(id integer primary key, name text, userid text, embedding text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every stored face is discarded and the empty table is rebuilt; faces return only through
        // new inserts or syncFacesWithServer.
        db.execSQL("DROP TABLE IF EXISTS faces");
        onCreate(db);
    }

    /**
     * Adds a placeholder row for the user with an empty name and embedding, and returns the new
     * row id, or -1 if SQLite rejects the insert. getAllFaces skips such rows because their
     * embedding splits to a single empty string.
     */
    public long insertEmptyFaceRecord(String userid) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(FACE_COLUMN_NAME, "");
        contentValues.put(FACE_COLUMN_USERID, userid);
        contentValues.put(FACE_COLUMN_EMBEDDING, "");
        return db.insert(FACE_TABLE_NAME, null, contentValues);
    }

    /**
     * The caller must pass a float[][], since any other type throws ClassCastException; only row 0
     * is stored. Each value is followed by a comma, so {0.5, 1.25} becomes "0.5,1.25,". The local
     * insert result is not checked, and true is returned once the server request is queued, before
     * any reply.
     */
    public boolean insertFace(Context context, String name, String userid, Object embeddings) {
        float[][] floatArray = (float[][]) embeddings;
        StringBuilder sb = new StringBuilder();
        for (float v : floatArray[0]) {
            sb.append(Float.valueOf(v).toString());
            sb.append(",");
        }
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(FACE_COLUMN_NAME, name);
        contentValues.put(FACE_COLUMN_USERID, userid);
        contentValues.put(FACE_COLUMN_EMBEDDING, sb.toString());
        db.insert(FACE_TABLE_NAME, null, contentValues);

        // Also update the face data in the server
        updateFaceInServer(context, name, userid, sb.toString());
        return true;
    }

    /**
     * Posts name, userid and the serialized embedding as form fields, which Volley reads from
     * getParams when it builds the body. The reply is expected to be a JSON object with status and
     * message. Both outcomes are only logged, so a failed upload leaves the local row in place and
     * nothing retries it.
     */
    private void updateFaceInServer(Context context, final String name, final String userid, final String embedding) {
        String url = Appconstant.baseURL + "api_register_face.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject json = new JSONObject(response);
                            String status = json.getString("status");
                            String message = json.getString("message");
                            if (status.equalsIgnoreCase("success")) {
                                Log.e("DBHelper ", message);
                            } else {
                                Log.e("DBHelper ", message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("DBHelper Error Response", error.toString());
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("name", name);
                params.put("userid", userid);
                params.put("embedding", embedding);
                return params;
            }
        };
        // Every call uses the one shared request queue.
        RequestQueue requestQueue = getRequestQueue(context);
        requestQueue.add(stringRequest);
    }

    /**
     * Matches rows on both the numeric id and the user id. The caller owns the returned cursor and
     * must close it.
     */
    public Cursor getData(int id, String userid) {
        SQLiteDatabase db = this.getReadableDatabase();
        return db.rawQuery("SELECT * FROM faces WHERE id=" + id + " AND userid=?", new String[]{String.valueOf(userid)});
    }

    /**
     * Counts every row, placeholder rows included, narrowing SQLite's long count to int.
     */
    public int numberOfRows() {
        SQLiteDatabase db = this.getReadableDatabase();
        return (int) DatabaseUtils.queryNumEntries(db, FACE_TABLE_NAME);
    }

    /**
     * Rewrites the row whose id and userid both match, and returns true even when no row matches.
     * The embedding must already be in the comma-separated form that getAllFaces parses.
     */
    public boolean updateFace(Integer id, String name, String userid, String embedding) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", name);
        contentValues.put("embedding", embedding);
        contentValues.put("userid", userid);
        db.update("faces", contentValues, "id = ? AND userid = ?", new String[]{Integer.toString(id), userid});
        return true;
    }

    /**
     * Removes every row for the user, placeholders included, and returns how many rows were
     * deleted (0 if none).
     */
    public Integer deleteFace(String userid) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete("faces", "userid = ?", new String[]{userid});
    }

    /**
     * A stored string such as "0.5,1.25," splits to ["0.5","1.25"] because String.split drops
     * trailing empty fields, which gives a float[1][2]. A field that is not a number throws
     * NumberFormatException.
     */
    public HashMap<String, FaceClassifier.Recognition> getAllFaces() {
        HashMap<String, FaceClassifier.Recognition> hashMap = new HashMap<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM faces", null);
        if (cursor.moveToFirst()) {
            do {
                String name = cursor.getString(cursor.getColumnIndex(FACE_COLUMN_NAME));
                String userid = cursor.getString(cursor.getColumnIndex(FACE_COLUMN_USERID));
                String[] embedding = cursor.getString(cursor.getColumnIndex(FACE_COLUMN_EMBEDDING)).split(",");
                // An empty embedding splits to one empty string. A continue inside do-while still
                // reaches the moveToNext condition, so only this row is skipped and the loop goes
                // on.
                if (embedding.length == 1 && embedding[0].isEmpty()) {
                    continue;
                }
                List<Float> embeddingList = new ArrayList<>();
                for (String emb : embedding) {
                    embeddingList.add(Float.parseFloat(emb));
                }
                // Rebuilt in the same 1×n shape that insertFace reads from, with every value in
                // row 0.
                float[][] embeddings = new float[1][embeddingList.size()];
                for (int i = 0; i < embeddingList.size(); i++) {
                    embeddings[0][i] = embeddingList.get(i);
                }
                FaceClassifier.Recognition recognition = new FaceClassifier.Recognition(name, userid, embeddings);
                // putIfAbsent keeps the first row seen for a given title, so a later row with the
                // same title is ignored rather than replacing it.
                hashMap.putIfAbsent(recognition.getTitle(), recognition);
            } while (cursor.moveToNext());
            Log.d("tryRL", "rl=" + hashMap.size());
        } else {
            // Handle no data found in cursor
            Log.e("DBHelper", "No data found in the cursor.");
        }
        cursor.close();
        return hashMap;
    }

    /**
     * Fetches the server's full face list, a JSON array of objects with name, userid and
     * embedding, and makes the local table an exact copy. If any element lacks a field, the
     * JSONException means setTransactionSuccessful is never reached, endTransaction rolls back and
     * the old rows stay. A network error or an unparsable body leaves the table untouched.
     */
    public void syncFacesWithServer(Context context) {
        // Fetch face data from the server
        String url = Appconstant.baseURL + "api_sync_faces.php";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Parse the JSON response
                            JSONArray faceJsonArray = new JSONArray(response);
                            SQLiteDatabase db = getWritableDatabase();
                            db.beginTransaction();
                            try {
                                // Clear existing face data
                                db.execSQL("DELETE FROM " + FACE_TABLE_NAME);
                                // Insert new face data
                                for (int i = 0; i < faceJsonArray.length(); i++) {
                                    JSONObject faceData = faceJsonArray.getJSONObject(i);
                                    ContentValues contentValues = new ContentValues();
                                    contentValues.put(FACE_COLUMN_NAME, faceData.getString("name"));
                                    contentValues.put(FACE_COLUMN_USERID, faceData.getString("userid"));
                                    // The embedding text is stored exactly as sent, so the server
                                    // must use the same comma-separated format that getAllFaces
                                    // parses.
                                    contentValues.put(FACE_COLUMN_EMBEDDING, faceData.getString("embedding"));
                                    db.insert(FACE_TABLE_NAME, null, contentValues);
                                }
                                db.setTransactionSuccessful();
                            } finally {
                                db.endTransaction();
                            }
                            Log.d("DBHelper", "Sync completed successfully.");
                        } catch (JSONException e) {
                            // Handle JSON parsing error
                            Log.e("DBHelper", "JSON error: " + e.getMessage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Handle error response
                        Log.d("DBHelper Error Response", error.toString());
                    }
                });
        RequestQueue requestQueue = getRequestQueue(context);
        requestQueue.add(stringRequest);
    }

    public void insertFace(List<String> name, List<String> userid, List<String> ebedding) {
    }
}
