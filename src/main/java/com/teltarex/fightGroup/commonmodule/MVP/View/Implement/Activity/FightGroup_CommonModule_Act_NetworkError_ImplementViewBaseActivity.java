/*
 * Screen shown for a lost network. It shows the base class's networkImg in an ImageView and titles
 * its action bar "网络异常". Each tap on the image checks the connection: when connected it closes
 * itself through FinishA, otherwise it shows a warning toast and stays open.
 */
package com.teltarex.fightGroup.commonmodule.MVP.View.Implement.Activity;

import android.view.View;
import android.widget.ImageView;

import com.chenenyu.router.annotation.Route;
import com.teltarex.fightGroup.commonmodule.Base.FightGroup_CommonModule_BaseActivity;
import com.teltarex.fightGroup.commonmodule.R;
import com.utlis.lib.ToastUtils;

/**
 * 网络异常界面：点击图片重试，网络恢复后关闭本界面
 */
@Route("TeltarexFightGroupRoute://TeltarexFightGroupModule/networkError")
public class FightGroup_CommonModule_Act_NetworkError_ImplementViewBaseActivity extends FightGroup_CommonModule_BaseActivity {

    ImageView imgNetworkError;

    @Override
    protected void setContentView() {
        setContentView(R.layout.publicproject_commonmodule_act_network_error_layout);
    }

    @Override
    protected void initMyView() {
        // This must run before init and setListeners, which both use the image view.
        imgNetworkError = (ImageView) findViewById(R.id.imgNetworkError);
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("网络异常", R.color.white, R.color.black, true, true);
    }

    @Override
    protected void init() {
        imgNetworkError.setImageResource(networkImg);
    }

    @Override
    protected void setListeners() {
        imgNetworkError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked only at tap time. Regaining the network alone does not
                // close the screen.
                if (isNetworkConnected()) {
                    FinishA();
                } else {
                    ToastUtils.WarnImageToast(context, "网络未连接，请检查网络设置");
                }
            }
        });
    }

    /**
     * There is nothing to fetch, so the hook is left empty.
     */
    @Override
    protected void getData() {
    }
}
