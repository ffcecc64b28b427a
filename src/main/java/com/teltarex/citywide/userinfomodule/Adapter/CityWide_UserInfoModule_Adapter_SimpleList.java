/*
 * Shows a list of strings with one text row each and a divider under every row except the last.
 * onCreate inflates the fixed layout and keeps a ViewHolder as the view's tag for reuse. onBind
 * sets the text and toggles the divider by position.
 */
package com.teltarex.citywide.userinfomodule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_ProjectUtil_Implement;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project.CityWide_CommonModule_ProjectUtil_Interface;
import com.teltarex.citywide.userinfomodule.R;
import com.utlis.lib.Textutils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 *
 * Desc  文字列表使用的Adapter
 *
 */
public class CityWide_UserInfoModule_Adapter_SimpleList extends SuperAdapter<String> {
    CityWide_CommonModule_ProjectUtil_Interface mCityWideCommonModuleProjectUtilInterface = new CityWide_CommonModule_ProjectUtil_Implement();

    /**
     * The adapter uses its own fixed row layout, so callers pass only the context and the strings.
     */
    public CityWide_UserInfoModule_Adapter_SimpleList(Context context, List<String> datas) {
        super(context, datas, R.layout.citywide_userinfo_item_simplelist_layout);
    }

    /**
     * 注意：此方法体必须重构才能工作
     *
     * @param convertView 被复用的已生成好的item view
     * @param parent      ViewGroup实例， inflate layout的时候作为参数使用
     * @param viewType    当前item的类型
     * @return 返回一个SuperViewHolder实例
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder superViewHolder;
        // A reused view carries its holder in its tag, so only new views are inflated and searched
        // by id.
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

    /**
     * 此方法会被多次调用
     * 因此holder，bean对象都可能产生复用的问题，请谨慎使用局部变量
     *
     * @param holder        SuperViewHolder实例
     * @param viewType      当前item的viewtype, 用户区分不同的Item布局
     * @param layoutPosition 当前item的位置
     * @param bean          当前的bean对象
     */
    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, String bean) {
        if (holder instanceof ViewHolder){
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvStr.setText(Textutils.checkText(bean));
            // The divider depends on position, not on the string. With 3 items, positions 0 and 1
            // show it and position 2 hides it. Both states are set on each bind because a recycled
            // view may come from another position.
            if ((layoutPosition) < getData().size() - 1) {
                viewHolder.viewLine.setVisibility(View.VISIBLE);
            } else {
                viewHolder.viewLine.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Holds the text view and the divider, looked up once per inflated row.
     */
    public class ViewHolder extends SuperViewHolder {
        TextView tvStr;
        private View viewLine;

        ViewHolder(View convertView) {
            super(convertView);
            tvStr = (TextView) convertView.findViewById(R.id.tvStr);
            viewLine=itemView.findViewById(R.id.viewLine);
        }

    }
}
