/*
 * Activity base class that gives each subclass a presenter. During initApplication it asks
 * TUtil.getT for an instance with index 1, which the class Javadoc ties to TT. It binds that
 * presenter with setVM only when the activity also implements FightGroup_CommonModule_BaseView.
 * onDestroy releases it.
 */
package com.teltarex.fightGroup.commonmodule.Base;

import com.utlis.lib.TUtil;

/**
 * 带 presenter 的界面基类：T 为界面协议的 presenter，TT 为其实现类（按 TT 创建实例）
 */
public abstract class FightGroup_CommonModule_View_BaseActivity<T extends FightGroup_CommonModule_BasePresenter, TT extends FightGroup_CommonModule_BasePresenter> extends FightGroup_CommonModule_BaseActivity {
    public T mPresenter;

    /**
     * 基类 onCreate 在 init() 之前调用：创建 presenter 并绑定界面
     */
    @Override
    protected void initApplication() {
        super.initApplication();
        mPresenter = TUtil.getT(this, 1);
        // A presenter that is created but not bound still gets onDestroy later, because that step
        // checks only for null.
        if (mPresenter != null && this instanceof FightGroup_CommonModule_BaseView) {
            mPresenter.setVM(context, this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (mPresenter != null) {
                // A failure in the presenter's teardown is printed and swallowed, so the field
                // below is still cleared.
                mPresenter.onDestroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mPresenter = null;
    }
}
