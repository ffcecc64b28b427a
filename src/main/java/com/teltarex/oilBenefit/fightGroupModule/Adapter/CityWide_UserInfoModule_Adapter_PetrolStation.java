/*
 * Binds petrol-station beans into list rows that show a brand icon, the name, one price chosen by
 * the current fuel type, the address, the distance in km and a navigation button. onCreate
 * inflates a row and keeps its ViewHolder in the view tag, and onBind fills that holder. A tap on
 * the navigation area passes the row's bean to the listener set through
 * setOnNavigationClickListener. The fuel type starts at 92# and changes only through setPriceType,
 * which affects rows as they are next bound.
 */
package com.teltarex.oilBenefit.fightGroupModule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_Bean_PetrolStation_New;
import com.teltarex.oilBenefit.fightGroupModule.R;
import com.utlis.lib.Textutils;
import com.utlis.lib.ViewUtils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class CityWide_UserInfoModule_Adapter_PetrolStation extends SuperAdapter<OilBenefit_BusinessModule_Bean_PetrolStation_New> {
    /**
     * The value should equal one of the four labels tested in onBind. Any other value leaves the
     * price text untouched.
     */
    private String priceType = "92#";
    /**
     * This listener is optional; while it is null, navigation taps do nothing.
     */
    OnNavigationClickListener onNavigationClickListener;

    public CityWide_UserInfoModule_Adapter_PetrolStation(Context context, List<OilBenefit_BusinessModule_Bean_PetrolStation_New> items) {
        super(context, items, R.layout.oilbenefit_businessmodule_item_petrol_station_layout);
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder superViewHolder = null;
        // A fresh row is inflated from the single layout, or from the per-type layout when a
        // multi-type mapping is set, and its holder is stored in the tag. A recycled convertView
        // returns the holder stored there, so the view lookups run once per row view.
        if (convertView == null) {
            View view = mLayoutInflater.inflate(
                    mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType), parent, false);

            superViewHolder = new ViewHolder(view);
            view.setTag(superViewHolder);
        } else {
            superViewHolder = (SuperViewHolder) convertView.getTag();

        }
        return superViewHolder;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final OilBenefit_BusinessModule_Bean_PetrolStation_New bean) {

        // Only holders created by onCreate above are filled; any other holder type is left as it
        // is.
        if (holder instanceof ViewHolder) {
            ViewHolder holder1 = (ViewHolder) holder;
            // The two brand names matched here get their own icons, and every other brand falls
            // back to the generic icon. getBrandname must not return null, because equals is
            // called on it.
            if (bean.getBrandname().equals("中石化")) {
                holder1.imgIcon.setImageResource(R.drawable.citywide_commonmodule_icon_petrol_station_sh);
            } else if (bean.getBrandname().equals("中石油")) {
                holder1.imgIcon.setImageResource(R.drawable.citywide_commonmodule_icon_petrol_station_sy);
            } else {
                holder1.imgIcon.setImageResource(R.drawable.citywide_commonmodule_icon_petrol_station);
            }

            ((ViewHolder) holder).tvPetrolStationName.setText(Textutils.checkText(bean.getName()));
            // Fuel labels map to price getters as written: 92# reads getE93, 95# reads getE97, 90#
            // reads getE90 and 0# reads getE0.
            if (priceType.equals("92#")) {
                ((ViewHolder) holder).tvMoney.setText(Textutils.checkText(bean.getPrice().getE93()));
            } else if (priceType.equals("95#")) {
                ((ViewHolder) holder).tvMoney.setText(Textutils.checkText(bean.getPrice().getE97()));
            } else if (priceType.equals("90#")) {
                ((ViewHolder) holder).tvMoney.setText(Textutils.checkText(bean.getPrice().getE90()));
            } else if (priceType.equals("0#")) {
                ((ViewHolder) holder).tvMoney.setText(Textutils.checkText(bean.getPrice().getE0()));
            }

            ((ViewHolder) holder).tvLocationInfo.setText(Textutils.checkText(bean.getAddress()));
            ((ViewHolder) holder).tvDistance.setText(bean.getDistance() / 1000 + "km");
            ((ViewHolder) holder).layNavigation.setBackgroundDrawable(ViewUtils.getRoundGradientDrawable((int) mContext.getResources().getDimension(R.dimen.x77),
                    (int) mContext.getResources().getDimension(R.dimen.x1), Color.parseColor("#6c9afe"), -999));
            ((ViewHolder) holder).layNavigation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean is captured at bind time, so a recycled row reports the station it
                    // was most recently bound to.
                    if (onNavigationClickListener != null)
                        onNavigationClickListener.onNavigationClickListener(bean);
                }
            });
        }

    }


    public void setOnNavigationClickListener(OnNavigationClickListener onNavigationClickListener) {
        this.onNavigationClickListener = onNavigationClickListener;
    }

    /**
     * Looks up the six row views once from the item layout; onBind then reads the fields directly.
     */
    public class ViewHolder extends SuperViewHolder {
        private ImageView imgIcon;
        private TextView tvPetrolStationName;
        private TextView tvMoney;
        private TextView tvLocationInfo;
        private TextView tvDistance;
        private LinearLayout layNavigation;

        public ViewHolder(View itemView) {
            super(itemView);
            imgIcon = (ImageView) itemView.findViewById(R.id.imgIcon);
            tvPetrolStationName = (TextView) itemView.findViewById(R.id.tvPetrolStationName);
            tvMoney = (TextView) itemView.findViewById(R.id.tvMoney);
            tvLocationInfo = (TextView) itemView.findViewById(R.id.tvLocationInfo);
            tvDistance = (TextView) itemView.findViewById(R.id.tvDistance);
            layNavigation = (LinearLayout) itemView.findViewById(R.id.layNavigation);
        }
    }


    /**
     * This callback receives the station whose navigation area was tapped.
     */
    public interface OnNavigationClickListener {
        void onNavigationClickListener(OilBenefit_BusinessModule_Bean_PetrolStation_New petrolStation);
    }
}
