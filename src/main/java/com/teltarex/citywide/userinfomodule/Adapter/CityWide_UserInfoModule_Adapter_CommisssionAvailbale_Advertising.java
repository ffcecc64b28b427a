/*
 * Builds the advertising entries of the user center's middle area, one row per entry. Each row has
 * a square right-hand icon sized from the screen width, a title, an optional subtitle, and a
 * divider on even positions. A tap hands the entry's URL and title to the project utility's
 * urlIntentJudge. onCreate inflates or reuses the row and its ViewHolder. onBind sets every view
 * each time, so a recycled row keeps nothing from its last entry.
 */
package com.teltarex.citywide.userinfomodule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_ProjectUtil_Implement;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project.CityWide_CommonModule_ProjectUtil_Interface;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_UserCenter_Middle_Advertising;
import com.teltarex.citywide.userinfomodule.R;
import com.utlis.lib.Textutils;
import com.utlis.lib.WindowUtils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

//用户中心 中间 -- 广告位适配器

public class CityWide_UserInfoModule_Adapter_CommisssionAvailbale_Advertising extends SuperAdapter<CityWide_UserInfoModule_Bean_UserCenter_Middle_Advertising> {
    public CityWide_UserInfoModule_Adapter_CommisssionAvailbale_Advertising(Context context, List<CityWide_UserInfoModule_Bean_UserCenter_Middle_Advertising> items) {
        super(context, items, R.layout.citywide_userinfo_item_user_center_middle_advertising_layout);
    }

    /**
     * A null convertView is inflated and its new ViewHolder stored as the tag; a reused view
     * returns the stored holder. The superclass method is not called, hence the lint suppression.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder superViewHolder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType), parent, false);
            superViewHolder = new ViewHolder(convertView);
            convertView.setTag(superViewHolder);
        } else {
            superViewHolder = (SuperViewHolder) convertView.getTag();
        }
        return superViewHolder;
    }

    /**
     * The instanceof check skips holders of other types; this adapter's onCreate only yields this
     * ViewHolder.
     */
    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final CityWide_UserInfoModule_Bean_UserCenter_Middle_Advertising bean) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;

            // The icon side is 15% of the window width, truncated to int, so a 1080 px wide window
            // gives 162 px. The cast needs the icon's parent to be a LinearLayout. The same params
            // object is set on both icons, so both get this square size.
            int playtLienHeight = (int) (WindowUtils.getWindowWidth(mContext) *0.15);
            LinearLayout.LayoutParams parms = (LinearLayout.LayoutParams)viewHolder.imgActivityLeftIcon.getLayoutParams();
            parms.height = playtLienHeight;
            parms.width = playtLienHeight;
            viewHolder.imgActivityLeftIcon.setLayoutParams(parms);
            viewHolder.imgActivityRightIcon.setLayoutParams(parms);
            viewHolder.lyParent.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            // Positions 0, 2, 4 and so on show the divider; odd positions hide it.
            if(layoutPosition %2 == 0){
                viewHolder.ViewHorizontalLine.setVisibility(View.VISIBLE);
            }else {
                viewHolder.ViewHorizontalLine.setVisibility(View.GONE);
            }
            
            // Only the right icon is used; the left one is always hidden, although it is still
            // sized above.
            viewHolder.imgActivityLeftIcon.setVisibility(View.GONE);
            viewHolder.imgActivityRightIcon.setVisibility(View.VISIBLE);
            CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(bean.getIcon(), viewHolder.imgActivityRightIcon);
            viewHolder.title.setText(Textutils.checkText(bean.getTitle()));
            viewHolder.title.setTextColor(Color.parseColor("#333333"));
            // A null or empty subtitle hides the explain line instead of leaving an empty line in
            // the row.
            if(bean.getSubTitle() !=null &&!bean.getSubTitle().isEmpty()){
                viewHolder.explain.setVisibility(View.VISIBLE);
                viewHolder.explain.setText(bean.getSubTitle());
            }else{
                viewHolder.explain.setVisibility(View.GONE);
            }
            viewHolder.explain.setTextColor(Color.parseColor("#999999"));
            // The tap does nothing unless Textutils.checkStringNoNull accepts the URL. The
            // listener is replaced on each bind, so it always uses this row's entry.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(Textutils.checkStringNoNull(bean.getUrl())){
                        commonProjectUtilInterface.urlIntentJudge(mContext,bean.getUrl(),bean.getTitle());
                    }
                }
            });
        }
    }

    /**
     * Caches the row container, both icons, both texts and the divider, found once per inflated
     * row.
     */
    public class ViewHolder extends SuperViewHolder{
        LinearLayout lyParent;
        ImageView imgActivityLeftIcon,imgActivityRightIcon;
        TextView title,explain;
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


    /**
     * Field initializers run at construction, so this exists before any bind; every row's click
     * listener shares this one instance.
     */
    CityWide_CommonModule_ProjectUtil_Interface commonProjectUtilInterface = new CityWide_CommonModule_ProjectUtil_Implement();
}
