/*
 * Holds one outdoor job as text values plus a list of photo links; each getter returns what was
 * last set, and the start and end halves are filled independently.
 */
package com.example.mobiattendanceuser.miverix.model;

import java.util.ArrayList;

/**
 * One outdoor (field) job: start and end place and time, remark, photo, distance and the links of
 * its photos. Every String starts as "" and imageLinks as an empty list.
 */
public class OutdoorReports {

    /**
     * date and endDate are separate, so a job can span days; nothing here compares them or the
     * start and end times.
     */
    private String date = "";
    private String endDate = "";
    /**
     * Coordinates stay text for start and end alike; nothing parses or range-checks them.
     */
    private String endLatitude = "";
    private String endLocationName = "";
    private String endLongitude = "";
    private String endTime = "";
    /**
     * image is a single text value held apart from imageLinks; setting one never updates the
     * other.
     */
    private String image = "";
    /**
     * kilometers is text and is not computed from the start and end coordinates here, so it holds
     * whatever value the caller sets.
     */
    private String kilometers = "";
    private String locationName = "";
    private String remark = "";
    private String startLatitude = "";
    private String startLocationName = "";
    private String startLongitude = "";
    private String startTime = "";
    /**
     * Starts as a new empty list for each object, so a fresh report has no links rather than null.
     */
    private ArrayList<String> imageLinks = new ArrayList<>();

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getEndLatitude() {
        return endLatitude;
    }

    public void setEndLatitude(String endLatitude) {
        this.endLatitude = endLatitude;
    }

    public String getEndLocationName() {
        return endLocationName;
    }

    public void setEndLocationName(String endLocationName) {
        this.endLocationName = endLocationName;
    }

    public String getEndLongitude() {
        return endLongitude;
    }

    public void setEndLongitude(String endLongitude) {
        this.endLongitude = endLongitude;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getKilometers() {
        return kilometers;
    }

    public void setKilometers(String kilometers) {
        this.kilometers = kilometers;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStartLatitude() {
        return startLatitude;
    }

    public void setStartLatitude(String startLatitude) {
        this.startLatitude = startLatitude;
    }

    public String getStartLocationName() {
        return startLocationName;
    }

    public void setStartLocationName(String startLocationName) {
        this.startLocationName = startLocationName;
    }

    public String getStartLongitude() {
        return startLongitude;
    }

    public void setStartLongitude(String startLongitude) {
        this.startLongitude = startLongitude;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing the result changes this
     * report.
     */
    public ArrayList<String> getImageLinks() {
        return imageLinks;
    }

    /**
     * Keeps the passed list reference, so later changes made through the caller's list show up
     * here; passing null makes getImageLinks return null.
     */
    public void setImageLinks(ArrayList<String> imageLinks) {
        this.imageLinks = imageLinks;
    }
}
