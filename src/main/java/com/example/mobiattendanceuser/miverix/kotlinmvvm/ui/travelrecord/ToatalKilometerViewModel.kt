/*
 * Exposes two request results to the UI as state flows: an employee lookup and a job report over a
 * date range, both fetched from the repository. Each request first publishes Loading, then
 * replaces it with whatever Resource the repository returns.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.travelrecord

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.mobiattendanceuser.miverix.kotlinmvvm.LoginResponse
import com.example.mobiattendanceuser.miverix.kotlinmvvm.network.Resource
import com.example.mobiattendanceuser.miverix.kotlinmvvm.repo.WebRepository
import com.example.mobiattendanceuser.miverix.kotlinmvvm.responses.Team
import com.miverix.kotlinmvvm.model.TotalKMX
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ToatalKilometerViewModel @Inject constructor(
    private val repository: WebRepository) :ViewModel() {

    var userID: String?=null


    private val _empResponse =
        MutableStateFlow<Resource<Team>>(Resource.default_)
    private val _loginResponse: MutableStateFlow<Resource<LoginResponse>> = MutableStateFlow(Resource.default_)

    val empResponse: StateFlow<Resource<Team>>
        get() = _empResponse

    val loginResponse: StateFlow<Resource<LoginResponse>> = _loginResponse

    fun getEmployee(orgID:String, userID: String) =
        viewModelScope.launch {
            // Loading is published before the suspending repository call so collectors can show
            // progress; the next assignment overwrites it once the call returns.
            _empResponse.value = Resource.Loading
            _empResponse.value = repository.getEmployee(orgID,userID)
        }

private val _jobReport = MutableStateFlow<Resource<TotalKMX>>(Resource.default_)
    val jobReport: StateFlow<Resource<TotalKMX>>
        get() = _jobReport

    /**
     * The argument order changes on the way through: userID goes to the repository first, followed
     * by the start and end dates.
     */
    fun submiButton(startDate: String, endDate: String, userID: String)=viewModelScope.launch {
        _jobReport.value = Resource.Loading
        _jobReport.value = repository.getjobReports(userID, startDate, endDate)
    }

    fun setDate(){}




}
