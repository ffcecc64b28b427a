/*
 * Base fragment for the user-info module that, when the common base calls initApplication, looks
 * up the common and user-info application objects and builds a presenter from the class's type
 * arguments. The presenter is bound to the fragment only when the fragment also implements the
 * common base view, and it is torn down and cleared in onDestroy.
 */
package com.teltarex.fightGroup.userinfomodule.Base;

import com.teltarex.fightGroup.commonmodule.Base.FightGroup_CommonModule_Application;
import com.teltarex.fightGroup.commonmodule.Base.FightGroup_CommonModule_BaseNoToolbarFragment;
import com.teltarex.fightGroup.commonmodule.Base.FightGroup_CommonModule_BasePresenter;
import com.teltarex.fightGroup.commonmodule.Base.FightGroup_CommonModule_BaseView;
import com.teltarex.fightGroup.userinfomodule.Base.Application.FightGroup_UserInfoModule_Application_Interface;
import com.utlis.lib.TUtil;

/**
 * 无toolbar的fragment基类（带 presenter）：T 为协议 presenter，TT 为其实现类
 */
public abstract class FightGroup_UserInfoModule_BaseNoToolbarFragment<T extends FightGroup_CommonModule_BasePresenter, TT extends FightGroup_CommonModule_BasePresenter> extends FightGroup_CommonModule_BaseNoToolbarFragment {
    public T mPresenter;
    protected FightGroup_CommonModule_Application mCommonApplication;
    /**
     * 用户信息模块的 Application 接口（当前用户信息等）
     */
    protected FightGroup_UserInfoModule_Application_Interface mUserInfoApplicationInterface;

    @Override
    protected void initApplication() {
        mCommonApplication = FightGroup_CommonModule_Application.getInstance();
        mUserInfoApplicationInterface = FightGroup_UserInfoModule_Application_Utils.getApplication();
        // The 1 selects the position of TT among the type arguments, so the implementation type is
        // created and held as T; the result may be null.
        mPresenter = TUtil.getT(this, 1);
        // A fragment that does not implement the base view still gets a presenter object, but
        // setVM is never called on it.
        if (mPresenter != null && this instanceof FightGroup_CommonModule_BaseView) {
            mPresenter.setVM(context, this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception from presenter teardown is printed and swallowed, so mPresenter is still
        // cleared below.
        try {
            if (mPresenter != null) {
                mPresenter.onDestroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mPresenter = null;
    }
}
