/*
 * Presenter for a fuel-card detail list. It posts one paged request for an order, hands the parsed
 * header and list rows to the view, and then counts the finished request toward closing the view's
 * refresh indicator. initData sets how many requests make up one refresh round, and closeRefresh
 * closes the indicator only after that many have finished. Paging is set from outside through
 * setPageNum and read back with getPageNum.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity;

import android.os.Handler;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_DetailPhoneAndFuelCardList_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_DetailPhoneAndFuelCardList;
import com.utlis.lib.Textutils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityWide_UserInfoModule_Act_DetailPhoneAndFuelCardList_Presenter extends CityWide_UserInfoModule_Act_DetailPhoneAndFuelCardList_Contract
        .Presenter {

    /**
     * countHttpMethod is how many requests one refresh waits for, and indexHttpMethod counts those
     * finished so far.
     */
    private int countHttpMethod = 0;
    private int indexHttpMethod = 0;
    /**
     * page starts at 1 and changes only through setPageNum. pageSize is fixed at 10 rows per
     * request.
     */
    private int page = 1;
    private int pageSize = 10;

    private List<CityWide_UserInfoModule_Bean_DetailPhoneAndFuelCardList> list;

    /**
     * 网络请求接口接口
     */
    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface
            = new CityWide_CommonModule_Base_HttpRequest_Implement();

    @Override
    public void onStart() {

    }

    @Override
    public void initData(int countHttpMethod) {
        // Resetting the counter here starts a new refresh round, so call initData before firing
        // that round's requests.
        this.countHttpMethod = countHttpMethod;
        indexHttpMethod = 0;
    }

    @Override
    public void requestListData(String orderSn) {
        mCityWideCommon_Module_base_httpRequest_interface.requestData(
                context, "DDT_FUEL_RECHARGELIST#false", getFuelCard_Params(orderSn), new
                        CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if ((isSucc) && (request_bean != null) && (request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())))
                {
                    CityWide_UserInfoModule_Bean_DetailPhoneAndFuelCardList bean =
                            JSONObject.parseObject(request_bean.getData().toString(),
                                    CityWide_UserInfoModule_Bean_DetailPhoneAndFuelCardList.class);
                    mView.setHeadLayout(bean);
                    mView.setListData(bean.getList());
                }
                // Runs whether or not the request succeeded, so a failed load still counts toward
                // closing the refresh.
                closeRefresh();
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    private Map<String, Object> getFuelCard_Params(String orderSn) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("size", pageSize);
        // Adding an empty string turns the value into a String, so a null orderSn is sent as the
        // text "null".
        params.put("orderSn", "" + orderSn);
        return params;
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
        // With initData(2), the first finish raises the counter to 1 and does nothing. The second
        // reaches 2, resets the counter to 0 and closes the indicator 300 ms later. If initData
        // was never called the count is 0, and every call closes the indicator.
        indexHttpMethod++;
        if (indexHttpMethod >= countHttpMethod) {
            indexHttpMethod = 0;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.closeRefresh();
                }
            }, 300);
        }
    }

}
