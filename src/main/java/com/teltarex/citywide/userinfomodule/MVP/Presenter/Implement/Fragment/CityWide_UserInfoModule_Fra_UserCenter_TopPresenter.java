/*
 * Loads the user center's banner images and activity configuration and pushes them into the view,
 * caching each so repeat calls skip the work. Banner loading goes through requestBannerPagerData,
 * which either reuses the cached menu list or requests it over HTTP and parses it. Either way,
 * setBannerList turns each menu item into a Banner_ViewPager_Bean before calling mView. The
 * activity configuration is read from the view itself once and handed straight back to it. The two
 * cached lists are the presenter's only shared state and live as long as the instance.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_UserAll_Presenter_Implement;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project.CityWide_CommonModule_UserAll_Presenter_Interface;
import com.teltarex.citywide.userinfomodule.Base.Application.CityWide_UserInfoModule_Application_Interface;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_Application_Utils;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Fragment.CityWide_UserInfoModule_Fra_UserCenterTop_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_UserCenter_Middle_Advertising;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_CommonMenuBean;
import com.wang.recycledemo.Banner_ViewPager_Bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityWide_UserInfoModule_Fra_UserCenter_TopPresenter extends CityWide_UserInfoModule_Fra_UserCenterTop_Contract.Presenter {

    // 接口声明的实例化
    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface;
    CityWide_UserInfoModule_Application_Interface mCityWideUserInfoModuleApplicationInterface;
    CityWide_CommonModule_UserAll_Presenter_Interface mCommon_userAll_presenter_interface;


    /**
     * Cache of parsed banner items. It is null until the first successful request, and the request
     * is sent only while it is null or empty.
     */
    List<CityWide_CommonModule_CommonMenuBean> mCityWideCommonModuleBannerPages;

    /**
     * Cached activity configuration from the view. If the view returns null, it stays null and the
     * next call reads the view again.
     */
    List<CityWide_UserInfoModule_Bean_UserCenter_Middle_Advertising> userCenterActivityBeen;

    /**
     * Each presenter builds its own HTTP model, and takes the application object from the module's
     * utility class at construction time.
     */
    public CityWide_UserInfoModule_Fra_UserCenter_TopPresenter() {
        // 接口声明的实例化
        mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();
        mCityWideUserInfoModuleApplicationInterface = CityWide_UserInfoModule_Application_Utils.getApplication();
        mCommon_userAll_presenter_interface = new CityWide_CommonModule_UserAll_Presenter_Implement();
    }


    @Override
    public void initP() {

    }

    /**
     * 请求轮播图的数据。
     */
    @Override
    public void requestBannerPagerData() {
        // A non-empty cache is shown directly, so returning to the screen costs no network
        // request.
        if (mCityWideCommonModuleBannerPages != null && mCityWideCommonModuleBannerPages.size() > 0) {
            // 不需要再进行请求操作，直接显示数据即可
            setBannerList(mCityWideCommonModuleBannerPages);
        } else {
            Map<String, Object> request_params = new HashMap<>();
            // The request carries a single parameter, code = HOME_CENTER, which selects which
            // image group the server returns.
            request_params.put("code", "HOME_CENTER");
            mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_AD_GENERALIMAGE#false", request_params, new CityWide_CommonModule_ResultDataListener() {
                @Override
                public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                    // On failure or null data nothing is shown and the cache stays null, so the
                    // next call retries the request.
                    if (isSucc && request_bean.getData() != null) {
                        // The response data is re-serialised to text and parsed as an object whose
                        // "list" field holds the array of menu items.
                        JSONObject jsonObject = JSON.parseObject(request_bean.getData().toString());
                        mCityWideCommonModuleBannerPages = JSONArray.parseArray(jsonObject.getString("list"), CityWide_CommonModule_CommonMenuBean.class);

                        // The cache is assigned before rendering, so later calls take the cached
                        // branch above.
                        setBannerList(mCityWideCommonModuleBannerPages);
                    }
                }
            }, true, CityWide_CommonModule_HttpRequestMethod.GET);

        }
    }

    private void setBannerList(List<CityWide_CommonModule_CommonMenuBean> bannerList) {
        // A null or empty list leaves the view untouched, so the banner keeps whatever it showed
        // before.
        if (bannerList != null && bannerList.size() > 0) {
            List<Banner_ViewPager_Bean> viewPagerBeanList = new ArrayList<>();
            for (CityWide_CommonModule_CommonMenuBean banner_bean : bannerList) {
                Banner_ViewPager_Bean viewPager_bean = new Banner_ViewPager_Bean();
                // Field mapping: url becomes the detail link, icon becomes the image and title
                // becomes the title, in the list's original order.
                viewPager_bean.setGoods_detail(banner_bean.getUrl());
                viewPager_bean.setGoods_image(banner_bean.getIcon());
                viewPager_bean.setGoods_title(banner_bean.getTitle());
                viewPagerBeanList.add(viewPager_bean);
            }
            mView.setBannerViewPagerData(viewPagerBeanList);
        }
    }

    @Override
    public void getAdvertisingConfigurationData() {
        // Only the first call that gets a non-null configuration both caches it and pushes it to
        // the view.
        if (userCenterActivityBeen == null) {
            userCenterActivityBeen = mView.getActivityConfiguration();
            mView.setActivityView(userCenterActivityBeen);
        }
    }


    @Override
    public void onDestroy() {
        // No extra cleanup; the cached lists stay with this instance.
        super.onDestroy();
    }
}
