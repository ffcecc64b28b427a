/*
 * Loads a paged list of recharge records, and the details of a single record, from the server and
 * hands the parsed beans to the view. initPresenter sends the first list request. setPageNum only
 * stores a page number, which the next requestRechargeRecord call sends. Both requests go through
 * one request object built in the constructor, and each parses the JSON in the response data with
 * fastjson before calling back into mView.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity;

import android.os.Handler;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_RechargeRecordActivity_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_RechargeAvailbale_Details;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_RechargeDetails;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 充值记录界面 请求数据
 */

public class CityWide_UserInfoModule_Act_RechargeRecordActivity_Presenter extends CityWide_UserInfoModule_Act_RechargeRecordActivity_Contract.Presenter {

    // 分页时第几页开始查询
    private int page = 1;
    // 分页时一页内容的数量
    private int pageSize = 10;

    // 定义 网络请求方法接口 对象
    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface;

    public CityWide_UserInfoModule_Act_RechargeRecordActivity_Presenter() {
        // 初始化 网络请求方法接口 对象
        mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();
    }

    @Override
    public void initPresenter() {
        // Sends the list request for the current page, which is 1 unless setPageNum was called
        // first.
        requestRechargeRecord();
    }

    @Override
    public void requestRechargeRecord() {
        Map<String, Object> params = new HashMap<>();
        // page and size are sent unchanged; with page 3 and size 10 the server is asked for the
        // third page of ten records.
        params.put("page", page);
        params.put("size", pageSize);

        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_ACCOUNT_RECHARGEORDERLIST#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                // A failure or null data skips the view update but still reaches the delayed
                // closeRefresh below, so the pull-down indicator closes after every response.
                if (isSucc && request_bean.getData() != null){
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    List<CityWide_UserinfoModule_Bean_RechargeDetails> moduleBeanRechargeDetails =
                            JSONObject.parseArray(jsonObject.getString("list"), CityWide_UserinfoModule_Bean_RechargeDetails.class);
                    if(moduleBeanRechargeDetails != null){
                        mView.setRechargeRecord(moduleBeanRechargeDetails);
                    }
                }
                // The Handler is bound to the Looper of the thread running this callback, and the
                // 300 ms delay keeps the refresh indicator on screen briefly before it closes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mView.closeRefresh();
                    }
                }, 300);
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void setPageNum(int page) {
        // Only stores the page; no request is sent until requestRechargeRecord runs.
        this.page = page;
    }

    @Override
    public int getPageNum() {
        return page;
    }

    @Override
    public void requestIncomeDetails(String orderNo) {
        Map<String, Object> params = new HashMap<>();
        // The order number is the only parameter and selects which record's details come back.
        params.put("orderNo", orderNo);

        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_ACCOUNT_RECHARGEDETAIL#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc){
                    // Null data ends the callback without touching the view, and unlike the list
                    // request this one never closes the refresh indicator.
                    if(request_bean.getData() == null){
                        return;
                    }
                    CityWide_UserinfoModule_Bean_RechargeAvailbale_Details moneyAvailbaleDetails =
                            JSONObject.parseObject(request_bean.getData().toString(), CityWide_UserinfoModule_Bean_RechargeAvailbale_Details.class);
                    mView.setIncomeDetails(moneyAvailbaleDetails);
                }

            }
        }, true,CityWide_CommonModule_HttpRequestMethod.POST);
    }


}
