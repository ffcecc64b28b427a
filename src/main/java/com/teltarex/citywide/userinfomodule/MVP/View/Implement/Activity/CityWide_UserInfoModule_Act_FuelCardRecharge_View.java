/*
 * Shows the fuel-card recharge screen. The user steps an amount between 100 and 1000 in units of
 * 100 and browses a three-column grid of offer packages. amountMoney is the single source of the
 * amount: the plus and minus buttons change it, then write it to money_edit and to the package
 * adapter. The presenter's package list arrives through setSetmealList, which creates the adapter
 * once and later replaces its data. The tip text ends in a coloured, tappable span. Buttons route
 * to the add-card and pay screens.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.teltarex.citywide.commonmodule.CustomView.CityWide_CommonModule_GridSpacingItemDecoration;
import com.teltarex.citywide.userinfomodule.Adapter.CityWide_UserInfoModule_Adapter_SetmealList;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseActivity;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_FuelCardRecharge_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_Setmeal;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity.CityWide_UserInfoModule_Act_FuelCardRecharge_Presenter;
import com.teltarex.citywide.userinfomodule.R;
import com.utlis.lib.L;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.ViewUtils;

import java.util.List;

/**
 * 添加加油卡充值
 */
@Route(value = "TeltarexCityWideRoute://userInfo/FuelCardRechargeActivity", interceptors = "TeltarexCityWideRoute://userInfo")
public class CityWide_UserInfoModule_Act_FuelCardRecharge_View extends CityWide_UserInfoModule_BaseActivity<CityWide_UserInfoModule_Act_FuelCardRecharge_Contract.Presenter, CityWide_UserInfoModule_Act_FuelCardRecharge_Presenter> implements CityWide_UserInfoModule_Act_FuelCardRecharge_Contract.View {

    private LinearLayout add_fuelcard_layout;//关联油卡布局
    private RecyclerView setmeal_recyclerview;//特惠套餐列表
    private EditText money_edit;//金额编辑框
    private ImageView reduce_btn;//减号按钮
    private ImageView add_btn;//加号按钮
    private TextView back_hint;//返现提示文本
    private TextView discount;//折扣
    private TextView month;//月
    private TextView original_price;//原价
    private TextView save_price;//节省钱数
    private RelativeLayout partnership_layout;//合作加油站选项
    private RelativeLayout gas_station;//加油站网点图
    private CardView confirm_btn;
    private TextView cozy_hint;//温馨提示

    /**
     * Created by the first non-null setSetmealList call. Until then the plus and minus handlers
     * skip the adapter update.
     */
    private CityWide_UserInfoModule_Adapter_SetmealList setmealListAdapter;
    /**
     * Starts at 100 and only the plus and minus buttons change it. money_edit is written from this
     * value and never read back, so typing in the field does not change it.
     */
    private double amountMoney = 100.00;

    @Override
    protected void initMyView() {
        add_fuelcard_layout = (LinearLayout) findViewById(R.id.add_fuelcard_layout);
        setmeal_recyclerview = (RecyclerView) findViewById(R.id.setmeal_recyclerview);
        money_edit = (EditText) findViewById(R.id.money_edit);
        reduce_btn = (ImageView) findViewById(R.id.reduce_btn);
        add_btn = (ImageView) findViewById(R.id.add_btn);
        back_hint = (TextView) findViewById(R.id.back_hint);
        discount = (TextView) findViewById(R.id.discount);
        month = (TextView) findViewById(R.id.month);
        original_price = (TextView) findViewById(R.id.original_price);
        save_price = (TextView) findViewById(R.id.save_price);
        partnership_layout = (RelativeLayout) findViewById(R.id.partnership_layout);
        gas_station = (RelativeLayout) findViewById(R.id.gas_station);
        confirm_btn = (CardView) findViewById(R.id.confirm_btn);
        cozy_hint = (TextView) findViewById(R.id.cozy_hint);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_userinfo_act_fuelcard_recharge_layout);
    }

    @Override
    protected void init() {

        initViewStyle();

        // Three columns, with the x30 dimension as spacing and includeEdge false passed to the
        // decoration.
        initRecyclerView(3, (int) getResources().getDimension(R.dimen.x30), false);

        mPresenter.requestSetmealInfo();

        // String concatenation of a double shows one decimal, so the initial 100.00 appears as
        // "100.0".
        money_edit.setText("" + amountMoney);

    }

    private void initViewStyle() {
        this.money_edit.setBackgroundDrawable(ViewUtils.getGradientDrawable(0, 1, Color.parseColor("#cfcfcf"), 0));
        cozy_hint.setText(getClickableSpan());
        cozy_hint.setMovementMethod(LinkMovementMethod.getInstance());// 开始响应点击事件
    }

    private void initRecyclerView(int spanCount, int spacing, boolean includeEdge) {
        setmeal_recyclerview.setNestedScrollingEnabled(false);
        setmeal_recyclerview.setLayoutManager(new GridLayoutManager(context, spanCount));
        setmeal_recyclerview.addItemDecoration(new CityWide_CommonModule_GridSpacingItemDecoration(spanCount, spacing, includeEdge));
    }

    private SpannableString getClickableSpan() {
        // Uses the string resource's last five characters. The resource must have at least five
        // characters; otherwise the start index would be negative and setSpan throws.
        String html = getResources().getString(R.string.citywide_userinfomodule_cozy_hint);
        // 处理过后的文本
        SpannableString spanableInfo = new SpannableString(html);
        // 进行部分染色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#3682e0"));
        // Colours the tail #3682e0. The clickable span below covers the same five characters.
        spanableInfo.setSpan(colorSpan, html.length() - 5, html.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        //---------------末尾文字可点击，不加下划线--------------
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Tapping the coloured tail shows a toast with the 温馨提示 text.
                ToastUtils.ErrorImageToast(context, "温馨提示");

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Removes the underline ClickableSpan would otherwise draw, leaving only the
                // colour to mark the link.
                ds.setUnderlineText(false);
            }
        };
        spanableInfo.setSpan(clickableSpan, html.length() - 5, html.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    @Override
    protected void setListeners() {
        add_fuelcard_layout.setOnClickListener(this);
        reduce_btn.setOnClickListener(this);
        add_btn.setOnClickListener(this);
        partnership_layout.setOnClickListener(this);
        gas_station.setOnClickListener(this);
        confirm_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.add_fuelcard_layout) {
            getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/FuelCardAddActivity");
        } else if (v.getId() == R.id.reduce_btn) {
            // Strictly greater than 100, so 100 is the floor. From 300 one tap gives 200; at 100
            // the toast shows instead and the value stays.
            if (amountMoney > 100) {
                amountMoney = amountMoney - 100;
                money_edit.setText("" + amountMoney);
                if (setmealListAdapter != null) {
                    setmealListAdapter.setMoney(amountMoney);
                    setmealListAdapter.notifyDataSetHasChanged();
                }

            } else {
                ToastUtils.ErrorImageToast(context, "最低充值100元");
            }
        } else if (v.getId() == R.id.add_btn) {
            // Strictly less than 1000, so 1000 is the ceiling. From 900 one tap gives 1000; at
            // 1000 the toast shows instead.
            if (amountMoney < 1000) {
                amountMoney = amountMoney + 100;
                money_edit.setText("" + amountMoney);
                if (setmealListAdapter != null) {
                    setmealListAdapter.setMoney(amountMoney);
                    setmealListAdapter.notifyDataSetHasChanged();
                }
            } else {
                ToastUtils.ErrorImageToast(context, "最高充值1000元");
            }
        } else if (v.getId() == R.id.partnership_layout) {

        } else if (v.getId() == R.id.gas_station) {

        } else if (v.getId() == R.id.confirm_btn) {
            // Opens the pay screen through the router. Nothing from this screen, such as
            // amountMoney, is attached to the route here.
            getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/FuelCardPayActivity");

        }
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("同城 • 加油卡充值", R.color.white, R.color.citywide_commonmodule_app_text_normal_color, true, true);
        // tvRightTitleRight comes from the base activity. Here it is only made visible and given
        // its text; no click listener is set in this class.
        tvRightTitleRight.setVisibility(View.VISIBLE);
        tvRightTitleRight.setText("消费明细");
    }

    @Override
    protected void getData() {

    }

    @Override
    public void setSetmealList(List<CityWide_UserInfoModule_Bean_Setmeal> setmealList) {
        // Logs the list size, or 0 when the list is null.
        L.e("aaaaa", "aaaaaa" + (setmealList != null ? setmealList.size() : 0));
        // A null list is ignored and leaves any current adapter unchanged.
        if (setmealList != null) {
            if (setmealListAdapter == null) {
                setmealListAdapter = new CityWide_UserInfoModule_Adapter_SetmealList(context, setmealList, R.layout.citywide_userinfo_item_setmeal_recharge_layout);
                // The new adapter is given the current amountMoney before it is attached, so the
                // first bind already uses the stepped amount.
                setmealListAdapter.setMoney(amountMoney);
                setmeal_recyclerview.setAdapter(setmealListAdapter);
            } else {
                // Later lists replace the items in the same adapter, which keeps the amount it was
                // last given.
                setmealListAdapter.replaceAll(setmealList);
            }
        }
    }

}
