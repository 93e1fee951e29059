/*
 * Process-wide single access point to the database built by DatabaseHelper. getInstance creates it
 * once and opens the database at that time. insert, update, delete and query then pass straight
 * through to that one SQLiteDatabase.
 */
package com.lormevo.sysatia.util.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DatabaseManager {
    private DatabaseHelper helper = null;
    private SQLiteDatabase database = null;

    private static DatabaseManager instance;

    private DatabaseManager(Context context) {
        this.helper = new DatabaseHelper(context);
        // Opened once here and not closed by this class; opening a new file is what triggers the
        // helper's onCreate.
        database = helper.getReadableDatabase();
    }

    /**
     * Only the first call's context is used, and later contexts are ignored. synchronized stops
     * two threads from each building an instance on first use.
     */
    public static synchronized DatabaseManager getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseManager(context);
        }
        return instance;
    }

    public long insert(String table, ContentValues values) {
        // Returns the new row id, or -1 if the insert fails.
        return database.insert(table, null, values);
    }

    public int update(String table, ContentValues values, String whereClause,
                      String[] args) {
        return database.update(table, values, whereClause, args);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return database.delete(table, whereClause, whereArgs);

    }

    /**
     * The returned Cursor belongs to the caller, who must close it.
     */
    public Cursor query(String table, String[] columns, String selection,
                        String[] selectionArgs, String groupBy, String having,
                        String orderBy) {
        return database.query(table, columns, selection, selectionArgs,
                groupBy, having, orderBy);
    }
}
