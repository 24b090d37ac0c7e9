/*
 * Exposes four request states as read-only StateFlows over public MutableStateFlows. Each method
 * launches a coroutine in viewModelScope that first sets Loading and then stores whatever the
 * repository call returns. Two flows carry AttendanceOtherModel user lists fetched by orgID. The
 * other two carry CommanResponse results of submitting a field map. Collectors see default_ until
 * the first call, then Loading, then the result, and pending coroutines are cancelled when the
 * ViewModel is cleared.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.other_attendance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.mobiattendanceuser.miverix.kotlinmvvm.network.Resource
import com.example.mobiattendanceuser.miverix.kotlinmvvm.repo.WebRepository
import com.example.mobiattendanceuser.miverix.kotlinmvvm.responses.CommanResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class OtherAttendanceViewModel @Inject constructor(val repository: WebRepository) : ViewModel() {

    /**
     * The underscored flows are public and writable from outside, while the StateFlow properties
     * expose the same instances typed as read-only.
     */
    val _getStartTimeUserResonse =
        MutableStateFlow<Resource<AttendanceOtherModel>>(Resource.default_)

    val getStartTimeUser: StateFlow<Resource<AttendanceOtherModel>> = _getStartTimeUserResonse

    val _getEndTimeUserResonse =
        MutableStateFlow<Resource<AttendanceOtherModel>>(Resource.default_)

    val getEndTimeUser: StateFlow<Resource<AttendanceOtherModel>> = _getEndTimeUserResonse

    val _startTimeResonse =
        MutableStateFlow<Resource<CommanResponse>>(Resource.default_)

    val startTime: StateFlow<Resource<CommanResponse>> = _startTimeResonse

    val _endTimeResonse =
        MutableStateFlow<Resource<CommanResponse>>(Resource.default_)

    val endTime: StateFlow<Resource<CommanResponse>> = _endTimeResonse
    /**
     * This method shares its name with the getStartTimeUser property; the parentheses and argument
     * select the method.
     */
    fun getStartTimeUser(orgID: String) = viewModelScope.launch {
        // Loading is set before the repository call, so a repeated call shows Loading again even
        // after a result. Overlapping calls each write to the flow, and the last one to finish
        // wins.
        _getStartTimeUserResonse.value = Resource.Loading
        _getStartTimeUserResonse.value = repository.getStartTimeUser(orgID)
    }

    fun getEndTimeUser(orgID: String) = viewModelScope.launch {
        _getEndTimeUserResonse.value = Resource.Loading
        _getEndTimeUserResonse.value = repository.getEndTimeUser(orgID)
    }

    fun startDayTime(data: HashMap<String, String>) = viewModelScope.launch {
        _startTimeResonse.value = Resource.Loading
        _startTimeResonse.value = repository.startTime(data)
    }

    fun endDayTime(data: HashMap<String, String>) = viewModelScope.launch {
        _endTimeResonse.value = Resource.Loading
        _endTimeResonse.value = repository.endTime(data)
    }
}
