/*
 * Turns top-up records into list rows through SuperAdapter. onCreate inflates a row only when no
 * recycled view is passed in, and keeps a ViewHolder in the view's tag so later calls reuse its
 * looked-up views. onBind fills the time, period, amount and card text. It then uses the record's
 * status string to pick the status label, its text colour and background, and whether the card row
 * or the "already" note is shown. The two GradientDrawable fields are rebuilt on every bind, and
 * each one is shared by every row that uses it.
 */
package com.teltarex.citywide.userinfomodule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_DetailPhoneAndFuelCardList;
import com.teltarex.citywide.userinfomodule.R;
import com.utlis.lib.ViewUtils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * desc   :   流量卡和油卡使用记录
 */
public class CityWide_UserInfoModule_Adapter_DetailPhoneAndFuelCardList extends SuperAdapter<CityWide_UserInfoModule_Bean_DetailPhoneAndFuelCardList.ListBean> {
    /**
     * Rebuilt in onBind with #f9f9f9 for both colour arguments; the same instance goes behind the
     * status label of every "recharging" row.
     */
    private GradientDrawable drawable_1;
    /**
     * Rebuilt in onBind with #fcf1f1 for both colour arguments; the same instance goes behind the
     * status label of every "closed" or "refund" row.
     */
    private GradientDrawable drawable_2;

    /**
     * Passes one fixed row layout, so mLayoutResId is used whenever no multi-type helper is set.
     */
    public CityWide_UserInfoModule_Adapter_DetailPhoneAndFuelCardList(Context context, List<CityWide_UserInfoModule_Bean_DetailPhoneAndFuelCardList.ListBean> items) {
        super(context, items, R.layout.citywide_userinfo_item_detail_phone_and_fuelcard_list_layout);

    }


    /**
     * Builds the holder without calling the superclass, so the holder is always this file's
     * ViewHolder, which onBind casts to.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder holder;
        if (convertView == null) {
            // The layout comes from mMulItemViewType for the given viewType when that helper is
            // set, and from mLayoutResId otherwise.
            final View view = mLayoutInflater.inflate(mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType), parent, false);
            holder = new ViewHolder(view);
            // The tag lets a recycled view hand back its holder, so findViewById runs only once
            // per inflated row.
            view.setTag(holder);
        } else {
            // This relies on the tag having been set by the branch above when the view was first
            // inflated.
            holder = (SuperViewHolder) convertView.getTag();
        }
        return holder;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final CityWide_UserInfoModule_Bean_DetailPhoneAndFuelCardList.ListBean bean) {
        if (holder instanceof SuperViewHolder) {
            // The cast works because onCreate only ever creates ViewHolder instances.
            ViewHolder holder1 = (ViewHolder) holder;
            // The status must not be null, because every branch below calls equalsIgnoreCase on
            // it; case is ignored, so "WAIT" matches "wait".
            final String state = bean.getStatus();
            holder1.tv_time.setText(bean.getRechargeRealDate());
            // Wraps the period number in the label text; for example, a period of 3 shows as
            // "第3期".
            holder1.tv_num.setText("第" + bean.getRechargeStaging() + "期");
            // Concatenating with "" turns the amount, whatever its type, into text.
            holder1.tv_money.setText("" + bean.getRechargeMoney());
            holder1.tv_card.setText(bean.getFuelCard());
            drawable_1 = ViewUtils.getGradientDrawable(28, 1, Color.parseColor("#f9f9f9"), Color.parseColor("#f9f9f9"));
            drawable_2 = ViewUtils.getGradientDrawable(28, 1, Color.parseColor("#fcf1f1"), Color.parseColor("#fcf1f1"));

            // If no branch matches, none of the status views are touched, so a recycled row keeps
            // the label, colours and visibility from the record it showed before.
            if (state.equalsIgnoreCase("wait")) {
                holder1.tv_state.setText("未代充");
                holder1.tv_state.setTextColor(Color.parseColor("#ff4b48"));
                // Uses a new drawable whose two colour arguments differ, #fcf1f1 then #f9f9f9,
                // instead of one of the shared fields.
                GradientDrawable drawable = ViewUtils.getGradientDrawable(28, 1, Color.parseColor("#fcf1f1"), Color.parseColor("#f9f9f9"));
                holder1.tv_state.setBackgroundDrawable(drawable);
                holder1.ll_card.setVisibility(View.VISIBLE);
                holder1.tv_already.setVisibility(View.GONE);
            } else if (state.equalsIgnoreCase("recharging")) {
                holder1.tv_state.setText("代充中");
                holder1.tv_state.setTextColor(Color.parseColor("#666666"));
                holder1.tv_state.setBackgroundDrawable(drawable_1);
                holder1.ll_card.setVisibility(View.VISIBLE);
                holder1.tv_already.setVisibility(View.GONE);
            } else if (state.equalsIgnoreCase("success")) {
                holder1.tv_state.setText("已代充");
                holder1.tv_state.setTextColor(Color.parseColor("#666666"));
                GradientDrawable drawable = ViewUtils.getGradientDrawable(28, 1, Color.parseColor("#f9f9f9"), Color.parseColor("#fcf1f1"));
                holder1.tv_state.setBackgroundDrawable(drawable);
                holder1.ll_card.setVisibility(View.VISIBLE);
                holder1.tv_already.setVisibility(View.GONE);
            } else if (state.equalsIgnoreCase("refundPassive")) {
                holder1.tv_state.setText("已代充");
                holder1.tv_state.setTextColor(Color.parseColor("#666666"));
                GradientDrawable drawable = ViewUtils.getGradientDrawable(28, 1, Color.parseColor("#f9f9f9"), Color.parseColor("#fcf1f1"));
                holder1.tv_state.setBackgroundDrawable(drawable);
                holder1.ll_card.setVisibility(View.GONE);
                holder1.tv_already.setVisibility(View.VISIBLE);
                holder1.tv_already.setText("已代充至账户余额");
            } else if (state.equalsIgnoreCase("closed") || state.equalsIgnoreCase("refund")) {
                holder1.tv_state.setText("已终止");
                holder1.tv_state.setTextColor(Color.parseColor("#ff4b48"));
                holder1.tv_state.setBackgroundDrawable(drawable_2);
                holder1.ll_card.setVisibility(View.VISIBLE);
                holder1.tv_already.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holds the row's views, looked up once when the row is inflated.
     */
    public class ViewHolder extends SuperViewHolder {
        TextView tv_time;
        TextView tv_state;
        TextView tv_num;
        TextView tv_money;
        TextView tv_card;
        TextView tv_card_text;
        LinearLayout ll_card;
        TextView tv_already;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_time = (TextView) itemView.findViewById(R.id.tv_item_youka_detail_time);
            tv_state = (TextView) itemView.findViewById(R.id.tv_item_youka_detail_state);
            tv_num = (TextView) itemView.findViewById(R.id.tv_item_youka_detail_num);
            tv_money = (TextView) itemView.findViewById(R.id.tv_item_youka_detail_money);
            tv_card = (TextView) itemView.findViewById(R.id.tv_item_youka_detail_card);
            tv_card_text = (TextView) itemView.findViewById(R.id.tv_item_youka_detail_cardtv);
            ll_card = (LinearLayout) itemView.findViewById(R.id.ll_item_youka_detail_card);
            tv_already = (TextView) itemView.findViewById(R.id.tv_item_youka_detail_already);
        }
    }
}
