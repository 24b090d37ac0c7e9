/*
 * Shows one time entry with its location and opens a map screen for it on tap. bind colors and
 * labels the time by its type, picks a navigation icon from the location flag, and installs a
 * click listener that carries the coordinates.
 */
package com.example.mobiattendanceuser.miverix.expand;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.map_activity.GmapTimeLocation;

public class TimeViewHolder extends ChildViewHolder {
    private TextView tvTime;
    private TextView tvLocation;

    public TimeViewHolder(View itemView) {
        super(itemView);
        tvTime = itemView.findViewById(R.id.tvTime);
        tvLocation = itemView.findViewById(R.id.tvLocation);

    }

    /**
     * Call this from <code>onBind</code> to bind the alarm time data.
     *
     * @param alarmTime the alarm time to bind
     */
    public void bind(final AlarmTime alarmTime, final Context context) {
        // This text is replaced in either branch below, and both replacements append a status
        // line.
        tvTime.setText(alarmTime.getName());
        tvLocation.setText(alarmTime.getLocation());
        // Only a type equal to "missed", ignoring case, is shown in red; every other value is
        // shown in green as punched.
        if (alarmTime.getType().equalsIgnoreCase("missed")) {
            tvTime.setTextColor(context.getResources().getColor(R.color.red));
            tvTime.setText(alarmTime.getName() + "\nMissed");
        } else {
            tvTime.setTextColor(context.getResources().getColor(R.color.green));
            tvTime.setText(alarmTime.getName() + "\nPunched");
        }

        // Flag "0" gets the green icon, and any other value gets the red one.
        if (alarmTime.getLocationFlag().equalsIgnoreCase("0")) {
            tvLocation.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_navigation_green, 0);
        } else {
            tvLocation.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_navigation_red, 0);
        }

        // A new listener is set on every bind, so a recycled holder opens the coordinates of the
        // item it now shows. Latitude and longitude are passed as strings under the keys LAT and
        // LAN.
        tvLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GmapTimeLocation.class);
                intent.putExtra("LAT", alarmTime.getLatitude());
                intent.putExtra("LAN", alarmTime.getLongitude());
                context.startActivity(intent);
            }
        });
    }
}
