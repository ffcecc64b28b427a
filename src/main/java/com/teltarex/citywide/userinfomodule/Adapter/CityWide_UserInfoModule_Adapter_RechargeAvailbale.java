/*
 * Fills the rows of a recharge details list, one row per recharge record, with a payment channel
 * icon, the channel name, the time, a status text and the amount. onBind picks the icon from the
 * record's payment code and the amount's text color from its order status code. The other texts
 * come straight from the record through Textutils.checkText. onCreate supplies the holder,
 * inflating a row only when no recycled view is given and keeping the holder as the view's tag.
 */
package com.teltarex.citywide.userinfomodule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_RechargeDetails;
import com.teltarex.citywide.userinfomodule.R;
import com.utlis.lib.Textutils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * Describe：充值明细列表适配器
 */

public class CityWide_UserInfoModule_Adapter_RechargeAvailbale extends SuperAdapter<CityWide_UserinfoModule_Bean_RechargeDetails.RechargeDetails> {

    /**
     * The layout is fixed to the child row layout, so callers pass only the context and the
     * records.
     */
    public CityWide_UserInfoModule_Adapter_RechargeAvailbale(Context context, List<CityWide_UserinfoModule_Bean_RechargeDetails.RechargeDetails> items) {
        super(context, items, R.layout.citywide_userinfo_item_recharge_availbale_child_layout);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder viewHolder;
        // Only a missing convertView leads to inflation and a new holder; a reused view hands back
        // the holder saved in its tag.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType), parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SuperViewHolder) convertView.getTag();
        }
        return viewHolder;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CityWide_UserinfoModule_Bean_RechargeDetails.RechargeDetails bean) {

        if (holder instanceof ViewHolder) {
            ViewHolder itemHolder = (ViewHolder) holder;

            // The payment code is matched exactly as a string, case included, so any code not
            // listed (an upper-case variant, for example) falls to the generic icon. Going by the
            // drawable names, weixin, zfb and bank get their own icons and xxcz gets the offline
            // icon.
            switch (bean.getPayApi()) {
                case "weixin":
                    itemHolder.imgIocn.setImageResource(R.drawable.citywide_commonmodule_icon_payway_wx);
                    break;
                case "zfb":
                    itemHolder.imgIocn.setImageResource(R.drawable.citywide_commonmodule_icon_payway_zfb);
                    break;
                case "bank":
                    itemHolder.imgIocn.setImageResource(R.drawable.citywide_commonmodule_icon_payway_bank);
                    break;
                case "xxcz":
                    itemHolder.imgIocn.setImageResource(R.drawable.citywide_commonmodule_icon_payway_offline);
                    break;
                default:
                    //其他
                    itemHolder.imgIocn.setImageResource(R.drawable.citywide_commonmodule_icon_payway_other);
                    break;
            }

            // The channel name and status text shown come from the record's display strings, not
            // from the codes used to choose the icon and color.
            itemHolder.tvChannelName.setText(Textutils.checkText(bean.getPayApiStr()));
            itemHolder.tvData.setText(Textutils.checkText(bean.getAddTime()));

            itemHolder.tvStatus.setText(Textutils.checkText(bean.getOrderStatusStr()));
            // A missing status becomes an empty string so the switch can still run. It then lands
            // in the default branch: a null status gives grey #999999 text.
            String status = bean.getOrderStatus() == null ? "" : bean.getOrderStatus();
            // Each branch writes the same amount text and only the color differs: unpaid N and
            // unknown codes are grey #999999, and paid Y is the darker #333333.
            switch (status) {
                case "N": //'N'未支付
                    //等待支付 --> 灰色字体
                    itemHolder.tvMoney.setText(Textutils.checkText(bean.getAmount()));
                    itemHolder.tvMoney.setTextColor(Color.parseColor("#999999"));
                    break;
                case "Y": //已支付
                    //支付成功 -->  黑色字体
                    itemHolder.tvMoney.setText(Textutils.checkText(bean.getAmount()));
                    itemHolder.tvMoney.setTextColor(Color.parseColor("#333333"));
                    break;
                default:
                    //侦错 默认灰色字体
                    itemHolder.tvMoney.setText(Textutils.checkText(bean.getAmount()));
                    itemHolder.tvMoney.setTextColor(Color.parseColor("#999999"));
                    break;
            }

        }
    }


    /**
     * Looks up the five row views once per row view; imgIocn and tvData keep the names of their
     * layout ids.
     */
    public class ViewHolder extends SuperViewHolder {
        private ImageView imgIocn;
        private TextView tvChannelName;
        private TextView tvData;
        private TextView tvMoney;
        private TextView tvStatus;

        public ViewHolder(View itemView) {
            super(itemView);

            imgIocn = (ImageView) itemView.findViewById(R.id.imgIocn);
            tvChannelName = (TextView) itemView.findViewById(R.id.tvChannelName);
            tvData = (TextView) itemView.findViewById(R.id.tvData);
            tvMoney = (TextView) itemView.findViewById(R.id.tvMoney);
            tvStatus = (TextView) itemView.findViewById(R.id.tvStatus);

        }
    }

}
