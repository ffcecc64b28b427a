/*
 * Pairs a view and presenter for the top part of a user-centre screen, which shows banner pages
 * and advertising activity entries. The view receives the activity list and also hands back its
 * current activity configuration through getActivityConfiguration, so data moves both ways between
 * the two.
 */
package com.teltarex.citywide.userinfomodule.MVP.Contract.Fragment;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_UserCenter_Middle_Advertising;
import com.wang.recycledemo.Banner_ViewPager_Bean;

import java.util.List;

public interface CityWide_UserInfoModule_Fra_UserCenterTop_Contract {
    interface View extends CityWide_CommonModule_BaseView {
        //设置广告banner数据
        void setBannerViewPagerData(List<Banner_ViewPager_Bean> list);

        //设置活动条数
        void setActivityView(List<CityWide_UserInfoModule_Bean_UserCenter_Middle_Advertising> list);

        //获取广告配置数据
        List<CityWide_UserInfoModule_Bean_UserCenter_Middle_Advertising> getActivityConfiguration();
    }

    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {
        @Override
        public void onStart() {

        }

        //初始化
        public abstract void initP();

        //请求广告数据
        public abstract void requestBannerPagerData();


        /**
         * Works on the same advertising bean type as the view's setActivityView and
         * getActivityConfiguration.
         */
        public abstract void getAdvertisingConfigurationData();
    }
}
