/*
 * Declares the MVP contract for a petrol station list with filters, paging and location. The
 * presenter loads stations, builds the filter choices and handles the location permission step.
 * The View receives the station list, an empty-state message, the user's location, the filter data
 * and a call to stop refreshing.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.Contract.Fragment;

import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_BasePresenter;
import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_BaseView;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_Bean_PetrolStation_New;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_UserLocationInfo;
import com.pop.spinner.PopModel;

import java.util.List;

public interface OilBenefit_BusinessModule_Fra_PetrolStation_Contract  {

    interface View extends OilBenefit_CommonModule_BaseView {
        void closeRefresh();
        void setNewPetrolStationData(List<OilBenefit_BusinessModule_Bean_PetrolStation_New> stationList_new);
        void setEmptyViewMsg(String mEmptyMsg);
        void setLocationInfo(PublicProject_CommonModule_UserLocationInfo mLocationInfo);
        void responeFilterData(List<PopModel> filterData);
    }

    abstract class Presenter extends OilBenefit_CommonModule_BasePresenter<View>{
        abstract public void initP();
        abstract public void initData(int countHttpMethod);
        abstract public void requestPetrolStations();
        /**
         * type is the selected filter position passed as a string.
         */
        abstract public void requestLocationPermission(String type);
        /**
         * Returns the same PopModel type that the View receives through responeFilterData.
         */
        abstract public List<PopModel> getFilterData();
        abstract public int getPageNum();
        abstract public void setPageNum(int mPageNum);
        /**
         * The filter type and the fuel grade are passed as strings, filter type first.
         */
        abstract public List<OilBenefit_BusinessModule_Bean_PetrolStation_New> getPetrolStationLists(String showOilType, String typeOilNo);

        /**
         * Overrides onStart from the base presenter with an empty body, so a concrete presenter
         * does no work in onStart unless it overrides it again.
         */
        @Override
        public void onStart() {
        }
    }
}
