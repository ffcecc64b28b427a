/*
 * Contract for the home fragment. Several Presenter methods return a Map<String, Object> of
 * request parameters, the same type that requestHomeServiceList, requestHomeMakeMoney and
 * requestHomeActivity accept. Building and sending a request are therefore separate calls. The
 * service list is paged through getCurrentPage and setCurrentPage. One-click signup passes a
 * CityHomeServiceBean into requestOnlineNoticeMoney and requestOnlineNotice, and the View's fee
 * and success callbacks receive the same bean type back.
 */
package com.teltarex.citywide.cityWideModule.MVP.Contract.Fragment;

import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_HeatAppointment;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_ActiveBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_CityHomeServiceBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonMoudle_Bean_CarouselDynamic;
import com.homemenuviewpager.HomeMenuBean;
import com.wang.recycledemo.Banner_ViewPager_Bean;

import java.util.List;
import java.util.Map;

public interface CityWide_BusinessModule_Fra_Home_Contract {
    /**
     * getHomeServiceList_Params takes five filters, all as strings, and has no sort argument.
     * getHomeActOrMoney_Params takes a single code string for the money and activity maps.
     * requestHomeRecommendmemberList takes no map, even though getHomeRecommendmemberList_Params
     * returns one. initRequest takes an int request count.
     */
    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {
        /** 初始化数据 */
        public abstract void initPresenter();

        /** 初始化网络请求 */
        public abstract void initRequest(int requestCnt);

        /** 请求服务项目列表 */
        public abstract void requestHomeServiceList(Map<String, Object> requestParams);

        /** 请求主页信息 */
        public abstract void requestHomePageInfo();

        /** 请求主页热点头条列表 */
        public abstract void requestHomeHeadlineList();

        /** 请求赚钱,活动,余额三项信息 */
        public abstract void requestHomeMakeMoney(Map<String, Object> requestParams);

        /** 赚钱,活动的params */
        public abstract Map<String, Object> getHomeActOrMoney_Params(String code);

        /** 请求主页活动列表 */
        public abstract void requestHomeActivity(Map<String, Object> requestParams);

        /** 请求用户可用余额 */
        public abstract void requestUsableMoney();

        /** 请求主页服务项目列表的params */
        public abstract Map<String, Object> getHomeServiceList_Params(String sex, String age, String distance, String certification, String media);

        /** 请求热门召唤 */
        public abstract void requestHomeRecommendmemberList();

        /** 获取热门召唤的params */
        public abstract Map<String, Object> getHomeRecommendmemberList_Params();

        /** 请求热门约会 */
        public abstract void requestHomeRecommendmember();

        /** 请求一键报名或者召唤 */
        public abstract void requestOnlineNotice(String noticeId, CityWide_CommonModule_CityHomeServiceBean serviceBean);

        /** 请求在线报名的费用 */
        public abstract void requestOnlineNoticeMoney(CityWide_CommonModule_CityHomeServiceBean bean);

        /** 获取服务项目页码 */
        public abstract int getCurrentPage();

        /** 设置服务项目页码 */
        public abstract void setCurrentPage(int page);

    }

    /**
     * getSelectSortType lets a caller pull the chosen sort order from the view. setUsableMoney
     * receives a double. setMenuViewPagerData receives the menu items plus two counts, items shown
     * per page and items per row. setDynamicData and setHeatAppointmentData share the
     * HeatAppointment bean type.
     */
    interface View extends CityWide_CommonModule_BaseView {
        /** 设置主页滚动新闻 */
        void initAutoScrollDynamic(List<CityWide_CommonMoudle_Bean_CarouselDynamic> dynamicList);

        /** 停止刷新 */
        void closeRefresh();

        /** 设置主页轮播图数据 */
        void setBannerViewPagerData(List<Banner_ViewPager_Bean> bannerList);

        /** 设置主页活动和热点头条数据 */
        void setMenuViewPagerData(List<HomeMenuBean> menuList, int menu_showNum_eachPpage, int menu_showNum_eachRow);

        /** 设置限时活动和达人秀数据 */
        void setTimeLimitactivity(List<CityWide_CommonModule_ActiveBean> activityEntry);

        /** 设置用户可用余额 */
        void setUsableMoney(double money);

        /** 设置主页服务项目数据 */
        void setHomeServiceList(List<CityWide_CommonModule_CityHomeServiceBean> serviceList);

        /** 设置召唤面板动态数据 */
        void setDynamicData(List<CityWide_BusinessModule_Bean_HeatAppointment> dynamicList);

        /** 设置热门约会数据 */
        void setHeatAppointmentData(List<CityWide_BusinessModule_Bean_HeatAppointment> appointmentList);

        /** 获取选择列表排序方式 */
        String getSelectSortType();

        /** 一键报名或者召唤成功 */
        void onlineNoticeSuccess(CityWide_CommonModule_CityHomeServiceBean homeServiceBean);

        /** 设置在线一键报名的费用 */
        void setOnlineNoticeMoney(String money, CityWide_CommonModule_CityHomeServiceBean serviceBean);
    }
}
