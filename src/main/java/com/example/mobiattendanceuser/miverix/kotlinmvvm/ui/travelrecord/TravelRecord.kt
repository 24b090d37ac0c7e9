/*
 * Shows a staff member's travel records and total kilometres for a chosen date range, defaulting
 * to the signed-in user. onViewCreated binds the view and sets both dates to today. It then starts
 * collectors on the shared ViewModel's jobReport and empResponse flows, requests the employee list
 * and triggers a first load. getTravelRecord validates and reformats the dates, then asks the
 * ViewModel for data; the answer comes back through handleJobReportResource, which enriches the
 * rows off the main thread before filling the adapter and the total. viewModel.userID decides
 * whose records load, and userList, filled from empResponse, feeds the staff picker.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.travelrecord

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.mobiattendanceuser.R
import com.example.mobiattendanceuser.databinding.ToatalKilometerFragmentBinding
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage
import com.example.mobiattendanceuser.miverix.kotlinmvvm.adapter.TKMlistner
import com.example.mobiattendanceuser.miverix.kotlinmvvm.adapter.TravelRecordAdapter
import com.example.mobiattendanceuser.miverix.kotlinmvvm.network.Resource
import com.example.mobiattendanceuser.miverix.kotlinmvvm.responses.Team
import com.example.mobiattendanceuser.miverix.kotlinmvvm.responses.UserX
import com.example.mobiattendanceuser.miverix.map_activity.GmapTimeLocation
import com.example.mobiattendanceuser.miverix.util.Appconstant
import com.example.mobiattendanceuser.miverix.util.DbService
import com.example.mobiattendanceuser.miverix.util.ReportNetworkHelper
import com.example.mobiattendanceuser.miverix.util.TravelDistanceCalculator
import com.miverix.kotlinmvvm.model.DataTKM
import com.miverix.kotlinmvvm.model.TotalKMX
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class TravelRecord : Hilt_TravelRecord(R.layout.toatal_kilometer_fragment), TKMlistner {
    private var userList: List<UserX> = ArrayList()
    private lateinit var binding: ToatalKilometerFragmentBinding

    lateinit var viewModel: ToatalKilometerViewModel
    lateinit var reportList: List<DataTKM>
    private lateinit var tkmAdapter: TravelRecordAdapter
    private lateinit var progressBar: ProgressBar
    private var db: DbService? = null
    private var enrichJob: Job? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so userID and the flows are shared with the activity and outlive
        // this fragment's view.
        viewModel = ViewModelProvider(requireActivity())[ToatalKilometerViewModel::class.java]

        // Initialize the binding using the View
        binding = ToatalKilometerFragmentBinding.bind(view)
        // These must run before initViewModel, because the collectors and the first load call
        // handlers that touch the lateinit progressBar and tkmAdapter, which would throw if still
        // uninitialised.
        initView()
        initRecyclerview()

        // Both fields start with the same current date, so the first request covers a single day.
        binding.edtStartDate.setText(Appconstant.getCurrentDateForamt1().toString())
        binding.edtEndDate.setText(Appconstant.getCurrentDateForamt1().toString())

        initViewModel()



        binding.edtStartDate.setOnClickListener {
            showDatePickerDialog { date ->
                binding.edtStartDate.setText(date)
            }
        }

        binding.edtEndDate.setOnClickListener {
            showDatePickerDialog { date ->
                binding.edtEndDate.setText(date)
            }
        }

        binding.edtEmployee.setOnClickListener {
            openUserDialog()
        }

        binding.btnSubmit.setOnClickListener {
            getTravelRecord()
        }


    }

    private fun initView() {
        reportList = ArrayList()
        db = DbService(context)
        binding.tvHeading.text =db!!.getLanguage("305")

        progressBar = binding.progressBar
        progressBar.visibility = View.GONE
    }

    private fun initViewModel() {
        val userId = InternalStorage.getmInstance(context).getUserId()
        val orgId = InternalStorage.getmInstance(context).getOrgID()
        viewModel.userID = userId
        binding.edtEmployee.setText("Self")

        // repeatOnLifecycle on the view lifecycle runs the collection only while the view is at
        // least STARTED, and starts it again each time the view returns to that state.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                viewModel.jobReport.collect { result ->
                    handleJobReportResource(result)
                }
            }
        }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.empResponse.collect { result ->
                    handleEmpResponseResource(result)
                }
            }
        }

        // Runs after both collectors are launched, so the employee list and the first travel
        // report reach the handlers above.
        viewModel.getEmployee(orgId!!, userId!!)
        getTravelRecord()
    }

    private fun showDatePickerDialog(onDateSet: (String) -> Unit) {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(
            requireContext(),
            { _, selectedYear, selectedMonth, selectedDay ->
                // Format the date as needed
                val formattedDate = "$selectedDay/${selectedMonth + 1}/$selectedYear"
                onDateSet(formattedDate)
            },
            year, month, day
        )

        datePickerDialog.show()
    }

    /**
     * Maps each report state to the UI: Loading shows the spinner, and the other states hide it or
     * hand off to applyTravelRecordDisplay, which hides it later.
     */
    fun handleJobReportResource(results: Resource<TotalKMX>) {
        when (results) {
            is Resource.Loading -> {
                showProgressBar()
            }

            is Resource.Failure -> {
                hideProgressBar()
                // Only network failures raise an alert; any other failure just hides the spinner
                // and leaves the current list shown.
                if (results.isNetworkError) {

                    ReportNetworkHelper.showBlockedAlert(requireContext())
                }
            }

            is Resource.Success -> {
                // The status is compared ignoring case; any other status clears the list, resets
                // the total to 0 and shows a message.
                if (results.value.status.equals("success", ignoreCase = true)) {
                    applyTravelRecordDisplay(results.value)
                } else {
                    hideProgressBar()
                    reportList = ArrayList()
                    tkmAdapter.setData(reportList)
                    tkmAdapter.notifyDataSetChanged()
                    binding.tvTotalKm.setText("Total kilometers travelled: 0")
                    Appconstant.showMessage(context, "No Record Found")
                }
            }

            // No data clears the rows and resets the total, but shows no message.
            Resource.Nodata -> {
                hideProgressBar()
                reportList = ArrayList()
                tkmAdapter.setData(reportList)
                binding.tvTotalKm.setText("Total kilometers travelled: 0")
            }

            Resource.default_ -> {}
        }
    }

    fun handleEmpResponseResource(results: Resource<Team>) {
        when (results) {
            is Resource.Success -> {
                // This comparison is case-sensitive; on any other status userList keeps its
                // previous contents.
                if (results.value.status.equals("success")) {
                    userList = results.value.users
                }
            }


            Resource.Nodata -> {
                userList = ArrayList()
            }

            is Resource.Failure -> {}
            Resource.default_ -> {}
            is Resource.Loading -> {}
        }
    }

    private fun showDialog(message: String) {
        val builder = AlertDialog.Builder(requireContext())

        builder.setTitle("Alert")
        builder.setMessage(message)

        builder.setPositiveButton(android.R.string.ok, null)

        val dialog = builder.create()
        dialog.show()
    }

    private fun showProgressBar() {
        progressBar.visibility = View.VISIBLE
    }

    private fun hideProgressBar() {
        progressBar.visibility = View.GONE
    }

    /**
     * The spinner stays visible from here until enrichment finishes, because the success branch
     * does not hide it.
     */
    private fun applyTravelRecordDisplay(response: TotalKMX) {
        val rawList = response.data ?: emptyList()
        showProgressBar()
        // Cancels any enrichment still running, so a slower, older response cannot overwrite the
        // rows of a newer one.
        enrichJob?.cancel()
        enrichJob = viewLifecycleOwner.lifecycleScope.launch {
            val finalList = withContext(Dispatchers.IO) {
                TravelDistanceCalculator.enrichWithDistanceMatrix(requireContext(), rawList)
            }
            // After the background work the fragment may have been detached, and then the result
            // is dropped instead of touching binding.
            if (!isAdded) {
                return@launch
            }
            hideProgressBar()
            reportList = finalList
            // The displayed total comes from the server's totalkilometers together with the
            // enriched rows.
            val totalKm = TravelDistanceCalculator.resolveTotalKm(response.totalkilometers, finalList)
            binding.tvTotalKm.text = "Total kilometers travelled: $totalKm km"
            tkmAdapter.setData(finalList)
            tkmAdapter.notifyDataSetChanged()
        }
    }

    private fun getTravelRecord() {
        // The network check comes first, so a blocked state shows an alert and sends nothing.
        if (!ReportNetworkHelper.canLoadReport(requireContext())) {
            ReportNetworkHelper.showBlockedAlert(requireContext())
            return
        }
        val fromDate: String = binding.edtStartDate.getText().toString()
        val toDate: String = binding.edtEndDate.getText().toString()
        if (fromDate.length == 0) {
            Toast.makeText(context, "Enter Start Date", Toast.LENGTH_SHORT).show()
            return
        }

        if (toDate.length == 0) {
            Toast.makeText(context, "Enter End Date", Toast.LENGTH_SHORT).show()
            return
        }

        // The fields use day/month/year and the request uses ISO order, so "5/3/<year>" becomes
        // "<year>-03-05".
        val inputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        val date1 = inputFormat.parse(fromDate)
        var formattdate1: String? = null
        if (date1 != null) {
            formattdate1 = outputFormat.format(date1)
        }

        if (formattdate1 == null) {
            Toast.makeText(context, "Invalid Start Date", Toast.LENGTH_SHORT).show()
            return
        }

        val date2 = inputFormat.parse(toDate)
        var formattdate2: String? = null
        if (date2 != null) {
            formattdate2 = outputFormat.format(date2)
        }

        if (formattdate2 == null) {
            Toast.makeText(context, "Invalid End Date", Toast.LENGTH_SHORT).show()
            return
        }
        // The request goes out only when a user is selected; a null userID sends nothing and shows
        // nothing.
        viewModel.userID?.let { viewModel.submiButton(formattdate1, formattdate2, it) }

    }

    private fun initRecyclerview() {
        // The adapter starts empty, and the fragment is passed as its listener, so row taps arrive
        // in onClickNav.
        tkmAdapter = TravelRecordAdapter(ArrayList(), this)
        val recyclerView = binding.recordList

        recyclerView.apply {

            setHasFixedSize(true)

            layoutManager = LinearLayoutManager(recyclerView.context)
            adapter = tkmAdapter
        }
    }

    private fun openUserDialog() {

        //Create sequence of items
        val staffNames = ArrayList<String>()
        // "Self" takes index 0 and staff follow in userList order, so the dialog index maps to
        // userList[which - 1].
        staffNames.add("Self")

        var i: Int
        i = 0
        while (i < userList.size) {
            // A null empname shows as the text "null", because toString is called on a nullable
            // value.
            staffNames.add(userList.get(i).empname.toString())
            i++
        }
        val staffNamesArray = staffNames.toTypedArray<CharSequence>()


        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        builder.setTitle("Select Staff")
        builder.setItems(staffNamesArray) { dialog, which ->
            if (which == 0) {
                binding.edtEmployee.setText("Self")
                // Choosing Self puts back the signed-in user's id from storage before reloading.
                viewModel.userID = InternalStorage.getmInstance(context).getUserId()
                getTravelRecord()
            } else {
                // Index 0 is "Self", so staff entries are shifted by one
                val j = which - 1
                viewModel.userID = userList[j].userID
                binding.edtEmployee.setText(userList[j].empname)
                getTravelRecord()
            }
        }

        val alert = builder.create()
        alert.show()
    }


    /**
     * Opens the map screen only when both coordinates are non-empty, passing them on as the LAT
     * and LAN extras.
     */
    override fun onClickNav(lat: String, lan: String) {
        if (lat.length > 0 && lan.length > 0) {

            var intent = Intent(context, GmapTimeLocation::class.java)
            intent.putExtra("LAT", lat);
            intent.putExtra("LAN", lan);
            context?.startActivity(intent)
        }
    }

}
