/*
 * Holds one start or end record of a field job as text values set and read one by one.
 */
package com.example.mobiattendanceuser.miverix.model;

/**
 * One stored start or end of a field job. Every value is a String and starts as "".
 */
public class FieldReport {

    /**
     * date and day are stored separately, so nothing keeps the weekday in step with the date; a
     * caller changing one needs to set the other too.
     */
    private String date = "";
    private String day = "";
    /**
     * latitude and lonitude are text as passed in; nothing here parses or range-checks them.
     */
    private String latitude = "";
    private String locationName = "";
    private String lonitude = "";
    private String officeName = "";
    private String startTime = "";
    /**
     * type is free text; this class does not restrict it to a start or an end marker.
     */
    private String type = "";

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getLonitude() {
        return lonitude;
    }

    public void setLonitude(String lonitude) {
        this.lonitude = lonitude;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
