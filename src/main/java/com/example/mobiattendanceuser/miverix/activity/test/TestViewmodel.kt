package com.example.mobiattendanceuser.miverix.activity.test

import androidx.lifecycle.ViewModel
import com.example.mobiattendanceuser.miverix.model.TestD

/** The view model of the testing screen: one observable person whose age the button raises. */
class TestViewmodel : ViewModel() {

    val ddt = TestD("Test", 1)

    fun forgotPasswordClicked() {
        ddt.age = ddt.age + 1
    }
}
