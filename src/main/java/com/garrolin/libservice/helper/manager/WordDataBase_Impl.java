/*
 * Concrete WordDataBase whose author_word table is opened, tracked and cleared through
 * OneTableRoom; getWordDao returns one shared WordDao_Impl made on first use.
 */
package com.garrolin.libservice.helper.manager;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.garrolin.libservice.server.room.WordDao;
import com.garrolin.libservice.server.room.WordDao_Impl;

/**
 * Room implementation of WordDataBase: one table, author_word, at schema version 1; OneTableRoom holds what it
 * shares with the other one-table databases.
 */
@SuppressWarnings("deprecation")
public final class WordDataBase_Impl extends WordDataBase {
  private WordDao dao;

  @Override
  public synchronized WordDao getWordDao() {
    // Synchronized so two threads asking at once get the same DAO.
    if (dao == null) dao = new WordDao_Impl(this);
    return dao;
  }

  @Override
  public void clearAllTables() {
    OneTableRoom.clearAllTables(this, "author_word");
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return OneTableRoom.invalidationTracker(this, "author_word");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // pack_id is a non-null text key, giving one row per pack. `index` and `left` are SQL
    // keywords, which the backtick quoting of every column name keeps usable.
    return OneTableRoom.openHelper(configuration, "WordDataBase", "author_word",
        "CREATE TABLE IF NOT EXISTS `author_word` (`pack_id` TEXT NOT NULL, `novel_id` TEXT, `chapter_id` INTEGER NOT NULL, `is_jump` TEXT, `conn_type` TEXT, `jump_param` TEXT, `conn_url` TEXT, `send_door_type` TEXT, `target_id` INTEGER NOT NULL, `content` TEXT, `img_url` TEXT, `paragraph` INTEGER NOT NULL, `index` INTEGER NOT NULL, `isDivide` INTEGER NOT NULL, `isSplit` INTEGER NOT NULL, `splitIndex` INTEGER NOT NULL, `left` INTEGER NOT NULL, `formatContent` TEXT, PRIMARY KEY(`pack_id`))",
        _db -> {
          // Only this subclass can set RoomDatabase's protected mDatabase and start its tracker,
          // so it hands that step to OneTableRoom as this lambda.
          mDatabase = _db;
          internalInitInvalidationTracker(_db);
        });
  }
}
