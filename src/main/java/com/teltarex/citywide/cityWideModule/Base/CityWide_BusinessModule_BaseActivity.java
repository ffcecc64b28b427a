/*
 * Base activity for business screens that pairs each screen with a presenter. In initApplication
 * it first lets the common base do its setup, then stores the shared application objects and the
 * routing helper. Next it creates the presenter and binds it to the screen, but only when the
 * screen implements the common BaseView. The class comment says this runs before init(), so
 * subclasses can use mPresenter there. onDestroy lets the presenter tear down and then drops the
 * reference.
 */
package com.teltarex.citywide.cityWideModule.Base;

import android.view.View;

import com.teltarex.citywide.cityWideModule.Base.Application.CityWide_BusinessModule_Application_Interface;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_Application;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseActivity;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_IntentUtil;
import com.utlis.lib.TUtil;

/**
 * 同城业务模块界面基类（带 presenter）：T 为界面协议的 presenter，TT 为其实现类（按 TT 创建实例）
 */
public abstract class CityWide_BusinessModule_BaseActivity<T extends CityWide_CommonModule_BasePresenter, TT extends CityWide_CommonModule_BasePresenter> extends CityWide_CommonModule_BaseActivity implements View.OnClickListener {
    /**
     * Stays null if TUtil.getT gives nothing back, so subclasses should check it before use.
     */
    public T mPresenter;
    protected CityWide_CommonModule_Application mCommonApplication;
    /**
     * 同城业务模块的 Application 接口（当前用户信息、全局配置等）
     */
    protected CityWide_BusinessModule_Application_Interface mVentureCapital2ApplicationInterface;
    /**
     * 路由跳转工具
     */
    protected PublicProject_CommonModule_IntentUtil mProjectCommonModuleIntentUtil;

    /**
     * 基类在 init() 之前调用：创建 presenter 并绑定界面
     */
    @Override
    protected void initApplication() {
        // The common base's setup runs before the fields below are filled in.
        super.initApplication();
        mCommonApplication = CityWide_CommonModule_Application.getInstance();
        mVentureCapital2ApplicationInterface = CityWide_BusinessModule_Application_Utils.getApplication();
        mProjectCommonModuleIntentUtil = PublicProject_CommonModule_IntentUtil.getInstance();
        // Index 1 points at the second type argument, and the class comment ties it to TT, the
        // implementation class, rather than to T.
        mPresenter = TUtil.getT(this, 1);
        // A screen that does not implement BaseView still gets a presenter, but setVM is never
        // called for it.
        if (mPresenter != null && this instanceof CityWide_CommonModule_BaseView) {
            mPresenter.setVM(context, this);
        }
    }

    /**
     * Left empty so subclasses override it only when they register themselves as a click listener.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An exception from the presenter's teardown is caught and printed, so the field below is
        // still cleared.
        try {
            if (mPresenter != null) {
                mPresenter.onDestroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clearing the field lets the presenter be collected even while something else still holds
        // the activity.
        mPresenter = null;
    }
}
