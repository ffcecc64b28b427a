/*
 * Gives the message center view a fixed list of four strings built in code; no request is made,
 * and teardown only delegates to the base presenter.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Fragment;

import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Fragment.CityWide_UserInfoModule_Fra_MessageCenter_Contract;

import java.util.ArrayList;
import java.util.List;

public class CityWide_UserInfoModule_Fra_MessageCenter_Presenter extends CityWide_UserInfoModule_Fra_MessageCenter_Contract.Presenter {

    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();

    @Override
    public void requestMessages() {

        // The list is rebuilt on each call, so the view gets a new list with the same four entries
        // in insertion order.
        List<String> strs = new ArrayList<String>();
        strs.add("123");
        strs.add("sdf");
        strs.add("wer");
        strs.add("234");

        mView.setMessageLists(strs);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
