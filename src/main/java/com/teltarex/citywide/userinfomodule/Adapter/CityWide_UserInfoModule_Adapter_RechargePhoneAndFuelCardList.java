/*
 * Lists phone and fuel card recharge records and opens a detail screen from a row's arrow. onBind
 * writes the record's time, title, amounts and discount into the row. It uses the second amount to
 * decide whether the row counts as unpaid, which hides the state text and the arrow. The adapter
 * keeps the Activity used to start the detail screen and the which value given at construction. It
 * passes which unchanged to every detail screen it opens, along with the tapped record's state.
 */
package com.teltarex.citywide.userinfomodule.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_RechargePhoneAndFuelCardList;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_DetailPhoneAndFuelCardList_View;
import com.teltarex.citywide.userinfomodule.R;
import com.utlis.lib.Textutils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * Describe：手机与加油卡充值列表 CityWide_UserInfoModule_Adapter_RechargePhoneAndFuelCardList
 */

public class CityWide_UserInfoModule_Adapter_RechargePhoneAndFuelCardList extends SuperAdapter<CityWide_UserInfoModule_Bean_RechargePhoneAndFuelCardList> {
    /**
     * Serves both as the Intent's context and as the starter of the detail screen; the adapter
     * holds it for as long as the adapter lives.
     */
    private Activity activity;
    /**
     * Set once by the caller and sent on as the which extra; nothing else in this adapter reads
     * it.
     */
    private int which;

    public CityWide_UserInfoModule_Adapter_RechargePhoneAndFuelCardList(Activity activity, Context context, List<CityWide_UserInfoModule_Bean_RechargePhoneAndFuelCardList> items, int which) {
        super(context, items, R.layout.citywide_userinfo_item_recharge_phone_and_fuelcard_list_layout);
        this.activity = activity;
        this.which = which;
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        // Only a missing convertView causes inflation and the seven view lookups; otherwise the
        // holder comes back from the view's tag.
        SuperViewHolder superViewHolder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType), parent, false);
            superViewHolder = new ViewHolder(convertView);
            convertView.setTag(superViewHolder);
        } else {
            superViewHolder = (SuperViewHolder) convertView.getTag();
        }

        return superViewHolder;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final CityWide_UserInfoModule_Bean_RechargePhoneAndFuelCardList item) {

        if (holder instanceof ViewHolder) {
            ViewHolder itemHolder = (ViewHolder) holder;

            itemHolder.tv_time.setText(Textutils.checkText(item.getTime()));

            itemHolder.tv_title.setText(Textutils.checkText(item.getTitle()));

            itemHolder.tv_money_1.setText(Textutils.checkText(item.getMoney_1()));

            String money2 = item.getMoney_2();
            // A second amount of exactly the string 0 marks the row unpaid. The text reads 未支付
            // (unpaid), the state text is removed from the layout, and the arrow is made
            // INVISIBLE, which keeps its space. Any other value, even 0.00, is shown as the amount
            // with the state and the arrow visible.
            if (money2.equals("0")) {
                itemHolder.tv_money_2.setText("未支付");
                itemHolder.tv_state.setVisibility(View.GONE);
                itemHolder.iv_right.setVisibility(View.INVISIBLE);
            } else {
                itemHolder.tv_money_2.setText(money2);
                itemHolder.tv_state.setVisibility(View.VISIBLE);
                itemHolder.iv_right.setVisibility(View.VISIBLE);
            }


            itemHolder.tv_discount.setText(Textutils.checkText(item.getDiscount()));

            // A new listener is set on every bind, and item is final so the listener captures this
            // bind's record. A recycled row therefore opens the detail for the record it now
            // shows.
            itemHolder.iv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The detail screen receives the record's state under the key state and the
                    // adapter's which value under the key which.
                    Intent intent = new Intent(activity, CityWide_UserInfoModule_Act_DetailPhoneAndFuelCardList_View.class);
                    intent.putExtra("state", item.getState());
                    intent.putExtra("which", which);
                    activity.startActivity(intent);
                }
            });
        }
    }

    /**
     * Holds the views of one row, looked up once per row view by ids that share the youka prefix.
     */
    public class ViewHolder extends SuperViewHolder {
        TextView tv_title, tv_time, tv_money_1, tv_money_2, tv_discount, tv_state;
        ImageView iv_right;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_title = (TextView) itemView.findViewById(R.id.tv_item_youka_title);
            tv_time = (TextView) itemView.findViewById(R.id.tv_item_youka_time);
            tv_money_1 = (TextView) itemView.findViewById(R.id.tv_item_youka_money_1);
            tv_money_2 = (TextView) itemView.findViewById(R.id.tv_item_youka_money_2);
            tv_discount = (TextView) itemView.findViewById(R.id.tv_item_youka_discount);
            tv_state = (TextView) itemView.findViewById(R.id.tv_item_youka_state);
            iv_right = (ImageView) itemView.findViewById(R.id.iv_item_youka_right);
        }
    }
}
