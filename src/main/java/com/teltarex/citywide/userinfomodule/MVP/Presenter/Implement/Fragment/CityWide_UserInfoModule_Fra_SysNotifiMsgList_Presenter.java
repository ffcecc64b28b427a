/*
 * Gives the system-notification list view its messages. requestMsgs ignores its type argument and
 * passes a new empty list straight to the view, without any network call. onDestroy only defers to
 * the contract's base presenter.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Fragment;

import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Fragment.CityWide_UserInfoModule_Fra_SysNotifiMsgList_Contract;

import java.util.ArrayList;
import java.util.List;

public class CityWide_UserInfoModule_Fra_SysNotifiMsgList_Presenter extends CityWide_UserInfoModule_Fra_SysNotifiMsgList_Contract.Presenter{
    //<editor-fold desc="数据">

    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();

    //</editor-fold>

    @Override
    public void requestMsgs(String  type) {
        // A new list is built on each call, so the view never shares a list between two calls.
        List<String> msgs = new ArrayList<>();
        // The view always receives an empty list here, so it shows no messages whatever type was
        // asked for.
        mView.setMsgList(msgs);
    }

    //<editor-fold desc="销毁">
    @Override
    public void onDestroy() {
        // Nothing is released here beyond what the base presenter does.
        super.onDestroy();
    }
    //</editor-fold>
}
