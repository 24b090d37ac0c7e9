/*
 * Wraps a list of WFHData entries with message and status strings.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.responses

data class WfhNotice(
    val `data`: List<WFHData>,
    val message: String,
    val status: String
)
