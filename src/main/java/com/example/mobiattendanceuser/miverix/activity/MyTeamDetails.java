/*
 * Screen that only shows the team-details layout; onCreate inflates activity_my_team_details and
 * adds no behaviour.
 */
package com.example.mobiattendanceuser.miverix.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.mobiattendanceuser.R;

public class MyTeamDetails extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_team_details);
    }
}
