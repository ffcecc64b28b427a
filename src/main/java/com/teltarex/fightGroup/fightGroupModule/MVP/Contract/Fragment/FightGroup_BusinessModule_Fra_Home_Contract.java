/*
 * Declares the MVP contract for the fight-group home screen. The View receives each block of home
 * data: the header pager, the menu pager, the rolling user infos, the ad banner, the goods list
 * and the auto-scrolling text. The Presenter declares the matching requests and is bound to this
 * View type through the base presenter's generic parameter. Paging for the goods list sits behind
 * setCurrentPage and getCurrentPage.
 */
package com.teltarex.fightGroup.fightGroupModule.MVP.Contract.Fragment;

import com.teltarex.fightGroup.commonmodule.Base.FightGroup_CommonModule_BasePresenter;
import com.teltarex.fightGroup.commonmodule.Base.FightGroup_CommonModule_BaseView;
import com.teltarex.fightGroup.fightGroupModule.MVP.Model.Bean.ResponseBean.FightGroup_BusinessModule_GoodsInfoBean;
import com.teltarex.fightGroup.fightGroupModule.MVP.Model.Bean.ResponseBean.FightGroup_BusinessModule_RoolingInfoBean;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_BusinessModule_HomeAdBannerBean;
import com.homemenuviewpager.HomeMenuBean;
import com.wang.recycledemo.Banner_ViewPager_Bean;

import java.util.List;
import java.util.Map;

public interface FightGroup_BusinessModule_Fra_Home_Contract {

    /**
     * Every data method takes a ready-built list, so the View only displays; setMenuViewPagerData
     * also takes how many items go on each page and in each row.
     */
    interface View extends FightGroup_CommonModule_BaseView {
        /**
         * 设置头部ViewPager 数据
         * @param headList
         */
        void setBannerViewPagerData(List<Banner_ViewPager_Bean> headList);

        /**
         * 设置菜单 ViewPager 数据
         *
         * @param menuList
         */
        void setMenuViewPagerData(List<HomeMenuBean> menuList,int menu_showNum_eachPpage,int menu_showNum_eachRow);

        /**
         * 设置轮播数据
         * @param userInfos
         */
        void setRoolingUserInfos(List<FightGroup_BusinessModule_RoolingInfoBean> userInfos);

        /**
         * 设置轮播广告数据
         * @param datas
         */
        void setAdBannerDatas(List<PublicProject_BusinessModule_HomeAdBannerBean> datas);

        /**
         * 初始化得商品列表
         * @param bean
         */
        void setGoodsListData(List<FightGroup_BusinessModule_GoodsInfoBean> bean);

        /**
         * 初始化自动滚动的文本
         * @param infos
         */
        void initAutoScrollDynamic(List<String> infos);

        /**
         * Takes no arguments, unlike the other View callbacks, so it signals only that a load has
         * ended, not what it produced.
         */
        void closeRefresh();
    }

    /**
     * Declared as an abstract class so it can extend the base presenter typed to this contract's
     * View; every request method returns void.
     */
    abstract class Presenter extends FightGroup_CommonModule_BasePresenter<View> {

        /**
         * 设置当前页数
         *
         * @param currentPage
         */
        public abstract void setCurrentPage(int currentPage);

        /**
         * 获取当前页数
         * @return
         */
        public abstract int getCurrentPage();

        /**
         * 初始化
         */
        public abstract void initPresenter();

        public abstract void requestRoolingData();

        /**
         * 初始化车房的ViewPager
         */
        public abstract void requestHomePagerData();

        /**
         * 获取首页广告Banner
         */
        public abstract void requestHomeAdPagerData();

        public abstract void requestHomeMenuInfo();

        /**
         * Takes a String-to-Object map of the same shape that getHomeGoodsList_Params returns, so
         * that method's result can be passed straight in.
         */
        public abstract void requestHomeGoodsList(Map<String,Object> params);

        public abstract Map<String, Object> getHomeGoodsList_Params();

        public abstract void requestHomeHeadlineList();

        /**
         * Declared apart from initPresenter; the contract fixes no order between the two.
         */
        public abstract void initRequest();
    }


}
