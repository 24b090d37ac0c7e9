/*
 * Holds a reply of three non-null strings, maxid included.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.responses

data class CommanResponse(
    val message: String,
    val status: String,
    val maxid : String
)
