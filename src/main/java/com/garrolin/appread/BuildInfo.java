/*
 * Holds fixed build constants: release build type, debugging off, application id and build time.
 */
package com.garrolin.appread;

public final class BuildInfo {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.garrolin.appread";
  public static final String BUILD_TYPE = "release";
  public static final String BUILD_TIME = "2026-03-23 14:01:39";
}
