/*
 * Decides whether to show a location-permission screen before the app's splash screen. If fine
 * location is already granted, it goes straight to SplashScreen without ever inflating a layout,
 * so the view fields stay null on that path. Otherwise it shows a notice explaining location use,
 * with a cancel action that closes the activity and a turn-on action that asks for a permission
 * set through TedPermission. Once the request is granted, startSplashScreen moves on; if it is
 * denied, the screen stays open so the user can try again.
 */
package com.example.mobiattendanceuser.miverix.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.example.mobiattendanceuser.R;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.util.List;

public class PermmisionActivity extends AppCompatActivity {

    private TextView tvNotice, tvCancel, tvturnon;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only fine location is checked here, even though the request paths also ask for camera,
        // phone state and, on some versions, background location.
        if (ActivityCompat.checkSelfPermission(PermmisionActivity.this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startSplashScreen();
        } else {
            setContentView(R.layout.activity_permmision);
            tvNotice = findViewById(R.id.tvNotice);
            tvCancel = findViewById(R.id.tvCancel);
            tvturnon = findViewById(R.id.tvturnon);


            // Cancelling just closes this screen without asking for anything, so SplashScreen is
            // never reached.
            tvCancel.setOnClickListener(v -> {
                finish();
            });

            // Q is API 29 and S is API 31, so API 29 and API 31 or higher include background
            // location, while API 30 and anything below 29 use the shorter request.
            tvturnon.setOnClickListener(v -> {

                // Android 10 and 12+ also ask for background location
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q
                        || Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    chechPermissionForos10();
                } else {
                    chechPermission();
                }
            });

            // The notice text is set only on the path where the layout was inflated.
            tvNotice.setText("MiveRix App registers location data at the time of Marking Attendance, Job Reporting and Photo Reporting.\n\n" +
                    "MiveRix App also registers the location data from background to enable the feature of ' Moved in ' and ' Moved out ' from Geo Fenced area even when App is Closed. ( Only within Office Hours )\n\n" +
                    "Registered/Collected Location is  viewable by yourself and your Management Staff.");
        }
    }


    private void chechPermission() {
        // Denial does nothing, which leaves the notice screen open so the request can be repeated.
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                startSplashScreen();
            }

            @Override
            public void onPermissionDenied(List<String> arrayList) {
            }
        };

        // The denied message is shown if the user refuses, pointing them to the system settings.
        TedPermission.with(PermmisionActivity.this)
                .setPermissionListener(permissionlistener)
                .setDeniedMessage("If you reject permission,you can not use this service" + "\n\n" + "Please turn on permissions at [Setting] > [Permission]")
                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION
                        , Manifest.permission.ACCESS_COARSE_LOCATION
                        , Manifest.permission.ACCESS_NETWORK_STATE
                        , Manifest.permission.READ_PHONE_STATE
                        , Manifest.permission.CAMERA
                )
                .check();
    }


    /**
     * This is the same request as chechPermission, with background location added at the front of
     * the list.
     */
    private void chechPermissionForos10() {
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                startSplashScreen();
            }

            @Override
            public void onPermissionDenied(List<String> arrayList) {
            }
        };

        TedPermission.with(PermmisionActivity.this)
                .setPermissionListener(permissionlistener)
                .setDeniedMessage("If you reject permission,you can not use this service" + "\n\n" + "Please turn on permissions at [Setting] > [Permission]")
                .setPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                        , Manifest.permission.ACCESS_COARSE_LOCATION
                        , Manifest.permission.ACCESS_NETWORK_STATE
                        , Manifest.permission.READ_PHONE_STATE
                        , Manifest.permission.CAMERA
                )
                .check();
    }

    /**
     * Finishing removes this screen from the back stack, and overridePendingTransition(0, 0) skips
     * the transition animation.
     */
    private void startSplashScreen() {
        Intent intent = new Intent(PermmisionActivity.this, SplashScreen.class);
        startActivity(intent);
        finish();
        overridePendingTransition(0, 0);
    }
}
