/*
 * Holds one message as text: body, date, status, type, sender and receiver IDs, receiver role, a
 * flag, a paging ID and a reference ID. The accessors only store and return values.
 */
package com.example.mobiattendanceuser.miverix.model;

public class Message {


    /**
     * Accessors can appear before the fields they use because Java resolves members regardless of
     * declaration order. The same applies to type further down.
     */
    public String getSenderID() {
        return senderID;
    }

    public void setSenderID(String senderID) {
        this.senderID = senderID;
    }

    private String status;
    private String date;

    private String message;

    private String senderID;
    /**
     * Kept as an ordinary string; nothing here orders or pages messages by it.
     */
    private  String pagingID;

    private String reciverID;

    private String reciverRole;

    private String flag;

    /**
     * Set and read like the other fields. Any link to another record is not resolved here.
     */
    private String reference_id;

    public String getPagingID() {
        return pagingID;
    }

    public void setPagingID(String pagingID) {
        this.pagingID = pagingID;
    }

    public String getReciverID() {
        return reciverID;
    }

    public void setReciverID(String reciverID) {
        this.reciverID = reciverID;
    }

    public String getReciverRole() {
        return reciverRole;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getReference_id() {
        return reference_id;
    }

    public void setReference_id(String reference_id) {
        this.reference_id = reference_id;
    }

    public void setReciverRole(String reciverRole) {
        this.reciverRole = reciverRole;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private String type;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
