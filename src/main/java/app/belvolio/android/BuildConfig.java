package app.belvolio.android;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "app.belvolio.android.debug";
  public static final String BUILD_TYPE = "debug";
  public static final String VERSION_NAME = "3.0.0-DEBUG";
  public static final int VERSION_CODE = 30;
}
