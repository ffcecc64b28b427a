/*
 * Loads the user's follow list page by page and removes follows through POST requests, passing
 * results to the view. The page number is kept in curPage, starting at 1 and changed by the view
 * through setCurPage; getFollowList reads it both to request that page and to choose which
 * completion callback to fire. Unfollow ends with the same completion callback as a first-page
 * load.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_Follow_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_Follow;
import com.utlis.lib.Textutils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityWide_UserInfoModule_Act_Follow_Presenter extends CityWide_UserInfoModule_Act_Follow_Contract.Presenter {

    /**
     * 1-based page index; the presenter never advances it itself.
     */
    private int curPage;

    public CityWide_UserInfoModule_Act_Follow_Presenter() {
        curPage = 1;
        mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();
    }

    @Override
    public int getCurPage() {
        return curPage;
    }

    @Override
    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface;

    @Override
    public void onStart() {

    }

    @Override
    public void getFollowList() {

        final Map<String, Object> mParams = new HashMap<>();
        // The page goes as an int, while the page size is sent as the string "3".
        mParams.put("page", curPage);
        //一页个数
        mParams.put("size", "3");
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_MEMBER_ATTENTIONLIST#false", mParams,
                new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        if (isSucc) {
                            // A null or blank data payload skips the list callback, so the view
                            // gets only the completion call.
                            if (request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {//判断数据是否为空
                                String data = JSONObject.parseObject(request_bean.getData().toString()).getString("list");//获取集合相关的数据
                                // The list sits under the "list" key of the data object and is
                                // mapped onto follow beans by fastjson.
                                List<CityWide_UserInfoModule_Bean_Follow> followList = JSONArray.parseArray(data, CityWide_UserInfoModule_Bean_Follow.class);
                                mView.onObtainFollowList(followList);
                            }
                        }
                        // Runs on success and failure alike, so the view is always told the
                        // request ended; page 1 counts as a refresh, any other page as load-more.
                        if (curPage == 1)
                            mView.onRequestComplete();
                        else
                            mView.onLoadMoreComplete();
                    }
                }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 取消关注
     *
     * @param attentionMids
     */
    @Override
    public void unFollow(String attentionMids) {
        Map<String, Object> params = new HashMap<>();
        params.put("attentionMids", attentionMids);
        // The ids string is sent as given; onUnfollow gets the server message only on success, and
        // onRequestComplete follows in both cases.
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_MEMBER_DELETEATTENTION#false", params,
                new CityWide_CommonModule_ResultDataListener() {

                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        if (isSucc) {
                            mView.onUnfollow(msg);
                        }
                        mView.onRequestComplete();
                    }

                }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }
}
