/*
 * Room database holding NovelDraw rows, exposed as a lazily built instance shared by the whole
 * process. Callers go through getInstance, which builds the database once under a class lock, and
 * they reach the table through getNovelDrawDao; creation and every open are logged.
 */
package com.garrolin.libservice.helper.manager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.garrolin.libservice.server.entity.read.NovelDraw;
import com.garrolin.libservice.server.room.NovelDrawDao;

import log.AppLogger;

/**
 * Schema version 1 with no migrations; exportSchema false means Room writes no schema file.
 */
@Database(entities = {NovelDraw.class}, version = 1, exportSchema = false)
public abstract class DrawDataBase extends RoomDatabase {
    private static final String DB_NAME = "draw_db";

    private static class DatabaseHolder {

        private static volatile DrawDataBase instance;

        /**
         * Room opens the file lazily, so these callbacks fire on the first real access, not at
         * build time.
         */
        private static DrawDataBase buildDatabase(Context context) {
            return Room.databaseBuilder(context, DrawDataBase.class, DB_NAME)
                    .addCallback(new RoomDatabase.Callback() {
                        @Override
                        public void onCreate(@NonNull SupportSQLiteDatabase db) {
                            super.onCreate(db);

                            //数据库首次创建时执行
                            AppLogger.e(DB_NAME, DB_NAME + " 数据库第一次创建成功！");
                        }

                        @Override
                        public void onOpen(@NonNull SupportSQLiteDatabase db) {
                            super.onOpen(db);
                            AppLogger.e(DB_NAME, DB_NAME + " 数据库 onOpen！");
                        }
                    }).build();
        }

        /**
         * The context from the first call builds the database; later calls get the same instance
         * whatever context they pass.
         */
        static DrawDataBase getInstance(Context context) {
            if (instance == null) {
                synchronized (DrawDataBase.class) {
                    if (instance == null) {
                        instance = buildDatabase(context);
                    }
                }
            }

            return instance;
        }
    }

    public static DrawDataBase getInstance(Context context) {
        return DatabaseHolder.getInstance(context);
    }

    // Room generates the implementation of this DAO accessor.
    public abstract NovelDrawDao getNovelDrawDao();
}
