/*
 * Shows a list of image addresses as pictures, one ImageView per row, for a user's personal page.
 * SuperAdapter calls onCreate to get a holder for a row view, and onBind to hand that row's
 * address to the shared image loader.
 */
package com.teltarex.citywide.userinfomodule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.teltarex.citywide.userinfomodule.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * Describe：用户个人首页 图片展示列表适配器  CityWide_UserInfoModule_Adapter_PersonalInfoDynamic
 */

public class CityWide_UserInfoModule_Adapter_PersonalInfoDynamic extends SuperAdapter<String> {

    /**
     * The caller chooses the row layout, which must contain a view with id dynamic_img for the
     * holder to find.
     */
    public CityWide_UserInfoModule_Adapter_PersonalInfoDynamic(Context context, List<String> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    /**
     * The lint warning is suppressed because this override builds the holder itself and does not
     * call the superclass version.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder viewHolder;
        // A row is inflated only when no recycled view is given. Its holder is stored as the
        // view's tag so that a later reuse of the same view gets it back through getTag instead of
        // searching the views again.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType), parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SuperViewHolder) convertView.getTag();
        }
        return viewHolder;
    }

    /**
     * 绑定 view holder
     *
     * @param holder     view holder
     * @param layoutPosition  位置
     * @param item 图片地址
     */
    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, String item) {
        // Rows built by onCreate carry this ViewHolder; any other holder is left as it is.
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // The row item itself is the image address handed to the loader.
            CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(item, viewHolder.dynamic_img);
        }
    }

    public class ViewHolder extends SuperViewHolder {
        ImageView dynamic_img;

        ViewHolder(View convertView) {
            super(convertView);
            dynamic_img = (ImageView) convertView.findViewById(R.id.dynamic_img);
        }

    }

}
