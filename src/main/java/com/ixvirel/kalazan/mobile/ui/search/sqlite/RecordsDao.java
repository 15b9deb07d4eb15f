/*
 * Keeps search texts in a private SQLite database through one SQLiteOpenHelper created with the
 * DAO. Each call opens the readable or writable database from that helper and runs one query,
 * insert or delete. The UNIQUE name column is what keeps texts distinct.
 */
package com.ixvirel.kalazan.mobile.ui.search.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Search history in SQLite, one row per distinct text. getRecordsList() gives the oldest first;
 * SearchActivity shows the list reversed, newest first.
 */
public class RecordsDao {

    private static final String TABLE = "records";

    private final SQLiteOpenHelper helper;

    public RecordsDao(Context context) {
        helper = new SQLiteOpenHelper(context, "search_records.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // The autoincrement id records insertion order, which getRecordsList sorts on.
                // UNIQUE on name is what lets the ignore-on-conflict insert skip repeats, so
                // re-adding an old text leaves its position unchanged.
                db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT UNIQUE)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public List<String> getRecordsList() {
        List<String> list = new ArrayList<>();
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"name"},
                null, null, null, null, "id ASC")) {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        }
        return list;
    }

    /**
     * Returns true when at least one row matches the exact text; under SQLite's default comparison
     * the match is case-sensitive.
     */
    public boolean isHasRecord(String record) {
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"id"},
                "name = ?", new String[]{record}, null, null, null)) {
            return cursor.moveToFirst();
        }
    }

    /** Adds the text unless it is already stored. */
    public void addRecords(String record) {
        ContentValues values = new ContentValues();
        values.put("name", record);
        // CONFLICT_IGNORE turns a duplicate into a no-op that returns -1 instead of throwing an
        // error.
        helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public void delete(String record) {
        helper.getWritableDatabase().delete(TABLE, "name = ?", new String[]{record});
    }

    public void deleteAllRecords() {
        helper.getWritableDatabase().delete(TABLE, null, null);
    }
}
