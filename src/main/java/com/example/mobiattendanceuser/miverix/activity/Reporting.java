/*
 * Shows the activity_reporting layout and adds no behavior of its own beyond the standard activity
 * lifecycle.
 */
package com.example.mobiattendanceuser.miverix.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.mobiattendanceuser.R;

public class Reporting extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reporting);
    }
}
