/*
 * Wraps an SQLite database file holding one history table, with an autoincrement id, a type column
 * and a value column; the table is created on first open. insert adds one row and returns its row
 * id.
 */
package com.taltatia.casiocalculator2020;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps the calculator's history: one row per evaluated expression, with its type (such as
 * "SCIENTIFIC") and its text "expression = result".
 */
public class DBHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "history.db";
    public static final String TABLE_HISTORY = "history";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_VALUE = "value";

    public DBHelper(Context context) {
        // Schema version 1 with no cursor factory; raising the version is what would make
        // onUpgrade run.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_HISTORY + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_TYPE + " TEXT, " + COLUMN_VALUE + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public long insert(String type, String value) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_TYPE, type);
        values.put(COLUMN_VALUE, value);
        // SQLiteDatabase.insert returns -1 instead of throwing when the row can't be written. The
        // helper keeps the database open between calls.
        return getWritableDatabase().insert(TABLE_HISTORY, null, values);
    }
}
