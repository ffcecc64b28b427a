/*
 * Lists notification-centre entries, each showing a title, a subtitle and an image, and opens the
 * entry's url when its row is tapped. The tap hands the url to a shared project utility that the
 * adapter takes once, when it is built. onCreate builds or reuses this class's ViewHolder, and
 * onBind fills it and attaches the click handler.
 */
package com.teltarex.citywide.userinfomodule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_ProjectUtil_Implement;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project.CityWide_CommonModule_ProjectUtil_Interface;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_NotifiCenterList;
import com.teltarex.citywide.userinfomodule.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/***
 * ------------- Description -------------
 * 消息通知中心列表适配器
 * ---------------------------------------
 */

public class CityWide_UserInfoModule_Adapter_NotifiCenterList extends SuperAdapter<CityWide_UserInfoModule_Bean_NotifiCenterList> {

    /**
     * Shared project utility taken from a singleton when the adapter is constructed; every row's
     * click handler uses this one instance.
     */
    CityWide_CommonModule_ProjectUtil_Interface moduleProjectUtilInterface=(CityWide_CommonModule_ProjectUtil_Implement.getInstance());

    public CityWide_UserInfoModule_Adapter_NotifiCenterList(Context context, List<CityWide_UserInfoModule_Bean_NotifiCenterList> items){
        super(context, items, R.layout.citywide_userinfo_item_notifi_msg_list_layout);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition,
                       final CityWide_UserInfoModule_Bean_NotifiCenterList bean) {
        if(holder instanceof  SuperViewHolder){
            // The cast holds because onCreate only produces this class's ViewHolder, new or read
            // from the recycled view's tag.
            ViewHolder viewHolder=(ViewHolder) holder;
            viewHolder.tv_title.setText(bean.getTitle());
            // The subtitle is shown in the description view.
            viewHolder.tv_des.setText(bean.getSubtitle());
            CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(bean.getImage(),viewHolder.imageView);
            // A new listener is set on every bind and captures the final bean, so a recycled row
            // opens the url of the item it currently shows, not the one it showed before.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    moduleProjectUtilInterface.urlIntentJudge(mContext,bean.getUrl(),"");
                }
            });

        }
    }
    /**
     * Skips the superclass creation so rows get this class's ViewHolder; a new view is inflated
     * from the single layout, or from the multi-type layout for viewType, and tagged with its
     * holder so a recycled convertView returns it.
     */
    @Override
    public  @SuppressLint("MissingSuperCall") SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder superViewHolder ;
        if (convertView == null) {
            View  view = mLayoutInflater.inflate(mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType), parent, false);
            superViewHolder = new ViewHolder(view);
            view.setTag(superViewHolder);
        } else {
            superViewHolder = (SuperViewHolder)convertView.getTag();
        }
        return superViewHolder;
    }

    /**
     * Looks up the row's five views once at inflation; onBind writes into the title, description
     * and image views.
     */
    public class ViewHolder extends SuperViewHolder {
        TextView tv_title;
        TextView tv_time;
        TextView tv_isLook;
        TextView tv_des;
        ImageView imageView;
        public ViewHolder(View itemView) {
            super(itemView);
            imageView=itemView.findViewById(R.id.citywideUserInfoNotifiMsgCenter_img);
            tv_title=itemView.findViewById(R.id.citywideUserInfoNotifiMsgCenter_title);
            tv_time=itemView.findViewById(R.id.citywideUserInfoNotifiMsgCenter_time);
            tv_des=itemView.findViewById(R.id.citywideUserInfoNotifiMsgCenter_des);
            tv_isLook=itemView.findViewById(R.id.citywideUserInfoNotifiMsgCenter_isLook);

        }
    }
}
