/*
 * Drives the skill details screen for one skill. initPresenter stores the skillId and starts two
 * independent requests, one for the skill's details and one for its evaluations. Their replies can
 * arrive in either order, and each updates its own part of the view. Closing or deleting the skill
 * takes two steps: requestToken fetches a submit token, then its type string picks
 * requestCloseSkill or requestSkillDelete. Each of those sends the token with the stored skillId.
 * Both report success with a toast and the view's modificationSkillSucceed. Every request is an
 * asynchronous POST through one shared request helper.
 */
package com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_SkillDetailsActivity_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_Skill;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_SkillEvaluateInfo;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_SkillImpressionInfo;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 技能详情界面
 */

public class CityWidt_BusinessModule_Act_SkillDetailsActivity_Presenter
        extends CityWide_BusinessModule_Act_SkillDetailsActivity_Contract.Presenter {
    /**
     * A single helper carries all five kinds of request this presenter makes.
     */
    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();

    /**
     * The skillId is kept as the string passed to initPresenter and read by every request here. It
     * is turned into an integer only for the details bean.
     */
    String skillId;

    public CityWidt_BusinessModule_Act_SkillDetailsActivity_Presenter() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void initPresenter(String skillId) {
        // The skillId must be assigned before the two requests, because both build their
        // parameters from it.
        this.skillId = skillId;
        requestSkillDetailsInfo();
        requestSkillEvaluateInfo();
    }

    /**
     * 获取技能基本信息
     */
    @Override
    public void requestSkillDetailsInfo() {
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_SKILL_DETAILS#false",
                getRequestSkillInfo_Params(), new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        if (isSucc) {
                            // The details sit one level down: the reply's data object holds a
                            // nested "data" field, and that field is parsed into the skill bean.
                            JSONObject dataJsonObject = JSONObject.parseObject(request_bean.getData().toString());
                            CityWide_BusinessModule_Bean_Skill skillBean = JSONObject.parseObject(dataJsonObject.getString("data"), CityWide_BusinessModule_Bean_Skill.class);
                            // The bean's id is overwritten from the stored skillId. A non-numeric
                            // value such as "abc" throws NumberFormatException, which is caught
                            // and printed. The bean still reaches the view, just without the id
                            // taken from skillId.
                            try {
                                skillBean.setSkillId(Integer.valueOf(skillId));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            mView.setSkillDetailsData(skillBean);
                        }
                    }
                }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 获取技能信息的参数
     */
    private Map<String, Object> getRequestSkillInfo_Params() {
        Map<String, Object> params = new HashMap<>();
        params.put("skillId", skillId);
        return params;
    }

    /**
     * 删除技能
     */
    @Override
    public void requestSkillDelete(String token) {
        // Deleting sends only the stored skillId and the freshly fetched submit token.
        Map<String, Object> params = new HashMap<>();
        params.put("skillId", skillId);
        params.put("submitToken", token);

        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_SKILL_DELETE#false",
                params, new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        if (isSucc) {
                            // The toast shows the listener's msg. The view is then told the skill
                            // changed, which is the same signal that closing uses.
                            ToastUtils.RightImageToast(context, msg);
                            mView.modificationSkillSucceed();
                        }
                    }
                }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 关闭或删除技能前获取token
     */
    @Override
    public void requestToken(String type) {
        // The token request sends an empty parameter map. The token comes from the "token" field
        // of the data object.
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_COMMON_GENERIC_TOKEN#false",
                new HashMap(), new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        if (isSucc) {
                            String token = JSONObject.parseObject(request_bean.getData().toString()).getString("token");
                            // Only the exact strings "requestCloseSkill" and "requestSkillDelete"
                            // lead anywhere. Any other type fetches a token and then does nothing
                            // with it.
                            if (type.equals("requestCloseSkill")) {
                                requestCloseSkill(token);
                            } else if (type.equals("requestSkillDelete")) {
                                requestSkillDelete(token);
                            }

                        }
                    }
                }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 关闭技能
     */
    @Override
    public void requestCloseSkill(String token) {
        Map<String, Object> params = new HashMap<>();
        params.put("skillId", skillId);
        // openFlag is always sent as "N"; no method in this presenter sends any other value.
        params.put("openFlag", "N");
        params.put("submitToken", token);

        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_SKILL_UPDATE_OPENFLAG#false",
                params, new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        if (isSucc) {
                            ToastUtils.RightImageToast(context, msg);
                            mView.modificationSkillSucceed();
                        }
                    }
                }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 获取技能评价
     */
    @Override
    public void requestSkillEvaluateInfo() {
        // This request reuses the skillId-only parameter map from the details request.
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_ZONE_EVALUATIONLIST#false",
                getRequestSkillInfo_Params(), new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        if (isSucc) {
                            if (request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                                CityWide_CommonModule_SkillEvaluateInfo skillEvaluateInfo = JSONObject.parseObject(request_bean.getData().toString(), CityWide_CommonModule_SkillEvaluateInfo.class);
                                // 去掉计数为0的印象标签
                                if (skillEvaluateInfo.getImpressionList() != null && skillEvaluateInfo.getImpressionList().size() > 0) {
                                    List<CityWide_CommonModule_SkillImpressionInfo> skillImpressionInfoList = skillEvaluateInfo.getImpressionList();
                                    // The loop walks from the end, so removing index i cannot
                                    // shift entries that have not been checked yet. For counts
                                    // [2,0,0] it removes index 2, then index 1, leaving [2]. A
                                    // forward loop would remove index 1, then stop at size 2,
                                    // leaving [2,0].
                                    for (int i = skillImpressionInfoList.size() - 1; i >= 0; i--) {
                                        // Counts of zero or less are dropped. The list is changed
                                        // in place inside the parsed bean before the view receives
                                        // it.
                                        if (skillImpressionInfoList.get(i).getCount() <= 0) {
                                            skillImpressionInfoList.remove(i);
                                        }
                                    }
                                }
                                // This runs for every successful non-blank reply, including one
                                // whose impression list is null or empty.
                                mView.setSkillEvaluateInfos(skillEvaluateInfo);
                            }
                        }
                    }
                }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

}
