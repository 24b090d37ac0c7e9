// A stand-in for the app's PHP backend: the report endpoints and report pages, each computed from the
// punches, leaves, work-from-home requests and locations in the store.
package stubserver;

import static stubserver.StubServer.failure;
import static stubserver.StubServer.success;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ReportEndpoints {

    private static final String[] LEAVE_TYPES = {"Sick Leave", "Earned Leave", "Casual Leave", "Compensatory Leave"};
    private static final String[] LEAVE_KEYS = {"seakleave", "earnleave", "casualleave", "compensatory"};

    private final Store store;

    ReportEndpoints(Store store) {
        this.store = store;
    }

    void register(Map<String, StubServer.Endpoint> endpoints, HttpServer http) {
        endpoints.put("api_present_report_today_bystaff", this::presentToday);
        endpoints.put("api_get_location_report_bystaff", this::lateOrEarly);
        endpoints.put("api_absence_report_new", this::absenceReport);
        endpoints.put("api_leave_debit", this::leaveDebit);
        endpoints.put("api_get_balance_leave", this::balanceLeave);
        endpoints.put("api_update_leave", this::updateLeave);
        endpoints.put("api_workfromhome_3month", this::workFromHome);
        endpoints.put("api_auto_report", this::autoReport);
        endpoints.put("api_nightalarm_report", form -> nightAlarms(form, false));
        endpoints.put("api_nightalarm_report1", form -> nightAlarms(form, true));
        endpoints.put("api_staffcount", this::staffCount);
        endpoints.put("attendancesheet", this::attendanceSheet);
        endpoints.put("api_get_team_id_list", this::teamLeaders);
        endpoints.put("api_get_attendance_flag", this::attendanceFlag);
        // The pages that DocumentBrowser opens by GET: small HTML computed from the store.
        http.createContext("/api_teamchart.php", exchange -> page(exchange, this::teamChart));
        http.createContext("/api_user_time_report.php", exchange -> page(exchange, this::userTimeReport));
        http.createContext("/api_team_workfromoffice_redirect.php", exchange -> page(exchange, this::workFromOffice));
        http.createContext("/userhelp.php", exchange -> page(exchange, this::userHelp));
    }

    /** Punches of one day by the user and the members they lead (or the team named by teamID), at one office if locationID is given. */
    private Map<String, Object> presentToday(Map<String, String> form) {
        LocalDate date = date(form.get("date"));
        List<Map<String, String>> members = members(form);
        if (date == null || members == null) {
            return failure("Please send a valid orgID, userID and date");
        }
        if (form.containsKey("locationID")) {
            // only the staff of the office with this id (the ids that api_get_multi_location gives)
            Map<String, String> office = Store.find(store.table("officelocations"), "locationID", form.get("locationID"));
            members.removeIf(member -> office == null || !office.get("location").equals(member.get("location")));
        }
        List<Map<String, String>> data = new ArrayList<>();
        for (Map<String, String> punch : punches(members, date, date)) {
            data.add(punchRow(punch, true));
        }
        Map<String, Object> answer = success(data.isEmpty() ? "No one has punched in on " + date : "Present on " + date);
        answer.put("data", data);
        return answer;
    }

    /** type inafter: the late punches in; type outafter: the early punches out, over fromdate to todate. */
    private Map<String, Object> lateOrEarly(Map<String, String> form) {
        LocalDate from = date(form.get("fromdate"));
        LocalDate to = date(form.get("todate"));
        String type = form.get("type");
        List<Map<String, String>> members = members(form);
        if (from == null || to == null || members == null || !("inafter".equals(type) || "outafter".equals(type))) {
            return failure("Please send a valid orgID, userID, type and dates");
        }
        boolean in = type.equals("inafter");
        List<Map<String, String>> data = new ArrayList<>();
        for (Map<String, String> punch : punches(members, from, to)) {
            Map<String, String> row = punchRow(punch, false);
            if ("1".equals(row.get(in ? "inflagtime" : "outflagtime"))) {
                row.put("time", row.get(in ? "intime" : "outtime"));
                data.add(row);
            }
        }
        Map<String, Object> answer = success(data.isEmpty() ? (in ? "No late comers" : "No early goers") : "Report");
        answer.put("data", data);
        return answer;
    }

    /** The user's absent working days (dd-MM-yyyy) over startdate to enddate, with what was done about each. */
    private Map<String, Object> absenceReport(Map<String, String> form) {
        Map<String, String> user = store.staffById(form.get("userID"));
        LocalDate from = date(form.get("startdate"));
        LocalDate to = date(form.get("enddate"));
        if (user == null || from == null || to == null || to.isBefore(from)) {
            return failure("Please select an employee and a valid date range");
        }
        List<Map<String, String>> data = new ArrayList<>();
        for (LocalDate day = from; !day.isAfter(to) && !day.isAfter(LocalDate.now()); day = day.plusDays(1)) {
            if (!"absent".equals(dayOf(user, day).get("status"))) {
                continue;
            }
            String status = "Salary to be deducted";
            if (leaveOn(user, day, "pending") != null) {
                status = "null";
            }
            for (Map<String, String> debit : store.table("leavedebits")) {
                if (debit.get("userID").equals(user.get("userID")) && debit.get("date").equals(day.toString())) {
                    status = debit.get("leavetype");
                }
            }
            data.add(Map.of("date", String.format("%02d-%02d-%d", day.getDayOfMonth(), day.getMonthValue(), day.getYear()),
                    "count", "1", "status", status));
        }
        if (data.isEmpty()) {
            return failure("No absence between " + from + " and " + to);
        }
        Map<String, Object> answer = success("Absence report");
        answer.put("data", data);
        answer.put("no_of_absenceday", String.valueOf(data.size()));
        return answer;
    }

    /** Settles an absent day: a leave type takes one day of that balance as an approved leave; the rest are noted. */
    private Map<String, Object> leaveDebit(Map<String, String> form) {
        Map<String, String> user = store.staffById(form.get("userID"));
        LocalDate day = date(form.get("date"));
        String type = String.valueOf(form.get("leavetype"));
        if (user == null || day == null) {
            return failure("Unknown employee or date");
        }
        if (List.of(LEAVE_TYPES).contains(type)) {
            int balance = Integer.parseInt(store.leaveBalance(user.get("userID"), type));
            if (balance < 1) {
                return failure("No " + type + " left to debit");
            }
            setBalance(user.get("userID"), type, balance - 1);
            Map<String, String> leave = new LinkedHashMap<>();
            leave.put("id", store.nextId());
            leave.put("userID", user.get("userID"));
            leave.put("orgID", user.get("orgID"));
            leave.put("type", type);
            leave.put("startdate", day.toString());
            leave.put("enddate", day.toString());
            leave.put("daycount", "1");
            leave.put("reason", "Debited for an absence");
            leave.put("status", "approved");
            leave.put("createdon", LocalDate.now().toString());
            store.table("leaves").add(leave);
        } else if (type.equals("No Leave") || type.equals("Debit Salary")) {
            store.table("leavedebits").add(new HashMap<>(Map.of("userID", user.get("userID"), "date", day.toString(),
                    "leavetype", type.equals("Debit Salary") ? "Salary deducted" : "No Leave")));
        } else {
            return failure("Please select a leave type");
        }
        return success(type + " debited for " + day);
    }

    private Map<String, Object> balanceLeave(Map<String, String> form) {
        Map<String, String> user = store.staffById(form.get("userID"));
        if (user == null) {
            return failure("Please select an employee");
        }
        Map<String, Object> answer = success("Leave balance of " + user.get("fullName"));
        for (int i = 0; i < LEAVE_TYPES.length; i++) {
            answer.put(LEAVE_KEYS[i], store.leaveBalance(user.get("userID"), LEAVE_TYPES[i]));
        }
        return answer;
    }

    /** Credits the four counts to the employee's leave balances. */
    private Map<String, Object> updateLeave(Map<String, String> form) {
        Map<String, String> user = store.staffInOrg(form.get("userID"), form.get("orgID"));
        if (user == null) {
            return failure("Unknown employee");
        }
        int[] add = new int[LEAVE_KEYS.length];
        try {
            for (int i = 0; i < add.length; i++) {
                add[i] = Integer.parseInt(String.valueOf(form.get(LEAVE_KEYS[i])).trim());
            }
        } catch (NumberFormatException e) {
            return failure("Leave counts must be whole numbers");
        }
        for (int i = 0; i < add.length; i++) {
            setBalance(user.get("userID"), LEAVE_TYPES[i],
                    Integer.parseInt(store.leaveBalance(user.get("userID"), LEAVE_TYPES[i])) + add[i]);
        }
        return success("Leave updated for " + user.get("fullName"));
    }

    /** Work-from-home requests of the employee that end in the last three months or later. */
    private Map<String, Object> workFromHome(Map<String, String> form) {
        Map<String, String> user = store.staffById(form.get("userid"));
        if (user == null) {
            return failure("Please select an employee");
        }
        String since = LocalDate.now().minusMonths(3).toString();
        List<Map<String, String>> data = new ArrayList<>();
        for (Map<String, String> wfh : store.table("wfh")) {
            if (wfh.get("userID").equals(user.get("userID")) && wfh.get("enddate").compareTo(since) >= 0) {
                data.add(Map.of("startdate", wfh.get("startdate"), "enddate", wfh.get("enddate"), "status", wfh.get("status")));
            }
        }
        if (data.isEmpty()) {
            return failure("No work from home request in the last 3 months");
        }
        Map<String, Object> answer = success("Work from home");
        answer.put("data", data);
        return answer;
    }

    /** The automatic location pings of the user, flagged against the office area and hours. */
    private Map<String, Object> autoReport(Map<String, String> form) {
        Map<String, String> user = store.staffById(form.get("userID"));
        LocalDate from = date(form.get("startdate"));
        LocalDate to = date(form.get("enddate"));
        if (user == null || from == null || to == null) {
            return failure("Please select an employee and dates");
        }
        List<Map<String, String>> data = new ArrayList<>();
        for (Map<String, String> ping : locations(user, "auto", from, to)) {
            LocalTime time = LocalTime.parse(ping.get("time"));
            boolean inHours = !time.isBefore(LocalTime.parse(user.get("office_timefrom")))
                    && !time.isAfter(LocalTime.parse(user.get("office_timeto")));
            data.add(Map.of("date", ping.get("date"), "time", ping.get("time"), "latitude", ping.get("latitude"),
                    "longitude", ping.get("longitude"), "flaglocation", placeFlag(user, ping.get("latitude"), ping.get("longitude")),
                    "locationname", ping.get("locationname"), "timeflag", inHours ? "0" : "1"));
        }
        if (data.isEmpty()) {
            return failure("No location record between " + from + " and " + to);
        }
        Map<String, Object> answer = success("Location record");
        answer.put("data", data);
        return answer;
    }

    /** Night alarms by day; the record's alarmtype says tapped or missed; tappedOnly leaves the missed out. */
    private Map<String, Object> nightAlarms(Map<String, String> form, boolean tappedOnly) {
        Map<String, String> user = store.staffById(form.get("userID"));
        LocalDate from = date(form.get("fromDate"));
        LocalDate to = date(form.get("toDate"));
        if (user == null || from == null || to == null) {
            return failure("Please select an employee and dates");
        }
        Map<String, List<Map<String, String>>> byDay = new LinkedHashMap<>();
        for (Map<String, String> alarm : locations(user, "night", from, to)) {
            String type = alarm.getOrDefault("alarmtype", "tapped");
            if (!tappedOnly || type.equals("tapped")) {
                byDay.computeIfAbsent(alarm.get("date"), d -> new ArrayList<>()).add(Map.of("time", alarm.get("time"),
                        "location", alarm.get("locationname"), "latitude", alarm.get("latitude"), "longitude", alarm.get("longitude"),
                        "locationflag", placeFlag(user, alarm.get("latitude"), alarm.get("longitude")), "type", type));
            }
        }
        if (byDay.isEmpty()) {
            return failure("No night alarm between " + from + " and " + to);
        }
        List<Map<String, Object>> data = new ArrayList<>();
        byDay.forEach((day, times) -> data.add(Map.of("date", day, "time", times)));
        Map<String, Object> answer = success("Night alarms");
        answer.put("data", data);
        return answer;
    }

    /** For each day from date1 to date2, how many of the staff punched in. */
    private Map<String, Object> staffCount(Map<String, String> form) {
        LocalDate from = date(form.get("date1"));
        LocalDate to = date(form.get("date2"));
        List<Map<String, String>> members = members(form);
        if (from == null || to == null || to.isBefore(from) || members == null) {
            return failure("Please select a valid date range");
        }
        List<Map<String, String>> data = new ArrayList<>();
        for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
            int count = punches(members, day, day).size();
            if (count > 0) {
                data.add(Map.of("date", day.toString(), "count1", String.valueOf(count)));
            }
        }
        if (data.isEmpty()) {
            return failure("No attendance between " + from + " and " + to);
        }
        Map<String, Object> answer = success("Attendance count");
        answer.put("data", data);
        return answer;
    }

    /** One row a day from indate to outdate (at most 31 days): present, leave, holiday, weekly off or absent. */
    private Map<String, Object> attendanceSheet(Map<String, String> form) {
        Map<String, String> user = store.staffById(form.get("userID"));
        LocalDate from = date(form.get("indate"));
        LocalDate to = date(form.get("outdate"));
        if (user == null || from == null || to == null || to.isBefore(from)) {
            return failure("Please select an employee and a valid date range");
        }
        if (to.isAfter(from.plusDays(30))) {
            return failure("Please select at most 31 days");
        }
        List<Map<String, String>> data = new ArrayList<>();
        for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
            data.add(dayOf(user, day));
        }
        Map<String, Object> answer = success("Attendance register");
        answer.put("data", data);
        return answer;
    }

    /** The team leaders of the organisation: the staff whom another member reports to. */
    private Map<String, Object> teamLeaders(Map<String, String> form) {
        List<Map<String, String>> users = new ArrayList<>();
        for (Map<String, String> member : store.staff) {
            if (member.get("orgID").equals(form.get("orgID")) && Store.find(store.staff, "teamLeaderID", member.get("userID")) != null) {
                users.add(Map.of("userID", member.get("userID"), "empid", member.get("empid"), "empname", member.get("fullName"),
                        "status", member.get("active"), "moment", member.get("moment")));
            }
        }
        if (users.isEmpty()) {
            return failure("No team found");
        }
        Map<String, Object> answer = success("Teams");
        answer.put("users", users);
        return answer;
    }

    private Map<String, Object> attendanceFlag(Map<String, String> form) {
        Map<String, String> user = store.staffInOrg(form.get("userID"), form.get("orgID"));
        if (user == null) {
            return failure("Unknown user");
        }
        Map<String, Object> answer = success("Attendance register switch");
        answer.put("switch", user.get("attendanceflag"));
        return answer;
    }

    private String teamChart(Map<String, String> query) {
        StringBuilder rows = new StringBuilder();
        for (Map<String, String> member : store.staff) {
            if (member.get("orgID").equals(query.get("orgID"))) {
                Map<String, String> leader = store.staffById(member.get("teamLeaderID"));
                rows.append(row(member.get("fullName"), member.get("designation"), leader == null ? "" : leader.get("fullName")));
            }
        }
        return table("Reporting chart", rows, "Name", "Designation", "Reports to");
    }

    private String userTimeReport(Map<String, String> query) {
        Map<String, String> user = store.staffById(query.get("userID"));
        if (user == null) {
            return "<p>Unknown user</p>";
        }
        StringBuilder rows = new StringBuilder();
        for (Map<String, String> punch : punches(List.of(user), LocalDate.MIN, LocalDate.MAX)) {
            Map<String, String> row = punchRow(punch, false);
            rows.append(row(row.get("date"), row.get("intime"), row.get("outtime"), row.get("totaltime")));
        }
        return table("Working hours of " + user.get("fullName"), rows, "Date", "In", "Out", "Hours");
    }

    /** Per day, how many of the user and their team worked from office and how many from home. */
    private String workFromOffice(Map<String, String> query) {
        List<Map<String, String>> members = members(query);
        if (members == null) {
            return "<p>Unknown user</p>";
        }
        Map<String, int[]> byDay = new java.util.TreeMap<>();
        for (Map<String, String> punch : punches(members, LocalDate.MIN, LocalDate.MAX)) {
            int[] counts = byDay.computeIfAbsent(punch.get("indate"), d -> new int[2]);
            counts[wfhOn(store.staffById(punch.get("userID")), date(punch.get("indate"))) == null ? 0 : 1]++;
        }
        StringBuilder rows = new StringBuilder();
        byDay.forEach((day, counts) -> rows.append(row(day, String.valueOf(counts[0]), String.valueOf(counts[1]))));
        return table("Work from office", rows, "Date", "From office", "From home");
    }

    private String userHelp(Map<String, String> query) {
        return "<h3>Records in Excel</h3><p>Your organisation's attendance records (" + store.table("punches").size()
                + " punches) are sent as an Excel sheet to the administrator's email on request.</p>";
    }

    /** The report row of one punch, with the late / early and place flags. */
    private Map<String, String> punchRow(Map<String, String> punch, boolean withUser) {
        Map<String, String> user = store.staffById(punch.get("userID"));
        Map<String, String> row = new LinkedHashMap<>();
        String in = value(punch, "intime");
        String out = value(punch, "outtime");
        row.put("date", punch.get("indate"));
        row.put("outdate", value(punch, "outdate"));
        row.put("name", user.get("fullName"));
        if (withUser) {
            row.put("userID", user.get("userID"));
            row.put("empid", user.get("empid"));
            row.put("fullName", user.get("fullName"));
            row.put("status", "present");
        }
        row.put("intime", in);
        row.put("time", in);
        row.put("inlocationname", value(punch, "inlocation"));
        row.put("inlatitiude", value(punch, "inlatitude"));
        row.put("inlongitude", value(punch, "inlongitude"));
        LocalTime start = LocalTime.parse(user.get("office_timefrom")).plusMinutes(Long.parseLong(user.get("buffertimeadd")));
        row.put("inflagtime", LocalTime.parse(in).isAfter(start) ? "1" : "0");
        row.put("inflaglocation", placeFlag(user, punch.get("inlatitude"), punch.get("inlongitude")));
        row.put("starttimereason", value(punch, "starttimereason"));
        row.put("outtime", out);
        row.put("outlocationname", value(punch, "outlocation"));
        row.put("outlatitiude", value(punch, "outlatitude"));
        row.put("outlongitude", value(punch, "outlongitude"));
        boolean early = !out.isEmpty() && punch.get("indate").equals(value(punch, "outdate"))
                && LocalTime.parse(out).isBefore(LocalTime.parse(user.get("office_timeto")));
        row.put("outflagtime", early ? "1" : "0");
        row.put("outflaglocation", out.isEmpty() ? "" : placeFlag(user, punch.get("outlatitude"), punch.get("outlongitude")));
        row.put("endtimereason", value(punch, "endtimereason"));
        String total = "";
        if (!out.isEmpty()) {
            long minutes = java.time.Duration.between(LocalTime.parse(in).atDate(date(punch.get("indate"))),
                    LocalTime.parse(out).atDate(date(punch.get("outdate")))).toMinutes();
            total = String.format("%d:%02d", minutes / 60, minutes % 60);
        }
        row.put("totaltime", total);
        return row;
    }

    /** The register row of one day of the user. */
    private Map<String, String> dayOf(Map<String, String> user, LocalDate day) {
        Map<String, String> row = new LinkedHashMap<>();
        List<Map<String, String>> punched = punches(List.of(user), day, day);
        Map<String, String> leave = leaveOn(user, day, "approved");
        Map<String, String> holiday = null;
        for (Map<String, String> h : store.holidays) {
            if (h.get("orgID").equals(user.get("orgID")) && h.get("date").equals(day.toString())) {
                holiday = h;
            }
        }
        String weekday = day.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
        if (!punched.isEmpty()) {
            Map<String, String> punch = punched.get(0);
            row.putAll(punchRow(punch, false));
            row.put("status", "present");
            row.put("autolocation", user.get("autolocation"));
            Map<String, String> wfh = wfhOn(user, day);
            row.put("workfromhomestatus", String.valueOf(wfh != null));
            row.put("workfromhome", wfh == null ? "" : wfh.get("status"));
            row.put("starttimeimage", value(punch, "inimage"));
            row.put("endtimeimage", value(punch, "outimage"));
            row.put("intimeby", user.get("fullName"));
            row.put("outtimeby", row.get("outtime").isEmpty() ? "" : user.get("fullName"));
            row.put("intimebyID", user.get("userID"));
            row.put("outtimebyID", row.get("outtime").isEmpty() ? "" : user.get("userID"));
        } else if (holiday != null) {
            row.put("status", "holiday");
            row.put("holiday_name", holiday.get("holiday_name"));
        } else if (leave != null) {
            row.put("status", "leave");
            row.put("type", leave.get("type"));
        } else if (weekday.equalsIgnoreCase(user.get("weeklyoff"))) {
            row.put("status", "weeklyoff");
            row.put("day", weekday);
        } else {
            row.put("status", "absent");
        }
        row.put("date", day.toString());
        return row;
    }

    /** The members a team report covers: the teamID's team, else the user and the members they lead. */
    private List<Map<String, String>> members(Map<String, String> form) {
        Map<String, String> user = store.staffInOrg(form.get("userID"), form.get("orgID"));
        if (user == null) {
            return null;
        }
        String leader = form.containsKey("teamID") ? form.get("teamID") : user.get("userID");
        List<Map<String, String>> members = new ArrayList<>();
        for (Map<String, String> member : store.staff) {
            if (member.get("orgID").equals(user.get("orgID"))
                    && (member.get("userID").equals(leader) || leader.equals(member.get("teamLeaderID")))) {
                members.add(member);
            }
        }
        return members;
    }

    private List<Map<String, String>> punches(List<Map<String, String>> members, LocalDate from, LocalDate to) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> punch : store.table("punches")) {
            LocalDate day = date(punch.get("indate"));
            if (day != null && !day.isBefore(from) && !day.isAfter(to)
                    && members.stream().anyMatch(m -> m.get("userID").equals(punch.get("userID")))) {
                found.add(punch);
            }
        }
        found.sort((a, b) -> (a.get("indate") + a.get("intime")).compareTo(b.get("indate") + b.get("intime")));
        return found;
    }

    private List<Map<String, String>> locations(Map<String, String> user, String type, LocalDate from, LocalDate to) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> place : store.table("locations")) {
            LocalDate day = date(place.get("date"));
            if (user.get("userID").equals(place.get("userID")) && type.equals(place.get("type"))
                    && day != null && !day.isBefore(from) && !day.isAfter(to)) {
                found.add(place);
            }
        }
        found.sort((a, b) -> (a.get("date") + a.get("time")).compareTo(b.get("date") + b.get("time")));
        return found;
    }

    private Map<String, String> leaveOn(Map<String, String> user, LocalDate day, String status) {
        for (Map<String, String> leave : store.table("leaves")) {
            if (leave.get("userID").equals(user.get("userID")) && status.equals(leave.get("status"))
                    && covers(leave, day)) {
                return leave;
            }
        }
        return null;
    }

    private Map<String, String> wfhOn(Map<String, String> user, LocalDate day) {
        for (Map<String, String> wfh : store.table("wfh")) {
            if (wfh.get("userID").equals(user.get("userID")) && "approved".equals(wfh.get("status")) && covers(wfh, day)) {
                return wfh;
            }
        }
        return null;
    }

    private static boolean covers(Map<String, String> span, LocalDate day) {
        return span.get("startdate").compareTo(day.toString()) <= 0 && span.get("enddate").compareTo(day.toString()) >= 0;
    }

    /** "0" within the staff's office area (metres around the office), "1" outside it or with no position. */
    private static String placeFlag(Map<String, String> user, String latitude, String longitude) {
        try {
            double metres = 1000 * StubServer.kilometres(user.get("latitude"), user.get("longitude"), latitude, longitude);
            return metres <= Double.parseDouble(user.get("area")) ? "0" : "1";
        } catch (RuntimeException e) {
            return "1";
        }
    }

    private void setBalance(String userID, String type, int balance) {
        for (Map<String, String> row : store.leaveBalances) {
            if (row.get("userID").equals(userID) && row.get("type").equals(type)) {
                row.put("balance", String.valueOf(balance));
                return;
            }
        }
        store.leaveBalances.add(new HashMap<>(Map.of("userID", userID, "type", type, "balance", String.valueOf(balance))));
    }

    private static String value(Map<String, String> record, String key) {
        String value = record.get(key);
        return value == null ? "" : value;
    }

    private static LocalDate date(String text) {
        try {
            return text == null ? null : LocalDate.parse(text.trim());
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static String row(String... cells) {
        return "<tr><td>" + String.join("</td><td>", cells) + "</td></tr>";
    }

    private static String table(String title, StringBuilder rows, String... heads) {
        return "<h3>" + title + "</h3><table border=\"1\"><tr><th>" + String.join("</th><th>", heads) + "</th></tr>"
                + rows + "</table>";
    }

    /** Answers a GET with the HTML page the function computes from the query string. */
    private static void page(HttpExchange exchange, java.util.function.Function<Map<String, String>, String> html)
            throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        byte[] body = ("<html><body>" + html.apply(query) + "</body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
