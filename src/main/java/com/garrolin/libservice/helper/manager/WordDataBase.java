/*
 * Room database at version 1 that keeps AuthorWord rows in a file named word_db and exposes them
 * through WordDao. getInstance hands off to a nested holder, which builds the database once using
 * double-checked locking. The builder's callback only logs, once when the file is first created
 * and again each time it is opened. The context from the first call is the one used to build, so
 * contexts passed later have no effect.
 */
package com.garrolin.libservice.helper.manager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.garrolin.libservice.server.entity.read.AuthorWord;
import com.garrolin.libservice.server.room.WordDao;

import log.AppLogger;

@Database(entities = AuthorWord.class, version = 1, exportSchema = false)
public abstract class WordDataBase extends RoomDatabase {
    private static final String DB_NAME = "word_db";

    public static WordDataBase getInstance(Context context) {
        return WordDataBaseHolder.getInstance(context);
    }

    public abstract WordDao getWordDao();

    private static class WordDataBaseHolder {
        /**
         * Volatile so that threads skipping the lock see a fully built database.
         */
        private static volatile WordDataBase INSTANCE;

        private static WordDataBase buildDatabase(Context context) {
            return Room.databaseBuilder(context, WordDataBase.class, DB_NAME).addCallback(new Callback() {
                @Override
                public void onCreate(@NonNull SupportSQLiteDatabase db) {
                    super.onCreate(db);
                    AppLogger.e(DB_NAME, DB_NAME + " 数据库第一次创建成功！");
                }

                @Override
                public void onOpen(@NonNull SupportSQLiteDatabase db) {
                    super.onOpen(db);
                    AppLogger.e(DB_NAME, DB_NAME + " 数据库 onOpen！");
                }
            }).build();
        }


        static WordDataBase getInstance(Context context) {
            if (INSTANCE == null) {
                synchronized (WordDataBase.class) {
                    if (INSTANCE == null) {
                        // This only builds the database object; Room opens the file, which fires
                        // the onCreate and onOpen callbacks, the first time the database is used.
                        INSTANCE = buildDatabase(context);
                    }
                }
            }
            return INSTANCE;
        }
    }
}
