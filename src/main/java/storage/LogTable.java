/*
 * Creates the npth_log SQLite table and inserts and deletes its rows, each keyed by a text id and
 * holding a type and a time in milliseconds.
 */
package storage;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import entry.LogRecord;

/**
 * The log table in npth_log.db.
 */
public class LogTable {
    private static final String TABLE = "npth_log";

    public void createTable(SQLiteDatabase db) {
        // IF NOT EXISTS lets this run on every open without failing when the table already exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (id TEXT PRIMARY KEY, type TEXT, time INTEGER)");
    }

    public void insert(SQLiteDatabase db, LogRecord record) {
        ContentValues values = new ContentValues();
        values.put("id", record.getId());
        values.put("type", record.getType());
        values.put("time", record.getTime());
        // SQLiteDatabase.insert reports a failure, such as a duplicate id, by returning -1 rather
        // than by throwing.
        db.insert(TABLE, null, values);
    }

    /**
     * True when a row with that id was there.
     */
    public boolean delete(SQLiteDatabase db, String id) {
        return db.delete(TABLE, "id = ?", new String[]{id}) > 0;
    }
}
