/*
 * Holds the movement report as a StateFlow of Resource. Each load publishes Loading and then
 * whatever the repository returns for the given org, user and date range.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.movement

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.mobiattendanceuser.miverix.kotlinmvvm.network.Resource
import com.example.mobiattendanceuser.miverix.kotlinmvvm.repo.WebRepository
import com.example.mobiattendanceuser.miverix.kotlinmvvm.responses.MovementResponce
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The in/out movement report of one employee over a date range. */
class MovementViewmodel @Inject constructor(val repository: WebRepository) : ViewModel() {

    /**
     * Starts at Resource.default_, which the screen's collector ignores.
     */
    private val _movementResponse = MutableStateFlow<Resource<MovementResponce>>(Resource.default_)
    val movementResponse: StateFlow<Resource<MovementResponce>> = _movementResponse

    /**
     * Every call launches its own coroutine in viewModelScope, cancelled when the view model is
     * cleared. With overlapping calls, the last one to finish sets the final value.
     */
    fun getMovementRecord(orgID: String, userID: String, inDate: String, outDate: String) =
        viewModelScope.launch {
            // Published first so collectors see the in-progress state before the suspend call
            // returns.
            _movementResponse.value = Resource.Loading
            _movementResponse.value = repository.getMovementRecord(orgID, userID, inDate, outDate)
        }
}
