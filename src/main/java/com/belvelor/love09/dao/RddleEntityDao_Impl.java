package com.belvelor.love09.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belvelor.love09.entitys.RddleEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of RddleEntityDao.
 */
public final class RddleEntityDao_Impl implements RddleEntityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RddleEntity> __insertionAdapterOfRddleEntity;

  public RddleEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRddleEntity = new EntityInsertionAdapter<RddleEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `RddleEntity` (`id`,`classify`,`question`,`answer`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RddleEntity value) {
        DaoBinds.bindId(stmt, 1, value.getId());
        DaoBinds.bindText(stmt, 2, value.getClassify());
        DaoBinds.bindText(stmt, 3, value.getQuestion());
        DaoBinds.bindText(stmt, 4, value.getAnswer());
      }
    };
  }

  @Override
  public void insert(final List<RddleEntity> rddleEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRddleEntity.insert(rddleEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long count() {
    final String _sql = "SELECT count(*) FROM RddleEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return DaoBinds.count(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RddleEntity> queryLimit(final int limit) {
    final String _sql = "SELECT * FROM RddleEntity ORDER BY id LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfClassify = CursorUtil.getColumnIndexOrThrow(_cursor, "classify");
      final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
      final List<RddleEntity> _result = new ArrayList<RddleEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RddleEntity _item = new RddleEntity();
        _item.setId(DaoBinds.id(_cursor, _cursorIndexOfId));
        _item.setClassify(DaoBinds.text(_cursor, _cursorIndexOfClassify));
        _item.setQuestion(DaoBinds.text(_cursor, _cursorIndexOfQuestion));
        _item.setAnswer(DaoBinds.text(_cursor, _cursorIndexOfAnswer));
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
