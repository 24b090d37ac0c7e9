/*
 * Exercises StubServer over HTTP, posting URL-encoded forms and reading JSON replies; a server is
 * started before and stopped after each test. Login needs a known username and its matching
 * password, and a repeated form key keeps its last value. Leave and work-from-home answers must
 * use a word their endpoint knows, name an application of that employee and come only once.
 * Cancelling approved leave returns its days to the balance.
 */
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

/** The stand-in backend's rules that the login and leave-answer jobs rest on. */
public class StubServerTest {

    private StubServer server;

    @Before
    public void startServer() {
        // With 0 as the port, requests go to whatever address baseUrl() reports rather than to a
        // fixed one.
        server = StubServer.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private JsonObject post(String endpoint, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + endpoint).openConnection();
        // setDoOutput makes HttpURLConnection send the request as a POST with the form as its
        // body.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws IOException on a 4xx or 5xx status, so every reply read here,
        // failures included, has to come back as a 2xx with the outcome in its status field.
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** The answer's status and message, as "status: message". */
    private String said(String endpoint, String form) throws IOException {
        JsonObject answer = post(endpoint + ".php", form);
        return answer.get("status").getAsString() + ": " + answer.get("message").getAsString();
    }

    @Test
    public void loginChecksThePassword() throws IOException {
        // The form is URL-encoded: %40 is @ and %2F is /, so the server sees asha@123 and
        // Asia/Kolkata.
        JsonObject right = post("api_login.php", "username=asha&password=asha%40123&timezone=Asia%2FKolkata&imei=dev1");
        assertEquals("success", right.get("status").getAsString());
        assertEquals("101", right.get("userID").getAsString());
        assertEquals("Acme Field Services", right.get("irgName").getAsString());

        JsonObject wrong = post("api_login.php", "username=asha&password=nope&timezone=Asia%2FKolkata&imei=dev1");
        assertEquals("failure", wrong.get("status").getAsString());
        assertEquals("Wrong password", wrong.get("message").getAsString());

        JsonObject unknown = post("api_login.php", "username=nobody&password=asha%40123&timezone=Asia%2FKolkata&imei=dev1");
        assertEquals("failure", unknown.get("status").getAsString());
        assertEquals("No account with username nobody", unknown.get("message").getAsString());
    }

    @Test
    public void aRepeatedFormKeyTakesItsLastValue() throws IOException {
        // The wrong password comes first and the right one last; success shows that the later
        // value wins.
        JsonObject answer = post("api_login.php", "username=asha&password=wrong&password=asha%40123&imei=dev1");
        assertEquals("success", answer.get("status").getAsString());
    }

    @Test
    public void eachRequestTypeTakesItsOwnAnswerOnce() throws IOException {
        // Each endpoint has its own answer words: disapproved is refused for a leave, and rejected
        // for a work-from-home request.
        assertEquals("failure: Unknown answer disapproved",
                said("api_leave_response", "userID=102&leaveid=504&status=disapproved&timezone=UTC"));
        assertEquals("failure: Unknown answer rejected",
                said("api_workfromhome_response1", "userID=102&wfhid=603&status=rejected&timezone=UTC"));
        // Application 504 belongs to employee 102, so the same id sent with 103 is refused.
        assertEquals("failure: No application 504 of employee 103",
                said("api_leave_response", "userID=103&leaveid=504&status=approved&timezone=UTC"));
        assertEquals("success: Leave approved",
                said("api_leave_response", "userID=102&leaveid=504&status=approved&timezone=UTC"));
        // Once a leave is approved, any second answer is refused; the Casual Leave balance
        // afterwards reads 3.
        assertEquals("failure: This application is already approved",
                said("api_leave_response", "userID=102&leaveid=504&status=rejected&timezone=UTC"));
        assertEquals("3", server.store().leaveBalance("102", "Casual Leave"));
    }

    @Test
    public void onlyAnApprovedLeaveGivesItsDaysBackWhenCancelled() throws IOException {
        // Cancelling approved leave 508 gives its days back, so Earned Leave then reads 15; a
        // second cancel of it is refused.
        assertEquals("success: Leave cancelled", said("api_cancel_leave", "leaveid=508&userID=101&timezone=UTC"));
        assertEquals("15", server.store().leaveBalance("101", "Earned Leave"));
        assertEquals("failure: This leave is already cancelled",
                said("api_cancel_leave", "leaveid=508&userID=101&timezone=UTC"));
        assertEquals("failure: No leave 507 of employee 102",
                said("api_cancel_leave", "leaveid=507&userID=102&timezone=UTC"));
        // Leave 503 was rejected, so cancelling it is refused; Sick Leave still reads 4.
        assertEquals("failure: This leave is already rejected",
                said("api_cancel_leave", "leaveid=503&userID=102&timezone=UTC"));
        assertEquals("4", server.store().leaveBalance("102", "Sick Leave"));
    }
}
