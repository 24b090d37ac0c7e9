/*
 * Wraps DataX trip entries with a total kilometre string, message and status.
 */
package com.miverix.kotlinmvvm.model

data class JobReports(
    val TotalKilometers: String,
    val data: List<DataX>,
    val message: String,
    val status: String
)
