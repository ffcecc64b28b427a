/*
 * Backs a single-choice drop-down list of DemandOption items. The adapter keeps no selection index
 * of its own; the choice lives in each item's selected flag, so the list passed in is state it
 * shares with the caller. setCheckItem writes the flags and redraws the rows, and getCheckItem
 * reads them back, falling back to the first item when none is set. getView reuses each row
 * through a ViewHolder kept in the view tag, and it colours the name and shows the check icon from
 * the same flag.
 */
package com.teltarex.citywide.cityWideModule.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_DemandOption;
import com.teltarex.citywide.cityWideModule.R;

import java.util.List;

/**
 * 描述 : 技能管理-未邀约-全部服务（下拉单选列表）Adapter，也用于搜索结果的排序、服务类型下拉
 */

public class CityWide_BussinessModule_Adapter_SkillManage_NoInvite_AllService extends BaseAdapter {

    private final Context mContext;
    private LayoutInflater mInflater;
    /**
     * Only the caller's list reference is stored, so selection changes land on the caller's beans,
     * and a later change to that list shows up here.
     */
    private List<CityWide_BusinessModule_Bean_DemandOption> optionList;

    public CityWide_BussinessModule_Adapter_SkillManage_NoInvite_AllService(Context context, List<CityWide_BusinessModule_Bean_DemandOption> optionList) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.optionList = optionList;
    }

    /**
     * 单选：选中第 position 项，其余取消；position 越界（如 -1）时全部取消
     */
    public void setCheckItem(int position) {
        if (optionList == null) {
            return;
        }
        for (int i = 0; i < optionList.size(); i++) {
            // With three items and position 1, the flags become false, true, false; position -1 or
            // 3 matches no index, so every flag is cleared.
            optionList.get(i).setSelected(i == position);
        }
        // Without this refresh, rows already on screen would keep their old colour and icon.
        notifyDataSetChanged();
    }

    /**
     * 当前选中项；没有选中项时返回第一项（"全部"），列表为空时返回 null
     */
    public CityWide_BusinessModule_Bean_DemandOption getCheckItem() {
        if (optionList == null || optionList.size() == 0) {
            return null;
        }
        for (CityWide_BusinessModule_Bean_DemandOption option : optionList) {
            if (option.isSelected()) {
                return option;
            }
        }
        // Reached when no flag is set, for example after setCheckItem(-1), so callers get the
        // first option rather than null.
        return optionList.get(0);
    }

    @Override
    public int getCount() {
        return optionList == null ? 0 : optionList.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this does not check for a null list; the framework only asks for
        // positions below getCount.
        return optionList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated once, and its two child views are cached in a holder stored as the
        // tag; a recycled row takes the holder back, so findViewById does not run again.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.citywide_businessmodule_item_skillmanage_all_service_layout, parent, false);
            holder.item_all_service_name = (TextView) convertView.findViewById(R.id.item_all_service_name);
            holder.item_all_service_check = (ImageView) convertView.findViewById(R.id.item_all_service_check);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CityWide_BusinessModule_Bean_DemandOption option = optionList.get(position);
        holder.item_all_service_name.setText(option.getOptionName());
        if (option.isSelected()) {
            holder.item_all_service_name.setTextColor(mContext.getResources().getColor(R.color.citywide_commonmodule_app_color));
            holder.item_all_service_check.setVisibility(View.VISIBLE);
        } else {
            holder.item_all_service_name.setTextColor(mContext.getResources().getColor(R.color.citywide_commonmodule_app_text_normal_color));
            // INVISIBLE rather than GONE keeps the icon's space, so names stay aligned whether or
            // not a row is checked.
            holder.item_all_service_check.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    class ViewHolder {
        TextView item_all_service_name;
        ImageView item_all_service_check;
    }
}
