/*
 * Defines the contract for a filterable list of fuel cards, where a card can be set as default or
 * deleted. Filter options come from the Presenter as PopModel items. Requests carry an int filter
 * value or a card id. Delete results return to the View by list position.
 */
package com.teltarex.citywide.userinfomodule.MVP.Contract.Activity;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_UserInfoModule_Bean_ChooseFuelCard;
import com.pop.spinner.PopModel;

import java.util.List;

public interface CityWide_UserInfoModule_Act_ChooseFuelCard_Contract {
  interface View extends CityWide_CommonModule_BaseView {

    void setListViewData(List<PublicProject_UserInfoModule_Bean_ChooseFuelCard> cardInfoList);

    void setDefaultSuccess();

    void deleteItemSucceed(int position);
  }

  abstract class Presenter extends CityWide_CommonModule_BasePresenter<CityWide_UserInfoModule_Act_ChooseFuelCard_Contract.View> {

    /**
     * Returns the spinner entries directly rather than passing them to the View.
     */
    public abstract List<PopModel> getFilterData();

    /**
     * isChange accompanies the int filter value in every list request.
     */
    public abstract void requestListData(int filterValue,boolean isChange);

    public abstract void requestSetDefault(String cardId);

    /**
     * Takes both a list position and a card id; the View's deleteItemSucceed takes the same kind
     * of int position.
     */
    public abstract void deleteCardInfo(int position,String cardId);
  }

}
