/*
 * Pairs a view and presenter for the middle part of a user-centre screen. The presenter declares
 * one data request, requestData, and a separate setup hook, initP. The view has six separate
 * setters: user info, scrolling dynamic entries, money-activity advertising, configuration
 * children, selected events, and a flag for the notice dot.
 */
package com.teltarex.citywide.userinfomodule.MVP.Contract.Fragment;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonMoudle_Bean_CarouselDynamic;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_UserCenterMiddle_Activity;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_UserCenterUserInfo;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_UserCenter_Child;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_UserCenter_Middle_Advertising;

import java.util.List;

public interface CityWide_UserInfoModule_Fra_UserCenterMiddle_Contract {

    interface View extends CityWide_CommonModule_BaseView {

        /**
         * Receives the whole user record in one bean, unlike the list-based setters below.
         */
        void updateView(CityWide_UserInfoModule_Bean_UserCenterUserInfo data);

        void setAutoScrollTextView(List<CityWide_CommonMoudle_Bean_CarouselDynamic> data);

        void setMoneyActivityData(List<CityWide_UserInfoModule_Bean_UserCenter_Middle_Advertising> data);

        void setConfigurationDataView(List<CityWide_UserInfoModule_Bean_UserCenter_Child> list);

        void setSelectedEventsData(List<CityWide_UserInfoModule_Bean_UserCenterMiddle_Activity> userCenterMiddleActivities);

        /**
         * 设置是否显示有通知小红点
         *
         * @param isShow
         */
        void setIsShowNotice(boolean isShow);
    }

    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {
        /**
         * Empty, so starting the presenter fetches nothing by itself.
         */
        @Override
        public void onStart() {

        }

        /**
         * 请求数据
         */
        public abstract void requestData();

        //Presenter初始化
        public abstract void initP();
    }
}
