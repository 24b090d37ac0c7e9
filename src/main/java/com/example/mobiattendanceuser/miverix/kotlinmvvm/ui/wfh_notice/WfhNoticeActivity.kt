/*
 * Shows the user's work-from-home notices in a list. onCreate inflates the layout and builds the
 * adapter over an empty list. It then asks the view model for notices using the user and
 * organisation IDs from internal storage. The response is collected while the screen is started,
 * and the adapter's data is replaced on each successful reply.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.wfh_notice

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.mobiattendanceuser.databinding.ActivityWfhNoticeBinding
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage
import com.example.mobiattendanceuser.miverix.kotlinmvvm.network.Resource
import com.example.mobiattendanceuser.miverix.kotlinmvvm.responses.WFHData
import com.example.mobiattendanceuser.miverix.util.Appconstant
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WfhNoticeActivity : Hilt_WfhNoticeActivity() {

    lateinit var binding: ActivityWfhNoticeBinding
    lateinit var mAdapter: WfhNoticeAdapter
    lateinit var noticeList: List<WFHData>

    private val viewmodel: WfhNoticeViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWfhNoticeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before the collector below, since mAdapter is lateinit and is used as soon as a
        // Success arrives.
        initRecycleview()
        val userId = InternalStorage.getmInstance(this).userId
        val orgID = InternalStorage.getmInstance(this).orgID

        // Called on every onCreate, so the request is issued again whenever the activity is
        // recreated.
        viewmodel.getNotice(userId,orgID)

        /**
         * collects the notice response while started and
         * shows it in the list
         */

        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and starts again when
            // it returns to that state.
            repeatOnLifecycle(Lifecycle.State.STARTED){
                viewmodel.noticeResponse.collect{
                    when(it){
                        is Resource.Loading ->{

                        }
                        is Resource.Success ->{
                            // Only a status exactly equal to "success" counts, because the match
                            // is case-sensitive; any other status clears the list and shows the
                            // server's message.
                            if (it.value.status.equals("success")){
                                noticeList = it.value.data
                                mAdapter.setData(noticeList)
                            }else{
                                noticeList = emptyList<WFHData>()
                                mAdapter.setData(noticeList)

                                Appconstant.showMessage(this@WfhNoticeActivity,it.value.message)
                            }

                        }
                        is Resource.Failure ->{
                            // On failure the current list is left unchanged and only a short toast
                            // reports the error body and the network flag.
                            Toast.makeText(
                                this@WfhNoticeActivity, "status: " + it.errorBody + ", " +
                                        "Network error: " + it.isNetworkError,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        Resource.Nodata -> TODO()
                        Resource.default_ -> TODO()
                    }
                }
            }

        }




    }

    private fun initRecycleview() {
        // Starts empty so the adapter has a list to show before any response arrives.
        noticeList = ArrayList()

        mAdapter = WfhNoticeAdapter(noticeList)
        var recordList = binding.recordList
        recordList.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(recordList.context)
            // Tells the RecyclerView that changes to its items do not change its own size, so new
            // data does not trigger a fresh measure of the list itself.
            setHasFixedSize(true)

        }
}
}
