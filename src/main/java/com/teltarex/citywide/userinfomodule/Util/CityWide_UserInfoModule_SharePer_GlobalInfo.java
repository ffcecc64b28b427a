/*
 * Stores timestamps for verification codes in the global SharePre, one long per key, and commits
 * after each put. The keys cover login, two register slots, password recovery by phone and by
 * mail, withdrawal and bank binding. Getters return 0 when nothing was stored. The SharePre handle
 * lives in a static field. getInstance fills it through getSharePre, which fetches it again from
 * the application on every call. The static put/get methods read that field directly, so
 * getInstance or getSharePre must have run first.
 */
package com.teltarex.citywide.userinfomodule.Util;

import com.teltarex.citywide.commonmodule.Public.CityWide_CommonModule_SharedPreferences_Key;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_Application_Utils;
import com.utlis.lib.SharePre;

public class CityWide_UserInfoModule_SharePer_GlobalInfo {

    /**
     * Shared by the instance methods and the static ones. It stays null until getSharePre runs,
     * and each later getSharePre call replaces it.
     */
    private static SharePre mSharePre = null;
    private static CityWide_UserInfoModule_SharePer_GlobalInfo single = null;

    private CityWide_UserInfoModule_SharePer_GlobalInfo() {
        // 初始化SharePre
        getSharePre();
    }

    /**
     * 获得CityWide_UserInfoModule_SharePer_GlobalInfo对象
     *
     * @return CityWide_UserInfoModule_SharePer_GlobalInfo对象
     */
    public static CityWide_UserInfoModule_SharePer_GlobalInfo getInstance() {
        // A new instance is built when either the instance or the handle is null. For example, if
        // the field became null after the first call, the next getInstance builds again and the
        // constructor fetches the handle again. Otherwise the same instance comes back.
        if (single == null || mSharePre == null) {
            single = new CityWide_UserInfoModule_SharePer_GlobalInfo();
        }
        return single;
    }

    /**
     * 获取SharePre
     *
     * @return SharePre
     */
    public static SharePre getSharePre() {
        // Nothing is cached here: every call asks the application again and overwrites the static
        // field that all the put/get methods use.
        mSharePre = CityWide_UserInfoModule_Application_Utils.getApplication().getGlobalSharedPreferences();
        return mSharePre;
    }

    /**
     * 设置登录验证码限制时间
     *
     * @param CodeTime
     */
    public void sharePre_PutLogingVerificationCodeTime(long CodeTime) {
        mSharePre.put(CityWide_CommonModule_SharedPreferences_Key.USER_VERIFICATION_CODE_TIME, CodeTime);
        // 提交数据
        mSharePre.commit();
    }

    /**
     * 获取登录验证码限制时间
     *
     * @return 获取登录验证码限制时间
     */
    public Long sharePre_GetLogingVerificationCodeTime() {
        // Returns 0, not null, when no login code time was saved, even though the return type is
        // the boxed Long.
        return mSharePre.getLong(CityWide_CommonModule_SharedPreferences_Key.USER_VERIFICATION_CODE_TIME, 0l);
    }

    /**
     * 设置注册验证码时间
     *
     * @param CodeTime 时间
     */
    public void sharePre_PutRegisterCodeTime(long CodeTime) {
        mSharePre.put(CityWide_CommonModule_SharedPreferences_Key.USER_REGISTER_CODE_TIME, CodeTime);
        // 提交数据
        mSharePre.commit();
    }

    /**
     * 设置第二个注册验证码时间
     *
     * @param CodeTime 时间
     */
    public void sharePre_PutRegisterCodeTimeSecond(long CodeTime) {
        mSharePre.put(CityWide_CommonModule_SharedPreferences_Key.USER_REGISTER_CODE_TIME_SECOND, CodeTime);
        // 提交数据
        mSharePre.commit();
    }

    /**
     * 获取注册验证码时间
     *
     * @return 获取注册验证码
     */
    public Long sharePre_GetRegisterCodeTime() {
        // Gives 0 until sharePre_PutRegisterCodeTime has stored a value.
        return mSharePre.getLong(CityWide_CommonModule_SharedPreferences_Key.USER_REGISTER_CODE_TIME, 0l);
    }

    /**
     * 获取第二个注册验证码时间
     *
     * @return 获取注册验证码
     */
    public Long sharePre_GetRegisterCodeTimeSecond() {
        return mSharePre.getLong(CityWide_CommonModule_SharedPreferences_Key.USER_REGISTER_CODE_TIME_SECOND, 0l);
    }

    /**
     * 设定 找回密码的时间记录
     *
     * @param CodeTime=long
     */
    public static void sharePre_PutFindPasswordPhoneCodeTime(long CodeTime) {
        // Unlike the instance setters, this one is static. It only works once mSharePre has been
        // set, for example by calling getInstance() beforehand.
        mSharePre.put(CityWide_CommonModule_SharedPreferences_Key.USER_FIND_PASSWORD_PHONE_CODE_TIME, CodeTime);
        // 提交数据
        mSharePre.commit();
    }

    /**
     * 获取发送短信的时间记录
     *
     * @return Long
     */
    public static Long sharePre_GetFindPasswordPhoneTime() {
        // Static, so it has the same precondition as its setter, and it gives 0 when no phone
        // recovery time exists.
        return mSharePre.getLong(CityWide_CommonModule_SharedPreferences_Key.USER_FIND_PASSWORD_PHONE_CODE_TIME, 0l);
    }

    /**
     * 设定 找回密码邮箱的时间记录
     *
     * @param CodeTime=long
     */
    public static void sharePre_PutFindPasswordMailCodeTime(long CodeTime) {
        // Static, with the same precondition on mSharePre as the phone variant; its key is
        // separate from the phone one.
        mSharePre.put(CityWide_CommonModule_SharedPreferences_Key.USER_FIND_PASSWORD_MAIL_CODE_TIME, CodeTime);
        // 提交数据
        mSharePre.commit();
    }

    /**
     * 获取找回密码邮箱的时间记录
     *
     * @return Long
     */
    public static Long sharePre_GetFindPasswordMailTime() {
        return mSharePre.getLong(CityWide_CommonModule_SharedPreferences_Key.USER_FIND_PASSWORD_MAIL_CODE_TIME, 0l);
    }


    /**
     * 设定 提现时的时间记录
     *
     * @param CodeTime=long
     */
    public void sharePre_PutWithdrawCodeTime(long CodeTime) {
        // Records the withdrawal code time under its own key. The matching getter gives 0 until
        // this has been called.
        mSharePre.put(CityWide_CommonModule_SharedPreferences_Key.USER_WITHDRAW_CODE_TIME, CodeTime);
        // 提交数据
        mSharePre.commit();
    }

    /**
     * 获取提现时的时间记录
     *
     * @return Long
     */
    public Long sharePre_GetWithdrawCodeTime() {
        return mSharePre.getLong(CityWide_CommonModule_SharedPreferences_Key.USER_WITHDRAW_CODE_TIME, 0l);
    }

    /**
     * 设定 绑定银行时的时间记录
     *
     * @param CodeTime=long
     */
    public void sharePre_PutBindingBankCodeTime(long CodeTime) {
        // Records the bank-binding code time; it is read back by sharePre_GetBindingBankCodeTime,
        // which defaults to 0.
        mSharePre.put(CityWide_CommonModule_SharedPreferences_Key.USER_BINDING_BANK_CODE_TIME, CodeTime);
        // 提交数据
        mSharePre.commit();
    }

    /**
     * 获取绑定银行时的时间记录
     *
     * @return Long
     */
    public Long sharePre_GetBindingBankCodeTime() {
        return mSharePre.getLong(CityWide_CommonModule_SharedPreferences_Key.USER_BINDING_BANK_CODE_TIME, 0l);
    }

}
