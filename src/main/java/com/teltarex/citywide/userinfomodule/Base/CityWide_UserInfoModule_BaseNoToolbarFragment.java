/*
 * Fragment counterpart of the module's base activity for screens without a toolbar.
 * initApplication looks up the shared application objects and builds a presenter from the second
 * type argument, binding it when the fragment is a view. FinishA closes the host activity, and
 * onDestroy releases the presenter. Unlike the activity base, this class holds no routing helper.
 */
package com.teltarex.citywide.userinfomodule.Base;

import android.view.View;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_Application;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseNoToolbarFragment;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;
import com.teltarex.citywide.userinfomodule.Base.Application.CityWide_UserInfoModule_Application_Interface;
import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_BaseActivity;
import com.utlis.lib.TUtil;

/**
 * 无toolbar的fragment基类（带 presenter）：T 为协议 presenter，TT 为其实现类
 */
public abstract class CityWide_UserInfoModule_BaseNoToolbarFragment<T extends CityWide_CommonModule_BasePresenter, TT extends CityWide_CommonModule_BasePresenter> extends CityWide_CommonModule_BaseNoToolbarFragment implements View.OnClickListener {
    /**
     * Null until initApplication runs and again after onDestroy; it stays null if TUtil.getT finds
     * no instance.
     */
    public T mPresenter;
    protected CityWide_CommonModule_Application mCommonApplication;
    /**
     * 用户信息模块的 Application 接口（当前用户信息等）
     */
    protected CityWide_UserInfoModule_Application_Interface mUserInfoApplicationInterface;

    @Override
    protected void initApplication() {
        mCommonApplication = CityWide_CommonModule_Application.getInstance();
        mUserInfoApplicationInterface = CityWide_UserInfoModule_Application_Utils.getApplication();
        // Index 1 picks TT, the concrete presenter class, as the type to instantiate.
        mPresenter = TUtil.getT(this, 1);
        // Binding needs this fragment to implement the base view; other fragments keep an unbound
        // presenter.
        if (mPresenter != null && this instanceof CityWide_CommonModule_BaseView) {
            mPresenter.setVM(context, this);
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 关闭所在的界面
     */
    public void FinishA() {
        // The project base activity's own FinishA is preferred over a plain finish().
        if (getActivity() instanceof PublicProject_CommonModule_BaseActivity) {
            ((PublicProject_CommonModule_BaseActivity) getActivity()).FinishA();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Presenter teardown errors are caught, so the field is still set to null afterwards.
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
