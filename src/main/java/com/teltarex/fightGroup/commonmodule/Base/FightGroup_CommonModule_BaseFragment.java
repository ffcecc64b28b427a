/*
 * Base fragment that builds its view and runs setup hooks only on the first call, then reuses that
 * view on later calls, detaching it from any old parent. The network check runs on every call
 * unless the layout is the network error page.
 */
package com.teltarex.fightGroup.commonmodule.Base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltarex.fightGroup.commonmodule.R;
import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_BaseFragment;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_IntentUtil;

/**
 * 带toolbar的fragment封装方法
 *
 */
public abstract class FightGroup_CommonModule_BaseFragment extends PublicProject_CommonModule_BaseFragment {

    /**
     * 通用界面
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        /**
         * 设置无网络界面点击图片
         * */
        setNetworkImg(R.drawable.publicproject_commonmodule_icon_nonetwork);

        super.onCreateView(inflater, container, savedInstanceState);

        //只在首次创建时初始化视图，之后复用
        if (public_view == null) {
            // Context is read from the new view, so the view must exist before the later hooks
            // run.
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
        //复用的视图需先从原父布局移除
        ViewGroup parent = (ViewGroup) public_view.getParent();
        if (parent != null) {
            // Android rejects adding a view that still has a parent, so skipping this breaks
            // reuse.
            parent.removeView(public_view);
        }
        if (contentView != R.layout.publicproject_commonmodule_act_network_error_layout) {
            checkNetwork();
        }

        return public_view;
    }
}
