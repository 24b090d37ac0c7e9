/*
 * Screen where the user writes a letter title and message and posts them to the server's
 * letterhead endpoint. On a success reply it shows a dialog that closes the screen. The send
 * button checks both fields, reads the receiver ID from the launching intent's "user" extra, and
 * sends a form POST through a Volley queue. That queue is created on first send and stopped in
 * onDestroy. The screen also collects the view model's uploadLetter flow for the whole lifecycle
 * and reacts to each Resource the flow emits.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.letterhead

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.example.mobiattendanceuser.databinding.ActivitySendLetterHeadBinding
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage
import com.example.mobiattendanceuser.miverix.kotlinmvvm.network.Resource
import com.example.mobiattendanceuser.miverix.util.Appconstant
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.json.JSONObject

@AndroidEntryPoint
class SendLetterHead : Hilt_SendLetterHead() {
     lateinit var binding:ActivitySendLetterHeadBinding
    private val viewmodel: LetterHeadViewmodel by viewModels()
    /**
     * Stays null until the first send, then one queue is reused for all later sends until
     * onDestroy clears it.
     */
    private var letterQueue: RequestQueue? = null

    override fun onDestroy() {
        // Stopping the queue halts its dispatchers, so requests still waiting are not sent once
        // the screen is gone.
        letterQueue?.stop()
        letterQueue = null
        super.onDestroy()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivitySendLetterHeadBinding.inflate(layoutInflater)
        setContentView(binding.root)
        lifecycleScope.launch {
            viewmodel.uploadLetter.collect {
                when (it) {
                    is Resource.Success ->  {
                        // This check is case-sensitive, unlike the check on the Volley reply, so a
                        // status of "Success" from the flow shows nothing.
                        if(it.value.status.equals("success")){
                            showMessages(it.value.message)
                        }
                    }
                    Resource.Loading -> TODO()

                    is Resource.Failure -> {
                        Appconstant.showMessage(this@SendLetterHead,it.errorBody.toString())
                    }
                    Resource.default_ -> {}
                    Resource.Nodata -> TODO()
                }
            }
        }
        binding.btnSend.setOnClickListener {
            val title=binding.edtTitle.text.toString()
            val matter=binding.edtMatter.text.toString()
            // Only empty input is rejected, so a title of two spaces (length 2) passes.
            if(title.length==0){
                Appconstant.showMessage(this@SendLetterHead,"Enter Title")
                return@setOnClickListener
            }
            if (matter.length==0){
                Appconstant.showMessage(this@SendLetterHead,"Enter Message")
                return@setOnClickListener
            }
            // Without a "user" extra the click does nothing and shows no message.
            val receiverID=intent.getStringExtra("user")
            if (receiverID != null) {
                val senderID=InternalStorage.getmInstance(this@SendLetterHead).userId
                val orgID=InternalStorage.getmInstance(this@SendLetterHead).orgID
                uploadLetterHead(senderID,receiverID,title,matter,orgID)
            }
        }
    }

    fun  showMessages(message: String) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(message)
        builder.setIcon(android.R.drawable.ic_dialog_alert)
        // The dialog cannot be cancelled, so the only way out is Ok, which finishes the activity.
        builder.setPositiveButton("Ok", { dialog, which -> finish()})

        val alertDialog = builder.create()
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    private fun uploadLetterHead(
        senderID: String,
        receiverID: String,
        title: String,
        matter: String,
        orgID: String
    ) {
        val stringRequest: StringRequest = object : StringRequest(
            Request.Method.POST,
            Appconstant.baseURL + "fpdf182/tutorial/api_staff_letterhead.php",
            Response.Listener { response ->
                //displaying the response on screen
                try {
                    val jsonObject = JSONObject(response)
                    // Any status other than success, in any letter case, is ignored without
                    // feedback.
                    if (jsonObject.getString("status").equals("success", true)) {
                        val myresponse = jsonObject.getString("message")
                        showMessages(myresponse);
                    }
                } catch (e: Exception) {
                    // A body that is not JSON or lacks "status" or "message" ends here and the
                    // error is shown.
                    Appconstant.showMessage(this@SendLetterHead, e.toString())
                }
            },
            Response.ErrorListener { error ->
                Appconstant.showMessage(this@SendLetterHead, error.toString())
            }
        ) {
            //adding parameters to send
            override fun getParams(): Map<String, String> {
                // The keys below form the form-encoded POST body the endpoint reads.
                val params: MutableMap<String, String> = HashMap()
                // Sender and organisation values are read from storage when Volley builds the
                // body, not taken from the senderID and orgID arguments.
                params["sender_id"] = InternalStorage.getmInstance(this@SendLetterHead).userId
                params["orgID"] = InternalStorage.getmInstance(this@SendLetterHead).orgID
                params["receiver_id"] = receiverID
                params["message"] = matter
                params["title"] = title
                return params
            }
        }
        //adding request to queue
        val requestQueue: RequestQueue = letterQueue
            ?: Volley.newRequestQueue(this@SendLetterHead).also { letterQueue = it }
        // The request runs in the background, and Volley calls both listeners on the main thread,
        // so they can show dialogs directly.
        requestQueue.add(stringRequest)
    }
}
