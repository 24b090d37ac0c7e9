/*
 * Posts a notification for an FcmDetail whose tap opens an Intent built by the caller. Each call
 * draws a random number that serves as the PendingIntent request code, notification id and channel
 * id. On Android 8 and later it creates a high-importance channel named MiveRix, then notifies
 * with the bundled sound. MyFirebaseMessagingService builds one with the application context for
 * each message outside the leave, circular, letterhead, updateinfo and account-removal paths.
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

import androidx.core.app.NotificationCompat;

import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.model.FcmDetail;

import java.util.Random;

public class MyNotificationManeger {

    /**
     * Context used to build the PendingIntent, load resources and reach the notification service;
     * it is held for the life of this object.
     */
    private Context ctx;

    public MyNotificationManeger(Context ctx){
        this.ctx = ctx;
    }

    /**
     * The title and text come from the FcmDetail's title and msg; the intent opens on tap through
     * the content intent, and auto-cancel then removes the notification.
     */
    public void showNotification(Intent intent, FcmDetail fcmDetail){

        int num = gen();
        PendingIntent pIntent;
        // Android 12 and later need an explicit mutability flag; below that, FLAG_UPDATE_CURRENT
        // refreshes the extras of an equal existing PendingIntent.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            pIntent = PendingIntent.getActivity(ctx, num,intent, PendingIntent.FLAG_IMMUTABLE);
        }else {
            pIntent = PendingIntent.getActivity(ctx, num,intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx,num+"");
        Uri soundUri = Uri.parse("android.resource://" + ctx.getPackageName() + "/" + R.raw.notificationsound);
        Notification notification = builder
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker(fcmDetail.getTitle())
                .setWhen(0)
                .setAutoCancel(true)
                .setContentIntent(pIntent)
                .setContentTitle(fcmDetail.getTitle())
                .setContentText(fcmDetail.getMsg())
                .setLargeIcon(BitmapFactory.decodeResource(ctx.getResources(), R.mipmap.ic_launcher))
                .setSound(soundUri)
                .build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        // On Android 8 and later the channel settings govern sound and vibration, with one channel
        // for each notification id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = num+"";
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "MiveRix",
                    NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setLightColor(Color.GREEN);
            channel.enableVibration(true);
            AudioAttributes attributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_ALARM).build();
            channel.setSound(soundUri, attributes);
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(channel);
        }
        notificationManager.notify(num, notification);
    }

    /**
     * Returns a value in 10000..29999 and is seeded from the current millisecond, the same as the
     * gen in MyFirebaseMessagingService.
     */
    private int gen() {
        Random r = new Random(System.currentTimeMillis());
        return ((1 + r.nextInt(2)) * 10000 + r.nextInt(10000));
    }
}
