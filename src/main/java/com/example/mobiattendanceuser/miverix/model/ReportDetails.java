/*
 * Holds one attendance report row as text values, with in and out punch each carrying their own
 * time, place and flags, all set and read one by one.
 */
package com.example.mobiattendanceuser.miverix.model;

/**
 * One row of an attendance report: in and out punch with their places, flags and reasons. Every value is a String and starts as "".
 */
public class ReportDetails {

    /**
     * date is kept as given; this class does no reformatting, so any display format is left to the
     * caller.
     */
    private String date = "";
    /**
     * starttimereason and endtimereason are free text held apart from the time flags; nothing here
     * requires a reason when a flag is set.
     */
    private String endtimereason = "";
    /**
     * flaglocation, locationFlag and outlocationFlag are three separate values; setting one never
     * changes another, so a reader must pick the one it needs.
     */
    private String flaglocation = "";
    /**
     * latitude, longitude and location are held apart from the out values; no field here is
     * derived from another.
     */
    private String latitude = "";
    private String location = "";
    private String locationFlag = "";
    private String longitude = "";
    private String name = "";
    /**
     * ouTtimeFlag and timeFlag are text, not boolean; any marker the caller stores is returned
     * unchanged.
     */
    private String ouTtimeFlag = "";
    private String outLatitude = "";
    private String outLocationName = "";
    private String outLongitude = "";
    /**
     * outTime and time are kept in whatever format is passed; nothing compares them, so an outTime
     * earlier than time is stored as it is.
     */
    private String outTime = "";
    private String outlocationFlag = "";
    private String starttimereason = "";
    /**
     * status is free text with no allowed set of values enforced here.
     */
    private String status = "";
    private String time = "";
    private String timeFlag = "";
    /**
     * user_id and name are independent; neither is looked up from the other.
     */
    private String user_id = "";
    private String flagtime = "";
    private String locationName = "";

    /**
     * Getters return the stored string; after a setter is passed null, they return null instead of
     * "".
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getEndtimereason() {
        return endtimereason;
    }

    public void setEndtimereason(String endtimereason) {
        this.endtimereason = endtimereason;
    }

    public String getFlaglocation() {
        return flaglocation;
    }

    public void setFlaglocation(String flaglocation) {
        this.flaglocation = flaglocation;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLocationFlag() {
        return locationFlag;
    }

    public void setLocationFlag(String locationFlag) {
        this.locationFlag = locationFlag;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOuTtimeFlag() {
        return ouTtimeFlag;
    }

    public void setOuTtimeFlag(String ouTtimeFlag) {
        this.ouTtimeFlag = ouTtimeFlag;
    }

    public String getOutLatitude() {
        return outLatitude;
    }

    public void setOutLatitude(String outLatitude) {
        this.outLatitude = outLatitude;
    }

    public String getOutLocationName() {
        return outLocationName;
    }

    public void setOutLocationName(String outLocationName) {
        this.outLocationName = outLocationName;
    }

    public String getOutLongitude() {
        return outLongitude;
    }

    public void setOutLongitude(String outLongitude) {
        this.outLongitude = outLongitude;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    public String getOutlocationFlag() {
        return outlocationFlag;
    }

    public void setOutlocationFlag(String outlocationFlag) {
        this.outlocationFlag = outlocationFlag;
    }

    public String getStarttimereason() {
        return starttimereason;
    }

    public void setStarttimereason(String starttimereason) {
        this.starttimereason = starttimereason;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTimeFlag() {
        return timeFlag;
    }

    public void setTimeFlag(String timeFlag) {
        this.timeFlag = timeFlag;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setFlagtime(String flagtime) {
        this.flagtime = flagtime;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }
}
