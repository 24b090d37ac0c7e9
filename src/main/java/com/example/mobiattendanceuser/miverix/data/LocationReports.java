/*
 * Room row for one location report. All values are kept as text, so coordinates and dates are not
 * checked here. JobReporting reads every row through TaskDao.getAllLocationReport and shows those
 * whose jobdate is in range as pending rows.
 */
package com.example.mobiattendanceuser.miverix.data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A location report kept on the device until NetworkHandler has sent it.
 */
@Entity
public class LocationReports {

    /**
     * Room treats 0 as unset and assigns a new id on insert, so new rows should leave this alone.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    /**
     * When shown, " (Pending Sync)" is appended, and the duplicate check tests whether a listed
     * remark contains this text.
     */
    private String remark;
    private String locationname;
    private String latitude;
    private String longitude;
    private String officeName;
    /**
     * JobReporting reads this as yyyy-MM-dd. Text that does not parse is shown unchanged.
     */
    private String jobdate;
    /**
     * A null time is shown as "Pending".
     */
    private String jobtime;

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
}
