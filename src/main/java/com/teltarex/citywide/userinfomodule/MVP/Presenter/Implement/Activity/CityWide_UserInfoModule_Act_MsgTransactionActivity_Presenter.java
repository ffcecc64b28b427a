/*
 * Loads one page of notice messages for the code accountIncomeOut and delivers them to the view.
 * It sends the same request as the brokerage message presenter. initPresenter issues the first
 * request. Callers change pages with setPageNum before calling requestMessages again, because the
 * page field is read while building the parameters. The asynchronous result listener parses the
 * list, passes it on and always closes the view's refresh indicator. closeRefresh holds a separate
 * counter, set by initData, that delays closing the indicator until the expected number of calls
 * arrive.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity;

import android.os.Handler;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_MsgTransactionActivity_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_MsgBrokerage;
import com.utlis.lib.Textutils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityWide_UserInfoModule_Act_MsgTransactionActivity_Presenter
        extends
        CityWide_UserInfoModule_Act_MsgTransactionActivity_Contract.PresenterCityWide {
    /**
     * Target number of calls and calls counted so far for closeRefresh. initData sets the target
     * and clears the count.
     */
    private int countHttpMethod = 0;
    private int indexHttpMethod = 0;
    /**
     * The page, starting at 1, and the size of 10 go into every request's parameters.
     */
    int page = 1;
    int size = 10;
    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface;

    public CityWide_UserInfoModule_Act_MsgTransactionActivity_Presenter(){
        mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();
    }

    @Override
    public void initPresenter() {
        requestMessages();
    }

    @Override
    public void initData(int countHttpMethod) {
        this.countHttpMethod = countHttpMethod;
        indexHttpMethod = 0;
    }

    @Override
    public void setPageNum(int page) {
        this.page = page;
    }

    @Override
    public int getPageNum() {
        return page;
    }

    public void closeRefresh() {
        indexHttpMethod++;
        // Example: a target of 2 ignores the first call (index 1) and acts on the second (index 2,
        // then reset to 0). A target of 0 acts on each call.
        if (indexHttpMethod >= countHttpMethod) {
            indexHttpMethod = 0;
            // The no-argument Handler queues the runnable on the current thread's looper, so the
            // view is closed 300 ms later on that thread.
            Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    mView.closeRefresh();
                }
            };
            handler.postDelayed(runnable, 300);
        }
    }

    @Override
    public void requestMessages() {
        Map<String, Object> params = new HashMap<>();
        params.put("code", "accountIncomeOut");
        params.put("page", page);
        params.put("size", size);
        // The result comes back through this listener after requestMessages has already returned.
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_CMS_NOTICE_MESSAGECODE#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean is_successful, String result_msg, CityWide_CommonModule_RequestBean request_bean) {
                // Only a successful response with a non-null data payload whose text is non-empty
                // reaches the parser.
                if(is_successful&&request_bean!=null&&request_bean.getData()!=null&&Textutils.checkStringNoNull(request_bean.getData().toString())){
                    // The list field of the data object is converted into message beans.
                    List<CityWide_UserInfoModule_Bean_MsgBrokerage> msgBrokerages = JSONArray.parseArray(JSONObject.parseObject(request_bean.getData().toString()).getString("list"), CityWide_UserInfoModule_Bean_MsgBrokerage.class);
                    mView.setMessages(msgBrokerages);
                }
                // Executed for every response, so a failure still clears the view's refresh state.
                mView.closeRefresh();
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
