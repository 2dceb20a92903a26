package com.belvelor.love09.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belvelor.love09.entitys.CaseEntity;
import com.belvelor.love09.utils.ContentConver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of CaseDao; the content column goes through ContentConver.
 */
public final class CaseDao_Impl implements CaseDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CaseEntity> __insertionAdapterOfCaseEntity;

  private final EntityDeletionOrUpdateAdapter<CaseEntity> __deletionAdapterOfCaseEntity;

  private final EntityDeletionOrUpdateAdapter<CaseEntity> __updateAdapterOfCaseEntity;

  private final ContentConver __contentConver = new ContentConver();

  public CaseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCaseEntity = new EntityInsertionAdapter<CaseEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `CaseEntity` (`_id`,`type`,`title`,`content`,`count`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CaseEntity value) {
        bindColumns(stmt, value);
      }
    };
    this.__deletionAdapterOfCaseEntity = new EntityDeletionOrUpdateAdapter<CaseEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `CaseEntity` WHERE `_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CaseEntity value) {
        DaoBinds.bindId(stmt, 1, value.getId());
      }
    };
    this.__updateAdapterOfCaseEntity = new EntityDeletionOrUpdateAdapter<CaseEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `CaseEntity` SET `_id` = ?,`type` = ?,`title` = ?,`content` = ?,`count` = ? WHERE `_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CaseEntity value) {
        bindColumns(stmt, value);
        DaoBinds.bindId(stmt, 6, value.getId());
      }
    };
  }

  private void bindColumns(SupportSQLiteStatement stmt, CaseEntity value) {
    DaoBinds.bindId(stmt, 1, value.getId());
    DaoBinds.bindText(stmt, 2, value.getType());
    DaoBinds.bindText(stmt, 3, value.getTitle());
    DaoBinds.bindText(stmt, 4, __contentConver.objectToString(value.getContent()));
    stmt.bindLong(5, value.getCount());
  }

  @Override
  public void insert(final CaseEntity... caseEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCaseEntity.insert(caseEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<CaseEntity> caseEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCaseEntity.insert(caseEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CaseEntity... caseEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCaseEntity.handleMultiple(caseEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<CaseEntity> caseEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCaseEntity.handleMultiple(caseEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CaseEntity... caseEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCaseEntity.handleMultiple(caseEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<CaseEntity> caseEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCaseEntity.handleMultiple(caseEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long getCountByType(final String type) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*)  FROM CaseEntity WHERE type = ? ", 1);
    DaoBinds.bindText(_statement, 1, type);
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
  public List<CaseEntity> queryByType(final String type) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CaseEntity WHERE type = ?  ORDER  BY  RANDOM() ", 1);
    DaoBinds.bindText(_statement, 1, type);
    return queryRows(_statement);
  }

  @Override
  public List<CaseEntity> queryByTypeLimit(final String type, final int limit) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CaseEntity WHERE type = ?  ORDER  BY  RANDOM() LIMIT ? ", 2);
    DaoBinds.bindText(_statement, 1, type);
    _statement.bindLong(2, limit);
    return queryRows(_statement);
  }

  private List<CaseEntity> queryRows(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final List<CaseEntity> _result = new ArrayList<CaseEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CaseEntity _item = new CaseEntity();
        _item.setId(DaoBinds.id(_cursor, _cursorIndexOfId));
        _item.setType(DaoBinds.text(_cursor, _cursorIndexOfType));
        _item.setTitle(DaoBinds.text(_cursor, _cursorIndexOfTitle));
        _item.setContent(__contentConver.stringToObject(DaoBinds.text(_cursor, _cursorIndexOfContent)));
        _item.setCount(_cursor.getInt(_cursorIndexOfCount));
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
