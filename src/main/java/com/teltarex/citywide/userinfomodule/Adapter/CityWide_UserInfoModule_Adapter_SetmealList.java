/*
 * Shows a list of plan beans as selectable rows, each priced from one adapter-wide base amount set
 * through setMoney. onCreate caches a ViewHolder as the row's tag. onBind swaps between the
 * selected and unselected layouts by the bean's flag, names the row from its month count, and
 * prices it for normal users and partners. Tapping a row clears the flag on every bean in the
 * shared list, sets it on the tapped one and redraws all rows, so after a tap exactly one row
 * shows as selected.
 */
package com.teltarex.citywide.userinfomodule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_Setmeal;
import com.teltarex.citywide.userinfomodule.R;
import com.utlis.lib.BigDecimalUtils;
import com.utlis.lib.ViewUtils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class CityWide_UserInfoModule_Adapter_SetmealList extends SuperAdapter<CityWide_UserInfoModule_Bean_Setmeal> {
    /**
     * This base amount is used in every row's price. It stays 0 until setMoney is called, which
     * makes every price 0, so set it before rows bind or redraw afterwards.
     */
    double money;
    /**
     * This is the same list handed to the superclass, kept so a click can reset every bean's
     * selected flag.
     */
    List<CityWide_UserInfoModule_Bean_Setmeal> items;
    public CityWide_UserInfoModule_Adapter_SetmealList(Context context, List<CityWide_UserInfoModule_Bean_Setmeal> datas, int layoutResId) {
        super(context, datas, layoutResId);
        items = datas;

    }

    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder superViewHolder;
        // A new row is inflated and tagged only when nothing is reused; a reused view brings its
        // holder back from the tag.
        if (convertView == null) {
            final int layoutId = mMulItemViewType == null ?
                    mLayoutResId : mMulItemViewType.getLayoutId(viewType);
            final View view = mLayoutInflater.inflate(layoutId, parent, false);
            superViewHolder = new ViewHolder(view);
            view.setTag(superViewHolder);
        } else {
            superViewHolder = (SuperViewHolder) convertView.getTag();
        }
        return superViewHolder;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CityWide_UserInfoModule_Bean_Setmeal item) {
        if(holder instanceof ViewHolder){
            ViewHolder viewHolder = (ViewHolder) holder;
            if(item.isSelected()){
                viewHolder.unselected_layout.setVisibility(View.GONE);
                viewHolder.selected_layout.setVisibility(View.VISIBLE);
                viewHolder.select_img.setVisibility(View.VISIBLE);
            }else {
                viewHolder.unselected_layout.setVisibility(View.VISIBLE);
                viewHolder.selected_layout.setVisibility(View.GONE);
                viewHolder.select_img.setVisibility(View.VISIBLE);
            }
            // Month "1" is labelled as instant credit instead of "1月套餐". getMonth must be non-null
            // here.
            if(item.getMonth().equals("1")){
                viewHolder.setmeal_name.setText("立即到账");
                viewHolder.sel_setmeal_name.setText("立即到账");
            }else {
                viewHolder.setmeal_name.setText(item.getMonth()+"月套餐");
                viewHolder.sel_setmeal_name.setText(item.getMonth()+"月套餐");
            }
            //总费用
            double moneytotal = BigDecimalUtils.div(BigDecimalUtils.mul(money,Integer.parseInt(item.getMonth())),100d);
            // The original price view is hidden on every bind. moneytotal above is money times the
            // month count divided by 100, taking mul and div as their names read. getMonth must
            // parse as an int, or parseInt throws.
            viewHolder.setmeal_original_price.setVisibility(View.GONE);
            //普通用户的费用
            double current_price = BigDecimalUtils.mul(moneytotal,Double.parseDouble(item.getNormalDiscount()));
            // current_price is moneytotal times the normal discount parsed as a double, which must
            // be numeric. Example: money 1000, month "3" and discount "0.8" give 1000×3/100 =
            // 30.0, then 24.0, shown as "¥24.0". The double is concatenated as it is, with no
            // rounding.
            viewHolder.setmeal_current_price.setText("¥"+current_price);
            //合伙人费用
            double other_price = BigDecimalUtils.mul(moneytotal,Double.parseDouble(item.getPartnerDiscount()));
            // The partner price uses the same total with the partner discount. For example, 30.0 ×
            // 0.7 = 21.0 is shown as "合伙人：¥21.0".
            viewHolder.setmeal_other_price.setText("合伙人：¥"+other_price);
            // The label shows the raw normal discount string followed by 折, without any scaling.
            viewHolder.setmeal_discount.setText(item.getNormalDiscount()+"折");
            viewHolder.parent_layout.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    // Clearing every flag before setting the tapped one leaves a single selected
                    // bean. notifyDataSetHasChanged then rebinds all rows so their layouts follow
                    // the flags.
                    for(CityWide_UserInfoModule_Bean_Setmeal setmeal :items){
                        setmeal.setSelected(false);
                    }
                    item.setSelected(true);
                    notifyDataSetHasChanged();
                }
            });
        }
    }

    /**
     * This only stores the amount; rows already shown keep their prices until they are rebound.
     */
    public void setMoney(double money) {
        this.money = money;
    }

    public class ViewHolder extends SuperViewHolder {


        RelativeLayout parent_layout;
        LinearLayout unselected_layout;
        TextView setmeal_discount, setmeal_name;
        RelativeLayout selected_layout;
        TextView sel_setmeal_name, setmeal_original_price, setmeal_current_price, setmeal_other_price;
        ImageView select_img;


        public ViewHolder(View itemView) {
            super(itemView);
            parent_layout = (RelativeLayout) itemView.findViewById(R.id.parent_layout);
            unselected_layout = (LinearLayout) itemView.findViewById(R.id.unselected_layout);
            setmeal_discount = (TextView) itemView.findViewById(R.id.setmeal_discount);
            setmeal_name = (TextView) itemView.findViewById(R.id.setmeal_name);
            selected_layout = (RelativeLayout) itemView.findViewById(R.id.selected_layout);
            sel_setmeal_name = (TextView) itemView.findViewById(R.id.sel_setmeal_name);
            setmeal_original_price = (TextView) itemView.findViewById(R.id.setmeal_original_price);
            setmeal_current_price = (TextView) itemView.findViewById(R.id.setmeal_current_price);
            setmeal_other_price = (TextView) itemView.findViewById(R.id.setmeal_other_price);
            select_img = (ImageView) itemView.findViewById(R.id.select_img);

            // The selected layout gets a drawable built from two dimension values and two colours.
            // This happens once per holder because the drawable does not depend on the bound bean.
            selected_layout.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getContext().getResources().getDimension(R.dimen.x10),
                    (int) getContext().getResources().getDimension(R.dimen.x2), Color.parseColor("#ff504a"), Color.parseColor("#ffffff")));
        }
    }
}
