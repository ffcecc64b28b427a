/*
 * Shows commission income records in a list, one row per record: an icon picked by the record's
 * type code, plus its type text, time and amount. onCreate inflates a row or reuses it with its
 * cached ViewHolder, and onBind fills it.
 */
package com.teltarex.citywide.userinfomodule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_CommissionDetails;
import com.teltarex.citywide.userinfomodule.R;
import com.utlis.lib.Textutils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

//佣金可领取

public class CityWide_UserInfoModule_Adapter_CommissionAvailbale extends SuperAdapter<CityWide_UserinfoModule_Bean_CommissionDetails.IncomeDetails>  {
    /**
     * Every row uses the commission child layout; items is the list the adapter shows.
     */
    public CityWide_UserInfoModule_Adapter_CommissionAvailbale(Context context, List<CityWide_UserinfoModule_Bean_CommissionDetails.IncomeDetails> items) {
        super(context, items, R.layout.citywide_userinfo_item_commission_child_layout);
    }

    /**
     * Inflates a row only when convertView is null and keeps its new ViewHolder in the view tag. A
     * reused row returns the stored holder, so the view lookups run once per inflated row. The
     * superclass method is not called, hence the lint suppression.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(View convertView, ViewGroup parent, int viewType) {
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

    /**
     * The instanceof check lets a holder of another type pass untouched; this adapter's own
     * onCreate only returns this ViewHolder.
     */
    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final CityWide_UserinfoModule_Bean_CommissionDetails.IncomeDetails bean) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // A string switch throws on a null type. "ddt" and any unlisted type set no image, so
            // the layout's default icon is set first and a recycled row shows it as a new row does.
            viewHolder.imgIocn.setImageResource(R.drawable.default_icon);
            // Codes match exactly and case-sensitively, so "TC" falls back to the default icon set
            // just above; each listed code maps to one drawable.
            switch (bean.getType()){
                case "tc":
                    viewHolder.imgIocn.setImageResource(R.drawable.citywide_commonmodule_icon_tc);
                    break;
                case "zb":
                    viewHolder.imgIocn.setImageResource(R.drawable.citywide_commonmodule_icon_zb);
                    break;
                case "xn":
                    viewHolder.imgIocn.setImageResource(R.drawable.citywide_commonmodule_icon_wxzc);
                    break;
                case "partner":
                    viewHolder.imgIocn.setImageResource(R.drawable.citywide_commonmodule_icon_hhr);
                    break;
                case "ddt":

                    break;
                case "group":
                    viewHolder.imgIocn.setImageResource(R.drawable.citywide_commonmodule_icon_group);
                    break;
                case "fuel":
                    viewHolder.imgIocn.setImageResource(R.drawable.citywide_commonmodule_icon_fuel);
                    break;


            }

            // The three texts are set on every bind, so a recycled row shows only this record's
            // type text, time and amount.
            viewHolder.tvName.setText(Textutils.checkText(bean.getTypeStr()));
            viewHolder.tvData.setText(Textutils.checkText(bean.getAddTime()));
            viewHolder.tvMoney.setText(Textutils.checkText(bean.getAmount()));
        }
    }


    /**
     * Holds the row's views, looked up once when the row is inflated.
     */
    public class ViewHolder extends SuperViewHolder{
        private ImageView imgIocn;
        private TextView tvName,tvInviteName,tvData,tvMoney;
        public ViewHolder(View itemView) {
            super(itemView);
            imgIocn = (ImageView)itemView.findViewById(R.id.imgIocn);
            tvName = (TextView)itemView.findViewById(R.id.tvName);
            tvInviteName = (TextView)itemView.findViewById(R.id.tvInviteName);
            tvData = (TextView)itemView.findViewById(R.id.tvData);
            tvMoney = (TextView)itemView.findViewById(R.id.tvMoney);
        }
    }
}
