/*
 * Loads the saved search keywords from the global info singleton and hands them to the view, then
 * posts a request for hot skills and passes the parsed list to the view. onStart runs these two
 * steps in that order. The keyword removal methods edit the list that getSearchHistory loaded, so
 * that method must have run before they are called.
 */
package com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Fragment.CityWide_BusinessModule_Fra_SeekAct1_DefaultKeyword_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_OneClickSkill;
import com.teltarex.citywide.cityWideModule.Util.CityWide_BusinessModule_SharePer_GlobalInfo;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityWide_BusinessModule_Fra_SeekAct1_DefaultKeyword_Presenter extends CityWide_BusinessModule_Fra_SeekAct1_DefaultKeyword_Contract.Presenter {

    CityWide_CommonModule_Base_HttpRequest_Interface commonModule_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();

    /**
     * Set by getSearchHistory and null until then; it is the same reference that was passed to the
     * view.
     */
    List<String> keywords;

    List<String> hotClassify;


    public CityWide_BusinessModule_Fra_SeekAct1_DefaultKeyword_Presenter() {
    }


    @Override
    public void onStart() {

        getSearchHistory();
        requestHotClassify();
    }

    @Override
    public void seedAction(String keyword) {
    }

    @Override
    public void removeKeyword(int index) {
        // Ignores an index at or past the end of the list, and does nothing if the history was
        // never loaded.
        if (keywords != null && keywords.size() > index) {
            keywords.remove(index);
        }
    }

    @Override
    public void removeKeywordAll() {
        keywords.clear();
    }

    @Override
    public void getSearchHistory() {
        keywords = CityWide_BusinessModule_SharePer_GlobalInfo.getInstance().getSearchKeywords();
        mView.setSearchHistory(keywords);
    }

    @Override
    public void requestHotClassify() {

        // The body carries only hotType "other" to select which hot list the server returns.
        Map<String, Object> params = new HashMap<>();
        params.put("hotType", "other");


        // On success the response data is parsed as a JSON object, and its hotList array is mapped
        // to skill beans.
        commonModule_base_httpRequest_interface.requestData(context,
                "DDT_TC_SKILL_HOT_LIST#false",
                params, new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {

                        List<CityWide_BusinessModule_Bean_OneClickSkill> skillList = null;

                        if(isSucc)
                        {
                            JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                            skillList = JSONObject.parseArray(jsonObject.getString("hotList"), CityWide_BusinessModule_Bean_OneClickSkill.class);

                        }

                        // Called on both outcomes, so on failure the view receives null rather
                        // than an empty list.
                        mView.setHotClassify(skillList);
                    }
                }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }
}
