/*
 * Declares the Room database that stores Shelf rows at schema version 3 and hands out one shared
 * instance. getInstance passes the call to a nested holder that builds the database once under
 * double-checked locking. The build registers a callback that logs creation and every open, and
 * registers a migration that takes a version-2 file to version 3 by adding three TEXT columns. The
 * constant "shelf" serves as the database name, the log tag and the table altered by the
 * migration.
 */
package com.garrolin.appuser.manager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.garrolin.appuser.server.entity.Shelf;
import com.garrolin.appuser.server.room.ShelfDao;

import log.AppLogger;

/**@Description 书架数据库*/
@Database(entities = {Shelf.class}, version = ShelfDataBase.VERSION, exportSchema = false)
public abstract class ShelfDataBase extends RoomDatabase {
    /**数据库版本号*/
    public static final int VERSION = 3;
    /**新版本迁移数据（新增字段）*/
    static final Migration MIGRATION_2_3 = new Migration(2, VERSION) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Each statement adds one nullable TEXT column; these three match the last three
            // columns of the version-3 table, so migrated and fresh files end up with the same
            // layout.
            database.execSQL("ALTER TABLE " + TABLE_NAME
                    + "  ADD COLUMN rackType TEXT");
            database.execSQL("ALTER TABLE " + TABLE_NAME
                    + "  ADD COLUMN isTop TEXT");
            database.execSQL("ALTER TABLE " + TABLE_NAME
                    + "  ADD COLUMN parentId TEXT");
        }
    };
    /**数据库名称*/
    private static final String TABLE_NAME = "shelf";
    // Any caller may pass any Context; only the first call's context is used to build the
    // database.
    public static ShelfDataBase getInstance(Context context) {
        return ShelfDataBase.ShelfDataBaseHolder.getInstance(context);
    }
    public abstract ShelfDao shelfDao();
    /**
     * @Description 单例初始化书架数据库，加载完成后会执行回调函数
     */
    private static class ShelfDataBaseHolder {
        /**
         * volatile makes a fully built instance visible to other threads that read it without
         * taking the lock.
         */
        private static volatile ShelfDataBase instance;

        /**创建数据库*/
        private static ShelfDataBase buildDatabase(Context context) {
            // Only the step from version 2 to 3 is registered here, so no other upgrade path is
            // added by this builder.
            return Room.databaseBuilder(context, ShelfDataBase.class, TABLE_NAME)
                    .addCallback(new Callback() {
                        //第一次创建会触发
                        @Override
                        public void onCreate(@NonNull SupportSQLiteDatabase db) {
                            super.onCreate(db);
                            AppLogger.e(TABLE_NAME, "draw_db 数据库第一次创建成功！");
                        }

                        //打开数据库时会触发
                        @Override
                        public void onOpen(@NonNull SupportSQLiteDatabase db) {
                            super.onOpen(db);
                            AppLogger.e(TABLE_NAME, "draw_db 数据库 onOpen！");
                        }
                    }).addMigrations(MIGRATION_2_3).build();
        }

        /**Description 单例保证唯一*/
        static ShelfDataBase getInstance(final Context context) {
            // The first check skips the lock once the instance exists; the second check inside the
            // lock stops two racing threads from each building a database.
            if (instance == null) {
                synchronized (ShelfDataBase.class) {
                    if (instance == null) {
                        // Later calls return this same object, whatever context they pass.
                        instance = buildDatabase(context);
                    }
                }
            }
            return instance;
        }
    }
}
