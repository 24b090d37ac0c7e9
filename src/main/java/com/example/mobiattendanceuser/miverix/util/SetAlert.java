/*
 * Schedules a repeating broadcast to NightAlaramReciver, marked NIGHT in the TYPE_ALRT extra. The
 * context given to the constructor is kept to build the intent and reach AlarmManager.
 */
package com.example.mobiattendanceuser.miverix.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.example.mobiattendanceuser.miverix.receiver.NightAlaramReciver;

public class SetAlert {
    private AlarmManager alarmMgr;
    private PendingIntent alarmIntent;
    private Context ctc;

    private int RQ_CODE0=4140;
    private int RQ_CODE1=4141;
    private  int RQ_CODE2=4142;
    private  int RQ_CODE3=4143;
    private  int RQ_CODE4=4144;
    private int RQ_NIGHT=4145;

    public SetAlert(Context ctc) {
        this.ctc = ctc;

    }



    public void nightReportingAlert(){
        alarmMgr = (AlarmManager) ctc.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(ctc, NightAlaramReciver.class);
        intent.putExtra("TYPE_ALRT","NIGHT");

            // Android 12 and later require a mutability flag on PendingIntents.
            // FLAG_UPDATE_CURRENT with the fixed RQ_NIGHT code makes repeat calls reuse one
            // PendingIntent, so the alarm is replaced rather than doubled.
            int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                    : PendingIntent.FLAG_UPDATE_CURRENT;
        alarmIntent = PendingIntent.getBroadcast(ctc, RQ_NIGHT, intent,flags );

        // The interval is 50*60*1000 = 3,000,000 ms, which is 50 minutes, and the first firing
        // comes one interval after now. Inexact lets the system batch the alarm, and WAKEUP on
        // elapsed time wakes the device even from sleep.
        alarmMgr.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
               SystemClock.elapsedRealtime() +50*60*1000,50*60*1000, alarmIntent);


    }
}
