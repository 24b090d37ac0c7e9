/*
 * Checks how server dates in yyyy-MM-dd form become the day-first text shown on screen, and that
 * the helpers reading the clock all give the same day.
 */
package com.example.mobiattendanceuser.miverix.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** The date rules the screens and the punch card rest on. */
public class AppconstantTest {

    @Test
    public void serverDatesBecomeDisplayDates() {
        assertEquals("05-03-2026", Appconstant.changeDate("2026-03-05"));
        assertEquals("05-03-2026", Appconstant.changeDate("2026-03-05 09:15:00"));
        // Input that cannot be read is not an error: null becomes empty text and anything else
        // comes back unchanged.
        assertEquals("", Appconstant.changeDate(null));
        assertEquals("not a date", Appconstant.changeDate("not a date"));
        // When the input has a time, changeDate1 appends it in 12-hour form with AM/PM; without
        // one it gives the bare date.
        assertEquals("05-03-2026 09:15 AM", Appconstant.changeDate1("2026-03-05 09:15:00"));
        assertEquals("05-03-2026", Appconstant.changeDate1("2026-03-05"));
    }

    @Test
    public void todayIsTheSameDayInEveryFormat() throws Exception {
        String ymd = Appconstant.getCurrentDate();
        // Each helper's text is parsed with its own pattern and written back as yyyy-MM-dd, so any
        // disagreement in day, month or their order makes the strings differ.
        assertEquals(ymd, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(
                new SimpleDateFormat("dd-MM-yyyy", Locale.US).parse(Appconstant.getCurrentDateForamt())));
        assertEquals(ymd, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(
                new SimpleDateFormat("dd/MM/yyyy", Locale.US).parse(Appconstant.getCurrentDateForamt1())));
        String dateTime = Appconstant.getCurrentDateTime();
        assertTrue(dateTime.startsWith(ymd + " "));
        assertTrue(dateTime.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        assertTrue(Appconstant.getTime().matches("\\d{2}:\\d{2}:\\d{2}"));
    }
}
