// Stand-in for the medialablk EasyGifView library (com.medialablk.easygifview), which no registry
// serves: own code written from this app's calls.
package com.medialablk.easygifview;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView that plays its drawable while on screen when that drawable is animated. */
public class EasyGifView extends ImageView {
    public EasyGifView(Context context) {
        super(context);
    }

    public EasyGifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Drawable drawable = getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }
}
