/*
 * Holds a user's profile as public static strings: names, contact numbers, email, address parts,
 * timezone, education, profession, workplace, designation, ref_id, ref_coment, ranking, creation
 * time, userid and password. Because every field is static, all instances and direct class access
 * share one set of values. The instance accessors read and write that shared set.
 */
package com.example.mobiattendanceuser.miverix.model;

public class UserDetail {
    /**
     * Public static fields can be read or assigned as UserDetail.firstname with no instance,
     * bypassing the accessors. Whichever way a value is set, it is what every reader sees next.
     */
    public static String firstname;
    public static  String middlename;
    public static String lastname;
    public static String mobileno;
    /**
     * userid and user_id are separate fields with separate accessors; setting one leaves the other
     * unchanged.
     */
    public static String userid;
    public static String password;
    public static  String timezone;
    public static  String address;
    public static String add_area;
    public static  String city;
    public static String add_state;
    public static String altno;
    public static String lan_no;
    public static String emailid;
    public static String ambition;
    public static  String education;
    public static String profession;
    public static String workingat;
    public static String designation;
    public static String  ref_coment;
    public static String ranking;
    public static String createdon;
    public static String user_id;
    public static String ref_id;

    /**
     * These are instance methods over static fields. Calling them needs an object, but the result
     * is the same for every object because no field belongs to one instance.
     */
    public  String getUser_id() {
        return user_id;
    }

    public  void setUser_id(String user_id) {
        // this.user_id compiles because Java lets a static field be reached through an instance
        // reference. The write still goes to the single class-wide field.
        this.user_id = user_id;
    }

    public  String getRef_id() {
        return ref_id;
    }

    public  void setRef_id(String ref_id) {
        this.ref_id = ref_id;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        // Setting the first name on any instance changes it for all of them, so two users held at
        // once overwrite each other's values.
        this.firstname = firstname;
    }

    public String getMiddlename() {
        return middlename;
    }

    public void setMiddlename(String middlename) {
        this.middlename = middlename;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getTimezone() {
        return timezone;
    }

    /**
     * Timezone is free text; no zone parsing or check happens here.
     */
    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAdd_area() {
        return add_area;
    }

    public void setAdd_area(String add_area) {
        this.add_area = add_area;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAdd_state() {
        return add_state;
    }

    public void setAdd_state(String add_state) {
        this.add_state = add_state;
    }

    public String getAltno() {
        return altno;
    }

    public void setAltno(String altno) {
        this.altno = altno;
    }

    public String getLan_no() {
        return lan_no;
    }

    public void setLan_no(String lan_no) {
        this.lan_no = lan_no;
    }

    public String getEmailid() {
        return emailid;
    }

    public void setEmailid(String emailid) {
        this.emailid = emailid;
    }

    public String getAmbition() {
        return ambition;
    }

    public void setAmbition(String ambition) {
        this.ambition = ambition;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getWorkingat() {
        return workingat;
    }

    public void setWorkingat(String workingat) {
        this.workingat = workingat;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public  String getRef_coment() {
        return ref_coment;
    }

    public  void setRef_coment(String ref_coment) {
        this.ref_coment = ref_coment;
    }

    public  String getRanking() {
        return ranking;
    }

    public  void setRanking(String ranking) {
        this.ranking = ranking;
    }

    /**
     * Like every field here, createdon stays null until some code sets it, and a later set
     * replaces it for all readers.
     */
    public  String getCreatedon() {
        return createdon;
    }

    public  void setCreatedon(String createdon) {
        this.createdon = createdon;
    }
}
