/*
 * Shows a reminder text taken from the launching Intent, with OK and Cancel buttons, and plays a
 * sound as soon as it opens. The button labels are looked up by key in DbService. Either button
 * stops the sound: OK then opens SplashScreen and closes this screen, while Cancel only closes it.
 * onDestroy releases the player.
 */
package com.example.mobiattendanceuser.miverix.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.util.DbService;

public class UserReminder extends AppCompatActivity implements View.OnClickListener{
    private AppCompatTextView tvMsg;
    private AppCompatButton btnOk,btnCancel;
    private DbService db;
    private MediaPlayer mp ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_reminder);
        db = new DbService(this);
        tvMsg = (AppCompatTextView)findViewById(R.id.tvMsg);
        btnOk = (AppCompatButton)findViewById(R.id.btnOk);
        btnOk.setText(db.getLanguage("281"));
        btnCancel = (AppCompatButton)findViewById(R.id.btnCancel);
        btnCancel.setText(db.getLanguage("115"));
        Intent intent  = getIntent();
        tvMsg.setText(intent.getStringExtra("MSG"));
        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        // MediaPlayer.create returns an already prepared player, so start can be called right
        // away.
        mp = MediaPlayer.create(this, R.raw.nighttone);
        mp.start();



    }

    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.btnOk){
            // stop is called before SplashScreen starts, so the sound does not carry over into the
            // next screen.
            mp.stop();
            Intent intent = new Intent(this,SplashScreen.class);
            startActivity(intent);
            finish();
        }else if(view.getId()==R.id.btnCancel){
            mp.stop();
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        // stop in onClick does not free the player. Releasing here and setting the field to null
        // frees its resources once, whichever way the screen closes.
        if (mp != null) {
            mp.release();
            mp = null;
        }
        super.onDestroy();
    }
}
