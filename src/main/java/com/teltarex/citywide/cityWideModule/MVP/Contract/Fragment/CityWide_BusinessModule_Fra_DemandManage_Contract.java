/*
 * Contract for the demand management fragment. The Presenter builds the tab adapter from a
 * caller-supplied FragmentManager and requests banner images and tab labels. The View has one
 * setter for the banner list and one for the tab-label list.
 */
package com.teltarex.citywide.cityWideModule.MVP.Contract.Fragment;

import android.support.v4.app.FragmentManager;

import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_DemandManage_TabLabel;
import com.teltarex.citywide.commonmodule.Adapter.CityWide_CommonModule_TabFragmentAdapter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;
import com.wang.recycledemo.Banner_ViewPager_Bean;

import java.util.List;

public interface CityWide_BusinessModule_Fra_DemandManage_Contract {

    /**
     * requestBannerList and requestTabLabelData take no arguments and return nothing, so their
     * results can only reach the screen through the View setters.
     */
    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {
        /** 初始化数据 */
        public abstract void initPresenter();

        /** 获取选项卡Fragment适配器 */
        public abstract CityWide_CommonModule_TabFragmentAdapter getTabFragmentAdapter(FragmentManager fragmentManager);

        /** 请求Banner图片列表 */
        public abstract void requestBannerList();

        /** 请求选项卡文本数据 */
        public abstract void requestTabLabelData();

    }

    /**
     * The banner list uses the Banner_ViewPager_Bean type from the com.wang.recycledemo package,
     * and tab labels use the demand-manage tab-label bean.
     */
    interface View extends CityWide_CommonModule_BaseView {
        /** 设置BannerViewPager数据 */
        void setBannerViewPagerData(List<Banner_ViewPager_Bean> bannerList);

        /** 设置选项标签数据 */
        void setTabLabelData(List<CityWide_BusinessModule_Bean_DemandManage_TabLabel> tabLabelList);

    }

}
