/*
 * Carries out RddleEntityDao. The insert adapter binds id, classify, question and answer inside
 * one DaoBinds transaction. count gives the table's row count. queryLimit reads the rows with the
 * lowest ids through row.
 */
package com.belvelor.love09.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belvelor.love09.entitys.RddleEntity;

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
    // Each list item runs as one statement in the same transaction, so a failure leaves none of
    // the list inserted, and an empty list commits nothing.
    DaoBinds.inTransaction(__db, () -> __insertionAdapterOfRddleEntity.insert(rddleEntities));
  }

  @Override
  public long count() {
    // count(*) always gives exactly one row, so DaoBinds.count returns its value rather than the 0
    // fallback.
    return DaoBinds.count(__db, RoomSQLiteQuery.acquire("SELECT count(*) FROM RddleEntity", 0));
  }

  @Override
  public List<RddleEntity> queryLimit(final int limit) {
    // Rows are sorted by id, lowest first, and then cut. For example, limit 5 on 12 rows gives the
    // five lowest ids, and a negative limit gives every row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM RddleEntity ORDER BY id LIMIT ?", 1);
    _statement.bindLong(1, limit);
    return DaoBinds.list(__db, _statement, COLUMNS, RddleEntityDao_Impl::row);
  }

  private static final String[] COLUMNS = {"id", "classify", "question", "answer"};

  private static RddleEntity row(Cursor _cursor, int[] _columns) {
    final RddleEntity _item = new RddleEntity();
    _item.setId(DaoBinds.id(_cursor, _columns[0]));
    _item.setClassify(DaoBinds.text(_cursor, _columns[1]));
    _item.setQuestion(DaoBinds.text(_cursor, _columns[2]));
    _item.setAnswer(DaoBinds.text(_cursor, _columns[3]));
    return _item;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
