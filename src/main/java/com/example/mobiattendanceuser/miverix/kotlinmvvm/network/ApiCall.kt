/*
 * Retrofit declaration of the server's POST endpoints, resolved against Appconstant.baseURL by
 * RemoteDataSource. Suspend methods return the Gson-parsed body directly and throw on an HTTP
 * error, which SafeApiCall.safeApiCall turns into Resource.Failure. Methods returning Call send
 * nothing until the caller runs execute or enqueue, and enqueue callbacks arrive on the main
 * thread. Most endpoints are form-encoded, so each value is sent under its @Field name, not its
 * Kotlin parameter name; multipart methods send RequestBody parts plus one file part.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.network

import com.example.mobiattendanceuser.miverix.kotlinmvvm.LoginResponse
import com.example.mobiattendanceuser.miverix.kotlinmvvm.responses.CommanResponse
import com.example.mobiattendanceuser.miverix.kotlinmvvm.responses.LetterHeadResponce
import com.example.mobiattendanceuser.miverix.kotlinmvvm.responses.MovementResponce
import com.example.mobiattendanceuser.miverix.kotlinmvvm.responses.RegisterFlag
import com.example.mobiattendanceuser.miverix.kotlinmvvm.responses.Team
import com.example.mobiattendanceuser.miverix.kotlinmvvm.responses.WfhNotice
import com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.circular.UploadResponse
import com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.other_attendance.AttendanceOtherModel
import com.miverix.kotlinmvvm.model.JobReports
import com.miverix.kotlinmvvm.model.Pending
import com.miverix.kotlinmvvm.model.TotalKMX

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part


interface ApiCall {

    /**
     * The email field carries the orgID argument and imei carries useID.
     */
    @FormUrlEncoded
    @POST("api_email_imei_login.php")
    fun userLogin(
        @Field("email") orgID: String?,
        @Field("imei") useID: String?,
    ) : Call<LoginResponse>

    @FormUrlEncoded
    @POST("api_insert_in_time_with_image_new.php")
    suspend fun startTime(
        @FieldMap data : HashMap<String, String>
    ) : CommanResponse

    @FormUrlEncoded
    @POST("api_insert_out_time_with_image_new.php")
    suspend fun endTime(
        @FieldMap data : HashMap<String, String>
    ) : CommanResponse

    /**
     * A null argument leaves that field out of the body rather than sending an empty value.
     */
    @FormUrlEncoded
    @POST("api_get_inoutreport.php")
    suspend fun getMovementRecord(
        @Field("userID") userID: String?,
        @Field("orgID") orgID: String?,
        @Field("indate") indate: String?,
        @Field("outdate") outdate: String?
    ) : MovementResponce

    @FormUrlEncoded
    @POST("api_get_workfromhome_notification.php")
    suspend fun getWfmNotice(
        @Field("userID") userID: String?,
        @Field("orgID") orgID: String?
    ) : WfhNotice

    /**
     * Returns the same Pending type as getPendingLeave; both take orgID first and userID second,
     * unlike getWfmNotice.
     */
    @FormUrlEncoded
    @POST("api_team_pending_workfromhome.php")
    suspend fun getWorkPendingFromHome(
        @Field("orgID") orgID: String?,
        @Field("userID") userID: String?
    ) : Pending

    /**
     * The useID argument is sent as userID and wfhID as leaveid.
     */
    @FormUrlEncoded
    @POST("api_leave_response.php")
    suspend fun sendLeaveResponse(
        @Field("userID") useID: String?,
        @Field("leaveid") wfhID: String?,
        @Field("timezone") timeZome: String?,
        @Field("status") status: String?
    ) : CommanResponse

    /**
     * Here the orgID argument is sent under userID, and wfhID under wfhid.
     */
    @FormUrlEncoded
    @POST("api_workfromhome_response1.php")
    suspend fun sendWFHResponse(
            @Field("userID") orgID: String?,
            @Field("wfhid") wfhID: String?,
            @Field("timezone") timeZome: String?,
            @Field("status") status: String?
    ) : CommanResponse


    /**
     * Received and sent lists share LetterHeadResponce and differ only in endpoint and in whether
     * the id goes as receiver_id or sender_id.
     */
    @FormUrlEncoded
    @POST("api_received_letterhead.php")
    suspend fun getRecivedLetterList(
            @Field("receiver_id") receiverID: String?
    ) : LetterHeadResponce

    @FormUrlEncoded
    @POST("api_send_letterhead.php")
    suspend fun getSenderLetterList(
            @Field("sender_id") receiverID: String?
    ) : LetterHeadResponce

    @FormUrlEncoded
    @POST("api_team_pending_leave.php")
    suspend fun getPendingLeave(
            @Field("orgID") orgID: String?,
            @Field("userID") userID: String?
    ) : Pending


    /**
     * Non-null String parameters, so unlike the nullable ones above, these fields are always sent.
     */
    @FormUrlEncoded
    @POST("api_get_team.php")
    suspend fun getemployee(
            @Field("orgID") orgID : String,
            @Field("userID") userID : String
    ) : Team



    /**
     * request_ts defaults to the current epoch milliseconds, evaluated at each call that omits it,
     * so repeated requests for the same dates still differ in body.
     */
    @FormUrlEncoded
    @POST("api_field_km.php")
    suspend fun getTKM(
            @Field("userID") useID : String,
            @Field("startdate") startDate : String,
            @Field("enddate") endDate : String,
            @Field("request_ts") requestTs : String = System.currentTimeMillis().toString()
    ) : TotalKMX

    @FormUrlEncoded
    @POST("api_field_report.php")
    fun getJobReport(
            @Field("userID") useID : String,
            @Field("startdate") startDate : String,
            @Field("enddate") endDate : String
    ) : Call<JobReports>

    /**
     * Not form-encoded: the JSONObject goes through the Gson converter as the whole request body,
     * and both the Call and its body are nullable.
     */
    @POST("api_nointernetimage.php")
    fun senJobImages(
            @Body  jsonObject : JSONObject
    ) : Call<ResponseBody?>?


    @FormUrlEncoded
    @POST("api_get_employeelist_without_smart_phone.php")
    suspend fun getStartTimeUser(@Field("orgID") orgID: String?):  AttendanceOtherModel

    /**
     * Takes only orgID and returns AttendanceOtherModel, like getStartTimeUser.
     */
    @FormUrlEncoded
    @POST("api_get_employeelist_without_out_time.php")
    suspend fun getEndTimeUser(@Field("orgID") orgID: String?): AttendanceOtherModel



    /**
     * Like getJobReport, returns a Call instead of suspending.
     */
    @FormUrlEncoded
    @POST("api_get_attendance_flag.php")
    fun registerflag(
            @Field("orgID") orgID : String,
            @Field("userID") useID : String
    ) : Call<RegisterFlag>

    /**
     * The description part is named in its annotation, while the file part carries its own name
     * and headers inside MultipartBody.Part, so its annotation has no value.
     */
    @Multipart
    @POST("upload")
    fun upload(
            @Part("description") description : RequestBody?,
            @Part file : MultipartBody.Part
    ) : Call<ResponseBody?>?


    @Multipart
    @POST("api_teamtask/api_insert_taskimage.php")
    fun updateTaskImage(
            @Part("task_id") id : RequestBody?,
            @Part("timezone") timeZone : String?,
            @Part image : MultipartBody.Part
    ) : Call<ResponseBody?>?


    @FormUrlEncoded
    @POST("api_staff_letterhead.php")
    suspend fun sendLeterHead(@Field("sender_id") sender_id: String?,
                            @Field("receiver_id") receiver_id: String?,
                              @Field("title") title: String?,
                               @Field("message") message: String?,
                              @Field("orgID") orgID: String?
    ): CommanResponse

    /*******upload cicular with image*******/
    @Multipart
    @POST("api_upload_cicular.php")
    fun uploadMessageImage(
        @Part image: MultipartBody.Part,
        @Part("senderID") senderID: RequestBody,
        @Part("receiverID") receiverID: RequestBody,
        @Part("msg") msg: RequestBody,
        @Part("timezone") timezone: RequestBody,
        @Part("receiverRole") receiverRole: RequestBody,
        @Part("role") role: RequestBody,
        @Part("senderName") senderName: RequestBody,
        @Part("designation") designation: RequestBody,
        @Part("senttoAll") senttoAll: RequestBody
    ): Call<UploadResponse>

}
