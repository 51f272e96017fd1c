/*
 * Concrete Room database for the shelf table: it lazily creates the DAO, empties the table on
 * request, and builds the open helper that creates, drops, migrates and validates the version-3
 * schema. The open helper's delegate relays create, open and destructive-migration events to the
 * callbacks registered in mCallbacks, such as the logging callback added in ShelfDataBase. On open
 * it stores the database and starts invalidation tracking before those callbacks run. Validation
 * compares the real table with the expected 37-column layout and rejects the open if they differ.
 */
package com.garrolin.appuser.manager;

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

import com.garrolin.appuser.server.room.ShelfDao;
import com.garrolin.appuser.server.room.ShelfDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class ShelfDataBase_Impl extends ShelfDataBase {
    /**
     * One DAO per database object, created on first use and then reused.
     */
    private volatile ShelfDao shelfDao;

    @Override
    public ShelfDao shelfDao() {
        // Fast path with no lock once the DAO exists.
        if (this.shelfDao != null) {
            return this.shelfDao;
        } else {
            synchronized(this) {
                // Re-checked under the lock so two threads arriving together still create only one
                // ShelfDao_Impl.
                if(this.shelfDao == null) {
                    this.shelfDao = new ShelfDao_Impl(this);
                }

                return this.shelfDao;
            }
        }
    }

    @Override
    public void clearAllTables() {
        // Rejects running on the main thread, since the delete, checkpoint and VACUUM below block
        // on disk.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs inside a Room transaction so it is applied as one unit.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `shelf`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction sits in finally so a failed delete still ends the transaction before
            // cleanup.
            super.endTransaction();
            // A full write-ahead-log checkpoint writes logged pages back into the main file; the
            // cursor is closed at once because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it runs only when no outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }

        }

    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views exist, so both maps are empty and the tracker watches only
        // "shelf", notifying observers of that table after writes.
        HashMap<String, String> _shadowTablesMap = new HashMap(0);
        HashMap _viewTables = new HashMap(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "shelf");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The version passed to the delegate is 3 and must stay equal to ShelfDataBase.VERSION.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // bookId is the primary key, and the last three columns are the ones MIGRATION_2_3
                // adds, so fresh installs match migrated files.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `shelf` (`bookId` INTEGER NOT NULL, `bookName` TEXT, `imgUrl` TEXT, `wordCount` INTEGER NOT NULL, `classifyName` TEXT, `notes` TEXT, `authorName` TEXT, `firstClassifyName` TEXT, `endState` TEXT, `bookType` TEXT, `rackId` INTEGER NOT NULL, `cmUserId` TEXT, `latestReadTime` TEXT, `createTime` TEXT, `updateTime` TEXT, `isDelete` TEXT, `readChapterId` INTEGER NOT NULL, `readChapterName` TEXT, `authorId` INTEGER NOT NULL, `latestChapterId` TEXT, `latestChapterName` TEXT, `firstClassify` TEXT, `blurryImgUrl` TEXT, `latestUpdateTime` TEXT, `chapterCount` INTEGER NOT NULL, `bookIdList` TEXT, `copyright` TEXT, `isFee` TEXT, `freeCountdownTime` INTEGER NOT NULL, `isDiscount` TEXT, `discount` REAL, `discountCountdownTime` INTEGER NOT NULL, `isRec` INTEGER NOT NULL, `cartoonType` TEXT, `rackType` TEXT, `isTop` TEXT, `parentId` TEXT, PRIMARY KEY(`bookId`))");
                // The identity hash written here is compared by Room on later opens with the
                // expected hash passed to the open helper, to detect a schema change.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2d9cd709406a393e935bd6b82303e152')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Used when the old table is discarded instead of migrated; the callbacks are then
                // told through onDestructiveMigration.
                _db.execSQL("DROP TABLE IF EXISTS `shelf`");
                // mCallbacks is null when no callback was registered, so every relay checks before
                // looping.
                if(ShelfDataBase_Impl.this.mCallbacks != null) {
                    int _i = 0;

                    // The size is read once before the loop, so every registered callback is
                    // visited exactly once in order.
                    for(int _size = ShelfDataBase_Impl.this.mCallbacks.size(); _i < _size; ++_i) {
                        ((Callback)ShelfDataBase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                    }
                }

            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Runs only when the file is first created, reaching ShelfDataBase's callback that
                // logs the first creation.
                if(ShelfDataBase_Impl.this.mCallbacks != null) {
                    int _i = 0;

                    for(int _size = ShelfDataBase_Impl.this.mCallbacks.size(); _i < _size; ++_i) {
                        ((Callback)ShelfDataBase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }

            }

            // 数据库打开后的回调
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set and the invalidation tracker started before user callbacks run,
                // so anything they do already sees tracking in place.
                ShelfDataBase_Impl.this.mDatabase = _db;
                ShelfDataBase_Impl.this.internalInitInvalidationTracker(_db);
                if(ShelfDataBase_Impl.this.mCallbacks != null) {
                    int _i = 0;

                    for(int _size = ShelfDataBase_Impl.this.mCallbacks.size(); _i < _size; ++_i) {
                        ((Callback)ShelfDataBase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }

            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes FTS sync triggers before a migration changes tables; this schema
                // declares no FTS tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // No extra work is needed after migrating, since no FTS tables need their triggers
            // rebuilt.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {}

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Initial capacity 37 matches the 37 columns put below.
                HashMap<String, TableInfo.Column> _columnsShelf = new HashMap(37);
                // The third argument marks NOT NULL and the fourth is the primary key position, 1
                // for bookId and 0 for every other column.
                _columnsShelf.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 1, null, 1));
                _columnsShelf.put("bookName", new TableInfo.Column("bookName", "TEXT", false, 0, null, 1));
                _columnsShelf.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0, null, 1));
                _columnsShelf.put("wordCount", new TableInfo.Column("wordCount", "INTEGER", true, 0, null, 1));
                _columnsShelf.put("classifyName", new TableInfo.Column("classifyName", "TEXT", false, 0, null, 1));
                _columnsShelf.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
                _columnsShelf.put("authorName", new TableInfo.Column("authorName", "TEXT", false, 0, null, 1));
                _columnsShelf.put("firstClassifyName", new TableInfo.Column("firstClassifyName", "TEXT", false, 0, null, 1));
                _columnsShelf.put("endState", new TableInfo.Column("endState", "TEXT", false, 0, null, 1));
                _columnsShelf.put("bookType", new TableInfo.Column("bookType", "TEXT", false, 0, null, 1));
                _columnsShelf.put("rackId", new TableInfo.Column("rackId", "INTEGER", true, 0, null, 1));
                _columnsShelf.put("cmUserId", new TableInfo.Column("cmUserId", "TEXT", false, 0, null, 1));
                _columnsShelf.put("latestReadTime", new TableInfo.Column("latestReadTime", "TEXT", false, 0, null, 1));
                _columnsShelf.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, 1));
                _columnsShelf.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0, null, 1));
                _columnsShelf.put("isDelete", new TableInfo.Column("isDelete", "TEXT", false, 0, null, 1));
                _columnsShelf.put("readChapterId", new TableInfo.Column("readChapterId", "INTEGER", true, 0, null, 1));
                _columnsShelf.put("readChapterName", new TableInfo.Column("readChapterName", "TEXT", false, 0, null, 1));
                _columnsShelf.put("authorId", new TableInfo.Column("authorId", "INTEGER", true, 0, null, 1));
                _columnsShelf.put("latestChapterId", new TableInfo.Column("latestChapterId", "TEXT", false, 0, null, 1));
                _columnsShelf.put("latestChapterName", new TableInfo.Column("latestChapterName", "TEXT", false, 0, null, 1));
                _columnsShelf.put("firstClassify", new TableInfo.Column("firstClassify", "TEXT", false, 0, null, 1));
                _columnsShelf.put("blurryImgUrl", new TableInfo.Column("blurryImgUrl", "TEXT", false, 0, null, 1));
                _columnsShelf.put("latestUpdateTime", new TableInfo.Column("latestUpdateTime", "TEXT", false, 0, null, 1));
                _columnsShelf.put("chapterCount", new TableInfo.Column("chapterCount", "INTEGER", true, 0, null, 1));
                _columnsShelf.put("bookIdList", new TableInfo.Column("bookIdList", "TEXT", false, 0, null, 1));
                _columnsShelf.put("copyright", new TableInfo.Column("copyright", "TEXT", false, 0, null, 1));
                _columnsShelf.put("isFee", new TableInfo.Column("isFee", "TEXT", false, 0, null, 1));
                _columnsShelf.put("freeCountdownTime", new TableInfo.Column("freeCountdownTime", "INTEGER", true, 0, null, 1));
                _columnsShelf.put("isDiscount", new TableInfo.Column("isDiscount", "TEXT", false, 0, null, 1));
                _columnsShelf.put("discount", new TableInfo.Column("discount", "REAL", false, 0, null, 1));
                _columnsShelf.put("discountCountdownTime", new TableInfo.Column("discountCountdownTime", "INTEGER", true, 0, null, 1));
                _columnsShelf.put("isRec", new TableInfo.Column("isRec", "INTEGER", true, 0, null, 1));
                _columnsShelf.put("cartoonType", new TableInfo.Column("cartoonType", "TEXT", false, 0, null, 1));
                // rackType, isTop and parentId must stay nullable TEXT because the migration adds
                // them that way; marking one NOT NULL here would fail validation on migrated
                // files.
                _columnsShelf.put("rackType", new TableInfo.Column("rackType", "TEXT", false, 0, null, 1));
                _columnsShelf.put("isTop", new TableInfo.Column("isTop", "TEXT", false, 0, null, 1));
                _columnsShelf.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysShelf = new HashSet(0);
                HashSet<TableInfo.Index> _indicesShelf = new HashSet(0);
                TableInfo _infoShelf = new TableInfo("shelf", _columnsShelf, _foreignKeysShelf, _indicesShelf);
                // Reads the table as it actually exists in the file, so the comparison covers
                // columns, foreign keys and indices.
                TableInfo _existingShelf = TableInfo.read(_db, "shelf");
                // On a mismatch Room fails the open with this text, listing the expected and found
                // layouts side by side.
                if(!_infoShelf.equals(_existingShelf)) {
                    return new RoomOpenHelper.ValidationResult(false, "shelf(com.garrolin.appuser.server.entity.Shelf).\n Expected:\n" + _infoShelf + "\n Found:\n" + _existingShelf);
                } else {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
            }

        },"2d9cd709406a393e935bd6b82303e152", "7a2457ba2ed6802cf6770bd3d925d5dd");
        // The helper is configured with the database name and this callback, then built by the
        // factory held in the configuration.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Tells Room which type converters ShelfDao_Impl needs, keyed by the DAO interface.
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap();
        _typeConvertersMap.put(ShelfDao.class, ShelfDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No automatic migrations exist; upgrades rely on the migrations added in ShelfDataBase.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // With no automatic migrations, no specs are required either.
        return new HashSet();
    }
}
