/*
 * Holds one job photo's details as text values set and read one by one.
 */
package com.example.mobiattendanceuser.miverix.model;

/**
 * One job photo with where and when it was taken and its remark. Every value is a String and starts as "".
 */
public class Photo {

    /**
     * date and time are stored separately in any format; nothing joins, parses or orders them.
     */
    private String date = "";
    /**
     * image is text as given; this class neither loads nor checks what it refers to.
     */
    private String image = "";
    /**
     * latitude, longitude and locationName are independent strings; the name is not derived from
     * the coordinates here.
     */
    private String latitude = "";
    private String locationName = "";
    private String longitude = "";
    private String remark = "";
    private String time = "";
    private String officeName = "";

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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

    public String getRemark() {
        return remark;
    }

    /**
     * Any setter accepts null, after which its getter returns null instead of "".
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }
}
