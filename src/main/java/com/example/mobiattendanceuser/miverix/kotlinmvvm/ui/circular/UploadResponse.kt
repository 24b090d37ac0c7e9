/*
 * Holds the message and status text of an upload reply.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.circular

data class UploadResponse(
    val message: String,
    val status: String
)
