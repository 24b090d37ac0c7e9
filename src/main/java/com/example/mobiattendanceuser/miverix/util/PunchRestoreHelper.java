/*
 * Works out what the attendance punch card shows (START, END or nothing, with a time and a date
 * label) and keeps the stored start and end flags consistent. It draws on InternalStorage prefs,
 * the DbService start and end tables and three server read endpoints. refreshPunchState sets a
 * provisional state from prefs; when online and logged in, it chains employee_info, present_today
 * and attendance_sheet requests one after another and merges each response into a shared open and
 * closed TodayPunch pair before choosing a winner. restoreFromServer runs the same chain but
 * writes the winner back into prefs. Static fields hold the display cache, the in-flight flags and
 * one pending callback per flow.
 */
package com.example.mobiattendanceuser.miverix.util;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.example.mobiattendanceuser.miverix.model.StartDay;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Resolves and restores today's start/end punch state from local prefs, SQLite and server APIs.
 */
public final class PunchRestoreHelper {

    /**
     * Tag for restore internals and parse failures; punch-card trace lines go to LOG_TAG instead.
     */
    private static final String TAG = "PunchRestoreHelper";
    /** Logcat tag for punch-card logs. */
    public static final String LOG_TAG = "PunchCard";
    /**
     * Set by restoreFromServer just before its server chain starts, and cleared by finishRestore
     * or resetRestoreLock. While it is set, later restoreFromServer calls park their callback
     * instead of starting a second chain.
     */
    private static volatile boolean restoreInFlight;
    /**
     * Only one parked restore callback is kept: a second call made while a restore runs replaces
     * the first. finishRestore runs whatever is stored here after the caller's own callback.
     */
    private static RestoreCallback pendingRestoreCallback;
    /**
     * Guards refreshPunchState so only one display fetch runs at a time. It is set before any
     * prefs or network work and cleared only in finishDisplayFetch, on both the online and offline
     * paths.
     */
    private static volatile boolean displayFetchInFlight;
    /**
     * Holds one waiting callback for refreshPunchState calls made during a fetch; a newer waiting
     * call overwrites it.
     */
    private static RestoreCallback pendingDisplayCallback;
    /**
     * Result of the last refresh, returned by getCardDisplayState ahead of prefs. Null means the
     * card is recomputed from prefs on each read; the provisional value set at the start of
     * refreshPunchState is null when the local state is NONE.
     */
    private static CardDisplayState sessionCardDisplayState;
    /**
     * Written by refreshPunchState: true only when the final display is the very object produced
     * by the server fetch, not a SQLite fallback, a merge result or a date-adjusted copy.
     */
    private static boolean sessionCardDisplayFromServer;
    /** Shared Volley queue for all punch API requests, created once on first use. */
    private static RequestQueue requestQueue;

    /**
     * Static helper only; no instances are created.
     */
    private PunchRestoreHelper() {
    }

    /**
     * Lets callers check whether a server restore chain is still running before they start work
     * that depends on its result.
     */
    public static boolean isRestoreInFlight() {
        return restoreInFlight;
    }

    public static boolean isDisplayFetchInFlight() {
        return displayFetchInFlight;
    }

    /** Invalidates the session display cache so the card is recomputed from local prefs. */
    public static void clearServerCardDisplay() {
        logPunch("clearServerCardDisplay: invalidating session display cache");
        sessionCardDisplayFromServer = false;
        sessionCardDisplayState = null;
    }

    /**
     * Card state for the UI: the session cache when set, otherwise local prefs.
     */
    public static CardDisplayState getCardDisplayState(Context context) {
        // A non-null cache wins even when prefs changed after the refresh that set it. Writes to
        // prefs therefore stay hidden from the card until clearServerCardDisplay runs or the next
        // refresh replaces the cache.
        if (sessionCardDisplayState != null) {
            logPunch("getCardDisplayState: using session cache type=" + sessionCardDisplayState.type + " time=" + sessionCardDisplayState.time);
            return sessionCardDisplayState;
        }
        // resolveLocalCardDisplayState never returns null; it falls back to a NONE state labelled
        // with today's date.
        CardDisplayState local = resolveLocalCardDisplayState(context);
        logPunch("getCardDisplayState: using local prefs type=" + local.type + " time=" + local.time);
        return local;
    }

    /**
     * Resolves punch-card UI state from local cache (offline / fast display).
     * Uses anchor flags first, then consistency-validated StartDayFlag / EndDayFlag for today.
     */
    private static CardDisplayState resolveLocalCardDisplayState(Context context) {
        // Today is fetched in the three spellings Appconstant offers, so stored stamps match
        // whichever of them they were written in.
        InternalStorage storage = InternalStorage.getmInstance(context);
        String today = Appconstant.getCurrentDateForamt();
        String todaySlash = Appconstant.getCurrentDateForamt1();
        String todayYmd = Appconstant.getCurrentDate();

        // The last-punch anchor comes first: a stored START or END last punch is shown whatever
        // its date, so a punch from an earlier day still displays.
        if (hasLastPunchForDisplay(storage, today, todaySlash, todayYmd)) {
            String lastType = storage.getLastPunchType().toUpperCase();
            if ("START".equals(lastType) || "END".equals(lastType)) {
                String lastDate = storage.getLastPunchDate();
                // Without a usable last-punch date, the label comes from the start stamp date and
                // then falls back to today.
                if ("NA".equals(lastDate) || lastDate == null || lastDate.isEmpty()) {
                    lastDate = resolveStoredStartDisplayDate(storage, today);
                }
                return new CardDisplayState(
                        lastType,
                        normalizePunchTime(storage.getLastPunchTime()),
                        lastDate);
            }
        }

        // The start flag may belong to an earlier day while its session is still open, but the end
        // flag counts only when stamped today.
        boolean startValid = isStartFlagValidForDisplay(storage, today, todaySlash, todayYmd);
        boolean endValid = isEndFlagValidToday(storage, today, todaySlash, todayYmd);

        if (startValid && !endValid) {
            String startDate = storage.getPunchSatartDate();
            if ("NA".equals(startDate)) {
                startDate = today;
            }
            return new CardDisplayState(
                    "START",
                    normalizePunchTime(storage.getStartDayFlag()),
                    startDate);
        }
        if (endValid && !startValid) {
            String endDate = storage.getPunchEndDate();
            if ("NA".equals(endDate)) {
                endDate = today;
            }
            return new CardDisplayState(
                    "END",
                    normalizePunchTime(storage.getEndDayFlag()),
                    endDate);
        }
        // With both flags set, END wins only when it is later than the start and not ahead of the
        // clock. Start 09:00:00 and end 17:30:00 checked at 18:00 shows END; an end of 08:00:00,
        // or an end of 23:00:00 checked at 18:00, shows START.
        if (startValid && endValid) {
            String startTime = normalizePunchTime(storage.getStartDayFlag());
            String endTime = normalizePunchTime(storage.getEndDayFlag());
            String startDate = storage.getPunchSatartDate();
            if ("NA".equals(startDate)) {
                startDate = today;
            }
            if (isPlausibleActiveEndForToday(startTime, endTime)) {
                String endDate = storage.getPunchEndDate();
                if ("NA".equals(endDate)) {
                    endDate = today;
                }
                return new CardDisplayState("END", endTime, endDate);
            }
            return new CardDisplayState("START", startTime, startDate);
        }

        // No flag matched today, so fall back to whatever punch prefs still hold, ignoring dates.
        CardDisplayState lastKnown = resolveLastKnownPunchDisplay(storage);
        if (!lastKnown.isNone()) {
            logPunch("resolveLocalCardDisplayState: using last-known punch type=" + lastKnown.type
                    + " time=" + lastKnown.time + " date=" + lastKnown.dateLabel);
            return lastKnown;
        }

        return new CardDisplayState(CardDisplayState.TYPE_NONE, "", today);
    }

    /**
     * Fallback when today-only matching fails but prefs still hold the last known punch.
     */
    private static CardDisplayState resolveLastKnownPunchDisplay(InternalStorage storage) {
        // Steps: a full anchor with a type, a time and a real date wins. Otherwise the raw start
        // and end flags are used with no date check, and NA stamp dates become empty labels.
        String lastType = storage.getLastPunchType();
        String lastTime = normalizePunchTime(storage.getLastPunchTime());
        String lastDate = storage.getLastPunchDate();
        if (!"NA".equalsIgnoreCase(lastType)
                && !isEmptyTime(lastTime)
                && lastDate != null
                && !"NA".equals(lastDate)) {
            String type = lastType.toUpperCase(Locale.US);
            if ("START".equals(type) || "END".equals(type)) {
                return new CardDisplayState(type, lastTime, lastDate);
            }
        }
        String startTime = normalizePunchTime(storage.getStartDayFlag());
        String endTime = normalizePunchTime(storage.getEndDayFlag());
        // The raw flag is checked against NA as well as the normalized time, so a flag counts only
        // when it holds a real time.
        boolean hasStart = !isEmptyTime(startTime) && !"NA".equals(storage.getStartDayFlag());
        boolean hasEnd = !isEmptyTime(endTime) && !"NA".equals(storage.getEndDayFlag());
        if (!hasStart && !hasEnd) {
            return new CardDisplayState(CardDisplayState.TYPE_NONE, "", "");
        }
        String startDate = storage.getPunchSatartDate();
        String endDate = storage.getPunchEndDate();
        // Same END-versus-START rule as the today path: END only when it is plausible after the
        // start. Its label prefers the end stamp, then the start stamp.
        if (hasStart && hasEnd) {
            if (isPlausibleActiveEndForToday(startTime, endTime)) {
                String date = !"NA".equals(endDate) && endDate != null ? endDate : startDate;
                if ("NA".equals(date)) {
                    date = "";
                }
                return new CardDisplayState("END", endTime, date);
            }
            String date = !"NA".equals(startDate) ? startDate : "";
            return new CardDisplayState("START", startTime, date);
        }
        if (hasEnd) {
            String date = !"NA".equals(endDate) ? endDate : "";
            return new CardDisplayState("END", endTime, date);
        }
        String date = !"NA".equals(startDate) ? startDate : "";
        return new CardDisplayState("START", startTime, date);
    }

    /**
     * Makes two passes over the SQLite start and end tables: records dated today first, then, when
     * none exist, all records regardless of date. A null handler yields NONE labelled today.
     */
    private static CardDisplayState resolveCardDisplayFromSqlite(DbService sqLiteHandler) {
        String currentDate = Appconstant.getCurrentDateForamt();
        if (sqLiteHandler == null) {
            return new CardDisplayState(CardDisplayState.TYPE_NONE, "", currentDate);
        }
        CardDisplayState todayState = buildCardDisplayFromSqliteRecords(sqLiteHandler, true);
        if (!todayState.isNone()) {
            return todayState;
        }
        // No record dated today: fall back to the most recent queued offline record.
        CardDisplayState offlineState = buildCardDisplayFromSqliteRecords(sqLiteHandler, false);
        if (!offlineState.isNone()) {
            logPunch("resolveCardDisplayFromSqlite: using most recent offline record type="
                    + offlineState.type + " time=" + offlineState.time + " date=" + offlineState.dateLabel);
        }
        return offlineState;
    }

    /**
     * Takes the latest start time and the latest end time among the selected records and lets
     * resolveCardDisplayFromMergedSessions decide between them. The sessions built here carry no
     * session dates, so the resolved label is today until a date parsed from the records replaces
     * it.
     */
    private static CardDisplayState buildCardDisplayFromSqliteRecords(DbService sqLiteHandler, boolean requireTodayRecord) {
        String currentDate = Appconstant.getCurrentDateForamt();
        TodayPunch openSession = new TodayPunch();
        TodayPunch closedSession = new TodayPunch();
        String displayDate = "";
        for (StartDay day : sqLiteHandler.viewStartDayReporting()) {
            if (requireTodayRecord && !isRecordDateToday(day.getDate())) {
                continue;
            }
            String time = day.getTime();
            // Records saved without a separate time fall back to the time part of their date-time
            // string.
            if (isEmptyTime(time)) {
                time = extractTimeFromDateTime(day.getDate());
            }
            openSession.inTime = pickLaterTime(openSession.inTime, time);
            // Any record with a parsable date replaces the label, so the date of the last such
            // record read wins; end records are read after start records.
            displayDate = pickDisplayDateLabel(displayDate, day.getDate());
        }
        for (StartDay day : sqLiteHandler.viewEndayReporting()) {
            if (requireTodayRecord && !isRecordDateToday(day.getDate())) {
                continue;
            }
            String time = day.getTime();
            if (isEmptyTime(time)) {
                time = extractTimeFromDateTime(day.getDate());
            }
            closedSession.outTime = pickLaterTime(closedSession.outTime, time);
            displayDate = pickDisplayDateLabel(displayDate, day.getDate());
        }
        boolean inTimeAlreadyClosed = !isEmptyTime(openSession.inTime) && !isEmptyTime(closedSession.outTime);
        if (inTimeAlreadyClosed) {
            closedSession.inTime = openSession.inTime;
        }
        // Example: a start record at 09:00:00 and an end record at 17:00:00, checked at 18:00,
        // resolve to END 17:00:00 carrying the end record's date label.
        CardDisplayState resolved = resolveCardDisplayFromMergedSessions(openSession, closedSession);
        if (!resolved.isNone() && !displayDate.isEmpty()) {
            return new CardDisplayState(resolved.type, resolved.time, displayDate);
        }
        return resolved;
    }

    /**
     * Returns the record's date as a card label when it parses; otherwise it keeps the current
     * label, using empty for null.
     */
    private static String pickDisplayDateLabel(String current, String recordDate) {
        String parsed = extractDisplayDateFromRecord(recordDate);
        if (parsed.isEmpty()) {
            return current != null ? current : "";
        }
        if (current == null || current.isEmpty()) {
            return parsed;
        }
        return parsed;
    }

    /** Converts API/SQLite date-time strings to dd-MM-yyyy for the card label. */
    private static String extractDisplayDateFromRecord(String recordDate) {
        // Blank input yields an empty label, which callers treat as no date.
        if (recordDate == null || recordDate.trim().isEmpty()) {
            return "";
        }
        String trimmed = recordDate.trim();
        // Date-time values whose first token is year-first are reformatted day-first; a parse
        // failure falls through to the checks below.
        if (trimmed.contains(" ")) {
            String[] parts = trimmed.split(" ");
            if (parts.length > 0 && parts[0].matches("\\d{4}-\\d{2}-\\d{2}")) {
                try {
                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                    return sdf2.format(sdf1.parse(parts[0]));
                } catch (Exception e) {
                    // Fall through to the other formats.
                }
            }
        }
        if (trimmed.matches("\\d{2}-\\d{2}-\\d{4}")) {
            return trimmed;
        }
        // Slash-separated day-first dates just swap their separators for dashes; dashed day-first
        // dates above pass through unchanged.
        if (trimmed.matches("\\d{2}/\\d{2}/\\d{4}")) {
            return trimmed.replace('/', '-');
        }
        // Any other value that contains one of today's strings maps to today's label. This is also
        // the only way a bare year-first date without a time gets a label, so year-first dates of
        // other days come back empty.
        if (trimmed.contains(Appconstant.getCurrentDateForamt())
                || trimmed.contains(Appconstant.getCurrentDateForamt1())
                || trimmed.contains(Appconstant.getCurrentDate())) {
            return Appconstant.getCurrentDateForamt();
        }
        return "";
    }

    /**
     * Immutable card value. time and dateLabel are never null. type is compared to the three
     * constants, and a type matching none of them makes all three checks false.
     */
    public static final class CardDisplayState {
        public static final String TYPE_NONE = "NONE";
        public static final String TYPE_START = "START";
        public static final String TYPE_END = "END";

        public final String type;
        public final String time;
        public final String dateLabel;

        /**
         * Null time or label is stored as an empty string, so callers can call isEmpty and equals
         * without null checks.
         */
        public CardDisplayState(String type, String time, String dateLabel) {
            this.type = type;
            this.time = time != null ? time : "";
            this.dateLabel = dateLabel != null ? dateLabel : "";
        }

        public boolean isStart() {
            return TYPE_START.equals(type);
        }

        public boolean isEnd() {
            return TYPE_END.equals(type);
        }

        public boolean isNone() {
            return TYPE_NONE.equals(type);
        }
    }

    /** Maps merged open-session + closed-session punches to card display (END only when latest punch is OUT). */
    private static CardDisplayState punchSessionsToCardDisplayState(TodayPunch resolved) {
        String today = Appconstant.getCurrentDateForamt();
        if (resolved == null || !resolved.hasData()) {
            return new CardDisplayState(CardDisplayState.TYPE_NONE, "", today);
        }
        String inTime = normalizePunchTime(resolved.inTime);
        String outTime = resolveStaleOutTime(inTime, normalizePunchTime(resolved.outTime));
        int latestState = resolveLatestPunchStateForDisplay(inTime, outTime);
        if (latestState == 2) {
            String endDate = !isEmptyTime(resolved.outSessionDate) ? resolved.outSessionDate : today;
            return new CardDisplayState(CardDisplayState.TYPE_END, outTime, endDate);
        }
        if (latestState == 1) {
            String startDate = !isEmptyTime(resolved.inSessionDate) ? resolved.inSessionDate : today;
            return new CardDisplayState(CardDisplayState.TYPE_START, inTime, startDate);
        }
        return new CardDisplayState(CardDisplayState.TYPE_NONE, "", today);
    }

    /** END only when latest punch is OUT (out &gt; in). START when latest punch is IN (in == or &gt; out). */
    private static CardDisplayState resolveCardDisplayFromMergedSessions(TodayPunch openSession, TodayPunch closedSession) {
        // Only the open session's in time and the closed session's out time decide the result; the
        // closed session's in time is not read here.
        String today = Appconstant.getCurrentDateForamt();
        String inTime = normalizePunchTime(openSession != null ? openSession.inTime : "");
        String outTime = normalizePunchTime(closedSession != null ? closedSession.outTime : "");
        // START is labelled with the open session's date. END is labelled with the closed
        // session's out date, else the open session's date. Each defaults to today when blank.
        String startDate = sessionDateOrToday(openSession != null ? openSession.inSessionDate : "", today);
        String endDate = sessionDateOrToday(
                closedSession != null && !isEmptyTime(closedSession.outSessionDate)
                        ? closedSession.outSessionDate
                        : (openSession != null ? openSession.inSessionDate : ""),
                today);
        boolean hasIn = !isEmptyTime(inTime);
        boolean hasOut = !isEmptyTime(outTime);
        if (hasIn && hasOut) {
            // The closed out date is passed so that an END dated on another day skips the clock
            // check. Open 09:00:00 with a closed end of 17:00:00 shows END when checked at 18:00,
            // or at any hour when the END is dated yesterday; open 18:00:00 with closed 17:00:00
            // shows START.
            if (isPlausibleActiveEndForToday(inTime, outTime,
                    closedSession != null ? closedSession.outSessionDate : "")) {
                logPunch("resolveCardDisplay: END wins (latestEnd " + outTime + " > latestStart " + inTime + ") date=" + endDate);
                return new CardDisplayState(CardDisplayState.TYPE_END, outTime, endDate);
            }
            logPunch("resolveCardDisplay: START wins (reject stale/future end " + outTime + " vs start " + inTime + ") date=" + startDate);
            return new CardDisplayState(CardDisplayState.TYPE_START, inTime, startDate);
        }
        if (hasIn) {
            logPunch("resolveCardDisplay: START only latestStart=" + inTime + " date=" + startDate);
            return new CardDisplayState(CardDisplayState.TYPE_START, inTime, startDate);
        }
        // An END with no start to compare against is shown as it is; no clock check is applied on
        // this path.
        if (hasOut) {
            logPunch("resolveCardDisplay: END only latestEnd=" + outTime + " date=" + endDate);
            return new CardDisplayState(CardDisplayState.TYPE_END, outTime, endDate);
        }
        logPunch("resolveCardDisplay: NONE " + sessionsSummary(openSession, closedSession));
        return new CardDisplayState(CardDisplayState.TYPE_NONE, "", today);
    }

    /**
     * Blank or null session dates default to today; other values are trimmed.
     */
    private static String sessionDateOrToday(String sessionDate, String today) {
        if (sessionDate == null || sessionDate.trim().isEmpty()) {
            return today;
        }
        return sessionDate.trim();
    }

    /**
     * Argument order matters: the second value wins whenever it parses to a date, otherwise the
     * first is kept.
     */
    private static String pickSessionDateLabel(String current, String candidate) {
        return pickDisplayDateLabel(current, candidate);
    }

    /**
     * Turns the date a request was made for into a fallback card label; blank input yields empty.
     */
    private static String apiQueryDateToDisplay(String apiDate) {
        if (apiDate == null || apiDate.trim().isEmpty()) {
            return "";
        }
        return extractDisplayDateFromRecord(apiDate.trim());
    }

    private static String extractRowDisplayDate(JSONObject row) {
        if (row == null) {
            return "";
        }
        // Row date keys are tried in this order, and outdate is used only when none of them holds
        // a value.
        String date = firstNonEmptyField(row, "indate", "in_date", "date", "punchdate", "attendance_date");
        if (isEmptyTime(date)) {
            date = row.optString("outdate", "").trim();
        }
        return extractDisplayDateFromRecord(date);
    }

    private static int resolveLatestPunchStateForDisplay(String inTime, String outTime) {
        boolean hasIn = !isEmptyTime(inTime);
        boolean hasOut = !isEmptyTime(outTime);
        if (!hasIn && !hasOut) {
            return 0;
        }
        if (hasIn && !hasOut) {
            return 1;
        }
        if (!hasIn) {
            return 2;
        }
        int inSeconds = timeToSeconds(inTime);
        int outSeconds = timeToSeconds(outTime);
        if (inSeconds < 0 || outSeconds < 0) {
            return hasOut ? 2 : 1;
        }
        if (!isPlausibleActiveEndForToday(inTime, outTime)) {
            return 1;
        }
        return 2;
    }

    /**
     * Clears a start flag stamped on another day (unless its session is still open) and impossible
     * future end punches, then invalidates the session display cache.
     */
    public static void clearStalePunchIfNotToday(Context context) {
        String today = Appconstant.getCurrentDateForamt();
        String todaySlash = Appconstant.getCurrentDateForamt1();
        String todayYmd = Appconstant.getCurrentDate();
        InternalStorage storage = InternalStorage.getmInstance(context);
        // The open-session check runs before any flag is cleared, because clearing the start flag
        // changes whether a session looks open.
        String startDate = storage.getPunchSatartDate();
        storage.getPunchEndDate();
        boolean openStartSession = hasOpenStartSession(storage);
        // A start stamped on another day is cleared unless its session is still open. A start from
        // yesterday with no end flag, or with last punch type START, is kept.
        if (startDate != null && !"NA".equals(startDate)
                && !isPunchDateToday(startDate, today, todaySlash, todayYmd)
                && !openStartSession) {
            storage.saveStartDayFlag("NA");
            storage.savePunchStartdate("NA");
        }
        storage.getLastPunchDate();
        storage.getLastPunchType();
        if (isStartFlagValidForDisplay(storage, today, todaySlash, todayYmd)) {
            String endTime = normalizePunchTime(storage.getEndDayFlag());
            // An end flag stamped today whose time is more than a minute ahead of the device clock
            // cannot have happened yet, so the flag and its stamp are cleared.
            if (isEndFlagValidToday(storage, today, todaySlash, todayYmd)
                    && isFuturePunchTimeOnToday(endTime)) {
                logPunch("clearStalePunchIfNotToday: clearing impossible future end=" + endTime);
                storage.saveEndDayFlag("NA");
                storage.savePunchEnddate("NA");
            }
            // A last punch of END with a future time is rewritten as a START anchor. It carries
            // the start flag's time and stamp date, or today when the start is unstamped.
            if ("END".equalsIgnoreCase(storage.getLastPunchType())
                    && isFuturePunchTimeOnToday(normalizePunchTime(storage.getLastPunchTime()))) {
                String startTime = normalizePunchTime(storage.getStartDayFlag());
                String startFlagDate = storage.getPunchSatartDate();
                storage.saveLastPunch("START", startTime,
                        !"NA".equals(startFlagDate) ? startFlagDate : today);
            }
        }
        // Dropping the cache makes the next getCardDisplayState re-read the edited prefs.
        clearServerCardDisplay();
    }

    /** True when server restore may be needed (after local DB clear or login). */
    public static boolean needsRestore(Context context) {
        // Not logged in means there is nothing to restore.
        if (!isLoggedIn(context)) {
            return false;
        }
        InternalStorage storage = InternalStorage.getmInstance(context);
        String today = Appconstant.getCurrentDateForamt();
        String todaySlash = Appconstant.getCurrentDateForamt1();
        String todayYmd = Appconstant.getCurrentDate();
        // A last punch stamped today settles the state. The pending flag is cleared as a side
        // effect, so this check also writes prefs.
        if (hasLastPunchForToday(storage, today, todaySlash, todayYmd)) {
            clearRestorePending(context);
            return false;
        }
        if (hasValidPunchStateForToday(context)) {
            clearRestorePending(context);
            return false;
        }
        // The persisted pending flag set by markRestorePending forces a restore until one of the
        // checks above clears it.
        if (storage.isPunchRestorePending()) {
            return true;
        }
        // Otherwise a restore is needed when all four flags and stamps are NA, when a flag lacks
        // its stamp date, or when both flags are stamped today.
        return isPunchSessionLost(context) || hasIncompletePunchState(context)
                || hasConflictingPunchFlagsToday(context);
    }

    /** True when prefs already hold a displayable start/end/last punch. */
    public static boolean hasValidPunchStateForToday(Context context) {
        InternalStorage storage = InternalStorage.getmInstance(context);
        String today = Appconstant.getCurrentDateForamt();
        String todaySlash = Appconstant.getCurrentDateForamt1();
        String todayYmd = Appconstant.getCurrentDate();
        // A START or END last punch counts whatever its date, matching what the card would show.
        if (hasLastPunchForDisplay(storage, today, todaySlash, todayYmd)) {
            return true;
        }
        boolean startToday = isStartFlagValidForDisplay(storage, today, todaySlash, todayYmd);
        boolean endToday = isEndFlagValidToday(storage, today, todaySlash, todayYmd);
        // With both flags valid, the result depends only on the start time. A real start gives
        // state 1 or 2 and counts; a placeholder start such as -- gives 0 and makes the whole
        // check false.
        if (startToday && endToday) {
            int state = resolveLatestPunchState(
                    normalizePunchTime(storage.getStartDayFlag()),
                    normalizePunchTime(storage.getEndDayFlag()));
            return state != 0;
        }
        return startToday || endToday;
    }

    /**
     * Strict version used for conflict detection: the start flag must be set and its stamp date
     * must be today, with no open-session exception.
     */
    private static boolean isStartFlagValidToday(InternalStorage storage,
                                                 String today, String todaySlash, String todayYmd) {
        if ("NA".equals(storage.getStartDayFlag())) {
            return false;
        }
        String startDate = storage.getPunchSatartDate();
        return !"NA".equals(startDate)
                && isPunchDateToday(startDate, today, todaySlash, todayYmd);
    }

    /** START stays displayable on a later day while its session is still open. */
    private static boolean isStartFlagValidForDisplay(InternalStorage storage,
                                                      String today, String todaySlash, String todayYmd) {
        if ("NA".equals(storage.getStartDayFlag())) {
            return false;
        }
        String startDate = storage.getPunchSatartDate();
        if ("NA".equals(startDate)) {
            return false;
        }
        // A start stamped today is displayable; one from an earlier day is displayable only while
        // its session is still open.
        if (isPunchDateToday(startDate, today, todaySlash, todayYmd)) {
            return true;
        }
        return hasOpenStartSession(storage);
    }

    /** Last punch is START, or a start flag is set without an end flag. */
    private static boolean hasOpenStartSession(InternalStorage storage) {
        // Dates are not consulted here, so an open session found this way can be from any day.
        if ("START".equalsIgnoreCase(storage.getLastPunchType())
                && !isEmptyTime(storage.getLastPunchTime())) {
            return true;
        }
        return !"NA".equals(storage.getStartDayFlag())
                && "NA".equals(storage.getEndDayFlag());
    }

    /**
     * Label for a stored START: the start stamp date, then the last-punch date, then the given
     * fallback.
     */
    private static String resolveStoredStartDisplayDate(InternalStorage storage, String fallbackToday) {
        String startDate = storage.getPunchSatartDate();
        if (startDate != null && !"NA".equals(startDate) && !startDate.isEmpty()) {
            return startDate;
        }
        String lastDate = storage.getLastPunchDate();
        if (lastDate != null && !"NA".equals(lastDate) && !lastDate.isEmpty()) {
            return lastDate;
        }
        return fallbackToday;
    }

    /**
     * End flags have no open-session exception: an END stamped on an earlier day never counts
     * here.
     */
    private static boolean isEndFlagValidToday(InternalStorage storage,
                                               String today, String todaySlash, String todayYmd) {
        if ("NA".equals(storage.getEndDayFlag())) {
            return false;
        }
        String endDate = storage.getPunchEndDate();
        return !"NA".equals(endDate)
                && isPunchDateToday(endDate, today, todaySlash, todayYmd);
    }

    /** Corrupt cache: start and end both stamped for today. */
    private static boolean hasConflictingPunchFlagsToday(Context context) {
        // Both flags stamped today is the only conflict detected; reconcileConflictingFlagsToday
        // and needsServerRestore act on it.
        InternalStorage storage = InternalStorage.getmInstance(context);
        String today = Appconstant.getCurrentDateForamt();
        String todaySlash = Appconstant.getCurrentDateForamt1();
        String todayYmd = Appconstant.getCurrentDate();
        return isStartFlagValidToday(storage, today, todaySlash, todayYmd)
                && isEndFlagValidToday(storage, today, todaySlash, todayYmd);
    }

    /**
     * Aligns start/end flags with the stored last-punch anchor on launch.
     */
    public static void reconcilePunchStateOnLaunch(Context context) {
        InternalStorage storage = InternalStorage.getmInstance(context);
        String today = Appconstant.getCurrentDateForamt();
        String todaySlash = Appconstant.getCurrentDateForamt1();
        String todayYmd = Appconstant.getCurrentDate();
        // An anchor of type START or END from any day counts here. syncFlagsFromLastPunchAnchor
        // rewrites flags only for an anchor stamped today, and the pending flag is cleared either
        // way.
        if (hasLastPunchForDisplay(storage, today, todaySlash, todayYmd)) {
            syncFlagsFromLastPunchAnchor(context);
            clearRestorePending(context);
            return;
        }
        /** Only wipe incomplete flag pairs; the display cache is left untouched. */
        prepareIncompletePunchState(context);
        // Runs after the incomplete pairs are wiped, so only stamped flags are weighed for a
        // conflict.
        reconcileConflictingFlagsToday(context);
    }

    private static void reconcileConflictingFlagsToday(Context context) {
        InternalStorage storage = InternalStorage.getmInstance(context);
        String today = Appconstant.getCurrentDateForamt();
        String todaySlash = Appconstant.getCurrentDateForamt1();
        String todayYmd = Appconstant.getCurrentDate();
        // A today anchor already decides which flag stands, so conflicts are left alone.
        if (hasLastPunchForToday(storage, today, todaySlash, todayYmd)) {
            return;
        }
        if (!hasConflictingPunchFlagsToday(context)) {
            return;
        }
        String startTime = normalizePunchTime(storage.getStartDayFlag());
        String endTime = normalizePunchTime(storage.getEndDayFlag());
        // A future or non-later end is discarded in favour of START. Start 09:00:00 with end
        // 17:00:00 checked at 18:00 keeps END only; an end of 08:00:00, or of 23:00:00 checked at
        // 18:00, keeps START only.
        if (isFuturePunchTimeOnToday(endTime) || !isPlausibleActiveEndForToday(startTime, endTime)) {
            applyStartOnly(context, startTime);
            return;
        }
        // Reached only with a plausible end. A placeholder start time leaves state 0, and then
        // neither flag is rewritten.
        int latestState = resolveLatestPunchState(startTime, endTime);
        if (latestState == 2) {
            applyEndOnly(context, endTime);
            return;
        }
        if (latestState == 1) {
            applyStartOnly(context, startTime);
        }
    }

    /** Re-evaluates card UI: offline/local prefs first, server sync in background when online. */
    public static void refreshPunchState(Context context, DbService sqLiteHandler, RestoreCallback onComplete) {
        // A call made during a fetch parks its callback and returns; the fetch in progress answers
        // it when done.
        if (displayFetchInFlight) {
            logPunch("refreshPunchState: fetch already in flight — queuing callback");
            pendingDisplayCallback = onComplete;
            return;
        }
        displayFetchInFlight = true;
        // The cache is set from prefs before any network work, so readers of getCardDisplayState
        // see local state while the fetch runs. A NONE state leaves the cache null.
        sessionCardDisplayFromServer = false;
        CardDisplayState immediateState = resolveLocalCardDisplayState(context);
        sessionCardDisplayState = immediateState.isNone() ? null : immediateState;

        boolean online = Appconstant.isNetworkAvailable(context);
        boolean loggedIn = isLoggedIn(context);
        logPunch("refreshPunchState: begin network=" + online + " loggedIn=" + loggedIn
                + " localEmpty=" + !hasValidPunchStateForToday(context));
        logPunchLocalState(context, "refreshPunchState");

        if (online && loggedIn) {
            logPunch("refreshPunchState: ONLINE — fetching today's punch from server APIs");
            // Runs once all three server stages and any yesterday fallback have finished; Volley
            // delivers responses on the main thread by default.
            fetchCardDisplayFromServer(context, serverState -> {
                logPunch("refreshPunchState: server fetch returned type=" + serverState.type
                        + " time=" + serverState.time);
                CardDisplayState finalState = serverState;
                // fetchCardDisplayFromServer already fell back to prefs, so NONE here means both
                // the server and prefs had nothing. SQLite is the last source, and if it is also
                // empty the server's NONE object is kept.
                if (serverState.isNone() && sqLiteHandler != null) {
                    finalState = resolveCardDisplayFromSqlite(sqLiteHandler);
                    logPunch("refreshPunchState: server empty — sqlite fallback type=" + finalState.type
                            + " time=" + finalState.time);
                    if (finalState.isNone()) {
                        finalState = serverState;
                    }
                }
                // Prefs are re-read after the round trip because they may have changed while the
                // requests were out.
                CardDisplayState slowLocal = resolveLocalCardDisplayState(context);
                CardDisplayState mergeBase = slowLocal;
                // With empty prefs, the server or SQLite result is written back as START or END
                // and the pending restore flag is cleared; a NONE result writes nothing.
                if (slowLocal.isNone()) {
                    if (finalState.isEnd()) {
                        logPunch("refreshPunchState: local empty — restoring END to prefs time=" + finalState.time);
                        applyEndOnly(context, finalState.time, finalState.dateLabel);
                        clearRestorePending(context);
                    } else if (finalState.isStart()) {
                        logPunch("refreshPunchState: local empty — restoring START to prefs time=" + finalState.time
                                + " date=" + finalState.dateLabel);
                        applyStartOnly(context, finalState.time, finalState.dateLabel);
                        clearRestorePending(context);
                    }
                } else {
                    // When prefs hold a punch they are not rewritten; only the displayed state
                    // merges local and server values, keeping the later punch.
                    CardDisplayState merged = mergeDisplayPreferringLatestPunch(slowLocal, finalState);
                    if (!merged.type.equals(finalState.type) || !merged.time.equals(finalState.time)) {
                        logPunch("refreshPunchState: local valid — merged display local=" + slowLocal.type
                                + "@" + slowLocal.time + " server=" + finalState.type + "@" + finalState.time
                                + " → " + merged.type + "@" + merged.time);
                    } else {
                        logPunch("refreshPunchState: local punch already valid — not overwriting prefs");
                    }
                    finalState = merged;
                }
                // mergeBase is the prefs state read before any write-back, so after a write-back
                // it is NONE and contributes no date.
                finalState = finalizeCardDisplayDate(context, finalState, mergeBase);
                sessionCardDisplayState = finalState;
                // Reference equality: true only when no fallback, merge or date change replaced
                // the server's object. finalizeCardDisplayDate returns the same object when the
                // label is unchanged.
                sessionCardDisplayFromServer = !finalState.isNone() && serverState == finalState;
                logPunch("refreshPunchState: final display type=" + finalState.type + " time="
                        + finalState.time + " date=" + finalState.dateLabel);
                logPunchLocalState(context, "refreshPunchState done");
                finishDisplayFetch(onComplete);
            });
            return;
        }

        if (!online) {
            logPunch("refreshPunchState: OFFLINE — using local prefs / SQLite only");
        } else {
            InternalStorage storage = InternalStorage.getmInstance(context);
            logPunch("refreshPunchState: not logged in — userId=" + storage.getUserId()
                    + " orgId=" + storage.getOrgID());
        }
        // Offline or logged-out path: prefs first, then SQLite. Unlike the provisional cache
        // above, a NONE result is stored here too.
        CardDisplayState localState = resolveLocalCardDisplayState(context);
        logPunch("refreshPunchState: local prefs display type=" + localState.type + " time=" + localState.time);
        if (localState.isNone() && sqLiteHandler != null) {
            localState = resolveCardDisplayFromSqlite(sqLiteHandler);
            logPunch("refreshPunchState: sqlite fallback type=" + localState.type + " time=" + localState.time);
        }
        sessionCardDisplayState = localState;
        sessionCardDisplayFromServer = false;
        finishDisplayFetch(onComplete);
    }

    /**
     * Runs employee_info, present_today and attendance_sheet in sequence, and each stage mutates
     * the same openSession and closedSession before the next one starts. A failed request
     * contributes nothing, and the chain continues. When today yields nothing, yesterday's
     * attendance sheets are merged without the today-only row filter before the final decision.
     * Prefs are read but not written here.
     */
    private static void fetchCardDisplayFromServer(Context context, DisplayStateCallback callback) {
        InternalStorage storage = InternalStorage.getmInstance(context);
        String orgId = storage.getOrgID();
        logPunch("fetchCardDisplayFromServer: orgId=" + orgId + " date=" + Appconstant.getCurrentDateForamt());
        TodayPunch openSession = new TodayPunch();
        TodayPunch closedSession = new TodayPunch();
        mergeAllEmployeeInfo(context, orgId, 0, openSession, closedSession, () -> {
            logPunch("fetchCardDisplayFromServer: after employeeInfo " + sessionsSummary(openSession, closedSession));
            mergeAllPresentTodayFormats(context, orgId, 0, openSession, closedSession, () -> {
                logPunch("fetchCardDisplayFromServer: after presentToday " + sessionsSummary(openSession, closedSession));
                mergeAllAttendanceSheets(context, orgId, 0, openSession, closedSession, () -> {
                    logPunch("fetchCardDisplayFromServer: after attendanceSheets " + sessionsSummary(openSession, closedSession));
                    Runnable resolveDisplay = () -> {
                        // Removes a closed session that ended at or before the open start, so an
                        // earlier finished session cannot outrank a newer open one.
                        dropStaleClosedSession(openSession, closedSession);
                        CardDisplayState resolved = resolveCardDisplayFromMergedSessions(openSession, closedSession);
                        // Empty server results fall back to prefs, so callers get NONE only when
                        // both sources are empty.
                        if (resolved.isNone()) {
                            logPunch("fetchCardDisplayFromServer: merged sessions empty — trying local prefs");
                            resolved = resolveLocalCardDisplayState(context);
                        }
                        logPunch("fetchCardDisplayFromServer: resolved type=" + resolved.type + " time=" + resolved.time);
                        callback.onState(resolved);
                    };
                    if (isSessionsEmpty(openSession, closedSession)) {
                        logPunch("fetchCardDisplayFromServer: today empty — trying yesterday attendance");
                        mergeAttendanceSheetsForDates(context, orgId, 0, getYesterdayDateFormats(),
                                openSession, closedSession, resolveDisplay);
                    } else {
                        resolveDisplay.run();
                    }
                });
            });
        });
    }

    /**
     * Hands the resolved state from fetchCardDisplayFromServer to its caller.
     */
    private interface DisplayStateCallback {
        void onState(CardDisplayState state);
    }

    /**
     * Queries present_today once per date format variant for today.
     */
    private static void mergeAllPresentTodayFormats(Context context, String orgId, int formatIndex,
                                                    TodayPunch openSession, TodayPunch closedSession,
                                                    Runnable onComplete) {
        // Rebuilt on each step. One present_today request is made per entry, in this order, and
        // the recursion advances only from the response callback, so requests never overlap.
        String[] dateFormats = {
                Appconstant.getCurrentDate(),
                Appconstant.getCurrentDateForamt(),
                Appconstant.getCurrentDateForamt1()
        };
        if (formatIndex >= dateFormats.length) {
            onComplete.run();
            return;
        }
        // The response is filtered to this user by user id, full name or employee id before
        // merging.
        fetchPresentToday(context, orgId, dateFormats[formatIndex], response -> {
            TodayPunch[] sessions = parsePresentTodaySessions(response,
                    InternalStorage.getmInstance(context).getUserId(),
                    InternalStorage.getmInstance(context).getFullName(),
                    InternalStorage.getmInstance(context).getEmpID());
            logPunch("fetchCardDisplayFromServer: presentToday date=" + dateFormats[formatIndex]
                    + " openIn=" + sessions[0].inTime + " closedOut=" + sessions[1].outTime);
            // The query date is the fallback label for pieces whose rows carry no date.
            absorbPresentSessions(openSession, closedSession, sessions[0], sessions[1], dateFormats[formatIndex]);
            mergeAllPresentTodayFormats(context, orgId, formatIndex + 1, openSession, closedSession, onComplete);
        });
    }

    private static void finishDisplayFetch(RestoreCallback callback) {
        // The flag is cleared before callbacks run, so a callback may start a new refresh; the
        // parked callback still runs afterwards.
        displayFetchInFlight = false;
        finishDisplay(callback);
        RestoreCallback pending = pendingDisplayCallback;
        if (pending != null) {
            pendingDisplayCallback = null;
            finishDisplay(pending);
        }
    }

    private static void finishDisplay(RestoreCallback callback) {
        if (callback != null) {
            callback.onComplete();
        }
    }

    /** Logs server write API responses (Logcat tag {@link #LOG_TAG}). */
    public static void logPunchApiResponse(String apiLabel, String jsonResponse) {
        if (jsonResponse == null) {
            logPunch(apiLabel + " response=null");
            return;
        }
        try {
            JSONObject json = new JSONObject(jsonResponse);
            String status = json.optString("status", "");
            String message = json.optString("message", "");
            String date = firstNonEmptyField(json, "date", "outdate", "indate");
            String maxId = firstNonEmptyField(json, "maxid", "max_id", "id");
            String inTime = firstNonEmptyField(json, "intime", "in_time", "today_intime");
            String outTime = firstNonEmptyField(json, "outtime", "out_time", "today_outtime");
            logPunch(apiLabel + " server write response"
                    + " status=" + status
                    + " message=" + message
                    + " date=" + date
                    + " maxid=" + maxId
                    + " intime=" + inTime
                    + " outtime=" + outTime);
            // Adds a note only for write labels containing "out" that succeeded without an out
            // time in the response.
            if ("success".equalsIgnoreCase(status) && isEmptyTime(outTime) && apiLabel.contains("out")) {
                logPunch(apiLabel + " NOTE: write succeeded but response has no outtime field — "
                        + "read APIs may still show start-only until server propagates");
            }
        } catch (Exception e) {
            logPunch(apiLabel + " response parse error raw=" + truncateForLog(jsonResponse, 300));
        }
    }

    /**
     * Logs what the server read APIs return for today's punch.
     */
    public static void verifyServerPunchReadBack(Context context) {
        // Read-only check: the full server chain runs and its result is logged, while prefs,
        // SQLite and the display cache are left unchanged.
        if (!Appconstant.isNetworkAvailable(context) || !isLoggedIn(context)) {
            logPunch("verifyServerPunchReadBack: skipped (offline or not logged in)");
            return;
        }
        logPunch("verifyServerPunchReadBack: reading today's punch from server APIs...");
        fetchCardDisplayFromServer(context, state -> {
            logPunch("verifyServerPunchReadBack: server read APIs see type=" + state.type
                    + " time=" + state.time);
            if (state.isStart()) {
                logPunch("verifyServerPunchReadBack: NOTE present_today row had outtime=\"\" — "
                        + "end write API succeeded but read APIs may not include today's outtime yet. "
                        + "Clear STORAGE restore needs server to return outtime in present_today/attendance.");
            }
        });
    }

    private static String firstNonEmptyField(JSONObject json, String... keys) {
        for (String key : keys) {
            String value = json.optString(key, "").trim();
            // Placeholders such as NA, --, null and 00:00:00 are skipped, so the first key with a
            // real value wins.
            if (!isEmptyTime(value) && !value.isEmpty()) {
                return value;
            }
        }
        return "";
    }

    /** Stores the last punch type and time with today's date. */
    public static void saveLastPunch(Context context, String punchType, String punchTime) {
        // A null type or a placeholder time is ignored silently; the date stamp is always today.
        if (context == null || punchType == null || isEmptyTime(punchTime)) {
            return;
        }
        InternalStorage.getmInstance(context).saveLastPunch(
                punchType, punchTime, Appconstant.getCurrentDateForamt());
    }

    /** Rebuilds start/end flags from today's last-punch anchor. */
    public static void syncFlagsFromLastPunchAnchor(Context context) {
        InternalStorage storage = InternalStorage.getmInstance(context);
        String today = Appconstant.getCurrentDateForamt();
        String todaySlash = Appconstant.getCurrentDateForamt1();
        String todayYmd = Appconstant.getCurrentDate();
        // Only an anchor stamped today rewrites flags; types other than START and END are ignored.
        if (!hasLastPunchForToday(storage, today, todaySlash, todayYmd)) {
            return;
        }
        String lastType = storage.getLastPunchType();
        String lastTime = normalizePunchTime(storage.getLastPunchTime());
        if ("START".equalsIgnoreCase(lastType)) {
            // applyStartOnly also clears the SQLite end table, while applyEndOnly keeps the later
            // of the existing end flag and the anchor time.
            applyStartOnly(context, lastTime);
        } else if ("END".equalsIgnoreCase(lastType)) {
            applyEndOnly(context, lastTime);
        }
    }

    /**
     * Any type other than the literal NA counts, as long as the time is real and the date matches
     * one of today's spellings.
     */
    private static boolean hasLastPunchForToday(InternalStorage storage,
                                                String today, String todaySlash, String todayYmd) {
        String lastType = storage.getLastPunchType();
        String lastTime = storage.getLastPunchTime();
        String lastDate = storage.getLastPunchDate();
        return !"NA".equals(lastType)
                && !isEmptyTime(lastTime)
                && isPunchDateToday(lastDate, today, todaySlash, todayYmd);
    }

    /**
     * Card-display anchor: any stored START/END last punch; other types only when stamped today.
     */
    private static boolean hasLastPunchForDisplay(InternalStorage storage,
                                                  String today, String todaySlash, String todayYmd) {
        String lastType = storage.getLastPunchType();
        String lastTime = storage.getLastPunchTime();
        if ("NA".equals(lastType) || isEmptyTime(lastTime)) {
            return false;
        }
        // START and END anchors count on any day; other types count only when stamped today.
        if ("START".equalsIgnoreCase(lastType)
                || "END".equalsIgnoreCase(lastType)) {
            return true;
        }
        return isPunchDateToday(storage.getLastPunchDate(), today, todaySlash, todayYmd);
    }

    /**
     * Returns true only when a today anchor of type START or END was written into the flags.
     */
    private static boolean restoreFromLastPunchAnchor(Context context) {
        InternalStorage storage = InternalStorage.getmInstance(context);
        String today = Appconstant.getCurrentDateForamt();
        String todaySlash = Appconstant.getCurrentDateForamt1();
        String todayYmd = Appconstant.getCurrentDate();
        if (!hasLastPunchForToday(storage, today, todaySlash, todayYmd)) {
            return false;
        }
        String lastType = storage.getLastPunchType();
        String lastTime = normalizePunchTime(storage.getLastPunchTime());
        if ("START".equalsIgnoreCase(lastType)) {
            return applyStartOnly(context, lastTime);
        }
        if ("END".equalsIgnoreCase(lastType)) {
            return applyEndOnly(context, lastTime);
        }
        return false;
    }

    /**
     * True when the user is logged in, has no last punch for today, and all start/end flags and
     * stamp dates are cleared.
     */
    public static boolean isPunchSessionLost(Context context) {
        if (!isLoggedIn(context)) {
            return false;
        }
        InternalStorage storage = InternalStorage.getmInstance(context);
        String today = Appconstant.getCurrentDateForamt();
        String todaySlash = Appconstant.getCurrentDateForamt1();
        String todayYmd = Appconstant.getCurrentDate();
        if (hasLastPunchForToday(storage, today, todaySlash, todayYmd)) {
            return false;
        }
        // All four values must be NA; a single leftover flag or stamp means the session is not
        // treated as lost.
        boolean punchStateCleared =
                "NA".equals(storage.getStartDayFlag())
                        && "NA".equals(storage.getEndDayFlag())
                        && "NA".equals(storage.getPunchSatartDate())
                        && "NA".equals(storage.getPunchEndDate());
        return punchStateCleared;
    }

    /** True when a start or end flag exists without its stamp date. */
    public static boolean hasIncompletePunchState(Context context) {
        // A flag holding a time while its stamp date is NA cannot be dated, so it is treated as
        // incomplete.
        InternalStorage storage = InternalStorage.getmInstance(context);
        if (!"NA".equals(storage.getStartDayFlag())
                && "NA".equals(storage.getPunchSatartDate())) {
            return true;
        }
        if (!"NA".equals(storage.getEndDayFlag())
                && "NA".equals(storage.getPunchEndDate())) {
            return true;
        }
        return false;
    }

    /**
     * Clears only incomplete flag pairs (start flag without stamp date, end flag without stamp date).
     * Does NOT wipe the last-punch display cache.
     */
    public static void prepareIncompletePunchState(Context context) {
        InternalStorage storage = InternalStorage.getmInstance(context);
        String today = Appconstant.getCurrentDateForamt();
        String todaySlash = Appconstant.getCurrentDateForamt1();
        String todayYmd = Appconstant.getCurrentDate();
        // With a today anchor the flags are rebuilt from the anchor elsewhere, so nothing is wiped
        // here.
        if (hasLastPunchForToday(storage, today, todaySlash, todayYmd)) {
            return;
        }
        // Only the flag is reset; its stamp date is already NA, so the pair ends up fully cleared.
        if (!"NA".equals(storage.getStartDayFlag())
                && "NA".equals(storage.getPunchSatartDate())) {
            storage.saveStartDayFlag("NA");
        }
        if (!"NA".equals(storage.getEndDayFlag())
                && "NA".equals(storage.getPunchEndDate())) {
            storage.saveEndDayFlag("NA");
        }
    }

    /**
     * Clears the lock without running the parked restore callback, which stays until the next
     * finishRestore.
     */
    public static void resetRestoreLock() {
        restoreInFlight = false;
    }

    /**
     * Persisted in prefs, so the request survives restarts until clearRestorePending runs.
     */
    public static void markRestorePending(Context context) {
        logPunch("markRestorePending: punch restore flagged after data loss / login");
        InternalStorage.getmInstance(context).setPunchRestorePending(true);
    }

    public static void clearRestorePending(Context context) {
        logPunch("clearRestorePending");
        InternalStorage.getmInstance(context).setPunchRestorePending(false);
    }

    /** While offline, restores punch flags from today's queued offline records. */
    public static void restoreFromLocalDb(Context context, DbService sqLiteHandler) {
        // Runs only offline; online restores go through restoreFromServer instead.
        if (sqLiteHandler == null || Appconstant.isNetworkAvailable(context)) {
            return;
        }
        // A today anchor wins over queued records.
        if (hasLastPunchForToday(InternalStorage.getmInstance(context),
                Appconstant.getCurrentDateForamt(),
                Appconstant.getCurrentDateForamt1(),
                Appconstant.getCurrentDate())) {
            restoreFromLastPunchAnchor(context);
            return;
        }
        String startTime = "";
        String endTime = "";
        // Collects the latest start and the latest end among today's queued records only.
        for (StartDay day : sqLiteHandler.viewStartDayReporting()) {
            if (isRecordDateToday(day.getDate())) {
                String time = day.getTime();
                if (isEmptyTime(time)) {
                    time = extractTimeFromDateTime(day.getDate());
                }
                startTime = pickLaterTime(startTime, time);
            }
        }
        for (StartDay day : sqLiteHandler.viewEndayReporting()) {
            if (isRecordDateToday(day.getDate())) {
                String time = day.getTime();
                if (isEmptyTime(time)) {
                    time = extractTimeFromDateTime(day.getDate());
                }
                endTime = pickLaterTime(endTime, time);
            }
        }
        if (isEmptyTime(startTime) && isEmptyTime(endTime)) {
            return;
        }
        if (isEmptyTime(startTime) && !isEmptyTime(endTime)) {
            applyEndOnly(context, endTime);
            return;
        }
        if (!isEmptyTime(startTime) && isEmptyTime(endTime)) {
            applyStartOnly(context, startTime);
            return;
        }
        // Both present: start 09:00:00 with end 17:00:00 applies END; start 13:00:00 with end
        // 12:00:00 applies START.
        int latestState = resolveLatestPunchState(startTime, endTime);
        if (latestState == 2) {
            applyEndOnly(context, endTime);
        } else if (latestState == 1) {
            applyStartOnly(context, startTime);
        }
    }

    /** Local SharedPreferences copy of the start/end flags. */
    public static TodayPunch readPunchFromStorage(Context context) {
        InternalStorage storage = InternalStorage.getmInstance(context);
        TodayPunch punch = new TodayPunch();
        String startFlag = storage.getStartDayFlag();
        String endFlag = storage.getEndDayFlag();
        // Raw flag values are copied without normalization or date checks; a flag of NA, or a null
        // flag, leaves the field null.
        if (startFlag != null && !"NA".equals(startFlag)) {
            punch.inTime = startFlag;
        }
        if (endFlag != null && !"NA".equals(endFlag)) {
            punch.outTime = endFlag;
        }
        return punch;
    }

    /**
     * Completion hook for refresh and restore. It receives no result, so callers read
     * getCardDisplayState or prefs afterwards.
     */
    public interface RestoreCallback {
        void onComplete();
    }

    /**
     * Times read from one server row. hasEndIndicators records whether the row shows any sign of
     * an end punch even when its out time is blank.
     */
    private static final class RowPunch {
        String inTime = "";
        String outTime = "";
        boolean hasEndIndicators;
    }

    /**
     * Mutable accumulator shared through the merge callbacks. inTime and outTime start null, which
     * isEmptyTime treats as empty, and the session dates start empty.
     */
    public static class TodayPunch {
        public String inTime;
        public String outTime;
        public String inSessionDate = "";
        public String outSessionDate = "";

        /**
         * Session dates are ignored; only real times count as data.
         */
        boolean hasData() {
            return !isEmptyTime(inTime) || !isEmptyTime(outTime);
        }

        /**
         * Keeps the later of each time, then blanks the out time if it is now ahead of the clock
         * or not after the merged in time.
         */
        void mergeFrom(TodayPunch other) {
            if (other == null) {
                return;
            }
            if (!isEmptyTime(other.inTime)) {
                inTime = pickLaterTime(inTime, other.inTime);
                inSessionDate = pickSessionDateLabel(inSessionDate, other.inSessionDate);
            }
            if (!isEmptyTime(other.outTime)) {
                outTime = pickLaterTime(outTime, other.outTime);
                outSessionDate = pickSessionDateLabel(outSessionDate, other.outSessionDate);
            }
            outTime = resolveStaleOutTime(inTime, outTime);
        }
    }

    /**
     * Called once per employee_info fetch, with an empty punch on error or for an unusable id.
     */
    private interface PunchParseCallback {
        void onParsed(TodayPunch punch);
    }

    /**
     * Receives the raw response body, or an empty string after a request error.
     */
    private interface PresentTodayResponseCallback {
        void onResponse(String response);
    }

    /**
     * Restores start/end flags from employee_info, present_today and attendance_sheet when the
     * local punch state needs it.
     */
    public static void restoreFromServer(Context context, RestoreCallback onComplete) {
        // Offline, logged out or no restore needed each complete the callback at once; a restore
        // already in progress parks it instead.
        if (!Appconstant.isNetworkAvailable(context)) {
            finishDisplay(onComplete);
            return;
        }
        if (!isLoggedIn(context)) {
            finishDisplay(onComplete);
            return;
        }
        if (restoreInFlight) {
            pendingRestoreCallback = onComplete;
            return;
        }
        if (!needsServerRestore(context)) {
            finishDisplay(onComplete);
            return;
        }
        InternalStorage storage = InternalStorage.getmInstance(context);
        if (hasLastPunchForToday(storage, Appconstant.getCurrentDateForamt(),
                Appconstant.getCurrentDateForamt1(), Appconstant.getCurrentDate())) {
            syncFlagsFromLastPunchAnchor(context);
            clearRestorePending(context);
            finishDisplay(onComplete);
            return;
        }
        // The lock is taken only here, after the early returns, so each path that sets it ends in
        // finishRestore.
        restoreInFlight = true;
        // Both SQLite punch tables are emptied before the server result is applied.
        clearLocalPunchCache(context);
        if (restoreFromLastPunchAnchor(context)) {
            clearRestorePending(context);
            finishRestore(onComplete);
            return;
        }
        String orgId = storage.getOrgID();
        TodayPunch openSession = new TodayPunch();
        TodayPunch closedSession = new TodayPunch();

        // Same three-stage chain as the display fetch, but without the yesterday fallback.
        mergeAllEmployeeInfo(context, orgId, 0, openSession, closedSession, () -> {
            mergeAllPresentTodayFormats(context, orgId, 0, openSession, closedSession, () -> {
                mergeAllAttendanceSheets(context, orgId, 0, openSession, closedSession, () -> {
                    dropStaleClosedSession(openSession, closedSession);
                    // After the stale drop, any remaining closed end is later than the open start,
                    // so a valid closed pair restores as END and an open start on its own restores
                    // as START.
                    TodayPunch resolved = resolveOpenVsClosedSession(openSession, closedSession);
                    Log.d(TAG, "server restore openIn=" + openSession.inTime
                            + " closedOut=" + closedSession.outTime
                            + " resolved in=" + resolved.inTime + " out=" + resolved.outTime);
                    // applyServerPunch returns false for an empty result, or while a START or END
                    // anchor from an earlier day exists; the pending flag is not cleared in that
                    // case.
                    if (applyServerPunch(context, resolved) || restoreFromLastPunchAnchor(context)) {
                        clearRestorePending(context);
                    } else {
                        Log.w(TAG, "server restore could not resolve punch state");
                    }
                    // Reached on both outcomes, so the lock is released once the chain completes.
                    finishRestore(onComplete);
                });
            });
        });
    }

    /** Removes the local start/end punch cache before restoring from server. */
    private static void clearLocalPunchCache(Context context) {
        // A fresh DbService is created per call; any failure is logged and the restore continues.
        try {
            DbService db = new DbService(context);
            db.clearStartDay();
            db.clearEndDay();
        } catch (Exception e) {
            Log.e(TAG, "clearLocalPunchCache", e);
        }
    }

    /** Merge a punch piece into open (ongoing) vs closed (completed) sessions. */
    private static void absorbIntoSessions(TodayPunch openSession, TodayPunch closedSession, TodayPunch piece) {
        // Rules: a lone start opens a session and clears a closed session whose end it follows. An
        // in-out pair replaces the closed session when it ends after the open start and at or
        // after the current closed end. A lone end raises the closed end when it falls after the
        // open start.
        if (piece == null || !piece.hasData()) {
            return;
        }
        String in = normalizePunchTime(piece.inTime);
        String out = normalizePunchTime(piece.outTime);
        // Stale outs are blanked first, so an end at or before the start, or one ahead of the
        // clock on an undated or today piece, is handled as a lone start.
        out = resolveStaleOutTime(in, out, piece.outSessionDate);
        logPunch("absorbIntoSessions: piece in=" + in + " out=" + out);
        if (!isEmptyTime(in) && isEmptyTime(out)) {
            int inSec = timeToSeconds(in);
            int closedOutSec = timeToSeconds(closedSession.outTime);
            /** Newer START after an older END starts a new open session. */
            if (inSec >= 0 && closedOutSec >= 0 && inSec > closedOutSec) {
                // Example: closed 09:00:00 to 12:00:00 followed by a lone start at 13:00:00 clears
                // the closed session and opens one at 13:00:00.
                closedSession.inTime = "";
                closedSession.outTime = "";
                closedSession.outSessionDate = "";
                logPunch("absorbIntoSessions: new START after prior END — cleared stale closed session");
            }
            openSession.inTime = pickLaterTime(openSession.inTime, in);
            openSession.inSessionDate = pickSessionDateLabel(openSession.inSessionDate, piece.inSessionDate);
            return;
        }
        if (!isEmptyTime(in) && !isEmptyTime(out)) {
            int inSec = timeToSeconds(in);
            int outSec = timeToSeconds(out);
            if (inSec >= 0 && outSec >= 0 && outSec > inSec) {
                // With an open start of 10:00:00 and checked at 18:00, a piece of 09:00:00 to
                // 17:00:00 passes because 17:00:00 is after 10:00:00; a piece ending at 09:30:00
                // is ignored.
                int openInSec = timeToSeconds(openSession.inTime);
                /** An older END must not overwrite a newer START or a later END. */
                if (openInSec < 0 || outSec > openInSec) {
                    // Among closed pairs, one ending at or after the current closed end replaces
                    // it, so the latest finished pair is kept.
                    if (isEmptyTime(closedSession.outTime)
                            || outSec >= timeToSeconds(closedSession.outTime)) {
                        closedSession.inTime = in;
                        closedSession.outTime = out;
                        closedSession.inSessionDate = pickSessionDateLabel(piece.inSessionDate, openSession.inSessionDate);
                        closedSession.outSessionDate = pickSessionDateLabel(piece.outSessionDate, closedSession.outSessionDate);
                    }
                }
            } else if (inSec >= 0) {
                /** End not after start (or unparsable) — keep START only. */
                openSession.inTime = pickLaterTime(openSession.inTime, in);
                // Reached when the out time is real but cannot be parsed; the start is kept as an
                // open session.
                openSession.inSessionDate = pickSessionDateLabel(openSession.inSessionDate, piece.inSessionDate);
            }
            return;
        }
        // An end without a start only raises the closed end, and only when it falls after the open
        // start or no open start exists.
        if (isEmptyTime(in) && !isEmptyTime(out)) {
            int outSec = timeToSeconds(out);
            int openInSec = timeToSeconds(openSession.inTime);
            if (openInSec < 0 || outSec > openInSec) {
                closedSession.outTime = pickLaterTime(closedSession.outTime, out);
                closedSession.outSessionDate = pickSessionDateLabel(closedSession.outSessionDate, piece.outSessionDate);
            }
        }
    }

    /** Merges employee_info punches for each user id candidate. */
    private static void mergeAllEmployeeInfo(Context context, String orgId, int index,
                                             TodayPunch openSession, TodayPunch closedSession,
                                             Runnable onComplete) {
        // At most two candidates, user id then employee id; with none, the stage completes at
        // once.
        String[] userIds = buildUserIdCandidates(context);
        if (index >= userIds.length) {
            onComplete.run();
            return;
        }
        // Each response is absorbed before the next request starts, so requests never overlap.
        fetchEmployeeInfoPunch(context, orgId, userIds[index], punch -> {
            logPunch("mergeEmployeeInfo[" + index + "] userId=" + userIds[index]
                    + " in=" + punch.inTime + " out=" + punch.outTime);
            absorbIntoSessions(openSession, closedSession, punch);
            mergeAllEmployeeInfo(context, orgId, index + 1, openSession, closedSession, onComplete);
        });
    }

    /** Resolves today's work session; does NOT use max(in,out) as "most recent punch". */
    private static TodayPunch resolveOpenVsClosedSession(TodayPunch openSession, TodayPunch closedSession) {
        String openIn = normalizePunchTime(openSession != null ? openSession.inTime : "");
        String closedIn = normalizePunchTime(closedSession != null ? closedSession.inTime : "");
        String closedOut = normalizePunchTime(closedSession != null ? closedSession.outTime : "");
        boolean hasOpenIn = !isEmptyTime(openIn);
        boolean hasClosedOut = !isEmptyTime(closedOut);

        if (hasOpenIn && hasClosedOut) {
            // An open start at or after the closed end is the active state: open 13:00:00 with a
            // closed end of 12:00:00 returns START 13:00:00.
            int openInSec = timeToSeconds(openIn);
            int closedOutSec = timeToSeconds(closedOut);
            /** An open START at or after the closed END wins. */
            if (openInSec >= 0 && closedOutSec >= 0 && openInSec >= closedOutSec) {
                TodayPunch active = new TodayPunch();
                active.inTime = openIn;
                return active;
            }
        }

        /** Prefer a complete in/out pair. */
        if (hasClosedOut && isValidEndPunchForRestore(closedIn, closedOut)) {
            // Otherwise a closed pair whose end follows its start, or whose start is missing or
            // unparsable, is returned as END.
            return copyPunch(closedSession);
        }
        // Only then does an open start on its own win.
        if (hasOpenIn) {
            TodayPunch active = new TodayPunch();
            active.inTime = openIn;
            return active;
        }
        // A closed end that failed the pair check is still returned when nothing else exists. In
        // restoreFromServer, applyServerPunch then blanks an out that is not after the in or lies
        // ahead of the clock.
        if (hasClosedOut) {
            return copyPunch(closedSession);
        }
        return new TodayPunch();
    }

    /**
     * Copies the two times only; session dates are left empty.
     */
    private static TodayPunch copyPunch(TodayPunch source) {
        TodayPunch copy = new TodayPunch();
        if (source == null) {
            return copy;
        }
        copy.inTime = source.inTime;
        copy.outTime = source.outTime;
        return copy;
    }

    /** Loops the user id candidates (userID + empID) through attendance_sheet. */
    private static void mergeAllAttendanceSheets(Context context, String orgId, int userIndex,
                                                 TodayPunch openSession, TodayPunch closedSession,
                                                 Runnable onComplete) {
        // Candidates are rebuilt each step; for each user, all date formats run before the next
        // user.
        String[] userIds = buildUserIdCandidates(context);
        if (userIndex >= userIds.length) {
            onComplete.run();
            return;
        }
        mergeAttendanceSheetDateFormats(context, userIds[userIndex], orgId, 0,
                openSession, closedSession,
                () -> mergeAllAttendanceSheets(context, orgId, userIndex + 1,
                        openSession, closedSession, onComplete));
    }

    /** One attendance_sheet call per date format variant of today. */
    private static void mergeAttendanceSheetDateFormats(Context context, String userId, String orgId,
                                                        int formatIndex,
                                                        TodayPunch openSession, TodayPunch closedSession,
                                                        Runnable onComplete) {
        // Three requests per user, one per spelling of today, with the today-only row filter on.
        mergeAttendanceSheetDateFormatsForUser(context, userId, orgId, formatIndex,
                new String[]{
                        Appconstant.getCurrentDateForamt1(),
                        Appconstant.getCurrentDate(),
                        Appconstant.getCurrentDateForamt()
                }, true, openSession, closedSession, onComplete);
    }

    /** Merges attendance_sheet rows for the given date formats, without the today-only row filter. */
    private static void mergeAttendanceSheetsForDates(Context context, String orgId, int userIndex,
                                                      String[] dateFormats,
                                                      TodayPunch openSession, TodayPunch closedSession,
                                                      Runnable onComplete) {
        // Used for the yesterday fallback. Rows are accepted whatever their date, since the dates
        // asked for are not today.
        String[] userIds = buildUserIdCandidates(context);
        if (userIndex >= userIds.length) {
            onComplete.run();
            return;
        }
        mergeAttendanceSheetDateFormatsForUser(context, userIds[userIndex], orgId, 0, dateFormats, false,
                openSession, closedSession,
                () -> mergeAttendanceSheetsForDates(context, orgId, userIndex + 1, dateFormats,
                        openSession, closedSession, onComplete));
    }

    private static void mergeAttendanceSheetDateFormatsForUser(Context context, String userId, String orgId,
                                                               int formatIndex, String[] dateFormats,
                                                               boolean restrictToToday,
                                                               TodayPunch openSession, TodayPunch closedSession,
                                                               Runnable onComplete) {
        if (formatIndex >= dateFormats.length) {
            onComplete.run();
            return;
        }
        fetchAttendanceSheet(context, userId, orgId, dateFormats[formatIndex], response -> {
            // restrictToToday decides whether rows dated on other days are skipped while parsing.
            TodayPunch[] sessions = parseAttendanceSheetSessions(response, restrictToToday);
            logPunch("mergeAttendanceSheet userId=" + userId + " dateFmt=" + dateFormats[formatIndex]
                    + " openIn=" + sessions[0].inTime + " closedOut=" + sessions[1].outTime);
            absorbPresentSessions(openSession, closedSession, sessions[0], sessions[1],
                    dateFormats[formatIndex]);
            mergeAttendanceSheetDateFormatsForUser(context, userId, orgId, formatIndex + 1, dateFormats,
                    restrictToToday, openSession, closedSession, onComplete);
        });
    }

    /**
     * Empty means neither an open start nor a closed end has been found; a closed in time alone
     * does not count.
     */
    private static boolean isSessionsEmpty(TodayPunch openSession, TodayPunch closedSession) {
        return isEmptyTime(openSession != null ? openSession.inTime : "")
                && isEmptyTime(closedSession != null ? closedSession.outTime : "");
    }

    private static String[] getYesterdayDateFormats() {
        String[] formats = new String[3];
        Calendar cal = Calendar.getInstance();
        // Calendar rolls over month and year boundaries; the three strings are dd/MM/yyyy,
        // yyyy-MM-dd and dd-MM-yyyy in the device's default time zone.
        cal.add(Calendar.DATE, -1);
        SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat dash = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        formats[0] = new SimpleDateFormat("dd/MM/yyyy", Locale.US)
                .format(cal.getTime());
        formats[1] = ymd.format(cal.getTime());
        formats[2] = dash.format(cal.getTime());
        return formats;
    }

    private static void absorbPresentSessions(TodayPunch openSession, TodayPunch closedSession,
                                              TodayPunch openPiece, TodayPunch closedPiece) {
        absorbPresentSessions(openSession, closedSession, openPiece, closedPiece, "");
    }

    private static void absorbPresentSessions(TodayPunch openSession, TodayPunch closedSession,
                                              TodayPunch openPiece, TodayPunch closedPiece,
                                              String apiQueryDate) {
        // The query date, turned into a label, dates pieces whose rows gave none.
        String fallbackDate = apiQueryDateToDisplay(apiQueryDate);
        // The open piece is absorbed before the closed piece, so a closed end is weighed against
        // an open start that is already merged.
        if (!isEmptyTime(openPiece.inTime)) {
            TodayPunch pieceOpen = new TodayPunch();
            pieceOpen.inTime = openPiece.inTime;
            pieceOpen.inSessionDate = !isEmptyTime(openPiece.inSessionDate)
                    ? openPiece.inSessionDate : fallbackDate;
            absorbIntoSessions(openSession, closedSession, pieceOpen);
        }
        // Only the closed piece's end decides whether it is absorbed; its in time comes along as
        // the pair's start.
        if (!isEmptyTime(closedPiece.outTime)) {
            TodayPunch pieceClosed = new TodayPunch();
            pieceClosed.inTime = closedPiece.inTime;
            pieceClosed.outTime = closedPiece.outTime;
            pieceClosed.inSessionDate = closedPiece.inSessionDate;
            pieceClosed.outSessionDate = !isEmptyTime(closedPiece.outSessionDate)
                    ? closedPiece.outSessionDate : fallbackDate;
            absorbIntoSessions(openSession, closedSession, pieceClosed);
        }
    }

    private static void finishRestore(RestoreCallback onComplete) {
        // The lock is released before callbacks run, so a callback can start another restore; the
        // parked callback runs after the caller's.
        restoreInFlight = false;
        finishDisplay(onComplete);
        RestoreCallback pending = pendingRestoreCallback;
        if (pending != null) {
            pendingRestoreCallback = null;
            finishDisplay(pending);
        }
    }

    /**
     * Full start date-time for the end API intime — prefers the cached start day, then StartDayFlag
     * with its stamp date, then the pending SQLite start, then today's date with the flag time.
     */
    public static String resolveStartInTimeForEndApi(Context context) {
        return resolveStartInTimeForEndApi(context, null);
    }

    public static String resolveStartInTimeForEndApi(Context context, DbService sqLiteHandler) {
        InternalStorage storage = InternalStorage.getmInstance(context);
        String cachedStart = storage.getStartDay();
        // A cached start day is used only when it holds a date and a time separated by a space;
        // anything else falls through.
        if (cachedStart != null && !"NA".equalsIgnoreCase(cachedStart.trim())) {
            String trimmed = cachedStart.trim();
            if (trimmed.contains(" ")) {
                return trimmed;
            }
        }

        String flagTime = normalizePunchTime(storage.getStartDayFlag());
        if (!isEmptyTime(flagTime)) {
            // The start stamp is converted to year-first form; when that yields nothing, a START
            // last-punch date is tried instead.
            String startDate = toApiIndate(storage.getPunchSatartDate());
            if (startDate.isEmpty()
                    && "START".equalsIgnoreCase(storage.getLastPunchType())) {
                startDate = toApiIndate(storage.getLastPunchDate());
            }
            if (!startDate.isEmpty()) {
                return startDate + " " + flagTime;
            }
        }

        // Next comes the latest start row still queued in SQLite, which can belong to an earlier
        // day.
        String sqliteStart = resolveStartInTimeFromPendingStart(sqLiteHandler);
        if (!isEmptyTime(sqliteStart)) {
            return sqliteStart;
        }

        // As a last resort, the flag time is paired with Appconstant.getCurrentDate(); with no
        // flag time the result is empty.
        if (!isEmptyTime(flagTime)) {
            return Appconstant.getCurrentDate() + " " + flagTime;
        }
        return "";
    }

    /** Latest pending start row in SQLite — newest wins across dates. */
    static String resolveStartInTimeFromPendingStart(DbService sqLiteHandler) {
        // Rows with a date-time compete as they are, rows with only a date are joined with their
        // time first, and rows without any usable time are skipped.
        if (sqLiteHandler == null) {
            return "";
        }
        String latestValue = "";
        for (StartDay day : sqLiteHandler.viewStartDayReporting()) {
            String date = day.getDate();
            if (date == null || date.trim().isEmpty()) {
                continue;
            }
            String trimmedDate = date.trim();
            if (trimmedDate.contains(" ")) {
                latestValue = pickLatestApiDateTime(latestValue, trimmedDate);
                continue;
            }
            String time = day.getTime();
            if (isEmptyTime(time)) {
                time = extractTimeFromDateTime(trimmedDate);
            }
            if (!isEmptyTime(time)) {
                latestValue = pickLatestApiDateTime(
                        latestValue, trimmedDate + " " + time);
            }
        }
        return latestValue;
    }

    private static String pickLatestApiDateTime(String current, String candidate) {
        if (isEmptyTime(candidate)) {
            return current;
        }
        if (isEmptyTime(current)) {
            return candidate;
        }
        // Compared as strings, so the order is right only when all values share one zero-padded,
        // year-first layout; ties go to the candidate.
        return candidate.compareTo(current) >= 0 ? candidate : current;
    }

    private static boolean isApiDateTimeToday(String value) {
        if (value == null || value.trim().isEmpty()) {
            return false;
        }
        String trimmed = value.trim();
        if (trimmed.contains(" ")) {
            return isRecordDateToday(trimmed);
        }
        return isRecordDateToday(trimmed);
    }

    private static String toApiIndate(String storedDate) {
        // NA or null gives an empty result, which callers treat as no date.
        if (storedDate == null || "NA".equalsIgnoreCase(storedDate.trim())) {
            return "";
        }
        String date = storedDate.trim();
        if (date.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return date;
        }
        if (date.matches("\\d{2}-\\d{2}-\\d{4}")) {
            // Day-first values are reordered by position: characters 6 to 10 are the year, 3 to 5
            // the month and 0 to 2 the day. Any other layout yields empty.
            return date.substring(6, 10) + "-" + date.substring(3, 5) + "-" + date.substring(0, 2);
        }
        if (date.matches("\\d{2}/\\d{2}/\\d{4}")) {
            return date.substring(6, 10) + "-" + date.substring(3, 5) + "-" + date.substring(0, 2);
        }
        return "";
    }

    private static String[] buildUserIdCandidates(Context context) {
        InternalStorage storage = InternalStorage.getmInstance(context);
        String[] ids = new String[2];
        ids[0] = storage.getUserId();
        ids[1] = storage.getEmpID();
        String[] result = new String[2];
        int count = 0;
        for (String id : ids) {
            // Null, empty and NA ids are skipped, and an employee id equal to the user id,
            // ignoring case, is not repeated.
            if (id == null || id.isEmpty() || "NA".equalsIgnoreCase(id)) {
                continue;
            }
            boolean dup = false;
            for (int i = 0; i < count; i++) {
                if (id.equalsIgnoreCase(result[i])) {
                    dup = true;
                    break;
                }
            }
            if (!dup) {
                result[count++] = id;
            }
        }
        if (count == 0) {
            return new String[0];
        }
        if (count == 1) {
            return new String[]{result[0]};
        }
        return new String[]{result[0], result[1]};
    }

    private static void fetchEmployeeInfoPunch(Context context, String orgId, String userId,
                                               PunchParseCallback callback) {
        // An unusable id gives an empty punch at once, with no request made.
        if (userId == null || userId.isEmpty() || "NA".equalsIgnoreCase(userId)) {
            callback.onParsed(new TodayPunch());
            return;
        }
        StringRequest request = new StringRequest(Request.Method.POST,
                Appconstant.baseURL + "api_get_employee_info.php",
                response -> {
                    TodayPunch punch = parseEmployeeInfo(response);
                    logPunch("API employee_info userId=" + userId
                            + " → in=" + punch.inTime + " out=" + punch.outTime
                            + " raw=" + truncateForLog(response, 200));
                    callback.onParsed(punch);
                },
                error -> {
                    // Errors yield an empty punch so the merge chain keeps going.
                    Log.e(LOG_TAG, "API employee_info ERROR userId=" + userId + " " + String.valueOf(error));
                    callback.onParsed(new TodayPunch());
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> param = new HashMap<>();
                param.put("userID", userId);
                param.put("orgID", orgId);
                return param;
            }
        };
        getRequestQueue(context).add(request);
    }

    /**
     * Reads only the first entry of the users array. Any status other than success, a missing or
     * empty array, or a parse error gives an empty punch.
     */
    static TodayPunch parseEmployeeInfo(String response) {
        TodayPunch punch = new TodayPunch();
        try {
            JSONObject json = new JSONObject(response);
            if (!"success".equalsIgnoreCase(json.optString("status", ""))) {
                return punch;
            }
            JSONArray users = json.optJSONArray("users");
            if (users == null || users.length() == 0) {
                return punch;
            }
            JSONObject row = users.getJSONObject(0);
            // today_* keys are tried before the general in and out keys.
            String inTime = firstNonEmptyTime(row, "today_intime", "today_in_time", "todayintime");
            if (isEmptyTime(inTime)) {
                inTime = firstNonEmptyTime(row, "intime", "in_time", "manualInTime");
            }
            String outTime = firstNonEmptyTime(row, "today_outtime", "today_out_time", "todayouttime");
            if (isEmptyTime(outTime)) {
                outTime = firstNonEmptyTime(row, "outtime", "out_time", "manualOutTime");
            }
            if (!isEmptyTime(inTime)) {
                punch.inTime = inTime;
            }
            if (!isEmptyTime(outTime)) {
                punch.outTime = outTime;
            }
            // An out time ahead of the clock, or not after the in time, is dropped here.
            punch.outTime = resolveStaleOutTime(punch.inTime, punch.outTime);
        } catch (Exception e) {
            Log.e(TAG, "parseEmployeeInfo", e);
        }
        return punch;
    }

    /**
     * Applies a resolved server punch to prefs unless a display anchor already exists:
     * END when the end is after the start, otherwise START.
     */
    public static boolean applyServerPunch(Context context, TodayPunch punch) {
        if (punch == null || !punch.hasData()) {
            return false;
        }
        String inTime = normalizePunchTime(punch.inTime);
        String outTime = normalizePunchTime(punch.outTime);
        // Stale or future outs are blanked before choosing, so such a pair restores as START.
        outTime = resolveStaleOutTime(inTime, outTime);
        InternalStorage storage = InternalStorage.getmInstance(context);
        // Any START or END anchor blocks the server value. Only an anchor stamped today is then
        // written, so an older anchor makes this return false.
        if (hasLastPunchForDisplay(storage, Appconstant.getCurrentDateForamt(),
                Appconstant.getCurrentDateForamt1(), Appconstant.getCurrentDate())) {
            return restoreFromLastPunchAnchor(context);
        }
        // In 09:00:00 with out 17:00:00, checked at 18:00, gives state 2 and writes END 17:00:00;
        // an in time alone gives state 1 and writes START.
        int latestState = resolveLatestPunchState(inTime, outTime);
        if (latestState == 2) {
            return applyEndOnly(context, outTime);
        }
        if (latestState == 1) {
            return applyStartOnly(context, inTime);
        }
        return false;
    }

    /** 0 = unknown, 1 = open START (START-only or in &gt;= out), 2 = END (out &gt; in). */
    private static int resolveLatestPunchState(String inTime, String outTime) {
        boolean hasIn = !isEmptyTime(inTime);
        boolean hasOut = !isEmptyTime(outTime);
        if (!hasIn && !hasOut) {
            return 0;
        }
        if (hasIn && !hasOut) {
            return 1;
        }
        // An end with no start is treated as unknown, so nothing is written for it.
        if (!hasIn && hasOut) {
            return 0;
        }
        int inSeconds = timeToSeconds(inTime);
        int outSeconds = timeToSeconds(outTime);
        // An unparsable time falls back to an open session rather than END.
        if (inSeconds < 0 || outSeconds < 0) {
            return 1;
        }
        if (inSeconds >= outSeconds) {
            /** Latest IN is greater or equal → active session. */
            return 1;
        }
        return 2;
    }

    private static boolean applyEndOnly(Context context, String endTime) {
        return applyEndOnly(context, endTime, null);
    }

    /**
     * Writes END through commitEndPunchState, keeping the later of the current end flag and the
     * new time. The date is the override when given and today otherwise, and the result is
     * mirrored to the SQLite end table.
     */
    private static boolean applyEndOnly(Context context, String endTime, String endDateOverride) {
        if (isEmptyTime(endTime)) {
            return false;
        }
        String today = Appconstant.getCurrentDateForamt();
        InternalStorage storage = InternalStorage.getmInstance(context);
        String existingEnd = normalizePunchTime(storage.getEndDayFlag());
        // Example: an existing end of 17:00:00 and a new one of 16:00:00 keeps 17:00:00.
        String resolvedEnd = pickLaterTime(existingEnd, endTime);
        String endDate = endDateOverride != null && !endDateOverride.isEmpty()
                && !"NA".equalsIgnoreCase(endDateOverride) ? endDateOverride : today;
        storage.commitEndPunchState(resolvedEnd, endDate);
        syncEndPunchToLocalDb(context, resolvedEnd);
        return true;
    }

    private static boolean applyStartOnly(Context context, String startTime) {
        return applyStartOnly(context, startTime, null);
    }

    /**
     * Writes START through commitStartPunchState, overwriting any earlier start time, and empties
     * the SQLite end table.
     */
    private static boolean applyStartOnly(Context context, String startTime, String startDateOverride) {
        if (isEmptyTime(startTime)) {
            return false;
        }
        InternalStorage storage = InternalStorage.getmInstance(context);
        String time = normalizePunchTime(startTime);
        String today = Appconstant.getCurrentDateForamt();
        String startDate;
        if (startDateOverride != null && !startDateOverride.isEmpty()
                && !"NA".equalsIgnoreCase(startDateOverride)) {
            startDate = startDateOverride;
        } else if (hasOpenStartSession(storage)) {
            // With no override, an open session keeps its stored start date, so a session begun on
            // an earlier day is not re-dated to today.
            startDate = resolveStoredStartDisplayDate(storage, today);
        } else {
            startDate = today;
        }
        storage.commitStartPunchState(time, startDate);
        clearEndPunchFromLocalDb(context);
        return true;
    }

    /** Prefer stored start-day stamp date when server/local labels slip to another calendar day. */
    private static CardDisplayState finalizeCardDisplayDate(
            Context context, CardDisplayState resolved, CardDisplayState localBaseline) {
        // Later steps below override earlier ones.
        if (resolved == null || resolved.isNone()) {
            return resolved;
        }
        InternalStorage storage = InternalStorage.getmInstance(context);
        String today = Appconstant.getCurrentDateForamt();
        String todaySlash = Appconstant.getCurrentDateForamt1();
        String todayYmd = Appconstant.getCurrentDate();
        String dateLabel = resolved.dateLabel;

        // START steps: take the local START label; then the stored start date while a session is
        // open; then prefer a local label from another day over a today label; finally, restore
        // the server's own other-day label if the result became today.
        if (resolved.isStart()) {
            if (localBaseline != null && !localBaseline.isNone() && localBaseline.isStart()
                    && !localBaseline.dateLabel.isEmpty()
                    && !"NA".equals(localBaseline.dateLabel)) {
                dateLabel = localBaseline.dateLabel;
            }
            if (hasOpenStartSession(storage)) {
                String storedStartDate = resolveStoredStartDisplayDate(storage, today);
                if (!storedStartDate.isEmpty() && !"NA".equals(storedStartDate)) {
                    dateLabel = storedStartDate;
                }
            }
            // Example: a local START dated yesterday and a server START labelled today end with
            // yesterday's label.
            if (isPunchDateToday(dateLabel, today, todaySlash, todayYmd)
                    && localBaseline != null && !localBaseline.isNone()
                    && !localBaseline.dateLabel.isEmpty()
                    && !isPunchDateToday(localBaseline.dateLabel, today, todaySlash, todayYmd)) {
                dateLabel = localBaseline.dateLabel;
            }
            if (!resolved.dateLabel.isEmpty()
                    && !isPunchDateToday(resolved.dateLabel, today, todaySlash, todayYmd)
                    && isPunchDateToday(dateLabel, today, todaySlash, todayYmd)) {
                dateLabel = resolved.dateLabel;
            }
        } else if (resolved.isEnd()) {
            // END: the local END label wins; otherwise the stored end stamp date; otherwise the
            // resolved label.
            if (localBaseline != null && !localBaseline.isNone() && localBaseline.isEnd()
                    && !localBaseline.dateLabel.isEmpty()
                    && !"NA".equals(localBaseline.dateLabel)) {
                dateLabel = localBaseline.dateLabel;
            } else {
                String stamped = storage.getPunchEndDate();
                if (stamped != null && !"NA".equals(stamped) && !stamped.isEmpty()) {
                    dateLabel = stamped;
                }
            }
        }

        // Empty or NA falls back to today.
        if (dateLabel == null || dateLabel.isEmpty() || "NA".equals(dateLabel)) {
            dateLabel = today;
        }
        // A new object is built only when the label changed; refreshPunchState compares by
        // reference.
        if (!dateLabel.equals(resolved.dateLabel)) {
            logPunch("finalizeCardDisplayDate: " + resolved.type + " " + resolved.time
                    + " date " + resolved.dateLabel + " → " + dateLabel);
            return new CardDisplayState(resolved.type, resolved.time, dateLabel);
        }
        return resolved;
    }

    /** Server END in future or end &lt;= start is noise — treat as no OUT yet (show START from API). */
    private static String resolveStaleOutTime(String inTime, String outTime) {
        return resolveStaleOutTime(inTime, outTime, "");
    }

    private static String resolveStaleOutTime(String inTime, String outTime, String outDate) {
        // Returns "" for an out time that is in the future (unless dated another day) or at or
        // before the in time, so callers fall back to START. For in "18:00:00" and out "17:00:00"
        // the result is "". When either side cannot be parsed, the out time is kept.
        if (isEmptyTime(outTime)) {
            return outTime;
        }
        if (isFuturePunchTimeOnDate(outTime, outDate)) {
            return "";
        }
        if (!isEmptyTime(inTime)) {
            int inSec = timeToSeconds(inTime);
            int outSec = timeToSeconds(outTime);
            if (inSec >= 0 && outSec >= 0 && inSec >= outSec) {
                return "";
            }
        }
        return outTime;
    }

    private static boolean isFuturePunchTimeOnToday(String punchTime) {
        if (isEmptyTime(punchTime)) {
            return false;
        }
        int punchSeconds = timeToSeconds(punchTime);
        if (punchSeconds < 0) {
            return false;
        }
        // Seconds since midnight on the device clock. A punch counts as future only beyond a
        // 60-second grace: at 10:00:00 a punch of 10:00:59 is not future, but 10:01:01 is.
        Calendar now = Calendar.getInstance();
        int nowSeconds = now.get(Calendar.HOUR_OF_DAY) * 3600
                + now.get(Calendar.MINUTE) * 60
                + now.get(Calendar.SECOND);
        /** One-minute grace window. */
        return punchSeconds > nowSeconds + 60;
    }

    private static boolean isPlausibleActiveEndForToday(String startTime, String endTime) {
        return isPlausibleActiveEndForToday(startTime, endTime, "");
    }

    /**
     * The end must be real, not ahead of the clock for undated or today labels, and strictly later
     * than the start. A missing start accepts any such end, while an unparsable time on either
     * side rejects it.
     */
    private static boolean isPlausibleActiveEndForToday(String startTime, String endTime, String endDate) {
        if (isEmptyTime(endTime) || isFuturePunchTimeOnDate(endTime, endDate)) {
            return false;
        }
        if (isEmptyTime(startTime)) {
            return true;
        }
        int startSeconds = timeToSeconds(startTime);
        int endSeconds = timeToSeconds(endTime);
        return startSeconds >= 0 && endSeconds >= 0 && endSeconds > startSeconds;
    }

    /** @deprecated use {@link #getCardDisplayState(Context)} */
    @Deprecated
    public static String getEffectivePunchTypeForDisplay(Context context) {
        return getCardDisplayState(context).type;
    }

    /** Removes the stale opposite punch flag when a newer START/END supersedes it. */
    public static void sanitizePunchFlags(Context context) {
        InternalStorage storage = InternalStorage.getmInstance(context);
        String today = Appconstant.getCurrentDateForamt();
        String todaySlash = Appconstant.getCurrentDateForamt1();
        String todayYmd = Appconstant.getCurrentDate();
        // With a today anchor, the flag opposite its type is cleared along with its stamp date.
        if (hasLastPunchForToday(storage, today, todaySlash, todayYmd)) {
            String lastType = storage.getLastPunchType();
            if ("START".equalsIgnoreCase(lastType)) {
                if (!"NA".equals(storage.getEndDayFlag())) {
                    storage.saveEndDayFlag("NA");
                    storage.savePunchEnddate("NA");
                }
            } else if ("END".equalsIgnoreCase(lastType)) {
                if (!"NA".equals(storage.getStartDayFlag())) {
                    storage.saveStartDayFlag("NA");
                    storage.savePunchStartdate("NA");
                }
            }
            return;
        }
        String startFlag = storage.getStartDayFlag();
        String endFlag = storage.getEndDayFlag();
        boolean hasStart = !"NA".equals(startFlag);
        boolean hasEnd = !"NA".equals(endFlag);
        if (!hasStart || !hasEnd) {
            return;
        }
        // A valid END, at least 300 seconds after the start, clears START; otherwise END is
        // cleared. Start 09:00:00 with end 09:03:00 gives 180 seconds and clears END; an end of
        // 17:00:00 clears START.
        if (isValidEndPunch(startFlag, endFlag)) {
            storage.saveStartDayFlag("NA");
            storage.savePunchStartdate("NA");
            return;
        }
        // END not after START — clear END
        if (timeToSeconds(startFlag) >= timeToSeconds(endFlag)) {
            storage.saveEndDayFlag("NA");
            storage.savePunchEnddate("NA");
        } else {
            // END less than five minutes after START — clear END
            storage.saveEndDayFlag("NA");
            storage.savePunchEnddate("NA");
        }
    }

    /**
     * True when the end is real and, with a real start, both parse and the end is 300 seconds or
     * more after the start. A placeholder start with a real end also passes.
     */
    public static boolean isValidEndPunch(String startTime, String endTime) {
        if (isEmptyTime(startTime) || isEmptyTime(endTime)) {
            return !isEmptyTime(endTime);
        }
        int start = timeToSeconds(startTime);
        int end = timeToSeconds(endTime);
        return start >= 0 && end >= 0 && end - start >= 300;
    }

    /** Restore accepts any end after start, or an end whose start is missing or unparsable. */
    private static boolean isValidEndPunchForRestore(String startTime, String endTime) {
        if (isEmptyTime(endTime)) {
            return false;
        }
        if (isEmptyTime(startTime)) {
            return true;
        }
        int start = timeToSeconds(startTime);
        int end = timeToSeconds(endTime);
        // Unlike isPlausibleActiveEndForToday, an unparsable time here counts as a valid end, and
        // no clock check is made.
        if (start < 0 || end < 0) {
            return true;
        }
        return end > start;
    }

    /**
     * Returns the later time. An unparsable current value is replaced by the candidate, an
     * unparsable candidate never replaces a parsable current value, and equal times return the
     * candidate. 08:00:00 against 17:00:00 gives 17:00:00.
     */
    private static String pickLaterTime(String current, String candidate) {
        if (isEmptyTime(candidate)) {
            return current;
        }
        if (isEmptyTime(current)) {
            return candidate;
        }
        int currentSec = timeToSeconds(current);
        int candidateSec = timeToSeconds(candidate);
        if (currentSec < 0) {
            return candidate;
        }
        if (candidateSec < 0) {
            return current;
        }
        return candidateSec < currentSec ? current : candidate;
    }

    private static String pickEarlierTime(String current, String candidate) {
        if (isEmptyTime(candidate)) {
            return current;
        }
        if (isEmptyTime(current)) {
            return candidate;
        }
        int currentSec = timeToSeconds(current);
        int candidateSec = timeToSeconds(candidate);
        if (currentSec < 0) {
            return candidate;
        }
        if (candidateSec < 0) {
            return current;
        }
        return candidateSec > currentSec ? current : candidate;
    }

    /**
     * Seconds since midnight from H:M or H:M:S. Fields beyond the third are ignored and values are
     * not range-checked, so 25:00 gives 90000. Null input, fewer than two fields or non-numeric
     * parts give -1; for example, 12:30 PM gives -1.
     */
    private static int timeToSeconds(String time) {
        if (time == null) {
            return -1;
        }
        String[] parts = time.trim().split(":");
        if (parts.length < 2) {
            return -1;
        }
        try {
            int h = Integer.parseInt(parts[0]);
            int m = Integer.parseInt(parts[1]);
            int s = parts.length > 2 ? Integer.parseInt(parts[2]) : 0;
            return h * 3600 + m * 60 + s;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Returns the last space-separated token, which is the time part of a date-time string. Input
     * without a space comes back trimmed but otherwise unchanged, and blank input gives empty.
     */
    public static String extractTimeFromDateTime(String dateTime) {
        if (dateTime == null || dateTime.trim().isEmpty()) {
            return "";
        }
        String trimmed = dateTime.trim();
        if (trimmed.contains(" ")) {
            String[] parts = trimmed.split(" ");
            if (parts.length > 1) {
                return parts[parts.length - 1];
            }
        }
        return trimmed;
    }

    /**
     * Pads five-character values that contain a colon to include seconds, so 09:30 becomes
     * 09:30:00. 9:30 and placeholders are returned trimmed as they are, and null becomes empty.
     */
    public static String normalizePunchTime(String time) {
        if (time == null) {
            return "";
        }
        String trimmed = time.trim();
        if (trimmed.length() == 5 && trimmed.contains(":")) {
            return trimmed + ":00";
        }
        return trimmed;
    }

    /**
     * Used for dates and field values as well as times. Null, blank, NA in any case, --, null in
     * any case and exactly 00:00:00 count as empty; 00:00 does not until it is normalized.
     */
    public static boolean isEmptyTime(String time) {
        if (time == null) {
            return true;
        }
        String t = time.trim();
        return t.isEmpty()
                || "NA".equalsIgnoreCase(t)
                || "--".equals(t)
                || "null".equalsIgnoreCase(t)
                || "00:00:00".equals(t);
    }

    /**
     * Logged in means both the user id and the org id are non-null and not NA; empty strings still
     * pass.
     */
    private static boolean isLoggedIn(Context context) {
        InternalStorage storage = InternalStorage.getmInstance(context);
        String userId = storage.getUserId();
        String orgId = storage.getOrgID();
        return userId != null && orgId != null
                && !"NA".equals(userId) && !"NA".equals(orgId);
    }

    /**
     * Mirrors an END into the SQLite end table. Online and outside offline mode, the table is only
     * emptied. Otherwise it is cleared and then holds one new row stamped with the current
     * date-time and the given time.
     */
    private static void syncEndPunchToLocalDb(Context context, String endTime) {
        if (isEmptyTime(endTime)) {
            return;
        }
        try {
            DbService db = new DbService(context);
            if (Appconstant.isNetworkAvailable(context)
                    && !NetworkConnectivityHelper.isOfflineModeActive(context)) {
                db.clearEndDay();
                return;
            }
            db.clearEndDay();
            StartDay endDay = new StartDay();
            endDay.setDay(Appconstant.getDay());
            endDay.setDate(Appconstant.getCurrentDateTime());
            endDay.setTime(endTime);
            db.insertEndDayReporting(endDay);
        } catch (Exception e) {
            Log.e(TAG, "syncEndPunchToLocalDb", e);
        }
    }

    private static void clearEndPunchFromLocalDb(Context context) {
        try {
            DbService db = new DbService(context);
            db.clearEndDay();
        } catch (Exception e) {
            Log.e(TAG, "clearEndPunchFromLocalDb", e);
        }
    }

    /**
     * Narrower than needsRestore: it has no login, displayable-state or incomplete-flag checks,
     * and it reads the pending flag but does not clear it.
     */
    private static boolean needsServerRestore(Context context) {
        InternalStorage storage = InternalStorage.getmInstance(context);
        String today = Appconstant.getCurrentDateForamt();
        String todaySlash = Appconstant.getCurrentDateForamt1();
        String todayYmd = Appconstant.getCurrentDate();
        if (hasLastPunchForToday(storage, today, todaySlash, todayYmd)) {
            return false;
        }
        if (storage.isPunchRestorePending()) {
            return true;
        }
        return isPunchSessionLost(context) || hasConflictingPunchFlagsToday(context);
    }

    /**
     * Exact match against any of today's three strings, or containment of todayYmd, which also
     * accepts date-time stamps.
     */
    private static boolean isPunchDateToday(String date, String today, String todaySlash, String todayYmd) {
        return today.equals(date) || todaySlash.equals(date) || todayYmd.equals(date)
                || date.contains(todayYmd);
    }

    /** True when the record's date matches today in any of the supported formats. */
    private static boolean isRecordDateToday(String date) {
        // Prefix match for getCurrentDate and containment for the other two spellings; null or
        // blank is never today.
        if (date == null || date.trim().isEmpty()) {
            return false;
        }
        String trimmed = date.trim();
        return trimmed.startsWith(Appconstant.getCurrentDate())
                || trimmed.contains(Appconstant.getCurrentDateForamt())
                || trimmed.contains(Appconstant.getCurrentDateForamt1());
    }

    /**
     * POSTs one attendancesheet request with the same date as both indate and outdate, plus the
     * timezone. Errors pass an empty string, so parsing yields empty sessions.
     */
    private static void fetchAttendanceSheet(Context context, String userId, String orgId, String date,
                                             PresentTodayResponseCallback callback) {
        StringRequest request = new StringRequest(Request.Method.POST,
                Appconstant.baseURL + "attendancesheet.php",
                response -> {
                    logPunch("API attendancesheet userId=" + userId + " date=" + date
                            + " raw=" + truncateForLog(response, 400));
                    callback.onResponse(response);
                },
                error -> {
                    Log.e(LOG_TAG, "API attendancesheet ERROR userId=" + userId
                            + " date=" + date + " " + String.valueOf(error));
                    callback.onResponse("");
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> param = new HashMap<>();
                param.put("userID", userId);
                param.put("orgID", orgId);
                param.put("indate", date);
                param.put("outdate", date);
                param.put("timezone", Appconstant.getTimeZone());
                return param;
            }
        };
        getRequestQueue(context).add(request);
    }

    private static void fetchPresentToday(Context context, String orgId, String date,
                                          PresentTodayResponseCallback callback) {
        // The user id is read when the request is built and sent as the userID parameter.
        String userId = InternalStorage.getmInstance(context).getUserId();
        StringRequest request = new StringRequest(Request.Method.POST,
                Appconstant.baseURL + "api_present_report_today_bystaff.php",
                response -> {
                    logPunch("API present_today date=" + date + " raw=" + truncateForLog(response, 400));
                    callback.onResponse(response);
                },
                error -> {
                    Log.e(LOG_TAG, "API present_today ERROR userId=" + userId
                            + " date=" + date + " " + String.valueOf(error));
                    callback.onResponse("");
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> param = new HashMap<>();
                param.put("userID", userId);
                param.put("orgID", orgId);
                param.put("date", date);
                return param;
            }
        };
        getRequestQueue(context).add(request);
    }

    /**
     * Splits attendance rows into open session (punched-in, no out yet) vs closed session
     * (completed in-out pair).
     */
    static TodayPunch[] parseAttendanceSheetSessions(String jsonResponse) {
        return parseAttendanceSheetSessions(jsonResponse, true);
    }

    static TodayPunch[] parseAttendanceSheetSessions(String jsonResponse, boolean todayOnly) {
        TodayPunch openSession = new TodayPunch();
        TodayPunch closedSession = new TodayPunch();
        // Empty input, a non-success status or a missing data array give two empty sessions.
        if (jsonResponse == null || jsonResponse.isEmpty()) {
            return new TodayPunch[]{openSession, closedSession};
        }
        try {
            JSONObject json = new JSONObject(jsonResponse);
            if (!"success".equalsIgnoreCase(json.optString("status", ""))) {
                return new TodayPunch[]{openSession, closedSession};
            }
            JSONArray data = json.optJSONArray("data");
            if (data == null) {
                return new TodayPunch[]{openSession, closedSession};
            }
            for (int i = 0; i < data.length(); i++) {
                JSONObject row = data.getJSONObject(i);
                // Absent rows are skipped outright.
                if ("absent".equalsIgnoreCase(row.optString("status", ""))) {
                    continue;
                }
                if (todayOnly) {
                    String rowDate = row.optString("date", "");
                    String outdate = row.optString("outdate", "");
                    // With the filter on, a row is skipped only when it has a date that is not
                    // today and its outdate is empty or not today. Rows with no date are kept, and
                    // a row whose outdate is today stays.
                    if (!rowDate.isEmpty() && !isRecordDateToday(rowDate) && (outdate.isEmpty() || !isRecordDateToday(outdate))) {
                        continue;
                    }
                }
                // Each row is merged twice: first by the general row rules, then by the
                // present-only timeline rules, which can also raise a closed end.
                accumulateRowIntoSessions(row, openSession, closedSession);
                mergeTimelineRowIntoSessions(row, openSession, closedSession);
            }
            /** Drop a closed session whose end is not after the open start. */
            dropStaleClosedSession(openSession, closedSession);
        } catch (Exception e) {
            Log.e(TAG, "parseAttendanceSheetSessions", e);
        }
        return new TodayPunch[]{openSession, closedSession};
    }

    /** Merged today-only punch for restore/server refresh display helpers. */
    static TodayPunch parseAttendanceSheet(String jsonResponse) {
        // Collapses the today-only sessions into one punch: a closed pair when any closed end
        // remains after the stale drop, else the open start.
        TodayPunch[] sessions = parseAttendanceSheetSessions(jsonResponse);
        return sessionsToAbsorbablePunch(sessions[0], sessions[1]);
    }

    private static TodayPunch sessionsToAbsorbablePunch(TodayPunch openSession, TodayPunch closedSession) {
        if (!isEmptyTime(closedSession.outTime)) {
            TodayPunch closed = new TodayPunch();
            closed.inTime = closedSession.inTime;
            closed.outTime = closedSession.outTime;
            return closed;
        }
        if (!isEmptyTime(openSession.inTime)) {
            TodayPunch active = new TodayPunch();
            active.inTime = openSession.inTime;
            return active;
        }
        return new TodayPunch();
    }

    /**
     * A row is considered when it carries a time or its status is present or empty. A lone start
     * at or after the closed end clears the closed session; absorbIntoSessions needs strictly
     * after. A lone end replaces the closed end when it is at least as late. A pair whose end
     * follows its start replaces the closed session when it ends at or after the current closed
     * end.
     */
    private static void accumulateRowIntoSessions(JSONObject row, TodayPunch openSession, TodayPunch closedSession) {
        String status = row.optString("status", "");
        RowPunch punch = extractPunchTimesFromRow(row);
        String inTime = punch.inTime;
        String outTime = punch.outTime;
        String rowDate = extractRowDisplayDate(row);
        if (!isEmptyTime(inTime) || !isEmptyTime(outTime)
                || "present".equalsIgnoreCase(status)
                || status.isEmpty()) {
            if (!isEmptyTime(inTime) && isEmptyTime(outTime)) {
                int inSec = timeToSeconds(inTime);
                int closedOutSec = timeToSeconds(closedSession.outTime);
                /** A START at or after the closed END replaces the closed session. */
                if (inSec >= 0 && closedOutSec >= 0 && inSec >= closedOutSec) {
                    closedSession.inTime = "";
                    closedSession.outTime = "";
                }
                openSession.inTime = pickLaterTime(openSession.inTime, inTime);
                openSession.inSessionDate = pickSessionDateLabel(openSession.inSessionDate, rowDate);
            } else if (isEmptyTime(inTime) && !isEmptyTime(outTime)) {
                /** Prefer the latest OUT. */
                if (isEmptyTime(closedSession.outTime)
                        || timeToSeconds(outTime) >= timeToSeconds(closedSession.outTime)) {
                    closedSession.outTime = outTime;
                    closedSession.outSessionDate = pickSessionDateLabel(closedSession.outSessionDate, rowDate);
                }
            } else if (!isEmptyTime(inTime) && !isEmptyTime(outTime)) {
                // Example: rows 09:00:00 to 12:00:00 and then 13:00:00 to 17:00:00 leave a closed
                // session of 13:00:00 to 17:00:00; a further row of 18:00:00 to 17:00:00 adds only
                // an open start at 18:00:00.
                int inSec = timeToSeconds(inTime);
                int outSec = timeToSeconds(outTime);
                if (inSec >= 0 && outSec >= 0 && outSec > inSec) {
                    if (isEmptyTime(closedSession.outTime)
                            || outSec >= timeToSeconds(closedSession.outTime)) {
                        closedSession.inTime = inTime;
                        closedSession.outTime = outTime;
                        closedSession.inSessionDate = pickSessionDateLabel(rowDate, closedSession.inSessionDate);
                        closedSession.outSessionDate = pickSessionDateLabel(rowDate, closedSession.outSessionDate);
                    }
                } else if (inSec >= 0 && outSec >= 0 && inSec >= outSec) {
                    /** Stale/corrupt row: end before start — keep only START. */
                    openSession.inTime = pickLaterTime(openSession.inTime, inTime);
                    openSession.inSessionDate = pickSessionDateLabel(openSession.inSessionDate, rowDate);
                }
            } else if (punch.hasEndIndicators && !isEmptyTime(inTime)) {
                logPunch("accumulateRow: end indicators without outtime status=" + status
                        + " in=" + inTime + " row=" + rowKeysSummary(row));
            }
        }
    }

    /** Parses list-row punch times; falls back to endtime when no outtime field is set. */
    private static RowPunch extractPunchTimesFromRow(JSONObject row) {
        // Key order sets priority: intime comes before manualInTime, and outtime before
        // manualOutTime. endtime is read only when none of the out keys holds a value.
        RowPunch punch = new RowPunch();
        punch.inTime = firstNonEmptyTime(row, "intime", "manualInTime", "in_time", "today_intime");
        punch.outTime = firstNonEmptyTime(row, "outtime", "manualOutTime", "out_time", "today_outtime", "outTime");
        if (isEmptyTime(punch.outTime)) {
            punch.outTime = firstNonEmptyTime(row, "endtime");
        }
        punch.hasEndIndicators = hasEndPunchIndicators(row, punch.outTime);
        if (isEmptyTime(punch.outTime) && punch.hasEndIndicators && !isEmptyTime(punch.inTime)) {
            logPunch("extractPunchTimes: end indicators present but outtime empty row=" + rowKeysSummary(row));
        }
        return punch;
    }

    /**
     * Evidence of an end punch: a real out time, a non-zero out latitude or longitude, an outdate
     * of today, or a totaltime that is not a placeholder.
     */
    private static boolean hasEndPunchIndicators(JSONObject row, String outTime) {
        if (!isEmptyTime(outTime)) {
            return true;
        }
        String outLat = firstNonEmptyField(row, "outlatitiude", "outlatitude");
        String outLon = firstNonEmptyField(row, "outlongitude");
        if (!isEmptyTime(outLat) && !"0".equals(outLat) && !"0.0".equals(outLat)) {
            return true;
        }
        if (!isEmptyTime(outLon) && !"0".equals(outLon) && !"0.0".equals(outLon)) {
            return true;
        }
        String outDate = row.optString("outdate", "").trim();
        if (!isEmptyTime(outDate) && isRecordDateToday(outDate)) {
            return true;
        }
        return !isEmptyTime(row.optString("totaltime", "").trim());
    }

    /**
     * Builds key=value pairs for logs, cutting each value to 30 characters.
     */
    private static String rowKeysSummary(JSONObject row) {
        if (row == null) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder("{");
        Iterator<String> keys = row.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (sb.length() > 1) {
                sb.append(',');
            }
            sb.append(key).append('=').append(truncateForLog(row.optString(key, ""), 30));
        }
        sb.append('}');
        return sb.toString();
    }

    /**
     * Merges local and server display state, keeping the latest punch.
     */
    private static CardDisplayState mergeDisplayPreferringLatestPunch(CardDisplayState fromLocal, CardDisplayState fromServer) {
        // When one side is empty, the other is returned unchanged.
        if (fromLocal.isNone()) {
            return fromServer;
        }
        if (fromServer.isNone()) {
            return fromLocal;
        }
        // A local END is never replaced by a server START. Between two ENDs, the strictly later
        // server time wins, so ties keep the local value.
        if (fromLocal.isEnd()) {
            if (fromServer.isEnd()) {
                int localSec = timeToSeconds(fromLocal.time);
                int serverSec = timeToSeconds(fromServer.time);
                return serverSec > localSec ? fromServer : fromLocal;
            }
            /** Never replace a local END with a server START. */
            return fromLocal;
        }
        // A local START of 09:00:00 with a server END of 17:00:00 takes END when checked at 18:00;
        // checked at 16:00, or with a server end before 09:00:00, it keeps START.
        if (fromLocal.isStart() && fromServer.isEnd()) {
            /** Accept the server END only when it is plausible after the local START. */
            if (isPlausibleActiveEndForToday(fromLocal.time, fromServer.time)) {
                return fromServer;
            }
            logPunch("mergeDisplay: keep local START — reject stale/future server END " + fromServer.time
                    + " vs local " + fromLocal.time);
            return fromLocal;
        }
        // Between two STARTs, a strictly later server start wins but keeps the local date label.
        if (fromLocal.isStart() && fromServer.isStart()) {
            int localSec = timeToSeconds(fromLocal.time);
            int serverSec = timeToSeconds(fromServer.time);
            if (serverSec > localSec) {
                return withDisplayDate(fromServer, fromLocal.dateLabel);
            }
            return fromLocal;
        }
        // Any other pairing, such as an unknown type, keeps the local value.
        return fromLocal;
    }

    /**
     * Returns the same object when no change is needed, otherwise a copy with the preferred label.
     */
    private static CardDisplayState withDisplayDate(CardDisplayState state, String preferredDate) {
        if (state == null || state.isNone() || preferredDate == null || preferredDate.isEmpty()) {
            return state;
        }
        if (preferredDate.equals(state.dateLabel)) {
            return state;
        }
        return new CardDisplayState(state.type, state.time, preferredDate);
    }

    /** Splits present_today rows of the current user into open and closed sessions. */
    static TodayPunch[] parsePresentTodaySessions(String jsonResponse, String userId, String fullName, String empId) {
        TodayPunch openSession = new TodayPunch();
        TodayPunch closedSession = new TodayPunch();
        if (jsonResponse == null || jsonResponse.isEmpty()) {
            return new TodayPunch[]{openSession, closedSession};
        }
        try {
            JSONObject json = new JSONObject(jsonResponse);
            if (!"success".equalsIgnoreCase(json.optString("status", ""))) {
                return new TodayPunch[]{openSession, closedSession};
            }
            JSONArray rows = json.optJSONArray("data");
            if (rows == null || rows.length() == 0) {
                return new TodayPunch[]{openSession, closedSession};
            }
            boolean matched = false;
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                // A row counts when it matches this user, and a single-row response is taken even
                // when its row names someone else.
                if (rowMatchesUser(row, userId, fullName, empId) || rows.length() == 1) {
                    accumulateRowIntoSessions(row, openSession, closedSession);
                    mergeTimelineRowIntoSessions(row, openSession, closedSession);
                    matched = true;
                }
            }
            if (!matched && rows.length() == 1) {
                JSONObject row = rows.getJSONObject(0);
                accumulateRowIntoSessions(row, openSession, closedSession);
                mergeTimelineRowIntoSessions(row, openSession, closedSession);
            }
            // Closed sessions ending at or before the open start are dropped before returning.
            dropStaleClosedSession(openSession, closedSession);
        } catch (Exception e) {
            Log.e(TAG, "parsePresentTodaySessions", e);
        }
        return new TodayPunch[]{openSession, closedSession};
    }

    /**
     * Same parse, then collapsed with the restore rules of resolveOpenVsClosedSession.
     */
    static TodayPunch parsePresentToday(String jsonResponse, String userId, String fullName, String empId) {
        TodayPunch[] sessions = parsePresentTodaySessions(jsonResponse, userId, fullName, empId);
        return resolveOpenVsClosedSession(sessions[0], sessions[1]);
    }

    /**
     * Returns the first key's value that is not a placeholder, trimmed; empty when there is none.
     */
    private static String firstNonEmptyTime(JSONObject row, String... keys) {
        for (String key : keys) {
            String value = row.optString(key, "").trim();
            if (!isEmptyTime(value)) {
                return value;
            }
        }
        return "";
    }

    /**
     * The user id must match exactly, while the employee id and the full name match ignoring case,
     * the stored name after trimming. Each row field is read with a fallback key.
     */
    private static boolean rowMatchesUser(JSONObject row, String userId, String fullName, String empId) {
        String rowUserId = row.optString("userID", row.optString("user_id", ""));
        String rowEmpId = row.optString("empid", row.optString("empID", ""));
        if (!rowUserId.isEmpty() && rowUserId.equals(userId)) {
            return true;
        }
        if (empId != null && !"NA".equalsIgnoreCase(empId)
                && !rowEmpId.isEmpty() && rowEmpId.equalsIgnoreCase(empId)) {
            return true;
        }
        String rowFullName = row.optString("fullName", "");
        return !rowFullName.isEmpty() && fullName != null
                && rowFullName.equalsIgnoreCase(fullName.trim());
    }

    private static void logPunch(String message) {
        Log.d(LOG_TAG, message);
    }

    /**
     * Lazily creates one queue on first use. It is synchronized so concurrent first calls cannot
     * create two, and it is built from the application context so the long-lived static queue does
     * not keep an Activity context alive.
     */
    private static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    /** The clock check applies only to times that are undated or dated today. */
    private static boolean isFuturePunchTimeOnDate(String punchTime, String dateLabel) {
        // A time dated on another day cannot be in the future on today's clock, so only undated or
        // today-dated times get the clock check.
        return !isOtherDayLabel(dateLabel) && isFuturePunchTimeOnToday(punchTime);
    }

    /**
     * A label counts as another day only when it parses to a card date and neither the raw nor the
     * parsed form matches today. Unparsable labels, such as a bare year-first date of another day,
     * are treated as undated.
     */
    private static boolean isOtherDayLabel(String dateLabel) {
        String parsed = extractDisplayDateFromRecord(dateLabel);
        return !parsed.isEmpty() && !isRecordDateToday(dateLabel) && !isRecordDateToday(parsed);
    }

    /**
     * Dumps all seven prefs values on one line for tracing.
     */
    private static void logPunchLocalState(Context context, String label) {
        InternalStorage storage = InternalStorage.getmInstance(context);
        logPunch(label + " | startFlag=" + storage.getStartDayFlag()
                + " endFlag=" + storage.getEndDayFlag()
                + " startDate=" + storage.getPunchSatartDate()
                + " endDate=" + storage.getPunchEndDate()
                + " lastType=" + storage.getLastPunchType()
                + " lastTime=" + storage.getLastPunchTime()
                + " lastDate=" + storage.getLastPunchDate());
    }

    private static String sessionsSummary(TodayPunch openSession, TodayPunch closedSession) {
        return "openIn=" + (openSession != null ? openSession.inTime : "")
                + " closedIn=" + (closedSession != null ? closedSession.inTime : "")
                + " closedOut=" + (closedSession != null ? closedSession.outTime : "");
    }

    /** Merges a present row's punch times into the open/closed sessions. */
    private static void mergeTimelineRowIntoSessions(JSONObject row, TodayPunch openSession, TodayPunch closedSession) {
        // Second pass for present rows only. Out times at or before the in time, or ahead of the
        // clock for today or undated rows, are blanked first. A lone start raises the open start.
        // An out that follows its in, or has no in, replaces the closed end when it is at least as
        // late, taking the row's in time if there is one. No session dates are set here.
        if (row == null || !"present".equalsIgnoreCase(row.optString("status", ""))) {
            return;
        }
        RowPunch punch = extractPunchTimesFromRow(row);
        String inTime = normalizePunchTime(punch.inTime);
        String outTime = normalizePunchTime(punch.outTime);
        outTime = resolveStaleOutTime(inTime, outTime, extractRowDisplayDate(row));
        if (!isEmptyTime(inTime) && isEmptyTime(outTime)) {
            openSession.inTime = pickLaterTime(openSession.inTime, inTime);
            return;
        }
        if (!isEmptyTime(outTime)) {
            int outSec = timeToSeconds(outTime);
            int inSec = isEmptyTime(inTime) ? -1 : timeToSeconds(inTime);
            if ((inSec < 0 || outSec > inSec)
                    && (isEmptyTime(closedSession.outTime)
                    || outSec >= timeToSeconds(closedSession.outTime))) {
                if (!isEmptyTime(inTime)) {
                    closedSession.inTime = inTime;
                }
                closedSession.outTime = outTime;
                logPunch("mergeTimelineRow: END out=" + outTime + " in=" + inTime);
            }
        }
    }

    /** Drops the closed session when the open start is the same as or later than its end. */
    private static void dropStaleClosedSession(TodayPunch openSession, TodayPunch closedSession) {
        // Clears the closed in and out times, but leaves its dates, when the open start is at or
        // after the closed end. An open start of 17:00:00 with a closed end of 17:00:00 drops the
        // closed session.
        if (openSession == null || closedSession == null) {
            return;
        }
        String openIn = normalizePunchTime(openSession.inTime);
        String closedOut = normalizePunchTime(closedSession.outTime);
        if (isEmptyTime(openIn) || isEmptyTime(closedOut)) {
            return;
        }
        int openInSec = timeToSeconds(openIn);
        int closedOutSec = timeToSeconds(closedOut);
        if (openInSec >= 0 && closedOutSec >= 0 && openInSec >= closedOutSec) {
            logPunch("dropStaleClosedSession: ignore closedOut=" + closedOut
                    + " because openIn=" + openIn + " is same or later");
            closedSession.inTime = "";
            closedSession.outTime = "";
        }
    }

    /**
     * Newlines become spaces before trimming. Longer values are cut to maxLen characters plus an
     * ellipsis, and null prints as the text null.
     */
    private static String truncateForLog(String value, int maxLen) {
        if (value == null) {
            return "null";
        }
        String trimmed = value.replace('\n', ' ').trim();
        if (trimmed.length() <= maxLen) {
            return trimmed;
        }
        return trimmed.substring(0, maxLen) + "...";
    }
}
