/*
 * Creates and versions the muniu.db SQLite file that holds the single city table read and written
 * by AreaDao. Any version change, up or down, drops the table and recreates it empty, so stored
 * area rows must be loaded again afterwards.
 */
package com.cyrivel.muniu.logistics.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CityDbHelper extends SQLiteOpenHelper {
    /**
     * Changing this number makes the next open drop and rebuild the city table, losing its rows.
     */
    private static final int VERSION = 1;

    public CityDbHelper(Context context) {
        super(context, "muniu.db", null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS city " +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "name TEXT," +
                "code TEXT," +
                "parentCode TEXT," +
                "nameSpell TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS city");
        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }
}
