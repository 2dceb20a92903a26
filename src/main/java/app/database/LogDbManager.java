/*
 * Process-wide access point to the log database. init opens a writable database and creates the
 * LogTable helper, and after that insertRecord and deleteRecord go through it. All three methods
 * are synchronized on the instance, and the singleton uses double-checked locking on a volatile
 * field.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import storage.LogTable;

import network.ExceptionLogger;

import entry.LogRecord;

public class LogDbManager {
    private static volatile LogDbManager instance;
    private SQLiteDatabase database;
    private LogTable table;

    public static LogDbManager getInstance() {
        if (instance == null) {
            synchronized (LogDbManager.class) {
                if (instance == null) {
                    instance = new LogDbManager();
                }
            }
        }
        return instance;
    }

    private LogDbManager() {

    }

    public synchronized void insertRecord(LogRecord record) {
        // Before init this call does nothing, and deleteRecord likewise returns false.
        if (table != null) {
            table.insert(database, record);
        }
    }

    public synchronized void init(Context context) {
        try {
            database = new LogDbHelper(context).getWritableDatabase();
        } catch (Throwable throwable) {
            ExceptionLogger.log(throwable);
        }
        // table is set even when opening fails, so later calls reach LogTable with a null
        // database.
        table = new LogTable();
    }

    public synchronized boolean deleteRecord(String id) {
        if (table != null) {
            return table.delete(database, id);
        }

        return false;
    }
}
