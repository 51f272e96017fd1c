/*
 * Implements the Room database for the single novel_draw table: it builds the open helper that
 * creates, checks and drops the schema, hands out one lazily created DAO, and can wipe the table.
 * Room calls createOpenHelper with its configuration; the RoomOpenHelper delegate then runs
 * createAllTables on a new file, compares the table on disk with the expected columns in
 * onValidateSchema, and calls dropAllTables on a destructive migration. The identity hash written
 * into room_master_table is the one Room compares with the hash passed to RoomOpenHelper when the
 * file is opened. The invalidation tracker watches novel_draw so that observers of queries on it
 * hear about writes.
 */
package com.garrolin.libservice.helper.manager;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.garrolin.libservice.server.room.NovelDrawDao;
import com.garrolin.libservice.server.room.NovelDrawDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DrawDataBase_Impl extends DrawDataBase {
  // Cached DAO; it is volatile so the unlocked first read in getNovelDrawDao sees an instance
  // fully built by another thread.
  private volatile NovelDrawDao novelDrawDao;

  @Override
  public NovelDrawDao getNovelDrawDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // null check inside the lock stops two racing threads from each creating a NovelDrawDao_Impl.
    if (novelDrawDao != null) {
      return novelDrawDao;
    } else {
      synchronized(this) {
        if(novelDrawDao == null) {
          novelDrawDao = new NovelDrawDao_Impl(this);
        }
        return novelDrawDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside Room's own transaction so that endTransaction can notify the
      // invalidation tracker of the change.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `novel_draw`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction has ended, a full WAL checkpoint copies the log back into the main
      // file so VACUUM can shrink it; VACUUM is skipped while an outer transaction is still open,
      // because SQLite will not vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps are empty and novel_draw is the only
    // tracked table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "novel_draw");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 given to the delegate is the schema version this helper describes.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Nullability here has to agree with the columns built in onValidateSchema; pack_id is the
        // only primary key, so a second row with the same pack_id conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `novel_draw` (`pack_id` TEXT NOT NULL, `novel_id` TEXT, `chapter_id` INTEGER NOT NULL, `paragraph_index` INTEGER NOT NULL, `img_url` TEXT, `img_name` TEXT, `img_width` TEXT, `img_height` TEXT, `top` INTEGER NOT NULL, PRIMARY KEY(`pack_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c9b1866f1c729d61c8706fc2861adcf4')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `novel_draw`");
        // Callbacks registered on the builder are told about the destructive migration after the
        // table is dropped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is recorded and the tracker set up before user onOpen callbacks run, so
        // those callbacks can already query.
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
        // Any FTS sync triggers are dropped before migration steps run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsNovelDraw = new HashMap<String, TableInfo.Column>(9);
        // The third Column argument is NOT NULL and the fourth the primary-key position, 1 for
        // pack_id and 0 for every other column.
        _columnsNovelDraw.put("pack_id", new TableInfo.Column("pack_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelDraw.put("novel_id", new TableInfo.Column("novel_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelDraw.put("chapter_id", new TableInfo.Column("chapter_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelDraw.put("paragraph_index", new TableInfo.Column("paragraph_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelDraw.put("img_url", new TableInfo.Column("img_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelDraw.put("img_name", new TableInfo.Column("img_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelDraw.put("img_width", new TableInfo.Column("img_width", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelDraw.put("img_height", new TableInfo.Column("img_height", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelDraw.put("top", new TableInfo.Column("top", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNovelDraw = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNovelDraw = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNovelDraw = new TableInfo("novel_draw", _columnsNovelDraw, _foreignKeysNovelDraw, _indicesNovelDraw);
        final TableInfo _existingNovelDraw = TableInfo.read(_db, "novel_draw");
        // TableInfo.read gets the real table shape; on a mismatch the result carries both dumps
        // and Room refuses to open the file.
        if (! _infoNovelDraw.equals(_existingNovelDraw)) {
          return new RoomOpenHelper.ValidationResult(false, "novel_draw(com.garrolin.libservice.server.entity.read.NovelDraw).\n"
                  + " Expected:\n" + _infoNovelDraw + "\n"
                  + " Found:\n" + _existingNovelDraw);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c9b1866f1c729d61c8706fc2861adcf4", "094649fa9a82e4be6d118f7bb5324f01");
    // The factory builds the helper with the configured file name and the RoomOpenHelper as
    // callback, so schema work happens when the helper first opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO reports which type converter classes it needs so Room can check that they were
    // supplied.
    _typeConvertersMap.put(NovelDrawDao.class, NovelDrawDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations are defined, and no spec classes are needed for them.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }
}
