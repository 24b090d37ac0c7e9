package com.example.mobiattendanceuser

import androidx.work.Configuration
import com.example.mobiattendanceuser.miverix.util.NetworkConnectivityHelper
import dagger.hilt.android.HiltAndroidApp

/** Gives WorkManager its configuration, so that it starts on its first use (the offline sync). */
@HiltAndroidApp
class MyApplication: Hilt_MyApplication(), Configuration.Provider {

    override fun onCreate() {
        super.onCreate()
        // Application.onCreate runs once per process, before any activity is created.
        NetworkConnectivityHelper.registerNetworkMonitor(this)
    }

    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setDefaultProcessName(packageName).build()
}
