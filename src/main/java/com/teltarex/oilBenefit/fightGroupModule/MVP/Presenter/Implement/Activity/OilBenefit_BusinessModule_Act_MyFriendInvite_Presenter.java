/*
 * Loads the invited-friends list for one member id: requestListData posts the current page, then
 * fills the view with the totals and the parsed list, and each result ends in closeRefresh.
 * closeRefresh counts finished requests against the number set by initData and closes the view's
 * refresh indicator only once all of them have reported.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.Presenter.Implement.Activity;

import android.os.Handler;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.oilBenefit.commonmodule.HttpRequest.OilBenefit_CommonModule_HttpRequestMethod;
import com.teltarex.oilBenefit.commonmodule.HttpRequest.ResultListener.OilBenefit_CommonModule_ResultDataListener;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean.OilBenefit_CommonModule_RequestBean;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Implement.OilBenefit_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Interface.OilBenefit_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Contract.Activity.OilBenefit_BusinessModule_Act_MyFriendInvite_Contract;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_Bean_MyFriend;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 邀请好友信息Presenter
 */
public class OilBenefit_BusinessModule_Act_MyFriendInvite_Presenter extends OilBenefit_BusinessModule_Act_MyFriendInvite_Contract.Presenter {

    /**
     * Number of requests a refresh waits for, and how many have finished so far; if initData is
     * never called the count stays 0 and every result closes the refresh.
     */
    private int countHttpMethod = 0;
    private int indexHttpMethod = 0; //网络请求方法计时索引
    /**
     * The page starts at 1 and the size is fixed at 10; setPageNum changes the page that the next
     * request sends.
     */
    private int page = 1;
    private int pageSize = 10;
    OilBenefit_CommonModule_Base_HttpRequest_Interface oilBenefitCommonModuleBaseHttpRequestInterface = new OilBenefit_CommonModule_Base_HttpRequest_Implement();

    public OilBenefit_BusinessModule_Act_MyFriendInvite_Presenter() {
    }

    @Override
    public void onStart() {
    }


    @Override
    public void initData(int countHttpMethod) {
        // Also resets the finished count, so a new refresh starts counting from zero.
        this.countHttpMethod = countHttpMethod;
        indexHttpMethod = 0;
    }


    @Override
    public void requestListData(String mid) {

        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("size", pageSize);
        params.put("mid", mid);

        oilBenefitCommonModuleBaseHttpRequestInterface.requestData(context, "DDT_PARTNER_INVITELISTBYMID#false", params, new OilBenefit_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, OilBenefit_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    List<OilBenefit_BusinessModule_Bean_MyFriend> myFriendList = JSONArray.parseArray(jsonObject.getString("list"), OilBenefit_BusinessModule_Bean_MyFriend.class);
                    double brokerageTotal = jsonObject.getDouble("contributeBrokerageTotal"); //有效累计赏金
                    int inviteCount = jsonObject.getInteger("inviteCount"); //邀请人数
                    // The list and both totals come from the same data object; the totals are
                    // turned into strings, so 12.5 shows as "12.5" and 10 as "10.0".
                    mView.setNumAndBonus("" + inviteCount, "" + brokerageTotal);

                    mView.setListData(myFriendList);
                }
                // Runs on failure too, so the refresh indicator is closed even when nothing
                // loaded.
                closeRefresh();
            }
        }, true, OilBenefit_CommonModule_HttpRequestMethod.POST);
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
        // With initData(2), the first result makes the index 1 and does nothing; the second makes
        // it 2, resets it to 0 and closes the refresh 300 ms later.
        if (indexHttpMethod >= countHttpMethod) {
            indexHttpMethod = 0;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.closeRefresh();
                }
            }, 300);  //延迟300ms
        }
    }
}
