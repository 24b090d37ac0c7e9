/*
 * Forwards requests for job reports, employees, pending leave and work-from-home items, login,
 * movement records, start and end times and letters to the matching ApiCall method. It also sends
 * approval responses the same way. Every call runs inside safeApiCall from SafeApiCall, so each
 * method returns whatever that wrapper makes of the ApiCall result. The class keeps no state
 * beyond the injected ApiCall, so calls need no set order.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.repo

import com.example.mobiattendanceuser.miverix.kotlinmvvm.network.ApiCall
import com.example.mobiattendanceuser.miverix.kotlinmvvm.network.SafeApiCall
import com.example.mobiattendanceuser.miverix.util.Appconstant
import javax.inject.Inject

/**
 * Created by the injector, which supplies the ApiCall instance; nothing here builds one itself.
 */
class WebRepository @Inject constructor(
    private val apiCall: ApiCall
) : SafeApiCall {

    suspend fun getjobReports(
        usetId: String,
        startDate: String,
        endDate: String
    ) = safeApiCall {

        apiCall.getTKM(usetId, startDate, endDate)
    }


    suspend fun getEmployee(
        orgID: String,
        userID: String
    ) = safeApiCall {

        apiCall.getemployee(orgID, userID)
    }

    suspend fun getPendingLeave(
        orgID: String,
        userID: String
    ) = safeApiCall {

        apiCall.getPendingLeave(orgID, userID)
    }

    suspend fun getPendingWFH(
        orgID: String,
        usetId: String
    ) = safeApiCall {

        apiCall.getWorkPendingFromHome(orgID, usetId)
    }

    suspend fun sendLeaveResponse(
        usetId: String,
        leaveID: String,
        status: String
    ) = safeApiCall {

        // The time zone is read from Appconstant on every call and sent with the status, so the
        // value reflects the setting at the time of sending.
        val timeZone = Appconstant.getTimeZone()
        apiCall.sendLeaveResponse(usetId, leaveID, timeZone, status)
    }

    suspend fun sendWFHResponse(
        usetId: String,
        leaveID: String,
        status: String
    ) = safeApiCall {

        val timeZone = Appconstant.getTimeZone()
        // Same time zone lookup as the leave response, so both kinds of approval carry it.
        apiCall.sendWFHResponse(usetId, leaveID, timeZone, status)
    }

    suspend fun login(
        userID: String,
        password: String
    ) = safeApiCall {

        apiCall.userLogin(userID, password)
    }

    suspend fun getMovementRecord(
        orgID: String,
        userID: String, imDate: String, outDate: String
    ) = safeApiCall {

        // ApiCall takes userID before orgID, the reverse of this method's parameter order; keep
        // that swap in mind when changing either signature.
        apiCall.getMovementRecord(userID, orgID, imDate, outDate)
    }

    suspend fun getWfhNotice(
        userID: String,
        orgID: String
    ) = safeApiCall {

        apiCall.getWfmNotice(userID, orgID)
    }

    suspend fun getStartTimeUser(
        orgID: String
    ) = safeApiCall {

        apiCall.getStartTimeUser(orgID)
    }

    suspend fun getEndTimeUser(
        orgID: String
    ) = safeApiCall {

        apiCall.getEndTimeUser(orgID)
    }


    suspend fun sendLetterHead(
        senderID: String,
        reciverID: String,
        title: String,
        msg: String,
        orgID: String
    ) = safeApiCall {

        apiCall.sendLeterHead(senderID, reciverID,title,msg,orgID)
    }

    suspend fun getRecivedLetterList(
        reciverID: String
    ) = safeApiCall {

        apiCall.getRecivedLetterList(reciverID)
    }

    suspend fun getSentLeterList(
        reciverID: String
    ) = safeApiCall {

        apiCall.getSenderLetterList(reciverID)
    }

    /**
     * The map is passed on as given, so its keys must already be the ones ApiCall.startTime
     * expects.
     */
    suspend fun startTime(data: HashMap<String, String>) = safeApiCall {
        apiCall.startTime(data)
    }

    suspend fun endTime(data: HashMap<String, String>) = safeApiCall {
        apiCall.endTime(data)
    }

}
