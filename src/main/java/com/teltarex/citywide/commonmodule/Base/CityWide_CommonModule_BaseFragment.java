/*
 * Base fragment that builds its view once and hands back the same view on later onCreateView
 * calls. It detaches the view from any old parent and checks the network each time.
 */
package com.teltarex.citywide.commonmodule.Base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltarex.citywide.commonmodule.R;
import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_BaseFragment;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_IntentUtil;

public abstract class CityWide_CommonModule_BaseFragment extends PublicProject_CommonModule_BaseFragment{

    public CityWide_CommonModule_BaseFragment(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        setNetworkImg(R.drawable.publicproject_commonmodule_icon_nonetwork);
        super.onCreateView(inflater, container, savedInstanceState);
        // The setup hooks run only while no view is cached, so init and setListeners are not
        // repeated when the fragment's view is recreated. Arguments are read before setTitleBar
        // and init so both can use them.
        if(public_view == null){
            public_view = setContentView();
            initActionbarView();
            initMyView();
            context = public_view.getContext();
            initApplication();
            intentTool = new PublicProject_CommonModule_IntentUtil();
            mBundle = getArguments();
            getBundleValues(mBundle);
            setTitleBar();
            init();
            setListeners();
        }

        // A cached view still attached to an earlier container must be detached, because Android
        // throws IllegalStateException when a view that already has a parent is added again.
        ViewGroup parent = (ViewGroup) public_view.getParent();
        if(parent != null){
            parent.removeView(public_view);
        }

        // Runs on every onCreateView, not only the first, unless the error layout is shown.
        if(contentView != R.layout.publicproject_commonmodule_act_network_error_layout){
            checkNetwork();
        }
        return public_view;
    }
}
