/*
 * Adapts a list of menu beans into grid cells. Each cell shows a square icon and a title and, when
 * tapped, routes the bean's url and title through the project util. onCreate inflates the single
 * layout given to the constructor and stores a ViewHolder in the view's tag, so recycled views
 * reuse their looked-up children. onBind then sizes and loads the icon, sets the title and
 * attaches the click handler.
 */
package com.teltarex.oilBenefit.userinfomodule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean.OilBenefit_CommonModule_CommonMenuBean;
import com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Implement.Project.OilBenefit_CommonModule_ProjectUtil_Implement;
import com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Interface.Project.OilBenefit_CommonModule_ProjectUtil_Interface;
import com.teltarex.oilBenefit.commonmodule.Util.OilBenefit_CommonModule_ImageLoaderUtils;
import com.teltarex.oilBenefit.userinfomodule.R;
import com.utlis.lib.Textutils;
import com.utlis.lib.WindowUtils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class OilBenefit_UserInfoModule_Adapter_UserCenterMiddle_ServiceMenu extends SuperAdapter<OilBenefit_CommonModule_CommonMenuBean> {
    /**
     * Project util instance that cell clicks use to route the bean's url and title.
     */
    OilBenefit_CommonModule_ProjectUtil_Interface mOilBenefitCommonModuleProjectUtilInterface = OilBenefit_CommonModule_ProjectUtil_Implement.getInstance();

    public OilBenefit_UserInfoModule_Adapter_UserCenterMiddle_ServiceMenu(Context context, List<OilBenefit_CommonModule_CommonMenuBean> items) {
        super(context, items, R.layout.oilbenefit_userinfo_item_user_center_middle_servic_viewtype1_adapter_layout);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder mHolder;
        // A newly inflated view gets its holder built and tagged once, while a recycled
        // convertView already carries one in its tag. When no multi-type handler is set,
        // mLayoutResId, the layout passed to the constructor, is inflated.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(mMulItemViewType == null ?
                    mLayoutResId : mMulItemViewType.getLayoutId(viewType), parent, false);
            mHolder = new OilBenefit_UserInfoModule_Adapter_UserCenterMiddle_ServiceMenu.ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (SuperViewHolder) convertView.getTag();
        }
        return mHolder;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final OilBenefit_CommonModule_CommonMenuBean bean) {
        // Holders come from onCreate above, so they are ViewHolder instances, and their cached
        // views need no further lookups.
        if (holder instanceof OilBenefit_UserInfoModule_Adapter_UserCenterMiddle_ServiceMenu.ViewHolder) {
            OilBenefit_UserInfoModule_Adapter_UserCenterMiddle_ServiceMenu.ViewHolder viewHolder = (ViewHolder) holder;
            // The icon is a square 8% of the window width, truncated: a 1080 px window gives 86.4,
            // so the icon is 86 px on each side. FIT_XY then stretches the image to fill that
            // square.
            int width = (int) (WindowUtils.getWindowWidth(mContext) * 0.08);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.img.getLayoutParams();
            params.height = width;
            params.width = width;
            viewHolder.img.setLayoutParams(params);
            viewHolder.img.setScaleType(ImageView.ScaleType.FIT_XY);
            OilBenefit_CommonModule_ImageLoaderUtils.getInstance().displayImage(bean.getIcon(), viewHolder.img);
            viewHolder.title.setText(Textutils.checkText(bean.getTitle()));
            // A new listener is attached on each bind, so a recycled cell opens the url of the
            // bean it now shows.
            viewHolder.parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOilBenefitCommonModuleProjectUtilInterface.urlIntentJudge(mContext, bean.getUrl(), bean.getTitle());
                }
            });
        }
    }

    /**
     * Holds the icon, title and clickable parent layout, looked up once for each inflated cell.
     */
    public class ViewHolder extends SuperViewHolder {
        ImageView img;
        TextView title;
        LinearLayout parentLayout;

        ViewHolder(View convertView) {
            super(convertView);
            img = (ImageView) convertView.findViewById(R.id.imgMenuIcon);
            title = (TextView) convertView.findViewById(R.id.tvMenuTitle);
            parentLayout = (LinearLayout) convertView.findViewById(R.id.lyParent);
        }
    }
}
