/*
 * Loads one member's dynamics page by page and coordinates a pull-to-refresh indicator across
 * several requests. initData sets how many request completions to expect in a round. closeRefresh
 * counts those completions and asks the view to close the refresh only once that many have
 * arrived. The dynamics request sends the current page, which callers set through setPageNum, and
 * it is the only request whose callback reports to that counter. The skill list and online notice
 * requests update the view directly.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity;

import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_PersonalDynamics_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_PersonalDynamics;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_PersonalDynamicsData;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_SkillDetails;
import com.utlis.lib.Textutils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityWide_UserInfoModule_Act_PersonalDynamics_Presenter extends CityWide_UserInfoModule_Act_PersonalDynamics_Contract.PresenterCityWide {

    /**
     * The number of completions closeRefresh waits for before closing the refresh, set by
     * initData.
     */
    private int countHttpMethod = 0;
    /**
     * Completions counted so far in the current round. It is reset to 0 by initData and whenever a
     * round finishes.
     */
    private int indexHttpMethod = 0;

    /**
     * Starts at 1 and is sent with each dynamics request. This class never advances it; only
     * setPageNum changes it.
     */
    private int page = 1;
    private int pageSize = 10;//每一个请求的条数

    //通用网络请求
    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface=new CityWide_CommonModule_Base_HttpRequest_Implement();

    @Override
    public void initData(int countHttpMethod) {
        this.countHttpMethod = countHttpMethod;
        indexHttpMethod = 0;

    }


    /**
     * Counts one completed request. With initData(2), the first call leaves the index at 1 and
     * does nothing. The second call reaches 2, resets the index to 0 and schedules
     * mView.closeRefresh 300 ms later. With a count of 0 or 1, every call closes the refresh.
     */
    public void closeRefresh() {
        indexHttpMethod++;
        if (indexHttpMethod >= countHttpMethod) {
            indexHttpMethod = 0;

            // The no-argument Handler binds to the calling thread's Looper, which that thread must
            // have for the delayed post to run.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.closeRefresh();
                }
            }, 300);
        }
    }

    @Override
    public void requestPersonalDynamicsData(final String userId) {
        Map<String, Object> params = new HashMap<>();
        params.put("mid", userId);
        params.put("page", page);
        params.put("size", pageSize);
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_DYNAMICS_LIST#false", params, new CityWide_CommonModule_ResultDataListener() {

            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    if (request_bean.getData() == null) {
                        closeRefresh();
                        return;
                    }
                    CityWide_UserInfoModule_Bean_PersonalDynamicsData cityWideUserInfoModuleBeanPersonalDynamicsData = JSONObject.parseObject(request_bean.getData().toString(), CityWide_UserInfoModule_Bean_PersonalDynamicsData.class);
                    // The header is updated only when both the image and the nickname are
                    // non-empty. Otherwise the view keeps whatever it already shows.
                    if (!TextUtils.isEmpty(cityWideUserInfoModuleBeanPersonalDynamicsData.getImg()) && !TextUtils.isEmpty(cityWideUserInfoModuleBeanPersonalDynamicsData.getNickname())) {
                        mView.setUserInfo(cityWideUserInfoModuleBeanPersonalDynamicsData.getImg(),cityWideUserInfoModuleBeanPersonalDynamicsData.getNickname());
                    }

                    setPersonalDynamicsListData(cityWideUserInfoModuleBeanPersonalDynamicsData.getList());
                }
                closeRefresh();
            }

        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * Passes the page's list to the view unless it is null. An empty list still reaches the view.
     */
    public void setPersonalDynamicsListData(List<CityWide_UserInfoModule_Bean_PersonalDynamics> beans) {
        if (beans != null)
            mView.setPersonalDynamicsData(beans);
    }

    @Override
    public void setPageNum(int page) {
        this.page = page;
    }

    @Override
    public int getPageNum() {
        return this.page;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 技能信息
     */
    @Override
    public void requestSkillList(String mid) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", mid);
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_SKILL_PERSONALHOME_LIST#false", params, new CityWide_CommonModule_ResultDataListener() {
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc && request_bean.getData() != null){
                    JSONObject json_data = JSONObject.parseObject(request_bean.getData().toString());
                    List<CityWide_UserInfoModule_Bean_SkillDetails> skillDetails= JSONArray.parseArray(json_data.getString("list"),CityWide_UserInfoModule_Bean_SkillDetails.class);
                    mView.setSkillList(skillDetails);
                }
            }

        },true,CityWide_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void requestOnlineNotice(String noticeId) {
        Map<String, Object> params = new HashMap<>();
        params.put("noticeId", noticeId);
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_ZONE_ONLINENOTICE#false", params, new CityWide_CommonModule_ResultDataListener() {

            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {

                if (isSucc) {
                    mView.onlineNoticeSuccess();
                }
            }

        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void requestOnlineNoticeMoney() {
        Map<String, Object> params = new HashMap<>();
        params.put("key", "buy_notice_onilne_money");
        params.put("bizType", "tc");
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_COMMON_PROFILE_DETAIL#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {

                if (isSucc) {
                    // This returns without updating the view when the bean or its data is null or
                    // the data's string form is empty.
                    if (request_bean == null || request_bean.getData() == null || !Textutils.checkStringNoNull(request_bean.getData().toString())) {
                        return;
                    }

                    JSONObject json_data = JSONObject.parseObject(request_bean.getData().toString());
                    JSONObject json_profile = json_data.getJSONObject("sysProfileVo");

                    String money = json_profile.getString("value");

                    mView.setOnlineNoticeMoney(money);

                }
            }

        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }
}
