/*
 * A screen shown for a lost connection, with an icon and a reload button. Tapping reload checks
 * connectivity through the base activity's isNetworkConnected. If connected, the screen finishes
 * and uncovers whatever lies under it; otherwise a warning toast appears and the screen stays. The
 * screen loads no data.
 */
package com.teltarex.ddtplatform.commonmodule.MVP.View.Implement.Activity;

import android.view.View;
import android.widget.ImageView;

import com.chenenyu.router.annotation.Route;
import com.teltarex.ddtplatform.commonmodule.Base.DdtPlatform_CommonModule_BaseActivity;
import com.teltarex.ddtplatform.commonmodule.R;
import com.utlis.lib.ToastUtils;

/**
 * 网络错误界面：点击重新加载，网络恢复后关闭本界面回到上一界面
 */
@Route("TeltarexPlatformRoute://TeltarexPlatformModule/networkError")
public class DdtPlatform_CommonModule_Act_NetworkError_ImplementView extends DdtPlatform_CommonModule_BaseActivity {
    ImageView imgNetworkError;
    View tvBtnReload;

    @Override
    protected void setContentView() {
        setContentView(R.layout.publicproject_commonmodule_act_network_error_layout);
    }

    @Override
    protected void initMyView() {
        imgNetworkError = (ImageView) findViewById(R.id.imgNetworkError);
        tvBtnReload = findViewById(R.id.tvBtnReload);
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("网络错误", R.color.white, R.color.black, true, true);
    }

    @Override
    protected void init() {
        imgNetworkError.setImageResource(R.drawable.publicproject_commonmodule_icon_nonetwork);
    }

    @Override
    protected void setListeners() {
        tvBtnReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is reloaded here; finishing only closes this screen.
                if (isNetworkConnected()) {
                    finish();
                } else {
                    ToastUtils.WarnImageToast(context, "网络不可用，请检查网络设置");
                }
            }
        });
    }

    @Override
    protected void getData() {

    }
}
