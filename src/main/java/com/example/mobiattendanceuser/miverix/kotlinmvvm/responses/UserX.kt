/*
 * Holds fifteen non-null String fields, so values such as latitude or office_timefrom must be
 * parsed by callers before any numeric or time use.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.responses

data class UserX(
    val autolocation: String,
    val designation: String,
    val empid: String,
    val empname: String,
    val id: String,
    val latitude: String,
    val location: String,
    val longitude: String,
    val lunchtimefrom: String,
    val lunchtimeto: String,
    val nightalarm: String,
    val office_timefrom: String,
    val office_timeto: String,
    val status: String,
    val userID: String
)
