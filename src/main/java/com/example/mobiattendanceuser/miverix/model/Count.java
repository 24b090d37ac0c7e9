package com.example.mobiattendanceuser.miverix.model;

/**
 * One day of the attendance count report. Every value is a String and starts as "".
 */
public class Count {

    private String count = "";
    private String date = "";

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
