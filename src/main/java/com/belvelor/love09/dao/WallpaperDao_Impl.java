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

import com.belvelor.love09.entitys.WallpaperEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of WallpaperDao.
 */
public final class WallpaperDao_Impl implements WallpaperDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WallpaperEntity> __insertionAdapterOfWallpaperEntity;

  private final EntityDeletionOrUpdateAdapter<WallpaperEntity> __deletionAdapterOfWallpaperEntity;

  private final EntityDeletionOrUpdateAdapter<WallpaperEntity> __updateAdapterOfWallpaperEntity;

  public WallpaperDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWallpaperEntity = new EntityInsertionAdapter<WallpaperEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `WallpaperEntity` (`_id`,`kind`,`url`,`name`,`classes`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, WallpaperEntity value) {
        bindColumns(stmt, value);
      }
    };
    this.__deletionAdapterOfWallpaperEntity = new EntityDeletionOrUpdateAdapter<WallpaperEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `WallpaperEntity` WHERE `_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, WallpaperEntity value) {
        DaoBinds.bindId(stmt, 1, value.getId());
      }
    };
    this.__updateAdapterOfWallpaperEntity = new EntityDeletionOrUpdateAdapter<WallpaperEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `WallpaperEntity` SET `_id` = ?,`kind` = ?,`url` = ?,`name` = ?,`classes` = ? WHERE `_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, WallpaperEntity value) {
        bindColumns(stmt, value);
        DaoBinds.bindId(stmt, 6, value.getId());
      }
    };
  }

  private static void bindColumns(SupportSQLiteStatement stmt, WallpaperEntity value) {
    DaoBinds.bindId(stmt, 1, value.getId());
    DaoBinds.bindText(stmt, 2, value.getKind());
    DaoBinds.bindText(stmt, 3, value.getUrl());
    DaoBinds.bindText(stmt, 4, value.getName());
    DaoBinds.bindText(stmt, 5, value.getClasses());
  }

  @Override
  public void insert(final WallpaperEntity... wallpaperEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWallpaperEntity.insert(wallpaperEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<WallpaperEntity> wallpaperEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWallpaperEntity.insert(wallpaperEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final WallpaperEntity... wallpaperEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfWallpaperEntity.handleMultiple(wallpaperEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<WallpaperEntity> wallpaperEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfWallpaperEntity.handleMultiple(wallpaperEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final WallpaperEntity... wallpaperEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfWallpaperEntity.handleMultiple(wallpaperEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<WallpaperEntity> wallpaperEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfWallpaperEntity.handleMultiple(wallpaperEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public WallpaperEntity query(final long id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM WallpaperEntity WHERE _id = ? ", 1);
    _statement.bindLong(1, id);
    final List<WallpaperEntity> _rows = queryRows(_statement);
    return _rows.isEmpty() ? null : _rows.get(0);
  }

  @Override
  public List<WallpaperEntity> selectRandomByClassesLike(final String str) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM WallpaperEntity WHERE  classes LIKE '%' || ? || '%' ORDER  BY  RANDOM()", 1);
    DaoBinds.bindText(_statement, 1, str);
    return queryRows(_statement);
  }

  @Override
  public List<WallpaperEntity> queryByTypeAndClasses(final String kind, final String cla, final int limit) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM WallpaperEntity WHERE kind = ? AND classes  = ? ORDER  BY  RANDOM()   LIMIT ?", 3);
    DaoBinds.bindText(_statement, 1, kind);
    DaoBinds.bindText(_statement, 2, cla);
    _statement.bindLong(3, limit);
    return queryRows(_statement);
  }

  @Override
  public long getCountByType(final String kind) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*)  FROM WallpaperEntity WHERE kind = ?", 1);
    DaoBinds.bindText(_statement, 1, kind);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return DaoBinds.count(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private List<WallpaperEntity> queryRows(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfClasses = CursorUtil.getColumnIndexOrThrow(_cursor, "classes");
      final List<WallpaperEntity> _result = new ArrayList<WallpaperEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WallpaperEntity _item = new WallpaperEntity();
        _item.setId(DaoBinds.id(_cursor, _cursorIndexOfId));
        _item.setKind(DaoBinds.text(_cursor, _cursorIndexOfKind));
        _item.setUrl(DaoBinds.text(_cursor, _cursorIndexOfUrl));
        _item.setName(DaoBinds.text(_cursor, _cursorIndexOfName));
        _item.setClasses(DaoBinds.text(_cursor, _cursorIndexOfClasses));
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
