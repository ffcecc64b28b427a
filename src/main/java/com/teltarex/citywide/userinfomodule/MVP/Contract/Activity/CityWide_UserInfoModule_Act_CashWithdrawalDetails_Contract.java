package com.teltarex.citywide.userinfomodule.MVP.Contract.Activity;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_CashWithdrawalDetails;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_CashWithdrawalList;

import java.util.List;

public interface CityWide_UserInfoModule_Act_CashWithdrawalDetails_Contract {
  interface View extends CityWide_CommonModule_BaseView {

    void setIncomeDetails(CityWide_UserinfoModule_Bean_CashWithdrawalDetails cashWithdrawalDetailsBean);

    void setCashWithdrawalDetailsData(List<CityWide_UserinfoModule_Bean_CashWithdrawalList> dataList);

    void closeRefresh();
  }

  /**
   * Paging state lives in the presenter and is read and written through getPageNum and setPageNum.
   * initData takes the number of requests a refresh waits for.
   */
  abstract class Presenter extends CityWide_CommonModule_BasePresenter<CityWide_UserInfoModule_Act_CashWithdrawalDetails_Contract.View> {

    /**
     * Keyed on the cash_id string; requstCashWithdrawalDetailsData takes a detail type instead.
     */
    public abstract void requestIncomeDetails(String cash_id);

    /**
     * Empty body: starting this presenter does nothing unless a subclass overrides onStart again.
     */
    @Override
    public void onStart() {

    }

    public abstract void initData(int countHttpMethod);

    public abstract void requstCashWithdrawalDetailsData(String type);

    public abstract int getPageNum();

    public abstract void setPageNum(int page);
  }

}
