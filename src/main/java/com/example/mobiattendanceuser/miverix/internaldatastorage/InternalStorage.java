/*
 * Persists user session, organisation, location, punch and shift values as separate keys in one
 * private SharedPreferences file named by NameSharePref, with one setter and one getter per key.
 * Callers normally go through getmInstance, which keeps a single instance, but every constructor
 * call replaces the static context that all instances share. The class keeps no values of its own:
 * each getter reopens the preferences file and returns a fixed fallback, mostly "NA", when the key
 * was never written. Punch state is where several keys change together: commitStartPunchState and
 * commitEndPunchState each write the start, end and last-punch keys in one editor and one commit,
 * so those keys stay consistent with each other.
 */
package com.example.mobiattendanceuser.miverix.internaldatastorage;

import static android.content.Context.MODE_PRIVATE;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Each key must always keep one value type, because SharedPreferences throws ClassCastException
 * when, for example, getString reads a key last stored with putBoolean; a setter and its getter
 * have to agree on the type.
 */
public class InternalStorage {
    /**
     * Written together by saveLastPunch, commitStartPunchState and commitEndPunchState, and read
     * back one at a time by the getLastPunch getters.
     */
    private static final String LAST_PUNCH_TYPE = "last_punch_type";
    private static final String LAST_PUNCH_TIME = "last_punch_time";
    private static final String LAST_PUNCH_DATE = "last_punch_date";
    /**
     * Static, so one context serves every instance; every method resolves the preferences file
     * through it, so a constructor must have run before any call.
     */
    private static Context mcontext;
    /**
     * Created on the first getmInstance call and then returned for the rest of the process.
     */
    private static InternalStorage mInstance;
    /**
     * Name of the single preferences file that every method opens; a value written under another
     * file name is never seen by any getter here.
     */
    private String NameSharePref = "mobiUserData";
    private String FCM_TOKEN = "token";
    private String userid = "userid";
    private String ROLE = "role";
    private String START_DAY = "startDayDate";
    private String userName = "uname";
    private String passWord = "pass";
    private String latitude = "lat";
    private String longitue = "longi";
    private String inTime = "in";
    private String outTime = "out";
    private String locationName = "l_name";
    private String fullName = "fullname";
    private String orgName = "orgname";
    private String orgID = "org_id";
    private String orgAdress = "org_addres";
    private String userDesignation = "userDesignation";

    private String empID = "empID";
    private String nightAlert = "nightAlert";
    /**
     * Holds a punch time string while a day is open and "NA" after commitEndPunchState; endDayFlag
     * works the mirror way.
     */
    private String startDayFlag = "startDayFlag";
    private static final String PUNCH_SATART_DATE = "punchstartdate";
    private static final String PUNCH_END_DATE = "punchenddate";
    private String endDayFlag = "endDayFlag";
    /**
     * The stored key is the string value, not the field name, so renaming a field keeps existing
     * data, while editing a string leaves the old value behind under its previous key.
     */
    private String fieldstartDayFlag = "fieldendDayFlag";
    private String fieldendDayFlag = "filedendDayFlag";
    private String fieldName = "fileName";
    private String language = "language";
    private String changepassWordFlag = "pflag";
    // Flag for a pending manual logout.
    private static final String manualLogoutFlag = "manualLogoutFlag";
    /**
     * Read back with a fallback of "2000" rather than "NA", so callers get a numeric-looking
     * string even before it is first saved.
     */
    private String locationArea ="locArea";
    private String fieldlatitude ="fieldlatitude";
    private String fieldlongitude ="fieldlongitude";
    private String fieldDate ="fieldDate";
    private String fieldRemark ="fieldremark";
    private String LOCATION_OPTION ="loc_option";
    private String MY_CURRENT_LAT ="mlat";
    private String MY_CURRENT_LONGI ="mlongi";
    private String AUTO_LOCATION ="auto_loc";
    /**
     * Boolean key kept apart from the string AUTO_LOCATION key; its getter falls back to true.
     */
    private static final String AUTO_LOC_STOPPED = "auto_loc_stopped";
    /**
     * The only key stored as an int, through putInt and getInt.
     */
    private String job_image_count ="jic";
    private String SELFI ="selfi";
    private String SFRS ="sfrs";
    private String BUFFER_TIME ="bufer";
    private String MOVEMENT_FLAG ="movementflag";
    private String START_RECORD_ID ="startid";
    private String ON_LOCATION_START ="onlocationstart";
    private String ON_LOCATION_END ="onlocationend";
    /**
     * Unlike most keys, its getter falls back to "ON" rather than "NA".
     */
    private String ATTENDANCE_RGISTER_FLAG ="attendancergisterflag";

//Shift Time
private static String FS_STARTTIME = "fs_start_time";
    /**
     * Shift keys are static and not final; each shift stores a start and end pair of strings.
     */
    private static String FS_ENDTIME = "fs_end_time";
    private static String SS_STARTTIME = "ss_start_time";
    private static String SS_ENDTIME = "ss_end_time";
    private static String TS_STARTTIME = "ts_start_time";
    private static String TS_ENDTIME = "ts_end_time";
    /**
     * Sets the shared static context, so creating an instance directly also changes the context
     * used by the singleton and by every other instance.
     */
    public InternalStorage(Context context){
        mcontext = context;
    }

    /**
     * Synchronized so two threads calling at once cannot each create an instance; once the
     * instance exists, the context passed on later calls is ignored.
     */
    public static synchronized InternalStorage getmInstance(Context c){
        if (mInstance == null){
            mInstance = new InternalStorage(c);
        }
        return mInstance;
    }

    /**
     * Each setter opens the file, edits one key and calls apply, which updates the in-memory
     * values at once and writes to disk in the background, so a getter called right after already
     * sees the new value.
     */
    public void saveSTART_RECORD_ID(String id){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(START_RECORD_ID,id);
        editor.apply();
    }

    public void saveOnLocationStart(String id){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(ON_LOCATION_START,id);
        editor.apply();
    }

    public void saveOnLocationEnd(String id){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(ON_LOCATION_END,id);
        editor.apply();
    }

    public void saveAttendandanceRgisterflag(String id){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(ATTENDANCE_RGISTER_FLAG,id);
        editor.apply();
    }

    public void saveMovementFlag(String id){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(MOVEMENT_FLAG,id);
        editor.apply();
    }

    /**
     * Stored as a free string; getAUTO_LOCATION returns "off" until it is first written.
     */
    public void saveAutoLocation(String id){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(AUTO_LOCATION,id);
        editor.apply();
    }
    /**
     * Independent of saveAutoLocation; neither method updates the other's key.
     */
    public void setAutoLocationTrackingStopped(boolean stopped) {
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        preferences.edit().putBoolean(AUTO_LOC_STOPPED, stopped).apply();
    }

    /**
     * Returns true when never set, so a fresh install reads as stopped until
     * setAutoLocationTrackingStopped(false) is called.
     */
    public boolean isAutoLocationTrackingStopped() {
        return mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE)
                .getBoolean(AUTO_LOC_STOPPED, true);
    }
    /**
     * Read back by getSELFIFlag, which falls back to "NO".
     */
    public void saveSelfiFlsg(String id){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(SELFI,id);
        editor.apply();
    }

    public void saveSfrsFlsg(String id){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(SFRS,id);
        editor.apply();
    }

    /**
     * Stored exactly as given; getBUFFER_TIME returns "00:00:00" when the key is absent.
     */
    public void saveBufferTime(String id){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(BUFFER_TIME,id);
        editor.apply();
    }

    /**
     * Stored with putInt under job_image_count; getJob_image_count returns 0 until this runs.
     */
    public void saveJImageCount(int age){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(job_image_count,age);
        editor.apply();
    }

    /**
     * Coordinates are kept as strings exactly as passed, with no parsing or range check, and
     * MY_CURRENT_LAT and MY_CURRENT_LONGI are separate from the latitude, longitue and field
     * coordinate keys.
     */
    public void saveCurrentLatitude(String age){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(MY_CURRENT_LAT,age);
        editor.apply();
    }

    public void saveCurrentLongitude(String age){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(MY_CURRENT_LONGI,age);
        editor.apply();
    }
    public void saveFieldRemark(String age){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(fieldRemark,age);
        editor.apply();
    }

    /**
     * getFCM_TOKEN returns "NA" until a token is saved here.
     */
    public void saveFcmToken(String age){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(FCM_TOKEN,age);
        editor.apply();
    }

    /**
     * Writes the same START_DAY key that commitStartPunchState sets from an API value and
     * clearStartDayApiAnchor resets to "NA".
     */
    public void saveStartDayDate(String age){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(START_DAY,age);
        // commit writes synchronously and returns a success flag, which is ignored here, unlike
        // the apply used by most setters; on the main thread the call blocks until the disk write
        // ends.
        editor.commit();
    }

    public void saveFieldlatitude(String age){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(fieldlatitude,age);
        editor.apply();
    }

    public void saveFieldLongitude(String age){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(fieldlongitude,age);
        editor.apply();
    }

    public void saveFieldDate(String age){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(fieldDate,age);
        editor.apply();
    }

    public void saveLanguage(String age){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(language,age);
        editor.apply();
    }

    /**
     * The parameter shadows the field, so this.locationArea is the key and locationArea is the
     * value; savePassWord and saveOrgID follow the same pattern.
     */
    public void saveLocationArea(String locationArea){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(this.locationArea,locationArea);
        editor.apply();
    }
    /**
     * Boolean key; getChangePassFlag falls back to false.
     */
    public void saveChangePasswordFlag(boolean flag){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(this.changepassWordFlag,flag);
        editor.apply();
    }

    /**
     * clearSessionForReLogin resets this to "NA", which reads the same as never saved.
     */
    public void saveUserId(String id){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(userid,id);
        editor.apply();
    }

    public void saveRole(String name){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(ROLE,name);
        editor.apply();
    }

    public void saveUserName(String name){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(userName,name);
        editor.apply();
    }

    public void savePassWord(String passWord){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(this.passWord,passWord);
        editor.apply();
    }


    /**
     * Read by getNightAlertFlag with a fallback of false.
     */
    public void saveNightAlertFlag(boolean city){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(nightAlert,city);
        editor.apply();
    }

    /**
     * Writes only startDayFlag; commitStartPunchState sets this key together with the dates and
     * last-punch keys, whereas this method leaves those unchanged.
     */
    public void saveStartDayFlag(String flag){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(startDayFlag,flag);
        editor.apply();
    }
    /**
     * Same key that commitStartPunchState fills and commitEndPunchState resets to "NA".
     */
    public void savePunchStartdate(String date){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PUNCH_SATART_DATE,date);
        editor.apply();
    }

    /**
     * Same key that commitEndPunchState fills and commitStartPunchState resets to "NA".
     */
    public void savePunchEnddate(String date){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PUNCH_END_DATE,date);
        editor.apply();
    }

    /**
     * The start and end field flags use different key strings, so saving one never overwrites the
     * other.
     */
    public void saveFieldStartDayFlag(String flag){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(fieldstartDayFlag,flag);
        editor.apply();
    }

    public void saveEndDayFlag(String flag){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(endDayFlag,flag);
        editor.apply();
    }

    public void saveFieldEndDayFlag(String flag){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(fieldendDayFlag,flag);
        editor.apply();
    }

    public void saveFiledName(String flag){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(fieldName,flag);
        editor.apply();
    }



    public void saveFullName(String flag){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(fullName,flag);
        editor.apply();
    }

    public void saveOrgName(String name){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(orgName,name);
        editor.apply();
    }


    // Location Save

    public void saveLat(String lat){
        // Latitude and longitude under these keys are independent of the current and field
        // coordinate keys; saving one pair does not touch the others.
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(latitude,lat);
        editor.apply();
    }

    public void saveLong(String longi){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(longitue,longi);
        editor.apply();
    }

    /**
     * In and out times are plain strings and are not linked to the punch-state keys written by
     * commitStartPunchState and commitEndPunchState.
     */
    public void saveInTime(String intime){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(inTime,intime);
        editor.apply();
    }

    public void saveOutTime(String outtime){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(outTime,outtime);
        editor.apply();
    }

    public void saveLocationName(String location){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(locationName,location);
        editor.apply();
    }


    /**
     * The parameter shadows the field: this.orgID is the key and orgID is the value.
     */
    public void saveOrgID(String orgID){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(this.orgID,orgID);
        editor.apply();
    }



    public void saveOrgAdress(String adress){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(this.orgAdress,adress);
        editor.apply();
    }


    public void saveUserDesig(String userDesig){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(this.userDesignation,userDesig);
        editor.apply();
    }



    public void saveEmpID(String empid){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(this.empID,empid);
        editor.apply();
    }

    /**
     * Boolean; getLOCATION_OPTION falls back to true, so the option reads as on until it is saved
     * as false.
     */
    public void saveLocationOption(boolean key){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(LOCATION_OPTION,key);
        editor.apply();
    }


    //Retriving DATA

    public String getFCM_TOKEN() {
        // Getters fall back to "NA" unless noted, and the clearing methods also write "NA", so a
        // caller cannot tell a cleared key from one that was never saved.
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        return preferences.getString(FCM_TOKEN, "NA");
    }

    public String getON_LOCATION_START() {
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        return preferences.getString(ON_LOCATION_START, "NA");
    }

    public String getON_LOCATION_END() {
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        return preferences.getString(ON_LOCATION_END, "NA");
    }

    /**
     * Falls back to "ON" when never saved.
     */
    public String getATTENDANCE_RGISTER_FLAG() {
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        return preferences.getString(ATTENDANCE_RGISTER_FLAG, "ON");
    }

    /**
     * Falls back to "00:00:00", the same fallback the shift-time getters use.
     */
    public String getBUFFER_TIME() {
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        return preferences.getString(BUFFER_TIME, "00:00:00");
    }
    /**
     * Falls back to "NO", as getSFRSFlag does.
     */
    public String getSELFIFlag() {
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        return preferences.getString(SELFI, "NO");
    }

    public String getSFRSFlag() {
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        return preferences.getString(SFRS, "NO");
    }
    public String getMOVEMENT_FLAG() {
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        return preferences.getString(MOVEMENT_FLAG, "NA");
    }
    /**
     * Returns 0 when no count has been saved.
     */
    public int  getJob_image_count() {
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        return preferences.getInt(job_image_count, 0);
    }
    public String getPunchSatartDate(){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        return preferences.getString(PUNCH_SATART_DATE,"NA");
    }
    public String getPunchEndDate(){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        return preferences.getString(PUNCH_END_DATE,"NA");
    }

    /**
     * Boolean flag that setPunchRestorePending writes with commit rather than apply.
     */
    private static final String PUNCH_RESTORE_PENDING = "punch_restore_pending";

    /**
     * Uses commit, so the flag is on disk before the call returns; the boolean result of commit is
     * dropped.
     */
    public void setPunchRestorePending(boolean pending) {
        mcontext.getSharedPreferences(NameSharePref, MODE_PRIVATE)
                .edit().putBoolean(PUNCH_RESTORE_PENDING, pending).commit();
    }

    /**
     * Returns false when the flag was never set.
     */
    public boolean isPunchRestorePending() {
        return mcontext.getSharedPreferences(NameSharePref, MODE_PRIVATE)
                .getBoolean(PUNCH_RESTORE_PENDING, false);
    }

    /**
     * Saves the type, time and date of the last punch.
     */
    public void saveLastPunch(String type, String time, String date) {
        // One editor and one commit, so the three last-punch keys are applied together; unlike
        // commitStartPunchState and commitEndPunchState, it leaves the start and end flags and
        // dates untouched.
        SharedPreferences.Editor editor = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE).edit();
        editor.putString(LAST_PUNCH_TYPE, type);
        editor.putString(LAST_PUNCH_TIME, time);
        editor.putString(LAST_PUNCH_DATE, date);
        editor.commit();
    }

    /**
     * Passing null for the anchor keeps whatever START_DAY already holds.
     */
    public void commitStartPunchState(String punchTime, String punchDate) {
        commitStartPunchState(punchTime, punchDate, null);
    }

    /**
     * Records a started day and clears the end state. apiStartDateTime, when given and
     * not "NA", is stored as the start-day anchor.
     */
    public void commitStartPunchState(String punchTime, String punchDate, String apiStartDateTime) {
        // Every write, including the optional anchor, goes through one editor and one commit, so
        // the new start values and the cleared end values are applied as one batch.
        SharedPreferences.Editor editor = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE).edit();
        editor.putString(startDayFlag, punchTime);
        editor.putString(PUNCH_SATART_DATE, punchDate);
        // Resetting the end flag and end date to "NA" marks the day as open, so getEndDayFlag
        // reads "NA" until the next end punch.
        editor.putString(endDayFlag, "NA");
        editor.putString(PUNCH_END_DATE, "NA");
        // getLastPunchType then returns "START", and the last-punch time and date match the start
        // flag and start date.
        editor.putString(LAST_PUNCH_TYPE, "START");
        editor.putString(LAST_PUNCH_TIME, punchTime);
        editor.putString(LAST_PUNCH_DATE, punchDate);
        // Null, blank and any case of "NA" are skipped; for example " na " trims to "na", matches
        // "NA" ignoring case and leaves the earlier anchor in place, while " 09:15 " is stored
        // trimmed as "09:15".
        if (apiStartDateTime != null && !apiStartDateTime.trim().isEmpty()
                && !"NA".equalsIgnoreCase(apiStartDateTime.trim())) {
            editor.putString(START_DAY, apiStartDateTime.trim());
        }
        editor.commit();
    }

    /** Resets the start-day anchor to "NA". */
    public void clearStartDayApiAnchor() {
        // Writes the literal "NA", the same value getStartDay returns when the key is absent, and
        // uses commit so the reset is on disk before returning.
        mcontext.getSharedPreferences(NameSharePref, MODE_PRIVATE)
                .edit().putString(START_DAY, "NA").commit();
    }

    /**
     * Records an ended day and clears the start state.
     */
    public void commitEndPunchState(String punchTime, String punchDate) {
        // Mirror of commitStartPunchState: it sets the end values, resets the start flag and date
        // to "NA", and leaves START_DAY for clearStartDayApiAnchor to reset.
        SharedPreferences.Editor editor = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE).edit();
        editor.putString(endDayFlag, punchTime);
        editor.putString(PUNCH_END_DATE, punchDate);
        editor.putString(startDayFlag, "NA");
        editor.putString(PUNCH_SATART_DATE, "NA");
        // getLastPunchType then returns "END" until the next start punch.
        editor.putString(LAST_PUNCH_TYPE, "END");
        editor.putString(LAST_PUNCH_TIME, punchTime);
        editor.putString(LAST_PUNCH_DATE, punchDate);
        editor.commit();
    }

    /**
     * Returns the type of the last punch, or "NA" if none was saved.
     */
    public String getLastPunchType() {
        // After commitStartPunchState or commitEndPunchState this is "START" or "END";
        // saveLastPunch stores whatever type string its caller passes.
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        return preferences.getString(LAST_PUNCH_TYPE, "NA");
    }

    /**
     * Holds the time given to the last saveLastPunch or commit*PunchState call.
     */
    public String getLastPunchTime() {
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        return preferences.getString(LAST_PUNCH_TIME, "NA");
    }

    public String getLastPunchDate() {
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        return preferences.getString(LAST_PUNCH_DATE, "NA");
    }

    /**
     * Resets only userid and orgID to "NA"; every other key, including the password, names and
     * punch state, keeps its value.
     */
    public void clearSessionForReLogin() {
        SharedPreferences.Editor editor = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE).edit();
        editor.putString(userid, "NA");
        editor.putString(orgID, "NA");
        // apply, so the reset is visible to getters at once while the disk write finishes later.
        editor.apply();
    }

    /**
     * Uses apply, so unlike setPunchRestorePending the disk write may still be pending when the
     * call returns.
     */
    public void setManualLogoutPending(boolean pending) {
        SharedPreferences.Editor editor = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE).edit();
        editor.putBoolean(manualLogoutFlag, pending);
        editor.apply();
    }

    /**
     * Returns false when the flag was never set.
     */
    public boolean isManualLogoutPending() {
        return mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE)
                .getBoolean(manualLogoutFlag, false);
    }

    public String getFieldRemark(){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        return preferences.getString(fieldRemark, "NA");
    }

    /**
     * Returns true when never saved.
     */
    public boolean getLOCATION_OPTION(){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        return preferences.getBoolean(LOCATION_OPTION,true);
    }

    /**
     * Returns "NA" both when never saved and after clearStartDayApiAnchor.
     */
    public String getStartDay(){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        return preferences.getString(START_DAY, "NA");
    }

    public String getLanguage(){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        return preferences.getString(language, "NA");
    }

    /**
     * Falls back to the lowercase string "off" rather than "NA".
     */
    public String getAUTO_LOCATION() {
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        return preferences.getString(AUTO_LOCATION, "off");
    }

    public String getFieldlatitude() {
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        return preferences.getString(fieldlatitude, "NA");
    }

    public String getFieldlongitude() {
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        return preferences.getString(fieldlongitude, "NA");
    }

    public String getFieldDate() {
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        return preferences.getString(fieldDate, "NA");
    }

    /**
     * Falls back to "2000" when no area has been saved.
     */
    public String getLocationArea(){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        return preferences.getString(locationArea, "2000");
    }

    /**
     * Returns "NA" after clearSessionForReLogin, the same as before any login was saved.
     */
    public String getUserId(){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        return preferences.getString(userid, "NA");
    }

    public String getUserName(){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        return preferences.getString(userName, "NA");
    }

    public String getUserPassWord(){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        return preferences.getString(passWord, "NA");
    }

    public String getLat(){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        return preferences.getString(latitude, "NA");
    }

    public String getLong(){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        return preferences.getString(longitue, "NA");
    }

    public String getInTime(){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        return preferences.getString(inTime, "NA");
    }

    public String getOutTime(){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        return preferences.getString(outTime, "NA");
    }

    public String getLocationName(){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        return preferences.getString(locationName, "NA");
    }

    public String getOrgID(){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        return preferences.getString(orgID, "NA");
    }

    public String getFullName(){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        return preferences.getString(fullName, "NA");
    }

    public String getOrgName(){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        return preferences.getString(orgName, "NA");
    }

    public String getOrgAdress(){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        return preferences.getString(orgAdress, "NA");
    }

    public String getUserDesignation(){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        return preferences.getString(userDesignation, "NA");
    }

    public String getEmpID(){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        return preferences.getString(empID, "NA");
    }

    public boolean getNightAlertFlag(){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        return preferences.getBoolean(nightAlert, false);
    }

    /**
     * Returns the start punch time stored by commitStartPunchState or saveStartDayFlag, and "NA"
     * once commitEndPunchState has run.
     */
    public String getStartDayFlag(){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        return preferences.getString(startDayFlag, "NA");
    }

    public String getSTART_RECORD_ID(){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        return preferences.getString(START_RECORD_ID, "NA");
    }


    public String getFieldStartDayFlag(){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        return preferences.getString(fieldstartDayFlag, "NA");
    }


    /**
     * Returns the end punch time stored by commitEndPunchState or saveEndDayFlag, and "NA" once
     * commitStartPunchState has run.
     */
    public String getEndDayFlag(){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        return preferences.getString(endDayFlag, "NA");
    }


    public String getFieldEndDayFlag(){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        return preferences.getString(fieldendDayFlag, "NA");
    }

    public String getFieldName(){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        return preferences.getString(fieldName, "NA");
    }

    public String getCurrentLatitude(){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        return preferences.getString(MY_CURRENT_LAT, "NA");
    }

    public String getROLE(){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        return preferences.getString(ROLE, "NA");
    }

    public String getCurrentLongitude(){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        return preferences.getString(MY_CURRENT_LONGI, "NA");
    }
    /**
     * Boxes the primitive from getBoolean, so the result is never null here and is false when
     * never saved.
     */
    public Boolean getChangePassFlag(){
        SharedPreferences preferences = mcontext
                .getSharedPreferences(NameSharePref, MODE_PRIVATE);
        return preferences.getBoolean(changepassWordFlag,false);
    }

    //Shift Time



    public void setFirstShiftTime(String st_start_time, String st_end_time) {
        // Start and end are written by one editor and one apply, so they change together.
        SharedPreferences.Editor editor =
                mcontext.getSharedPreferences(NameSharePref, MODE_PRIVATE).edit();
        editor.putString(FS_STARTTIME, st_start_time);
        editor.putString(FS_ENDTIME, st_end_time);
        editor.apply();
    }

    public void setSecondShiftTime(String nd_start_time, String nd_end_time) {
        SharedPreferences.Editor editor =
                mcontext.getSharedPreferences(NameSharePref, MODE_PRIVATE).edit();
        editor.putString(SS_STARTTIME, nd_start_time);
        editor.putString(SS_ENDTIME, nd_end_time);
        editor.apply();
    }

    /**
     * Saves both the start and the end time of the third shift in one apply.
     */
    public void setTirdShiftStartTime(String rd_start_time, String rd_end_time) {
        SharedPreferences.Editor editor =
                mcontext.getSharedPreferences(NameSharePref, MODE_PRIVATE).edit();
        editor.putString(TS_STARTTIME, rd_start_time);
        editor.putString(TS_ENDTIME, rd_end_time);
        editor.apply();
    }

    /**
     * Each of the six shift getters returns "00:00:00" until its shift has been saved.
     */
    public String getFsStartTime() {
        SharedPreferences preferences =
                mcontext.getSharedPreferences(NameSharePref, MODE_PRIVATE);
        return preferences.getString(FS_STARTTIME, "00:00:00");
    }

    public String getFsEndTime() {
        SharedPreferences preferences =
                mcontext.getSharedPreferences(NameSharePref, MODE_PRIVATE);
        return preferences.getString(FS_ENDTIME, "00:00:00");
    }

    public String getSsStartTime() {
        SharedPreferences preferences =
                mcontext.getSharedPreferences(NameSharePref, MODE_PRIVATE);
        return preferences.getString(SS_STARTTIME, "00:00:00");
    }

    public String getSsEndTime() {
        SharedPreferences preferences =
                mcontext.getSharedPreferences(NameSharePref, MODE_PRIVATE);
        return preferences.getString(SS_ENDTIME, "00:00:00");
    }

    public String getTsStartTime() {
        SharedPreferences preferences =
                mcontext.getSharedPreferences(NameSharePref, MODE_PRIVATE);
        return preferences.getString(TS_STARTTIME, "00:00:00");
    }

    public String getTsEndTime() {
        SharedPreferences preferences =
                mcontext.getSharedPreferences(NameSharePref, MODE_PRIVATE);
        return preferences.getString(TS_ENDTIME, "00:00:00");
    }


    // ===== Offline mode flag =====
    private static final String OFFLINE_MODE = "offline_mode_flag";

    /**
     * apply, so isOfflineMode sees the new value at once while the disk write finishes in the
     * background.
     */
    public void setOfflineMode(boolean enabled) {
        SharedPreferences preferences =
                mcontext.getSharedPreferences(NameSharePref, MODE_PRIVATE);
        preferences.edit().putBoolean(OFFLINE_MODE, enabled).apply();
    }

    /**
     * Returns false when the flag was never set.
     */
    public boolean isOfflineMode() {
        SharedPreferences preferences =
                mcontext.getSharedPreferences(NameSharePref, MODE_PRIVATE);
        return preferences.getBoolean(OFFLINE_MODE, false);
    }
}
