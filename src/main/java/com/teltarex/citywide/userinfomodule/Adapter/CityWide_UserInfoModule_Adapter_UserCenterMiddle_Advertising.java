/*
 * Binds advertisement rows whose layout alternates by position: even rows show the icon on the
 * left with a horizontal line, and odd rows show it on the right without the line. onCreate builds
 * a ViewHolder or reuses the one kept in the row view's tag. onBind sizes the icons to the screen,
 * picks the side, loads the icon and fills the title and the optional explanation text. No click
 * handling is set on these rows.
 */
package com.teltarex.citywide.userinfomodule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_UserCenter_Middle_Advertising;
import com.teltarex.citywide.userinfomodule.R;
import com.utlis.lib.Textutils;
import com.utlis.lib.WindowUtils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 *
 * 类描述：记录分利广告
 */

public class CityWide_UserInfoModule_Adapter_UserCenterMiddle_Advertising extends SuperAdapter<CityWide_UserInfoModule_Bean_UserCenter_Middle_Advertising> {
    //构造
    public CityWide_UserInfoModule_Adapter_UserCenterMiddle_Advertising(Context context, List<CityWide_UserInfoModule_Bean_UserCenter_Middle_Advertising> items) {
        super(context, items, R.layout.citywide_userinfo_item_user_center_middle_advertising_layout);
    }

    //绑定控件
    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(View convertView, ViewGroup parent, int viewType) {
        // With no view to reuse, the layout is inflated and its holder is kept in the tag. A
        // reused view hands back that tag, so it must have been made here.
        if (convertView == null) {
            final View view = mLayoutInflater.inflate(
                    mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType),
                    parent, false);
            SuperViewHolder superViewHolder = new ViewHolder(view);
            view.setTag(superViewHolder);
            return superViewHolder;
        }
        return (SuperViewHolder) convertView.getTag();
    }

    //设置数据
    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final CityWide_UserInfoModule_Bean_UserCenter_Middle_Advertising bean) {

        if (holder instanceof ViewHolder) {
            ViewHolder holder1 = ((ViewHolder) holder);
            // Icons are square at 15% of the window width, for example (int)(1080 × 0.15) = 162
            // pixels for a 1080-pixel window. Both icons share one params object, so whichever
            // side is shown has the same size.
            int width = (int) (WindowUtils.getWindowWidth(mContext) * 0.15);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder1.imgActivityLeftIcon.getLayoutParams();
            params.height = width;
            params.width = width;
            holder1.imgActivityLeftIcon.setLayoutParams(params);
            holder1.imgActivityRightIcon.setLayoutParams(params);

            // Position parity chooses the side: rows 0, 2 and 4 use the left icon, and rows 1, 3
            // and 5 use the right. Both branches set every visibility because a recycled row may
            // last have been bound with the other parity.
            if (layoutPosition % 2 == 0) {
                holder1.lyParent.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                holder1.imgActivityLeftIcon.setVisibility(View.VISIBLE);
                holder1.imgActivityRightIcon.setVisibility(View.GONE);
                CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(bean.getIcon(), holder1.imgActivityLeftIcon);
                holder1.ViewHorizontalLine.setVisibility(View.VISIBLE);
            } else {
                holder1.lyParent.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                holder1.imgActivityLeftIcon.setVisibility(View.GONE);
                holder1.imgActivityRightIcon.setVisibility(View.VISIBLE);
                CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(bean.getIcon(), holder1.imgActivityRightIcon);
                holder1.ViewHorizontalLine.setVisibility(View.GONE);

            }
            holder1.title.setText(Textutils.checkText(bean.getTitle()));
            // A null or empty subtitle hides the explanation view instead of showing blank text.
            // The VISIBLE branch restores the view when a reused row gets a subtitle again.
            if (bean.getSubTitle() == null || bean.getSubTitle().isEmpty()) {
                holder1.explain.setVisibility(View.GONE);
            } else {
                holder1.explain.setVisibility(View.VISIBLE);
                holder1.explain.setText(bean.getSubTitle());
            }

        }

    }

    //自定义ViewHolder
    public class ViewHolder extends SuperViewHolder {
        LinearLayout lyParent;
        ImageView imgActivityLeftIcon;
        ImageView imgActivityRightIcon;
        TextView title;
        TextView explain;
        View ViewHorizontalLine;

        ViewHolder(View convertView) {
            super(convertView);
            lyParent = (LinearLayout) convertView.findViewById(R.id.lyParent);
            imgActivityLeftIcon = (ImageView) convertView.findViewById(R.id.imgActivityLeftIcon);
            imgActivityRightIcon = (ImageView) convertView.findViewById(R.id.imgActivityRightIcon);
            title = (TextView) convertView.findViewById(R.id.imgActivityTitle);
            explain = (TextView) convertView.findViewById(R.id.imgActivityExplain);
            ViewHorizontalLine = convertView.findViewById(R.id.ViewHorizontalLine);
        }
    }
}
