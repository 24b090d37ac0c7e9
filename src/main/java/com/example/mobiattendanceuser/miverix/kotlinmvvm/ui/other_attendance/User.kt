/*
 * Holds one user's profile, leave, office-time, location and attendance-time values as a single
 * immutable record of strings.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.other_attendance

/**
 * All 35 properties are non-null Strings with no defaults, so every value must be supplied at
 * construction, and numbers such as latitude or times must be parsed by callers; equality and copy
 * compare and carry all of them.
 */
data class User (

    val area: String,
    val attendanceflag: String,
    val attendanceotherflag: String,
    val autolocation: String,
    val casualleave: String,
    val compensatory: String,
    val designation: String,
    val earnleave: String,
    val email: String,
    val empid: String,
    val fullName: String,
    val imei: String,
    val latitude: String,
    val location: String,
    val longitude: String,
    val lunchtimefrom: String,
    val lunchtimeto: String,
    val mobile: String,
    val moment: String,
    val nightalarm: String,
    val office_timefrom: String,
    val office_timeto: String,
    val onlocationflag: String,
    val onlocationflag_end: String,
    val reporting_officer: String,
    val seakleave: String,
    val status: String,
    val userID: String,
    val intime: String,
    val indate: String,
    val outtime: String,
    val outdate: String,
    val videorecorder: String,
    val attendance_with_face_recognition: String,
    val weeklyoff: String

)
