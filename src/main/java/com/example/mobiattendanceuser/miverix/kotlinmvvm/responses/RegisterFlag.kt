/*
 * Holds message, status and switch as three non-null strings.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.responses

data class RegisterFlag(
    val message: String,
    val status: String,
    val switch: String
)
