package com.teltarex.publicproject.commonmodule;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.teltarex.publicproject.commonmodule";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 105;
  public static final String VERSION_NAME = "1.0.5";
  // Fields from default config.
  public static final boolean IsRequestHttpDns = false;
  public static final boolean IsHttpPost = true;
  public static final boolean IsBuildMudle = false;
}
