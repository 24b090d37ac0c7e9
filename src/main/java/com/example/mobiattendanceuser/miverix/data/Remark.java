/*
 * Room row for one field-job remark with its start time, office, coordinates, place and timezone.
 * TaskDao adds a row with insertRemark and reads all rows with getAllRemark. It removes one row
 * with deleteRemark or clears the table with deletAllRemark.
 */
package com.example.mobiattendanceuser.miverix.data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A field-job remark kept on the device while offline, until NetworkHandler has sent it.
 */
@Entity
public class Remark {

    /**
     * deleteRemark finds the row by this key, so a Remark passed to it must be one read back from
     * the table, not a new object whose id is still 0.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    private String remark;
    private String starttime;
    private String officeName;
    private String latitude;
    private String longitude;
    private String locationname;
    private String timezone;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLocationname() {
        return locationname;
    }

    public void setLocationname(String locationname) {
        this.locationname = locationname;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }
}
