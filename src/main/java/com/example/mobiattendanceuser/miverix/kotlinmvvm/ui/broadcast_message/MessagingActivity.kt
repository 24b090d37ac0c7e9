/*
 * Lets a staff user write a broadcast message and send it, with an optional attachment chosen from
 * the system document picker or taken with the camera. onCreate reads the "user" and "selectAll"
 * extras. A submit tap then branches on selectedImageUri. With no attachment, sendMessage posts
 * form fields through Webi. With an attachment, uploadImage copies the content into cacheDir and
 * sends a multipart request through the injected ApiCall. Both result launchers set
 * selectedImageUri and swap the attach button for the attached label, so the attachment must be
 * chosen before submit. An accepted reply shows a non-cancelable dialog whose Ok button opens
 * DashBoard.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.broadcast_message

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.ashrafi.webi.classes.Webi
import com.ashrafi.webi.classes.WebiConfig
import com.ashrafi.webi.enums.Methods
import com.example.mobiattendanceuser.R
import com.example.mobiattendanceuser.databinding.ActivityMessagingBinding
import com.example.mobiattendanceuser.miverix.activity.DashBoard
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage
import com.example.mobiattendanceuser.miverix.kotlinmvvm.network.ApiCall
import com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.circular.UploadResponse
import com.example.mobiattendanceuser.miverix.util.Appconstant
import com.rw.loadingdialog.LoadingView
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.simplifiedcoding.imageuploader.UploadRequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hilt fills apicall during super.onCreate, so it is ready before any click reaches uploadImage.
 * The UploadCallback interface lets UploadRequestBody report to onProgressUpdate.
 */
@AndroidEntryPoint
class MessagingActivity : Hilt_MessagingActivity(), UploadRequestBody.UploadCallback, View.OnClickListener {

    /**
     * Set in onCreate and then read by every click handler and launcher callback.
     */
    private lateinit var binding: ActivityMessagingBinding
    /**
     * The receiver id from the "user" extra, or an empty string when absent. It is sent as
     * receiverID and user by sendMessage and as a text part by uploadImage.
     */
    private lateinit var user: String
    /**
     * Passed through unchanged as the selectAll field on both send paths.
     */
    private lateinit var selectAll: String

    @Inject
    lateinit var apicall: ApiCall
    /**
     * A null value makes submit send a text-only message, and a non-null value routes submit to
     * uploadImage.
     */
    private var selectedImageUri: Uri?= null

    /**
     * Registered while the activity is constructed, because the Activity Result API requires
     * registration before the activity is started. A cancelled pick leaves the previous URI and
     * views unchanged.
     */
    private val pickImageResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            // ACTION_OPEN_DOCUMENT returns the document URI in data. A null result Intent yields a
            // null URI, which submit treats as no attachment.
            selectedImageUri = data?.data
            // Shows that something is attached and hides the attach button, so a second pick
            // cannot be started from it.
            binding.tvAtached.visibility = View.VISIBLE
            binding.btnAttachPhoto.visibility = View.GONE
        }
    }

    /**
     * Handles the ACTION_IMAGE_CAPTURE result, preferring a returned URI and otherwise falling
     * back to the thumbnail extra.
     */
    private val takePhotoResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            // The camera hands back no URI, only a thumbnail Bitmap in the "data" extra. It is
            // written to a file and attached through the app's FileProvider.
            selectedImageUri = data?.data ?: (data?.extras?.get("data") as? Bitmap)?.let { photo ->
                val file = File(filesDir, "message_photo.jpg")
                // Quality 100 is the highest JPEG setting, and use closes the stream even if
                // compress throws.
                FileOutputStream(file).use { photo.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                // getUriForFile throws IllegalArgumentException unless a provider with this
                // authority is configured to cover filesDir.
                FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
            }

            binding.tvAtached.visibility = View.VISIBLE
            binding.btnAttachPhoto.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMessagingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setButtonClick()
        // A missing extra becomes an empty string, which is still sent as the receiver.
        user = intent?.getStringExtra("user") ?: ""
        selectAll = intent?.getStringExtra("selectAll") ?: ""
    }



    /**
     * Routes all four buttons to the single onClick below, which switches on the view id.
     */
    private fun setButtonClick() {

        //Set all button click
        binding.btnAttachPhoto.setOnClickListener(this)
        binding.btnTakePhoto.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
    }



    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btnAttachPhoto -> {
                // The external Files collection is only an initial-location hint to the picker.
                val pickerInitialUri = MediaStore.Files.getContentUri("external")
                openFile(pickerInitialUri)
            }

            R.id.btnTakePhoto -> {
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // resolveActivity returns null when no camera app can handle the intent, and in
                // that case the tap does nothing.
                if (takePictureIntent.resolveActivity(packageManager) != null) {
                    takePhotoResultLauncher.launch(takePictureIntent)
                }
            }

            R.id.btnSubmit -> {
                val msg = binding.edtMessage.text.toString()
                // Only a truly empty field is rejected; a message of spaces such as "  " passes
                // isEmpty and is sent.
                if (msg.isEmpty()) {
                    showMessage("Enter Message")
                    return
                }
                if (selectedImageUri==null) {
                    sendMessage(user, msg,selectAll)
                } else {
                    // lifecycleScope cancels the coroutine if the activity is destroyed. The
                    // network call itself is enqueued and does not suspend.
                    lifecycleScope.launch {
                        uploadImage(msg)
                    }

                }
            }
        }
    }

    /**
     * Shows a loader, copies the selected content into a cache file, and wraps it and each text
     * field as multipart parts. It then enqueues uploadMessageImage, and the callbacks hide the
     * loader and report the outcome.
     */
    private suspend fun uploadImage(msg: String) {
        val loadingView = LoadingView.Builder(this)
            .setProgressColorResource(R.color.colorPrimaryDark)
            .setBackgroundColorRes(android.R.color.transparent)
            .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
            .setCustomMargins(0, 100, 100, 0)
            .attachTo(this)
        loadingView.show()
        // Opens the content read-only. A null descriptor ends the upload with nothing sent.
        val parcelFileDescriptor = contentResolver.openFileDescriptor(
            selectedImageUri!!,
            "r", null
        ) ?: return

        // Copy the picked content into a cache file so it can be sent as multipart
        val inputStream = FileInputStream(parcelFileDescriptor.fileDescriptor)
        // File(name).name strips any directory parts from the display name, so "a/b.jpg" becomes
        // "b.jpg".
        val file = File(cacheDir, File(contentResolver.getFileName(selectedImageUri!!)).name)
        // Keeps the copy directly inside cacheDir. An empty name makes file equal to cacheDir
        // itself, and ".." resolves above it. Either way the parent is not cacheDir, so the upload
        // stops.
        if (file.canonicalFile.parentFile != cacheDir.canonicalFile) {
            inputStream.close()
            parcelFileDescriptor.close()
            loadingView.hide()
            return
        }
        // use closes the output stream; the input stream and descriptor are closed by hand just
        // after.
        FileOutputStream(file).use { outputStream ->
            inputStream.copyTo(outputStream)
        }
        inputStream.close()
        parcelFileDescriptor.close()
        // The form field is "file", and this activity is passed as the progress callback.
        val body = UploadRequestBody(file, "file", this)
        val userID = InternalStorage.getmInstance(this)!!.userId
        // Retrofit binds these parts by position, so the argument order below must match the
        // parameters of uploadMessageImage.
        val requestOrgID: RequestBody =
            userID.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val requestUserId: RequestBody = user.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val requestMessage: RequestBody = msg.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        // Takes the zone from Appconstant, whereas sendMessage uses TimeZone.getDefault().id.
        val requestZone: RequestBody =
            Appconstant.getTimeZone().toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val requestUserTYpe: RequestBody =
            "staff".toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val requestSenderName: RequestBody =
            InternalStorage.getmInstance(this)!!.fullName.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val requestSenderDesignation: RequestBody =
            InternalStorage.getmInstance(this)!!.userDesignation.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val selectAll_request: RequestBody = selectAll.toRequestBody("multipart/form-data".toMediaTypeOrNull())

        // enqueue runs the request asynchronously, and on Android Retrofit delivers both callbacks
        // on the main thread, so they may touch views.
        apicall.uploadMessageImage(
            MultipartBody.Part.
            createFormData("file", file.name,
                body) ,
            requestOrgID,
            requestUserId,
            requestMessage,
            requestZone,
            requestUserTYpe,
            requestUserTYpe,
            requestSenderName,
            requestSenderDesignation,
            selectAll_request
        ).enqueue(object : Callback<UploadResponse> {
            // Runs on network or conversion errors and shows the throwable's text.
            override fun onFailure(call: Call<UploadResponse>, t: Throwable) {
                loadingView.hide()
                showMessage(t.toString()+"")
            }

            override fun onResponse(
                call: Call<UploadResponse>,
                response: Response<UploadResponse>
            ) {
                // The loader is always hidden; the dialog is shown only when Retrofit parsed a body.
                loadingView.hide()
                // A non-2xx reply leaves body() null, so a 500 shows "Upload failed: 500". The
                // dialog text is the server's message field.
                response.body()?.let {
                    AlertDialog.Builder(this@MessagingActivity)
                        .setTitle("")
                        .setIcon(R.drawable.ic_warning)
                        .setCancelable(false)
                        .setMessage(it.message)
                        .setPositiveButton("Ok") { dialog, which ->
                            startActivity(
                                Intent(
                                    this@MessagingActivity,
                                    DashBoard::class.java
                                )
                            )
                            // DashBoard is started without finishing this activity, so it stays on
                            // the back stack.
                            dialog.dismiss()
                        }
                        .show()
                } ?: showMessage("Upload failed: " + response.code())
            }
        })

    }



    /**
     * Receives upload percentages from UploadRequestBody; nothing here reacts to them.
     */
    override fun onProgressUpdate(percentage: Int) {

    }

    /**
     * Posts the message as plain form fields to api_paging.php and, on a "success" status, shows
     * the server's message in a dialog that leads to DashBoard.
     */
    private fun sendMessage(user: String, message: String, selectAll: String) {
        // The device's default zone ID, for example "Europe/London".
        val zoneId = TimeZone.getDefault().id
        val loadingView = LoadingView.Builder(this)
            .setProgressColorResource(R.color.colorPrimaryDark)
            .setBackgroundColorRes(android.R.color.transparent)
            .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
            .setCustomMargins(0, 100, 100, 0)
            .attachTo(this)
        loadingView.show()
        // Sets the default URL on the shared Webi config on every send, before the request is
        // built.
        WebiConfig.init().setDefaultUrl(Appconstant.baseURL+"api_paging.php")
        val webi = Webi.with(this)
            .onResponse { data, error ->
                try {
                    loadingView.hide()
                    // JSONObject throws on null or non-JSON data, and getString throws if a key is
                    // missing; both cases fall into the catch below.
                    val jsonObject = JSONObject(data)
                    // The match ignores case, so "SUCCESS" also counts as success.
                    if (jsonObject.getString("status").equals("success", true)) {
                        AlertDialog.Builder(this@MessagingActivity)
                            .setTitle("")
                            .setIcon(R.drawable.ic_warning)
                            .setCancelable(false)
                            .setMessage(jsonObject.getString("message"))
                            .setPositiveButton("Ok") { dialog, which ->
                                startActivity(Intent(this, DashBoard::class.java))
                                dialog.dismiss()
                            }
                            .show()
                    } else {
                        // Any other status shows the server's message as a centred toast.
                        val toast = Toast.makeText(this, jsonObject.getString("message"), Toast.LENGTH_SHORT)
                        toast.setGravity(Gravity.CENTER, 0, 0)
                        toast.show()
                    }

                } catch (e: Exception) {
                    // Any parse failure is logged and reported without a dialog.
                    e.printStackTrace()
                    showMessage("Could not confirm that the message was sent")
                }
            }
            .setMethod(Methods.POST)
            .addPost("orgID", InternalStorage.getmInstance(this)!!.orgID)
            .addPost("senderID", InternalStorage.getmInstance(this)!!.userId)
            .addPost("receiverID", user)
            .addPost("msg", message)

        // this.user is the field, which equals the user parameter here because onClick passes that
        // field.
        webi.addPost("user", this.user)
            .addPost("designation", InternalStorage.getmInstance(this)!!.userDesignation)
            .addPost("full_name", InternalStorage.getmInstance(this)!!.fullName)
            .addPost("zone", zoneId)
            .addPost("selectAll", selectAll)
            .connect()
    }



    /**
     * This assumes a DISPLAY_NAME column. A null or empty cursor yields an empty name.
     */
    private fun ContentResolver.getFileName(fileUri: Uri): String {
        var name = ""
        // A null projection returns all columns.
        val returnCursor = this.query(fileUri, null, null, null, null)
        if (returnCursor != null) {
            val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            // Only the first row is read.
            if (returnCursor.moveToFirst()) name = returnCursor.getString(nameIndex)
            returnCursor.close()
        }
        return name
    }

    private fun openFile(pickerInitialUri: Uri) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
            // Optionally, specify a URI for the file that should appear in the
            // system file picker when it loads.
            putExtra(DocumentsContract.EXTRA_INITIAL_URI, pickerInitialUri)
        }

        pickImageResultLauncher.launch(intent)

    }




    /**
     * Shared centred toast used for validation, upload errors and failure notices.
     */
    fun showMessage(msg:String){
        val toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }




    companion object {
        const val REQUEST_CODE_PICK_IMAGE = 101
        const val REQ_CODE_TAKE_PHOTO = 101
    }
}
