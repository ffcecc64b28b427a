/*
 * Shows a list of menu entries as a grid of icon-and-title cells and opens an entry's URL when its
 * cell is tapped. onCreate inflates a cell once and stores a ViewHolder in the view's tag. onBind
 * then reaches the icon, the title and the click area through that holder, including on reused
 * views, without looking them up again. The service adapter uses it for the three-column grid of
 * its type 1 rows.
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

public class FightGroup_UserInfoModule_Adapter_UserCenterMiddle_ServiceMenu extends SuperAdapter<FightGroup_CommonModule_CommonMenuBean> {

    FightGroup_CommonModule_ProjectUtil_Interface mFightGroupCommonModuleProjectUtilInterface = FightGroup_CommonModule_ProjectUtil_Implement.getInstance();

    public FightGroup_UserInfoModule_Adapter_UserCenterMiddle_ServiceMenu(Context context, List<FightGroup_CommonModule_CommonMenuBean> items) {
        super(context, items, R.layout.fightgroup_userinfo_item_user_center_middle_servic_viewtype1_adapter_layout);
    }

    /**
     * Replaces the library's holder creation without calling super, so that every holder is this
     * class's ViewHolder. A view is inflated only when convertView is null; a reused view gives
     * back the holder stored in its tag.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder superViewHolder;
        if (convertView == null) {
            View view = mLayoutInflater.inflate(
                    mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType), parent, false);
            superViewHolder = new ViewHolder(view);
            view.setTag(superViewHolder);
        } else {
            superViewHolder = (SuperViewHolder) convertView.getTag();
        }
        return superViewHolder;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, final FightGroup_CommonModule_CommonMenuBean bean) {
        // Holders made by onCreate above pass this check; any other holder is left unbound.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // The icon is a square whose side is 8% of the window width, cut down to an int: a
            // 1080 px window gives 86.4, so 86 px.
            int width = (int) (WindowUtils.getWindowWidth(mContext) * 0.08);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.img.getLayoutParams();
            params.height = width;
            params.width = width;
            viewHolder.img.setLayoutParams(params);
            viewHolder.img.setScaleType(ImageView.ScaleType.FIT_XY);
            FightGroup_CommonModule_ImageLoaderUtils.getInstance().displayImage(bean.getIcon(), viewHolder.img);
            viewHolder.title.setText(Textutils.checkText(bean.getTitle()));
            // The listener is replaced on every bind, so a reused cell opens the bean it currently
            // shows, not an earlier one.
            viewHolder.parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mFightGroupCommonModuleProjectUtilInterface.urlIntentJudge(mContext, bean.getUrl(), bean.getTitle());
                }
            });
        }
    }


    /**
     * Looks up the icon, the title and the clickable parent once for each inflated cell.
     */
    public class ViewHolder extends SuperViewHolder {
        ImageView img;
        TextView title;
        LinearLayout parentLayout;

        ViewHolder(View convertView) {
            super(convertView);
            img = (ImageView) convertView.findViewById(R.id.imgMenuIcon);
            title = (TextView) convertView.findViewById(R.id.tvMenuTitle);
            parentLayout = (LinearLayout) convertView.findViewById(R.id.lyParent);
        }
    }
}
