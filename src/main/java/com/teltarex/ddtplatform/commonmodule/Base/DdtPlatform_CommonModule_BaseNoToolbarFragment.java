/*
 * A base fragment without a title bar. It builds its view once, caches it in public_view, and on
 * later calls detaches that same view from its old parent and returns it.
 */
package com.teltarex.ddtplatform.commonmodule.Base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltarex.ddtplatform.commonmodule.R;
import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_BaseNoToolbarFragment;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_IntentUtil;

/**
 * Fragment基类 无TitleBar
 */
public abstract class DdtPlatform_CommonModule_BaseNoToolbarFragment extends PublicProject_CommonModule_BaseNoToolbarFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This is set before super.onCreateView, so the parent already has the image when it runs.
        setNetworkImg(R.drawable.publicproject_commonmodule_icon_nonetwork);
        super.onCreateView(inflater, container, savedInstanceState);
        // Unlike the title-bar variant, there is no action bar or title bar set-up. The other
        // hooks run only the first time, while no view is cached yet.
        if (public_view == null) {
            public_view = setContentView();
            initMyView();
            // context is taken from the new view, after initMyView, so initMyView cannot use it.
            context = public_view.getContext();
            initApplication();
            //设置跳转工具
            intentTool = new PublicProject_CommonModule_IntentUtil();
            //获取传递进来的数据
            mBundle = getArguments();
            // Arguments are read once. Changes made with setArguments after the first view is
            // built are not passed to getBundleValues.
            getBundleValues(mBundle);

            init();
            setListeners();
        }

        //把父容器置空，避免重复添加
        ViewGroup parent = (ViewGroup) public_view.getParent();
        if (parent != null) {
            // The cached view is removed from its old parent, because adding a view that already
            // has a parent throws IllegalStateException.
            parent.removeView(public_view);
        }
        //检查网络
        if ((contentView != R.layout.publicproject_commonmodule_act_network_error_layout)) {
            // The network check runs on every onCreateView call except when the content view is
            // the error layout.
            checkNetwork();
        }
        return public_view;
    }
}
