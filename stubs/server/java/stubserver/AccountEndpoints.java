// A stand-in for the app's PHP backend: the language, login and account endpoints.
package stubserver;

import static stubserver.StubServer.failure;
import static stubserver.StubServer.isBlank;
import static stubserver.StubServer.success;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AccountEndpoints {

    /** The staff keys that the login answer and users[0] of api_get_employee_info carry as they are. */
    private static final String[] PROFILE_KEYS = {"userID", "orgID", "empid", "fullName", "designation", "email",
            "mobile", "countrycode", "imei", "latitude", "longitude", "location", "area", "office_timefrom",
            "office_timeto", "weeklyoff", "videorecorder", "attendance_with_face_recognition", "buffertimeadd",
            "moment", "attendanceflag", "onlocationflag", "onlocationflagend", "nightalarm", "autolocation"};

    private final Store store;

    AccountEndpoints(Store store) {
        this.store = store;
    }

    void register(Map<String, StubServer.Endpoint> endpoints) {
        endpoints.put("api_language_list", this::languageList);
        endpoints.put("api_language", this::language);
        endpoints.put("api_login", this::login);
        endpoints.put("api_email_imei_login", this::emailImeiLogin);
        endpoints.put("api_inserttoken_user", this::insertToken);
        endpoints.put("api_get_employee_info", this::employeeInfo);
        endpoints.put("api_forgot_password", this::forgotPassword);
        endpoints.put("api_change_password", this::changePassword);
        endpoints.put("api_contact_us", this::contactUs);
    }

    private Map<String, Object> languageList(Map<String, String> form) {
        List<Map<String, String>> data = new ArrayList<>();
        for (Store.Language language : store.languages) {
            data.add(Map.of("languagename", language.languagename, "languagename1", language.languagename1));
        }
        Map<String, Object> answer = success("Language list");
        answer.put("data", data);
        return answer;
    }

    /** The labels of one language; a label it lacks is given in the first (English) language. */
    private Map<String, Object> language(Map<String, String> form) {
        Store.Language chosen = null;
        for (Store.Language language : store.languages) {
            if (language.languagename.equalsIgnoreCase(form.get("language"))) {
                chosen = language;
            }
        }
        if (chosen == null) {
            return failure("Language not found");
        }
        Map<String, String> labels = new LinkedHashMap<>(store.languages.get(0).labels);
        labels.putAll(chosen.labels);
        List<Map<String, Object>> data = new ArrayList<>();
        labels.forEach((id, text) -> data.add(Map.of("label_id", Integer.valueOf(id), "labelName", text)));
        Map<String, Object> answer = success("Labels of " + chosen.languagename);
        answer.put("data", data);
        return answer;
    }

    /** Password login; it binds the account to the handset it came from. */
    private Map<String, Object> login(Map<String, String> form) {
        String username = form.get("username");
        String password = form.get("password");
        if (isBlank(username) || isBlank(password)) {
            return failure("Please enter username and password");
        }
        Map<String, String> user = store.staffByLogin(username.trim());
        if (user == null) {
            return failure("No account with username " + username.trim());
        }
        if (!user.get("password").equals(password)) {
            return failure("Wrong password");
        }
        if (!"yes".equals(user.get("active"))) {
            return failure("Your account has been deactivated");
        }
        if (!isBlank(form.get("imei"))) {
            user.put("imei", form.get("imei"));
        }
        return loginAnswer(user);
    }

    /** Username-only login, allowed from the handset the account was last bound to. */
    private Map<String, Object> emailImeiLogin(Map<String, String> form) {
        String imei = form.get("imei");
        Map<String, String> user = isBlank(form.get("email")) ? null : store.staffByLogin(form.get("email").trim());
        if (user == null) {
            return failure("No account with username " + form.get("email"));
        }
        if (isBlank(imei) || !imei.equals(user.get("imei")) || !"yes".equals(user.get("active"))) {
            return failure("Please log in with your password on this device");
        }
        return loginAnswer(user);
    }

    private Map<String, Object> loginAnswer(Map<String, String> user) {
        Map<String, Object> answer = success("Login successful");
        answer.putAll(profile(user));
        Map<String, String> org = store.organisation(user.get("orgID"));
        answer.put("irgName", org == null ? "" : org.get("name"));
        answer.put("officeaddress", org == null ? "" : org.get("address"));
        answer.put("Roll", Store.find(store.staff, "teamLeaderID", user.get("userID")) != null ? "teamleader" : "employee");
        answer.put("passwordFlag", user.getOrDefault("passwordFlag", ""));
        answer.put("seakleave", store.leaveBalance(user.get("userID"), "Sick Leave"));
        answer.put("earnleave", store.leaveBalance(user.get("userID"), "Earned Leave"));
        answer.put("casualleave", store.leaveBalance(user.get("userID"), "Casual Leave"));
        return answer;
    }

    private static Map<String, Object> profile(Map<String, String> user) {
        Map<String, Object> profile = new LinkedHashMap<>();
        for (String key : PROFILE_KEYS) {
            profile.put(key, user.getOrDefault(key, ""));
        }
        return profile;
    }

    private Map<String, Object> insertToken(Map<String, String> form) {
        Map<String, String> user = store.staffById(form.get("userid"));
        if (user == null || isBlank(form.get("token"))) {
            return failure("Unknown user or empty token");
        }
        user.put("token", form.get("token"));
        return success("Token saved");
    }

    private Map<String, Object> employeeInfo(Map<String, String> form) {
        Map<String, String> user = store.staffInOrg(form.get("userID"), form.get("orgID"));
        if (user == null) {
            return failure("Employee not found");
        }
        if (!"yes".equals(user.get("active"))) {
            return failure("Your account has been deactivated");
        }
        Map<String, Object> answer = success("Employee info");
        answer.put("users", List.of(profile(user)));
        return answer;
    }

    /** Mails a reset to a registered email; the password stays until the user changes it. */
    private Map<String, Object> forgotPassword(Map<String, String> form) {
        Map<String, String> user = isBlank(form.get("email")) ? null : Store.find(store.staff, "email", form.get("email").trim());
        if (user == null) {
            return failure("This email id is not registered");
        }
        store.mails.add(Map.of("to", user.get("email"), "subject", "Password reset",
                "message", "A password reset was asked for user name " + user.get("username") + "."));
        return success("A password reset mail has been sent to " + user.get("email"));
    }

    private Map<String, Object> changePassword(Map<String, String> form) {
        Map<String, String> user = store.staffInOrg(form.get("userID"), form.get("orgID"));
        if (user == null) {
            return failure("Employee not found");
        }
        if (isBlank(form.get("password"))) {
            return failure("Please enter new password");
        }
        if (!user.get("password").equals(form.get("oldpassword"))) {
            return failure("Old password is wrong");
        }
        user.put("password", form.get("password"));
        user.put("passwordFlag", "1");
        return success("Password changed successfully");
    }

    private Map<String, Object> contactUs(Map<String, String> form) {
        if (store.staffById(form.get("userID")) == null) {
            return failure("Employee not found");
        }
        Map<String, String> mail = new LinkedHashMap<>();
        for (String key : new String[]{"to", "from", "subject", "message", "userID", "orgID"}) {
            if (isBlank(form.get(key))) {
                return failure("Please enter " + key);
            }
            mail.put(key, form.get(key));
        }
        store.mails.add(mail);
        return success("Your message has been sent");
    }
}
