/*
 * Room row for one photo report: the picture as text plus the place, coordinates, job date, time
 * and timezone. TaskDao reads every row with getAllImageReport and removes rows by matching name,
 * so name is what identifies a report for deletion.
 */
package com.example.mobiattendanceuser.miverix.data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A photo report kept on the device until NetworkHandler has sent it. The image is Base64 text.
 */
@Entity
public class PhotoReport {

    /**
     * Room assigns the id on insert while it is 0. Deletion in TaskDao goes by name, not by this
     * id.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    private String remark;
    private String locationname;
    /**
     * The whole picture lives in this one column, so reading all rows loads every image into
     * memory.
     */
    private String image;
    /**
     * deletePhotoReportByName removes every row whose name equals this value exactly, so rows that
     * share a name are removed together.
     */
    private String name;
    private String jobdate;
    private String jobtime;
    private String latitude;
    private String longitude;
    private String officeName;
    private String timezone;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getLocationname() {
        return locationname;
    }

    public void setLocationname(String locationname) {
        this.locationname = locationname;
    }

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

    public String getJobdate() {
        return jobdate;
    }

    public void setJobdate(String jobdate) {
        this.jobdate = jobdate;
    }

    public String getJobtime() {
        return jobtime;
    }

    public void setJobtime(String jobtime) {
        this.jobtime = jobtime;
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

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }
}
