/*
 * Pairs a view and presenter for a notification screen with two independent data sets, a top menu
 * and a notification list. Each set has its own abstract request in the presenter and its own
 * setter in the view.
 */
package com.teltarex.citywide.userinfomodule.MVP.Contract.Fragment;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_NotifiCenterList;
import com.homemenuviewpager.HomeMenuBean;

import java.util.List;

public interface CityWide_UserInfoModule_Fra_NotifiCenter_Contract {

    interface View extends CityWide_CommonModule_BaseView{
        void setTopMenuLists(List<HomeMenuBean> data);
        void setNotifiLists(List<CityWide_UserInfoModule_Bean_NotifiCenterList> data);
    }

    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View>{
        /**
         * Empty, so setup is left to initPresenter and loading is left to requestTopMenus and
         * requestNotifis, which callers invoke.
         */
        @Override
        public void onStart() {

        }

        //初始化
        public abstract void initPresenter();

        //获取通知列表
        public abstract void requestNotifis();

        //获取顶部Menu
        public abstract void requestTopMenus();
    }
}
