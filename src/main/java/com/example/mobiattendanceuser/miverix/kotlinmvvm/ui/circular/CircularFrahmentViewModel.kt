/*
 * Empty view model for the circular screen; it holds no state or logic.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.circular

import androidx.lifecycle.ViewModel

class CircularFrahmentViewModel  : ViewModel() {

}
