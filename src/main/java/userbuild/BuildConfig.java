package userbuild;

public final class BuildConfig {
  public static final boolean debug = false;
  public static final String applicationId = "com.garrolin.appuser";
  public static final String buildType = "release";
  public static final String buildTime = "2026-03-23 14:01:39";
}
