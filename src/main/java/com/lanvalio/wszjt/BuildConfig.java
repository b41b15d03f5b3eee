package com.lanvalio.wszjt;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.bense.ztwgjx";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "bense_zuotuwanggongjuxiang";
  public static final int VERSION_CODE = 24;
  public static final String VERSION_NAME = "2.2.1";
  public static final boolean LOG_DEBUG = false;
}
