/*
 * Shows one installment recharge order and lets the user act on it from a single confirm button.
 * The order number and an optional, already chosen card arrive as bundle extras, through
 * getBundleValues on first start or onNewIntent on reuse. onNewIntent and onResume both ask the
 * presenter for the detail, which comes back through setOrderDetail. That method picks one of four
 * state painters from rechargeStatus, fuelCardFlag and the handed-in card. Each painter colours
 * the three-step progress bar and stores bntState, which onClick reads to decide between the card
 * dialog, the card chooser and a new purchase.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.teltarex.oilBenefit.fightGroupModule.Base.OilBenefit_BusinessModule_BaseActivity;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Contract.Activity.OilBenefit_BusinessModule_Act_OrderDetail_Contract;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_Bean_OrderDetail;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Presenter.Implement.Activity.OilBenefit_BusinessModule_Act_OrderDetail_Presenter;
import com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Dialog.CityWide_CommonModule_DialogFra_OilChange2;
import com.teltarex.oilBenefit.fightGroupModule.R;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_UserInfoModule_Bean_ChooseFuelCard;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.L;
import com.utlis.lib.Textutils;
import com.utlis.lib.ViewUtils;

/**
 * The router opens this screen by this URI, and the listed interceptor runs before it is shown.
 */
@Route(value = {"TeltarexOilBenefitRoute://TeltarexOilBenefit/OrderDetailActivity"}, interceptors = {"TeltarexOilBenefitRoute://userInfo"})
public class OilBenefit_BusinessModule_Act_OrderDetail_View
        extends OilBenefit_BusinessModule_BaseActivity<OilBenefit_BusinessModule_Act_OrderDetail_Contract.Presenter, OilBenefit_BusinessModule_Act_OrderDetail_Presenter>
        implements OilBenefit_BusinessModule_Act_OrderDetail_Contract.View {

    //确定按钮
    private TextView tv_order_detail_confirm;
    //当前订单状态
    private TextView tv_order_detail_orderstate;
    //下单时间
    private TextView tv_order_detail_ordertime;
    //绑定的油卡
    private ImageView iv_order_detail_ordercard;
    // Shows the bound card. It is also clickable to open the card chooser, until the loading or
    // end state removes its listener.
    private TextView tv_order_detail_ordercard;
    //绑定的订单套餐
    private TextView tv_order_detail_orderpackage;
    // Arrow beside the installment row. Only the ready state hides it; the other states show it.
    private ImageView iv_order_detail_orderpackage;
    // Row that opens the installment list. Its listener is dropped in the ready state and put back
    // at the top of every setOrderDetail call.
    private LinearLayout ll_order_detail_orderpackage;
    //订单编号
    private TextView tv_order_detail_ordernum;
    //完成日期
    private TextView tv_order_detail_end_date;
    // Each step has a date label, and only the current step's date is made visible.
    private TextView tv_order_detail_loading_date;
    private TextView tv_order_detail_ready_date;
    //二期详情 分期完成情况
    private TextView tv_order_detail_end;
    // Step labels, icons and connectors. v_order_detail_1 lights once the loading step is reached,
    // and v_order_detail_2 lights only at the end step.
    private TextView tv_order_detail_loading;
    private TextView tv_order_detail_ready;
    private ImageView iv_order_detail_end;
    private View v_order_detail_2;
    private ImageView iv_order_detail_loading;
    private View v_order_detail_1;
    private ImageView iv_order_detail_ready;

    // Last detail passed to setOrderDetail. It is null until the first response arrives, and the
    // state-0 confirm path checks for that.
    OilBenefit_BusinessModule_Bean_OrderDetail orderDetail;
    // Becomes "" when the bundle lacks the key, but stays null if no bundle was given at all.
    String orderSn;
    // Card handed in by the caller. When non-null it counts as the selected card in the ready
    // state and drives the confirm action.
    PublicProject_UserInfoModule_Bean_ChooseFuelCard oilCardInfo;

    // Resolved in initMyView. A painter run before that would use 0 for both colours.
    private int color_normal;
    private int color_select;

    @Override
    protected void initMyView() {
        tv_order_detail_confirm = (TextView) findViewById(R.id.tv_order_detail_confirm);
        tv_order_detail_orderstate = (TextView) findViewById(R.id.tv_order_detail_orderstate);
        tv_order_detail_ordertime = (TextView) findViewById(R.id.tv_order_detail_ordertime);
        iv_order_detail_ordercard = (ImageView) findViewById(R.id.iv_order_detail_ordercard);
        tv_order_detail_ordercard = (TextView) findViewById(R.id.tv_order_detail_ordercard);
        tv_order_detail_orderpackage = (TextView) findViewById(R.id.tv_order_detail_orderpackage);
        ll_order_detail_orderpackage = (LinearLayout) findViewById(R.id.ll_order_detail_orderpackage);
        tv_order_detail_ordernum = (TextView) findViewById(R.id.tv_order_detail_ordernum);
        tv_order_detail_end_date = (TextView) findViewById(R.id.tv_order_detail_end_date);
        tv_order_detail_loading_date = (TextView) findViewById(R.id.tv_order_detail_loading_date);
        tv_order_detail_ready_date = (TextView) findViewById(R.id.tv_order_detail_ready_date);
        tv_order_detail_end = (TextView) findViewById(R.id.tv_order_detail_end);
        tv_order_detail_loading = (TextView) findViewById(R.id.tv_order_detail_loading);
        tv_order_detail_ready = (TextView) findViewById(R.id.tv_order_detail_ready);
        iv_order_detail_end = (ImageView) findViewById(R.id.iv_order_detail_end);
        v_order_detail_2 = findViewById(R.id.v_order_detail_2);
        iv_order_detail_loading = (ImageView) findViewById(R.id.iv_order_detail_loading);
        v_order_detail_1 = findViewById(R.id.v_order_detail_1);
        iv_order_detail_ready = (ImageView) findViewById(R.id.iv_order_detail_ready);
        iv_order_detail_orderpackage = (ImageView) findViewById(R.id.iv_order_detail_orderpackage);

        //查看订单详情界面 立即充值按钮 圆角渐变色
        int[] arr = {Color.parseColor("#FD6653"), Color.parseColor("#FF4E4A")};
        GradientDrawable drawable = ViewUtils.getGradientDrawable(40, 0, 0, GradientDrawable.Orientation.LEFT_RIGHT, arr);
        tv_order_detail_confirm.setBackgroundDrawable(drawable);

        // Both colours are read once here, and every painter reuses them.
        color_normal = getResources().getColor(R.color.oilbenefit_commonmodule_act_order_detail_normal);
        color_select = getResources().getColor(R.color.oilbenefit_commonmodule_act_order_detail_select);
    }

    @Override
    protected void setContentView() {
        // The layout must contain every id looked up in initMyView, or those fields stay null and
        // the first use throws.
        setContentView(R.layout.oilbenefit_businessmodule_act_orderdetail_layout);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this, a later getIntent would still return the intent that first started the
        // activity.
        setIntent(intent);
        Bundle extras = intent.getExtras();
        // With no extras, the previous order number and card are kept.
        if (extras != null) {
            orderSn = extras.getString("orderSn", "");
            oilCardInfo = extras.getParcelable("oilCardInfo");
        }
        // Android follows onNewIntent with onResume, which requests the detail again.
        mPresenter.requestOrderDetailData(orderSn);
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        // Reads the same two keys as onNewIntent, so both entry paths fill the same fields.
        super.getBundleValues(mBundle);
        if (mBundle != null) {
            orderSn = mBundle.getString("orderSn", "");
            oilCardInfo = mBundle.getParcelable("oilCardInfo");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows only the bare card number before the detail arrives. setOrderDetail may later
        // replace it with the type-number form or the server's cardText.
        if (oilCardInfo != null) {
            L.e("aaaa", "aaaa" + oilCardInfo.getFuelCard());
            tv_order_detail_ordercard.setText(oilCardInfo.getFuelCard());
        }
        // Runs on every return to the foreground, so coming back from the chooser or dialog
        // repaints with fresh server state.
        mPresenter.requestOrderDetailData(orderSn);
        if (!CheckUtils.checkStringNoNull(orderSn)) {
        }
    }

    @Override
    protected void init() {

    }

    /**
     * 对View的监听
     */
    @Override
    protected void setListeners() {
        // All three views report to onClick below. setOrderDetail later removes some of these
        // listeners depending on the state.
        ll_order_detail_orderpackage.setOnClickListener(this);
        tv_order_detail_confirm.setOnClickListener(this);
        tv_order_detail_ordercard.setOnClickListener(this);
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("订单详情", R.color.white, R.color.oilbenefit_commonmodule_app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // One bundle per click, filled only by the branch that runs. The state-3 route sends none.
        Bundle bundle = new Bundle();
        // Needs the detail loaded first. The route carries type=2 in its query, and the order
        // number goes in the bundle.
        if (v.getId() == R.id.ll_order_detail_orderpackage) {//分期套餐
            if (mPresenter.getOrderDetail() != null) {
                bundle.putString("orderSn", mPresenter.getOrderDetail().getOrderSn());
                getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/DetailPhoneAndFuelCardListActivity?type=2", bundle);
            }
        } else if (v.getId() == R.id.tv_order_detail_confirm) {//按当前状态处理 代充 绑定 更换 再次购买
            // Uses the card handed to this screen if there is one. Otherwise it asks the presenter
            // for the card by FuelCardId, and does nothing if that id is empty or the detail has
            // not arrived yet.
            if (bntState == 0) {
                if (oilCardInfo != null) {
                    setSeleteOilInfo(oilCardInfo);
                } else {
                    if (orderDetail != null && Textutils.checkStringNoNull(orderDetail.getFuelCardId())) {
                        mPresenter.reqeustOneOilcardInfo(orderDetail.getFuelCardId());
                    }
                }
            } else if (bntState == 1) {//绑定
                // State 1 has no server card. A handed-in card opens the select dialog directly;
                // otherwise the chooser opens with isChange false.
                if (mPresenter.getOrderDetail() != null) {
                    if (oilCardInfo != null) {
                        // Uses the same fragment tag as setSeleteOilInfo.
                        CityWide_CommonModule_DialogFra_OilChange2.getInstance("select", orderSn,oilCardInfo).show(getSupportFragmentManager(), "oilChangeDialog");
                    }else {
                        bundle.putString("orderSn", mPresenter.getOrderDetail().getOrderSn());
                        bundle.putInt("which", 1);
                        bundle.putBoolean("isChange", false);
                        getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/ChooseFuelCardActivity", bundle);
                    }
                }
            } else if (bntState == 2) {//更换油卡
                // Unlike the bind path, this sends isChange true, the current cardText, and the
                // current FuelCardId as formerSelectOilId.
                if (mPresenter.getOrderDetail() != null) {
                    bundle.putString("orderSn", mPresenter.getOrderDetail().getOrderSn());
                    bundle.putString("cardText", mPresenter.getOrderDetail().getCardText());
                    bundle.putInt("which", 1);
                    bundle.putBoolean("isChange", true);
                    bundle.putString("formerSelectOilId", mPresenter.getOrderDetail().getFuelCardId());
                    getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/ChooseFuelCardActivity", bundle);
                }
            } else if (bntState == 3) {//终点 再次购买
                // Routes without a bundle, so the new purchase gets none of this order's data.
                getIntentTool().intent_RouterTo(context, "TeltarexOilBenefitRoute://TeltarexOilBenefit/OilCardRechargeActivity");
            }
        } else if (v.getId() == R.id.tv_order_detail_ordercard) {//选择油卡
            // Sends the same extras as the chooser branch of the bind path.
            if (mPresenter.getOrderDetail() != null) {
                bundle.putString("orderSn", mPresenter.getOrderDetail().getOrderSn());
                bundle.putInt("which", 1);
                bundle.putBoolean("isChange", false);
                getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/ChooseFuelCardActivity", bundle);
            }
        }
    }

    /**
     * 设置订单详情
     *
     * @param orderDetail 订单详情数据
     */
    @Override
    public void setOrderDetail(OilBenefit_BusinessModule_Bean_OrderDetail orderDetail) {
        // Put back on every response because the ready branch below removes it. Without this, a
        // ready response followed by a loading one would leave the row dead.
        ll_order_detail_orderpackage.setOnClickListener(this);
        this.orderDetail = orderDetail;
        //ready:1 loading:2 end:3
        if (orderDetail.getRechargeStatus().equals("1")) {
            // The flag is compared as the string "true". For example, rechargeStatus "1" with flag
            // "true" gives setStateReadyFuel, bntState 0, and the server's cardText.
            if (CheckUtils.checkStringNoNull(orderDetail.getFuelCardFlag()) && orderDetail.getFuelCardFlag().equals("true")) {
                setStateReadyFuel();
                tv_order_detail_ordercard.setText("" + orderDetail.getCardText());
            } else {
                // With no server card, a card handed to this screen still counts as selected and
                // is shown as "typeName-number".
                if (oilCardInfo != null) {
                    setStateReadyFuel();
                    tv_order_detail_ordercard.setText(oilCardInfo.getFuelCardTypeName() + "-" + oilCardInfo.getFuelCard());
                } else {
                    // Neither card source exists, so the bind state is used and bntState becomes
                    // 1.
                    setStateReadyNoFuel();
                }
            }
            tv_order_detail_ready_date.setVisibility(View.VISIBLE);
            tv_order_detail_ready_date.setText("" + orderDetail.getStatusTime());
            // In the ready state the installment row is neither marked nor clickable.
            iv_order_detail_orderpackage.setVisibility(View.GONE);
            ll_order_detail_orderpackage.setOnClickListener(null);
        } else if (orderDetail.getRechargeStatus().equals("2")) {
            setStateLoading();
            tv_order_detail_loading_date.setVisibility(View.VISIBLE);
            tv_order_detail_loading_date.setText("" + orderDetail.getStatusTime());
            tv_order_detail_ordercard.setText("" + orderDetail.getCardText());
            iv_order_detail_orderpackage.setVisibility(View.VISIBLE);
            // Once charging has started, tapping the card text no longer opens the chooser. The
            // end branch does the same.
            tv_order_detail_ordercard.setOnClickListener(null);
        } else if (orderDetail.getRechargeStatus().equals("3")) {
            setStateEnd();
            tv_order_detail_end_date.setVisibility(View.VISIBLE);
            tv_order_detail_end_date.setText("" + orderDetail.getStatusTime());
            iv_order_detail_orderpackage.setVisibility(View.VISIBLE);
            tv_order_detail_ordercard.setText("" + orderDetail.getCardText());
            tv_order_detail_ordercard.setOnClickListener(null);
        }
        if (orderDetail.getStatus().equals("payed")) {
            tv_order_detail_orderstate.setText("已支付");
        } else if (orderDetail.getStatus().equals("cancel")) {
            tv_order_detail_orderstate.setText("已支付");
        } else if (orderDetail.getStatus().equals("completed")
                || orderDetail.getStatus().equals("closed")
                || orderDetail.getStatus().equals("refund")) {
            tv_order_detail_orderstate.setText("已支付");
        }

        tv_order_detail_ordertime.setText("" + orderDetail.getAddDate());
        // With alreadyStagingNum 3, stagingNum 12 and monthlyReturn 100, this reads "第3期/共12期
        // 每期100元".
        tv_order_detail_orderpackage.setText("第" + orderDetail.getAlreadyStagingNum() + "期/共" + orderDetail.getStagingNum() + "期 每期" + orderDetail.getMonthlyReturn() + "元");
        tv_order_detail_ordernum.setText("" + orderDetail.getOrderSn());
    }

    @Override
    public void setSeleteOilInfo(PublicProject_UserInfoModule_Bean_ChooseFuelCard chooseFuelCard) {
        // Opens the dialog in "select" mode for this order with the given card. The state-0
        // confirm path calls it directly when a card was handed in.
        CityWide_CommonModule_DialogFra_OilChange2.getInstance("select",orderSn,chooseFuelCard).show(getSupportFragmentManager(), "oilChangeDialog");
    }


    /**
     * 准备状态
     */
    public void setStateReadyFuel() {
        // Only the first step is lit; both connectors and the later steps stay in the normal
        // colour.
        iv_order_detail_ready.setImageResource(R.drawable.oilbenefit_commonmodule_drawable_svg_icon_order_state);
        tv_order_detail_ready.setTextColor(color_select);
        tv_order_detail_ready_date.setVisibility(View.VISIBLE);

        iv_order_detail_loading.setImageResource(R.drawable.oilbenefit_commonmodule_drawable_svg_icon_order_state_normal);
        tv_order_detail_loading.setTextColor(color_normal);
        tv_order_detail_loading_date.setVisibility(View.INVISIBLE);

        iv_order_detail_end.setImageResource(R.drawable.oilbenefit_commonmodule_drawable_svg_icon_order_state_normal);
        tv_order_detail_end.setTextColor(color_normal);
        tv_order_detail_end_date.setVisibility(View.INVISIBLE);

        v_order_detail_1.setBackgroundColor(color_normal);
        v_order_detail_2.setBackgroundColor(color_normal);

        tv_order_detail_confirm.setText("立即代充");
        // Set last, after the painting; onClick reads it on the next confirm tap.
        bntState = 0;
    }

    // Starts at 0, so a tap before any detail arrives takes the state-0 path. With no handed-in
    // card and orderDetail still null, that tap does nothing.
    private int bntState;

    /**
     * 准备状态 没有加油卡
     */
    public void setStateReadyNoFuel() {
        // Paints like setStateReadyFuel but puts placeholder text in the card field and switches
        // the button to binding.
        tv_order_detail_ordercard.setText("请选择油卡");
        iv_order_detail_ready.setImageResource(R.drawable.oilbenefit_commonmodule_drawable_svg_icon_order_state);
        tv_order_detail_ready.setTextColor(color_select);
        tv_order_detail_ready_date.setVisibility(View.VISIBLE);

        iv_order_detail_loading.setImageResource(R.drawable.oilbenefit_commonmodule_drawable_svg_icon_order_state_normal);
        tv_order_detail_loading.setTextColor(color_normal);
        tv_order_detail_loading_date.setVisibility(View.INVISIBLE);

        iv_order_detail_end.setImageResource(R.drawable.oilbenefit_commonmodule_drawable_svg_icon_order_state_normal);
        tv_order_detail_end.setTextColor(color_normal);
        tv_order_detail_end_date.setVisibility(View.INVISIBLE);

        v_order_detail_1.setBackgroundColor(color_normal);
        v_order_detail_2.setBackgroundColor(color_normal);

        tv_order_detail_confirm.setText("绑定油卡");
        bntState = 1;
    }

    /**
     * 中间分期状态
     */
    public void setStateLoading() {
        // The first two steps and the first connector are lit. Only the loading step's date is
        // visible.
        iv_order_detail_ready.setImageResource(R.drawable.oilbenefit_commonmodule_drawable_svg_icon_order_state);
        tv_order_detail_ready.setTextColor(color_select);
        tv_order_detail_ready_date.setVisibility(View.INVISIBLE);

        iv_order_detail_loading.setImageResource(R.drawable.oilbenefit_commonmodule_drawable_svg_icon_order_state);
        tv_order_detail_loading.setTextColor(color_select);
        tv_order_detail_loading_date.setVisibility(View.VISIBLE);

        iv_order_detail_end.setImageResource(R.drawable.oilbenefit_commonmodule_drawable_svg_icon_order_state_normal);
        tv_order_detail_end.setTextColor(color_normal);
        tv_order_detail_end_date.setVisibility(View.INVISIBLE);

        v_order_detail_1.setBackgroundColor(color_select);
        v_order_detail_2.setBackgroundColor(color_normal);

        // Hides the card image. No painter in this class makes it visible again.
        iv_order_detail_ordercard.setVisibility(View.GONE);
        tv_order_detail_confirm.setText("更换油卡");
        bntState = 2;
    }

    /**
     * 末期状态
     */
    public void setStateEnd() {
        // Every step and both connectors are lit. Only the end step's date is visible.
        iv_order_detail_ready.setImageResource(R.drawable.oilbenefit_commonmodule_drawable_svg_icon_order_state);
        tv_order_detail_ready.setTextColor(color_select);
        tv_order_detail_ready_date.setVisibility(View.INVISIBLE);

        iv_order_detail_loading.setImageResource(R.drawable.oilbenefit_commonmodule_drawable_svg_icon_order_state);
        tv_order_detail_loading.setTextColor(color_select);
        tv_order_detail_loading_date.setVisibility(View.INVISIBLE);

        iv_order_detail_end.setImageResource(R.drawable.oilbenefit_commonmodule_drawable_svg_icon_order_state);
        tv_order_detail_end.setTextColor(color_select);
        tv_order_detail_end_date.setVisibility(View.VISIBLE);

        v_order_detail_1.setBackgroundColor(color_select);
        v_order_detail_2.setBackgroundColor(color_select);

        iv_order_detail_ordercard.setVisibility(View.GONE);
        tv_order_detail_confirm.setText("再次购买");
        // The final state, in which confirm routes to a fresh recharge purchase.
        bntState = 3;
    }

}
