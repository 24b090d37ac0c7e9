/*
 * Wraps DataPending entries together with a message and a status.
 */
package com.miverix.kotlinmvvm.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills data from either a "data" or a "users" key.
 */
data class Pending(
    @SerializedName(
        value = "data",
        alternate = [
            "users",
        ]
    )
    val data: List<DataPending>,
    val message: String,
    val status: String
)
