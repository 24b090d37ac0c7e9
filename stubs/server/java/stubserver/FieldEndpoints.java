// A stand-in for the app's PHP backend: the field (job) reporting endpoints. Jobs go to the table
// "fieldjobs", their photos to "jobimages"; the photo files are kept in memory and served by GET.
package stubserver;

import static stubserver.StubServer.failure;
import static stubserver.StubServer.isBlank;
import static stubserver.StubServer.success;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class FieldEndpoints {

    /** The served folder of the photo files; a jobimages record's path is under it. */
    static final String IMAGE_DIR = "jobimages/";
    private static final String NOT_ENDED = "0000-00-00 00:00:00";
    private static final DateTimeFormatter[] DATE_FORMATS = {DateTimeFormatter.ofPattern("yyyy-MM-dd"),
            DateTimeFormatter.ofPattern("dd/MM/yyyy"), DateTimeFormatter.ofPattern("dd-MM-yyyy")};

    private final Store store;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    FieldEndpoints(Store store) {
        this.store = store;
    }

    void register(Map<String, StubServer.Endpoint> endpoints, HttpServer http) {
        endpoints.put("api_insert_field", this::insertField);
        endpoints.put("api_insert_field_remark", this::insertRemark);
        endpoints.put("api_update_endtime", this::updateEndTime);
        endpoints.put("api_delete_job_report1", this::deleteJob);
        endpoints.put("api_jobimage", this::jobImage);
        endpoints.put("api_nointernetimage", this::noInternetImage);
        endpoints.put("api_field_report", this::fieldReport);
        endpoints.put("api_getjobimage", this::getJobImage);
        http.createContext("/" + IMAGE_DIR, this::serveImage);
    }

    /** Starts a job; the same start sent again (an offline retry) is not stored twice. */
    private Map<String, Object> insertField(Map<String, String> form) {
        Map<String, String> user = staff(form);
        if (user == null) {
            return failure("Employee not found");
        }
        if (!isDateTime(form.get("date")) || isBlank(form.get("latitude")) || isBlank(form.get("longitude"))) {
            return failure("Start time and location are required");
        }
        if (job(form.get("userID"), form.get("date")) != null) {
            return success("Job already started at " + form.get("date"));
        }
        Map<String, String> job = new LinkedHashMap<>();
        job.put("id", store.nextId());
        job.put("userID", user.get("userID"));
        job.put("orgID", user.get("orgID"));
        job.put("starttime", form.get("date"));
        job.put("endtime", "");
        job.put("officeName", form.getOrDefault("officeName", ""));
        job.put("latitude", form.get("latitude"));
        job.put("longitude", form.get("longitude"));
        job.put("locationname", form.getOrDefault("locationname", ""));
        job.put("endlatitude", "");
        job.put("endlongitude", "");
        job.put("endlocationname", "");
        job.put("remark", "");
        job.put("type", "field");
        store.table("fieldjobs").add(job);
        return success("Job started at " + form.getOrDefault("officeName", ""));
    }

    private Map<String, Object> insertRemark(Map<String, String> form) {
        Map<String, String> job = staff(form) == null ? null : job(form.get("userID"), form.get("starttime"));
        if (job == null) {
            return failure("No job started at " + form.get("starttime"));
        }
        if (isBlank(form.get("remark"))) {
            return failure("Please enter remark");
        }
        job.put("remark", form.get("remark"));
        return success("Remark saved");
    }

    private Map<String, Object> updateEndTime(Map<String, String> form) {
        Map<String, String> job = staff(form) == null ? null : job(form.get("userID"), form.get("starttime"));
        if (job == null) {
            return failure("No job started at " + form.get("starttime"));
        }
        if (!isDateTime(form.get("date")) || form.get("date").compareTo(job.get("starttime")) < 0) {
            return failure("End time is before the start of the job");
        }
        job.put("endtime", form.get("date"));
        job.put("endlatitude", form.getOrDefault("latitude", ""));
        job.put("endlongitude", form.getOrDefault("longitude", ""));
        job.put("endlocationname", form.getOrDefault("locationname", ""));
        return success("Job ended");
    }

    /** Cancels a job: it and its photos are deleted. */
    private Map<String, Object> deleteJob(Map<String, String> form) {
        Map<String, String> job = staff(form) == null ? null : job(form.get("userID"), form.get("starttime"));
        if (job == null) {
            return failure("No job started at " + form.get("starttime"));
        }
        store.table("fieldjobs").remove(job);
        store.table("jobimages").removeIf(image -> {
            boolean ofJob = job.get("id").equals(image.get("jobid"));
            if (ofJob) {
                files.remove(image.get("path"));
            }
            return ofJob;
        });
        return success("Job report cancelled");
    }

    /** One photo as form fields; jobdate is the start of its job. */
    private Map<String, Object> jobImage(Map<String, String> form) {
        if (staff(form) == null) {
            return failure("Employee not found");
        }
        String error = addImage(form.get("userID"), form.get("jobdate"), form.get("name"), form.get("image"),
                form.get("latitude"), form.get("longitude"));
        return error == null ? success("Photo uploaded") : failure(error);
    }

    /** Photos as JSON: {userID, orgID, data: [{image, name, starttime, latitude, longitude, ...}]}. */
    private Map<String, Object> noInternetImage(Map<String, String> form) {
        if (staff(form) == null) {
            return failure("Employee not found");
        }
        JsonElement data = isBlank(form.get("data")) ? null : new Gson().fromJson(form.get("data"), JsonElement.class);
        if (data == null || !data.isJsonArray() || data.getAsJsonArray().size() == 0) {
            return failure("No photo sent");
        }
        int count = 0;
        for (JsonElement element : data.getAsJsonArray()) {
            JsonObject photo = element.getAsJsonObject();
            String error = addImage(form.get("userID"), text(photo, "starttime"), text(photo, "name"),
                    text(photo, "image"), text(photo, "latitude"), text(photo, "longitude"));
            if (error != null) {
                return failure(error);
            }
            count++;
        }
        return success(count + " photo(s) uploaded");
    }

    /** Stores one photo of the user's job that started at starttime; a name sent again replaces it. */
    private String addImage(String userID, String starttime, String name, String base64, String latitude,
                            String longitude) {
        Map<String, String> job = job(userID, starttime);
        if (job == null) {
            return "No job started at " + starttime;
        }
        if (isBlank(name) || isBlank(base64)) {
            return "Photo and its name are required";
        }
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(base64.trim());
        } catch (IllegalArgumentException e) {
            return "The photo is not Base64";
        }
        String path = IMAGE_DIR + job.get("id") + "_" + name.trim().replaceAll("[^A-Za-z0-9._-]", "_");
        store.table("jobimages").removeIf(image -> path.equals(image.get("path")));
        Map<String, String> image = new LinkedHashMap<>();
        image.put("id", store.nextId());
        image.put("userID", userID);
        image.put("jobid", job.get("id"));
        image.put("name", name.trim());
        image.put("path", path);
        image.put("starttime", starttime);
        image.put("latitude", latitude == null ? "" : latitude);
        image.put("longitude", longitude == null ? "" : longitude);
        image.put("officeName", job.get("officeName"));
        store.table("jobimages").add(image);
        files.put(path, bytes);
        return null;
    }

    /** The user's jobs whose start falls in [startdate, enddate], oldest first, with their photos. */
    private Map<String, Object> fieldReport(Map<String, String> form) {
        if (store.staffById(form.get("userID")) == null) {
            return failure("Employee not found");
        }
        LocalDate from = date(form.get("startdate"));
        LocalDate to = date(form.get("enddate"));
        if (from == null || to == null) {
            return failure("Invalid date range");
        }
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, String> job : jobsOf(form.get("userID"), from, to)) {
            List<String> paths = new ArrayList<>();
            for (Map<String, String> image : store.table("jobimages")) {
                if (job.get("id").equals(image.get("jobid"))) {
                    paths.add(image.get("path"));
                }
            }
            boolean ended = !job.get("endtime").isEmpty();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("jobdate", job.get("starttime").substring(0, 10));
            row.put("officeName", job.get("officeName"));
            row.put("starttime", job.get("starttime").substring(11));
            row.put("startlocationname", job.get("locationname"));
            row.put("startlatitude", job.get("latitude"));
            row.put("startlongitude", job.get("longitude"));
            row.put("endtime", ended ? job.get("endtime").substring(11) : "Awaited");
            row.put("enddate", ended ? job.get("endtime") : NOT_ENDED);
            row.put("endlocationname", job.get("endlocationname"));
            row.put("endlatitude", job.get("endlatitude"));
            row.put("endlongitude", job.get("endlongitude"));
            row.put("remark", job.get("remark"));
            row.put("image", paths.isEmpty() ? "No Image" : paths.get(0));
            row.put("image2", paths);
            row.put("Kilometers", ended ? kilometres(job) : "0");
            data.add(row);
        }
        Map<String, Object> answer = data.isEmpty() ? failure("No Record Found") : success("Field report");
        answer.put("data", data);
        return answer;
    }

    /** The user's photos of jobs started in [startdate, enddate], of the office asked for if any. */
    private Map<String, Object> getJobImage(Map<String, String> form) {
        if (staff(form) == null) {
            return failure("Employee not found");
        }
        LocalDate from = date(form.get("startdate"));
        LocalDate to = date(form.get("enddate"));
        if (from == null || to == null) {
            return failure("Invalid date range");
        }
        List<Map<String, String>> users = new ArrayList<>();
        for (Map<String, String> job : jobsOf(form.get("userID"), from, to)) {
            for (Map<String, String> image : store.table("jobimages")) {
                if (job.get("id").equals(image.get("jobid"))
                        && (isBlank(form.get("officeName")) || form.get("officeName").equalsIgnoreCase(image.get("officeName")))) {
                    Map<String, String> row = new LinkedHashMap<>();
                    row.put("jobdate", job.get("starttime").substring(0, 10));
                    row.put("jobtime", job.get("starttime").substring(11));
                    row.put("latitude", image.get("latitude"));
                    row.put("longitude", image.get("longitude"));
                    row.put("locationname", job.get("locationname"));
                    row.put("image", image.get("path"));
                    row.put("remark", job.get("remark"));
                    row.put("officeName", image.get("officeName"));
                    users.add(row);
                }
            }
        }
        Map<String, Object> answer = users.isEmpty() ? failure("No photos found") : success("Photos");
        answer.put("users", users);
        return answer;
    }

    private void serveImage(HttpExchange exchange) throws IOException {
        byte[] bytes = files.get(exchange.getRequestURI().getPath().substring(1));
        exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
        exchange.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (bytes != null) {
                out.write(bytes);
            }
        }
    }

    private List<Map<String, String>> jobsOf(String userID, LocalDate from, LocalDate to) {
        List<Map<String, String>> jobs = new ArrayList<>();
        for (Map<String, String> job : store.table("fieldjobs")) {
            LocalDate day = date(job.get("starttime").substring(0, 10));
            if (job.get("userID").equals(userID) && !day.isBefore(from) && !day.isAfter(to)) {
                jobs.add(job);
            }
        }
        jobs.sort(Comparator.comparing(job -> job.get("starttime")));
        return jobs;
    }

    /** The staff member the form's userID names, when orgID is theirs too. */
    private Map<String, String> staff(Map<String, String> form) {
        return store.staffInOrg(form.get("userID"), form.get("orgID"));
    }

    private Map<String, String> job(String userID, String starttime) {
        for (Map<String, String> job : store.table("fieldjobs")) {
            if (job.get("userID").equals(userID) && job.get("starttime").equals(starttime)) {
                return job;
            }
        }
        return null;
    }

    /** Straight-line distance from the start to the end of the job. */
    private static String kilometres(Map<String, String> job) {
        try {
            return String.format(java.util.Locale.US, "%.2f", StubServer.kilometres(job.get("latitude"),
                    job.get("longitude"), job.get("endlatitude"), job.get("endlongitude")));
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    private static LocalDate date(String value) {
        for (DateTimeFormatter format : DATE_FORMATS) {
            try {
                return LocalDate.parse(String.valueOf(value).trim(), format);
            } catch (DateTimeParseException e) {
                // try the next form
            }
        }
        return null;
    }

    private static boolean isDateTime(String value) {
        try {
            LocalDateTime.parse(String.valueOf(value), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            return true;
        } catch (DateTimeParseException e) {
            return false;
        }
    }

    private static String text(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : null;
    }
}
