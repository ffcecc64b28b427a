/*
 * Shows recent visitors as round avatar pictures in a list on a user's home page. Each item is a
 * visitor record. onCreate builds or reuses a holder for the row view, and onBind passes the
 * visitor's image address to the shared image loader, which draws into the holder's
 * CircleImageView.
 */
package com.teltarex.citywide.userinfomodule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.obtevo.lib.CircleImageView;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_Bean_Visitor;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.teltarex.citywide.userinfomodule.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * Describe：用户首页 最近来访 头像展示列表  CityWide_UserInfoModule_Adapter_PersonalInfoVisitor
 */

public class CityWide_UserInfoModule_Adapter_PersonalInfoVisitor extends SuperAdapter<CityWide_CommonModule_Bean_Visitor> {

    /**
     * The row layout comes from the caller and must hold a CircleImageView with id visitor_img.
     */
    public CityWide_UserInfoModule_Adapter_PersonalInfoVisitor(Context context, List<CityWide_CommonModule_Bean_Visitor> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder viewHolder;
        // With no recycled view, a new row is inflated and its holder is attached as the tag. A
        // reused view already carries its holder, which is read back, so the view lookup runs once
        // per row view.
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
     * @param item 访客数据
     */
    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CityWide_CommonModule_Bean_Visitor item) {
        // Rows made by onCreate hold this ViewHolder type, so the cast is reached for them; other
        // holders are skipped.
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // Only the visitor's image is shown; no other field of the record is read here.
            CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(item.getVisitorImg(), viewHolder.visitor_img);
        }
    }

    public class ViewHolder extends SuperViewHolder {
        CircleImageView visitor_img;

        ViewHolder(View convertView) {
            super(convertView);
            visitor_img = (CircleImageView) convertView.findViewById(R.id.visitor_img);
        }

    }

}
