/*
 * Adapter that renders demand order cards. Each card shows a title, a state label, days left
 * before expiry and the release time. It also shows invite details: a count, up to 6 invitee
 * avatars in a nested 6-column grid and a "next" arrow. Each bind builds a new icon grid adapter
 * from a trimmed copy of the bean's icon list. An empty or null icon list switches the card to a
 * no-invites text and hides the grid and arrow.
 */
package com.teltarex.citywide.cityWideModule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtevo.lib.Common_RecyclerViewDecoration;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_DemandOrder;
import com.teltarex.citywide.cityWideModule.R;
import com.utlis.lib.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * package name: com.teltarex.citywide.cityWideModule.Adapter
 * class use: 需求订单列表
 */

public class CityWide_BusinessModule_Adapter_DemandOrderList extends SuperAdapter<CityWide_BusinessModule_Bean_DemandOrder> {

    public CityWide_BusinessModule_Adapter_DemandOrderList(Context context, List<CityWide_BusinessModule_Bean_DemandOrder> items) {
        super(context, items, R.layout.citywide_businessmodule_item_demand_order_layout);
    }

    /**
     * Inflates and tags a new holder when no view is recycled, otherwise reuses the holder from
     * the tag.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder viewHolder;
        if (convertView == null) {
            View view = mLayoutInflater.inflate(mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType), parent, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (SuperViewHolder) convertView.getTag();
        }
        return viewHolder;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CityWide_BusinessModule_Bean_DemandOrder item) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;

            // Appending "" makes a null title appear as the text "null".
            viewHolder.mItemDemandManageTitle.setText(item.getDemandOrderTitle()+"");
            // Resets the status color to gray first, so only the processing branch applies the app
            // color and recycled rows do not keep it.
            viewHolder.mItemDemandManageStatus.setTextColor(mContext.getResources().getColor(R.color.citywide_commonmodule_app_text_gray2));
            // Maps processing, complete and expired to their labels; any other state clears the
            // text.
            if (item.getDemandOrderState().equals("processing")) {
                viewHolder.mItemDemandManageStatus.setText("进行中");
                viewHolder.mItemDemandManageStatus.setTextColor(mContext.getResources().getColor(R.color.citywide_commonmodule_app_color));
            } else if (item.getDemandOrderState().equals("complete")) {
                viewHolder.mItemDemandManageStatus.setText("已成交");
            } else if (item.getDemandOrderState().equals("expired")) {
                viewHolder.mItemDemandManageStatus.setText("已过期");
            } else {
                viewHolder.mItemDemandManageStatus.setText("");
            }
            // The day count comes from DateUtils applied to the limit time and is followed by an
            // expiry suffix.
            viewHolder.mItemDemandManageLimitTime.setText(DateUtils.getRemainingDays(item.getDemandOrderLimitTime())+"天后过期");
            viewHolder.mItemDemandManageReleaseTime.setText("发布时间" + DateUtils.timedate(item.getDemandOrderReleaseTime()));

            // A null or empty icon list takes the else branch. The count shown inside the red font
            // tag comes from getDemandOrderBeInvitedNum, not from the list size.
            if (item.getDemandOrderBeInvitedIconList() != null && item.getDemandOrderBeInvitedIconList().size() > 0) {
                viewHolder.mItemDemandManageBeInvitedText.setText(Html.fromHtml("已有<font color= '#EE4B4C'>" + item.getDemandOrderBeInvitedNum() + "</font>人应邀"));

                if (item.getDemandOrderBeInvitedIconList().size() > 0) {
                    // Copies at most the first 6 URLs: 8 icons give the first 6, and 4 icons give
                    // all 4.
                    List<String> iconList = new ArrayList<>();
                    if (item.getDemandOrderBeInvitedIconList().size() > 6) {
                        for (int i = 0; i < 6; i++) {
                            iconList.add(item.getDemandOrderBeInvitedIconList().get(i));
                        }
                    } else {
                        for (int i = 0; i < item.getDemandOrderBeInvitedIconList().size(); i++) {
                            iconList.add(item.getDemandOrderBeInvitedIconList().get(i));
                        }
                    }

                    viewHolder.mItemDemandManageBeInvitedGridview.setVisibility(View.VISIBLE);
                    // A new adapter is set on each bind and replaces any adapter left on a
                    // recycled row.
                    CityWide_BusinessModule_Adapter_DemandBeInvitedIconGridView adapter = new CityWide_BusinessModule_Adapter_DemandBeInvitedIconGridView(mContext, iconList);
                    viewHolder.mItemDemandManageBeInvitedGridview.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }

                // The arrow appears once the list has 6 or more entries, so 6 icons show it and 5
                // do not.
                if (item.getDemandOrderBeInvitedIconList().size() >= 6) {
                    viewHolder.mItemDemandManageBeInvitedNext.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mItemDemandManageBeInvitedNext.setVisibility(View.GONE);
                }
            } else {
                // Hides both the grid and the arrow so a recycled row does not show another
                // order's invitees.
                viewHolder.mItemDemandManageBeInvitedText.setText("无人应邀");
                viewHolder.mItemDemandManageBeInvitedGridview.setVisibility(View.GONE);
                viewHolder.mItemDemandManageBeInvitedNext.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Field initializers run after the superclass constructor, so these lookups see the item view
     * it stored.
     */
    public class ViewHolder extends SuperViewHolder {
        private TextView mItemDemandManageTitle = (TextView) this.findViewById(R.id.item_demand_manage_title);
        private TextView mItemDemandManageStatus = (TextView) this.findViewById(R.id.item_demand_manage_status);
        private TextView mItemDemandManageLimitTime = (TextView) this.findViewById(R.id.item_demand_manage_limit_time);
        private TextView mItemDemandManageReleaseTime = (TextView) this.findViewById(R.id.item_demand_manage_release_time);

        private TextView mItemDemandManageBeInvitedText = (TextView) this.findViewById(R.id.item_demand_manage_be_invited_text);
        private RecyclerView mItemDemandManageBeInvitedGridview = (RecyclerView) this.findViewById(R.id.item_demand_manage_be_invited_gridview);
        private ImageView mItemDemandManageBeInvitedNext;

        public ViewHolder(View itemView) {
            super(itemView);

            // Six columns match the 6-icon cap, and the decoration is added once per holder here
            // so repeated binds do not stack decorations.
            mItemDemandManageBeInvitedGridview.setLayoutManager(new GridLayoutManager(mContext, 6));
            mItemDemandManageBeInvitedGridview.addItemDecoration(new Common_RecyclerViewDecoration(mContext, 0));
            // Assigned in the constructor body, after the field initializers, so it is set before
            // any bind.
            mItemDemandManageBeInvitedNext = (ImageView) this.findViewById(R.id.item_demand_manage_be_invited_next);
        }
    }
}
