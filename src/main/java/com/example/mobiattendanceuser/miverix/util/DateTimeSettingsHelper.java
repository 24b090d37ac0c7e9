/*
 * Checks that the device clock is set automatically and uses 24-hour format, and if either is off
 * shows a blocking alert that sends the user to the date settings screen. ensureDateTimeSettings
 * tests the two settings in order and shows at most one alert per call, while showSettingsAlert
 * builds that alert and routes every cancel path to a single onCancel callback.
 */
package com.example.mobiattendanceuser.miverix.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.format.DateFormat;

import androidx.activity.result.ActivityResultLauncher;

public final class DateTimeSettingsHelper {

    private DateTimeSettingsHelper() {
    }

    public static boolean isTimeAutomatic(Context context) {
        // A missing AUTO_TIME value falls back to 0, so an unset value counts as manual time.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 0) == 1;
    }

    public static boolean is24HourFormat(Context context) {
        return DateFormat.is24HourFormat(context);
    }

    /**
     * Returns false as soon as an alert is shown, so the caller should run it again after the user
     * returns from settings; auto time is checked first, so a device failing both checks sees only
     * the clock alert.
     */
    public static boolean ensureDateTimeSettings(Activity activity, ActivityResultLauncher<Intent> settingsLauncher, Runnable onCancel) {
        if (!isTimeAutomatic(activity)) {
            showSettingsAlert(activity, settingsLauncher, MSG_MANUAL_CLOCK, onCancel);
            return false;
        }
        if (!is24HourFormat(activity)) {
            showSettingsAlert(activity, settingsLauncher, MSG_24_HOUR, onCancel);
            return false;
        }
        return true;
    }

    private static void showSettingsAlert(Activity activity, ActivityResultLauncher<Intent> settingsLauncher, String message, Runnable onCancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // A one-element array lets the lambdas set the flag, since captured locals must be
        // effectively final; the dismiss listener also fires after either button closes the
        // dialog, and the flag stops it from running onCancel a second time or after Settings was
        // chosen.
        final boolean[] handled = {false};
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Setting", (dialog, id) -> {
                    handled[0] = true;
                    Intent callGPSSettingIntent = new Intent(android.provider.Settings.ACTION_DATE_SETTINGS);
                    // With a launcher the caller gets a result callback on return; without one the
                    // settings screen opens with no result.
                    if (settingsLauncher != null) {
                        settingsLauncher.launch(callGPSSettingIntent);
                    } else {
                        activity.startActivity(callGPSSettingIntent);
                    }
                })
                .setNegativeButton("Cancel", (dialog, id) -> {
                    handled[0] = true;
                    dialog.dismiss();
                    if (onCancel != null) {
                        onCancel.run();
                    }
                })
                .setOnDismissListener(dialog -> {
                    if (!handled[0] && onCancel != null) {
                        onCancel.run();
                    }
                });
        AlertDialog alert = builder.create();
        alert.setTitle("Alert");
        alert.show();
    }

    private static final String MSG_MANUAL_CLOCK = "Clock on Manual Setting mode is not permitted, go to SETTING and change your clock to AUTO mode.";
    private static final String MSG_24_HOUR = "12-hour (AM/PM) time format is not permitted. Go to SETTING and enable 24-hour time format.";
}
