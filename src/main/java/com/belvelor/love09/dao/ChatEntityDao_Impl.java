package com.belvelor.love09.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belvelor.love09.entitys.ChatEntity;
import com.belvelor.love09.utils.ChatListConver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of ChatEntityDao; the list column goes through ChatListConver.
 */
public final class ChatEntityDao_Impl implements ChatEntityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChatEntity> __insertionAdapterOfChatEntity;

  private final ChatListConver __chatListConver = new ChatListConver();

  public ChatEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatEntity = new EntityInsertionAdapter<ChatEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `ChatEntity` (`id`,`type`,`list`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ChatEntity value) {
        DaoBinds.bindId(stmt, 1, value.getId());
        DaoBinds.bindText(stmt, 2, value.getType());
        DaoBinds.bindText(stmt, 3, __chatListConver.objectToString(value.getListX()));
      }
    };
  }

  @Override
  public void insert(final ChatEntity... caseEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatEntity.insert(caseEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<ChatEntity> caseEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatEntity.insert(caseEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long countAll() {
    final String _sql = "SELECT count(*)  FROM ChatEntity";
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
  public List<ChatEntity> searchChatsByTypeOrList(final String type) {
    return queryByTerm("SELECT * FROM ChatEntity where type LIKE '%' || ? || '%' or list  LIKE '%' || ? || '%' GROUP BY id ORDER  BY  RANDOM() LIMIT 10", 2, type);
  }

  @Override
  public List<ChatEntity> selectRandomByType(final String type) {
    return queryByTerm("SELECT * FROM ChatEntity where type LIKE '%' || ? || '%' GROUP BY id ORDER  BY  RANDOM() LIMIT 10", 1, type);
  }

  @Override
  public List<ChatEntity> searchRandomByTypeOrList(final String type) {
    return queryByTerm("SELECT * FROM ChatEntity where type LIKE '%' || ? || '%' or list  LIKE '%' || ? || '%' GROUP BY id ORDER  BY  RANDOM() LIMIT 10", 2, type);
  }

  /**
   * Runs a query whose every argument is the same term.
   */
  private List<ChatEntity> queryByTerm(final String _sql, final int _argCount, final String type) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    for (int _argIndex = 1; _argIndex <= _argCount; _argIndex++) {
      DaoBinds.bindText(_statement, _argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfList = CursorUtil.getColumnIndexOrThrow(_cursor, "list");
      final List<ChatEntity> _result = new ArrayList<ChatEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChatEntity _item = new ChatEntity();
        _item.setId(DaoBinds.id(_cursor, _cursorIndexOfId));
        _item.setType(DaoBinds.text(_cursor, _cursorIndexOfType));
        _item.setListX(__chatListConver.stringToObject(DaoBinds.text(_cursor, _cursorIndexOfList)));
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
