/*
 * Shows a date row with an arrow that tracks whether its times are expanded. setExpanded snaps the
 * arrow to 0 or 180 degrees when the library sets the state directly, while onExpansionToggled
 * plays a short rotation when the row is toggled.
 */
package com.example.mobiattendanceuser.miverix.expand;

import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ParentViewHolder;
import com.example.mobiattendanceuser.R;

public class DateViewHolder extends ParentViewHolder {
    private TextView tvDate;
    private final ImageView mArrowExpandImageView;

    /**
     * Arrow angles in degrees: 0 for collapsed, 180 for expanded.
     */
    private static final float INITIAL_POSITION = 0.0f;
    private static final float ROTATED_POSITION = 180f;

    public DateViewHolder(View itemView) {
        super(itemView);
        tvDate = itemView.findViewById(R.id.tvDate);
        mArrowExpandImageView = (ImageView) itemView.findViewById(R.id.arrow);
    }

    /**
     * Call this from <code>onBind</code> to bind the date data.
     *
     * @param alarmDate the alarm date to bind
     */

    public void bind(AlarmDate alarmDate) {
        tvDate.setText(alarmDate.getName());
    }

    @Override
    public void setExpanded(boolean expanded) {
        super.setExpanded(expanded);

        if (expanded) {
            mArrowExpandImageView.setRotation(ROTATED_POSITION);
        } else {
            mArrowExpandImageView.setRotation(INITIAL_POSITION);
        }
    }

    @Override
    public void onExpansionToggled(boolean expanded) {
        super.onExpansionToggled(expanded);

        // Both branches end at 0 degrees and start from +180 or -180 depending on the flag. They
        // pivot on the arrow's center, at 0.5 of its own width and height.
        RotateAnimation rotateAnimation;
        if (expanded) {
            rotateAnimation = new RotateAnimation(ROTATED_POSITION,
                    INITIAL_POSITION,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        } else {
            rotateAnimation = new RotateAnimation(-1 * ROTATED_POSITION,
                    INITIAL_POSITION,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        }

        rotateAnimation.setDuration(200);
        // setFillAfter holds the final frame after the 200 ms run instead of snapping back to how
        // the arrow was drawn before the animation.
        rotateAnimation.setFillAfter(true);
        mArrowExpandImageView.startAnimation(rotateAnimation);
    }


}
