/*
 * Lets the signed-in user mark the start or end of the working day for other staff. The "TYPE"
 * extra picks the mode: onCreate loads the matching user list through the view model and collects
 * four flows. Tapping a user stores their ID and in-time, looks up a location name, and asks the
 * server whether face recognition applies to them. The answer starts one of two face-recognition
 * activities or the camera. The photo or face result comes back through onActivityResult or the
 * selfie launcher and is posted as a form map via startDayTime or endDayTime. The startTime and
 * endTime collectors then store maxid, reload the list and show the server message. The steps
 * share state through the selected-user fields, locName, mCameraFile, fileNameCapture and the two
 * face flags.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.other_attendance

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.example.mobiattendanceuser.R
import com.example.mobiattendanceuser.databinding.ActivityOthersAttendanceBinding
import com.example.mobiattendanceuser.facerecognition_only_others
import com.example.mobiattendanceuser.facerecognition_others
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage
import com.example.mobiattendanceuser.miverix.kotlinmvvm.network.Resource
import com.example.mobiattendanceuser.miverix.util.Appconstant
import dagger.hilt.android.AndroidEntryPoint
import dmax.dialog.SpotsDialog
import id.zelory.compressor.Compressor
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.collections.emptyList

/**
 * Hilt entry point, so the viewModels() delegate can supply OtherAttendanceViewModel; the class
 * also serves as the adapter's OnUserClick listener, which is how taps reach onuserClick.
 */
@AndroidEntryPoint
class OthersAttendance : Hilt_OthersAttendance(),OnUserClick {
    /**
     * Set by checkFacePhotoIsRegister when "is_face_register" equals "1" (ignoring case), and
     * reset to false on a non-success status. It keeps the last user's value until the next
     * response arrives. It decides which face-recognition activity onuserClick starts.
     */
    var IS_PHOTO_REGISTER: Boolean = false
    internal val viewmodel : OtherAttendanceViewModel by viewModels()

    lateinit var binding : ActivityOthersAttendanceBinding
    /**
     * Latest full list from a successful load, or an empty list when the status is not "success".
     * filter always searches this list, not the subset the adapter is showing.
     */
    lateinit var recorList:List<User>
    lateinit var mAdapter: OthersAttendanceAdapter
    /**
     * Built as "IMG_" plus a yyyyMMdd_HHmmss stamp plus ".jpg" by both capture paths, and sent as
     * the "name" field next to the image.
     */
    var fileNameCapture: String = ""
    /**
     * Base64 text of the compressed capture, filled by saveImage or the request-code-1223 branch
     * and read when the attendance map is built.
     */
    var mCameraFile: String = ""
    /**
     * Set on each tap in onuserClick and read later by every submit path. The face check, camera
     * and dialog steps all run between the tap and the submit, so this must not change in the
     * meantime.
     */
    var selectedUserID: String = ""
    var selectedUserIntime: String = ""
    /**
     * Copied from the "TYPE" extra in onCreate. Only the exact value "start" selects the start
     * flow. Anything else, including a missing extra (which toString turns into "null"), takes the
     * end-of-day branches.
     */
    lateinit var type:String

    /**
     * Starts as "NA" and is replaced by the geocoded address on each tap. If the lookup throws,
     * the previous value stays and is sent.
     */
    var locName = "NA"
    /**
     * Remark dialog created by remarkDialog. The submit button dismisses it after sending.
     */
    private var leaveDilog: AlertDialog? = null
    /**
     * Created on the first face check and reused for later taps, so repeated taps do not build a
     * new queue each time. It is stopped in onDestroy.
     */
    private var faceCheckQueue: RequestQueue? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before anything else, so AttendanceManager.instance points at this activity
        // for its whole life. onDestroy clears it.
        AttendanceManager.instance = this

        Log.e("otherattendance","i started here")

        // Must be registered during onCreate, because ActivityResult launchers have to be
        // registered before the activity reaches STARTED. The callback only handles RESULT_OK with
        // a bitmap: it saves it into mCameraFile and then opens the remark dialog.
        captureSelfieLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                // Without an output URI, ACTION_IMAGE_CAPTURE returns only a small thumbnail under
                // the "data" extra. That thumbnail is what gets saved and sent.
                val imageBitmap = data?.extras?.get("data") as Bitmap?
                imageBitmap?.let {
                    saveImage(it)
                    remarkDialog(it)
                }
            }
        }

        binding = ActivityOthersAttendanceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must be read before initRecycleView, because the adapter is built with this type.
        type= this.intent.getStringExtra("TYPE").toString()

        // The adapter has to exist before the flows below are collected and before any search text
        // arrives, since both call mAdapter.setData.
        initRecycleView()

        var orgID = InternalStorage.getmInstance(this@OthersAttendance).getOrgID()
        // The user list arrives asynchronously through the getStartTimeUser or getEndTimeUser flow
        // collected below; the end of the day lists the staff without an out time.
        if (type == "start") viewmodel.getStartTimeUser(orgID) else viewmodel.getEndTimeUser(orgID)

        // Every edit re-filters the full recorList by name. Clearing the box restores all rows,
        // because every name contains the empty string.
        binding.edtSearch.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                filter(s.toString(),"name")
            }

        })

        // Each flow gets its own coroutine. repeatOnLifecycle stops collecting when the activity
        // drops below STARTED and starts again when it returns.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewmodel.getStartTimeUser.collect(){
                    when(it){
                        is Resource.Loading->{

                        }
                        is Resource.Success->{
                            // The status must equal "success" exactly. Any other status replaces
                            // the rows with an empty list rather than keeping the old ones.
                            if (it.value.status.equals("success")){
                                recorList=it.value.users
                                mAdapter.setData(recorList!!)
                            }
                            else{
                                recorList= emptyList()
                                mAdapter.setData(recorList!!)
                            }
                        }
                        is Resource.Failure->{
                            // Failures are only shown as a toast of the Resource's string form.
                            // The current rows stay on screen.
                            Toast.makeText(this@OthersAttendance ,"status ${it}", Toast.LENGTH_SHORT).show()
                        }
                        Resource.Nodata -> TODO()
                        Resource.default_ -> TODO()
                    }
                }
            }
        }

        // End-of-day user list. Unlike the start list collector, it shows a "loading" toast on
        // each Loading value and only logs Nodata and default_.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewmodel.getEndTimeUser.collect(){
                    when(it){
                        is Resource.Loading->{
                            Toast.makeText(
                                this@OthersAttendance ,
                                "loading ......",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        is Resource.Success->{
                            if (it.value.status.equals("success")){
                                recorList=it.value.users
                                mAdapter.setData(recorList!!)
                            }
                            else{
                                recorList= emptyList()
                                mAdapter.setData(recorList!!)
                            }
                        }
                        is Resource.Failure->{
                            Toast.makeText(
                                this@OthersAttendance,
                                "status ${it}",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        Resource.Nodata ->{
                            Log.e("OthersAttendance" ,"No data found.")
                        }
                        Resource.default_ -> {
                            Log.e("OthersAttendance" ,"Default case executed.")

                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Receives the result of startDayTime from the selfie or face path. On success it
                // requests a fresh start list first, then stores maxid as the start record ID,
                // then shows the server message in a dialog.
                viewmodel.startTime.collect(){
                    when(it){
                        is Resource.Loading -> {
                            // Do nothing
                        }
                        is Resource.Success -> {
                            if (it.value.status == "success") {
                                viewmodel.getStartTimeUser(
                                    InternalStorage.getmInstance(this@OthersAttendance).getOrgID()
                                )
                                InternalStorage.getmInstance(
                                    this@OthersAttendance
                                ).saveSTART_RECORD_ID(it.value.maxid)
                                Appconstant.showCustomDialog(
                                    this@OthersAttendance,
                                    it.value.message
                                )

                            } else {
                                // For a non-success status the server's own message is shown, and
                                // the list is left unchanged.
                                Appconstant.showMessage(this@OthersAttendance, it.value.message)
                            }
                        }
                        is Resource.Failure -> {
                            Toast.makeText(this@OthersAttendance, "status $it", Toast.LENGTH_SHORT)
                                .show()
                        }

                        Resource.Loading -> {
                            Log.e("OthersAttendance", "No Resourse loading found at line 221.")
                        }

                        Resource.Nodata -> {
                            Log.e("OthersAttendance", "No data found at line 224.")
                        }

                        Resource.default_ -> {
                            // Handle the default case
                            Log.e("OthersAttendance", "Default case executed at line 227.")
                        }
                    }

                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Result of endDayTime. It mirrors the start collector, except that it reloads the
                // end-of-day list.
                viewmodel.endTime.collect(){
                    when(it){
                        is Resource.Loading->{

                        }
                        is Resource.Success->{
                            if (it.value.status.equals("success")){
                                // Ending also stores maxid and reloads the end-time user list.
                                InternalStorage.getmInstance(this@OthersAttendance).saveSTART_RECORD_ID(it.value.maxid)
                                viewmodel.getEndTimeUser(InternalStorage.getmInstance(this@OthersAttendance).getOrgID())
                                Appconstant.showCustomDialog(this@OthersAttendance,it.value.message)
                            }
                            else{
                                Appconstant.showMessage(this@OthersAttendance,it.value.message)
                            }
                        }
                        is Resource.Failure->{
                            Toast.makeText(this@OthersAttendance ,"status ${it}", Toast.LENGTH_SHORT).show()
                        }

                        Resource.Nodata -> {
                            Log.e("OthersAttendance", "No data found at line 276.")
                        }

                        Resource.default_ -> {
                            // Handle the default case
                            Log.e("OthersAttendance", "Default case executed at line 280.")
                        }
                    }
                }
            }
        }
    }

    /**
     * An empty ArrayList is set up first, so filter and the adapter have a list before the first
     * server response. The adapter gets this activity as both its context and its click listener.
     */
    private fun initRecycleView(){
        recorList= ArrayList()
        mAdapter= OthersAttendanceAdapter(this@OthersAttendance,recorList!!,this@OthersAttendance,type)
        binding?.recordList.apply {
            this?.setHasFixedSize(true)
            this?.layoutManager=LinearLayoutManager(this?.context)
            this?.adapter=mAdapter
        }
    }

    override fun onDestroy() {
        // Clears the shared reference only if it still points at this activity. A newer instance
        // that has already registered itself is therefore not cleared.
        if (AttendanceManager.instance === this) AttendanceManager.instance = null
        // Stops the face-check queue's dispatchers when the activity goes away.
        faceCheckQueue?.stop()
        super.onDestroy()
    }

    /*------------------------calling callback */
    override fun onuserClick(userID: String, intime: String) {
        // Tap handler from the adapter. It stores the chosen user, resolves the location name, and
        // then leaves every further step to the asynchronous face-check callback.
        if (userID != null) {
            selectedUserID = userID
            selectedUserIntime = intime
        }
        // Geocoding runs on the main thread at tap time. Any exception, such as no address found
        // or a geocoder failure, is swallowed, and locName keeps its earlier value.
        try {
            locName = getAdress(
                Appconstant.CURRENT_LOCATION.getLatitude(),
                Appconstant.CURRENT_LOCATION.getLongitude()
            ).toString()
        } catch (e: Exception) {}

        Log.e("otherattendance","enterance to the checkfacephoto register")
        // The decision happens only inside this callback. If the request fails or its JSON cannot
        // be parsed, the callback never runs, so the tap has no further effect.
        checkFacePhotoIsRegister(selectedUserID, object : FacePhotoRegisterCallback {
            override fun onFacePhotoRegisterChecked(isRegistered: Boolean) {
                Log.e("otherattendance","outside the checkfacephoto register")
                Log.e("otherattendance","attendance_with_face_recognition is $isRegistered")
                attendance_with_face_recognition = isRegistered

                // Face recognition on and face registered leads to facerecognition_only_others; on
                // but not registered leads to facerecognition_others; off leads to the camera.
                // Each route passes "start" or "end" as "key" and the selected user ID.
                if (attendance_with_face_recognition) {
                    Log.e("otherattendance","attendance_with_face_recognition is true so i am here")
                    if (IS_PHOTO_REGISTER) {
                        if (type == "start") {
                            Log.e(
                                "otherattendance",
                                "the photo register is $IS_PHOTO_REGISTER"
                            )
                            val intent = Intent(this@OthersAttendance,facerecognition_only_others::class.java)
                            intent.putExtra("key", "start")
                            intent.putExtra("selectedUserId", selectedUserID)
                            // Started without a request code, so onActivityResult never sees a
                            // result from this case.
                            startActivity(intent)
                        } else {
                            Log.e(
                                "otherattendance",
                                "the photo register is $IS_PHOTO_REGISTER $type in else case end"
                            )
                            val intent = Intent(this@OthersAttendance,facerecognition_only_others::class.java)
                            intent.putExtra("key", "end")
                            intent.putExtra("selectedUserId", selectedUserID)
                            // The end case of the registered route does use
                            // FACE_RECOGNITION_REQUEST_CODE. Its result is submitted through
                            // sendOtherAttendanceWithFacerecognition.
                            startActivityForResult(intent, FACE_RECOGNITION_REQUEST_CODE)
                        }
                    }else {
                        if (type == "start") {
                            Log.e(
                                "otherattendance",
                                "the photo register is $IS_PHOTO_REGISTER $type in else case start"
                            )
                            val intent = Intent(this@OthersAttendance, facerecognition_others::class.java)
                            intent.putExtra("key", "start")
                            intent.putExtra("selectedUserId", selectedUserID)
                            startActivityForResult(intent, FACE_RECOGNITION_REQUEST_CODE)

                        } else {
                            Log.e(
                                "otherattendance",
                                "the photo register is $IS_PHOTO_REGISTER $type in else case end"
                            )
                            val intent = Intent(this@OthersAttendance, facerecognition_others::class.java)
                            intent.putExtra("key", "end")
                            intent.putExtra("selectedUserId", selectedUserID)
                            startActivityForResult(intent, FACE_RECOGNITION_REQUEST_CODE)
                        }
                    }
                }else{
                    Log.e("otherattendance","attendance_with_face_recognition is false so i am here")
                    // Uses the request-code-1223 path, so the photo is handled in onActivityResult
                    // rather than by captureSelfieLauncher.
                    captureSelfi()
                }

            }
        })

    }

    companion object {
        /**
         * One request code is shared by both face-recognition activities. onActivityResult cannot
         * tell which of them answered.
         */
        const val FACE_RECOGNITION_REQUEST_CODE = 1001
    }

    /**
     * Does nothing if no app can handle ACTION_IMAGE_CAPTURE. The user then gets no feedback.
     */
    private fun captureSelfi(){
        var intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (intent.resolveActivity(packageManager) != null) {
            startActivityForResult(intent, 1223)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        // On success the thumbnail is written to cacheDir, compressed, and Base64-encoded into
        // mCameraFile. The remark dialog then offers the submit.
        if (requestCode == 1223 && resultCode == RESULT_OK) {
            val extras: Bundle? = data!!.extras
            val imageBitmap = extras!!["data"] as Bitmap?
            try {
                // The stamp has one-second resolution. Two captures in the same second share a
                // file name, and the FileOutputStream overwrites the earlier file.
                val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(
                    Date()
                )
                fileNameCapture = "IMG_$timeStamp.jpg"
                val file = File(cacheDir, fileNameCapture)
                file.createNewFile()
                val bos = ByteArrayOutputStream()
                // PNG is lossless, so the quality argument has no effect. The bytes are PNG even
                // though the name ends in ".jpg".
                imageBitmap!!.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, bos)
                val bitmapdata = bos.toByteArray()
                val fos = FileOutputStream(file)
                fos.write(bitmapdata)
                fos.flush()
                fos.close()

                // Compressor writes a smaller copy of the file. The copy, not the raw PNG, is what
                // gets encoded and uploaded.
                var compressedImageFile = Compressor(
                    this
                ).compressToFile(file)
                mCameraFile = encodeFileToBase64Binary(compressedImageFile).toString()

                remarkDialog(imageBitmap)

            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        else if (requestCode == FACE_RECOGNITION_REQUEST_CODE && resultCode == RESULT_OK) {
            // Handles a face-recognition result. "mytype" rather than the activity's own type
            // picks the branch: only "start" starts the day, and any other value ends it. Nothing
            // is sent unless both "name" and "image" are present.
            Log.e("otherattendance","I AM BACK FROM THE FACE RECOGNITION ACTIVITY "+resultCode)
            val name = data?.getStringExtra("name")
            val imageUrl = data?.getStringExtra("image")
            val type = data?.getStringExtra("mytype")
            // Read and logged only. It does not affect which request is sent.
            var casefor=data?.getStringExtra("caseforface")

            Log.e("otherattendance","my case : "+casefor)

            if (name != null && imageUrl != null) {
                if (type == "start") {
                    sendOtherAttendanceWithFacerecognition("start",name,imageUrl)
                } else {
                    Log.e("otherattendance","I am endtime process "+resultCode)

                    sendOtherAttendanceWithFacerecognition("end",name,imageUrl)
                }
            }
        }
    }

    /**
     * Assigned in onCreate. captureSelfie must not run before that, or the lateinit access throws.
     */
    private lateinit var captureSelfieLauncher: ActivityResultLauncher<Intent>

    /**
     * Launcher-based capture. Its result goes to the callback registered in onCreate, not to
     * onActivityResult.
     */
    private fun captureSelfie() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (intent.resolveActivity(packageManager) != null) {
            captureSelfieLauncher.launch(intent)
        }
    }

    /**
     * Same save, compress and encode steps as the request-code-1223 branch, with a locale-aware
     * timestamp. Only IOException is caught, and mCameraFile keeps its old value on failure.
     */
    private fun saveImage(imageBitmap: Bitmap) {
        try {
            val timeStamp =
                SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())

            fileNameCapture = "IMG_$timeStamp.jpg"
            val file = File(cacheDir, fileNameCapture)
            file.createNewFile()
            val bos = ByteArrayOutputStream()
            imageBitmap.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, bos)
            val bitmapdata = bos.toByteArray()
            val fos = FileOutputStream(file)
            fos.write(bitmapdata)
            fos.flush()
            fos.close()

            val compressedImageFile = Compressor(this).compressToFile(file)
            mCameraFile = encodeFileToBase64Binary(compressedImageFile).toString()

        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the captured bitmap with a single Submit button. The remark input is hidden, so both
     * reason fields go to the server empty.
     */
    private fun remarkDialog(imageBitmap: Bitmap) {
        val dialogLayoutInflater: LayoutInflater = LayoutInflater.from(this)
        val dailogView: View = dialogLayoutInflater.inflate(R.layout.dailog_remark, null)
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        val imageView = dailogView.findViewById<View>(R.id.imageView) as ImageView
        val layRemark = dailogView.findViewById<View>(R.id.layRemark) as LinearLayout

        imageView.setImageBitmap(imageBitmap)
        // Hiding the remark layout keeps the dialog to just the preview and the button.
        layRemark.visibility = View.GONE

        val btnSubmit = dailogView.findViewById<View>(R.id.btnSubmit) as Button
        btnSubmit.text = "Submit"
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setView(dailogView)
        // Submitting sends first and dismisses second. leaveDilog is assigned before the dialog is
        // shown, so it is set by the time a click can happen.
        btnSubmit.setOnClickListener {
            sendSelfiWithAttendance()
            leaveDilog!!.dismiss()
        }
        leaveDilog = dialogBuilder.create()
        leaveDilog!!.setTitle("")
        leaveDilog!!.show()

    }

    /**
     * Builds the form map for the camera path and hands it to the view model. The result arrives
     * through the startTime or endTime collector. Start adds "starttimereason" and "workingtype"
     * set to "wfo"; end instead adds the user's "intime" and "endtimereason". Coordinates are read
     * from Appconstant.CURRENT_LOCATION at submit time, not at tap time.
     */
    private fun sendSelfiWithAttendance(){
        if (type.equals("start")){
            var map=HashMap<String,String>()
            map.put("day",Appconstant.getDay())
            map.put("orgID",InternalStorage.getmInstance(this@OthersAttendance).getOrgID())
            map.put("intimeby",InternalStorage.getmInstance(this@OthersAttendance).getUserId())
            map.put("timezone", Appconstant.getTimeZone())
            map.put("userID",selectedUserID)
            map.put("latitiude",""+ Appconstant.CURRENT_LOCATION.getLatitude())
            map.put("longitude",""+ Appconstant.CURRENT_LOCATION.getLongitude())
            map.put("flaglocation","0")
            map.put("locationname",""+ locName)
            map.put("starttimereason","")
            map.put("workingtype","wfo")
            // Trimmed Base64 photo and file name from the last capture. "intimeby" holds the
            // signed-in user, while "userID" holds the person being marked.
            map.put("image",""+mCameraFile.trim())
            map.put("name",fileNameCapture.trim())
            map.put("type",type)
            viewmodel.startDayTime(map)
        }else{
            var map=HashMap<String,String>()
            map.put("day",Appconstant.getDay())
            // The end request carries the in-time taken from the tapped row.
            map.put("intime",selectedUserIntime)
            map.put("orgID",InternalStorage.getmInstance(this@OthersAttendance).getOrgID())
            map.put("intimeby",InternalStorage.getmInstance(this@OthersAttendance).getUserId())
            map.put("timezone", Appconstant.getTimeZone())
            map.put("userID",selectedUserID)
            map.put("latitiude",""+ Appconstant.CURRENT_LOCATION.getLatitude())
            map.put("longitude",""+ Appconstant.CURRENT_LOCATION.getLongitude())
            map.put("flaglocation","0")
            map.put("locationname",""+ locName)
            map.put("endtimereason","")

            map.put("image",""+mCameraFile.trim())
            map.put("name",fileNameCapture.trim())
            map.put("type",type)
            viewmodel.endDayTime(map)
        }
    }

    /**
     * Same maps as sendSelfiWithAttendance, but the image and name come from the face-recognition
     * result instead of the camera fields. Only the exact value "start" takes the start branch.
     */
    fun sendOtherAttendanceWithFacerecognition(types:String,name:String?,image:String?){

        if(types =="start"){
            Log.e("otherattendance","Facerecognition from to others atteance, i am in start case.")
            var map=HashMap<String,String>()
            map.put("day",Appconstant.getDay())
            map.put("orgID",InternalStorage.getmInstance(this@OthersAttendance).getOrgID())
            map.put("intimeby",InternalStorage.getmInstance(this@OthersAttendance).getUserId())
            map.put("timezone", Appconstant.getTimeZone())
            map.put("userID",selectedUserID)
            map.put("latitiude",""+ Appconstant.CURRENT_LOCATION.getLatitude())
            map.put("longitude",""+ Appconstant.CURRENT_LOCATION.getLongitude())
            map.put("flaglocation","0")
            map.put("locationname",""+ locName)
            map.put("starttimereason","")
            map.put("workingtype","wfo")
            // A null image or name is sent as an empty string rather than leaving the key out.
            map.put("image",""+ (image ?: ""))
            map.put("name",""+(name ?: ""))
            map.put("type",types)
            viewmodel.startDayTime(map)

        }else{
            Log.e("otherattendance","Facerecognition from to others atteance, i am in else case.")
            Log.e("otherattendance","Facerecognition from to others atteance, only end.$types")
            Log.e("otherattendance","selectedId$selectedUserID")
            var map=HashMap<String,String>()
            map.put("day",Appconstant.getDay())
            map.put("intime",selectedUserIntime)
            map.put("orgID",InternalStorage.getmInstance(this@OthersAttendance).getOrgID())
            map.put("intimeby",InternalStorage.getmInstance(this@OthersAttendance).getUserId())
            map.put("timezone", Appconstant.getTimeZone())
            map.put("userID",selectedUserID)
            map.put("latitiude",""+ Appconstant.CURRENT_LOCATION.getLatitude())
            map.put("longitude",""+ Appconstant.CURRENT_LOCATION.getLongitude())
            map.put("flaglocation","0")
            map.put("locationname",""+ locName)
            map.put("endtimereason","")
            map.put("image",""+(image ?: ""))
            map.put("name",""+(name ?: ""))
            map.put("type",types)
            viewmodel.endDayTime(map)
        }
    }

    /**
     * Posts attendance straight to the server with Volley, bypassing the view model. A SpotsDialog
     * is shown until either listener dismisses it. On success the capture fields are cleared, so
     * an old photo is not sent again.
     */
    private fun sendSelfiWithAttendanceData(type:String,attendanceUrl:String){
        // send data directly to the server
        var dialog  = SpotsDialog(this@OthersAttendance)
        dialog.show()
        // The endpoint is Appconstant.baseURL with attendanceUrl appended as given.
        var registerURL = "" + Appconstant.baseURL + attendanceUrl
        var innerCurrent=this
        var request : StringRequest = object : StringRequest(
            Method.POST,
            registerURL,
            Response.Listener { response ->
                dialog.dismiss()
                try {
                    var json = JSONObject(response)
                    var status = json.getString("status")
                    if (status == "success") {
                        Toast.makeText(innerCurrent,""+json.getString("message"), Toast.LENGTH_SHORT).show()
                        fileNameCapture = ""
                        mCameraFile = ""
                    }
                    else{
                        Toast.makeText(innerCurrent,""+json.getString("message"), Toast.LENGTH_SHORT).show()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { error ->
                dialog.dismiss()
            }) {
            override fun getParams(): MutableMap<String, String> {
                var map=HashMap<String,String>()

                map.put("image",""+mCameraFile.trim())
                map.put("name",fileNameCapture.trim())
                // Uses the record ID that the startTime and endTime collectors saved from maxid.
                map.put("location_id",InternalStorage.getmInstance(this@OthersAttendance).getSTART_RECORD_ID())
                map.put("type",type)
                map.put("intimeby",InternalStorage.getmInstance(this@OthersAttendance).getUserId())
                map.put("day",Appconstant.getDay())
                map.put("orgID",InternalStorage.getmInstance(this@OthersAttendance).getOrgID())
                map.put("timezone", Appconstant.getTimeZone())
                map.put("userID",InternalStorage.getmInstance(this@OthersAttendance).getOrgID())
                map.put("latitiude",""+Appconstant.CURRENT_LOCATION.getLatitude())
                map.put("longitude",""+ Appconstant.CURRENT_LOCATION.getLongitude())
                map.put("flaglocation","0")
                map.put("locationname",""+ getAdress(
                    Appconstant.CURRENT_LOCATION.getLatitude(),
                    Appconstant.CURRENT_LOCATION.getLongitude()
                ).toString())
                map.put("starttimereason","")
                map.put("workingtype","wfo")

                return map
            }
        }
        // A new Volley queue is created on every call.
        val requestQueue = Volley.newRequestQueue(this)
        requestQueue.add(request)
    }

    /**
     * Reads the whole file into one array sized from file.length() and encodes it with NO_WRAP, so
     * the result has no line breaks. Returns null if the file cannot be opened or read.
     */
    private fun encodeFileToBase64Binary(file: File): String? {
        var encodedfile: String? = null
        try {
            val fileInputStreamReader = FileInputStream(file)
            // The array size comes from a Long converted to Int. This suits the small compressed
            // thumbnails passed in here.
            val bytes = ByteArray(file.length().toInt())
            fileInputStreamReader.use { it.read(bytes) }
            encodedfile = Base64.encodeToString(bytes, Base64.NO_WRAP)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return encodedfile
    }

    /**
     * Asks the geocoder for at most two results and uses the first line of the first one. A null
     * line gives the fallback message. An empty list throws here, and callers must catch that.
     */
    private fun getAdress(lat: Double, lng: Double):String{
        var geocoder = Geocoder(this@OthersAttendance, Locale.getDefault())
        var addresses = geocoder.getFromLocation(lat, lng, 2) as List<Address>
        var cityName = addresses[0].getAddressLine(0)
        // The fallback text is stored and sent as the location name like any real address.
        return if (cityName == null){
            "TAP here to check Location ( Internet Connectivity Was Not Proper )"
        }else{ cityName }
    }


    /**
     * Case-insensitive substring match on fullName. For example, text "AN" is lowered to "an" and
     * matches any name containing "an" in any case. Both the "name" and "empID" modes compare
     * fullName; any other mode value yields an empty list.
     */
    private fun filter(text: String,type: String) {
        val filterdNames: ArrayList<User> = ArrayList()
        for (recordData in recorList) {

            // The mode check comes after the name test. Each record is added at most once, because
            // the second branch is an else-if.
            if (recordData.fullName.lowercase(Locale.getDefault()).contains(text.lowercase(Locale.getDefault())) && type.equals("name",true)) {
                filterdNames.add(recordData)
            }else if (recordData.fullName.lowercase(Locale.getDefault()).contains(text.lowercase(Locale.getDefault())) && type.equals("empID",true)){
                filterdNames.add(recordData)
            }
        }
        mAdapter.setData(filterdNames)
    }

    interface FacePhotoRegisterCallback {
        fun onFacePhotoRegisterChecked(isRegistered: Boolean)
    }

    var attendance_with_face_recognition: Boolean = false

    /**
     * Posts userID and orgID to the face-recognition setting endpoint. It updates both face flags
     * before calling back, and Volley delivers the callback on the main thread. On a Volley or
     * JSON error it only logs, and the callback is not called.
     */
    fun checkFacePhotoIsRegister(userid: String, callback: FacePhotoRegisterCallback) {
        Log.e("otherattendance","selectedUserId in the register photo check: "+userid)
        val registerURL = Appconstant.baseURL + "api_get_employee_isattendance_with_face_recognition.php"
        // Reuses the activity's face-check queue once it exists, and creates and stores it on
        // first use.
        val requestQueue: RequestQueue = faceCheckQueue ?: Volley.newRequestQueue(this).also { faceCheckQueue = it }
        val request: StringRequest = object : StringRequest(
            Request.Method.POST,
            registerURL,
            Response.Listener { response ->
                try {
                    Log.e("otherattendance","Otherattendance Response: $response")
                    val json = JSONObject(response)
                    val status: String = json.getString("status")

                    // On success the flags come from the "data" object:
                    // "attendance_with_face_recognition" must equal "on" and "is_face_register"
                    // must equal "1", both ignoring case.
                    if (status.equals("success", ignoreCase = true)) {
                        val jsonObject = json.getJSONObject("data")
                        val attendanceWithFaceRecognition: String = jsonObject.getString("attendance_with_face_recognition")
                        // A missing "data" object or key throws JSONException, which skips the
                        // callback.
                        IS_PHOTO_REGISTER = (jsonObject.getString("is_face_register").equals("1", ignoreCase = true))
                        attendance_with_face_recognition = attendanceWithFaceRecognition.equals("on", ignoreCase = true)
                    } else {
                        // A non-success status turns face recognition off for this tap, so
                        // onuserClick falls back to the camera.
                        IS_PHOTO_REGISTER = false
                        attendance_with_face_recognition = false
                    }
                    Log.e("otherattendance","attendance_with_face_recognition: $attendance_with_face_recognition")
                    callback.onFacePhotoRegisterChecked(attendance_with_face_recognition)
                } catch (e: JSONException) {
                    Log.e("otherattendance","JSON parsing error: ${e.message}")
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { error ->
                Log.e("otherattendance","Volley error: ${error.message}")
            }
        ) {
            // Form fields sent with the check: the tapped user and the signed-in organisation.
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["userID"] = userid
                params["orgID"] = InternalStorage.getmInstance(this@OthersAttendance).getOrgID()
                return params
            }
        }
        requestQueue.add(request)
    }

    /**
     * Holds the last OthersAttendance that ran onCreate, or null before any has or after it is destroyed.
     */
    object AttendanceManager {
        /**
         * Makes the property reachable from Java through static accessors. It holds a strong
         * reference to the activity until onDestroy clears it.
         */
        @JvmStatic
        var instance: OthersAttendance? = null
    }
}
