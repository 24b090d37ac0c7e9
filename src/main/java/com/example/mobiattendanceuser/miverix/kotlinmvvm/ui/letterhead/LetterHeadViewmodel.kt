/*
 * Sends letterheads and loads received or sent letter lists through WebRepository, publishing each
 * result as a Resource in a StateFlow for the UI to collect. Each request runs in viewModelScope,
 * sets its flow to Loading, then replaces it with the repository's result. The received and sent
 * lists share one flow, and getAdapter wraps a loaded list for display.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.letterhead

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.mobiattendanceuser.miverix.kotlinmvvm.network.Resource
import com.example.mobiattendanceuser.miverix.kotlinmvvm.repo.WebRepository
import com.example.mobiattendanceuser.miverix.kotlinmvvm.responses.CommanResponse
import com.example.mobiattendanceuser.miverix.kotlinmvvm.responses.LetterHeadData
import com.example.mobiattendanceuser.miverix.kotlinmvvm.responses.LetterHeadResponce
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class LetterHeadViewmodel @Inject constructor(val repository: WebRepository):ViewModel() {

    /**
     * Collectors first receive Resource.default_, before any upload starts.
     */
    val _leterUploadResponse = MutableStateFlow<Resource<CommanResponse>>(Resource.default_)
    val uploadLetter: StateFlow<Resource<CommanResponse>> = _leterUploadResponse

    /**
     * The received and sent calls both write here, so after overlapping requests collectors see
     * whichever finished last, with nothing marking which list it is.
     */
    val _getLetterheadResonse = MutableStateFlow<Resource<LetterHeadResponce>>(Resource.default_)
    val getLetterHeadResponse : StateFlow<Resource<LetterHeadResponce>> = _getLetterheadResonse

    val name = "Sam"

    fun getAdapter(lList:List<LetterHeadData>, context: Context):LeterHeadAapter{

        // toMutableList hands the adapter a new list, so changes it makes leave the caller's list
        // untouched.
        return LeterHeadAapter(context,lList.toMutableList())
    }


    /**
     * Returns the launched Job; the coroutine is cancelled when the ViewModel is cleared, so a
     * pending result may never be posted.
     */
    fun uploadLetterHead(sendeID:String,reciverID:String, title:String,msg:String,orgID:String) = viewModelScope.launch{
        _leterUploadResponse.value = Resource.Loading
        _leterUploadResponse.value = repository.sendLetterHead(sendeID,reciverID,title,msg,orgID)

    }
    fun getRecivedLetter(reciverID:String) = viewModelScope.launch {

        _getLetterheadResonse.value = Resource.Loading
        _getLetterheadResonse.value = repository.getRecivedLetterList(reciverID)
    }

    fun getSentLetterList(reciverID:String) = viewModelScope.launch {
        _getLetterheadResonse.value = Resource.Loading
        _getLetterheadResonse.value = repository.getSentLeterList(reciverID)

    }

}
