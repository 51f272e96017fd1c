/*
 * Concrete AppDataBase that sends table clearing, change tracking and opening through
 * OneTableRoom, and hands out one lazily built ReadRecordDao.
 */
package com.garrolin.libservice.helper.manager;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.garrolin.libservice.server.room.ReadRecordDao;
import com.garrolin.libservice.server.room.ReadRecordDao_Impl;

/**
 * Room implementation of AppDataBase: one table, read_record, at schema version 1; OneTableRoom holds what it
 * shares with the other one-table databases.
 */
@SuppressWarnings("deprecation")
public final class AppDataBase_Impl extends AppDataBase {
  private ReadRecordDao dao;

  @Override
  public synchronized ReadRecordDao readRecordDao() {
    // Synchronized so that concurrent callers share one DAO instead of each building their own.
    if (dao == null) dao = new ReadRecordDao_Impl(this);
    return dao;
  }

  @Override
  public void clearAllTables() {
    OneTableRoom.clearAllTables(this, "read_record");
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return OneTableRoom.invalidationTracker(this, "read_record");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // novel_id is the primary key, so the table holds at most one record per novel.
    return OneTableRoom.openHelper(configuration, "AppDataBase", "read_record",
        "CREATE TABLE IF NOT EXISTS `read_record` (`novel_id` INTEGER NOT NULL, `chapter_id` INTEGER NOT NULL, `para` INTEGER NOT NULL, PRIMARY KEY(`novel_id`))",
        _db -> {
          // Done in this lambda because mDatabase and internalInitInvalidationTracker are
          // protected RoomDatabase members, reachable from this subclass but not from
          // OneTableRoom.
          mDatabase = _db;
          internalInitInvalidationTracker(_db);
        });
  }
}
