/*
 * Presenter for the skill-management screen: on init it creates the HTTP interface, requests
 * banner images, builds a fixed grid of four skill modules and builds four tab labels, passing
 * each result to the view. Only the banner needs a network call; the modules and tabs are built
 * locally. getTabFragmentAdapter turns the stored tab labels into one state fragment per label,
 * passing each label's state in a Bundle under "state", so requestTabLabelData must fill
 * listTabLabels before the adapter is built.
 */
package com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Fragment.CityWide_BusinessModule_Fra_SkillManage_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_DemandManage_TabLabel;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_SkillModuleData;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Fragment.CityWide_BusinessModule_Fra_SkillManage_State_View;
import com.teltarex.citywide.cityWideModule.R;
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

public class CityWide_BusinessModule_Fra_SkillManage_Presenter extends CityWide_BusinessModule_Fra_SkillManage_Contract.Presenter {
    /**
     * Created in initPresenter before requestBannerList runs, which needs it.
     */
    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface ;//接口实例化

    /**
     * Rebuilt on every getTabFragmentAdapter call to match the current number of tab labels.
     */
    private String []titles;
    /**
     * Appended to by requestTabLabelData without clearing, so each extra call adds four more
     * labels and therefore four more tabs.
     */
    List<CityWide_BusinessModule_Bean_DemandManage_TabLabel> listTabLabels = new ArrayList<>();

    @Override
    public void initPresenter() {
        mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();

        // The banner request runs asynchronously, so the module grid and tabs below reach the view
        // before banners arrive.
        requestBannerList();

        requestSkillModuleData();

        requestTabLabelData();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void requestBannerList() {
        Map<String, Object> params = new HashMap<>();
        // A fixed code sent with the request to select which set of slide images the server
        // returns.
        params.put("code", "SERVICE_MANAGER_SLIDE");
        mCityWideCommon_Module_base_httpRequest_interface.requestData(
                context,
                "DDT_TC_AD_GENERALIMAGE#false",
                params,
                new CityWide_CommonModule_ResultDataListener() {

                    @Override
                    public void onResult(boolean isSucc, String msg,
                                         CityWide_CommonModule_RequestBean request_bean) {

                        if (isSucc) {
                            if (request_bean.getData() != null) {

                                // The data is parsed as a JSON object, and its "list" field is
                                // parsed into menu beans.
                                List<CityWide_CommonModule_CommonMenuBean> mCityWideCommonModuleBannerPages = JSONArray.parseArray(JSON.parseObject(request_bean.getData().toString()).getString("list"), CityWide_CommonModule_CommonMenuBean.class);
                                // A failed response sends nothing to the view, and no refresh
                                // counting happens in this presenter.
                                setBannerList(mCityWideCommonModuleBannerPages);

                            }
                        }
                    }
                },
                true,
                CityWide_CommonModule_HttpRequestMethod.POST);
    }

    private void setBannerList(List<CityWide_CommonModule_CommonMenuBean> bannerList) {
        // A null or empty list sends nothing to the view, so whatever banners it already shows
        // remain.
        if (bannerList != null && bannerList.size() > 0) {
            List<Banner_ViewPager_Bean> viewPagerBeanList = new ArrayList<>();
            for (CityWide_CommonModule_CommonMenuBean banner_bean : bannerList){
                Banner_ViewPager_Bean viewPager_bean = new Banner_ViewPager_Bean();
                // Each menu bean's url, icon and title become the banner's detail, image and
                // title.
                viewPager_bean.setGoods_detail(banner_bean.getUrl());
                viewPager_bean.setGoods_image(banner_bean.getIcon());
                viewPager_bean.setGoods_title(banner_bean.getTitle());

                viewPagerBeanList.add(viewPager_bean);
            }

            mView
                    .setBannerViewPagerData(viewPagerBeanList);
        }
    }

    /***
     * 技能模块数据
     */
    @Override
    public void requestSkillModuleData() {
        // Built locally with no request; the order of adding sets the order of the grid.
        List<CityWide_BusinessModule_Bean_SkillModuleData> skillModuleDataList = new ArrayList<>();
        CityWide_BusinessModule_Bean_SkillModuleData skillModuleData = new CityWide_BusinessModule_Bean_SkillModuleData();
        skillModuleData.setSkillModuleTitle("我的技能");
        skillModuleData.setSkillModuleImageSrc(R.drawable.citywide_commonmodule_icon_my_service);
        skillModuleDataList.add(skillModuleData);

        CityWide_BusinessModule_Bean_SkillModuleData skillModuleData2 = new CityWide_BusinessModule_Bean_SkillModuleData();
        skillModuleData2.setSkillModuleTitle("认证中心");
        // Only the second module gets a tag, set to "1"; the others leave it unset.
        skillModuleData2.setSkillModuleTag("1");
        skillModuleData2.setSkillModuleImageSrc(R.drawable.citywide_commonmodule_icon_auth_center);
        skillModuleDataList.add(skillModuleData2);

        CityWide_BusinessModule_Bean_SkillModuleData skillModuleData3 = new CityWide_BusinessModule_Bean_SkillModuleData();
        skillModuleData3.setSkillModuleTitle("任务中心");
        skillModuleData3.setSkillModuleImageSrc(R.drawable.citywide_commonmodule_icon_task_center);
        skillModuleDataList.add(skillModuleData3);

        CityWide_BusinessModule_Bean_SkillModuleData skillModuleData4 = new CityWide_BusinessModule_Bean_SkillModuleData();
        skillModuleData4.setSkillModuleTitle("申请技能达人");
        skillModuleData4.setSkillModuleImageSrc(R.drawable.citywide_commonmodule_icon_apply_for_skills);
        skillModuleDataList.add(skillModuleData4);

        mView
                .setSkillModuleData(skillModuleDataList);
    }

    @Override
    public CityWide_CommonModule_TabFragmentAdapter getTabFragmentAdapter(FragmentManager fm) {
        List<Fragment> mFragmentList = new ArrayList<>();

        // listTabLabels is assigned a list when it is declared and is never set to null, so this
        // branch always runs.
        if (listTabLabels != null){
            titles = new String[listTabLabels.size()];
        }

        // One fragment per label, in label order, so the fragment and title at index i describe
        // the same tab.
        for (int i = 0; i < titles.length; i++) {
            CityWide_BusinessModule_Bean_DemandManage_TabLabel bean = listTabLabels.get(i);
            Bundle bundle = new Bundle();
            // The fragment receives the label's state, "0" to "3", which the state presenter uses
            // to pick its endpoint.
            bundle.putString("state", bean.getTabLabelState());
            titles[i] = bean.getTabLabelTitle();
            mFragmentList.add(CityWide_BusinessModule_Fra_SkillManage_State_View.newInstance(bundle));
        }
        // The adapter pairs fragments and titles by index, which the loop keeps aligned.
        return new CityWide_CommonModule_TabFragmentAdapter(fm, mFragmentList, titles);
    }

    @Override
    public void requestTabLabelData() {
        // States "0" to "3" match the four states handled by requestSkillManageStateData, and the
        // order here sets the tab order.
        CityWide_BusinessModule_Bean_DemandManage_TabLabel tabLabe0 = new CityWide_BusinessModule_Bean_DemandManage_TabLabel();
        tabLabe0.setTabLabelState("0");
        tabLabe0.setTabLabelTitle("待应邀");
        listTabLabels.add(tabLabe0);

        CityWide_BusinessModule_Bean_DemandManage_TabLabel tabLabe1 = new CityWide_BusinessModule_Bean_DemandManage_TabLabel();
        tabLabe1.setTabLabelState("1");
        tabLabe1.setTabLabelTitle("已应邀");
        listTabLabels.add(tabLabe1);

        CityWide_BusinessModule_Bean_DemandManage_TabLabel tabLabe2 = new CityWide_BusinessModule_Bean_DemandManage_TabLabel();
        tabLabe2.setTabLabelState("2");
        tabLabe2.setTabLabelTitle("已成交");
        listTabLabels.add(tabLabe2);

        CityWide_BusinessModule_Bean_DemandManage_TabLabel tabLabe3 = new CityWide_BusinessModule_Bean_DemandManage_TabLabel();
        tabLabe3.setTabLabelState("3");
        tabLabe3.setTabLabelTitle("已过期");
        listTabLabels.add(tabLabe3);

        // The view receives the same list object stored in listTabLabels, not a copy.
        mView
                .setTabLabelData(listTabLabels);
    }

}
