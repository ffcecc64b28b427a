/*
 * Shows the fuel-card recharge payment screen with three stacked lists: payment methods, account
 * balances and tips. init sets up the lists and then asks the presenter for pay ways, balances and
 * the tip list. The contract callbacks setPayWay, setAccountBalance and setCozyHintList each
 * install a fresh adapter. Pay-way rows act as a single choice, while balance rows toggle one by
 * one. Tapping the recharge-detail row opens a dialog listing repayment entries.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.obtevo.lib.Common_RecyclerViewDecoration;
import com.teltarex.citywide.commonmodule.Adapter.CityWide_CommonModule_BasicAdapter;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_AccountBalanceBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_PayWayBean;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseActivity;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_FuelCardPay_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_RechargePayDetailed;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity.CityWide_UserInfoModule_Act_FuelCardPay_Presenter;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Dialog.CityWide_UserInfoModule_Dialog_OrderPayDetailed;
import com.teltarex.citywide.userinfomodule.R;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 油卡充值支付页面
 */
@Route(value = "TeltarexCityWideRoute://userInfo/FuelCardPayActivity", interceptors = "TeltarexCityWideRoute://userInfo")
public class CityWide_UserInfoModule_Act_FuelCardPay_View extends CityWide_UserInfoModule_BaseActivity<CityWide_UserInfoModule_Act_FuelCardPay_Contract.Presenter, CityWide_UserInfoModule_Act_FuelCardPay_Presenter> implements CityWide_UserInfoModule_Act_FuelCardPay_Contract.View {

    private LinearLayout add_fuelcard_layout;//关联油卡布局
    private TextView pay_money;//支付金额文本
    private TextView back_hint;//返现提示文本
    private RelativeLayout recharge_detailed;//充值详情布局
    private RecyclerView payway_recyclerview;//支付方式列表
    private RecyclerView remaining_sum_recyclerview;//余额列表
    private RecyclerView hint_recyclerview;//温馨提示列表
    private CardView confirm_pay;

    @Override
    protected void initMyView() {
        add_fuelcard_layout = (LinearLayout) findViewById(R.id.add_fuelcard_layout);
        pay_money = (TextView) findViewById(R.id.pay_money);
        back_hint = (TextView) findViewById(R.id.back_hint);
        recharge_detailed = (RelativeLayout) findViewById(R.id.recharge_detailed);
        payway_recyclerview = (RecyclerView) findViewById(R.id.payway_recyclerview);
        remaining_sum_recyclerview = (RecyclerView) findViewById(R.id.remaining_sum_recyclerview);
        hint_recyclerview = (RecyclerView) findViewById(R.id.hint_recyclerview);
        confirm_pay = (CardView) findViewById(R.id.confirm_pay);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_userinfo_act_fuelcard_pay_layout);
    }

    @Override
    protected void init() {
        // The layout managers and decorations are set before the presenter requests, so each list
        // is ready when a set method installs its adapter.
        initRecyclerView();
        mPresenter.requestPayWay();
        mPresenter.requestAccountBalance();
        mPresenter.initCozyHintList();
    }

    private void initRecyclerView() {

        // Nested scrolling is turned off for all three lists, so none of them scrolls on its own
        // inside the page. Only the pay-way and balance lists get the divider decoration; the tip
        // list has none.
        payway_recyclerview.setNestedScrollingEnabled(false);
        payway_recyclerview.setLayoutManager(new LinearLayoutManager(context));
        payway_recyclerview.addItemDecoration(new Common_RecyclerViewDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.common_recyclerview_divider));

        remaining_sum_recyclerview.setNestedScrollingEnabled(false);
        remaining_sum_recyclerview.setLayoutManager(new LinearLayoutManager(context));
        remaining_sum_recyclerview.addItemDecoration(new Common_RecyclerViewDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.common_recyclerview_divider));

        hint_recyclerview.setNestedScrollingEnabled(false);
        hint_recyclerview.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    protected void setListeners() {
        // Only these two views are registered here. Clicks reach onClick below through this
        // activity as the listener.
        add_fuelcard_layout.setOnClickListener(this);
        recharge_detailed.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, and then the ids are matched here.
        super.onClick(v);
        if (v.getId() == R.id.add_fuelcard_layout) {

        } else if (v.getId() == R.id.recharge_detailed) {
            // Builds six identical entries, each with money "100", number "1/36" and the same
            // fixed time text. The dialog is created with true plus that list and shown through
            // the framework FragmentManager with no tag.
            List<CityWide_UserInfoModule_Bean_RechargePayDetailed> rechargePayDetailedList = new ArrayList<>();
            for (int i = 0; i < 6; i++) {
                CityWide_UserInfoModule_Bean_RechargePayDetailed rechargePayDetailed = new CityWide_UserInfoModule_Bean_RechargePayDetailed();
                rechargePayDetailed.setMoney("100");
                rechargePayDetailed.setNumber("1/36");
                rechargePayDetailed.setTime("2018年8月29日");
                rechargePayDetailedList.add(rechargePayDetailed);
            }
            CityWide_UserInfoModule_Dialog_OrderPayDetailed.getInstance(true, rechargePayDetailedList).show(getFragmentManager(), null);
        } else if (v.getId() == R.id.confirm_pay) {

        }
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("同城 • 订单支付", R.color.white, R.color.citywide_commonmodule_app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void setPayWay(final List<CityWide_CommonModule_PayWayBean> payWays) {

        // A new adapter is installed on every call. The click handler captures payWays, the same
        // list the adapter shows, so clearing it affects every visible row.
        payway_recyclerview.setAdapter(new CityWide_CommonModule_BasicAdapter<CityWide_CommonModule_PayWayBean>(context, payWays, R.layout.citywide_commonmodule_item_payway_layout) {
            /**
             * 绑定
             */
            @Override
            public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final CityWide_CommonModule_PayWayBean item) {
                holder.setText(R.id.citywideCommonActOrderPayItem_name, item.getName());
                CheckBox checkBox = (CheckBox) holder.getView(R.id.citywideCommonActOrderPayItem_check);
                // Both branches set the checkbox explicitly. A recycled row would otherwise keep
                // the checked state of the item it showed before.
                if (item.isChecked()) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }

                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Enforces a single choice: every bean is cleared and only the tapped one
                        // is set. For example, with three ways and the second checked, tapping the
                        // first leaves only the first checked. notifyDataSetHasChanged then
                        // rebinds so the other checkboxes show the cleared state.
                        for (CityWide_CommonModule_PayWayBean bean : payWays) {
                            bean.setChecked(false);
                        }
                        item.setChecked(true);
                        notifyDataSetHasChanged();
                    }
                });
            }
        });
    }

    @Override
    public void setAccountBalance(final List<CityWide_CommonModule_AccountBalanceBean> accountBalance) {
        // Reuses the pay-way row layout, so the name text and checkbox ids are the same as in
        // setPayWay.
        remaining_sum_recyclerview.setAdapter(new CityWide_CommonModule_BasicAdapter<CityWide_CommonModule_AccountBalanceBean>(context, accountBalance, R.layout.citywide_commonmodule_item_payway_layout) {
            /**
             * 绑定
             */
            @Override
            public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final CityWide_CommonModule_AccountBalanceBean item) {
                // The label combines the name and balance, for example a name "余额" with balance 50
                // shows as "余额 （50元）".
                holder.setText(R.id.citywideCommonActOrderPayItem_name, item.getName() + " （" + item.getBalance() + "元）");
                CheckBox checkBox = (CheckBox) holder.getView(R.id.citywideCommonActOrderPayItem_check);
                if (item.isChecked()) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }

                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Unlike the pay ways, each balance row flips its own flag only. Any
                        // number of balances can be checked at once, including none.
                        item.setChecked(!item.isChecked());
                        notifyDataSetHasChanged();
                    }
                });
            }
        });
    }

    @Override
    public void setCozyHintList(List<String> cozyHintList) {
        // Each string becomes one row in the hint_content text view, in list order; no click
        // handling is attached.
        hint_recyclerview.setAdapter(new CityWide_CommonModule_BasicAdapter<String>(context, cozyHintList, R.layout.citywide_userinfo_item_cozy_hint_layout) {
            /**
             * 绑定
             */
            @Override
            public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, String item) {
                holder.setText(R.id.hint_content, item);
            }
        });
    }
}
