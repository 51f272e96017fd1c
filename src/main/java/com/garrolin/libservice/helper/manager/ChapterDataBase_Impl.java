/*
 * Concrete ChapterDataBase. Opening, clearing and change tracking of its one table go through
 * OneTableRoom, and chapterDao hands out a single ChapterDao_Impl made on first use.
 */
package com.garrolin.libservice.helper.manager;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.garrolin.libservice.server.room.ChapterDao;
import com.garrolin.libservice.server.room.ChapterDao_Impl;

/**
 * Room implementation of ChapterDataBase: one table, chapter, at schema version 1; OneTableRoom holds what it
 * shares with the other one-table databases.
 */
@SuppressWarnings("deprecation")
public final class ChapterDataBase_Impl extends ChapterDataBase {
  private ChapterDao dao;

  @Override
  public synchronized ChapterDao chapterDao() {
    // The null check runs under the method's lock, so every caller gets the same DAO.
    if (dao == null) dao = new ChapterDao_Impl(this);
    return dao;
  }

  @Override
  public void clearAllTables() {
    OneTableRoom.clearAllTables(this, "chapter");
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return OneTableRoom.invalidationTracker(this, "chapter");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // chapterId alone is the key, so there is one row per chapterId whatever its bookId. INTEGER
    // NOT NULL columns refuse nulls, while the TEXT columns accept them.
    return OneTableRoom.openHelper(configuration, "ChapterDataBase", "chapter",
        "CREATE TABLE IF NOT EXISTS `chapter` (`chapterId` INTEGER NOT NULL, `bookId` TEXT, `bookName` TEXT, `endState` TEXT, `publishTime` TEXT, `roastCount` INTEGER NOT NULL, `isFrame` TEXT, `latestChapterName` TEXT, `thirdBookId` INTEGER NOT NULL, `thirdChapterId` INTEGER NOT NULL, `content` TEXT, `chapterName` TEXT, `sortNum` INTEGER NOT NULL, `wordCount` INTEGER NOT NULL, `price` TEXT, `contentUpdateTime` TEXT, `version` INTEGER NOT NULL, `isFee` TEXT, `isBuy` TEXT, `volumeId` INTEGER NOT NULL, `title` TEXT, `volumeSortNum` INTEGER NOT NULL, `copyright` TEXT, `isVolume` INTEGER NOT NULL, `failType` TEXT, `isVolumeLast` INTEGER NOT NULL, PRIMARY KEY(`chapterId`))",
        _db -> {
          // Set here rather than in OneTableRoom because mDatabase and
          // internalInitInvalidationTracker are protected RoomDatabase members that only a
          // subclass can reach.
          mDatabase = _db;
          internalInitInvalidationTracker(_db);
        });
  }
}
