/*
 * A base fragment with a title bar. It builds its view once, caches it in public_view, and on
 * later onCreateView calls detaches that same view from its old parent and returns it.
 */
package com.teltarex.ddtplatform.commonmodule.Base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltarex.ddtplatform.commonmodule.R;
import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_BaseFragment;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_IntentUtil;

/**
 * Fragment基类
 */
public abstract class DdtPlatform_CommonModule_BaseFragment extends PublicProject_CommonModule_BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This is set before super.onCreateView, so the parent already has the image when it runs.
        setNetworkImg(R.drawable.publicproject_commonmodule_icon_nonetwork);
        super.onCreateView(inflater, container, savedInstanceState);
        // Set-up hooks, argument reading and creation of the intent tool run only when no view is
        // cached. This means they run once per fragment instance, even when the view is requested
        // again.
        if (public_view == null) {
            public_view = setContentView();
            initActionbarView();
            initMyView();
            // context comes from the new view, so initActionbarView and initMyView, which run
            // earlier, cannot use it.
            context = public_view.getContext();
            initApplication();
            //设置跳转工具
            intentTool = new PublicProject_CommonModule_IntentUtil();
            //获取传递进来的数据
            mBundle = getArguments();
            // A fragment created without arguments gets a null bundle here, so getBundleValues
            // must accept null.
            getBundleValues(mBundle);

            setTitleBar();
            init();
            setListeners();
        }
        //把父容器置空，避免重复添加
        ViewGroup parent = (ViewGroup) public_view.getParent();
        if (parent != null) {
            // Adding a view that is still attached to an old container throws
            // IllegalStateException, so the cached view is detached before it is returned.
            parent.removeView(public_view);
        }
        //检查网络
        if ((contentView != R.layout.publicproject_commonmodule_act_network_error_layout)) {
            // The network check runs on every call, not only the first, unless the content view is
            // the network error layout.
            checkNetwork();
        }
        return public_view;
    }
}
