package com.example.mobiattendanceuser.miverix.map_activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.example.mobiattendanceuser.R;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Shows one point passed in by the launching intent, with a marker and a geocoded label. Two image
 * buttons switch between satellite and terrain map types, and only one of them is visible at a
 * time.
 */
public class GmapTimeLocation extends FragmentActivity implements OnMapReadyCallback, View.OnClickListener {

    private GoogleMap mMap;
    /**
     * Coordinates arrive as raw strings from the "LAT" and "LAN" extras. They are parsed to double
     * at every use, so a missing or non-numeric extra throws at that point, not here.
     */
    private String userLan, userLat;
    private ImageView img_satellite, img_normalView;
    /**
     * get a reference of text view
     */
    private TextView tv_mapLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gmap_loader1);

        // The callback arrives later through onMapReady, and mMap is only assigned there. Anything
        // that touches mMap relies on that callback having run.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        registerUI();


    }

    private void registerUI() {

        /**
         * Getting the reference of other views
         */
        img_satellite = (ImageView) findViewById(R.id.img_satellite);
        img_normalView = (ImageView) findViewById(R.id.img_normalView);

        /**
         * get the reference of locationText
         */
        tv_mapLocation = (TextView) findViewById(R.id.tv_mapLocation);

        /**
         * Setting the listeners
         */
        img_satellite.setOnClickListener(this);
        img_normalView.setOnClickListener(this);

        /**
         * Getting the intent
         */
        Intent i = getIntent();

         /**
        * Getting the userLatitude and userLongitude
        */

        userLat = i.getStringExtra("LAT");
        userLan = i.getStringExtra("LAN");
        // This label is a placeholder until goToLocation replaces it with the geocoded address. A
        // missing extra shows as "Location : null", because string concatenation turns null into
        // "null".
        tv_mapLocation.setText("Location : "+i.getStringExtra("LOCATION"));
    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * It moves the camera to the passed location and adds a marker there. If a location
     * permission is granted, it also enables the my-location layer.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        googleMap.getUiSettings().setZoomGesturesEnabled(true);
        // Any exception from goToLocation, including a bad coordinate string, is dropped here so
        // that the my-location layer below is still enabled.
        try {
            goToLocation();
        }catch (Exception e){

        }

        // Unless at least one of fine or coarse location is granted, this returns early and the
        // my-location layer stays off.
        if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) && (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            return;
        }
        // This needs the permission checked above; the map throws SecurityException without it.
        mMap.setMyLocationEnabled(true);
    }

    /**
     * Parses the stored coordinates, labels them with a geocoded address, marks them and centres
     * the camera there. Parse failures propagate to the caller.
     */
    private void goToLocation() {

        /**
         * Parsing the latitude, longitude values into double
         */
        double lat = Double.parseDouble(userLat);
        double lan = Double.parseDouble(userLan);

        /**
         * Getting the location name
         */
        try {
            // locationName throws IOException when no address matches; the intent label then
            // stays.
            tv_mapLocation.setText("Location : " + locationName(lat, lan));
        } catch (IOException e) {
            e.printStackTrace();
        }

        LatLng latLng = new LatLng(lat, lan);
        /**
         * set the zoom gesture enabled property
         */
        mMap.getUiSettings().setZoomGesturesEnabled(true);

        /**
         * Used to update the camera view
         */
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(new LatLng(lat, lan));
        // The move is applied instantly and the zoom change is animated afterwards, so the camera
        // jumps to the point first and then eases to zoom level 15.
        CameraUpdate zoom = CameraUpdateFactory.zoomTo(15);

        /**
         * Marker found location
         */
        mMap.addMarker(new MarkerOptions().position(latLng).title(""));

        /**
         * Moving the map view to the found location
         */
        mMap.moveCamera(cameraUpdate);

        /**
         * Animating the map view
         */
        mMap.animateCamera(zoom);
    }

    @Override
    public void onClick(View v) {

        if (mMap == null) {
            return;
        }

        if (v.getId() == R.id.img_satellite) {

            satelliteView();

        } else if (v.getId() == R.id.img_normalView) {

            normalView();
        }
    }

    /**
     * This method will set the map view to satellite view
     */
    private void satelliteView() {

        img_normalView.setVisibility(View.VISIBLE);
        img_satellite.setVisibility(View.GONE);

        /**
         * Parsing the latitude, longitude values into double
         */
        double lat = Double.parseDouble(userLat);
        double lan = Double.parseDouble(userLan);

        /**
         * set the zoom gesture enabled property
         */
        mMap.getUiSettings().setZoomGesturesEnabled(true);

        /**
         * Used to update the camera view
         */
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(new LatLng(lat, lan));
        CameraUpdate zoom = CameraUpdateFactory.zoomTo(15);

        /**
         * Moving the map view to the found location
         */
        mMap.moveCamera(cameraUpdate);

        /**
         * Animating the map view
         */
        mMap.animateCamera(zoom);

        mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
    }

    /**
     * This method will set the map view to normal view
     */
    private void normalView() {

        img_normalView.setVisibility(View.GONE);
        img_satellite.setVisibility(View.VISIBLE);

        /**
         * Parsing the latitude, longitude values into double
         */
        double lat = Double.parseDouble(userLat);
        double lan = Double.parseDouble(userLan);

        /**
         * set the zoom gesture enabled property
         */
        mMap.getUiSettings().setZoomGesturesEnabled(true);

        /**
         * Used to update the camera view
         */
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(new LatLng(lat, lan));
        CameraUpdate zoom = CameraUpdateFactory.zoomTo(15);

        /**
         * Moving the map view to the found location
         */
        mMap.moveCamera(cameraUpdate);

        /**
         * Animating the map view
         */
        mMap.animateCamera(zoom);

        mMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
    }

    /**
     * This is used to get the address name from latitude and longitude
     */
    private String locationName(Double lati, Double longi) throws IOException {


        Geocoder geocoder = new Geocoder(this, Locale.getDefault());

        List<Address> addressList = geocoder.getFromLocation(lati, longi, 1);


        // When no address matches, an IOException is thrown so callers catching it keep their
        // existing label.
        if (addressList == null || addressList.isEmpty()) {
            throw new IOException("No address found");
        }
        Address address = addressList.get(0);

        return address.getAddressLine(0);
    }
}
