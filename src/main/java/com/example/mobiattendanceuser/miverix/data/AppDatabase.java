/*
 * Room database over five entity tables at schema version 1. DatabaseClient builds it, and callers
 * reach every table through the single TaskDao.
 */
package com.example.mobiattendanceuser.miverix.data;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.example.mobiattendanceuser.miverix.model.JobImage;
import com.example.mobiattendanceuser.miverix.model.Movement;

/**
 * The Room database of the reports waiting to be sent.
 */
@Database(entities = {JobImage.class, Remark.class, PhotoReport.class, LocationReports.class, Movement.class},
        version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract TaskDao taskDao();
}
