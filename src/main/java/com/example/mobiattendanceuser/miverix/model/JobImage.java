package com.example.mobiattendanceuser.miverix.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A job photo kept on the device until NetworkHandler or JobImageWorker has sent it. The name is
 * the photo's file name; rows are deleted by it.
 */
@Entity
public class JobImage {

    @PrimaryKey(autoGenerate = true)
    public int id;

    private String image;
    private String name;
    private String starttime;
    private String latitude;
    private String longitude;
    private String officeName;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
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

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }
}
