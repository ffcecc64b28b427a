/*
 * Validates a change-login-password form and posts the old and new passwords to the server.
 * updateLoginPwd only attaches a click listener to the submit view. Each click runs requestPwd,
 * which reads the three fields at that moment, checks them in a fixed order and stops at the first
 * failure with a warning toast. Input is sent only if it passes every check, and a successful
 * response is reported to the view through setSuccessful.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_ReviseLoginPassword_Contract;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改登录密码 界面
 */

public class CityWide_UserInfoModule_Act_ReviseLoginPassword_Presenter extends CityWide_UserInfoModule_Act_ReviseLoginPassword_Contract.Presenter {

    /**
     * Set to true on the first successful password change and passed to the view; nothing in this
     * class sets it back to false.
     */
    boolean flag = false;

    // 定义 网络请求方法接口 对象
    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface;

    public CityWide_UserInfoModule_Act_ReviseLoginPassword_Presenter() {
        // 初始化 网络请求方法接口 对象
        mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();
    }

    /**
     * Empty; this presenter does no work on start.
     */
    @Override
    public void onStart() {

    }



    @Override
    public void updateLoginPwd(final EditText old , final EditText news, final EditText again, TextView tv) {
        // The listener captures the EditText objects rather than their text, so each click
        // validates whatever the user has typed by then.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPwd(old,news,again);
            }
        });

    }
    public void requestPwd(final EditText old , final EditText news, final EditText again){
        Map<String, Object> params = new HashMap<>();
        String pwd = old.getText().toString();
        String newPwd = news.getText().toString();
        String newPwdAgain = again.getText().toString();
        // The checks run in this order: old empty, new empty, confirmation empty, new and
        // confirmation differ, new shorter than 8, old fails checkName8_20, new fails
        // checkName8_20. The first check that fails shows its toast and nothing is sent.
        if (pwd==null|| pwd.equals("")) {
            ToastUtils.WarnImageToast(context, "请输入原登录密码");
        }else {
            if (newPwd==null|| newPwd.equals("")) {
                ToastUtils.WarnImageToast(context, "请输入新登录密码");
            }else {
                if (newPwdAgain==null||newPwdAgain.equals("")){
                    ToastUtils.WarnImageToast(context, "请再次输入新登录密码");
                }else {
                    if (!newPwd.equals(newPwdAgain)){
                        ToastUtils.WarnImageToast(context, "确认新密码与新密码不一致");
                    }else {
                        // A new password shorter than 8 characters is rejected here, before the
                        // checkName8_20 checks run; for example, "abc1234", at 7 characters, stops
                        // at this step.
                        if (newPwd.length() <8){
                            ToastUtils.WarnImageToast(context , "密码8到20位，至少包含字母和数字");
                        }else {
                            // The old password must also pass checkName8_20, so an old password
                            // that fails it blocks the change before any request is made.
                            if (!CheckUtils.checkName8_20(pwd)){
                                ToastUtils.WarnImageToast(context , "密码8到20位，至少包含字母和数字");
                            }else {
                                if (!CheckUtils.checkName8_20(newPwd)){
                                    ToastUtils.WarnImageToast(context , "密码8到20位，至少包含字母和数字");
                                }else {
                                    // Only the old and new passwords are sent; the confirmation
                                    // field is used only for the match check above.
                                    params.put("pwd",pwd);
                                    params.put("newPwd",newPwd);
                                    mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_MEMBER_RESETPSWD#false", params, new CityWide_CommonModule_ResultDataListener() {
                                        @Override
                                        public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                                            // On failure nothing happens here: no toast is shown
                                            // and the view is not told.
                                            if (isSucc){
                                                flag = true;
                                                // The toast shows the message text returned by the
                                                // server.
                                                ToastUtils.RightImageToast(context,msg);
                                                mView.setSuccessful(flag);
                                            }
                                        }
                                    }, true,CityWide_CommonModule_HttpRequestMethod.POST);
                                }
                            }

                        }
                    }
                }
            }
        }
    }
}
