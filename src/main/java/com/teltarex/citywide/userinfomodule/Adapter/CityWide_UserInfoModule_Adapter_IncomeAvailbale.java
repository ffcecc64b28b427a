/*
 * Shows available-income records as list rows through SuperAdapter. onCreate inflates the fixed
 * income row once per new view and keeps a ViewHolder in its tag. onBind first resets the icon to
 * a default and then replaces it for known type codes. After that it sets the channel name, time
 * and amount through Textutils.checkText.
 */
package com.teltarex.citywide.userinfomodule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_IncomeDetails;
import com.teltarex.citywide.userinfomodule.R;
import com.utlis.lib.Textutils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * desc   :   收入明细：可用收入
 */
public class CityWide_UserInfoModule_Adapter_IncomeAvailbale extends SuperAdapter<CityWide_UserinfoModule_Bean_IncomeDetails.IncomeDetails> {

    public CityWide_UserInfoModule_Adapter_IncomeAvailbale(Context context, List<CityWide_UserinfoModule_Bean_IncomeDetails.IncomeDetails> items) {
        // Ties the adapter to the income row layout, which must contain the four ids that
        // ViewHolder looks up.
        super(context, items, R.layout.citywide_userinfo_item_income_child_layout);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder holder;
        if (convertView == null) {
            // Uses the multi-type layout for viewType when that helper is set, and the
            // constructor's layout otherwise.
            final View view = mLayoutInflater.inflate(mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType), parent, false);
            holder = new ViewHolder(view);
            // Keeping the holder in the tag lets a recycled view skip inflation and the view
            // lookups.
            view.setTag(holder);
        } else {
            holder = (SuperViewHolder) convertView.getTag();
        }
        return holder;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CityWide_UserinfoModule_Bean_IncomeDetails.IncomeDetails bean) {
        if (holder instanceof ViewHolder) {
            ViewHolder holder1 = (ViewHolder) holder;
            // The reset runs first because a recycled row still shows its previous icon, and "ddt"
            // and unknown codes leave the icon as set here.
            holder1.imgIocn.setImageResource(R.drawable.default_icon);
            // The type must not be null, because a switch on a null String throws
            // NullPointerException. Six codes each replace the default icon with their own
            // drawable.
            switch (bean.getType()) {
                case "ddt":
                    //结款
                    break;
                case "partner":
                    holder1.imgIocn.setImageResource(R.drawable.citywide_commonmodule_icon_hhr);
                    break;
                case "tc"://套餐返利
                    holder1.imgIocn.setImageResource(R.drawable.citywide_commonmodule_icon_tc);
                    break;
                case "xn"://微学创业
                    holder1.imgIocn.setImageResource(R.drawable.citywide_commonmodule_icon_wxzc);
                    break;
                case "fuel"://加油卡充值
                    holder1.imgIocn.setImageResource(R.drawable.citywide_commonmodule_icon_fuel);
                    break;
                case "zb"://铁铺老板购买装备提成
                    holder1.imgIocn.setImageResource(R.drawable.citywide_commonmodule_icon_zb);
                    break;
                case "group"://拼团转账
                    holder1.imgIocn.setImageResource(R.drawable.citywide_commonmodule_icon_group);
                    break;
                default:
                    break;
            }
            // Text fields go through Textutils.checkText before display, and unlike the
            // fund-details list there is no colour change for negative amounts.
            holder1.tvChannelName.setText(Textutils.checkText(bean.getTypeStr()));
            holder1.tvData.setText(Textutils.checkText(bean.getAddTime()));
            holder1.tvMoney.setText(Textutils.checkText(bean.getAmount()));
        }
    }

    /**
     * Caches the icon, channel name, time and amount views found in the inflated row.
     */
    public class ViewHolder extends SuperViewHolder {
        private ImageView imgIocn;
        private TextView tvChannelName;
        private TextView tvData;
        private TextView tvMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            imgIocn = (ImageView) itemView.findViewById(R.id.imgIocn);
            tvChannelName = (TextView) itemView.findViewById(R.id.tvChannelName);
            tvData = (TextView) itemView.findViewById(R.id.tvData);
            tvMoney = (TextView) itemView.findViewById(R.id.tvMoney);
        }
    }
}
