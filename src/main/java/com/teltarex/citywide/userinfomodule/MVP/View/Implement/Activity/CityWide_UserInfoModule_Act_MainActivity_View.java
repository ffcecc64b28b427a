/*
 * Hosts the user center screen. It loads a layout, hides the action bar, and in init places a user
 * center fragment into the framContent container, passing along the activity's mBundle. Its
 * remaining lifecycle hooks are empty, so data loading is left to the hosted fragment.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import android.support.v4.app.FragmentTransaction;

import com.chenenyu.router.annotation.Route;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseActivity;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_MainActivity_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity.CityWide_UserInfoModule_Act_MainActivity_Presenter;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Fragment.CityWide_UserInfoModule_Fra_UserCenter_View;
import com.teltarex.citywide.userinfomodule.R;

/**
 * 用户信息模块主界面：显示用户中心
 */
@Route("TeltarexCityWideRoute://userInfo/mainActivity")
public class CityWide_UserInfoModule_Act_MainActivity_View extends CityWide_UserInfoModule_BaseActivity<CityWide_UserInfoModule_Act_MainActivity_Contract.PresenterCityWide, CityWide_UserInfoModule_Act_MainActivity_Presenter> implements CityWide_UserInfoModule_Act_MainActivity_Contract.ViewCityWide {

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_userinfo_act_main_layout);
    }

    @Override
    protected void initMyView() {
    }

    @Override
    protected void setTitleBar() {
        // No action bar is shown; the hosted fragment supplies all the visible content.
        setActionbarGone();
    }

    @Override
    protected void init() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in framContent, so running init again leaves one
        // user center fragment instead of stacking copies.
        transaction.replace(R.id.framContent, CityWide_UserInfoModule_Fra_UserCenter_View.newInstance(mBundle));
        // commitAllowingStateLoss lets the commit go through even after the activity's state has
        // been saved. The cost is that the transaction can be lost if the activity is later
        // restored from that state.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void setListeners() {
    }

    @Override
    protected void getData() {
    }
}
