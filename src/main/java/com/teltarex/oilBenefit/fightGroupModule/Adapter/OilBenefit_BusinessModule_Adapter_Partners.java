/*
 * Shows partner entries two per row. Each bean carries a first and a second entry, and each fills
 * its own image, title and subtitle views. onCreate inflates the fixed partners layout and caches
 * a ViewHolder in the view tag. onBind reads both halves and loads their images through the shared
 * image loader. A bean with no second entry renders a row whose right-hand side is blank.
 */
package com.teltarex.oilBenefit.fightGroupModule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltarex.oilBenefit.commonmodule.Util.OilBenefit_CommonModule_ImageLoaderUtils;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_Bean_PartnersFreedom;
import com.teltarex.oilBenefit.fightGroupModule.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

//合伙人
public class OilBenefit_BusinessModule_Adapter_Partners  extends SuperAdapter<OilBenefit_BusinessModule_Bean_PartnersFreedom> {

    /**
     * The layout is fixed here, so callers pass only the context and the paired items.
     */
    public OilBenefit_BusinessModule_Adapter_Partners(Context context, List<OilBenefit_BusinessModule_Bean_PartnersFreedom> items) {
        super(context, items, R.layout.oilbenefit_businessmodule_item_partners_layout);
    }


    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, OilBenefit_BusinessModule_Bean_PartnersFreedom bean) {
        // The cast below assumes the holder came from this adapter's onCreate, which always builds
        // the nested ViewHolder.
        if(holder instanceof SuperViewHolder){
            ViewHolder viewHolder= (ViewHolder) holder;
            // A null first half is skipped and its views are not cleared, so they keep whatever the
            // recycled row showed before. A null second half has its views cleared.
            if(bean.getBean1()!=null){
                viewHolder.tv_content.setText(bean.getBean1().getSubtitle());
                viewHolder.tv_title.setText(bean.getBean1().getTitle());
                // The image is loaded through the common loader singleton, using the entry's image
                // string as given.
                OilBenefit_CommonModule_ImageLoaderUtils.getInstance().displayImage(bean.getBean1().getImage(),viewHolder.imageView);
            }
            if(bean.getBean2()!=null){
                viewHolder.tv_content_1.setText(bean.getBean2().getSubtitle());
                viewHolder.tv_title_1.setText(bean.getBean2().getTitle());
                OilBenefit_CommonModule_ImageLoaderUtils.getInstance().displayImage(bean.getBean2().getImage(),viewHolder.imageView_1);
            }else{
                viewHolder.tv_content_1.setText(null);
                viewHolder.tv_title_1.setText(null);
                viewHolder.imageView_1.setImageDrawable(null);
            }
        }
    }

    /**
     * The super call is skipped so the nested ViewHolder, not the library's default holder, is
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
            // A recycled view already carries its holder in the tag, so the findViewById lookups
            // are not repeated.
            superViewHolder = (SuperViewHolder) convertView.getTag();
        }
        return superViewHolder;
    }

    /**
     * Holds the views for both halves, looked up once per inflated row; the fields ending in _1
     * belong to the second entry.
     */
    public class ViewHolder extends SuperViewHolder {
        ImageView imageView;
        ImageView imageView_1;
        TextView tv_title;
        TextView tv_content;
        TextView tv_title_1;
        TextView tv_content_1;
        public ViewHolder(View itemView) {
            super(itemView);
            imageView= (ImageView) itemView.findViewById(R.id.iv_item_partners);
            tv_title= (TextView) itemView.findViewById(R.id.tv_item_partners_title);
            tv_content= (TextView) itemView.findViewById(R.id.tv_item_partners_content);
            imageView_1= (ImageView) itemView.findViewById(R.id.iv_item_partners_1);
            tv_title_1= (TextView) itemView.findViewById(R.id.tv_item_partners_title_1);
            tv_content_1= (TextView) itemView.findViewById(R.id.tv_item_partners_content_1);
        }
    }

}
