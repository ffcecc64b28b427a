/*
 * Contract for the skill management fragment. The Presenter builds the tab adapter from a
 * caller-supplied FragmentManager and requests banners, skill module data and tab labels. The View
 * has one setter for each of those three lists.
 */
package com.teltarex.citywide.cityWideModule.MVP.Contract.Fragment;

import android.support.v4.app.FragmentManager;

import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_DemandManage_TabLabel;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_SkillModuleData;
import com.teltarex.citywide.commonmodule.Adapter.CityWide_CommonModule_TabFragmentAdapter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;
import com.wang.recycledemo.Banner_ViewPager_Bean;

import java.util.List;

public interface CityWide_BusinessModule_Fra_SkillManage_Contract {

    /**
     * Each of the three requests takes no arguments and returns nothing, so their data can only
     * come back through the View setters.
     */
    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {
        /** 初始化数据 */
        public abstract void initPresenter();

        /** 获取选项卡Fragment适配器 */
        public abstract CityWide_CommonModule_TabFragmentAdapter getTabFragmentAdapter(FragmentManager fragmentManager);

        /** 请求技能模块数据 */
        public abstract void requestSkillModuleData();

        /** 请求Banner图片列表 */
        public abstract void requestBannerList();

        /** 请求选项卡文本列表 */
        public abstract void requestTabLabelData();

    }

    /**
     * The tab labels share the DemandManage_TabLabel bean with the demand management contract. The
     * banners use Banner_ViewPager_Bean from the com.wang.recycledemo package.
     */
    interface View extends CityWide_CommonModule_BaseView {
        /** 设置Banner列表数据 */
        void setBannerViewPagerData(List<Banner_ViewPager_Bean> bannerList);

        /** 设置技能模块数据 */
        void setSkillModuleData(List<CityWide_BusinessModule_Bean_SkillModuleData> skillModuleList);

        /** 设置选项卡文本列表 */
        void setTabLabelData(List<CityWide_BusinessModule_Bean_DemandManage_TabLabel> tabLabelList);

    }
}
