// A stand-in for the app's PHP backend: what the background parts send (night alarm answers, geofence
// and worker movements, auto locations, and the offline queues of those, location and photo reports).
package stubserver;

import static stubserver.StubServer.failure;
import static stubserver.StubServer.success;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.DateTimeException;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BackgroundEndpoints {

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Store store;

    BackgroundEndpoints(Store store) {
        this.store = store;
    }

    void register(Map<String, StubServer.Endpoint> endpoints) {
        endpoints.put("api_insert_nightalarm1", this::nightAlarm);
        endpoints.put("api_insert_nightalarm_all", form -> batch(form, this::queuedNightAlarm));
        endpoints.put("api_in_out_report", this::inOut);
        endpoints.put("api_offline_inout_report", form -> batch(form, this::queuedInOut));
        endpoints.put("api_insert_auto_time", this::autoTime);
        endpoints.put("api_insert_location_time_auto", form -> batch(form, this::queuedAutoTime));
        endpoints.put("api_offiline_location_reporting", form -> batch(form, this::queuedLocationReport));
        endpoints.put("api_offline_photo_reporting", form -> batch(form, this::queuedPhotoReport));
    }

    /** A tapped or missed night alarm, answered online. */
    private Map<String, Object> nightAlarm(Map<String, String> form) {
        Map<String, String> user = store.staffInOrg(form.get("userID"), form.get("orgID"));
        String error = user == null ? "Employee not found" : nightAlarmError(form.get("type"), form.get("date"));
        if (error != null) {
            return failure(error);
        }
        location(user, "night", form.get("date"), form.get("latitude"), form.get("longitude"), form.get("location"))
                .put("alarmtype", form.get("type"));
        return success("Night alarm " + form.get("type"));
    }

    /** Offline night alarms: the app keeps tapped / missed in locationName. */
    private String queuedNightAlarm(Map<String, String> user, JsonObject row, boolean save) {
        String type = text(row, "locationName");
        String error = nightAlarmError(type, text(row, "date"));
        if (error == null && save) {
            location(user, "night", text(row, "date"), text(row, "latitiude"), text(row, "longitude"), "")
                    .put("alarmtype", type);
        }
        return error;
    }

    /** A geofence entry or exit (flaglocation 1), or the worker's one (flaglocation 0), at the server's now. */
    private Map<String, Object> inOut(Map<String, String> form) {
        Map<String, String> user = store.staffInOrg(form.get("userID"), form.get("orgID"));
        String now = now(form.get("timezone"));
        String type = String.valueOf(form.get("type")).toLowerCase();
        if (user == null || now == null) {
            return failure(user == null ? "Employee not found" : "Unknown time zone");
        }
        if (!type.equals("in") && !type.equals("out")) {
            return failure("Unknown movement " + form.get("type"));
        }
        location(user, type, now, form.get("latitude"), form.get("longitude"), form.get("locationname"))
                .put("flaglocation", form.getOrDefault("flaglocation", ""));
        return success("Movement " + type + " saved");
    }

    private String queuedInOut(Map<String, String> user, JsonObject row, boolean save) {
        String type = text(row, "type").toLowerCase();
        if (!type.equals("in") && !type.equals("out")) {
            return "Unknown movement " + text(row, "type");
        }
        if (parse(text(row, "time1")) == null) {
            return "Invalid time " + text(row, "time1");
        }
        if (save) {
            location(user, type, text(row, "time1"), text(row, "latitude"), text(row, "longitude"), text(row, "locationname"))
                    .put("flaglocation", "1");
        }
        return null;
    }

    /** The auto-location worker's position (or "No Gps"), at the server's now. */
    private Map<String, Object> autoTime(Map<String, String> form) {
        Map<String, String> user = store.staffInOrg(form.get("userID"), form.get("orgID"));
        String now = now(form.get("timezone"));
        if (user == null || now == null) {
            return failure(user == null ? "Employee not found" : "Unknown time zone");
        }
        location(user, "auto", now, form.get("latitiude"), form.get("longitude"), form.get("locationname"))
                .put("flaglocation", form.getOrDefault("flaglocation", ""));
        return success("Location saved");
    }

    private String queuedAutoTime(Map<String, String> user, JsonObject row, boolean save) {
        if (parse(text(row, "date")) == null) {
            return "Invalid date " + text(row, "date");
        }
        if (save) {
            location(user, "auto", text(row, "date"), text(row, "latitude"), text(row, "longitude"), text(row, "locationname"))
                    .put("flaglocation", text(row, "flaglocation"));
        }
        return null;
    }

    /** An offline location report: a field job with no end, dated when it reaches the server. */
    private String queuedLocationReport(Map<String, String> user, JsonObject row, boolean save) {
        String now = now(text(row, "timezone"));
        if (now == null || text(row, "startlatitude").isEmpty()) {
            return now == null ? "Unknown time zone" : "Location missing";
        }
        if (save) {
            Map<String, String> job = record(user, "fieldjobs");
            job.put("starttime", now);
            job.put("endtime", "");
            job.put("officeName", text(row, "officeName"));
            job.put("latitude", text(row, "startlatitude"));
            job.put("longitude", text(row, "startlongitude"));
            job.put("locationname", text(row, "locationname"));
            job.put("endlatitude", "");
            job.put("endlongitude", "");
            job.put("endlocationname", "");
            job.put("remark", text(row, "remark"));
            job.put("type", "location");
        }
        return null;
    }

    /** An offline photo report: kept as a job image under its name. */
    private String queuedPhotoReport(Map<String, String> user, JsonObject row, boolean save) {
        if (text(row, "name").isEmpty() || text(row, "image").isEmpty()) {
            return "Photo missing";
        }
        if (parse(text(row, "jobdate") + " " + text(row, "jobtime")) == null) {
            return "Invalid date " + text(row, "jobdate") + " " + text(row, "jobtime");
        }
        if (save) {
            Map<String, String> image = record(user, "jobimages");
            image.put("jobid", "");
            image.put("name", text(row, "name"));
            image.put("path", "uploads/" + text(row, "name"));
            image.put("starttime", text(row, "jobdate") + " " + text(row, "jobtime"));
            for (String key : new String[]{"jobdate", "jobtime", "latitude", "longitude", "officeName", "locationname", "remark"}) {
                image.put(key, text(row, key));
            }
        }
        return null;
    }

    /** One row of a queued batch: the error it has (null when none), saved when save is true. */
    private interface Row {
        String check(Map<String, String> user, JsonObject row, boolean save);
    }

    /** A JSON batch {userID, orgID, data: [...]}: every row is checked first, then all are saved, or none. */
    private Map<String, Object> batch(Map<String, String> form, Row rows) {
        JsonObject body;
        try {
            body = JsonParser.parseString(form.getOrDefault("json", "")).getAsJsonObject();
        } catch (RuntimeException e) {
            return failure("Expected a JSON body");
        }
        Map<String, String> user = store.staffInOrg(text(body, "userID"), text(body, "orgID"));
        if (user == null || !body.has("data") || !body.get("data").isJsonArray() || body.getAsJsonArray("data").isEmpty()) {
            return failure(user == null ? "Employee not found" : "Nothing to save");
        }
        List<JsonObject> data = new ArrayList<>();
        for (JsonElement element : body.getAsJsonArray("data")) {
            String error = element.isJsonObject() ? rows.check(user, element.getAsJsonObject(), false) : "Invalid record";
            if (error != null) {
                return failure(error);
            }
            data.add(element.getAsJsonObject());
        }
        data.forEach(row -> rows.check(user, row, true));
        return success(data.size() + " records saved");
    }

    private static String nightAlarmError(String type, String date) {
        if (!"tapped".equals(type) && !"missed".equals(type)) {
            return "Unknown alarm answer " + type;
        }
        return parse(date) == null ? "Invalid date " + date : null;
    }

    /** A new "locations" record; dateTime is "yyyy-MM-dd HH:mm:ss". */
    private Map<String, String> location(Map<String, String> user, String type, String dateTime, String latitude,
                                         String longitude, String name) {
        Map<String, String> place = record(user, "locations");
        place.put("date", dateTime.substring(0, 10));
        place.put("time", dateTime.substring(11));
        place.put("latitude", latitude == null ? "" : latitude);
        place.put("longitude", longitude == null ? "" : longitude);
        place.put("locationname", name == null ? "" : name.trim());
        place.put("type", type);
        return place;
    }

    private Map<String, String> record(Map<String, String> user, String table) {
        Map<String, String> record = new LinkedHashMap<>();
        record.put("id", store.nextId());
        record.put("userID", user.get("userID"));
        record.put("orgID", user.get("orgID"));
        store.table(table).add(record);
        return record;
    }

    private static LocalDateTime parse(String dateTime) {
        try {
            return LocalDateTime.parse(String.valueOf(dateTime), DATE_TIME);
        } catch (DateTimeException e) {
            return null;
        }
    }

    /** Now in the given zone as "yyyy-MM-dd HH:mm:ss"; null for an unknown zone. */
    private static String now(String zone) {
        try {
            return LocalDateTime.now(ZoneId.of(String.valueOf(zone))).format(DATE_TIME);
        } catch (DateTimeException e) {
            return null;
        }
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
