/*
 * Fetches a user's paged balance-detail list (recharge, income or commission, picked by a type
 * code) and a single withdrawal record, parsing each JSON response with fastjson and handing the
 * beans to mView. Before a refresh, the view calls initData with the number of list requests it
 * will fire. Each finished list request then goes through closeRefresh, whether it succeeded,
 * failed or came back empty. closeRefresh counts completions and ends the pull-to-refresh once the
 * count is reached. The page sent with each list request is held here and changed only through
 * setPageNum.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity;

import android.os.Handler;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_CashWithdrawalDetails_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_CashWithdrawalDetails;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_CashWithdrawalList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityWide_UserInfoModule_Act_CashWithdrawalDetails_Presenter extends CityWide_UserInfoModule_Act_CashWithdrawalDetails_Contract.Presenter {
    private int countHttpMethod = 0;//要初始化几条请求网络的方法，实现下拉刷新数据，然后结束下拉刷新
    private int indexHttpMethod = 0;//第几条请求方法的索引index,第几条方法返回成功下一步就应该对应countHttpMethod
    private int page = 1;//当前页数,默认是第一页
    private int pageSize = 10;//每页数量,默认是10

    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();

    //在view初始化数据前，必须调用该方法初始化判定当前页面需要调用网络请求方法的总数
    @Override
    public void initData(int countHttpMethod) {
        this.countHttpMethod = countHttpMethod;
        this.indexHttpMethod = 0;
    }

    //结束下拉刷新
    public void closeRefresh() {
        // Counts one finished request. If initData was never called, countHttpMethod stays 0 and
        // the first call already ends the refresh. Example: after initData(2), the first call
        // makes the index 1 and does nothing; the second makes it 2, resets it to 0 and schedules
        // the close.
        indexHttpMethod++;
        if (indexHttpMethod >= countHttpMethod) {
            indexHttpMethod = 0;
            // new Handler() binds to the Looper of the calling thread, so this needs a thread that
            // has one; the view's closeRefresh then runs on that thread 300 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.closeRefresh();
                }
            }, 300);
        }
    }

    /**
     * 请求余额明细列表
     * @param  type 明细类型：cz充值、sr收入、yj佣金
     */
    @Override
    public void requstCashWithdrawalDetailsData(String type) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("page", page);
        params.put("size", pageSize);
        // Starts as the recharge key, so a type other than cz, sr or yj still requests the
        // recharge list; a null type would throw NullPointerException at the switch.
        String requestUrl = "DDT_TC_ACCOUNT_CASH_USABLERECHARGE#false";
        switch (type){
            case "cz":
                requestUrl = "DDT_TC_ACCOUNT_CASH_USABLERECHARGE#false";
                break;
            case "sr":
                requestUrl = "DDT_TC_ACCOUNT_CASH_USABLEINCOME#false";
                break;
            case "yj":
                requestUrl = "DDT_TC_ACCOUNT_CASH_USABLEBROKERAGE#false";
                break;
        }
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, requestUrl,params , new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    if (request_bean.getData() == null) {
                        closeRefresh();
                        return;
                    }
                    // The data must be an object whose list field holds the records; if that field
                    // is missing, parseArray returns null and the view is left unchanged.
                    List<CityWide_UserinfoModule_Bean_CashWithdrawalList> moduleBeanCashWithdrawalDetails = JSONObject.parseArray(JSONObject.parseObject(request_bean.getData().toString()).getString("list"), CityWide_UserinfoModule_Bean_CashWithdrawalList.class);
                    if (moduleBeanCashWithdrawalDetails != null) {
                        mView.setCashWithdrawalDetailsData(moduleBeanCashWithdrawalDetails);
                    }
                }
                // Reached on failure as well as success, so every list request counts toward
                // closing the refresh.
                closeRefresh();
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }
    @Override
    public void setPageNum(int page){
        this.page=page;
    }
    @Override
    public int getPageNum(){
        return page;
    }

    /**
     * Loads one record by id; it never calls closeRefresh, so it is not part of the count set by
     * initData, and a failed or empty response leaves the view untouched.
     */
    @Override
    public void requestIncomeDetails(String id) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", id);
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_ACCOUNT_CASH_ONEWITHDRAWALSDETAIL#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    if (request_bean.getData() == null) {
                        return;
                    }
                    CityWide_UserinfoModule_Bean_CashWithdrawalDetails moneyAvailbaleDetails = JSONObject.parseObject(request_bean.getData().toString(),
                            CityWide_UserinfoModule_Bean_CashWithdrawalDetails.class);
                    mView.setIncomeDetails(moneyAvailbaleDetails);

                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }
}
