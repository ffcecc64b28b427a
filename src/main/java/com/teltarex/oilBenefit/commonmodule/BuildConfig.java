package com.teltarex.oilBenefit.commonmodule;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.teltarex.oilBenefit.commonmodule";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 105;
  public static final String VERSION_NAME = "1.0.5";
  // 网络请求是否使用POST进行请求
  public static final boolean IsHttpPost = true;
  // 是否作为主项目进行编译
  public static final boolean IsMainProject = false;
  // 是否需要请求HttpDns
  public static final boolean IsRequestHttpDns = false;
  // 是否做准备市场包
  public static final boolean IsBuildMudle = false;
}
