/*
 * Fills a grid with images, one per URL string, using the shared image loader with a size taken
 * from the x35 dimension.
 */
package com.teltarex.citywide.cityWideModule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * package name: com.teltarex.citywide.cityWideModule.Adapter
 * class use: 应邀图标列表
 */

public class CityWide_BusinessModule_Adapter_DemandBeInvitedIconGridView extends SuperAdapter<String> {

    public CityWide_BusinessModule_Adapter_DemandBeInvitedIconGridView(Context context, List<String> items) {
        super(context, items, R.layout.citywide_businessmodule_gridview_item_demand_be_invited_icon_layout);
    }

    /**
     * Same inflate-or-reuse pattern through the view tag, without calling the superclass method.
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
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, String item) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;

            // String concatenation always gives a non-null String, so a null item reaches the
            // loader as the text "null".
            String imgUrl = "" + item;
            // The x35 dimension is cast to int, which drops any fractional pixels before it is
            // passed to the loader.
            CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(
                            imgUrl,
                            viewHolder.mItemDemandOrderBeInvitedImage,
                            (int)mContext.getResources().getDimension(R.dimen.x35));
        }
    }

    public class ViewHolder extends SuperViewHolder {
        /**
         * Java runs field initializers after the superclass constructor, so this lookup sees the
         * item view that super(itemView) stored.
         */
        private ImageView mItemDemandOrderBeInvitedImage = (ImageView) this.findViewById(R.id.item_demand_order_be_invited_image);

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
