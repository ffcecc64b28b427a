/*
 * Shows one row per friend bean, with the avatar, nickname, join date, a two-decimal bonus amount
 * and a badge that appears only for beans flagged as failed. Every row shares one money label, set
 * through setMoneyTitle. The index chosen at construction decides whether rows show an arrow and
 * open the invite screen through the router. onCreate puts this class's ViewHolder into each row's
 * view tag, and onBind casts the holder back to reach its cached child views.
 */
package com.teltarex.oilBenefit.fightGroupModule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtevo.lib.CircleImageView;
import com.teltarex.oilBenefit.commonmodule.Util.OilBenefit_CommonModule_ImageLoaderUtils;
import com.teltarex.oilBenefit.commonmodule.Util.OilBenefit_CommonModule_IntentUtil;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_Bean_MyFriend;
import com.teltarex.oilBenefit.fightGroupModule.R;
import com.utlis.lib.ViewUtils;

import java.text.DecimalFormat;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * description: 好友列表
 */
public class OilBenefit_BusinessModule_Adapter_MyFriend extends SuperAdapter<OilBenefit_BusinessModule_Bean_MyFriend> {
    /**
     * Mode flag, set here only by the three-argument constructor. 0 is also the default from the
     * two-argument constructor, and it gives every row the arrow and the click-through; any other
     * value leaves rows plain.
     */
    int index = 0;
    /**
     * Text placed in every row's money title view. It stays null until setMoneyTitle is called,
     * and a new value reaches rows only when they are bound again.
     */
    String title;

    public OilBenefit_BusinessModule_Adapter_MyFriend(Context context, List<OilBenefit_BusinessModule_Bean_MyFriend> items) {
        super(context, items, R.layout.oilbenefit_businessmodule_item_my_friend_layout);
    }

    public OilBenefit_BusinessModule_Adapter_MyFriend(Context context, List<OilBenefit_BusinessModule_Bean_MyFriend> items, int index) {
        super(context, items, R.layout.oilbenefit_businessmodule_item_my_friend_layout);
        this.index = index;
    }

    public void setMoneyTitle(String title){
        this.title = title;
    }
    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final OilBenefit_BusinessModule_Bean_MyFriend bean) {
        if (holder instanceof SuperViewHolder) {
            // The cast works because onCreate below builds this class's ViewHolder and keeps it in
            // the view tag, both for new and for recycled rows.
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.money_title.setText(title);
            viewHolder.title.setText(bean.getNickname());
            viewHolder.date.setText(bean.getAddTimeStr());
            DecimalFormat dFormat = new DecimalFormat("#0.00");
            // A bonus of exactly zero is joined as a raw double, giving "¥0.0". Any other value
            // goes through the "#0.00" pattern, so 3.5 shows as "¥3.50".
            if(bean.getBonus() == 0.0) {
                viewHolder.money.setText("¥" + bean.getBonus());
            } else {
                viewHolder.money.setText("¥" + dFormat.format(bean.getBonus()));
            }
            GradientDrawable drawable = ViewUtils.getGradientDrawable(15f, 0, 0, Color.parseColor("#eaeaea"));
            viewHolder.subtitle.setBackgroundDrawable(drawable);
            // The badge shows when isFailure is "y" in either case and hides for every other
            // value. Both branches are needed because a recycled row keeps the visibility from its
            // previous bind.
            if (bean.getIsFailure().equalsIgnoreCase("y")) {
                viewHolder.subtitle.setVisibility(View.VISIBLE);
            } else {
                viewHolder.subtitle.setVisibility(View.GONE);
            }

            // In mode 0 the arrow shows and a tap routes to the invite screen, passing the
            // friend's mid converted to a string and the nickname. The listener captures this
            // row's bean, so it is attached again on every bind to follow recycling.
            if (index == 0) {
                viewHolder.arrow.setVisibility(View.VISIBLE);
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("mid", "" + bean.getMid());
                        bundle.putString("nickname", bean.getNickname());
                        new OilBenefit_CommonModule_IntentUtil().intent_RouterTo(mContext, "TeltarexOilBenefitRoute://TeltarexOilBenefit/MyFriendInviteActivity", bundle);
                    }
                });
            } else {
                viewHolder.arrow.setVisibility(View.GONE);
            }

            OilBenefit_CommonModule_ImageLoaderUtils.getInstance().displayImage(bean.getHeadPhoto(), viewHolder.imageView);
        }
    }

    /**
     * Takes over holder creation so that rows carry this class's ViewHolder. A new row inflates
     * the multi-type layout for viewType when one is set, otherwise the constructor's layout, and
     * stores the holder in the view tag. A recycled convertView returns its tagged holder. The
     * lint suppression covers the missing super call.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder superViewHolder;
        if (convertView == null) {
            View view = mLayoutInflater.inflate(mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType), parent, false);
            superViewHolder = new ViewHolder(view);
            view.setTag(superViewHolder);
        } else {
            superViewHolder = (SuperViewHolder) convertView.getTag();
        }
        return superViewHolder;
    }


    /**
     * Looks up the row's child views once by id, so onBind reuses them instead of searching the
     * view tree on every bind.
     */
    public class ViewHolder extends SuperViewHolder {
        CircleImageView imageView;
        TextView title;
        TextView subtitle;
        TextView date;
        TextView money;
        ImageView arrow;
        TextView money_title;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (CircleImageView) itemView.findViewById(R.id.civ_item_my_friend);
            title = (TextView) itemView.findViewById(R.id.tv_item_my_friend_title);
            subtitle = (TextView) itemView.findViewById(R.id.tv_item_my_friend_subtitle);
            date = (TextView) itemView.findViewById(R.id.tv_item_my_friend_date);
            money = (TextView) itemView.findViewById(R.id.tv_item_my_friend_money);
            arrow = (ImageView) itemView.findViewById(R.id.iv_item_my_friend_arrow);
            money_title = (TextView) itemView.findViewById(R.id.tv_item_my_friend_money_title);
        }
    }
}
