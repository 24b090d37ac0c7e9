/*
 * Keeps one push token string in the private SharedPreferences file savedata under the key token,
 * through one instance created on first use and shared by the process.
 */
package com.example.mobiattendanceuser.miverix.fcmpushnotification;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefStoreToken {

    /**
     * Holds the context from the first getmInstance call; contexts passed in later calls are
     * ignored.
     */
    private static Context mcontext;
    private static SharedPrefStoreToken mInstance;
    private String NameSharePref = "savedata";
    private String KEY = "token";


    private SharedPrefStoreToken(Context context) {
        mcontext = context;
    }

    public static synchronized SharedPrefStoreToken getmInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SharedPrefStoreToken(context);
        }
        return mInstance;
    }

    /**
     * Writes with apply, which updates memory at once and writes to disk in the background, so the
     * true result does not confirm the disk write.
     */
    public boolean storeToken(String token) {

        SharedPreferences sharedPreferences = mcontext.getSharedPreferences(NameSharePref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY, token);
        editor.apply();

        return true;
    }

    /**
     * Returns null when nothing has been stored, which RegisterToken.resolvePushToken treats as
     * having no fallback token.
     */
    public String getToken() {


        SharedPreferences sharedPreferences = mcontext.getSharedPreferences(NameSharePref, Context.MODE_PRIVATE);
        String token = sharedPreferences.getString(KEY, null);

        return token;
    }

}
