/*
 * Feeds the user-center top fragment's view with banner slides and with activity configuration.
 * The first banner request fetches data over GET with code "HOME_CENTER" and parses the response's
 * "list" array into menu beans. It caches them and converts each into a banner bean before passing
 * the list to the view. Later calls with a non-empty cache skip the network. Activity
 * configuration is read from the view once and handed straight back to it.
 */
package com.teltarex.fightGroup.userinfomodule.MVP.Presenter.Implement.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.fightGroup.commonmodule.HttpRequest.FightGroup_CommonModule_HttpRequestMethod;
import com.teltarex.fightGroup.commonmodule.HttpRequest.ResultListener.FightGroup_CommonModule_ResultDataListener;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Bean.ResponseBean.FightGroup_CommonModule_CommonMenuBean;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Bean.ResponseBean.FightGroup_CommonModule_RequestBean;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Implement.FightGroup_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Interface.FightGroup_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.fightGroup.commonmodule.MVP.Presenter.Implement.Project.FightGroup_CommonModule_UserAll_Presenter_Implement;
import com.teltarex.fightGroup.commonmodule.MVP.Presenter.Interface.Project.FightGroup_CommonModule_UserAll_Presenter_Interface;
import com.teltarex.fightGroup.userinfomodule.Base.Application.FightGroup_UserInfoModule_Application_Interface;
import com.teltarex.fightGroup.userinfomodule.Base.FightGroup_UserInfoModule_Application_Utils;
import com.teltarex.fightGroup.userinfomodule.MVP.Contract.Fragment.FightGroup_UserInfoModule_Fra_UserCenterTop_Contract;
import com.teltarex.fightGroup.userinfomodule.MVP.Model.Bean.ResponseBean.FightGroup_UserInfoModule_Bean_UserCenter_Middle_Advertising;
import com.wang.recycledemo.Banner_ViewPager_Bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FightGroup_UserInfoModule_Fra_UserCenter_TopPresenter extends FightGroup_UserInfoModule_Fra_UserCenterTop_Contract.Presenter {
    FightGroup_CommonModule_Base_HttpRequest_Interface mFightGroupCommon_Module_base_httpRequest_interface = new FightGroup_CommonModule_Base_HttpRequest_Implement();
    FightGroup_UserInfoModule_Application_Interface mFightGroupUserInfoModuleApplicationInterface = FightGroup_UserInfoModule_Application_Utils.getApplication();
    FightGroup_CommonModule_UserAll_Presenter_Interface mCommon_userAll_presenter_interface = new FightGroup_CommonModule_UserAll_Presenter_Implement();

    /**
     * Banner cache, null until a successful response. A parsed list that is null or empty makes
     * the next call request again.
     */
    List<FightGroup_CommonModule_CommonMenuBean> mFightGroupCommonModuleBannerPages;

    /**
     * Set from the view on the first configuration call. If the view returns null, the next call
     * reads it again.
     */
    List<FightGroup_UserInfoModule_Bean_UserCenter_Middle_Advertising> userCenterActivityBeen;

    @Override
    public void initP() {

    }


    /**
     * 请求 滚动图片
     */
    @Override
    public void requestBannerPagerData() {
        // Cache hit, so the view is rebuilt from memory without a new request.
        if (mFightGroupCommonModuleBannerPages != null && mFightGroupCommonModuleBannerPages.size() > 0) {
            setBannerList(mFightGroupCommonModuleBannerPages);
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("code", "HOME_CENTER");
            mFightGroupCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_AD_GENERALIMAGE#false", params, new FightGroup_CommonModule_ResultDataListener() {

                @Override
                public void onResult(boolean isSucc, String msg, FightGroup_CommonModule_RequestBean request_bean) {
                    // On failure or null data the cache and the view stay unchanged.
                    if (isSucc && request_bean.getData() != null) {
                        JSONObject jsonObject = JSON.parseObject(request_bean.getData().toString());
                        // This replaces the cache with whatever was parsed, possibly null, and
                        // setBannerList's guard covers that case.
                        mFightGroupCommonModuleBannerPages = JSONArray.parseArray(jsonObject.getString("list"), FightGroup_CommonModule_CommonMenuBean.class);
                        setBannerList(mFightGroupCommonModuleBannerPages);
                    }
                }
            }, true, FightGroup_CommonModule_HttpRequestMethod.GET);


        }
    }

    /**
     * Maps menu beans one-to-one into banner beans in the same order. A null or empty list never
     * reaches the view, so previously shown banners remain.
     */
    private void setBannerList(List<FightGroup_CommonModule_CommonMenuBean> bannerList) {
        if (bannerList != null && bannerList.size() > 0) {
            List<Banner_ViewPager_Bean> viewPagerBeanList = new ArrayList<>();
            for (FightGroup_CommonModule_CommonMenuBean banner_bean : bannerList) {
                Banner_ViewPager_Bean viewPager_bean = new Banner_ViewPager_Bean();
                viewPager_bean.setGoods_detail(banner_bean.getUrl());
                viewPager_bean.setGoods_image(banner_bean.getIcon());
                viewPager_bean.setGoods_title(banner_bean.getTitle());
                viewPagerBeanList.add(viewPager_bean);
            }
            mView.setBannerViewPagerData(viewPagerBeanList);
        }

    }

    /**
     * 读取本地配置数据
     */
    @Override
    public void getAdvertisingConfigurationData() {
        // Runs only while the field is null, so a non-null configuration is read and shown once
        // per presenter.
        if (userCenterActivityBeen == null) {
            userCenterActivityBeen = mView.getActivityConfiguration();
            mView.setActivityView(userCenterActivityBeen);
        }
    }

    /**
     * Only defers to the base class; the cached banner and activity lists are not cleared here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
