/*
 * Describes one trip entry as strings: start and end coordinates, location names and times, plus
 * an office name, a remark and images.
 */
package com.miverix.kotlinmvvm.model

data class DataX(
    val Kilometers: String,
    val date: String,
    val endlatitude: String,
    val endlocationname: String,
    val endlongitude: String,
    val endtime: String,
    val image: String,
    val image2: List<String>,
    val officeName: String,
    val remark: String,
    val startlatitude: String,
    val startlocationname: String,
    val startlongitude: String,
    val starttime: String
)
