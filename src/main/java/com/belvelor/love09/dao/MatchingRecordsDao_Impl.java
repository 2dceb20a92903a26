package com.belvelor.love09.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belvelor.love09.entitys.MatchingRecordsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of MatchingRecordsDao.
 */
public final class MatchingRecordsDao_Impl implements MatchingRecordsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MatchingRecordsEntity> __insertionAdapterOfMatchingRecordsEntity;

  public MatchingRecordsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMatchingRecordsEntity = new EntityInsertionAdapter<MatchingRecordsEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `MatchingRecordsEntity` (`_id`,`createTime`,`man`,`woman`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MatchingRecordsEntity value) {
        DaoBinds.bindId(stmt, 1, value.getId());
        stmt.bindLong(2, value.getCreateTime());
        DaoBinds.bindText(stmt, 3, value.getMan());
        DaoBinds.bindText(stmt, 4, value.getWoman());
      }
    };
  }

  @Override
  public void insert(final MatchingRecordsEntity... matchingRecordsEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMatchingRecordsEntity.insert(matchingRecordsEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<MatchingRecordsEntity> matchingRecordsEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMatchingRecordsEntity.insert(matchingRecordsEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MatchingRecordsEntity> queryAll() {
    final String _sql = "SELECT * FROM MatchingRecordsEntity  ORDER  BY createTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfMan = CursorUtil.getColumnIndexOrThrow(_cursor, "man");
      final int _cursorIndexOfWoman = CursorUtil.getColumnIndexOrThrow(_cursor, "woman");
      final List<MatchingRecordsEntity> _result = new ArrayList<MatchingRecordsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MatchingRecordsEntity _item = new MatchingRecordsEntity();
        _item.setId(DaoBinds.id(_cursor, _cursorIndexOfId));
        _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setMan(DaoBinds.text(_cursor, _cursorIndexOfMan));
        _item.setWoman(DaoBinds.text(_cursor, _cursorIndexOfWoman));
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
