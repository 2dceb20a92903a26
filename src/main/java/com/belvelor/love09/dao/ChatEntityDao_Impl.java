/*
 * Stores chat rows and searches them by a term. The insert binds id, type and the list, which
 * ChatListConver turns into text, inside one DaoBinds transaction. Every search goes through
 * queryByTerm, which binds the same term to each placeholder. Rows come back through row, which
 * reverses the conversion.
 */
package com.belvelor.love09.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belvelor.love09.entitys.ChatEntity;
import com.belvelor.love09.utils.ChatListConver;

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
        // A row whose id is already stored is replaced.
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
    DaoBinds.inTransaction(__db, () -> __insertionAdapterOfChatEntity.insert(caseEntity));
  }

  @Override
  public void insert(final List<ChatEntity> caseEntity) {
    DaoBinds.inTransaction(__db, () -> __insertionAdapterOfChatEntity.insert(caseEntity));
  }

  @Override
  public long countAll() {
    return DaoBinds.count(__db, RoomSQLiteQuery.acquire("SELECT count(*)  FROM ChatEntity", 0));
  }

  @Override
  public List<ChatEntity> searchChatsByTypeOrList(final String type) {
    // Matches the term anywhere in type or in the stored list text, and a % or _ in the term acts
    // as a wildcard. GROUP BY id keeps one row per id, and then up to 10 of them come back in
    // random order.
    return queryByTerm("SELECT * FROM ChatEntity where type LIKE '%' || ? || '%' or list  LIKE '%' || ? || '%' GROUP BY id ORDER  BY  RANDOM() LIMIT 10", 2, type);
  }

  @Override
  public List<ChatEntity> selectRandomByType(final String type) {
    // Only type is searched, so one argument is bound.
    return queryByTerm("SELECT * FROM ChatEntity where type LIKE '%' || ? || '%' GROUP BY id ORDER  BY  RANDOM() LIMIT 10", 1, type);
  }

  @Override
  public List<ChatEntity> searchRandomByTypeOrList(final String type) {
    // Same SQL as searchChatsByTypeOrList, so the two give the same kind of result and differ only
    // in the random pick.
    return queryByTerm("SELECT * FROM ChatEntity where type LIKE '%' || ? || '%' or list  LIKE '%' || ? || '%' GROUP BY id ORDER  BY  RANDOM() LIMIT 10", 2, type);
  }

  /**
   * Runs a query whose every argument is the same term.
   */
  private List<ChatEntity> queryByTerm(final String _sql, final int _argCount, final String type) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Binds the term to placeholders 1 through _argCount, so _argCount must equal the number of ?
    // in _sql.
    for (int _argIndex = 1; _argIndex <= _argCount; _argIndex++) {
      DaoBinds.bindText(_statement, _argIndex, type);
    }
    return DaoBinds.list(__db, _statement, COLUMNS, this::row);
  }

  private static final String[] COLUMNS = {"id", "type", "list"};

  private ChatEntity row(Cursor _cursor, int[] _columns) {
    final ChatEntity _item = new ChatEntity();
    _item.setId(DaoBinds.id(_cursor, _columns[0]));
    _item.setType(DaoBinds.text(_cursor, _columns[1]));
    _item.setListX(__chatListConver.stringToObject(DaoBinds.text(_cursor, _columns[2])));
    return _item;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
