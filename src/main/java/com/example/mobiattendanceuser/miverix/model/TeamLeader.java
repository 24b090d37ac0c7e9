/*
 * Holds one team-lead entry as five strings, each with a plain get and set pair.
 */
package com.example.mobiattendanceuser.miverix.model;

public class TeamLeader {

    /**
     * These fields have package access, so classes in the same package can read or change them
     * directly without the accessors. All five start as null.
     */
    String empLeadId, empLeadName, empLeadStatus, empMoment,userID;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getEmpLeadId() {
        return empLeadId;
    }

    public void setEmpLeadId(String empLeadId) {
        this.empLeadId = empLeadId;
    }

    public String getEmpLeadName() {
        return empLeadName;
    }

    public void setEmpLeadName(String empLeadName) {
        this.empLeadName = empLeadName;
    }

    public String getEmpLeadStatus() {
        return empLeadStatus;
    }

    public void setEmpLeadStatus(String empLeadStatus) {
        this.empLeadStatus = empLeadStatus;
    }

    public String getEmpMoment() {
        return empMoment;
    }

    public void setEmpMoment(String empMoment) {
        this.empMoment = empMoment;
    }
}
