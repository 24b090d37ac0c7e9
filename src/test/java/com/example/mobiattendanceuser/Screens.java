package com.example.mobiattendanceuser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.example.mobiattendanceuser.miverix.util.DbService;

import java.util.Map;

import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** What a login leaves behind for a staff member of the stand-in server: the prefs and the English labels. */
public final class Screens {

    private Screens() {
    }

    /** The view of one row, after laying the list out tall enough to hold every row. */
    public static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.getChildAt(position);
    }

    /** The message of a dialog, as shown. */
    public static String message(android.app.AlertDialog dialog) {
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    public static void signIn(StubServer server, String userID) {
        Application app = RuntimeEnvironment.getApplication();
        Map<String, String> user = server.store().staffById(userID);
        InternalStorage storage = InternalStorage.getmInstance(app);
        storage.saveUserId(userID);
        storage.saveOrgID(user.get("orgID"));
        storage.saveFullName(user.get("fullName"));
        storage.saveLanguage("English");
        DbService db = new DbService(app);
        server.store().languages.get(0).labels.forEach(db::addLanguage);
    }
}
