/*
 * Presenter for a skill order's detail screen. initPresenter stores the order id and immediately
 * fetches the detail, which fastjson parses into a bean for the view. The other actions each send
 * one POST through the shared request model and, on success, call back into the view or show a
 * toast. A counter pair lets the view close its refresh indicator only after a chosen number of
 * requests have reported back: initData sets the expected count, and each closeRefresh call
 * records one finished request.
 */
package com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_SkillOrderDetail_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_SkillImmediatelyInvited;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_SkillOrderDetail;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.utlis.lib.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 技能订单详情
 */
public class CityWide_BusinessModule_Act_SkillOrderDetailActivity_Presenter extends
        CityWide_BusinessModule_Act_SkillOrderDetail_Contract.Presenter {

    /**
     * 刷新任务的数量
     * 初始化Presenter后，需刷新完所有HttpRequest任务，才能closeRefresh
     */
    private int countHttpMethod = 0;

    /**
     * httpRequest任务已完成的Method数量
     */
    private int indexHttpMethod = 0;

    /**
     * 需求订单的单号
     */
    private String requireId;

    @Override
    public void onStart() {

    }

    /**
     * The one request model instance used by every call in this presenter.
     */
    CityWide_CommonModule_Base_HttpRequest_Interface commonModule_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();

    @Override
    public void initPresenter(String requireId) {
        // The id has to be stored before the fetch, because getRequest_Params reads this field
        // when it builds the request.
        this.requireId = requireId;
        requestSkillOrderDetail();
    }

    @Override
    public void initData(int countHttpMethod) {
        // Sets the number of completions to wait for and restarts the tally. For example,
        // initData(2) means the first closeRefresh only raises indexHttpMethod to 1, and the
        // second closes the view's refresh.
        this.countHttpMethod = countHttpMethod;
        indexHttpMethod = 0;
    }

    @Override
    public void closeRefresh() {
        // Each call counts one finished request. The view's refresh is closed only when the tally
        // reaches the count set in initData.
        indexHttpMethod++;
        // The check uses >= rather than ==, so a count of 0 closes on the first call. The reset to
        // 0 lets the next round of requests start counting from zero without calling initData
        // again.
        if (indexHttpMethod >= countHttpMethod) {
            indexHttpMethod = 0;
            mView.closeRefresh();
        }
    }

    @Override
    public void agreeRefund(String orderSn) {

        Map<String, Object> params = new HashMap<>();
        params.put("orderSn", orderSn);
        // Only success is handled. On failure msg is ignored and the view is not told.
        commonModule_base_httpRequest_interface.requestData(context, "DDT_TC_REQUIRE_ORDER_CONSENTREFUND#false", params,
                new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        if (isSucc) {
                            // Agreeing and refusing both report through the same refundComplete
                            // callback, so the view reacts the same way to either outcome.
                            mView.refundComplete();
                        }
                    }
                },
                true,
                CityWide_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void refuseRefund(String orderSn) {

        Map<String, Object> params = new HashMap<>();
        params.put("orderSn", orderSn);
        commonModule_base_httpRequest_interface.requestData(context, "DDT_TC_REQUIRE_ORDER_REFUND#false", params,
                new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        if (isSucc) {
                            mView.refundComplete();
                        }
                    }
                },
                true,
                CityWide_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void requestAuthentication(String receiver) {
        Map<String, Object> params = new HashMap<>();
        params.put("receiver", receiver);
        // The code value is fixed and sent together with the receiver. Success only shows a toast,
        // and the view is not notified.
        params.put("code", "tcInvitationalAuth");

        commonModule_base_httpRequest_interface.requestData(context, "DDT_TC_CMS_NOTICE_SENDLATTER#false", params,
                new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        if (isSucc) {
                            ToastUtils.RightImageToast(context, "邀请已发出");
                        }
                    }
                },
                true,
                CityWide_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void deleteSkillOrder(String orderId) {
        commonModule_base_httpRequest_interface.requestData(context, "", getRequest_Params(),
                new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        if (isSucc && request_bean.getData() != null) {

                        }
                    }
                },
                true,
                CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * Builds a new map on every call from the current requireId, so it holds null if initPresenter
     * has not run yet.
     */
    private Map<String, Object> getRequest_Params() {
        Map<String, Object> params = new HashMap<>();
        params.put("requireId", requireId);
        return params;
    }

    @Override
    public void requestSkillOrderDetail() {
        commonModule_base_httpRequest_interface.requestData(context, "DDT_TC_SERVICE_REQUIRE_ORDER_DETAIL#false", getRequest_Params(),
                new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        // The response must succeed and carry data. The text of that data is
                        // parsed as a single JSON object into the detail bean.
                        if (isSucc && request_bean.getData() != null) {

                            CityWide_BusinessModule_Bean_SkillOrderDetail skillOrderDetail =
                                    JSONObject.parseObject(request_bean.getData().toString(), CityWide_BusinessModule_Bean_SkillOrderDetail.class);
                            mView.setSkillOrderDetail(skillOrderDetail);
                        }
                    }
                },
                true,
                CityWide_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void requestOtherInvestedOfferList(String requireId) {
        Map<String, Object> params = new HashMap<>();
        params.put("requireId", requireId);

        commonModule_base_httpRequest_interface.requestData(context, "DDT_TC_REQUIRE_REQUIRE_DETAIL#false", params,
                new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        if (isSucc && request_bean.getData() != null) {
                            // The response data is parsed as one object and passed whole to the
                            // view.
                            CityWide_BusinessModule_Bean_SkillImmediatelyInvited skillImmediatelyInvited =
                                    JSONObject.parseObject(request_bean.getData().toString(), CityWide_BusinessModule_Bean_SkillImmediatelyInvited.class);
                            mView.setOtherInvitedOfferList(skillImmediatelyInvited);
                        }
                    }
                },
                true,
                CityWide_CommonModule_HttpRequestMethod.POST);
    }
}
