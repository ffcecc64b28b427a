/*
 * Fragment base that builds its view and runs the setup hooks only on the first onCreateView call.
 * It caches that view in public_view and returns the same view on later calls.
 */
package com.teltarex.oilBenefit.commonmodule.Base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltarex.oilBenefit.commonmodule.R;
import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_BaseFragment;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_IntentUtil;

/**
 * @Description: fragment基类
 * @ClassName: OilBenefit_CommonModule_BaseFragment
 */
public abstract class OilBenefit_CommonModule_BaseFragment extends PublicProject_CommonModule_BaseFragment{

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setNetworkImg(R.drawable.publicproject_commonmodule_icon_nonetwork);
        super.onCreateView(inflater,container,savedInstanceState);
        if (public_view == null) {
            public_view = setContentView();
            initActionbarView();
            initMyView();
            // context is taken from the newly inflated view, so it is set before initApplication
            // and the later hooks run.
            context = public_view.getContext();
            initApplication();
            intentTool = new PublicProject_CommonModule_IntentUtil();
            mBundle = getArguments();
            getBundleValues(mBundle);
            setTitleBar();
            init();
            setListeners();
        }
        // 缓存public_view 已经有父布局了。将其删除，解决每次界面切换，报错的问题。
        ViewGroup parent = (ViewGroup) public_view.getParent();
        if (parent != null) {
            parent.removeView(public_view);
        }
        // Runs on every call, whether the view is new or cached, except when the layout is the
        // network-error layout.
        if(contentView != R.layout.publicproject_commonmodule_act_network_error_layout){
            checkNetwork();
        }

        return public_view;
    }
}
