/*
 * Holds one team member's record as plain text fields; each getter returns what its setter last
 * stored, and nothing here parses, checks or links the values to each other.
 */
package com.example.mobiattendanceuser.miverix.model;

/**
 * One staff member of the signed-in user's team, with office time, location and switches. Every value is a String and starts as "".
 */
public class Employee {

    /**
     * The switch-like values autolocation, movement, nightAlaram, selfie and status are held as
     * text rather than boolean, so whatever marker the caller stores comes back unchanged and this
     * class compares it to nothing.
     */
    private String autolocation = "";
    private String empName = "";
    private String endTime = "";
    /**
     * Latitude and longitude are separate strings that nothing here parses or range-checks, so a
     * caller needing numbers must convert them itself and handle text that does not parse.
     */
    private String latitude = "";
    private String locationName = "";
    private String longitude = "";
    /**
     * lunchEnd and lunchStart, like startTime and endTime, are kept in whatever format the caller
     * passes; this class never orders them, so an end earlier than its start is stored as it is.
     */
    private String lunchEnd = "";
    private String lunchStart = "";
    private String movement = "";
    private String nightAlaram = "";
    private String selfie = "";
    private String startTime = "";
    private String status = "";
    /**
     * userID, name and empName are separate values, none filled from another, so setting one
     * leaves the others at "" until they are set too.
     */
    private String userID = "";
    private String name = "";
    private String empID = "";
    private String sfrs = "";

    public String getAutolocation() {
        return autolocation;
    }

    /**
     * Setters store the argument as given, null included; after a null, the matching getter
     * returns null instead of the starting "".
     */
    public void setAutolocation(String autolocation) {
        this.autolocation = autolocation;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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

    public String getLunchEnd() {
        return lunchEnd;
    }

    public void setLunchEnd(String lunchEnd) {
        this.lunchEnd = lunchEnd;
    }

    public String getLunchStart() {
        return lunchStart;
    }

    public void setLunchStart(String lunchStart) {
        this.lunchStart = lunchStart;
    }

    public String getMovement() {
        return movement;
    }

    public void setMovement(String movement) {
        this.movement = movement;
    }

    public String getNightAlaram() {
        return nightAlaram;
    }

    public void setNightAlaram(String nightAlaram) {
        this.nightAlaram = nightAlaram;
    }

    public String getSelfie() {
        return selfie;
    }

    public void setSelfie(String selfie) {
        this.selfie = selfie;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmpID(String empID) {
        this.empID = empID;
    }

    public void setSfrs(String sfrs) {
        this.sfrs = sfrs;
    }
}
