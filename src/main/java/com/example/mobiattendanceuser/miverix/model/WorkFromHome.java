package com.example.mobiattendanceuser.miverix.model;

/**
 * One work-from-home period and its status. Every value is a String and starts as "".
 */
public class WorkFromHome {

    private String formDate = "";
    private String status = "";
    private String toDate = "";

    public String getFormDate() {
        return formDate;
    }

    public void setFormDate(String formDate) {
        this.formDate = formDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
}
