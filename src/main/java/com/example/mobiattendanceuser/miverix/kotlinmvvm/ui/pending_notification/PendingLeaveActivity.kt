/*
 * Shows pending leave or work-from-home applications and lets the user approve or reject each one.
 * The "TYPE" intent extra picks the mode: onCreate sets the title and asks the view model for the
 * matching pending list. Two collectors render the results. One binds the fetched list. The other
 * reacts to an approve or reject result by showing a toast and fetching the same list again. The
 * PNlistmer click callbacks open a confirmation dialog and then route the decision through
 * onSendResponse to the WFH or leave endpoint.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.pending_notification

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.example.mobiattendanceuser.databinding.ActivityPendingLeaveBinding
import com.example.mobiattendanceuser.miverix.activity.DashBoard
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage
import com.example.mobiattendanceuser.miverix.kotlinmvvm.network.Resource
import com.miverix.kotlinmvvm.model.DataPending
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PendingLeaveActivity : Hilt_PendingLeaveActivity(),PNlistmer {

    lateinit var binding : ActivityPendingLeaveBinding
    private val viewModel : PendindActivityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPendingLeaveBinding.inflate(layoutInflater)
        // Bind an empty list first so the layout has a list to show until the first successful
        // fetch replaces it.
        binding.pendingList = emptyList()
        setContentView(binding.root)

        val intent: Intent = this.intent
        // Only the exact value "LEAVE" selects leave mode; any other value, including a missing
        // extra, falls through to work-from-home mode.
        if (intent.getStringExtra("TYPE").equals("LEAVE")) {
            title = "Leave Applications"
            getPendingList()
        } else {
            title = "Work From Home Applications"
            getPendingHFHList()
        }

        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED, and it restarts each
            // time the activity returns to that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.pendingLeaveResponse.collect { resource ->
                    when (resource) {
                        is Resource.Loading -> {

                        }
                        is Resource.Success -> {
                            // A successful HTTP result can still carry a non-"success" status; its
                            // message is then shown in the dashboard-returning dialog instead of
                            // being bound.
                            if (resource.value.status == "success") {
                                binding.pendingList = resource.value.data
                            } else {
                                showmsg(this@PendingLeaveActivity, resource.value.message)
                            }
                        }
                        is Resource.Failure -> showmsg(this@PendingLeaveActivity, failureMessage(resource))
                        Resource.Nodata -> TODO()
                        Resource.default_ -> TODO()
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.sendResponse.collect { resource ->
                    when (resource) {
                        is Resource.Loading -> { }
                        is Resource.Success -> {
                            Toast.makeText(applicationContext, resource.value.message, Toast.LENGTH_SHORT).show()
                            // Refetch the list that matches the current mode, so the decided
                            // application's new state is shown.
                            if (intent.getStringExtra("TYPE").equals("LEAVE"))
                                getPendingList()
                            else
                                getPendingHFHList()
                        }
                        is Resource.Failure -> showmsg(this@PendingLeaveActivity, failureMessage(resource))
                        Resource.Nodata -> TODO()
                        Resource.default_ -> TODO()
                    }
                }
            }
        }
    }

    private fun getPendingList() {
        // The stored orgID is passed as the first argument, under the local name empId.
        val empId = InternalStorage.getmInstance(this).orgID
        val userID = InternalStorage.getmInstance(this).userId
        viewModel.getPendingLeave(empId!!,userID!!)
    }

    private fun getPendingHFHList() {
        val empId = InternalStorage.getmInstance(this).orgID
        val userID = InternalStorage.getmInstance(this).userId
        viewModel.getPendingWFH(empId!!,userID!!)
    }

    /**
     * Only "WFH" reloads the work-from-home list; every other value reloads the leave list.
     */
    fun onResponse(type: String) {
        if (type == "WFH"){
            getPendingHFHList()
        }else getPendingList()
    }

    override fun onApproveClick(data: DataPending) {

        val builder = AlertDialog.Builder(this).apply {
            setTitle("Alert")
            setMessage("Are You Sure ?")
            setIcon(android.R.drawable.ic_dialog_alert)
            setPositiveButton("Yes") { dialog,i ->
                intent.getStringExtra("TYPE")?.let {
                    onSendResponse(it, "approved", data.id,data.userID)
                }
            }
            setNegativeButton("No") { dialog, i ->}
        }
        val dialog: AlertDialog = builder.create()
        // The dialog is not cancelable, so it closes only through Yes or No.
        dialog.setCancelable(false)
        dialog.show()
    }

    override fun onDissApproveClick(data: DataPending) {
        val builder = AlertDialog.Builder(this).apply {
            setTitle("Alert")
            setMessage("Are You Sure ?")
            setIcon(android.R.drawable.ic_dialog_alert)
            setPositiveButton("Yes") { dialog,i ->
                // WFH requests are "disapproved", leave requests are "rejected"
                if (intent.getStringExtra("TYPE").equals("WFH")) {
                    intent.getStringExtra("TYPE")?.let {
                        onSendResponse(it, "disapproved", data.id,data.userID)
                    }
                }else {
                    intent.getStringExtra("TYPE")?.let {
                        onSendResponse(it, "rejected", data.id,data.userID)
                    }
                }
            }
            setNegativeButton("No") { dialog, i ->}
        }
        val dialog: AlertDialog = builder.create()
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * tytpe receives the raw TYPE extra: "WFH" goes to the WFH endpoint and anything else, such as
     * "LEAVE", goes to the leave endpoint. The user ID comes before the request id in both calls.
     */
    fun onSendResponse(tytpe : String, status: String, id: String, userId: String){
        if (tytpe=="WFH"){
            viewModel.sendWFHResponse(userId,id,status)
        }else{
            viewModel.sendLeaveResponse(userId,id,status)
        }
    }

    /**
     * For example, a non-network failure with errorCode 404 gives "Error Code: 404".
     */
    private fun failureMessage(failure: Resource.Failure) =
        if (failure.isNetworkError) "Network error" else "Error Code: " + failure.errorCode

    fun showmsg(context: Context, msg: String) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(msg)
            .setCancelable(false)
            .setPositiveButton("Ok") { dialog, i ->
                dialog.dismiss()
                // Pressing Ok on any error or status message opens DashBoard, whether the message
                // came from a fetch or from a decision.
                startActivity(Intent(this, DashBoard::class.java))
            }
        val alert = builder.create()
        alert.setTitle("Alert")
        alert.show()
    }

}
