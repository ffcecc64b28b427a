/*
 * Supplies the message center's page fragments. It needs no setup, so initPresenter does nothing.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity;

import android.support.v4.app.Fragment;

import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_MessageCenter_Contract;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Fragment.CityWide_UserInfoModule_Fra_MessageCenter_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Fragment.CityWide_UserInfoModule_Fra_NotifiCenter_View;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心：两个tab页，下标 0 为消息，1 为通知
 */
public class CityWide_UserInfoModule_Act_MessageCenter_Presenter extends CityWide_UserInfoModule_Act_MessageCenter_Contract.Presenter {

    @Override
    public void initPresenter() {
    }

    @Override
    public List<Fragment> getFragments() {
        // Each call creates fresh fragment instances, so two calls give two separate sets. The add
        // order below decides which page sits at which index, and the tab layout depends on that
        // index.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(CityWide_UserInfoModule_Fra_MessageCenter_View.newInstance());
        fragments.add(CityWide_UserInfoModule_Fra_NotifiCenter_View.newInstance());
        return fragments;
    }
}
