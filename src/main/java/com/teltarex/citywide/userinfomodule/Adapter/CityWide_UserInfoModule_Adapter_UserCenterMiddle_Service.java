/*
 * Binds the user center's service section as a list of mixed rows, chosen by each bean's view type
 * string. A row is a titled three-column grid, an auto-scrolling banner, or an untitled
 * four-column grid. offerMultiItemViewType maps the string to a type number and the number to a
 * layout. onBind then fills the row for that type, either building a nested grid adapter from the
 * bean's list or turning the list into banner pages through getBannerData and
 * setAdvertisingBannerData. Every banner that is bound is remembered so that onDestroy, called by
 * the host, can stop its auto-scroll and detach its page listener.
 */
package com.teltarex.citywide.userinfomodule.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtevo.lib.GridViewForScrollView;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_ProjectUtil_Implement;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project.CityWide_CommonModule_ProjectUtil_Interface;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_UserCenter_Child;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_CommonMenuBean;
import com.utlis.lib.Textutils;
import com.utlis.lib.WindowUtils;
import com.wang.recycledemo.BannerCardViewPager;
import com.wang.recycledemo.Banner_ViewPager_Bean;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 *
 * 类描述：用户个人-主界面-中部-服务-Adapter
 */

public class CityWide_UserInfoModule_Adapter_UserCenterMiddle_Service extends SuperAdapter<CityWide_UserInfoModule_Bean_UserCenter_Child> {
    /**
     * Shared project utility; the banner's URL skip listener uses it to open the tapped page.
     */
    CityWide_CommonModule_ProjectUtil_Interface mCityWideCommonModuleProjectUtilInterface = CityWide_CommonModule_ProjectUtil_Implement.getInstance();
    /**
     * Every banner bound in onBind is added here so that onDestroy can stop it. Each pager is added
     * once, on its first bind, and is never removed.
     */
    List<BannerCardViewPager> mBannerViewPagerses = new ArrayList<BannerCardViewPager>();

    //构造
    public CityWide_UserInfoModule_Adapter_UserCenterMiddle_Service(Context context, List<CityWide_UserInfoModule_Bean_UserCenter_Child> items, IMulItemViewType<CityWide_UserInfoModule_Bean_UserCenter_Child> multiItemViewType) {
        super(context, items, multiItemViewType);
    }

    //设置MultiItemView
    @Override
    protected IMulItemViewType<CityWide_UserInfoModule_Bean_UserCenter_Child> offerMultiItemViewType() {
        return new IMulItemViewType<CityWide_UserInfoModule_Bean_UserCenter_Child>() {
            @Override
            public int getViewTypeCount() {
                return 3;   //Type的数量
            }

            @Override
            public int getItemViewType(int position, CityWide_UserInfoModule_Bean_UserCenter_Child service) {
                // Any string other than "2" or "6", including "1", yields type 1, so this method
                // only ever returns 1, 2 or 6.
                int viewType = 1;
                if (service.getViewType().equals("1")) {
                    viewType = 1;
                } else if (service.getViewType().equals("2")) {
                    viewType = 2;
                } else if (service.getViewType().equals("6")) {
                    viewType = 6;
                }
                return viewType;
            }

            @Override
            public int getLayoutId(int viewType) { //根据不同的ViewType返回不同的布局
                // Each of the three type numbers has its own layout. -1 is returned for any other
                // number, which getItemViewType above never produces.
                return viewType == 1 ? R.layout.citywide_userinfo_item_user_center_middle_servic_viewtype1_layout :
                        viewType == 2 ? R.layout.citywide_userinfo_item_user_center_middle_servic_viewtype2_layout :
                                viewType == 6 ? R.layout.citywide_userinfo_item_user_center_middle_servic_viewtype6_layout :
                                        -1;
            }
        };
    }

    //绑定数据
    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final CityWide_UserInfoModule_Bean_UserCenter_Child bean) {
        // Type 1 is a titled section with a separator line and a three-column grid of service menu
        // entries. A new nested adapter is built from the bean's list on every bind.
        if (viewType == 1) {
            TextView title = (TextView) holder.findViewById(R.id.tvTitle);
            GridViewForScrollView myGridview = (GridViewForScrollView) holder.findViewById(R.id.cusGridViewForScrollView);
            // 设置
            title.setVisibility(View.VISIBLE);
            title.setText(Textutils.checkText(bean.getTitle()));
            holder.findViewById(R.id.viewLine).setVisibility(View.VISIBLE);
            myGridview.setNumColumns(3);
            myGridview.setBackgroundResource(R.color.white);
            //adapter 绑定数据
            CityWide_UserInfoModule_Adapter_UserCenterMiddle_ServiceMenu cityWideUserInfoModule_userCenterBottom_menu_adapter = new CityWide_UserInfoModule_Adapter_UserCenterMiddle_ServiceMenu(mContext, bean.getList());
            myGridview.setAdapter(cityWideUserInfoModule_userCenterBottom_menu_adapter);
        } else if (viewType == 2) {
            //获取banner
            final BannerCardViewPager bannerLayout = (BannerCardViewPager) holder.findViewById(R.id.cusBannerViewPagers);
            // The contains check keeps one entry per pager when a reused row is bound again, so
            // onDestroy stops each pager only once.
            if (!mBannerViewPagerses.contains(bannerLayout)) {
                mBannerViewPagerses.add(bannerLayout);
            }
            //布局参数
            int WindowWidth = WindowUtils.getWindowWidth(mContext);
            // The banner fills the window width and its height is 27% of that width; a 1080-pixel
            // window gives (int)(1080 × 0.27) = 291 pixels.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(WindowWidth, (int) (WindowWidth * 0.27));
            bannerLayout.setBannerLayoutParams(layoutParams);
            //设置banner广告图
            setAdvertisingBannerData(bannerLayout, getBannerData(bean.getList()));
            bannerLayout.setOnUrlSkipListener(new BannerCardViewPager.UrlSkipListener() {
                @Override
                public void UrlSkip(String... urlInfo) {
                    // The banner passes the URL first and the title second, so at least two values
                    // must be present.
                    String url = urlInfo[0];
                    String title = urlInfo[1];
                    //跳转
                    mCityWideCommonModuleProjectUtilInterface.urlIntentJudge(mContext, url, title);
                }
            });
        } else if (viewType == 6) {
            TextView title = (TextView) holder.findViewById(R.id.tvTitle);
            GridViewForScrollView myGridview = (GridViewForScrollView) holder.findViewById(R.id.cusGridViewForScrollView);
            // 设置
            title.setVisibility(View.GONE);
            holder.findViewById(R.id.viewLine).setVisibility(View.GONE);
            myGridview.setNumColumns(4);
            myGridview.setBackgroundResource(R.color.white);
            //adapter 绑定数据
            CityWide_UserInfoModule_Adapter_UserCenterMiddle_Menu cityWideUserInfoModuleAdapterUserCenterMiddleMenu = new CityWide_UserInfoModule_Adapter_UserCenterMiddle_Menu(mContext, bean.getList());
            myGridview.setAdapter(cityWideUserInfoModuleAdapterUserCenterMiddleMenu);
        }

    }

    //获取轮播图的数据
    private List<Banner_ViewPager_Bean> getBannerData(List<CityWide_CommonModule_CommonMenuBean> commonMenuBeen) {
        // Copies each menu bean, in the same order, into a banner page: the icon becomes the
        // image, the title the title, and the URL the detail. An empty list gives an empty page
        // list.
        List<Banner_ViewPager_Bean> banner_viewPager_been = new ArrayList<Banner_ViewPager_Bean>();
        for (CityWide_CommonModule_CommonMenuBean commonMenuBean : commonMenuBeen) {
            Banner_ViewPager_Bean banner_viewPager_bean = new Banner_ViewPager_Bean();
            banner_viewPager_bean.setGoods_image(commonMenuBean.getIcon());
            banner_viewPager_bean.setGoods_title(commonMenuBean.getTitle());
            banner_viewPager_bean.setGoods_detail(commonMenuBean.getUrl());
            banner_viewPager_been.add(banner_viewPager_bean);
        }
        return banner_viewPager_been;
    }

    /**
     * 设置广告图数据
     *
     * @param viewList 广告图数据
     */
    public void setAdvertisingBannerData(BannerCardViewPager bannerLayout, List<Banner_ViewPager_Bean> viewList) {
        // Centers the indicator row horizontally. The cast needs its parent to be a
        // RelativeLayout, which the next lines also assume.
        LinearLayout bannerTagLayout = bannerLayout.getBannerTagLayout();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bannerTagLayout.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bannerTagLayout.setLayoutParams(layoutParams);
        ((RelativeLayout) bannerTagLayout.getParent()).setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        // 设置指示器
        bannerLayout.setDots(R.drawable.citywide_commonmodule_drawable_shape_oval_white_6, R.drawable.citywide_commonmodule_drawable_shape_oval_gray_6);
        // 是否显示标题
        bannerLayout.setBannerTagTitleVisibility(View.GONE);
        // 是否支持翻页动画
        bannerLayout.isSetPageTransformer(false);
        // This callback loads every page image through the shared image loader.
        bannerLayout.setOnConfigItemListener(new BannerCardViewPager.ConfigItemListener() {
            @Override
            public void configItemImage(ImageView imageView, String imageUrl) {
                CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(imageUrl, imageView);
            }
        });
        // The page list is handed over last, after the indicator, title, animation and
        // image-loading settings are in place.
        bannerLayout.setBannerCardViewPager(viewList);
    }

    //        在相应的Activity的Destroy时清除
    public void onDestroy() {
        // Stops each remembered banner's auto-scroll and clears its page change listener, so no
        // banner keeps paging after the host is destroyed.
        if (mBannerViewPagerses != null) {
            for (BannerCardViewPager viewPagers : mBannerViewPagerses) {
                viewPagers.stopAutoScroll();
                viewPagers.getAutoScrollViewPager().setOnPageChangeListener(null);
            }
        }
    }

}
