/*
 * Binds advertising beans to rows whose icon side alternates. Even positions show the icon on the
 * left together with the divider line, and odd positions show it on the right without the line.
 * Each row sizes its square icon from the window width and shows the title. The explanation text
 * is shown only when a subtitle exists. Holders are created once per inflated view and kept in its
 * tag, and onBind casts them back before filling them.
 */
package com.teltarex.oilBenefit.userinfomodule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltarex.oilBenefit.commonmodule.Util.OilBenefit_CommonModule_ImageLoaderUtils;
import com.teltarex.oilBenefit.userinfomodule.MVP.Model.Bean.ResponseBean.OilBenefit_UserInfoModule_Bean_UserCenter_Middle_Advertising;
import com.teltarex.oilBenefit.userinfomodule.R;
import com.utlis.lib.Textutils;
import com.utlis.lib.WindowUtils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class OilBenefit_UserInfoModule_Adapter_UserCenterMiddle_Advertising extends SuperAdapter<OilBenefit_UserInfoModule_Bean_UserCenter_Middle_Advertising> {

    public OilBenefit_UserInfoModule_Adapter_UserCenterMiddle_Advertising(Context context, List<OilBenefit_UserInfoModule_Bean_UserCenter_Middle_Advertising> orderEntityList) {
        super(context, orderEntityList, R.layout.oilbenefit_userinfo_item_user_center_middle_advertising_layout);
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public SuperViewHolder onCreate(View contentView, ViewGroup parent, int viewType) {
        SuperViewHolder holder = null;
        if (null == contentView) {
            View itemView = mLayoutInflater.inflate(mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType), parent, false);
            holder = new ViewHolder(itemView);
            itemView.setTag(holder);
        } else {
            holder = (SuperViewHolder) contentView.getTag();
        }
        return holder;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, OilBenefit_UserInfoModule_Bean_UserCenter_Middle_Advertising mMoreActivityBean) {
        // Only holders of this class's ViewHolder type are filled; any other holder is left as it
        // is.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;

            //更新广告icon大小
            int side_length = (int) (WindowUtils.getWindowWidth(mContext) * 0.15);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.imgActivityLeftIcon.getLayoutParams();
            layoutParams.height = side_length;
            layoutParams.width = side_length;
            viewHolder.imgActivityLeftIcon.setLayoutParams(layoutParams);
            // Both icons are given the same params object, so they stay the same size whichever
            // side is shown.
            viewHolder.imgActivityRightIcon.setLayoutParams(layoutParams);

            //控制icon的左右显示
            if (layoutPosition % 2 == 0) {
                viewHolder.lyParent.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                viewHolder.imgActivityLeftIcon.setVisibility(View.VISIBLE);
                viewHolder.imgActivityRightIcon.setVisibility(View.GONE);
                OilBenefit_CommonModule_ImageLoaderUtils.getInstance().displayImage(mMoreActivityBean.getIcon(), viewHolder.imgActivityLeftIcon);
                viewHolder.ViewHorizontalLine.setVisibility(View.VISIBLE);
            } else {
                viewHolder.lyParent.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                viewHolder.imgActivityLeftIcon.setVisibility(View.GONE);
                viewHolder.imgActivityRightIcon.setVisibility(View.VISIBLE);
                OilBenefit_CommonModule_ImageLoaderUtils.getInstance().displayImage(mMoreActivityBean.getIcon(), viewHolder.imgActivityRightIcon);
                viewHolder.ViewHorizontalLine.setVisibility(View.GONE);

            }
            viewHolder.title.setText(Textutils.checkText(mMoreActivityBean.getTitle()));
            // A null or empty subtitle hides the explanation view entirely rather than leaving a
            // blank line. A non-empty subtitle is shown as it is, without the text check used for
            // the title.
            if (mMoreActivityBean.getSubTitle() != null && !mMoreActivityBean.getSubTitle().isEmpty()) {
                viewHolder.explain.setVisibility(View.VISIBLE);
                viewHolder.explain.setText(mMoreActivityBean.getSubTitle());
            } else {
                viewHolder.explain.setVisibility(View.GONE);
            }

        }
    }

    //获取每一项的控件
    public class ViewHolder extends SuperViewHolder {
        LinearLayout lyParent;
        ImageView imgActivityLeftIcon;
        ImageView imgActivityRightIcon;
        TextView title;
        TextView explain;
        View ViewHorizontalLine;

        /**
         * Each id must name a view of the cast type in the inflated layout: a view of another type
         * throws ClassCastException here, and a missing id leaves the field null.
         */
        ViewHolder(View contentView) {
            super(contentView);
            lyParent = (LinearLayout) contentView.findViewById(R.id.lyParent);
            imgActivityLeftIcon = (ImageView) contentView.findViewById(R.id.imgActivityLeftIcon);
            imgActivityRightIcon = (ImageView) contentView.findViewById(R.id.imgActivityRightIcon);
            title = (TextView) contentView.findViewById(R.id.imgActivityTitle);
            explain = (TextView) contentView.findViewById(R.id.imgActivityExplain);
            ViewHorizontalLine = contentView.findViewById(R.id.ViewHorizontalLine);
        }
    }
}
