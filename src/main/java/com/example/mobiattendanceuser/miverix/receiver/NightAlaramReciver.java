package com.example.mobiattendanceuser.miverix.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.mobiattendanceuser.miverix.activity.NightReprotingAlert;
import com.example.mobiattendanceuser.miverix.util.GPSTracker;

/**
 * On the alarm broadcast, opens NightReprotingAlert in a new task.
 */
public class NightAlaramReciver extends BroadcastReceiver {

    Context ctx;
    GPSTracker gps;
    @Override
    public void onReceive(Context context, Intent intent) {

        ctx=context;
        Intent i=new Intent(ctx,NightReprotingAlert.class);
        // Starting an activity from a receiver requires a new task.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(i);


    }

}
