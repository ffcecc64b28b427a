/*
 * Contract for the search results list. getRequestServiceParams turns a keyword and filters into a
 * Map that requestService accepts, and results are paged through the page-index getter and setter.
 * The View supplies the chosen sort and service type through getters. One-click signup passes a
 * CityHomeServiceBean to the fee and notice requests, and the View's fee and success callbacks
 * receive the same bean type.
 */
package com.teltarex.citywide.cityWideModule.MVP.Contract.Fragment;

import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_DemandOption;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_SearchSkillList;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_CityHomeServiceBean;

import java.util.List;
import java.util.Map;

/**
 * The params builder has no sort or service-type argument; those choices are exposed by the View's
 * getSelectSortord and getSelectServiceType instead.
 */
public interface CityWide_BusinessModule_Fra_SeekAct2_DataList_Contract {

    /**
     * getRequestServiceParams takes every filter as a String.
     */
    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {
        /** 初始化头信息 */
        public abstract void initHeadersInfo();
        /** 请求搜索结果 */
        public abstract void requestService(Map<String, Object> requestParams);
        /** 获取搜索有关的提交参数 */
        public abstract Map<String, Object> getRequestServiceParams(
                String keyword, String sex, String
                age, String distance, String certification, String media, String skillSubCategory);
        /** 请求在线一键报名或者召唤接口 */
        public abstract void requestOnlineNotice(String noticeId, CityWide_CommonModule_CityHomeServiceBean serviceBean);
        /** 请求在线一键报名接口和费用 */
        public abstract void requestOnlineNoticeMoney(CityWide_CommonModule_CityHomeServiceBean bean);
        /** 获取当前的页数 */
        public abstract int getCurrentPageIndex();
        /** 设置当前页数 */
        public abstract void setCurrentPageIndex(int pageIndex);

    }

    /**
     * setServiceList receives one SearchSkillList bean rather than a list. setAdditionals receives
     * three lists: header strings, sort options and service-type options.
     */
    interface View extends CityWide_CommonModule_BaseView {
        /** 获取选择排序 */
        String getSelectSortord();
        /** 获取选择类别 */
        String getSelectServiceType();
        /** 设置伪列表数据 */
        void setServiceList(CityWide_BusinessModule_Bean_SearchSkillList serviceList);
        /** 设置伪列表里去除已选的数据 */
        void setAdditionals(List<String> headers, List<CityWide_BusinessModule_Bean_DemandOption> sorts, List<CityWide_BusinessModule_Bean_DemandOption> servesType);
        /** 在线一键报名或者召唤成功 */
        void onlineNoticeSuccess(CityWide_CommonModule_CityHomeServiceBean bean);
        /** 设置在线报名或者召唤的费用 */
        void setOnlineNoticeMoney(String money, CityWide_CommonModule_CityHomeServiceBean bean);
    }

}
