/*
 * Stores one geofence entry or exit as a Room table row, with an id generated on insert and text
 * columns that Room reads and writes through the getters and setters.
 */
package com.example.mobiattendanceuser.miverix.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A geofence entry or exit kept on the device until NetworkHandler has sent it.
 */
@Entity
public class Movement {

    /**
     * Left at 0, the id is treated by Room as unset and a new one is assigned on insert; a
     * non-zero id is used as given.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    /**
     * Unlike the plain models, these fields have no "" default, so each getter returns null until
     * its setter is called.
     */
    private String address;
    private String latitude;
    private String longitude;
    private String type;
    private String time;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
