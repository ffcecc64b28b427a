/*
 * Binds activity beans into single-layout rows through the SuperAdapter base. onCreate inflates a
 * row only when no recycled view is supplied, and otherwise recovers the holder kept in the view's
 * tag. onBind then sizes the banner image, fills the icon and texts, routes taps through the
 * project util's URL handling, and shows a status overlay once the activity's offline time has
 * passed. The overlay depends on the current system time, so the same bean can render differently
 * on a later bind.
 */
package com.teltarex.fightGroup.userinfomodule.Adapter;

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
import com.teltarex.fightGroup.commonmodule.MVP.Presenter.Implement.Project.FightGroup_CommonModule_ProjectUtil_Implement;
import com.teltarex.fightGroup.commonmodule.MVP.Presenter.Interface.Project.FightGroup_CommonModule_ProjectUtil_Interface;
import com.teltarex.fightGroup.commonmodule.Util.FightGroup_CommonModule_ImageLoaderUtils;
import com.teltarex.fightGroup.userinfomodule.MVP.Model.Bean.ResponseBean.FightGroup_UserInfoModule_Bean_UserCenterMiddle_Activity;
import com.teltarex.fightGroup.userinfomodule.R;
import com.utlis.lib.Textutils;
import com.utlis.lib.ViewUtils;
import com.utlis.lib.WindowUtils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 项目名称：fightGroup(拼团)
 * 类描述：FightGroup_UserInfoModule_Adapter_UserCenterMiddle_Activity
 **/
public class FightGroup_UserInfoModule_Adapter_UserCenterMiddle_Activity extends SuperAdapter<FightGroup_UserInfoModule_Bean_UserCenterMiddle_Activity> {
    /******************************************接口定义区*******************************************/
    // Project Util 接口创建
    FightGroup_CommonModule_ProjectUtil_Interface mFightGroupCommonModuleProjectUtilInterface = new FightGroup_CommonModule_ProjectUtil_Implement();  // Project Util 接口创建

    /**
     * Supplies the one row layout. The base keeps it as mLayoutResId, which onCreate uses when no
     * multi-type provider is set.
     */
    public FightGroup_UserInfoModule_Adapter_UserCenterMiddle_Activity(Context context, List<FightGroup_UserInfoModule_Bean_UserCenterMiddle_Activity> items) {
        super(context, items, R.layout.fightgroup_userinfo_item_user_center_middle_servic_viewtype3_adapter_layout);
    }

    /**
     * 创建ViewHodler
     *
     * @param convertView
     * @param parent
     * @param viewType
     * @return
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder holder;

        if (convertView == null) {

            // Takes the layout from mMulItemViewType when the base has one, otherwise the
            // constructor's layout. Inflating against parent with attach false gives the row the
            // parent's layout params without adding it yet.
            convertView = mLayoutInflater.inflate(mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType), parent, false);
            holder = new ViewHolder(convertView);
            // Storing the holder in the tag is what lets the else branch recover it from a
            // recycled view.
            convertView.setTag(holder);

        } else {
            holder = (SuperViewHolder) convertView.getTag();
        }
        return holder;
    }

    /**
     * 动态加载数据显示
     *
     * @param holder
     * @param viewType       layout类型
     * @param layoutPosition 条目位置
     * @param bean           bean实体
     */
    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, FightGroup_UserInfoModule_Bean_UserCenterMiddle_Activity bean) {

        // Binds only holders created by this adapter's onCreate; any other holder is left
        // untouched.
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;

            // 控件宽高设置
            int imgWidth = (int) ((WindowUtils.getWindowWidth(mContext)) * 0.93);
            // Width is 93% of the window and height is 35% of that width; for a 1080 px window
            // this gives (int)1004.4 = 1004 and (int)351.4 = 351. The cast requires the image to
            // sit in a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.img.getLayoutParams();
            layoutParams.height = (int) (imgWidth * 0.35);
            layoutParams.width = imgWidth;
            viewHolder.img.setLayoutParams(layoutParams);
            // Reusing the same params makes the state overlay cover exactly the image area.
            viewHolder.stateLayout.setLayoutParams(layoutParams);

            // 图片加载
            FightGroup_CommonModule_ImageLoaderUtils.getInstance().displayImage(bean.getIcon(), viewHolder.img);
            // 设置标题
            viewHolder.title.setText(Textutils.checkText(bean.getTitle()));
            // 设置副标题
            viewHolder.subTitle.setText(Textutils.checkText(bean.getSubTitle()));

            // 条目父布局点击事件
            viewHolder.layoutParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the bean's url and title to the project util, which decides where the
                    // tap leads.
                    mFightGroupCommonModuleProjectUtilInterface.urlIntentJudge(mContext, bean.getUrl(), bean.getTitle());
                }
            });

            // 显示状态判断
            long nowTime = System.currentTimeMillis();
            // Both times are parsed as epoch milliseconds to compare with currentTimeMillis. A
            // null or non-numeric string throws NumberFormatException here and aborts binding the
            // row.
            long onlineTime = Long.parseLong(bean.getOnlineTime());
            long offlineTime = Long.parseLong(bean.getOfflineTime());
            // Only the end time decides: the overlay shows when now is strictly after offlineTime.
            // For example, offline 1000 with now 1001 shows it, while now 1000 hides it.
            if (nowTime > offlineTime) {
                viewHolder.stateLayout.setVisibility(View.VISIBLE);
                // Both backgrounds and the label padding are rebuilt from dimension resources on
                // every bind of an expired item.
                viewHolder.stateLayout.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) (mContext.getResources().getDimension(R.dimen.x10)), (int) (mContext.getResources().getDimension(R.dimen.x1)), Color.parseColor("#60000000"), Color.parseColor("#60000000")));
                viewHolder.state.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) (mContext.getResources().getDimension(R.dimen.x6)), (int) (mContext.getResources().getDimension(R.dimen.x1)), mContext.getResources().getColor(R.color.fightgroup_commonmodule_app_line_gray), Color.parseColor("#00000000")));
                viewHolder.state.setPadding((int) mContext.getResources().getDimension(R.dimen.x25),
                        (int) mContext.getResources().getDimension(R.dimen.x18),
                        (int) mContext.getResources().getDimension(R.dimen.x25),
                        (int) mContext.getResources().getDimension(R.dimen.x18));
            } else {
                // Hiding the overlay explicitly matters because a recycled row that showed it for
                // an expired item would otherwise keep it.
                viewHolder.stateLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Looks up each row view once by id when the holder is created. The casts require the layout's
     * views to have these exact types.
     */
    public class ViewHolder extends SuperViewHolder {
        LinearLayout layoutParent;
        RoundImageView img;
        TextView title;
        TextView subTitle;
        TextView state;
        FrameLayout stateLayout;

        ViewHolder(View view) {
            super(view);
            layoutParent = (LinearLayout) view.findViewById(R.id.lyActivityInfoParent);
            img = (RoundImageView) view.findViewById(R.id.imgActivityIcon);
            title = (TextView) view.findViewById(R.id.imgActivityTitle);
            subTitle = (TextView) view.findViewById(R.id.imgActivitySubTitle);
            state = (TextView) view.findViewById(R.id.tvActiveState);
            stateLayout = (FrameLayout) view.findViewById(R.id.fyActiveStateParent);
        }
    }
}
