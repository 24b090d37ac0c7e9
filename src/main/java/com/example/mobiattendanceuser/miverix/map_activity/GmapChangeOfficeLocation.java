/*
 * Lets the user pick a new office location on a Google map and post it to the server. onCreate
 * sets up the Places SDK, the search launcher and the views, then requests the map, and onMapReady
 * drops a draggable marker at the intent's LAT/LAG coordinates or the defaults. A search result or
 * a marker drag updates latitude1 and longitude1 and, when a name is found, placeAdress, while
 * putMarker redraws the one marker and recentres the camera. Submit asks for confirmation, then
 * sendLocation posts those fields with the user and organisation IDs, and a success reply closes
 * the screen.
 */
package com.example.mobiattendanceuser.miverix.map_activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.example.mobiattendanceuser.miverix.util.Appconstant;
import com.example.mobiattendanceuser.miverix.util.DbService;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import dmax.dialog.SpotsDialog;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class GmapChangeOfficeLocation extends FragmentActivity
        implements OnMapReadyCallback, View.OnClickListener {

    private static final String TAG = "GmapChangeOffice";

    /** Used if the intent carries no coordinates — generic Mumbai centre. */
    private static final double DEFAULT_LAT = 19.0760;
    private static final double DEFAULT_LNG = 72.8777;

    /**
     * Chosen coordinates kept as text. They stay null until putMarker or a marker drag sets them,
     * and submit and both map-type buttons act only when both are set.
     */
    private String latitude1, longitude1;
    /**
     * Name of the chosen place. onClick treats the initial "xyz" as meaning nothing has been
     * chosen, and only a search result or a geocoded drag replaces it.
     */
    private String placeAdress="xyz";
    private GoogleMap mMap;
    private ImageView img_satellite, img_normalView;
    private Button btnSubmit;
    private DbService db;
    private AppCompatEditText etSearchLocation;
    private Marker marker;
    /**
     * Set only in onMapReady. While it is false, putMarker records coordinates but draws nothing.
     */
    private boolean mapReady;
    /**
     * Last coordinates and title passed to putMarker, starting at the defaults.
     */
    private double pendingLat = DEFAULT_LAT;
    private double pendingLng = DEFAULT_LNG;
    private String pendingTitle = "office";
    /**
     * Opens the Places autocomplete overlay from the search field; the callback set in
     * registerPlaceSearchLauncher handles the result.
     */
    private ActivityResultLauncher<Intent> placeSearchLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_change_office_location);
        // db supplies the localized dialog texts used in onClick.
        db = new DbService(this);
        // Places is set up before searching can start. The launcher is registered inside onCreate
        // because registerForActivityResult has to be called before the activity is started. The
        // views are bound before initMap, because the map and search callbacks write into
        // etSearchLocation.
        initPlacesSdk();
        registerPlaceSearchLauncher();
        registerUI();
        initMap();
    }

    private void initPlacesSdk() {
        // If Places is already initialized, this returns at once, so the repeat call from
        // launchPlaceSearch does nothing more.
        if (Places.isInitialized()) {
            return;
        }
        String apiKey = getMapsApiKey();
        Places.initialize(getApplicationContext(), apiKey, Locale.getDefault());
    }

    private String getMapsApiKey() {
        // Reads the manifest meta-data entry com.google.android.geo.API_KEY and returns it
        // trimmed. If there is no meta-data bundle, the value is missing or blank, or reading it
        // throws, control falls through to the fixed string at the end.
        try {
            ApplicationInfo app = getPackageManager().getApplicationInfo(
                    getPackageName(), PackageManager.GET_META_DATA);
            if (app.metaData != null) {
                String key = app.metaData.getString("com.google.android.geo.API_KEY");
                if (key != null && !key.trim().isEmpty()) {
                    return key.trim();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Failed to read Maps API key from manifest", e);
        }
        return "YOUR_MAPS_API_KEY";
    }

    private void registerPlaceSearchLauncher() {
        placeSearchLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // With no result Intent there is neither a Place nor a Status to read, so the
                    // callback ends.
                    if (result.getData() == null) {
                        return;
                    }
                    if (result.getResultCode() == RESULT_OK) {
                        try {
                            // The Place holds only the fields requested in launchPlaceSearch. If
                            // getLatLng returns null, nothing is changed apart from the toast.
                            Place place = Autocomplete.getPlaceFromIntent(result.getData());
                            LatLng latLng = place.getLatLng();
                            if (latLng == null) {
                                Toast.makeText(this, "Could not get location coordinates", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // The label falls back from name to address to a fixed text. For
                            // example, a blank name with address "12 Park St" gives "12 Park St",
                            // and if both are blank it gives "Selected location".
                            String name = place.getName();
                            if (name == null || name.trim().isEmpty()) {
                                name = place.getAddress();
                            }
                            if (name == null || name.trim().isEmpty()) {
                                name = "Selected location";
                            }
                            // Stores the name and coordinates and shows the name in the search
                            // field; putMarker then writes latitude1 and longitude1 again from the
                            // same doubles and moves the marker.
                            placeAdress = name.trim();
                            latitude1 = String.valueOf(latLng.latitude);
                            longitude1 = String.valueOf(latLng.longitude);
                            etSearchLocation.setText(placeAdress);
                            putMarker(latLng.latitude, latLng.longitude, placeAdress);
                        } catch (Exception e) {
                            Log.e(TAG, "Place result error", e);
                            Toast.makeText(this, "Search failed. Please try again.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        try {
                            // For any result code other than RESULT_OK, the Status is read from
                            // the Intent, and only a non-success status is reported to the user.
                            Status status = Autocomplete.getStatusFromIntent(result.getData());
                            if (status != null && !status.isSuccess()) {
                                Log.e(TAG, "Autocomplete error: " + status);
                                Toast.makeText(this, "Search failed: " + status.getStatusMessage(), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    private void launchPlaceSearch() {
        // Initializes Places lazily in case onCreate could not.
        if (!Places.isInitialized()) {
            initPlacesSdk();
        }
        try {
            // LAT_LNG must be requested for place.getLatLng to be filled, and NAME and ADDRESS
            // feed the label fallback in the result callback.
            List<Place.Field> fields = Arrays.asList(
                    Place.Field.ID,
                    Place.Field.NAME,
                    Place.Field.LAT_LNG,
                    Place.Field.ADDRESS);

            // OVERLAY mode shows the search on top of this screen. Any exception while building or
            // launching the Intent is caught and shown as a long toast.
            Intent intent = new Autocomplete.IntentBuilder(
                    AutocompleteActivityMode.OVERLAY,
                    fields).build(this);
            placeSearchLauncher.launch(intent);
        } catch (Exception e) {
            Log.e(TAG, "launchPlaceSearch failed", e);
            Toast.makeText(this, "Location search is not available. "
                    + "Check Google API key / Places API.", Toast.LENGTH_LONG).show();
        }
    }

    private void initMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // If the layout has no map fragment, getMapAsync is never called, so onMapReady never runs
        // and mapReady stays false.
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
    }

    /** Save coordinates and show marker (safe to call before map is ready). */
    private void putMarker(double lat, double lng, String title) {
        // Coordinates are recorded first so submit has them even when the map is not ready; a null
        // title becomes "office".
        pendingLat = lat;
        pendingLng = lng;
        pendingTitle = title != null ? title : "office";
        latitude1 = String.valueOf(lat);
        longitude1 = String.valueOf(lng);

        // Before onMapReady there is no map to draw on, so only the stored values change.
        if (!mapReady || mMap == null) {
            return;
        }

        // Removing the previous marker keeps at most one marker on the map.
        if (marker != null) {
            marker.remove();
        }
        // The marker is draggable so the listener set in onMapReady can move the chosen point.
        marker = mMap.addMarker(new MarkerOptions()
                .position(new LatLng(lat, lng))
                .draggable(true)
                .visible(true)
                .title(pendingTitle));
        // The camera jumps to the point straight away, and then the zoom to level 15 is animated.
        CameraUpdate center = CameraUpdateFactory.newLatLng(new LatLng(lat, lng));
        CameraUpdate zoom = CameraUpdateFactory.zoomTo(15);
        mMap.moveCamera(center);
        mMap.animateCamera(zoom);
    }

    private void registerUI() {
        // Both map-type icons and the submit button go to onClick, and tapping the search field
        // opens the Places overlay instead of letting the user type.
        img_satellite = (ImageView) findViewById(R.id.img_satellite);
        img_normalView = (ImageView) findViewById(R.id.img_normalView);
        etSearchLocation = (AppCompatEditText) findViewById(R.id.et_search_location);
        img_satellite.setOnClickListener(this);
        img_normalView.setOnClickListener(this);
        btnSubmit = (Button) findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(this);
        etSearchLocation.setOnClickListener(v -> launchPlaceSearch());
    }

    private static double parseCoord(String value, double fallback) {
        // Returns the fallback for null, blank or "NA" in any case, and for text that is not a
        // number. For example, " 18.52 " gives 18.52, while "na" and "abc" give the fallback.
        if (value == null || value.trim().isEmpty() || "NA".equalsIgnoreCase(value.trim())) {
            return fallback;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // mapReady is set before the putMarker call at the end, so the first marker is actually
        // drawn.
        mapReady = true;

        mMap.setOnMarkerDragListener(new GoogleMap.OnMarkerDragListener() {
            @Override
            public void onMarkerDragStart(Marker marker) {
            }

            @Override
            public void onMarkerDrag(Marker marker) {
            }

            @Override
            public void onMarkerDragEnd(Marker marker) {
                // When the marker is dropped, its position is reverse-geocoded to one address with
                // a blocking call. If that returns a first address line, the line becomes the
                // marker title, placeAdress and the search text; otherwise the previous name
                // stays.
                Geocoder gc = new Geocoder(GmapChangeOfficeLocation.this, Locale.getDefault());
                List<Address> addresses;
                LatLng latLng = marker.getPosition();
                double lat = latLng.latitude;
                double lng = latLng.longitude;
                try {
                    addresses = gc.getFromLocation(lat, lng, 1);
                    if (addresses != null && !addresses.isEmpty()
                            && addresses.get(0).getAddressLine(0) != null) {
                        marker.setTitle(addresses.get(0).getAddressLine(0));
                        placeAdress = addresses.get(0).getAddressLine(0);
                        etSearchLocation.setText(placeAdress);
                    }
                } catch (IOException e) {
                    Log.e(TAG, "Geocoder error", e);
                }
                // Coordinates are taken from the marker whether or not geocoding succeeded.
                LatLng position = marker.getPosition();
                latitude1 = String.valueOf(position.latitude);
                longitude1 = String.valueOf(position.longitude);
            }
        });

        mMap.getUiSettings().setZoomGesturesEnabled(true);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        Intent intent = getIntent();
        // The start point comes from the "LAT" and "LAG" string extras, and each one falls back to
        // its default on its own. For example, LAT "12.97" with no LAG gives (12.97, DEFAULT_LNG).
        double lat = parseCoord(intent.getStringExtra("LAT"), DEFAULT_LAT);
        double lng = parseCoord(intent.getStringExtra("LAG"), DEFAULT_LNG);
        // The title is "office", but placeAdress is not changed, so submit still needs a search or
        // a geocoded drag first.
        putMarker(lat, lng, "office");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit) {
            // Submit needs a place name other than the initial value and both coordinates;
            // otherwise it only shows a toast.
            if (!placeAdress.equals("xyz") && latitude1 != null && longitude1 != null) {
                // Dialog texts come from db.getLanguage by key. The dialog cannot be dismissed by
                // back or an outside tap, and only the positive button calls sendLocation.
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this)
                        .setTitle(db.getLanguage("218"))
                        .setCancelable(false)
                        .setMessage("New Location :" + placeAdress)
                        .setPositiveButton(db.getLanguage("219"), (dialog, which) -> {
                            dialog.dismiss();
                            sendLocation();

                        })
                        .setNegativeButton(db.getLanguage("115"), (dialog, which) -> {
                            dialog.dismiss();
                        });
                alertBuilder.show();

            } else {
                Toast.makeText(this, "Select Place", Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.img_satellite) {
            satelliteView();

        } else if (v.getId() == R.id.img_normalView) {
            normalView();

        }
    }

    private void sendLocation() {

        // The progress dialog stays up until the response or error callback dismisses it.
        android.app.AlertDialog alertDialog = new SpotsDialog(GmapChangeOfficeLocation.this);
        alertDialog.show();


        // POSTs the form fields from getParams to api_set_location.php under Appconstant.baseURL.
        StringRequest sendDetails = new StringRequest(Request.Method.POST, Appconstant.baseURL + "api_set_location.php",
                (Response.Listener<String>) response -> {
                    alertDialog.dismiss();
                    try {
                        // The reply must be JSON with "status" and "message", and both appear in a
                        // first toast. A status matching "success" (ignoring case) shows a centred
                        // confirmation and closes the screen; any other status shows the message
                        // centred. A parse error or missing key is caught and printed, and the
                        // screen stays open.
                        JSONObject jsonObject = new JSONObject(response);
                        String status = jsonObject.getString("status");
                        String location = jsonObject.getString("message");
                        Toast.makeText(GmapChangeOfficeLocation.this, status+"msg :"+location, Toast.LENGTH_SHORT).show();

                        if (status.equalsIgnoreCase("success")) {
                            Toast toast = Toast.makeText(getApplicationContext(), "Submitted Successfully", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            finish();
                        } else {
                            Toast toast = Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, error -> {
            // On a network or server error the dialog closes and no message is shown.
            alertDialog.dismiss();
        })
        {
            @Override
            protected Map<String, String> getParams() {
                // Volley reads these parameters when it builds the request body, so they carry the
                // field values at send time. locationID is always "0", and userID comes from the
                // Intent that started this screen.
                Map<String, String> map = new HashMap<>();
                map.put("userID",getIntent().getStringExtra("userID"));
                map.put("orgID", InternalStorage.getmInstance(GmapChangeOfficeLocation.this).getOrgID());
                map.put("location",placeAdress);
                map.put("latitude", latitude1);
                map.put("longitude", longitude1);
                map.put("locationID","0");
                return map;
            }
        };
        //sending data to servers
        RequestQueue requestQueue = Volley.newRequestQueue(GmapChangeOfficeLocation.this);
        // Each send gets a new queue, which is stopped once its single request finishes.
        requestQueue.addRequestFinishedListener(request -> requestQueue.stop());
        requestQueue.add(sendDetails);
    }

    private void satelliteView() {
        // Nothing happens until coordinates exist. Then the icons swap so the other map-type
        // button shows, the camera recentres on latitude1 and longitude1 at zoom 15, and satellite
        // imagery is set. Those strings came from String.valueOf(double), so parseDouble reads
        // them back exactly.
        if (latitude1 != null && longitude1 != null) {
            img_normalView.setVisibility(View.VISIBLE);
            img_satellite.setVisibility(View.GONE);
            double lat = Double.parseDouble(latitude1);
            double lon = Double.parseDouble(longitude1);

            mMap.getUiSettings().setZoomGesturesEnabled(true);
            CameraUpdate center = CameraUpdateFactory.newLatLng(new LatLng(lat, lon));
            CameraUpdate zoom = CameraUpdateFactory.zoomTo(15);
            mMap.moveCamera(center);
            mMap.animateCamera(zoom);
            mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        }
    }

    private void normalView() {
        // Works like satelliteView in reverse: the satellite icon shows again, the camera
        // recentres the same way, and the map type switches to hybrid.
        if (latitude1 != null && longitude1 != null) {
            img_normalView.setVisibility(View.GONE);
            img_satellite.setVisibility(View.VISIBLE);


            double lat = Double.parseDouble(latitude1);
            double lon = Double.parseDouble(longitude1);

            mMap.getUiSettings().setZoomGesturesEnabled(true);
            CameraUpdate center = CameraUpdateFactory.newLatLng(new LatLng(lat, lon));
            CameraUpdate zoom = CameraUpdateFactory.zoomTo(15);
            mMap.moveCamera(center);
            mMap.animateCamera(zoom);
            mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        }
    }
}
