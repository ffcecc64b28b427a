/*
 * Binds menu entries into grid cells, each an icon with a title that opens the entry's URL when
 * tapped. onCreate inflates the cell or returns the holder stored in a reused view's tag. onBind
 * sizes and loads the icon, sets the title and attaches the click listener. The service adapter in
 * this package creates one of these for each four-column menu grid it binds.
 */
package com.teltarex.citywide.userinfomodule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_ProjectUtil_Implement;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project.CityWide_CommonModule_ProjectUtil_Interface;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_CommonMenuBean;
import com.utlis.lib.Textutils;
import com.utlis.lib.WindowUtils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 *
 * 类描述：用户个人中心-中部-菜单-Adapter
 */

public class CityWide_UserInfoModule_Adapter_UserCenterMiddle_Menu extends SuperAdapter<CityWide_CommonModule_CommonMenuBean> {
    //实例工具类
    CityWide_CommonModule_ProjectUtil_Interface mCityWideCommonModuleProjectUtilInterface = CityWide_CommonModule_ProjectUtil_Implement.getInstance();

    //构造
    public CityWide_UserInfoModule_Adapter_UserCenterMiddle_Menu(Context context, List<CityWide_CommonModule_CommonMenuBean> items) {
        super(context, items, R.layout.citywide_userinfo_item_user_center_middle_menu_layout);
    }

    //绑定View
    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(View convertView, ViewGroup parent, int viewType) {
        // A null convertView inflates a new cell and stores its holder in the tag; otherwise the
        // holder in the tag is reused.
        if (convertView == null) {
            final View view = mLayoutInflater.inflate(
                    mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType),
                    parent, false);
            SuperViewHolder superViewHolder = new ViewHolder(view);
            view.setTag(superViewHolder);
            return superViewHolder;
        }
        return (SuperViewHolder) convertView.getTag();
    }

    //绑定数据
    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final CityWide_CommonModule_CommonMenuBean bean) {
        if (holder instanceof ViewHolder) {
            ViewHolder holder1 = ((ViewHolder) holder);
            // The icon side is 8% of the window width and is applied to both dimensions, for
            // example (int)(1080 × 0.08) = 86 pixels.
            int width = (int) (WindowUtils.getWindowWidth(mContext) * 0.08);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder1.img.getLayoutParams();
            params.height = width;
            params.width = width;
            holder1.img.setLayoutParams(params);
            // FIT_XY stretches the loaded image to fill the square, so icons of any aspect ratio
            // fill the same box.
            holder1.img.setScaleType(ImageView.ScaleType.FIT_XY);
            CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(bean.getIcon(), holder1.img);
            holder1.title.setText(Textutils.checkText(bean.getTitle()));
            // A new listener is set on every bind and captures the current bean, so a reused cell
            // opens the URL of the entry it now shows.
            holder1.parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCityWideCommonModuleProjectUtilInterface.urlIntentJudge(mContext, bean.getUrl(), bean.getTitle());
                }
            });
        }

    }

    public class ViewHolder extends SuperViewHolder {
        LinearLayout parentLayout;
        ImageView img;
        TextView title;

        ViewHolder(View convertView) {
            super(convertView);
            parentLayout = (LinearLayout) convertView.findViewById(R.id.lyParent);
            img = (ImageView) convertView.findViewById(R.id.imgMenuIcon);
            title = (TextView) convertView.findViewById(R.id.imgMenuTitle);
        }
    }
}
