/*
 * Defines the contract for a paged list with a header. The View receives the whole response bean
 * for the header, its nested ListBean entries for the rows, and a call to end the refresh. Request
 * counting starts through initData.
 */
package com.teltarex.citywide.userinfomodule.MVP.Contract.Activity;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_DetailPhoneAndFuelCardList;

import java.util.List;

public interface CityWide_UserInfoModule_Act_DetailPhoneAndFuelCardList_Contract {
  interface View extends CityWide_CommonModule_BaseView {

    /**
     * Rows use the nested ListBean type, while setHeadLayout takes the enclosing bean.
     */
    void setListData(List<CityWide_UserInfoModule_Bean_DetailPhoneAndFuelCardList.ListBean> dataList);

    void setHeadLayout(CityWide_UserInfoModule_Bean_DetailPhoneAndFuelCardList detailPhoneAndFuelCardListBean);

    void closeRefresh();
  }

  /**
   * Paging state is held in the presenter through getPageNum and setPageNum. requestListData is
   * keyed by an orderSn string.
   */
  abstract class Presenter extends CityWide_CommonModule_BasePresenter<CityWide_UserInfoModule_Act_DetailPhoneAndFuelCardList_Contract.View> {
    public abstract void requestListData(String orderSn);

    /**
     * Takes an int count, the same parameter shape as initData in the other paged contracts.
     */
    public abstract void initData(int countHttpMethod);

    public abstract int getPageNum();

    public abstract void setPageNum(int page);
  }

}
