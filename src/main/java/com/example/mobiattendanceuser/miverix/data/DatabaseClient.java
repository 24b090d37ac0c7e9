package com.example.mobiattendanceuser.miverix.data;

import android.content.Context;

import androidx.room.Room;

/**
 * Holds the one AppDatabase of the app. Main-thread queries are allowed because
 * ReportNetworkHelper.hasPendingOfflineData reads the pending rows on the main thread.
 */
public class DatabaseClient {

    private static DatabaseClient mInstance;
    private final AppDatabase appDatabase;

    private DatabaseClient(Context context) {
        appDatabase = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "mobi_attendance_room_db")
                .allowMainThreadQueries()
                .build();
    }

    public static synchronized DatabaseClient getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new DatabaseClient(context);
        }
        return mInstance;
    }

    public AppDatabase getAppDatabase() {
        return appDatabase;
    }
}
