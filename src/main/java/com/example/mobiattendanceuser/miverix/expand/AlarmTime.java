/*
 * Holds one entry under a date: its label, a location text, latitude and longitude as strings, a
 * location flag and a type. TimeViewHolder checks the type against "missed" and the flag against
 * "0" to pick colors and icons. getName and getmName return the same field.
 */
package com.example.mobiattendanceuser.miverix.expand;

public class AlarmTime {
    private String mName;
    private String location, latitude, longitude;
    private String locationFlag, type;

    public AlarmTime(String name, String loc, String lat, String longi, String locFlag, String ty) {
        mName = name;
        location = loc;
        latitude = lat;
        longitude = longi;
        locationFlag = locFlag;
        type = ty;
    }

    public String getLocation() {
        return location;
    }

    public String getName() {
        return mName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getmName() {
        return mName;
    }

    public String getLocationFlag() {
        return locationFlag;
    }

    public String getType() {
        return type;
    }
}
