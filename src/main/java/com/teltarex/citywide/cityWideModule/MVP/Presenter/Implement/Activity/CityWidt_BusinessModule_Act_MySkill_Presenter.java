/*
 * Presenter for the my-skills screen. On init it fetches the member's skill list with no
 * parameters, parses the "list" array of the response into skill beans and passes them to the
 * view. It also keeps a page number, starting at 1, that the view reads and writes through the
 * getter and setter.
 */
package com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_MySkill_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_Skill;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;

import java.util.HashMap;
import java.util.List;

/**
 * 我的技能
 */
public class CityWidt_BusinessModule_Act_MySkill_Presenter extends CityWide_BusinessModule_Act_MySkill_Contract.Presenter{
    @Override
    public void onStart() {

    }

    // 页码
    private int currentPage = 1;

    // Model
    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();

    @Override
    public void initPresenter() {
        requestAllSkill();
    }

    @Override
    public void setCurrentPage(int currentPage) {
        // Stores any value as given, with no range check.
        this.currentPage = currentPage;
    }

    @Override
    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * 我的技能
     */
    @Override
    public void requestAllSkill(){

        // An empty map is sent, so the request carries no paging or filter values.
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_SKILL_MEMBER_LIST#false", new HashMap(),
                new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        if(isSucc && request_bean.getData() != null){
                            // The parsed object is checked for null before "list" is read, so an
                            // empty parse result makes the callback do nothing.
                            JSONObject dataJson = JSONObject.parseObject(request_bean.getData().toString());
                            if(dataJson != null){
                                List<CityWide_BusinessModule_Bean_Skill> skillList =  JSONArray.parseArray(dataJson.getString("list"), CityWide_BusinessModule_Bean_Skill.class);
                                mView.setSkills(skillList);
                            }
                        }
                    }
                }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void modificAtionAcceptFlag(int skillId, boolean isON){

    }
}
