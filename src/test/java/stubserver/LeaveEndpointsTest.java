package stubserver;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The stand-in backend's rules for answering leave and work-from-home requests. */
public class LeaveEndpointsTest {

    private StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private String post(String endpoint, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + endpoint + ".php").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            return answer.get("status").getAsString() + ": " + answer.get("message").getAsString();
        }
    }

    @Test
    public void eachRequestTypeTakesItsOwnAnswerOnce() throws IOException {
        assertEquals("failure: Unknown answer disapproved",
                post("api_leave_response", "userID=102&leaveid=504&status=disapproved&timezone=UTC"));
        assertEquals("failure: Unknown answer rejected",
                post("api_workfromhome_response1", "userID=102&wfhid=603&status=rejected&timezone=UTC"));
        assertEquals("failure: No application 504 of employee 103",
                post("api_leave_response", "userID=103&leaveid=504&status=approved&timezone=UTC"));
        assertEquals("success: Leave approved",
                post("api_leave_response", "userID=102&leaveid=504&status=approved&timezone=UTC"));
        assertEquals("failure: This application is already approved",
                post("api_leave_response", "userID=102&leaveid=504&status=rejected&timezone=UTC"));
        assertEquals("3", server.store().leaveBalance("102", "Casual Leave"));
    }

    @Test
    public void onlyAnApprovedLeaveGivesItsDaysBackWhenCancelled() throws IOException {
        assertEquals("success: Leave cancelled", post("api_cancel_leave", "leaveid=508&userID=101&timezone=UTC"));
        assertEquals("15", server.store().leaveBalance("101", "Earned Leave"));
        assertEquals("failure: This leave is already cancelled",
                post("api_cancel_leave", "leaveid=508&userID=101&timezone=UTC"));
        assertEquals("failure: No leave 507 of employee 102",
                post("api_cancel_leave", "leaveid=507&userID=102&timezone=UTC"));
        assertEquals("failure: This leave is already rejected",
                post("api_cancel_leave", "leaveid=503&userID=102&timezone=UTC"));
        assertEquals("4", server.store().leaveBalance("102", "Sick Leave"));
    }
}
