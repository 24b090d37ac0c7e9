package com.example.mobiattendanceuser.miverix.model;

/**
 * One circular notice: number, sender name, date, subject and the path of its document. Every value is a String and starts as "".
 */
public class Circular {

    private String circular_no = "";
    private String date = "";
    private String name = "";
    private String path = "";
    private String subject = "";

    public String getCircular_no() {
        return circular_no;
    }

    public void setCircular_no(String circular_no) {
        this.circular_no = circular_no;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
