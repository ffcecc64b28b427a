/*
 * Defines the petrol station list contract. The presenter requests location permission, which
 * leads to setLocationInfo, and then loads paged station data into setPetrolStationData. It also
 * fills the activity menu through setActivityMenuData and setActivityData. Filter options exist in
 * two forms: returned directly by getFilterData and pushed through responeFilterData.
 * setEmptyViewMsg and closeRefresh let the View show an empty state and end refreshing.
 */
package com.teltarex.citywide.userinfomodule.MVP.Contract.Activity;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_PetrolStation;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_CommonMenuBean;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_UserLocationInfo;
import com.pop.spinner.PopModel;

import java.util.List;

public interface CityWide_UserInfoModule_Act_PetrolStation_Contract {
    interface View extends CityWide_CommonModule_BaseView {
        void setPetrolStationData(List<CityWide_UserinfoModule_Bean_PetrolStation> datas);

        void setLocationInfo(PublicProject_CommonModule_UserLocationInfo res);

        void closeRefresh();

        void setEmptyViewMsg(String emptyViewMsg);

        void setActivityMenuData(List<CityWide_CommonModule_CommonMenuBean> res);

        void setActivityData(CityWide_CommonModule_CommonMenuBean res);

        /**
         * This pushes filter options asynchronously, while getFilterData on the presenter returns
         * them synchronously. Both use PopModel.
         */
        void responeFilterData(List<PopModel> datas);

    }

    abstract class Presenter extends CityWide_CommonModule_BasePresenter<CityWide_UserInfoModule_Act_PetrolStation_Contract.View> {
        /**
         * The empty override means concrete presenters of this contract need not supply onStart.
         */
        @Override
        public void onStart() {
        }

        /**
         * type is a String here, while initData takes an int count.
         */
        public abstract void requestLocationPermission(String type);

        public abstract List<PopModel> getFilterData();

        /**
         * Takes a request count, like the other contracts. Page state
         * goes through setPageNum.
         */
        public abstract void initData(int count);

        public abstract int getPageNum();

        public abstract void setPageNum(int pageNum);

        public abstract void initP();
    }
}
