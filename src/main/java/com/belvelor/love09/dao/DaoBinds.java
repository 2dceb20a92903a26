package com.belvelor.love09.dao;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteProgram;

/**
 * The null-aware binds and reads the *Dao_Impl classes share.
 */
final class DaoBinds {
  private DaoBinds() {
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

  static long count(Cursor cursor) {
    return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
  }
}
