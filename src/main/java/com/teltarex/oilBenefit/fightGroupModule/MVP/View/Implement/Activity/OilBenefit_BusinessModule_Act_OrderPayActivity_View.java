/*
 * Runs the order payment screen: it reads the order from the launch bundle, shows the amount, and
 * lets the user pay from the platform account balance after accepting the agreement. The presenter
 * is started in init and gives back the balance through setPlatformPayways, which sets the pay
 * button's label, fills the single payment row and preselects it. A click on the pay button reads
 * that label to choose between going to recharge and submitting payment. A successful payment
 * arrives in orderPaySucceed, which stores the order number and goes to a partner dialog, the
 * order detail, or a prompt to bind a fuel card. A recharge that succeeds comes back through an
 * EventBus event, which reloads the balance and pays automatically when it is now enough.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.telvatia.pay_library.bean.Payment_Result;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean.OilBenefit_CommonModule_Bean_CreditAvailable;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean.OilBenefit_CommonModule_PartnerInfoBean;
import com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Implement.Project.OilBenefit_CommonModule_ProjectUtil_Implement;
import com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Interface.Project.OilBenefit_CommonModule_ProjectUtil_Interface;
import com.teltarex.oilBenefit.fightGroupModule.Base.OilBenefit_BusinessModule_BaseActivity;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Contract.Activity.OilBenefit_BusinessModule_Act_OrderPayActivity_Contract;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_UserinfoModule_Bean_OrderVerifyInfo;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Presenter.Implement.Activity.OilBenefit_BusinessModule_Act_OrderPayActivity_Presenter;
import com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Dialog.CityWide_CommonModule_DialogFra_PartnerBuy;
import com.teltarex.oilBenefit.fightGroupModule.R;
import com.teltarex.publicproject.commonmodule.Adapter.PublicProject_CommonModule_BasicAdapter;
import com.teltarex.publicproject.commonmodule.HttpRequest.PublicProject_CommonModule_WeiXinHttpPath;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.EventBusBean.PublicProject_CommonModule_EventBus_Share;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_KeyValue;
import com.teltarex.publicproject.commonmodule.MVP.View.Implement.Dialog.PublicProject_CommonModule_DialogFragment_Img;
import com.teltarex.publicproject.commonmodule.Public.PublicProject_CommonModule_RequestCode;
import com.utlis.lib.BigDecimalUtils;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.SuperViewHolder;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：订单支付
 */

@Route(
        value = "TeltarexOilBenefitRoute://TeltarexOilBenefit/OrderPayActivity",
        interceptors = {"TeltarexOilBenefitRoute://userInfo"}
)
public class OilBenefit_BusinessModule_Act_OrderPayActivity_View extends OilBenefit_BusinessModule_BaseActivity<OilBenefit_BusinessModule_Act_OrderPayActivity_Contract.Presenter, OilBenefit_BusinessModule_Act_OrderPayActivity_Presenter> implements OilBenefit_BusinessModule_Act_OrderPayActivity_Contract.View {
    // "0.00" always keeps two decimals and at least one integer digit. For example, 5 becomes
    // "5.00" and 0.5 becomes "0.50".
    DecimalFormat dFormat = new DecimalFormat("0.00");
    // Order number of the paid order, set in orderPaySucceed. The order detail routes built after
    // payment (dialog callbacks, activity results, share events) read it, so it is saved and
    // restored across recreation.
    private String orderSn;
    private TextView moneyPayTxt;
    private TextView balanceAccountTxt;
    // Parcelable read under the "orderInfoBean" key in getBundleValues. Its money is compared
    // against the balance and the selected funds, and its fuel card id decides where a successful
    // payment leads.
    OilBenefit_UserinfoModule_Bean_OrderVerifyInfo orderVerifyInfo;
    RecyclerView payWayOilRecyclerView;
    private TextView protocolTxt;
    CheckBox protocolCheck;
    private TextView payButTxt;
    PublicProject_CommonModule_DialogFragment_Img dialogFragmentImg;
    private OilBenefit_CommonModule_ProjectUtil_Interface commonProjectUtilInterface;

    // Keys of the payment sources the user has ticked. getSelectPayway joins these keys into the
    // string sent with the payment, and onClick refuses to pay when the list is empty.
    private List<String> paymanetSelects = new ArrayList<>();
    OilBenefit_CommonModule_Bean_CreditAvailable creditAvailable;
    // Sum of the funds behind the ticked keys, recomputed on every row tap. onClick compares it
    // with the order money, so it must stay in step with paymanetSelects.
    private double selectBalance = 0;

    // Set only by onRechargeSucceed, so the next setPlatformPayways call submits payment by itself
    // once the balance covers the order.
    private boolean isSendOrderPay = false;

    @Override
    protected void setContentView() {
        setContentView(R.layout.oilbenefit_businessmodule_act_orderpay_layout);
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        orderVerifyInfo = mBundle.getParcelable("orderInfoBean");
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("订单支付", R.color.white, R.color.black, true, true);
    }

    @Override
    protected void initMyView() {
        moneyPayTxt = (TextView) findViewById(R.id.oilBenefitBusinessModuleActOrderPay_moneyPay);
        balanceAccountTxt = (TextView) findViewById(R.id.oilBenefitBusinessModuleActOrderPay_balanceAccount);
        payWayOilRecyclerView = (RecyclerView) findViewById(R.id.oilBenefitBusinessModuleActOrderPay_payWayOilRecyclerView);
        protocolTxt = (TextView) findViewById(R.id.oilBenefitBusinessModuleActOrderPay_protocol);
        protocolCheck = (CheckBox) findViewById(R.id.oilBenefitBusinessModuleActOrderPay_protocolCheck);
        payButTxt = (TextView) findViewById(R.id.oilBenefitBusinessModuleActOrderPay_payBut);

        payWayOilRecyclerView.setLayoutManager(new LinearLayoutManager(OilBenefit_BusinessModule_Act_OrderPayActivity_View.this));
        // Needs orderVerifyInfo already loaded from the bundle; without the "orderInfoBean"
        // parcelable this call throws a NullPointerException.
        moneyPayTxt.setText(dFormat.format(orderVerifyInfo.getMoney()));
        protocolTxt.setText(Html.fromHtml("已阅读并同意<font color='#FF504B'>《示例共享服务赚钱系统掌柜协议》</font>"));

    }

    @Override
    protected void init() {
        // Starts the presenter, which is expected to answer through setPlatformPayways with the
        // account balance; onActivityResult calls it again after a recharge.
        mPresenter.initP();
        commonProjectUtilInterface = new OilBenefit_CommonModule_ProjectUtil_Implement();
    }

    @Override
    protected void setListeners() {
        payButTxt.setOnClickListener(this);
        protocolTxt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.oilBenefitBusinessModuleActOrderPay_payBut) {
            //余额不足，去充值
            if (!payButTxt.getText().toString().contains("余额支付")) {
                getIntentTool().intent_RouterTo(OilBenefit_BusinessModule_Act_OrderPayActivity_View.this, "TeltarexCityWideRoute://userInfo/RechargeActivity", PublicProject_CommonModule_RequestCode.REQUEST_CODE_TO_ACCOUNT_RECHARGE);

            }
            //余额足够，或者选择其他支付方法
            else {
                // Checks run in a fixed order: first a source must be ticked, then its funds must
                // cover the order, then the agreement must be accepted. Only after all three is a
                // submit token requested.
                if (paymanetSelects != null && paymanetSelects.size() > 0) {
                    // Example: the order is 100 and the combined row shows a usable balance of
                    // 150. The row is preselected, so selectBalance is 150 and the check passes.
                    // If the row is untapped, the list is empty and the earlier check shows
                    // "请选择支付方式" instead.
                    if (selectBalance < orderVerifyInfo.getMoney()) {
                        ToastUtils.WarnImageToast(OilBenefit_BusinessModule_Act_OrderPayActivity_View.this, "当前选择的支付方式余额不足");
                    } else {
                        if (!protocolCheck.isChecked()) {
                            ToastUtils.WarnImageToast(OilBenefit_BusinessModule_Act_OrderPayActivity_View.this, "请选择同意掌柜协议");
                        } else {
                            mPresenter.requestSubmitToken("");
                        }
                    }
                } else {
                    ToastUtils.WarnImageToast(OilBenefit_BusinessModule_Act_OrderPayActivity_View.this, "请选择支付方式");
                }
            }

        } else if (v.getId() == R.id.oilBenefitBusinessModuleActOrderPay_protocol) {
            // Opens the agreement page at the shared agreement base path joined with a fixed code,
            // with the agreement name as the page title.
            commonProjectUtilInterface.urlIntentJudge(context, PublicProject_CommonModule_WeiXinHttpPath.getAGREEMENT() + "DDTGXFWZQHHRXY", "示例共享服务赚钱掌柜协议");
        } else {
            super.onClick(v);
        }
    }

    @Override
    protected void getData() {

    }

    @Override
    public void setPlatformPayways(OilBenefit_CommonModule_Bean_CreditAvailable creditAvailable) {
        this.creditAvailable = creditAvailable;
        balanceAccountTxt.setText("账户余额：" + BigDecimalUtils.keep2Decimal(creditAvailable.getUsableBalance()) + "元");
        // Sets the button label that onClick later reads. An order amount strictly greater than
        // the usable balance is treated as insufficient; an equal amount is payable.
        if (orderVerifyInfo.getMoney() > Double.valueOf(creditAvailable.getUsableBalance())) {
            payButTxt.setText("余额不足，请充值");
        } else {
            payButTxt.setText("余额支付 ¥" + dFormat.format(orderVerifyInfo.getMoney()));

            //充值成功后自动进行支付
            if (isSendOrderPay && orderVerifyInfo.getMoney() <= creditAvailable.getUsableBalance()) {
                mPresenter.requestSubmitToken("");
            }
        }
        List<PublicProject_CommonModule_KeyValue<String, String>> payways = new ArrayList<>();
        // Builds one row whose value is the combined key "brokerage,balance,income". The click
        // handler in initPlatformPayways maps that key to the whole usable balance.
        payways.add(new PublicProject_CommonModule_KeyValue("账户余额 （" + BigDecimalUtils.formatFloatNumber(creditAvailable.getUsableBalance()) + "元）", "brokerage,balance,income"));
        initPlatformPayways(payways);
    }

    public void initPlatformPayways(List<PublicProject_CommonModule_KeyValue<String, String>> payways) {
        // Resets the selection to the combined key and sets selectBalance to the full usable
        // balance, so the one row starts ticked and a user with enough balance can pay without
        // touching it. Each call replaces the adapter.
        selectBalance = 0;
        paymanetSelects.clear();
        paymanetSelects.add("brokerage,balance,income");
        selectBalance = creditAvailable.getUsableBalance();
        PublicProject_CommonModule_BasicAdapter<PublicProject_CommonModule_KeyValue<String, String>> payWayAdapter = new PublicProject_CommonModule_BasicAdapter<PublicProject_CommonModule_KeyValue<String, String>>(context, payways, R.layout.fightgroup_commonmodule_item_payway_layout) {
            @Override
            public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, PublicProject_CommonModule_KeyValue<String, String> item) {
                holder.setText(R.id.citywideCommonActOrderPayItem_name, item.getKey());
                holder.setImageResource(R.id.citywideCommonActOrderPayItem_icon, R.drawable.publicproject_commonmodule_icon_balance);
                CheckBox checkBox = (CheckBox) holder.findViewById(R.id.citywideCommonActOrderPayItem_check);
                // A row starts ticked when its value is already in paymanetSelects, which matches
                // the default selected in this method.
                if (paymanetSelects.contains(item.getValue())) {
                    checkBox.setChecked(true);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a row toggles its key in and out of the selection and keeps the
                        // checkbox in step with it.
                        if (!paymanetSelects.contains(item.getValue())) {
                            paymanetSelects.add(item.getValue());
                            checkBox.setChecked(true);
                        } else {
                            paymanetSelects.remove(item.getValue());
                            checkBox.setChecked(false);
                        }
                        // Rebuilds the total from scratch on each tap, so a toggle never adds the
                        // same source twice. The single keys map to recharge, income and brokerage
                        // funds, and the combined key maps to the usable balance.
                        selectBalance = 0;
                        for (String str : paymanetSelects) {
                            if (str.equalsIgnoreCase("balance")) {
                                selectBalance += creditAvailable.getUsableRecharge();
                            } else if (str.equalsIgnoreCase("income")) {
                                selectBalance += creditAvailable.getUsableIncome();
                            } else if (str.equalsIgnoreCase("brokerage")) {
                                selectBalance += creditAvailable.getUsableBrokerage();
                            } else if (str.equalsIgnoreCase("brokerage,balance,income")) {
                                selectBalance += creditAvailable.getUsableBalance();
                            }
                        }
                    }
                });

            }
        };
        payWayOilRecyclerView.setAdapter(payWayAdapter);
    }

    @Override
    public void orderPaySucceed(OilBenefit_CommonModule_PartnerInfoBean partnerInfoBean, String orderSn) {
        this.orderSn = orderSn;
        // A non-empty partner level code means the purchase carries partner info, so the partner
        // dialog is shown. It is told whether a fuel card is already bound (id > 0) and routes to
        // the order detail from its callback.
        if (Textutils.checkStringNoNull(partnerInfoBean.getPartnerLevelCode())) {

            CityWide_CommonModule_DialogFra_PartnerBuy dialogFraPartnerBuy = CityWide_CommonModule_DialogFra_PartnerBuy.getInstance(getIntentTool(), partnerInfoBean, orderVerifyInfo.getFuelCardId() > 0, orderSn, new CityWide_CommonModule_DialogFra_PartnerBuy.OnShareDialogDismisslistener() {
                @Override
                public void toOrderDetail(String orderSn) {
                    getIntentTool().intent_RouterTo(OilBenefit_BusinessModule_Act_OrderPayActivity_View.this.context,
                            "TeltarexOilBenefitRoute://TeltarexOilBenefit/OrderDetailActivity?orderSn=" + orderSn);
                }

            });
            dialogFraPartnerBuy.show(getSupportFragmentManager(), "partnerBuyDialog");
        } else if (orderVerifyInfo.getFuelCardId() > 0) {
            getIntentTool().intent_RouterTo(context, "TeltarexOilBenefitRoute://TeltarexOilBenefit/OrderDetailActivity?orderSn=" + orderSn);
            finish();
        } else {

            // With no fuel card bound, the dialog lets the user choose a card, which returns
            // through onActivityResult, or cancel and go to the order detail.
            dialogFragmentImg = new PublicProject_CommonModule_DialogFragment_Img(R.drawable.fightgroup_commonmodule_icon_notifi, "您已支付成功", "您还没有绑定油卡，请先去绑定", "", "取消", "绑定油卡");
            dialogFragmentImg.setOnConfirmListener(new PublicProject_CommonModule_DialogFragment_Img.OnConfirmListener() {
                @Override
                public void OnConfirm(View view) {
                    getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/ChooseFuelCardActivity?orderSn=" + orderSn, PublicProject_CommonModule_RequestCode.REQUEST_CODE_SELECT_OILCARD);
                    dialogFragmentImg.dismiss();
                }
            });
            dialogFragmentImg.setOnCancelListener(new PublicProject_CommonModule_DialogFragment_Img.OnCancelListener() {
                @Override
                public void OnCance(View view) {

                    getIntentTool().intent_RouterTo(context, "TeltarexOilBenefitRoute://TeltarexOilBenefit/OrderDetailActivity?orderSn=" + orderSn);
                    dialogFragmentImg.dismiss();
                    finish();
                }
            });
            dialogFragmentImg.show(getSupportFragmentManager(), "dialogFragment");
        }

    }

    @Override
    public String getSelectPayway() {
        // Each key gets a trailing comma, so the combined default yields
        // "brokerage,balance,income,". With no keys it returns an empty string.
        if (paymanetSelects != null && paymanetSelects.size() > 0) {
            StringBuilder payments = new StringBuilder();
            for (String payment : paymanetSelects) {
                payments.append(payment + ",");
            }
            return payments.toString();
        }
        return "";
    }

    @Override
    public OilBenefit_UserinfoModule_Bean_OrderVerifyInfo getOrderInfo() {
        return orderVerifyInfo;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //充值返回
        if (requestCode == PublicProject_CommonModule_RequestCode.REQUEST_CODE_TO_ACCOUNT_RECHARGE && resultCode == RESULT_OK) {
            mPresenter.initP();
        }//选择油卡返回
        else if (requestCode == PublicProject_CommonModule_RequestCode.REQUEST_CODE_SELECT_OILCARD) {
            getIntentTool().intent_RouterTo(context, "TeltarexOilBenefitRoute://TeltarexOilBenefit/OrderDetailActivity?orderSn=" + orderSn);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps orderSn across recreation, because dialogs and results that arrive after payment
        // route by it.
        outState.putString("orderSn", orderSn);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A recreated screen still knows the paid order for the results and events that follow.
        orderSn = savedInstanceState.getString("orderSn");
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs every time the screen returns, so the isRegistered check keeps the
        // subscriber from being registered twice. It stays registered until onDestroy.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onShareResult(final PublicProject_CommonModule_EventBus_Share eventBusShare) {

        // Any share event received while registered sends the user to the order detail of the
        // stored order and closes this screen.
        getIntentTool().intent_RouterTo(context, "TeltarexOilBenefitRoute://TeltarexOilBenefit/OrderDetailActivity?orderSn=" + orderSn);
        finish();
    }

    //充值成功后回调
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onRechargeSucceed(Payment_Result paymentResult) {
        // Only a successful payment result is acted on. It arms auto-pay and asks for the balance
        // again, and the presenter's answer lands in setPlatformPayways.
        if (paymentResult.isState()) {
            isSendOrderPay = true;
            //返回后重新请求余额账户
            mPresenter.requestPlatformPayways();
        }
    }
}
