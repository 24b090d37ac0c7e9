/*
 * Shows the stored office location on a map and offers navigation to it. The coordinates and
 * location name come from InternalStorage. onMapReady marks and centres the map on that point, and
 * the navigate button passes the same stored latitude and longitude to another app through a
 * google.navigation URI. The my-location layer is turned on only when a location permission is
 * held.
 */
package com.example.mobiattendanceuser.miverix.map_activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class GmapOfficeLocation extends FragmentActivity implements OnMapReadyCallback,View.OnClickListener{
    private Button btn_startNavigate;
    private GoogleMap mMap;
    private TextView tv_mapLocation;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gmap_loader);
        // The layout activity_gmap_loader must contain the map fragment, since the result is used
        // without a null check; onMapReady runs later, once the map is available.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        registerUI();
    }

    private void registerUI() {
        btn_startNavigate=findViewById(R.id.btn_startNavigate);
        tv_mapLocation=findViewById(R.id.tv_mapLocation);
        // The label shows the stored location name, read once when the screen opens.
        tv_mapLocation.setText("Location : "+InternalStorage.getmInstance(this).getLocationName());
        btn_startNavigate.setOnClickListener(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.getUiSettings().setZoomGesturesEnabled(true);
        // The argument is ignored. Missing or non-numeric stored coordinates throw here, and the
        // exception is caught and reported so my-location can still be enabled.
        try {
            goToLocation("use for location now not use this param");
        } catch (Exception e) {
            Toast.makeText(this, "Office location not available", Toast.LENGTH_SHORT).show();
        }
        // With neither location permission granted, this returns early: no my-location layer.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mMap.setMyLocationEnabled(true);
    }
    private void goToLocation(String lc) {

        double lat =Double.parseDouble(InternalStorage.getmInstance(this).getLat());
        double lon = Double.parseDouble(InternalStorage.getmInstance(this).getLong());
        LatLng loc=new LatLng(lat,lon);
        mMap.getUiSettings().setZoomGesturesEnabled(true);
        // The camera jumps to the stored point and then animates to zoom 15. A parse failure above
        // stops the method before any marker or camera change.
        CameraUpdate center = CameraUpdateFactory.newLatLng(new LatLng(lat, lon));
        CameraUpdate zoom = CameraUpdateFactory.zoomTo(15);
        mMap.addMarker(new MarkerOptions().position(loc).title("add:"));
        mMap.moveCamera(center);
        mMap.animateCamera(zoom);
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.btn_startNavigate){
            // The URI is built from the raw stored strings, not parsed numbers, so this button
            // does not depend on onMapReady having parsed them. For example, "18.52" and "73.85"
            // give google.navigation:q=18.52,73.85.
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("google.navigation:q="+InternalStorage.getmInstance(this).getLat()+","+InternalStorage.getmInstance(this).getLong()));
            startActivity(intent);
        }
    }
}
