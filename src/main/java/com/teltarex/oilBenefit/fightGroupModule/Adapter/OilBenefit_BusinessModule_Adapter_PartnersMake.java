/*
 * Renders partner rows in one of two modes chosen by index. Mode 0 is a ranking with invite
 * counts, total bonus and a rank badge for the first three positions. Mode 1 is a reward list with
 * a time string and a per-entry bonus. Both modes share one layout and ViewHolder: onCreate caches
 * the holder in the view tag, and onBind fills the views for the current mode, then sets the
 * avatar and nickname used by both.
 */
package com.teltarex.oilBenefit.fightGroupModule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtevo.lib.CircleImageView;
import com.teltarex.oilBenefit.commonmodule.Util.OilBenefit_CommonModule_ImageLoaderUtils;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_Bean_PartnersMake;
import com.teltarex.oilBenefit.fightGroupModule.R;

import java.text.DecimalFormat;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class OilBenefit_BusinessModule_Adapter_PartnersMake extends SuperAdapter<OilBenefit_BusinessModule_Bean_PartnersMake>{
    /**
     * Display mode. Values other than 0 or 1 skip both branches, so only the avatar and name are
     * set and the mode-specific views keep whatever they held.
     */
    int index=0;

    public OilBenefit_BusinessModule_Adapter_PartnersMake(Context context, List<OilBenefit_BusinessModule_Bean_PartnersMake> items, int index) {
        super(context, items, R.layout.oilbenefit_businessmodule_item_fra_partners_make_layout);
        this.index=index;
    }

    /**
     * Only assigns the field; rows already on screen keep their old mode until they are bound
     * again.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, OilBenefit_BusinessModule_Bean_PartnersMake bean) {
        if(holder instanceof SuperViewHolder){
            ViewHolder viewHolder= (ViewHolder) holder;
            // Always gives two decimals with at least one integer digit: 3 becomes "3.00" and 0.5
            // becomes "0.50".
            DecimalFormat dFormat = new DecimalFormat("#0.00");
            if(index ==0){//排行
                viewHolder.tv_text.setText("赚取佣金");
                // Reset to visible first, because a recycled row may have been hidden by a later
                // position or by mode 1.
                viewHolder.tv_make.setVisibility(View.VISIBLE);
                // The invite count is wrapped in a font tag so Html.fromHtml colours only the
                // number; a count of 5 reads 累计邀请5名好友 with the 5 in #c69860.
                String invite="累计邀请"+
                        "<font color='#c69860'>"+bean.getInviteCount()+"</font>"
                        +"名好友";
                viewHolder.tv_content.setText(Html.fromHtml(invite));
                // The rank badge follows list position, not any value in the bean: position 0
                // shows "1", position 1 shows "2" and position 2 shows "3".
                if(layoutPosition==0){
                    viewHolder.tv_make.setText("1");
                }else if(layoutPosition==1){
                    viewHolder.tv_make.setText("2");
                }else if(layoutPosition==2){
                    viewHolder.tv_make.setText("3");
                }else{
                    // INVISIBLE keeps the badge's space in the layout, unlike the GONE used in
                    // mode 1.
                    viewHolder.tv_make.setVisibility(View.INVISIBLE);
                }
                viewHolder.tv_money.setText("¥"+dFormat.format(bean.getBonusTotal()));
            }else if(index==1){//奖励
                viewHolder.tv_text.setText("贡献佣金");
                // The reward mode has no rank, so the badge is removed from the layout entirely.
                viewHolder.tv_make.setVisibility(View.GONE);
                viewHolder.tv_content.setText(bean.getAddTimeStr());
                viewHolder.tv_money.setText("¥"+dFormat.format(bean.getBonus()));
            }
            // A null photo clears the avatar; a null nickname leaves the previous value on a recycled row.
            if(bean.getHeadPhoto()!=null){
                OilBenefit_CommonModule_ImageLoaderUtils.getInstance().displayImage(bean.getHeadPhoto(),viewHolder.iv_avatar);
            }else{
                viewHolder.iv_avatar.setImageDrawable(null);
            }
            if(bean.getNickname()!=null){
                viewHolder.tv_name.setText(bean.getNickname());
            }
        }
    }

    /**
     * The super call is skipped so the nested ViewHolder is built; recycled views return the
     * holder stored in their tag.
     */
    @SuppressLint("MissingSuperCall")
    @Override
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
     * One holder serves both modes; which views show, and what they say, depends on index at bind
     * time.
     */
    public class ViewHolder extends SuperViewHolder {
        TextView tv_make;
        CircleImageView iv_avatar;
        TextView tv_name;
        TextView tv_content;
        TextView tv_text;
        TextView tv_money;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_make= (TextView) itemView.findViewById(R.id.tv_item_fra_partners_make);
            iv_avatar= (CircleImageView) itemView.findViewById(R.id.iv_item_fra_partners_make_avatar);
            tv_name= (TextView) itemView.findViewById(R.id.tv_item_fra_partners_make_name);
            tv_content= (TextView) itemView.findViewById(R.id.tv_item_fra_partners_make_content);
            tv_text= (TextView) itemView.findViewById(R.id.tv_item_fra_partners_make_money_text);
            tv_money= (TextView) itemView.findViewById(R.id.tv_item_fra_partners_make_money);
        }
    }

}
