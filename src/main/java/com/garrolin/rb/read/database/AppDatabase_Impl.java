/*
 * Implements the Room database behind AppDatabase, with four tables for book chapters, reading
 * history, the bookshelf and a cache. createOpenHelper builds a RoomOpenHelper delegate at schema
 * version 5 that creates, drops and validates those tables, then hands it to the configured SQLite
 * open-helper factory. When the database opens, the delegate stores the connection and starts the
 * invalidation tracker, which watches the same four tables. Each DAO getter builds its
 * implementation once, on first use, and shares it after that. clearAllTables empties every table
 * in one transaction, then checkpoints and vacuums the file.
 */
package com.garrolin.rb.read.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.garrolin.rb.read.database.dao.BookChapterDao;
import com.garrolin.rb.read.database.dao.BookChapterDao_Impl;
import com.garrolin.rb.read.database.dao.BookShelfDao;
import com.garrolin.rb.read.database.dao.BookShelfDao_Impl;
import com.garrolin.rb.read.database.dao.CacheDao;
import com.garrolin.rb.read.database.dao.CacheDao_Impl;
import com.garrolin.rb.read.database.dao.ReadHistoryDao;
import com.garrolin.rb.read.database.dao.ReadHistoryDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Lazily created DAO; volatile so the unlocked null check in its getter sees a fully built
   * instance made on another thread, and the same holds for the three fields below.
   */
  private volatile BookChapterDao _bookChapterDao;

  private volatile ReadHistoryDao _readHistoryDao;

  private volatile BookShelfDao _bookShelfDao;

  private volatile CacheDao _cacheDao;

  /**
   * Called once when Room initialises the database; it builds the callback that chooses between
   * create, migrate and validate, then wraps it in the configured helper.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's 5 is the schema version; the two strings after the delegate are the identity
    // hash and legacy hash that RoomOpenHelper compares with room_master_table on open, and
    // opening fails if they differ.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Columns declared NOT NULL here are exactly the ones validateMigration marks notNull
        // true; the two must agree, or validation after a migration throws.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TbBookChapter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `sortNum` INTEGER NOT NULL, `chapterName` TEXT, `content` TEXT, `isFee` TEXT, `price` TEXT, `isBuy` TEXT, `volumeId` INTEGER NOT NULL, `title` TEXT, `volumeSortNum` INTEGER NOT NULL, `copyright` TEXT, `paragraph` TEXT)");
        // Non-unique composite index over every column except chapterName and content, so every
        // write that touches those columns also updates this index.
        _db.execSQL("CREATE  INDEX `index_TbBookChapter_id_bookId_chapterId_sortNum_isFee_price_isBuy_volumeId_title_volumeSortNum_copyright_paragraph` ON `TbBookChapter` (`id`, `bookId`, `chapterId`, `sortNum`, `isFee`, `price`, `isBuy`, `volumeId`, `title`, `volumeSortNum`, `copyright`, `paragraph`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TbReadHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookId` INTEGER NOT NULL, `title` TEXT, `chapterId` INTEGER NOT NULL, `page` INTEGER NOT NULL, `coverImg` TEXT, `author` TEXT, `addBookShelf` INTEGER NOT NULL, `lastReadTime` INTEGER NOT NULL, `copyright` TEXT)");
        _db.execSQL("CREATE  INDEX `index_TbReadHistory_id_bookId` ON `TbReadHistory` (`id`, `bookId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TbBookShelf` (`isClickState` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookId` INTEGER NOT NULL, `title` TEXT, `coverImg` TEXT, `author` TEXT, `hasUpdate` INTEGER NOT NULL, `addTime` INTEGER NOT NULL, `lastReadTime` TEXT, `readChapterName` TEXT, `copyright` TEXT, `latestChapterName` TEXT)");
        _db.execSQL("CREATE  INDEX `index_TbBookShelf_id_bookId` ON `TbBookShelf` (`id`, `bookId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TbCache` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cType` TEXT, `cContent` TEXT)");
        _db.execSQL("CREATE  INDEX `index_TbCache_id_cType` ON `TbCache` (`id`, `cType`)");
        // Room's bookkeeping table; INSERT OR REPLACE keeps a single row with id 42 whose hash
        // equals the identity hash passed to RoomOpenHelper below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"852048e351355579f784eb25730c56f4\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when Room falls back to destructive migration; room_master_table is left in place,
        // because createAllTables overwrites its one row anyway.
        _db.execSQL("DROP TABLE IF EXISTS `TbBookChapter`");
        _db.execSQL("DROP TABLE IF EXISTS `TbReadHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `TbBookShelf`");
        _db.execSQL("DROP TABLE IF EXISTS `TbCache`");
      }

      // Runs only for a brand-new database file, after createAllTables has built the schema.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the callbacks added on the database builder and is null when none were
        // added; each is notified in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, including right after a create or a migration.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before the tracker starts, because the tracker needs it to
        // install its tracking table; builder callbacks run last, so they see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Runs after a migration: it rebuilds the expected shape of each table, compares it with
        // what the live database reports, and throws on the first mismatch, so a bad migration
        // fails at open instead of later during queries.
        final HashMap<String, TableInfo.Column> _columnsTbBookChapter = new HashMap<String, TableInfo.Column>(14);
        // Column arguments are name, type affinity, notNull, and position in the primary key: 1
        // for the sole key column id, 0 for every other column.
        _columnsTbBookChapter.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTbBookChapter.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0));
        _columnsTbBookChapter.put("chapterId", new TableInfo.Column("chapterId", "INTEGER", true, 0));
        _columnsTbBookChapter.put("sortNum", new TableInfo.Column("sortNum", "INTEGER", true, 0));
        _columnsTbBookChapter.put("chapterName", new TableInfo.Column("chapterName", "TEXT", false, 0));
        _columnsTbBookChapter.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsTbBookChapter.put("isFee", new TableInfo.Column("isFee", "TEXT", false, 0));
        _columnsTbBookChapter.put("price", new TableInfo.Column("price", "TEXT", false, 0));
        _columnsTbBookChapter.put("isBuy", new TableInfo.Column("isBuy", "TEXT", false, 0));
        _columnsTbBookChapter.put("volumeId", new TableInfo.Column("volumeId", "INTEGER", true, 0));
        _columnsTbBookChapter.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsTbBookChapter.put("volumeSortNum", new TableInfo.Column("volumeSortNum", "INTEGER", true, 0));
        _columnsTbBookChapter.put("copyright", new TableInfo.Column("copyright", "TEXT", false, 0));
        _columnsTbBookChapter.put("paragraph", new TableInfo.Column("paragraph", "TEXT", false, 0));
        // No foreign keys are declared, so the existing table must have none either.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbBookChapter = new HashSet<TableInfo.ForeignKey>(0);
        // The index name, its uniqueness flag and its ordered column list must all match the live
        // index exactly.
        final HashSet<TableInfo.Index> _indicesTbBookChapter = new HashSet<TableInfo.Index>(1);
        _indicesTbBookChapter.add(new TableInfo.Index("index_TbBookChapter_id_bookId_chapterId_sortNum_isFee_price_isBuy_volumeId_title_volumeSortNum_copyright_paragraph", false, Arrays.asList("id", "bookId", "chapterId", "sortNum", "isFee", "price", "isBuy", "volumeId", "title", "volumeSortNum", "copyright", "paragraph")));
        final TableInfo _infoTbBookChapter = new TableInfo("TbBookChapter", _columnsTbBookChapter, _foreignKeysTbBookChapter, _indicesTbBookChapter);
        // Reads the live table's columns, foreign keys and indices; a column left out above, a
        // changed type, or a changed nullability makes the equals check fail.
        final TableInfo _existingTbBookChapter = TableInfo.read(_db, "TbBookChapter");
        if (! _infoTbBookChapter.equals(_existingTbBookChapter)) {
          throw new IllegalStateException("Migration didn't properly handle TbBookChapter(com.garrolin.rb.read.database.tb.TbBookChapter).\n"
                  + " Expected:\n" + _infoTbBookChapter + "\n"
                  + " Found:\n" + _existingTbBookChapter);
        }
        // Same check for reading history; lastReadTime is INTEGER here but TEXT in TbBookShelf, so
        // the two cannot be compared without conversion.
        final HashMap<String, TableInfo.Column> _columnsTbReadHistory = new HashMap<String, TableInfo.Column>(10);
        _columnsTbReadHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTbReadHistory.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0));
        _columnsTbReadHistory.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsTbReadHistory.put("chapterId", new TableInfo.Column("chapterId", "INTEGER", true, 0));
        _columnsTbReadHistory.put("page", new TableInfo.Column("page", "INTEGER", true, 0));
        _columnsTbReadHistory.put("coverImg", new TableInfo.Column("coverImg", "TEXT", false, 0));
        _columnsTbReadHistory.put("author", new TableInfo.Column("author", "TEXT", false, 0));
        _columnsTbReadHistory.put("addBookShelf", new TableInfo.Column("addBookShelf", "INTEGER", true, 0));
        _columnsTbReadHistory.put("lastReadTime", new TableInfo.Column("lastReadTime", "INTEGER", true, 0));
        _columnsTbReadHistory.put("copyright", new TableInfo.Column("copyright", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbReadHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbReadHistory = new HashSet<TableInfo.Index>(1);
        _indicesTbReadHistory.add(new TableInfo.Index("index_TbReadHistory_id_bookId", false, Arrays.asList("id", "bookId")));
        final TableInfo _infoTbReadHistory = new TableInfo("TbReadHistory", _columnsTbReadHistory, _foreignKeysTbReadHistory, _indicesTbReadHistory);
        final TableInfo _existingTbReadHistory = TableInfo.read(_db, "TbReadHistory");
        if (! _infoTbReadHistory.equals(_existingTbReadHistory)) {
          throw new IllegalStateException("Migration didn't properly handle TbReadHistory(com.garrolin.rb.read.database.tb.TbReadHistory).\n"
                  + " Expected:\n" + _infoTbReadHistory + "\n"
                  + " Found:\n" + _existingTbReadHistory);
        }
        // isClickState comes first in the real table, but order in this map does not matter,
        // because columns are matched by name.
        final HashMap<String, TableInfo.Column> _columnsTbBookShelf = new HashMap<String, TableInfo.Column>(12);
        _columnsTbBookShelf.put("isClickState", new TableInfo.Column("isClickState", "INTEGER", true, 0));
        _columnsTbBookShelf.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTbBookShelf.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0));
        _columnsTbBookShelf.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsTbBookShelf.put("coverImg", new TableInfo.Column("coverImg", "TEXT", false, 0));
        _columnsTbBookShelf.put("author", new TableInfo.Column("author", "TEXT", false, 0));
        _columnsTbBookShelf.put("hasUpdate", new TableInfo.Column("hasUpdate", "INTEGER", true, 0));
        _columnsTbBookShelf.put("addTime", new TableInfo.Column("addTime", "INTEGER", true, 0));
        _columnsTbBookShelf.put("lastReadTime", new TableInfo.Column("lastReadTime", "TEXT", false, 0));
        _columnsTbBookShelf.put("readChapterName", new TableInfo.Column("readChapterName", "TEXT", false, 0));
        _columnsTbBookShelf.put("copyright", new TableInfo.Column("copyright", "TEXT", false, 0));
        _columnsTbBookShelf.put("latestChapterName", new TableInfo.Column("latestChapterName", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbBookShelf = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbBookShelf = new HashSet<TableInfo.Index>(1);
        _indicesTbBookShelf.add(new TableInfo.Index("index_TbBookShelf_id_bookId", false, Arrays.asList("id", "bookId")));
        final TableInfo _infoTbBookShelf = new TableInfo("TbBookShelf", _columnsTbBookShelf, _foreignKeysTbBookShelf, _indicesTbBookShelf);
        final TableInfo _existingTbBookShelf = TableInfo.read(_db, "TbBookShelf");
        if (! _infoTbBookShelf.equals(_existingTbBookShelf)) {
          throw new IllegalStateException("Migration didn't properly handle TbBookShelf(com.garrolin.rb.read.database.tb.TbBookShelf).\n"
                  + " Expected:\n" + _infoTbBookShelf + "\n"
                  + " Found:\n" + _existingTbBookShelf);
        }
        // Its index is non-unique, so several rows may share the same cType.
        final HashMap<String, TableInfo.Column> _columnsTbCache = new HashMap<String, TableInfo.Column>(3);
        _columnsTbCache.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTbCache.put("cType", new TableInfo.Column("cType", "TEXT", false, 0));
        _columnsTbCache.put("cContent", new TableInfo.Column("cContent", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbCache = new HashSet<TableInfo.Index>(1);
        _indicesTbCache.add(new TableInfo.Index("index_TbCache_id_cType", false, Arrays.asList("id", "cType")));
        final TableInfo _infoTbCache = new TableInfo("TbCache", _columnsTbCache, _foreignKeysTbCache, _indicesTbCache);
        final TableInfo _existingTbCache = TableInfo.read(_db, "TbCache");
        if (! _infoTbCache.equals(_existingTbCache)) {
          throw new IllegalStateException("Migration didn't properly handle TbCache(com.garrolin.rb.read.database.tb.TbCache).\n"
                  + " Expected:\n" + _infoTbCache + "\n"
                  + " Found:\n" + _existingTbCache);
        }
      }
    }, "852048e351355579f784eb25730c56f4", "54e11f15c1e87a9d59dff06ae74777f1");
    // Opens the database named in the configuration through whatever open-helper factory the
    // builder supplied; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only these four tables are tracked, so observable queries are refreshed only after writes to
    // them.
    return new InvalidationTracker(this, "TbBookChapter","TbReadHistory","TbBookShelf","TbCache");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed on the builder, since the
    // deletes and VACUUM can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction, so if one DELETE throws, none of the tables is
      // emptied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `TbBookChapter`");
      _db.execSQL("DELETE FROM `TbReadHistory`");
      _db.execSQL("DELETE FROM `TbBookShelf`");
      _db.execSQL("DELETE FROM `TbCache`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction rolls back unless setTransactionSuccessful ran; the checkpoint and VACUUM
      // below still run after a failure, because they sit in finally.
      super.endTransaction();
      // A full WAL checkpoint copies pending pages into the main file before VACUUM compacts it;
      // the cursor is closed at once, since only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still has an
      // outer transaction open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked locking: the unlocked read returns the cached DAO quickly, and the locked
   * re-check makes sure that two racing threads build only one instance.
   */
  @Override
  public BookChapterDao ChapterDao() {
    if (_bookChapterDao != null) {
      return _bookChapterDao;
    } else {
      synchronized(this) {
        if(_bookChapterDao == null) {
          _bookChapterDao = new BookChapterDao_Impl(this);
        }
        return _bookChapterDao;
      }
    }
  }

  /**
   * Same lazy pattern, returning the one ReadHistoryDao_Impl bound to this database.
   */
  @Override
  public ReadHistoryDao ReadHistoryDao() {
    if (_readHistoryDao != null) {
      return _readHistoryDao;
    } else {
      synchronized(this) {
        if(_readHistoryDao == null) {
          _readHistoryDao = new ReadHistoryDao_Impl(this);
        }
        return _readHistoryDao;
      }
    }
  }

  /**
   * Same lazy pattern for the bookshelf DAO, sharing the lock on this with the other getters.
   */
  @Override
  public BookShelfDao BookShelfDao() {
    if (_bookShelfDao != null) {
      return _bookShelfDao;
    } else {
      synchronized(this) {
        if(_bookShelfDao == null) {
          _bookShelfDao = new BookShelfDao_Impl(this);
        }
        return _bookShelfDao;
      }
    }
  }

  /**
   * Same lazy pattern for the cache DAO; once set, later calls never take the lock.
   */
  @Override
  public CacheDao CacheDao() {
    if (_cacheDao != null) {
      return _cacheDao;
    } else {
      synchronized(this) {
        if(_cacheDao == null) {
          _cacheDao = new CacheDao_Impl(this);
        }
        return _cacheDao;
      }
    }
  }
}
