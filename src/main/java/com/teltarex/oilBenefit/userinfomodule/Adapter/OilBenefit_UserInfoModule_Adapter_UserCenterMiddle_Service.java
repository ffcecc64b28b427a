/*
 * Binds the middle section of a user center list, where each row is one of three kinds chosen from
 * its bean's view type string: a titled three-column menu grid, an image banner, or an untitled
 * four-column grid. offerMultiItemViewType maps that string to a type and a layout, and onBind
 * then fills the row. For banner rows, getBannerData turns the bean's menu list into banner items
 * and setAdvertisingBannerData configures the banner and hands it that list. Taps on a banner page
 * pass a url and a title to the project util's urlIntentJudge. Each bound banner is recorded so
 * that onDestroy can halt it later.
 */
package com.teltarex.oilBenefit.userinfomodule.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtevo.lib.GridViewForScrollView;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean.OilBenefit_CommonModule_CommonMenuBean;
import com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Implement.Project.OilBenefit_CommonModule_ProjectUtil_Implement;
import com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Interface.Project.OilBenefit_CommonModule_ProjectUtil_Interface;
import com.teltarex.oilBenefit.commonmodule.Util.OilBenefit_CommonModule_ImageLoaderUtils;
import com.teltarex.oilBenefit.userinfomodule.MVP.Model.Bean.ResponseBean.OilBenefit_UserInfoModule_Bean_UserCenter_Child;
import com.teltarex.oilBenefit.userinfomodule.R;
import com.utlis.lib.Textutils;
import com.utlis.lib.WindowUtils;
import com.wang.recycledemo.BannerCardViewPager;
import com.wang.recycledemo.Banner_ViewPager_Bean;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class OilBenefit_UserInfoModule_Adapter_UserCenterMiddle_Service extends SuperAdapter<OilBenefit_UserInfoModule_Bean_UserCenter_Child> {
    /**
     * Every banner bound here is kept so that onDestroy can stop its auto scroll. Each view is
     * added once, on its first bind.
     */
    List<BannerCardViewPager> mBannerViewPagerses = new ArrayList<>();

    /**
     * Shared project util instance; this class uses it only to route a tapped banner page's url
     * and title.
     */
    OilBenefit_CommonModule_ProjectUtil_Interface mOilBenefitCommonModuleProjectUtilInterface = OilBenefit_CommonModule_ProjectUtil_Implement.getInstance();


    public OilBenefit_UserInfoModule_Adapter_UserCenterMiddle_Service(Context context, List<OilBenefit_UserInfoModule_Bean_UserCenter_Child> items, IMulItemViewType<OilBenefit_UserInfoModule_Bean_UserCenter_Child> multiItemViewType) {
        super(context, items, multiItemViewType);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final OilBenefit_UserInfoModule_Bean_UserCenter_Child bean) {
        // Type 1 is a titled grid with three columns, each cell bound by the ServiceMenu adapter
        // from the bean's menu list. A new grid adapter is built on every bind, so rebinding a
        // recycled row replaces the previous one.
        if (viewType == 1) {
            TextView title = holder.findViewById(R.id.tvTitle);
            GridViewForScrollView myGridview = holder.findViewById(R.id.cusGridViewForScrollView);
            title.setVisibility(View.VISIBLE);
            title.setText(Textutils.checkText(bean.getTitle()));
            holder.findViewById(R.id.viewLine).setVisibility(View.VISIBLE);
            myGridview.setNumColumns(3);
            myGridview.setBackgroundResource(R.color.white);
            OilBenefit_UserInfoModule_Adapter_UserCenterMiddle_ServiceMenu cityWideUserInfoModule_userCenterBottom_menu_adapter = new OilBenefit_UserInfoModule_Adapter_UserCenterMiddle_ServiceMenu(mContext, bean.getList());
            myGridview.setAdapter(cityWideUserInfoModule_userCenterBottom_menu_adapter);
        } else if (viewType == 2) {
            BannerCardViewPager bannerLayout = holder.findViewById(R.id.cusBannerViewPagers);
            if (!mBannerViewPagerses.contains(bannerLayout)) {
                mBannerViewPagerses.add(bannerLayout);
            }
            // Banner height is 27% of the window width, truncated by the int cast: a 1080 px
            // window gives 1080 * 0.27 = 291.6, so the banner is 291 px high.
            int WindowWidth = WindowUtils.getWindowWidth(mContext);
            bannerLayout.setBannerLayoutParams(new LinearLayout.LayoutParams(
                    WindowWidth,
                    (int) (WindowWidth * 0.27)));
            setAdvertisingBannerData(bannerLayout, getBannerData(bean.getList()));
            bannerLayout.setOnUrlSkipListener(new BannerCardViewPager.UrlSkipListener() {
                @Override
                public void UrlSkip(String... urlInfo) {
                    // The banner passes the link first and the title second, so at least two
                    // values must arrive or this array read fails.
                    String url = urlInfo[0];
                    String title = urlInfo[1];
                    mOilBenefitCommonModuleProjectUtilInterface.urlIntentJudge(mContext, url, title);
                }
            });
        } else if (viewType == 6) {
            // Type 6 uses the same view ids as type 1, but hides the title and divider, uses four
            // columns and is filled by the UserCenterMiddle_Menu adapter.
            TextView title = holder.findViewById(R.id.tvTitle);
            GridViewForScrollView myGridview = holder.findViewById(R.id.cusGridViewForScrollView);
            title.setVisibility(View.GONE);
            holder.findViewById(R.id.viewLine).setVisibility(View.GONE);
            myGridview.setNumColumns(4);
            myGridview.setBackgroundResource(R.color.white);
            OilBenefit_UserInfoModule_Adapter_UserCenterMiddle_Menu cityWideUserInfoModuleAdapterUserCenterMiddleMenu = new OilBenefit_UserInfoModule_Adapter_UserCenterMiddle_Menu(mContext, bean.getList());
            myGridview.setAdapter(cityWideUserInfoModuleAdapterUserCenterMiddleMenu);
        }
    }

    @Override
    protected IMulItemViewType<OilBenefit_UserInfoModule_Bean_UserCenter_Child> offerMultiItemViewType() {
        return new IMulItemViewType<OilBenefit_UserInfoModule_Bean_UserCenter_Child>() {
            @Override
            public int getViewTypeCount() {
                return 3;
            }

            @Override
            public int getItemViewType(int position, OilBenefit_UserInfoModule_Bean_UserCenter_Child bean) {
                // Any view type string other than "2" or "6", including "1", yields type 1. The
                // bean's string is the receiver of equals, so it must not be null.
                int viewType = 1;
                if (bean.getViewType().equals("1")) {
                    viewType = 1;
                } else if (bean.getViewType().equals("2")) {
                    viewType = 2;
                } else if (bean.getViewType().equals("6")) {
                    viewType = 6;
                }
                return viewType;
            }

            @Override
            public int getLayoutId(int viewType) {
                // Each type gets its own row layout. The -1 fallback is for values that
                // getItemViewType above never returns.
                return viewType == 1 ? R.layout.oilbenefit_userinfo_item_user_center_middle_servic_viewtype1_layout : viewType == 2 ? R.layout.oilbenefit_userinfo_item_user_center_middle_servic_viewtype2_layout : viewType == 6 ? R.layout.oilbenefit_userinfo_item_user_center_middle_servic_viewtype6_layout : -1;
            }
        };
    }

    /**
     * Converts menu beans to banner items one for one, keeping their order: icon becomes the
     * image, title the title, and url the detail. An empty menu list gives an empty banner list.
     */
    private List<Banner_ViewPager_Bean> getBannerData(List<OilBenefit_CommonModule_CommonMenuBean> commonMenuBeen) {
        List<Banner_ViewPager_Bean> banner_viewPager_been = new ArrayList<>();
        for (OilBenefit_CommonModule_CommonMenuBean commonMenuBean : commonMenuBeen) {
            Banner_ViewPager_Bean banner_viewPager_bean = new Banner_ViewPager_Bean();
            banner_viewPager_bean.setGoods_image(commonMenuBean.getIcon());
            banner_viewPager_bean.setGoods_title(commonMenuBean.getTitle());
            banner_viewPager_bean.setGoods_detail(commonMenuBean.getUrl());
            banner_viewPager_been.add(banner_viewPager_bean);
        }
        return banner_viewPager_been;
    }

    public void setAdvertisingBannerData(BannerCardViewPager bannerLayout, List<Banner_ViewPager_Bean> viewList) {
        // The dot strip's layout params are cast to RelativeLayout.LayoutParams and centered
        // horizontally. Its RelativeLayout parent's background is then set to transparent.
        LinearLayout bannerTagLayout = bannerLayout.getBannerTagLayout();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bannerTagLayout.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bannerTagLayout.setLayoutParams(layoutParams);
        ((RelativeLayout) bannerTagLayout.getParent()).setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        bannerLayout.setDots(R.drawable.oilbenefit_commonmodule_drawable_shape_oval_white_6, R.drawable.oilbenefit_commonmodule_drawable_shape_oval_gray_6);
        bannerLayout.setBannerTagTitleVisibility(View.GONE);
        bannerLayout.isSetPageTransformer(false);
        // Each page's image is loaded through the shared image loader. This listener and every
        // setting above are applied before the final call hands the list to the banner.
        bannerLayout.setOnConfigItemListener(new BannerCardViewPager.ConfigItemListener() {
            @Override
            public void configItemImage(ImageView imageView, String imageUrl) {
                OilBenefit_CommonModule_ImageLoaderUtils.getInstance().displayImage(imageUrl, imageView);
            }
        });
        bannerLayout.setBannerCardViewPager(viewList);
    }

    /**
     * Stops the auto scroll of every recorded banner and clears its pager's page change listener.
     * Call this when the owner of this adapter is torn down.
     */
    public void onDestroy() {
        if (mBannerViewPagerses != null) {
            for (BannerCardViewPager viewPagers : mBannerViewPagerses) {
                viewPagers.stopAutoScroll();
                viewPagers.getAutoScrollViewPager().setOnPageChangeListener(null);
            }
        }
    }
}
