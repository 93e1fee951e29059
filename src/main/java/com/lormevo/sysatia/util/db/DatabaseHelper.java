/*
 * SQLiteOpenHelper that creates one table, named in DbConfig.TableColumns, with an autoincrement
 * _id and a single text column. The framework calls onCreate when the database file is first
 * created and onUpgrade when DbConfig.DB_VERSION is raised.
 */
package com.lormevo.sysatia.util.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = DbConfig.DB_FILE_NAME;
    private static final int DB_VERSION = DbConfig.DB_VERSION;
    /**
     * An instance field, so the DbConfig names are read when each helper is constructed; later
     * changes to them don't reach an existing helper.
     */
    public final String CREATE_TABLE_SQL = "create table " + DbConfig.TableColumns.tableName + "(_id integer primary key autoincrement, "
            + DbConfig.TableColumns.columnName + " text)";


    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public DatabaseHelper(Context context, String name,
                          SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops the table and recreates it empty, so every stored row is lost.
        if (newVersion > oldVersion) {
            db.execSQL("drop table " + DbConfig.TableColumns.tableName);
            onCreate(db);
        } else {
            Log.i("logger", "New version should not lower than old");
        }
    }
}
