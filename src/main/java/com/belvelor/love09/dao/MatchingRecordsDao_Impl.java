/*
 * Saves match records and lists them newest first. insert binds id, creation time and the two
 * names in one DaoBinds transaction. queryAll reads every row back through row.
 */
package com.belvelor.love09.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belvelor.love09.entitys.MatchingRecordsEntity;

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
        // A record whose _id is already stored replaces that row.
        return "INSERT OR REPLACE INTO `MatchingRecordsEntity` (`_id`,`createTime`,`man`,`woman`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MatchingRecordsEntity value) {
        DaoBinds.bindId(stmt, 1, value.getId());
        // createTime is a primitive and is bound as it is; queryAll sorts on it.
        stmt.bindLong(2, value.getCreateTime());
        DaoBinds.bindText(stmt, 3, value.getMan());
        DaoBinds.bindText(stmt, 4, value.getWoman());
      }
    };
  }

  @Override
  public void insert(final MatchingRecordsEntity... matchingRecordsEntities) {
    DaoBinds.inTransaction(__db, () -> __insertionAdapterOfMatchingRecordsEntity.insert(matchingRecordsEntities));
  }

  @Override
  public void insert(final List<MatchingRecordsEntity> matchingRecordsEntities) {
    DaoBinds.inTransaction(__db, () -> __insertionAdapterOfMatchingRecordsEntity.insert(matchingRecordsEntities));
  }

  @Override
  public List<MatchingRecordsEntity> queryAll() {
    // Rows are ordered by createTime, largest first. Rows with equal times come back in no fixed
    // order, and with no rows the result is an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM MatchingRecordsEntity  ORDER  BY createTime DESC", 0);
    return DaoBinds.list(__db, _statement, COLUMNS, MatchingRecordsDao_Impl::row);
  }

  private static final String[] COLUMNS = {"_id", "createTime", "man", "woman"};

  /**
   * row is static because no column needs a converter.
   */
  private static MatchingRecordsEntity row(Cursor _cursor, int[] _columns) {
    final MatchingRecordsEntity _item = new MatchingRecordsEntity();
    _item.setId(DaoBinds.id(_cursor, _columns[0]));
    _item.setCreateTime(_cursor.getLong(_columns[1]));
    _item.setMan(DaoBinds.text(_cursor, _columns[2]));
    _item.setWoman(DaoBinds.text(_cursor, _columns[3]));
    return _item;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
