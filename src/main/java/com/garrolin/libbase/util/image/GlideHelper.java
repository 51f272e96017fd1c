/*
 * Static facade over Glide's singleton. It offers getters for the shared instance and its cache
 * folders, test hooks that build, replace or drop that instance, and factories that fetch a
 * request manager for an activity, fragment, view or context and return it as GlideRequestManager.
 */
package com.garrolin.libbase.util.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

public final class GlideHelper {

  private GlideHelper() {}

  /**
   * Test-only; lets Glide use hardware bitmaps.
   */
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void release() {
    Glide.enableHardwareBitmaps();
  }

  @NonNull
  public static Glide getGlide(@NonNull Context context) {
    return Glide.get(context);
  }

  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context) {
    return Glide.getPhotoCacheDir(context);
  }

  /**
   * Returns the named subfolder under Glide's photo cache folder. It is annotated nullable, so
   * callers must handle null.
   */
  @Nullable
  public static File getSubCacheDir(@NonNull Context context, @NonNull String dirName) {
    return Glide.getPhotoCacheDir(context, dirName);
  }

  /**
   * Builds the singleton from the given builder. Tests use it to set a custom configuration before
   * any load.
   */
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void init(@NonNull Context context, @NonNull GlideBuilder builder) {
    Glide.init(context, builder);
  }

  @Deprecated
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void setInstance(Glide glide) {
    Glide.init(glide);
  }

  /**
   * Drops the singleton, so the next getGlide call builds a fresh one; this keeps tests apart from
   * each other.
   */
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void tearDownInstance() {
    Glide.tearDown();
  }

  /**
   * Each getManagerFor method casts the RequestManager that Glide.with returns to
   * GlideRequestManager. If Glide hands back any other RequestManager type, the cast throws
   * ClassCastException.
   */
  @Deprecated
  @NonNull
  public static GlideRequestManager getManagerForActivity(@NonNull Activity activity) {
    return (GlideRequestManager) Glide.with(activity);
  }

  @Deprecated
  @NonNull
  public static GlideRequestManager getManagerForFragment(@NonNull Fragment frgment) {
    return (GlideRequestManager) Glide.with(frgment);
  }

  @NonNull
  public static GlideRequestManager getManagerForContext(@NonNull Context context) {
    return (GlideRequestManager) Glide.with(context);
  }

  @NonNull
  public static GlideRequestManager getManagerForView(@NonNull View view) {
    return (GlideRequestManager) Glide.with(view);
  }

  @NonNull
  public static GlideRequestManager getManagerForSupportFragment(
      @NonNull androidx.fragment.app.Fragment fragment) {
    return (GlideRequestManager) Glide.with(fragment);
  }

  @NonNull
  public static GlideRequestManager getManagerForFragmentActivity(@NonNull FragmentActivity fragment) {
    return (GlideRequestManager) Glide.with(fragment);
  }

  /**
   * Short alias for getManagerForContext.
   */
  @NonNull
  public static GlideRequestManager with(@NonNull Context context) {
    return getManagerForContext(context);
  }
}
