/*
 * Binds heat-appointment beans into rows that show a head photo, a skill name and a distance.
 * onCreate inflates a row once and caches its ViewHolder on the view's tag, returning the cached
 * holder for recycled views. onBind then fills the three views from the bean.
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

public class CityWide_BusinessModule_Adapter_Dynamic extends SuperAdapter<CityWide_BusinessModule_Bean_HeatAppointment> {

    public CityWide_BusinessModule_Adapter_Dynamic(Context context, List<CityWide_BusinessModule_Bean_HeatAppointment> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    /**
     * A recycled row returns its tagged holder; otherwise the per-type or default layout is
     * inflated and tagged with a new holder, bypassing the superclass onCreate.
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

            // The head-photo value is passed to the shared image loader instance, with imageView
            // as the target.
            CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(bean.getHeadPhoto(), viewHolder.imageView);
            viewHolder.typeTxt.setText(bean.getSkillName());
            // Distance is joined to a "km" suffix by string concatenation, so a distance of 3.5
            // shows as "3.5km"; no rounding or unit conversion is applied.
            viewHolder.distanceTxt.setText(bean.getDistance()+"km");

        }
    }

    /**
     * Looks up the image and the two text views once per inflated row by their dynamic_* ids.
     */
    public class ViewHolder extends SuperViewHolder {

        ImageView imageView;
        TextView typeTxt;
        TextView distanceTxt;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.dynamic_image);
            typeTxt = (TextView) itemView.findViewById(R.id.dynamic_type);
            distanceTxt = (TextView) itemView.findViewById(R.id.dynamic_distance);

        }
    }

}
