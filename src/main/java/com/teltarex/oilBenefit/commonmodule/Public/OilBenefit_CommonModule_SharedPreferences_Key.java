package com.teltarex.oilBenefit.commonmodule.Public;

/**
 * SharedPreferences 中保存的字段名
 */
public class OilBenefit_CommonModule_SharedPreferences_Key {
	/**极光推送数据*/
	public static String JPUSH_BUNDLE = "JPUSH_BUNDLE";
	/**登录用户名缓存*/
	public static String USER_NAME_CACHE = "usernameCache";
	/**极光推送的状态*/
	public static String IS_PUSH_STATE = "IS_PUSH_STATUS";
	/**是否更新*/
	public static String IS_UPDATE = "IS_UPDATE";
}
