/*
 * Converts and compares report dates written in several string formats, and builds the ordered
 * list of date ranges to try against the report API. normalizeToYmd is the base helper: it tries
 * each pattern strictly and returns yyyy-MM-dd or "", and the display, dash-format and range-check
 * helpers all build on it. For a single-day query, buildFieldReportApiAttempts widens the range
 * step by step, from the previous day to the next day and then to a week, in several formats. It
 * then drops exact duplicates and keeps the first-seen order, so callers can try the attempts from
 * first to last.
 */
package com.example.mobiattendanceuser.miverix.util;

import com.example.mobiattendanceuser.miverix.model.OutdoorReports;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public final class ReportDateHelper {

    /**
     * DateFormat.parse reads from the start of the string and ignores trailing text, so a time
     * part after the date never stops a date-only pattern from matching.
     */
    private static final String[] PARSE_PATTERNS = new String[]{
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd HH:mm",
            "yyyy-MM-dd",
            "dd/MM/yyyy HH:mm:ss",
            "dd/MM/yyyy",
            "dd-MM-yyyy"
    };

    private ReportDateHelper() {
    }

    /**
     * For a same-day query returns the next calendar day as the end date;
     * otherwise returns endDateYmd unchanged.
     */
    public static String resolveInclusiveApiEndDate(String startDateYmd, String endDateYmd) {
        // A null bound is returned unchanged and no day is added.
        if (startDateYmd == null || endDateYmd == null) {
            return endDateYmd;
        }
        if (!startDateYmd.equals(endDateYmd)) {
            return endDateYmd;
        }
        // For start = end = day D this returns D+1; Calendar rolls over at the end of a month, so
        // the 31st becomes the 1st of the next month.
        try {
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Calendar cal = Calendar.getInstance();
            cal.setTime(fmt.parse(startDateYmd));
            cal.add(Calendar.DAY_OF_MONTH, 1);
            return fmt.format(cal.getTime());
        } catch (ParseException ignored) {
            return endDateYmd;
        }
    }

    public static boolean isSameDayQuery(String startDateYmd, String endDateYmd) {
        // A null start always gives false, even when the end is also null.
        return startDateYmd != null && startDateYmd.equals(endDateYmd);
    }

    /** Ordered, de-duplicated API date ranges to try for a field report query. */
    public static List<ApiDateRange> buildFieldReportApiAttempts(String startDateYmd, String endDateYmd) {
        return buildFieldReportApiAttempts(startDateYmd, endDateYmd, null, null);
    }

    public static List<ApiDateRange> buildFieldReportApiAttempts(String startDateYmd, String endDateYmd,
                                                                   String startDisplay, String endDisplay) {
        List<ApiDateRange> attempts = new ArrayList<>();
        // A multi-day range gets one ISO attempt, plus its display-format version when that
        // conversion changes at least one side.
        if (!isSameDayQuery(startDateYmd, endDateYmd)) {
            attempts.add(new ApiDateRange(startDateYmd, endDateYmd));
            addSlashAttempt(attempts, startDateYmd, endDateYmd);
            return dedupeAttempts(attempts);
        }

        // For a same-day query on D, the attempts in order are: D-1..D and its display form;
        // display D..D+1; D..D+1; D-1..D+2 and its display form; dash-format D..D+1; D-7..D+2 and
        // its display form. Duplicates are then removed.
        String prevDay = addDaysToYmd(startDateYmd, -1);
        // addDaysToYmd returns a start it cannot parse unchanged, so in that case prevDay equals
        // the start.
        if (!prevDay.isEmpty()) {
            attempts.add(new ApiDateRange(prevDay, endDateYmd));
            addSlashAttempt(attempts, prevDay, endDateYmd);
        }

        String exclusiveEnd = resolveInclusiveApiEndDate(startDateYmd, endDateYmd);
        // A display start given by the caller is preferred after trimming, while the display end
        // is always derived from the computed next day.
        String startDmy = !isEmpty(startDisplay) ? startDisplay.trim() : toDisplayDate(startDateYmd);
        String endDmy = toDisplayDate(exclusiveEnd);
        String dashStart = toDashDate(startDateYmd);
        String dashEnd = toDashDate(exclusiveEnd);
        String prevDayEx = addDaysToYmd(startDateYmd, -1);
        String nextExEnd = addDaysToYmd(exclusiveEnd, 1);

        // toDisplayDate passes input it cannot parse through unchanged, so these strings are empty
        // only when the source value was empty.
        if (!startDmy.isEmpty() && !endDmy.isEmpty()) {
            attempts.add(new ApiDateRange(startDmy, endDmy));
        }
        attempts.add(new ApiDateRange(startDateYmd, exclusiveEnd));
        if (!prevDayEx.isEmpty() && !nextExEnd.isEmpty()) {
            attempts.add(new ApiDateRange(prevDayEx, nextExEnd));
            addSlashAttempt(attempts, prevDayEx, nextExEnd);
        }
        if (!dashStart.isEmpty() && !dashEnd.isEmpty()) {
            attempts.add(new ApiDateRange(dashStart, dashEnd));
        }
        String weekStart = addDaysToYmd(startDateYmd, -7);
        if (!weekStart.isEmpty() && !nextExEnd.isEmpty()) {
            attempts.add(new ApiDateRange(weekStart, nextExEnd));
            addSlashAttempt(attempts, weekStart, nextExEnd);
        }
        return dedupeAttempts(attempts);
    }

    /**
     * The twin is added only if conversion changed at least one side, so a range that converts to
     * itself is not added twice.
     */
    private static void addSlashAttempt(List<ApiDateRange> attempts, String startDateYmd, String endDateYmd) {
        String startDmy = toDisplayDate(startDateYmd);
        String endDmy = toDisplayDate(endDateYmd);
        if (!startDmy.isEmpty() && !endDmy.isEmpty()
                && (!startDmy.equals(startDateYmd) || !endDmy.equals(endDateYmd))) {
            attempts.add(new ApiDateRange(startDmy, endDmy));
        }
    }

    /**
     * Compares every pair of strings and keeps the first occurrence, which preserves the priority
     * order set up by the caller.
     */
    private static List<ApiDateRange> dedupeAttempts(List<ApiDateRange> attempts) {
        List<ApiDateRange> out = new ArrayList<>();
        for (ApiDateRange candidate : attempts) {
            boolean duplicate = false;
            for (ApiDateRange existing : out) {
                if (existing.apiStart.equals(candidate.apiStart)
                        && existing.apiEnd.equals(candidate.apiEnd)) {
                    duplicate = true;
                    break;
                }
            }
            if (!duplicate) {
                out.add(candidate);
            }
        }
        return out;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** Pick the best date column from a server report row (server may use different names). */
    public static String resolveRowDateRaw(JSONObject row) {
        if (row == null) {
            return "";
        }
        // Keys are checked in this order, and the first non-empty value wins even if it cannot be
        // parsed as a date.
        String[] keys = new String[]{
                "jobdate", "startdate", "starttime", "enddate", "endtime",
                "date", "reportdate", "report_date", "created_at", "insertdate"
        };
        for (String key : keys) {
            String v = row.optString(key, "");
            if (!v.isEmpty()) {
                return v;
            }
        }
        return "";
    }

    /** Calendar day (yyyy-MM-dd) for grouping / filtering a saved report row. */
    public static String resolveRowYmd(OutdoorReports report) {
        if (report == null) {
            return "";
        }
        // The fallback order is date, then start time, then end date, and the result is "" if none
        // of them can be normalized.
        String ymd = normalizeToYmd(report.getDate());
        if (!ymd.isEmpty()) {
            return ymd;
        }
        ymd = normalizeToYmd(report.getStartTime());
        if (!ymd.isEmpty()) {
            return ymd;
        }
        return normalizeToYmd(report.getEndDate());
    }

    /** Converts a date to dd-MM-yyyy, or "" if it cannot be parsed. */
    private static String toDashDate(String ymdOrAny) {
        // Normalizing first lets any supported input format come out as dd-MM-yyyy; the result is
        // "" when no pattern matches.
        String ymd = normalizeToYmd(ymdOrAny);
        if (ymd.isEmpty()) {
            return "";
        }
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(ymd);
            return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(date);
        } catch (ParseException e) {
            return "";
        }
    }

    public static String addDaysToYmd(String ymd, int deltaDays) {
        // Null, empty or unparseable input comes back unchanged; a negative deltaDays moves
        // backwards.
        if (ymd == null || ymd.isEmpty()) {
            return ymd;
        }
        try {
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Calendar cal = Calendar.getInstance();
            cal.setTime(fmt.parse(ymd));
            cal.add(Calendar.DAY_OF_MONTH, deltaDays);
            return fmt.format(cal.getTime());
        } catch (ParseException ignored) {
            return ymd;
        }
    }

    /** Normalize the date portion to yyyy-MM-dd, or "" if no pattern matches. */
    public static String normalizeToYmd(String raw) {
        if (raw == null || raw.trim().isEmpty()) {
            return "";
        }
        String trimmed = raw.trim();
        for (String pattern : PARSE_PATTERNS) {
            try {
                SimpleDateFormat fmt = new SimpleDateFormat(pattern, Locale.US);
                // Strict parsing rejects out-of-range fields, such as month 13, instead of rolling
                // them into the next year.
                fmt.setLenient(false);
                Date parsed = fmt.parse(trimmed);
                if (parsed != null) {
                    return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(parsed);
                }
            } catch (ParseException ignored) {
                // try next pattern
            }
        }
        return "";
    }

    public static String toDisplayDate(String raw) {
        String ymd = normalizeToYmd(raw);
        if (!ymd.isEmpty()) {
            return Appconstant.changeDate(ymd);
        }
        // Input that cannot be parsed is returned raw (null becomes ""), so callers may get back a
        // string that is not in display format.
        return raw != null ? raw : "";
    }

    public static boolean isDateInRange(String jobDate, String startDateYmd, String endDateYmd) {
        String jobYmd = normalizeToYmd(jobDate);
        if (jobYmd.isEmpty()) {
            // A row whose date cannot be read is kept, not filtered out.
            return true;
        }
        return isYmdInRange(jobYmd, startDateYmd, endDateYmd);
    }

    /** Compare an already-normalized yyyy-MM-dd report day against the selected range. */
    public static boolean isYmdInRange(String dateYmd, String startDateYmd, String endDateYmd) {
        if (dateYmd == null || dateYmd.isEmpty()) {
            return true;
        }
        String startYmd = normalizeToYmd(startDateYmd);
        String endYmd = normalizeToYmd(endDateYmd);
        if (startYmd.isEmpty() || endYmd.isEmpty()) {
            // A missing or unreadable bound turns filtering off and accepts every row.
            return true;
        }
        // Comparing the strings works because zero-padded yyyy-MM-dd sorts the same way as the
        // dates; both bounds are inclusive.
        return dateYmd.compareTo(startYmd) >= 0 && dateYmd.compareTo(endYmd) <= 0;
    }

    /**
     * A start and end pair exactly as they will be sent to the API; the date format differs from
     * one attempt to the next.
     */
    public static final class ApiDateRange {
        public final String apiStart;
        public final String apiEnd;

        public ApiDateRange(String apiStart, String apiEnd) {
            this.apiStart = apiStart;
            this.apiEnd = apiEnd;
        }
    }
}
