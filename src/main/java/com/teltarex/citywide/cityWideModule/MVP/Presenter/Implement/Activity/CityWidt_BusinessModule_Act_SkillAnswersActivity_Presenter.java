/*
 * Backs the skill question editing screen. It loads a skill's question list, and it adds, edits or
 * deletes a single question-and-answer entry through asynchronous POSTs on a shared request
 * helper. Adding takes two steps. First requestToken fetches a submit token. Its callback then
 * passes that token, with the unchanged question and answer, into commitWorkExperienceIntroduce.
 * Add, edit and delete all report success through the view's commitSuccess with the server
 * message. Failures never reach the view. The loaded question list is not pushed to the view: it
 * is kept in skillAnswerList and read back through getSkillAnswerList.
 */
package com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_SkillAnswersActivity_Contract;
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
 * 专业问题编辑界面
 */

public class CityWidt_BusinessModule_Act_SkillAnswersActivity_Presenter
        extends CityWide_BusinessModule_Act_SkillAnswersActivity_Contract.Presenter {
    /**
     * A single helper serves every request of this presenter.
     */
    CityWide_CommonModule_Base_HttpRequest_Interface commonModule_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();

    /**
     * This is null until requestQuestionList succeeds with a non-blank payload. A failed or empty
     * reply leaves the previous list in place.
     */
    List<CityWide_BusinessModule_Bean_SkillAnswer> skillAnswerList;

    public CityWidt_BusinessModule_Act_SkillAnswersActivity_Presenter() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void initData(int countHttpMethod) {

    }

    @Override
    public List<CityWide_BusinessModule_Bean_SkillAnswer> getSkillAnswerList() {
        return skillAnswerList;
    }

    public void setSkillAnswerList(List<CityWide_BusinessModule_Bean_SkillAnswer> skillAnswerList) {
        this.skillAnswerList = skillAnswerList;
    }

    /**
     * 问题列表请求数据
     */
    private Map<String, Object> getRequestQuestionList_Params(String skillId) {
        // skillId is the only parameter the question list request needs.
        Map<String, Object> params = new HashMap<>();
        params.put("skillId", skillId);
        return params;
    }

    /**
     * 获取专业技能的问题列表
     */
    @Override
    public void requestQuestionList(String skillId) {
        // The reply only fills skillAnswerList, so getSkillAnswerList shows the new list only
        // after this asynchronous reply has arrived.
        commonModule_base_httpRequest_interface.requestData(context, "DDT_TC_SKILL_PROFILE_QUESTIONLIST#false",
                getRequestQuestionList_Params(skillId), new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        if (isSucc) {
                            if (request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                                JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                                // Only the "list" field of the data object is read; any other
                                // fields in the reply are dropped.
                                List<CityWide_BusinessModule_Bean_SkillAnswer> skillWorkInfoList = JSONObject.parseArray(jsonObject.getString("list"), CityWide_BusinessModule_Bean_SkillAnswer.class);
                                setSkillAnswerList(skillWorkInfoList);
                            }
                        }
                    }
                }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 提交问题的请求数据
     */
    private Map<String, Object> getRequestSkillAnswer_Params(String skillId, String questionStr, String answerStr, String token) {
        // submitToken carries the token that requestToken obtained just before this call.
        Map<String, Object> params = new HashMap<>();
        params.put("skillId", skillId);
        params.put("question", questionStr);
        params.put("answer", answerStr);
        params.put("submitToken", token);
        return params;
    }

    /**
     * 提交问题
     */
    @Override
    public void commitWorkExperienceIntroduce(String skillId, String questionStr, String answerStr, String token) {
        // Normally this is reached from the requestToken callback. A direct caller must supply a
        // token itself.
        commonModule_base_httpRequest_interface.requestData(context, "DDT_TC_SKILL_PROFILE_ANSWERADD#false",
                getRequestSkillAnswer_Params(skillId, questionStr, answerStr, token), new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        if (isSucc) {
                            // The text passed to the view comes from the response bean, not from
                            // the listener's msg argument.
                            mView.commitSuccess(request_bean.getMsg());
                        }
                    }
                }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 获取token
     */
    @Override
    public void requestToken(String skillId, String questionStr, String answerStr) {
        // The token request sends an empty parameter map and reads the token from the "token"
        // field of the data object.
        commonModule_base_httpRequest_interface.requestData(context, "DDT_TC_COMMON_GENERIC_TOKEN#false",
                new HashMap(), new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        if (isSucc) {
                            String token = JSONObject.parseObject(request_bean.getData().toString()).getString("token");
                            Log.e("获取token", "提交专业问题获取成功");
                            // skillId, questionStr and answerStr are captured from this method's
                            // arguments. The submitted text is therefore what was passed in here,
                            // even if the screen changes before the token arrives.
                            commitWorkExperienceIntroduce(skillId, questionStr, answerStr, token);
                        }
                    }
                }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 编辑的请求数据
     */
    private Map<String, Object> getRequestUpdateSkillAnswer_Params(String id, String questionStr, String answerStr) {
        // Edits are keyed by the entry id instead of skillId, and they send no submit token.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("question", questionStr);
        params.put("answer", answerStr);
        return params;
    }

    /**
     * 编辑问题信息
     */
    @Override
    public void updataAnswerIntroduce(String id, String questionStr, String answerStr) {
        // Success handling is the same as for adding: the view gets commitSuccess with the
        // response bean's message.
        commonModule_base_httpRequest_interface.requestData(context, "DDT_TC_SKILL_PROFILE_ANSWERUPDATE#false",
                getRequestUpdateSkillAnswer_Params(id, questionStr, answerStr), new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        if (isSucc) {
                            mView.commitSuccess(request_bean.getMsg());
                        }
                    }
                }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 删除的请求数据
     */
    private Map<String, Object> getRequestDeleteSkillAnswer_Params(String id) {
        // Deleting an entry needs nothing but its id.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        return params;
    }

    /**
     * 删除问题信息
     */
    @Override
    public void deleteAnswerIntroduce(String id) {
        // Add, edit and delete all end in commitSuccess, so that callback alone does not tell the
        // view which action finished.
        commonModule_base_httpRequest_interface.requestData(context, "DDT_TC_SKILL_PROFILE_ANSWERDELETE#false",
                getRequestDeleteSkillAnswer_Params(id), new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        if (isSucc) {
                            mView.commitSuccess(request_bean.getMsg());
                        }
                    }
                }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

}
