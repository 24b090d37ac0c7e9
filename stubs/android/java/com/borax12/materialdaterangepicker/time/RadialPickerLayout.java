// Stand-in for the borax12 MaterialDateRangePicker library (com.borax12.materialdaterangepicker),
// which no registry serves: own code written from this app's calls, which use only this type.
package com.borax12.materialdaterangepicker.time;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The view that a time range was picked on. */
public class RadialPickerLayout extends FrameLayout {
    public RadialPickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
