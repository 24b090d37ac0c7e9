/*
 * Shows a message received through the launching Intent and, for paging messages, lets the user
 * write and send a reply. registerUI reads the extras: MSG fills the text, and TYPE decides
 * whether the sender line and reply box appear. When send is pressed, pagingID, receiverID and
 * receiverRole are passed to sendReplay. sendReplay posts the reply with the user's organisation
 * and user IDs and the device time zone, shows a spinner while it waits, and closes the screen
 * when the server reports success.
 */
package com.example.mobiattendanceuser.miverix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import co.intentservice.chatui.fab.SendFloatingActionButton;

import com.ashrafi.webi.classes.Webi;
import com.ashrafi.webi.classes.WebiConfig;
import com.ashrafi.webi.enums.Methods;
import com.ashrafi.webi.interfaces.OnFailed;
import com.ashrafi.webi.interfaces.OnResponse;
import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.example.mobiattendanceuser.miverix.util.Appconstant;
import com.example.mobiattendanceuser.miverix.util.DbService;
import com.rw.loadingdialog.LoadingView;

import org.json.JSONObject;

public class ViewMessage extends AppCompatActivity {
    private AppCompatTextView tvEmailMessage,tvSender;
    private DbService db;
    private AppCompatButton btnOk ;
    private AppCompatEditText edtReply;
    private RelativeLayout layReply;
    private LinearLayout layout_chatbox;
    private SendFloatingActionButton fabSend;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_message);
        registerUI();

    }
    private void registerUI(){
        db = new DbService(ViewMessage.this);
        // Declared final because both click listeners below capture it. The send listener reads
        // its extras at click time.
        final Intent intent = getIntent();
        layout_chatbox = (LinearLayout)findViewById(R.id.layout_chatbox);
        tvEmailMessage = (AppCompatTextView)findViewById(R.id.tvEmailMessage);
        tvSender = (AppCompatTextView)findViewById(R.id.tvSender);
        layReply = (RelativeLayout) findViewById(R.id.layReply);
        btnOk = (AppCompatButton)findViewById(R.id.btnOk);
        fabSend = (SendFloatingActionButton) findViewById(R.id.fabSend);
        tvEmailMessage.setText(intent.getStringExtra("MSG"));
        // The launching Intent must carry a TYPE extra, since calling equals on a missing (null)
        // extra throws. Only the exact, case-sensitive values "paging" and "pagingresponse" show
        // the reply box and sender line.
        if(intent.getStringExtra("TYPE").equals("paging")||intent.getStringExtra("TYPE").equals("pagingresponse")){
            layReply.setVisibility(View.VISIBLE);
            tvSender.setVisibility(View.VISIBLE);
            // Formats the sender as "Name (Designation)". For example, SenderName "Asha" and
            // Designation "Manager" give "Asha (Manager)". A missing extra appears as the text
            // "null".
            tvSender.setText(intent.getStringExtra("SenderName")+" (" + intent.getStringExtra("Designation")+")");
        }else{
            layReply.setVisibility(View.GONE);
            tvSender.setVisibility(View.GONE);
        }
        edtReply = (AppCompatEditText)findViewById(R.id.edtReply);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        fabSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String msg = edtReply.getText().toString();
                // Only an empty field is rejected. Text made only of spaces counts as a message
                // and is sent.
                if(msg.isEmpty()){
                    Toast.makeText(ViewMessage.this,"Write message",Toast.LENGTH_SHORT).show();
                }else{
                    sendReplay(intent.getStringExtra("pagingID"),msg,intent.getStringExtra("receiverID"),intent.getStringExtra("receiverRole"));
                }
            }
        });

    }
    /**
     * Posts a reply to the given paging thread, using the stored organisation and user IDs as the
     * sender, and reports the outcome in a toast.
     */
    public void sendReplay(String pagingID,String msg,String receiverID,String receiverRole){
        final LoadingView loadingView = new LoadingView.Builder(ViewMessage.this)
                .setProgressColorResource(R.color.colorPrimaryDark)
                .setBackgroundColorRes(android.R.color.transparent)
                .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
                .setCustomMargins(0, 100, 100, 0)
                .attachTo(ViewMessage.this);
        loadingView.show();
        // Sets the shared Webi endpoint just before the request is built, as UserList does for its
        // own endpoint.
        WebiConfig.init().setDefaultUrl(Appconstant.baseURL+"api_paging_response.php");

        Webi.with(ViewMessage.this)
                .onResponse(new OnResponse() {
                    @Override
                    public void Response(String s, String s1) {
                        try {
                            loadingView.hide();
                            JSONObject jsonObject = new JSONObject(s);
                            // Both status and message must be present in the reply. If either is
                            // missing, the catch below skips the toast, and the spinner is already
                            // hidden by then.
                            String status = jsonObject.getString("status");
                            String message = jsonObject.getString("message");
                            // On success the screen is closed and the server's message is shown.
                            // Any other status keeps the screen open with the typed reply, so the
                            // user can try again.
                            if(status.equalsIgnoreCase("success")){
                                finish();
                                showTost(message);
                                layout_chatbox.setVisibility(View.GONE);
                            }else{
                                showTost(message);
                            }
                        }catch (Exception ex){
                            ex.fillInStackTrace();
                        }

                    }
                })
                .setMethod(Methods.POST)
                .addPost("pagingid", pagingID)
                .addPost("orgID", InternalStorage.getmInstance(ViewMessage.this).getOrgID())
                .addPost("senderID", InternalStorage.getmInstance(ViewMessage.this).getUserId())
                .addPost("senderRole", "staff")
                .addPost("msg", msg)
                .addPost("timezone", Appconstant.getTimeZone())
                .addPost("receiverID",receiverID)
                .addPost("receiverRole", receiverRole)
                .setRetryTimes(5)
                .setReadTimeOut(15*1000)
                .setOnFailed(new OnFailed() {
                    @Override
                    public void failed(int i) {
                        // A failed request only hides the spinner and shows the code, so the
                        // screen and the typed reply stay as they were.
                        loadingView.hide();
                        showTost("ERROR CODE: " + i);
                    }
                })
                .connect();
    }
    /**
     * Shows a short toast in the centre of the screen; both the response path and the failure path
     * use it.
     */
    private void showTost(String msg){
        Toast toast = Toast.makeText(ViewMessage.this, msg, Toast.LENGTH_SHORT);
        toast.setGravity( Gravity.CENTER,0,0);
        toast.show();
    }
}
