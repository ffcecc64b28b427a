/*
 * Lets the user save a new nickname. setNickname attaches a click handler to the submit view. On
 * click, a non-empty input is sent to the server by updateNickname. On success the nickname is put
 * in the caller's intent, returned with result code 200, and the activity is finished. Empty input
 * and failed requests are only logged, so the screen stays open and the user sees no message.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_ReviseNickname_Contract;

import java.util.HashMap;
import java.util.Map;

public class CityWide_UserInfoModule_Act_ReviseNickname_Presenter extends CityWide_UserInfoModule_Act_ReviseNickname_Contract.Presenter {

    //网络请求接口
    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();

    @Override
    public void onStart() {
    }

    /**
     *   设置昵称
     * @param et 昵称的输入框（用于获取输入的内容）
     * @param tv 提交按钮
     * @param activity 当前的Activity（用于设置Result和finish）
     * @param intent 用于回传昵称的Intent
     */
    @Override
    public void setNickname(final EditText et, final TextView tv, final Activity activity, final Intent intent) {
        // The listener reads the field at click time, so setNickname needs to be called only once,
        // when the screen is set up.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(et.getText())&&et.getText()!=null &&!et.getText().equals("")){
                    updateNickname(activity,et.getText().toString(),intent);
                }else{
                    Log.d("ReviseNickname", "onClick: 输入有误");
                }
            }
        });
    }

    /**
     *  获得输入的昵称内容，并且请求网络将其设置为新的用户昵称
     * @param activity 当前Activity
     * @param nickname 输入内容
     * @param intent Intent（用于回传昵称）
     */
    public void updateNickname(final Activity activity, final String nickname, final Intent intent) {
        // A new map is built for each call, so repeated clicks do not share request data.
        final Map<String,Object> params = new HashMap<>();
        params.put("nickName",nickname);
        //请求网络
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_MEMBER_SAVENICKNAME#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                Log.d("ReviseNickname", "onResult: "+nickname+"msg:"+msg);
                //获得数据成功
                if(isSucc){
                    // The caller reads the new name from the "nickname" extra of the result
                    // intent, which comes back with result code 200.
                    intent.putExtra("nickname",nickname);
                    activity.setResult(200,intent);
                    activity.finish();
                }else{
                    Log.d("ReviseNickname", "onResult: 数据有误");
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);


    }
}
