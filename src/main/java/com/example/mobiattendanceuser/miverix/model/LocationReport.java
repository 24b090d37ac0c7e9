/*
 * Holds one location and attendance report as text fields. These cover manually entered in and out
 * points (each with a time, coordinates, flags and a place name), an automatically captured
 * location, and a start and end date. They also cover status values, work-from-home values,
 * reasons for the start and end times, start and end images, a total time, and who entered the in
 * and out times with their IDs. Every accessor simply stores or returns its field. Nothing is
 * computed, checked or converted, so unset fields read as null.
 */
package com.example.mobiattendanceuser.miverix.model;

public class LocationReport {

    private String date;
    /**
     * The manual in point is spread over lat, lng, two flag strings, a time and a name. These are
     * set by separate calls, so a partly filled report is possible and nothing keeps them
     * consistent.
     */
    private String manualInLat;
    private String manualInLng;
    private String manualInTimeFlag;
    private String manualInLocationFlag;
    private String manualInTime;


    /**
     * Mirrors the manual in group for the out side; the two groups share no state.
     */
    private String manualOutLat;
    private String manualOutLng;
    private String manualOutTimeFlag;
    private String manualOutLocationFlag;
    private String manualOutTime;
    /**
     * The automatic location has a single flag, where the manual points have separate time and
     * location flags.
     */
    private String autoLocationTime;
    private String autoLocationLat;
    private String autoLocationLng;
    private String autoLocationFlag;
    private String manualInLocationName;
    private String manualOutLocationName;
    /**
     * The range fields sit beside the single date field. No code here relates them, so date need
     * not fall between startDate and endDate.
     */
    private String startDate;
    private String endDate;
    /**
     * status, substatus and wfhStatus are independent strings with no allowed-value checks. Any
     * text, including an empty string, is stored unchanged.
     */
    private String status;
    private String substatus;
    private String wfhStatus;

    private String workFromHome;
    private String starttimereason;
    private String endtimereason;
     /**
      * Images are held as strings, so whatever a caller puts here is returned exactly as given.
      */
     private  String startImage;
    private  String endImage;
    /**
     * Total time is stored, not derived from the in and out times. It can therefore disagree with
     * them if either side changes after it is set.
     */
    private String totaltime;
    /**
     * Each who-entered name is paired with an ID field. The name and ID are set separately and are
     * not cross-checked.
     */
    private String intimeby;
    private  String intimebyID;
     private  String outtimeby;
    private  String outtimebyID;
    public String getOuttimeby() {
        return outtimeby;
    }

    public void setOuttimeby(String outtimeby) {
        this.outtimeby = outtimeby;
    }

    public String getIntimeby() {
        return intimeby;
    }

    public void setIntimeby(String intimeby) {
        this.intimeby = intimeby;
    }

    public String getTotaltime() {
        return totaltime;
    }

    public void setTotaltime(String totaltime) {
        this.totaltime = totaltime;
    }

    public String getStartImage() {
        return startImage;
    }

    public void setStartImage(String startImage) {
        this.startImage = startImage;
    }

    public String getEndImage() {
        return endImage;
    }

    public void setEndImage(String endImage) {
        this.endImage = endImage;
    }

    public String getStarttimereason() {
        return starttimereason;
    }

    public void setStarttimereason(String starttimereason) {
        this.starttimereason = starttimereason;
    }

    public String getEndtimereason() {
        return endtimereason;
    }

    public void setEndtimereason(String endtimereason) {
        this.endtimereason = endtimereason;
    }

    public String getWorkFromHome() {
        return workFromHome;
    }

    public void setWorkFromHome(String workFromHome) {
        this.workFromHome = workFromHome;
    }

    public String getWfhStatus() {
        return wfhStatus;
    }

    public void setWfhStatus(String wfhStatus) {
        this.wfhStatus = wfhStatus;
    }

    public String getSubstatus() {
        return substatus;
    }

    public void setSubstatus(String substatus) {
        this.substatus = substatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * This getter sits apart from its setter further down; member order has no effect.
     */
    public String getStartDate() {
        return startDate;
    }

    public String getManualInLocationName() {
        return manualInLocationName;
    }

    public void setManualInLocationName(String manualInLocationName) {
        this.manualInLocationName = manualInLocationName;
    }

    public String getManualOutLocationName() {
        return manualOutLocationName;
    }

    public void setManualOutLocationName(String manualOutLocationName) {
        this.manualOutLocationName = manualOutLocationName;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getManualInTime() {
        return manualInTime;
    }

    public void setManualInTime(String manualInTime) {
        this.manualInTime = manualInTime;
    }

    /**
     * Coordinates are text. Callers that need numbers must parse them, and a null or non-numeric
     * value will fail there rather than here.
     */
    public String getManualInLat() {
        return manualInLat;
    }

    public void setManualInLat(String manualInLat) {
        this.manualInLat = manualInLat;
    }

    public String getManualInLng() {
        return manualInLng;
    }

    public void setManualInLng(String manualInLng) {
        this.manualInLng = manualInLng;
    }

    public String getManualInTimeFlag() {
        return manualInTimeFlag;
    }

    public void setManualInTimeFlag(String manualInTimeFlag) {
        this.manualInTimeFlag = manualInTimeFlag;
    }

    public String getManualInLocationFlag() {
        return manualInLocationFlag;
    }

    public void setManualInLocationFlag(String manualInLocationFlag) {
        this.manualInLocationFlag = manualInLocationFlag;
    }

    public String getManualOutTime() {
        return manualOutTime;
    }

    public void setManualOutTime(String manualOutTime) {
        this.manualOutTime = manualOutTime;
    }

    public String getManualOutLat() {
        return manualOutLat;
    }

    public void setManualOutLat(String manualOutLat) {
        this.manualOutLat = manualOutLat;
    }

    public String getManualOutLng() {
        return manualOutLng;
    }

    public void setManualOutLng(String manualOutLng) {
        this.manualOutLng = manualOutLng;
    }

    public String getManualOutTimeFlag() {
        return manualOutTimeFlag;
    }

    public void setManualOutTimeFlag(String manualOutTimeFlag) {
        this.manualOutTimeFlag = manualOutTimeFlag;
    }

    public String getManualOutLocationFlag() {
        return manualOutLocationFlag;
    }

    public void setManualOutLocationFlag(String manualOutLocationFlag) {
        this.manualOutLocationFlag = manualOutLocationFlag;
    }

    public String getAutoLocationTime() {
        return autoLocationTime;
    }

    public void setAutoLocationTime(String autoLocationTime) {
        this.autoLocationTime = autoLocationTime;
    }

    public String getAutoLocationLat() {
        return autoLocationLat;
    }

    public void setAutoLocationLat(String autoLocationLat) {
        this.autoLocationLat = autoLocationLat;
    }

    public String getAutoLocationLng() {
        return autoLocationLng;
    }

    public void setAutoLocationLng(String autoLocationLng) {
        this.autoLocationLng = autoLocationLng;
    }

    public String getAutoLocationFlag() {
        return autoLocationFlag;
    }

    public void setAutoLocationFlag(String autoLocationFlag) {
        this.autoLocationFlag = autoLocationFlag;
    }

    public String getIntimebyID() {
        return intimebyID;
    }

    public void setIntimebyID(String intimebyID) {
        this.intimebyID = intimebyID;
    }

    public String getOuttimebyID() {
        return outtimebyID;
    }

    public void setOuttimebyID(String outtimebyID) {
        this.outtimebyID = outtimebyID;
    }
}
