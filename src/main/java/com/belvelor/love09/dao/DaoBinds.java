package com.belvelor.love09.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;

import java.util.ArrayList;
import java.util.List;

/**
 * The null-aware binds and reads, the write transaction and the query runs the *Dao_Impl classes share.
 */
final class DaoBinds {
  private DaoBinds() {
  }

  /**
   * Reads the row the cursor stands on; columns holds the indexes of the names the query was run with.
   */
  interface Row<T> {
    T read(Cursor cursor, int[] columns);
  }

  static void bindText(SupportSQLiteProgram program, int index, String value) {
    if (value == null) {
      program.bindNull(index);
    } else {
      program.bindString(index, value);
    }
  }

  static void bindId(SupportSQLiteProgram program, int index, Long value) {
    if (value == null) {
      program.bindNull(index);
    } else {
      program.bindLong(index, value);
    }
  }

  static String text(Cursor cursor, int index) {
    return cursor.isNull(index) ? null : cursor.getString(index);
  }

  static Long id(Cursor cursor, int index) {
    return cursor.isNull(index) ? null : cursor.getLong(index);
  }

  /**
   * Runs work in one transaction of db, committed only when work returns.
   */
  static void inTransaction(RoomDatabase db, Runnable work) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      work.run();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Runs the bound statement and gives every row, in the query's order; closes the cursor and releases the statement.
   */
  static <T> List<T> list(RoomDatabase db, RoomSQLiteQuery statement, String[] names, Row<T> row) {
    db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(db, statement, false, null);
    try {
      final int[] columns = new int[names.length];
      for (int i = 0; i < names.length; i++) {
        columns[i] = CursorUtil.getColumnIndexOrThrow(cursor, names[i]);
      }
      final List<T> result = new ArrayList<T>(cursor.getCount());
      while (cursor.moveToNext()) {
        result.add(row.read(cursor, columns));
      }
      return result;
    } finally {
      cursor.close();
      statement.release();
    }
  }

  /**
   * Runs the bound count statement: its first column, or 0 when it gives no row.
   */
  static long count(RoomDatabase db, RoomSQLiteQuery statement) {
    db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(db, statement, false, null);
    try {
      return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
    } finally {
      cursor.close();
      statement.release();
    }
  }
}
