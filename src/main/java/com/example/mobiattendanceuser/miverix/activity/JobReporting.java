package com.example.mobiattendanceuser.miverix.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.provider.Settings.SettingNotFoundException;
import android.speech.RecognizerIntent;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.canhub.cropper.CropImage;
import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.data.DatabaseClient;
import com.example.mobiattendanceuser.miverix.data.Remark;
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.example.mobiattendanceuser.miverix.model.FieldReport;
import com.example.mobiattendanceuser.miverix.model.JobImage;
import com.example.mobiattendanceuser.miverix.util.Appconstant;
import com.example.mobiattendanceuser.miverix.util.DateTimeSettingsHelper;
import com.example.mobiattendanceuser.miverix.util.DbService;
import com.example.mobiattendanceuser.miverix.util.NetworkConnectivityHelper;
import com.example.mobiattendanceuser.miverix.util.NetworkRequestHelper;
import com.example.mobiattendanceuser.miverix.util.PendingMediaSyncGuard;
import com.example.mobiattendanceuser.miverix.util.ReportToastHelper;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.Priority;

import dmax.dialog.SpotsDialog;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JobReporting extends AppCompatActivity implements View.OnClickListener {

    DbService db;
    private RelativeLayout layReporting;
    private ImageView imgPhoto;
    AppCompatButton btnSubmit, btnEnd,uploadImages,btnSedRemark;
    private TextView tvEndDate, txt_StartDate, tvTitle;
    private TextClock textClock1, textClock2;
    private CardView card_startTime;
    private TextView tvOfficeName,tvRemarksubmited;
    private LinearLayout layInputLayout,layRemark;
    private AlertDialog lodadingDailog;
    private RelativeLayout layEndField;
    private TextView tvImgCount, tvImgCount1;
    private TextView tvTodayStartTime;
    private ImageView imgMic, imgCamera, imgEndClock;
    private AppCompatEditText edtRemark;
    private ImageButton imgMicRemark;
    List<String> officeList;
    AutoCompleteTextView autocomplete;
    private static final String IMG_LOG = "IMG_TRACK";
    AppCompatButton btnSkip, btnSkipcomment,btncancelReporting;
    private ActivityResultLauncher<Intent> dateSettingsLauncher;
    private LinearLayout layOfflineLocationForm1, layOfflineLocationForm2;
    private TextView tvPrevLocationForm1, tvCurrentLocationForm1, tvOfflineInfoForm1;
    private TextView tvPrevLocationForm2, tvCurrentLocationForm2, tvOfflineInfoForm2;

    private FusedLocationProviderClient fusedLocationClient;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;
    private LocationControl locationControlTask;
    private String officeName = "";
    /**
     * 0.0 stands for "no fix yet" throughout this class. Every check for a missing position
     * compares against zero.
     */
    private double myLatitude = 0.0, myLongititude = 0.0;
    private boolean hasLocation = false;
    private Location lastLocation;

    private static final long TASK_SUBMIT_DIALOG_MS = 2100;

    String fileNameCapture = "", mCameraFile = "";
    private String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA
    };
    private static String IMAGE_PATH = "";
    protected static final int REQUEST_CHECK_SETTINGS = 1234;
    static final int REQUEST_IMAGE_CAPTURE = 102;
    private final int REQ_CODE_SPEECH_INPUT_OFFICE_NAME = 100;
    private final int REQ_CODE_SPEECH_INPUT_REMARK = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_field_reporting);
        // An activity result launcher must be registered before the activity is started, hence
        // here in onCreate. The result is ignored because the date and time state is checked again
        // on the next action.
        dateSettingsLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {});
        // Views are bound before location starts, because a restored position updates the screen.
        // Permissions are asked last; the permission callback starts location if it could not run
        // here.
        registerUI();
        setLocationRequest();
        checkPermission();
    }

    private final Handler offlineSaveHandler = new Handler(Looper.getMainLooper());

    private static final long OFFLINE_SAVE_DELAY_MS = 0;
    private Runnable taskLoaderSafetyRunnable;

    /**
     * Only one loader is tracked at a time. Any earlier loader and its timeout are cleared before
     * a new one is shown.
     */
    private void showTaskLoader() {
        if (isFinishing()) return;

        cancelTaskLoaderSafety();
        NetworkRequestHelper.dismissLoading(lodadingDailog, this);

        lodadingDailog = NetworkRequestHelper.showReportLoading(this);

        // Safety timeout so the loader is never left showing forever
        taskLoaderSafetyRunnable = this::hideTaskLoader;
        // The loader is hidden after 90000 ms (90 s) even if no request ever answers.
        offlineSaveHandler.postDelayed(taskLoaderSafetyRunnable, 90000L);
    }

    private void cancelTaskLoaderSafety() {
        if (taskLoaderSafetyRunnable != null) {
            offlineSaveHandler.removeCallbacks(taskLoaderSafetyRunnable);
            taskLoaderSafetyRunnable = null;
        }
    }

    /**
     * Calling this more than once has no further effect; it also cancels the pending timeout so it
     * cannot fire later.
     */
    private void hideTaskLoader() {
        cancelTaskLoaderSafety();
        NetworkRequestHelper.dismissLoading(lodadingDailog, this);
        lodadingDailog = null;
    }

    private void checkPermission() {
        // Below API 23 permissions are granted at install, so nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissionsNeeded = new ArrayList<>();
            // Only permissions not yet granted are requested. Nothing is asked when all four are
            // already held.
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(this, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    permissionsNeeded.add(permission);
                }
            }
            if (!permissionsNeeded.isEmpty()) {
                ActivityCompat.requestPermissions(
                        this,
                        permissionsNeeded.toArray(new String[0]),
                        3131);
            }
        }
    }

    /**
     * Throws SettingNotFoundException when the secure setting is absent. The caller catches it and
     * continues.
     */
    public int getLocationMode(Context context) throws SettingNotFoundException {
        return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
    }

    private void onLocationPermissionGranted() {
    }

    private void onLocationPermissionDenied() {
        // Opens the system location settings so the user can turn location back on.
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    private void onLocationReceived(Location location) {
        // The full Location is kept for its accuracy, which the confirm dialog shows. Setting
        // hasLocation ends LocationControl's wait.
        lastLocation = location;
        myLatitude = location.getLatitude();
        myLongititude = location.getLongitude();
        hasLocation = true;
        updateOfflineLocationUi();
    }

    @SuppressLint("MissingPermission")
    public void setLocationRequest() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // The callback is created only once. onDestroy removes updates by this same instance, and
        // requesting again with the same callback replaces the earlier request instead of adding a
        // second one.
        if (locationCallback == null) {
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    // An empty batch is ignored, so the coordinates already held stay in place.
                    if (locationResult.getLocations().isEmpty()) {
                        return;
                    }
                    onLocationReceived(locationResult.getLocations().get(0));
                }
            };
        }
        // Requests fixes every 5000 ms, and no faster than 5000 ms, at balanced power.
        locationRequest = new LocationRequest.Builder(5000)
                .setPriority(Priority.PRIORITY_BALANCED_POWER_ACCURACY)
                .setMinUpdateIntervalMillis(5000)
                .build();
        // The order matters. The cached fix is requested first (asynchronously), the saved
        // coordinates fill in immediately if nothing is set, and live updates run last. A real fix
        // arriving later always overwrites the saved values.
        tryLastKnownLocation();
        restoreStoredCoordinatesIfNeeded();
        startFusedLocationUpdatesIfPermitted();
    }

    /**
     * A coordinate is usable only if it is non-null, not blank, not "NA" in any case, and parses
     * as a double. For example, " 12.5 " passes while "NA", "" and "abc" fail.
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

    /** Falls back to the stored field or last known coordinates while no fix is available. */
    private void restoreStoredCoordinatesIfNeeded() {
        // Runs only while there is no fix at all. A real or already restored position is never
        // replaced by saved values.
        if (myLatitude != 0 || myLongititude != 0) {
            return;
        }
        String lat = InternalStorage.getmInstance(this).getFieldlatitude();
        String lang = InternalStorage.getmInstance(this).getFieldlongitude();
        // The coordinates saved at job start are preferred; the general last-known pair is used
        // only if either start value is invalid. Both values of a pair must pass for it to be
        // used.
        if (!isValidCoordinate(lat) || !isValidCoordinate(lang)) {
            lat = InternalStorage.getmInstance(this).getLat();
            lang = InternalStorage.getmInstance(this).getLong();
        }
        if (!isValidCoordinate(lat) || !isValidCoordinate(lang)) {
            return;
        }
        myLatitude = Double.parseDouble(lat.trim());
        myLongititude = Double.parseDouble(lang.trim());
        hasLocation = true;
        // CURRENT_LOCATION is filled only when empty and never overwritten here. The stored
        // Location built below carries only latitude and longitude.
        if (Appconstant.CURRENT_LOCATION == null) {
            Location stored = new Location("stored");
            stored.setLatitude(myLatitude);
            stored.setLongitude(myLongititude);
            Appconstant.CURRENT_LOCATION = stored;
        }
        updateOfflineLocationUi();
    }

    @SuppressLint("MissingPermission")
    private void tryLastKnownLocation() {
        if (fusedLocationClient == null) {
            return;
        }
        // Either fine or coarse permission is enough; without both, the call returns quietly and
        // the permission callback retries it.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // A null cached fix (none known yet) falls back to the saved coordinates instead of
        // leaving zeros.
        fusedLocationClient.getLastLocation().addOnSuccessListener(location -> {
            if (location != null) {
                onLocationReceived(location);
            } else {
                restoreStoredCoordinatesIfNeeded();
            }
        });
    }

    /** Used by the "Refresh location" action in the confirm dialog and by LocationControl. */
    @SuppressLint("MissingPermission")
    private void requestFusedLocationUpdates() {
        tryLastKnownLocation();
        startFusedLocationUpdatesIfPermitted();
    }

    @SuppressLint("MissingPermission")
    private void startFusedLocationUpdatesIfPermitted() {
        if (fusedLocationClient == null
                || locationRequest == null
                || locationCallback == null) {
            return;
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        fusedLocationClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper());
    }

    private void stopFusedLocationUpdates() {
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 3131 must match the code used in checkPermission. An empty result array means the
        // request was interrupted, so nothing is changed.
        if (requestCode != 3131 || grantResults.length == 0) {
            return;
        }
        boolean fineGranted = false;
        boolean coarseGranted = false;
        for (int i = 0; i < permissions.length; i++) {
            if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permissions[i])) {
                fineGranted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            }
            if (Manifest.permission.ACCESS_COARSE_LOCATION.equals(permissions[i])) {
                coarseGranted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            }
        }
        // Either location permission is enough to start updates.
        if (fineGranted || coarseGranted) {
            onLocationPermissionGranted();
            startFusedLocationUpdatesIfPermitted();
            tryLastKnownLocation();
        } else {
            // Location settings open only if a location permission was part of this request. If
            // only camera or phone state was asked for and refused, nothing opens.
            for (String p : permissions) {
                if (Manifest.permission.ACCESS_FINE_LOCATION.equals(p)
                        || Manifest.permission.ACCESS_COARSE_LOCATION.equals(p)) {
                    onLocationPermissionDenied();
                    break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        stopFusedLocationUpdates();
        super.onDestroy();
    }

    /**
     * Builds the screen from stored state. A start flag of "NA" shows the office entry form.
     * Otherwise a stored remark of "NA" shows the remark step, and any other remark shows the
     * image step with the count out of 3.
     */
    private void registerUI() {
        imageCount = 1;
        db = new DbService(this);
        officeList = new ArrayList<>();
        tvTodayStartTime = findViewById(R.id.tvTodayStartTime);
        imgMic = findViewById(R.id.imgMic);
        layRemark = findViewById(R.id.layRemark);
        tvTitle = findViewById(R.id.tvTitle);

        tvTitle.setText(db.getLanguage("179"));
        layEndField = findViewById(R.id.layEndField);
        tvRemarksubmited = findViewById(R.id.tvRemarksubmited);
        btncancelReporting = findViewById(R.id.btncancelReporting);

        uploadImages = findViewById(R.id.uploadImages);

        uploadImages.setText(db.getLanguage("276"));
        imgMicRemark = findViewById(R.id.imgMicRemark);
        autocomplete = findViewById(R.id.autocomplete);
        btnSedRemark = findViewById(R.id.btnSedRemark);
        edtRemark = findViewById(R.id.edtRemark);

        autocomplete.setHint(db.getLanguage("273"));

        layInputLayout = findViewById(R.id.layStrt);
        imgEndClock = findViewById(R.id.imgEndClock);
        imgCamera = findViewById(R.id.imgCamera);
        layReporting = findViewById(R.id.layReporting);
        tvImgCount1 = findViewById(R.id.tvImgCount1);
        tvImgCount = findViewById(R.id.tvImgCount);
        btnSkip = findViewById(R.id.btnSkip);

        btnSkip.setText(db.getLanguage("425"));
        btnSubmit = findViewById(R.id.btnSubmit);
        txt_StartDate = findViewById(R.id.txt_StartDate);
        tvEndDate = findViewById(R.id.tvEndDate);
        tvOfficeName = findViewById(R.id.tvOfficeName);
        textClock1 = findViewById(R.id.textClock1);
        textClock2 = findViewById(R.id.textClock2);
        card_startTime = findViewById(R.id.card_startTime);

        btnSkipcomment = findViewById(R.id.btnSkipcomment);
        btnSkipcomment.setText(db.getLanguage("424"));
        btnEnd = findViewById(R.id.btnEnd);
        btnEnd = findViewById(R.id.btnEnd);

        btnSkipcomment.setOnClickListener(this);
        btnEnd.setOnClickListener(this);
        card_startTime.setOnClickListener(this);
        btnSedRemark.setOnClickListener(this);
        imgMicRemark.setOnClickListener(this);
        uploadImages.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        imgCamera.setOnClickListener(this);
        imgEndClock.setOnClickListener(this);
        btncancelReporting.setOnClickListener(this);
        btncancelReporting.setText(db.getLanguage("300"));
        btnEnd.setText(db.getLanguage("370"));
        btnSubmit.setText(db.getLanguage("217"));
        btnSkip.setOnClickListener(this);
        imgMic.setOnClickListener(this);

        layOfflineLocationForm1 = findViewById(R.id.layOfflineLocationForm1);
        tvPrevLocationForm1 = findViewById(R.id.tvPrevLocationForm1);
        tvCurrentLocationForm1 = findViewById(R.id.tvCurrentLocationForm1);
        tvOfflineInfoForm1 = findViewById(R.id.tvOfflineInfoForm1);
        layOfflineLocationForm2 = findViewById(R.id.layOfflineLocationForm2);
        tvPrevLocationForm2 = findViewById(R.id.tvPrevLocationForm2);
        tvCurrentLocationForm2 = findViewById(R.id.tvCurrentLocationForm2);
        tvOfflineInfoForm2 = findViewById(R.id.tvOfflineInfoForm2);

        if (InternalStorage.getmInstance(this).getFieldStartDayFlag().equals("NA")) {
            layInputLayout.setVisibility(View.VISIBLE);
            tvOfficeName.setVisibility(View.GONE);
            tvTodayStartTime.setVisibility(View.GONE);
        } else {
            layInputLayout.setVisibility(View.GONE);
            tvOfficeName.setVisibility(View.GONE);
            tvTodayStartTime.setVisibility(View.VISIBLE);
            layReporting.setVisibility(View.VISIBLE);
            tvTodayStartTime.setText("Start Time :" + InternalStorage.getmInstance(this).getFieldStartDayFlag());
            tvOfficeName.setText(InternalStorage.getmInstance(this).getFieldName());
            if (
                    InternalStorage.getmInstance(this).getFieldRemark().equalsIgnoreCase("NA")){
                layRemark.setVisibility(View.VISIBLE);
                layEndField.setVisibility(View.GONE);
            }
            else {
                layRemark.setVisibility(View.GONE);
                layEndField.setVisibility(View.VISIBLE);
                tvImgCount1.setText(InternalStorage.getmInstance(this).getJob_image_count() + "/3");
                // The attached text appears only for a count above zero: 1 gives "1 Image
                // Attached" and 2 gives "2 Images Attached".
                if (InternalStorage.getmInstance(this).getJob_image_count() > 0) {
                    if (InternalStorage.getmInstance(this).getJob_image_count() > 1) {
                        tvImgCount.setText(InternalStorage.getmInstance(this).getJob_image_count() + " Images Attached");
                    } else {
                        tvImgCount.setText(InternalStorage.getmInstance(this).getJob_image_count() + " Image Attached");
                    }
                }
            }

        }
        // Office names saved on earlier starts feed the suggestions.
        officeList =db.viewOutDoorOffice();
        String[] array = new String[officeList.size()];
        array = officeList.toArray(array);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>
                (this, android.R.layout.select_dialog_item, array);
        // Suggestions appear only after two characters are typed.
        autocomplete.setThreshold(2);
        autocomplete.setAdapter(adapter);
        updateOfflineLocationUi();
    }

    /**
     * Both offline location panels are set to hidden on every call, including after each fix and
     * on resume.
     */
    private void updateOfflineLocationUi() {
        if (layOfflineLocationForm1 != null) {
            layOfflineLocationForm1.setVisibility(View.GONE);
        }
        if (layOfflineLocationForm2 != null) {
            layOfflineLocationForm2.setVisibility(View.GONE);
        }
    }

    private void setOfflineLocationTexts(TextView tvPrevious, TextView tvCurrent, TextView tvInfo,
                                         String previousLabel, String currentLabel, String info) {
        if (tvPrevious != null) {
            tvPrevious.setText("Location: " + previousLabel);
        }
        if (tvCurrent != null) {
            tvCurrent.setText("Refreshed location: " + currentLabel);
        }
        if (tvInfo != null) {
            tvInfo.setText(info);
        }
    }

    /**
     * Fallback order: the stored office name, the stored location name, the start coordinates,
     * then the general last-known coordinates. For example, "12.9, 77.6" is returned when no name
     * is stored. A latitude stored as "English" counts as unset.
     */
    private String resolvePreviousLocationLabel() {
        String fieldLocName = InternalStorage.getmInstance(this).getFieldName();
        if (fieldLocName != null && !fieldLocName.equalsIgnoreCase("NA") && !fieldLocName.trim().isEmpty()) {
            return fieldLocName;
        }
        String locName = InternalStorage.getmInstance(this).getLocationName();
        if (locName != null && !locName.equalsIgnoreCase("NA") && !locName.trim().isEmpty()) {
            return locName;
        }
        String fieldLat = InternalStorage.getmInstance(this).getFieldlatitude();
        String fieldLng = InternalStorage.getmInstance(this).getFieldlongitude();
        if (fieldLat != null && !fieldLat.equalsIgnoreCase("NA") && fieldLng != null && !fieldLng.equalsIgnoreCase("NA")) {
            return fieldLat + ", " + fieldLng;
        }
        String lat = InternalStorage.getmInstance(this).getLat();
        String lng = InternalStorage.getmInstance(this).getLong();
        if (lat != null && !lat.equalsIgnoreCase("NA") && !lat.equalsIgnoreCase("English")
                && lng != null && !lng.equalsIgnoreCase("NA")) {
            return lat + ", " + lng;
        }
        return "Not available";
    }

    /**
     * Live coordinates come first and CURRENT_LOCATION second. A failed lookup returns the raw
     * "lat, lng" pair instead. The Geocoder call runs on the calling thread.
     */
    private String resolveCurrentLocationLabel() {
        if (myLatitude != 0 || myLongititude != 0) {
            try {
                return getAdress(myLatitude, myLongititude);
            } catch (IOException e) {
                return myLatitude + ", " + myLongititude;
            }
        }
        if (Appconstant.CURRENT_LOCATION != null) {
            try {
                return getAdress(Appconstant.CURRENT_LOCATION.getLatitude(),
                        Appconstant.CURRENT_LOCATION.getLongitude());
            } catch (IOException e) {
                return Appconstant.CURRENT_LOCATION.getLatitude() + ", "
                        + Appconstant.CURRENT_LOCATION.getLongitude();
            }
        }
        return "Waiting for GPS...";
    }

    /**
     * Shows the position about to be reported. The dialog cannot be dismissed by back or an
     * outside tap, so the user must choose Cancel or Next, and only Next runs onConfirmed.
     */
    private void showLocationConfirmDialog(final Runnable onConfirmed) {
        LayoutInflater inflater = LayoutInflater.from(this);
        final View dialogView = inflater.inflate(R.layout.dialog_confirm_location, null);
        final TextView tvLocation = dialogView.findViewById(R.id.tvDialogLocation);
        final TextView tvAccuracy = dialogView.findViewById(R.id.tvDialogAccuracy);
        final TextView tvRefresh = dialogView.findViewById(R.id.tvDialogRefresh);
        final ProgressBar prgRefresh = dialogView.findViewById(R.id.prgDialogRefresh);
        Button btnCancel = dialogView.findViewById(R.id.btnDialogCancel);
        Button btnNext = dialogView.findViewById(R.id.btnDialogNext);

        try {
            tvLocation.setText("Location: " + getAdress(myLatitude, myLongititude));
        } catch (Exception e) {
            tvLocation.setText("Location: " + myLatitude + ", " + myLongititude);
        }
        // The accuracy of the live fix is preferred; CURRENT_LOCATION is used only when no live
        // fix has arrived.
        if (lastLocation != null) {
            tvAccuracy.setText("( Accurate upto " + lastLocation.getAccuracy() + " m )");
        } else if (Appconstant.CURRENT_LOCATION != null) {
            tvAccuracy.setText("( Accurate upto " + Appconstant.CURRENT_LOCATION.getAccuracy() + " m )");
        } else {
            tvAccuracy.setText("");
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();

        tvRefresh.setOnClickListener(v -> {
            prgRefresh.setVisibility(View.VISIBLE);
            tvRefresh.setVisibility(View.GONE);
            tvLocation.setText("Location: please Wait .......");
            // The new fix arrives asynchronously, so the labels are re-read after 4000 ms from
            // whatever coordinates are held by then. If no fix came, the previous values are shown
            // again.
            requestFusedLocationUpdates();
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                prgRefresh.setVisibility(View.GONE);
                tvRefresh.setVisibility(View.VISIBLE);
                try {
                    tvLocation.setText("Location: " + getAdress(myLatitude, myLongititude));
                } catch (Exception e) {
                    tvLocation.setText("Location: " + myLatitude + ", " + myLongititude);
                }
                if (lastLocation != null) {
                    tvAccuracy.setText("( Accurate upto " + lastLocation.getAccuracy() + " m )");
                } else if (Appconstant.CURRENT_LOCATION != null) {
                    tvAccuracy.setText("( Accurate upto " + Appconstant.CURRENT_LOCATION.getAccuracy() + " m )");
                }
                updateOfflineLocationUi();
            }, 4000);
        });

        btnCancel.setOnClickListener(v -> dialog.dismiss());
        btnNext.setOnClickListener(v -> {
            // The dialog is dismissed before the action runs, so the action may open dialogs of
            // its own.
            dialog.dismiss();
            if (onConfirmed != null) {
                onConfirmed.run();
            }
        });
        dialog.show();
    }

    public static boolean isTimeAutomatic(Context c) {
        return DateTimeSettingsHelper.isTimeAutomatic(c);
    }

    /**
     * Every reporting action is gated on this check. A false result stops the action, and the
     * helper deals with the settings screen.
     */
    private boolean ensureDateTimeForReporting() {
        return DateTimeSettingsHelper.ensureDateTimeSettings(this, dateSettingsLauncher, null);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.card_startTime) {

        } else if (v.getId() == R.id.btnEnd || v.getId() == R.id.imgEndClock) {
            if (ensureDateTimeForReporting()) {
                // The location settings prompt does not block; the end dialog still opens whether
                // or not the user accepts.
                if (!isLocationEnabled()) {
                    displayLocationSettingsRequest(this);
                }
                // Manual clock mode is refused only while the device has no connection.
                if (!isNetworkAvailable()) {
                    if (!isTimeAutomatic(JobReporting.this)) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                JobReporting.this);
                        builder.setMessage(
                                        "Clock on Manual Setting mode is not permitted, go to SETTING and change your clock to AUTO mode.")
                                .setCancelable(false)
                                .setPositiveButton("Setting",
                                        (dialog, id) -> startActivityForResult(
                                                new Intent(Settings.ACTION_DATE_SETTINGS), 0))
                                .setNegativeButton("Cance", (dialog, id) -> dialog.dismiss());

                        AlertDialog alert = builder.create();
                        alert.setTitle("Alert");

                        alert.show();
                        return;
                    }
                }
                endJobReportingDailog();
            }
        } else if (v.getId() == R.id.btnSkip) {
            if (ensureDateTimeForReporting()) {
                // Skipping still starts a job, with this fixed text as the office name.
                officeName = "Details Not Entered";
                card_startTime.setVisibility(View.VISIBLE);
                layReporting.setVisibility(View.VISIBLE);
                tvOfficeName.setVisibility(View.GONE);
                layInputLayout.setVisibility(View.GONE);
                if (!isLocationEnabled()) {
                    displayLocationSettingsRequest(this);
                }
                showTaskLoader();
                // With no fix yet, LocationControl waits for one; otherwise the address is
                // resolved right away.
                if (myLatitude == 0) {
                    locationControlTask = new LocationControl("Start");
                    locationControlTask.execute(this);
                } else {
                    resolveAddressThenReport(officeName, "start");
                }
            }
        }else if (v.getId() == R.id.btnSubmit) {
            if (ensureDateTimeForReporting()) {
                if (!isNetworkAvailable()) {
                    if (!isTimeAutomatic(JobReporting.this)) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                JobReporting.this);
                        builder.setMessage(
                                        "Clock on Manual Setting mode is not permitted, go to SETTING and change your clock to AUTO mode.")
                                .setCancelable(false)
                                .setPositiveButton("Setting",
                                        (dialog, id) -> startActivityForResult(
                                                new Intent(Settings.ACTION_DATE_SETTINGS), 0))
                                .setNegativeButton("Cance", (dialog, id) -> dialog.dismiss());

                        AlertDialog alert = builder.create();
                        alert.setTitle("Alert");

                        alert.show();
                        return;
                    }
                }
                startSubmit();
            }
        } else if (v.getId() == R.id.imgMic) {
            promptSpeechInput(REQ_CODE_SPEECH_INPUT_OFFICE_NAME);
        } else if (v.getId() == R.id.imgMicRemark) {
            promptSpeechInput(REQ_CODE_SPEECH_INPUT_REMARK);
        }
        else if(v.getId() == R.id.btnSedRemark){
            if (ensureDateTimeForReporting()) {
                String remark = edtRemark.getText().toString();
                // A blank remark is refused, but text made only of spaces passes, because it is
                // not trimmed.
                if (!remark.isEmpty()) {
                    showLocationConfirmDialog(() -> submitRemarkAfterConfirm(remark));
                } else {
                    Toast.makeText(this, "please enter Remark",Toast.LENGTH_SHORT).show();
                }
            }
        }
        else if (v.getId() == R.id.btnSkipcomment){
            if (ensureDateTimeForReporting()) {
                showLocationConfirmDialog(() -> submitRemarkAfterConfirm("Not Entered"));
            }
        }

        else if (v.getId() == R.id.uploadImages || v.getId() == R.id.imgCamera) {
            if (ensureDateTimeForReporting()) {
                // The stored count caps a job at 3 images.
                if (InternalStorage.getmInstance(this).getJob_image_count() >= 3) {
                    Toast.makeText(this, "Already 3 Images Attached", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent clickIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera opens only if some app handles the capture intent; otherwise the tap
                // does nothing.
                if (clickIntent.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(clickIntent, REQUEST_IMAGE_CAPTURE);
                }
            }
        }
        else if (v.getId() == R.id.btncancelReporting){
            cancelJobReporting();

        }
    }

    /**
     * Switches to the image step and shows the stored count, e.g. "2/3".
     */
    private void showForm3ImageScreen() {
        layRemark.setVisibility(View.GONE);
        layEndField.setVisibility(View.VISIBLE);
        layReporting.setVisibility(View.VISIBLE);
        layInputLayout.setVisibility(View.GONE);
        tvImgCount1.setText(InternalStorage.getmInstance(this).getJob_image_count() + "/3");
    }

    private void submitRemarkAfterConfirm(String remark) {
        // The screen changes first, so the image step is visible while the remark is sent or
        // saved.
        showForm3ImageScreen();
        insertRemark(remark);
    }

    private void startSubmit() {
        String officeName1 = autocomplete.getText().toString();
        if (officeName1.isEmpty()) {
            Toast.makeText(this, "Please Fill " + db.getLanguage("273"), Toast.LENGTH_SHORT).show();

            return;
        }

        // hideSoftKeyboard throws when no view has focus, so the failure is ignored and the submit
        // goes on.
        try {
            hideSoftKeyboard(this);
        } catch (Exception e) {
        }
        card_startTime.setVisibility(View.VISIBLE);
        layReporting.setVisibility(View.VISIBLE);
        layInputLayout.setVisibility(View.GONE);
        officeName = officeName1;
        tvOfficeName.setVisibility(View.GONE);
        tvOfficeName.setText("Name Of Company :" + officeName);
        // New office names are saved locally so they appear as suggestions later.
        if (!db.isOutDoorOfficeExist(officeName)) {

            db.addOutDoorOffice(officeName);
        }
        if (!isLocationEnabled()) {
            displayLocationSettingsRequest(this);
        }
        showTaskLoader();
        if (myLatitude == 0) {
            locationControlTask = new LocationControl("Start");
            locationControlTask.execute(this);
        } else {
            resolveAddressThenReport(officeName, "start");
        }
    }

    /**
     * Geocoding blocks, so it runs on a worker thread. The report continues on the UI thread, and
     * not at all if the activity is finishing.
     */
    private void resolveAddressThenReport(final String officeName, final String type) {
        new Thread(() -> {
            String adress;
            try {
                adress = getAdress(myLatitude, myLongititude);
            } catch (IOException e) {
                e.printStackTrace();
                // On a lookup failure this placeholder becomes the stored address, so the report
                // still goes out.
                adress = "TAP here to check Location ( Internet Connectivity Was Not Proper )";
            }
            final String finalAddress = adress;
            runOnUiThread(() -> {
                if (!isFinishing()) {
                    reporting(officeName, type, finalAddress);
                }
            });
        }, "task-address").start();
    }

    private void cancelJobReporting() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are You Sure To Cancel Job Reporting ?")
                .setCancelable(false)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                cancelReport();
                            }
                        })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
        AlertDialog alert = builder.create();
        alert.setTitle("Confirmation");
        alert.show();
        return;
    }

    private void reporting(final String officeName, final String type, final String adress) {

        if (type.equals("end")) {
            // Resetting the stored remark to "NA" makes the next job begin at the remark step.
            InternalStorage.getmInstance(this).saveFieldRemark("NA");
            showTaskLoader();
            sendEndayReport(myLatitude + "", myLongititude + "", adress);
            return;
        }

        hideTaskLoader();
        // A start waits for the location confirmation. The loader is hidden while the dialog is up
        // and shown again on Next; Cancel drops the start without saving anything.
        showLocationConfirmDialog(() -> {
            showTaskLoader();
            // The address is looked up again because Refresh in the dialog may have moved the
            // coordinates. The address found before the dialog is kept if this second lookup
            // fails.
            resolveAddressThenContinueStart(officeName, type, adress);
        });
    }

    private void resolveAddressThenContinueStart(final String officeName, final String type, final String fallbackAddress) {
        new Thread(() -> {
            String adress = fallbackAddress;
            try {
                adress = getAdress(myLatitude, myLongititude);
            } catch (IOException e) {
            }
            final String finalAddress = adress;
            runOnUiThread(() -> {
                if (!isFinishing()) {
                    saveStartDayThenSyncIfOnline(officeName, type, finalAddress);
                }
            });
        }, "task-start-address").start();
    }

    private void saveStartDayThenSyncIfOnline(final String officeName, final String type, final String adress) {
        // Coordinates and the timestamp are read now, at confirm time. Location updates that
        // arrive before the posted runnable runs do not change what is stored as the start.
        final String lat = "" + myLatitude;
        final String lang = "" + myLongititude;
        final String fiedDate = Appconstant.getCurrentDateTime();
        Log.d(IMG_LOG, "FORM1 saveStartDay: lat=" + lat + " lng=" + lang + " date=" + fiedDate + " office=" + officeName);
        // Even with a 0 ms delay, posting defers the save to a later turn of the main loop, after
        // the current click or callback has returned.
        offlineSaveHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The local save always runs first and switches the screen to the running-job
                // state. The server insert follows only when online, and that insert stores the
                // record locally itself if the request fails.
                saveStartDay(lat, lang, type, officeName, fiedDate, adress);
                if (isOnlineForOperations()) {
                    Log.d(IMG_LOG, "FORM1 online -> calling insertFieldReport");
                    insertFieldReport(lat, lang, type, officeName, fiedDate, adress);
                } else {
                    Log.d(IMG_LOG, "FORM1 offline -> saved locally only");
                    triggerImmediateSyncWhenOnlineLater();
                    Toast.makeText(JobReporting.this,
                            "Data will be synced when connected to the Internet.",
                            Toast.LENGTH_LONG).show();
                }
            }
        }, OFFLINE_SAVE_DELAY_MS);
    }

    /**
     * Saves the start in InternalStorage and switches the screen to the running-job state. The
     * start flag set here is what every later step checks.
     */
    private void saveStartDay(String lat, String lang, String type, String officeName, String fiedDate, String adress) {
        FieldReport report = new FieldReport();
        report.setLatitude(lat);
        report.setLonitude(lang);
        report.setLocationName(adress);
        report.setOfficeName(officeName);
        report.setDate(fiedDate);
        report.setType(type);
        card_startTime.setVisibility(View.GONE);
        layInputLayout.setVisibility(View.GONE);
        tvTodayStartTime.setVisibility(View.VISIBLE);
        tvTodayStartTime.setText("Start Time:" + Appconstant.getTime());
        tvEndDate.setVisibility(View.GONE);
        txt_StartDate.setVisibility(View.VISIBLE);
        txt_StartDate.setText(textClock1.getText().toString());
        // The end flag goes back to "NA" while a job is running.
        InternalStorage.getmInstance(this).saveFieldEndDayFlag("NA");
        InternalStorage.getmInstance(this).saveFiledName(officeName);
        InternalStorage.getmInstance(this).saveFieldlatitude(lat);
        InternalStorage.getmInstance(this).saveFieldLongitude(lang);
        InternalStorage.getmInstance(this).saveFieldDate(fiedDate);
        InternalStorage.getmInstance(this).saveFiledName(officeName);
        // A start flag other than "NA" is what registerUI and onResume treat as a running job. It
        // holds the clock text shown at the moment of starting.
        InternalStorage.getmInstance(this).saveFieldStartDayFlag(textClock1.getText().toString());
        textClock1.setVisibility(View.GONE);
        textClock2.setVisibility(View.VISIBLE);
        // The start row goes into the local table here only when offline. When online,
        // insertFieldReport keeps a local copy unless the server accepts the start, and on success
        // clears this start's local row.
        if (!NetworkConnectivityHelper.isOnlineForOperations(this)) {
            Toast.makeText(JobReporting.this, db.insertFiedStartReporting(report) + " (offline)", Toast.LENGTH_SHORT).show();
            triggerImmediateSyncWhenOnlineLater();
            hideTaskLoader();
        }
    }

    /**
     * Stores the end locally, clears the start flag so the next visit shows the office form, and
     * then finishes with an immediate sync request.
     */
    private void saveEndayReport(String lat, String lang, String officeName, String fiedDate, String adress) {
        FieldReport report = new FieldReport();
        report.setStartTime(InternalStorage.getmInstance(this).getFieldDate());
        report.setLocationName(adress);
        report.setLatitude(lat);
        report.setLonitude(lang);
        // Prefer the office name stored at start, as the online end-time request does.
        String startOfficeName = InternalStorage.getmInstance(this).getFieldName();
        if (startOfficeName == null || startOfficeName.trim().isEmpty()) {
            startOfficeName = officeName;
        }
        report.setOfficeName(startOfficeName);
        report.setDate(fiedDate);
        card_startTime.setVisibility(View.GONE);
        layInputLayout.setVisibility(View.GONE);
        tvTodayStartTime.setVisibility(View.VISIBLE);
        tvTodayStartTime.setText("Start Time:" + Appconstant.getTime());
        tvEndDate.setVisibility(View.VISIBLE);
        txt_StartDate.setVisibility(View.GONE);
        tvEndDate.setText(textClock2.getText().toString());
        InternalStorage.getmInstance(this).saveFieldEndDayFlag(textClock2.getText().toString());
        // After this, registerUI treats the job as ended.
        InternalStorage.getmInstance(this).saveFieldStartDayFlag("NA");
        textClock1.setVisibility(View.VISIBLE);
        textClock2.setVisibility(View.GONE);
        String result = db.insertFiedEndReporting(report);
        hideTaskLoader();
        Log.d(IMG_LOG, "FORM1 offline end saved locally, office=" + report.getOfficeName()
                + " starttime=" + report.getStartTime() + " result=" + result);
        // Passing true makes the dashboard intent carry "sync_offline_now", so the locally saved
        // end is pushed as soon as possible.
        completeTaskReporting(true);
    }

    private void showTaskReportSubmittedSuccess() {
        if (isFinishing()) {
            return;
        }
        Appconstant.showCustomDialog(this,
                getString(R.string.report_submitted_successfully));
    }
    private void returnToDashboardAfterTaskSubmit(final boolean syncOfflineNow) {
        // The delay of 2100 ms leaves the success dialog on screen before this activity finishes.
        // It does nothing if the activity is already finishing by then.
        offlineSaveHandler.postDelayed(() -> {
            if (isFinishing()) {
                return;
            }
            Intent dashboardIntent = new Intent(JobReporting.this, DashBoard.class);
            if (syncOfflineNow) {
                dashboardIntent.putExtra("sync_offline_now", true);
            }
            startActivity(dashboardIntent);
            finish();
        }, TASK_SUBMIT_DIALOG_MS);
    }
    private void completeTaskReporting(boolean syncOfflineNow) {
        showTaskReportSubmittedSuccess();
        returnToDashboardAfterTaskSubmit(syncOfflineNow);
    }

    /**
     * Stores the remark for the running job. Offline, or after a network error, it goes to Room,
     * with its start fields copied from InternalStorage, and is synced later. The stored remark
     * marks the step as done in both cases.
     */
    private void insertRemark(final String remark) {
        showTaskLoader();
        if (!NetworkConnectivityHelper.isOnlineForOperations(this)) {
            Remark r = new Remark();
            r.setRemark(remark);
            r.setStarttime(InternalStorage.getmInstance(this).getFieldDate());
            r.setOfficeName(InternalStorage.getmInstance(this).getFieldName());
            r.setLatitude(InternalStorage.getmInstance(this).getFieldlatitude());
            r.setLongitude(InternalStorage.getmInstance(this).getFieldlongitude());
            // The location name of the remark is taken from the stored office name.
            r.setLocationname(InternalStorage.getmInstance(this).getFieldName());
            r.setTimezone(Appconstant.getTimeZone());
            layEndField.setVisibility(View.VISIBLE);
            tvImgCount1.setText(InternalStorage.getmInstance(this).getJob_image_count() + "/3");
            layRemark.setVisibility(View.GONE);
            InternalStorage.getmInstance(this).saveFieldRemark(remark);

            saveRemarkLocally(r);
            hideTaskLoader();
            Toast.makeText(JobReporting.this, "Data will be synced when connected to the Internet.",
                    Toast.LENGTH_LONG).show();
            return;
        }

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                Appconstant.baseURL + "api_insert_field_remark.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        hideTaskLoader();
                        try {
                            JSONObject obj = new JSONObject(response);
                            String status = obj.getString("status");
                            String message = obj.getString("message");
                            // Only on success is the remark stored and the input cleared. On any
                            // other status the remark step stays open, showing the server message.
                            if (status.equals("success")) {
                                NetworkConnectivityHelper.onRequestSucceeded(JobReporting.this);
                                Toast.makeText(JobReporting.this, message, Toast.LENGTH_SHORT).show();
                                InternalStorage.getmInstance(JobReporting.this).saveFieldRemark(remark);
                                layEndField.setVisibility(View.VISIBLE);
                                tvImgCount1.setText(InternalStorage.getmInstance(JobReporting.this).getJob_image_count() + "/3");
                                layRemark.setVisibility(View.GONE);
                                tvRemarksubmited.setVisibility(View.VISIBLE);
                                edtRemark.setText("");
                            } else {
                                Toast.makeText(JobReporting.this, message, Toast.LENGTH_SHORT).show();
                                layEndField.setVisibility(View.GONE);
                                layRemark.setVisibility(View.VISIBLE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            layEndField.setVisibility(View.GONE);
                            layRemark.setVisibility(View.VISIBLE);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkConnectivityHelper.onRequestFailed(JobReporting.this);
                hideTaskLoader();
                Remark r = new Remark();
                r.setRemark(remark);
                r.setStarttime(InternalStorage.getmInstance(JobReporting.this).getFieldDate());
                r.setOfficeName(InternalStorage.getmInstance(JobReporting.this).getFieldName());
                r.setLatitude(InternalStorage.getmInstance(JobReporting.this).getFieldlatitude());
                r.setLongitude(InternalStorage.getmInstance(JobReporting.this).getFieldlongitude());
                r.setLocationname(InternalStorage.getmInstance(JobReporting.this).getFieldName());
                r.setTimezone(Appconstant.getTimeZone());
                layEndField.setVisibility(View.VISIBLE);
                tvImgCount1.setText(InternalStorage.getmInstance(JobReporting.this).getJob_image_count() + "/3");
                layRemark.setVisibility(View.GONE);
                InternalStorage.getmInstance(JobReporting.this).saveFieldRemark(remark);
                saveRemarkLocally(r);
                Toast.makeText(JobReporting.this, "Data will be synced when connected to the Internet.",
                        Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("remark", remark);
                params.put("userID", InternalStorage.getmInstance(JobReporting.this).getUserId());
                params.put("orgID", InternalStorage.getmInstance(JobReporting.this).getOrgID());
                params.put("starttime", InternalStorage.getmInstance(JobReporting.this).getFieldDate());
                params.put("officeName", InternalStorage.getmInstance(JobReporting.this).getFieldName());
                params.put("latitude", InternalStorage.getmInstance(JobReporting.this).getFieldlatitude());
                params.put("longitude", InternalStorage.getmInstance(JobReporting.this).getFieldlongitude());
                params.put("timezone", Appconstant.getTimeZone());
                return params;
            }
        };
        NetworkRequestHelper.applyReportTimeout(stringRequest);
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Sends the start to the server. Offline, after a network error, or when the server refuses it
     * or answers unreadably, the same record goes to the local table and a sync is queued.
     */
    private void insertFieldReport(final String lat, final String lang, final String type, final String officeName, final String fiedDate, final String adress) {
        // The record kept locally when the start does not reach the server.
        final FieldReport report = new FieldReport();
        report.setLatitude(lat);
        report.setLonitude(lang);
        report.setLocationName(adress);
        report.setOfficeName(officeName);
        report.setDate(fiedDate);
        report.setType(type);
        showTaskLoader();
        if (!NetworkConnectivityHelper.isOnlineForOperations(this)) {
            hideTaskLoader();
            db.insertFiedStartReporting(report);
            triggerImmediateSyncWhenOnlineLater();
            Toast.makeText(JobReporting.this, "Data will be synced when connected to the Internet.",
                    Toast.LENGTH_LONG).show();

            return;
        }

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                Appconstant.baseURL + "api_insert_field.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        hideTaskLoader();
                        boolean stored = false;
                        try {
                            JSONObject obj = new JSONObject(response);
                            String status = obj.getString("status");
                            String message = obj.getString("message");
                            if (status.equals("success")) {
                                stored = true;
                                NetworkConnectivityHelper.onRequestSucceeded(JobReporting.this);
                                Log.d(IMG_LOG, "FORM1 API success: record inserted in at_field_new");
                                // The local start record is no longer needed once the server has
                                // it.
                                db.clearFieldStart(fiedDate);
                                Toast.makeText(JobReporting.this, message, Toast.LENGTH_SHORT).show();
                            } else {
                                Log.d(IMG_LOG, "FORM1 API failed: " + message);
                                Toast.makeText(JobReporting.this, message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // A refused or unreadable answer keeps the start locally, as a network error
                        // does, so the sync sends it again.
                        if (!stored) {
                            db.insertFiedStartReporting(report);
                            triggerImmediateSyncWhenOnlineLater();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(IMG_LOG, "FORM1 insertFieldReport VOLLEY ERROR: " + (error != null ? error.toString() : "null"));
                NetworkConnectivityHelper.onRequestFailed(JobReporting.this);
                hideTaskLoader();
                db.insertFiedStartReporting(report);
                triggerImmediateSyncWhenOnlineLater();
                Toast.makeText(JobReporting.this,
                        "Data will be synced when connected to the Internet.",
                        Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Full weekday name in the device's default locale, for example "Monday" on an
                // English device.
                SimpleDateFormat format = new SimpleDateFormat("EEEE");
                String finalDay = format.format(new Date());
                Map<String, String> params = new HashMap<>();
                params.put("day", finalDay);
                params.put("userID", InternalStorage.getmInstance(JobReporting.this).getUserId());
                params.put("latitude", lat);
                params.put("longitude", lang);
                params.put("officeName", officeName);
                params.put("locationname", adress);
                params.put("date", fiedDate);
                params.put("orgID", InternalStorage.getmInstance(JobReporting.this).getOrgID());
                params.put("timezone", Appconstant.getTimeZone());
                return params;
            }
        };
        NetworkRequestHelper.applyReportTimeout(stringRequest);
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Deleting the running job needs the server. A network error only closes the spinner, and
     * nothing is stored locally.
     */
    private void cancelReport() {
        AlertDialog loading = new SpotsDialog(this);
        loading.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                Appconstant.baseURL + "api_delete_job_report1.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        loading.dismiss();
                        try {
                            JSONObject obj = new JSONObject(response);
                            String status = obj.getString("status");
                            String message = obj.getString("message");
                            // On success the start flag is cleared and the end flag set, so the
                            // dashboard and later visits treat the job as closed; the photo count
                            // and the remark restart with the next job.
                            if (status.equals("success")) {
                                card_startTime.setVisibility(View.GONE);
                                layInputLayout.setVisibility(View.GONE);
                                tvTodayStartTime.setVisibility(View.VISIBLE);
                                tvTodayStartTime.setText("Start Time:" + Appconstant.getTime());
                                tvEndDate.setVisibility(View.VISIBLE);
                                txt_StartDate.setVisibility(View.GONE);
                                tvEndDate.setText(textClock2.getText().toString());
                                InternalStorage.getmInstance(JobReporting.this).saveFieldEndDayFlag(textClock2.getText().toString());
                                InternalStorage.getmInstance(JobReporting.this).saveFieldStartDayFlag("NA");
                                InternalStorage.getmInstance(JobReporting.this).saveJImageCount(0);
                                InternalStorage.getmInstance(JobReporting.this).saveFieldRemark("NA");
                                finish();
                                Intent i = new Intent(JobReporting.this, DashBoard.class);
                                startActivity(i);
                                Toast.makeText(JobReporting.this, message, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(JobReporting.this, message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loading.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("userID", InternalStorage.getmInstance(JobReporting.this).getUserId());
                params.put("orgID", InternalStorage.getmInstance(JobReporting.this).getOrgID());
                params.put("starttime", InternalStorage.getmInstance(JobReporting.this).getFieldDate());
                params.put("officeName", InternalStorage.getmInstance(JobReporting.this).getFieldName());
                params.put("startlatitude", InternalStorage.getmInstance(JobReporting.this).getFieldlatitude());
                params.put("startlongitude", InternalStorage.getmInstance(JobReporting.this).getFieldlongitude());
                return params;
            }
        };
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Sends the job end. The date parameter is read when the request body is built, not when this
     * method is called.
     */
    private void sendEndayReport(final String lat, final String lang, final String adress) {
        showTaskLoader();
        if (!NetworkConnectivityHelper.isOnlineForOperations(this)) {
            hideTaskLoader();
            Toast.makeText(JobReporting.this, "Data will be synced when connected to the Internet.",
                    Toast.LENGTH_LONG).show();
            // When offline, the end is stored locally with the current coordinates and time.
            // saveEndayReport then finishes the flow and asks the dashboard to sync at once.
            saveEndayReport(myLatitude + "", myLongititude + "", InternalStorage.getmInstance(this).getFieldName(),
                    Appconstant.getCurrentDateTime(), adress);
            return;
        }

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                Appconstant.baseURL + "api_update_endtime.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        hideTaskLoader();
                        try {
                            JSONObject obj = new JSONObject(response);
                            String status = obj.getString("status");
                            String message = obj.getString("message");
                            if (status.equals("success")) {
                                NetworkConnectivityHelper.onRequestSucceeded(JobReporting.this);
                                card_startTime.setVisibility(View.GONE);
                                layInputLayout.setVisibility(View.GONE);
                                tvTodayStartTime.setVisibility(View.VISIBLE);
                                tvTodayStartTime.setText("Start Time:" + Appconstant.getTime());
                                tvEndDate.setVisibility(View.VISIBLE);
                                txt_StartDate.setVisibility(View.GONE);
                                tvEndDate.setText(textClock2.getText().toString());
                                InternalStorage.getmInstance(JobReporting.this).saveFieldEndDayFlag(textClock2.getText().toString());
                                InternalStorage.getmInstance(JobReporting.this).saveFieldStartDayFlag("NA");

                                completeTaskReporting(false);
                            } else {
                                Toast.makeText(JobReporting.this, message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkConnectivityHelper.onRequestFailed(JobReporting.this);
                hideTaskLoader();
                Toast.makeText(JobReporting.this, "Data will be synced when connected to the Internet.",
                        Toast.LENGTH_LONG).show();
                // A network error saves the end locally and then leaves the screen as if it had
                // succeeded. A server reply with a non-success status only shows its message and
                // keeps the user here.
                saveEndayReport(myLatitude + "", myLongititude + "", InternalStorage.getmInstance(JobReporting.this).getFieldName(),
                        Appconstant.getCurrentDateTime(), adress);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("userID", InternalStorage.getmInstance(JobReporting.this).getUserId());
                params.put("latitude", lat);
                params.put("longitude", lang);
                params.put("officeName", InternalStorage.getmInstance(JobReporting.this).getFieldName());
                params.put("date", Appconstant.getCurrentDateTime());
                params.put("starttime", InternalStorage.getmInstance(JobReporting.this).getFieldDate());
                params.put("orgID", InternalStorage.getmInstance(JobReporting.this).getOrgID());
                params.put("locationname", adress);
                return params;
            }
        };
        NetworkRequestHelper.applyReportTimeout(stringRequest);
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Asks before starting. OK either waits for a fix or resolves the address directly.
     */
    private void startJobReportingDailog() {
        String date = Appconstant.getTime();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(date + " Will be Registered in Your JOB REPORTING ")
                .setCancelable(false)
                .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                showTaskLoader();
                                if (myLatitude == 0) {
                                    locationControlTask = new LocationControl("Start");
                                    locationControlTask.execute(JobReporting.this);
                                } else {
                                    resolveAddressThenReport(officeName, "start");
                                }
                            }
                        })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
        AlertDialog alert = builder.create();
        alert.setTitle("Confirmation");
        alert.show();
        return;
    }

    private void endJobReportingDailog() {
        String date = Appconstant.getTime();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Location and " + date + " Will be Registered in Your JOB REPORTING ")
                .setCancelable(false)
                .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The image count is reset as the end begins, so the next job
                                // starts at 0 of 3.
                                InternalStorage.getmInstance(JobReporting.this).saveJImageCount(0);
                                showTaskLoader();
                                if (myLatitude == 0) {
                                    locationControlTask = new LocationControl("End");
                                    locationControlTask.execute(JobReporting.this);
                                } else {
                                    resolveAddressThenReport(officeName, "end");
                                }
                            }
                        })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
        AlertDialog alert = builder.create();
        alert.setTitle("Confirmation");
        alert.show();
        return;
    }

    /**
     * Reopens the image step if a remark was already given for a running job, e.g. after the
     * camera returns. Each resume while online also queues a sync.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateOfflineLocationUi();
        if (!InternalStorage.getmInstance(JobReporting.this).getFieldRemark().equalsIgnoreCase("NA")
                && !InternalStorage.getmInstance(JobReporting.this).getFieldStartDayFlag().equals("NA")) {
            showForm3ImageScreen();
        }

        if (isOnlineForOperations()) {
            Log.d(IMG_LOG, "onResume: network online -> triggerImmediateSync");
            triggerImmediateSync();
        }
    }

    /**
     * Plain device connectivity, used only for the manual-clock gate and for queuing remark sync.
     * Reporting decisions use isOnlineForOperations instead.
     */
    private boolean isNetworkAvailable() {
        return NetworkConnectivityHelper.isDeviceConnected(this);
    }

    private boolean isOnlineForOperations() {
        return NetworkConnectivityHelper.isOnlineForOperations(this);
    }



    /**
     * GPS or network location either counts as enabled.
     */
    private boolean isLocationEnabled() {
        LocationManager locationManager =
                (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Asks Play services for high-accuracy settings and shows the system prompt when a change is
     * possible. A state that cannot be changed is left as it is.
     */
    private void displayLocationSettingsRequest(Context context) {
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API).build();
        googleApiClient.connect();

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi
                .checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // The prompt's result comes back under REQUEST_CHECK_SETTINGS (1234).
                            // These request codes must stay distinct from the camera (102), speech
                            // (100, 101) and crop codes.
                            status.startResolutionForResult(JobReporting.this, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                        break;
                }
                googleApiClient.disconnect();
            }
        });
    }

    private class LocationControl extends AsyncTask<Context, Void, Void> {

        /**
         * This class waits up to 15 s for a location fix and then reports a start or an end. A
         * retry builds a new task, because an AsyncTask can be executed only once.
         */
        private final ProgressDialog dialog = new ProgressDialog(JobReporting.this);
        String type;

        public LocationControl(String type) {
            this.type = type;
            // Updates are requested from the constructor, on the calling thread, so the fused
            // client is already delivering fixes when doInBackground begins polling.
            requestFusedLocationUpdates();
        }

        @Override
        protected void onPreExecute() {
            dialog.setMessage("Loading...");
            dialog.show();
        }

        @Override
        protected Void doInBackground(Context... args) {
            Long t = Calendar.getInstance().getTimeInMillis();
            // The loop polls once a second and stops at the first fix or after 15000 ms, so at
            // most about 15 wakeups. hasLocation is never reset, so once any fix has arrived,
            // later waits end at once.
            while (!hasLocation
                    && Calendar.getInstance().getTimeInMillis() - t < 15000) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @SuppressLint("MissingPermission")
        @Override
        protected void onPostExecute(final Void unused) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // The stored start or last coordinates are tried before the GPS alert, so a device
            // with no live fix can still report from a saved position.
            restoreStoredCoordinatesIfNeeded();
            if (myLatitude == 0 ) {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
                        JobReporting.this);
                builder.setMessage("GPS NOT WORKING")
                        .setCancelable(false)
                        .setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                try {
                                    // The settings screen opens only when the mode is not high
                                    // accuracy. If the mode cannot be read, the retry still goes
                                    // ahead without opening it.
                                    if (getLocationMode(getApplicationContext()) != Settings.Secure.LOCATION_MODE_HIGH_ACCURACY) {
                                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                                    }
                                } catch (SettingNotFoundException e) {
                                    e.printStackTrace();
                                }
                                if (type.equalsIgnoreCase("Start")) {
                                    locationControlTask = new LocationControl("Start");
                                    locationControlTask.execute(JobReporting.this);
                                } else {
                                    locationControlTask = new LocationControl("End");
                                    locationControlTask.execute(JobReporting.this);
                                }
                            }
                        })
                        .setNegativeButton("Cancel",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                        hideTaskLoader();
                                    }
                                });
                android.app.AlertDialog alert = builder.create();
                alert.setTitle("Confirmation");
                alert.show();
                return;
            }
            // The address is resolved on a worker thread; if geocoding throws, a placeholder is
            // used so the report is still sent with coordinates.
            if (type.equalsIgnoreCase("Start")) {
                resolveAddressThenReport(officeName, "start");
            } else {
                resolveAddressThenReport(officeName, "end");
            }
        }

    }

    /**
     * Throws NullPointerException when no view has focus, because getCurrentFocus() then returns
     * null.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.
                getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                activity.getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * The request code (100 or 101) picks which field receives the recognised text. Devices
     * without a recogniser show a toast instead.
     */
    private void promptSpeechInput(int rq) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        try {
            startActivityForResult(intent, rq);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(getApplicationContext(),
                    getString(R.string.speech_not_supported),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the whole file into one array and encodes it with Base64 with no line breaks. The
     * output is about 4/3 of the input: 30000 bytes become 40000 characters. Returns null if the
     * file cannot be read.
     */
    private String encodeFileToBase64Binary(File fileName) {

        String encodedfile = null;
        try (FileInputStream fileInputStreamReader = new FileInputStream(fileName)) {
            byte[] bytes = new byte[(int) fileName.length()];
            fileInputStreamReader.read(bytes);
            encodedfile = Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return encodedfile;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            // Without EXTRA_OUTPUT the camera returns only a small thumbnail bitmap in the "data"
            // extra.
            Bundle extras = data.getExtras();
            Bitmap imageBitmap = (Bitmap) extras.get("data");
            try {
                SimpleDateFormat sdfd = new SimpleDateFormat("yyyyMMdd_HHmmss");
                Date now = new Date();
                // Names follow "IMG_yyyyMMdd_HHmmss.jpg", so two captures within the same second
                // share a name.
                fileNameCapture = "IMG_" + sdfd.format(now) + ".jpg";
                File destination = new File(getCacheDir(), fileNameCapture);
                destination.createNewFile();

                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // PNG is lossless, so the quality argument has no effect. Size is reduced by the
                // Compressor step below.
                imageBitmap.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, bos);
                byte[] bitmapdata = bos.toByteArray();

                FileOutputStream fos = new FileOutputStream(destination);
                fos.write(bitmapdata);
                fos.flush();
                fos.close();
                mCameraFile = encodeFileToBase64Binary(new Compressor(this).compressToFile(destination));
                Log.d(IMG_LOG, "CAMERA onActivityResult: captured image fileName=" + fileNameCapture + " base64Len=" + mCameraFile.length());

                // When online, the image is saved locally and then uploaded. When offline, it is
                // only saved locally and the offline sync sends it later.
                if (isOnlineForOperations()) {
                    if (!fileNameCapture.equals("")) {
                        Log.d(IMG_LOG, "CAMERA: online -> calling sendPhoto()");
                        sendPhoto();
                    } else {
                        Log.d(IMG_LOG, "CAMERA: online but fileNameCapture is empty!");
                        Toast.makeText(JobReporting.this, "Plz Click Photo", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.d(IMG_LOG, "CAMERA: offline/slow network -> saving locally directly");
                    JobImage jobImage = new JobImage();
                    jobImage.setImage(mCameraFile.trim());
                    jobImage.setName(fileNameCapture.trim());
                    jobImage.setLatitude(InternalStorage.getmInstance(JobReporting.this).getFieldlatitude());
                    jobImage.setLongitude(InternalStorage.getmInstance(JobReporting.this).getFieldlongitude());
                    jobImage.setStarttime(InternalStorage.getmInstance(JobReporting.this).getFieldDate());
                    jobImage.setOfficeName(InternalStorage.getmInstance(JobReporting.this).getFieldName());
                    AlertDialog saveLoading = NetworkRequestHelper.showReportLoading(this);
                    saveImageLocally(jobImage, () -> {
                        NetworkRequestHelper.dismissLoading(saveLoading, JobReporting.this);
                        ReportToastHelper.showOfflineSync(JobReporting.this);
                    });
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // A crop only prepares imgPhoto and mCameraFile; the Save button in showImageDialog sends
        // it.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK && result != null) {
                Uri resultUri = result.getUriContent();
                if (resultUri != null) {
                    IMAGE_PATH = resultUri.getPath();
                    try {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                        imgPhoto.setImageBitmap(bitmap);

                        SimpleDateFormat sdfd = new SimpleDateFormat("yyyyMMdd_HHmmss");
                        Date now = new Date();
                        fileNameCapture = "IMG_" + sdfd.format(now) + ".jpg";


                        File destination = new File(getCacheDir(), fileNameCapture);
                        destination.createNewFile();

                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, bos);
                        byte[] bitmapdata = bos.toByteArray();

                        FileOutputStream fos = new FileOutputStream(destination);
                        fos.write(bitmapdata);
                        fos.flush();
                        fos.close();

                        mCameraFile = encodeFileToBase64Binary(new Compressor(this).compressToFile(destination));

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (requestCode == REQ_CODE_SPEECH_INPUT_REMARK && resultCode == RESULT_OK) {
            ArrayList<String> result = data
                    .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // The first recognised phrase is appended after a space and the cursor is moved to the
            // end. An empty field therefore becomes " " plus the phrase.
            String val = edtRemark.getText().toString() + " " + result.get(0);
            edtRemark.setText(val);
            edtRemark.setSelection(edtRemark.getText().length());
        } else if (requestCode == REQ_CODE_SPEECH_INPUT_OFFICE_NAME && resultCode == RESULT_OK) {
            ArrayList<String> result = data
                    .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            String val = autocomplete.getText().toString() + " " + result.get(0);
            autocomplete.setText(val);
            autocomplete.setSelection(autocomplete.getText().length());
        }
    }

    /**
     * Returns true for a null context, a null array or an empty list, and false at the first
     * permission not granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
    private static Integer imageCount;

    private static RequestQueue sharedRequestQueue;

    private RequestQueue getRequestQueue() {
        if (sharedRequestQueue == null) {
            sharedRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return sharedRequestQueue;
    }

    private void saveRemark(String remark) {
    }

    private void sendPhoto() {
        AlertDialog loadingDailog = NetworkRequestHelper.showReportLoading(this);
        // These values are copied into finals first because saveImageLocally clears
        // fileNameCapture and mCameraFile when it completes, which is before the upload reads
        // them.
        final String imgData = mCameraFile.trim();
        final String imgName = fileNameCapture.trim();
        final String imgLat = InternalStorage.getmInstance(JobReporting.this).getFieldlatitude();
        final String imgLng = InternalStorage.getmInstance(JobReporting.this).getFieldlongitude();
        final String imgStarttime = InternalStorage.getmInstance(JobReporting.this).getFieldDate();
        final String imgOfficeName = InternalStorage.getmInstance(JobReporting.this).getFieldName();

        Log.d(IMG_LOG, "FORM2 sendPhoto: name=" + imgName + " lat=" + imgLat + " lng=" + imgLng
                + " starttime=" + imgStarttime + " office=" + imgOfficeName + " imgDataLen=" + imgData.length());

        JobImage jobImage = new JobImage();
        jobImage.setImage(imgData);
        jobImage.setName(imgName);
        jobImage.setLatitude(imgLat);
        jobImage.setLongitude(imgLng);
        jobImage.setStarttime(imgStarttime);
        jobImage.setOfficeName(imgOfficeName);

        // The row is written to Room before any upload starts. A failed or interrupted upload
        // therefore leaves it queued for the offline sync. The upload begins only once the row
        // exists, and a successful response deletes that row by name.
        saveImageLocally(jobImage, () -> {
            if (isOnlineForOperations()) {
                Log.d(IMG_LOG, "FORM2 online -> single batch image sync");
                uploadJobImageOnce(imgData, imgName, imgLat, imgLng, imgStarttime, imgOfficeName, loadingDailog);
            } else {
                Log.d(IMG_LOG, "FORM2 offline -> will sync later");
                NetworkRequestHelper.dismissLoading(loadingDailog, this);
                ReportToastHelper.showOfflineSync(this);
            }
        });
    }
    /**
     * Sends one image to the server; callers must already have saved it locally.
     */
    private void uploadJobImageOnce(final String imgData, final String imgName, final String lat, final String lng, final String starttime, final String office, final AlertDialog loadingDailog) {
        // The upload is skipped when this image name is already held by another upload, such as
        // the background sync. Every path below (server reply, network error, JSON failure)
        // releases the name again, so later syncs of the same image are not blocked.
        if (!PendingMediaSyncGuard.tryAcquireJobImage(imgName)) {
            NetworkRequestHelper.dismissLoading(loadingDailog, JobReporting.this);
            return;
        }
        try {
            JSONObject userInfo = new JSONObject();
            userInfo.put("image", imgData);
            userInfo.put("name", imgName);
            userInfo.put("starttime", starttime);
            userInfo.put("latitude", lat);
            userInfo.put("longitude", lng);
            userInfo.put("officeName", office);
            userInfo.put("timezone", Appconstant.getTimeZone());

            // A single image is still wrapped in a "data" array, giving {"userID", "orgID",
            // "data": [{"image", "name", "starttime", ...}]}, which is the batch shape the
            // endpoint takes.
            JSONArray dataArr = new JSONArray();
            dataArr.put(userInfo);

            JSONObject paramsJO = new JSONObject();
            paramsJO.put("userID", InternalStorage.getmInstance(JobReporting.this).getUserId());
            paramsJO.put("orgID", InternalStorage.getmInstance(JobReporting.this).getOrgID());
            paramsJO.put("data", dataArr);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    Request.Method.POST,
                    Appconstant.baseURL + "api_nointernetimage.php",
                    paramsJO,
                    response -> {
                        PendingMediaSyncGuard.releaseJobImage(imgName);
                        NetworkRequestHelper.dismissLoading(loadingDailog, JobReporting.this);
                        try {
                            String status = response.optString("status", "");
                            // Only a "success" status deletes the local row. Any other status, or
                            // an unreadable reply, leaves the row in Room for the offline sync to
                            // retry.
                            if ("success".equalsIgnoreCase(status)) {
                                NetworkConnectivityHelper.onRequestSucceeded(JobReporting.this);
                                PendingMediaSyncGuard.deleteJobImageByName(JobReporting.this, imgName);
                                ReportToastHelper.show(JobReporting.this, "Photo Uploaded Successfully");
                            } else {
                                NetworkConnectivityHelper.onRequestFailed(JobReporting.this);
                                ReportToastHelper.showOfflineSync(JobReporting.this);
                            }
                        } catch (Exception e) {
                            NetworkConnectivityHelper.onRequestFailed(JobReporting.this);
                            ReportToastHelper.showOfflineSync(JobReporting.this);
                        }
                    },
                    error -> {
                        PendingMediaSyncGuard.releaseJobImage(imgName);
                        NetworkConnectivityHelper.onRequestFailed(JobReporting.this);
                        NetworkRequestHelper.dismissLoading(loadingDailog, JobReporting.this);
                        ReportToastHelper.showOfflineSync(JobReporting.this);
                    });
            NetworkRequestHelper.applyImageUploadTimeout(jsonObjectRequest);
            getRequestQueue().add(jsonObjectRequest);
        } catch (JSONException e) {
            PendingMediaSyncGuard.releaseJobImage(imgName);
            NetworkRequestHelper.dismissLoading(loadingDailog, JobReporting.this);
            ReportToastHelper.showOfflineSync(this);
        }
    }
    /**
     * Both triggers queue the same single offline sync run.
     */
    private void triggerImmediateSync() {
        enqueueOfflineSyncNow();
    }

    private void enqueueOfflineSyncNow() {
        Log.d(IMG_LOG, "enqueueOfflineSyncNow: queue single PUSH_OFFLINE_NOW");
        NetworkConnectivityHelper.enqueueOfflineSync(this);
    }

    private void triggerImmediateSyncWhenOnlineLater() {
        enqueueOfflineSyncNow();
    }
    /**
     * Posts one image as form fields read when the body is built. The count rises on any reply,
     * before the status is parsed.
     */
    private void sendPhoto1() {
        AlertDialog loadingDailog = new SpotsDialog(this);
        loadingDailog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                Appconstant.baseURL + "api_jobimage.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        loadingDailog.dismiss();
                        int count = InternalStorage.getmInstance(JobReporting.this).getJob_image_count() + 1;
                        tvImgCount1.setText(count + "/3");
                        tvImgCount.setText(count + " Image Attached");
                        if (count > 1) {
                            tvImgCount.setText(count + " Images Attached");
                        } else {
                            tvImgCount.setText(count + " Image Attached");
                        }
                        InternalStorage.getmInstance(JobReporting.this).saveJImageCount(count);
                        try {
                            JSONObject obj = new JSONObject(response);
                            String status = obj.getString("status");
                            String message = obj.getString("message");
                            if (status.equals("success")) {
                                Toast.makeText(JobReporting.this, message, Toast.LENGTH_SHORT).show();
                                fileNameCapture = "";
                                mCameraFile = "";
                            } else {
                                Toast.makeText(JobReporting.this, message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDailog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("image", mCameraFile.trim());
                params.put("name", fileNameCapture.trim());
                params.put("userID", InternalStorage.getmInstance(JobReporting.this).getUserId());
                params.put("orgID", InternalStorage.getmInstance(JobReporting.this).getOrgID());
                params.put("jobdate", InternalStorage.getmInstance(JobReporting.this).getFieldDate());
                params.put("locationname", InternalStorage.getmInstance(JobReporting.this).getFieldName());
                params.put("latitude", InternalStorage.getmInstance(JobReporting.this).getFieldlatitude());
                params.put("longitude", InternalStorage.getmInstance(JobReporting.this).getFieldlongitude());
                params.put("timezone", Appconstant.getTimeZone());
                return params;
            }
        };
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * With no callback, a "Saved" toast confirms the save instead.
     */
    void saveImageLocally(JobImage jobImage) {
        saveImageLocally(jobImage, null);
    }

    void saveImageLocally(final JobImage jobImage, final Runnable onSaved) {
        Log.d(IMG_LOG, "saveImageLocally: inserting into Room DB name=" + jobImage.getName());
        @SuppressLint("StaticFieldLeak")
        class SaveTask extends AsyncTask<Void, Void, Void> {
            @Override
            protected Void doInBackground(Void... voids) {
                // Deleting by name before inserting keeps one row per file name. Saving the same
                // capture twice, or two captures taken within the same second, leaves a single
                // row.
                DatabaseClient.getInstance(getBaseContext()).getAppDatabase()
                        .taskDao()
                        .deleteJobImageByName(jobImage.getName());
                DatabaseClient.getInstance(getBaseContext()).getAppDatabase()
                        .taskDao()
                        .insertJobImages(jobImage);
                Log.d(IMG_LOG, "saveImageLocally: DONE. Total images in Room=" +
                        DatabaseClient.getInstance(getBaseContext()).getAppDatabase().taskDao().getJobImagesAll().size());
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (onSaved == null) {
                    ReportToastHelper.show(getApplicationContext(), "Saved");
                }
                showForm3ImageScreen();
                // The stored count rises by one for every finished local save, whatever happens to
                // the upload. For example, a stored 1 becomes 2 and shows as "2/3" and "2 Images
                // Attached".
                int imgCount = InternalStorage.getmInstance(JobReporting.this).getJob_image_count() + 1;
                tvImgCount1.setText(imgCount + "/3");
                tvImgCount.setText(imgCount + " Image Attached");
                if (imgCount > 1) {
                    tvImgCount.setText(imgCount + " Images Attached");
                } else {
                    tvImgCount.setText(imgCount + " Image Attached");
                }
                InternalStorage.getmInstance(JobReporting.this).saveJImageCount(imgCount);
                // The capture buffers are cleared only after the row is written, and onSaved runs
                // last, so callers see the updated count and empty buffers.
                fileNameCapture = "";
                mCameraFile = "";
                if (onSaved != null) {
                    onSaved.run();
                }
            }
        }
        SaveTask st = new SaveTask();
        st.execute();
    }

    /**
     * Inserts the remark into Room and then queues a sync only when the device has no connection.
     */
    void saveRemarkLocally(Remark remark) {
        @SuppressLint("StaticFieldLeak")
        class SaveTask extends AsyncTask<Void, Void, Void> {
            @Override
            protected Void doInBackground(Void... voids) {
                DatabaseClient.getInstance(getBaseContext()).getAppDatabase()
                        .taskDao()
                        .insertRemark(remark);


                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                ReportToastHelper.show(getApplicationContext(), "Remark Saved");
                showForm3ImageScreen();
                if (!isNetworkAvailable()) {
                    triggerImmediateSyncWhenOnlineLater();
                }
            }
        }
        SaveTask st = new SaveTask();
        st.execute();
    }

    /**
     * Deletes every job image and every remark in Room, not only those of the current job.
     */
    private void clearPendingFieldSyncRoom() {
        Log.d(IMG_LOG, "clearPendingFieldSyncRoom: DELETING all images + remarks from Room!");
        @SuppressLint("StaticFieldLeak")
        class SaveTask extends AsyncTask<Void, Void, Void> {
            @Override
            protected Void doInBackground(Void... voids) {
                int before = DatabaseClient.getInstance(getBaseContext()).getAppDatabase().taskDao().getJobImagesAll().size();
                Log.d(IMG_LOG, "clearPendingFieldSyncRoom: images before delete=" + before);
                DatabaseClient.getInstance(getBaseContext()).getAppDatabase()
                        .taskDao()
                        .deleteJobImage();
                DatabaseClient.getInstance(getBaseContext()).getAppDatabase()
                        .taskDao()
                        .deletAllRemark();
                Log.d(IMG_LOG, "clearPendingFieldSyncRoom: DONE - all images deleted");
                return null;
            }
        }
        SaveTask st = new SaveTask();
        st.execute();
    }

    /**
     * The photo dialog cannot be dismissed outside its buttons. Save sends the capture only after
     * a photo has been taken.
     */
    private void showImageDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.image_dialog);
        dialog.setCancelable(false);
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        imgPhoto = dialog.findViewById(R.id.imgPhoto);
        Button btnTakePhoto = dialog.findViewById(R.id.btnTakePhoto);

        btnTakePhoto.setText(db.getLanguage("276"));
        btnTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent clickIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (clickIntent.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(clickIntent, REQUEST_IMAGE_CAPTURE);
                }
                btnTakePhoto.setText("Change");
            }
        });
        Button btnSave = dialog.findViewById(R.id.btnSave);
        btnSave.setText(db.getLanguage("277"));
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(IMG_LOG, "FORM3 btnSave clicked, online=" + isOnlineForOperations() + " fileName=" + fileNameCapture);
                if (!fileNameCapture.equals("")) {
                    Log.d(IMG_LOG, "FORM3 -> sendPhoto (local first, upload if online)");
                    sendPhoto();
                    dialog.dismiss();
                } else {
                    Toast.makeText(JobReporting.this, "Plz Click Photo", Toast.LENGTH_SHORT).show();
                }
            }
        });
        Button btndismiss = dialog.findViewById(R.id.btnDismiss);
        btndismiss.setText(db.getLanguage("278"));
        btndismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    private void uploadMore() {
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle("")
                .setCancelable(false)
                .setMessage("Do You Want To Upload More Images ?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        showImageDialog();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Uses the first address line of at most one result. No result or a null line gives the
     * connectivity placeholder, and IOException propagates when the lookup service fails.
     */
    private String getAdress(double latitude, double longitude) throws IOException {
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
        String address = addresses == null || addresses.isEmpty() ? null : addresses.get(0).getAddressLine(0);
        String adress = "";
        if (address == null) {
            adress = "TAP here to check Location ( Internet Connectivity Was Not Proper )";

        } else {
            adress = address;
        }
        return adress;
    }


}
