/*
 * Loads the list of supported banks from a paged dictionary endpoint and tells the view when to
 * stop its refresh indicator. requestSupportBankData sends the current page and a size of 10, then
 * parses the nested response. Whether or not data arrived, it always posts a refresh close 300 ms
 * later. A separate counter pair lets several requests share one refresh: initData sets how many
 * must finish and closeRefresh counts them. The view drives paging through setPageNum and
 * getPageNum.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity;

import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_SupportBank_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_BankSupport;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityWide_UserInfoModule_Act_SupportBank_Presenter extends CityWide_UserInfoModule_Act_SupportBank_Contract.Presenter {

    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();
    /**
     * Number of closeRefresh calls needed before the view's refresh is closed; set by initData.
     */
    private int countHttpMethod = 0;
    /**
     * Calls counted so far; reset to 0 by initData and after each close.
     */
    private int indexHttpMethod = 0;
    /**
     * Page sent with the next bank request; starts at 1 and changes only through setPageNum.
     */
    private int page = 1 ;
    private int pageSize = 10 ;

    @Override
    public void initData(int countHttpMethod) {
        this.countHttpMethod = countHttpMethod;
        indexHttpMethod = 0 ;
    }

    //所有请求完成后关闭刷新
    public void closeRefresh() {
        // Example: after initData(2), the first call makes the index 1 and does nothing. The
        // second makes it 2, resets it to 0 and schedules the close. With a count of 0 or 1 the
        // very first call closes.
        indexHttpMethod++;
        if (indexHttpMethod >= countHttpMethod) {
            indexHttpMethod = 0;
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one, such as the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.closeRefresh();
                }
            }, 300);
        }
    }

    @Override
    public void requestSupportBankData() {

        Map<String , Object > params = new HashMap<>();
        params.put("keys","YHMC");
        params.put("page",page);
        params.put("size",pageSize);
        // This request closes the refresh itself below instead of going through closeRefresh, so
        // it does not advance the counter.
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_COMMON_DICTIONARY_MULTIPLE_LIST#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc && request_bean.getData()!=null){
                    // The data is expected as {"list":{"YHMC":[...]}}, where the key read back
                    // matches the "keys" value sent above. When data is null the parsing is
                    // skipped and the delayed refresh close below still runs.
                    JSONObject jsonObject = JSON.parseObject(request_bean.getData().toString());
                    JSONObject object = JSON.parseObject(jsonObject.getString("list"));
                    String supportBankStr = object.getString("YHMC");
                    List<CityWide_UserinfoModule_Bean_BankSupport> cityWideUserinfoModuleBeanBankSupports = JSONArray.parseArray(supportBankStr, CityWide_UserinfoModule_Bean_BankSupport.class);
                    mView.setSupportBankData(cityWideUserinfoModuleBeanBankSupports);
                }
                // Runs on success and failure alike, so the refresh always stops; the null check
                // covers a view that is gone by the time the 300 ms delay ends.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mView!=null){
                            mView.closeRefresh();
                        }
                    }
                }, 300);
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);

    }

    @Override
    public void setPageNum(int page) {
        // Only stores the value; the next requestSupportBankData call picks it up.
        this.page = page;
    }

    @Override
    public int getPageNum() {
        return page;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
