/*
 * Keeps one writable SQLite handle, opened through CityDbHelper in the constructor, and reads and
 * writes rows of its city table. Each row holds a name, code, parent code and spelled name.
 * insertCities adds a batch inside one transaction, getCitiesByParentCode turns the rows under one
 * parent code into Area objects, and clearCities empties the table. All three methods share the db
 * handle.
 */
package com.cyrivel.muniu.logistics.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cyrivel.muniu.logistics.bean.Area;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Manage the table of province, city and county.
 */
public class AreaDao {

    private CityDbHelper dbHelper;
    private SQLiteDatabase db;

    public AreaDao(Context context) {
        dbHelper = new CityDbHelper(context);
        // getWritableDatabase runs CityDbHelper.onCreate when the database file does not exist
        // yet, so the city table is ready before any method here is called.
        db = dbHelper.getWritableDatabase();
    }

    /**
     * Keeps the table and removes only its rows. Errors are caught and handed to Timber.d, so
     * callers never see an exception.
     */
    public void clearCities() {
        try {
            db.execSQL("DELETE FROM city");
        } catch (Exception e) {
            Timber.d(e);
        }
    }

    public void insertCities(List<Area> cities) {
        db.beginTransaction();
        try {
            for (Area area : cities) {
                db.execSQL("INSERT INTO city (name, code, parentCode, nameSpell) VALUES(?, ?, ?, ?)",
                        new Object[]{area.getName(), area.getCode(), area.getParentCode(), area.getNameSpell()});
            }
            // If any insert throws, this line is skipped, so endTransaction rolls back every row
            // of the batch. The error goes only to Timber.d. An empty list commits an empty
            // transaction.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Timber.d(e);
        } finally {
            db.endTransaction();
        }
    }

    public List<Area> getCitiesByParentCode(String parentCode) {
        List<Area> list = new ArrayList<>();
        // No ORDER BY is given, so rows come in whatever order SQLite returns them. No match gives
        // an empty list, never null.
        Cursor cursor = db.rawQuery("SELECT * FROM city WHERE parentCode = ?", new String[]{parentCode});
        while (cursor.moveToNext()) {
            Area area = new Area();
            area.setName(cursor.getString(cursor.getColumnIndex("name")));
            area.setCode(cursor.getString(cursor.getColumnIndex("code")));
            area.setParentCode(cursor.getString(cursor.getColumnIndex("parentCode")));
            area.setNameSpell(cursor.getString(cursor.getColumnIndex("nameSpell")));
            list.add(area);
        }
        cursor.close();

        return list;
    }
}
