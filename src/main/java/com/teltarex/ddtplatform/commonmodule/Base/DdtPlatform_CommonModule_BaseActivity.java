/*
 * A base activity that runs a fixed sequence of set-up hooks in onCreate. On resume, it starts a
 * custom-scheme VIEW intent when the shared application state or context is missing.
 */
package com.teltarex.ddtplatform.commonmodule.Base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.teltarex.ddtplatform.commonmodule.R;
import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_BaseActivity;

/**
 * Activity基类，处理切后台被系统杀死回来重启，传值问题。
 */
public abstract class DdtPlatform_CommonModule_BaseActivity extends PublicProject_CommonModule_BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This is set before super.onCreate, so the image is already in place when the parent's
        // onCreate runs.
        setNetworkImg(R.drawable.publicproject_commonmodule_icon_nonetwork);
        super.onCreate(savedInstanceState);
        // After the parent's onCreate, the hooks run in this order: action bar, views, title bar,
        // init, listeners, data. Subclasses can therefore rely on views existing before listeners
        // are set and data is loaded.
        initActionbarView();
        initMyView();
        setTitleBar();
        init();
        setListeners();
        getData();
        //检查网络
        if ((contentView != R.layout.publicproject_commonmodule_act_network_error_layout)) {
            // The network check is skipped when the content view is the network error layout
            // itself.
            checkNetwork();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null application or context is treated as lost state, and a VIEW intent for the fixed
        // URI is started so that whichever activity handles that scheme opens.
        if (DdtPlatform_CommonModule_Application.getApplication() == null || DdtPlatform_CommonModule_Application.getInstance() == null||context==null) {
            Uri uri = Uri.parse("teltarex_city_1.0://com.teltarex.citywide");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }
}
