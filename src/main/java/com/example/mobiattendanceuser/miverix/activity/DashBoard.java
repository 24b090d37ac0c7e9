/*
 * Runs the app's home screen. It fills in the user's details from InternalStorage and its labels
 * from the language table, and sends every card and icon to a single onClick. It also keeps the
 * start/end-day punch card in step with the stored punch state. A punch first goes through
 * takePunchPhoto, which remembers the type and opens the camera. The result callback hands the
 * photo to sendPunch, which posts it to the in-time or out-time API when online and falls back to
 * queueOfflinePunch when offline or when the request fails. A queued punch or a successful reply
 * ends in savePunchState, which commits the punch locally and redraws the card.
 */
package com.example.mobiattendanceuser.miverix.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.databinding.ActivityDashBoardBinding;
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.letterhead.LetterHeadList;
import com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.other_attendance.OthersAttendance;
import com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.pending_notification.PendingLeaveActivity;
import com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.setting.SettingActivity;
import com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.wfh_notice.WfhNoticeActivity;
import com.example.mobiattendanceuser.miverix.map_activity.GmapChangeOfficeLocation;
import com.example.mobiattendanceuser.miverix.map_activity.GmapOfficeLocation;
import com.example.mobiattendanceuser.miverix.model.StartDay;
import com.example.mobiattendanceuser.miverix.util.Appconstant;
import com.example.mobiattendanceuser.miverix.util.DbService;
import com.example.mobiattendanceuser.miverix.util.NetworkConnectivityHelper;
import com.example.mobiattendanceuser.miverix.util.NetworkRequestHelper;
import com.example.mobiattendanceuser.miverix.util.PunchRestoreHelper;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * The main screen: the logged-in user's details, the start/end day punch card and the way to the
 * other screens. A punch takes a camera photo and goes to the server, or into the offline queue.
 */
public class DashBoard extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "DashBoard";
    /**
     * The order matters: the dialog's selected index picks the TYPE sent to LeaveDetail.
     */
    private static final String[] LEAVE_TYPES = {"Sick Leave", "Casual Leave", "Earned Leave", "Compensatory Leave"};
    /** The title of pop_menu's change-password item. */
    private static final String CHANGE_PASSWORD = "Change password";
    /** The title of pop_menu's item for the letterheads that others sent to the user. */
    private static final String RECEIVED_LETTERHEADS = "Received letterheads";
    /**
     * The bundle key under which pendingPunchType survives recreation.
     */
    private static final String STATE_PENDING_PUNCH_TYPE = "pending_punch_type";
    /** One queue for the process, on the application context, shared by every punch. */
    private static RequestQueue punchRequestQueue;

    private ActivityDashBoardBinding binding;
    private DbService db;
    private ActivityResultLauncher<Intent> capturePunchPhoto;
    /** "start" or "end": the punch waiting for its photo. */
    private String pendingPunchType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is restored before the launcher is registered, so a camera result delivered after
        // recreation still finds its punch type.
        if (savedInstanceState != null) {
            pendingPunchType = savedInstanceState.getString(STATE_PENDING_PUNCH_TYPE);
        }
        capturePunchPhoto = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    // A cancelled capture, or a result with no remembered type, drops the punch
                    // without any message.
                    if (result.getResultCode() == RESULT_OK && pendingPunchType != null) {
                        // ACTION_IMAGE_CAPTURE without EXTRA_OUTPUT returns a small thumbnail
                        // under "data"; missing extras give a null photo, which sendPunch sends as
                        // an empty image.
                        Bitmap photo = result.getData() == null || result.getData().getExtras() == null
                                ? null : (Bitmap) result.getData().getExtras().get("data");
                        sendPunch(pendingPunchType, photo);
                    }
                });
        binding = ActivityDashBoardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        db = new DbService(this);

        showUserDetails();
        setLabels();
        // Every view here goes to onClick. A view without its own branch there falls through to
        // logout, which is how the three logout views are handled.
        View[] clickable = {binding.cardFirst, binding.cardEndDay, binding.cardViewRecord,
                binding.cardTeam, binding.cardLeve, binding.cardPaging, binding.cardFiledreporting,
                binding.cardLocation, binding.cardOfficeLock, binding.cardUserDetalis,
                binding.cardTakephoto, binding.cardTakephoto1, binding.imgPaging, binding.imgMessage,
                binding.imgMess, binding.tvApplyLeve, binding.imgMore, binding.cardLogout,
                binding.layLogout, binding.tvLogout};
        for (View view : clickable) {
            view.setOnClickListener(this);
        }

        // A caller can ask for the offline queue to be synced at once with this extra.
        if (getIntent().getBooleanExtra("sync_offline_now", false)) {
            NetworkConnectivityHelper.enqueueOfflineSync(this);
        }

        // Flags are first aligned with the last-punch anchor, then restored after a login or a
        // data loss (from the offline queue while offline, from the server while online), and
        // only then refreshed for display.
        PunchRestoreHelper.reconcilePunchStateOnLaunch(this);
        // The card is first drawn from the stored flags, so it shows something while any restore
        // is still running.
        showPunchCard();
        if (PunchRestoreHelper.needsRestore(this)) {
            // The local queue is restored first; the server restore then redraws the card when it
            // finishes.
            PunchRestoreHelper.restoreFromLocalDb(this, db);
            PunchRestoreHelper.restoreFromServer(this, this::refreshPunchCard);
        } else {
            refreshPunchCard();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the type lets a camera result that arrives after the activity was destroyed still
        // be sent as the right punch.
        outState.putString(STATE_PENDING_PUNCH_TYPE, pendingPunchType);
    }

    private RequestQueue getPunchRequestQueue() {
        // The queue is created lazily and kept in a static field, so every DashBoard instance
        // shares it. The application context keeps it from holding on to an activity.
        if (punchRequestQueue == null) {
            punchRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return punchRequestQueue;
    }

    private void showUserDetails() {
        InternalStorage storage = InternalStorage.getmInstance(this);
        binding.tvUserName.setText(storage.getFullName());
        binding.tvDesignation.setText(storage.getUserDesignation());
        binding.tvEmpID.setText(storage.getEmpID());
        binding.tvOrgName.setText(storage.getOrgName());
        binding.tvOrgAdress.setText(storage.getOrgAdress());
        // The in and out times are joined with " - ", so "09:30" and "18:30" show as "09:30 -
        // 18:30".
        binding.tvOfficeTime.setText(storage.getInTime() + " - " + storage.getOutTime());
        binding.tvLocation.setText(storage.getLocationName());
    }

    private void setLabels() {
        binding.tvEmpIdLable.setText(R.string.employeeId);
        binding.tvStartTimeLabele.setText(R.string.startDay);
        binding.tvEndTimeLabele.setText(R.string.endDay);
        binding.tvViewRecord.setText(R.string.viewRecords);
        binding.tvLogout.setText(R.string.logout);
        binding.tvApplyLeve.setText(R.string.leave);
        label(binding.tvFromLable, "91");
        label(binding.tvToLable, "92");
        label(binding.tvReporting, "179");
        label(binding.tvPhotoreporting, "342");
        label(binding.tvOneHourLocation, "229");
    }

    /** A label from the language table; the layout's text stays when the table lacks the id. */
    private void label(TextView view, String id) {
        // This relies on getLanguage returning an empty string, not null, for an unknown id;
        // isEmpty would throw on null.
        String text = db.getLanguage(id);
        if (!text.isEmpty()) {
            view.setText(text);
        }
    }

    private void refreshPunchCard() {
        // showPunchCard is passed as the callback, so the card is redrawn once refreshPunchState
        // has updated the stored state.
        PunchRestoreHelper.refreshPunchState(this, db, this::showPunchCard);
    }

    /** Shows START or END with its time and date, and offers the punch that comes next. */
    private void showPunchCard() {
        // Callbacks can arrive after the screen has started to finish; the redraw is skipped then.
        if (isFinishing()) {
            return;
        }
        PunchRestoreHelper.CardDisplayState state = PunchRestoreHelper.getCardDisplayState(this);
        // In the start state the in time is shown and the end side is reset to "--"; in the end
        // state only the out side changes and the in side keeps its text; otherwise both sides
        // show "--".
        if (state.isStart()) {
            binding.tvUserInTime.setText(state.time);
            binding.txtStartDate.setText(state.dateLabel);
            binding.tvFromUserOutTime.setText("--");
            binding.tvEndDate.setText("");
        } else if (state.isEnd()) {
            binding.tvFromUserOutTime.setText(state.time);
            binding.tvEndDate.setText(state.dateLabel);
        } else {
            binding.tvUserInTime.setText("--");
            binding.tvFromUserOutTime.setText("--");
            binding.txtStartDate.setText(state.dateLabel);
            binding.tvEndDate.setText("");
        }
        // Exactly one punch card is visible: End Day after a start, Start Day in every other
        // state, including after an end.
        binding.cardFirst.setVisibility(state.isStart() ? View.GONE : View.VISIBLE);
        binding.cardEndDay.setVisibility(state.isStart() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Storage is fetched once here for the branches that need the user id or the office
        // location.
        InternalStorage storage = InternalStorage.getmInstance(this);
        if (v == binding.cardFirst) {
            takePunchPhoto("start");
        } else if (v == binding.cardEndDay) {
            takePunchPhoto("end");
        } else if (v == binding.cardViewRecord) {
            startActivity(new Intent(this, ViewRecord.class));
        } else if (v == binding.cardTeam) {
            startActivity(new Intent(this, MyTeam.class));
        } else if (v == binding.cardLeve) {
            new AlertDialog.Builder(this).setItems(LEAVE_TYPES, (dialog, which) -> {
                Intent intent = new Intent(this, LeaveDetail.class);
                intent.putExtra("TYPE", LEAVE_TYPES[which]);
                intent.putExtra("USER_ID", storage.getUserId());
                // as ViewLeaveReport opens it for the signed-in user: LeaveAdapter offers Cancel only to "Self"
                intent.putExtra("USER_NAME", "Self");
                startActivity(intent);
            }).show();
        } else if (v == binding.cardPaging) {
            startActivity(new Intent(this, pagingList.class).putExtra("TYPE", "recived"));
        } else if (v == binding.imgPaging) {
            startActivity(new Intent(this, UserList.class));
        } else if (v == binding.imgMessage) {
            startActivity(new Intent(this, EmployeeList.class).putExtra("TYPE", "paging"));
        } else if (v == binding.imgMess) {
            startActivity(new Intent(this, WfhNoticeActivity.class));
        } else if (v == binding.cardFiledreporting) {
            startActivity(new Intent(this, JobReporting.class));
        } else if (v == binding.cardLocation) {
            startActivity(new Intent(this, GmapOfficeLocation.class));
        } else if (v == binding.cardOfficeLock) {
            startActivity(new Intent(this, GmapChangeOfficeLocation.class).putExtra("userID", storage.getUserId())
                    .putExtra("LAT", storage.getLat()).putExtra("LAG", storage.getLong()));
        } else if (v == binding.cardUserDetalis) {
            startActivity(new Intent(this, MyTeamDetails.class));
        } else if (v == binding.cardTakephoto) {
            startActivity(new Intent(this, OthersAttendance.class).putExtra("TYPE", "start"));
        } else if (v == binding.cardTakephoto1) {
            startActivity(new Intent(this, OthersAttendance.class).putExtra("TYPE", "end"));
        } else if (v == binding.tvApplyLeve) {
            // types runs parallel to the dialog labels: index 0, "Leave Applications", sends
            // "LEAVE" and index 1 sends "WFH".
            String[] types = {"LEAVE", "WFH"};
            new AlertDialog.Builder(this).setItems(new String[]{"Leave Applications", "Work From Home Applications"},
                    (dialog, which) -> startActivity(new Intent(this, PendingLeaveActivity.class)
                            .putExtra("TYPE", types[which]))).show();
        } else if (v == binding.imgMore) {
            showPopupMenu(v);
        } else {
            // This catch-all handles cardLogout, layLogout and tvLogout, and any other view later
            // added to the clickable list.
            logout();
        }
    }

    /** The items that the committed R has no id for are told apart by their titles. */
    private void showPopupMenu(View anchor) {
        PopupMenu popup = new PopupMenu(this, anchor);
        popup.getMenuInflater().inflate(R.menu.pop_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(item -> {
            // Items with ids in R are matched first; the rest are matched by title. Returning
            // false leaves an unknown item unhandled.
            int id = item.getItemId();
            if (id == R.id.contactUS) {
                startActivity(new Intent(this, ContactUs.class));
            } else if (id == R.id.videoManual) {
                startActivity(new Intent(this, VideoHelp.class));
            } else if (id == R.id.holidayList) {
                startActivity(new Intent(this, HolidayList.class));
            } else if (id == R.id.logOut) {
                logout();
            } else if (getString(R.string.setting).contentEquals(item.getTitle())) {
                startActivity(new Intent(this, SettingActivity.class));
            } else if (CHANGE_PASSWORD.contentEquals(item.getTitle())) {
                startActivity(new Intent(this, ChangePassword.class));
            } else if (RECEIVED_LETTERHEADS.contentEquals(item.getTitle())) {
                startActivity(new Intent(this, LetterHeadList.class));
            } else {
                return false;
            }
            return true;
        });
        popup.show();
    }

    /** Ends the session so that MainActivity asks for the login again instead of auto-logging in. */
    private void logout() {
        InternalStorage storage = InternalStorage.getmInstance(this);
        storage.setManualLogoutPending(true);
        storage.clearSessionForReLogin();
        PunchRestoreHelper.clearServerCardDisplay();
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so Back cannot return to
        // the dashboard after logout.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void takePunchPhoto(String type) {
        // The type is set before launching, so the result callback, and onSaveInstanceState, see
        // the punch it belongs to.
        pendingPunchType = type;
        try {
            capturePunchPhoto.launch(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No camera app found", Toast.LENGTH_SHORT).show();
        }
    }

    /** Sends the punch as OthersAttendance does for another staff member, or queues it offline. */
    private void sendPunch(final String type, Bitmap photo) {
        // Time, coordinates and place are captured once. The same values then go to the server, or
        // to the offline row if the request fails.
        final String time = Appconstant.getTime();
        // With no location fix both coordinates are sent as empty strings; otherwise "" + double
        // gives the decimal text.
        final String latitude = Appconstant.CURRENT_LOCATION == null ? "" : "" + Appconstant.CURRENT_LOCATION.getLatitude();
        final String longitude = Appconstant.CURRENT_LOCATION == null ? "" : "" + Appconstant.CURRENT_LOCATION.getLongitude();
        final String locationName = currentLocationName();
        // The offline check comes before the photo is encoded, because an offline punch stores no
        // image.
        if (!NetworkConnectivityHelper.isOnlineForOperations(this)) {
            queueOfflinePunch(type, time, latitude, longitude, locationName);
            return;
        }
        // A null photo is sent as an empty image field, not skipped.
        final String image = photo == null ? "" : encodePhoto(photo);
        // Locale.US keeps the digits of the yyyyMMdd_HHmmss stamp in ASCII whatever the device
        // language.
        final String imageName = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
        // Only an end punch carries the day's start in-time; a start punch sends an empty one.
        final String inTime = "start".equals(type) ? "" : PunchRestoreHelper.resolveStartInTimeForEndApi(this, db);
        final android.app.AlertDialog dialog = NetworkRequestHelper.showLoading(this);
        String url = Appconstant.baseURL + ("start".equals(type)
                ? "api_insert_in_time_with_image_new.php" : "api_insert_out_time_with_image_new.php");
        StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        NetworkRequestHelper.dismissLoading(dialog, DashBoard.this);
                        PunchRestoreHelper.logPunchApiResponse(type + " punch", response);
                        try {
                            JSONObject json = new JSONObject(response);
                            // Status is compared ignoring case. A missing maxid saves "NA", which
                            // getParams later leaves out of location_id.
                            if ("success".equalsIgnoreCase(json.optString("status"))) {
                                InternalStorage.getmInstance(DashBoard.this).saveSTART_RECORD_ID(json.optString("maxid", "NA"));
                                // The card shows the time that the server stored.
                                savePunchState(type, json.optString("start".equals(type) ? "intime" : "outtime", time));
                                Appconstant.showCustomDialog(DashBoard.this, json.optString("message"));
                                refreshPunchCard();
                            } else {
                                // A non-success reply shows the server message and saves and
                                // queues nothing.
                                Appconstant.showMessage(DashBoard.this, json.optString("message"));
                            }
                        } catch (Exception e) {
                            // An unparseable reply is logged and shown as an error; the punch is
                            // neither saved locally nor queued.
                            Log.e(TAG, "punch response", e);
                            Appconstant.showMessage(DashBoard.this, getString(R.string.app_error));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        NetworkRequestHelper.dismissLoading(dialog, DashBoard.this);
                        // A failed request is queued offline with the values captured above, but
                        // without the photo.
                        queueOfflinePunch(type, time, latitude, longitude, locationName);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls this when it builds the request body; the user fields are read from
                // storage then, and the rest come from the values captured above.
                InternalStorage storage = InternalStorage.getmInstance(DashBoard.this);
                Map<String, String> map = new HashMap<>();
                map.put("day", Appconstant.getDay());
                map.put("orgID", storage.getOrgID());
                // The punch is the user's own, so intimeby and userID carry the same id.
                map.put("intimeby", storage.getUserId());
                map.put("timezone", Appconstant.getTimeZone());
                map.put("userID", storage.getUserId());
                map.put("latitiude", latitude);
                map.put("longitude", longitude);
                // flaglocation is always "0", as in the offline row.
                map.put("flaglocation", "0");
                map.put("locationname", locationName);
                if ("start".equals(type)) {
                    map.put("starttimereason", "");
                    map.put("workingtype", "wfo");
                } else {
                    map.put("intime", inTime);
                    map.put("endtimereason", "");
                    String locId = storage.getSTART_RECORD_ID();
                    // location_id is sent only for a real stored id; null, "NA" in any case, and
                    // empty are all left out.
                    if (locId != null && !"NA".equalsIgnoreCase(locId) && !locId.isEmpty()) {
                        map.put("location_id", locId);
                    }
                }
                map.put("image", image);
                map.put("name", imageName);
                map.put("type", type);
                return map;
            }
        };
        // The punch timeout is set through the helper before the request is queued.
        NetworkRequestHelper.applyPunchTimeout(request);
        getPunchRequestQueue().add(request);
    }

    /** Keeps the punch in the startday / endday table; the offline sync sends it later. */
    private void queueOfflinePunch(String type, String time, String latitude, String longitude, String locationName) {
        // The offline row has no image and no type; the table it goes into, startday or endday,
        // marks the punch kind.
        StartDay punch = new StartDay();
        punch.setDate(Appconstant.getCurrentDateTime());
        punch.setDay(Appconstant.getDay());
        punch.setTime(time);
        punch.setLatitiude(latitude);
        punch.setLongitude(longitude);
        punch.setFlaglocation("0");
        punch.setLocationname(locationName);
        if ("start".equals(type)) {
            db.insertStartDayReporting(punch);
        } else {
            db.insertEndDayReporting(punch);
        }
        // The state is committed even though nothing was sent, so the card shows the punch at
        // once.
        savePunchState(type, time);
        Toast.makeText(this, "Saved offline. It will be sent when the network is back.", Toast.LENGTH_SHORT).show();
        refreshPunchCard();
    }

    /**
     * The local start/end state and its last-punch anchor, dated today, in one commit. The queued
     * rows are left as they are: the offline sync sends and clears them.
     */
    private void savePunchState(String type, String time) {
        InternalStorage storage = InternalStorage.getmInstance(this);
        // The punch is dated with today's date in the app's own format.
        String today = Appconstant.getCurrentDateForamt();
        if ("start".equals(type)) {
            storage.commitStartPunchState(time, today);
        } else {
            storage.commitEndPunchState(time, today);
        }
        // Any server-provided card display is dropped before the card is redrawn from the
        // committed state.
        PunchRestoreHelper.clearServerCardDisplay();
        showPunchCard();
    }

    private String encodePhoto(Bitmap photo) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // The photo is encoded as a JPEG at quality 80. NO_WRAP makes the Base64 text a single
        // line with no breaks for the form field.
        photo.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        return Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
    }

    /** The address of the current fix, or "NA" when there is none or the geocoder has no answer. */
    private String currentLocationName() {
        try {
            // Only one address is requested. A null CURRENT_LOCATION or an empty result list
            // throws, and the catch turns either into "NA".
            List<Address> addresses = new Geocoder(this, Locale.getDefault()).getFromLocation(
                    Appconstant.CURRENT_LOCATION.getLatitude(), Appconstant.CURRENT_LOCATION.getLongitude(), 1);
            String line = addresses.get(0).getAddressLine(0);
            return line == null ? "NA" : line;
        } catch (Exception e) {
            return "NA";
        }
    }
}
