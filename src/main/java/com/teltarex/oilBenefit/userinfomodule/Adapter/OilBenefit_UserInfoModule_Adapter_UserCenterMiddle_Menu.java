/*
 * Binds common menu beans to entries of one fixed layout, each a small square icon with a title.
 * Tapping an entry passes the bean's URL and title to the project util. onCreate caches a
 * ViewHolder in each inflated view's tag so recycled views skip the lookups, and onBind casts it
 * back, then sizes and fills the icon and title.
 */
package com.teltarex.oilBenefit.userinfomodule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean.OilBenefit_CommonModule_CommonMenuBean;
import com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Implement.Project.OilBenefit_CommonModule_ProjectUtil_Implement;
import com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Interface.Project.OilBenefit_CommonModule_ProjectUtil_Interface;
import com.teltarex.oilBenefit.commonmodule.Util.OilBenefit_CommonModule_ImageLoaderUtils;
import com.teltarex.oilBenefit.userinfomodule.R;
import com.utlis.lib.Textutils;
import com.utlis.lib.WindowUtils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class OilBenefit_UserInfoModule_Adapter_UserCenterMiddle_Menu extends SuperAdapter<OilBenefit_CommonModule_CommonMenuBean> {
    /**
     * Unlike the activity adapter, this one takes the project util from getInstance instead of
     * creating its own.
     */
    OilBenefit_CommonModule_ProjectUtil_Interface mCityWideCommonModuleProjectUtilInterface = OilBenefit_CommonModule_ProjectUtil_Implement.getInstance();

    public OilBenefit_UserInfoModule_Adapter_UserCenterMiddle_Menu(Context context, List<OilBenefit_CommonModule_CommonMenuBean> orderEntityList) {
        super(context, orderEntityList, R.layout.oilbenefit_userinfo_item_user_center_middle_menu_layout);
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
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, final OilBenefit_CommonModule_CommonMenuBean mMoreMenuBean) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            //更新模块icon大小
            int side_length = (int) (WindowUtils.getWindowWidth(mContext) * 0.08);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.img.getLayoutParams();
            layoutParams.height = side_length;
            layoutParams.width = side_length;
            viewHolder.img.setLayoutParams(layoutParams);
            viewHolder.img.setScaleType(ImageView.ScaleType.FIT_XY);
            OilBenefit_CommonModule_ImageLoaderUtils.getInstance().displayImage(mMoreMenuBean.getIcon(), viewHolder.img);
            viewHolder.title.setText(Textutils.checkText(mMoreMenuBean.getTitle()));
            // A new listener is set on every bind, replacing the one left by the item this
            // recycled view showed before, so taps use the current bean.
            viewHolder.parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCityWideCommonModuleProjectUtilInterface.urlIntentJudge(mContext, mMoreMenuBean.getUrl(), mMoreMenuBean.getTitle());
                }
            });
        }
    }

    //获取每一项的控件
    public class ViewHolder extends SuperViewHolder {
        LinearLayout parentLayout;
        ImageView img;
        TextView title;

        /**
         * Each id must name a view of the cast type in the inflated layout: a view of another type
         * throws ClassCastException here, and a missing id leaves the field null.
         */
        ViewHolder(View contentView) {
            super(contentView);
            parentLayout = (LinearLayout) contentView.findViewById(R.id.lyParent);
            img = (ImageView) contentView.findViewById(R.id.imgMenuIcon);
            title = (TextView) contentView.findViewById(R.id.imgMenuTitle);
        }
    }

}
