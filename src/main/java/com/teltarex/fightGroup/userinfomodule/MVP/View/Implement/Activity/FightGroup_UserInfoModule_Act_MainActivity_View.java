/*
 * Routed entry screen of the user-info module that hides the action bar and fills its framContent
 * container with the user-centre fragment, passing along the screen's bundle. The presenter comes
 * from the common base activity's type arguments; the remaining lifecycle hooks are left empty, so
 * all content and data loading happen in the fragment.
 */
package com.teltarex.fightGroup.userinfomodule.MVP.View.Implement.Activity;

import android.support.v4.app.FragmentTransaction;

import com.chenenyu.router.annotation.Route;
import com.teltarex.fightGroup.commonmodule.Base.FightGroup_CommonModule_View_BaseActivity;
import com.teltarex.fightGroup.userinfomodule.MVP.Contract.Activity.FightGroup_UserInfoModule_Act_MainActivity_Contract;
import com.teltarex.fightGroup.userinfomodule.MVP.Presenter.Implement.Activity.FightGroup_UserInfoModule_Act_MainActivity_Presenter;
import com.teltarex.fightGroup.userinfomodule.MVP.View.Implement.Fragment.FightGroup_UserInfoModule_Fra_UserCenter_View;
import com.teltarex.fightGroup.userinfomodule.R;

/**
 * 用户信息模块主界面：显示用户中心
 */
@Route("TeltarexFightGroupRoute://userInfo/mainActivity")
public class FightGroup_UserInfoModule_Act_MainActivity_View extends FightGroup_CommonModule_View_BaseActivity<FightGroup_UserInfoModule_Act_MainActivity_Contract.PresenterFightGroup, FightGroup_UserInfoModule_Act_MainActivity_Presenter> implements FightGroup_UserInfoModule_Act_MainActivity_Contract.ViewFightGroup {

    @Override
    protected void setContentView() {
        // The layout must contain the framContent container, since init places the fragment into
        // it.
        setContentView(R.layout.fightgroup_userinfomodule_act_main_layout);
    }

    @Override
    protected void initMyView() {
    }

    @Override
    protected void setTitleBar() {
        setActionbarGone();
    }

    @Override
    protected void init() {
        // Replace, not add, so a fragment already in the container, for example after the screen
        // is recreated, is removed instead of stacked on top.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.framContent, FightGroup_UserInfoModule_Fra_UserCenter_View.newInstance(mBundle));
        // Does not throw if the screen's state was already saved, but then the transaction can be
        // lost when that state is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void setListeners() {
    }

    @Override
    protected void getData() {
    }
}
