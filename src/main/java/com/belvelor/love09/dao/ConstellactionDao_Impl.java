/*
 * Writes and reads the pdconstellation table, which comes with the bundled database. Inserts go
 * through one adapter inside a DaoBinds transaction. query returns every row with a given sign
 * name, each one built by row.
 */
package com.belvelor.love09.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belvelor.love09.entitys.ConstellactionEntity;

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
        // nullif(?, 0) stores a cid of 0 as NULL in the key column. Any other cid replaces the row
        // that already has that cid.
        return "INSERT OR REPLACE INTO `pdconstellation` (`cid`,`cname`,`score`,`weight`,`analysis`,`notice`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ConstellactionEntity value) {
        // cid is a primitive and is bound with no null check.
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
    DaoBinds.inTransaction(__db, () -> __insertionAdapterOfConstellactionEntity.insert(objs));
  }

  @Override
  public void insert(final List<ConstellactionEntity> objs) {
    DaoBinds.inTransaction(__db, () -> __insertionAdapterOfConstellactionEntity.insert(objs));
  }

  @Override
  public List<ConstellactionEntity> query(final String cname) {
    // This is an exact match on cname, so a null name matches nothing and gives an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM pdconstellation WHERE cname = ?", 1);
    DaoBinds.bindText(_statement, 1, cname);
    return DaoBinds.list(__db, _statement, COLUMNS, ConstellactionDao_Impl::row);
  }

  private static final String[] COLUMNS = {"cid", "cname", "score", "weight", "analysis", "notice"};

  /**
   * row is static because it needs no converter.
   */
  private static ConstellactionEntity row(Cursor _cursor, int[] _columns) {
    final ConstellactionEntity _item = new ConstellactionEntity();
    _item.setCid(_cursor.getInt(_columns[0]));
    _item.setCname(DaoBinds.text(_cursor, _columns[1]));
    _item.setScore(DaoBinds.text(_cursor, _columns[2]));
    _item.setWeight(DaoBinds.text(_cursor, _columns[3]));
    _item.setAnalysis(DaoBinds.text(_cursor, _columns[4]));
    _item.setNotice(DaoBinds.text(_cursor, _columns[5]));
    return _item;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
