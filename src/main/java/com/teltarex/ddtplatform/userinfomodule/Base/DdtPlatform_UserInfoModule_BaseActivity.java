/*
 * A base class for user-info screens that own a presenter. initApplication creates the presenter
 * through TUtil.getT with index 1, the position of TT, and binds the context and the activity if
 * the subclass implements the base view interface. onDestroy releases the presenter.
 */
package com.teltarex.ddtplatform.userinfomodule.Base;

import com.teltarex.ddtplatform.commonmodule.Base.DdtPlatform_CommonModule_BaseActivity;
import com.teltarex.ddtplatform.commonmodule.Base.DdtPlatform_CommonModule_BasePresenter;
import com.teltarex.ddtplatform.commonmodule.Base.DdtPlatform_CommonModule_BaseView;
import com.utlis.lib.TUtil;

/**
 * 平台用户信息模块界面基类（带 presenter）：T 为界面协议的 presenter，TT 为其实现类（按 TT 创建实例）
 */
public abstract class DdtPlatform_UserInfoModule_BaseActivity<T extends DdtPlatform_CommonModule_BasePresenter, TT extends DdtPlatform_CommonModule_BasePresenter> extends DdtPlatform_CommonModule_BaseActivity {
    public T mPresenter;

    @Override
    protected void initApplication() {
        super.initApplication();
        mPresenter = TUtil.getT(this, 1);
        // If the activity does not implement the base view interface, the presenter is created but
        // never bound.
        if (mPresenter != null && this instanceof DdtPlatform_CommonModule_BaseView) {
            mPresenter.setVM(context, this);
        }
    }

    @Override
    protected void onDestroy() {
        // Presenter cleanup runs after super.onDestroy. Its exceptions are printed and swallowed,
        // and the reference is cleared either way.
        super.onDestroy();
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
