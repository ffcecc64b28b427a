/*
 * Adds a presenter to the no-toolbar fragment. initApplication, called during the first
 * onCreateView, fetches the module application and obtains the presenter; onDestroy tears the
 * presenter down and clears the references.
 */
package com.teltarex.oilBenefit.commonmodule.Base;

import com.utlis.lib.TUtil;

/**
 * @Description: 基类Fragment
 * @ClassName: OilBenefit_CommonModule_View_BaseNoToolbarFragment
 */
public abstract class OilBenefit_CommonModule_View_BaseNoToolbarFragment<T extends OilBenefit_CommonModule_BasePresenter,TT extends OilBenefit_CommonModule_BasePresenter>  extends OilBenefit_CommonModule_BaseNoToolbarFragment {
    public T mPresenter;
    protected OilBenefit_CommonModule_Application mCommonApplication;
    @Override
    protected void initApplication() {
        mCommonApplication = OilBenefit_CommonModule_Application.getInstance();
        mPresenter = TUtil.getT(this, 1);
        // The presenter is bound to the fragment only when the fragment implements the module's
        // base view interface.
        if (this instanceof OilBenefit_CommonModule_BaseView) {
            mPresenter.setVM(context, this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception from the presenter's teardown, including a null presenter, is printed and
        // does not stop the fields below from being cleared.
        try {
            mPresenter.onDestroy();
        }catch (Exception e){
            e.printStackTrace();
        }
        mPresenter = null;
        context = null;
    }
}
