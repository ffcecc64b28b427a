/*
 * Loads three pieces of data for an issue screen: member info, a list of earnest-money amounts and
 * a skill's name and category remark. initPresenter stores mid and skillId and then starts three
 * independent requests, whose replies may arrive in any order. Each successful reply goes to its
 * own view method, while failed or empty replies show nothing. The parameter builders read the
 * stored ids, so initPresenter must set them before the requests are built.
 */
package com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_IssueActivity_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_DemandOption;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_IssueNeeds;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.utlis.lib.Textutils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityWide_BusinessModule_Act_IssueActivity_Presenter extends CityWide_BusinessModule_Act_IssueActivity_Contract.Presenter {
    CityWide_CommonModule_Base_HttpRequest_Interface commonModule_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();//Base_HttpRequest_Implement
    /**
     * mid and skillId are set only by initPresenter and are read by the two parameter builders.
     */
    private String mid;

    @Override
    public void initPresenter(String mid, String skillId) {
        this.mid = mid;
        this.skillId = skillId;
        // The three requests do not wait on one another, so the view may receive their results in
        // any order.
        requestMemberInfo(getRequestMemberInfo_Params());
        requestEarnestmoneyList();
        requestSkillInfo();
    }
    private String skillId;
    /**
     * Nothing to set up here, because the request helper is created where the field is declared.
     */
    @Override
    public void onStart() {
    }

    @Override
    public Map<String, Object> getRequestMemberInfo_Params() {
        Map<String, Object> params = new HashMap<>();
        params.put("mid", mid);
        return params;
    }

    @Override
    public void requestMemberInfo(Map<String, Object> params) {
        commonModule_base_httpRequest_interface.requestData(context, "DDT_TC_ZONE_MEMBERINFO#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    if (request_bean != null && request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                        // The whole data object is parsed into the IssueNeeds bean and passed to
                        // the view.
                        CityWide_BusinessModule_Bean_IssueNeeds issueNeeds = JSONObject.parseObject(request_bean.getData().toString(), CityWide_BusinessModule_Bean_IssueNeeds.class);
                        mView.showIssueInfo(issueNeeds);
                    }
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 查询保证金金额列表
     */
    @Override
    public void requestEarnestmoneyList() {
        commonModule_base_httpRequest_interface.requestData(context, "DDT_TC_REQUIRE_REQUIRE_EARNESTMONEYLIST#false", new HashMap(), new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    if (request_bean != null && request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                        JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                        // data holds a "list" of amounts given as strings.
                        List<String> moneyList = JSONArray.parseArray(jsonObject.getString("list"), String.class);
                        setEarnestmoneyList(moneyList);
                    }
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * Turns amounts into options: ["50","100"] gives ids "0" and "1", tags "50" and "100", names
     * "¥50" and "¥100", and only the first is selected. A null or empty list gives an empty option
     * list, which is still passed to the view.
     */
    private void setEarnestmoneyList(List<String> moneyList) {
        List<CityWide_BusinessModule_Bean_DemandOption> optionList = new ArrayList<>();
        if (moneyList != null && moneyList.size() > 0) {
            for (int i = 0; i < moneyList.size(); i++) {
                CityWide_BusinessModule_Bean_DemandOption option = new CityWide_BusinessModule_Bean_DemandOption();
                option.setOptionId("" + i);
                option.setTag(moneyList.get(i));
                option.setOptionName("¥" + moneyList.get(i));
                if (i == 0) {
                    option.setSelected(true);
                } else {
                    option.setSelected(false);
                }
                optionList.add(option);
            }
        }
        mView.setEarnestmoneyList(optionList);
    }

    @Override
    public Map<String, Object> getRequestSkillInfo_Params() {
        Map<String, Object> params = new HashMap<>();
        params.put("skillId", skillId);
        return params;
    }

    @Override
    public void requestSkillInfo() {
        commonModule_base_httpRequest_interface.requestData(context, "DDT_TC_SKILL_DETAILS_SIMPLE#false", getRequestSkillInfo_Params(), new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    if (request_bean != null && request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                        JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                        // The skill is a nested "data" object inside the reply's data, and only
                        // its skillName and categoryRemark reach the view.
                        JSONObject jsonObject2 = JSONObject.parseObject(jsonObject.getString("data"));
                        mView.setSkillInfo(jsonObject2.getString("skillName"),jsonObject2.getString("categoryRemark"));
                    }
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

}
