/*
 * Contract for a red envelope screen in which one presenter feeds several parts of the view: a
 * summary bean, a list of details, menu pages whose grid shape the presenter sets, and an ad
 * banner list. The presenter keeps a page number through setPageNum and getPageNum. Its requests
 * take no page argument, so paging is state on the presenter, not on each call.
 */
package com.teltarex.citywide.userinfomodule.MVP.Contract.Activity;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_RedEnvelope;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_RedEnvelopeDetails;
import com.homemenuviewpager.HomeMenuBean;
import com.wang.recycledemo.Banner_ViewPager_Bean;

import java.util.List;

public interface CityWide_UserInfoModule_Act_RedEnvelope_Contract {

    interface View extends CityWide_CommonModule_BaseView {

        void setRedEnvelopeData(CityWide_UserinfoModule_Bean_RedEnvelope cityWide_bean_creditcardAvailble);

        void setRedEnvelopeDetailsData(List<CityWide_UserinfoModule_Bean_RedEnvelopeDetails> details);

        /**
         * The page size and column counts come with the list, so the grid shape is chosen by the
         * presenter.
         */
        void setMenuViewPagerData(List<HomeMenuBean> list, int menu_showNum_eachPpage, int menu_showNum_eachRow);

        /**
         * The banner list uses the banner library's own bean type, not one of this module's
         * response beans.
         */
        void setAdBannerViewPagerData(List<Banner_ViewPager_Bean> list);

        void closeRefresh();

    }

    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {

        @Override
        public void onStart() {
        }

        /**
         * Takes an int count from the caller, while requestData and requstRedEnvelopeDetailsData
         * take no arguments at all.
         */
        public abstract void initData(int countHttpMethod);

        public abstract void requstRedEnvelopeDetailsData();

        public abstract void requestData();

        public abstract void setPageNum(int page);

        public abstract int getPageNum();

    }

}
