package com.garrolin.libservice.helper.manager;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.garrolin.libservice.server.room.WordDao;
import com.garrolin.libservice.server.room.WordDao_Impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Room implementation of WordDataBase, in the form Room's processor gives DrawDataBase_Impl: one table, author_word,
 * at schema version 1;
 * OneTableRoom holds what it shares with the other one-table databases.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WordDataBase_Impl extends WordDataBase {
  private static final String TABLE = "author_word";
  private volatile WordDao dao;

  @Override
  public WordDao getWordDao() {
    if (dao != null) {
      return dao;
    } else {
      synchronized(this) {
        if(dao == null) {
          dao = new WordDao_Impl(this);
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
    return OneTableRoom.openHelper(configuration, "WordDataBase", TABLE,
        "CREATE TABLE IF NOT EXISTS `author_word` (`pack_id` TEXT NOT NULL, `novel_id` TEXT, `chapter_id` INTEGER NOT NULL, `is_jump` TEXT, `conn_type` TEXT, `jump_param` TEXT, `conn_url` TEXT, `send_door_type` TEXT, `target_id` INTEGER NOT NULL, `content` TEXT, `img_url` TEXT, `paragraph` INTEGER NOT NULL, `index` INTEGER NOT NULL, `isDivide` INTEGER NOT NULL, `isSplit` INTEGER NOT NULL, `splitIndex` INTEGER NOT NULL, `left` INTEGER NOT NULL, `formatContent` TEXT, PRIMARY KEY(`pack_id`))",
        _db -> {
          mDatabase = _db;
          internalInitInvalidationTracker(_db);
        });
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WordDao.class, WordDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
