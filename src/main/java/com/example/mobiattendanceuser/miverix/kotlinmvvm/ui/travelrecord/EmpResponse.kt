/*
 * Holds a response status string and its list of users.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.travelrecord

import com.example.mobiattendanceuser.miverix.kotlinmvvm.responses.UserX

data class EmpResponse(
    val status: String,
    val users: List<UserX>
)
