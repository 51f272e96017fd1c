package com.garrolin.libservice.helper.manager;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.garrolin.libservice.server.room.ReadRecordDao;
import com.garrolin.libservice.server.room.ReadRecordDao_Impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Room implementation of AppDataBase, in the form Room's processor gives DrawDataBase_Impl: one table, read_record,
 * at schema version 1;
 * OneTableRoom holds what it shares with the other one-table databases.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  private static final String TABLE = "read_record";
  private volatile ReadRecordDao dao;

  @Override
  public ReadRecordDao readRecordDao() {
    if (dao != null) {
      return dao;
    } else {
      synchronized(this) {
        if(dao == null) {
          dao = new ReadRecordDao_Impl(this);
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
    return OneTableRoom.openHelper(configuration, "AppDataBase", TABLE,
        "CREATE TABLE IF NOT EXISTS `read_record` (`novel_id` INTEGER NOT NULL, `chapter_id` INTEGER NOT NULL, `para` INTEGER NOT NULL, PRIMARY KEY(`novel_id`))",
        _db -> {
          mDatabase = _db;
          internalInitInvalidationTracker(_db);
        });
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ReadRecordDao.class, ReadRecordDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
