/*
 * Defines the contract for a user's paged dynamics feed. The presenter loads the feed, the skill
 * list and the online notice price, and pushes each result into a View setter. Page state is held
 * through setPageNum and getPageNum, and closeRefresh ends a refresh. intentViewPagerActivity is
 * the View's hook for opening a tapped picture with its whole URL list.
 */
package com.teltarex.citywide.userinfomodule.MVP.Contract.Activity;

import android.view.View;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_PersonalDynamics;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_SkillDetails;

import java.util.List;

public interface CityWide_UserInfoModule_Act_PersonalDynamics_Contract {
    interface ViewCityWide extends CityWide_CommonModule_BaseView {
        void setUserInfo(String userPhoto, String userName);

        void setPersonalDynamicsData(List<CityWide_UserInfoModule_Bean_PersonalDynamics> data);

        void setOnlineNoticeMoney(String money);

        void onlineNoticeSuccess();

        void setSkillList(List<CityWide_UserInfoModule_Bean_SkillDetails> data);

        /**
         * index is passed separately from mPicurl, and content, the tapped URL, accompanies the
         * URL list rather than being looked up in it.
         */
        void intentViewPagerActivity(int itemPostion, int index, View view, String content, List<String> mPicurl);

        void closeRefresh();
    }

    abstract class PresenterCityWide extends CityWide_CommonModule_BasePresenter<ViewCityWide> {
        @Override
        public void onStart() {
        }

        /**
         * No page argument is taken, so the page comes from the value set through setPageNum.
         */
        public abstract void requestPersonalDynamicsData(String id);

        public abstract void requestOnlineNotice(String uid);

        public abstract void requestSkillList(String uid);

        public abstract void requestOnlineNoticeMoney();

        public abstract void initData(int countHttpMethod);

        public abstract void setPageNum(int pageNum);

        public abstract int getPageNum();

    }
}
