// A stand-in for the app's PHP backend: the team endpoints (members, office times and locations,
// the per-member switches, work from home) and the travel and movement reports.
package stubserver;

import static stubserver.StubServer.failure;
import static stubserver.StubServer.success;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class TeamEndpoints {

    /** The staff keys that a team row carries as they are. */
    private static final String[] TEAM_KEYS = {"userID", "empid", "designation", "office_timefrom", "office_timeto",
            "lunchtimefrom", "lunchtimeto", "location", "latitude", "longitude", "autolocation", "nightalarm",
            "moment", "videorecorder", "attendance_with_face_recognition"};

    private final Store store;

    TeamEndpoints(Store store) {
        this.store = store;
    }

    void register(Map<String, StubServer.Endpoint> endpoints) {
        endpoints.put("api_get_team", this::team);
        endpoints.put("api_change_officetime", this::changeOfficeTime);
        endpoints.put("api_get_multi_location", this::officeLocations);
        endpoints.put("api_set_location", this::setLocation);
        endpoints.put("api_update_nightalarm", form -> setFlags(form, "nightalarm", form.get("nightalarm")));
        endpoints.put("api_update_autolocation", form -> setFlags(form, "autolocation", form.get("autolocation")));
        endpoints.put("api_nightalarm_switch", form -> setFlags(form, "nightalarm", form.get("switch")));
        endpoints.put("api_autolocation_switch", form -> setFlags(form, "autolocation", form.get("switch")));
        endpoints.put("api_moment_switch", form -> setFlags(form, "moment", form.get("switch")));
        endpoints.put("api_videorecorder_switch", form -> setFlags(form, "videorecorder", form.get("switch")));
        endpoints.put("api_sfrs_switch", form -> setFlags(form, "attendance_with_face_recognition", form.get("switch")));
        endpoints.put("api_get_team_not_assign_workfromhome", this::teamForWorkFromHome);
        endpoints.put("api_insert_workfromhome_daytype", this::assignWorkFromHome);
        endpoints.put("api_cancel_workfromhome", this::cancelWorkFromHome);
        endpoints.put("api_field_km", this::fieldKilometres);
        endpoints.put("api_get_inoutreport", this::inOutReport);
    }

    /** The members whose team leader is the user, each with the keys the team screens read. */
    private List<Map<String, String>> members(Map<String, String> form) {
        List<Map<String, String>> members = new ArrayList<>();
        for (Map<String, String> staff : store.staff) {
            if (staff.get("orgID").equals(form.get("orgID")) && staff.get("teamLeaderID").equals(form.get("userID"))) {
                members.add(staff);
            }
        }
        return members;
    }

    private Map<String, Object> team(Map<String, String> form) {
        List<Map<String, String>> users = new ArrayList<>();
        for (Map<String, String> staff : members(form)) {
            Map<String, String> row = new LinkedHashMap<>();
            row.put("id", staff.get("userID"));
            for (String key : TEAM_KEYS) {
                row.put(key, staff.getOrDefault(key, ""));
            }
            row.put("empname", staff.get("fullName"));
            row.put("status", "yes".equals(staff.get("active")) ? "Active" : "Inactive");
            users.add(row);
        }
        if (users.isEmpty()) {
            return failure("No one is reporting to you");
        }
        Map<String, Object> answer = success(users.size() + " team members");
        answer.put("users", users);
        return answer;
    }

    /** The staff named by a comma-joined userID that all belong to the organisation; else null. */
    private List<Map<String, String>> staffOf(Map<String, String> form) {
        List<Map<String, String>> found = new ArrayList<>();
        for (String id : String.valueOf(form.get("userID")).split(",")) {
            Map<String, String> staff = store.staffInOrg(id.trim(), form.get("orgID"));
            if (staff == null) {
                return null;
            }
            found.add(staff);
        }
        return found;
    }

    private Map<String, Object> setFlags(Map<String, String> form, String key, String value) {
        List<Map<String, String>> staff = staffOf(form);
        if (staff == null) {
            return failure("Unknown employee");
        }
        if (!"on".equals(value) && !"off".equals(value)) {
            return failure("The switch must be on or off");
        }
        for (Map<String, String> member : staff) {
            member.put(key, value);
        }
        return success("Switch turned " + value + " for " + staff.size() + " staff");
    }

    private Map<String, Object> changeOfficeTime(Map<String, String> form) {
        List<Map<String, String>> staff = staffOf(form);
        String from = time(form.get("from"));
        String to = time(form.get("to"));
        if (staff == null) {
            return failure("Unknown employee");
        }
        if (from == null || to == null) {
            return failure("Please give the office time as HH:mm");
        }
        for (Map<String, String> member : staff) {
            member.put("office_timefrom", from);
            member.put("office_timeto", to);
        }
        return success("Office time changed to " + from + " - " + to);
    }

    /** "H:mm" or "HH:mm:ss" as HH:mm:ss; null when it is no time. */
    private static String time(String value) {
        try {
            String[] parts = value.trim().split(":");
            LocalTime time = LocalTime.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]),
                    parts.length > 2 ? Integer.parseInt(parts[2]) : 0);
            return String.format(Locale.US, "%02d:%02d:%02d", time.getHour(), time.getMinute(), time.getSecond());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The organisation's office locations: those set before, first filled from its staff's offices. */
    private List<Map<String, String>> officeTable(String orgID) {
        List<Map<String, String>> table = store.table("officelocations");
        synchronized (table) {
            if (table.stream().noneMatch(row -> row.get("orgID").equals(orgID))) {
                for (Map<String, String> staff : store.staff) {
                    if (staff.get("orgID").equals(orgID) && !"NA".equals(staff.get("location"))
                            && Store.find(table, "location", staff.get("location")) == null) {
                        addOffice(table, orgID, staff.get("location"), staff.get("latitude"), staff.get("longitude"));
                    }
                }
            }
        }
        return table;
    }

    private Map<String, String> addOffice(List<Map<String, String>> table, String orgID, String name, String lat, String lng) {
        Map<String, String> office = new LinkedHashMap<>();
        office.put("locationID", store.nextId());
        office.put("orgID", orgID);
        office.put("location", name);
        office.put("address", name);
        office.put("latitude", lat);
        office.put("longitude", lng);
        table.add(office);
        return office;
    }

    private Map<String, Object> officeLocations(Map<String, String> form) {
        if (store.organisation(form.get("orgID")) == null) {
            return failure("Unknown organisation");
        }
        List<Map<String, String>> users = new ArrayList<>();
        for (Map<String, String> office : officeTable(form.get("orgID"))) {
            if (office.get("orgID").equals(form.get("orgID"))) {
                users.add(office);
            }
        }
        Map<String, Object> answer = success(users.size() + " office locations");
        answer.put("users", users);
        return answer;
    }

    /** Sets a member's office; a new place (locationID 0) joins the office list, "NA" clears it. */
    private Map<String, Object> setLocation(Map<String, String> form) {
        List<Map<String, String>> staff = staffOf(form);
        String name = form.get("location");
        if (staff == null || staff.size() != 1) {
            return failure("Unknown employee");
        }
        if (name == null || name.isBlank()) {
            return failure("Please select a location");
        }
        try {
            Double.parseDouble(form.get("latitude"));
            Double.parseDouble(form.get("longitude"));
        } catch (RuntimeException e) {
            return failure("Invalid coordinates");
        }
        List<Map<String, String>> table = officeTable(form.get("orgID"));
        if ("0".equals(form.get("locationID")) && !"NA".equals(name)) {
            synchronized (table) {
                addOffice(table, form.get("orgID"), name, form.get("latitude"), form.get("longitude"));
            }
        }
        staff.get(0).put("location", name);
        staff.get(0).put("latitude", form.get("latitude"));
        staff.get(0).put("longitude", form.get("longitude"));
        return success("Office location of " + staff.get(0).get("fullName") + " set to " + name);
    }

    /** Work from home assigned by the team leader that has not ended before the given day. */
    private List<Map<String, String>> runningWorkFromHome(String userID, LocalDate from) {
        List<Map<String, String>> running = new ArrayList<>();
        for (Map<String, String> wfh : store.table("wfh")) {
            if (wfh.get("userID").equals(userID) && "approved".equals(wfh.get("status"))
                    && !LocalDate.parse(wfh.get("enddate")).isBefore(from)) {
                running.add(wfh);
            }
        }
        return running;
    }

    /** switch "off": the members to assign work from home to; "on": those who have it, to cancel. */
    private Map<String, Object> teamForWorkFromHome(Map<String, String> form) {
        boolean assigned = "on".equals(form.get("switch"));
        List<Map<String, String>> users = new ArrayList<>();
        for (Map<String, String> staff : members(form)) {
            if (runningWorkFromHome(staff.get("userID"), LocalDate.now()).isEmpty() != assigned) {
                users.add(Map.of("userID", staff.get("userID"), "fullName", staff.get("fullName")));
            }
        }
        if (users.isEmpty()) {
            return failure("No employee found");
        }
        Map<String, Object> answer = success(users.size() + " staff");
        answer.put("users", users);
        return answer;
    }

    private Map<String, Object> assignWorkFromHome(Map<String, String> form) {
        List<Map<String, String>> staff = staffOf(form);
        LocalDate start;
        LocalDate end;
        try {
            start = LocalDate.parse(form.get("startdate"));
            end = LocalDate.parse(form.get("enddate"));
        } catch (RuntimeException e) {
            return failure("Please select start and end date");
        }
        if (staff == null) {
            return failure("Unknown employee");
        }
        if (end.isBefore(start)) {
            return failure("The end date is before the start date");
        }
        if (!"everyday".equals(form.get("daytype")) && !"alternateday".equals(form.get("daytype"))) {
            return failure("Unknown day type");
        }
        for (Map<String, String> member : staff) {
            Map<String, String> wfh = new LinkedHashMap<>();
            wfh.put("id", store.nextId());
            wfh.put("userID", member.get("userID"));
            wfh.put("orgID", form.get("orgID"));
            wfh.put("startdate", start.toString());
            wfh.put("enddate", end.toString());
            wfh.put("daytype", form.get("daytype"));
            wfh.put("status", "approved");
            store.table("wfh").add(wfh);
        }
        return success("Work from home assigned to " + staff.size() + " staff");
    }

    private Map<String, Object> cancelWorkFromHome(Map<String, String> form) {
        List<Map<String, String>> staff = staffOf(form);
        if (staff == null) {
            return failure("Unknown employee");
        }
        int cancelled = 0;
        for (Map<String, String> member : staff) {
            for (Map<String, String> wfh : runningWorkFromHome(member.get("userID"), LocalDate.now())) {
                wfh.put("status", "cancelled");
                cancelled++;
            }
        }
        return cancelled == 0 ? failure("No work from home to cancel") : success("Work from home cancelled");
    }

    /** The user's field jobs started in the period, each with its straight-line kilometres. */
    private Map<String, Object> fieldKilometres(Map<String, String> form) {
        LocalDate start;
        LocalDate end;
        try {
            start = LocalDate.parse(form.get("startdate"));
            end = LocalDate.parse(form.get("enddate"));
        } catch (DateTimeParseException | NullPointerException e) {
            return failure("Please select start and end date");
        }
        List<Map<String, String>> data = new ArrayList<>();
        double total = 0;
        for (Map<String, String> job : store.table("fieldjobs")) {
            String day = job.get("starttime").substring(0, 10);
            if (!job.get("userID").equals(form.get("userID")) || LocalDate.parse(day).isBefore(start)
                    || LocalDate.parse(day).isAfter(end)) {
                continue;
            }
            String endtime = job.getOrDefault("endtime", "");
            boolean ended = !endtime.isEmpty() && !job.getOrDefault("endlatitude", "").isEmpty();
            double km = ended ? StubServer.kilometres(job.get("latitude"), job.get("longitude"),
                    job.get("endlatitude"), job.get("endlongitude")) : 0;
            total += km;
            Map<String, String> row = new LinkedHashMap<>();
            row.put("date", day);
            row.put("officeName", job.getOrDefault("officeName", ""));
            row.put("startlocationname", job.getOrDefault("locationname", ""));
            row.put("endlocationname", ended ? job.getOrDefault("endlocationname", "") : "End pending");
            row.put("startlatitude", job.get("latitude"));
            row.put("startlongitude", job.get("longitude"));
            row.put("endlatitude", job.getOrDefault("endlatitude", ""));
            row.put("endlongitude", job.getOrDefault("endlongitude", ""));
            row.put("starttime", job.get("starttime"));
            row.put("startdatetime", job.get("starttime"));
            row.put("endtime", endtime);
            row.put("remark", job.getOrDefault("remark", ""));
            row.put("Kilometers", String.format(Locale.US, "%.2f", km));
            data.add(row);
        }
        if (data.isEmpty()) {
            return failure("No Record Found");
        }
        Map<String, Object> answer = success(data.size() + " field jobs");
        answer.put("Totalkilometers", String.format(Locale.US, "%.2f", total));
        answer.put("data", data);
        return answer;
    }

    /** The user's moves in and out of the office (locations of type in / out) in the period. */
    private Map<String, Object> inOutReport(Map<String, String> form) {
        LocalDate start;
        LocalDate end;
        try {
            start = LocalDate.parse(form.get("indate"));
            end = LocalDate.parse(form.get("outdate"));
        } catch (DateTimeParseException | NullPointerException e) {
            return failure("Please select start and end date");
        }
        List<Map<String, String>> data = new ArrayList<>();
        for (Map<String, String> move : store.table("locations")) {
            LocalDate day = LocalDate.parse(move.get("date"));
            if (move.get("userID").equals(form.get("userID")) && ("in".equals(move.get("type")) || "out".equals(move.get("type")))
                    && !day.isBefore(start) && !day.isAfter(end)) {
                Map<String, String> row = new LinkedHashMap<>();
                row.put("id", move.get("id"));
                row.put("userID", move.get("userID"));
                row.put("orgID", move.get("orgID"));
                row.put("dateinout", move.get("date"));
                row.put("timeinout", move.get("time"));
                row.put("timezone", move.getOrDefault("timezone", ""));
                row.put("latitude", move.get("latitude"));
                row.put("longitude", move.get("longitude"));
                row.put("location", move.get("locationname"));
                row.put("locationname", move.get("locationname"));
                row.put("type", move.get("type"));
                data.add(row);
            }
        }
        if (data.isEmpty()) {
            return failure("No Record Found");
        }
        Map<String, Object> answer = success(data.size() + " movements");
        answer.put("data", data);
        return answer;
    }
}
