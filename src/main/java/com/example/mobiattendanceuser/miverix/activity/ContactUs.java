/*
 * Sends a support message through the server. registerUI fills in the fixed recipient and wires
 * the send button, and onClick checks the four values before calling sendEmail. sendEmail posts
 * them, with the stored user and organisation ids, to the contact endpoint through a Volley queue.
 * A success reply shows the server's message and closes the screen; other replies show that
 * message, and network or parse errors show a generic retry text. The queue is created on the
 * first send and is stopped and dropped in onDestroy.
 */
package com.example.mobiattendanceuser.miverix.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.example.mobiattendanceuser.miverix.util.Appconstant;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ContactUs extends AppCompatActivity implements View.OnClickListener {


    private TextView tvToEmailID;
    private EditText edtFromEmail,edtSubjectEmail,edtEmailMessage;
    Button btnSend;
    /**
     * Created lazily on the first send and reused for later sends from this screen.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);

        registerUI();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The queue is null when nothing was sent; stopping it keeps queued requests from being
        // dispatched once the screen is gone.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }

    private void registerUI() {
        tvToEmailID=(TextView)findViewById(R.id.tvToEmailID);
        // The recipient is fixed here, and onClick reads it back from this view when sending.
        tvToEmailID.setText("support@contact.example");

        edtFromEmail=(EditText) findViewById(R.id.edtFromEmail);
        edtSubjectEmail=(EditText) findViewById(R.id.edtSubjectEmail);
        edtEmailMessage=(EditText) findViewById(R.id.edtEmailMessage);

        btnSend = findViewById(R.id.btnSend);
        btnSend.setOnClickListener(this);

    }

    /**
     * The arguments are final because the anonymous request reads them in getParams, which Volley
     * calls when it builds the body after this method has returned.
     */
    public void sendEmail(final String to, final String from, final String subject, final String message) {

        StringRequest request = new StringRequest(Request.Method.POST, Appconstant.baseURL + "api_contact_us.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject obj = new JSONObject(response);
                    String stastus = obj.getString("status");
                    // Case is ignored, so SUCCESS also counts as success.
                    if (stastus.equalsIgnoreCase("success")) {
                        showToast(obj.getString("message"));
                        // The screen closes only on success, so after a failure the typed text
                        // stays for another try.
                        finish();
                    } else {
                        showToast(obj.getString("message"));
                    }


                } catch (Exception e) {
                    e.fillInStackTrace();
                    showToast("Unable to send message, please try again");
                }
            }
        }, new Response.ErrorListener() {
            // Transport failures reported by Volley get the same text as an unreadable reply.
            @Override
            public void onErrorResponse(VolleyError error) {
                showToast("Unable to send message, please try again");
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                //here we pass params
                Map<String, String> params = new HashMap<>();
                params.put("to", to);
                params.put("userID", InternalStorage.getmInstance(ContactUs.this).getUserId());
                params.put("orgID", InternalStorage.getmInstance(ContactUs.this).getOrgID());
                params.put("from", from);
                params.put("message", message);
                params.put("subject", subject);
                return params;
            }
        };

        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        requestQueue.add(request);
    }

    @Override
    public void onClick(View v) {
        // The click is matched by view id, and only the send button registers this listener.
        int id = v.getId();
        if(id==R.id.btnSend)
        {
            // Values are not trimmed, so a field holding only spaces passes the empty checks.
            String toEmail = tvToEmailID.getText().toString();
            String subject=edtSubjectEmail.getText().toString();
            String fromEmail = edtFromEmail.getText().toString();
            String message=edtEmailMessage.getText().toString();

            // Checks run recipient, subject, sender, message; the first empty one shows a toast
            // and stops the send.
            if (toEmail.isEmpty())
            {
                callToast("");
                return;
            }

            if (subject.isEmpty())
            {
                callToast("please Enter Subject");
                return;
            }
            if (fromEmail.isEmpty())
            {
                callToast("please Enter Your Mail ID");
                return;
            }

            if (message.isEmpty())
            {
                callToast("please Enter Message");
                return;
            }

            sendEmail(toEmail,fromEmail,subject,message);
        }
    }

    /**
     * Unlike showToast, this toast keeps the default position instead of centring it.
     */
    private void callToast(String msg){
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    private void showToast(String msg) {
        Toast toast = Toast.makeText(ContactUs.this, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();
    }
}
