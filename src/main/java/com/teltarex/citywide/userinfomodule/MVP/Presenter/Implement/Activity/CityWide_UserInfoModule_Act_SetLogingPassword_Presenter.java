/*
 * Validates the new-password and confirm-password fields, encrypts both values and submits them to
 * the server to set the login password. confirmBtn is the entry point: it calls checkPassWord on
 * each field, compares the two texts, and only then calls requestConfirm. requestConfirm builds
 * the encrypted parameter map and passes it to requestSetetLogingPassword. Every validation
 * failure is reported by a toast, and no request is sent.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity;

import com.obtevo.lib.ClearEditText;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_MyAnimation;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_SetLogingPassword_Contract;
import com.utlis.lib.AES;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class CityWide_UserInfoModule_Act_SetLogingPassword_Presenter extends CityWide_UserInfoModule_Act_SetLogingPassword_Contract.Presenter {
    /**
     * Request model created in the constructor and used only by requestSetetLogingPassword.
     */
    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface;

    public CityWide_UserInfoModule_Act_SetLogingPassword_Presenter() {
        mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();
    }

    /**
     * 验证密码
     *
     * @param type          1. 登录密码
     */
    public boolean checkPassWord(ClearEditText clearEditText, int type) {
        // Stays false unless the text passes both the emptiness check and the format check below.
        boolean flag = false;
        String logPwd = Textutils.getEditText(clearEditText);
        // An empty or null-like entry is rejected first. type 1 selects the login-password prompt;
        // any other value selects the confirm-password prompt.
        if (logPwd.length() == 0 || !CheckUtils.checkStringNoNull(logPwd)) {
            if (type == 1) {
                ToastUtils.WarnImageToast(context, "请输入登录密码");
            } else {
                ToastUtils.WarnImageToast(context, "请输入确认密码");
            }
            // Shakes the offending field with shakeAnimation(5) so the user can see which input
            // failed.
            clearEditText.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
        } else if (!CheckUtils.checkName8_20(logPwd)) {
            ToastUtils.WarnImageToast(context, "请输入8-20位字母+数字组合密码");
            clearEditText.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * 设置登录密码 提交按钮
     */
    @Override
    public void confirmBtn(ClearEditText logPwd, ClearEditText confirmLogPwd) {
        // The && short-circuits, so the confirm field is only checked once the first field passes,
        // and at most one warning toast appears per click.
        if (checkPassWord(logPwd, 1) && checkPassWord(confirmLogPwd, 2)) {
            String pwd = Textutils.checkText(Textutils.getEditText(logPwd));
            String confirmPwd = Textutils.checkText(Textutils.getEditText(confirmLogPwd));
            // Both fields can be valid and still differ, for example "abc12345" and "abc12346";
            // that case shows the mismatch toast and sends nothing.
            if (!pwd.equals(confirmPwd)) {
                ToastUtils.WarnImageToast(context, "确认密码和登录密码不一致，请重新输入！");
            } else {
                // At this point pwd and confirmPwd are equal, so both server parameters carry the
                // same password.
                requestConfirm(pwd, confirmPwd);
            }
        }
    }

    /**
     * 设置登录密码提交按钮
     */
    public void requestConfirm(String pwd, String confirmPwd) {
        // Joins parameter building and submission; it adds no checks of its own, so it relies on
        // confirmBtn having validated the input.
        requestSetetLogingPassword(geSetetLogingPassword_Params(pwd, confirmPwd));
    }


    /**
     * 设置登录密码提交参数
     */
    public Map<String, Object> geSetetLogingPassword_Params(String pwd, String confirmPwd) {

        Map<String, Object> params = new HashMap<String, Object>();
        // Both values are encrypted and Base64-encoded with the same key before either is put into
        // the map. If encryption throws, the map comes back empty, and requestConfirm still
        // submits it.
        try {
            pwd = AES.encryptToBase64(pwd, "YOUR_AES_KEY");
            confirmPwd = AES.encryptToBase64(confirmPwd, "YOUR_AES_KEY");
            params.put("pswd", pwd);
            params.put("newPswd", confirmPwd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 提交
     */
    public void requestSetetLogingPassword(Map<String, Object> params) {
        // POSTs the encrypted pair. On success the server message goes to setPasswordSuccess; on
        // failure the view is not told.
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_MEMBER_INITPASSWORD#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    mView.setPasswordSuccess(msg);
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }
}
