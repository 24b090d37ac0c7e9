// A stand-in for the app's PHP backend: the day's start and end punches ("punches" table) and the
// reports that read them back.
package stubserver;

import static stubserver.StubServer.failure;
import static stubserver.StubServer.success;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PunchEndpoints {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");
    private static final DateTimeFormatter[] DATES = {DateTimeFormatter.ofPattern("yyyy-MM-dd"),
            DateTimeFormatter.ofPattern("dd-MM-yyyy"), DateTimeFormatter.ofPattern("dd/MM/yyyy")};

    private final Store store;

    PunchEndpoints(Store store) {
        this.store = store;
    }

    void register(Map<String, StubServer.Endpoint> endpoints) {
        endpoints.put("api_insert_in_time_with_image_new", this::inTime);
        endpoints.put("api_insert_out_time_with_image_new", this::outTime);
        endpoints.put("api_insert_location_time", this::offlineStarts);
        StubServer.Endpoint employeeInfo = endpoints.get("api_get_employee_info");
        endpoints.put("api_get_employee_info", form -> withTodayPunch(employeeInfo.answer(form), form.get("userID")));
    }

    /** Starts the day: one new record, refused while the user's day is still open. */
    private Map<String, Object> inTime(Map<String, String> form) {
        Map<String, String> user = member(form);
        if (user == null) {
            return failure("Employee not found");
        }
        if (openPunch(user.get("userID"), null) != null) {
            return failure("Your day is already started");
        }
        ZonedDateTime now = now(form.get("timezone"));
        Map<String, String> punch = newPunch(user, now.toLocalDate().toString(), now.format(TIME),
                form.get("latitiude"), form.get("longitude"), form.get("locationname"));
        punch.put("inimage", imageName(form));
        punch.put("starttimereason", form.getOrDefault("starttimereason", ""));
        punch.put("workingtype", form.getOrDefault("workingtype", ""));
        punch.put("intimeby", form.getOrDefault("intimeby", user.get("userID")));
        Map<String, Object> answer = success("Your day is started at " + punch.get("intime"));
        answer.put("maxid", punch.get("id"));
        answer.put("date", punch.get("indate"));
        answer.put("intime", punch.get("intime"));
        return answer;
    }

    /** Ends the open day named by location_id, else by the intime's date, else the latest open one. */
    private Map<String, Object> outTime(Map<String, String> form) {
        Map<String, String> user = member(form);
        if (user == null) {
            return failure("Employee not found");
        }
        String userID = user.get("userID");
        Map<String, String> punch = Store.find(store.table("punches"), "id", form.get("location_id"));
        if (punch == null || !userID.equals(punch.get("userID")) || !punch.get("outtime").isEmpty()) {
            String intime = form.getOrDefault("intime", "").trim();
            punch = openPunch(userID, intime.contains(" ") ? intime.substring(0, intime.indexOf(' ')) : null);
        }
        if (punch == null) {
            punch = openPunch(userID, null);
        }
        if (punch == null) {
            return failure("Please start your day first");
        }
        ZonedDateTime now = now(form.get("timezone"));
        String outtime = form.getOrDefault("outtime", "").trim();
        punch.put("outdate", now.toLocalDate().toString());
        punch.put("outtime", outtime.isEmpty() ? now.format(TIME) : outtime);
        punch.put("outlatitude", form.getOrDefault("latitiude", ""));
        punch.put("outlongitude", form.getOrDefault("longitude", ""));
        punch.put("outlocation", form.getOrDefault("locationname", ""));
        punch.put("outimage", imageName(form));
        punch.put("endtimereason", form.getOrDefault("endtimereason", ""));
        punch.put("outtimeby", form.getOrDefault("intimeby", userID));
        Map<String, Object> answer = success("Your day is ended at " + punch.get("outtime"));
        answer.put("outdate", punch.get("outdate"));
        answer.put("outtime", punch.get("outtime"));
        return answer;
    }

    /** The start punches queued offline, as one JSON body: userID, orgID, data[{date, latitude, ...}]. */
    private Map<String, Object> offlineStarts(Map<String, String> form) {
        JsonObject body;
        try {
            body = JsonParser.parseString(form.getOrDefault("json", "")).getAsJsonObject();
        } catch (RuntimeException e) {
            return failure("Expected a JSON body");
        }
        Map<String, String> user = member(Map.of("userID", text(body, "userID"), "orgID", text(body, "orgID")));
        if (user == null || !body.has("data")) {
            return failure("Employee not found");
        }
        for (JsonElement element : body.getAsJsonArray("data")) {
            JsonObject row = element.getAsJsonObject();
            String[] dateTime = text(row, "date").split(" ");
            if (dateTime.length != 2 || date(dateTime[0]) == null) {
                return failure("Invalid date " + text(row, "date"));
            }
            if (openPunch(user.get("userID"), dateTime[0]) == null) {
                Map<String, String> punch = newPunch(user, dateTime[0], dateTime[1], text(row, "latitude"),
                        text(row, "longitude"), text(row, "locationname"));
                punch.put("intimeby", user.get("userID"));
            }
        }
        return success("Start day records saved");
    }

    /** users[0] of api_get_employee_info gains the in and out time of the user's latest punch today. */
    private Map<String, Object> withTodayPunch(Map<String, Object> answer, String userID) {
        if (answer.get("users") instanceof List) {
            Map<String, String> latest = null;
            for (Map<String, String> punch : store.table("punches")) {
                if (punch.get("userID").equals(userID) && punch.get("indate").equals(LocalDate.now().toString())) {
                    latest = punch;
                }
            }
            @SuppressWarnings("unchecked")
            Map<String, Object> profile = ((List<Map<String, Object>>) answer.get("users")).get(0);
            profile.put("today_intime", latest == null ? "" : latest.get("intime"));
            profile.put("today_outtime", latest == null ? "" : latest.get("outtime"));
        }
        return answer;
    }

    private Map<String, String> newPunch(Map<String, String> user, String indate, String intime,
                                         String latitude, String longitude, String location) {
        Map<String, String> punch = new LinkedHashMap<>();
        for (String key : new String[]{"inimage", "starttimereason", "workingtype", "outdate", "outtime",
                "outlatitude", "outlongitude", "outlocation", "outimage", "endtimereason", "outtimeby"}) {
            punch.put(key, "");
        }
        punch.put("id", store.nextId());
        punch.put("userID", user.get("userID"));
        punch.put("orgID", user.get("orgID"));
        punch.put("indate", indate);
        punch.put("intime", intime);
        punch.put("inlatitude", latitude == null ? "" : latitude);
        punch.put("inlongitude", longitude == null ? "" : longitude);
        punch.put("inlocation", location == null ? "" : location);
        store.table("punches").add(punch);
        return punch;
    }

    private String fullName(String userID) {
        Map<String, String> user = store.staffById(userID);
        return user == null ? "" : user.get("fullName");
    }

    private static String totalTime(Map<String, String> punch) {
        if (punch.get("outtime").isEmpty()) {
            return "";
        }
        long minutes = java.time.Duration.between(
                java.time.LocalDateTime.parse(punch.get("indate") + "T" + punch.get("intime")),
                java.time.LocalDateTime.parse(punch.get("outdate") + "T" + punch.get("outtime"))).toMinutes();
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }

    /** The user's open (not ended) punch, of the given yyyy-MM-dd day or of any day; the latest wins. */
    private Map<String, String> openPunch(String userID, String indate) {
        Map<String, String> open = null;
        for (Map<String, String> punch : store.table("punches")) {
            if (punch.get("userID").equals(userID) && punch.get("outtime").isEmpty()
                    && (indate == null || indate.equals(punch.get("indate")))) {
                open = punch;
            }
        }
        return open;
    }

    /** The active staff member that userID names, in the organisation that orgID names. */
    private Map<String, String> member(Map<String, String> form) {
        Map<String, String> user = store.staffInOrg(form.get("userID"), form.get("orgID"));
        return user != null && "yes".equals(user.get("active")) ? user : null;
    }

    private static String imageName(Map<String, String> form) {
        return form.getOrDefault("image", "").isEmpty() ? "" : form.getOrDefault("name", "");
    }

    private static String text(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : "";
    }

    private static LocalDate date(String text) {
        for (DateTimeFormatter format : DATES) {
            try {
                return LocalDate.parse(String.valueOf(text).trim(), format);
            } catch (DateTimeException e) {
                // try the next format
            }
        }
        return null;
    }

    private static ZonedDateTime now(String timezone) {
        try {
            return ZonedDateTime.now(ZoneId.of(String.valueOf(timezone)));
        } catch (DateTimeException e) {
            return ZonedDateTime.now();
        }
    }
}
