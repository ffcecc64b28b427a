/*
 * Feeds a GridView of child service types from a caller-supplied list, one cell per entry showing
 * that entry's name and icon. Each cell is inflated once and then reused through a holder kept in
 * the view's tag, so later getView calls only rebind text and image. The list is held by
 * reference, so changes to it show up once the grid is told to refresh.
 */
package com.teltarex.citywide.cityWideModule.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_ChildServiceType;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;

import java.util.List;

/**
 * 描述 : 子服务类型 GridView Adapter
 */

public class CityWide_BusinessModule_Adapter_ChildServiceGridView extends BaseAdapter {

    private final Context mContext;
    private LayoutInflater mInflater;
    /**
     * Kept by reference, not copied; getCount and getView read it on every call, so its current
     * size bounds the valid positions.
     */
    private List<CityWide_BusinessModule_Bean_ChildServiceType> childServiceGridViewList;

    public CityWide_BusinessModule_Adapter_ChildServiceGridView(Context context, List<CityWide_BusinessModule_Bean_ChildServiceType> childServiceGridViewList) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.childServiceGridViewList = childServiceGridViewList;
    }

    @Override
    public int getCount() {
        return childServiceGridViewList.size();
    }

    @Override
    public Object getItem(int position) {
        return childServiceGridViewList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names an entry only while the list order stays
        // the same.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no cell to recycle: inflate one without attaching it,
        // since the grid attaches it itself, and cache both child views in the tag so reuse skips
        // findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.citywide_businessmodule_gridview_item_service_child_type_layout, parent, false);
            holder.item_service_child_type_name_image = ((ImageView) convertView.findViewById(R.id.item_service_child_type_name_image));
            holder.item_service_child_type_name_text = ((TextView) convertView.findViewById(R.id.item_service_child_type_name_text));
            convertView.setTag(holder);
        } else {
            holder = ((ViewHolder) convertView.getTag());
        }

        // Name and icon are set on every call, recycled cells included, so a reused cell never
        // keeps the previous entry's content.
        holder.item_service_child_type_name_text.setText(childServiceGridViewList.get(position).getChildTypeName());
        CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(childServiceGridViewList.get(position).getChildTypeIconUrl(),holder.item_service_child_type_name_image);

        return convertView;
    }

    class ViewHolder {
        ImageView item_service_child_type_name_image;
        TextView item_service_child_type_name_text;
    }
}
