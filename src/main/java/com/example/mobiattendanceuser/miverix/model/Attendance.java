/*
 * Holds one attendance record as plain text values: in and out times, dates, location names,
 * coordinates, flags for time and location, and an overall status. Each setter stores its argument
 * as given and each getter returns it. Nothing is parsed, validated or derived, so any field that
 * was never set reads as null.
 */
package com.example.mobiattendanceuser.miverix.model;

public class Attendance {

    /**
     * In and out values are kept in parallel fields that are set by separate calls, so a record
     * can carry an in side with no out side yet.
     */
    private String intime;
    private String inlocationname;
    private String outlocationname;
    private String outtime;
    private String status;
    private String date;
    private String inflagtime;
    private String outflagtime;
    private String inflaglocation;
    private String outflaglocation;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Coordinates are strings, not numbers. Code that plots or compares them must parse them
     * itself, and a null or non-numeric value fails at that point rather than here.
     */
    private String inlatitiude;

    private String inlongitude;

    private String outlatitiude;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getInlatitiude() {
        return inlatitiude;
    }

    public void setInlatitiude(String inlatitiude) {
        this.inlatitiude = inlatitiude;
    }

    public String getInlongitude() {
        return inlongitude;
    }

    public void setInlongitude(String inlongitude) {
        this.inlongitude = inlongitude;
    }


    public String getInlocationname() {
        return inlocationname;
    }

    public void setInlocationname(String inlocationname) {
        this.inlocationname = inlocationname;
    }

    public String getIntime() {
        return intime;
    }

    public void setIntime(String intime) {
        this.intime = intime;
    }

    public String getInflaglocation() {
        return inflaglocation;
    }

    public void setInflaglocation(String inflaglocation) {
        this.inflaglocation = inflaglocation;
    }

    public String getInflagtime() {
        return inflagtime;
    }

    public void setInflagtime(String inflagtime) {
        this.inflagtime = inflagtime;
    }

    /**
     * These fields are declared after the accessors above. Field order has no effect on access, so
     * new fields can go anywhere in the class.
     */
    private String indate;

    private String outdate;

    public String getIndate() {
        return indate;
    }

    public void setIndate(String indate) {
        this.indate = indate;
    }

    public String getOutlatitiude() {
        return outlatitiude;
    }

    public void setOutlatitiude(String outlatitiude) {
        this.outlatitiude = outlatitiude;
    }

    public String getOutlocationname() {
        return outlocationname;
    }

    public void setOutlocationname(String outlocationname) {
        this.outlocationname = outlocationname;
    }

    public String getOuttime() {
        return outtime;
    }

    public void setOuttime(String outtime) {
        this.outtime = outtime;
    }

    public String getOutflaglocation() {
        return outflaglocation;
    }

    public void setOutflaglocation(String outflaglocation) {
        this.outflaglocation = outflaglocation;
    }
    public String getOutflagtime() {
        return outflagtime;
    }

    public void setOutflagtime(String outflagtime) {
        this.outflagtime = outflagtime;
    }
    public String getOutdate() {
        return outdate;
    }

    public void setOutdate(String outdate) {
        this.outdate = outdate;
    }

}
