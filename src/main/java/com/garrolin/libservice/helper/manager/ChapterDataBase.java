/*
 * Room database over Chapter, kept as a lazy singleton: the first getInstance call builds it under
 * a class lock, and later calls return the same object.
 */
package com.garrolin.libservice.helper.manager;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.room.ChapterDao;

/**
 * The local database of the chapter table (chapter_db).
 */
@Database(entities = {Chapter.class}, version = 1, exportSchema = false)
public abstract class ChapterDataBase extends RoomDatabase {
    private static final String DB_NAME = "chapter_db";

    // Volatile so the unlocked null check never sees a half-built database.
    private static volatile ChapterDataBase instance;

    public static ChapterDataBase getInstance(Context context) {
        if (instance == null) {
            synchronized (ChapterDataBase.class) {
                if (instance == null) {
                    // Built with the first caller's context; contexts passed later are ignored.
                    instance = Room.databaseBuilder(context, ChapterDataBase.class, DB_NAME).build();
                }
            }
        }
        return instance;
    }

    // Implemented by ChapterDataBase_Impl.
    public abstract ChapterDao chapterDao();
}
