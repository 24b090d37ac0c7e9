/*
 * Binds a list of DataTKM travel segments to rows that show start and end times, locations,
 * remarks and a distance line. onBindViewHolder picks each text through a chain of fallbacks. Full
 * date-times are reparsed into dd/MM/yyyy HH:mm. A location name is shown as given unless it is
 * blank or a bare "lat,lng"; in that case the address is reverse-geocoded on one shared background
 * thread and cached. When a lookup finishes, every row is redrawn on the main thread so the cached
 * address replaces the placeholder. Tapping a location that has parseable coordinates forwards
 * them to TKMlistner.onClickNav.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.location.Geocoder
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.mobiattendanceuser.R
import com.example.mobiattendanceuser.miverix.util.TravelDistanceCalculator
import com.miverix.kotlinmvvm.model.DataTKM
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * reportList changes only through setData, and tkMlistner receives every navigation tap from the
 * rows.
 */
class TravelRecordAdapter(
    private var reportList: List<DataTKM>,
    private val tkMlistner: TKMlistner
) : RecyclerView.Adapter<TravelRecordAdapter.ViewHolder>() {

    /**
     * Keyed by trimmed "lat,lng". A failed lookup is stored as "Address not available", so each
     * point is looked up once.
     */
    private val addressCache = ConcurrentHashMap<String, String>()

    /**
     * Finds each view once when a row is inflated, so binding a recycled row does no further
     * lookups.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tvStartDateTime: TextView = itemView.findViewById(R.id.tvStartDateTime)
        val tvEndDateTime: TextView = itemView.findViewById(R.id.tvEndDateTime)
        val tvStartLocation: TextView = itemView.findViewById(R.id.tvStartLocation)
        val tvEndLocation: TextView = itemView.findViewById(R.id.tvEndLocation)
        val layoutFirstRemarkRow: LinearLayout = itemView.findViewById(R.id.layoutFirstRemarkRow)
        val tvFirstRemark: TextView = itemView.findViewById(R.id.tvFirstRemark)
        val tvRemark: TextView = itemView.findViewById(R.id.tvRemark)
        val tvDistance: TextView = itemView.findViewById(R.id.tvDistance)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_travel_record, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return reportList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tkm = reportList[position]
        val context = holder.itemView.context
        // Only the row at position 0 counts as the first segment, and only that row can show the
        // start remark row.
        val isFirstSegment = position == 0

        holder.tvStartDateTime.text = formatStartDateTime(tkm)
        holder.tvEndDateTime.text = formatEndDateTime(tkm)

        // The start location goes straight to resolveLocationText. The end location goes through
        // resolveEndLocationText, which keeps any name containing "pending" unchanged.
        holder.tvStartLocation.text = resolveLocationText(
            context,
            tkm.startlocationname,
            tkm.startlatitude,
            tkm.startlongitude
        )
        holder.tvEndLocation.text = resolveEndLocationText(
            context,
            tkm.endlocationname,
            tkm.endlatitude,
            tkm.endlongitude
        )

        bindRemarkRows(holder, tkm, isFirstSegment)

        // The value from TravelDistanceCalculator.displayKm is shown exactly as returned, after a
        // fixed label.
        val display = TravelDistanceCalculator.displayKm(tkm)
        holder.tvDistance.text = "Distance in Kilometres as per Google Map: $display"

        // Listeners are replaced on every bind, so a recycled holder acts on the current tkm. Taps
        // on rows whose coordinates do not parse do nothing.
        holder.tvStartLocation.setOnClickListener {
            if (hasCoordinates(tkm.startlatitude, tkm.startlongitude)) {
                tkMlistner.onClickNav(tkm.startlatitude, tkm.startlongitude)
            }
        }

        holder.tvEndLocation.setOnClickListener {
            if (hasCoordinates(tkm.endlatitude, tkm.endlongitude)) {
                tkMlistner.onClickNav(tkm.endlatitude, tkm.endlongitude)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(postList: List<DataTKM>) {
        // addressCache is not cleared here, so addresses already looked up are reused for the new
        // list.
        reportList = postList
        notifyDataSetChanged()
    }

    /**
     * The first segment also shows the start remark row; other segments show only the end remark.
     * Task remark is fallback when punch remarks are blank.
     */
    private fun bindRemarkRows(holder: ViewHolder, item: DataTKM, isFirstSegment: Boolean) {
        if (isFirstSegment) {
            val startText = formatRemarkLine(
                remark = item.startremark.ifBlank { item.remark },
                reportType = item.startreporttype,
                officeName = item.officeName,
                isStartPunchContext = true
            )
            if (startText.isNotBlank()) {
                holder.layoutFirstRemarkRow.visibility = View.VISIBLE
                holder.tvFirstRemark.text = startText
            } else {
                holder.layoutFirstRemarkRow.visibility = View.GONE
            }
        } else {
            // The row is hidden explicitly because a recycled holder may last have been bound at
            // position 0.
            holder.layoutFirstRemarkRow.visibility = View.GONE
        }

        holder.tvRemark.text = formatRemarkLine(
            remark = item.endremark.ifBlank { item.remark },
            reportType = item.endreporttype,
            officeName = item.officeName,
            isStartPunchContext = false
        )
    }

    /**
     * Blank, "-" and any case of "NA" all collapse to "-". For example, remark " na " with
     * reportType "Start Punch" gives "- (Location of Start Office Time)".
     */
    private fun formatRemarkLine(
        remark: String,
        reportType: String,
        officeName: String,
        isStartPunchContext: Boolean
    ): String {
        val remarkText = remark.trim().let {
            if (it.isEmpty() || it == "-" || it.equals("NA", ignoreCase = true)) "-" else it
        }
        val typeLabel = formatReportTypeLabel(reportType, officeName, isStartPunchContext)
        return if (typeLabel.isBlank()) {
            remarkText
        } else {
            "$remarkText ($typeLabel)"
        }
    }

    /**
     * The label is chosen in priority order: explicit report type, then the office name "Location
     * Reporting", then an office name matching the punch side, then any office name other than
     * "NA", and finally "Task Reporting". Example: blank type with officeName "End Office" gives
     * "Location of End Office Time" on the end side but "End Office" on the start side.
     */
    private fun formatReportTypeLabel(
        reportType: String,
        officeName: String,
        isStartPunchContext: Boolean
    ): String {
        val type = reportType.trim()
        if (type.isNotBlank()) {
            return normalizePunchLabel(type)
        }
        if (officeName.equals("Location Reporting", ignoreCase = true)) {
            return "Location Reporting"
        }
        if (isStartPunchContext && isStartOfficeContext(officeName)) {
            return "Location of Start Office Time"
        }
        if (!isStartPunchContext && isEndOfficeContext(officeName)) {
            return "Location of End Office Time"
        }
        if (officeName.isNotBlank() && !officeName.equals("NA", ignoreCase = true)) {
            return officeName
        }
        return "Task Reporting"
    }

    /**
     * Any other type is returned as given, already trimmed by the caller.
     */
    private fun normalizePunchLabel(type: String): String {
        return when {
            type.equals("Start Punch", ignoreCase = true) -> "Location of Start Office Time"
            type.equals("End Punch", ignoreCase = true) -> "Location of End Office Time"
            else -> type
        }
    }

    /**
     * This is a case-insensitive substring test, so any office name containing "start" matches.
     */
    private fun isStartOfficeContext(officeName: String): Boolean {
        return officeName.contains("Start", ignoreCase = true) ||
            officeName.contains("Start Office", ignoreCase = true)
    }

    private fun isEndOfficeContext(officeName: String): Boolean {
        return officeName.contains("End", ignoreCase = true) ||
            officeName.contains("End Office", ignoreCase = true)
    }

    /**
     * Fallback order: startdatetime if it holds a date, then the date field if it holds a date,
     * then starttime shown raw, then an em dash. Example: startdatetime and date blank, starttime
     * "09:15" gives "09:15".
     */
    private fun formatStartDateTime(item: DataTKM): String {
        if (item.startdatetime.isNotBlank() && hasFullDateTime(item.startdatetime)) {
            return formatToDisplay(item.startdatetime)
        }
        if (item.date.isNotBlank() && hasFullDateTime(item.date)) {
            return formatToDisplay(item.date)
        }
        if (item.starttime.isNotBlank()) {
            return item.starttime
        }
        return "—"
    }

    /**
     * The end side has no date-field fallback. If endtime contains a date separator it is
     * reformatted; otherwise it is shown raw.
     */
    private fun formatEndDateTime(item: DataTKM): String {
        if (item.enddatetime.isNotBlank() && hasFullDateTime(item.enddatetime)) {
            return formatToDisplay(item.enddatetime)
        }
        if (item.endtime.isNotBlank() && hasFullDateTime(item.endtime)) {
            return formatToDisplay(item.endtime)
        }
        if (item.endtime.isNotBlank()) {
            return item.endtime
        }
        return "—"
    }

    /**
     * Only the separators are checked. "10:30" counts as time-only, while any value containing '-'
     * or '/' is sent to formatToDisplay.
     */
    private fun hasFullDateTime(raw: String): Boolean {
        val value = raw.trim()
        return value.contains("-") || value.contains("/")
    }

    /**
     * Tries each pattern in order and formats the first successful parse as dd/MM/yyyy HH:mm,
     * returning raw if none parse. SimpleDateFormat.parse can succeed on a prefix, so each longer
     * pattern must come before its shorter form; otherwise a date-only pattern would accept a
     * value with a time and drop the time. A date-only input is shown with 00:00.
     */
    private fun formatToDisplay(raw: String): String {
        if (raw.isBlank()) return ""
        val patterns = listOf(
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd HH:mm",
            "yyyy-MM-dd",
            "dd/MM/yyyy HH:mm:ss",
            "dd/MM/yyyy HH:mm",
            "dd/MM/yyyy"
        )
        val output = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
        for (pattern in patterns) {
            try {
                val input = SimpleDateFormat(pattern, Locale.getDefault())
                val date = input.parse(raw.trim())
                if (date != null) return output.format(date)
            } catch (_: Exception) {
            }
        }
        return raw
    }

    /**
     * A name containing "pending" skips the coordinate check and geocoding entirely.
     */
    private fun resolveEndLocationText(
        context: Context,
        locationName: String,
        lat: String,
        lng: String
    ): String {
        if (locationName.contains("pending", ignoreCase = true)) {
            return locationName
        }
        return resolveLocationText(context, locationName, lat, lng)
    }

    /**
     * A readable name wins. A name that is itself two numbers, such as "12.5, 77.1", is treated as
     * missing so that the coordinates get geocoded instead. If the coordinates do not parse, the
     * placeholder is returned only when the name is blank; otherwise the coordinate-like name is
     * shown.
     */
    private fun resolveLocationText(
        context: Context,
        locationName: String,
        lat: String,
        lng: String
    ): String {
        val label = locationName.trim()
        if (label.isNotBlank() && !looksLikeCoordinates(label)) {
            return label
        }

        if (hasCoordinates(lat, lng)) {
            // The key is trimmed, so values that differ only in surrounding spaces share one cache
            // entry.
            val key = "${lat.trim()},${lng.trim()}"
            addressCache[key]?.let { return it }
            // The geocoder may go to the network, so it runs on a background thread and the rows
            // are redrawn once the address is stored. Until then the row shows
            // "Address not available".
            addressCache[key] = "Address not available"
            // The background task holds the application context rather than the row's context.
            val appContext = context.applicationContext
            geocodeExecutor.execute {
                addressCache[key] = geocodeAddress(appContext, lat, lng).ifBlank { "Address not available" }
                // notifyDataSetChanged must run on the main thread. Each finished lookup redraws
                // every row, not only the rows showing that point.
                Handler(Looper.getMainLooper()).post { notifyDataSetChanged() }
            }
            return "Address not available"
        }

        if (label.isBlank()) return "Address not available"
        return label
    }

    private companion object {
        /**
         * The executor is shared by all adapter instances. Having a single thread means lookups
         * run one at a time, in the order they were submitted.
         */
        val geocodeExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    }

    /**
     * Returns the first address line, or "" when a coordinate does not parse, no Geocoder is
     * present, there is no result, or the call throws. The caller turns "" into the placeholder.
     */
    private fun geocodeAddress(context: Context, lat: String, lng: String): String {
        val latitude = lat.toDoubleOrNull() ?: return ""
        val longitude = lng.toDoubleOrNull() ?: return ""
        if (!Geocoder.isPresent()) return ""
        return try {
            val geocoder = Geocoder(context, Locale.getDefault())
            // The blocking overload is used; the call is already off the main thread because it
            // runs on geocodeExecutor.
            @Suppress("DEPRECATION")
            val addresses = geocoder.getFromLocation(latitude, longitude, 1)
            addresses?.firstOrNull()?.getAddressLine(0)?.trim().orEmpty()
        } catch (_: Exception) {
            ""
        }
    }

    /**
     * Matches exactly two comma-separated numbers. "12.5,77.1" is true, while "1,2,3" and "Main
     * Road, City" are false.
     */
    private fun looksLikeCoordinates(text: String): Boolean {
        val parts = text.split(",").map { it.trim() }
        if (parts.size != 2) return false
        return parts[0].toDoubleOrNull() != null && parts[1].toDoubleOrNull() != null
    }

    /**
     * Both values must be non-blank and parse as Double; range is not checked, so "999,999"
     * passes.
     */
    private fun hasCoordinates(lat: String?, lng: String?): Boolean {
        if (lat.isNullOrBlank() || lng.isNullOrBlank()) return false
        return lat.toDoubleOrNull() != null && lng.toDoubleOrNull() != null
    }
}
