package com.belvelor.love09.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.belvelor.love09.entitys.PairingIndexEntitiy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of PairingIndexDao.
 */
public final class PairingIndexDao_Impl implements PairingIndexDao {
  private final RoomDatabase __db;

  public PairingIndexDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<PairingIndexEntitiy> query(final String boys, final String girls) {
    final String _sql = "SELECT * FROM pairing_index WHERE boys = ? AND girls = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    DaoBinds.bindText(_statement, 1, boys);
    DaoBinds.bindText(_statement, 2, girls);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfBoys = CursorUtil.getColumnIndexOrThrow(_cursor, "boys");
      final int _cursorIndexOfGirls = CursorUtil.getColumnIndexOrThrow(_cursor, "girls");
      final int _cursorIndexOfPname = CursorUtil.getColumnIndexOrThrow(_cursor, "pname");
      final int _cursorIndexOfYqindex = CursorUtil.getColumnIndexOrThrow(_cursor, "yqindex");
      final int _cursorIndexOfAqindex = CursorUtil.getColumnIndexOrThrow(_cursor, "aqindex");
      final int _cursorIndexOfHyindex = CursorUtil.getColumnIndexOrThrow(_cursor, "hyindex");
      final int _cursorIndexOfQqindex = CursorUtil.getColumnIndexOrThrow(_cursor, "qqindex");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final List<PairingIndexEntitiy> _result = new ArrayList<PairingIndexEntitiy>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PairingIndexEntitiy _item = new PairingIndexEntitiy();
        _item.setPid(_cursor.getInt(_cursorIndexOfPid));
        _item.setBoys(DaoBinds.text(_cursor, _cursorIndexOfBoys));
        _item.setGirls(DaoBinds.text(_cursor, _cursorIndexOfGirls));
        _item.setPname(DaoBinds.text(_cursor, _cursorIndexOfPname));
        _item.setYqindex(DaoBinds.text(_cursor, _cursorIndexOfYqindex));
        _item.setAqindex(DaoBinds.text(_cursor, _cursorIndexOfAqindex));
        _item.setHyindex(DaoBinds.text(_cursor, _cursorIndexOfHyindex));
        _item.setQqindex(DaoBinds.text(_cursor, _cursorIndexOfQqindex));
        _item.setDescription(DaoBinds.text(_cursor, _cursorIndexOfDescription));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
