/*
 * Presenter for a fund-record screen: it posts a paged, type-filtered request for fund records and
 * passes the parsed "list" array to the inherited view, and it can also fetch one income record by
 * id. The page number is stored here and read when each list request is built, so the view sets it
 * through setPageNum before requesting. Every list response feeds closeRefresh, which counts
 * completions against the total given to initData and closes the view's refresh indicator once
 * that total is reached. The filter options are built locally and cached.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity;

import android.os.Handler;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_FundDetails_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_FundRecordDetails;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_IncomeAvailbale_Details;
import com.pop.spinner.PopModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityWide_UserInfoModule_Act_FundDetails_Presenter extends CityWide_UserInfoModule_Act_FundDetails_Contract.Presenter {


    /**
     * Total number of completions to wait for, and how many have arrived so far; initData sets the
     * first and resets the second.
     */
    private int countHttpMethod = 0;
    private int indexHttpMethod = 0;

    /**
     * One-based page number and page size sent with every list request; the view moves the page
     * through setPageNum.
     */
    private int page = 1;
    private int pageSize = 10;

    /**
     * Labels for the filter popup, in display order; index 0 becomes the initially selected entry.
     */
    private String[] filterNames = new String[]{"收入", "支出"};
    private List<PopModel> mPopModels;

    //=========================================================================
    // 以下代码为约束的实现
    //=========================================================================
    @Override
    public void initData(int countHttpMethod) {
        this.countHttpMethod = countHttpMethod;
        indexHttpMethod = 0;
    }


    public void closeRefresh() {
        indexHttpMethod++;
        // With initData(2), the first completion leaves the index at 1 and does nothing; the
        // second brings it to 2, resets it to 0 and schedules the close, so the counter is ready
        // for the next round.
        if (indexHttpMethod >= countHttpMethod) {
            indexHttpMethod = 0;

            // The close is posted with a 300 ms delay rather than run at once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.closeRefresh();
                }
            }, 300);
        }
    }

    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();

    @Override
    public void requstFundDetailsData(String type) {
        // Maps the view's type code to the request value: "1" gives "in", "2" gives "out", and any
        // other code leaves the type as an empty string, which is still sent.
        String types = "";
        switch (type) {
            case "1":
                types = "in";
                break;
            case "2":
                types = "out";
                break;
            default:
                break;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("type", types);
        params.put("page", page);
        params.put("size", pageSize);

        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_ACCOUNT_MEMBER_INEXPDETAIL#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    if (request_bean.getData() == null) {
                        // A success with no data is still counted by closeRefresh before
                        // returning.
                        closeRefresh();
                        return;
                    }

                    // The records sit under the "list" key of the data object; if that key is
                    // absent, parseArray yields null and the view is not updated.
                    JSONObject data = JSONObject.parseObject(request_bean.getData().toString());
                    String list = data.getString("list");
                    List<CityWide_UserinfoModule_Bean_FundRecordDetails> moduleBeanFundDetails = JSONObject.parseArray(list, CityWide_UserinfoModule_Bean_FundRecordDetails.class);

                    if (moduleBeanFundDetails != null) {
                        mView.setFundDetailsData(moduleBeanFundDetails);
                    }
                }
                // Reached on failure as well as on success, so every list response advances the
                // completion count.
                closeRefresh();
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }


    @Override
    public void setPageNum(int page) {
        this.page = page;
    }

    @Override
    public int getPageNum() {
        return page;
    }

    @Override
    public List<PopModel> getFilterData() {
        // Returns the cached options once built, so selection changes the caller makes on them
        // persist across calls; only a null or empty cache is rebuilt.
        if (mPopModels != null && mPopModels.size() > 0) {
            return mPopModels;
        }

        mPopModels = new ArrayList<>();
        PopModel popModel;
        for (int i = 0; i < filterNames.length; i++) {
            popModel = new PopModel();
            popModel.setItemDesc(filterNames[i]);
            // Only the first label starts selected.
            popModel.setSelect(i == 0);
            mPopModels.add(popModel);
        }

        return mPopModels;
    }

    @Override
    public void requestIncomeDetails(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_ACCOUNT_MEMBER_ONEINCOME#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                // Updates the view only on success with data, and never calls closeRefresh, so
                // this lookup does not count toward the refresh total.
                if (isSucc && request_bean.getData() != null) {
                    CityWide_UserinfoModule_Bean_IncomeAvailbale_Details moneyAvailbaleDetails = JSONObject.parseObject(request_bean.getData().toString(), CityWide_UserinfoModule_Bean_IncomeAvailbale_Details.class);
                    mView.setIncomeDetails(moneyAvailbaleDetails);
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }
}
