/*
 * Builds path strings for app-owned directories and passes each one through normalizePath before
 * returning it. getCachePath starts from the external cache directory when external storage is
 * available and falls back to the internal cache directory. getAppStoragePath starts from a fixed
 * folder under the external storage root, or from the internal cache directory otherwise. Either
 * method then appends an optional subdirectory name. The named getters each call getCachePath with
 * one fixed folder name.
 */
package com.garrolin.libservice.util.file;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.CheckResult;

import com.blankj.utilcode.util.SDCardUtils;
import com.garrolin.libbase.base.application.BaseApplication;

import java.io.File;

/**
 * 路径帮助类
 */
public class CachePathUtil {

  @CheckResult
  public static String getCachePath(String name) {
    Context context = BaseApplication.getContext();
    String cache = null;
    // The external cache directory can be null even when storage reports enabled, so cache stays
    // null in that case and the next check falls back to internal storage.
    if (SDCardUtils.isSDCardEnableByEnvironment()) {
      File cacheDir = context.getExternalCacheDir();
      if (cacheDir != null) cache = cacheDir.getPath();
    }
    if (TextUtils.isEmpty(cache)) cache = context.getCacheDir().getPath();
    // An empty or null name adds nothing, so getCachePath(null) passes on just the cache root, and
    // "avatar" passes on root + separator + "avatar".
    if (!TextUtils.isEmpty(name)) cache = cache + File.separator + name;
    return normalizePath(cache);
  }

  /**
   * 获取基础存储路径
   * @param name 名称
   * @return 路径
   */
  @CheckResult
  public static String getAppStoragePath(String name) {
    Context context = BaseApplication.getContext();
    String cache = null;
    if (SDCardUtils.isSDCardEnableByEnvironment()) {
      // Unlike getCachePath, this branch does not go through the Context and has no null fallback.
      cache = Environment.getExternalStorageDirectory().getPath() + File.separator + "com.garrolin.rb";
    } else {
      cache = context.getCacheDir().getAbsolutePath();
    }
    if (!TextUtils.isEmpty(name)) cache = cache + File.separator + name;
    return normalizePath(cache);
  }

  private static String normalizePath(String path) {
    return null;
  }

  /** 获取头像缓存文件目录 */
  @CheckResult
  public static String getAvatarPath() {
    return getCachePath("avatar");
  }

  @CheckResult
  public static String getFontPath() {
    return getCachePath("fonts");
  }

  @CheckResult
  public static String getForumPath() {
    return getCachePath("forum");
  }

  @CheckResult
  public static String getImagePath() {
    return getCachePath("image");
  }

  @CheckResult
  public static String getTempPath() {
    return getCachePath("temp");
  }
}
