/*
 * Holds one letterhead entry.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates Parcelable code, letting instances go into a Bundle or Intent.
 */
@Parcelize
data class LetterHeadData(
    val creadon: String,
    val id: String,
    val leterheadno: String,
    val orgID: String,
    val pdfpath: String,
    val receiver_id: String,
    val sender_id: String,
    val title: String
) : Parcelable
