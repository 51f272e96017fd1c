package com.garrolin.libservice.helper.manager;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.garrolin.libservice.server.room.ChapterDao;
import com.garrolin.libservice.server.room.ChapterDao_Impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Room implementation of ChapterDataBase, in the form Room's processor gives DrawDataBase_Impl: one table, chapter,
 * at schema version 1;
 * OneTableRoom holds what it shares with the other one-table databases.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChapterDataBase_Impl extends ChapterDataBase {
  private static final String TABLE = "chapter";
  private volatile ChapterDao dao;

  @Override
  public ChapterDao chapterDao() {
    if (dao != null) {
      return dao;
    } else {
      synchronized(this) {
        if(dao == null) {
          dao = new ChapterDao_Impl(this);
        }
        return dao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    OneTableRoom.clearAllTables(this, TABLE);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return OneTableRoom.invalidationTracker(this, TABLE);
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    return OneTableRoom.openHelper(configuration, "ChapterDataBase", TABLE,
        "CREATE TABLE IF NOT EXISTS `chapter` (`chapterId` INTEGER NOT NULL, `bookId` TEXT, `bookName` TEXT, `endState` TEXT, `publishTime` TEXT, `roastCount` INTEGER NOT NULL, `isFrame` TEXT, `latestChapterName` TEXT, `thirdBookId` INTEGER NOT NULL, `thirdChapterId` INTEGER NOT NULL, `content` TEXT, `chapterName` TEXT, `sortNum` INTEGER NOT NULL, `wordCount` INTEGER NOT NULL, `price` TEXT, `contentUpdateTime` TEXT, `version` INTEGER NOT NULL, `isFee` TEXT, `isBuy` TEXT, `volumeId` INTEGER NOT NULL, `title` TEXT, `volumeSortNum` INTEGER NOT NULL, `copyright` TEXT, `isVolume` INTEGER NOT NULL, `failType` TEXT, `isVolumeLast` INTEGER NOT NULL, PRIMARY KEY(`chapterId`))",
        _db -> {
          mDatabase = _db;
          internalInitInvalidationTracker(_db);
        });
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ChapterDao.class, ChapterDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
