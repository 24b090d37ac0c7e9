/*
 * Holds one leave entry as text: a from and to range, type, description, status, particulars with
 * debited, credited and balance values, a creation time and an identifier. The accessors only
 * store and return values. The amounts stay strings, so no arithmetic here links balance to
 * debited or credited.
 */
package com.example.mobiattendanceuser.miverix.model;

public class Leave {

    private String from;
    private String to;
    private String type;

    private String Descrption;
    private  String  leavestatus;

    private String particulars;
    private String debited;

    private String balance;

    private String credited;

    private String createdon;

    /**
     * Kept as a string like every other field. Two entries with the same identifier are not
     * detected or merged here.
     */
    private String leaveID;

    public String getCreatedon() {
        return createdon;
    }

    public void setCreatedon(String createdon) {
        this.createdon = createdon;
    }

    public String getLeavestatus() {
        return leavestatus;
    }

    public void setLeavestatus(String leavestatus) {
        this.leavestatus = leavestatus;
    }

    public String getDescrption() {
        return Descrption;
    }

    public void setDescrption(String descrption) {
        // No this prefix is needed because Java names are case-sensitive, so the lowercase
        // parameter does not shadow the capitalised field.
        Descrption = descrption;
    }

    public String getParticulars() {
        return particulars;
    }

    public void setParticulars(String particulars) {
        this.particulars = particulars;
    }

    public String getDebited() {
        return debited;
    }

    public void setDebited(String debited) {
        this.debited = debited;
    }

    public String getCredited() {
        return credited;
    }

    public void setCredited(String credited) {
        this.credited = credited;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getLeaveID() {
        return leaveID;
    }

    public void setLeaveID(String leaveID) {
        this.leaveID = leaveID;
    }


}
