package com.example.mobiattendanceuser.miverix.model;

/**
 * One holiday of the organisation. Every value is a String and starts as "".
 */
public class Holiday {

    private String date = "";
    private String holidayName = "";
    private String id = "";

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getHolidayName() {
        return holidayName;
    }

    public void setHolidayName(String holidayName) {
        this.holidayName = holidayName;
    }

    public void setId(String id) {
        this.id = id;
    }
}
