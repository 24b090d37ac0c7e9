/*
 * Holds one night-alarm location answer as four text values set and read one by one.
 */
package com.example.mobiattendanceuser.miverix.model;

/**
 * One stored night-alarm location answer. Every value is a String and starts as "".
 */
public class NightAlaram {

    /**
     * date, latitude, longitude and locationName are stored as given; nothing parses the date or
     * the coordinates or checks that they belong together.
     */
    private String date = "";
    private String latitude = "";
    private String locationName = "";
    private String longitude = "";

    public String getDate() {
        return date;
    }

    /**
     * Setters also accept null, which replaces the "" default so the getter then returns null.
     */
    public void setDate(String date) {
        this.date = date;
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

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
