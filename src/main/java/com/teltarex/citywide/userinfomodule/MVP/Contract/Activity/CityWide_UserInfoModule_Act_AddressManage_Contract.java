/*
 * Defines the contract for a screen that lists, deletes and marks a default address, and tracks
 * how many addresses have been used and how many remain. Each write is split in two: a getter
 * builds a parameter map, and a request method takes that map. Callers therefore build the map
 * first and then pass it in.
 */
package com.teltarex.citywide.userinfomodule.MVP.Contract.Activity;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_Address;

import java.util.List;
import java.util.Map;

public interface CityWide_UserInfoModule_Act_AddressManage_Contract {
  interface View extends CityWide_CommonModule_BaseView {

    /**
     * Both counts arrive as strings, not integers.
     */
    void setCount(String current, String left);

    void setAddressList(List<CityWide_UserInfoModule_Bean_Address> data);

    void onDeleteSuccess();

    void setDefaultSuccess();

    /**
     * Also takes its two counts as strings, so any arithmetic on them needs parsing first.
     */
    void setCanAddCount(String canAddCount, String countAdded);
  }

  abstract class Presenter extends CityWide_CommonModule_BasePresenter<CityWide_UserInfoModule_Act_AddressManage_Contract.View> {

    public abstract void requestAddressList();

    public abstract Map<String, Object> getDeleteAddress_Params(String addressId);

    public abstract void deleteAddressById(Map<String, Object> params);

    /**
     * Takes the full address bean as well as its id, so the map can draw on the bean's fields.
     */
    public abstract Map<String, Object> getAddressIsDefault_Params(String addressId, CityWide_UserInfoModule_Bean_Address addressBean);

    public abstract void updateAddressIsDefault(Map<String, Object> params);

    /**
     * Takes no arguments; requestCanAddCount accepts its map.
     */
    public abstract Map<String, Object> getCanAddCount_Params();
    public abstract void requestCanAddCount(Map<String, Object> params);
  }

}
