package com.selritix.jollychic;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.selritix.jollychic";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "GooglePlay";
  public static final int VERSION_CODE = 90;
  public static final String VERSION_NAME = "5.7.1";
  // The server of the local and sandbox environments: the "shop.server" setting (system property).
  public static final String APP_SERVER_URL = System.getProperty("shop.server", "None");
  public static final boolean IS_LOG_DEBUG = false;
  public static final int ENVIRONMENT = 4;
}
