/*
 * Keeps the app's local SQLite store: language names, outdoor office names, pending start/end day
 * and field reports, location and night location rows, and note image paths. Each insert method
 * maps a model object onto ContentValues, writes one row and closes the connection. Each view
 * method reads every row of one table back into new model objects, and the clear methods delete
 * rows by table or by a matching date or start time. Schema setup runs through onCreate, and
 * raising DB_VERSION makes onUpgrade drop the listed tables and rebuild them empty. Each data
 * method opens its own handle through getReadableDatabase or getWritableDatabase.
 */
package com.example.mobiattendanceuser.miverix.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import com.example.mobiattendanceuser.miverix.model.FieldReport;
import com.example.mobiattendanceuser.miverix.model.NightAlaram;
import com.example.mobiattendanceuser.miverix.model.StartDay;

import java.util.ArrayList;
import java.util.List;

public class DbService extends SQLiteOpenHelper {

    /**
     * Used only to show the Toasts raised by the insert methods.
     */
    private Context context;

    private static final String DB_NAME = "mobi_attendance_db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on the next open, which empties every
     * table it drops, including unsent reports.
     */
    private static final int DB_VERSION = 3;
    private static final String LANGUAGE_TABLE = "language";
    private static final String OUT_DOOR_OFFICE_TABLE = "outdooroffice";
    private static final String LANGUAGE_ID = "languageID";
    private static final String LANGUAGE_NAME = "languageName";
    private static final String ID = "id";
    private static final String OFFICE_NAME = "officeName";
    /**
     * Concatenation yields "create table language(languageID integer primary key, languageName
     * text); "; an INTEGER PRIMARY KEY column is the rowid, so string ids such as "2" are stored
     * as the integer 2.
     */
    private static final String QUERY = "create table " + LANGUAGE_TABLE +"("+ LANGUAGE_ID +" integer primary key, "+ LANGUAGE_NAME + " text); ";
    /**
     * addOutDoorOffice never fills id, so SQLite assigns it, and officeName has no unique
     * constraint.
     */
    private static final String OUTDOOROFFICE = "create table " + OUT_DOOR_OFFICE_TABLE +"("+ ID +" integer primary key, "+ OFFICE_NAME + " text); ";


// location table variables

    //this table is to save flag for starting day reporting
    private static final String STRAT_DAY_TABLE = "startday";
    private static final String DATE = "date";
    private static final String DAY = "day";
    private static final String START_TIME = "startTime";
    /**
     * Column names are shared across tables, so one constant addresses the same column in every
     * location-style table.
     */
    private static final String latitiude = "lat";
    private static final String longitude = "long";
    private static final String defaultlatitiude = "defaultLat";
    private static final String defaultlongitude = "defaultLongi";
    private static final String defaultin = "defaultIn";
    private static final String defaultout = "defaultOut";
    private static final String locationname = "locationName";
    private static final String flaglocation = "locationFlag";
    /**
     * Start-of-day rows carry a day column, whereas the end-of-day table below carries startTime
     * in its place.
     */
    private static final String START_DAY = "create table " + STRAT_DAY_TABLE +"("+
            ID +" integer primary key, "+DATE+" TEXT,"+latitiude+" TEXT,"+
            longitude+" TEXT,"+DAY+" TEXT,"+locationname+" TEXT,"+flaglocation+" TEXT); ";
    private static final String END_DAY_TABLE = "endday";
    private static final String END_DAY = "create table " + END_DAY_TABLE +"("+
            ID +" integer primary key, "+DATE+" TEXT,"+latitiude+" TEXT,"+longitude+" TEXT,"+START_TIME+" TEXT,"+locationname+" TEXT,"+flaglocation+" TEXT); ";
    private static final String LOCATION_TABLE = "location_table";
    /**
     * All value columns are TEXT, so coordinates and flags go in and come out as strings.
     */
    private static final String LOCATION = "CREATE TABLE "+LOCATION_TABLE
            +"("+ID+" integer "+"primary key "+" ,"+latitiude+" TEXT,"+longitude+" TEXT,"+locationname+" TEXT,"+flaglocation+" TEXT," +
            DAY+" TEXT,"+DATE+" TEXT"+");";

    // night location table
    private static final String Night_LOCATION_TABLE = "night_location_table";
    private static final String NIGTALARAM = "create table " + Night_LOCATION_TABLE +"("+
            ID +" integer primary key, "+DATE+" TEXT,"+latitiude+" TEXT,"+longitude+" TEXT,"+locationname+" TEXT); ";

    // field reporting table
    private static final String TYPE = "type";
    private static final String FIELD_STRAT_TABLE = "startField";
    private static final String FIELD_END_TABLE = "endField";
    /**
     * The start and end field tables differ only in day versus startTime, mirroring the start and
     * end day pair.
     */
    private static final String START_FILED = "create table " + FIELD_STRAT_TABLE +"("+
            ID +" integer primary key, "+DATE+" TEXT,"+latitiude+" TEXT,"+longitude+" TEXT,"+TYPE+" TEXT," +
            DAY+" TEXT,"+locationname+" TEXT,"+OFFICE_NAME+" TEXT); ";
    private static final String END_FILED = "create table " + FIELD_END_TABLE +"("+
            ID +" integer primary key, "+DATE+" TEXT,"+latitiude+" TEXT,"+longitude+" TEXT,"+TYPE+" TEXT," +
            START_TIME+" TEXT,"+locationname+" TEXT,"+OFFICE_NAME+" TEXT); ";

    private static final String userID = "userID";
    private static final String orgID = "orgId";

    // note image table
    private static final String TABLE_NOTE_IMAGE = "noteimage";
    private static final String NOTE_ID = "noteid";
    private static final String TASK_ID = "taskid";
    private static final String NOTE_IMG_PATH = "notepath";
    /**
     * Rows link an image path to a note id and a task id, and getNoteImage selects on the task id.
     */
    private static final String NOTE_IMAGE_QUERY = "create table " + TABLE_NOTE_IMAGE + "(" +
            ID + " integer primary key, " + NOTE_ID + " text, " + TASK_ID + " text, " + NOTE_IMG_PATH + " TEXT); ";

    public DbService(Context context) {
        // Passing null as the factory uses the default cursor; no database is opened until a
        // getReadableDatabase or getWritableDatabase call.
        super(context, DB_NAME, null, DB_VERSION);
        this.context=context;
    }

    @Override
    public void onCreate(SQLiteDatabase sqlDB) {
        // Runs only when the database file is first created; no table references another, so the
        // order of these statements is free.
        sqlDB.execSQL(QUERY);
        sqlDB.execSQL(START_DAY);
        sqlDB.execSQL(END_DAY);
        sqlDB.execSQL(LOCATION);
        sqlDB.execSQL(NIGTALARAM);
        sqlDB.execSQL(START_FILED);
        sqlDB.execSQL(END_FILED);
        sqlDB.execSQL(OUTDOOROFFICE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqlDB, int i, int i2) {
        // The drops run whatever the old and new version numbers are, so all rows in these tables
        // are discarded before onCreate rebuilds them.
        sqlDB.execSQL("DROP TABLE IF EXISTS " + STRAT_DAY_TABLE);
        sqlDB.execSQL("DROP TABLE IF EXISTS " + END_DAY_TABLE);
        sqlDB.execSQL("DROP TABLE IF EXISTS " + LANGUAGE_TABLE);
        sqlDB.execSQL("DROP TABLE IF EXISTS " + LOCATION_TABLE);
        sqlDB.execSQL("DROP TABLE IF EXISTS " + Night_LOCATION_TABLE);
        sqlDB.execSQL("DROP TABLE IF EXISTS " + FIELD_STRAT_TABLE);
        sqlDB.execSQL("DROP TABLE IF EXISTS " + FIELD_STRAT_TABLE);
        sqlDB.execSQL("DROP TABLE IF EXISTS " + FIELD_STRAT_TABLE);
        sqlDB.execSQL("DROP TABLE IF EXISTS " + FIELD_END_TABLE);
        sqlDB.execSQL("DROP TABLE IF EXISTS " + OUT_DOOR_OFFICE_TABLE);
        onCreate(sqlDB);
    }


    /**
     * Returns true when at least one language row has this id; both the cursor and the handle are
     * closed before returning.
     */
    public boolean isExist(int id) {
        String selectQuery = "SELECT * FROM " + LANGUAGE_TABLE+
                " WHERE " + LANGUAGE_ID + "= "+ id;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);



        boolean exists = (cursor.getCount() > 0);

        cursor.close();
        db.close();

        return exists;
    }

    /**
     * Returns true when a row with this languageID exists, because moveToFirst succeeds only on a
     * non-empty cursor.
     */
    public boolean isEmpty( String id) {
        String selectLangQuery = "SELECT " + LANGUAGE_NAME +" FROM language WHERE "  +
                LANGUAGE_ID + "= ?";
        SQLiteDatabase db = this.getWritableDatabase();

        // String.valueOf turns a null id into the text "null", so the bind argument is never null
        // and simply matches nothing.
        Cursor cursor = db.rawQuery(selectLangQuery, new String[]{String.valueOf(id)});
        boolean found = cursor.moveToFirst();
        cursor.close();
        return found;

    }

    /**
     * The = comparison on text is case-sensitive under SQLite's default collation, so "Pune" and
     * "pune" count as different offices.
     */
    public boolean isOutDoorOfficeExist(String officeName) {
        String selectQuery = "SELECT * FROM " + OUT_DOOR_OFFICE_TABLE +
                " WHERE " + OFFICE_NAME + "= ?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(officeName)});



        boolean exists = (cursor.getCount() > 0);

        cursor.close();
        db.close();

        return exists;
    }


    /**
     * CONFLICT_REPLACE on the languageID primary key makes this an upsert: calling it with
     * ("2","A") and then ("2","B") leaves one row whose name is B.
     */
    public void addLanguage( String id,String langugaeName){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(LANGUAGE_ID, id); // id
        values.put(LANGUAGE_NAME,langugaeName ); // langName
        db.insertWithOnConflict(LANGUAGE_TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
    }

    /**
     * No id is supplied and officeName is not unique, so the replace never triggers and each call
     * adds a row; callers can check isOutDoorOfficeExist first.
     */
    public void addOutDoorOffice( String officeName){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(OFFICE_NAME, officeName);
        db.insertWithOnConflict(OUT_DOOR_OFFICE_TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
    }
    /**
     * Changes nothing when no row has this id, whereas addLanguage would insert one.
     */
    public void updateLanguage( String id,String langugaeName){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(LANGUAGE_NAME, langugaeName);
        db.update(LANGUAGE_TABLE, values, LANGUAGE_ID +" = ? ",new String[]{id});
        db.close();
    }

    /**
     * Returns an empty string when no row matches, so a missing row cannot be told apart from a
     * stored empty name.
     */
    public String getLanguage(String id){
        String selectLangQuery = "SELECT " + LANGUAGE_NAME +" FROM language WHERE "  +
                LANGUAGE_ID + "= ?";
        SQLiteDatabase db = this.getWritableDatabase();
        String lan = "";
        Cursor cursor = db.rawQuery(selectLangQuery, new String[]{String.valueOf(id)});
        cursor.moveToFirst();
        if(cursor.moveToFirst()){
            lan = cursor.getString(0);
        }
        cursor.close();
        return lan;
    }


    /**
     * Returns the fixed string "success" and shows a Toast, which needs a thread with a Looper,
     * usually the main thread.
     */
    public String insertLocation(StartDay model) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(DATE, model.getDate());
        values.put(DAY, model.getDay());
        values.put(latitiude, model.getLatitiude());
        values.put(longitude, model.getLongitude());
        values.put(flaglocation, model.getFlaglocation());
        // No id is passed and no other column is unique, so each call appends a row instead of
        // replacing one.
        db.insertWithOnConflict(LOCATION_TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
        Toast.makeText(context , "success", Toast.LENGTH_SHORT).show();
        return "success";
    }
    /**
     * Night rows hold only date, position and location name; each call appends a new row and shows
     * the same Toast.
     */
    public String insertNightLocation(NightAlaram model) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(DATE, model.getDate());
        values.put(latitiude, model.getLatitude());
        values.put(longitude, model.getLongitude());
        values.put(locationname, model.getLocationName());
        db.insertWithOnConflict(Night_LOCATION_TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
        Toast.makeText(context , "success", Toast.LENGTH_SHORT).show();
        return "success";
    }
    /**
     * Stores day rather than startTime, matching the startField schema; clearFieldStart later
     * removes the row by its exact date string.
     */
    public String insertFiedStartReporting(FieldReport model) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(DAY, model.getDay());
        values.put(DATE, model.getDate());
        values.put(latitiude, model.getLatitude());
        values.put(longitude, model.getLonitude());
        values.put(OFFICE_NAME, model.getOfficeName());
        values.put(TYPE, model.getType());
        values.put(OFFICE_NAME, model.getOfficeName());
        values.put(locationname, model.getLocationName());
        db.insertWithOnConflict(FIELD_STRAT_TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
        Toast.makeText(context , "success", Toast.LENGTH_SHORT).show();
        return "success";
    }

    /**
     * The end row keeps the job's start time, which is the key clearFieldEnd matches when it
     * deletes the row.
     */
    public String insertFiedEndReporting(FieldReport model) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(START_TIME, model.getStartTime());
        values.put(DATE, model.getDate());
        values.put(latitiude, model.getLatitude());
        values.put(longitude, model.getLonitude());
        values.put(OFFICE_NAME, model.getOfficeName());
        values.put(TYPE, model.getType());
        values.put(OFFICE_NAME, model.getOfficeName());
        values.put(locationname, model.getLocationName());
        db.insertWithOnConflict(FIELD_END_TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
        Toast.makeText(context , "success", Toast.LENGTH_SHORT).show();
        return "success";
    }

    /**
     * Unlike insertLocation, this also writes the location name; coordinates and the flag are
     * stored exactly as the model gives them.
     */
    public String insertStartDayReporting(StartDay model) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(locationname, model.getLocationname());
        values.put(DATE, model.getDate());
        values.put(DAY, model.getDay());
        values.put(latitiude, model.getLatitiude());
        values.put(longitude, model.getLongitude());
        values.put(flaglocation, model.getFlaglocation());
        db.insertWithOnConflict(STRAT_DAY_TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
        Toast.makeText(context , "success", Toast.LENGTH_SHORT).show();
        return "success";
    }

    /**
     * The model's time value goes into the startTime column, since this table has no day column.
     */
    public String insertEndDayReporting(StartDay model) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(START_TIME, model.getTime());
        values.put(DATE, model.getDate());
        values.put(locationname, model.getLocationname());
        values.put(latitiude, model.getLatitiude());
        values.put(longitude, model.getLongitude());
        values.put(flaglocation, model.getFlaglocation());
        db.insertWithOnConflict(END_DAY_TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
        Toast.makeText(context , "success", Toast.LENGTH_SHORT).show();
        return "success";
    }


    /**
     * Builds one StartDay per row in the cursor's order; an empty table yields an empty list,
     * never null.
     */
    public List<StartDay> viewLocation() {
        List<StartDay> listTopList = new ArrayList<>();
        String sql = "SELECT  * FROM " + LOCATION_TABLE;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(sql, null);
        // moveToFirst is false on an empty cursor, which skips the do-while; without that check
        // the loop body would read a row that does not exist.
        if (cursor.moveToFirst()) {
            do {
                StartDay model = new StartDay();
                // getColumnIndex looks columns up by name, so the order of columns in the CREATE
                // statement does not affect this mapping.
                model.setLocationname(cursor.getString(cursor.getColumnIndex(locationname)));
                model.setDay(cursor.getString(cursor.getColumnIndex(DAY)));
                model.setDate(cursor.getString(cursor.getColumnIndex(DATE)));
                model.setLatitiude(cursor.getString(cursor.getColumnIndex(latitiude)));
                model.setLongitude(cursor.getString(cursor.getColumnIndex(longitude)));
                model.setFlaglocation(cursor.getString(cursor.getColumnIndex(flaglocation)));

                listTopList.add(model);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return listTopList;
    }
    /**
     * Returned reports have no startTime set, because the startField table has no such column.
     */
    public List<FieldReport> viewStartFiledRecord() {
        List<FieldReport> listTopList = new ArrayList<>();
        String sql = "SELECT  * FROM " + FIELD_STRAT_TABLE;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.moveToFirst()) {
            do {
                FieldReport model = new FieldReport();
                model.setDay(cursor.getString(cursor.getColumnIndex(DAY)));
                model.setDate(cursor.getString(cursor.getColumnIndex(DATE)));
                model.setLatitude(cursor.getString(cursor.getColumnIndex(latitiude)));
                model.setLonitude(cursor.getString(cursor.getColumnIndex(longitude)));
                model.setOfficeName(cursor.getString(cursor.getColumnIndex(OFFICE_NAME)));
                model.setLocationName(cursor.getString(cursor.getColumnIndex(locationname)));
                model.setType(cursor.getString(cursor.getColumnIndex(TYPE)));

                listTopList.add(model);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return listTopList;
    }

    /**
     * Each returned StartDay has no time set, since the startday table stores day but not
     * startTime.
     */
    public List<StartDay> viewStartDayReporting() {
        List<StartDay> listTopList = new ArrayList<>();
        String sql = "SELECT  * FROM " + STRAT_DAY_TABLE;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.moveToFirst()) {
            do {
                StartDay model = new StartDay();
                model.setDay(cursor.getString(cursor.getColumnIndex(DAY)));
                model.setDate(cursor.getString(cursor.getColumnIndex(DATE)));
                model.setLatitiude(cursor.getString(cursor.getColumnIndex(latitiude)));
                model.setLongitude(cursor.getString(cursor.getColumnIndex(longitude)));
                model.setFlaglocation(cursor.getString(cursor.getColumnIndex(flaglocation)));
                model.setLocationname(cursor.getString(cursor.getColumnIndex(locationname)));
                listTopList.add(model);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return listTopList;
    }

    /**
     * The reverse of viewStartDayReporting: time is filled from startTime and day stays unset.
     */
    public List<StartDay> viewEndayReporting() {
        List<StartDay> listTopList = new ArrayList<>();
        String sql = "SELECT  * FROM " + END_DAY_TABLE;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.moveToFirst()) {
            do {
                StartDay model = new StartDay();
                model.setDate(cursor.getString(cursor.getColumnIndex(DATE)));
                model.setLatitiude(cursor.getString(cursor.getColumnIndex(latitiude)));
                model.setLongitude(cursor.getString(cursor.getColumnIndex(longitude)));
                model.setTime(cursor.getString(cursor.getColumnIndex(START_TIME)));
                model.setFlaglocation(cursor.getString(cursor.getColumnIndex(flaglocation)));
                model.setLocationname(cursor.getString(cursor.getColumnIndex(locationname)));

                listTopList.add(model);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return listTopList;
    }

    /**
     * Returned reports carry startTime but no day, matching the endField schema.
     */
    public List<FieldReport> viewEndFiledRecord() {
        List<FieldReport> listTopList = new ArrayList<>();
        String sql = "SELECT  * FROM " + FIELD_END_TABLE;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.moveToFirst()) {
            do {
                FieldReport model = new FieldReport();
                model.setStartTime(cursor.getString(cursor.getColumnIndex(START_TIME)));
                model.setDate(cursor.getString(cursor.getColumnIndex(DATE)));
                model.setLatitude(cursor.getString(cursor.getColumnIndex(latitiude)));
                model.setLonitude(cursor.getString(cursor.getColumnIndex(longitude)));
                model.setOfficeName(cursor.getString(cursor.getColumnIndex(OFFICE_NAME)));
                model.setLocationName(cursor.getString(cursor.getColumnIndex(locationname)));
                model.setType(cursor.getString(cursor.getColumnIndex(TYPE)));

                listTopList.add(model);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return listTopList;
    }


    /**
     * An office stored more than once appears once per row, because officeName is not unique.
     */
    public List<String> viewOutDoorOffice() {
        List<String> listTopList = new ArrayList<>();
        String sql = "SELECT  * FROM " + OUT_DOOR_OFFICE_TABLE;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.moveToFirst()) {
            do {
                listTopList.add(cursor.getString(cursor.getColumnIndex(OFFICE_NAME)));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return listTopList;
    }

    /**
     * Maps each night row to a NightAlaram; an empty table gives an empty list.
     */
    public List<NightAlaram> getNightLocation() {
        List<NightAlaram> listTopList = new ArrayList<>();
        String sql = "SELECT  * FROM " + Night_LOCATION_TABLE;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.moveToFirst()) {
            do {
                NightAlaram model = new NightAlaram();

                model.setDate(cursor.getString(cursor.getColumnIndex(DATE)));
                model.setLatitude(cursor.getString(cursor.getColumnIndex(latitiude)));
                model.setLongitude(cursor.getString(cursor.getColumnIndex(longitude)));
                model.setLocationName(cursor.getString(cursor.getColumnIndex(locationname)));
                listTopList.add(model);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return listTopList;
    }
    public void clearLocationTable(){
        SQLiteDatabase db = this.getWritableDatabase();
        // A null where clause deletes every row; the handle is not closed here.
        db.delete(LOCATION_TABLE,null,null);
    }

    public void clearNightLocationTable(){
        // Empties the whole night table, not just rows of one date.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(Night_LOCATION_TABLE,null,null);
    }
    /**
     * Deletes the stored start of that date and time, which the server now holds; other pending
     * starts stay.
     */
    public void clearFieldStart(String date){
        SQLiteDatabase db = this.getWritableDatabase();
        // Every row with an equal date string is deleted, so two starts saved with the same value
        // are removed together.
        db.delete(FIELD_STRAT_TABLE,DATE+"=?",new String[]{date});
    }

    /** Deletes the stored end of the job that started then; other pending ends stay. */
    public void clearFieldEnd(String startTime){
        SQLiteDatabase db = this.getWritableDatabase();
        // If several pending ends share this start time, all of them are deleted.
        db.delete(FIELD_END_TABLE,START_TIME+"=?",new String[]{startTime});
    }

    public void clearStartDay(){
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every start-day row regardless of date.
        db.delete(STRAT_DAY_TABLE,null,null);
    }
    public void clearEndDay(){
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every end-day row regardless of date.
        db.delete(END_DAY_TABLE,null,null);
    }


    /***********************************************************************************************
     * Note image table CRUD Methods
     */
    public void addNoteImage(String noteID, String noteimgpath,String taskID ) {
        // No id is passed and no column is unique, so storing the same path twice creates two
        // rows.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(NOTE_ID, noteID);
        values.put(TASK_ID, taskID);
        values.put(NOTE_IMG_PATH, noteimgpath);
        db.insertWithOnConflict(TABLE_NOTE_IMAGE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
    }


    public List<String> getNoteImage(String notID) {
        List<String> noteImage = new ArrayList<>();
        // The filter is on the taskid column, so the argument is compared with task ids, not with
        // note ids.
        String sql = "SELECT  * FROM " + TABLE_NOTE_IMAGE+" WHERE "+TASK_ID +" = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        // String.valueOf turns a null argument into the text "null", so the bind never receives
        // null and such a call just returns an empty list.
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(notID)});
        if (cursor.moveToFirst()) {
            do {
                // Only the path column is read; each matching row contributes one entry,
                // duplicates included.
                noteImage.add(cursor.getString(cursor.getColumnIndex(NOTE_IMG_PATH)));

            } while (cursor.moveToNext());
        }

        cursor.close();
        return noteImage;
    }


}
