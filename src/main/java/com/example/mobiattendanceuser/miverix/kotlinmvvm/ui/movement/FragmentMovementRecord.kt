/*
 * Shows the logged-in user's movement records between two dates picked in text fields. Submit
 * reads the org and user ids from InternalStorage, reformats both dates for the request and asks
 * MovementViewmodel to load. The view then collects the view model's StateFlow while started,
 * filling a RecyclerView adapter and the total count from each successful result.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.movement

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.mobiattendanceuser.R
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage
import com.example.mobiattendanceuser.miverix.kotlinmvvm.network.ApiCall
import com.example.mobiattendanceuser.miverix.kotlinmvvm.network.Resource
import com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.travelrecord.MovementAdapter
import com.example.mobiattendanceuser.miverix.util.Appconstant
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

/** The logged-in user's in/out movements between two dates (dd/MM/yyyy on screen, yyyy-MM-dd sent). */
@AndroidEntryPoint
class FragmentMovementRecord : Hilt_FragmentMovementRecord(R.layout.fragment_movement_record) {

    /**
     * Filled in onAttach by the Hilt base class's inject(), before onViewCreated runs.
     */
    @Inject
    lateinit var apiCall: ApiCall

    @Inject
    lateinit var internalStorage: InternalStorage

    /**
     * Lazy, so the provider is first built on use inside onViewCreated, when the fragment is
     * attached.
     */
    private val viewModel by lazy { ViewModelProvider(this)[MovementViewmodel::class.java] }
    /**
     * One adapter per fragment instance; each new view attaches it to the fresh RecyclerView.
     */
    private val adapter = MovementAdapter(ArrayList())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each !! throws if the layout lacks that id.
        val edtStartDate = view.findViewById<EditText>(R.id.edtStartDate)!!
        val edtEndDate = view.findViewById<EditText>(R.id.edtEndDate)!!
        val tvTotal = view.findViewById<TextView>(R.id.tvTotal)!!
        // The employee picker is hidden and the name fixed to "Self" because the request always
        // uses the stored user id.
        view.findViewById<View>(R.id.sp_emp)!!.visibility = View.GONE
        view.findViewById<EditText>(R.id.edtEmpName)!!.setText("Self")
        view.findViewById<RecyclerView>(R.id.record_list)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@FragmentMovementRecord.adapter
        }
        // toApiDate later parses these as dd/MM/yyyy, so the text must be in that form or Submit
        // throws.
        edtStartDate.setText(Appconstant.getCurrentDateForamt1())
        edtEndDate.setText(Appconstant.getCurrentDateForamt1())
        edtStartDate.setOnClickListener { pickDate(edtStartDate) }
        edtEndDate.setOnClickListener { pickDate(edtEndDate) }
        view.findViewById<Button>(R.id.btnSubmit)!!.setOnClickListener {
            viewModel.getMovementRecord(internalStorage.getOrgID(), internalStorage.getUserId(),
                toApiDate(edtStartDate.text.toString()), toApiDate(edtEndDate.text.toString()))
        }

        // Collection runs only while the view is at least STARTED and restarts on return.
        // StateFlow redelivers its current value then, so the Success branch runs again, including
        // the toast when there are no rows.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.movementResponse.collect { result ->
                    when (result) {
                        is Resource.Success -> {
                            // Status is matched to "success" ignoring case. Any other status
                            // counts as zero rows, and the server message is toasted. Loading and
                            // the initial value fall to else and leave the list as it is.
                            val rows = if (result.value.status.equals("success", true)) result.value.data else emptyList()
                            adapter.setData(rows)
                            tvTotal.text = rows.size.toString()
                            if (rows.isEmpty()) Toast.makeText(context, result.value.message, Toast.LENGTH_SHORT).show()
                        }
                        is Resource.Failure -> Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show()
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Parse throws ParseException on text not in dd/MM/yyyy. SimpleDateFormat is lenient by
     * default, so a day of 31 in month 02 rolls into the next month instead of failing. Locale.US
     * keeps the digits ASCII.
     */
    private fun toApiDate(date: String): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.US).format(SimpleDateFormat("dd/MM/yyyy", Locale.US).parse(date)!!)

    private fun pickDate(target: EditText) {
        val c = Calendar.getInstance()
        // The picker opens on today, not on the field's current text. Its month is zero-based, so
        // m=0 with d=5 writes day 05 and month 01; %04d pads the year to four digits.
        DatePickerDialog(requireContext(), { _, y, m, d ->
            target.setText(String.format(Locale.US, "%02d/%02d/%04d", d, m + 1, y))
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show()
    }
}
