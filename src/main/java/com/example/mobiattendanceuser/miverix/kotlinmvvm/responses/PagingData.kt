/*
 * Holds one paging entry whose five fields are all strings.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.responses

data class PagingData(
    val date: String,
    val flag: String,
    val msg: String,
    val pagingid: String,
    val reference_id: String
)
