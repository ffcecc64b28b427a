/*
 * Fetches the detail of one skill category by id and hands the parsed object to the view. onStart
 * creates the request interface, so requestExample works only after onStart has run. The whole
 * data payload is parsed straight into a CityWide_BusinessModule_Bean_SkillClassDetail, with no
 * "list" wrapper as in the list requests. Failures are not reported to the view.
 */
package com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_SkillExample_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_SkillClassDetail;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;

import java.util.HashMap;
import java.util.Map;

public class CityWide_BusinessModule_Act_SkillExample_Presenter extends CityWide_BusinessModule_Act_SkillExample_Contract.Presenter{

    CityWide_CommonModule_Base_HttpRequest_Interface commonModule_base_httpRequest_interface;
    @Override
    public void onStart() {
        commonModule_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();
    }

    @Override
    public void requestExample(String id) {
        Map<String, Object> params = new HashMap<>();
        // The id goes into the map unchanged, unlike the side trends presenter, which prefixes its
        // ids with an empty string.
        params.put("id", id);
        commonModule_base_httpRequest_interface.requestData(context, "DDT_TC_SKILL_CATEGORY_DETAIL#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                // A successful response that carries no data is ignored.
                if (isSucc && request_bean.getData() != null){
                    // Parses the string form of the data directly into the detail bean, so an
                    // object whose fields match the bean becomes one bean instance.
                    CityWide_BusinessModule_Bean_SkillClassDetail skillClassDetail = JSONObject.parseObject(request_bean.getData().toString(), CityWide_BusinessModule_Bean_SkillClassDetail.class);
                    mView.setExample(skillClassDetail);
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }
}
