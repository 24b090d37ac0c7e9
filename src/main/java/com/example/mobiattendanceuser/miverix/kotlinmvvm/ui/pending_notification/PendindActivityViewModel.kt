/*
 * Loads pending requests and sends approval decisions through WebRepository, exposing each outcome
 * as a StateFlow of Resource. All three loaders write to one flow, so collectors see whichever
 * result was assigned last. Both send methods share a second flow. Each method sets Loading first
 * and then stores the repository's result, all inside viewModelScope.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.pending_notification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.mobiattendanceuser.miverix.kotlinmvvm.network.Resource
import com.example.mobiattendanceuser.miverix.kotlinmvvm.repo.WebRepository
import com.example.mobiattendanceuser.miverix.kotlinmvvm.responses.CommanResponse
import com.miverix.kotlinmvvm.model.Pending
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class PendindActivityViewModel @Inject constructor(private val repository: WebRepository) :
    ViewModel() {

    /**
     * Starts as Loading, so a collector sees a loading state before any load is requested.
     */
    private val _pendingLeaveResponse : MutableStateFlow<Resource<Pending>> = MutableStateFlow(Resource.Loading)
    val pendingLeaveResponse: StateFlow<Resource<Pending>> = _pendingLeaveResponse

    /**
     * Returns the launched Job, so a caller can cancel or join the load.
     */
    fun getPendingLeave(orgID: String, userID: String) =
        viewModelScope.launch {
            _pendingLeaveResponse.value = Resource.Loading
            repository.getPendingLeave(orgID, userID).let {
                _pendingLeaveResponse.value = it
            }
        }

    /**
     * Same steps as getPendingLeave, writing into the same flow.
     */
    fun getPendingLeave1(orgID: String, userID: String) =
        viewModelScope.launch {
            _pendingLeaveResponse.value = Resource.Loading
            repository.getPendingLeave(orgID, userID).let {
                _pendingLeaveResponse.value = it
            }
        }
    /**
     * Shares _pendingLeaveResponse with the leave loaders, so its Pending result replaces any
     * leave list already shown.
     */
    fun getPendingWFH(orgID: String, userID: String) =
        viewModelScope.launch {
            _pendingLeaveResponse.value = Resource.Loading
            repository.getPendingWFH(orgID, userID).let {
                _pendingLeaveResponse.value = it
            }
        }

    /**
     * Also starts as Loading, so an observer cannot treat the initial value as a finished send.
     */
    private val _sendResponse : MutableStateFlow<Resource<CommanResponse>> =
        MutableStateFlow(Resource.Loading)
    val sendResponse: StateFlow<Resource<CommanResponse>> = _sendResponse

    fun sendLeaveResponse(usetId: String, leaveID: String, status: String) =
        viewModelScope.launch {
            _sendResponse.value = Resource.Loading
            repository.sendLeaveResponse(usetId, leaveID, status).let {
                _sendResponse.value = it
            }
        }

    fun sendWFHResponse(usetId: String, leaveID: String, status: String) =
        viewModelScope.launch {
            _sendResponse.value = Resource.Loading
            repository.sendWFHResponse(usetId, leaveID, status).let {
                _sendResponse.value = it
            }
        }
}
