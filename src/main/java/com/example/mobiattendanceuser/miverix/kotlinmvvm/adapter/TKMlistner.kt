/*
 * Receives the latitude and longitude strings of a tapped location so navigation can be opened.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.adapter

interface TKMlistner {

    fun onClickNav(lat: String, lan: String)

}
