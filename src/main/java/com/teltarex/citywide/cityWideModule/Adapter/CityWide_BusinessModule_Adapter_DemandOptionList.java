/*
 * Adapter for demand options that draws each option as selected or unselected and handles taps in
 * single-choice or multi-choice mode. Selection lives in each bean's selected flag. A tap changes
 * flags in the stored option list and then calls notifyDataSetChanged, so every row is rebound
 * from the beans and none is restyled directly.
 */
package com.teltarex.citywide.cityWideModule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_DemandOption;
import com.teltarex.citywide.cityWideModule.R;
import com.utlis.lib.ViewUtils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * package name: com.teltarex.citywide.cityWideModule.Adapter
 * class use: 需求选项列表
 */

public class CityWide_BusinessModule_Adapter_DemandOptionList extends SuperAdapter<CityWide_BusinessModule_Bean_DemandOption>{

    /**
     * Kept so click handlers can clear every bean and index the tapped one by its layoutPosition.
     */
    private List<CityWide_BusinessModule_Bean_DemandOption> demandOptionList;
    private String isRequired;
    /**
     * "1" selects single-choice mode; any other value lets options toggle independently.
     */
    private String isSingle;

    public CityWide_BusinessModule_Adapter_DemandOptionList(Context context,
                                                            List<CityWide_BusinessModule_Bean_DemandOption> items,
                                                            int layoutResId,
                                                            String isRequired,
                                                            String isSingle) {
        super(context, items, layoutResId);
        this.demandOptionList = items;
        this.isRequired = isRequired;
        this.isSingle = isSingle;
    }

    /**
     * Inflates and tags a new holder when no view is recycled, otherwise reuses the holder stored
     * in the tag.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder viewHolder;
        if (convertView == null) {
            View view = mLayoutInflater.inflate(mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType), parent, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (SuperViewHolder) convertView.getTag();
        }
        return viewHolder;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, CityWide_BusinessModule_Bean_DemandOption item) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.option_text.setText(item.getOptionName());

            // Selected options get a #ff504a border and text plus the check image; others get a
            // #c9c9c9 border, #666666 text and a hidden check. Both branches set every property,
            // which recycled rows need.
            if (item.isSelected()) {
                viewHolder.option_bg.setBackgroundDrawable(
                        ViewUtils.getGradientDrawable(
                                (int)getContext().getResources().getDimension(R.dimen.x10),
                                (int)getContext().getResources().getDimension(R.dimen.x2),
                                Color.parseColor("#ff504a"),
                                Color.parseColor("#ffffff")));
                viewHolder.select_img.setVisibility(View.VISIBLE);
                viewHolder.option_text.setTextColor(Color.parseColor("#ff504a"));
            } else {
                viewHolder.option_bg.setBackgroundDrawable(
                        ViewUtils.getGradientDrawable(
                                (int)getContext().getResources().getDimension(R.dimen.x10),
                                (int)getContext().getResources().getDimension(R.dimen.x2),
                                Color.parseColor("#c9c9c9"),
                                Color.parseColor("#ffffff")));
                viewHolder.select_img.setVisibility(View.GONE);
                viewHolder.option_text.setTextColor(Color.parseColor("#666666"));
            }

            viewHolder.option_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Single choice clears every bean and then selects the tapped one, so tapping
                    // the current choice keeps it selected. With A, B, C and B selected, tapping C
                    // leaves only C.
                    if (isSingle.equals("1")) {
                        for (CityWide_BusinessModule_Bean_DemandOption bean : demandOptionList) {
                            bean.setSelected(false);
                        }
                        // layoutPosition is captured at bind time; notifyDataSetChanged rebinds
                        // every row, which installs listeners with current positions.
                        demandOptionList.get(layoutPosition).setSelected(true);
                        notifyDataSetChanged();
                    } else {
                        // Multi choice flips only the tapped bean, so all options may end up
                        // unselected.
                        demandOptionList.get(layoutPosition).setSelected(!demandOptionList.get(layoutPosition).isSelected());
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * Caches the option container, label and check image for reuse across binds.
     */
    public class ViewHolder extends  SuperViewHolder {
        RelativeLayout option_bg;
        TextView option_text;
        ImageView select_img;

        public ViewHolder(View itemView) {
            super(itemView);

            option_bg = (RelativeLayout) itemView.findViewById(R.id.option_bg);
            option_text = (TextView) itemView.findViewById(R.id.option_text);
            select_img = (ImageView) itemView.findViewById(R.id.select_img);
        }
    }
}
