/*
 * Adapter for a list of selectable child categories that shows each item's name, an optional hot
 * badge and a selected or unselected style. Selection lives in each bean's isSelected flag as "1"
 * or "0". A tap flips that flag and restyles the row in place, without a full refresh. Selecting
 * is refused once the externally supplied list already holds 9 entries. After every tap the
 * listener receives the bean and can update that shared list.
 */
package com.teltarex.citywide.cityWideModule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_CustomizedSelectChild;
import com.teltarex.citywide.cityWideModule.R;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.ViewUtils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * package name: com.teltarex.citywide.cityWideModule.Adapter
 * class use: 定制品类选择-子分类列表
 */

public class CityWide_BusinessModule_Adapter_CustomizedSelectChild extends SuperAdapter<CityWide_BusinessModule_Bean_CustomizedSelectChild>{

    /**
     * Receives the tapped bean after its flag has been updated or the selection refused, so it
     * runs on every tap.
     */
    private OnSelectClassListener onSelectClassListener;
    /**
     * Only its size is read here, as the cap on new selections; this class never adds or removes
     * entries.
     */
    private List<CityWide_BusinessModule_Bean_CustomizedSelectChild> customizedAlreadyList;

    public CityWide_BusinessModule_Adapter_CustomizedSelectChild(Context context,
                                                                 List<CityWide_BusinessModule_Bean_CustomizedSelectChild> items,
                                                                 int layoutResId,
                                                                 OnSelectClassListener listener,
                                                                 List<CityWide_BusinessModule_Bean_CustomizedSelectChild> customizedAlreadyList) {
        super(context, items, layoutResId);
        this.onSelectClassListener = listener;
        this.customizedAlreadyList = customizedAlreadyList;
    }

    /**
     * Builds a fresh holder and stores it in the view's tag when no recycled view is given,
     * otherwise reuses the tagged holder; it skips the superclass call, hence the lint
     * suppression.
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

    /**
     * Restyles every property on each bind, because a recycled row may still show the badge or
     * colors of a previous item.
     */
    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final CityWide_BusinessModule_Bean_CustomizedSelectChild item) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;

            viewHolder.child_name.setText(item.getClassName());

            // Only the exact value "1" shows the hot badge; any other value hides it.
            if (item.getIsHot().equals("1")) {
                viewHolder.hot_img.setVisibility(View.VISIBLE);
            } else {
                viewHolder.hot_img.setVisibility(View.GONE);
            }

            // A selected item gets the app-color background with white text, any other item a
            // #f5f5f5 background with #666666 text.
            if (item.getIsSelected().equals("1")) {
                viewHolder.child_name.setBackgroundDrawable(
                        ViewUtils.getGradientDrawable(getContext().getResources().getDimension(R.dimen.x30), 0, 0, getContext().getResources().getColor(R.color.citywide_commonmodule_app_color)));
                viewHolder.child_name.setTextColor(Color.parseColor("#ffffff"));
            } else {
                viewHolder.child_name.setBackgroundDrawable(
                        ViewUtils.getGradientDrawable(getContext().getResources().getDimension(R.dimen.x30), 0, 0, Color.parseColor("#f5f5f5")));
                viewHolder.child_name.setTextColor(Color.parseColor("#666666"));
            }

            // Restyles the row directly and also updates the bean's flag, so a later rebind draws
            // the same state.
            viewHolder.child_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getIsSelected().equals("1")) {
                        viewHolder.child_name.setBackgroundDrawable(
                                ViewUtils.getGradientDrawable(getContext().getResources().getDimension(R.dimen.x30), 0, 0, Color.parseColor("#f5f5f5")));
                        viewHolder.child_name.setTextColor(Color.parseColor("#666666"));
                        item.setIsSelected("0");
                    } else {
                        // Deselecting is never blocked; selecting is refused at 9 or more entries.
                        // With a size of 9 the toast shows and the flag stays "0"; with 8 the item
                        // becomes "1".
                        if (customizedAlreadyList.size() >= 9) {
                            ToastUtils.ErrorImageToast(getContext(), "最多选择9个要定制的品类");
                        } else {
                            viewHolder.child_name.setBackgroundDrawable(
                                    ViewUtils.getGradientDrawable(getContext().getResources().getDimension(R.dimen.x30), 0, 0, getContext().getResources().getColor(R.color.citywide_commonmodule_app_color)));
                            viewHolder.child_name.setTextColor(Color.parseColor("#ffffff"));
                            item.setIsSelected("1");
                        }
                    }
                    // Called in all three cases, including a refused selection, so the listener
                    // must read getIsSelected() to learn the outcome.
                    onSelectClassListener.onSelect(item);
                }
            });
        }
    }


    public interface OnSelectClassListener {
        void onSelect(CityWide_BusinessModule_Bean_CustomizedSelectChild bean);
    }


    /**
     * Looks up the name text and hot badge once per inflated view so binds avoid repeated lookups.
     */
    public class ViewHolder extends SuperViewHolder {
        TextView child_name;
        ImageView hot_img;

        public ViewHolder(View itemView) {
            super(itemView);
            child_name = (TextView) itemView.findViewById(R.id.child_name);
            hot_img = (ImageView) itemView.findViewById(R.id.hot_img);
        }
    }
}
