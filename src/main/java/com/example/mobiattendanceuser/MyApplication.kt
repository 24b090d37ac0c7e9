package com.example.mobiattendanceuser

import com.example.mobiattendanceuser.miverix.util.NetworkConnectivityHelper
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class MyApplication: Hilt_MyApplication() {

    override fun onCreate() {
        super.onCreate()
        // Application.onCreate runs once per process, before any activity is created.
        NetworkConnectivityHelper.registerNetworkMonitor(this)
    }
}
