/*
 * Names the shared-preference stores and the keys under which values are saved, such as cookies,
 * the cached user name, push state, verification-code send times and search history. The fields
 * are public static but not final, so they are not compile-time constants. Any code may reassign
 * them, and each read returns whatever value the field holds at that moment.
 */
package com.teltarex.citywide.commonmodule.Public;

/**
 * Has only static fields and the default constructor, so callers read the fields through the class
 * name.
 */
public class CityWide_CommonModule_SharedPreferences_Key {
	/**文件夹名称*/
	public static String APP_Global_SharedPreferences = "TeltarexVentureCapital_Global_SharedPreferences";
	/**
	 * Store name for per-user data; the string differs from the global and SD-card store names, so
	 * each name refers to its own store.
	 */
	public static String APP_User_SharedPreferences = "TeltarexVentureCapital_User_SharedPreferences";
	public static String APP_SdCard_SharedPreferences = "TeltarexVentureCapital_SdCard_SharedPreferences";

	/**具体字段名*/
	/**Cookie缓存*/
	public static String COOKIE_CACHE = "COOKIE_CACHE";
	/**
	 * Value "JPUSH_BUNDLE" equals the field name, as it does for most keys here. Exceptions
	 * include IS_PUSH_STATE, whose value is "IS_PUSH_STATUS", and USER_NAME_CACHE, whose value is
	 * "usernameCache". Stored data must therefore be looked up through the field, not through its
	 * name.
	 */
	public static String JPUSH_BUNDLE = "JPUSH_BUNDLE";
	/**登录用户名缓存*/
	public static String USER_NAME_CACHE = "usernameCache";
	/**极光推送的状态*/
	public static String IS_PUSH_STATE = "IS_PUSH_STATUS";

	/**是否更新*/
	public static String IS_UPDATE = "IS_UPDATE";

	/**JD支付过程token*/
	public static String JD_PAY_TOKEN = "jdPayToken";

	/**是否首次安装*/
	public static String FIRSTINSTALL = "FirstInstall";

	/**欢迎页面内存*/
	public static String WELCOME_PAGE_BEAN = "WelcomePageBean";

	/**
	 * 注册验证码上次发送时间
	 */
	public static String USER_REGISTER_CODE_TIME = "USER_REGISTER_CODE_TIME";

	/**
	 * 用户注册二次验证上次发送验证码时间
	 */
	public static String USER_REGISTER_CODE_TIME_SECOND = "USER_REGISTER_CODE_TIME_SECOND";

	/**
	 * 发送验证码的时间
	 */
	public static String USER_VERIFICATION_CODE_TIME = "USER_VERIFICATION_CODE_TIME";

	/**
	 * 找回密码验证手机发送时间
	 */
	public static String USER_FIND_PASSWORD_PHONE_CODE_TIME = "USER_FIND_PASSWORD_PHONE_CODE_TIME";

	/**
	 * 找回密码验证邮箱发送时间
	 */
	public static String USER_FIND_PASSWORD_MAIL_CODE_TIME = "USER_FIND_PASSWORD_MAIL_CODE_TIME";

	/**
	 * 用户实名认证提交信息内存
	 */
	public static String USER_IDINFO_BEAN = "USER_IDINFO_BEAN";

	/**
	 * 人脸识别数据结构内存
	 */
	public static String FACE_ID_DATA_STRUCT= "FACE_ID_DATA_STRUCT";

	/**
	 * 人脸识别数据二进制内存
	 */
	public static String FACE_ID_DATA_BYTE= "FACE_ID_DATA_BYTE";

	/**
	 * 用户提现短信验证码时间
	 */
	public static String USER_WITHDRAW_CODE_TIME = "USER_WITHDRAW_CODE_TIME";

	/**
	 * 用户绑定银行卡时获取验证码的时间
	 */
	public static String USER_BINDING_BANK_CODE_TIME = "USER_BINDING_BANK_CODE_TIME";

	/**
	 * 搜索界面搜索历史
	 */
	public static String SEARCH_HISTORY_KEYWORD = "SEARCH_HISTORY_KEYWORD";

	/**
	 * 第一次进入需求管理
	 */
	public static String FRIST_ENTER_DEMAND_MANAGE = "FRIST_ENTER_DEMAND_MANAGE";

	/**
	 * 用户上线提醒
	 */
	public static String USER_ONLINE_REMIND = "USER_ONLINE_REMIND";

}
