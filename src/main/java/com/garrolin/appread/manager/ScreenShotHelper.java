/*
 * Detects new screenshots by observing the external image store. startWatching records the start
 * time and registers a content observer. Each change notification queries the newest image, and a
 * match is passed to the listener as its file path. A flag guards startWatching and stopWatching,
 * so repeated calls register or unregister only once.
 */
package com.garrolin.appread.manager;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.Locale;

/**
 * 截屏监听：观察媒体库新增的图片，路径或名称含 screenshot 的即视为截屏，回调其路径。
 */
public class ScreenShotHelper {
    private static final String[] PROJECTION = {MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_ADDED};

    private final Context context;
    private final ContentObserver observer;
    private OnScreenShotListener listener;
    private boolean watching;
    private long startTime;
    private String lastPath;

    private ScreenShotHelper(Context context) {
        // Holds the application context so the helper does not keep the caller's Activity alive.
        this.context = context.getApplicationContext();
        // A handler on the main looper makes onChange, the query and the listener callback all run
        // on the main thread.
        this.observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                // The changed uri is ignored; every notification re-queries the newest image
                // instead.
                handleChange();
            }
        };
    }

    public static ScreenShotHelper create(Context context) {
        return new ScreenShotHelper(context);
    }

    public void setOnScreenShotListener(OnScreenShotListener listener) {
        this.listener = listener;
    }

    public void startWatching() {
        if (watching) {
            return;
        }
        watching = true;
        // Seconds, because the MediaStore DATE_ADDED column it is compared with is in seconds.
        startTime = System.currentTimeMillis() / 1000;
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    public void stopWatching() {
        if (!watching) {
            return;
        }
        watching = false;
        context.getContentResolver().unregisterContentObserver(observer);
    }

    private void handleChange() {
        // Any exception from the query or the cursor is swallowed, so a failure simply produces no
        // callback.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " DESC")) {
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            // Column indexes follow the PROJECTION order: 0 is DATA and 1 is DATE_ADDED.
            String path = cursor.getString(0);
            long added = cursor.getLong(1);
            // 只认监听开始之后新增的、未回调过的截屏
            if (path == null || added < startTime || path.equals(lastPath)
                    || !path.toLowerCase(Locale.ROOT).contains("screenshot")) {
                return;
            }
            // Remembered so that repeated notifications for the same insert call back only once.
            lastPath = path;
            if (listener != null) {
                listener.onShot(path);
            }
        } catch (Exception ignored) {
        }
    }

    public interface OnScreenShotListener {
        void onShot(String path);
    }
}
