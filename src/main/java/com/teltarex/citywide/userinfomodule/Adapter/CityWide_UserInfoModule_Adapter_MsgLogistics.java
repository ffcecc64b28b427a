/*
 * Shows logistics message rows where each item is a general message bean whose content string
 * carries a JSON object. Each bind parses that object into a logistics bean, which supplies the
 * goods image, status, title and order number, while the row time comes from the outer bean.
 * onCreate builds or reuses this class's ViewHolder, and onBind fills it from both beans.
 */
package com.teltarex.citywide.userinfomodule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obtevo.lib.CircleImageView;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_MsgBrokerage;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_MsgLogistics;
import com.teltarex.citywide.userinfomodule.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class CityWide_UserInfoModule_Adapter_MsgLogistics extends SuperAdapter<CityWide_UserInfoModule_Bean_MsgBrokerage> {
    public CityWide_UserInfoModule_Adapter_MsgLogistics(Context context, List<CityWide_UserInfoModule_Bean_MsgBrokerage> items){
        super(context, items, R.layout.citywide_userinfo_item_sys_notifi_msglist);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition,
                       CityWide_UserInfoModule_Bean_MsgBrokerage bean) {
        if(holder instanceof  SuperViewHolder){
            // The cast holds because onCreate only produces this class's ViewHolder, new or taken
            // from the recycled view's tag.
            ViewHolder viewHolder=(ViewHolder) holder;
            // The circular image is hidden on every bind; the goods picture goes into the second
            // image view instead.
            viewHolder.iv_img.setVisibility(View.GONE);
            // Parsing runs again on every bind rather than once per item; the content must be a
            // JSON object whose keys match the logistics bean, because the parsed result is used
            // below with no null check.
            CityWide_UserInfoModule_Bean_MsgLogistics logistics= JSONObject.parseObject(bean.getContent(),CityWide_UserInfoModule_Bean_MsgLogistics.class);
            CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(logistics.getGoodsImage(),viewHolder.iv_img_1);
            viewHolder.tv_title.setText(logistics.getGoodsStatus());
            viewHolder.tv_time.setText(bean.getAddTimeStr());
            viewHolder.tv_content.setText(logistics.getGoodsTitle());
            viewHolder.tv_order.setText(logistics.getOrderNo());
        }
    }
    /**
     * Skips the superclass creation so rows get this class's ViewHolder; a new view is inflated
     * from the single layout, or from the multi-type layout for viewType, and tagged with its
     * holder, which a recycled convertView then hands back.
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
        TextView tv_content;
        TextView tv_order;
        CircleImageView iv_img;
        ImageView iv_img_1;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_title=itemView.findViewById(R.id.citywideUserInfoItemSysNotifiMsgList_title);
            tv_time=itemView.findViewById(R.id.citywideUserInfoItemSysNotifiMsgList_time);
            tv_content=itemView.findViewById(R.id.citywideUserInfoItemSysNotifiMsgList_content);
            tv_order=itemView.findViewById(R.id.citywideUserInfoItemSysNotifiMsgList_order);
            iv_img=itemView.findViewById(R.id.tab_img);
            iv_img_1=itemView.findViewById(R.id.tab_img_1);
        }
    }
}
