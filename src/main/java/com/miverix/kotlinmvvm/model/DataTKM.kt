/*
 * Holds one travel record parsed from JSON by Gson, with each property bound to a primary key plus
 * alternate spellings that are accepted only when reading. Every value stays a raw string, so
 * coordinates, times and distances need parsing by the caller. Because every constructor parameter
 * has a default, Kotlin generates a no-argument constructor, so a key absent from the JSON leaves
 * that property as "" instead of null. Writing the object back out uses only the primary names.
 */
package com.miverix.kotlinmvvm.model

import com.google.gson.annotations.SerializedName

/**
 * Equality, hashCode and copy cover all twenty properties. The JSON key "distance" fills
 * kilometers while "distance_km" fills distancekm, so the two can differ. If one object carries
 * several spellings of a key, the last one Gson reads wins.
 */
data class DataTKM(
    @SerializedName("Kilometers", alternate = ["kilometers", "kilometres", "km", "distance"])
    val kilometers: String = "",

    @SerializedName("date", alternate = ["Date", "datetime"])
    val date: String = "",

    @SerializedName("endlocationname", alternate = ["endLocationName", "end_location_name"])
    val endlocationname: String = "",

    @SerializedName("officeName", alternate = ["office_name", "OfficeName"])
    val officeName: String = "",

    @SerializedName("startlocationname", alternate = ["startLocationName", "start_location_name"])
    val startlocationname: String = "",

    // latitude / longitude ( 4 fields)
    @SerializedName("startlatitude", alternate = ["startLatitude", "start_lat"])
    val startlatitude: String = "",

    @SerializedName("startlongitude", alternate = ["startLongitude", "start_lng"])
    val startlongitude: String = "",

    @SerializedName("endlatitude", alternate = ["endLatitude", "end_lat"])
    val endlatitude: String = "",

    @SerializedName("endlongitude", alternate = ["endLongitude", "end_lng"])
    val endlongitude: String = "",

    @SerializedName("fromstarttime", alternate = ["fromStartTime"])
    val fromstarttime: String = "",

    @SerializedName("startdatetime", alternate = ["startDateTime", "leg_start_time"])
    val startdatetime: String = "",

    @SerializedName("enddatetime", alternate = ["endDateTime", "leg_end_time"])
    val enddatetime: String = "",

    @SerializedName("remark", alternate = ["Remark"])
    val remark: String = "",

    @SerializedName("startremark", alternate = ["startRemark", "start_comment"])
    val startremark: String = "",

    @SerializedName("endremark", alternate = ["endRemark", "end_comment"])
    val endremark: String = "",

    @SerializedName("startreporttype", alternate = ["startReportType"])
    val startreporttype: String = "",

    @SerializedName("endreporttype", alternate = ["endReportType"])
    val endreporttype: String = "",

    @SerializedName("starttime", alternate = ["startTime"])
    val starttime: String = "",

    @SerializedName("endtime", alternate = ["endTime"])
    val endtime: String = "",

    @SerializedName("distancekm", alternate = ["distanceKm", "distance_km"])
    val distancekm: String = ""
)
