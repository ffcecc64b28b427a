/*
 * Main screen of the business module, opened through the router path on the class annotation. init
 * delegates startup logic to the presenter. closeRequest routes to the shared main activity and
 * finishes this screen. One second later it posts a sticky initialization event on the default
 * EventBus.
 */
package com.teltarex.ddtplatform.ddtPlatformModule.MVP.View.Implement.Activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;

import com.chenenyu.router.annotation.Route;
import com.teltarex.ddtplatform.ddtPlatformModule.Base.DdtPlatform_BusinessModule_BaseActivity;
import com.teltarex.ddtplatform.ddtPlatformModule.MVP.Contract.Activity.DdtPlatform_BusinessModule_Act_MainActivity_Contract;
import com.teltarex.ddtplatform.ddtPlatformModule.MVP.Model.Bean.EventBusBean.DdtPlatform_BusinessModule_EventBus_MainInitialization;
import com.teltarex.ddtplatform.ddtPlatformModule.MVP.Presenter.Implement.Activity.DdtPlatform_BusinessModule_Act_MainActivity_Presenter;
import com.teltarex.ddtplatform.ddtPlatformModule.R;
import com.teltarex.publicproject.commonmodule.Public.PublicProject_CommonModule_PublicMsg;

import org.greenrobot.eventbus.EventBus;

@Route("TeltarexPlatformRoute://TeltarexPlatform/mainActivity")
public class DdtPlatform_BusinessModule_Act_MainActivity_View extends DdtPlatform_BusinessModule_BaseActivity<DdtPlatform_BusinessModule_Act_MainActivity_Contract.PresenterDdtPlatform, DdtPlatform_BusinessModule_Act_MainActivity_Presenter> implements DdtPlatform_BusinessModule_Act_MainActivity_Contract.ViewDdtPlatform {


    @Override
    public void onClick(View v) {
        super.onClick(v);
    }


    //  在activity里面加载布局
    @Override
    protected void setContentView() {
        setContentView(R.layout.ddtplatform_businessmodule_act_main_layout);
    }

    //  逻辑数据初始化的工作放在这里面
    @Override
    protected void init() {
        mPresenter.initP();
    }

    //  初始化use到的View
    @Override
    protected void initMyView() {
    }

    //  设置点击事件
    @Override
    protected void setListeners() {
    }


    //自定义TitleBar
    @Override
    @SuppressLint("NewApi")
    protected void setTitleBar() {
        setActionbarGone();
    }

    //  获得intent传递过来的数据
    @Override
    protected void getData() {

    }

    //状态栏设为透明
    @Override
    public void onResume() {
        // The transparent colour is assigned before super.onResume(), so it is already set while
        // that call runs.
        systemBarTintManagerColor = R.color.transparent;
        super.onResume();
    }

    //关闭本次请求
    @Override
    public void closeRequest() {
        // A Handler built with no arguments uses the current thread's looper. The runnable fires
        // after 1 * 1000 = 1000 ms, which is after finish() below has already run.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Sticky, so subscribers that register after this post still receive the event.
                EventBus.getDefault().postSticky(new DdtPlatform_BusinessModule_EventBus_MainInitialization());
            }
        }, 1 * 1000);
        // Routing comes before finish(), so the next screen starts before this one is removed from
        // the back stack.
        getIntentTool().intent_RouterTo(context, PublicProject_CommonModule_PublicMsg.ROUTER_MAINACTIVITY);
        finish();
    }


}
