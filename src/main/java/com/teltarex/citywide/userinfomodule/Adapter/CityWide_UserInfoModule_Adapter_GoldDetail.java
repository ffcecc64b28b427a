/*
 * Shows gold-coin entries as list rows through SuperAdapter. The type string fixed in the
 * constructor sets the sign of every amount, and onBind hides the divider on the last row only.
 */
package com.teltarex.citywide.userinfomodule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_GoldDetail;
import com.teltarex.citywide.userinfomodule.R;
import com.utlis.lib.Textutils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class CityWide_UserInfoModule_Adapter_GoldDetail extends SuperAdapter<CityWide_UserinfoModule_Bean_GoldDetail> {
    /**
     * Compared in onBind against "金币来源": that value gives a "+" prefix and any other gives "-". It
     * must not be null, because equals is called on it.
     */
    private String type;
    public CityWide_UserInfoModule_Adapter_GoldDetail(Context context, List<CityWide_UserinfoModule_Bean_GoldDetail> datas, String type) {
        super(context, datas, R.layout.citywide_userinfo_item_gold_details_layout);
        this.type = type;
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder holder;
        if (convertView == null) {
            // Inflates either the multi-type layout or the fixed gold-details layout; a recycled
            // view reuses the holder kept in its tag.
            final View view = mLayoutInflater.inflate(mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType), parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (SuperViewHolder) convertView.getTag();
        }
        return holder;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CityWide_UserinfoModule_Bean_GoldDetail bean) {
        if (holder instanceof ViewHolder) {
            ViewHolder holder1 = (ViewHolder) holder;
            holder1.tvName.setText(Textutils.checkText(bean.getName()));
            holder1.tvDate.setText(Textutils.checkText(bean.getDate()));
            // For example, with type "金币来源" and checkText returning "20" for the money, the row
            // shows "+20金币"; with any other type it shows "-20金币".
            holder1.tvMoney.setText((type.equals("金币来源")?"+":"-") + Textutils.checkText(bean.getMoney()) + "金币");

            // With 3 items, positions 0 and 1 show the divider and position 2 hides it; this
            // relies on layoutPosition being the item's index in getData().
            if (layoutPosition < getData().size() - 1) {
                holder1.viewLine.setVisibility(View.VISIBLE);
            } else {
                holder1.viewLine.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holds the name, date and amount text views and the divider view, looked up once per inflated
     * row.
     */
    public class ViewHolder extends SuperViewHolder {
        private TextView tvName;
        private TextView tvDate;
        private TextView tvMoney;
        private View viewLine;

        public ViewHolder(View itemView) {
            super(itemView);

            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvDate = (TextView) itemView.findViewById(R.id.tvDate);
            tvMoney = (TextView) itemView.findViewById(R.id.tvMoney);
            viewLine =  itemView.findViewById(R.id.viewLine);

        }
    }
}
