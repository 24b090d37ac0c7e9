/*
 * Requests a password reset. The send button trims the entered email, requires it to be non-empty
 * and a network to be connected, then posts it with the employee role to the forgot-password
 * endpoint. A success reply shows the server's message and returns to MainActivity as a fresh
 * task; any other reply shows the message and leaves the form as it is. Cancel and the back key
 * both lead to MainActivity in the same way, clearing this screen from the task.
 */
package com.example.mobiattendanceuser.miverix.activity;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ashrafi.webi.classes.Webi;
import com.ashrafi.webi.classes.WebiConfig;
import com.ashrafi.webi.enums.Methods;
import com.ashrafi.webi.interfaces.OnFailed;
import com.ashrafi.webi.interfaces.OnResponse;
import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.util.Appconstant;
import com.rw.loadingdialog.LoadingView;

import org.json.JSONObject;

public class ForgotPassword extends AppCompatActivity implements View.OnClickListener {
    private EditText edtEmail;
    private Button btnSend,btnCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgot_password);

        edtEmail=(EditText)findViewById(R.id.edtEmail);
        btnSend=(Button)findViewById(R.id.btnSend);
        btnSend.setOnClickListener(this);
        btnCancel=(Button)findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any view other than send is treated as cancel; only these two buttons register this
        // listener.
        if(v==btnSend)
        {

            String email = edtEmail.getText().toString().trim();
            // Only emptiness is checked; any other text goes to the server as typed.
            if (email.isEmpty()) {
                edtEmail.setError("Please enter email id.");
                return;
            }

            // With no connected network no request is made.
            if (isNetworkAvailable() == true) {

                sendEmail(email);
            } else {
                Toast toast = Toast.makeText(getApplicationContext(), "You Are Not Connected To Internet.", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        }
        else{
            // CLEAR_TASK with NEW_TASK leaves MainActivity as the only screen in the task.
            Intent intent = new Intent(ForgotPassword.this,MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    /**
     * The spinner stays up until the response or failure callback hides it.
     */
    private void sendEmail(String email){
        final LoadingView loadingView = new LoadingView.Builder(ForgotPassword.this)
                .setProgressColorResource(R.color.colorPrimaryDark)
                .setBackgroundColorRes(android.R.color.transparent)
                .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
                .setCustomMargins(0, 100, 100, 0)
                .attachTo(ForgotPassword.this);

        loadingView.show();

        // The request below has no URL of its own and uses this default, which each screen here
        // resets before its own request.
        WebiConfig.init()
                .setDefaultUrl(Appconstant.baseURL+"api_forgot_password.php");
        Webi.with(ForgotPassword.this)
                .onResponse(new OnResponse() {
                    @Override
                    public void Response(String response, String url) {
                        try {
                            // Hiding first, inside the try, clears the spinner even when the reply
                            // cannot be parsed.
                            loadingView.hide();

                            JSONObject root = new JSONObject(response);
                            String status=root.getString("status");
                            // Case is ignored, so Success and SUCCESS both count; any other status
                            // keeps the user on this form.
                            if (status.equalsIgnoreCase("success"))
                            {
                                showToast(root.getString("message"));
                                Intent i = new Intent(ForgotPassword.this, MainActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                            }
                            else{
                                showToast(root.getString("message"));
                            }

                        } catch (Exception e) {
                            e.fillInStackTrace();
                            showToast("Unable to process the request. Please try again.");
                        }
                    }

                })
                .setMethod(Methods.POST)
                .addPost("email",email)
                .addPost("role","employee")
                .setRetryTimes(5)
                .setReadTimeOut(15000)
                .setOnFailed(new OnFailed() {
                    @Override
                    public void failed(int i) {
                        // The failure code from the library is shown as is, after hiding the
                        // spinner.
                        loadingView.hide();
                        showToast("ERROR CODE: " + i);
                    }
                })
                .connect();


    }

    private void showToast(String msg) {
        Toast toast = Toast.makeText(ForgotPassword.this, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();
    }

    /**
     * Returns false when getActiveNetworkInfo gives null, that is, with no active network, and
     * otherwise whether that network is connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(ForgotPassword.this.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        if (netInfo == null) {
            return false;
        }
        return netInfo.isConnected();
    }

    /**
     * super finishes this screen, and a new MainActivity is then started with the task cleared,
     * matching what cancel does.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(ForgotPassword.this,MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
