/*
 * One Room database for the reader, opened lazily as a process-wide singleton, with one DAO per
 * table.
 */
package com.garrolin.rb.read.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.garrolin.rb.jd_core.common.BaseApplication;
import com.garrolin.rb.read.database.dao.BookChapterDao;
import com.garrolin.rb.read.database.dao.BookShelfDao;
import com.garrolin.rb.read.database.dao.CacheDao;
import com.garrolin.rb.read.database.dao.ReadHistoryDao;
import com.garrolin.rb.read.database.tb.TbBookChapter;
import com.garrolin.rb.read.database.tb.TbBookShelf;
import com.garrolin.rb.read.database.tb.TbCache;
import com.garrolin.rb.read.database.tb.TbReadHistory;

/** The reader's local database: chapters, reading history, the local shelf and cached texts. */
@Database(entities = {TbBookChapter.class, TbReadHistory.class, TbBookShelf.class, TbCache.class}, version = 5, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static final String DB_NAME = "rb_read.db";
    // The volatile field and the double check in getInstance mean at most one instance is built,
    // and other threads see it fully built.
    private static volatile AppDatabase instance;

    public static AppDatabase getInstance() {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // Queries may run on the main thread, because callers such as UtilityBusiness
                    // call the DAOs directly. On a version change with no migration, Room drops
                    // and recreates the tables, which empties the shelf and the history.
                    instance = Room.databaseBuilder(BaseApplication.getContext(), AppDatabase.class, DB_NAME)
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract BookChapterDao ChapterDao();

    public abstract ReadHistoryDao ReadHistoryDao();

    public abstract BookShelfDao BookShelfDao();

    public abstract CacheDao CacheDao();
}
