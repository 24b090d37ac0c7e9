/*
 * Holds a kilometre total, DataTKM rows, status and message. Each field is nullable and defaults
 * to null, so a key missing from the payload leaves that field null.
 */
package com.miverix.kotlinmvvm.model

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the primary name or any alternate into a field, so a "total_km" key fills
 * totalkilometers and a "rows" key fills data; serialization writes only the primary names.
 */
data class TotalKMX(
    @SerializedName(
        value = "Totalkilometers",
        alternate = [
            "totalkilometers",
            "totalKilometers",
            "Total_Kilometers",
            "total_km",
        ]
    )
    val totalkilometers: String? = null,
    @SerializedName(
        value = "data",
        alternate = [
            "rows",
            "travel",
            "result",
        ]
    )
    val data: List<DataTKM>? = null,
    @SerializedName(
        value = "status",
        alternate = [
            "Status",
        ]
    )
    val status: String? = null,
    @SerializedName(
        value = "message",
        alternate = [
            "Message",
            "msg",
        ]
    )
    val message: String? = null,
)
