/*
 * Backs a grid of filter options, where each cell is a DemandOption and the choice is held in the
 * item's own selected flag. It offers two modes over the same flags: setCheckItem always leaves at
 * most the given position selected, while setCheckCancleItem toggles the tapped item so it can be
 * cleared again. getCheckCancleItem reports the flagged item or null. getCheckItem uses that
 * result and falls back to the first option. Each setter ends with notifyDataSetChanged so getView
 * redraws the cells in their checked or normal style.
 */
package com.teltarex.citywide.cityWideModule.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_DemandOption;
import com.teltarex.citywide.cityWideModule.R;

import java.util.List;

/**
 * 描述 : 技能管理-筛选（分类、性别、地区、状态）单选格子 Adapter
 */

public class CityWide_BussinessModule_Adapter_SkillManage_NoInvite_Single_ScreenView extends BaseAdapter {

    private final Context mContext;
    private LayoutInflater mInflater;
    /**
     * Held by reference, so the selected flags written here are visible to whoever owns the list.
     */
    private List<CityWide_BusinessModule_Bean_DemandOption> optionList;

    public CityWide_BussinessModule_Adapter_SkillManage_NoInvite_Single_ScreenView(Context context, List<CityWide_BusinessModule_Bean_DemandOption> optionList) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.optionList = optionList;
    }

    /**
     * 单选：选中第 position 项，其余取消；position 越界（如 -1，重置）时全部取消
     */
    public void setCheckItem(int position) {
        if (optionList == null) {
            return;
        }
        for (int i = 0; i < optionList.size(); i++) {
            // Position -1 or any index past the end clears every flag, which resets the filter.
            optionList.get(i).setSelected(i == position);
        }
        notifyDataSetChanged();
    }

    /**
     * 当前选中项；没有选中项时返回第一项（"不限"），列表为空时返回 null
     */
    public CityWide_BusinessModule_Bean_DemandOption getCheckItem() {
        // Builds on getCheckCancleItem, so both getters agree on which item is flagged; only the
        // fallback differs.
        CityWide_BusinessModule_Bean_DemandOption option = getCheckCancleItem();
        if (option == null && optionList != null && optionList.size() > 0) {
            option = optionList.get(0);
        }
        return option;
    }

    /**
     * 可取消的单选：再次点击已选中的项则取消选中；position 越界（如 -1，重置）时全部取消
     */
    public void setCheckCancleItem(int position) {
        if (optionList == null) {
            return;
        }
        for (int i = 0; i < optionList.size(); i++) {
            if (i == position) {
                // Suppose item 2 is selected: tapping 2 again flips it to false and leaves nothing
                // selected, while tapping 0 sets item 0 and clears item 2 in the else branch.
                optionList.get(i).setSelected(!optionList.get(i).isSelected());
            } else {
                optionList.get(i).setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 可取消单选的选中项，没有选中时返回 null
     */
    public CityWide_BusinessModule_Bean_DemandOption getCheckCancleItem() {
        if (optionList == null) {
            return null;
        }
        for (CityWide_BusinessModule_Bean_DemandOption option : optionList) {
            if (option.isSelected()) {
                return option;
            }
        }
        // Here null means nothing is chosen, which callers can tell apart from a real option;
        // getCheckItem hides this case by returning item 0.
        return null;
    }

    @Override
    public int getCount() {
        return optionList == null ? 0 : optionList.size();
    }

    @Override
    public Object getItem(int position) {
        return optionList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.citywide_businessmodule_item_skillmanage_screen_layout, parent, false);
        }
        // Looked up on every call because this adapter keeps no holder in the tag, so recycled
        // cells pay for the search each time.
        textView = (TextView) convertView.findViewById(R.id.item_skillmanage_screen_name);
        CityWide_BusinessModule_Bean_DemandOption option = optionList.get(position);
        textView.setText(option.getOptionName());
        if (option.isSelected()) {
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
            // A selected cell gets white text on the checked shape, and other cells go back to the
            // normal colour and shape, so a recycled cell never keeps an old state.
            textView.setBackgroundResource(R.drawable.citywide_businessmodule_shape_screen_item_checked);
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.citywide_commonmodule_app_text_normal_color));
            textView.setBackgroundResource(R.drawable.citywide_businessmodule_shape_screen_item_normal);
        }
        return convertView;
    }
}
