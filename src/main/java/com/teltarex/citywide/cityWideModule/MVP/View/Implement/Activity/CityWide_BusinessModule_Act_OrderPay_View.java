/*
 * Screen that collects and checks a payment for a city-service order in one of three modes
 * (deposit, full amount, remaining amount), read from the launching bundle along with the order
 * identifiers. The presenter pushes in third-party pay options, wallet credit and a prompt. The
 * view keeps the chosen third-party option and the ticked wallet sources with their summed
 * balance, and the presenter reads these back through the getters. Tapping pay either opens the
 * pay-password dialog, whose confirmation submits the payment, or asks the presenter for a
 * recharge of the shortfall when the ticked wallets fall short. A successful recharge result
 * arriving over EventBus triggers a fresh balance request, and on completion a refresh event for
 * the service is posted and the screen closes.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chenenyu.router.annotation.Route;
import com.obtevo.lib.Common_RecyclerViewDecoration;
import com.telvatia.pay_library.bean.Payment_Result;
import com.teltarex.citywide.cityWideModule.Base.CityWide_BusinessModule_BaseActivity;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_OrderPay_Activity_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.EventBusBean.CityWide_BusinessModule_Bean_ServiceOrderPayStatueRefresh;
import com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity.CityWide_BusinessModule_Act_OrderPay_Presenter;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.citywide.commonmodule.Adapter.CityWide_CommonModule_BasicAdapter;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_KeyValue;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_CreditAvailable;
import com.teltarex.publicproject.commonmodule.Adapter.PublicProject_CommonModule_BasicAdapter;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_PaywayInfoBean;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_PaywayTepyInfoBean;
import com.teltarex.publicproject.commonmodule.MVP.View.Implement.Dialog.PublicProject_CommonModule_DialogFra_PayPwd;
import com.teltarex.publicproject.commonmodule.Util.UserRechargeUtils;
import com.utlis.lib.MoneyTextWatcher;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.SuperViewHolder;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Opened through this router path, with the named interceptor applied to the navigation.
 */
@Route(value = "TeltarexCityWideRoute://TeltarexCityWide/OrderPayActivity", interceptors = {"TeltarexCityWideRoute://userInfo"})
public class CityWide_BusinessModule_Act_OrderPay_View extends CityWide_BusinessModule_BaseActivity<CityWide_BusinessModule_Act_OrderPay_Activity_Contract.Presenter, CityWide_BusinessModule_Act_OrderPay_Presenter>
        implements CityWide_BusinessModule_Act_OrderPay_Activity_Contract.View {

    EditText moneyEdit;
    TextView earnestMoneyTxt;
    ImageView earnestShowHelpImg;
    TextView earnestHint;
    CheckBox earnestCheck;
    TextView redPacketTxtLayout;
    RecyclerView payWayRecyclerView;
    TextView balanceAccountTxt;
    RecyclerView payWayCityRecyclerView;
    TextView warmPromptText;
    CardView payBut;

    private String payMode;//支付方式 0=订金 1=全款 2=余款
    private String payMoney = "";//应付金额

    private String earnestMoneyStr = "0";//诚意金金额


    // Order identifiers from the bundle, never changed here and handed back to the presenter
    // through getRequireId, getServiceMid and getOrderSn; serviceMid also tags the refresh event
    // posted on completion.
    private String requireId;

    private String serviceMid;

    private String orderSn;


    @Override
    protected void initMyView() {
        moneyEdit = (EditText) findViewById(R.id.citywideBusinessActOrderPay_moneyEdit);
        earnestMoneyTxt = (TextView) findViewById(R.id.citywideBusinessActOrderPay_earnestMoneyTxt);
        earnestShowHelpImg = (ImageView) findViewById(R.id.citywideBusinessActOrderPay_earnestShowHelpImg);
        earnestHint = (TextView) findViewById(R.id.citywideBusinessActOrderPay_earnestHint);
        earnestCheck = (CheckBox) findViewById(R.id.citywideBusinessActOrderPay_earnestCheck);
        redPacketTxtLayout = (TextView) findViewById(R.id.citywideBusinessActOrderPay_redPacketTxtLayout);
        payWayRecyclerView = (RecyclerView) findViewById(R.id.citywideBusinessActOrderPay_payWayRecyclerView);
        balanceAccountTxt = (TextView) findViewById(R.id.citywideBusinessActOrderPay_balanceAccount);
        payWayCityRecyclerView = (RecyclerView) findViewById(R.id.citywideBusinessActOrderPay_payWayCityRecyclerView);
        warmPromptText = (TextView) findViewById(R.id.citywideBusinessActOrderPay_warmPromptText);
        payBut = (CardView) findViewById(R.id.citywideBusinessActOrderPay_payBut);

        // Both lists use a vertical layout with the shared divider; their adapters are attached
        // only when setPayWay and setPayWayCity run.
        payWayRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        payWayRecyclerView.addItemDecoration(
                new Common_RecyclerViewDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.common_recyclerview_divider));


        payWayCityRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        payWayCityRecyclerView.addItemDecoration(
                new Common_RecyclerViewDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.common_recyclerview_divider));

        // Depends on getBundleValues having set payMode. A deposit hides the red-packet line and
        // leaves the amount editable, while full or remaining payment shows it and, when an amount
        // came in the bundle, fills and locks the field so exactly that amount is paid.
        if (payMode.equals("0")) {
            redPacketTxtLayout.setVisibility(View.GONE);
        } else {
            redPacketTxtLayout.setVisibility(View.VISIBLE);
            if (Textutils.checkStringNoNull(payMoney)) {
                moneyEdit.setText(payMoney);
                moneyEdit.setEnabled(false);
            }
        }
        earnestMoneyTxt.setText("诚意金（" + earnestMoneyStr + "元）");
        // A positive earnest amount ticks the earnest checkbox and disables it, so in onClick
        // earnest money then always counts as used; zero leaves the box as the user sets it.
        if (Integer.valueOf(earnestMoneyStr) > 0) {
            earnestCheck.setChecked(true);
            earnestCheck.setEnabled(false);
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_businessmodule_act_orderpay_layout);
    }

    @Override
    protected void init() {
        mPresenter.initData(3);
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        // payMode and earnestMoney must be present in the bundle, because initMyView and
        // setTitleBar use them without null checks; the earnestMoney value replaces the field's
        // "0" default.
        payMode = mBundle.getString("payMode");
        requireId = mBundle.getString("requireId");
        serviceMid = mBundle.getString("serviceMid");
        payMoney = mBundle.getString("payMoney");
        orderSn = mBundle.getString("orderSn");
        earnestMoneyStr = mBundle.getString("earnestMoney");
    }

    @Override
    protected void setListeners() {
        payBut.setOnClickListener(this);
        moneyEdit.addTextChangedListener(new MoneyTextWatcher(moneyEdit));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.citywideBusinessActOrderPay_payBut:
                // Both values stay zero when parsing fails, so non-numeric input falls into the
                // "enter an amount" warning below and an unparsable earnest string counts as no
                // earnest money.
                double payPrice = 0;
                double earnestMoney = 0;
                try {
                    payPrice = Double.valueOf(moneyEdit.getText().toString());
                    earnestMoney = Double.valueOf(earnestMoneyStr);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                if (payPrice <= 0) {
                    ToastUtils.WarnImageToast(context, "请输入支付金额");
                    return;
                }

                // payMoney is the full amount due; in deposit mode the entered amount must be
                // strictly smaller, so with 500 due an entry of 500 is rejected and 499 passes.
                double price = Double.valueOf(payMoney);
                if (payMode.equals("0") && payPrice >= price) {
                    //如果是定金支付
                    ToastUtils.WarnImageToast(context, "定金支付金额必须小于全款金额");
                    return;
                }

                // The wallet check is skipped only when earnest is ticked and the earnest money is
                // at least the entered amount; otherwise the sum of the ticked wallets must cover
                // it. Example: entered 100, ticked wallets worth 30 and a third-party option
                // chosen sends a recharge request for "70.0", and the password dialog is not shown
                // on that path.
                if (earnestMoney < payPrice || !earnestCheck.isChecked()) {
                    //如果支付金额大于诚意金或者不使用诚意金 则进行可用金额检测
                    if (payPrice > selectBalance) {//支付金额大于可用金额
                        if (selectPaywayInfo == null) {//未选择第三方支付方式
                            ToastUtils.WarnImageToast(context, "余额不足,请选择支付方式");
                            return;
                        } else {
                            double payMoney = payPrice - selectBalance;
                            mPresenter.requestRechargePayToken("" + payMoney);
                            return;
                        }
                    }
                }

                //输入密码
                PublicProject_CommonModule_DialogFra_PayPwd payPwdDialog = PublicProject_CommonModule_DialogFra_PayPwd.getInstance(moneyEdit.getText().toString());
                // The dialog shows the entered amount; at confirmation the field text is read
                // again, and the presenter builds the submit parameters from it and the typed
                // password.
                payPwdDialog.setOnPayPwdConfirmClickListener(new PublicProject_CommonModule_DialogFra_PayPwd.OnPayPwdConfirmClickListener() {
                    @Override
                    public void onPayPwdConfirmClickListener(String payPwd) {
                        mPresenter.requestSubmitPayment(mPresenter.getRequestSubmitPayment_Prarms(moneyEdit.getText().toString(), payPwd));
                    }
                });
                payPwdDialog.show(getSupportFragmentManager(), "payPwdDialog");
                break;
            default:
                // Clicks on any other view go to the base activity's handler.
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void setTitleBar() {
        String title = "";
        // A payMode other than 0, 1 or 2 leaves the title empty.
        if (payMode.equalsIgnoreCase("0")) {
            title = "同城·付定金";
        } else if (payMode.equalsIgnoreCase("1")) {
            title = "同城·付全款";
        } else if (payMode.equalsIgnoreCase("2")) {
            title = "同城·付余款";
        }
        setActionbarBar(title, R.color.white, R.color.citywide_commonmodule_app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {
    }


    @Override
    public void setPayWay(final List<PublicProject_CommonModule_PaywayTepyInfoBean> payWays) {
        // The adapter wraps the presenter's list itself, so selection flags are written straight
        // into those beans.
        PublicProject_CommonModule_BasicAdapter<PublicProject_CommonModule_PaywayTepyInfoBean> payWayAdapter = new PublicProject_CommonModule_BasicAdapter<PublicProject_CommonModule_PaywayTepyInfoBean>(context, payWays, R.layout.citywide_commonmodule_item_payway_layout) {
            @Override
            public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, final PublicProject_CommonModule_PaywayTepyInfoBean item) {
                CityWide_CommonModule_ImageLoaderUtils.getInstance()
                        .displayImage(item.getIcon(), (ImageView) holder.findViewById(R.id.citywideCommonActOrderPayItem_icon));
                holder.setText(R.id.citywideCommonActOrderPayItem_name, item.getName());
                holder.setChecked(R.id.citywideCommonActOrderPayItem_check, item.isSelect());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Single choice with toggle-off: the tapped row flips and every other row
                        // is cleared, so tapping the selected row again leaves none selected and
                        // selectPaywayInfo becomes null, which onClick treats as no third-party
                        // option. layoutPosition is the position captured when the row was bound.
                        for (int i = 0; i < payWays.size(); i++) {
                            payWays.get(i).setSelect(i == layoutPosition ? !payWays.get(i).isSelect() : false);
                        }
                        if (payWays.get(layoutPosition).isSelect()) {
                            selectPaywayInfo = payWays.get(layoutPosition);
                        } else {
                            selectPaywayInfo = null;
                        }
                        notifyDataSetHasChanged();
                    }
                });

            }
        };
        payWayRecyclerView.setAdapter(payWayAdapter);
    }

    // Currently chosen third-party option, or null; read by onClick and getPaywayType.
    PublicProject_CommonModule_PaywayTepyInfoBean selectPaywayInfo;

    @Override
    public void setAccountBalance(List<String> accountBalance) {
    }

    @Override
    public void setRedPacket(List<String> redPackets) {
    }


    @Override
    public void setWarmPrompt(String content) {
        warmPromptText.setText(content);
    }

    @Override
    public String getSelectPayway() {
        return null;
    }

    // Latest wallet figures from the presenter; the row click handlers in initPayWayCity read it
    // to recompute selectBalance.
    CityWide_UserInfoModule_Bean_CreditAvailable creditAvailable;

    @Override
    public void setPayWayCity(CityWide_UserInfoModule_Bean_CreditAvailable creditAvailable) {
        this.creditAvailable = creditAvailable;
        // The heading shows the total usable balance, while payment coverage in onClick uses only
        // the wallets ticked in the list.
        balanceAccountTxt.setText("账户余额：" + creditAvailable.getUsableBalance() + "元");
        List<CityWide_CommonModule_KeyValue<String, String>> payways = new ArrayList<>();
        //可用充值、收入、佣金各作为一种支付方式
        payways.add(new CityWide_CommonModule_KeyValue<>("可用充值 " + creditAvailable.getUsableRecharge() + " 元", "balance"));
        payways.add(new CityWide_CommonModule_KeyValue<>("可用收入 " + creditAvailable.getUsableIncome() + " 元", "income"));
        payways.add(new CityWide_CommonModule_KeyValue<>("可用佣金 " + creditAvailable.getUsableBrokerage() + " 元", "brokerage"));

        // The values "balance", "income" and "brokerage" are the keys initPayWayCity and the
        // selection list use to match each row to its wallet figure.
        initPayWayCity(payways);
    }

    // Keys of the ticked wallets, returned as-is by getSelectPaywayCity; this same list object is
    // cleared and refilled rather than replaced.
    private List<String> paymanetSelects = new ArrayList<>();
    // Sum of the usable amounts for the keys in paymanetSelects; onClick compares the entered
    // amount against it.
    private double selectBalance = 0;

    private void initPayWayCity(List<CityWide_CommonModule_KeyValue<String, String>> payWays) {
        // Every wallet starts ticked, so selectBalance begins as the full sum, e.g. recharge 50,
        // income 20 and brokerage 10 give 80.
        paymanetSelects.clear();
        selectBalance = 0;
        for (CityWide_CommonModule_KeyValue<String, String> keyValue : payWays) {
            String payTyep = keyValue.getValue();
            paymanetSelects.add(payTyep);
            if (payTyep.equalsIgnoreCase("balance")) {
                selectBalance += creditAvailable.getUsableRecharge();
            } else if (payTyep.equalsIgnoreCase("income")) {
                selectBalance += creditAvailable.getUsableIncome();
            } else if (payTyep.equalsIgnoreCase("brokerage")) {
                selectBalance += creditAvailable.getUsableBrokerage();
            }
        }

        CityWide_CommonModule_BasicAdapter<CityWide_CommonModule_KeyValue<String, String>> basicAdapter = new CityWide_CommonModule_BasicAdapter<CityWide_CommonModule_KeyValue<String, String>>(context, payWays, R.layout.citywide_commonmodule_item_payway_layout) {
            @Override
            public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, final CityWide_CommonModule_KeyValue<String, String> item) {

                holder.setText(R.id.citywideCommonActOrderPayItem_name, item.getKey());
                CheckBox checkBox = holder.findViewById(R.id.citywideCommonActOrderPayItem_check);
                // Each tap toggles the row's key in paymanetSelects and its checkbox together,
                // then rebuilds selectBalance from scratch instead of adjusting it; with the
                // figures above, unticking income brings it from 80 to 60, and ticking it again
                // restores 80.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //添加删除选中的集合中，用于校验和提交接口
                        if (!paymanetSelects.contains(item.getValue())) {
                            paymanetSelects.add(item.getValue());
                            checkBox.setChecked(true);
                        } else {
                            paymanetSelects.remove(item.getValue());
                            checkBox.setChecked(false);
                        }

                        selectBalance = 0;
                        for (String str : paymanetSelects) {
                            if (str.equalsIgnoreCase("balance")) {
                                selectBalance += creditAvailable.getUsableRecharge();
                            } else if (str.equalsIgnoreCase("income")) {
                                selectBalance += creditAvailable.getUsableIncome();
                            } else if (str.equalsIgnoreCase("brokerage")) {
                                selectBalance += creditAvailable.getUsableBrokerage();
                            }
                        }
                    }
                });
            }
        };
        payWayCityRecyclerView.setAdapter(basicAdapter);
    }


    @Override
    public List<String> getSelectPaywayCity() {

        // The presenter receives the live list, so later taps change what it reads.
        return paymanetSelects;
    }

    @Override
    public String getPaymentMethod() {
        return payMode;
    }

    @Override
    public String getRequireId() {
        return requireId;
    }

    @Override
    public boolean getPayEarnestMoney() {
        // Always true when the bundle's earnest amount was positive, since initMyView ticks and
        // disables the box in that case.
        return earnestCheck.isChecked();
    }

    @Override
    public String getServiceMid() {
        return serviceMid;
    }

    @Override
    public String getOrderSn() {
        return orderSn;
    }

    @Override
    public void setPayComplete() {
        // The event carries serviceMid and is posted before the screen finishes.
        EventBus.getDefault().post(new CityWide_BusinessModule_Bean_ServiceOrderPayStatueRefresh(serviceMid));
        FinishA();
    }

    /**
     * 获取选择的支付方式的type值
     * @return
     */
    @Override
    public String getPaywayType() {
        // Gives an empty string, not null, when no third-party option is selected.
        return selectPaywayInfo == null ? "" : selectPaywayInfo.getType();
    }

    //调用第三方支付方式支付
    @Override
    public void toThirdpartyPaywayPay(PublicProject_CommonModule_PaywayInfoBean paywayInfoBean, String money) {
        // Hands the payment to the recharge utility with this activity, the option's trade type,
        // the amount and the whole option serialized as JSON text.
        UserRechargeUtils.getInstance().sendPayInfo(CityWide_BusinessModule_Act_OrderPay_View.this, "", paywayInfoBean.getTradeType(), money, JSONObject.toJSONString(paywayInfoBean));
    }

    /**
     * 充值完成后，通过EventBus接收回调
     *
     * @param paymentResult
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onRechargeSucceed(Payment_Result paymentResult) {
        // POSTING runs this on whichever thread posted the result. A failed result does nothing;
        // on success only a balance request is made, and the payment itself is not resubmitted
        // here.
        if (paymentResult.isState()) {
            //充值成功后，查询余额
            mPresenter.requestAccountBalance();

        }
    }
}
