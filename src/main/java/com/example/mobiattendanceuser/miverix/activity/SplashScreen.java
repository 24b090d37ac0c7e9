/*
 * Shows the particle splash animation while it decides whether a launched user goes to
 * MainActivity (login) or DashBoard. onCreate requests location and camera permissions, starts the
 * animation and arms a fallback timer. For a logged-in user it then either refreshes the employee
 * profile from the server or, when offline, restores a stored location. navigateFromSplash is the
 * single exit. It runs once, from whichever comes first: the animation end, the first location fix
 * after the animation, or the fallback timer. Location fixes are published through
 * Appconstant.CURRENT_LOCATION and the isLocation flag, which the animation listener reads to
 * decide whether it may leave at once.
 */
package com.example.mobiattendanceuser.miverix.activity;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.example.mobiattendanceuser.miverix.receiver.GeofenceBroadcastReceiver;
import com.example.mobiattendanceuser.miverix.receiver.MyWork;
import com.example.mobiattendanceuser.miverix.util.Appconstant;
import com.example.mobiattendanceuser.miverix.util.Constants;
import com.example.mobiattendanceuser.miverix.util.HandsetSessionHelper;
import com.example.mobiattendanceuser.miverix.util.NetworkConnectivityHelper;
import com.example.mobiattendanceuser.miverix.util.NetworkRequestHelper;
import com.example.mobiattendanceuser.miverix.util.PunchRestoreHelper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.wangyuwei.particleview.ParticleView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The map and GoogleApiClient callbacks only log or toggle isMonitoring; onMapReady does nothing.
 */
public class SplashScreen extends AppCompatActivity implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    private final static int REQUEST_LOCATION_PERMISSION_CODE = 101;
    ParticleView mParticleView;
    /**
     * Set by the animation listener when the user is not logged in and no location has arrived
     * yet; the next location fix clears it and navigates. Being static, it is shared by every
     * instance of this activity.
     */
    static boolean isNextActivityGo;
    /**
     * True once a live fix arrives or a stored coordinate pair is restored; read when the
     * animation ends.
     */
    boolean isLocation = false;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;
    FusedLocationProviderClient fusedLocationClient;
    private LinearLayout laySlowNetworkOverlay;
    private ProgressBar prgSlowNetwork;
    private TextView tvSlowNetworkHint;
    private Runnable slowNetworkHintRunnable;
    /**
     * Keeps navigateFromSplash to one run and stops a late slow-network hint from appearing after
     * leaving.
     */
    private boolean hasNavigatedFromSplash = false;
    /**
     * Both delayed runnables are posted here on the main thread, so removeCallbacks can cancel
     * them by reference.
     */
    private final Handler splashNavHandler = new Handler(Looper.getMainLooper());
    private static final long SLOW_NETWORK_HINT_DELAY_MS = 3000;
    /**
     * Default fallback delay; a logged-in user with no connection gets 2500 ms instead.
     */
    private static final long SPLASH_NAV_FALLBACK_MS = 4500;
    private static final String TAG = "MyWorker";
    /**
     * Held as one fixed instance so removeCallbacks matches the runnable that was posted earlier.
     */
    private final Runnable splashNavFallback = this::navigateFromSplash;

    // Google Api Client
    private GoogleApiClient googleApiClient;

    // Geofence Info
    private PendingIntent pendingIntent;
    private GeofencingRequest geofencingRequest;
    /**
     * Set true when addGeofences succeeds or the API client connects, and false on connection
     * failure.
     */
    private boolean isMonitoring = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spash_screen2);
        laySlowNetworkOverlay = findViewById(R.id.laySlowNetworkOverlay);
        prgSlowNetwork = findViewById(R.id.prgSlowNetwork);
        tvSlowNetworkHint = findViewById(R.id.tvSlowNetworkHint);
        // Scheduled first so the cellular overlay is visible while the permission and network work
        // below runs.
        scheduleSlowNetworkHint();

        // With fine location, coarse location and camera already granted, location setup starts
        // directly. Otherwise the TedPermission grant callback performs it later, including
        // startLocationUpdates.
        if (hasSplashPermissions()) {
            getLocation();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            chechPermissionForos10();
        } else {
            chechPermission();
        }

        callAnimation();
        // Guarantees an exit even if the animation listener never fires or no fix ever arrives
        // after a denied permission.
        scheduleSplashNavigationFallback();

        // Only a logged-in user gets a profile refresh or offline restore; a logged-out user is
        // sent to MainActivity whatever happens here.
        if (isUserLoggedIn()) {
            if (NetworkConnectivityHelper.isDeviceConnected(this)) {
                NetworkConnectivityHelper.probeServerSilently(this);
                userDetail();
            } else {
                // Offline, the stored coordinates stand in for a live fix, so isLocation can be
                // true without GPS.
                NetworkConnectivityHelper.activateOfflineMode(this);
                restoreStoredLocationOnSplash();
            }
        }
    }

    /**
     * Shows the overlay and spinner only on a cellular network, and after 3 s adds the hint text
     * unless the splash has already been left.
     */
    private void scheduleSlowNetworkHint() {
        // Cancels first so repeated calls never stack runnables; the cancel also hides the
        // overlay, which stays hidden when the early return below is taken.
        cancelSlowNetworkHint();
        if (laySlowNetworkOverlay == null || !NetworkConnectivityHelper.isCellularNetwork(this)) {
            return;
        }
        laySlowNetworkOverlay.setVisibility(View.VISIBLE);
        if (prgSlowNetwork != null) {
            prgSlowNetwork.setVisibility(View.VISIBLE);
        }
        slowNetworkHintRunnable = () -> {
            if (isFinishing() || hasNavigatedFromSplash || tvSlowNetworkHint == null) {
                return;
            }
            tvSlowNetworkHint.setText(R.string.slow_network_loader_hint);
            tvSlowNetworkHint.setVisibility(View.VISIBLE);
        };
        splashNavHandler.postDelayed(slowNetworkHintRunnable, SLOW_NETWORK_HINT_DELAY_MS);
    }

    /**
     * Called on navigation so the overlay and a pending hint never show on the way out.
     */
    private void cancelSlowNetworkHint() {
        if (slowNetworkHintRunnable != null) {
            splashNavHandler.removeCallbacks(slowNetworkHintRunnable);
            slowNetworkHintRunnable = null;
        }
        if (tvSlowNetworkHint != null) {
            tvSlowNetworkHint.setVisibility(View.GONE);
        }
        if (laySlowNetworkOverlay != null) {
            laySlowNetworkOverlay.setVisibility(View.GONE);
        }
    }

    /**
     * Example: a logged-in user with no connection leaves after 2500 ms; every other case waits
     * 4500 ms, measured from the end of onCreate.
     */
    private void scheduleSplashNavigationFallback() {
        // Removing first keeps at most one fallback pending.
        splashNavHandler.removeCallbacks(splashNavFallback);
        long delay = isUserLoggedIn() && !NetworkConnectivityHelper.isDeviceConnected(this)
                ? 2500
                : SPLASH_NAV_FALLBACK_MS;
        splashNavHandler.postDelayed(splashNavFallback, delay);
    }

    /**
     * An existing CURRENT_LOCATION wins and is kept. Otherwise the field coordinates are tried,
     * then the pair saved from the employee profile.
     */
    private void restoreStoredLocationOnSplash() {
        if (Appconstant.CURRENT_LOCATION != null) {
            isLocation = true;
            return;
        }
        try {
            String lat = InternalStorage.getmInstance(this).getFieldlatitude();
            String lng = InternalStorage.getmInstance(this).getFieldlongitude();
            // The pair is replaced as a whole when either half is invalid, so latitude and
            // longitude never come from different sources. Example: a field latitude of "NA"
            // switches both values to getLat and getLong.
            if (!isValidCoordinate(lat) || !isValidCoordinate(lng)) {
                lat = InternalStorage.getmInstance(this).getLat();
                lng = InternalStorage.getmInstance(this).getLong();
            }
            // Example: " 12.5 " and "77.1" are trimmed and become a Location with provider
            // "stored", latitude 12.5 and longitude 77.1.
            if (isValidCoordinate(lat) && isValidCoordinate(lng)) {
                Location restored = new Location("stored");
                restored.setLatitude(Double.parseDouble(lat.trim()));
                restored.setLongitude(Double.parseDouble(lng.trim()));
                Appconstant.CURRENT_LOCATION = restored;
                isLocation = true;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Rejects null, blank, "NA" in any case, and text that Double.parseDouble refuses after
     * trimming. There is no range check.
     */
    private boolean isValidCoordinate(String value) {
        if (value == null) {
            return false;
        }
        String trimmed = value.trim();
        if (trimmed.isEmpty() || "NA".equalsIgnoreCase(trimmed)) {
            return false;
        }
        try {
            Double.parseDouble(trimmed);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Both ids must be non-null, non-empty and not exactly "NA". This compare is case-sensitive,
     * unlike isValidCoordinate. userDetail's failure branch writes "NA" to make this false.
     */
    private boolean isUserLoggedIn() {
        String userId = InternalStorage.getmInstance(this).getUserId();
        String orgId = InternalStorage.getmInstance(this).getOrgID();
        return userId != null && orgId != null
                && !userId.equals("NA") && !orgId.equals("NA")
                && !userId.isEmpty() && !orgId.isEmpty();
    }

    /**
     * Reached from the animation end, a location fix or the fallback timer. The first caller wins.
     */
    private void navigateFromSplash() {
        if (hasNavigatedFromSplash) {
            return;
        }
        hasNavigatedFromSplash = true;
        // Cancels the fallback and the hint so neither acts after this point.
        splashNavHandler.removeCallbacks(splashNavFallback);
        cancelSlowNetworkHint();

        boolean connected = NetworkConnectivityHelper.isDeviceConnected(this);

        if (!isUserLoggedIn()) {
            Log.d("PunchCard", "SplashScreen: not logged in → MainActivity");
            Intent intent = new Intent(this, MainActivity.class);
            // NEW_TASK with CLEAR_TASK drops this splash from the back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.slide_right, R.anim.slide_right);
            return;
        }

        // If the punch session is lost, the choice depends on connectivity. Offline keeps the
        // stored session, marks a restore as pending and opens DashBoard. Online clears the
        // session for re-login, marks the restore as pending and opens MainActivity.
        if (PunchRestoreHelper.isPunchSessionLost(this)) {
            if (!connected) {
                Log.d("PunchCard", "SplashScreen: offline reopen — keep session, open DashBoard");
                PunchRestoreHelper.markRestorePending(this);
                openDashBoardDirect();
                return;
            }
            Log.d("PunchCard", "SplashScreen: punch session lost — clear session, mark restore pending");
            InternalStorage.getmInstance(this).clearSessionForReLogin();
            PunchRestoreHelper.markRestorePending(this);
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.slide_right, R.anim.slide_right);
            return;
        }

        Log.d("PunchCard", "SplashScreen: logged in — verifying handset before DashBoard");
        // DashBoard opens from the callback handed to HandsetSessionHelper.verifyBeforeAction. The
        // isFinishing check covers a callback that arrives after this activity has already closed.
        HandsetSessionHelper.verifyBeforeAction(this, () -> {
            if (isFinishing()) {
                return;
            }
            openDashBoardDirect();
        });
    }

    /**
     * Clears the task so back does not return to the splash, and suppresses the transition
     * animation.
     */
    private void openDashBoardDirect() {
        Intent intent = new Intent(this, DashBoard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        overridePendingTransition(0, 0);
    }

    private void callAnimation() {
        mParticleView = findViewById(R.id.partical);
        mParticleView.startAnim();
        // When the animation ends, a logged-in user leaves at once. A logged-out user leaves only
        // once a location is known; otherwise isNextActivityGo hands the exit to the next location
        // fix, with the fallback timer still pending.
        mParticleView.setOnParticleAnimListener(new ParticleView.ParticleAnimListener() {
            @Override
            public void onAnimationEnd() {
                if (isUserLoggedIn()) {
                    navigateFromSplash();
                } else if (isLocation) {
                    navigateFromSplash();
                } else {
                    isNextActivityGo = true;
                }
            }
        });
    }
    /**
     * POSTs userID and orgID to the employee-info endpoint and caches the first returned user's
     * settings in InternalStorage. Network errors are ignored, and navigation proceeds through the
     * animation or the fallback either way.
     */
    private void userDetail() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Appconstant.baseURL + "api_get_employee_info.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.print(response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The status compare ignores case. A success with an empty users array saves
                    // nothing.
                    if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                        JSONArray userArray = jsonObject.getJSONArray("users");
                        if (userArray.length() != 0) {
                            JSONObject object = userArray.getJSONObject(0);
                            // Each getString throws on a missing key, so the saves stop at that
                            // key and the earlier ones remain.
                            InternalStorage.getmInstance(SplashScreen.this).saveEmpID(object.getString("empid"));
                            InternalStorage.getmInstance(SplashScreen.this).saveLat(object.getString("latitude"));
                            InternalStorage.getmInstance(SplashScreen.this).saveLong(object.getString("longitude"));
                            InternalStorage.getmInstance(SplashScreen.this).saveInTime(object.getString("office_timefrom"));
                            InternalStorage.getmInstance(SplashScreen.this).saveOutTime(object.getString("office_timeto"));
                            InternalStorage.getmInstance(SplashScreen.this).saveLocationName(object.getString("location"));
                            InternalStorage.getmInstance(SplashScreen.this).saveFullName(object.getString("fullName"));
                            InternalStorage.getmInstance(SplashScreen.this).saveAutoLocation(object.getString("autolocation"));
                            InternalStorage.getmInstance(SplashScreen.this).saveUserDesig(object.getString("designation"));
                            InternalStorage.getmInstance(SplashScreen.this).saveSelfiFlsg(object.getString("videorecorder"));
                            InternalStorage.getmInstance(SplashScreen.this).saveSfrsFlsg(object.getString("attendance_with_face_recognition"));
                            InternalStorage.getmInstance(SplashScreen.this).saveBufferTime(object.getString("buffertimeadd"));
                            InternalStorage.getmInstance(SplashScreen.this).saveMovementFlag(object.getString("moment"));
                            InternalStorage.getmInstance(SplashScreen.this).saveAttendandanceRgisterflag(object.getString("attendanceflag"));
                            InternalStorage.getmInstance(SplashScreen.this).saveOnLocationStart(object.getString("onlocationflag"));
                            InternalStorage.getmInstance(SplashScreen.this).saveOnLocationEnd(object.getString("onlocationflagend"));
                            // Only the exact value "off" disables the night alert; any other value
                            // enables it.
                            if (object.getString("nightalarm").equals("off")) {
                                InternalStorage.getmInstance(SplashScreen.this).saveNightAlertFlag(false);
                            } else {
                                InternalStorage.getmInstance(SplashScreen.this).saveNightAlertFlag(true);
                            }
                            // Background location work starts only when autolocation is "on", in
                            // any case.
                            if (object.getString("autolocation").equalsIgnoreCase("on")) {
                                MyWork.start(SplashScreen.this);
                            }
                        }
                    } else {
                        // Wiping the credentials to "NA" makes isUserLoggedIn false. The splash is
                        // then relaunched with its own intent, so the new instance takes the
                        // logged-out path.
                        InternalStorage.getmInstance(SplashScreen.this).saveUserName("NA");
                        InternalStorage.getmInstance(SplashScreen.this).saveUserId("NA");
                        InternalStorage.getmInstance(SplashScreen.this).savePassWord("NA");
                        finish();
                        startActivity(getIntent());
                    }

                } catch (Exception ignored) {
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("userID", InternalStorage.getmInstance(SplashScreen.this).getUserId());
                params.put("orgID", InternalStorage.getmInstance(SplashScreen.this).getOrgID());
                return params;
            }
        };
        NetworkRequestHelper.applyApiTimeout(stringRequest);
        // A fresh queue is made per call and stopped once its only request finishes, so its
        // dispatcher threads do not linger.
        RequestQueue requestQueue = Volley.newRequestQueue(SplashScreen.this);
        requestQueue.addRequestFinishedListener(request -> requestQueue.stop());
        requestQueue.add(stringRequest);
    }

    /**
     * Builds a high-accuracy request with a 10 s interval and a 5 s fastest interval, plus the
     * client and callback. Updates start only in startLocationUpdates, which needs all three built
     * here.
     */
    public void getLocation() {
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult != null) {
                    // Each location in the batch overwrites the shared location and mock flag, so
                    // the last one stays. The first fix after the animation has set
                    // isNextActivityGo triggers navigation.
                    for (Location location : locationResult.getLocations()) {
                        Appconstant.CURRENT_LOCATION = location;
                        Appconstant.IS_MOCK_LOCATION = location.isFromMockProvider();
                        isLocation = true;
                        if (isNextActivityGo) {
                            isNextActivityGo = false;
                            navigateFromSplash();
                        }
                    }
                }
            }
        };

        // A logged-in user without a connection uses stored coordinates and skips the settings
        // check; onStart skips live updates in the same case.
        if (isUserLoggedIn() && !isNetworkAvailable()) {
            restoreStoredLocationOnSplash();
            return;
        }

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        // If device location settings do not meet the request and the problem is resolvable, the
        // system resolution dialog is shown with request code 12.
        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());
        task.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
            }
        });
        task.addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                if (e instanceof ResolvableApiException) {
                    ResolvableApiException resolvableApiException = (ResolvableApiException) e;
                    try {
                        resolvableApiException.startResolutionForResult(SplashScreen.this, 12);
                    } catch (IntentSender.SendIntentException sendIntentException) {
                    }
                }
            }
        });
    }

    /**
     * Does nothing without fine or coarse permission, or before getLocation has run. Example: on a
     * first launch without permission, onStart's call finds no grant, and the grant callback calls
     * this again. Updates are delivered on the main thread.
     */
    public void startLocationUpdates() {

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (fusedLocationClient != null && locationRequest != null && locationCallback != null) {
                fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
            }
        }
    }

    /**
     * Adds the geofence of Constants, whose enter and exit GeofenceBroadcastReceiver reports as
     * movements, once the location permission is held and the stored movement switch is on.
     */
    private void startGeofencing() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || !"on".equalsIgnoreCase(InternalStorage.getmInstance(this).getMOVEMENT_FLAG())) {
            return;
        }
        // The geofence centre comes from AREA_LANDMARKS under GEOFENCE_ID.
        LatLng landmark = Constants.AREA_LANDMARKS.get(Constants.GEOFENCE_ID);
        geofencingRequest = new GeofencingRequest.Builder()
                .addGeofence(new Geofence.Builder()
                        .setRequestId(Constants.GEOFENCE_ID)
                        .setCircularRegion(landmark.latitude, landmark.longitude, Constants.GEOFENCE_RADIUS_IN_METERS)
                        .setExpirationDuration(Geofence.NEVER_EXPIRE)
                        .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                        .build())
                .build();
        // Request code 0 with FLAG_UPDATE_CURRENT lets repeated onStart calls reuse one
        // PendingIntent. It is mutable so location services can attach the geofence event data.
        pendingIntent = PendingIntent.getBroadcast(this, 0, new Intent(this, GeofenceBroadcastReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        LocationServices.getGeofencingClient(this).addGeofences(geofencingRequest, pendingIntent)
                .addOnSuccessListener(this, unused -> isMonitoring = true);
    }

    /**
     * The null checks cover the case where getLocation never ran, such as when permission was
     * never granted.
     */
    public void stopLocationUpdate() {
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
    }

    @Override
    protected void onDestroy() {
        // Stops a pending fallback from navigating out of a destroyed activity.
        splashNavHandler.removeCallbacks(splashNavFallback);
        stopLocationUpdate();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Tried on every start; it returns early without fine location permission or with the
        // movement switch off.
        startGeofencing();
        if (isUserLoggedIn() && !isNetworkAvailable()) {
            return;
        }
        startLocationUpdates();
    }

    /**
     * Checks fine location, coarse location and camera only; the permission request also asks for
     * network state and phone state.
     */
    private boolean hasSplashPermissions() {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * On grant, builds the location request and starts updates. A denial does nothing here, so the
     * exit comes from the animation or the fallback timer.
     */
    private void chechPermission() {
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                getLocation();
                startLocationUpdates();
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
            }
        };
        TedPermission.with(this)
                .setPermissionListener(permissionlistener)
                .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA)
                .check();
    }

    /**
     * Used from Android 10 on. It requests the same five permissions and reacts in the same way as
     * chechPermission.
     */
    private void chechPermissionForos10() {
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                getLocation();
                startLocationUpdates();
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
            }
        };
        TedPermission.with(this)
                .setPermissionListener(permissionlistener)
                .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA)
                .check();
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // A null active network counts as unavailable.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onConnected(Bundle bundle) {
        Log.d(TAG, "Google Api Client Connected");
        // Only logs the connection and sets isMonitoring.
        isMonitoring = true;
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.d(TAG, "Google Connection Suspended");
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        isMonitoring = false;
        Log.e(TAG, "Connection Failed:" + connectionResult.getErrorMessage());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A logged-in offline user skips the Play services check.
        if (isUserLoggedIn() && !isNetworkAvailable()) {
            return;
        }
        int gpsVerification = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        if (gpsVerification != ConnectionResult.SUCCESS) {
            Log.d(TAG, "Google Play Service Not Available");
            // Shows the system error dialog with request code 1 when Google Play services cannot
            // be used.
            GoogleApiAvailability.getInstance().getErrorDialog(this, gpsVerification, 1).show();
        } else {
            Log.d(TAG, "Google play service available");
        }

    }

}
