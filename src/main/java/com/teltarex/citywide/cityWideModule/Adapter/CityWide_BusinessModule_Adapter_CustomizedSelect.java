/*
 * Lists parent classes, each row with image, name and a four-column grid of child classes driven
 * by the child select adapter. The selection listener and already-chosen list given to this
 * adapter are handed unchanged to every child adapter it creates. onCreate is overridden so rows
 * get this class's ViewHolder, and each bind builds a fresh child adapter for the row's parent.
 */
package com.teltarex.citywide.cityWideModule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_CustomizedSelect;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_CustomizedSelectChild;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class CityWide_BusinessModule_Adapter_CustomizedSelect extends SuperAdapter<CityWide_BusinessModule_Bean_CustomizedSelect>{

    /**
     * Not called here; only forwarded to each child adapter.
     */
    private CityWide_BusinessModule_Adapter_CustomizedSelectChild.OnSelectClassListener onSelectClassListener;
    /**
     * Also only forwarded, by reference, to each child adapter.
     */
    private List<CityWide_BusinessModule_Bean_CustomizedSelectChild> customizedAlreadyList;


    public CityWide_BusinessModule_Adapter_CustomizedSelect(Context context, List<CityWide_BusinessModule_Bean_CustomizedSelect> items, int layoutResId, CityWide_BusinessModule_Adapter_CustomizedSelectChild.OnSelectClassListener onSelectClassListener, List<CityWide_BusinessModule_Bean_CustomizedSelectChild> customizedAlreadyList) {
        super(context, items, layoutResId);
        this.onSelectClassListener=onSelectClassListener;
        this.customizedAlreadyList=customizedAlreadyList;
    }


    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder viewHolder = null;
        if (convertView == null) {
            View view = mLayoutInflater.inflate(mMulItemViewType == null ? mLayoutResId : mMulItemViewType
                    .getLayoutId(viewType), parent, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (SuperViewHolder) convertView.getTag();
        }
        return viewHolder;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final CityWide_BusinessModule_Bean_CustomizedSelect item) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(item.getParentClassImg(),viewHolder.parentclass_img);
            viewHolder.parentclass_name.setText(item.getParentClassName());
            // A new child adapter per bind with the parent's child list and item layout, so a
            // recycled row shows the current parent's children.
            CityWide_BusinessModule_Adapter_CustomizedSelectChild customizedSelectChildAdapter=new CityWide_BusinessModule_Adapter_CustomizedSelectChild(getContext(),item.getChildList(),R.layout.citywide_businessmodule_item_customized_select_item_layout,onSelectClassListener,customizedAlreadyList);
            viewHolder.child_recycerview.setAdapter(customizedSelectChildAdapter);
        }
    }


    public  class ViewHolder extends SuperViewHolder {

        ImageView parentclass_img;
        TextView parentclass_name;
        RecyclerView child_recycerview;


        public ViewHolder(View itemView) {
            super(itemView);
            parentclass_img=(ImageView) itemView.findViewById(R.id.parentclass_img);
            parentclass_name = (TextView) itemView.findViewById(R.id.parentclass_name);
            child_recycerview=(RecyclerView) itemView.findViewById(R.id.child_recycerview);
            // Set once when the holder is built, so recycled rows keep it. With four spans and the
            // default one span per item, six children fill two rows, four then two.
            child_recycerview.setLayoutManager(new GridLayoutManager(CityWide_BusinessModule_Adapter_CustomizedSelect.this.getContext(),4));
        }
    }
}
