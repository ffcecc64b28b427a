/*
 * Presenter for a skill-management state list: it builds query parameters for one of four states,
 * sends POST requests through the shared HTTP interface, parses the response with fastjson and
 * hands the beans to the view. The three request methods each call closeRefresh when their
 * callback runs, and closeRefresh counts finished requests against countHttpMethod, so a caller
 * sets the expected count with initData before starting a batch. Skill classes fetched by
 * requestClassesList are kept in skillClassesDataList and later turned into filter options by
 * getClassesList; the other option lists are fixed. The page number is shared state, set by
 * setPageNum and sent with every state query. initPresenter must run first because it creates the
 * HTTP interface every request uses.
 */
package com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Fragment;

import android.os.Handler;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Fragment.CityWide_BusinessModule_Fra_SkillManageState_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_DemandApplicantInfo;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_DemandOption;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_SkillClasses;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_SkillImmediatelyInvited;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.Textutils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityWide_BusinessModule_Fra_SkillManageState_Presenter extends CityWide_BusinessModule_Fra_SkillManageState_Contract.Presenter {
    /**
     * Null until initPresenter runs, so any request method called earlier fails on this field.
     */
    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface ;//接口实例化
    /**
     * Number of requests expected in the current batch before the refresh indicator is closed.
     */
    private int countHttpMethod = 0;
    /**
     * Requests finished so far in the current batch; reset to 0 by initData and when a batch
     * completes.
     */
    private int indexHttpMethod = 0;

    /**
     * Sent as "page" with every state query; stays 1 until setPageNum changes it.
     */
    private int page = 1;
    /**
     * Sent as "size"; nothing in this class changes it.
     */
    private int pageSize = 10;
    /**
     * Null until requestClassesList succeeds, and getClassesList returns null while it is null or
     * empty.
     */
    List<CityWide_BusinessModule_Bean_SkillClasses> skillClassesDataList ;

    @Override
    public void initPresenter() {
        mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();

        // countHttpMethod is still 0 here, so until initData is called with a larger count, the
        // first closeRefresh call already closes the refresh.
        initData(countHttpMethod);
    }

    @Override
    public void initData(int countHttpMethod) {
        // Setting the count and clearing the index starts a new batch; with a count of 3, the
        // refresh closes only after the third finished request.
        this.countHttpMethod = countHttpMethod;
        indexHttpMethod = 0;
    }

    /**
     * 每个请求结束时计数，全部请求结束后延迟关闭刷新
     */
    public void closeRefresh() {
        // Example with a count of 2: the first call raises the index to 1 and does nothing, the
        // second raises it to 2, which meets the count.
        indexHttpMethod++;
        if (indexHttpMethod >= countHttpMethod) {
            // Resetting here lets the next batch count from zero even if initData is not called
            // again.
            indexHttpMethod = 0;
            // new Handler() binds to the looper of the calling thread, and the close is posted 300
            // ms later instead of running at once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The view may be detached during the 300 ms delay, so it is checked at run
                    // time.
                    if (null != mView) {
                        mView.closeRefresh();
                    }
                }
            }, 300);
        }
    }

    @Override
    public void onStart() {

    }

    /**
     * 功能：拼装技能管理状态查询所需参数
     * @param state 0：待应邀；1：已应邀；2：已成交；3：已过期
     * @param serviceMethod online：线上；offline：线下；phone：电话；video：视频；空：全部
     * @param skillSubCategory 技能子类
     * @param gender 性别
     * @param distance 范围
     * @param status 已应邀状态
     * @return 请求参数
     */
    public Map<String, Object> getDemandManageStateParams(String state,String serviceMethod,String skillSubCategory,
                                                           String gender,String distance,String status) {
        // Every value is prefixed with "" so it is sent as a string; a null argument is sent as
        // the text "null".
        Map<String, Object> params = new HashMap<>();

        params.put("state", "" + state);
        // state must not be null, because equals is called on it here and again in
        // requestSkillManageStateData.
        if (state.equals("0")){
            //0：待应邀
            params.put("serviceMethod", "" + serviceMethod);

            // The sub-category is sent only when CheckUtils accepts it as a non-empty string;
            // otherwise the key is left out.
            if (CheckUtils.checkStringNoNull(skillSubCategory)){
                params.put("skillSubCategory", "" + skillSubCategory);
            }
            // Gender and distance are always sent for state "0", even when empty; the empty option
            // id offered by getSexList and getLocationList is the unrestricted choice.
            params.put("gender", "" + gender);
            params.put("distance", "" + distance);//5,10,;""
        } else  if (state.equals("1")){
            //1：已应邀
            if (CheckUtils.checkStringNoNull(status)){
                // status is sent only for state "1"; states "2" and "3" carry just state, page and
                // size.
                params.put("status", "" + status);
            }
        }
        // Paging applies to every state, using the page last set through setPageNum.
        params.put("page", "" + page);
        params.put("size", "" + pageSize);

        return params;
    }

    /**
     * 功能：请求技能管理状态数据
     * @param state 0：待应邀；1：已应邀；2：已成交；3：已过期
     * @param serviceMethod online：线上；offline：线下；phone：电话；video：视频；空：全部
     * @param skillSubCategory 技能子类
     * @param gender 性别
     * @param distance 范围
     * @param status 已应邀状态
     */
    @Override
    public void requestSkillManageStateData(String state, String serviceMethod,String skillSubCategory,
                                     String gender,String distance,String status) {

        // This default stays in place for any state other than "0" to "3", so an unknown state
        // queries the same endpoint as state "0".
        String url = "DDT_TC_REQUIRE_INVITE_WAIT#false";//0：待应邀

        // equalsIgnoreCase and equals act the same on these digit strings.
        if (state.equalsIgnoreCase("0")){//0：待应邀
            url = "DDT_TC_REQUIRE_INVITE_WAIT#false";
        }else if (state.equals("1")){//1：已应邀
            url = "DDT_TC_REQUIRE_REQUIRE_HAVE#false";
        }else if (state.equals("2")){//2：已成交
            url = "DDT_TC_REQUIRE_REQUIRE_DONE#false";
        }else if (state.equals("3")){//3：已过期
            url = "DDT_TC_REQUIRE_INVITE_OVERDUE#false";
        }

        // The parameter map is rebuilt on every call, so filter values are never cached between
        // requests.
        mCityWideCommon_Module_base_httpRequest_interface.requestData(
                context,
                url,
                getDemandManageStateParams(state, serviceMethod, skillSubCategory, gender, distance, status),
                new CityWide_CommonModule_ResultDataListener() {

                    @Override
                    public void onResult(boolean isSucc, String msg,
                                         CityWide_CommonModule_RequestBean request_bean) {

                        if (isSucc) {
                            if (request_bean.getData() != null) {
                                if (Textutils.checkStringNoNull(request_bean.getData().toString())){

                                    // The data is first parsed as a JSON object, and the string
                                    // held in its "list" field is then parsed into a list of
                                    // applicant beans.
                                    List<CityWide_BusinessModule_Bean_DemandApplicantInfo> demandOrderList = JSONObject.parseArray(JSONObject.parseObject(request_bean.getData().toString()).getString("list"), CityWide_BusinessModule_Bean_DemandApplicantInfo.class);
                                    // The parsed list goes to the view as is; this presenter keeps
                                    // no copy of it.
                                    mView.setSkillManageStateData(demandOrderList);
                                }
                            }

                        }
                        // Called outside the success branch, so failed or empty responses still
                        // count toward the batch and the refresh still closes.
                        closeRefresh();
                    }
                },
                true,
                CityWide_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void requestImmediatelyInvitedDetail(String requireId) {
        // The id is sent as a string; a null id is sent as "null".
        Map<String, Object> params = new HashMap<>();

        params.put("requireId", "" + requireId);

        mCityWideCommon_Module_base_httpRequest_interface.requestData(
                context,
                "DDT_TC_REQUIRE_REQUIRE_DETAIL#false",
                params,
                new CityWide_CommonModule_ResultDataListener() {

                    @Override
                    public void onResult(boolean isSucc, String msg,
                                         CityWide_CommonModule_RequestBean request_bean) {

                        if (isSucc) {
                            if (request_bean.getData() != null) {
                                if (Textutils.checkStringNoNull(request_bean.getData().toString())){
                                    // Unlike the list requests, the whole data value is parsed as
                                    // one object, with no "list" field involved.
                                    CityWide_BusinessModule_Bean_SkillImmediatelyInvited immediatelyInvited =
                                            JSONObject.parseObject(request_bean.getData().toString(),
                                                    CityWide_BusinessModule_Bean_SkillImmediatelyInvited.class);
                                    mView.setImmediatelyInvitedDetail(immediatelyInvited);
                                }
                            }

                        }
                        // Counted on every outcome, like the other requests.
                        closeRefresh();
                    }
                },
                true,
                CityWide_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void requestClassesList() {
        // No parameters are sent; the endpoint returns the whole class list.
        Map<String, Object> params = new HashMap<>();
        mCityWideCommon_Module_base_httpRequest_interface.requestData(
                context,
                "DDT_TC_SKILL_MEMBER_SIMPLE_LIST#false",
                params,
                new CityWide_CommonModule_ResultDataListener() {

                    @Override
                    public void onResult(boolean isSucc, String msg,
                                         CityWide_CommonModule_RequestBean request_bean) {

                        if (isSucc) {
                            if (request_bean.getData() != null) {
                                if (Textutils.checkStringNoNull(request_bean.getData().toString())){

                                    List<CityWide_BusinessModule_Bean_SkillClasses> skillClassesList = JSONObject.parseArray(JSONObject.parseObject(request_bean.getData().toString()).getString("list"), CityWide_BusinessModule_Bean_SkillClasses.class);
                                    // Replaces any earlier list, so a later getClassesList
                                    // reflects only the latest successful response.
                                    skillClassesDataList = skillClassesList;
                                    // The view is only notified here; it reads the data itself by
                                    // calling getClassesList.
                                    mView.setClassesData();
                                }
                            }

                        }
                        // Counted on every outcome, like the other requests.
                        closeRefresh();
                    }
                },
                true,
                CityWide_CommonModule_HttpRequestMethod.POST);

    }

    @Override
    public void setPageNum(int page) {
        // Takes effect on the next call to getDemandManageStateParams; requests already sent keep
        // their page.
        this.page = page;
    }

    @Override
    public int getPageNum() {
        return page;
    }

    @Override
    public List<CityWide_BusinessModule_Bean_DemandOption> getAllServiceList() {
        // A new list is built on each call, so selection changes made by one caller do not affect
        // later lists.
        List<CityWide_BusinessModule_Bean_DemandOption> demandOptionList = new ArrayList<>();
        // Empty id with the first entry preselected is the all-services choice; the ids of the
        // other entries are the serviceMethod values listed in getDemandManageStateParams.
        CityWide_BusinessModule_Bean_DemandOption bean0 = new CityWide_BusinessModule_Bean_DemandOption("", "全部服务");
        bean0.setSelected(true);
        CityWide_BusinessModule_Bean_DemandOption bean1 = new CityWide_BusinessModule_Bean_DemandOption("phone", "电话咨询");
        CityWide_BusinessModule_Bean_DemandOption bean2 = new CityWide_BusinessModule_Bean_DemandOption("offline", "线下咨询");
        CityWide_BusinessModule_Bean_DemandOption bean3 = new CityWide_BusinessModule_Bean_DemandOption("video", "视频咨询");
        CityWide_BusinessModule_Bean_DemandOption bean4 = new CityWide_BusinessModule_Bean_DemandOption("online", "线上咨询");

        demandOptionList.add(bean0);
        demandOptionList.add(bean1);
        demandOptionList.add(bean2);
        demandOptionList.add(bean3);
        demandOptionList.add(bean4);
        return demandOptionList;
    }

    @Override
    public List<CityWide_BusinessModule_Bean_DemandOption> getLocationList() {
        List<CityWide_BusinessModule_Bean_DemandOption> demandOptionList = new ArrayList<>();
        // Ids "5" and "10" are sent as distance; the empty id, preselected, means no limit.
        CityWide_BusinessModule_Bean_DemandOption bean0 = new CityWide_BusinessModule_Bean_DemandOption("", "不限");
        bean0.setSelected(true);
        CityWide_BusinessModule_Bean_DemandOption bean1 = new CityWide_BusinessModule_Bean_DemandOption("5", "5公里内");
        CityWide_BusinessModule_Bean_DemandOption bean2 = new CityWide_BusinessModule_Bean_DemandOption("10", "10公里内");

        demandOptionList.add(bean0);
        demandOptionList.add(bean1);
        demandOptionList.add(bean2);
        return demandOptionList;
    }

    @Override
    public List<CityWide_BusinessModule_Bean_DemandOption> getSexList() {
        List<CityWide_BusinessModule_Bean_DemandOption> demandOptionList = new ArrayList<>();
        // Ids "male" and "female" are sent as gender; the empty id, preselected, means no limit.
        CityWide_BusinessModule_Bean_DemandOption bean0 = new CityWide_BusinessModule_Bean_DemandOption("", "不限");
        bean0.setSelected(true);
        CityWide_BusinessModule_Bean_DemandOption bean1 = new CityWide_BusinessModule_Bean_DemandOption("male", "男");
        CityWide_BusinessModule_Bean_DemandOption bean2 = new CityWide_BusinessModule_Bean_DemandOption("female", "女");

        demandOptionList.add(bean0);
        demandOptionList.add(bean1);
        demandOptionList.add(bean2);
        return demandOptionList;
    }

    @Override
    public List<CityWide_BusinessModule_Bean_DemandOption> getClassesList() {
        // Unlike the fixed lists, this one has no all-entry and no preselected item.
        List<CityWide_BusinessModule_Bean_DemandOption> demandOptionList = new ArrayList<>();

        if (skillClassesDataList != null && skillClassesDataList.size() > 0){
            for (int i = 0 ; i < skillClassesDataList.size() ; i ++){
                CityWide_BusinessModule_Bean_DemandOption demandOption =new CityWide_BusinessModule_Bean_DemandOption();
                // Each skill's id and name become the option's id and label, in the order the
                // server returned them.
                demandOption.setOptionId(skillClassesDataList.get(i).getSkillId());
                demandOption.setOptionName(skillClassesDataList.get(i).getSkillName());
                demandOptionList.add(demandOption);
            }

        }else {
            // Returns null, not an empty list, when no classes are loaded, so callers must check
            // for null.
            demandOptionList = null;
        }

        return demandOptionList;
    }

    @Override
    public List<CityWide_BusinessModule_Bean_DemandOption> getHasInvitedStateList() {
        // Ids are sent as status for state "1"; no entry is preselected and there is no all-entry,
        // unlike the other fixed lists.
        List<CityWide_BusinessModule_Bean_DemandOption> demandOptionList = new ArrayList<>();
        CityWide_BusinessModule_Bean_DemandOption bean0 = new CityWide_BusinessModule_Bean_DemandOption("RejectRefund", "已驳回退款");
        CityWide_BusinessModule_Bean_DemandOption bean1 = new CityWide_BusinessModule_Bean_DemandOption("RefundSuccess", "已退款成功");
        CityWide_BusinessModule_Bean_DemandOption bean2 = new CityWide_BusinessModule_Bean_DemandOption("Refunding", "已申请退款");
        CityWide_BusinessModule_Bean_DemandOption bean3 = new CityWide_BusinessModule_Bean_DemandOption("DownPayment", "已付定金");
        CityWide_BusinessModule_Bean_DemandOption bean4 = new CityWide_BusinessModule_Bean_DemandOption("Complete", "已完成");

        demandOptionList.add(bean0);
        demandOptionList.add(bean1);
        demandOptionList.add(bean2);
        demandOptionList.add(bean3);
        demandOptionList.add(bean4);
        return demandOptionList;
    }
}
