/*
 * Shows one paging message: it fetches the details by paging id, fills the message, date, sender
 * and receiver list, decides which attachment and reply buttons appear, and posts replies.
 * rgisterUI either calls getPagingetails or, with no paging id, falls back to intent extras; the
 * response, error and fallback paths all end in applyPagingDetailsUi, which sets detailsLoaded.
 * Attachment paths pass through sanitizeAttachmentPath, resolveAttachmentPath and
 * buildAttachmentUrl before DocumentBrowser opens them. PDF_PATH and IS_LETTER_HEAD_CREATRD live
 * in the companion object, so every instance shares them. A successful reply fetches the details
 * again.
 */
package com.example.mobiattendanceuser.miverix.activity

import android.app.DownloadManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.example.mobiattendanceuser.databinding.ActivityPagingDetailsBinding
import com.example.mobiattendanceuser.miverix.adapter.EmpListAdapter
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage
import com.example.mobiattendanceuser.miverix.model.Employee
import com.example.mobiattendanceuser.miverix.util.Appconstant
import com.rw.loadingdialog.LoadingView
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

 class PagingDetails : AppCompatActivity(), View.OnClickListener {
    lateinit var binding:ActivityPagingDetailsBinding

    var manager: DownloadManager?=null
    /**
     * Main attachment path, from the response or the intent; blank keeps btnAttach hidden.
     */
    var path:String= ""
    /**
     * Blocks btnrp clicks until applyPagingDetailsUi has run at least once.
     */
    private var detailsLoaded: Boolean = false

     private var pagingId: String = ""

     /**
      * Created lazily by sharedRequestQueue and reused by both requests; onDestroy stops it and
      * clears it, so the next call would build a new queue.
      */
     private var volleyQueue: RequestQueue? = null

     private var mAdapter: RecyclerView.Adapter<*>? = null
     private var listEmployee = java.util.ArrayList<Employee>()

     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The companion value outlives earlier instances, so it is cleared here; otherwise the
        // previous message's reply path could show before this one loads.
        PDF_PATH=""
        binding=ActivityPagingDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        rgisterUI()
    }

    override fun onDestroy() {
        volleyQueue?.stop()
        volleyQueue = null
        super.onDestroy()
    }

    private fun sharedRequestQueue(): RequestQueue {
        return volleyQueue ?: Volley.newRequestQueue(this).also { volleyQueue = it }
    }

    private fun rgisterUI() {
        listEmployee= java.util.ArrayList()
        binding.buttonSend.setOnClickListener(this)
        binding.rvUser.setHasFixedSize(true)
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this)
        binding.rvUser.setLayoutManager(mLayoutManager)
        binding.rvUser.setItemAnimator(DefaultItemAnimator())
        binding.rvUser.setHasFixedSize(true)
        // The chatbox opens only when the last response, or an earlier instance, set the shared
        // letterhead flag to YES (case-insensitive).
        binding.btnrp.setOnClickListener {
            // If details not loaded yet, ignore clicks
            if (!detailsLoaded) return@setOnClickListener

            if(IS_LETTER_HEAD_CREATRD.equals("YES",true)){
                binding.layoutChatbox.visibility= View.VISIBLE
            }else{
                Appconstant.showMessage(this@PagingDetails,"No Letterhead Available,Contact Admin/HR")
                binding.layoutChatbox.visibility=View.GONE
            }
        }

        // A missing extra becomes "", which selects the intent-only path below.
        pagingId = intent.getStringExtra("pagingID").orEmpty()
        path = ""
        // Hide actions until we know what's allowed
        hideActionButtonsUntilLoaded()

        if (pagingId.isNotEmpty()) {
            getPagingetails(pagingId)
        } else {
            // Fallback to intent values
            applyIntentFallbackPaths()

            val replyFlag = intent.getStringExtra("replyflag").orEmpty()
            applyPagingDetailsUi(replyFlag)
        }

        binding.btnAttach.setOnClickListener {
            openAttachmentUrl(buildAttachmentUrl(path, pagingId))
        }
        binding.btnAttachRep.setOnClickListener {
            openAttachmentUrl(buildAttachmentUrl(PDF_PATH, pagingId))
        }
    }

    // -----------------------------
    // UI helpers
    // -----------------------------
    private fun hideActionButtonsUntilLoaded() {
        binding.btnAttach.visibility = View.GONE
        binding.btnAttachRep.visibility = View.GONE
        binding.btnrp.visibility = View.GONE
    }

    private fun applyIntentFallbackPaths() {
        // Example: extra "messageimage" with pagingId "42" gives "messageimage?pagingid=42". In
        // the error fallbacks pagingId is set, so even an empty extra becomes
        // "messageimage?pagingid=<id>" and btnAttach shows.
        path = resolveAttachmentPath(sanitizeAttachmentPath(intent.getStringExtra("path")), pagingId)
        PDF_PATH = resolveAttachmentPath(sanitizeAttachmentPath(intent.getStringExtra("pdf_path")), pagingId)
    }

    private fun applyPagingDetailsUi(replyFlag: String) {
        val type = intent.getStringExtra("TYPE").orEmpty()
        // "recived" is the exact TYPE value compared, ignoring case.
        val isRecivedTab = type.equals("recived", ignoreCase = true)
        val hasSent = replyFlag.equals("YES", ignoreCase = true)

        binding.btnAttach.visibility = if (hasValidAttachmentPath(path)) View.VISIBLE else View.GONE

        // Reply attachment only when a reply was sent and has a path
        val showReply = hasSent && hasValidAttachmentPath(PDF_PATH)
        binding.btnAttachRep.visibility = if (showReply) View.VISIBLE else View.GONE

        // Reply button only on the received tab while no reply has been sent
        binding.btnrp.visibility = if (!isRecivedTab || hasSent) View.GONE else View.VISIBLE

        // Allow click handler to pass
        detailsLoaded = true
    }

    /**
     * Whitespace-only paths count as missing.
     */
    private fun hasValidAttachmentPath(path: String): Boolean {
        return path.trim().isNotEmpty()
    }

    // -----------------------------
    // Fetch details
    // -----------------------------
    private fun getPagingetails(pid: String) {
        val dialog = LoadingView.Builder(this).setProgressColorResource(com.example.mobiattendanceuser.R.color.colorPrimaryDark)
            .setBackgroundColorRes(android.R.color.transparent)
            .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
            .setCustomMargins(0, 100, 100, 0)
            .attachTo(this)
        dialog.show()
        // A POST that sends pagingID as a form field; see getParams below.
        val url = Appconstant.baseURL+"api_get_pagingdetails.php"
        val stringRequest: StringRequest = object : StringRequest(
            Method.POST, url,
            Response.Listener { response ->
                dialog.hide()
                val binding = binding
                try {
                    // A fresh list per response, so the reload after a reply does not duplicate
                    // receivers.
                    listEmployee= java.util.ArrayList()
                    listEmployee.clear()
                    val jsonObject = JSONObject(response)
                    val jsonArray : JSONArray
                    // A missing status reads as "failed", which skips the receivers list but still
                    // fills the other fields.
                    val status = jsonObject.optString("status", "failed")
                    val msg = jsonObject.optString("msg", "")

                    binding.tvMessage.text=msg
                    val date = jsonObject.optString("date", "")
                    val replyflag = jsonObject.optString("replyflag", "NO")
                    val headerFlag = jsonObject.optString("headerflag", "NO")
                    // Stored in the companion so the btnrp click handler can read it later.
                    IS_LETTER_HEAD_CREATRD = headerFlag

                    // Only keep reply PDF path when reply is really sent.
                    PDF_PATH = if (replyflag.equals("YES", ignoreCase = true)) {
                        resolveAttachmentPath(sanitizeAttachmentPath(jsonObject.optString("pdf_path", "")), pid)
                    } else {
                        ""
                    }
                    // Both formats use the default locale. An empty or malformed date is caught
                    // and shown as "Invalid Date".
                    val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    val outputFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")

                    val date1: Date? = try {
                        inputFormat.parse(date)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        null
                    }

                    val formattedDate = date1?.let { outputFormat.format(it) } ?: "Invalid Date"
                    binding.tvdate.text = "Date $formattedDate"

                    path= resolveAttachmentPath(sanitizeAttachmentPath(jsonObject.optString("path", "")), pid)

                    // Recalculate action visibility from fresh API values.
                    applyPagingDetailsUi(replyflag)

                    val sentToAll = jsonObject.optString("senttoAll", "NO")
                    if (sentToAll.equals("YES",true)){
                        binding.tvSentTo.text="Sent To All"
                    }else{
                        binding.tvSentTo.text="Sent To "
                    }
                    // Empty sender name or designation shows a placeholder.
                    val senderName = jsonObject.optString("senderName", "").trim()
                    val senderDesignation = jsonObject.optString("designation", "").trim()
                    val safeSender = senderName.ifEmpty { "Unknown" }
                    val safeDesignation = senderDesignation.ifEmpty { "—" }
                    binding.tvsender.text="$safeSender ($safeDesignation)"

                    // getString throws when empName or designation is missing in any receiver,
                    // which moves control to the fallback in the catch block.
                    if (status.equals("success", ignoreCase = true)) {
                        jsonArray = jsonObject.getJSONArray("receivers")
                        for (i in 0 until jsonArray.length()) {
                            val jsonObject1 = jsonArray.getJSONObject(i)
                            val employee= Employee()
                            // Shown as "Name (Designation)".
                            employee.setName(jsonObject1.getString("empName")+" ("+jsonObject1.getString("designation")+")")
                            listEmployee.add(employee)
                        }
                        mAdapter= EmpListAdapter(listEmployee,this@PagingDetails)
                        binding.rvUser.adapter=mAdapter
                    }

                } catch (e: Exception) {
                    e.fillInStackTrace()
                    // Views of a finishing activity are left alone. Otherwise the screen uses the
                    // intent extras and the intent's replyflag.
                    if (!isFinishing) {
                        // If response parsing fails, fall back to intent values.
                        applyIntentFallbackPaths()
                        applyPagingDetailsUi(intent.getStringExtra("replyflag").orEmpty())
                    }
                }
            }, Response.ErrorListener {
                dialog.hide()
                if (!isFinishing) {
                    // Network error → fall back to intent values.
                    applyIntentFallbackPaths()
                    applyPagingDetailsUi(intent.getStringExtra("replyflag").orEmpty())
                }
            }) {
            // Volley sends these as the form body of the POST.
            override fun getParams(): Map<String, String> {
                val headers: MutableMap<String, String> = HashMap()
                headers["pagingID"] = pid
                return headers
            }
        }

        // The same queue is shared with sendReply, so both requests stop together in onDestroy.
        val requestQueue = sharedRequestQueue()
        requestQueue.add(stringRequest)
    }

    /**
     * Sends a reply for a letter.
     *
     * @param message_id Pagingid
     */
    private fun sendReply(message_id: String,chat:String) {
        val dialog = LoadingView.Builder(this).setProgressColorResource(com.example.mobiattendanceuser.R.color.colorPrimaryDark)
            .setBackgroundColorRes(android.R.color.transparent)
            .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
            .setCustomMargins(0, 100, 100, 0)
            .attachTo(this)
        dialog.show()
        // Posts message_id, message and the stored userID, as built in getParams below.
        val url = Appconstant.baseURL + "fpdf182/tutorial/api_reply_message.php"
        val stringRequest: StringRequest = object : StringRequest(
            Method.POST, url,
            Response.Listener { response ->
                dialog.hide()
                try {
                    //converting response to json object
                    val obj = JSONObject(response)
                    // Only a success status refreshes the details, which hides btnrp once the
                    // server reports replyflag YES. Any other status leaves the chatbox open
                    // without a message.
                    if (obj.getString("status").equals("success", ignoreCase = true)) {
                        Appconstant.showMessage(this@PagingDetails, obj.getString("message"))
                        // Refresh latest state from API, then toggle visibility based on replyflag/type.
                        val pid = intent.getStringExtra("pagingID")
                        if (pid != null) getPagingetails(pid)
                        binding.layoutChatbox.visibility=View.GONE

                    }
                } catch (e: Exception) {
                    e.fillInStackTrace()
                    Appconstant.showMessage(this@PagingDetails, "Could not read reply response")
                }
            }, Response.ErrorListener {
                // A network error only hides the loader; the typed message stays in the chatbox
                // for another try.
                dialog.hide()
            }) {
            override fun getParams(): Map<String, String> {
                val headers: MutableMap<String, String> = HashMap()
                headers["message_id"] = message_id
                headers["message"] = chat
                // The user id comes from InternalStorage for this context.
                headers["userID"] = InternalStorage.getmInstance(this@PagingDetails).userId
                return headers
            }
        }

        val requestQueue = sharedRequestQueue()
        requestQueue.add(stringRequest)
    }

    /**
     * Only buttonSend is registered with this listener, so every call is a send attempt.
     */
    override fun onClick(v: View) {
        val pagingId = intent.getStringExtra("pagingID")
        val message = binding.chatbox.text.toString()

        // A whitespace-only message is not empty and is sent.
        if (message.isEmpty()) {
            Toast.makeText(this, "Enter Message", Toast.LENGTH_SHORT).show()
        } else if (pagingId != null) {
            sendReply(pagingId, message)
        }
    }

     /**
      * Shared by every instance of the class and not cleared when one is destroyed. onCreate
      * resets only PDF_PATH.
      */
     companion object{
         var PDF_PATH:String= ""
         var IS_LETTER_HEAD_CREATRD:String="NO"
     }
     /**
      * Maps blank text and the placeholders "No Image Found", "null" and "NA" (any case) to "".
      */
     private fun sanitizeAttachmentPath(rawPath: String?): String {
         val cleanPath = rawPath?.trim().orEmpty()
         if (cleanPath.isEmpty()) return ""
         if (cleanPath.equals("No Image Found", ignoreCase = true)) return ""
         if (cleanPath.equals("null", ignoreCase = true) || cleanPath.equals("NA", ignoreCase = true)) return ""
         return cleanPath
     }

     /**
      * Example: with pagingId "7", a blank path gives "messageimage?pagingid=7", "messageimage"
      * gives the same, and "docs/a.pdf" comes back unchanged.
      */
     private fun resolveAttachmentPath(rawPath: String?, pagingId: String?): String {
         val cleanPath = sanitizeAttachmentPath(rawPath)
         if (cleanPath.isEmpty()) {
             val pid = pagingId?.trim().orEmpty()
             // With no paging id either, the result is "" and callers treat the attachment as
             // missing.
             return if (pid.isNotEmpty()) "messageimage?pagingid=$pid" else cleanPath
         }
         val lowerPath = cleanPath.lowercase(Locale.getDefault())
         // Relative messageimage paths need the paging id as a query parameter.
         val isFullUrl = lowerPath.startsWith("http://") || lowerPath.startsWith("https://")
         val isMessageImageEndpoint = lowerPath.startsWith("messageimage")
         // Full http or https URLs are never altered, even when they point at messageimage.
         if (!isFullUrl && isMessageImageEndpoint) {
             return appendPagingIdQuery(cleanPath, pagingId)
         }
         return cleanPath
     }

     /**
      * Example: "messageimage?x=1" with "7" gives "messageimage?x=1&pagingid=7". A path that
      * already has pagingid= (any case) is returned as is, so resolving twice adds nothing.
      */
     private fun appendPagingIdQuery(path: String, pagingId: String?): String {
         val pid = pagingId?.trim().orEmpty()
         if (pid.isEmpty()) return path
         if (path.contains("pagingid=", ignoreCase = true)) return path
         val separator = if (path.contains("?")) "&" else "?"
         return path + separator + "pagingid=" + pid
     }

     /**
      * The path is resolved again here. This is harmless for resolved paths because
      * appendPagingIdQuery skips existing pagingid parameters.
      */
     private fun buildAttachmentUrl(pathSegment: String, pagingId: String): String {
         val resolvedPath = resolveAttachmentPath(pathSegment, pagingId)
         if (resolvedPath.isEmpty()) return ""
         val lowerPath = resolvedPath.lowercase(Locale.getDefault())
         if (lowerPath.startsWith("http://") || lowerPath.startsWith("https://")) {
             return resolvedPath
         }
         // Exactly one slash joins the parts: a trailing slash is added to baseURL when missing,
         // and a leading slash is dropped from the path, so "/messageimage?pagingid=7" and
         // "messageimage?pagingid=7" give the same URL.
         val base = Appconstant.baseURL.let { if (it.endsWith("/")) it else "$it/" }
         val finalPath = if (resolvedPath.startsWith("/")) resolvedPath.substring(1) else resolvedPath
         return base + finalPath
     }

     /**
      * An empty URL shows a message; any other URL goes to DocumentBrowser as the "URL" extra.
      */
     private fun openAttachmentUrl(url: String) {
         if (url.isEmpty()) {
             Appconstant.showMessage(this, "Attachment not available")
             return
         }
        val documentBrowserIntent = Intent(this@PagingDetails, DocumentBrowser::class.java).apply {
            putExtra("URL", url)
        }
        startActivity(documentBrowserIntent)
     }
}
