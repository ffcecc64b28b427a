/*
 * Fragment base class that, during initApplication, stores the module Application, obtains a
 * presenter through TUtil.getT with index 1, and binds it with setVM only when the fragment
 * implements FightGroup_CommonModule_BaseView. onDestroy tears the presenter down. initApplication
 * here does not call the superclass version.
 */
package com.teltarex.fightGroup.fightGroupModule.Base;

import com.teltarex.fightGroup.commonmodule.Base.FightGroup_CommonModule_Application;
import com.teltarex.fightGroup.commonmodule.Base.FightGroup_CommonModule_BaseNoToolbarFragment;
import com.teltarex.fightGroup.commonmodule.Base.FightGroup_CommonModule_BasePresenter;
import com.teltarex.fightGroup.commonmodule.Base.FightGroup_CommonModule_BaseView;
import com.utlis.lib.TUtil;

/**
 * 无toolbar的fragment基类（带 presenter）：T 为协议 presenter，TT 为其实现类
 */
public abstract class FightGroup_BusinessModule_BaseNoToolbarFragment<T extends FightGroup_CommonModule_BasePresenter, TT extends FightGroup_CommonModule_BasePresenter> extends FightGroup_CommonModule_BaseNoToolbarFragment {
    public T mPresenter;
    protected FightGroup_CommonModule_Application mCommonApplication;

    @Override
    protected void initApplication() {
        mCommonApplication = FightGroup_CommonModule_Application.getInstance();
        mPresenter = TUtil.getT(this, 1);
        if (mPresenter != null && this instanceof FightGroup_CommonModule_BaseView) {
            mPresenter.setVM(context, this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (mPresenter != null) {
                // Exceptions from the presenter's teardown are printed only, so the reference is
                // still cleared afterwards.
                mPresenter.onDestroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mPresenter = null;
    }
}
