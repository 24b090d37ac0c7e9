package com.example.mobiattendanceuser;

import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;

/** Base of the message, circular and letterhead tests: a seeded user logged in, and posts to the stand-in. */
public abstract class MessagesAppTest extends AppTest {

    /** Writes the prefs that a login of this seeded user writes (MainActivity.completeLoginFromResponse). */
    protected void login(String userID) {
        Map<String, String> staff = server.store().staffById(userID);
        InternalStorage storage = InternalStorage.getmInstance(RuntimeEnvironment.getApplication());
        storage.saveUserId(userID);
        storage.saveOrgID(staff.get("orgID"));
        storage.saveFullName(staff.get("fullName"));
        storage.saveUserDesig(staff.get("designation"));
    }

    /** Posts a form to an endpoint of the stand-in, as another user's app would; gives the answer. */
    protected String post(String endpoint, String... pairs) throws IOException {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < pairs.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(pairs[i]).append('=')
                    .append(URLEncoder.encode(pairs[i + 1], StandardCharsets.UTF_8));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + endpoint + ".php").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
