/*
 * Adapts a list of menu beans to rows that each show an icon and a title. onCreate builds or
 * reuses a row view and keeps its ViewHolder in the view's tag, and onBind then fills that holder
 * from the bean at each position. The icon is sized from the window width and loaded through the
 * shared image loader. A tap on the row passes the bean's url and title to the project utility's
 * urlIntentJudge.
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
 * desc   : 用户中心中部服务视图ViewType1的适配器
 */
public class CityWide_UserInfoModule_Adapter_UserCenterMiddle_ServiceMenu extends SuperAdapter<CityWide_CommonModule_CommonMenuBean> {
    //项目流程接口
    CityWide_CommonModule_ProjectUtil_Interface mCityWideCommonModuleProjectUtilInterface = CityWide_CommonModule_ProjectUtil_Implement.getInstance();
    /**
     * Every row uses the single layout given here; onCreate falls back to it whenever no
     * multi-type layout provider is set.
     */
    public CityWide_UserInfoModule_Adapter_UserCenterMiddle_ServiceMenu(Context context, List<CityWide_CommonModule_CommonMenuBean> items) {
        super(context, items, R.layout.citywide_userinfo_item_user_center_middle_servic_viewtype1_adapter_layout);
    }

    /**
     * Replaces the library's holder creation without calling super, so each row gets this class's
     * ViewHolder with its three views already looked up instead of a plain SuperViewHolder.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public SuperViewHolder onCreate(View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder holder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate((mMulItemViewType == null ?
                    mLayoutResId : mMulItemViewType.getLayoutId(viewType)), parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled view still carries the holder that was tagged on it when first inflated,
            // so the findViewById lookups are not repeated.
            holder = (SuperViewHolder) convertView.getTag();
        }
        return holder;

    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, final CityWide_CommonModule_CommonMenuBean bean) {
        // Holders of any other type are left unbound.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            //获取view的宽度
            int width = (int) (WindowUtils.getWindowWidth(mContext)*0.08);
            //获取当前控件的布局对象
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.img.getLayoutParams();
            // The icon is square at 8% of the window width, truncated by the int cast: a
            // 1080-pixel-wide window gives 86.4, so 86 by 86.
            params.height = width;
            params.width = width;
            //设置布局对象
            viewHolder.img.setLayoutParams(params);
            //设置为按照宽高显示
            viewHolder.img.setScaleType(ImageView.ScaleType.FIT_XY);
            //加载图片
            CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(bean.getIcon(), viewHolder.img);
            //设置标题
            viewHolder.title.setText(Textutils.checkText(bean.getTitle()));
            //设置布局的点击事件
            viewHolder.parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener captures this position's bean and is replaced on every rebind,
                    // so a reused row never opens the url of a bean it showed earlier.
                    mCityWideCommonModuleProjectUtilInterface.urlIntentJudge(mContext,bean.getUrl(),bean.getTitle());
                }
            });
        }
    }

    /**
     * Holds the icon, title and clickable parent views found once per inflated row.
     */
    public class ViewHolder extends SuperViewHolder {
        ImageView img;
        TextView title;
        LinearLayout parentLayout;

        ViewHolder(View convertView) {
            super(convertView);
            img =  convertView.findViewById(R.id.imgMenuIcon);
            title = convertView.findViewById(R.id.tvMenuTitle);
            parentLayout = convertView.findViewById(R.id.lyParent);
        }
    }
}
