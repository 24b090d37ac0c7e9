/*
 * Receives Firebase Cloud Messaging data messages and turns each one into a device notification or
 * a local state change, chosen by the payload's type key. onMessageReceived copies the message
 * and, for paging types, the sender and paging fields into an FcmDetail. notifyUser then switches
 * on the type: leave, work-from-home, circular and letterhead types go through
 * showNotificationLeave with a LeaveReport as carrier, updateinfo refetches the employee profile
 * through userDetail, deletion or deactivation overwrites stored credentials, and the remaining
 * types go to MyNotificationManeger. New tokens are saved to InternalStorage, which
 * RegisterToken.resolvePushToken checks first.
 */
package com.example.mobiattendanceuser.miverix.fcmpushnotification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.activity.DocumentBrowser;
import com.example.mobiattendanceuser.miverix.activity.LeaveResponse;
import com.example.mobiattendanceuser.miverix.activity.PagingDetails;
import com.example.mobiattendanceuser.miverix.activity.ViewMessage;
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.circular_notice.CircularNotification;
import com.example.mobiattendanceuser.miverix.model.FcmDetail;
import com.example.mobiattendanceuser.miverix.model.LeaveReport;
import com.example.mobiattendanceuser.miverix.receiver.NightAlaramReciver;
import com.example.mobiattendanceuser.miverix.util.Appconstant;
import com.example.mobiattendanceuser.miverix.util.SetAlert;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Holds the type of the most recent message; onMessageReceived overwrites it on every call,
     * while notifyUser reads the type straight from the payload instead.
     */
    String type = "";

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        // Saving the token here lets RegisterToken.resolvePushToken find it later; this method
        // only stores the token and sends nothing to the server.
        InternalStorage.getmInstance(MyFirebaseMessagingService.this.getApplicationContext()).saveFcmToken(token);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        // Every value comes from the data payload only, and a key that is absent from the map
        // reads as null.
        String message = remoteMessage.getData().get("message");
        type = remoteMessage.getData().get("type");
        FcmDetail fcmDetail = new FcmDetail();
        fcmDetail.setMsg(message);
        fcmDetail.setType(type);
        // Only paging and pagingresponse messages carry sender details; for them the title is
        // built from fullName, e.g. fullName "Admin" gives "Message From Admin". For other types
        // the title, path and paging fields of the FcmDetail stay unset.
        if (type.equals("paging") || type.equals("pagingresponse")) {
            fcmDetail.setReciverid( remoteMessage.getData().get("receiverID"));
            fcmDetail.setPagingid(remoteMessage.getData().get("pagingid"));
            fcmDetail.setDesignation( remoteMessage.getData().get("designation"));
            fcmDetail.setName( remoteMessage.getData().get("fullName"));
            fcmDetail.setPath( remoteMessage.getData().get("path"));
            fcmDetail.setTitle("Message From "+ remoteMessage.getData().get("fullName"));
            fcmDetail.setReciverrole(remoteMessage.getData().get("receiverRole"));
        }
        // The raw RemoteMessage is passed along because the leave-style branches read keys that
        // FcmDetail does not hold.
        notifyUser(fcmDetail, remoteMessage);
    }

    /**
     * Chooses the target screen and the notification path from the type key, compared
     * case-sensitively except for workfromhome. The Title key, with a capital T, supplies the
     * title in the showNotificationLeave branches; the MyNotificationManeger branches use the
     * FcmDetail title instead, which only paging types set.
     */
    public void notifyUser(FcmDetail fcmDetail, RemoteMessage remoteMessage) {
        String title = remoteMessage.getData().get("Title");
        String message = remoteMessage.getData().get("message");
        String notidicarioType = remoteMessage.getData().get("type");
        // Leave request: the LeaveReport carries the applicant, date range, day count, leave type,
        // leave id and user id, which showNotificationLeave copies into LeaveResponse extras.
        if (notidicarioType.equals("insertleave")) {

            Intent intent = new Intent(getApplicationContext(), LeaveResponse.class);
            LeaveReport leaveReport = new LeaveReport();
            leaveReport.setName(remoteMessage.getData().get("name"));
            leaveReport.setFrom(remoteMessage.getData().get("startdate"));
            leaveReport.setTo(remoteMessage.getData().get("enddate"));
            leaveReport.setDaycount(remoteMessage.getData().get("daycount"));
            leaveReport.setLeavetype(remoteMessage.getData().get("leavetype"));
            leaveReport.setLeaveid(remoteMessage.getData().get("leaveid"));
            leaveReport.setUserID(remoteMessage.getData().get("userID"));
            leaveReport.setType(notidicarioType);
            showNotificationLeave(title, message, leaveReport, intent);

        }else
        if (notidicarioType.equals("circular_notice")) {
            Intent intent = new Intent(getApplicationContext(), CircularNotification.class);
            LeaveReport leaveReport = new LeaveReport();
            leaveReport.setName(remoteMessage.getData().get("name"));
            leaveReport.setFrom(remoteMessage.getData().get("description"));
            leaveReport.setTo(remoteMessage.getData().get("circular_no"));
            leaveReport.setDaycount(remoteMessage.getData().get("path"));
            leaveReport.setLeavetype(remoteMessage.getData().get("path"));
            leaveReport.setLeaveid(remoteMessage.getData().get("path"));
            leaveReport.setUserID(remoteMessage.getData().get("circular_no"));
            leaveReport.setType( notidicarioType);
            showNotificationLeave(title, message,leaveReport, intent);
        }else
        if (notidicarioType.equals("letterhead_notification")) {
            Intent intent = new Intent(getApplicationContext(), DocumentBrowser.class);

            // The document location travels as the URL extra; every other LeaveReport slot except
            // leaveid is filled with receiverID, and leaveid is not set here.
            intent.putExtra("URL",remoteMessage.getData().get("path"));
            LeaveReport leaveReport = new LeaveReport();
            leaveReport.setName(remoteMessage.getData().get("receiverID"));
            leaveReport.setFrom(remoteMessage.getData().get("receiverID"));
            leaveReport.setTo( remoteMessage.getData().get("receiverID"));
            leaveReport.setDaycount(remoteMessage.getData().get("receiverID"));
            leaveReport.setLeavetype(remoteMessage.getData().get("receiverID"));
            leaveReport.setUserID(remoteMessage.getData().get("receiverID"));
            leaveReport.setType(notidicarioType);
            showNotificationLeave(title, message,leaveReport, intent);
        }else
        if (notidicarioType.equals("leavecancel")) {
            Intent intent = new Intent(getApplicationContext(), LeaveResponse.class);
            LeaveReport leaveReport = new LeaveReport();
            leaveReport.setName(remoteMessage.getData().get("name"));
            leaveReport.setFrom(remoteMessage.getData().get("startdate"));
            leaveReport.setTo(remoteMessage.getData().get("enddate"));
            leaveReport.setDaycount(remoteMessage.getData().get("daycount"));
            leaveReport.setLeavetype(remoteMessage.getData().get("type"));
            leaveReport.setUserID(remoteMessage.getData().get("userID"));
            leaveReport.setType( notidicarioType);
            showNotificationLeave(title, message,leaveReport, intent);
        }else if (notidicarioType.equalsIgnoreCase("workfromhome")) {
            Intent intent = new Intent(getApplicationContext(), LeaveResponse.class);
            LeaveReport leaveReport = new LeaveReport();
            leaveReport.setName(remoteMessage.getData().get("name"));
            leaveReport.setFrom(remoteMessage.getData().get("startdate"));
            leaveReport.setTo(remoteMessage.getData().get("enddate"));
            leaveReport.setDaycount(remoteMessage.getData().get("daycount"));
            leaveReport.setLeavetype(remoteMessage.getData().get("leavetype"));
            leaveReport.setLeaveid(remoteMessage.getData().get("wfhid"));
            leaveReport.setUserID(remoteMessage.getData().get("userID"));
            leaveReport.setType( notidicarioType);
            showNotificationLeave(title, message,leaveReport, intent);
        }else if(notidicarioType.equals("updateinfo")) {
            // Profile update: no notification is shown; userDetail refetches the office location,
            // hours, name and designation in the background.
            userDetail();
        }else if(notidicarioType.equals("deleteemployee") || notidicarioType.equals("deactive")){
            InternalStorage.getmInstance(MyFirebaseMessagingService.this.getApplicationContext()).saveUserId("NA");
            InternalStorage.getmInstance(MyFirebaseMessagingService.this.getApplicationContext()).savePassWord("NA");
            InternalStorage.getmInstance(MyFirebaseMessagingService.this.getApplicationContext()).savePassWord("NA");
        }
        else {
            // Office time, location, leave response and work-from-home response messages open
            // ViewMessage, with the message text as MSG and the type as TYPE.
            if(notidicarioType.equals("officetime") || notidicarioType.equals("location") || notidicarioType.equals("leaveresponse") || notidicarioType.equals("workfromhomeres")) {
                MyNotificationManeger maneger = new MyNotificationManeger(getApplicationContext());
                Intent i = new Intent(getApplicationContext(), ViewMessage.class);
                i.putExtra("MSG",fcmDetail.getMsg());
                if(notidicarioType.equals("paging") || notidicarioType.equals("pagingresponse")){
                    i.putExtra("pagingID",fcmDetail.getPagingid());
                    i.putExtra("receiverID",fcmDetail.getReciverid());
                    i.putExtra("receiverRole",fcmDetail.getReciverrole());
                    i.putExtra("SenderName",fcmDetail.getReciverrole());
                    i.putExtra("Designation",fcmDetail.getReciverrole());
                }
                i.putExtra("TYPE",fcmDetail.getType());
                maneger.showNotification(i,fcmDetail);
            }else {
                MyNotificationManeger maneger = new MyNotificationManeger(getApplicationContext());
                Intent i = new Intent(getApplicationContext(), PagingDetails.class);
                i.putExtra("MSG",fcmDetail.getMsg());
                // Paging types add the paging id, receiver id and role, attachment path and a TYPE
                // of "recived"; any other unmatched type carries only MSG.
                if(notidicarioType.equals("paging") || notidicarioType.equals("pagingresponse")){
                    i.putExtra("pagingID",fcmDetail.getPagingid());
                    i.putExtra("receiverID",fcmDetail.getReciverid());
                    i.putExtra("receiverRole",fcmDetail.getReciverrole());
                    i.putExtra("SenderName",fcmDetail.getReciverrole());
                    i.putExtra("Designation",fcmDetail.getReciverrole());
                    i.putExtra("path",fcmDetail.getPath());
                    i.putExtra("TYPE","recived");
                }
                maneger.showNotification(i,fcmDetail);
            }
        }
    }

    /**
     * Posts userID and orgID from InternalStorage to api_get_employee_info.php. On a success
     * status with a non-empty users array, it writes the first user's latitude, longitude, office
     * from and to times, location name, full name and designation back to InternalStorage. A JSON
     * error stops at the first missing key and keeps the saves already made, and a failed request
     * changes nothing.
     */
    private void userDetail() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Appconstant.baseURL+"api_get_employee_info.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        System.out.print(response);
                        try {
                            //converting response to json object
                            JSONObject obj = new JSONObject(response);
                            // status is compared ignoring case, so "SUCCESS" also passes.
                            if(obj.getString("status").equalsIgnoreCase("success")) {
                                JSONArray jsonArray = (JSONArray) obj.getJSONArray("users");
                                if (jsonArray.length() != 0) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                                    InternalStorage.getmInstance(MyFirebaseMessagingService.this.getApplicationContext()).saveLat(jsonObject.getString("latitude"));
                                    InternalStorage.getmInstance(MyFirebaseMessagingService.this.getApplicationContext()).saveLong(jsonObject.getString("longitude"));
                                    InternalStorage.getmInstance(MyFirebaseMessagingService.this.getApplicationContext()).saveInTime(jsonObject.getString("office_timefrom"));
                                    InternalStorage.getmInstance(MyFirebaseMessagingService.this.getApplicationContext()).saveOutTime(jsonObject.getString("office_timeto"));
                                    InternalStorage.getmInstance(MyFirebaseMessagingService.this.getApplicationContext()).saveLocationName(jsonObject.getString("location"));
                                    InternalStorage.getmInstance(MyFirebaseMessagingService.this.getApplicationContext()).saveFullName(jsonObject.getString("fullName"));
                                    InternalStorage.getmInstance(MyFirebaseMessagingService.this.getApplicationContext()).saveUserDesig(jsonObject.getString("designation"));

                                    // A nightalarm value of "on" schedules the night reporting
                                    // alert through SetAlert and records the flag; any other
                                    // value, including "ON", turns the flag off.
                                    if(jsonObject.getString("nightalarm").equals("on")){
                                        new SetAlert(getApplicationContext()).nightReportingAlert();
                                        InternalStorage.getmInstance(MyFirebaseMessagingService.this.getApplicationContext()).saveNightAlertFlag(true);
                                    }else{
                                        InternalStorage.getmInstance(MyFirebaseMessagingService.this.getApplicationContext()).saveNightAlertFlag(false);
                                        // Cancelling works by rebuilding an equal PendingIntent,
                                        // meaning the same receiver class and the same request
                                        // code RQ_NIGHT, since extras are not part of the match;
                                        // cancel() then invalidates it.
                                        Intent intent = new Intent( MyFirebaseMessagingService.this.getApplicationContext(), NightAlaramReciver.class );
                                        // Android 12 and later require apps targeting them to
                                        // state mutability, hence FLAG_IMMUTABLE there.
                                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                                            PendingIntent pendingIntent = PendingIntent.getBroadcast( MyFirebaseMessagingService.this.getApplicationContext(), RQ_NIGHT, intent, PendingIntent.FLAG_IMMUTABLE);
                                            pendingIntent.cancel();
                                        }else{
                                            PendingIntent pendingIntent = PendingIntent.getBroadcast( MyFirebaseMessagingService.this.getApplicationContext(), RQ_NIGHT, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                            pendingIntent.cancel();
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }){
            @Override
            protected Map<String, String> getParams() {

                Map<String,String> map = new HashMap<>();
                map.put("userID",InternalStorage.getmInstance(MyFirebaseMessagingService.this.getApplicationContext()).getUserId());
                map.put("orgID", InternalStorage.getmInstance(MyFirebaseMessagingService.this.getApplicationContext()).getOrgID());
                return map;
            }
        };

        //creating a request queue
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        // Each call builds its own queue; the finished listener stops it once the single request
        // completes, so its worker threads do not linger.
        requestQueue.addRequestFinishedListener(request -> requestQueue.stop());
        //adding the string request to request queue
        requestQueue.add(stringRequest);

    }

    /**
     * Request code for the night alarm broadcast; the cancellation above matches a pending
     * broadcast only if that broadcast was created with this same code.
     */
    private int RQ_NIGHT = 4145;

    /**
     * Posts a high-priority, call-category notification whose full-screen intent opens the given
     * screen with the LeaveReport fields as extras named name, from, to, daycount, leavetype,
     * leaveid, userID and type. One number from gen serves as the PendingIntent request code,
     * notification id and channel id, so notifications with different numbers neither replace each
     * other nor share extras.
     */
    private void showNotificationLeave(String title, String body, LeaveReport fcmDetail, Intent intent) {
        PendingIntent pIntent;

        int num = gen();
        intent.putExtra("name",fcmDetail.getName());
        intent.putExtra("from",fcmDetail.getFrom());
        intent.putExtra("to",fcmDetail.getTo());
        intent.putExtra("daycount",fcmDetail.getDaycount());
        intent.putExtra("leavetype",fcmDetail.getLeavetype());
        intent.putExtra("leaveid",fcmDetail.getLeaveid());
        intent.putExtra("userID",fcmDetail.getUserID());
        intent.putExtra("type",fcmDetail.getType());

        // Android 12 and later need an explicit mutability flag; below that, FLAG_UPDATE_CURRENT
        // refreshes the extras if an equal PendingIntent already exists.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            pIntent = PendingIntent.getActivity(getApplicationContext(), num,intent, PendingIntent.FLAG_IMMUTABLE);
        }else {
            pIntent = PendingIntent.getActivity(getApplicationContext(), num,intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(),num+"");
        // The sound is the bundled notificationsound raw resource, addressed through an
        // android.resource URI built from the package name.
        Uri soundUri = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.notificationsound);

        Notification notification = null;
        notification = builder
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker(title)
                .setWhen(0)
                .setAutoCancel(true)
                .setFullScreenIntent(pIntent, true)
                .setContentTitle(title)
                .setContentText(body)
                .setPriority(Notification.PRIORITY_HIGH)
                .setCategory(Notification.CATEGORY_CALL)
                .setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.mipmap.ic_launcher))
                .setSound(soundUri)
                .build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android 8 on, the channel's sound, vibration and importance apply instead of the
        // builder's. A fresh channel named MiveRix is created for each notification under its
        // random id, with alarm-usage audio attributes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = num+"";
            AudioAttributes attrs = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build();

            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "MiveRix",
                    NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setLightColor(Color.GREEN);
            channel.enableVibration(true);
            channel.setSound(soundUri, attrs);
            // The values alternate off and on durations in milliseconds, starting with a 100 ms
            // pause before the first vibration.
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(channel);
        }
        notificationManager.notify(num, notification);
    }

    /**
     * nextInt(2) gives 0 or 1, so the result lies in 10000..29999; e.g. draws of 1 and 345 give
     * 2*10000+345 = 20345. The generator is seeded from the current time in milliseconds, so calls
     * within the same millisecond return the same value.
     */
    private int gen() {
        Random r = new Random(System.currentTimeMillis());
        return ((1 + r.nextInt(2)) * 10000 + r.nextInt(10000));
    }
}
