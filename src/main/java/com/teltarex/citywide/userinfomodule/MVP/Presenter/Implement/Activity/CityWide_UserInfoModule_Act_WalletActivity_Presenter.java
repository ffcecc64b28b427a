/*
 * Fills the wallet screen from four POST endpoints, each with its own parser and view callback.
 * initPresenter fires the balance, recent recharge log and bound account requests one after
 * another, and none of them uses another's result. requstInterpretation is separate and fetches a
 * rich text explanation by code when the view asks. Every handler acts only when the call succeeds
 * with a non-null payload, and failures produce no callback at all.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_WalletActivity_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_CreditAvailable;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_RechargeDynamicBean;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_WealthBindingNum;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityWide_UserInfoModule_Act_WalletActivity_Presenter extends CityWide_UserInfoModule_Act_WalletActivity_Contract.Presenter{

    //模块基础网络请求类
    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();

    @Override
    public void initPresenter() {
        // Each of these three requests feeds a different view method: setWalletInfo,
        // initRechargeDynamic and initUserInfoView.
        requestWalletInfo();
        requestRechargeDynamic();
        requestWealthBindingNum();
    }


    @Override
    public void requestWalletInfo() {
        // No parameters are needed; the whole payload maps directly onto the credit bean, with no
        // wrapping list field.
        Map<String, Object> params = new HashMap<>();
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_ACCOUNT_MEMBER_BURSETOTALMONEY#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc && request_bean.getData() != null) {
                    CityWide_UserInfoModule_Bean_CreditAvailable bean_creditAvailable = JSONObject.parseObject(request_bean.getData().toString(), CityWide_UserInfoModule_Bean_CreditAvailable.class);
                    mView.setWalletInfo(bean_creditAvailable);
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void requestRechargeDynamic() {

        Map<String, Object> params = new HashMap<>();
        // num is sent as the string 10 rather than as a number.
        params.put("num","10");
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_ACCOUNT_RECHARGE_LOG#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg,CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc&&request_bean.getData()!=null){
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    // Entries are read from the list field of the payload object, so
                    // {"list":[a,b]} gives initRechargeDynamic two beans.
                    List<CityWide_UserInfoModule_Bean_RechargeDynamicBean> moudleBeanCarouselDynamics = JSONObject.parseArray(jsonObject.getString("list"), CityWide_UserInfoModule_Bean_RechargeDynamicBean.class);
                    mView.initRechargeDynamic(moudleBeanCarouselDynamics);
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * Private and called only from initPresenter, so this data is loaded only when the presenter
     * is initialised.
     */
    private void requestWealthBindingNum() {

        Map<String, Object> params = new HashMap<>();
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_ACCOUNT_SELECTACCOUNT#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg,CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc&&request_bean.getData()!=null){
                    // As with the balance, the payload maps straight onto one bean rather than a
                    // list.
                    CityWide_UserinfoModule_Bean_WealthBindingNum beanWealthBindingNum = JSONObject.parseObject(request_bean.getData().toString(), CityWide_UserinfoModule_Bean_WealthBindingNum.class);
                    mView.initUserInfoView(beanWealthBindingNum);
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }


    @Override
    public void requstInterpretation(String code) {
        Map<String, Object> params = new HashMap<>();
        // The code picks which rich text entry is returned and is passed through unchanged.
        params.put("code",code);
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_CMS_GENERAL_RICH_TEXT_DETAIL#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg,CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc&&request_bean.getData()!=null){
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    // If detail is absent, setInterpretation is not called and the view keeps
                    // whatever it had.
                    if (jsonObject.containsKey("detail")){
                        mView.setInterpretation(jsonObject.getString("detail"));
                    }
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);

    }

}
