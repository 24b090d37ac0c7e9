/*
 * Carries one user record as an immutable value; every field, times and coordinates included, is a
 * non-null String.
 */
package com.miverix.kotlinmvvm.model

/**
 * Data class equality and copy() cover all twenty-one constructor fields, each of which must be
 * supplied at construction.
 */
data class User (

    val area: String,
    val autolocation: String,
    val casualleave: String,
    val compensatory: String,
    val designation: String,
    val earnleave: String,
    val empid:String,
    val fullName: String,
    val imei: String,
    val latitude: String,
    val location: String,
    val longitude: String,
    val lunchtimefrom:String,
    val lunchtimeto:String,
    val nightalarm: String,
    val office_timefrom: String,
    val office_timeto: String,
    val seakleave: String,
    val status: String,
    val userID: String,
    val weeklyoff: String
)
