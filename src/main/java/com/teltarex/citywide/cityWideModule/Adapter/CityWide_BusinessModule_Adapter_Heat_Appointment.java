/*
 * Binds heat-appointment beans into list rows with a head photo, a skill label and a distance
 * line. onCreate inflates a row once and caches the ViewHolder on the view's tag. onBind writes
 * the bean's photo, skill name and prefixed distance into that holder's views.
 */
package com.teltarex.citywide.cityWideModule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_HeatAppointment;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class CityWide_BusinessModule_Adapter_Heat_Appointment extends SuperAdapter<CityWide_BusinessModule_Bean_HeatAppointment> {

    public CityWide_BusinessModule_Adapter_Heat_Appointment(Context context, List<CityWide_BusinessModule_Bean_HeatAppointment> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    /**
     * A recycled view returns its cached holder; a new one is inflated from the per-type or
     * default layout and tagged, without calling the superclass onCreate.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType), parent, false);
            SuperViewHolder holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            return holder;

        } else {
            return (SuperViewHolder) convertView.getTag();
        }
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, CityWide_BusinessModule_Bean_HeatAppointment item) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            final CityWide_BusinessModule_Bean_HeatAppointment bean = item;

            // The head photo goes through the shared image loader into imageView, and the skill
            // name fills the label.
            CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(bean.getHeadPhoto(), viewHolder.imageView);
            viewHolder.labelTxt.setText(bean.getSkillName());
            // Distance gets a prefix meaning "distance from you" and a "km" suffix by
            // concatenation, so a distance of 2 becomes "距离你2km".
            viewHolder.distanceTxt.setText("距离你"+bean.getDistance()+"km");

        }
    }

    /**
     * Holds the row's views, found once per inflated view by their heat_* and ta_btn ids.
     */
    public class ViewHolder extends SuperViewHolder {

        ImageView imageView;
        TextView labelTxt;
        TextView distanceTxt;
        TextView btnTxt;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.heat_image);
            distanceTxt = (TextView) itemView.findViewById(R.id.heat_distance);
            labelTxt = (TextView) itemView.findViewById(R.id.heat_label);
            btnTxt = (TextView) itemView.findViewById(R.id.ta_btn);
        }
    }

}
