/*
 * Adapter that shows one image per CityWide_BusinessModule_Bean_IssueNeeds_Prove item. onCreate
 * inflates a row and tags it with a ViewHolder, or reuses the holder already tagged on a recycled
 * view. onBind sets that holder's ImageView from the item's drawable resource id.
 */
package com.teltarex.citywide.cityWideModule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_IssueNeeds_Prove;
import com.teltarex.citywide.cityWideModule.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 功能: 发布需求的证明图片适配器
 */
public class CityWide_BusinessModule_Adapter_Issue_ProveList extends SuperAdapter<CityWide_BusinessModule_Bean_IssueNeeds_Prove> {
    private Context context;

    public CityWide_BusinessModule_Adapter_Issue_ProveList(Context context, List<CityWide_BusinessModule_Bean_IssueNeeds_Prove> items, int layoutResId) {
        super(context, items, layoutResId);
        this.context = context;
    }


    /**
     * Skips super and manages holders itself: a new view stores its ViewHolder as a tag, and a
     * reused convertView gives that same holder back. The layout is the per-type one from
     * mMulItemViewType when that is set, otherwise mLayoutResId.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder superViewHolder;
        if (convertView == null) {
            View view = mLayoutInflater.inflate(mMulItemViewType == null
                    ? mLayoutResId
                    : mMulItemViewType.getLayoutId(viewType), parent, false);
            superViewHolder = new ViewHolder(view);
            view.setTag(superViewHolder);
        } else {
            superViewHolder = (SuperViewHolder) convertView.getTag();
        }
        return superViewHolder;
    }

    /**
     * getProveImg() is used directly as a drawable resource id for the image.
     */
    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CityWide_BusinessModule_Bean_IssueNeeds_Prove item) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.CityWide_BusinessModule_Adapter_Issue_ProveList_img.setImageResource(item.getProveImg());
        }
    }

    public class ViewHolder extends SuperViewHolder {
        ImageView CityWide_BusinessModule_Adapter_Issue_ProveList_img;

        public ViewHolder(View itemView) {
            super(itemView);
            // The view is looked up once when the row is built, so onBind only sets the image.
            CityWide_BusinessModule_Adapter_Issue_ProveList_img = (ImageView) itemView.findViewById(R.id.CityWide_BusinessModule_Adapter_Issue_ProveList_img);
        }
    }
}
