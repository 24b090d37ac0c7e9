/*
 * Checks how TravelDistanceCalculator fills in each travel segment's kilometres when no Maps key
 * is set, and how it picks a day's total. Segments come from leg(), whose default points are about
 * 7.34 km apart; each case changes a single field.
 */
package com.example.mobiattendanceuser.miverix.util

import com.miverix.kotlinmvvm.model.DataTKM
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Without a Maps key (the manifest has none) each segment's kilometres come from the fallbacks. */
@RunWith(RobolectricTestRunner::class)
class TravelDistanceCalculatorTest {

    private fun leg(km: String = "", end: String = "Bandra", toLat: String = "19.0596", toLng: String = "72.8295",
                    fromLat: String = "19.1136", fromLng: String = "72.8697") =
        DataTKM(kilometers = km, endlocationname = end, startlatitude = fromLat, startlongitude = fromLng,
            endlatitude = toLat, endlongitude = toLng)

    @Test
    fun fallbacksWithoutAKey() {
        val legs = listOf(
            leg(),                                   // haversine
            leg(km = "3.2"),                         // the server's kilometres kept
            leg(km = "2500"),                        // metres read as 2.5 km
            leg(end = "End pending"),                // not ended
            leg(toLat = "19.11362", toLng = "72.86971"), // the same point
            leg(toLat = "0", toLng = "0"),           // an unset end
            leg(toLat = "", toLng = "72.8"),         // no end
            leg(toLat = "28.6139", toLng = "77.2090"), // over 500 km: rejected
        )
        val km = runBlocking { TravelDistanceCalculator.enrichWithDistanceMatrix(RuntimeEnvironment.getApplication(), legs) }
            .map { it.kilometers }
        // Every result carries two decimals: the server's 3.2 becomes 3.20, and 2500 is divided by
        // 1000 to give 2.50.
        assertEquals(listOf("7.34", "3.20", "2.50", "0.00", "0.00", "0.00", "0.00", "0.00"), km)
    }

    @Test
    fun totalPrefersTheSegmentsThenTheServerTotal() {
        // The segments' own kilometres are summed when they add up to more than zero (7.34 + 3.2 =
        // 10.54), and the server's 99 is then ignored; a zero sum falls back to the server total,
        // and null with no segments gives 0.00.
        assertEquals("10.54", TravelDistanceCalculator.resolveTotalKm("99", listOf(leg(km = "7.34"), leg(km = "3.2"))))
        assertEquals("12.00", TravelDistanceCalculator.resolveTotalKm("12", listOf(leg(km = "0"))))
        assertEquals("0.00", TravelDistanceCalculator.resolveTotalKm(null, emptyList()))
    }
}
