/*
 * Shows the classes already chosen, each row with image, name and a delete icon. Tapping delete
 * removes that entry from the list the adapter was built on, refreshes the rows, then reports the
 * removed class id to the listener. onCreate is overridden so rows get this class's ViewHolder.
 */
package com.teltarex.citywide.cityWideModule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_CustomizedSelectChild;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class CityWide_BusinessModule_Adapter_CustomizedAlready extends SuperAdapter<CityWide_BusinessModule_Bean_CustomizedSelectChild> {

    /**
     * The same list reference given to super, so removing from it changes what the adapter
     * displays.
     */
    private List<CityWide_BusinessModule_Bean_CustomizedSelectChild> items;
    /**
     * Invoked after every delete without a null check, so callers must supply one.
     */
    private OnDeleteListener onDeleteListener;

    public CityWide_BusinessModule_Adapter_CustomizedAlready(Context context, List<CityWide_BusinessModule_Bean_CustomizedSelectChild> items, int layoutResId, OnDeleteListener onDeleteListener) {
        super(context, items, layoutResId);
        this.items=items;
        this.onDeleteListener=onDeleteListener;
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
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, final CityWide_BusinessModule_Bean_CustomizedSelectChild item) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(item.getClassImg(),viewHolder.class_img);
            viewHolder.class_name.setText(item.getClassName());
            viewHolder.icon_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by the position captured at bind time, refreshes, then passes the id
                    // from the captured item. Example: list [A, B, C] with B bound at 1; tapping
                    // its delete leaves [A, C] and calls onDelete with B's class id.
                    items.remove(layoutPosition);
                    notifyDataSetHasChanged();
                    onDeleteListener.onDelete(item.getClassId());
                }
            });
        }
    }

    /**
     * Receives the class id of each removed entry, after the list has changed and the refresh was
     * requested.
     */
    public interface OnDeleteListener{
        void onDelete(String classId);
    }

    public class ViewHolder extends SuperViewHolder {
        ImageView class_img;
        ImageView icon_delete;
        TextView  class_name;

        public ViewHolder(View itemView) {
            super(itemView);
            class_img = (ImageView) itemView.findViewById(R.id.class_img);
            icon_delete = (ImageView) itemView.findViewById(R.id.icon_delete);
            class_name = (TextView) itemView.findViewById(R.id.class_name);
        }
    }
}
