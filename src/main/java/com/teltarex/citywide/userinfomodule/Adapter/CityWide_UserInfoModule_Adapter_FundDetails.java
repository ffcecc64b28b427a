/*
 * Shows fund records as list rows through SuperAdapter. onCreate inflates the fixed row layout
 * once per new view and keeps a ViewHolder in its tag. onBind picks an icon from the record's type
 * code, sets four text fields through Textutils.checkText, and colours the amount red or green
 * depending on whether its raw string holds a minus sign.
 */
package com.teltarex.citywide.userinfomodule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_FundRecordDetails;
import com.teltarex.citywide.userinfomodule.R;
import com.utlis.lib.Textutils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class CityWide_UserInfoModule_Adapter_FundDetails extends SuperAdapter<CityWide_UserinfoModule_Bean_FundRecordDetails.FundDetails> {

    public CityWide_UserInfoModule_Adapter_FundDetails(Context context, List<CityWide_UserinfoModule_Bean_FundRecordDetails.FundDetails> items) {
        // Binds the adapter to the fund-details row layout, which must contain the five ids that
        // ViewHolder looks up.
        super(context, items, R.layout.citywide_userinfo_item_fund_details_child_layout);

    }

    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder holder;
        if (convertView == null) {
            // Uses the multi-type layout for viewType when that helper is set, and the fixed
            // layout passed to the constructor otherwise.
            final View view = mLayoutInflater.inflate(mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType), parent, false);
            holder = new ViewHolder(view);
            // The holder is kept in the tag so a recycled view can return it, as in the else
            // branch.
            view.setTag(holder);
        } else {
            holder = (SuperViewHolder) convertView.getTag();
        }
        return holder;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CityWide_UserinfoModule_Bean_FundRecordDetails.FundDetails bean) {
        if (holder instanceof ViewHolder) {
            ViewHolder holder1 = (ViewHolder) holder;
            // A switch on a String throws NullPointerException when the type is null. Each known
            // code maps to one drawable. "ddt" gets default_icon, while any code not listed, such
            // as "abc", falls to the payway_other icon.
            switch (bean.getType()) {
                case "partner"://佣金
                    holder1.imgIocn.setImageResource(R.drawable.citywide_commonmodule_icon_hhr);
                    break;
                case "tc"://套餐返利
                    holder1.imgIocn.setImageResource(R.drawable.citywide_commonmodule_icon_tc);
                    break;
                case "xn"://微学创业
                    holder1.imgIocn.setImageResource(R.drawable.citywide_commonmodule_icon_wxzc);
                    break;
                case "fuel"://车主加油卡充值
                    holder1.imgIocn.setImageResource(R.drawable.citywide_commonmodule_icon_fuel);
                    break;
                case "zb"://铁铺老板购买装备
                    holder1.imgIocn.setImageResource(R.drawable.citywide_commonmodule_icon_zb);
                    break;
                case "ddt"://不设置图标
                    holder1.imgIocn.setImageResource(R.drawable.default_icon);
                    break;
                case "weixin"://微信
                    holder1.imgIocn.setImageResource(R.drawable.citywide_commonmodule_icon_payway_wx);
                    break;
                case "zfb": //支付宝
                    holder1.imgIocn.setImageResource(R.drawable.citywide_commonmodule_icon_payway_zfb);
                    break;
                case "bank"://网银
                    holder1.imgIocn.setImageResource(R.drawable.citywide_commonmodule_icon_payway_bank);
                    break;
                case "xxcz"://线下充值
                    holder1.imgIocn.setImageResource(R.drawable.citywide_commonmodule_icon_payway_offline);
                    break;
                case "group"://拼团转账
                    holder1.imgIocn.setImageResource(R.drawable.citywide_commonmodule_icon_group);
                    break;
                default:
                    holder1.imgIocn.setImageResource(R.drawable.citywide_commonmodule_icon_payway_other);
                    break;
            }

            // Each displayed text first goes through Textutils.checkText; the colour check below
            // reads the raw amount instead.
            holder1.tvName.setText(Textutils.checkText(bean.getTypeStr()));
            holder1.tvData.setText(Textutils.checkText(bean.getAddTime()));
            holder1.tvMoney.setText(Textutils.checkText(bean.getAmount()));
            holder1.tvStatus.setText(Textutils.checkText(bean.getInout()));
            // The colour comes from the raw amount string, which must not be null here. Any "-"
            // anywhere in it gives red #FD4B4B, for example "-12.00", and anything else gives
            // green #60A61F, for example "12.00".
            if (bean.getAmount().contains("-")) {
                holder1.tvMoney.setTextColor(Color.parseColor("#FD4B4B"));
            } else {
                holder1.tvMoney.setTextColor(Color.parseColor("#60A61F"));
            }
        }
    }

    /**
     * Caches the icon and the four text views of a row so onBind does no lookups.
     */
    public class ViewHolder extends SuperViewHolder {
        private ImageView imgIocn;
        private TextView tvName;
        private TextView tvData;
        private TextView tvMoney;
        private TextView tvStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            imgIocn = (ImageView) itemView.findViewById(R.id.imgIocn);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvData = (TextView) itemView.findViewById(R.id.tvData);
            tvMoney = (TextView) itemView.findViewById(R.id.tvMoney);
            tvStatus = (TextView) itemView.findViewById(R.id.tvStatus);

        }
    }
}
