/*
 * Presenter that loads a configuration list, a reminder text and a lead image for its fragment and
 * passes each to mView. All three methods post through one HTTP interface created with the
 * presenter, and they share no other state, so they can be called in any order. Each callback acts
 * only on a successful response whose data is non-null and passes Textutils.checkStringNoNull;
 * otherwise the view is left as it is.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.Presenter.Implement.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.oilBenefit.commonmodule.HttpRequest.OilBenefit_CommonModule_HttpRequestMethod;
import com.teltarex.oilBenefit.commonmodule.HttpRequest.ResultListener.OilBenefit_CommonModule_ResultDataListener;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean.OilBenefit_CommonModule_RequestBean;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Implement.OilBenefit_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Interface.OilBenefit_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Contract.Fragment.OilBenefit_BusinessModule_Fra_PartnersSave_Contract;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_Bean_PartnersSave;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_Bean_PartnersSave_Pic;
import com.utlis.lib.Textutils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OilBenefit_BusinessModule_Fra_PartnersSave_Presenter extends OilBenefit_BusinessModule_Fra_PartnersSave_Contract.Presenter {

    /**
     * Created with the presenter, so requests do not depend on the empty onStart.
     */
    OilBenefit_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface = new OilBenefit_CommonModule_Base_HttpRequest_Implement();

    @Override
    public void onStart() {

    }

    @Override
    public void requestData() {
        Map<String, Object> params = new HashMap<>();
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_PARTNER_PARTNERCONFLIST#false", params,
                new OilBenefit_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, OilBenefit_CommonModule_RequestBean request_bean) {
                        if (isSucc) {
                            if(request_bean!=null&&request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())){
                                JSONObject jsonObject=JSONObject.parseObject(request_bean.getData().toString());
                                List<OilBenefit_BusinessModule_Bean_PartnersSave> bean_partners=JSONArray.parseArray(jsonObject.getString("list"), OilBenefit_BusinessModule_Bean_PartnersSave.class);

                                mView.setDataList(bean_partners);
                            }
                        }
                    }
                }, true, OilBenefit_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void requestReminder() {
        Map<String, Object> params = new HashMap<>();
        params.put("code", "HHRSYWXTS");
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_CMS_GENERAL_RICH_TEXT_DETAIL#false", params,
                new OilBenefit_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, OilBenefit_CommonModule_RequestBean request_bean) {
                        if (isSucc) {
                            if(request_bean!=null&&request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())){
                                JSONObject jsonObject=JSONObject.parseObject(request_bean.getData().toString());
                                if(jsonObject.containsKey("detail"))
                                    mView.setReminder(jsonObject.getString("detail"));
                            }
                        }
                    }
                }, true, OilBenefit_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void requestBigPic() {
        Map<String, Object> params = new HashMap<>();
        params.put("code", "PARTNER_INDEX_INTRODUCE");
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_AD_GENERALIMAGE#false", params,
                new OilBenefit_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, OilBenefit_CommonModule_RequestBean request_bean) {
                        if (isSucc) {
                            if(request_bean!=null&&request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())){
                                JSONObject jsonObject=JSONObject.parseObject(request_bean.getData().toString());
                                List<OilBenefit_BusinessModule_Bean_PartnersSave_Pic> bean_partners=JSONArray.parseArray(jsonObject.getString("list"), OilBenefit_BusinessModule_Bean_PartnersSave_Pic.class);
                                if (bean_partners!=null&&bean_partners.size()>0)
                                    mView.setBigPic(bean_partners.get(0).getImage());
                            }
                        }
                    }
                }, true, OilBenefit_CommonModule_HttpRequestMethod.POST);
    }
}
