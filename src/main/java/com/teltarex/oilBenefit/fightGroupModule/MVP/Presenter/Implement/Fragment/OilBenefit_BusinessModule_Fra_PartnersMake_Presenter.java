/*
 * Presenter for the partners fragment. It fetches two ranked lists and a share configuration and
 * passes each result to mView. All three methods send POST requests through one HTTP interface
 * created with the presenter, so none of them depends on the empty onStart. Each success callback
 * parses the data with fastjson and calls the view only when the data is non-null and its string
 * form passes Textutils.checkStringNoNull; a failed request or empty data makes no view call.
 * requestShare also appends the user's mobile number to the share URL as a mid parameter and
 * builds four share targets from it.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.Presenter.Implement.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.oilBenefit.commonmodule.HttpRequest.OilBenefit_CommonModule_HttpRequestMethod;
import com.teltarex.oilBenefit.commonmodule.HttpRequest.ResultListener.OilBenefit_CommonModule_ResultDataListener;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean.OilBenefit_CommonModule_RequestBean;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Implement.OilBenefit_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Interface.OilBenefit_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.oilBenefit.fightGroupModule.Base.OilBenefit_BusinessModule_Application_Utils;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Contract.Fragment.OilBenefit_BusinessModule_Fra_PartnersMake_Contract;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_Bean_PartnersMake;
import com.teltarex.oilBenefit.fightGroupModule.R;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_Bean_CommonShare;
import com.utlis.lib.Textutils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OilBenefit_BusinessModule_Fra_PartnersMake_Presenter extends OilBenefit_BusinessModule_Fra_PartnersMake_Contract.Presenter {

    /**
     * Created at construction, so the request methods can be called right away.
     */
    OilBenefit_CommonModule_Base_HttpRequest_Interface oilBenefitCommonModuleBaseHttpRequestInterface=new OilBenefit_CommonModule_Base_HttpRequest_Implement();

    @Override
    public void onStart() {

    }

    @Override
    public void requestTheChartsData() {
        Map<String, Object> params = new HashMap<>();
        oilBenefitCommonModuleBaseHttpRequestInterface.requestData(context, "DDT_PARTNER_BONUSTOPLIST#false", params,
                new OilBenefit_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, OilBenefit_CommonModule_RequestBean request_bean) {
                        if (isSucc){
                            if(request_bean!=null&&request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())){
                                JSONObject jsonObject=JSONObject.parseObject(request_bean.getData().toString());
                                List<OilBenefit_BusinessModule_Bean_PartnersMake> bean_partners=JSONArray.parseArray(jsonObject.getString("list"), OilBenefit_BusinessModule_Bean_PartnersMake.class);
                                mView.setTheCharts(bean_partners);
                            }
                        }
                    }
                }, true, OilBenefit_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void requestMyInvitateData() {
        Map<String, Object> params = new HashMap<>();
        oilBenefitCommonModuleBaseHttpRequestInterface.requestData(context, "DDT_PARTNER_INVITETOPLIST#false", params,
                new OilBenefit_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, OilBenefit_CommonModule_RequestBean request_bean) {
                        if (isSucc){
                            if(request_bean!=null&&request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())){
                                JSONObject jsonObject=JSONObject.parseObject(request_bean.getData().toString());
                                List<OilBenefit_BusinessModule_Bean_PartnersMake> bean_partners=JSONArray.parseArray(jsonObject.getString("list"), OilBenefit_BusinessModule_Bean_PartnersMake.class);
                                mView.setMyInvitate(bean_partners);
                            }
                        }
                    }
                }, true, OilBenefit_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void requestShare() {
        Map<String, Object> params = new HashMap<>();
        params.put("key", "PARTNER_SHARE_INFO");
        params.put("bizType", "partner");
        // The mobile number is read from the application's user info when the request is made, not
        // when the response arrives, so user info must already be present. It is final so the
        // callback can use it.
        final String mobile= OilBenefit_BusinessModule_Application_Utils.getApplication().getUseInfoVo().getMobile();
        oilBenefitCommonModuleBaseHttpRequestInterface.requestData(context, "DDT_TC_COMMON_PROFILE_DETAIL#false", params,
                new OilBenefit_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, OilBenefit_CommonModule_RequestBean request_bean) {
                        if (isSucc){
                            if(request_bean!=null&&request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())){
                                JSONObject jsonObject=JSONObject.parseObject(request_bean.getData().toString());
                                // The share settings are nested: data.sysProfileVo.value is itself
                                // a JSON string and is parsed a second time to get title, url and
                                // content.
                                JSONObject object=jsonObject.getJSONObject("sysProfileVo");
                                 String value = object.getString("value");
                                JSONObject bean=JSONObject.parseObject(value);
                                String title = bean.getString("title");
                                  String url = bean.getString("url");
                                 String content = bean.getString("content");
                                // Adds mid so the query stays well formed. For mobile M, "p?"
                                // becomes "p?mid=M", "p?a=1" becomes "p?a=1&mid=M" and "p" becomes
                                // "p?mid=M".
                                if (url.endsWith("?")){
                                    url+="mid="+mobile;
                                }else if(url.contains("?")){
                                    url+="&mid="+mobile;
                                }else{
                                    url+="?mid="+mobile;
                                }

                               // The four entries share the same title, url and content and differ
                               // only in label and icon. The view receives them in the order they
                               // are added.
                               List<PublicProject_CommonModule_Bean_CommonShare> beanCommonShares=new ArrayList<>();
                                PublicProject_CommonModule_Bean_CommonShare bean1=new PublicProject_CommonModule_Bean_CommonShare("微信好友",
                                        R.drawable.publicproject_commonmodule_drawable_svg_icon_share_weixin,title,url,content);
                                PublicProject_CommonModule_Bean_CommonShare bean2=new PublicProject_CommonModule_Bean_CommonShare("朋友圈",
                                        R.drawable.publicproject_commonmodule_drawable_svg_icon_share_circle,title,url,content);
                                PublicProject_CommonModule_Bean_CommonShare bean3=new PublicProject_CommonModule_Bean_CommonShare("QQ好友",
                                        R.drawable.publicproject_commonmodule_drawable_svg_icon_share_qq,title,url,content);
                                PublicProject_CommonModule_Bean_CommonShare bean5=new PublicProject_CommonModule_Bean_CommonShare("二维码",
                                        R.drawable.publicproject_commonmodule_drawable_svg_icon_share_qr_code,title,url,content);

                                beanCommonShares.add(bean1);
                                beanCommonShares.add(bean2);
                                beanCommonShares.add(bean3);
                                beanCommonShares.add(bean5);

                                mView.setShare(beanCommonShares);
                            }
                        }
                    }
                }, true, OilBenefit_CommonModule_HttpRequestMethod.POST);
    }
}
