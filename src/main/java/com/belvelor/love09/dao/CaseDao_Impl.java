/*
 * Writes and queries the CaseEntity table for Room. Insert, delete and update each go through
 * their own statement adapter, and each call runs in one DaoBinds transaction. Insert and update
 * bind the entity through the shared bindColumns. The queries go through DaoBinds.list and rebuild
 * entities with row. The content field is turned into text by the one ContentConver instance on
 * the way in, and back into an object on the way out.
 */
package com.belvelor.love09.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belvelor.love09.entitys.CaseEntity;
import com.belvelor.love09.utils.ContentConver;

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
    // INSERT OR REPLACE means a row whose _id is already stored is replaced rather than rejected.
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
        // Rows are deleted by _id alone; a null id binds NULL, and since NULL = NULL is not true
        // in SQL, no row is deleted.
        DaoBinds.bindId(stmt, 1, value.getId());
      }
    };
    this.__updateAdapterOfCaseEntity = new EntityDeletionOrUpdateAdapter<CaseEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT means a constraint conflict fails the statement, and with it the transaction,
        // instead of overwriting another row.
        return "UPDATE OR ABORT `CaseEntity` SET `_id` = ?,`type` = ?,`title` = ?,`content` = ?,`count` = ? WHERE `_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CaseEntity value) {
        // Placeholders 1 to 5 are the SET values and 6 is the WHERE key. The row is therefore
        // found by the entity's own id, and that id is written back unchanged.
        bindColumns(stmt, value);
        DaoBinds.bindId(stmt, 6, value.getId());
      }
    };
  }

  /**
   * The bind order must match the column lists of both the insert and the update query. Null text,
   * including a null result from ContentConver, binds NULL.
   */
  private void bindColumns(SupportSQLiteStatement stmt, CaseEntity value) {
    DaoBinds.bindId(stmt, 1, value.getId());
    DaoBinds.bindText(stmt, 2, value.getType());
    DaoBinds.bindText(stmt, 3, value.getTitle());
    DaoBinds.bindText(stmt, 4, __contentConver.objectToString(value.getContent()));
    stmt.bindLong(5, value.getCount());
  }

  @Override
  public void insert(final CaseEntity... caseEntity) {
    // The adapter runs its statement once per entity inside the one transaction, so if any entity
    // fails, none of them is committed; every varargs and List overload below works the same way.
    DaoBinds.inTransaction(__db, () -> __insertionAdapterOfCaseEntity.insert(caseEntity));
  }

  @Override
  public void insert(final List<CaseEntity> caseEntity) {
    DaoBinds.inTransaction(__db, () -> __insertionAdapterOfCaseEntity.insert(caseEntity));
  }

  @Override
  public void delete(final CaseEntity... caseEntity) {
    DaoBinds.inTransaction(__db, () -> __deletionAdapterOfCaseEntity.handleMultiple(caseEntity));
  }

  @Override
  public void delete(final List<CaseEntity> caseEntity) {
    DaoBinds.inTransaction(__db, () -> __deletionAdapterOfCaseEntity.handleMultiple(caseEntity));
  }

  @Override
  public void update(final CaseEntity... caseEntity) {
    DaoBinds.inTransaction(__db, () -> __updateAdapterOfCaseEntity.handleMultiple(caseEntity));
  }

  @Override
  public void update(final List<CaseEntity> caseEntity) {
    DaoBinds.inTransaction(__db, () -> __updateAdapterOfCaseEntity.handleMultiple(caseEntity));
  }

  @Override
  public long getCountByType(final String type) {
    // count(*) always yields exactly one row, so this gives the number of matches. A null type
    // binds NULL and matches nothing, which gives 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*)  FROM CaseEntity WHERE type = ? ", 1);
    DaoBinds.bindText(_statement, 1, type);
    return DaoBinds.count(__db, _statement);
  }

  @Override
  public List<CaseEntity> queryByType(final String type) {
    // RANDOM() order means each call returns the matching rows in a new shuffle.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CaseEntity WHERE type = ?  ORDER  BY  RANDOM() ", 1);
    DaoBinds.bindText(_statement, 1, type);
    return DaoBinds.list(__db, _statement, COLUMNS, this::row);
  }

  @Override
  public List<CaseEntity> queryByTypeLimit(final String type, final int limit) {
    // For example, limit 3 with 10 matching rows returns 3 rows picked at random; SQLite treats a
    // negative limit as no limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CaseEntity WHERE type = ?  ORDER  BY  RANDOM() LIMIT ? ", 2);
    DaoBinds.bindText(_statement, 1, type);
    _statement.bindLong(2, limit);
    return DaoBinds.list(__db, _statement, COLUMNS, this::row);
  }

  /**
   * The names are looked up once per query into an index array, and row reads those indexes by
   * position, so the two orders must agree.
   */
  private static final String[] COLUMNS = {"_id", "type", "title", "content", "count"};

  private CaseEntity row(Cursor _cursor, int[] _columns) {
    final CaseEntity _item = new CaseEntity();
    _item.setId(DaoBinds.id(_cursor, _columns[0]));
    _item.setType(DaoBinds.text(_cursor, _columns[1]));
    _item.setTitle(DaoBinds.text(_cursor, _columns[2]));
    _item.setContent(__contentConver.stringToObject(DaoBinds.text(_cursor, _columns[3])));
    _item.setCount(_cursor.getInt(_columns[4]));
    return _item;
  }

  /**
   * Room is asked for no converter classes; this class makes its own ContentConver instead.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
