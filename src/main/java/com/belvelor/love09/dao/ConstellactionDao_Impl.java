package com.belvelor.love09.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belvelor.love09.entitys.ConstellactionEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of ConstellationDao (DatabaseManager_Impl names it ConstellactionDao_Impl).
 */
public final class ConstellactionDao_Impl implements ConstellationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ConstellactionEntity> __insertionAdapterOfConstellactionEntity;

  public ConstellactionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConstellactionEntity = new EntityInsertionAdapter<ConstellactionEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `pdconstellation` (`cid`,`cname`,`score`,`weight`,`analysis`,`notice`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ConstellactionEntity value) {
        stmt.bindLong(1, value.getCid());
        DaoBinds.bindText(stmt, 2, value.getCname());
        DaoBinds.bindText(stmt, 3, value.getScore());
        DaoBinds.bindText(stmt, 4, value.getWeight());
        DaoBinds.bindText(stmt, 5, value.getAnalysis());
        DaoBinds.bindText(stmt, 6, value.getNotice());
      }
    };
  }

  @Override
  public void insert(final ConstellactionEntity... objs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConstellactionEntity.insert(objs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<ConstellactionEntity> objs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConstellactionEntity.insert(objs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ConstellactionEntity> query(final String cname) {
    final String _sql = "SELECT * FROM pdconstellation WHERE cname = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    DaoBinds.bindText(_statement, 1, cname);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfCname = CursorUtil.getColumnIndexOrThrow(_cursor, "cname");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfAnalysis = CursorUtil.getColumnIndexOrThrow(_cursor, "analysis");
      final int _cursorIndexOfNotice = CursorUtil.getColumnIndexOrThrow(_cursor, "notice");
      final List<ConstellactionEntity> _result = new ArrayList<ConstellactionEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ConstellactionEntity _item = new ConstellactionEntity();
        _item.setCid(_cursor.getInt(_cursorIndexOfCid));
        _item.setCname(DaoBinds.text(_cursor, _cursorIndexOfCname));
        _item.setScore(DaoBinds.text(_cursor, _cursorIndexOfScore));
        _item.setWeight(DaoBinds.text(_cursor, _cursorIndexOfWeight));
        _item.setAnalysis(DaoBinds.text(_cursor, _cursorIndexOfAnalysis));
        _item.setNotice(DaoBinds.text(_cursor, _cursorIndexOfNotice));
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
