/*
 * Holds seven non-null String fields for one entry in WfhNotice's data list, including
 * notification_id and userID.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.responses

data class WFHData(
    val createdon: String,
    val fullName: String,
    val notification: String,
    val notification_id: String,
    val orgID: String,
    val userID: String,
    val message: String
)
