package com.teltarex.citywide.userinfomodule.MVP.Contract.Fragment;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_GoldDetail;

import java.util.List;

/**
 * Description:流水记录
 */
public interface CityWide_UserInfoModule_Fra_GoldDetail_Contract {
    /**
     * Record list view. closeRefresh lets the presenter end the refresh indicator once a request
     * is finished.
     */
    interface View extends CityWide_CommonModule_BaseView{

        void setGoldDetailData(List<CityWide_UserinfoModule_Bean_GoldDetail> data);

        void closeRefresh();
    }
    /**
     * The presenter holds the current page number. Callers move through pages with setPageNum and
     * getPageNum. requestGoldDetailData takes a String type, while initData takes an int count.
     */
    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View>{
        @Override
        public void onStart() {

        }

        /**
         * 设置页码
         * @param page
         */
        public abstract void setPageNum(int page);

        /**
         * 获取页码
         */
        public abstract int getPageNum();

        //初始化
        public abstract void initData(int countHttpMethod);

        //网络请求数据
        public abstract void requestGoldDetailData(String type);
    }
}
