/*
 * Wraps a list of LetterHeadData with message and status strings.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.responses

data class LetterHeadResponce(
    val message: String,
    val status: String,
    val users: List<LetterHeadData>
)
