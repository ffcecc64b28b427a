/*
 * Shows each string of a list as a tag-style label in a caller-chosen item layout. onCreate
 * inflates a row and caches its holder in the view's tag, or reuses a recycled one. onBind sets
 * the label text and a freshly built gradient background.
 */
package com.teltarex.citywide.cityWideModule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teltarex.citywide.cityWideModule.R;
import com.utlis.lib.ViewUtils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * Describe: 技能标签
 */
public class CityWide_BusinessModule_Adapter_SkillLabel extends SuperAdapter<String> {

    /**
     * The layout passed here must contain a TextView with id label_name; otherwise the holder
     * field is null and onBind throws on setText.
     */
    public CityWide_BusinessModule_Adapter_SkillLabel(Context context, List<String> lableItems, int LayoutId) {
        super(context, lableItems, LayoutId);
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public SuperViewHolder onCreate(@android.support.annotation.Nullable View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder superViewHolder = null;
        if (convertView == null) {
            View itemView = mLayoutInflater.inflate(mMulItemViewType == null ? mLayoutResId
                    : mMulItemViewType.getLayoutId(viewType), parent, false);
            superViewHolder = new ViewHolder(itemView);
            itemView.setTag(superViewHolder);
        } else {
            superViewHolder = (SuperViewHolder) convertView.getTag();
        }
        return superViewHolder;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition,
                       final String str) {

        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.label_name.setText(str);
            // A new drawable is made on every bind. Each dimension is read in pixels and cast to
            // int, which truncates: 2.75 becomes 2.
            viewHolder.label_name.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) (getContext().getResources().getDimension(R.dimen.x2)) , (int) (getContext().getResources().getDimension(R.dimen.x1)), Color.parseColor("#3f9efd"), Color.parseColor("#ffffff")));


        }
    }

    public class ViewHolder extends SuperViewHolder {
        TextView label_name;

        public ViewHolder(View itemView) {
            super(itemView);
            // The lookup goes through itemView directly instead of the holder's own findViewById.
            label_name = (TextView) itemView.findViewById(R.id.label_name);
        }
    }
}
