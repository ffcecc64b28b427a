/*
 * Loads three independent pieces of data for the oil card recharge screen: the partner level
 * configuration list, the user's current partner level, and the share targets. Each request method
 * builds a parameter map and sends it through the request interface that onStart creates. Its
 * callback parses the response's data with fastjson and passes the result to mView. onStart must
 * run before any request method, because the interface field is only assigned there and a call
 * made earlier fails with a NullPointerException. The three requests share no state besides that
 * field, so they can run in any order.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.oilBenefit.commonmodule.HttpRequest.OilBenefit_CommonModule_HttpRequestMethod;
import com.teltarex.oilBenefit.commonmodule.HttpRequest.ResultListener.OilBenefit_CommonModule_ResultDataListener;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean.OilBenefit_CommonModule_RequestBean;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Implement.OilBenefit_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Interface.OilBenefit_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Contract.Activity.OilBenefit_BusinessModule_Act_OilCardRecharge_Contract;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_Bean_CurrentPartnerLevel;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_Bean_PartnerLevelConfigure;
import com.teltarex.oilBenefit.fightGroupModule.R;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_Bean_CommonShare;
import com.utlis.lib.Textutils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OilBenefit_BusinessModule_Act_OilCardRecharge_Presenter extends OilBenefit_BusinessModule_Act_OilCardRecharge_Contract.Presenter {

    /**
     * Null until onStart assigns it, and every request method in this presenter goes through it.
     */
    OilBenefit_CommonModule_Base_HttpRequest_Interface oilBenefitCommonModuleBaseHttpRequestInterface;
    @Override
    public void onStart() {
        oilBenefitCommonModuleBaseHttpRequestInterface = new OilBenefit_CommonModule_Base_HttpRequest_Implement();
    }

    @Override
    public void requestPartnerLevelConfigure() {
        Map<String, Object> params = new HashMap<>();
        oilBenefitCommonModuleBaseHttpRequestInterface.requestData(context, "DDT_PARTNER_PARTNERCONFLIST#false", params, new OilBenefit_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, OilBenefit_CommonModule_RequestBean request_bean) {
                // Stays null when request_bean is null, and that null is still passed to the view
                // below.
                List<OilBenefit_BusinessModule_Bean_PartnerLevelConfigure> partnerLevelConfigureList = null;
                if(request_bean != null){
                    // The data is an object whose "list" key holds the array of level
                    // configurations, so it is parsed twice: first as an object, then the "list"
                    // text as a typed list. isSucc is not checked here; only a non-null
                    // request_bean leads to parsing.
                    partnerLevelConfigureList = JSONArray.parseArray(JSONObject.parseObject(request_bean.getData().toString()).getString("list"),OilBenefit_BusinessModule_Bean_PartnerLevelConfigure.class);
                }

                // Called on every response, successful or not, so the view must accept a null
                // list.
                mView.setPartnerLevelConfigure(partnerLevelConfigureList);
            }
        },true, OilBenefit_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void rerquestCurrentPartnerLevel() {
        Map<String, Object> params = new HashMap<>();
        oilBenefitCommonModuleBaseHttpRequestInterface.requestData(context, "DDT_PARTNER_MY_INFO#false", params, new OilBenefit_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, OilBenefit_CommonModule_RequestBean request_bean) {
                // Unlike the configuration request, nothing reaches the view when this check
                // fails. request_bean itself is not null-checked before getData is called.
                if(isSucc && request_bean.getData() != null){
                    OilBenefit_BusinessModule_Bean_CurrentPartnerLevel currentPartnerLevel = JSONObject.parseObject(request_bean.getData().toString(),OilBenefit_BusinessModule_Bean_CurrentPartnerLevel.class);
                    mView.setCurrentPartnerLevel(currentPartnerLevel);
                }
            }
        },true, OilBenefit_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void requestShare() {
        Map<String, Object> params = new HashMap<>();
        // These two values choose which stored profile entry the server answers with; the callback
        // expects that entry to hold share details.
        params.put("key","PARTNER_SHARE_INFO");
        params.put("bizType","partner");
        oilBenefitCommonModuleBaseHttpRequestInterface.requestData(context, "DDT_TC_COMMON_PROFILE_DETAIL#false", params, new OilBenefit_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, OilBenefit_CommonModule_RequestBean request_bean) {
                // All four checks must pass before parsing, so a failed call, a missing bean, null
                // data or data that fails the Textutils check all leave the view without share
                // options.
                if(isSucc && request_bean != null && request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())){
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    JSONObject object = jsonObject.getJSONObject("sysProfileVo");
                    String value = object.getString("value");
                    // "value" is itself a JSON string inside sysProfileVo, so it needs a second
                    // parse. For example, data
                    // {"sysProfileVo":{"value":"{\"title\":\"T\",\"url\":\"U\",\"content\":\"C\"}"}}
                    // gives title T, url U and content C.
                    JSONObject bean = JSONObject.parseObject(value);
                    String title = bean.getString("title");
                    String url = bean.getString("url");
                    String content = bean.getString("content");
                    List<PublicProject_CommonModule_Bean_CommonShare> beanCommonShares = new ArrayList<>();
                    // The four entries differ only in their label and icon; each carries the same
                    // title, url and content taken from the profile value.
                    PublicProject_CommonModule_Bean_CommonShare bean1 = new PublicProject_CommonModule_Bean_CommonShare("微信好友",R.drawable.publicproject_commonmodule_drawable_svg_icon_share_weixin,title,url,content);
                    PublicProject_CommonModule_Bean_CommonShare bean2 = new PublicProject_CommonModule_Bean_CommonShare("朋友圈",R.drawable.publicproject_commonmodule_drawable_svg_icon_share_circle,title,url,content);
                    PublicProject_CommonModule_Bean_CommonShare bean3 = new PublicProject_CommonModule_Bean_CommonShare("QQ好友",R.drawable.publicproject_commonmodule_drawable_svg_icon_share_qq,title,url,content);
                    PublicProject_CommonModule_Bean_CommonShare bean5 = new PublicProject_CommonModule_Bean_CommonShare("二维码",R.drawable.publicproject_commonmodule_drawable_svg_icon_share_qr_code,title,url,content);
                    // The list keeps the order of these adds: bean1, bean2, bean3, then bean5.
                    beanCommonShares.add(bean1);
                    beanCommonShares.add(bean2);
                    beanCommonShares.add(bean3);
                    beanCommonShares.add(bean5);
                    mView.setShare(beanCommonShares);
                }
            }
        },true, OilBenefit_CommonModule_HttpRequestMethod.POST);
    }
}
