/*
 * Pairs a status string with a list of UserX records.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.responses

data class Team(
    val status: String,
    val users: List<UserX>
)
