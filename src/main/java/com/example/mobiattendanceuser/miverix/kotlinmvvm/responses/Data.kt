/*
 * Holds one movement record whose fields, coordinates and time included, are all kept as non-null
 * strings.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.responses

data class Data(
    val dateinout: String,
    val id: String,
    val latitude: String,
    val location: String,
    val locationname: String,
    val longitude: String,
    val orgID: String,
    val timeinout: String,
    val timezone: String,
    val type: String,
    val userID: String
)
