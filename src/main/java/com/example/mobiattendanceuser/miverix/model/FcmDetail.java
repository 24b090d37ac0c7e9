/*
 * Carries the fields of one push message as text, filled field by field through setters and read
 * back by getters.
 */
package com.example.mobiattendanceuser.miverix.model;

/**
 * The parts of a push message that the notification and the screen it opens need. Every value is a String and starts as "".
 */
public class FcmDetail {

    private String msg = "";
    /**
     * pagingid, reciverid and reciverrole are stored as given; this class matches them against
     * nothing.
     */
    private String pagingid = "";
    private String path = "";
    private String reciverid = "";
    private String reciverrole = "";
    private String title = "";
    /**
     * type is plain text with no fixed set of values enforced here, so whoever reads it decides
     * what each value means.
     */
    private String type = "";
    private String designation = "";
    private String name = "";

    public String getMsg() {
        return msg;
    }

    /**
     * Setters keep the argument as given; passing null makes the matching getter return null
     * rather than "".
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPagingid() {
        return pagingid;
    }

    public void setPagingid(String pagingid) {
        this.pagingid = pagingid;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getReciverid() {
        return reciverid;
    }

    public void setReciverid(String reciverid) {
        this.reciverid = reciverid;
    }

    public String getReciverrole() {
        return reciverrole;
    }

    public void setReciverrole(String reciverrole) {
        this.reciverrole = reciverrole;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setName(String name) {
        this.name = name;
    }
}
