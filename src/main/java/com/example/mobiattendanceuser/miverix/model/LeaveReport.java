/*
 * Holds one leave or circular push message as text values, each read back exactly as set.
 */
package com.example.mobiattendanceuser.miverix.model;

/**
 * A leave or circular push message, handed on to the screen it opens as extras. Every value is a String and starts as "".
 */
public class LeaveReport {

    /**
     * daycount is text, not a number, and is not derived from from and to here, so the three can
     * disagree unless the sender keeps them in step.
     */
    private String daycount = "";
    /**
     * from and to are dates in whatever format the caller passes; this class never compares them,
     * so a range with to before from is kept as it is.
     */
    private String from = "";
    private String leaveid = "";
    private String leavetype = "";
    private String name = "";
    private String to = "";
    private String type = "";
    private String userID = "";

    public String getDaycount() {
        return daycount;
    }

    public void setDaycount(String daycount) {
        this.daycount = daycount;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getLeaveid() {
        return leaveid;
    }

    public void setLeaveid(String leaveid) {
        this.leaveid = leaveid;
    }

    public String getLeavetype() {
        return leavetype;
    }

    public void setLeavetype(String leavetype) {
        this.leavetype = leavetype;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
