/*
 * Lets the user choose between paying a deposit or paying the full amount for an order. Four
 * string extras are read from the bundle, and each of the two cards routes to OrderPayActivity
 * with those values and payMode 0 or 1. The screen subscribes to EventBus from onResume until
 * onDestroy. A sticky pay-status refresh event closes it through FinishA.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;

import com.chenenyu.router.annotation.Route;
import com.teltarex.citywide.cityWideModule.Base.CityWide_BusinessModule_BaseActivity;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_OrderPayMode_Activity_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.EventBusBean.CityWide_BusinessModule_Bean_ServiceOrderPayStatueRefresh;
import com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity.CityWide_BusinessModule_Act_OrderPay_Presenter;
import com.teltarex.citywide.cityWideModule.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(
        //TeltarexCityWideRoute表示路由协议头部   本业务后面紧跟着的就是路由地址：这里是 TeltarexCityWide 表示 “同城”
        value = {"TeltarexCityWideRoute://TeltarexCityWide/OrderPayModeActivity"},
        //可以给目标Activity设置拦截器，优先于外部拦截器执行,拦截器名称可以模糊匹配
        interceptors = {"TeltarexCityWideRoute://userInfo"}
)
public class CityWide_BusinessModule_Act_OrderPayMode_View extends CityWide_BusinessModule_BaseActivity<CityWide_BusinessModule_Act_OrderPayMode_Activity_Contract.Presenter,
        CityWide_BusinessModule_Act_OrderPay_Presenter>
        implements CityWide_BusinessModule_Act_OrderPayMode_Activity_Contract.View {

    CardView handselBut; //定金
    CardView totalBut;//全款

    private String requireId;//业务id
    private String serviceMid;//服务人id
    private String payMoney;//需支付总金额
    private String earnestMoney;//订单定金

    @Override
    protected void initMyView() {
        handselBut = (CardView) findViewById(R.id.citywideBusinessActOrderPayMode_handsel);
        totalBut = (CardView) findViewById(R.id.citywideBusinessActOrderPayMode_total);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_businessmodule_act_orderpaymode_layout);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void setListeners() {
        handselBut.setOnClickListener(this);
        totalBut.setOnClickListener(this);
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        // The values are kept as strings and passed through unchanged. A missing key yields null,
        // which string concatenation turns into the text "null" in the route query.
        requireId = mBundle.getString("requireId");
        serviceMid = mBundle.getString("serviceMid");
        payMoney = mBundle.getString("payMoney");
        earnestMoney = mBundle.getString("earnestMoney");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.citywideBusinessActOrderPayMode_handsel) {
            // The deposit card sends payMode=0 and the full-amount card sends payMode=1. Both
            // routes carry the same total and deposit amounts, so the pay screen receives both
            // whichever mode is chosen.
            getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://TeltarexCityWide/OrderPayActivity?payMode=0&requireId=" + requireId + "&serviceMid="
                    + serviceMid + "&payMoney=" + payMoney + "&earnestMoney=" + earnestMoney);
        } else if (v.getId() == R.id.citywideBusinessActOrderPayMode_total) {
            getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://TeltarexCityWide/OrderPayActivity?payMode=1&requireId=" + requireId + "&serviceMid="
                    + serviceMid + "&payMoney=" + payMoney + "&earnestMoney=" + earnestMoney);
        } else {
            // Views other than the two cards fall through to the base activity's click handling.
            super.onClick(v);
        }
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("同城·付款", R.color.white, R.color.citywide_commonmodule_app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the foreground. The check avoids registering twice,
        // which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here ends event delivery once the activity is destroyed. The check keeps a
        // missing registration from throwing.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    // Because the subscription is sticky, an event posted before this screen registered is still
    // delivered on registration, on the main thread. The event's content is not read: any such
    // event closes the screen.
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPaySucceed(CityWide_BusinessModule_Bean_ServiceOrderPayStatueRefresh orderPayStatueRefresh) {
        FinishA();
    }
}
