// A stand-in for the app's PHP backend: its data, loaded from seed.json and changed in memory only.
package stubserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each record is a flat map whose keys are the JSON keys the app reads, so an answer copies them.
 * Later endpoints add their lists here (and to seed.json) in the same way.
 */
public final class Store {

    public static final class Language {
        public String languagename;
        public String languagename1;
        public Map<String, String> labels = new LinkedHashMap<>();
    }

    public List<Map<String, String>> organisations = new ArrayList<>();
    public List<Map<String, String>> staff = new ArrayList<>();
    /** userID, type (Sick Leave, Earned Leave, Casual Leave), balance. */
    public List<Map<String, String>> leaveBalances = new ArrayList<>();
    public List<Map<String, String>> holidays = new ArrayList<>();
    public List<Language> languages = new ArrayList<>();
    /** Mails the backend would send: contact-us messages and password resets. */
    public List<Map<String, String>> mails = new ArrayList<>();
    /**
     * The other tables, by name (punches, leaves, messages, field jobs ...), each a list of flat
     * records; seed.json may fill any of them under "tables".
     */
    public Map<String, List<Map<String, String>>> tables = new LinkedHashMap<>();
    private int lastId = 1000;

    static Store load(Path seed) throws IOException {
        try (Reader reader = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, Store.class);
        }
    }

    /** The named table, made empty on first use. */
    public synchronized List<Map<String, String>> table(String name) {
        return tables.computeIfAbsent(name, n -> new ArrayList<>());
    }

    /** A new record id, unique in the store. */
    public synchronized String nextId() {
        return String.valueOf(++lastId);
    }

    /** The first record of the list whose value under key equals value, ignoring case; else null. */
    static Map<String, String> find(List<Map<String, String>> records, String key, String value) {
        for (Map<String, String> record : records) {
            if (value != null && value.equalsIgnoreCase(record.get(key))) {
                return record;
            }
        }
        return null;
    }

    public Map<String, String> staffById(String userID) {
        return find(staff, "userID", userID);
    }

    /** The staff member whose username or email is the given login name. */
    public Map<String, String> staffByLogin(String login) {
        Map<String, String> byName = find(staff, "username", login);
        return byName != null ? byName : find(staff, "email", login);
    }

    /** The staff member of that id in that organisation; else null. */
    public Map<String, String> staffInOrg(String userID, String orgID) {
        Map<String, String> user = staffById(userID);
        return user != null && user.get("orgID").equals(orgID) ? user : null;
    }

    public Map<String, String> organisation(String orgID) {
        return find(organisations, "orgID", orgID);
    }

    public String leaveBalance(String userID, String type) {
        for (Map<String, String> row : leaveBalances) {
            if (row.get("userID").equals(userID) && row.get("type").equals(type)) {
                return row.get("balance");
            }
        }
        return "0";
    }
}
