/*
 * Fetches the evaluation data for one skill and hands it to the view. onStart must run first,
 * because it creates the HTTP request interface that requestSkillEvaluateInfo uses; otherwise the
 * field is still null. requestSkillEvaluateInfo sends mid and skillId by POST. The listener parses
 * a non-empty data payload into a CityWide_CommonModule_SkillEvaluateInfo with fastjson and passes
 * it to mView. A failed request or a blank payload sends nothing to the view, so it keeps whatever
 * it showed before.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_SkillEvaluateInfo;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Fragment.CityWide_UserInfoModule_Fra_PersonalInfoSkill_Contract;
import com.utlis.lib.Textutils;

import java.util.HashMap;
import java.util.Map;

public class CityWide_UserInfoModule_Fra_PersonalInfoSkill_Presenter extends CityWide_UserInfoModule_Fra_PersonalInfoSkill_Contract.Presenter {

    //<editor-fold desc="数据">
    //请求网络数据接口
    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface;



    //</editor-fold>

    //<editor-fold desc="初始化数据">

    @Override
    public void onStart() {
        //请求网络数据接口
        mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();

    }

    //</editor-fold>


    /**
     * 请求技能评价数据
     */
    @Override
    public void requestSkillEvaluateInfo(String mid, String skillId) {
        //请求参数
        Map<String,Object> params = new HashMap<String, Object>();
        // Both ids go in as given, so a null mid or skillId is stored as a null map value and left
        // to the request layer.
        params.put("skillId", skillId);
        params.put("mid", mid);

        // The call returns at once; the result comes back later through the listener, so nothing
        // after it may rely on the evaluation data.
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_ZONE_EVALUATIONLIST#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean is_succ, String msg, CityWide_CommonModule_RequestBean request_bean) {
                // The payload is parsed only when the request succeeded and its string form is not
                // blank; on any other outcome the view is not called.
                if(is_succ && request_bean.getData()!=null && Textutils.checkStringNoNull(request_bean.getData().toString())){
                    // The whole data string maps onto one evaluation bean, not a list.
                    CityWide_CommonModule_SkillEvaluateInfo skillEvaluateInfo = JSONObject.parseObject(request_bean.getData().toString(), CityWide_CommonModule_SkillEvaluateInfo.class);
                    mView.setSkillEvaluateInfos(skillEvaluateInfo);
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

}
