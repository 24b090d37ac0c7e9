// A stand-in for the app's PHP backend: attendance for staff without a smartphone ("smartphone": "no"),
// punched by a colleague, and the faces registered for face recognition ("faces" table).
package stubserver;

import static stubserver.StubServer.failure;
import static stubserver.StubServer.success;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OthersEndpoints {

    /** The keys of an other-attendance user the app reads, each sent ("" when empty). */
    private static final String[] USER_KEYS = {"area", "attendanceflag", "attendanceotherflag", "autolocation",
            "casualleave", "compensatory", "designation", "earnleave", "email", "empid", "fullName", "imei",
            "latitude", "location", "longitude", "lunchtimefrom", "lunchtimeto", "mobile", "moment", "nightalarm",
            "office_timefrom", "office_timeto", "onlocationflag", "onlocationflag_end", "reporting_officer",
            "seakleave", "status", "userID", "videorecorder", "attendance_with_face_recognition", "weeklyoff"};

    private final Store store;

    OthersEndpoints(Store store) {
        this.store = store;
    }

    void register(Map<String, StubServer.Endpoint> endpoints, HttpServer http) {
        endpoints.put("api_get_employeelist_without_smart_phone", form -> staffList(form, false));
        endpoints.put("api_get_employeelist_without_out_time", form -> staffList(form, true));
        endpoints.put("api_get_employee_isattendance_with_face_recognition", this::faceFlag);
        endpoints.put("api_register_face", this::registerFace);
        // The app GETs the faces and reads the answer as a JSON array, not an object.
        http.createContext("/api_sync_faces.php", this::syncFaces);
    }

    /** The organisation's active staff without a smartphone, with today's in and out time; or only those still in. */
    private Map<String, Object> staffList(Map<String, String> form, boolean onlyWithoutOutTime) {
        if (store.organisation(form.get("orgID")) == null) {
            return failure("Organisation not found");
        }
        List<Map<String, String>> users = new ArrayList<>();
        for (Map<String, String> member : store.staff) {
            if (!member.get("orgID").equals(form.get("orgID")) || !"yes".equals(member.get("active"))
                    || !"no".equals(member.get("smartphone"))) {
                continue;
            }
            Map<String, String> punch = todaysPunch(member.get("userID"));
            if (onlyWithoutOutTime && (punch == null || !punch.get("outtime").isEmpty())) {
                continue;
            }
            Map<String, String> user = new LinkedHashMap<>();
            for (String key : USER_KEYS) {
                user.put(key, member.getOrDefault(key, ""));
            }
            user.put("status", member.get("active"));
            user.put("intime", punch == null ? "" : punch.get("intime"));
            user.put("indate", punch == null ? "" : punch.get("indate"));
            user.put("outtime", punch == null ? "" : punch.get("outtime"));
            user.put("outdate", punch == null ? "" : punch.get("outdate"));
            users.add(user);
        }
        if (users.isEmpty()) {
            return failure("No staff found");
        }
        Map<String, Object> answer = success("Staff list");
        answer.put("users", users);
        return answer;
    }

    private Map<String, Object> faceFlag(Map<String, String> form) {
        Map<String, String> user = store.staffInOrg(form.get("userID"), form.get("orgID"));
        if (user == null) {
            return failure("Employee not found");
        }
        Map<String, String> data = new LinkedHashMap<>();
        data.put("attendance_with_face_recognition", user.getOrDefault("attendance_with_face_recognition", "off"));
        data.put("is_face_register", Store.find(store.table("faces"), "userid", user.get("userID")) == null ? "0" : "1");
        Map<String, Object> answer = success("Face recognition setting");
        answer.put("data", data);
        return answer;
    }

    /** One face per user: registering again replaces the user's face. */
    private Map<String, Object> registerFace(Map<String, String> form) {
        if (store.staffById(form.get("userid")) == null) {
            return failure("Employee not found");
        }
        if (form.getOrDefault("name", "").isEmpty() || form.getOrDefault("embedding", "").isEmpty()) {
            return failure("Name and face are required");
        }
        List<Map<String, String>> faces = store.table("faces");
        synchronized (store) {
            faces.removeIf(face -> face.get("userid").equals(form.get("userid")));
            Map<String, String> face = new LinkedHashMap<>();
            face.put("id", store.nextId());
            face.put("name", form.get("name"));
            face.put("userid", form.get("userid"));
            face.put("embedding", form.get("embedding"));
            faces.add(face);
        }
        return success("Face registered");
    }

    private void syncFaces(HttpExchange exchange) throws IOException {
        List<Map<String, String>> faces = new ArrayList<>();
        synchronized (store) {
            for (Map<String, String> face : store.table("faces")) {
                faces.add(Map.of("name", face.get("name"), "userid", face.get("userid"), "embedding", face.get("embedding")));
            }
        }
        byte[] body = new Gson().toJson(faces).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The user's latest punch of today, else null. */
    private Map<String, String> todaysPunch(String userID) {
        Map<String, String> latest = null;
        for (Map<String, String> punch : store.table("punches")) {
            if (punch.get("userID").equals(userID) && punch.get("indate").equals(LocalDate.now().toString())) {
                latest = punch;
            }
        }
        return latest;
    }
}
