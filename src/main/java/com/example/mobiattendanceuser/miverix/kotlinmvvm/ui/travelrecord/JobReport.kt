/*
 * Holds a response status, a list of DataTKM entries and a total-kilometers string.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.travelrecord

import com.miverix.kotlinmvvm.model.DataTKM

data class JobReport(
    val status: String,
    val data: List<DataTKM>,
    val Totalkilometers: String
)
