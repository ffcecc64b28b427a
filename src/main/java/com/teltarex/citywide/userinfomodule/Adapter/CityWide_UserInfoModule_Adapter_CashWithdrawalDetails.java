/*
 * Lists withdrawal records, one row per FundDetails item, using a fixed row layout. Each bind
 * fills four text fields from the bean. Every value first passes through Textutils.checkText. The
 * amount is shown with a leading minus sign in dark gray, as money going out.
 */
package com.teltarex.citywide.userinfomodule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_CashWithdrawalList;
import com.teltarex.citywide.userinfomodule.R;
import com.utlis.lib.Textutils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * Description：提现明细适配器
 */

public class CityWide_UserInfoModule_Adapter_CashWithdrawalDetails extends SuperAdapter<CityWide_UserinfoModule_Bean_CashWithdrawalList.FundDetails> {

    /**
     * The row layout is fixed here, so callers supply only the context and the items.
     */
    public CityWide_UserInfoModule_Adapter_CashWithdrawalDetails(Context context, List<CityWide_UserinfoModule_Bean_CashWithdrawalList.FundDetails> items) {
        super(context, items, R.layout.citywide_userinfo_item_cash_withdrawal_details_child_layout);
    }

    /**
     * Reuses the holder stored in a recycled view's tag, or inflates a view and tags a new
     * ViewHolder. onBind only fills holders of this type.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public SuperViewHolder onCreate(View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder superViewHolder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(
                    (mMulItemViewType == null) ? mLayoutResId : mMulItemViewType.getLayoutId(viewType), parent, false);
            superViewHolder = new ViewHolder(convertView);

            convertView.setTag(superViewHolder);
        } else {
            superViewHolder = (SuperViewHolder) convertView.getTag();
        }

        return superViewHolder;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CityWide_UserinfoModule_Bean_CashWithdrawalList.FundDetails bean) {
        if (holder instanceof ViewHolder) {
            ViewHolder holder1 = (ViewHolder) holder;
            // The bank name and the card number share one line, with the number in full-width
            // brackets.
            holder1.tvName.setText(Textutils.checkText(bean.getBankName()) + "（" + Textutils.checkText(bean.getCardNo()) + "）");
            holder1.tvData.setText(Textutils.checkText(bean.getOrderDate()));
            holder1.tvStatus.setText(Textutils.checkText(bean.getStatus()));
            // The minus sign is added to the text and not worked out from the value. The color is
            // set on every bind, so recycled views always show the same dark gray.
            holder1.tvMoney.setText("-" + Textutils.checkText(bean.getAmount()));
            holder1.tvMoney.setTextColor(Color.parseColor("#333333"));
        }
    }

    public class ViewHolder extends SuperViewHolder {
        private TextView tvName, tvData, tvMoney, tvStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvData = (TextView) itemView.findViewById(R.id.tvData);
            tvMoney = (TextView) itemView.findViewById(R.id.tvMoney);
            tvStatus = (TextView) itemView.findViewById(R.id.tvStatus);
        }
    }
}
