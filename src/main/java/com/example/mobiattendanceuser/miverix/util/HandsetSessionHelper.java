package com.example.mobiattendanceuser.miverix.util;

import android.app.Activity;

/**
 * Gate before an action that needs the handset's session. What the backend checks for a handset
 * cannot be told from the app, so the gate only makes sure the activity can still act, then runs it.
 */
public final class HandsetSessionHelper {

    private HandsetSessionHelper() {
    }

    public static void verifyBeforeAction(Activity activity, Runnable action) {
        if (!activity.isFinishing()) {
            action.run();
        }
    }
}
