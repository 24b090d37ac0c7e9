/*
 * Fetches the WFH notice for a user and organization and exposes the result as a StateFlow.
 * Observers read noticeResponse, which holds Resource.default_ until getNotice first sets Loading
 * and then the repository result.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.wfh_notice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.mobiattendanceuser.miverix.kotlinmvvm.network.Resource
import com.example.mobiattendanceuser.miverix.kotlinmvvm.repo.WebRepository
import com.example.mobiattendanceuser.miverix.kotlinmvvm.responses.WfhNotice
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class WfhNoticeViewModel @Inject constructor(val repository: WebRepository) :
    ViewModel() {

    val _noticdeResponse = MutableStateFlow<Resource<WfhNotice>>(Resource.default_)
    /**
     * Read-only view of the same flow that getNotice writes into.
     */
    val noticeResponse: StateFlow<Resource<WfhNotice>> = _noticdeResponse

    /**
     * Each call launches a new coroutine in viewModelScope, and whichever one finishes last sets
     * the value.
     */
    fun getNotice(userId: String, orgID: String) = viewModelScope.launch {
        _noticdeResponse.value = Resource.Loading
        _noticdeResponse.value = repository.getWfhNotice(userId, orgID)
    }


}
