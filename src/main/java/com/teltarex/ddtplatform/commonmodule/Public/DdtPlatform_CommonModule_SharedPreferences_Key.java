package com.teltarex.ddtplatform.commonmodule.Public;

/**
 * SharedPreferences 的键名：存储的数据只能按这些字符串读回
 */
public class DdtPlatform_CommonModule_SharedPreferences_Key {
	/**Cookie缓存*/
	public static String COOKIE_CACHE = "COOKIE_CACHE";
	/**极光推送的消息*/
	public static String JPUSH_BUNDLE = "JPUSH_BUNDLE";
	/**登录用户名缓存*/
	public static String USER_NAME_CACHE = "usernameCache";
	/**极光推送的状态*/
	public static String IS_PUSH_STATE = "IS_PUSH_STATUS";
	/**是否更新*/
	public static String IS_UPDATE = "IS_UPDATE";
	/**是否首次安装*/
	public static String FIRSTINSTALL = "FirstInstall";
	/**欢迎页面内存*/
	public static String WELCOME_PAGE_BEAN = "WelcomePageBean";
}
