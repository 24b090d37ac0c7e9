/*
 * Carries the fields of a login reply as plain immutable values, with the equality, copy and
 * destructuring that a Kotlin data class generates.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm

/**
 * Every property is a non-null String, even latitude, longitude and the leave fields, so callers
 * must parse any numeric or time meaning themselves.
 */
data class LoginResponse(
    val Roll: String,
    val area: String,
    val autolocation: String,
    val casualleave: String,
    val countrycode: String,
    val designation: String,
    val earnleave: String,
    val email: String,
    val empid: String,
    val fullName: String,
    val imei: String,
    val irgName: String,
    val latitude: String,
    val location: String,
    val longitude: String,
    val message: String,
    val mobile: String,
    val nightalarm: String,
    val office_timefrom: String,
    val office_timeto: String,
    val officeaddress: String,
    val orgID: String,
    val passwordFlag: String,
    val seakleave: String,
    val status: String,
    val userID: String,
    val weeklyoff: String
)
