/*
 * Shows the parent service types as a single-choice list: the row at checkedPosition is drawn as
 * selected and every other row as unselected. The choice is held only in checkedPosition. The
 * constructor also marks the first bean as checked. setCheckedPosition only stores a new index, so
 * a row shows the change only when it is bound again.
 */
package com.teltarex.citywide.cityWideModule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_ParentServiceType;
import com.teltarex.citywide.cityWideModule.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 描述：服务类型父类的列表
 */
public class CityWide_BusinessModule_Adapter_ParentServiceTypeList extends SuperAdapter<CityWide_BusinessModule_Bean_ParentServiceType> {

    /**
     * Index of the selected row, starting at the first item. onBind compares it with each row's
     * layoutPosition.
     */
    private int checkedPosition = 0;
    List<CityWide_BusinessModule_Bean_ParentServiceType> list;

    public CityWide_BusinessModule_Adapter_ParentServiceTypeList(Context context, List<CityWide_BusinessModule_Bean_ParentServiceType> items) {
        super(context, items, R.layout.citywide_businessmodule_listview_item_service_parent_type_layout);
        this.list = items;
        // Needs a non-empty list, because get(0) on an empty list throws
        // IndexOutOfBoundsException. Only the first bean's checked flag is set, here.
        this.list.get(checkedPosition).setParentServiceIsChecked(true);
    }

    /**
     * Only stores the index and calls no notify, so the caller has to refresh the rows for the new
     * choice to show.
     */
    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
    }

    public int getCheckedPosition() {
        return checkedPosition;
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
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, CityWide_BusinessModule_Bean_ParentServiceType item) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.item_service_parent_type_name_text.setText(item.getParentServiceTypeName());
            // Both branches set the indicator's visibility, the text colour and the background, so
            // a recycled row never carries over the other state.
            if (checkedPosition == layoutPosition) {
                viewHolder.item_service_parent_type_name_view.setVisibility(View.VISIBLE);
                // defaultTextColors brings back the colours the layout was inflated with.
                viewHolder.item_service_parent_type_name_text.setTextColor(viewHolder.defaultTextColors);
                viewHolder.item_service_parent_type_name_text.setBackgroundColor(mContext.getResources().getColor(R.color.citywide_commonmodule_app_actBg));
            } else {
                viewHolder.item_service_parent_type_name_view.setVisibility(View.GONE);
                viewHolder.item_service_parent_type_name_text.setTextColor(mContext.getResources().getColor
                        (R.color.citywide_commonmodule_app_text_gray1));
                viewHolder.item_service_parent_type_name_text.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
        }
    }

    public class ViewHolder extends SuperViewHolder {

        View item_service_parent_type_name_view;
        TextView item_service_parent_type_name_text;
        /**
         * Read once when the holder is created, before any bind changes the text colour.
         */
        ColorStateList defaultTextColors;

        public ViewHolder(View itemView) {
            super(itemView);

            item_service_parent_type_name_view = itemView.findViewById(R.id.item_service_parent_type_name_view);
            item_service_parent_type_name_text = (TextView) itemView.findViewById(R.id.item_service_parent_type_name_text);
            defaultTextColors = item_service_parent_type_name_text.getTextColors();
        }

    }

}
