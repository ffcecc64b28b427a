/*
 * Names the three SharedPreferences files and the keys stored in them; the storage helpers read
 * and write cookies, latest version and the event image flag in the global file, and login status
 * and IM user info in the user file.
 */
package com.teltarex.publicproject.commonmodule.Public;

/**
 * All names here are public and not final, so reassigning one at run time makes later reads and
 * writes go to a different file or key.
 */
public class PublicProject_CommonModule_SharedPreferences_Key {


    /********************************************************************
     * --------------------------SharedPreferences 文件名------------------------------
     *******************************************************************/
    public static String APP_Global_SharedPreferences = "TeltarexVentureCapital_Global_SharedPreferences";  // 存储全局的SharedPreferences
    public static String APP_User_SharedPreferences = "TeltarexVentureCapital_User_SharedPreferences";  // 存储用户信息的SharedPreferences
    public static String APP_SdCard_SharedPreferences = "TeltarexVentureCapital_SdCard_SharedPreferences";  // 存储sdcard的SharedPreferences



    // 存储cookie的key值
    public static String COOKIE_CACHE = "COOKIE_CACHE";

    // 用户登录状态
    public static String USER_LOGING_STATUS = "USER_LOGING_STATUS";


    // 网易IM userinfo 保存
    public static String USER_WANGYI_USERINFO = "USER_WANGYI_USERINFO";

    // 活动图片显示标记
    public static String  IS_SHOW_EVENTIMG =  "isShowEventImg";

    // 应用当前的版本号
    public static String CURRENT_VERSION = "CURRENT_VERSION";
    // 应用最新的版本号
    public static String LATEST_VERSION = "LATEST_VERSION";

}
