/*
 * Loads one page of demand orders filtered by status and pushes them to the view. initPresenter
 * must run first because it creates the HTTP model used by requestDemandManageStateData. The page
 * number is kept in this instance through setPageNum and getPageNum, and every request sends it
 * with a fixed size of 10. initData and closeRefresh share a counter, so the view's refresh closes
 * only after the expected number of responses has come back.
 */
package com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Fragment;

import android.os.Handler;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Fragment.CityWide_BusinessModule_Fra_DemandManageState_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_DemandOrder;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.utlis.lib.L;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityWide_BusinessModule_Fra_DemandManageState_Presenter extends CityWide_BusinessModule_Fra_DemandManageState_Contract.Presenter{

    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface;

    /**
     * Number of responses to wait for before the refresh is closed. It is set by initData and is 0
     * until then.
     */
    private int countHttpMethod = 0;//网络请求次数
    /**
     * Responses received so far in the current round. initData resets it, and it is cleared again
     * each time the target is reached.
     */
    private int indexHttpMethod = 0;//延时关闭刷新

    @Override
    public void initPresenter() {
        this.mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();
    }

    @Override
    public void initData(int countHttpMethod) {
        this.countHttpMethod = countHttpMethod;
        this.indexHttpMethod = 0;
    }

    /**
     * Counts one finished response and closes the refresh once the count reaches countHttpMethod.
     * For example, after initData(2) the first call leaves the index at 1 and does nothing, while
     * the second reaches 2, resets it to 0 and schedules the close. With the default count of 0,
     * the first call closes right away.
     */
    public void closeRefresh() {
        indexHttpMethod++;
        if (indexHttpMethod >= countHttpMethod) {
            indexHttpMethod = 0;
            // A Handler made with no arguments posts to the calling thread's Looper. The close
            // therefore runs 300 ms later on that thread, and only if the view is still attached.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mView != null) {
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
     * All values are sent as strings. Concatenating "" with a null state gives "null". The page
     * comes from the field set by setPageNum, and size is always 10.
     */
    public Map<String, Object> getDemandManageStateParams(String state) {
        Map<String, Object> params = new HashMap<>();
        params.put("status", "" + state);
        params.put("page", ""+page);
        params.put("size", ""+pageSize);
        L.e("tag", "state=="+state+"  page=="+page+"  size=="+pageSize);
        return params;
    }

    @Override
    public void requestDemandManageStateData(String state) {
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_REQUIRE_LIST#false", getDemandManageStateParams(state), new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc && request_bean.getData() != null) {
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    List<CityWide_BusinessModule_Bean_DemandOrder> demandOrderList = JSONObject.parseArray(jsonObject.getString("list"), CityWide_BusinessModule_Bean_DemandOrder.class);
                    mView.setDemandManageStateData(demandOrderList);
                }
                // Every response counts toward the refresh close, whether or not it succeeded.
                closeRefresh();
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * Starts at page 1 until setPageNum is called. The initializers run at construction even
     * though the fields are declared after the methods.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    public void setPageNum(int page) {
        this.page = page;
    }

    @Override
    public int getPageNum() {
        return this.page;
    }
}
