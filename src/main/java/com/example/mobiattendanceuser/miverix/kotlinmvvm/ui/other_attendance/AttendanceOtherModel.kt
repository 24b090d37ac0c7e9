/*
 * Carries a list response: message and status strings plus the User entries.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.other_attendance

data class AttendanceOtherModel(
    val message: String,
    val status: String,
    val users: List<User>
)
