/*
 * Shows evaluation entries as list rows through SuperAdapter. onCreate inflates the layout the
 * caller supplied and keeps a ViewHolder in the view's tag for reuse. onBind loads the head photo
 * through the shared image loader and fills the nickname, time, three rating labels and content
 * text.
 */
package com.teltarex.citywide.userinfomodule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtevo.lib.CircleImageView;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_Bean_Evaluate;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.teltarex.citywide.userinfomodule.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class CityWide_UserInfoModule_Adapter_EvaluateList extends SuperAdapter<CityWide_CommonModule_Bean_Evaluate> {
    /**
     * The caller picks the row layout, and it must contain every id that ViewHolder looks up.
     */
    public CityWide_UserInfoModule_Adapter_EvaluateList(Context context, List<CityWide_CommonModule_Bean_Evaluate> items, int layoutResId) {
        super(context, items, layoutResId);
    }



    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder holder;
        // A fresh row is inflated only when no recycled view is given; otherwise the holder stored
        // in its tag is reused.
        if (convertView == null) {
            final View view = mLayoutInflater.inflate(mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType), parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (SuperViewHolder) convertView.getTag();
        }
        return holder;
    }

    @Override
    public void onBind(SuperViewHolder holder, final int viewType, int layoutPosition, CityWide_CommonModule_Bean_Evaluate bean) {
        // The branch always runs, because onCreate only creates ViewHolder instances.
        if (holder instanceof ViewHolder) {
            ViewHolder holder1 = (ViewHolder) holder;
            CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(bean.getHeadPhoto(),holder1.headview_img);
            // Concatenating with "" makes a null nickname appear as the text "null".
            holder1.user_nickname.setText(""+bean.getNickname());
            holder1.addTimeStr.setText(bean.getAddTimeStr());
            // Each rating gets a fixed prefix; for example, an attitude value of 5 shows as
            // "态度：5".
            holder1.workingAttitude.setText("态度："+bean.getWorkingAttitude());
            holder1.workAccuracy.setText("准确："+bean.getWorkAccuracy());
            holder1.workAbility.setText("技能："+ bean.getWorkAbility());
            holder1.content.setText(bean.getContent());
        }
    }

    public class ViewHolder extends SuperViewHolder {
        CircleImageView headview_img;
        TextView user_nickname;
        TextView addTimeStr;
        TextView workingAttitude;
        TextView workAccuracy;
        TextView workAbility;
        TextView content;

        /**
         * Looks up all seven views once, so onBind can set them without searching the layout
         * again.
         */
        ViewHolder(View convertView) {
            super(convertView);
            headview_img = (CircleImageView) convertView.findViewById(R.id.headview_img);
            user_nickname = (TextView) convertView.findViewById(R.id.user_nickname);
            addTimeStr = (TextView) convertView.findViewById(R.id.addTimeStr);
            workingAttitude = (TextView) convertView.findViewById(R.id.workingAttitude);
            workAccuracy = (TextView) convertView.findViewById(R.id.workAccuracy);
            workAbility = (TextView) convertView.findViewById(R.id.workAbility);
            content = (TextView) convertView.findViewById(R.id.content);
        }
    }
}
