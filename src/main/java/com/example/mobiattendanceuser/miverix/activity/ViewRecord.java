/*
 * Shows the record dashboard by inflating the view-bound layout and placing a RecordDashBord
 * fragment in its frame container.
 */
package com.example.mobiattendanceuser.miverix.activity;

import android.os.Bundle;

import com.example.mobiattendanceuser.databinding.ActivityViewRecord2Binding;
import com.example.mobiattendanceuser.miverix.fragment.RecordDashBord;

import dagger.hilt.android.AndroidEntryPoint;

/** Hosts the report dashboard, and the reports it opens, in R.id.frame. */
@AndroidEntryPoint
public class ViewRecord extends Hilt_ViewRecord {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityViewRecord2Binding binding = ActivityViewRecord2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Adds the fragment only on a fresh start, because after recreation the fragment manager
        // restores the existing fragment and replacing again would build a second dashboard.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.frame.getId(), new RecordDashBord())
                    .commit();
        }
    }
}
