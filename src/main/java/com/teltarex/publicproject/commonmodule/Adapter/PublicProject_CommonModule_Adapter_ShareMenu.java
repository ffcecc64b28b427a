/*
 * Binds a list of share-menu entries, each with an icon resource and a name, to rows inflated from
 * a single item layout through SuperAdapter. onCreate reuses the holder tagged on a recycled view,
 * or inflates a new row and tags it. onBind then fills only holders of this class's own ViewHolder
 * type.
 */
package com.teltarex.publicproject.commonmodule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_Bean_CommonShare;
import com.teltarex.publicproject.commonmodule.R;
import com.utlis.lib.Textutils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class PublicProject_CommonModule_Adapter_ShareMenu extends SuperAdapter<PublicProject_CommonModule_Bean_CommonShare> {

    public PublicProject_CommonModule_Adapter_ShareMenu(Context context, List<PublicProject_CommonModule_Bean_CommonShare> backList) {
        super(context, backList, R.layout.publicproject_commonmodule_item_share_menu_layout);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder holder;
        // With no recycled view, the layout comes from the multi-type provider when one is set,
        // otherwise from the single layout given in the constructor. The holder is stored as the
        // view's tag, so a later reuse skips the view lookups.
        if (convertView == null) {
            convertView =
                    mLayoutInflater.inflate(mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType),
                            parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SuperViewHolder) convertView.getTag();
        }
        return holder;
    }

    @Override
    public void onBind(final SuperViewHolder viewHolder, int viewType, final int layoutPosition, PublicProject_CommonModule_Bean_CommonShare item) {
        if (viewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewHolder;
            // getIcon is used as a drawable resource id, and the name passes through
            // Textutils.checkText before display.
            holder.imgIcon.setImageResource(item.getIcon());
            holder.tvName.setText(Textutils.checkText(item.getName()));
        }
    }

    public class ViewHolder extends SuperViewHolder {
        ImageView imgIcon;
        TextView tvName;

        ViewHolder(View views) {
            super(views);
            imgIcon = (ImageView) views.findViewById(R.id.imgIcon);
            tvName = (TextView) views.findViewById(R.id.tvName);
        }
    }
}
