/*
 * Binds a list of promotion entries, each into a card with an image scaled to the screen width, a
 * title, a subtitle and a tap that opens the entry's URL. SuperAdapter calls onCreate to build or
 * reuse a ViewHolder for a row, then onBind to fill it from one bean. onBind also compares the
 * current time with the bean's offline time and, once that time has passed, shows a translucent
 * state overlay over the image. The project utility held in the field handles the URL navigation
 * for every card.
 */
package com.teltarex.citywide.userinfomodule.Adapter;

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
import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_ProjectUtil_Implement;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project.CityWide_CommonModule_ProjectUtil_Interface;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_UserCenterMiddle_Activity;
import com.teltarex.citywide.userinfomodule.R;
import com.utlis.lib.Textutils;
import com.utlis.lib.ViewUtils;
import com.utlis.lib.WindowUtils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 *
 * 类描述： 特惠活动图片浏览
 */

public class CityWide_UserInfoModule_Adapter_UserCenterMiddle_Activity extends SuperAdapter<CityWide_UserInfoModule_Bean_UserCenterMiddle_Activity> {
    /**
     * Turns a URL and title into navigation; each click listener created in onBind calls it.
     */
    CityWide_CommonModule_ProjectUtil_Interface mCityWideCommonModuleProjectUtilInterface = new CityWide_CommonModule_ProjectUtil_Implement();

    public CityWide_UserInfoModule_Adapter_UserCenterMiddle_Activity(Context context, List<CityWide_UserInfoModule_Bean_UserCenterMiddle_Activity> items) {
        super(context, items, R.layout.citywide_userinfo_item_user_center_middle_servic_viewtype3_adapter_layout);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(View convertView, ViewGroup parent, int viewType) {
        // A null convertView means there is no row to reuse, so the layout is inflated and the new
        // holder is stored in the view's tag. The multi-type layout is used when one is set,
        // otherwise the single layout passed to the constructor. A reused view returns the holder
        // stored in its tag, so every reused view must have come through this method.
        if (convertView == null) {
            final View view = mLayoutInflater.inflate(
                    mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType),
                    parent, false);
            SuperViewHolder superViewHolder = new CityWide_UserInfoModule_Adapter_UserCenterMiddle_Activity.ViewHolder(view);
            view.setTag(superViewHolder);
            return superViewHolder;
        }
        return (SuperViewHolder) convertView.getTag();
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final CityWide_UserInfoModule_Bean_UserCenterMiddle_Activity bean) {

        // Only holders built by onCreate carry the typed fields below; any other holder is left
        // unbound.
        if (holder instanceof ViewHolder) {
            ViewHolder holder1 = ((ViewHolder) holder);
            // The card is 93% of the window width and its height is 35% of that width; for a
            // 1080-pixel window, (int)(1080 × 0.93) = 1004 and (int)(1004 × 0.35) = 351 pixels.
            int width = (int) (WindowUtils.getWindowWidth(mContext) * 0.93);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder1.img.getLayoutParams();
            params.height = (int) (width * 0.35);
            params.width = width;
            holder1.img.setLayoutParams(params);
            // The overlay gets the same params object as the image, so it covers exactly the image
            // area.
            holder1.stateLayout.setLayoutParams(params);
            CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(bean.getIcon(), holder1.img);
            holder1.title.setText(Textutils.checkText(bean.getTitle()));
            holder1.subTitle.setText(Textutils.checkText(bean.getSubTitle()));
            holder1.layoutParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
//                  跳转
                    mCityWideCommonModuleProjectUtilInterface.urlIntentJudge(mContext, bean.getUrl(), bean.getTitle());
                }
            });
            // Both times are parsed as millisecond timestamps and compared with the clock, so each
            // string must hold a decimal long for parseLong to accept it. Only the offline time
            // decides which branch runs.
            long nowTime = System.currentTimeMillis();
            long onLineTime = Long.parseLong(bean.getOnlineTime());
            long offLineTime = Long.parseLong(bean.getOfflineTime());
            // The test is strictly later than the offline time, so at the exact offline instant
            // the overlay stays hidden.
            if (nowTime > offLineTime) {
                holder1.stateLayout.setVisibility(View.VISIBLE);
                holder1.stateLayout.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) mContext.getResources().getDimension(R.dimen.x10), (int) mContext.getResources().getDimension(R.dimen.x1), Color.parseColor("#60000000"), Color.parseColor("#60000000")));
                holder1.state.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) mContext.getResources().getDimension(R.dimen.x6), (int) mContext.getResources().getDimension(R.dimen.x1), mContext.getResources().getColor(R.color.citywide_commonmodule_app_line_gray), Color.parseColor("#00000000")));
                holder1.state.setPadding(
                        (int) mContext.getResources().getDimension(R.dimen.x25),
                        (int) mContext.getResources().getDimension(R.dimen.x18),
                        (int) mContext.getResources().getDimension(R.dimen.x25),
                        (int) mContext.getResources().getDimension(R.dimen.x18)
                );
            } else {
                // Hiding is required because rows are reused: without it, a view that last showed
                // an expired entry would keep its overlay for a current one.
                holder1.stateLayout.setVisibility(View.GONE);
            }
        }

    }

    public class ViewHolder extends SuperViewHolder {
        LinearLayout layoutParent;
        RoundImageView img;
        TextView title;
        TextView subTitle;
        FrameLayout stateLayout;
        TextView state;

        ViewHolder(View convertView) {
            super(convertView);
            layoutParent = (LinearLayout) convertView.findViewById(R.id.lyActivityInfoParent);
            img = (RoundImageView) convertView.findViewById(R.id.imgActivityIcon);
            title = (TextView) convertView.findViewById(R.id.imgActivityTitle);
            subTitle = (TextView) convertView.findViewById(R.id.imgActivitySubTitle);
            state = (TextView) convertView.findViewById(R.id.tvActiveState);
            stateLayout = (FrameLayout) convertView.findViewById(R.id.fyActiveStateParent);
        }
    }
}
