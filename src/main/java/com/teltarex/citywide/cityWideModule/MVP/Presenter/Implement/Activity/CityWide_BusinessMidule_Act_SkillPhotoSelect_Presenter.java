/*
 * Fetches a rich-text hint from the server and hands its "detail" text to the view. onStart
 * creates the HTTP helper that requestCozyHint uses, so onStart has to run before any hint
 * request. The request posts one fixed code parameter, and the view is updated only when the call
 * succeeds and returns data.
 */
package com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessMidule_Act_SkillPhotoSelect_Contract;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;

import java.util.HashMap;
import java.util.Map;

public class CityWide_BusinessMidule_Act_SkillPhotoSelect_Presenter extends CityWide_BusinessMidule_Act_SkillPhotoSelect_Contract.Presenter {
    /**
     * Stays null until onStart assigns it.
     */
    CityWide_CommonModule_Base_HttpRequest_Interface mCommonBaseHttpRequestInterface;
    @Override
    public void onStart() {
        mCommonBaseHttpRequestInterface = new CityWide_CommonModule_Base_HttpRequest_Implement();

    }

    @Override
    public void requestCozyHint() {
        Map<String, Object> params = new HashMap<>();
        params.put("code","TCJNTPSCWXTS");
        // The POST carries only the "code" entry, and the result arrives asynchronously through
        // the listener below.
        mCommonBaseHttpRequestInterface.requestData(context, "DDT_TC_CMS_GENERAL_RICH_TEXT_DETAIL#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc && request_bean.getData() != null) {
                    // The data is turned back into a string and parsed as a fastjson object, so it
                    // must serialize to a JSON object.
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    // If the call fails, returns no data or has no "detail" key, the view is left
                    // unchanged and no message is shown.
                    if(jsonObject.containsKey("detail")){
                        mView.setCozyHint(jsonObject.getString("detail"));
                    }
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }
}
