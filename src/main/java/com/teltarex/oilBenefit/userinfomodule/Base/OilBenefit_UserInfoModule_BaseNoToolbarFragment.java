/*
 * Base class for presenter-backed, toolbar-less fragments in the user-info module. It adds only a
 * protected reference to the module's application interface.
 */
package com.teltarex.oilBenefit.userinfomodule.Base;

import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_BasePresenter;
import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_View_BaseNoToolbarFragment;
import com.teltarex.oilBenefit.userinfomodule.Base.Application.OilBenefit_UserInfoModule_Application_Interface;

/**
 * 用户信息模块无toolbar的fragment基类（带 presenter）
 */
public abstract class OilBenefit_UserInfoModule_BaseNoToolbarFragment<T extends OilBenefit_CommonModule_BasePresenter, TT extends OilBenefit_CommonModule_BasePresenter> extends OilBenefit_CommonModule_View_BaseNoToolbarFragment<T, TT> {

    /**
     * 用户信息模块的 Application 接口（当前用户信息等）
     */
    protected OilBenefit_UserInfoModule_Application_Interface mUserInfoApplicationInterface;

    @Override
    protected void initApplication() {
        // The field is assigned before super.initApplication runs, so anything the parent class
        // does in or after that call can already use it.
        mUserInfoApplicationInterface = OilBenefit_UserInfoModule_Application_Utils.getApplication();
        super.initApplication();
    }
}
