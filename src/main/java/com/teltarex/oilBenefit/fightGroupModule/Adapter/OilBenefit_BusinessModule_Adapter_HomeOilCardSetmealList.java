/*
 * Binds oil-card package beans into list rows, pricing each row from its rebate and instalment
 * count. Rows at positions below upgradePartnerListSize are partner-upgrade packages. They get a
 * bordered card, a gift hint, a unit price rounded up to a multiple of 100 from the package's
 * minimum amount, and a saving equal to the original price minus the discounted one. Later rows
 * take their price from the unit amount given by setMoney and show a partner rebate only when the
 * bean carries one. onCreate caches each row's holder in the view tag for onBind.
 */
package com.teltarex.oilBenefit.fightGroupModule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_Bean_OilCardSetMeal;
import com.teltarex.oilBenefit.fightGroupModule.R;
import com.utlis.lib.BigDecimalUtils;
import com.utlis.lib.ViewUtils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * <pre>
 *     desc   : 石油模块首页电子加油卡套餐列表适配器
 * </pre>
 */
public class OilBenefit_BusinessModule_Adapter_HomeOilCardSetmealList extends SuperAdapter<OilBenefit_BusinessModule_Bean_OilCardSetMeal> {

    /**
     * This is the number of leading rows treated as partner-upgrade packages, so the list must
     * hold those packages first.
     */
    int upgradePartnerListSize;
    /**
     * This is the per-instalment amount for ordinary packages. It stays 0 until setMoney is
     * called, so those rows show 0 prices until then.
     */
    double moneyUnit;
    /**
     * These fields are scratch values overwritten on every bind; they hold only the figures of the
     * most recently bound row.
     */
    double moneyDiscount;
    double moneySave;
    double moneytotal;

    /**
     * 套餐列表适配器
     *
     * @param context
     * @param items
     * @param layoutResId
     * @param upgradePartnerListSize 需要升级为合伙人的套餐列表的长度
     */
    public OilBenefit_BusinessModule_Adapter_HomeOilCardSetmealList(Context context, List<OilBenefit_BusinessModule_Bean_OilCardSetMeal> items, int layoutResId, int upgradePartnerListSize) {
        super(context, items, layoutResId);
        this.upgradePartnerListSize = upgradePartnerListSize;

    }

    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder superViewHolder;
        // For a new row this inflates and tags a holder; for a recycled convertView it reuses the
        // tagged holder.
        if (convertView == null) {
            View view = mLayoutInflater.inflate(
                    mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType), parent, false);

            superViewHolder = new ViewHolder(view);
            view.setTag(superViewHolder);
        } else {
            superViewHolder = (SuperViewHolder) convertView.getTag();

        }
        return superViewHolder;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, OilBenefit_BusinessModule_Bean_OilCardSetMeal item) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Position alone decides the branch, so a row's style depends on its place in the
            // list, not on any field of the bean.
            if (layoutPosition < upgradePartnerListSize) {//需要升级为合伙人的套餐
                viewHolder.parent_layout.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getContext().getResources().getDimension(R.dimen.x5),//顶部右部底部左部圆角
                        ((int) getContext().getResources().getDimension(R.dimen.x2)), Color.parseColor("#ff504a"), Color.parseColor("#ffffff")));
                viewHolder.partner_hint.setVisibility(View.VISIBLE);
                viewHolder.partner_hint.setText("下单即送" + item.getPartnerConfName());
                viewHolder.setmeal_name.setText(item.getName());
                // The discount label is the rebate divided by 10; for example, a rebate of 90
                // gives 9.
                viewHolder.setmeal_discount.setText("" + BigDecimalUtils.div(item.getRebate(), 10d));
                // This is the unit price per instalment, rounded up to a whole 100. For example,
                // minAmount 1000, stagingNum 10 and rebate 90 give 1000/10 = 100, then 100/0.9 ≈
                // 111.1, then ceil(1.111) = 2, so 200. The result is written back into the bean,
                // and stagingNum must parse as a number.
                double moneyUnitPrice = Math.ceil(BigDecimalUtils.div(BigDecimalUtils.div(item.getMinAmount(), Double.parseDouble(item.getStagingNum())),item.getRebate()/100d)/100d)*100d;
                item.setMoneyUnitPrice(moneyUnitPrice);
                // Continuing the example: the total is 200 × 10 = 2000, the discounted price is
                // 2000 × 0.9 = 1800, and the saving is 200.
                moneytotal = BigDecimalUtils.mul(moneyUnitPrice, Integer.parseInt(item.getStagingNum()));
                viewHolder.setmeal_original_price.setText("原价" + BigDecimalUtils.keep2Decimal(moneytotal) + "元");
                // setFlags replaces the paint's existing flags with strike-through alone rather
                // than adding to them.
                viewHolder.setmeal_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                moneyDiscount = BigDecimalUtils.mul(moneytotal, (item.getRebate() / 100d));
                viewHolder.setmeal_current_price.setText("仅需" + BigDecimalUtils.keep2Decimal(moneyDiscount) + "元");
                moneySave = BigDecimalUtils.sub(moneytotal, moneyDiscount);
                viewHolder.setmeal_save_price.setText("立省" + BigDecimalUtils.keep2Decimal(moneySave) + "元");
                viewHolder.setmeal_save_price.setVisibility(View.VISIBLE);
            } else {//不需要升级为合伙人的套餐
                // Ordinary rows get the card background with zero border width and no hint, and
                // their prices do not depend on the bean's minimum amount.
                viewHolder.parent_layout.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getContext().getResources().getDimension(R.dimen.x5),//顶部右部底部左部圆角
                        0, 0, Color.parseColor("#ffffff")));
                viewHolder.partner_hint.setVisibility(View.GONE);
                viewHolder.setmeal_name.setText(item.getName());
                viewHolder.setmeal_discount.setText("" + BigDecimalUtils.div(item.getRebate(), 10d));
                // The total comes from the setMoney amount, not from the bean. For example,
                // moneyUnit 100 and stagingNum 12 give 1200, and a rebate of 95 then gives 1140.
                moneytotal = BigDecimalUtils.mul(moneyUnit, Integer.parseInt(item.getStagingNum()));
                viewHolder.setmeal_original_price.setText("原价" + BigDecimalUtils.keep2Decimal(moneytotal) + "元");
                viewHolder.setmeal_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                moneyDiscount = BigDecimalUtils.mul(moneytotal, BigDecimalUtils.div(item.getRebate(), 100d));
                viewHolder.setmeal_current_price.setText("仅需" + BigDecimalUtils.keep2Decimal(moneyDiscount) + "元");
                // A null or empty partner rebate hides the third price line. Otherwise the line
                // shows total × partnerRebate / 100; for example, 1200 with 2 gives 24.
                if (item.getPartnerRebate() == null || item.getPartnerRebate().isEmpty()) {
                    viewHolder.setmeal_save_price.setVisibility(View.GONE);
                } else {
                    moneySave = BigDecimalUtils.mul(moneytotal, BigDecimalUtils.div(Double.parseDouble(item.getPartnerRebate()), 100d));
                    viewHolder.setmeal_save_price.setText("掌柜" + BigDecimalUtils.keep2Decimal(moneySave) + "元");
                    viewHolder.setmeal_save_price.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public class ViewHolder extends SuperViewHolder {

        RelativeLayout parent_layout;

        TextView setmeal_name;

        TextView setmeal_discount;

        TextView setmeal_original_price;

        TextView setmeal_current_price;

        TextView setmeal_save_price;

        TextView partner_hint;

        public ViewHolder(View itemView) {
            super(itemView);
            parent_layout = (RelativeLayout) itemView.findViewById(R.id.parent_layout);
            setmeal_name = (TextView) itemView.findViewById(R.id.setmeal_name);
            setmeal_discount = (TextView) itemView.findViewById(R.id.setmeal_discount);
            setmeal_original_price = (TextView) itemView.findViewById(R.id.setmeal_original_price);
            setmeal_current_price = (TextView) itemView.findViewById(R.id.setmeal_current_price);
            setmeal_save_price = (TextView) itemView.findViewById(R.id.setmeal_save_price);
            partner_hint = (TextView) itemView.findViewById(R.id.partner_hint);
            // The hint's rounded background is built once per holder, not on every bind, because
            // it never changes with the item.
            partner_hint.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) OilBenefit_BusinessModule_Adapter_HomeOilCardSetmealList.this.getContext().getResources().getDimension(R.dimen.x5),//顶部右部底部左部圆角
                    0, 0, OilBenefit_BusinessModule_Adapter_HomeOilCardSetmealList.this.getContext().getResources().getColor(R.color.oilbenefit_commonmodule_app_color)));
        }
    }

    /**
     * Sets the per-instalment amount used by ordinary rows.
     */
    public void setMoney(double money) {
        this.moneyUnit = money;
    }

    /**
     * A new size affects only rows bound afterwards; rows already shown keep their style and
     * prices until they are bound again.
     */
    public void setUpgradePartnerListSize(int upgradePartnerListSize) {
        this.upgradePartnerListSize = upgradePartnerListSize;
    }
}
