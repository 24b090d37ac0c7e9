/*
 * Holds one office location or movement point as text values set and read one by one.
 */
package com.example.mobiattendanceuser.miverix.model;

/**
 * One office location or one movement-record point. Every value is a String and starts as "".
 */
public class Location {

    /**
     * address and location are separate strings; neither is filled from the other or from the
     * coordinates.
     */
    private String address = "";
    private String createdate = "";
    /**
     * latitude and longitude stay text; no parsing or range check happens here, so callers must
     * convert them and cope with text that does not parse.
     */
    private String latitude = "";
    private String location = "";
    private String locationID = "";
    private String longitude = "";
    /**
     * time, createdate and type are kept as given, in any format; nothing orders or validates
     * them.
     */
    private String time = "";
    private String type = "";

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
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

    public String getLocationID() {
        return locationID;
    }

    public void setLocationID(String locationID) {
        this.locationID = locationID;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
