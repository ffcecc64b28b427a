/*
 * Base fragment without a toolbar that follows the same presenter lifecycle as the toolbar
 * variant. initApplication stores the common and business application objects and creates the
 * presenter from the type arguments. It binds the presenter with setVM only if the fragment
 * implements BaseView. onDestroy tears the presenter down inside a try block and always sets the
 * field to null afterwards.
 */
package com.teltarex.citywide.cityWideModule.Base;

import android.view.View;

import com.teltarex.citywide.cityWideModule.Base.Application.CityWide_BusinessModule_Application_Interface;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_Application;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseNoToolbarFragment;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;
import com.utlis.lib.TUtil;

/**
 * 同城业务模块无toolbar的fragment基类（带 presenter）：T 为协议 presenter，TT 为其实现类
 */
public abstract class CityWide_BusinessModule_BaseNoToolbarFragment<T extends CityWide_CommonModule_BasePresenter, TT extends CityWide_CommonModule_BasePresenter> extends CityWide_CommonModule_BaseNoToolbarFragment implements View.OnClickListener {
    /**
     * Null when TUtil.getT yields nothing or before initApplication has run.
     */
    public T mPresenter;
    protected CityWide_CommonModule_Application mCommonApplication;
    /**
     * 同城业务模块的 Application 接口（当前用户信息、全局配置等）
     */
    protected CityWide_BusinessModule_Application_Interface mVentureCapital2ApplicationInterface;

    /**
     * 基类在 init() 之前调用：创建 presenter 并绑定界面
     */
    @Override
    protected void initApplication() {
        // As in the toolbar fragment, super.initApplication() is not called here.
        mCommonApplication = CityWide_CommonModule_Application.getInstance();
        mVentureCapital2ApplicationInterface = CityWide_BusinessModule_Application_Utils.getApplication();
        mPresenter = TUtil.getT(this, 1);
        if (mPresenter != null && this instanceof CityWide_CommonModule_BaseView) {
            // Fragments that do not implement BaseView keep an unbound presenter.
            mPresenter.setVM(context, this);
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown exceptions are swallowed after printing, so the reference below is cleared in
        // every case.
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
