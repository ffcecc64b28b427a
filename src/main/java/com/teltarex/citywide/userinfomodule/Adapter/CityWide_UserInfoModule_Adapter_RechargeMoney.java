/*
 * Shows the amount choices on the recharge page as tiles the user can select. Each record gives an
 * amount text, an optional hint and a selected flag, and onBind turns these into the tile's label,
 * hint visibility, border, check mark and text color. This adapter only reads the selection, so
 * code that handles a tap must change the flags and refresh the list for the tiles to update.
 * onCreate inflates a tile only when no recycled view is given and keeps its holder as the view's
 * tag.
 */
package com.teltarex.citywide.userinfomodule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_RechargeMoney;
import com.teltarex.citywide.userinfomodule.R;
import com.utlis.lib.Textutils;
import com.utlis.lib.ViewUtils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * Describe：充值中心-充值页面 - 金额选项适配器  CityWide_UserInfoModule_Adapter_RechargeMoney
 */

public class CityWide_UserInfoModule_Adapter_RechargeMoney extends SuperAdapter<CityWide_UserInfoModule_Bean_RechargeMoney> {

    /**
     * The tile layout is fixed; the caller gives only the context and the amount records.
     */
    public CityWide_UserInfoModule_Adapter_RechargeMoney(Context context, List<CityWide_UserInfoModule_Bean_RechargeMoney> items) {
        super(context, items, R.layout.citywide_userinfo_item_rechargemoney_option_layout);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder superViewHolder;
        // A tile is inflated and its four views looked up only the first time; a recycled tile
        // returns its tagged holder.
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
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CityWide_UserInfoModule_Bean_RechargeMoney item) {

        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;

            // The label 其他金额 (other amount) is shown as it is, while any other amount gets a yuan
            // sign in front: 50 is shown as ¥50.
            if (item.getMoney().equals("其他金额")) {
                viewHolder.option_text.setText(item.getMoney());
                viewHolder.option_text.setTextColor(Color.parseColor("#888888"));
            } else {
                viewHolder.option_text.setText("¥" + item.getMoney());
                viewHolder.option_text.setTextColor(Color.BLUE);
            }

            // A tile without a hint has the hint row hidden with GONE, so the row takes no space.
            // Both branches set the visibility, so a recycled tile is always reset.
            if (Textutils.checkStringNoNull(item.getHint())) {
                viewHolder.option_hint.setVisibility(View.VISIBLE);
                viewHolder.option_hint.setText(item.getHint());
            } else {
                viewHolder.option_hint.setVisibility(View.GONE);
            }
            // The selected flag sets the border, the check mark and the final text color. A
            // selected tile gets a #ff504a border and text with the check mark shown; any other
            // tile gets a #c9c9c9 border, #666666 text and no check mark. Both use a white fill
            // and the same corner and stroke dimensions, cast to whole pixels.
            if (item.isSelected()) {

                viewHolder.option_bg.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getContext().getResources().getDimension(R.dimen.x10),
                        (int) getContext().getResources().getDimension(R.dimen.x1),
                        Color.parseColor("#ff504a")
                        , Color.parseColor("#ffffff")));
                viewHolder.select_img.setVisibility(View.VISIBLE);
                viewHolder.option_text.setTextColor(Color.parseColor("#ff504a"));
            } else {

                viewHolder.option_bg.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getContext().getResources().getDimension(R.dimen.x10),
                        (int) getContext().getResources().getDimension(R.dimen.x1),
                        Color.parseColor("#c9c9c9")
                        , Color.parseColor("#ffffff")));
                viewHolder.select_img.setVisibility(View.GONE);
                viewHolder.option_text.setTextColor(Color.parseColor("#666666"));
            }
        }
    }

    /**
     * Holds the tile's background layout, label, hint and check mark, found by their layout ids
     * once per tile view.
     */
    public class ViewHolder extends SuperViewHolder {

        RelativeLayout option_bg;
        TextView option_text;
        TextView option_hint;
        ImageView select_img;

        public ViewHolder(View itemView) {
            super(itemView);
            option_bg = (RelativeLayout) itemView.findViewById(R.id.citywideUserInfoItemRechargeMoneyOption_relBj);
            option_text = (TextView) itemView.findViewById(R.id.citywideUserInfoItemRechargeMoneyOption_title);
            option_hint = (TextView) itemView.findViewById(R.id.citywideUserInfoItemRechargeMoneyOption_hint);
            select_img = (ImageView) itemView.findViewById(R.id.citywideUserInfoItemRechargeMoneyOption_selectImg);
        }
    }
}
