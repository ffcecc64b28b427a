/*
 * Binds menu beans into icon-and-title rows through the SuperAdapter base. onCreate inflates a row
 * or reuses the holder stored in the view's tag. onBind then sizes the icon square, loads it, sets
 * the title, and sends taps to the project util's URL handling. The util is obtained from its
 * getInstance when the adapter is created and is shared by every row's click listener.
 */
package com.teltarex.fightGroup.userinfomodule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltarex.fightGroup.commonmodule.MVP.Model.Bean.ResponseBean.FightGroup_CommonModule_CommonMenuBean;
import com.teltarex.fightGroup.commonmodule.MVP.Presenter.Implement.Project.FightGroup_CommonModule_ProjectUtil_Implement;
import com.teltarex.fightGroup.commonmodule.MVP.Presenter.Interface.Project.FightGroup_CommonModule_ProjectUtil_Interface;
import com.teltarex.fightGroup.commonmodule.Util.FightGroup_CommonModule_ImageLoaderUtils;
import com.teltarex.fightGroup.userinfomodule.R;
import com.utlis.lib.Textutils;
import com.utlis.lib.WindowUtils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 项目名称：fightGroup(拼团)
 * 类描述：FightGroup_UserInfoModule_Adapter_UserCenterMiddle_Menu
 **/
public class FightGroup_UserInfoModule_Adapter_UserCenterMiddle_Menu extends SuperAdapter<FightGroup_CommonModule_CommonMenuBean> {
    /******************************************接口定义区*******************************************/
    // commmon module commpns Util 接口创建
    FightGroup_CommonModule_ProjectUtil_Interface mCityWideCommonModuleProjectUtilInterface = FightGroup_CommonModule_ProjectUtil_Implement.getInstance();  // commmon module commpns Util 接口创建

    /**
     * Supplies the single row layout, which onCreate uses when no multi-type provider is set in
     * the base.
     */
    public FightGroup_UserInfoModule_Adapter_UserCenterMiddle_Menu(Context context, List<FightGroup_CommonModule_CommonMenuBean> items) {
        super(context, items, R.layout.fightgroup_userinfo_item_user_center_middle_menu_layout);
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

            // Inflates without attaching, so the row gets the parent's layout params and the base
            // places it.
            convertView = mLayoutInflater.inflate(mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType), parent, false);
            holder = new ViewHolder(convertView);
            // Keeping the holder in the tag lets recycled views skip inflation and lookups in the
            // else branch.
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
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, FightGroup_CommonModule_CommonMenuBean bean) {

        // Holders not made by this adapter are left unbound.
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;

            // 控件宽高设置
            int imgWidth = (int) (WindowUtils.getWindowWidth(mContext) * 0.08);
            // The icon side is 8% of the window width; a 1080 px window gives (int)86.4 = 86 px
            // square. The cast requires a LinearLayout parent.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.img.getLayoutParams();
            layoutParams.height = imgWidth;
            layoutParams.width = imgWidth;
            viewHolder.img.setLayoutParams(layoutParams);
            // FIT_XY stretches the loaded image to fill the square, ignoring its aspect ratio.
            viewHolder.img.setScaleType(ImageView.ScaleType.FIT_XY);

            // 图片加载
            FightGroup_CommonModule_ImageLoaderUtils.getInstance().displayImage(bean.getIcon(), viewHolder.img);
            // 设置标题
            viewHolder.title.setText(Textutils.checkText(bean.getTitle()));
            // 父布局点击事件
            viewHolder.parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The bean's url and title go to the project util, which decides how the tap
                    // navigates.
                    mCityWideCommonModuleProjectUtilInterface.urlIntentJudge(mContext, bean.getUrl(), bean.getTitle());
                }
            });
        }
    }

    /**
     * Resolves the row's parent, icon and title by id once. The casts fix the view types the
     * layout must use.
     */
    public class ViewHolder extends SuperViewHolder {
        LinearLayout parentLayout;
        ImageView img;
        TextView title;

        ViewHolder(View view) {
            super(view);
            parentLayout = (LinearLayout) view.findViewById(R.id.lyParent);
            img = (ImageView) view.findViewById(R.id.imgMenuIcon);
            title = (TextView) view.findViewById(R.id.imgMenuTitle);
        }
    }
}
