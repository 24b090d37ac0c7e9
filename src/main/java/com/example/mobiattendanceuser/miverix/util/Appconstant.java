package com.example.mobiattendanceuser.miverix.util;

import android.app.AlertDialog;
import android.content.Context;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Shared constants and helpers: the server root, today's date in the formats the screens use,
 * the last location fix, and plain message dialogs.
 */
public final class Appconstant {

    /**
     * Root of the backend, ending in "/". A setting: the system property app.baseURL, else the
     * stand-in server of stubs/server on this machine. Not final, so a run can point it elsewhere.
     */
    public static String baseURL = System.getProperty("app.baseURL", "http://127.0.0.1:8080/");

    /** The last location fix, written by SplashScreen and read by the punch screens. */
    public static Location CURRENT_LOCATION;

    public static boolean IS_MOCK_LOCATION = false;

    private Appconstant() {
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    /** Today as yyyy-MM-dd. */
    public static String getCurrentDate() {
        return now("yyyy-MM-dd");
    }

    /** Today as dd-MM-yyyy. */
    public static String getCurrentDateForamt() {
        return now("dd-MM-yyyy");
    }

    /** Today as dd/MM/yyyy. */
    public static String getCurrentDateForamt1() {
        return now("dd/MM/yyyy");
    }

    /** Now as yyyy-MM-dd HH:mm:ss. */
    public static String getCurrentDateTime() {
        return now("yyyy-MM-dd HH:mm:ss");
    }

    /** Now as HH:mm:ss. */
    public static String getTime() {
        return now("HH:mm:ss");
    }

    /** Today's weekday name, e.g. Monday. */
    public static String getDay() {
        return now("EEEE");
    }

    public static String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    /** A server date (yyyy-MM-dd, a time may follow) as dd-MM-yyyy; anything else is returned as it is. */
    public static String changeDate(String date) {
        return reformat(date, "yyyy-MM-dd", "dd-MM-yyyy");
    }

    /** A server date-time (yyyy-MM-dd HH:mm:ss) as dd-MM-yyyy hh:mm a; anything else as changeDate. */
    public static String changeDate1(String date) {
        String out = reformat(date, "yyyy-MM-dd HH:mm:ss", "dd-MM-yyyy hh:mm a");
        return out.equals(date) ? changeDate(date) : out;
    }

    private static String reformat(String date, String from, String to) {
        if (date == null) {
            return "";
        }
        try {
            SimpleDateFormat in = new SimpleDateFormat(from, Locale.US);
            in.setLenient(false);
            return new SimpleDateFormat(to, Locale.US).format(in.parse(date.trim()));
        } catch (ParseException e) {
            return date;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showMessage(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /** The success dialog shown after a punch or a report. */
    public static void showCustomDialog(Context context, String message) {
        new AlertDialog.Builder(context)
                .setTitle("Success")
                .setMessage(message)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
