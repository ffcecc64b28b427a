/*
 * Fragment base like the toolbar version, but its first-time setup skips the action bar and title
 * bar hooks. The built view is cached, detached from any earlier parent and returned again on
 * every onCreateView.
 */
package com.teltarex.citywide.commonmodule.Base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltarex.citywide.commonmodule.R;
import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_BaseNoToolbarFragment;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_IntentUtil;

public abstract class CityWide_CommonModule_BaseNoToolbarFragment extends PublicProject_CommonModule_BaseNoToolbarFragment{

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        setNetworkImg(R.drawable.publicproject_commonmodule_icon_nonetwork);
        super.onCreateView(inflater, container, savedInstanceState);
        // Runs once per cached view. getBundleValues gets the arguments before init and
        // setListeners, and context comes from the freshly inflated view.
        if(public_view == null){
            public_view = setContentView();
            initMyView();
            context = public_view.getContext();
            initApplication();
            intentTool = new PublicProject_CommonModule_IntentUtil();
            mBundle = getArguments();
            getBundleValues(mBundle);
            init();
            setListeners();
        }

        // Detaching is required before the same view object can be returned to a new container.
        ViewGroup parent = (ViewGroup) public_view.getParent();
        if(parent != null){
            parent.removeView(public_view);
        }

        // Not checked while the network error layout itself is the content.
        if(contentView != R.layout.publicproject_commonmodule_act_network_error_layout){
            checkNetwork();
        }
        return public_view;
    }
}
