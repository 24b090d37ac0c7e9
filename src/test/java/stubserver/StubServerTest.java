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

/** The stand-in backend's rules that the login job rests on. */
public class StubServerTest {

    private StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private JsonObject post(String endpoint, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + endpoint).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    @Test
    public void loginChecksThePassword() throws IOException {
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
        JsonObject answer = post("api_login.php", "username=asha&password=wrong&password=asha%40123&imei=dev1");
        assertEquals("success", answer.get("status").getAsString());
    }
}
