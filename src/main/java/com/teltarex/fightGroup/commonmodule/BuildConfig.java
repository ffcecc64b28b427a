package com.teltarex.fightGroup.commonmodule;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID ="com.teltarex.fightGroup.commonmodule";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 105;
    public static final String VERSION_NAME = "1.0.5";

    //build开关
    public static final boolean IsHttpPost = true;
    public static final boolean IsMainProject = false;//是否是主项目
    public static final boolean IsBuildMudle = false;
    public static final boolean IsRequestHttpDns = false;

}
