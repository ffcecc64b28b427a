/*
 * Lists partner levels. Each row shows an HTML-formatted name and remark, an icon, and a button
 * whose label depends on how the row's level compares with the grade held by the adapter. onCreate
 * inflates the fixed layout once per row and caches the ViewHolder in the view tag, and the holder
 * paints the row background at that point. onBind sets the texts, a gradient button background and
 * a click handler that opens the oil card recharge screen through the router. setGrade changes the
 * grade used by later binds.
 */
package com.teltarex.oilBenefit.fightGroupModule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltarex.oilBenefit.commonmodule.Util.OilBenefit_CommonModule_ImageLoaderUtils;
import com.teltarex.oilBenefit.commonmodule.Util.OilBenefit_CommonModule_IntentUtil;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_Bean_PartnersSave;
import com.teltarex.oilBenefit.fightGroupModule.R;
import com.utlis.lib.ViewUtils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class OilBenefit_BusinessModule_Adapter_PartnersSave extends SuperAdapter<OilBenefit_BusinessModule_Bean_PartnersSave>{


    /**
     * Current grade, compared against each bean's level to choose the button label.
     */
    int grade=0;
    public OilBenefit_BusinessModule_Adapter_PartnersSave(Context context, List<OilBenefit_BusinessModule_Bean_PartnersSave> items,int grade) {
        super(context, items, R.layout.oilbenefit_businessmodule_item_partners_save_layout);
        this.grade=grade;
    }

    public int getGrade() {
        return grade;
    }

    /**
     * Only stores the value; rows already on screen keep their label until they are rebound.
     */
    public void setGrade(int grade) {
        this.grade = grade;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final OilBenefit_BusinessModule_Bean_PartnersSave bean) {
        if(holder instanceof SuperViewHolder){
            ViewHolder viewHolder= (ViewHolder) holder;
            // Name and remark pass through Html.fromHtml, so any markup in them is rendered rather
            // than shown as text.
            viewHolder.title.setText(Html.fromHtml(bean.getName()));
            viewHolder.content.setText(Html.fromHtml(bean.getRemark()));

            // Two-colour gradient from #fe603a to #ef2b2e, drawn left to right; a new drawable is
            // built on every bind, so rows never share one.
            int[] arr = new int[]{Color.parseColor("#fe603a"), Color.parseColor("#ef2b2e")};
            GradientDrawable drawable = ViewUtils.getGradientDrawable(
                    8.0F,
                    0,
                    0,
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    arr
            );
            viewHolder.btn.setBackgroundDrawable(drawable);
            Log.d("getGrade","getGrade: --ADAPTER---"+grade);
            // The comparison is strictly greater: with grade 2, level 3 shows 升级, while level 2 or
            // 1 shows 详情.
            if(bean.getLevel()>getGrade()){
                viewHolder.btn.setText("升级");
            }else{
                viewHolder.btn.setText("详情");
            }
            // Both labels route to the same recharge activity, whatever the row's level; the
            // listener is set again on each bind.
            viewHolder.btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new OilBenefit_CommonModule_IntentUtil()
                            .intent_RouterTo(mContext,"TeltarexOilBenefitRoute://TeltarexOilBenefit/OilCardRechargeActivity");
                }
            });
            OilBenefit_CommonModule_ImageLoaderUtils.getInstance().displayImage(bean.getIcon(),viewHolder.image);
        }
    }

    /**
     * The super call is skipped so the nested ViewHolder, which also paints the row background, is
     * created and tagged on the view.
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

    public class ViewHolder extends SuperViewHolder {
        ImageView image;
        TextView title;
        TextView content;
        TextView btn;
        public ViewHolder(View itemView) {
            super(itemView);
            image= (ImageView) itemView.findViewById(R.id.iv_item_partnerssave);
            title= (TextView) itemView.findViewById(R.id.tv_item_partnerssave_title);
            content= (TextView) itemView.findViewById(R.id.tv_item_partnerssave_content);
            btn= (TextView) itemView.findViewById(R.id.tv_item_partnerssave_btn);
            // The row background does not vary by item, so it is set once here when the row is
            // created, using #f9e6cf and #faf5ef.
            GradientDrawable drawable= ViewUtils.getGradientDrawable(
                    0.0F,
                    1,
                    Color.parseColor("#f9e6cf"),
                    Color.parseColor("#faf5ef")
                    );
            itemView.findViewById(R.id.ll_item_partners_save_bg).setBackgroundDrawable(drawable);
        }
    }

}
