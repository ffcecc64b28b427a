/*
 * Contract for a paged list of demand orders filtered by order status. The page number is read and
 * written through the Presenter's getPageNum and setPageNum. A caller can therefore set the page
 * before calling requestDemandManageStateData.
 */
package com.teltarex.citywide.cityWideModule.MVP.Contract.Fragment;

import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_DemandOrder;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

import java.util.List;

public interface CityWide_BusinessModule_Fra_DemandManageState_Contract {

    /**
     * The request takes only orderStatus; the page comes from the Presenter's own page number
     * rather than from a parameter.
     */
    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {
        /** 初始化数据 */
        public abstract void initPresenter();

        /** 刷新数据 */
        public abstract void initData(int countHttpMethod);

        /** 获取请求的页码 */
        public abstract int getPageNum();

        /** 设置请求页码 */
        public abstract void setPageNum(int pageNum);

        /** 请求数据 */
        public abstract void requestDemandManageStateData(String orderStatus);

    }

    /**
     * The View receives demand order beans as a list, plus a callback to stop refreshing.
     */
    interface View extends CityWide_CommonModule_BaseView {
        /** 停止刷新 */
        void closeRefresh();

        /** 设置需求状态数据 */
        void setDemandManageStateData(List<CityWide_BusinessModule_Bean_DemandOrder> demandOrderList);

    }

}
