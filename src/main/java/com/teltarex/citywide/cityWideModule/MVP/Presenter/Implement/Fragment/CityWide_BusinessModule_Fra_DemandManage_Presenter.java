/*
 * Drives the demand-management screen with a banner carousel and one tab per demand status.
 * requestBannerList posts the "DEMANDMANAGE" code, parses the returned "list" into menu beans and
 * converts them into carousel beans for the view. requestTabLabelData fills the shared
 * listTabLabels with four fixed status labels without any network call. getTabFragmentAdapter then
 * turns that list into one state fragment per label, each carrying its status string, together
 * with a matching title array. initPresenter must run before requestBannerList because it creates
 * the HTTP model.
 */
package com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Fragment.CityWide_BusinessModule_Fra_DemandManage_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_DemandManage_TabLabel;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Fragment.CityWide_BusinessModule_Fra_DemandManage_State_View;
import com.teltarex.citywide.commonmodule.Adapter.CityWide_CommonModule_TabFragmentAdapter;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_CommonMenuBean;
import com.wang.recycledemo.Banner_ViewPager_Bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description：需求管理 presenter层接口实现
 */

public class CityWide_BusinessModule_Fra_DemandManage_Presenter extends CityWide_BusinessModule_Fra_DemandManage_Contract.Presenter {
    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface;

    /**
     * Tab titles rebuilt on each getTabFragmentAdapter call. The index of each title matches the
     * index of its fragment.
     */
    private String[] titles;//标签名

    /**
     * Shared between requestTabLabelData, which appends to it, and getTabFragmentAdapter, which
     * reads it. Labels are added, never replaced, so two calls to requestTabLabelData leave eight
     * entries.
     */
    List<CityWide_BusinessModule_Bean_DemandManage_TabLabel> listTabLabels = new ArrayList<>();


    @Override
    public void initPresenter() {
        this.mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void requestBannerList() {
        Map<String, Object> params = new HashMap<>();
        // The "code" value picks which set of banner images the server returns for this screen.
        params.put("code", "DEMANDMANAGE");
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_AD_GENERALIMAGE#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc && request_bean.getData() != null) {
                    JSONObject jsonObject = JSON.parseObject(request_bean.getData().toString());
                    // Each entry in the response's "list" array becomes a menu bean that carries
                    // url, icon and title.
                    List<CityWide_CommonModule_CommonMenuBean> mCityWideCommonModuleBannerPages = JSONArray.parseArray(jsonObject.getString("list"), CityWide_CommonModule_CommonMenuBean.class);
                    setBannerList(mCityWideCommonModuleBannerPages);
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * Maps each banner to a carousel bean: url goes to goods_detail, icon to goods_image and title
     * to goods_title. A null or empty list returns early, so the view's current carousel stays as
     * it is.
     */
    private void setBannerList(List<CityWide_CommonModule_CommonMenuBean> bannerList) {
        if (bannerList != null && bannerList.size() > 0) {
            List<Banner_ViewPager_Bean> viewPagerBeanList = new ArrayList<>();
            Banner_ViewPager_Bean viewPager_bean;
            for (CityWide_CommonModule_CommonMenuBean banner_bean : bannerList) {
                viewPager_bean = new Banner_ViewPager_Bean();
                viewPager_bean.setGoods_detail(banner_bean.getUrl());
                viewPager_bean.setGoods_image(banner_bean.getIcon());
                viewPager_bean.setGoods_title(banner_bean.getTitle());
                viewPagerBeanList.add(viewPager_bean);
            }
            mView.setBannerViewPagerData(viewPagerBeanList);
        }
    }

    @Override
    public CityWide_CommonModule_TabFragmentAdapter getTabFragmentAdapter(FragmentManager fm) {
        List<Fragment> mFragmentList = new ArrayList<>();

        // The title array is sized from the label list, so the number of tabs equals the number of
        // labels. If requestTabLabelData has not run yet, the list is empty and the adapter gets
        // zero tabs.
        if (listTabLabels != null) {
            titles = new String[listTabLabels.size()];
        }

        // Titles and fragments are filled in one loop, which keeps them in the same order. Index 0
        // is the "全部" tab when the labels come from requestTabLabelData.
        for (int i=0; i < titles.length; i++  ) {
            CityWide_BusinessModule_Bean_DemandManage_TabLabel bean = listTabLabels.get(i);
            Bundle bundle = new Bundle();
            // Each tab's fragment gets its label's status under the key "state". The first tab's
            // status is the empty string.
            bundle.putString("state", bean.getTabLabelState());
            titles[i] = bean.getTabLabelTitle();
            mFragmentList.add(CityWide_BusinessModule_Fra_DemandManage_State_View.newInstance(bundle));
        }
        // The adapter takes the fragment list and the title array built above, pairing them by
        // index.
        return new CityWide_CommonModule_TabFragmentAdapter(fm, mFragmentList, titles);
    }


    @Override
    public void requestTabLabelData() {
        // Four labels are built in a fixed order, pairing a status value ("", "processing",
        // "complete", "expired") with its display title. That order becomes the tab order.
        CityWide_BusinessModule_Bean_DemandManage_TabLabel tabLabe0 = new CityWide_BusinessModule_Bean_DemandManage_TabLabel();
        tabLabe0.setTabLabelState("");
        tabLabe0.setTabLabelTitle("全部");
        listTabLabels.add(tabLabe0);

        CityWide_BusinessModule_Bean_DemandManage_TabLabel tabLabe1 = new CityWide_BusinessModule_Bean_DemandManage_TabLabel();
        tabLabe1.setTabLabelState("processing");
        tabLabe1.setTabLabelTitle("进行中");
        listTabLabels.add(tabLabe1);

        CityWide_BusinessModule_Bean_DemandManage_TabLabel tabLabe2 = new CityWide_BusinessModule_Bean_DemandManage_TabLabel();
        tabLabe2.setTabLabelState("complete");
        tabLabe2.setTabLabelTitle("已成交");
        listTabLabels.add(tabLabe2);

        CityWide_BusinessModule_Bean_DemandManage_TabLabel tabLabe3 = new CityWide_BusinessModule_Bean_DemandManage_TabLabel();
        tabLabe3.setTabLabelState("expired");
        tabLabe3.setTabLabelTitle("已过期");
        listTabLabels.add(tabLabe3);

        // The view gets the whole shared list, including any labels left from earlier calls.
        mView.setTabLabelData(listTabLabels);
    }
}
