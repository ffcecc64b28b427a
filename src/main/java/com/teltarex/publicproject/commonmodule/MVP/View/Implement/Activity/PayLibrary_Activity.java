/*
 * Shows the payment type and amount from the Parcelable basicBean, asks the server about the
 * recharge order, and reports the outcome through EventBus when the screen closes. onCreate runs
 * the base setup steps in a fixed order. The getData callback updates isPaid and resultMsg, which
 * sendUnpaidResult reads when it posts. Both the close button and the back key go through FinishA,
 * so the result is posted once however the screen is left.
 */
package com.teltarex.publicproject.commonmodule.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chenenyu.router.annotation.Route;
import com.telvatia.pay_library.bean.Basic_Bean;
import com.telvatia.pay_library.bean.Payment_Result;
import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_BaseActivity;
import com.teltarex.publicproject.commonmodule.HttpRequest.ResultListener.PublicProject_CommonModule_ResultDataListener;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_RequestBean;
import com.teltarex.publicproject.commonmodule.R;
import com.teltarex.publicproject.commonmodule.Util.UserRechargeUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 第三方支付界面（支付库入口）。第三方支付渠道在此不可用：
 * 显示支付方式与金额，向服务器查询充值订单（orderInfo 中的 tradeNumber，UserRechargeUtils.requestTrade）
 * 并显示其状态；关闭界面时发出 Payment_Result(订单是否已支付, ...)。
 */
@Route("TeltarexOilBenefitRoute://TeltarexOilBenefit/mainPayLibraryRouterUrl")
public class PayLibrary_Activity extends PublicProject_CommonModule_BaseActivity {
    /**
     * Codes carried in Payment_Result: PAID when the server query succeeded, UNPAID otherwise.
     */
    public static final String PAY_CODE_UNPAID = "UNPAID";
    public static final String PAY_CODE_PAID = "PAID";

    private Basic_Bean basicBean;
    private TextView tvPayType;
    private TextView tvPayMoney;
    private TextView tvPayState;
    private View tvBtnClose;
    /**
     * Guards against posting a second Payment_Result if FinishA is reached more than once.
     */
    private boolean isResultSent = false;
    /**
     * 服务器查询到的订单是否已支付
     */
    private boolean isPaid = false;
    /**
     * Message posted when no query reply supplied a non-empty message.
     */
    private String resultMsg = "订单未支付";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are found before init and setListeners use them. getData runs last, so the state
        // label already exists when a reply arrives.
        initActionbarView();
        initMyView();
        setTitleBar();
        init();
        setListeners();
        getData();
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        if (mBundle != null) {
            // basicBean stays null when no bundle is passed; init and getData both cope with that.
            basicBean = mBundle.getParcelable("basicBean");
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.publicproject_commonmodule_act_paylibrary_layout);
    }

    @Override
    protected void initMyView() {
        tvPayType = (TextView) findViewById(R.id.tvPayType);
        tvPayMoney = (TextView) findViewById(R.id.tvPayMoney);
        tvPayState = (TextView) findViewById(R.id.tvPayState);
        tvBtnClose = findViewById(R.id.tvBtnClose);
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("支付", R.color.white, R.color.black, true, true);
    }

    @Override
    protected void init() {
        // A null bean or a null field shows an empty value after the label instead of "null".
        tvPayType.setText("支付方式：" + (basicBean == null || basicBean.getTradeType() == null ? "" : basicBean.getTradeType()));
        tvPayMoney.setText("支付金额：" + (basicBean == null || basicBean.getMoney() == null ? "" : basicBean.getMoney()) + " 元");
        tvPayState.setText("支付渠道不可用，订单未支付");
    }

    @Override
    protected void setListeners() {
        tvBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FinishA();
            }
        });
    }

    @Override
    protected void getData() {
        String tradeNumber = null;
        try {
            // A null basicBean, a null orderInfo or unparsable JSON ends in an exception that is
            // caught here, leaving tradeNumber null.
            tradeNumber = JSONObject.parseObject(basicBean.getOrderInfo()).getString("tradeNumber");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without an order number no query is made, and the screen keeps reporting unpaid.
        if (tradeNumber == null || tradeNumber.isEmpty()) {
            return;
        }
        UserRechargeUtils.getInstance().requestTrade(context, tradeNumber, basicBean.getMoney(), null, new PublicProject_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, PublicProject_CommonModule_RequestBean request_bean) {
                // isPaid simply follows the reply's success flag. A non-empty message replaces
                // both the label text and the message posted on close.
                isPaid = isSucc;
                if (msg != null && !msg.isEmpty()) {
                    resultMsg = msg;
                    tvPayState.setText(msg);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed here so that leaving by back also posts the result.
            FinishA();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void FinishA() {
        // The result is posted before the base FinishA runs, so subscribers receive it while this
        // screen is closing.
        sendUnpaidResult();
        super.FinishA();
    }

    /**
     * 通知发起支付的界面：未支付
     */
    private void sendUnpaidResult() {
        if (!isResultSent) {
            isResultSent = true;
            EventBus.getDefault().post(new Payment_Result(isPaid, isPaid ? PAY_CODE_PAID : PAY_CODE_UNPAID, resultMsg));
        }
    }
}
