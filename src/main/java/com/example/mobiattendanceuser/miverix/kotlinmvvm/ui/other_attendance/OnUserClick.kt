/*
 * Callback the adapter runs with a userID and a time string, which is empty in start mode.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.other_attendance

interface OnUserClick {
    fun onuserClick(userID: String, intime: String);
}
