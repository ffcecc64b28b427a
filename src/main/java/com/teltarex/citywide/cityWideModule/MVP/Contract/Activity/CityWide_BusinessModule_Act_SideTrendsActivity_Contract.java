/*
 * Defines the contract for a paged feed of trends with a banner, plus follow, like and
 * VIP-authentication actions. Following, unfollowing, liking and loading the feed are split in
 * two: a get..._Params method builds a Map, and a request... method sends whatever Map it is
 * given, so entries can change in between. Unliking takes a Map with no builder, and
 * authentication takes a user id directly. The Presenter exposes the current page through
 * getCurrentPage and setCurrentPage, and both View and Presenter declare closeRefresh.
 */
package com.teltarex.citywide.cityWideModule.MVP.Contract.Activity;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_SideTrendsBean;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_BusinessModule_HomeAdBannerBean;

import java.util.List;
import java.util.Map;

public interface CityWide_BusinessModule_Act_SideTrendsActivity_Contract {

    /**
     * Each success callback takes the message to show. operationSuccess and operationCancelSuccess
     * carry generic names rather than naming an action, and closeRefresh takes no argument.
     */
    interface View extends CityWide_CommonModule_BaseView {
        /*关闭 刷新*/
        void closeRefresh();
        /*关注 成功*/
        void followSuccess(String successMessage);
        /*取消关注*/
        void followCancelSuccess(String successMessage);
        /*操作成功*/
        void operationSuccess(String successMessage);
        /*取消操作成功*/
        void operationCancelSuccess(String successMessage);
        /*认证成功*/
        void authenticationSuccess(String successMessage);

        /*设置动态列表*/
        void setSideTrendsList(List<CityWide_CommonModule_SideTrendsBean> sideTrendsList);
        /*设置 BannerList*/
        void setBannerList(List<PublicProject_BusinessModule_HomeAdBannerBean> bannerList);

    }



    /*Presenter*/
    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {

        /*初始化数据*/
        public abstract void initData(int countHttpMethod);
        /**
         * 获取 动态广告
         */
        public abstract void requestBannerInfo();
        /*请求 动态列表*/
        public abstract void requestSideTrendsList(Map<String, Object> params);
        /*获取 动态列表 请求所需要的参数*/
        public abstract Map<String, Object> getSideTrends_Params();
        /*请求 关注操作*/
        public abstract void requestAttentionOperation(Map<String, Object> params);
        /*请求 取消关注操作*/
        public abstract void requestAttentionCancleOperation(Map<String, Object> params);
        /*请求 点赞操作*/
        public abstract void requestPraiseOperation(Map<String, Object> params);
        /*请求 点赞取消操作*/
        public abstract void requestPraiseCancleOperation(Map<String, Object> params);
        /*请求VIP认证*/
        public abstract void requestAuthentication(String userId);
        /*获取 关注 请求所需要的参数*/
        public abstract Map<String, Object> getAttentionOperation_Params(String userId);
        /*获取 取消关注 请求所需要的参数*/
        public abstract Map<String, Object> getAttentionCancleOperation_Params(String userId);
        /*获取 点赞 请求所需要的参数*/
        public abstract Map<String, Object> getPraiseOperation_Params(String trendsId);
        /*关闭刷新*/
        public abstract void closeRefresh();
        /*获取 当前页*/
        public abstract int getCurrentPage();
        /*设置 当前页*/
        public abstract void setCurrentPage(int currentPage);

    }
}
