/*
 * Looks up the bundled pairing_index table by a man's sign and a woman's sign. Since there are no
 * writes, only the database is held.
 */
package com.belvelor.love09.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.belvelor.love09.entitys.PairingIndexEntitiy;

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
    // Both signs must match exactly and in this order, so swapping them looks up a different
    // pairing. A null for either sign gives an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM pairing_index WHERE boys = ? AND girls = ?", 2);
    DaoBinds.bindText(_statement, 1, boys);
    DaoBinds.bindText(_statement, 2, girls);
    return DaoBinds.list(__db, _statement, COLUMNS, PairingIndexDao_Impl::row);
  }

  /**
   * All nine names must exist as columns, or CursorUtil.getColumnIndexOrThrow throws before any
   * row is read.
   */
  private static final String[] COLUMNS = {"pid", "boys", "girls", "pname", "yqindex", "aqindex", "hyindex", "qqindex", "description"};

  private static PairingIndexEntitiy row(Cursor _cursor, int[] _columns) {
    final PairingIndexEntitiy _item = new PairingIndexEntitiy();
    _item.setPid(_cursor.getInt(_columns[0]));
    _item.setBoys(DaoBinds.text(_cursor, _columns[1]));
    _item.setGirls(DaoBinds.text(_cursor, _columns[2]));
    _item.setPname(DaoBinds.text(_cursor, _columns[3]));
    _item.setYqindex(DaoBinds.text(_cursor, _columns[4]));
    _item.setAqindex(DaoBinds.text(_cursor, _columns[5]));
    _item.setHyindex(DaoBinds.text(_cursor, _columns[6]));
    _item.setQqindex(DaoBinds.text(_cursor, _columns[7]));
    _item.setDescription(DaoBinds.text(_cursor, _columns[8]));
    return _item;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
