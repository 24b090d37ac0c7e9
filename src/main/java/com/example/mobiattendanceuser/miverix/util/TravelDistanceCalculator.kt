/*
 * Fills in and formats the kilometres for each trip segment in a list of DataTKM items, with start
 * and end coordinates stored as strings. enrichWithDistanceMatrix checks each item's coordinates
 * and sends the valid pairs in chunks to the Google Distance Matrix API. applyFallbackKm then sets
 * each item's distance, choosing in turn the matrix value, zero, the kilometres already on the
 * item, or a great-circle estimate. The distance cache and the request counter are shared by all
 * calls and reset at the start of each load. The display and total functions only read the stored
 * fields back through parseApiKm.
 */
package com.example.mobiattendanceuser.miverix.util

import android.content.Context
import android.content.pm.PackageManager
import com.miverix.kotlinmvvm.model.DataTKM
import java.net.URLEncoder
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

object TravelDistanceCalculator {
    /**
     * Each chunk sends up to 25 origin and destination pairs, so one request covers at most 25
     * segments.
     */
    private const val MAX_MATRIX_ELEMENTS_PER_REQUEST = 25
    /**
     * The tolerance is in degrees, about 5.5 m of latitude at 111 km per degree; points closer
     * than this on both axes count as the same place.
     */
    private const val SAME_POINT_EPSILON = 0.00005
    /** Values above this are treated as meters, not km. */
    private const val METERS_AS_KM_THRESHOLD = 1000.0
    private const val MAX_SEGMENT_KM = 500.0

    /**
     * Timeouts and other network failures are caught in fetchDistanceMatrixDiagonalKm, so a slow
     * network gives null results and never an exception to the caller.
     */
    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(5, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .build()

    /**
     * Keys have the form "lat,lng|lat,lng" and values are kilometres rounded to two decimals; the
     * map is cleared on every load, so a result is only reused within one load.
     */
    private val distanceCache = LinkedHashMap<String, Double>(128, 0.75f, true)

    suspend fun enrichWithDistanceMatrix(
        context: Context,
        items: List<DataTKM>
    ): List<DataTKM> = withContext(Dispatchers.IO) {
        matrixRequestsThisLoad = 0
        distanceCache.clear()

        val apiKey = getMapsApiKey(context).orEmpty()
        if (apiKey.isBlank() || items.isEmpty()) {
            // With no API key or no items, every item takes the fallback path, so a device without
            // a key still gets stored or haversine distances.
            return@withContext items.map { applyFallbackKm(it, null) }
        }

        val requestIndices = mutableListOf<Int>()
        val origins = mutableListOf<String>()
        val destinations = mutableListOf<String>()

        items.forEachIndexed { index, item ->
            val originLat = parseCoord(item.startlatitude)
            val originLng = parseCoord(item.startlongitude)
            val destLat = parseCoord(item.endlatitude)
            val destLng = parseCoord(item.endlongitude)

            if (originLat == null || originLng == null || destLat == null || destLng == null) return@forEachIndexed
            if (!isUsablePair(originLat, originLng) || !isUsablePair(destLat, destLng)) return@forEachIndexed
            if (coordinatesAreSame(originLat, originLng, destLat, destLng)) return@forEachIndexed
            // Skipped items get no matrix result and go through the same checks in
            // applyFallbackKm, where they end up with 0.
            if (isEndPending(item.endlocationname)) return@forEachIndexed

            requestIndices.add(index)
            origins.add("$originLat,$originLng")
            destinations.add("$destLat,$destLng")
        }

        val distanceMatrixById = HashMap<Int, Double?>()
        var startIndex = 0
        // The quota allows at most eight HTTP calls per load, so up to 200 segments. Chunks
        // answered fully from the cache do not count, because the counter only rises when a
        // request is sent.
        while (startIndex < requestIndices.size && matrixRequestsThisLoad < MAX_MATRIX_REQUESTS_PER_LOAD) {
            val endIndex = minOf(
                startIndex + MAX_MATRIX_ELEMENTS_PER_REQUEST,
                requestIndices.size
            )
            val originsChunk = origins.subList(startIndex, endIndex)
            val destinationsChunk = destinations.subList(startIndex, endIndex)
            val indicesChunk = requestIndices.subList(startIndex, endIndex)

            val resultsMeters = fetchDistanceMatrixDiagonalKm(
                apiKey = apiKey,
                origins = originsChunk,
                destinations = destinationsChunk
            )

            indicesChunk.forEachIndexed { chunkIndex, originalIndex ->
                resultsMeters.getOrNull(chunkIndex)?.let { distanceMatrixById[originalIndex] = it }
            }
            startIndex = endIndex
        }

        items.mapIndexed { index, item ->
            val matrixKm = distanceMatrixById[index]
            applyFallbackKm(item, matrixKm)
        }
    }

    fun displayKm(item: DataTKM): String = formatKm(parseApiKm(item))

    fun sumKilometers(items: List<DataTKM>): String {
        val sum = items.sumOf { parseApiKm(it) }
        return formatKm(sum)
    }

    /** Prefers the sum of the segment kilometers; falls back to the API total when that sum is zero. */
    fun resolveTotalKm(apiTotal: String?, items: List<DataTKM>): String {
        val sumKm = items.sumOf { parseApiKm(it) }
        if (sumKm > 0.0) return formatKm(sumKm)

        val apiKm = apiTotal?.trim()?.toDoubleOrNull()?.let { roundKm(it.coerceAtLeast(0.0)) } ?: 0.0
        return formatKm(apiKm)
    }

    /**
     * Checks run in this order: a matrix value wins, then bad or missing coordinates, the same
     * point or a pending end give 0, then a positive stored value, then haversine.
     */
    private fun applyFallbackKm(item: DataTKM, matrixKm: Double?): DataTKM {
        if (matrixKm != null) {
            return withKm(item, matrixKm)
        }

        val originLat = parseCoord(item.startlatitude)
        val originLng = parseCoord(item.startlongitude)
        val destLat = parseCoord(item.endlatitude)
        val destLng = parseCoord(item.endlongitude)

        if (originLat == null || originLng == null || destLat == null || destLng == null) {
            return withKm(item, 0.0)
        }

        if (!isUsablePair(originLat, originLng) || !isUsablePair(destLat, destLng)) {
            return withKm(item, 0.0)
        }

        if (coordinatesAreSame(originLat, originLng, destLat, destLng) ||
            isEndPending(item.endlocationname)
        ) {
            return withKm(item, 0.0)
        }

        // Keep the kilometers already on the item when they are non-zero.
        val apiKm = parseApiKm(item)
        if (apiKm > 0.0) {
            return withKm(item, apiKm)
        }

        return withKm(item, haversineKm(originLat, originLng, destLat, destLng))
    }

    private var matrixRequestsThisLoad = 0
    private const val MAX_MATRIX_REQUESTS_PER_LOAD = 8

    /**
     * Calls the Distance Matrix API with several origins and destinations in one request
     * and reads the diagonal elements [i][i].
     */
    private fun fetchDistanceMatrixDiagonalKm(
        apiKey: String,
        origins: List<String>,
        destinations: List<String>
    ): List<Double?> {
        // An empty list makes getOrNull in the caller return null for every index.
        if (origins.isEmpty() || origins.size != destinations.size) return emptyList()

        val cacheKeySegments = origins.zip(destinations).joinToString("|") { (o, d) -> "$o->$d" }
        val missingKeys = origins.indices.filter { i ->
            !distanceCache.containsKey("${origins[i]}|${destinations[i]}")
        }
        // All pairs were cached, so no request is made. If even one pair is missing, the whole
        // chunk is requested again.
        if (missingKeys.isEmpty()) {
            return origins.indices.map { i ->
                distanceCache["${origins[i]}|${destinations[i]}"]
            }
        }

        // Each coordinate is URL-encoded before the pipes are added, so the commas become %2C
        // while the pipe separators stay unencoded.
        val originsParam = origins.joinToString("|") { encode(it) }
        val destinationsParam = destinations.joinToString("|") { encode(it) }

        val url = "https://maps.googleapis.com/maps/api/distancematrix/json" +
            "?origins=${originsParam}" +
            "&destinations=${destinationsParam}" +
            "&mode=driving&units=metric" +
            "&key=${encode(apiKey)}"

        return try {
            matrixRequestsThisLoad++
            val request = Request.Builder().url(url).get().build()
            httpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) return origins.map { null }
                val body = response.body?.string().orEmpty()
                if (body.isBlank()) return origins.map { null }
                // The parsing runs inside the try, so a JSONException from a malformed body also
                // gives all nulls.
                parseDistanceMatrixDiagonal(body, origins, destinations)
            }
        } catch (_: Exception) {
            origins.map { null }
        }
    }

    private fun parseDistanceMatrixDiagonal(
        jsonBody: String,
        origins: List<String>,
        destinations: List<String>
    ): List<Double?> {
        val root = JSONObject(jsonBody)
        if (root.optString("status") != "OK") {
            return origins.map { null }
        }

        val rows = root.optJSONArray("rows") ?: return origins.map { null }
        // Only element [i][i] of row i is read, the pair of the ith origin with the ith
        // destination. Short rows or arrays give null for the indexes they lack.
        return origins.indices.map { i ->
            if (i >= rows.length()) return@map null
            val row = rows.getJSONObject(i)
            val elements = row.optJSONArray("elements") ?: return@map null
            if (i >= elements.length()) return@map null
            val element = elements.getJSONObject(i)
            if (element.optString("status") != "OK") return@map null
            val distance = element.optJSONObject("distance") ?: return@map null
            // A missing distance value gives the default of -1, which is then rejected as null.
            val meters = distance.optDouble("value", -1.0)
            if (meters < 0.0) return@map null
            roundKm(meters / 1000.0).also { km ->
                distanceCache["${origins[i]}|${destinations[i]}"] = km
            }
        }
    }

    private fun haversineKm(
        originLat: Double,
        originLng: Double,
        destLat: Double,
        destLng: Double
    ): Double {
        // For example, going from latitude 0 to 1 on one meridian gives c = 0.017453 rad and 6371
        // × c = 111.19 km.
        val earthRadiusKm = 6371.0
        val dLat = Math.toRadians(destLat - originLat)
        val dLng = Math.toRadians(destLng - originLng)
        val a = sin(dLat / 2).pow(2) +
            cos(Math.toRadians(originLat)) * cos(Math.toRadians(destLat)) *
            sin(dLng / 2).pow(2)
        // The value is clamped to 0..1 because rounding can push a just above 1 for nearly
        // opposite points, and asin would then return NaN.
        val c = 2 * asin(sqrt(a.coerceIn(0.0, 1.0)))
        return roundKm(earthRadiusKm * c)
    }

    private fun getMapsApiKey(context: Context): String? {
        return try {
            val appInfo =
                context.packageManager.getApplicationInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA
                )
            // The key comes from the manifest meta-data. Any failure here returns null, which
            // leads to the fallback path.
            appInfo.metaData?.getString("com.google.android.geo.API_KEY")?.trim()
        } catch (_: Exception) {
            null
        }
    }

    private fun parseCoord(raw: String?): Double? =
        raw?.takeIf { it.isNotBlank() }?.trim()?.toDoubleOrNull()

    private fun isUsablePair(lat: Double, lng: Double): Boolean {
        if (lat < -90.0 || lat > 90.0 || lng < -180.0 || lng > 180.0) return false
        // A point at (0,0) is treated as unset, not as a real location.
        if (abs(lat) < 0.000001 && abs(lng) < 0.000001) return false
        return true
    }

    private fun coordinatesAreSame(
        originLat: Double,
        originLng: Double,
        destLat: Double,
        destLng: Double
    ): Boolean {
        return abs(originLat - destLat) <= SAME_POINT_EPSILON &&
            abs(originLng - destLng) <= SAME_POINT_EPSILON
    }

    private fun isEndPending(endLocation: String): Boolean =
        endLocation.contains("pending", ignoreCase = true)

    private fun parseApiKm(item: DataTKM): Double {
        val kmRaw = item.kilometers.trim()
        val distanceRaw = item.distancekm.trim()
        // A positive kilometers value wins. Otherwise distancekm is used when it is not blank, so
        // kilometers "0" with distancekm "4.2" gives 4.2. A value that cannot be read as a number
        // becomes 0.
        val preferredRaw = when {
            kmRaw.isNotBlank() && (kmRaw.toDoubleOrNull() ?: 0.0) > 0.0 -> kmRaw
            distanceRaw.isNotBlank() -> distanceRaw
            kmRaw.isNotBlank() -> kmRaw
            else -> ""
        }
        val parsed = preferredRaw.toDoubleOrNull() ?: 0.0
        return normalizeKm(parsed)
    }

    /**
     * Values above the meters threshold are treated as meters and converted to km.
     * Rejects implausible segment distances instead of showing inflated totals.
     */
    private fun normalizeKm(value: Double): Double {
        if (value < 0) return 0.0
        // For example, 2500 becomes 2.5 km, but 1000 stays 1000 and is then dropped by the 500 km
        // cap, and 600 is also dropped to 0.
        val km = if (value > METERS_AS_KM_THRESHOLD) value / 1000.0 else value
        return when {
            km > MAX_SEGMENT_KM -> 0.0
            else -> roundKm(km)
        }
    }

    private fun withKm(item: DataTKM, km: Double): DataTKM {
        // Both fields get the same text. km is already in km (a matrix, stored or haversine value),
        // so it is not read as metres again; a segment above 500 km is stored as 0.00.
        val formatted = formatKm(if (km < 0 || km > MAX_SEGMENT_KM) 0.0 else roundKm(km))
        return item.copy(
            kilometers = formatted,
            distancekm = formatted
        )
    }

    private fun roundKm(km: Double): Double =
        (km * 100.0).roundToInt() / 100.0

    private fun formatKm(km: Double): String =
        String.format(Locale.US, "%.2f", km)

    private fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")
}
