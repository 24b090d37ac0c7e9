/*
 * Streams a help video into a VideoView with the standard playback controls, showing a cancellable
 * "Buffering video..." dialog until the player is ready. Playback starts only from the prepared
 * callback, which also closes the dialog.
 */
package com.example.mobiattendanceuser.miverix.activity;

import android.app.ProgressDialog;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.mobiattendanceuser.R;

public class VideoHelp extends AppCompatActivity {
    VideoView v;
    ProgressDialog progressDialog;
    MediaController mediaController ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_help);
        v = findViewById(R.id.videoView1);
        // The address is fixed here. playvideo accepts any path that Uri.parse can read.
        String url ="https://archive.org/download/ksnn_compilation_master_the_internet/ksnn_compilation_master_the_internet_512kb.mp4";
        playvideo(url);
    }

    public void playvideo(String videopath) {
        try {
            // The dialog is shown before the video URI is set so that it covers the whole
            // buffering time. Because it is cancellable, the user can dismiss it while loading
            // continues.
            progressDialog=ProgressDialog.show(VideoHelp.this,"", "Buffering video...", false);
            progressDialog.setCancelable(true);
            getWindow().setFormat(PixelFormat.TRANSLUCENT);

            mediaController = new MediaController(this);
            Uri video = Uri.parse(videopath);
            v.setMediaController(mediaController);
            v.setVideoURI(video);

            // Preparation runs asynchronously after setVideoURI, so start is called only once this
            // callback says the stream is ready.
            v.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {

                    progressDialog.dismiss();
                    v.start();
                }
            });

        } catch(Exception e) {
            // Only exceptions thrown while setting up reach this catch. Errors that happen later,
            // during asynchronous preparation or playback, do not pass through here.
            progressDialog.dismiss();
            //log error
            System.out.println("Video Play Error :"+e.getMessage());
        }
    }
}
