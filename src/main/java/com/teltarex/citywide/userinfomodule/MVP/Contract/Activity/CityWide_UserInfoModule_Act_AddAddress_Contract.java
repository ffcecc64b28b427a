/*
 * Defines the contract for creating or editing a single address record. The Presenter's methods
 * form four groups: token requests, add and update requests that carry a token, builders that turn
 * the form fields into a request map, and lookups for the address list or one address by id.
 * Results reach the View through its four callbacks. requestToken takes the same seven fields as
 * requestAddAddress, which adds the token as an eighth, trailing argument.
 */
package com.teltarex.citywide.userinfomodule.MVP.Contract.Activity;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_Address;

import java.util.List;
import java.util.Map;

public interface CityWide_UserInfoModule_Act_AddAddress_Contract {
  interface View extends CityWide_CommonModule_BaseView {

    /**
     * Receives an existing address bean so the form can be filled in when editing.
     */
    void onGetOldAddress(CityWide_UserInfoModule_Bean_Address address);

    /**
     * Receives the whole address list rather than a boolean, so the View decides from the list
     * whether to show the default control.
     */
    void isShowDefaultButton(List<CityWide_UserInfoModule_Bean_Address> data);

    void addAddressSuccess();

    void updateAddressSuccess();
  }

  abstract class Presenter extends CityWide_CommonModule_BasePresenter<CityWide_UserInfoModule_Act_AddAddress_Contract.View> {

    public abstract void requestToken(String name,String phone,String province,String city,String district,String address,String isDefault);

    public abstract void requestAddAddress(String name,String phone,String province,String city,String district,String address,String isDefault,String token);

    /**
     * Unlike requestAddAddress, the record id comes last here, and the token comes before
     * isDefault.
     */
    public abstract void updateAddress(String name,String phone,String province,String city,String county,String detailAddress,String submitToken,String isDefault,String id);

    /**
     * Puts isDefault before id, in the same order as getUpdateParams, whereas updateAddress puts
     * submitToken before isDefault and drops neither.
     */
    public abstract void requestUpdateToken(String name,String phone,String province,String city,String county,String detailAddress,String isDefault,String id);

    /**
     * Builds the request map from the same seven fields. getUpdateParams differs only by its
     * trailing id.
     */
    public abstract Map<String,Object> getAddParams(String name,String phone,String province,String city,String district,String address,String isDefault);

    /**
     * The parameter names differ from requestUpdateToken (pro, detailsAdd, isdefault), but each
     * position holds the same field.
     */
    public abstract Map<String,Object> getUpdateParams(String name,String phone,String pro,String city,String county,String detailsAdd,String isdefault,String id);

    /**
     * Takes no arguments; its list result matches the parameter type of the View's
     * isShowDefaultButton.
     */
    public abstract void requestAddressList();

    /**
     * The id is passed as a String, as in the update methods.
     */
    public abstract void getAddressById(String id);
  }

}
