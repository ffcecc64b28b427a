/*
 * Loads the question-and-answer entries of one skill and gives them to the view for display.
 * requestAnswersListIntroduce posts the skillId through a shared request helper. On a successful,
 * non-blank reply, the "list" field is parsed into beans and passed to setAnswerListData.
 * closeRefresh is called after every reply, so the view's refresh indicator stops whether or not
 * the request worked.
 */
package com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_SkillAnswersListActivity_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_SkillAnswer;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.utlis.lib.Textutils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  专业问题列表界面
 */

public class CityWidt_BusinessModule_Act_SkillAnswersListActivity_Presenter
        extends CityWide_BusinessModule_Act_SkillAnswersListActivity_Contract.Presenter {
    /**
     * One request helper, created with the presenter, handles the list request.
     */
    CityWide_CommonModule_Base_HttpRequest_Interface commonModule_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();

    public CityWidt_BusinessModule_Act_SkillAnswersListActivity_Presenter() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void initData(int countHttpMethod) {

    }

    /**
     * 问题列表请求数据
     */
    public Map<String, Object> getAnswerListParams(String skillId) {
        // This method is public, so the same skillId map can also be built outside this presenter.
        Map<String, Object> params = new HashMap<>();
        params.put("skillId", skillId);
        return params;
    }

    /**
     * 请求专业问题列表
     */
    @Override
    public void requestAnswersListIntroduce(String skillId) {
        commonModule_base_httpRequest_interface.requestData(context, "DDT_TC_SKILL_PROFILE_ANSWERLIST#false",
                getAnswerListParams(skillId), new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        if (isSucc) {
                            // A failed or blank reply leaves the view's current list untouched;
                            // only the refresh indicator is stopped.
                            if (request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                                JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                                List<CityWide_BusinessModule_Bean_SkillAnswer> skillWorkInfoList = JSONObject.parseArray(jsonObject.getString("list"), CityWide_BusinessModule_Bean_SkillAnswer.class);
                                mView.setAnswerListData(skillWorkInfoList);
                            }
                        }
                        // This call sits outside both checks, so it also runs on failure and on
                        // empty data. Moving it inside them would leave the refresh indicator
                        // running after an error.
                        mView.closeRefresh();
                    }
                }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

}
