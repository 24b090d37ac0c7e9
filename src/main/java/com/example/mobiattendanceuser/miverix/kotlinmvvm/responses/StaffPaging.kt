/*
 * Bundles a list of PagingData items with headerflag, message and status strings.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.responses

data class StaffPaging(
    val data: List<PagingData>,
    val headerflag: String,
    val message: String,
    val status: String
)
