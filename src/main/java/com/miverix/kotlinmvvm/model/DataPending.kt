/*
 * Holds one pending entry for a row, with dates and identifiers all kept as plain strings.
 */
package com.miverix.kotlinmvvm.model

data class DataPending (
    val enddate: String,
    val fullName: String,
    val id: String,
    val leavetype: String,
    val type: String,
    val orgID: String,
    val startdate: String,
    val status: String,
    val userID: String

)
