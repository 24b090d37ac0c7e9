package com.example.mobiattendanceuser.miverix.Drawing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The view drawn over the camera preview of camera_fragment (its binding types it so). */
public class OverlayView extends View {

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
