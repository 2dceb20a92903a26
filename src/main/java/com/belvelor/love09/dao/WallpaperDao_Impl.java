/*
 * Writes and queries the WallpaperEntity table. Insert, delete and update each have an adapter,
 * and each call runs in one DaoBinds transaction. Insert and update share bindColumns. query
 * fetches by id, selectRandomByClassesLike and queryByTypeAndClasses pick rows at random, and
 * getCountByType counts by kind. Every read builds its entities through row.
 */
package com.belvelor.love09.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belvelor.love09.entitys.WallpaperEntity;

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
        // A row whose _id is already stored is replaced.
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
        // Deletes by _id only; a null id binds NULL and removes nothing.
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
        // OR ABORT means a constraint conflict fails the statement and rolls back the whole update
        // call.
        return "UPDATE OR ABORT `WallpaperEntity` SET `_id` = ?,`kind` = ?,`url` = ?,`name` = ?,`classes` = ? WHERE `_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, WallpaperEntity value) {
        // Placeholders 1 to 5 are the new values and 6 is the WHERE key, so the row is matched by
        // the entity's own id.
        bindColumns(stmt, value);
        DaoBinds.bindId(stmt, 6, value.getId());
      }
    };
  }

  /**
   * The bind order must match the column lists of both the insert and the update query.
   */
  private static void bindColumns(SupportSQLiteStatement stmt, WallpaperEntity value) {
    DaoBinds.bindId(stmt, 1, value.getId());
    DaoBinds.bindText(stmt, 2, value.getKind());
    DaoBinds.bindText(stmt, 3, value.getUrl());
    DaoBinds.bindText(stmt, 4, value.getName());
    DaoBinds.bindText(stmt, 5, value.getClasses());
  }

  @Override
  public void insert(final WallpaperEntity... wallpaperEntities) {
    // The adapter runs once per entity inside one transaction, so one failure leaves none
    // committed; every overload below works the same way.
    DaoBinds.inTransaction(__db, () -> __insertionAdapterOfWallpaperEntity.insert(wallpaperEntities));
  }

  @Override
  public void insert(final List<WallpaperEntity> wallpaperEntities) {
    DaoBinds.inTransaction(__db, () -> __insertionAdapterOfWallpaperEntity.insert(wallpaperEntities));
  }

  @Override
  public void delete(final WallpaperEntity... wallpaperEntities) {
    DaoBinds.inTransaction(__db, () -> __deletionAdapterOfWallpaperEntity.handleMultiple(wallpaperEntities));
  }

  @Override
  public void delete(final List<WallpaperEntity> wallpaperEntities) {
    DaoBinds.inTransaction(__db, () -> __deletionAdapterOfWallpaperEntity.handleMultiple(wallpaperEntities));
  }

  @Override
  public void update(final WallpaperEntity... wallpaperEntities) {
    DaoBinds.inTransaction(__db, () -> __updateAdapterOfWallpaperEntity.handleMultiple(wallpaperEntities));
  }

  @Override
  public void update(final List<WallpaperEntity> wallpaperEntities) {
    DaoBinds.inTransaction(__db, () -> __updateAdapterOfWallpaperEntity.handleMultiple(wallpaperEntities));
  }

  @Override
  public WallpaperEntity query(final long id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM WallpaperEntity WHERE _id = ? ", 1);
    _statement.bindLong(1, id);
    final List<WallpaperEntity> _rows = DaoBinds.list(__db, _statement, COLUMNS, WallpaperDao_Impl::row);
    // Gives the first matching row, or null when no row has this id.
    return _rows.isEmpty() ? null : _rows.get(0);
  }

  @Override
  public List<WallpaperEntity> selectRandomByClassesLike(final String str) {
    // Matches str anywhere in classes, and % or _ in str act as wildcards. A null str matches
    // nothing. All matches come back in random order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM WallpaperEntity WHERE  classes LIKE '%' || ? || '%' ORDER  BY  RANDOM()", 1);
    DaoBinds.bindText(_statement, 1, str);
    return DaoBinds.list(__db, _statement, COLUMNS, WallpaperDao_Impl::row);
  }

  @Override
  public List<WallpaperEntity> queryByTypeAndClasses(final String kind, final String cla, final int limit) {
    // kind and classes are exact matches here, unlike the LIKE search. For example, limit 6 picks
    // 6 random rows from those that match.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM WallpaperEntity WHERE kind = ? AND classes  = ? ORDER  BY  RANDOM()   LIMIT ?", 3);
    DaoBinds.bindText(_statement, 1, kind);
    DaoBinds.bindText(_statement, 2, cla);
    _statement.bindLong(3, limit);
    return DaoBinds.list(__db, _statement, COLUMNS, WallpaperDao_Impl::row);
  }

  @Override
  public long getCountByType(final String kind) {
    // count(*) always gives one row, so a kind with no rows gives 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*)  FROM WallpaperEntity WHERE kind = ?", 1);
    DaoBinds.bindText(_statement, 1, kind);
    return DaoBinds.count(__db, _statement);
  }

  private static final String[] COLUMNS = {"_id", "kind", "url", "name", "classes"};

  /**
   * row is static because no column needs a converter.
   */
  private static WallpaperEntity row(Cursor _cursor, int[] _columns) {
    final WallpaperEntity _item = new WallpaperEntity();
    _item.setId(DaoBinds.id(_cursor, _columns[0]));
    _item.setKind(DaoBinds.text(_cursor, _columns[1]));
    _item.setUrl(DaoBinds.text(_cursor, _columns[2]));
    _item.setName(DaoBinds.text(_cursor, _columns[3]));
    _item.setClasses(DaoBinds.text(_cursor, _columns[4]));
    return _item;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
