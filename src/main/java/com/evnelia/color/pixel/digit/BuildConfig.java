package com.evnelia.color.pixel.digit;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.comic.avatar2.maker";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "oppo";
  public static final int VERSION_CODE = 1005;
  public static final String VERSION_NAME = "1.0.0.5";
  // Fields from default config.
  public static final boolean TT_AD = true;
  public static final boolean M233_AD = false;
  public static final boolean M4399_AD = false;
}
