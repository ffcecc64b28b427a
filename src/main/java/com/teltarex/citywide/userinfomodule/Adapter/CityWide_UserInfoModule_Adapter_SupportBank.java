/*
 * Lists supported banks, with each row showing the bank's icon and name and a divider under every
 * row except the last. The icon is loaded from the bean's icon value through the shared image
 * loader. onCreate caches a ViewHolder in the row's tag so recycled rows skip the view lookups.
 * onBind fills the row and sets the divider by position.
 */
package com.teltarex.citywide.userinfomodule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_BankSupport;
import com.teltarex.citywide.userinfomodule.R;
import com.utlis.lib.Textutils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class CityWide_UserInfoModule_Adapter_SupportBank extends SuperAdapter<CityWide_UserinfoModule_Bean_BankSupport>{

    /**
     * The row layout is fixed, so callers supply only the context and the banks.
     */
    public CityWide_UserInfoModule_Adapter_SupportBank(Context context, List<CityWide_UserinfoModule_Bean_BankSupport> datas) {
        super(context, datas, R.layout.citywide_userinfo_item_support_bank_layout);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder superViewHolder;
        // A null convertView is expected, as the annotation marks, and triggers inflation;
        // otherwise the holder comes back from the tag.
        if (convertView == null) {
            final int layoutId = mMulItemViewType == null ?
                    mLayoutResId : mMulItemViewType.getLayoutId(viewType);
            final View view = mLayoutInflater.inflate(layoutId, parent, false);
            superViewHolder = new ViewHolder(view);
            view.setTag(superViewHolder);
        } else {
            superViewHolder = (SuperViewHolder) convertView.getTag();
        }
        return superViewHolder;
    }


    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CityWide_UserinfoModule_Bean_BankSupport bean) {
        if(holder instanceof ViewHolder){
            ViewHolder viewHolder = (ViewHolder) holder;
            // The icon goes through the shared image loader instance, which fills the image view.
            CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(bean.getIcon(),viewHolder.imgIocn);
            viewHolder.tvName.setText(Textutils.checkText(bean.getName()));
            // Both visibility states are set on each bind because recycled views keep their last
            // state. With 2 banks, only position 0 shows the line.
            if ((layoutPosition) < getData().size() - 1) {
                viewHolder.viewLine.setVisibility(View.VISIBLE);
            } else {
                viewHolder.viewLine.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Holds the icon, name and divider views, found once per inflated row.
     */
    public class ViewHolder extends SuperViewHolder {
        private ImageView imgIocn;
        private TextView tvName;
        private View viewLine;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            imgIocn = (ImageView) itemView.findViewById(R.id.imgIocn);
            viewLine = itemView.findViewById(R.id.viewLine);
        }
    }
}
