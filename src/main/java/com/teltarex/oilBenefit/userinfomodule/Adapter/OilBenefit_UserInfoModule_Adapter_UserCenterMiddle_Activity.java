/*
 * Binds a list of activity beans to cards of one fixed layout. Each card gets a banner image sized
 * from the window width, a title and a subtitle, and a click that hands the bean's URL and title
 * to the project util. It also gets a state overlay, shown only once the bean's offline time has
 * passed. onCreate caches a ViewHolder in each item view's tag so recycled views skip the
 * findViewById lookups, and onBind casts that holder back to fill it.
 */
package com.teltarex.oilBenefit.userinfomodule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtevo.lib.RoundImageView;
import com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Implement.Project.OilBenefit_CommonModule_ProjectUtil_Implement;
import com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Interface.Project.OilBenefit_CommonModule_ProjectUtil_Interface;
import com.teltarex.oilBenefit.commonmodule.Util.OilBenefit_CommonModule_ImageLoaderUtils;
import com.teltarex.oilBenefit.userinfomodule.MVP.Model.Bean.ResponseBean.OilBenefit_UserInfoModule_Bean_UserCenterMiddle_Activity;
import com.teltarex.oilBenefit.userinfomodule.R;
import com.utlis.lib.Textutils;
import com.utlis.lib.ViewUtils;
import com.utlis.lib.WindowUtils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class OilBenefit_UserInfoModule_Adapter_UserCenterMiddle_Activity extends SuperAdapter<OilBenefit_UserInfoModule_Bean_UserCenterMiddle_Activity> {
    /**
     * Each adapter builds its own project util instance, and only the card click listener uses it.
     */
    OilBenefit_CommonModule_ProjectUtil_Interface mOilBenefitCommonModuleProjectUtilInterface = new OilBenefit_CommonModule_ProjectUtil_Implement();

    public OilBenefit_UserInfoModule_Adapter_UserCenterMiddle_Activity(Context context, List<OilBenefit_UserInfoModule_Bean_UserCenterMiddle_Activity> orderEntityList) {
        super(context, orderEntityList, R.layout.oilbenefit_userinfo_item_user_center_middle_servic_viewtype3_adapter_layout);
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
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final OilBenefit_UserInfoModule_Bean_UserCenterMiddle_Activity mMoreActivityBean) {
        // Only holders of this class's ViewHolder type are filled; any other holder is left as it
        // is.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            //put img
            int window_width_depreciate = (int) (WindowUtils.getWindowWidth(mContext) * 0.93);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.img.getLayoutParams();
            layoutParams.height = (int) (window_width_depreciate * 0.35);
            layoutParams.width = window_width_depreciate;
            viewHolder.img.setLayoutParams(layoutParams);
            // The image and the state overlay are given the same LayoutParams object, so the
            // overlay covers exactly the banner area, and later changes to that object affect both
            // views.
            viewHolder.stateLayout.setLayoutParams(layoutParams);
            OilBenefit_CommonModule_ImageLoaderUtils.getInstance().displayImage(mMoreActivityBean.getIcon(), viewHolder.img);
            viewHolder.title.setText(Textutils.checkText(mMoreActivityBean.getTitle()));
            viewHolder.subTitle.setText(Textutils.checkText(mMoreActivityBean.getSubTitle()));

            viewHolder.layoutParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new listener capturing the current bean is set on every bind, so a tap
                    // uses the URL and title of the item this view is now showing.
                    mOilBenefitCommonModuleProjectUtilInterface.urlIntentJudge(mContext, mMoreActivityBean.getUrl(), mMoreActivityBean.getTitle());
                }
            });
            //活动状态
            long nowTime = System.currentTimeMillis();
            // Online and offline times must be decimal strings of epoch milliseconds, because they
            // are compared with currentTimeMillis. Long.parseLong throws NumberFormatException on
            // null or non-numeric text, and the exception propagates out of onBind.
            long startTime = Long.parseLong(mMoreActivityBean.getOnlineTime());
            long endTime = Long.parseLong(mMoreActivityBean.getOfflineTime());
            // An activity counts as running up to and including its offline instant. The overlay
            // is hidden here explicitly because a recycled view may still show it from an ended
            // item.
            if (nowTime <= endTime) {
                //未结束
                viewHolder.stateLayout.setVisibility(View.GONE);
            } else {//已结束

                // Ended items make the overlay visible with a translucent dark drawable, and the
                // state label gets a gray-and-transparent drawable and padding. All of these sizes
                // are read from dimension resources and truncated to int pixels.
                viewHolder.stateLayout.setVisibility(View.VISIBLE);
                viewHolder.stateLayout.setBackgroundDrawable(
                        ViewUtils.getGradientDrawable(
                                (int) mContext.getResources().getDimension(R.dimen.x10),
                                (int) mContext.getResources().getDimension(R.dimen.x1),
                                Color.parseColor("#60000000"),
                                Color.parseColor("#60000000"))
                );
                viewHolder.state.setBackgroundDrawable(
                        ViewUtils.getGradientDrawable(
                                (int) mContext.getResources().getDimension(R.dimen.x6),
                                (int) mContext.getResources().getDimension(R.dimen.x1),
                                mContext.getResources().getColor(R.color.oilbenefit_commonmodule_app_line_gray),
                                Color.parseColor("#00000000")));

                viewHolder.state.setPadding((int) mContext.getResources().getDimension(R.dimen.x25),
                        (int) mContext.getResources().getDimension(R.dimen.x18),
                        (int) mContext.getResources().getDimension(R.dimen.x25),
                        (int) mContext.getResources().getDimension(R.dimen.x18));
            }
        }
    }

    //获取每一项的控件
    public class ViewHolder extends SuperViewHolder {
        LinearLayout layoutParent;
        RoundImageView img;
        TextView title;
        TextView subTitle;
        TextView state;
        FrameLayout stateLayout;

        /**
         * Each id must name a view of the cast type in the inflated layout: a view of another type
         * throws ClassCastException here, and a missing id leaves the field null.
         */
        ViewHolder(View contentView) {
            super(contentView);
            layoutParent = (LinearLayout) contentView.findViewById(R.id.lyActivityInfoParent);
            img = (RoundImageView) contentView.findViewById(R.id.imgActivityIcon);
            title = (TextView) contentView.findViewById(R.id.imgActivityTitle);
            subTitle = (TextView) contentView.findViewById(R.id.imgActivitySubTitle);
            state = (TextView) contentView.findViewById(R.id.tvActiveState);
            stateLayout = (FrameLayout) contentView.findViewById(R.id.fyActiveStateParent);
        }
    }
}
