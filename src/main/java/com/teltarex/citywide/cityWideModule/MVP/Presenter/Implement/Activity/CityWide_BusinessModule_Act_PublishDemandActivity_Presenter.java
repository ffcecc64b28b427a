/*
 * Backs the publish-demand screen. initPresenter stores the skill id and fires three requests:
 * earnest-money amounts, service modes, and the question list. Replies are turned into option
 * lists before reaching the view: earnest amounts all start unselected, and service modes start
 * with the first one selected and carry their enum in the tag. getPublishDemand_Params later reads
 * the selections back from the view and checks that an amount and a service mode are chosen and
 * that every required question is answered. It packs the result into a Bundle, and
 * submitPublishDeamnd passes a non-null Bundle to the view's pay dialog.
 */
package com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity;

import android.os.Bundle;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_PublishDemandActivity_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_DemandOption;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_DemandQuestion;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_PublishDemandServiceMode;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布需求 Presenter
 */
public class CityWide_BusinessModule_Act_PublishDemandActivity_Presenter extends CityWide_BusinessModule_Act_PublishDemandActivity_Contract.Presenter {

    /**
     * Set by initPresenter and read by both parameter builders. It is sent as "skillId" for
     * questions and as "id" for service modes, so it must be assigned before those builders run.
     */
    private String skillId;

    CityWide_CommonModule_Base_HttpRequest_Interface commonModule_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();

    @Override
    public void onStart() {
    }

    @Override
    public void initPresenter(String skillId) {
        // Assigned before the requests because two of them build their parameters from it.
        this.skillId = skillId;
        requestEarnestmoneyList();      //获取递交诚意金的数额列表
        requestServiceModeList();       //请求服务方式选项列表
        requestPublishDemandOption(getPublishDemandOption_Params());     //请求选择问题列表
    }

    /**
     * 请求选择问题列表方式
     */
    @Override
    public void requestPublishDemandOption(Map<String, Object> params) {

        commonModule_base_httpRequest_interface.requestData(context, "DDT_TC_SKILL_ATTR_LIST#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                // Unlike the earnest-money reply, this one is not checked for an empty data string
                // before the "list" field is parsed into question beans.
                if (isSucc && (request_bean != null && request_bean.getData() != null)) {
                    List<CityWide_BusinessModule_Bean_DemandQuestion> demandQuestionList = JSONArray.parseArray(JSONObject.parseObject(request_bean.getData().toString()).getString("list"), CityWide_BusinessModule_Bean_DemandQuestion.class);
                    mView.setPublishQuestionList(demandQuestionList);
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 获取请求选择问题列表方式---参数
     */
    @Override
    public Map<String, Object> getPublishDemandOption_Params() {
        Map<String, Object> params = new HashMap<>();
        params.put("skillId", skillId);
        return params;
    }

    /**
     * 获取递交诚意金的数额列表
     */
    @Override
    public void requestEarnestmoneyList() {
        commonModule_base_httpRequest_interface.requestData(context, "DDT_TC_REQUIRE_REQUIRE_EARNESTMONEYLIST#false", new HashMap(), new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc && request_bean != null && request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                    // The "list" field is parsed as plain strings, one amount per entry.
                    List<String> moneyList = JSONArray.parseArray(JSONObject.parseObject(request_bean.getData().toString()).getString("list"), String.class);
                    setEarnestmoneyList(moneyList);
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 设置递交的诚意金的数额
     */
    private void setEarnestmoneyList(List<String> moneyList) {
        // A null or empty list leaves the view's current earnest options unchanged.
        if (moneyList != null && moneyList.size() > 0) {
            List<CityWide_BusinessModule_Bean_DemandOption> demandOptionList = new ArrayList<>();
            for (int i = 0; i < moneyList.size(); i++) {
                CityWide_BusinessModule_Bean_DemandOption demandOption = new CityWide_BusinessModule_Bean_DemandOption();
                // The amount string becomes the option name. Later it is read back as
                // "earnestMoney" in the publish Bundle.
                demandOption.setOptionName(moneyList.get(i));
                demandOption.setSelected(false);
                demandOptionList.add(demandOption);
            }
            mView.setEarnestmoneyList(demandOptionList);
        }
    }

    /**
     * 获取请求服务方式选项列表数据
     */
    @Override
    public void requestServiceModeList() {
        commonModule_base_httpRequest_interface.requestData(context, "DDT_TC_SKILL_CATEGORY_SERVICE_LIST#false", getServiceMode_Params(), new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc && request_bean != null && request_bean.getData() != null) {
                    List<CityWide_BusinessModule_Bean_PublishDemandServiceMode> publishDemandServiceModeList = JSONArray.parseArray(JSONObject.parseObject(request_bean.getData().toString()).getString("list"), CityWide_BusinessModule_Bean_PublishDemandServiceMode.class);
                    setServiceModeList(publishDemandServiceModeList);
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 获取请求服务方式选项列表数据参数
     */
    public Map<String, Object> getServiceMode_Params() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", skillId);
        return params;
    }

    private void setServiceModeList(List<CityWide_BusinessModule_Bean_PublishDemandServiceMode> publishDemandServiceModeList) {
        if (publishDemandServiceModeList != null && publishDemandServiceModeList.size() > 0) {
            List<CityWide_BusinessModule_Bean_DemandOption> demandOptionList = new ArrayList<>();
            for (int i = 0; i < publishDemandServiceModeList.size(); i++) {
                CityWide_BusinessModule_Bean_DemandOption demandOption = new CityWide_BusinessModule_Bean_DemandOption();
                demandOption.setOptionName(publishDemandServiceModeList.get(i).getServiceType());
                // The tag holds serviceEnums, which getPublishDemand_Params sends as
                // "serviceMethod".
                demandOption.setTag(publishDemandServiceModeList.get(i).getServiceEnums());             //操作标签--存于此
                // The first mode starts selected, so the service-mode check passes even if the
                // user never touches the list.
                if (i == 0) {
                    demandOption.setSelected(true);
                } else {
                    demandOption.setSelected(false);
                }
                demandOptionList.add(demandOption);
            }
            mView.setServiceModeList(demandOptionList);
        }
    }

    /**
     * 获取发布需求参数
     *
     * @return 参数Bundle
     */
    @Override
    public Bundle getPublishDemand_Params() {

        // Validation order: earnest money first, then service mode, then required questions. The
        // first failure shows a warning and returns null.
        List<CityWide_BusinessModule_Bean_DemandOption> earnestMoneyList = mView.getSelectEarnestmoneyList();

        if (earnestMoneyList != null && earnestMoneyList.size() > 0) {

            CityWide_BusinessModule_Bean_DemandOption moneyOption = null;
            // The loop stops at the first selected option. If none is selected, moneyOption ends
            // as the last element with isSelected false, which the next check catches.
            for (int i = 0; i < earnestMoneyList.size(); i++) {
                moneyOption = earnestMoneyList.get(i);
                if (moneyOption.isSelected()) {
                    break;
                }
            }

            if (moneyOption == null || !moneyOption.isSelected()) {

                ToastUtils.WarnImageToast(context, "请选择支付的诚意金");
                return null;

            } else {

                List<CityWide_BusinessModule_Bean_DemandOption> serviceModeList = mView.getSelectServiceMode();

                if (serviceModeList != null && serviceModeList.size() > 0) {

                    // Same scan as the earnest loop: the first selected mode wins, or the last
                    // unselected one remains and fails the check below.
                    CityWide_BusinessModule_Bean_DemandOption serviceOption = null;
                    for (int i = 0; i < serviceModeList.size(); i++) {
                        serviceOption = serviceModeList.get(i);
                        if (serviceOption.isSelected()) {
                            break;
                        }
                    }

                    if (serviceOption == null || !serviceOption.isSelected()) {

                        ToastUtils.WarnImageToast(context, "请选择服务方式");
                        return null;

                    } else {

                        List<CityWide_BusinessModule_Bean_DemandQuestion> demandQuestionList = mView.getSelectQuestionList();

                        // Holds one comma-terminated group per question. Ids within a group are
                        // joined by "-".
                        StringBuilder optionIds = new StringBuilder();
                        if (demandQuestionList != null && demandQuestionList.size() > 0) {

                            for (int i = 0; i < demandQuestionList.size(); i++) {
                                int checkNumCnt = 0;
                                CityWide_BusinessModule_Bean_DemandQuestion demandQuestion = demandQuestionList.get(i);
                                List<CityWide_BusinessModule_Bean_DemandOption> optionList = demandQuestion.getDemandOptionList();
                                for (int j = 0; j < optionList.size(); j++) {
                                    CityWide_BusinessModule_Bean_DemandOption option = optionList.get(j);
                                    if (option.isSelected()) {
                                        checkNumCnt++;
                                        // Example: question 1 with ids 3 and 5 selected, then
                                        // question 2 with id 7, gives "3-" then "3-5-", trimmed to
                                        // "3-5" plus ",", then "7" plus ",", for "3-5,7,".
                                        optionIds.append(option.getOptionId() + "-");
                                    }
                                }
                                // Trims only the dash left by this question's last id. A question
                                // with nothing selected adds just ",", so "3-5,7," followed by an
                                // empty question becomes "3-5,7,,".
                                if (optionIds.toString().endsWith("-")) {
                                    optionIds = optionIds.deleteCharAt(optionIds.toString().length() - 1);
                                }
                                optionIds.append(",");
                                // The required check runs after this question's ids are appended,
                                // so a missing answer to a required question discards everything
                                // and returns null.
                                if (demandQuestion.getIsRequired().equals("Y")) {
                                    if (checkNumCnt == 0) {
                                        ToastUtils.WarnImageToast(context, "请选择" + demandQuestion.getQuestionTitle());
                                        return null;
                                    }
                                }
                            }
                        }

                        // The Bundle keys are earnestMoney (amount name), serviceMethod (enum tag)
                        // and skillIds (the grouped option-id string).
                        Bundle mBundle = new Bundle();
                        mBundle.putString("earnestMoney", moneyOption.getOptionName());
                        mBundle.putString("serviceMethod", serviceOption.getTag());
                        mBundle.putString("skillIds", optionIds.toString());
                        return mBundle;
                    }
                } else {

                    ToastUtils.WarnImageToast(context, "请选择服务方式");
                    return null;
                }

            }
        } else {
            ToastUtils.WarnImageToast(context, "请选择支付的诚意金");
            return null;
        }
    }

    /**
     * 提交需求
     *
     * @param mBundle 发布需求参数
     */
    @Override
    public void submitPublishDeamnd(Bundle mBundle) {
        // getPublishDemand_Params returns null on a failed check, so its result can be passed here
        // directly; a null Bundle opens no dialog.
        if (mBundle != null) {
            mView.showPayDialog(mBundle);
        }
    }
}
