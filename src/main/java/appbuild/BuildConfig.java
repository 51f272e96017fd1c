package appbuild;

public final class BuildConfig {
  public static final boolean debug = false;
  public static final String applicationId = "com.kuaishou.akdanmaku";
  public static final String buildType = "release";
}
