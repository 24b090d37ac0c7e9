/*
 * Pairs a list of Data records with message and status.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.responses

data class MovementResponce(
    val data: List<Data>,
    val message: String,
    val status: String
)
