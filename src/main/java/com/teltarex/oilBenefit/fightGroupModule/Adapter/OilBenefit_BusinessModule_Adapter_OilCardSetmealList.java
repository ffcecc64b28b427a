/*
 * Lists oil-card plans, each row in one of two layouts: an unselected layout with the name and
 * discount, or a selected layout with the struck-through full price and the discounted price.
 * Binding the selected row multiplies the per-period amount from setMoney by the plan's
 * stagingNum, applies the rebate percentage, and reports the results to SetMoneyListener. Tapping
 * a row clears the selection flag on every item in the shared list, marks the tapped one, works
 * out a starting price, and passes it with the end price and step price to the listener. The
 * selection shown on screen follows the item flags the next time rows are bound.
 */
package com.teltarex.oilBenefit.fightGroupModule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_Bean_OilCardSetMeal;
import com.teltarex.oilBenefit.fightGroupModule.R;
import com.utlis.lib.BigDecimalUtils;
import com.utlis.lib.L;
import com.utlis.lib.ViewUtils;

import java.text.DecimalFormat;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class OilBenefit_BusinessModule_Adapter_OilCardSetmealList extends SuperAdapter<OilBenefit_BusinessModule_Bean_OilCardSetMeal> {

    /**
     * Per-period amount set through setMoney. It must be set before the selected row binds, or
     * that row's totals come out as zero.
     */
    double moneyUnit;
    /**
     * This and moneyDiscount are recomputed on each bind of the selected row, and each bind
     * overwrites the last values. They reach the caller through setMoneyListener.setMoney.
     */
    double moneytotal;
    double moneyDiscount;
    /**
     * When true, a tap uses the item's own startPrice instead of deriving one from minAmount.
     */
    boolean isCurrent;

    /**
     * The same list handed to the superclass. The tap handler walks it to clear every item's
     * selection.
     */
    List<OilBenefit_BusinessModule_Bean_OilCardSetMeal> items;

    private SetMoneyListener setMoneyListener;

    public OilBenefit_BusinessModule_Adapter_OilCardSetmealList(Context context, List<OilBenefit_BusinessModule_Bean_OilCardSetMeal> items,
                                          int layoutResId,SetMoneyListener setMoneyListener) {
        super(context, items, layoutResId);
        this.items = items;
        this.setMoneyListener = setMoneyListener;
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder superViewHolder;
        if (convertView == null) {
            View view = mLayoutInflater.inflate(mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType), parent, false);
            superViewHolder = new ViewHolder(view);
            view.setTag(superViewHolder);
        } else {
            superViewHolder = (SuperViewHolder) convertView.getTag();
        }
        return superViewHolder;
    }

    double startPrice;

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final OilBenefit_BusinessModule_Bean_OilCardSetMeal item) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            if (item.isSelected()) { //选中
                viewHolder.unselected_layout.setVisibility(View.GONE);
                viewHolder.selected_layout.setVisibility(View.VISIBLE);
                viewHolder.sel_setmeal_name.setText(item.getName());
                // stagingNum must parse as an int. For example, moneyUnit 500 and stagingNum "12"
                // give a total of 6000, and rebate 95 then gives 6000 × 95/100 = 5700 as the
                // discounted amount.
                moneytotal = BigDecimalUtils.mul(moneyUnit, Integer.parseInt(item.getStagingNum()));

                moneyDiscount = BigDecimalUtils.mul(moneytotal,BigDecimalUtils.div(item.getRebate(),100.0));

                L.e("aaaaaaaaa", "aaaaaa" + moneyDiscount);
                DecimalFormat dFormat = new DecimalFormat("#0.00");
                viewHolder.setmeal_original_price.setText("¥" + dFormat.format(moneytotal));
                // Draws the original price with a strike-through line so it reads as the
                // undiscounted figure.
                viewHolder.setmeal_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                viewHolder.setmeal_current_price.setText("¥" + dFormat.format(moneyDiscount));
                // Each bind of the selected row reports to the listener again, so the listener
                // fires whenever that row is redrawn, not only after a tap.
                setMoneyListener.setMoney(moneytotal, moneyDiscount, item.getRebate(), item.getStagingNum(), item.getCode());
                viewHolder.time_hint.setVisibility(View.GONE);


            } else {
                viewHolder.unselected_layout.setVisibility(View.VISIBLE);
                viewHolder.selected_layout.setVisibility(View.GONE);
                viewHolder.setmeal_name.setText(item.getName());
                // The rebate is shown divided by ten: rebate 95 gives "9.5折".
                viewHolder.setmeal_discount.setText(BigDecimalUtils.mul(item.getRebate(),0.1)+"折");
                // The time hint shows only for unselected items whose code equals "YYYKTC". The
                // selected layout always hides it.
                if (item.getCode().equals("YYYKTC")) {
                    viewHolder.time_hint.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.time_hint.setVisibility(View.GONE);
                }

            }

            // The tap only changes the selection flags and reports prices. It does not refresh the
            // list, so the highlighted row changes when the adapter rebinds.
            viewHolder.parent_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (OilBenefit_BusinessModule_Bean_OilCardSetMeal meal : items) {
                        meal.setSelected(false);
                    }
                    item.setSelected(true);
                    //获取当前item价格
                    double startPrice;
                    // The item's own startPrice is used when minAmount is 0 or isCurrent is set.
                    // Otherwise a unit price is worked back from minAmount so that one period at
                    // the rebate reaches that minimum.
                    if (item.getMinAmount() == 0 || isCurrent) {
                        startPrice = item.getStartPrice();
                    } else {
                        //由最低金额反推单价
                        double unitPrice =  BigDecimalUtils.div(BigDecimalUtils.div(item.getMinAmount() ,
                                Double.parseDouble(item.getStagingNum()))
                                ,BigDecimalUtils.div(item.getRebate(),100.0));
                       // Rounds up to the next multiple of 100. For example, minAmount 5000,
                       // stagingNum "12" and rebate 95 give 5000/12 ≈ 416.67, then 416.67/0.95 ≈
                       // 438.60, and ceil(4.386) × 100 gives 500.
                       startPrice = Math.ceil(unitPrice / 100.0) * 100.0; //向上取整
                    }

                    setMoneyListener.setStepPriceInfo(
                            startPrice,
                            item.getEndPrice(),
                            item.getStepPrice());
                }
            });
        }
    }

    /**
     * Sets the per-period amount used by the next bind of the selected row. It does not rebind
     * rows by itself.
     */
    public void setMoney(double money) {
        this.moneyUnit = money;
    }
    /**
     * Switches taps between the item's stored startPrice and the price derived from minAmount.
     */
    public void setIsCurrent(boolean isCurrent) {
        this.isCurrent = isCurrent;
    }

    /**
     * setMoney receives the selected plan's totals on each bind. setStepPriceInfo receives the
     * start, end and step prices on each tap.
     */
    public interface SetMoneyListener {
        void setMoney(double moneytotal, double moneyDiscount, double rebate, String stagingNum, String code);

        void setStepPriceInfo(
                double startPrice,
                double endPrice, double stepPrice);
    }


    /**
     * Caches the row's views. It gives the selected and unselected layouts the same rounded,
     * outlined background and gives the time hint a filled rounded background, all sized from the
     * x10 and x2 dimensions.
     */
    public class ViewHolder extends SuperViewHolder {

        RelativeLayout parent_layout, unselected_layout, selected_layout;
        TextView setmeal_discount, setmeal_original_price, setmeal_current_price, setmeal_name, sel_setmeal_name, time_hint;
        ImageView select_img;

        public ViewHolder(View itemView) {
            super(itemView);
            parent_layout = (RelativeLayout) itemView.findViewById(R.id.parent_layout);
            unselected_layout = (RelativeLayout) itemView.findViewById(R.id.unselected_layout);
            setmeal_discount = (TextView) itemView.findViewById(R.id.setmeal_discount);
            setmeal_name = (TextView) itemView.findViewById(R.id.setmeal_name);
            selected_layout = (RelativeLayout) itemView.findViewById(R.id.selected_layout);
            sel_setmeal_name = (TextView) itemView.findViewById(R.id.sel_setmeal_name);
            setmeal_original_price = (TextView) itemView.findViewById(R.id.setmeal_original_price);
            setmeal_current_price = (TextView) itemView.findViewById(R.id.setmeal_current_price);
            select_img = (ImageView) itemView.findViewById(R.id.select_img);
            time_hint = (TextView) itemView.findViewById(R.id.time_hint);
            selected_layout.setBackgroundDrawable(
                    ViewUtils.getGradientDrawable((int) getContext().getResources().getDimension(R.dimen.x10),
                    (int) getContext().getResources().getDimension(R.dimen.x2),
                            Color.parseColor("#ff504a"),
                            Color.parseColor("#ffffff"))
            );

            unselected_layout.setBackgroundDrawable(
                    ViewUtils.getGradientDrawable((int) getContext().getResources().getDimension(R.dimen.x10),
                            (int) getContext().getResources().getDimension(R.dimen.x2),
                            Color.parseColor("#ff504a"),
                            Color.parseColor("#ffffff"))
            );
            time_hint.setBackgroundDrawable(
                    ViewUtils.getGradientDrawable((int) getContext().getResources().getDimension(R.dimen.x10),
                            0, 0,
                            Color.parseColor("#fff5e5"))
            );
        }
    }
}
