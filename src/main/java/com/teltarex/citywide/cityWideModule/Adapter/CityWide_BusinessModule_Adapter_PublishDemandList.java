/*
 * Binds a layout chosen by the caller to a list of demand categories, each row showing an icon, a
 * name and a description taken from one bean.
 */
package com.teltarex.citywide.cityWideModule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_PublishDemand;
import com.teltarex.citywide.cityWideModule.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 描述：发布需求没有选择服务内容的列表
 */
public class CityWide_BusinessModule_Adapter_PublishDemandList extends SuperAdapter<CityWide_BusinessModule_Bean_PublishDemand> {

    /**
     * The layout passed in must contain classification_img, classification_name and
     * classification_describe, because ViewHolder looks its views up by those ids.
     */
    public CityWide_BusinessModule_Adapter_PublishDemandList(Context context, List<CityWide_BusinessModule_Bean_PublishDemand> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    /**
     * Reuses the holder kept in a recycled view's tag, or inflates the layout and creates this
     * class's ViewHolder so onBind's instanceof check passes.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder simpleViewHolder;
        if (convertView == null) {
            View view = mLayoutInflater.inflate(mMulItemViewType == null ? mLayoutResId : mMulItemViewType
                    .getLayoutId(viewType), parent, false);
            simpleViewHolder = new ViewHolder(view);
            view.setTag(simpleViewHolder);
        } else {
            simpleViewHolder = (SuperViewHolder) convertView.getTag();
        }
        return simpleViewHolder;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CityWide_BusinessModule_Bean_PublishDemand item) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // The icon is an int drawable resource id, set with setImageResource rather than
            // loaded from a URL.
            viewHolder.classification_img.setImageResource(item.getClassificationIcon());
            viewHolder.classification_name.setText(item.getClassificationName());
            viewHolder.classification_describe.setText(item.getClassificationDescribe());

        }
    }

    /**
     * Finds the three views once per inflated row, so binding only sets their contents.
     */
    public class ViewHolder extends SuperViewHolder {

        ImageView classification_img;
        TextView classification_name;
        TextView classification_describe;

        public ViewHolder(View itemView) {
            super(itemView);

            classification_img = (ImageView) itemView.findViewById(R.id.classification_img);
            classification_name = (TextView) itemView.findViewById(R.id.classification_name);
            classification_describe = (TextView) itemView.findViewById(R.id.classification_describe);

        }

    }

}
