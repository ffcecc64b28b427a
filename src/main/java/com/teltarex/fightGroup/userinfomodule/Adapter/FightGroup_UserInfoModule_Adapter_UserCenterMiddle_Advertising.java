/*
 * Binds advertising beans into rows whose layout alternates by position, through the SuperAdapter
 * base. onCreate inflates a row or reuses the holder kept in the view tag. onBind sizes both icon
 * slots to one square, then chooses left or right placement from the parity of the position. It
 * always sets the title and shows the subtitle only when it has text. Rows get no click handling
 * here.
 */
package com.teltarex.fightGroup.userinfomodule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltarex.fightGroup.commonmodule.Util.FightGroup_CommonModule_ImageLoaderUtils;
import com.teltarex.fightGroup.userinfomodule.MVP.Model.Bean.ResponseBean.FightGroup_UserInfoModule_Bean_UserCenter_Middle_Advertising;
import com.teltarex.fightGroup.userinfomodule.R;
import com.utlis.lib.Textutils;
import com.utlis.lib.WindowUtils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 项目名称：fightGroup(拼团)
 * 类描述：FightGroup_UserInfoModule_Adapter_UserCenterMiddle_Advertising
 **/
public class FightGroup_UserInfoModule_Adapter_UserCenterMiddle_Advertising extends SuperAdapter<FightGroup_UserInfoModule_Bean_UserCenter_Middle_Advertising> {

    /**
     * Supplies the single row layout, which onCreate falls back to when the base has no multi-type
     * provider.
     */
    public FightGroup_UserInfoModule_Adapter_UserCenterMiddle_Advertising(Context context, List<FightGroup_UserInfoModule_Bean_UserCenter_Middle_Advertising> items) {
        super(context, items, R.layout.fightgroup_userinfo_item_user_center_middle_advertising_layout);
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

            // Inflates with attach false, so the row gets the parent's layout params but is not
            // added yet; the base adds it.
            convertView = mLayoutInflater.inflate(mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType), parent, false);
            holder = new ViewHolder(convertView);
            // The tag holds the holder so that the else branch can reuse it for recycled views.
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
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, FightGroup_UserInfoModule_Bean_UserCenter_Middle_Advertising bean) {

        // Any holder not created by this adapter is skipped.
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;

            // 控件宽高设置
            int imgWidth = (int) (WindowUtils.getWindowWidth(mContext) * 0.15);
            // The icon side is 15% of the window width; for example, 1080 px gives 162 px for both
            // width and height. The cast needs the icon's parent to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.imgActivityLeftIcon.getLayoutParams();
            layoutParams.height = imgWidth;
            layoutParams.width = imgWidth;
            viewHolder.imgActivityLeftIcon.setLayoutParams(layoutParams);
            // The hidden icon gets the same params, so switching sides on recycled rows keeps the
            // square size.
            viewHolder.imgActivityRightIcon.setLayoutParams(layoutParams);

            // 单双数判断显示
            boolean judge = (layoutPosition % 2 == 0);
            if (judge) {
                viewHolder.lyParent.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                viewHolder.imgActivityLeftIcon.setVisibility(View.VISIBLE);
                viewHolder.imgActivityRightIcon.setVisibility(View.GONE);
                FightGroup_CommonModule_ImageLoaderUtils.getInstance().displayImage(bean.getIcon(), viewHolder.imgActivityLeftIcon);
                // Each branch sets visibility for both icons and the line, because a recycled row
                // may carry the opposite state from its previous position.
                viewHolder.ViewHorizontalLine.setVisibility(View.VISIBLE);
            } else {
                viewHolder.lyParent.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                viewHolder.imgActivityLeftIcon.setVisibility(View.GONE);
                viewHolder.imgActivityRightIcon.setVisibility(View.VISIBLE);
                FightGroup_CommonModule_ImageLoaderUtils.getInstance().displayImage(bean.getIcon(), viewHolder.imgActivityRightIcon);
                // The separator line appears only on left-side rows.
                viewHolder.ViewHorizontalLine.setVisibility(View.GONE);
            }

            // 设置标题
            viewHolder.title.setText(Textutils.checkText(bean.getTitle()));

            // 设置说明
            if (bean.getSubTitle() == null || bean.getSubTitle().isEmpty()) {
                // A null or empty subtitle hides the explain view so no blank line shows. The else
                // branch makes it visible again for recycled rows that had it hidden.
                viewHolder.explain.setVisibility(View.GONE);
            } else {
                viewHolder.explain.setVisibility(View.VISIBLE);
                viewHolder.explain.setText(bean.getSubTitle());
            }
        }
    }

    /**
     * Finds each row view once at creation. The casts require these exact view types in the
     * layout.
     */
    public class ViewHolder extends SuperViewHolder {
        LinearLayout lyParent;
        ImageView imgActivityLeftIcon;
        ImageView imgActivityRightIcon;
        TextView title;
        TextView explain;
        View ViewHorizontalLine;

        ViewHolder(View view) {
            super(view);
            lyParent = (LinearLayout) view.findViewById(R.id.lyParent);
            imgActivityLeftIcon = (ImageView) view.findViewById(R.id.imgActivityLeftIcon);
            imgActivityRightIcon = (ImageView) view.findViewById(R.id.imgActivityRightIcon);
            title = (TextView) view.findViewById(R.id.imgActivityTitle);
            explain = (TextView) view.findViewById(R.id.imgActivityExplain);
            ViewHorizontalLine = view.findViewById(R.id.ViewHorizontalLine);
        }
    }
}
