/*
 * Room's concrete database for the seven entity tables: it builds the SQLite open helper, creates,
 * drops and checks the schema, tracks changes to the tables and hands out one lazily built DAO per
 * interface. When the database opens, RoomOpenHelper checks the stored identity hash and can call
 * onValidateSchema, which compares each table on disk with the shape its entity expects. The open
 * callback stores the database and starts the invalidation tracker before user callbacks run. The
 * DAO getters use double-checked locking on this instance, so each DAO is built at most once.
 */
package com.belvelor.love09.dao;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DatabaseManager_Impl extends DatabaseManager {
  /**
   * The field is volatile so that the unlocked read in getChatEntityDao sees a fully built DAO
   * published by another thread. The same holds for each cached DAO field below.
   */
  private volatile ChatEntityDao _chatEntityDao;

  private volatile ConstellationDao _constellactionDao;

  private volatile PairingIndexDao _pairingIndexDao;

  private volatile RddleEntityDao _rddleEntityDao;

  private volatile WallpaperDao _wallpaperDao;

  private volatile MatchingRecordsDao _matchingRecordsDao;

  private volatile CaseDao _caseDao;

  /**
   * Wires the schema callbacks below into an open helper taken from the configuration's factory,
   * so table creation, validation and dropping all run through this delegate.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 is the schema version. Of the two strings passed after the delegate, the
    // first is the identity hash and must equal the value written into room_master_table in
    // createAllTables; the second is the legacy hash.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes each statement harmless when the table is already there. Inserting
        // NULL into these INTEGER PRIMARY KEY AUTOINCREMENT ids makes SQLite assign one more than
        // the largest id ever used.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChatEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `type` TEXT, `list` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pdconstellation` (`cid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cname` TEXT, `score` TEXT, `weight` TEXT, `analysis` TEXT, `notice` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pairing_index` (`pid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `boys` TEXT, `girls` TEXT, `pname` TEXT, `yqindex` TEXT, `aqindex` TEXT, `hyindex` TEXT, `qqindex` TEXT, `description` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RddleEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `classify` TEXT, `question` TEXT, `answer` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WallpaperEntity` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `kind` TEXT, `url` TEXT, `name` TEXT, `classes` TEXT)");
        // createTime, and count in CaseEntity, are NOT NULL, which matches the notNull flags that
        // onValidateSchema expects for them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MatchingRecordsEntity` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `createTime` INTEGER NOT NULL, `man` TEXT, `woman` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CaseEntity` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `type` TEXT, `title` TEXT, `content` TEXT, `count` INTEGER NOT NULL)");
        // room_master_table holds the identity hash that Room reads on later opens. INSERT OR
        // REPLACE with a fixed id keeps a single row there.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '136e2b01d234d8cec71a001b88955d09')");
      }

      // Used when the schema is rebuilt destructively: it removes every entity table so
      // createAllTables can recreate them, and all stored rows are lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ChatEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `pdconstellation`");
        _db.execSQL("DROP TABLE IF EXISTS `pairing_index`");
        _db.execSQL("DROP TABLE IF EXISTS `RddleEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `WallpaperEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `MatchingRecordsEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `CaseEntity`");
        // Callbacks are notified only after the drops, so they see the emptied database.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs only the registered callbacks; the tables already exist by this point from
      // createAllTables.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database has to be stored and the invalidation tracker set up before callbacks run,
        // so that a callback which queries or observes tables works on this connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS content-sync triggers before a migration changes tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing needs to run after a migration here.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table check builds the expected columns and then compares them with the real table.
        // Column takes the name, type, notNull flag, primary key position (1 for the key, 0
        // otherwise), default value and origin.
        final HashMap<String, TableInfo.Column> _columnsChatEntity = new HashMap<String, TableInfo.Column>(3);
        // Example: id is INTEGER, nullable and at key position 1, which matches the `id` INTEGER
        // PRIMARY KEY AUTOINCREMENT created without NOT NULL; declaring it NOT NULL on disk would
        // fail this check.
        _columnsChatEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatEntity.put("list", new TableInfo.Column("list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysChatEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesChatEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatEntity = new TableInfo("ChatEntity", _columnsChatEntity, _foreignKeysChatEntity, _indicesChatEntity);
        // Reads the columns, foreign keys and indices of the table as it exists in the open
        // database.
        final TableInfo _existingChatEntity = TableInfo.read(_db, "ChatEntity");
        if (!_infoChatEntity.equals(_existingChatEntity)) {
          // The first mismatch ends validation, so later tables are not checked. The message names
          // the table and the entity class and prints the expected and found shapes.
          return new RoomOpenHelper.ValidationResult(false, "ChatEntity(com.belvelor.love09.entitys.ChatEntity).\n"
                  + " Expected:\n" + _infoChatEntity + "\n"
                  + " Found:\n" + _existingChatEntity);
        }
        // Each later block repeats the same build, read and compare steps for one more table, in
        // the order the tables are created.
        final HashMap<String, TableInfo.Column> _columnsPdconstellation = new HashMap<String, TableInfo.Column>(6);
        // cid, like pid below, has notNull true because its CREATE statement says NOT NULL, unlike
        // the id columns of the other tables.
        _columnsPdconstellation.put("cid", new TableInfo.Column("cid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPdconstellation.put("cname", new TableInfo.Column("cname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPdconstellation.put("score", new TableInfo.Column("score", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPdconstellation.put("weight", new TableInfo.Column("weight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPdconstellation.put("analysis", new TableInfo.Column("analysis", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPdconstellation.put("notice", new TableInfo.Column("notice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysPdconstellation = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesPdconstellation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPdconstellation = new TableInfo("pdconstellation", _columnsPdconstellation, _foreignKeysPdconstellation, _indicesPdconstellation);
        final TableInfo _existingPdconstellation = TableInfo.read(_db, "pdconstellation");
        if (!_infoPdconstellation.equals(_existingPdconstellation)) {
          return new RoomOpenHelper.ValidationResult(false, "pdconstellation(com.belvelor.love09.entitys.ConstellactionEntity).\n"
                  + " Expected:\n" + _infoPdconstellation + "\n"
                  + " Found:\n" + _existingPdconstellation);
        }
        // The initial map capacities equal the column counts (nine here) and only size the maps.
        final HashMap<String, TableInfo.Column> _columnsPairingIndex = new HashMap<String, TableInfo.Column>(9);
        _columnsPairingIndex.put("pid", new TableInfo.Column("pid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPairingIndex.put("boys", new TableInfo.Column("boys", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPairingIndex.put("girls", new TableInfo.Column("girls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPairingIndex.put("pname", new TableInfo.Column("pname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPairingIndex.put("yqindex", new TableInfo.Column("yqindex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPairingIndex.put("aqindex", new TableInfo.Column("aqindex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPairingIndex.put("hyindex", new TableInfo.Column("hyindex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPairingIndex.put("qqindex", new TableInfo.Column("qqindex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPairingIndex.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysPairingIndex = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesPairingIndex = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPairingIndex = new TableInfo("pairing_index", _columnsPairingIndex, _foreignKeysPairingIndex, _indicesPairingIndex);
        final TableInfo _existingPairingIndex = TableInfo.read(_db, "pairing_index");
        if (!_infoPairingIndex.equals(_existingPairingIndex)) {
          return new RoomOpenHelper.ValidationResult(false, "pairing_index(com.belvelor.love09.entitys.PairingIndexEntitiy).\n"
                  + " Expected:\n" + _infoPairingIndex + "\n"
                  + " Found:\n" + _existingPairingIndex);
        }
        final HashMap<String, TableInfo.Column> _columnsRddleEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsRddleEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRddleEntity.put("classify", new TableInfo.Column("classify", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRddleEntity.put("question", new TableInfo.Column("question", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRddleEntity.put("answer", new TableInfo.Column("answer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysRddleEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesRddleEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRddleEntity = new TableInfo("RddleEntity", _columnsRddleEntity, _foreignKeysRddleEntity, _indicesRddleEntity);
        final TableInfo _existingRddleEntity = TableInfo.read(_db, "RddleEntity");
        if (!_infoRddleEntity.equals(_existingRddleEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RddleEntity(com.belvelor.love09.entitys.RddleEntity).\n"
                  + " Expected:\n" + _infoRddleEntity + "\n"
                  + " Found:\n" + _existingRddleEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsWallpaperEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsWallpaperEntity.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperEntity.put("kind", new TableInfo.Column("kind", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperEntity.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperEntity.put("classes", new TableInfo.Column("classes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysWallpaperEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesWallpaperEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWallpaperEntity = new TableInfo("WallpaperEntity", _columnsWallpaperEntity, _foreignKeysWallpaperEntity, _indicesWallpaperEntity);
        final TableInfo _existingWallpaperEntity = TableInfo.read(_db, "WallpaperEntity");
        if (!_infoWallpaperEntity.equals(_existingWallpaperEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "WallpaperEntity(com.belvelor.love09.entitys.WallpaperEntity).\n"
                  + " Expected:\n" + _infoWallpaperEntity + "\n"
                  + " Found:\n" + _existingWallpaperEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsMatchingRecordsEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsMatchingRecordsEntity.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // createTime has notNull true, so the column on disk must carry NOT NULL for this table to
        // pass.
        _columnsMatchingRecordsEntity.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchingRecordsEntity.put("man", new TableInfo.Column("man", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchingRecordsEntity.put("woman", new TableInfo.Column("woman", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysMatchingRecordsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesMatchingRecordsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMatchingRecordsEntity = new TableInfo("MatchingRecordsEntity", _columnsMatchingRecordsEntity, _foreignKeysMatchingRecordsEntity, _indicesMatchingRecordsEntity);
        final TableInfo _existingMatchingRecordsEntity = TableInfo.read(_db, "MatchingRecordsEntity");
        if (!_infoMatchingRecordsEntity.equals(_existingMatchingRecordsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MatchingRecordsEntity(com.belvelor.love09.entitys.MatchingRecordsEntity).\n"
                  + " Expected:\n" + _infoMatchingRecordsEntity + "\n"
                  + " Found:\n" + _existingMatchingRecordsEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsCaseEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsCaseEntity.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCaseEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCaseEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCaseEntity.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCaseEntity.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCaseEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCaseEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCaseEntity = new TableInfo("CaseEntity", _columnsCaseEntity, _foreignKeysCaseEntity, _indicesCaseEntity);
        final TableInfo _existingCaseEntity = TableInfo.read(_db, "CaseEntity");
        // Worked case: if CaseEntity on disk lacked count, the found info would have four columns
        // against five expected, equals would be false and this table would be reported.
        if (!_infoCaseEntity.equals(_existingCaseEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CaseEntity(com.belvelor.love09.entitys.CaseEntity).\n"
                  + " Expected:\n" + _infoCaseEntity + "\n"
                  + " Found:\n" + _existingCaseEntity);
        }
        // This is reached only when all seven tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "136e2b01d234d8cec71a001b88955d09", "ea6293395d681a8a12f76dcc1f1f6409");
    // configuration.name becomes the database name; Room passes null for an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper comes from the factory held by the configuration, so the SQLite implementation
    // depends on how the database was built.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Builds the tracker that tells observers which tables changed after writes.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // All seven tables are listed, so change observers can be registered on any of them.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ChatEntity","pdconstellation","pairing_index","RddleEntity","WallpaperEntity","MatchingRecordsEntity","CaseEntity");
  }

  /**
   * Empties every table in one transaction and then compacts the database file.
   */
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the database allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // super.beginTransaction goes through Room, so the invalidation tracker learns of the
      // deletes when the transaction ends.
      super.beginTransaction();
      // With no foreign keys, the delete order does not matter. DELETE keeps the AUTOINCREMENT
      // counters in sqlite_sequence, so new ids continue above the largest old ones.
      _db.execSQL("DELETE FROM `ChatEntity`");
      _db.execSQL("DELETE FROM `pdconstellation`");
      _db.execSQL("DELETE FROM `pairing_index`");
      _db.execSQL("DELETE FROM `RddleEntity`");
      _db.execSQL("DELETE FROM `WallpaperEntity`");
      _db.execSQL("DELETE FROM `MatchingRecordsEntity`");
      _db.execSQL("DELETE FROM `CaseEntity`");
      // Without this mark, endTransaction rolls back the deletes.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This sits in finally, so it runs even when a delete throws. The WAL checkpoint writes
      // logged pages back to the main file before VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller already holds an
      // outer one. Otherwise it rebuilds the file and frees the space of the deleted rows.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each of the seven DAO interfaces to the converter classes its implementation reports
    // needing, which Room checks against the converters supplied when the database is built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ChatEntityDao.class, ChatEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConstellationDao.class, ConstellactionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PairingIndexDao.class, PairingIndexDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MatchingRecordsDao.class, MatchingRecordsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CaseDao.class, CaseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WallpaperDao.class, WallpaperDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RddleEntityDao.class, RddleEntityDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, because no auto-migration specs are declared.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are supplied from here.
    List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public ChatEntityDao getChatEntityDao() {
    // The fast path reads the volatile field without locking; after the first build, every call
    // returns the same instance.
    if (_chatEntityDao != null) {
      return _chatEntityDao;
    } else {
      // The lock on this instance is shared by all getters. Together with the second null check,
      // it stops two racing threads from each building a DAO.
      synchronized(this) {
        if(_chatEntityDao == null) {
          _chatEntityDao = new ChatEntityDao_Impl(this);
        }
        return _chatEntityDao;
      }
    }
  }

  @Override
  public ConstellationDao getConstellactionDao() {
    // Uses the same double-checked pattern, caching ConstellactionDao_Impl in _constellactionDao.
    if (_constellactionDao != null) {
      return _constellactionDao;
    } else {
      synchronized(this) {
        if(_constellactionDao == null) {
          _constellactionDao = new ConstellactionDao_Impl(this);
        }
        return _constellactionDao;
      }
    }
  }

  @Override
  public PairingIndexDao getPairingIndexDao() {
    // Uses the same pattern; the unlocked read returns the cached PairingIndexDao_Impl once it is
    // set.
    if (_pairingIndexDao != null) {
      return _pairingIndexDao;
    } else {
      synchronized(this) {
        if(_pairingIndexDao == null) {
          _pairingIndexDao = new PairingIndexDao_Impl(this);
        }
        return _pairingIndexDao;
      }
    }
  }

  @Override
  public RddleEntityDao getRddleEntityDao() {
    // Uses the same pattern for RddleEntityDao_Impl, built on first request and then reused.
    if (_rddleEntityDao != null) {
      return _rddleEntityDao;
    } else {
      synchronized(this) {
        if(_rddleEntityDao == null) {
          _rddleEntityDao = new RddleEntityDao_Impl(this);
        }
        return _rddleEntityDao;
      }
    }
  }

  @Override
  public WallpaperDao getWallpaperDao() {
    // Uses the same pattern; two threads arriving together get one WallpaperDao_Impl.
    if (_wallpaperDao != null) {
      return _wallpaperDao;
    } else {
      synchronized(this) {
        if(_wallpaperDao == null) {
          _wallpaperDao = new WallpaperDao_Impl(this);
        }
        return _wallpaperDao;
      }
    }
  }

  @Override
  public MatchingRecordsDao getMatchingRecordsDao() {
    // Uses the same pattern for MatchingRecordsDao_Impl, guarded by the shared lock on this
    // instance.
    if (_matchingRecordsDao != null) {
      return _matchingRecordsDao;
    } else {
      synchronized(this) {
        if(_matchingRecordsDao == null) {
          _matchingRecordsDao = new MatchingRecordsDao_Impl(this);
        }
        return _matchingRecordsDao;
      }
    }
  }

  @Override
  public CaseDao getCaseDao() {
    // Uses the same pattern for CaseDao_Impl, so every caller shares one CaseDao.
    if (_caseDao != null) {
      return _caseDao;
    } else {
      synchronized(this) {
        if(_caseDao == null) {
          _caseDao = new CaseDao_Impl(this);
        }
        return _caseDao;
      }
    }
  }
}
