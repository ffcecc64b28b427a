/*
 * Shows a group-buy product order and takes payment for it, splitting the group price between the
 * account balance and an optional third-party payway. The bundle supplies the product bean and
 * order id. setPayWayCity, setPayways and setWarmPrompt receive the account credit, the
 * third-party payways and the tips, and getOrderNo, getPayAccountType and getPaywayType report the
 * user's choices back through the contract. Shared state is paymanetSelects (ticked balance
 * sources), selectBalance (money they cover) and selectPaywayInfo (the single third-party choice),
 * which the pay button compares against the group price. After a successful recharge event the
 * balance is fetched again, and if it now covers the price the order is submitted without a second
 * confirmation.
 */
package com.teltarex.fightGroup.fightGroupModule.MVP.View.Implement.Activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chenenyu.router.annotation.Route;
import com.telvatia.pay_library.bean.Payment_Result;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Bean.ResponseBean.FightGroup_CommonModule_Bean_CreditAvailable;
import com.teltarex.fightGroup.commonmodule.Util.FightGroup_CommonModule_ImageLoaderUtils;
import com.teltarex.fightGroup.fightGroupModule.Base.FightGroup_BusinessModule_BaseActivity;
import com.teltarex.fightGroup.fightGroupModule.MVP.Contract.Activity.FightGroup_BusinessModule_Act_GoodsPayActivity_Contract;
import com.teltarex.fightGroup.fightGroupModule.MVP.Model.Bean.ResponseBean.FightGroup_BusinessModule_GoodsInfoBean;
import com.teltarex.fightGroup.fightGroupModule.MVP.Presenter.Implement.Activity.FightGroup_BusinessModule_Act_GoodsPayActivity_Presenter;
import com.teltarex.fightGroup.fightGroupModule.R;
import com.teltarex.publicproject.commonmodule.Adapter.PublicProject_CommonModule_BasicAdapter;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_KeyValue;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_PaywayInfoBean;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_PaywayTepyInfoBean;
import com.teltarex.publicproject.commonmodule.MVP.View.Implement.Dialog.PublicProject_CommonModule_DialogFragment_Img;
import com.teltarex.publicproject.commonmodule.Util.UserRechargeUtils;
import com.utlis.lib.BigDecimalUtils;
import com.utlis.lib.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.SuperViewHolder;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Des：【 拼团商品支付 】
 */
@Route(
        value = {
                "TeltarexFightGroupRoute://TeltarexFightGroup/goodsPayActivity"
        },
        interceptors = {
                "TeltarexFightGroupRoute://userInfo"
        }
)
public class FightGroup_BusinessModule_Act_GoodsPayActivity_View extends FightGroup_BusinessModule_BaseActivity<FightGroup_BusinessModule_Act_GoodsPayActivity_Contract.Presenter, FightGroup_BusinessModule_Act_GoodsPayActivity_Presenter> implements FightGroup_BusinessModule_Act_GoodsPayActivity_Contract.View {


    /*******************************************************************
     * Des:【商品图标】
     ********************************************************************/
    ImageView goodsIconImg;

    /*******************************************************************
     * Des:【商品类型】
     ********************************************************************/
    TextView typeTxt;

    /*******************************************************************
     * Des:【标题】
     ********************************************************************/
    TextView titleTxt;

    TextView endCntTxt;

    /*******************************************************************
     * Des:【几人拼团】
     ********************************************************************/
    TextView typeCntTxt;

    /*******************************************************************
     * Des:【拼团价】
     ********************************************************************/
    TextView groupPriceTxt;

    /*******************************************************************
     * Des:【售价】
     ********************************************************************/
    TextView priceTxt;

    /*******************************************************************
     * Des:【支付方式】
     ********************************************************************/
    RecyclerView payWayRecyclerView;

    /*******************************************************************
     * Des:【账户余额】
     ********************************************************************/
    TextView balanceAccountTxt;

    /*******************************************************************
     * Des:【拼团支付方式】
     ********************************************************************/
    RecyclerView payWayFightRecyclerView;

    /*******************************************************************
     * Des:【温馨提示】
     ********************************************************************/
    RecyclerView recyclerWarmPromp;

    /*******************************************************************
     * Des:【确认支付】
     ********************************************************************/
    TextView payBut;

    // Product read from the bundle; every display and price comparison below reads it without a
    // null check, so the bundle must carry it.
    FightGroup_BusinessModule_GoodsInfoBean goodsInfoBean;
    // Order id from the bundle, returned by getOrderNo and appended to the success route.
    String orderId;

    DecimalFormat dFormat = new DecimalFormat("#.00");

    @Override
    protected void setContentView() {
        setContentView(R.layout.fightgroup_businessmodule_act_goodspay_layout);
    }

    @Override
    protected void initMyView() {
        // Each lookup assumes the layout set in setContentView, since these ids belong to it.
        typeTxt = (TextView) findViewById(R.id.fightgroupBusinessModuleActGoodsPay_type);
        goodsIconImg = (ImageView) findViewById(R.id.fightgroupBusinessModuleActGoodsPay_img);
        titleTxt = (TextView) findViewById(R.id.fightgroupBusinessModuleActGoodsPay_title);
        endCntTxt = (TextView) findViewById(R.id.fightgroupBusinessModuleActGoodsPay_endCnt);
        typeCntTxt = (TextView) findViewById(R.id.fightgroupBusinessModuleActGoodsPay_typeCnt);
        groupPriceTxt = (TextView) findViewById(R.id.fightgroupBusinessModuleActGoodsPay_groupPrice);
        priceTxt = (TextView) findViewById(R.id.fightgroupBusinessModuleActGoodsPay_price);
        payWayRecyclerView = (RecyclerView) findViewById(R.id.fightgroupBusinessModuleActGoodsPay_payWayRecyclerView);
        balanceAccountTxt = (TextView) findViewById(R.id.fightgroupBusinessModuleActGoodsPay_balanceAccount);
        payWayFightRecyclerView = (RecyclerView) findViewById(R.id.fightgroupBusinessModuleActGoodsPay_payWayFightRecyclerView);
        recyclerWarmPromp = (RecyclerView) findViewById(R.id.fightgroupBusinessModuleActGoodsPay_recyclerWarmPromp);
        payBut = (TextView) findViewById(R.id.fightgroupBusinessModuleActGoodsPay_payBut);

        // All three lists scroll vertically and get their adapters later, when data arrives
        // through the contract methods.
        payWayRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        payWayFightRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerWarmPromp.setLayoutManager(new LinearLayoutManager(this));

        // Strikes through the normal price so it reads as the crossed-out price beside the group
        // price.
        priceTxt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    protected void init() {
        mPresenter.initP();
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        // Reads the two keys the caller must put in the bundle: a Parcelable under "goodsInfoBean"
        // and a String under "orderId".
        goodsInfoBean = mBundle.getParcelable("goodsInfoBean");
        orderId = mBundle.getString("orderId");
    }

    @Override
    protected void setListeners() {
        // Only the pay button is wired here; its clicks reach this activity's onClick, and other
        // views fall through to the base class.
        payBut.setOnClickListener(this);
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("拼团 · 订单支付", R.color.white, R.color.black, true, true);
    }

    @Override
    protected void getData() {
        // Fills the header from the bundle alone; payways and balance arrive later through the
        // contract callbacks.
        setGoodsInfo();
    }

    @Override
    public void setGoodsInfo() {
        // The count is joined straight into the label, e.g. a limit of 3 gives "拼团·油卡3人拼团".
        typeTxt.setText("拼团·油卡" + goodsInfoBean.getUserNumLimit() + "人拼团");
        // The image loads only when the list exists and has at least one entry, and only the first
        // image is shown.
        if (goodsInfoBean.getProductImg() != null && goodsInfoBean.getProductImg().size() > 0) {
            FightGroup_CommonModule_ImageLoaderUtils.getInstance().displayImage(goodsInfoBean.getProductImg().get(0).getImg(), goodsIconImg);
        }
        titleTxt.setText(goodsInfoBean.getProductTitle());
        typeCntTxt.setText(goodsInfoBean.getUserNumLimit() + "人拼团");
        // Prices are joined as raw doubles, so 99.0 displays as "¥99.0".
        groupPriceTxt.setText("¥" + goodsInfoBean.getProductGroupPrice());
        priceTxt.setText("¥" + goodsInfoBean.getProductPrice());
        payBut.setText("确认支付  ¥" + goodsInfoBean.getProductGroupPrice());
    }

    @Override
    public String getOrderNo() {
        return orderId;
    }

    @Override
    public String getPayAccountType() {
        // Joins the ticked balance sources with a trailing comma: the single combined key gives
        // "brokerage,balance,income,", and nothing ticked gives "".
        String s = "";
        if (paymanetSelects != null && paymanetSelects.size() > 0) {
            StringBuilder payments = new StringBuilder();
            for (String payment : paymanetSelects) {
                payments.append(payment + ",");
            }
            s = payments.toString();
        }
        return s;
    }

    @Override
    public void paySucceed() {
        // Routes to the success screen with the order id as a query parameter, then closes this
        // screen so back navigation does not return to payment.
        getIntentTool().intent_RouterTo(context, "TeltarexFightGroupRoute://TeltarexFightGroup/GoodsPaySucceedActivity?orderId=" + orderId);
        finish();
    }

    @Override
    public String getPaywayType() {
        // Returns "" rather than null when no third-party payway is ticked.
        return selectPaywayInfo == null ? "" : selectPaywayInfo.getType();
    }

    @Override
    public void toThirdpartyPaywayPay(PublicProject_CommonModule_PaywayInfoBean paywayInfoBean, String money) {
        // Hands the chosen payway to the recharge helper with its trade type, the amount still
        // owed, and the whole payway bean serialized to JSON by fastjson.
        UserRechargeUtils.getInstance().sendPayInfo(this, "", paywayInfoBean.getTradeType(), money, JSONObject.toJSONString(paywayInfoBean));
    }

    @Override
    public void setPayways(List<PublicProject_CommonModule_PaywayTepyInfoBean> payways) {
        // creditAvailable must already be set by setPayWayCity, since it is read here unguarded.
        if (creditAvailable.getUsableBalance() < goodsInfoBean.getProductGroupPrice()) {
            if (payways != null && payways.size() > 0) {
                // When the balance alone cannot cover the group price, the first payway is
                // pre-ticked so pressing pay goes straight to a third-party recharge; marking the
                // bean selected keeps the row's checkbox in step with selectPaywayInfo.
                payways.get(0).setSelect(true);
                selectPaywayInfo = payways.get(0);
            }
        }
        PublicProject_CommonModule_BasicAdapter<PublicProject_CommonModule_PaywayTepyInfoBean> payWayAdapter = new PublicProject_CommonModule_BasicAdapter<PublicProject_CommonModule_PaywayTepyInfoBean>(context, payways, R.layout.fightgroup_commonmodule_item_payway_layout) {
            @Override
            public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, final PublicProject_CommonModule_PaywayTepyInfoBean item) {
                FightGroup_CommonModule_ImageLoaderUtils.getInstance().displayImage(item.getIcon(), (ImageView) holder.findViewById(R.id.citywideCommonActOrderPayItem_icon));
                holder.setText(R.id.citywideCommonActOrderPayItem_name, item.getName());
                holder.setChecked(R.id.citywideCommonActOrderPayItem_check, item.isSelect());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the tapped row and clears all others, so at most one payway is
                        // selected; tapping an already selected row leaves none selected.
                        for (int i = 0; i < payways.size(); i++) {
                            payways.get(i).setSelect(i == layoutPosition ? !payways.get(i).isSelect() : false);
                        }
                        // Read after the loop, so it reflects the toggled state: selected means
                        // store it, unselected means clear the choice.
                        if (payways.get(layoutPosition).isSelect()) {
                            selectPaywayInfo = payways.get(layoutPosition);
                        } else {
                            selectPaywayInfo = null;
                        }
                        // Redraws every row because other rows may have been cleared by the loop.
                        notifyDataSetHasChanged();
                    }
                });
            }
        };
        payWayRecyclerView.setAdapter(payWayAdapter);
    }

    // Balance sources the user has ticked, stored as the value strings of the platform payway
    // rows.
    private List<String> paymanetSelects = new ArrayList<>();
    // Latest account credit; set in setPayWayCity and read by setPayways, setPlatformPayways and
    // the row click handlers.
    FightGroup_CommonModule_Bean_CreditAvailable creditAvailable;
    // The single ticked third-party payway, or null when none is chosen.
    PublicProject_CommonModule_PaywayTepyInfoBean selectPaywayInfo;

    @Override
    public void setPayWayCity(final FightGroup_CommonModule_Bean_CreditAvailable creditAvailable) {
        this.creditAvailable = creditAvailable;
        // Shows the raw double, e.g. 50.0 displays as "账户余额：50.0元".
        balanceAccountTxt.setText("账户余额：" + creditAvailable.getUsableBalance() + "元");
        try {
            List<PublicProject_CommonModule_KeyValue<String, String>> payways = new ArrayList<>();
            // One combined row stands for the whole usable balance; its value is the key used in
            // paymanetSelects and matched in the click handler below.
            payways.add(new PublicProject_CommonModule_KeyValue<>("账户余额 " + BigDecimalUtils.keep2Decimal(creditAvailable.getUsableBalance()) + " 元", "brokerage,balance,income"));
            // The balance row is pre-ticked only when there is money in it; clearing first avoids
            // a duplicate when this runs again after a recharge.
            if (creditAvailable.getUsableBalance() > 0) {
                paymanetSelects.clear();
                paymanetSelects.add("brokerage,balance,income");
            }
            //设置平台支付方式
            setPlatformPayways(payways);

            // Auto-submits only after a recharge event: with a price of 99.0 and a refreshed
            // balance of 120.0 the token is requested at once, but with 80.0 the user must press
            // pay again.
            if (isSendOrderPay && goodsInfoBean.getProductGroupPrice() <= creditAvailable.getUsableBalance()) {
                mPresenter.requestToken("");
            }

        } catch (NumberFormatException e) {
            // A NumberFormatException thrown inside the block is only printed, and any remaining
            // steps in the block are skipped.
            e.printStackTrace();
        }
    }

    @Override
    public void setPlatformPayways(List<PublicProject_CommonModule_KeyValue<String, String>> payways) {
        selectBalance = 0;
        // Assumes the balance row is ticked; when the balance is 0 nothing is pre-ticked, but the
        // value is 0 either way.
        selectBalance = creditAvailable.getUsableBalance();

        PublicProject_CommonModule_BasicAdapter<PublicProject_CommonModule_KeyValue<String, String>> payWayAdapter = new PublicProject_CommonModule_BasicAdapter<PublicProject_CommonModule_KeyValue<String, String>>(context, payways, R.layout.fightgroup_commonmodule_item_payway_layout) {
            @Override
            public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final PublicProject_CommonModule_KeyValue<String, String> item) {
                holder.setText(R.id.citywideCommonActOrderPayItem_name, item.getKey());
                holder.setImageResource(R.id.citywideCommonActOrderPayItem_icon, R.drawable.publicproject_commonmodule_icon_balance);

                final CheckBox checkBox = (CheckBox) holder.findViewById(R.id.citywideCommonActOrderPayItem_check);

                // Ticks the checkbox only for sources already in paymanetSelects, so the
                // pre-ticked balance row shows as checked.
                if (paymanetSelects.contains(item.getValue())) {
                    checkBox.setChecked(true);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles this source in or out of paymanetSelects and mirrors it on the
                        // checkbox directly, without a list refresh.
                        if (!paymanetSelects.contains(item.getValue())) {
                            paymanetSelects.add(item.getValue());
                            checkBox.setChecked(true);
                        } else {
                            // The Object cast makes this remove the matching string rather than an
                            // element at an index.
                            paymanetSelects.remove((Object) item.getValue());
                            checkBox.setChecked(false);
                        }
                        // Recomputed from scratch on every tap so repeated toggles do not stack;
                        // with only the combined row shown, this yields either the usable balance
                        // or 0.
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
        // Replaces any earlier adapter, so a second call after a recharge rebuilds the list with
        // the fresh balance.
        payWayFightRecyclerView.setAdapter(payWayAdapter);
    }

    @Override
    public void setWarmPrompt(List<String> strings) {
        PublicProject_CommonModule_BasicAdapter<String> warmPromptAdapter = new PublicProject_CommonModule_BasicAdapter<String>(context, strings, R.layout.fightgroup_commonmodule_item_warm_prompt_layout) {
            @Override
            public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, String item) {
                // Each tip is parsed as HTML, so markup in the strings is rendered rather than
                // shown as text.
                holder.setText(R.id.fightgroupCommonModuleImteWarmPrompt_hint, Html.fromHtml(item));
            }
        };
        recyclerWarmPromp.setAdapter(warmPromptAdapter);
    }

    //选中余额支付 选中的方式
    private double selectBalance = 0.0;
    //发起订单支付时存储 用于余额后续步骤
    private boolean isSendOrderPay = false;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fightgroupBusinessModuleActGoodsPay_payBut) {

            // Example: price 99.0 with selectBalance 30.0 needs a third-party payway for the
            // remaining 69.0, and with the balance unticked the whole 99.0 goes through the
            // payway. When selectBalance covers the price, the user gets a confirmation dialog
            // instead.
            if (goodsInfoBean.getProductGroupPrice() > selectBalance) {
                if (selectPaywayInfo == null) {
                    ToastUtils.WarnImageToast(context, "余额不足,请选择支付方式");
                } else {
                    // Sent as a plain double string, e.g. 99.0 minus 30.0 gives "69.0".
                    double payMoney = goodsInfoBean.getProductGroupPrice() - selectBalance;
                    mPresenter.requestRechargePayToken(payMoney + "");
                }
                return;
            }

            // Balance-only payment is confirmed in a dialog, and the order is submitted only from
            // its confirm button.
            final PublicProject_CommonModule_DialogFragment_Img dialogFragment_img = new PublicProject_CommonModule_DialogFragment_Img(R.drawable.fightgroup_commonmodule_icon_notifi, "确认支付此订单？", "", "", "取消", "确认支付");
            dialogFragment_img.setOnCancelListener(new PublicProject_CommonModule_DialogFragment_Img.OnCancelListener() {
                @Override
                public void OnCance(View view) {
                    dialogFragment_img.dismiss();
                }
            });
            dialogFragment_img.setOnConfirmListener(new PublicProject_CommonModule_DialogFragment_Img.OnConfirmListener() {
                @Override
                public void OnConfirm(View view) {
                    dialogFragment_img.dismiss();
                    //提交支付
                    mPresenter.requestToken("");
                }
            });
            dialogFragment_img.show(getSupportFragmentManager(), "dialogFragment");
        } else {
            // Clicks from any other view are left to the base activity.
            super.onClick(v);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the screen, so registration is guarded to happen once;
        // staying registered until onDestroy lets a payment result posted while another screen is
        // in front still reach this activity.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Guarded so a screen destroyed before its first onResume does not unregister a subscriber
        // that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * 充值成功的回调处理
     *
     * @param paymentResult
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onRechargeSucceed(Payment_Result paymentResult) {
        // Only successful results act; failed ones are ignored and the screen stays as it was.
        if (paymentResult.isState()) {
            //更新账户余额
            isSendOrderPay = true;
            // Setting the flag before the balance request lets setPayWayCity submit the order
            // automatically once the refreshed balance covers the price.
            mPresenter.requestAccountBalance();
        }
    }
}
