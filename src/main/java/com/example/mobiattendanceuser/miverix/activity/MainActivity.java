/*
 * Runs the login screen. On start it checks connectivity. When online it loads the language list
 * and English labels from the server; when offline it switches to offline mode. In either case it
 * auto-logs in when a complete cached session exists and no manual logout is pending. Button taps
 * check the username, password, language and terms checkbox. It then posts either username and
 * password, or only the username, to the server through one Volley queue shared by all instances.
 * A success response is copied field by field into InternalStorage, a push token is registered and
 * DashBoard opens. A network error or no connection falls back to matching the input against the
 * cached username and password, which can also open DashBoard.
 */
package com.example.mobiattendanceuser.miverix.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.fcmpushnotification.RegisterToken;
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.example.mobiattendanceuser.miverix.util.Appconstant;
import com.example.mobiattendanceuser.miverix.util.DbService;
import com.example.mobiattendanceuser.miverix.util.NetworkConnectivityHelper;
import com.example.mobiattendanceuser.miverix.util.NetworkRequestHelper;
import com.example.mobiattendanceuser.miverix.util.PunchRestoreHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Built once at class load from Appconstant.baseURL, so the base address must be set before
     * this class is first used.
     */
    public static final String LOGIN_URL = Appconstant.baseURL + "api_login.php";
    /**
     * Form field names for the username and password in the userLogin request body; KEY_PASSWORD
     * is used only there.
     */
    public static final String KEY_USERNAME = "username";
    public static final String KEY_PASSWORD = "password";
    /**
     * userName and password hold the last values read from the fields or the cache. The request
     * getParams methods read them when Volley builds the body, not when the request is queued.
     */
    private String userName, password, savedUsername, savedPassword;

    private TextView tvLanuage, tvFogotPassWord, tvBottom, tvterms;
    private AppCompatEditText ed_UserName, ed_PassWord, edtLanguage;
    private AppCompatButton btn_Login, btn_Subscribe, btn_next;
    /**
     * Requested together in checkPermission; a single missing entry triggers a request for all
     * four.
     */
    private String[] permissions = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Plain language names, used for storage and for setLabel. Index i matches language1[i]. Both
     * arrays are null until a getLanguage success response fills them.
     */
    private CharSequence language[];
    /**
     * Display entries shaped as "name (name1)", shown in the picker dialog; the chosen index is
     * read back from language.
     */
    private CharSequence language1[];
    private CheckBox ckTearms;
    /**
     * Static, so one queue outlives individual activity instances. It is created lazily by
     * getRequestQueue.
     */
    private static RequestQueue sharedRequestQueue;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        registerUI();
        // Online start: probe the server in the background, ask for permissions, fetch the
        // language list, and load English labels. setLabel saves "English" only if its request
        // succeeds.
        if (NetworkConnectivityHelper.isDeviceConnected(this)) {
            NetworkConnectivityHelper.probeServerSilently(this);
            checkPermission();
            getLanguage();
            setLabel("English");
            // The field shows English right away, before setLabel's response has saved it.
            edtLanguage.setText("Language: English");
        } else {
            // Offline start skips every request and only shows the cached language, if any, since
            // labels cannot be fetched.
            NetworkConnectivityHelper.activateOfflineMode(this);
            String cachedLanguage = InternalStorage.getmInstance(this).getLanguage();
            if (isStoredValuePresent(cachedLanguage)) {
                edtLanguage.setText("Language: " + cachedLanguage);
            }
            Toast.makeText(this, "Offline mode — saved login will work when network is slow.", Toast.LENGTH_SHORT).show();
        }

        // Read after the connectivity branch. The "NA" comparison below treats "NA" as the stored
        // value for no username.
        savedUsername = InternalStorage.getmInstance(this).getUserName();
        savedPassword = InternalStorage.getmInstance(this).getUserPassWord();

        // Auto-login needs all five cached values and no pending manual logout. When online it
        // replays the server login with the cached pair so stored settings are refreshed; when
        // offline it opens the dashboard directly.
        if (hasCachedLoginSession() && !InternalStorage.getmInstance(this).isManualLogoutPending()) {
            userName = savedUsername;
            password = savedPassword;
            ed_UserName.setText(userName);
            ed_PassWord.setText(password);
            if (NetworkConnectivityHelper.isDeviceConnected(this)) {
                userLogin(getDeviceId(this));
            } else {
                openDashboardFromCachedSession();
            }
        } else {
            // Without a full session, a remembered username is still prefilled and made
            // non-focusable, so only the password can be typed.
            if (!savedUsername.equalsIgnoreCase("NA")) {
                ed_UserName.setText(savedUsername);
                ed_UserName.setFocusable(false);
            }
        }
    }

    /**
     * Binds the views and routes clicks on the language field and label, next, login, forgot
     * password and terms to onClick. tvBottom is text only.
     */
    private void registerUI() {
        tvLanuage = findViewById(R.id.tvLanuage);
        btn_next = findViewById(R.id.btn_next);
        // Puts the label in the selected state, which a TextView needs for marquee scrolling.
        tvLanuage.setSelected(true);
        tvLanuage.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        edtLanguage = findViewById(R.id.edtLanguage);
        tvterms = findViewById(R.id.tvterms);
        ckTearms = findViewById(R.id.ckTearms);
        ed_UserName = findViewById(R.id.edUsername);
        tvFogotPassWord = findViewById(R.id.tvFogotPassWord);
        tvBottom = findViewById(R.id.tvBottom);
        ed_PassWord = findViewById(R.id.edPassword);
        btn_Login = findViewById(R.id.btn_login);
        edtLanguage.setOnClickListener(this);
        btn_Login.setOnClickListener(this);
        tvFogotPassWord.setOnClickListener(this);
        tvterms.setOnClickListener(this);
        // Html.fromHtml turns the font tag into a coloured span, so only that word is tinted.
        tvBottom.setText(Html.fromHtml("Enter Login id and Password as mentioned in SMS  sent by your Employer. Refer <font color='#01579b'>Acme.</font> in Your Message Inbox"));
    }

    @Override
    public void onClick(final View v) {
        // Read once per click and used by both the login and next branches.
        boolean isTermsChecked = ckTearms.isChecked();

        // The picker shows language1 but stores and loads language[which], so the two arrays must
        // stay index-aligned. Saving happens at once; setLabel saves the same name again on
        // success.
        if (v.getId() == R.id.edtLanguage || v.getId() == R.id.tvLanuage) {
            if (isNetworkAvailable()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Please Select Language.");
                builder.setItems(language1, (dialog, which) -> {
                    InternalStorage.getmInstance(MainActivity.this).saveLanguage(language[which].toString().trim());
                    edtLanguage.setText("Language: " + language[which]);
                    setLabel(language[which].toString());
                });
                builder.show();
            } else {
                Toast.makeText(MainActivity.this, "Please Connect To Internet", Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.btn_login) {
            userName = ed_UserName.getText().toString().trim();
            password = ed_PassWord.getText().toString().trim();
            // Both fields were trimmed above, so input made only of spaces counts as empty.
            if (userName.isEmpty()) {
                Toast.makeText(MainActivity.this, "Please enter username", Toast.LENGTH_SHORT).show();
            } else if (password.isEmpty()) {
                Toast.makeText(MainActivity.this, "Please enter password", Toast.LENGTH_SHORT).show();
            } else if (InternalStorage.getmInstance(this).getLanguage().equals("NA")) {
                Toast.makeText(MainActivity.this, "Please Select Language", Toast.LENGTH_SHORT).show();
            } else if (!isTermsChecked) {
                Toast.makeText(MainActivity.this, "Please Accept Terms And Conditions", Toast.LENGTH_SHORT).show();
            } else if (isNetworkAvailable()) {
                userLogin(getDeviceId(this));
            } else if (!tryOfflineLoginFromCache(userName, password)) {
                showInternetRequiredForLogin();
            }
        } else if (v.getId() == R.id.btn_next) {
            userName = ed_UserName.getText().toString().trim();
            if (userName.isEmpty()) {
                Toast.makeText(MainActivity.this, "Please enter username", Toast.LENGTH_SHORT).show();
            } else if (InternalStorage.getmInstance(this).getLanguage().equals("NA")) {
                Toast.makeText(MainActivity.this, "Please Select Language", Toast.LENGTH_SHORT).show();
            } else if (!isTermsChecked) {
                Toast.makeText(MainActivity.this, "Please Accept Terms And Conditions", Toast.LENGTH_SHORT).show();
            } else if (isNetworkAvailable()) {
                userLogin1(getDeviceId(this));
            } else if (!tryOfflineLoginFromCache(userName, null)) {
                showInternetRequiredForLogin();
            }
        } else if (v.getId() == R.id.tvFogotPassWord) {
            startActivity(new Intent(this, ForgotPassword.class));
        } else if (v.getId() == R.id.tvterms) {
            Intent intent = new Intent(MainActivity.this, DocumentBrowser.class);
            intent.putExtra("URL", "https://vendor.example/terms/");
            startActivity(intent);
        }
    }

    /**
     * Any exception is caught and printed. For example, when no view has focus, getCurrentFocus
     * returns null and the call fails without closing anything.
     */
    public static void hideSoftKeyboard(final Activity activity) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) activity
                    .getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(activity
                    .getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null or blank messages show nothing. The text is trimmed before display, e.g. "  Wrong
     * password " shows as "Wrong password".
     */
    private void showLoginError(String message) {
        if (message != null && !message.trim().isEmpty()) {
            new androidx.appcompat.app.AlertDialog.Builder(this)
                    .setTitle("Login")
                    .setMessage(message.trim())
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }

    /**
     * Present means non-null, non-blank and not "NA" in any case after trimming. For example, "
     * na " gives false and " 42 " gives true.
     */
    private boolean isStoredValuePresent(String value) {
        return value != null && !value.trim().isEmpty() && !"NA".equalsIgnoreCase(value.trim());
    }

    /**
     * A session for auto-login needs user id, org id, username, password and language all present.
     */
    private boolean hasCachedLoginSession() {
        InternalStorage storage = InternalStorage.getmInstance(this);
        return isStoredValuePresent(storage.getUserId())
                && isStoredValuePresent(storage.getOrgID())
                && isStoredValuePresent(storage.getUserName())
                && isStoredValuePresent(storage.getUserPassWord())
                && isStoredValuePresent(storage.getLanguage());
    }

    /**
     * Checks the same five values as hasCachedLoginSession; used when an offline login supplies a
     * password.
     */
    private boolean hasOfflineCredentialCache() {
        InternalStorage storage = InternalStorage.getmInstance(this);
        return isStoredValuePresent(storage.getUserId())
                && isStoredValuePresent(storage.getOrgID())
                && isStoredValuePresent(storage.getUserName())
                && isStoredValuePresent(storage.getUserPassWord())
                && isStoredValuePresent(storage.getLanguage());
    }

    /**
     * Leaves out the password, so the username-only path can work offline after a login that never
     * cached one.
     */
    private boolean hasOfflineUsernameCache() {
        InternalStorage storage = InternalStorage.getmInstance(this);
        return isStoredValuePresent(storage.getUserId())
                && isStoredValuePresent(storage.getOrgID())
                && isStoredValuePresent(storage.getUserName())
                && isStoredValuePresent(storage.getLanguage());
    }

    /**
     * Compares case-insensitively after trimming both sides; "User1 " matches "user1". Null input
     * never matches.
     */
    private boolean matchesCachedUsername(String enteredUsername) {
        if (enteredUsername == null) {
            return false;
        }
        String cached = InternalStorage.getmInstance(this).getUserName();
        return cached != null && enteredUsername.trim().equalsIgnoreCase(cached.trim());
    }

    /**
     * With a password, the full credential cache is required and the comparison is exact and
     * case-sensitive: cached "Abc1" rejects "abc1". With a null or empty password, only the
     * username-level cache is needed. It returns true only after the dashboard has been started.
     */
    private boolean tryOfflineLoginFromCache(String enteredUsername, String enteredPassword) {
        if (!matchesCachedUsername(enteredUsername)) {
            return false;
        }
        if (enteredPassword != null && !enteredPassword.isEmpty()) {
            if (!hasOfflineCredentialCache()) {
                return false;
            }
            String cachedPassword = InternalStorage.getmInstance(this).getUserPassWord();
            if (cachedPassword == null || !enteredPassword.equals(cachedPassword)) {
                return false;
            }
        } else if (!hasOfflineUsernameCache()) {
            return false;
        }
        openDashboardFromCachedSession();
        return true;
    }

    /**
     * Switches to offline mode and clears the manual-logout flag so the next launch can
     * auto-login, then passes sync_offline_now as true to DashBoard.
     */
    private void openDashboardFromCachedSession() {
        NetworkConnectivityHelper.activateOfflineMode(this);
        InternalStorage.getmInstance(this).setManualLogoutPending(false);
        Log.d("PunchCard", "MainActivity: opening DashBoard from cached login");
        Toast.makeText(this, "Logged in offline using saved credentials.", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(MainActivity.this, DashBoard.class);
        intent.putExtra("sync_offline_now", true);
        // finish only schedules this activity's destruction, so the startActivity call after it
        // still runs, and back does not return to login.
        finish();
        startActivity(intent);
    }

    private void showInternetRequiredForLogin() {
        Toast.makeText(MainActivity.this, "Please Connect To Internet", Toast.LENGTH_SHORT).show();
    }

    /**
     * Every stored setting comes from this response. Missing keys default to "NA", except area
     * (default "2000") and the two feature flags (default "off"). The org name is read from the
     * key irgName as it stands.
     */
    private void completeLoginFromResponse(JSONObject myObj) {
        hideSoftKeyboard(MainActivity.this);
        InternalStorage storage = InternalStorage.getmInstance(MainActivity.this);
        storage.setManualLogoutPending(false);
        storage.saveUserId(myObj.optString("userID", "NA"));
        storage.saveOrgID(myObj.optString("orgID", "NA"));
        storage.saveLat(myObj.optString("latitude", "NA"));
        storage.saveLong(myObj.optString("longitude", "NA"));
        storage.saveInTime(myObj.optString("office_timefrom", "NA"));
        storage.saveOutTime(myObj.optString("office_timeto", "NA"));
        storage.saveLocationName(myObj.optString("location", "NA"));
        storage.saveFullName(myObj.optString("fullName", "NA"));
        storage.saveOrgName(myObj.optString("irgName", "NA"));
        storage.saveOrgAdress(myObj.optString("officeaddress", "NA"));
        storage.saveUserDesig(myObj.optString("designation", "NA"));
        storage.saveLocationArea(myObj.optString("area", "2000"));
        storage.saveSelfiFlsg(myObj.optString("videorecorder", "off"));
        storage.saveSfrsFlsg(myObj.optString("attendance_with_face_recognition", "off"));
        storage.saveBufferTime(myObj.optString("buffertimeadd", "NA"));
        storage.saveMovementFlag(myObj.optString("moment", "NA"));
        storage.saveAttendandanceRgisterflag(myObj.optString("attendanceflag", "NA"));
        storage.saveOnLocationStart(myObj.optString("onlocationflag", "NA"));
        storage.saveOnLocationEnd(myObj.optString("onlocationflagend", "NA"));
        // Any value other than "off", ignoring case, turns the alert on; "ON" gives true, and a
        // missing key gives false.
        if ("off".equalsIgnoreCase(myObj.optString("nightalarm", "off"))) {
            storage.saveNightAlertFlag(false);
        } else {
            storage.saveNightAlertFlag(true);
        }
        storage.saveEmpID(myObj.optString("empid", "NA"));
        RegisterToken registerToken = new RegisterToken(MainActivity.this);
        // Registers the push token under the server user id, or an empty string when userID is
        // absent.
        registerToken.registerUser(myObj.optString("userID", ""));
        // The username stored is the typed or cached one, not a value from the response.
        storage.saveUserName(userName);
        // A username-only login has no password to save, so an earlier cached password is kept
        // rather than overwritten with blank.
        if (isStoredValuePresent(password)) {
            storage.savePassWord(password);
        }
        // Marked before DashBoard starts so the restore can run when it opens.
        PunchRestoreHelper.markRestorePending(MainActivity.this);
        Log.d("PunchCard", "MainActivity: login success — opening DashBoard (server refresh on open)");
        Toast.makeText(getApplicationContext(), "Login successful!", Toast.LENGTH_LONG).show();
        Intent intent = new Intent(MainActivity.this, DashBoard.class);
        finish();
        startActivity(intent);
    }

    /**
     * Posts the role and language name, then upserts each returned label into DbService by
     * label_id. The language is saved only on a success status. The loading dialog is dismissed on
     * every path, including parse exceptions and Volley errors.
     */
    private void setLabel(final String language) {
        final android.app.AlertDialog dialog = NetworkRequestHelper.showLoading(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Appconstant.baseURL + "api_language.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            DbService dbService = new DbService(MainActivity.this);
                            JSONObject myObj = new JSONObject(response);

                            if (myObj.getString("status").equalsIgnoreCase("success")) {
                                InternalStorage.getmInstance(MainActivity.this).saveLanguage(language);
                                JSONArray myarray = myObj.getJSONArray("data");
                                for (int i = 0; i < myarray.length(); i++) {
                                    JSONObject label = myarray.getJSONObject(i);
                                    // isExist takes the id as an int, while update and add take
                                    // the same id as a string; a non-numeric id throws and ends
                                    // the loop in the catch.
                                    if (dbService.isExist(label.getInt("label_id"))) {
                                        dbService.updateLanguage(label.getString("label_id"), label.getString("labelName"));
                                    } else {
                                        dbService.addLanguage(label.getString("label_id"), label.getString("labelName"));
                                    }
                                }
                                NetworkRequestHelper.dismissLoading(dialog, MainActivity.this);
                            } else {
                                Toast toast = Toast.makeText(getApplicationContext(), "Network error.", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                NetworkRequestHelper.dismissLoading(dialog, MainActivity.this);
                            }
                        } catch (Exception e) {
                            NetworkRequestHelper.dismissLoading(dialog, MainActivity.this);
                            e.printStackTrace();
                        }
                    }
                },
                error -> {
                    NetworkRequestHelper.dismissLoading(dialog, MainActivity.this);
                    // Shows the error object's toString, since Volley errors carry no user-facing
                    // text.
                    Toast toast = Toast.makeText(getApplicationContext(), "" + error, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("role", "employee");
                params.put("language", language);
                return params;
            }
        };
        NetworkRequestHelper.applyApiTimeout(stringRequest);
        getRequestQueue().add(stringRequest);
    }

    /**
     * Fetches the list of languages for the picker. Both arrays are rebuilt in one loop so indexes
     * stay aligned. A failure status, parse error or network error leaves the previous arrays as
     * they were.
     */
    private void getLanguage() {
        final android.app.AlertDialog dialog = NetworkRequestHelper.showLoading(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Appconstant.baseURL + "api_language_list.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Dismissed before parsing, so the dialog closes even if the body is not
                        // JSON.
                        NetworkRequestHelper.dismissLoading(dialog, MainActivity.this);
                        try {
                            JSONObject myObj = new JSONObject(response);
                            if (myObj.getString("status").equalsIgnoreCase("success")) {
                                JSONArray myarray = myObj.getJSONArray("data");
                                language = new CharSequence[myarray.length()];
                                language1 = new CharSequence[myarray.length()];
                                for (int i = 0; i < myarray.length(); i++) {
                                    JSONObject languageRow = myarray.getJSONObject(i);
                                    language[i] = languageRow.getString("languagename");
                                    // Display form: for a row with languagename "Hindi" and
                                    // languagename1 "हिंदी", language1 gets "Hindi (हिंदी)".
                                    language1[i] = languageRow.getString("languagename") + " (" + languageRow.getString("languagename1") + ")";
                                }
                            } else {
                                Toast toast = Toast.makeText(getApplicationContext(), "Network error.", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                error -> {
                    NetworkRequestHelper.dismissLoading(dialog, MainActivity.this);
                    Toast toast = Toast.makeText(getApplicationContext(), "" + error, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("hotelid", "1");
                return params;
            }
        };
        NetworkRequestHelper.applyApiTimeout(stringRequest);
        getRequestQueue().add(stringRequest);
    }

    /**
     * Username-only login. On success it finishes the same way as a password login. Any other
     * status reveals the password field and login button and hides next, so the user continues
     * through userLogin.
     */
    private void userLogin1(final String imei) {
        final android.app.AlertDialog dialog = NetworkRequestHelper.showLoginLoading(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Appconstant.baseURL + "api_email_imei_login.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Dismissed first so every path below runs without the login dialog.
                        NetworkRequestHelper.dismissLoading(dialog, MainActivity.this);
                        JSONObject myObj = null;
                        try {
                            myObj = new JSONObject(response);
                            if (myObj.getString("status").equalsIgnoreCase("success")) {
                                completeLoginFromResponse(myObj);
                            } else {
                                btn_Login.setVisibility(View.VISIBLE);
                                ed_PassWord.setVisibility(View.VISIBLE);
                                btn_next.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            // A body that is not JSON, or that lacks status, lands here with a
                            // generic toast, and the screen stays in username mode.
                            Toast.makeText(MainActivity.this, " Something Wrong  ", Toast.LENGTH_LONG).show();
                        }
                    }
                },
                error -> {
                    NetworkRequestHelper.dismissLoading(dialog, MainActivity.this);
                    // On a timeout or no connection, a cached username match still opens the
                    // dashboard.
                    if (tryOfflineLoginFromCache(userName, null)) {
                        return;
                    }
                    Toast.makeText(MainActivity.this, "Network is slow or unavailable. Please try again.", Toast.LENGTH_LONG).show();
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // The username is sent under the key email to this endpoint, along with the device
                // time zone and device id.
                params.put("email", userName);
                params.put("timezone", Appconstant.getTimeZone());
                params.put("imei", imei);
                return params;
            }
        };
        NetworkRequestHelper.applyLoginTimeout(stringRequest);
        getRequestQueue().add(stringRequest);
    }

    /**
     * Password login. The trimmed body is parsed and status and message are read with defaults, so
     * missing keys do not throw. A success status completes the login; otherwise the server
     * message is shown in a dialog, or a toast when there is no message.
     */
    private void userLogin(final String imei) {
        final android.app.AlertDialog dialog = NetworkRequestHelper.showLoginLoading(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, LOGIN_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The dialog is closed before parsing, so it never stays up after any
                        // response.
                        NetworkRequestHelper.dismissLoading(dialog, MainActivity.this);
                        JSONObject myObj = null;
                        System.out.print(response);
                        try {
                            myObj = new JSONObject(response.trim());

                            String status = myObj.optString("status", "");
                            String message = myObj.optString("message", "");

                            if (status.equalsIgnoreCase("success")) {
                                completeLoginFromResponse(myObj);
                            } else if (!message.isEmpty()) {
                                showLoginError(message);
                            } else {
                                Toast.makeText(MainActivity.this, "Something Wrong...", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            // If anything in the try block throws, including code inside
                            // completeLoginFromResponse, the body is parsed again and handled the
                            // same way. A second failure ends in the generic toast.
                            Log.e("MainActivity", "Login response error", e);
                            try {
                                JSONObject fallbackObj = new JSONObject(response.trim());
                                String fallbackStatus = fallbackObj.optString("status", "");
                                if (fallbackStatus.equalsIgnoreCase("success")) {
                                    completeLoginFromResponse(fallbackObj);
                                } else {
                                    String fallbackMessage = fallbackObj.optString("message", "");
                                    if (!fallbackMessage.isEmpty()) {
                                        showLoginError(fallbackMessage);
                                    } else {
                                        Toast.makeText(MainActivity.this, "Something Wrong...", Toast.LENGTH_LONG).show();
                                    }
                                }
                            } catch (Exception ex) {
                                Toast.makeText(MainActivity.this, "Something Wrong...", Toast.LENGTH_LONG).show();
                            }
                        }

                    }
                },
                error -> {
                    NetworkRequestHelper.dismissLoading(dialog, MainActivity.this);
                    // On a network error, the typed or cached pair is checked against the cache
                    // before the slow-network toast is shown.
                    if (tryOfflineLoginFromCache(userName, password)) {
                        return;
                    }
                    Toast.makeText(MainActivity.this, "Network is slow or unavailable. Please try again.", Toast.LENGTH_LONG).show();
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Values come from the fields at the time Volley builds the body, together with
                // the device time zone and the device id passed in.
                params.put(KEY_USERNAME, userName);
                params.put(KEY_PASSWORD, password);
                params.put("timezone", Appconstant.getTimeZone());
                params.put("imei", imei);
                return params;
            }
        };
        NetworkRequestHelper.applyLoginTimeout(stringRequest);
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Uses the application context so the static queue does not hold a reference to this activity.
     */
    private RequestQueue getRequestQueue() {
        if (sharedRequestQueue == null) {
            sharedRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return sharedRequestQueue;
    }


    /**
     * Runtime permissions exist only on API 23 and above; earlier versions grant them at install.
     * The loop stops at the first missing permission and asks for the whole array once.
     */
    private void checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, permissions, 3131);
                    return;
                }
            }
        }
    }


    /**
     * API 29 and above return ANDROID_ID. Below that, the telephony device id is used, with
     * ANDROID_ID when it is null. Any exception, such as a missing phone-state permission, gives
     * "NA".
     */
    public static String getDeviceId(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {
            try {
                TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
                if (telephonyManager.getDeviceId() != null) {
                    return telephonyManager.getDeviceId();
                } else {
                    return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                }
            } catch (Exception e) {
                return "NA";
            }
        }
    }

    /**
     * True only when an active network exists and reports connected. It is separate from
     * NetworkConnectivityHelper.isDeviceConnected, which onCreate uses.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
