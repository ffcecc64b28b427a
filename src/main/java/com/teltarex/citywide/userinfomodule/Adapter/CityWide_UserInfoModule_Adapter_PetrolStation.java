/*
 * Lists petrol stations, one row per station record, with a fixed icon, the station name, its
 * location text, its distance and a navigation area drawn with a rounded outline. The row layout
 * is fixed in the constructor. onCreate inflates or recycles a row and keeps its ViewHolder as the
 * view's tag, and onBind fills the holder from the record each time the row is displayed.
 */
package com.teltarex.citywide.userinfomodule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_PetrolStation;
import com.teltarex.citywide.userinfomodule.R;
import com.utlis.lib.Textutils;
import com.utlis.lib.ViewUtils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * Describe：加油站列表  CityWide_UserInfoModule_Adapter_PetrolStation
 */
public class CityWide_UserInfoModule_Adapter_PetrolStation extends SuperAdapter<CityWide_UserinfoModule_Bean_PetrolStation> {

    /**
     * The layout is not chosen by the caller here; only the context and the station list are
     * passed in.
     */
    public CityWide_UserInfoModule_Adapter_PetrolStation(Context context, List<CityWide_UserinfoModule_Bean_PetrolStation> datas) {
        super(context, datas, R.layout.citywide_userinfo_item_petrol_station_layout);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder viewHolder;
        // Inflation and the five view lookups happen only for a new row; a recycled row returns
        // the holder stored in its tag.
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
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CityWide_UserinfoModule_Bean_PetrolStation bean) {

        // A holder of another type gets no data, so every row must come from this adapter's
        // onCreate.
        if (holder instanceof ViewHolder) {
            ViewHolder itemHolder = (ViewHolder) holder;

            // The icon is the same resource for every station, and it is set again on each bind.
            itemHolder.imgIcon.setImageResource(R.drawable.citywide_commonmodule_icon_petrol_station);
            // The name, location and distance all pass through Textutils.checkText before they are
            // shown.
            itemHolder.tvPetrolStationName.setText(Textutils.checkText(bean.getPetrolStationName()));
            itemHolder.tvLocationInfo.setText(Textutils.checkText(bean.getLocationInfo()));

            // Distance is shown as the record supplies it; no unit or formatting is added here.
            itemHolder.tvDistance.setText(Textutils.checkText(bean.getDistance()));

            // Both dimension resources are read as pixels and cast to int, which drops any
            // fraction (76.8f becomes 76). The outline color is a fixed value, the same for every
            // row.
            itemHolder.layNavigation.setBackgroundDrawable(ViewUtils.getRoundGradientDrawable((int) mContext.getResources().getDimension(R.dimen.x77),
                    (int) mContext.getResources().getDimension(R.dimen.x1),
                    Color.parseColor("#6c9afe"), -999));

        }
    }


    /**
     * Holds the five views of one row, looked up once when the row view is first built.
     */
    public class ViewHolder extends SuperViewHolder {
        private ImageView imgIcon;
        private TextView tvPetrolStationName;
        private TextView tvLocationInfo;
        private TextView tvDistance;
        private LinearLayout layNavigation;

        public ViewHolder(View itemView) {
            super(itemView);

            imgIcon = (ImageView) itemView.findViewById(R.id.imgIcon);
            tvPetrolStationName = (TextView) itemView.findViewById(R.id.tvPetrolStationName);
            tvLocationInfo = (TextView) itemView.findViewById(R.id.tvLocationInfo);
            tvDistance = (TextView) itemView.findViewById(R.id.tvDistance);
            layNavigation = (LinearLayout) itemView.findViewById(R.id.layNavigation);

        }
    }
}
