/*
 * Base activity that sets the no-network image, runs parent creation, calls its setup hooks, then
 * checks the network unless the screen is the network error page. On resume it relaunches the app
 * through a view intent when the application, its singleton or the context is null.
 */
package com.teltarex.fightGroup.commonmodule.Base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.teltarex.fightGroup.commonmodule.R;
import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_BaseActivity;

/**
 * 添加有toolerbar功能的activity封装
 *
 */
public abstract class FightGroup_CommonModule_BaseActivity extends PublicProject_CommonModule_BaseActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {

        /**
         * 设置无网络界面点击图片
         * */
        setNetworkImg(R.drawable.publicproject_commonmodule_icon_nonetwork);

        // Parent creation runs after the image is set and before the hooks: action bar, views,
        // title bar, init, listeners, then data.
        super.onCreate(savedInstanceState);
        initActionbarView();
        initMyView();
        setTitleBar();
        init();
        setListeners();
        getData();
        //非网络错误页面时检测网络
        if (contentView != R.layout.publicproject_commonmodule_act_network_error_layout) {
            checkNetwork();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //用于appliction被回收时，启动application与activity
        if(FightGroup_CommonModule_Application.getApplication() == null || FightGroup_CommonModule_Application.getInstance() == null || context == null){
            Uri uri = Uri.parse("teltarex_city_1.0://com.teltarex.citywide");
            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
            startActivity(intent);
        }
    }
}
