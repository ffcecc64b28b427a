/*
 * Shows brokerage message rows in a list, writing each bean's title, content and add-time text
 * into three text views of a fixed row layout. onCreate builds or reuses this class's ViewHolder,
 * which looks its views up once, and onBind writes a bean into that holder, so onBind depends on
 * the holder having come from onCreate.
 */
package com.teltarex.citywide.userinfomodule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_MsgBrokerage;
import com.teltarex.citywide.userinfomodule.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class CityWide_UserInfoModule_Adapter_MsgBrokerage extends SuperAdapter<CityWide_UserInfoModule_Bean_MsgBrokerage> {

    public CityWide_UserInfoModule_Adapter_MsgBrokerage(Context context, List<CityWide_UserInfoModule_Bean_MsgBrokerage> items){
        super(context, items, R.layout.citywide_userinfo_item_msg_brokerage_msglist);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition,
                       CityWide_UserInfoModule_Bean_MsgBrokerage bean) {
        if(holder instanceof  SuperViewHolder){
            // The cast holds because onCreate only produces this class's ViewHolder, either new or
            // read back from the recycled view's tag.
            ViewHolder viewHolder=(ViewHolder) holder;
            viewHolder.tv_title.setText(bean.getTitle());
            viewHolder.tv_des.setText(bean.getContent());
            viewHolder.tv_time.setText(bean.getAddTimeStr());
        }
    }


    /**
     * Skips the superclass creation so the row gets this class's ViewHolder; a fresh view is
     * inflated from the single layout, or from the multi-type layout for viewType when one is set,
     * and tagged with its holder so a recycled convertView returns the same holder without new
     * lookups.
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

    public class ViewHolder extends SuperViewHolder {
        TextView tv_title;
        TextView tv_time;
        TextView tv_des;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_title=itemView.findViewById(R.id.citywideUserInfoItemSysNotifiMsgList_title);
            tv_time=itemView.findViewById(R.id.citywideUserInfoItemSysNotifiMsgList_time);
            tv_des=itemView.findViewById(R.id.citywideUserInfoItemSysNotifiMsgList_des);
        }

    }
}
