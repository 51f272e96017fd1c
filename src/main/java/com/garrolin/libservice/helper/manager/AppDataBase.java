/*
 * Room database over ReadRecord, reached only through getInstance, which builds it on the first
 * call using double-checked locking.
 */
package com.garrolin.libservice.helper.manager;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.garrolin.libservice.server.entity.read.ReadRecord;
import com.garrolin.libservice.server.room.ReadRecordDao;

/**
 * The local database of the read_record table (app_db).
 */
@Database(entities = {ReadRecord.class}, version = 1, exportSchema = false)
public abstract class AppDataBase extends RoomDatabase {
    private static final String DB_NAME = "app_db";

    // Volatile so that a thread seeing it non-null outside the lock also sees it fully built.
    private static volatile AppDataBase instance;

    public static AppDataBase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDataBase.class) {
                if (instance == null) {
                    // Only the first caller's context is used; later calls get this same database
                    // whatever context they pass.
                    instance = Room.databaseBuilder(context, AppDataBase.class, DB_NAME).build();
                }
            }
        }
        return instance;
    }

    public abstract ReadRecordDao readRecordDao();
}
