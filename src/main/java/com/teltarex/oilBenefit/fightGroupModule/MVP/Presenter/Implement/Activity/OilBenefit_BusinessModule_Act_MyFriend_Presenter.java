/*
 * Loads the member's own invite page: requestListData posts page and size, and on success gives
 * the view the two bonus sums, this month's new invites per level, the total reward and the friend
 * list. Each result calls closeRefresh, which closes the view's refresh indicator only after the
 * number of results set by initData has arrived.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.Presenter.Implement.Activity;

import android.os.Handler;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.oilBenefit.commonmodule.HttpRequest.OilBenefit_CommonModule_HttpRequestMethod;
import com.teltarex.oilBenefit.commonmodule.HttpRequest.ResultListener.OilBenefit_CommonModule_ResultDataListener;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean.OilBenefit_CommonModule_RequestBean;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Implement.OilBenefit_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Interface.OilBenefit_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Contract.Activity.OilBenefit_BusinessModule_Act_MyFriend_Contract;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_Bean_MyFriend;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的好友信息Presenter
 */
public class OilBenefit_BusinessModule_Act_MyFriend_Presenter extends OilBenefit_BusinessModule_Act_MyFriend_Contract.Presenter {

    /**
     * Counter pair for closeRefresh; with a count of 0 every result closes the refresh straight
     * away.
     */
    private int countHttpMethod = 0;
    private int indexHttpMethod = 0; //网络请求方法计时索引
    /**
     * Only the page changes, through setPageNum; the size sent is always 10.
     */
    private int page = 1;
    private int pageSize = 10;
    OilBenefit_CommonModule_Base_HttpRequest_Interface oilBenefitCommonModuleBaseHttpRequestInterface = new OilBenefit_CommonModule_Base_HttpRequest_Implement();

    public OilBenefit_BusinessModule_Act_MyFriend_Presenter() {
    }

    @Override
    public void onStart() {
    }


    @Override
    public void initData(int countHttpMethod) {
        this.countHttpMethod = countHttpMethod;
        indexHttpMethod = 0;
    }


    @Override
    public void requestListData() {

        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("size", pageSize);

        // No member id is sent here, only page and size.
        oilBenefitCommonModuleBaseHttpRequestInterface.requestData(context, "DDT_PARTNER_INVITELISTBYPAGE#false", params, new OilBenefit_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, OilBenefit_CommonModule_RequestBean request_bean) {
                // Logs the message and the payload for every result, before the success check.
                Log.d("Act_MyFriend", "onResult: " + msg + "," + request_bean.getData().toString());
                if (isSucc) {
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    double brokerageTotal = jsonObject.getDouble("brokerageTotal"); //累计获得赏金
                    int inviteCount = jsonObject.getInteger("inviteCount"); //实际邀请总人数
                    Double bonusSum1 = jsonObject.getDouble("bonusSum1"); //收益一级
                    Double bonusSum2 = jsonObject.getDouble("bonusSum2"); //收益二级
                    // The sums stay boxed Doubles, so a missing key reaches setBonus as null
                    // rather than 0.
                    mView.setBonus(bonusSum1, bonusSum2);

                    JSONObject inviteCountMap = jsonObject.getJSONObject("inviteCountMap");  //本月新增人数
                    Integer level1 = inviteCountMap.getInteger("level1"); //一级
                    Integer level2 = inviteCountMap.getInteger("level2"); //二级
                    // Each value is joined to an empty string, so a missing level key shows as
                    // "null" and a total of 10 shows as "10.0".
                    mView.setPeopleAndMoney("" + level1, "" + level2, "" + brokerageTotal);
                    List<OilBenefit_BusinessModule_Bean_MyFriend> myFriendList = JSONArray.parseArray(jsonObject.getString("list"), OilBenefit_BusinessModule_Bean_MyFriend.class);
                    mView.setListData(myFriendList);
                }
                // Called on success and on failure alike, so a failed request still counts toward
                // closing the refresh.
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
        // Once every expected result has arrived, the index goes back to 0 and the view's refresh
        // is closed after a 300 ms delay on a Handler tied to the calling thread's looper.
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
