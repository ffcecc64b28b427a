/*
 * Routed entry screen of the user-info module. It hides the shared toolbar and places the
 * user-center fragment into its frame. The only work happens in init, which builds the fragment
 * from the intent extras held in mBundle. The view, listener and data hooks are left empty because
 * the fragment does that work.
 */
package com.teltarex.oilBenefit.userinfomodule.MVP.View.Implement.Activity;

import android.support.v4.app.FragmentTransaction;

import com.chenenyu.router.annotation.Route;
import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_View_BaseActivity;
import com.teltarex.oilBenefit.userinfomodule.MVP.Contract.Activity.OilBenefit_UserInfoModule_Act_MainActivity_Contract;
import com.teltarex.oilBenefit.userinfomodule.MVP.Presenter.Implement.Activity.OilBenefit_UserInfoModule_Act_MainActivity_Presenter;
import com.teltarex.oilBenefit.userinfomodule.MVP.View.Implement.Fragment.OilBenefit_UserInfoModule_Fra_UserCenter_View;
import com.teltarex.oilBenefit.userinfomodule.R;

/**
 * 用户信息模块主界面：显示用户中心
 */
@Route("TeltarexOilBenefitRoute://userInfo/mainActivity")
public class OilBenefit_UserInfoModule_Act_MainActivity_View extends OilBenefit_CommonModule_View_BaseActivity<OilBenefit_UserInfoModule_Act_MainActivity_Contract.PresenterOilBenefit, OilBenefit_UserInfoModule_Act_MainActivity_Presenter> implements OilBenefit_UserInfoModule_Act_MainActivity_Contract.ViewOilBenefit {

    @Override
    protected void setContentView() {
        setContentView(R.layout.oilbenefit_userinfomodule_act_main_layout);
    }

    @Override
    protected void initMyView() {
    }

    @Override
    protected void setTitleBar() {
        // The fragment draws its own header, so the shared toolbar is hidden.
        setActionbarGone();
    }

    @Override
    protected void init() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace swaps out whatever fragment is already in framContent. Each call to init
        // therefore leaves exactly one user-center fragment there. mBundle may be null when the
        // intent has no extras.
        transaction.replace(R.id.framContent, OilBenefit_UserInfoModule_Fra_UserCenter_View.newInstance(mBundle));
        // Allowing state loss means the commit does not throw if the activity state has already
        // been saved. The cost is that the transaction can be lost if the activity is later
        // restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void setListeners() {
    }

    @Override
    protected void getData() {
    }
}
