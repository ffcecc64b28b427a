/*
 * Sets or changes the payment password. setPayPwd and updateLoginPwd each attach a click handler
 * that calls the matching requestPwd overload. Each overload checks the fields in order: required
 * fields must be non-empty, the new password and its confirmation must be equal, and the password
 * must be at least 6 characters. It then fetches a submit token with an empty request, adds it as
 * submitToken and posts the password update. A successful update sets flag and passes it to the
 * view; each failed check shows one toast and sends nothing.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_RevisePayPassword_Contract;
import com.utlis.lib.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class CityWide_UserInfoModule_Act_RevisePayPassword_Presenter  extends CityWide_UserInfoModule_Act_RevisePayPassword_Contract.Presenter {

    /**
     * Starts false and is set to true only after a successful update; the view receives it in
     * setSuccessful.
     */
    boolean flag = false;
    //网络请求接口
    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();

    @Override
    public void onStart() {
    }

    /**
     * 修改支付密码（需输入原密码）
     * @param old 原密码
     * @param news 新密码
     * @param again 确认新密码(再次输入的新密码)
     * @param tv 提交按钮
     */
    @Override
    public void updateLoginPwd(final EditText old,final EditText news,final EditText again, TextView tv) {
        // Fields are read when the button is clicked, not when the listener is attached.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPwd(old,news,again);
            }
        });

    }

    /**
     * 设置支付密码
     * @param news  支付新密码
     * @param again 支付确认新密码
     * @param tv   提交
     */
    @Override
    public void setPayPwd(final EditText news,final EditText again, TextView tv) {
        // Same wiring for setting a password, which has no old-password field.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPwd(news,again);
            }
        });
    }

    //设置支付密码处理
    public void requestPwd(EditText news, EditText again) {
        // Values are collected here but sent only after the token arrives, which is why the map is
        // final and the token callback can add to it.
        final Map<String,Object> params = new HashMap<>();
        String newPwd = news.getText().toString();
        String newPwdAgain = again.getText().toString();

        // Checks run in order and the first failing one shows its toast: empty new password, empty
        // confirmation, mismatch, then length.
        if(newPwd!=null&&!newPwd.equals("")){
            if(newPwdAgain!=null&&!newPwdAgain.equals("")){
                if (!newPwd.equals(newPwdAgain)) {
                    ToastUtils.RightImageToast(context,"确认新支付密码与新支付密码不一致");
                }else {
                    // Only a minimum of 6 characters is enforced. For example, "12345" is
                    // rejected, while "123456" and "1234567" both pass.
                    if(newPwd.length()>=6&&newPwdAgain.length()>=6){
                        params.put("newPswd",newPwd);
                        params.put("againNewPswd",newPwdAgain);
                        // The token request sends an empty body. Its response data is parsed as
                        // JSON, and the "token" value becomes submitToken in the update request.
                        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_COMMON_GENERIC_TOKEN#false", new HashMap(), new CityWide_CommonModule_ResultDataListener() {
                            @Override
                            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                                if(isSucc){
                                    String token = JSONObject.parseObject(request_bean.getData().toString()).getString("token");
                                    params.put("submitToken",token);
                                    // If the token request fails, nothing further happens and this
                                    // code shows no toast.
                                    requestPayPwsd(params);
                                }
                            }
                        }, true, CityWide_CommonModule_HttpRequestMethod.POST);

                    }else {
                        ToastUtils.RightImageToast(context,"请输入6位支付密码");
                    }
                }

            }else{
                ToastUtils.RightImageToast(context,"请再次输入6位支付密码");
            }
        }else{
            ToastUtils.RightImageToast(context,"请输入6位支付密码");
        }
    }

    //设置支付密码网络请求
    private void requestPayPwsd(Map<String, Object> params) {
        // Shows a fixed success text, while the change path shows the server's message.
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_MEMBER_UPDATETRADEPSWD#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if(isSucc){
                    flag = true;
                    ToastUtils.RightImageToast(context,"设置成功！");
                    mView.setSuccessful(flag);
                }

            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    //修改支付密码处理（需原密码）
    public void requestPwd(EditText old, EditText news, EditText again) {
        final Map<String,Object> params = new HashMap<>();
        String pwd = old.getText().toString();
        String newPwd = news.getText().toString();
        String newPwdAgain = again.getText().toString();

        // The old password is checked first, then the new one, then the confirmation, so the toast
        // names the first empty field.
        if(pwd!=null&&!pwd.equals("")){
            if(newPwd!=null&&!newPwd.equals("")){
                if(newPwdAgain!=null&&!newPwdAgain.equals("")) {
                    if (!newPwd.equals(newPwdAgain)) {
                        ToastUtils.RightImageToast(context,"确认新支付密码与新支付密码不一致");
                    }else {
                        if(newPwd.length()>=6&&newPwdAgain.length()>=6) {
                            // The old password goes in the same update request as the new one and
                            // its confirmation.
                            params.put("pswd", pwd);
                            params.put("newPswd", newPwd);
                            params.put("againNewPswd", newPwdAgain);
                            // Same token step as the set path; requestPayPwd sends the update once
                            // the token has been added.
                            mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_COMMON_GENERIC_TOKEN#false", new HashMap(), new CityWide_CommonModule_ResultDataListener() {
                                @Override
                                public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                                    if(isSucc){
                                        String token = JSONObject.parseObject(request_bean.getData().toString()).getString("token");
                                        params.put("submitToken",token);
                                        requestPayPwd(params);
                                    }
                                }
                            }, true, CityWide_CommonModule_HttpRequestMethod.POST);

                        }else {
                            ToastUtils.RightImageToast(context,"请输入6位支付密码");
                        }
                    }



                }else{
                    ToastUtils.RightImageToast(context,"请再次输入6位新支付密码");
                }
            }else{
                ToastUtils.RightImageToast(context,"请输入6位新支付密码");
            }
        }else{
            ToastUtils.RightImageToast(context,"请输入6位原支付密码");
        }





    }

    //修改支付密码网络请求（需原密码）
    private void requestPayPwd(Map<String, Object> params) {
        // Same update request as requestPayPwsd; the only difference is that on success it shows
        // msg from the server.
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_MEMBER_UPDATETRADEPSWD#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {

                if(isSucc){
                    flag = true;
                    ToastUtils.RightImageToast(context,msg);
                    mView.setSuccessful(flag);
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }
}
