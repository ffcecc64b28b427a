/*
 * RecyclerView adapter for a single-choice list of image-and-text options. Each bind marks the row
 * selected when its position equals checkedPosition. A tap stores that position and rebinds every
 * row with notifyDataSetChanged, so the previous choice loses its selected state. It then reports
 * the position to the optional listener.
 */
package com.teltarex.citywide.commonmodule.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_Bean_DialogFra_item;
import com.teltarex.citywide.commonmodule.R;

import java.util.List;

/**
 * 打赏对话框中的选项列表：单选，选中项高亮并回调其位置
 */
public class CityWide_CommonModule_Adapter_DialogFra_Reward extends RecyclerView.Adapter<CityWide_CommonModule_Adapter_DialogFra_Reward.ViewHolder> {
    private List<CityWide_CommonModule_Bean_DialogFra_item> list;
    private MyAdapterOnitemClickListener onitemClickListener;
    /**
     * 当前选中的位置，-1 为未选
     */
    private int checkedPosition = -1;

    public CityWide_CommonModule_Adapter_DialogFra_Reward(List<CityWide_CommonModule_Bean_DialogFra_item> list) {
        this.list = list;
    }

    public void setOnitemClickListener(MyAdapterOnitemClickListener onitemClickListener) {
        this.onitemClickListener = onitemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.citywide_commonmodule_item_dialogfra_reward, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A new click listener is set on each bind and captures this bind's position.
        CityWide_CommonModule_Bean_DialogFra_item item = list.get(position);
        holder.img.setImageResource(item.getImg());
        holder.tv.setText(item.getTv());
        // Selection is shown only through the view's selected state, so any highlight depends on
        // how the item layout reacts to it; while checkedPosition is -1, no row is selected.
        holder.itemView.setSelected(position == checkedPosition);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkedPosition = position;
                notifyDataSetChanged();
                if (onitemClickListener != null) {
                    onitemClickListener.itemClickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder never reads from it.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView tv;

        ViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.citywide_commonmodule_img_reward_item);
            tv = (TextView) itemView.findViewById(R.id.citywide_commonmodule_tv_reward_item);
        }
    }

    /**
     * Called with the tapped position after checkedPosition has been updated and the rebind
     * requested.
     */
    public interface MyAdapterOnitemClickListener {
        void itemClickListener(int positions);
    }
}
