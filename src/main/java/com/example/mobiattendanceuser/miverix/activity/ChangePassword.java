/*
 * Lets a signed-in employee replace their password. The submit button checks the three fields in
 * turn, confirms a network is up, then posts the old and new password with the stored organisation
 * and user ids to the change-password endpoint. A success reply stores the new password and a
 * changed-password flag through InternalStorage and opens DashBoard as a fresh task. Any other
 * reply only shows the server's message. The skip button opens DashBoard the same way without
 * touching storage.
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
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.example.mobiattendanceuser.miverix.util.Appconstant;
import com.rw.loadingdialog.LoadingView;

import org.json.JSONObject;

/**
 * One listener serves both buttons, telling them apart by comparing the clicked view with the
 * stored button references.
 */
public class ChangePassword extends AppCompatActivity implements View.OnClickListener {

    private EditText edtOldPassword,edtNewPassword,edtConfirmPassword;
    private Button btnSubmit,btnSkip;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_password);

        edtOldPassword=(EditText)findViewById(R.id.edtOldPassword);
        edtNewPassword=(EditText)findViewById(R.id.edtNewPassword);
        edtConfirmPassword=(EditText)findViewById(R.id.edtConfirmPassword);
        btnSubmit=(Button)findViewById(R.id.btnSubmit);
        btnSkip=(Button)findViewById(R.id.btnSkip);

        btnSubmit.setOnClickListener(this);
        btnSkip.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any view other than submit is treated as skip; only these two buttons register this
        // listener.
        if(v==btnSubmit)
        {
            // Values are taken untrimmed, so a field holding only spaces passes the empty checks,
            // and spaces count in the match below.
            String oldPwd= edtOldPassword.getText().toString();
            String newPwd=edtNewPassword.getText().toString();
            String confirmPwd= edtConfirmPassword.getText().toString();

            // Checks run old, new, confirm, then match; the first failure marks its field or shows
            // a toast and returns, so one tap shows one error.
            if(oldPwd.isEmpty()){
                edtOldPassword.setError("Please enter old password");
                return;
            }

            if(newPwd.isEmpty()){
                edtNewPassword.setError("Please enter new password");
                return;
            }

            if(confirmPwd.isEmpty()){
                edtConfirmPassword.setError("Please enter confirm password");
                return;
            }

            // The comparison is exact and case-sensitive, so a new password of abc with a
            // confirmation of ABC is rejected.
            if(!newPwd.equals(confirmPwd))
            {
                showToast("Please enter same new password and confirm password.");
                return;
            }

            // With no connected network no request is made, and the toast is the only feedback.
            if (isNetworkAvailable() == true) {

                changePassword(oldPwd,newPwd);
            } else {
                Toast toast = Toast.makeText(getApplicationContext(), "You Are Not Connected To Internet.", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        }
        else {
            // NEW_TASK with CLEAR_TASK drops this screen and everything under it, so going back
            // from DashBoard does not return here.
            Intent intent = new Intent(ChangePassword.this,DashBoard.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    private void showToast(String msg) {
        Toast toast = Toast.makeText(ChangePassword.this, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();
    }

    /**
     * newPwd is final because the response callback reads it later to save it locally.
     */
    private void changePassword(String oldPwd, final String newPwd) {
        final LoadingView loadingView = new LoadingView.Builder(ChangePassword.this)
                .setProgressColorResource(R.color.colorPrimaryDark)
                .setBackgroundColorRes(android.R.color.transparent)
                .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
                .setCustomMargins(0, 100, 100, 0)
                .attachTo(ChangePassword.this);

        // The spinner stays up until either the response or the failure callback hides it.
        loadingView.show();

        // The request built next has no URL of its own and relies on this default; each screen
        // here sets the default again right before its own request.
        WebiConfig.init()
                .setDefaultUrl(Appconstant.baseURL+"api_change_password.php");
        Webi.with(ChangePassword.this)
                .onResponse(new OnResponse() {
                    @Override
                    public void Response(String response, String url) {
                        try {
                            // Hiding first, inside the try, clears the spinner even when the reply
                            // is not valid JSON or lacks a key.
                            loadingView.hide();

                            JSONObject root = new JSONObject(response);
                            String status=root.getString("status");
                            // Case is ignored, so success, Success and SUCCESS all pass; any other
                            // status falls to the server's message.
                            if (status.equalsIgnoreCase("success"))
                            {
                                showToast(root.getString("message"));
                                // The password is saved locally only after the server confirms the
                                // change.
                                InternalStorage.getmInstance(ChangePassword.this).savePassWord(newPwd);
                                InternalStorage.getmInstance(ChangePassword.this).saveChangePasswordFlag(true);

                                Intent i = new Intent(ChangePassword.this, DashBoard.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                            }
                            else{
                                showToast(root.getString("message"));
                            }

                        } catch (Exception e) {
                            e.fillInStackTrace();
                            showToast("Unable to read server response. Please try again.");
                        }
                    }

                })
                .setMethod(Methods.POST)
                .addPost("oldpassword",oldPwd)
                .addPost("password",newPwd)
                .addPost("role","employee")
                .addPost("orgID", InternalStorage.getmInstance(ChangePassword.this).getOrgID())
                .addPost("userID", InternalStorage.getmInstance(ChangePassword.this).getUserId())
                .setRetryTimes(5)
                .setReadTimeOut(15000)
                .setOnFailed(new OnFailed() {
                    // The library's failure code is shown as is, and hiding the spinner leaves the
                    // form usable for another try.
                    @Override
                    public void failed(int i) {
                        loadingView.hide();
                        showToast("ERROR CODE: " + i);
                    }
                })
                .connect();


    }

    /**
     * Returns false when there is no active network, which getActiveNetworkInfo reports as null,
     * and otherwise whether that network is connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(ChangePassword.this.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        if (netInfo == null) {
            return false;
        }
        return netInfo.isConnected();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
