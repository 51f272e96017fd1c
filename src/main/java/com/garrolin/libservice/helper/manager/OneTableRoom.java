/*
 * Static helpers for Room databases with one table. Each _Impl passes its table name, its create
 * statement and a lambda that sets its protected open-database fields. From these the helpers
 * build the open helper, the invalidation tracker and the clear-all routine.
 */
package com.garrolin.libservice.helper.manager;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;
import java.util.function.Consumer;

/**
 * What AppDataBase_Impl, ChapterDataBase_Impl and WordDataBase_Impl share: each keeps one table at schema version 1
 * and opens, tracks and clears it as Room's processor does for DrawDataBase_Impl.
 */
@SuppressWarnings("deprecation")
final class OneTableRoom {
  private OneTableRoom() {
  }

  static void clearAllTables(RoomDatabase db, String table) {
    // Throws when called on the main thread unless the database allows main-thread queries.
    db.assertNotMainThread();
    final SupportSQLiteDatabase _db = db.getOpenHelper().getWritableDatabase();
    try {
      db.beginTransaction();
      // The table name is spliced into the SQL, so callers pass only their fixed table names.
      // endTransaction commits the delete only if setTransactionSuccessful was reached, and rolls
      // it back otherwise.
      _db.execSQL("DELETE FROM `" + table + "`");
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  static InvalidationTracker invalidationTracker(RoomDatabase db, String table) {
    // Tracks just the one table, with no shadow tables and no views.
    return new InvalidationTracker(db, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), table);
  }

  /**
   * The open helper of the database called name, whose one table is made by createSql; onOpen is the database's own
   * (it sets mDatabase and starts the invalidation tracker).
   */
  static SupportSQLiteOpenHelper openHelper(DatabaseConfiguration configuration, String name, String table,
      String createSql, Consumer<SupportSQLiteDatabase> onOpen) {
    // Delegate(1) ties the schema to version 1. RoomOpenHelper calls createAllTables on a new
    // file, and calls dropAllTables when an upgrade falls back to destructive migration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(createSql);
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The name argument is written as the identity hash and also given to RoomOpenHelper as
        // both hashes, so the stored and expected values agree on every open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[] {name});
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        onOpen.accept(_db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Every schema counts as valid, so no column check runs on open.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, name, name);
    // configuration.name is the file name given to Room.databaseBuilder, separate from the name
    // argument used as the hash.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }
}
