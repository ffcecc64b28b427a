/*
 * Defines the contract for listing bank cards and unbinding one by id. The Presenter exposes a
 * list request and an unbind request. The View receives the card data as one bean and reports the
 * unbind result as a string.
 */
package com.teltarex.citywide.userinfomodule.MVP.Contract.Activity;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_BankCardAbout;

public interface CityWide_UserInfoModule_Act_BankCardManage_Contract {
  interface View extends CityWide_CommonModule_BaseView {

    void setBankCardInfo(CityWide_UserinfoModule_Bean_BankCardAbout cityWide_userinfomodule_bean_bankCardAbout);

    /**
     * A View method that takes the card id, separate from the Presenter's requestUntiedBankCard,
     * which takes the same id type.
     */
    void untiedBankCard(String id);

    /**
     * Receives a message string rather than a success flag.
     */
    void untiedBankCardResponse(String info);
  }

  abstract class Presenter extends CityWide_CommonModule_BasePresenter<CityWide_UserInfoModule_Act_BankCardManage_Contract.View> {

    public abstract void requestBankCardList();

    public abstract void requestUntiedBankCard(String id);
  }

}
