package com.example.mobiattendanceuser.miverix.LiveFeed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/** The camera preview surface of camera_fragment (its binding types it so). */
public class AutoFitTextureView extends TextureView {

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
