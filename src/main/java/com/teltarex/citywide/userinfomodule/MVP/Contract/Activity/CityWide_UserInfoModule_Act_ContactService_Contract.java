/*
 * Pairs a View that receives a list of contact-service beans with a Presenter that has a single
 * argument-free list request. The bare name View inside the interface resolves to the nested View.
 */
package com.teltarex.citywide.userinfomodule.MVP.Contract.Activity;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_ContactService;

import java.util.List;

public interface CityWide_UserInfoModule_Act_ContactService_Contract {

  interface View extends CityWide_CommonModule_BaseView {
    void setListViewData(List<CityWide_UserInfoModule_Bean_ContactService> dateList);
  }

  abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {
    public abstract void requestListData();
  }

}
