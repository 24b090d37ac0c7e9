/*
 * Holds one start or end punch of a day as text values set and read one by one.
 */
package com.example.mobiattendanceuser.miverix.model;

/**
 * One stored start-of-day or end-of-day punch. Nothing sets reson, so getReson() gives "". Every value is a String and starts as "".
 */
public class StartDay {

    /**
     * date and day are separate, so the weekday is not derived from the date and can disagree with
     * it unless the caller sets both.
     */
    private String date = "";
    private String day = "";
    /**
     * flaglocation is text; any marker passed in is kept unchanged.
     */
    private String flaglocation = "";
    /**
     * latitiude and longitude are kept as text as given; nothing parses or range-checks them.
     */
    private String latitiude = "";
    private String locationname = "";
    private String longitude = "";
    private String reson = "";
    /**
     * time is kept in any format given and held apart from date; nothing joins or orders the two.
     */
    private String time = "";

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

    public String getFlaglocation() {
        return flaglocation;
    }

    public void setFlaglocation(String flaglocation) {
        this.flaglocation = flaglocation;
    }

    public String getLatitiude() {
        return latitiude;
    }

    public void setLatitiude(String latitiude) {
        this.latitiude = latitiude;
    }

    public String getLocationname() {
        return locationname;
    }

    public void setLocationname(String locationname) {
        this.locationname = locationname;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getReson() {
        return reson;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
