/*
 * Supplies the system notification screen with a fixed list of eight category titles, sent to the
 * view as soon as the presenter is initialised, without any network request.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity;

import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_SysNotifiActivity_Contract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CityWide_UserInfoModule_Act_SysNotifiActivity_Presenter extends CityWide_UserInfoModule_Act_SysNotifiActivity_Contract.PresenterCityWide {

    /**
     * The view receives the titles in exactly this order.
     */
    private String[] mTitles = {"全部", "同城", "众包", "借款", "风投谷", "无形资产", "理财", "晋商贷"};

    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();

    @Override
    public void initPresenter() {
        requestSysTypes();
    }


    @Override
    public void requestMessages(String typeId) {

    }

    @Override
    public void requestSysTypes() {
        List<String> strings = new ArrayList<>();
        // Arrays.asList gives a fixed-size list backed by mTitles, so the view cannot add or
        // remove entries, and any set on the list writes through to the array.
        strings = Arrays.asList(mTitles);
        mView.setSysTypes(strings);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
