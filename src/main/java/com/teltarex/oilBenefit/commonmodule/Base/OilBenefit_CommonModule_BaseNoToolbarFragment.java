/*
 * Same cached-view fragment setup as the toolbar base, minus the action-bar and title-bar hooks.
 * On the first onCreateView it builds the view and runs initMyView, initApplication, bundle
 * reading, init and setListeners. On every call it detaches the view from any old parent and
 * checks the network.
 */
package com.teltarex.oilBenefit.commonmodule.Base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltarex.oilBenefit.commonmodule.R;
import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_BaseNoToolbarFragment;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_IntentUtil;

public abstract class OilBenefit_CommonModule_BaseNoToolbarFragment extends PublicProject_CommonModule_BaseNoToolbarFragment{

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setNetworkImg(R.drawable.publicproject_commonmodule_icon_nonetwork);
        super.onCreateView(inflater,container,savedInstanceState); if (public_view == null) {
            public_view = setContentView();
            initMyView();
            // Set from the new view before initApplication, where the presenter subclass passes
            // this context to setVM.
            context = public_view.getContext();
            initApplication();
            intentTool = new PublicProject_CommonModule_IntentUtil();
            mBundle = getArguments();
            getBundleValues(mBundle);
            init();
            setListeners();
        }
        // 缓存public_view 已经有父布局了。将其删除，解决每次界面切换，报错的问题。
        ViewGroup parent = (ViewGroup) public_view.getParent();
        if (parent != null) {
            parent.removeView(public_view);
        }
        if(contentView != R.layout.publicproject_commonmodule_act_network_error_layout){
            checkNetwork();
        }
        return public_view;
    }
}
