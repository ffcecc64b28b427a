/*
 * Shows the wallet screen. getData starts the presenter, which fills the view through three
 * callbacks. setWalletInfo writes four balances through a two-decimal formatter, initUserInfoView
 * writes five counts, and initRechargeDynamic rebuilds the recent recharge list as one text line
 * per record. Five buttons share one click handler that routes to the recharge, withdrawal, bank
 * card, fund detail and red envelope screens by router path; any other click goes to the base
 * class. setInterpretation is an empty callback.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseActivity;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_WalletActivity_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_CreditAvailable;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_RechargeDynamicBean;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_WealthBindingNum;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity.CityWide_UserInfoModule_Act_WalletActivity_Presenter;
import com.teltarex.citywide.userinfomodule.R;
import com.utlis.lib.BigDecimalUtils;
import com.utlis.lib.Textutils;

import java.util.List;

/**
 * 我的钱包：可用余额（充值/收入/佣金）、账户绑定数量、最近充值动态，以及充值、提现、银行卡、明细入口
 */
@Route("TeltarexCityWideRoute://userInfo/WalletActivity")
public class CityWide_UserInfoModule_Act_WalletActivity_View extends CityWide_UserInfoModule_BaseActivity<CityWide_UserInfoModule_Act_WalletActivity_Contract.Presenter, CityWide_UserInfoModule_Act_WalletActivity_Presenter> implements CityWide_UserInfoModule_Act_WalletActivity_Contract.View {

    /**
     * All these views are found in initMyView, so the presenter callbacks below must not run
     * before it or they hit null fields.
     */
    private TextView tvUsableBalance, tvUsableRecharge, tvUsableIncome, tvUsableBrokerage;
    private TextView tvDiamond, tvGold, tvCoupon, tvRedBag, tvBankNo;
    private TextView tvBtnRecharge, tvBtnWithdraw, tvBtnBankCard, tvBtnFundDetails, tvBtnRedEnvelope;
    private LinearLayout lyRechargeDynamic;

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_userinfo_act_wallet_layout);
    }

    @Override
    protected void initMyView() {
        tvUsableBalance = (TextView) findViewById(R.id.tvUsableBalance);
        tvUsableRecharge = (TextView) findViewById(R.id.tvUsableRecharge);
        tvUsableIncome = (TextView) findViewById(R.id.tvUsableIncome);
        tvUsableBrokerage = (TextView) findViewById(R.id.tvUsableBrokerage);
        tvDiamond = (TextView) findViewById(R.id.tvDiamond);
        tvGold = (TextView) findViewById(R.id.tvGold);
        tvCoupon = (TextView) findViewById(R.id.tvCoupon);
        tvRedBag = (TextView) findViewById(R.id.tvRedBag);
        tvBankNo = (TextView) findViewById(R.id.tvBankNo);
        tvBtnRecharge = (TextView) findViewById(R.id.tvBtnRecharge);
        tvBtnWithdraw = (TextView) findViewById(R.id.tvBtnWithdraw);
        tvBtnBankCard = (TextView) findViewById(R.id.tvBtnBankCard);
        tvBtnFundDetails = (TextView) findViewById(R.id.tvBtnFundDetails);
        tvBtnRedEnvelope = (TextView) findViewById(R.id.tvBtnRedEnvelope);
        lyRechargeDynamic = (LinearLayout) findViewById(R.id.lyRechargeDynamic);
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("我的钱包", R.color.white, R.color.citywide_commonmodule_app_text_normal_color, true, true);
    }

    @Override
    protected void init() {
    }

    @Override
    protected void setListeners() {
        // Registering the activity itself as the listener sends all five clicks into onClick
        // below.
        tvBtnRecharge.setOnClickListener(this);
        tvBtnWithdraw.setOnClickListener(this);
        tvBtnBankCard.setOnClickListener(this);
        tvBtnFundDetails.setOnClickListener(this);
        tvBtnRedEnvelope.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatch by view id. This chain must stay in step with the five registrations in
        // setListeners, or a registered button falls through to the base handler.
        int id = v.getId();
        if (id == R.id.tvBtnRecharge) {
            getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/RechargeActivity");
        } else if (id == R.id.tvBtnWithdraw) {
            getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/WithdrawDepositActivity");
        } else if (id == R.id.tvBtnBankCard) {
            getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/BankCardManageActivity");
        } else if (id == R.id.tvBtnFundDetails) {
            getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/FundDetailsActivity");
        } else if (id == R.id.tvBtnRedEnvelope) {
            getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/RedEnvelopeActivity");
        } else {
            // Ids not matched above go to the base class handler, so views that the base class
            // listens to keep working.
            super.onClick(v);
        }
    }

    @Override
    protected void getData() {
        // Loading is left to the presenter; this view only renders what the callbacks deliver.
        mPresenter.initPresenter();
    }

    @Override
    public void setWalletInfo(CityWide_UserInfoModule_Bean_CreditAvailable bean) {
        // Each balance passes through BigDecimalUtils.keep2Decimal before display. The bean itself
        // is dereferenced without a check, so a null bean throws before any text is set.
        tvUsableBalance.setText(BigDecimalUtils.keep2Decimal(bean.getUsableBalance()));
        tvUsableRecharge.setText(BigDecimalUtils.keep2Decimal(bean.getUsableRecharge()));
        tvUsableIncome.setText(BigDecimalUtils.keep2Decimal(bean.getUsableIncome()));
        tvUsableBrokerage.setText(BigDecimalUtils.keep2Decimal(bean.getUsableBrokerage()));
    }

    @Override
    public void initUserInfoView(CityWide_UserinfoModule_Bean_WealthBindingNum bean) {
        // Each count passes through Textutils.checkText before display, while the bean is used
        // without a null check.
        tvDiamond.setText(Textutils.checkText(bean.getDiamond()));
        tvGold.setText(Textutils.checkText(bean.getGold()));
        tvCoupon.setText(Textutils.checkText(bean.getCoupon()));
        tvRedBag.setText(Textutils.checkText(bean.getRedBag()));
        tvBankNo.setText(Textutils.checkText(bean.getBankNo()));
    }

    @Override
    public void initRechargeDynamic(List<CityWide_UserInfoModule_Bean_RechargeDynamicBean> dynamicBeanList) {
        // Clearing first makes each call replace the previous list rather than append to it. A
        // null or empty list therefore leaves the section blank.
        lyRechargeDynamic.removeAllViews();
        if (dynamicBeanList == null) {
            return;
        }
        for (CityWide_UserInfoModule_Bean_RechargeDynamicBean bean : dynamicBeanList) {
            // Each record becomes one TextView, built from the fixed prefix, the checked amount
            // and the currency suffix, and added in list order.
            TextView textView = new TextView(context);
            textView.setText("充值 " + Textutils.checkText(bean.getAmount()) + " 元");
            textView.setTextColor(getResources().getColor(R.color.citywide_commonmodule_app_text_normal_color));
            lyRechargeDynamic.addView(textView);
        }
    }

    @Override
    public void setInterpretation(String interpretation) {
    }
}
