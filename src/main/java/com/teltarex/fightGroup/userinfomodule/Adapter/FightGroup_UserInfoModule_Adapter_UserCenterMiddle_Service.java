/*
 * Binds the middle section of a user center list, where each item takes one of three forms chosen
 * from its string view type: a titled three-column menu grid, a swipeable banner, or an untitled
 * four-column menu grid. onBind picks the form for each item. getBannerData turns a bean's menu
 * entries into banner entries, and setAdvertisingBannerData styles the banner before handing those
 * entries to it. Banners are collected as they are bound, so that onDestroy can later stop their
 * auto-scroll and drop their page listeners; nothing in this class calls onDestroy, so the owner
 * of the adapter has to.
 */
package com.teltarex.fightGroup.userinfomodule.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtevo.lib.GridViewForScrollView;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Bean.ResponseBean.FightGroup_CommonModule_CommonMenuBean;
import com.teltarex.fightGroup.commonmodule.MVP.Presenter.Implement.Project.FightGroup_CommonModule_ProjectUtil_Implement;
import com.teltarex.fightGroup.commonmodule.MVP.Presenter.Interface.Project.FightGroup_CommonModule_ProjectUtil_Interface;
import com.teltarex.fightGroup.commonmodule.Util.FightGroup_CommonModule_ImageLoaderUtils;
import com.teltarex.fightGroup.userinfomodule.MVP.Model.Bean.ResponseBean.FightGroup_UserInfoModule_Bean_UserCenter_Child;
import com.teltarex.fightGroup.userinfomodule.R;
import com.utlis.lib.Textutils;
import com.utlis.lib.WindowUtils;
import com.wang.recycledemo.BannerCardViewPager;
import com.wang.recycledemo.Banner_ViewPager_Bean;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class FightGroup_UserInfoModule_Adapter_UserCenterMiddle_Service extends SuperAdapter<FightGroup_UserInfoModule_Bean_UserCenter_Child> {

    /**
     * Banners seen by onBind, kept here until onDestroy walks them; entries are added but never
     * removed in this class.
     */
    List<BannerCardViewPager> mBannerViewPagerses = new ArrayList();
    /**
     * Shared project helper that turns a URL and a title into navigation; banner taps go through
     * it.
     */
    FightGroup_CommonModule_ProjectUtil_Interface mFightGroupCommonModuleProjectUtilInterface = FightGroup_CommonModule_ProjectUtil_Implement.getInstance();

    public FightGroup_UserInfoModule_Adapter_UserCenterMiddle_Service(Context context, List<FightGroup_UserInfoModule_Bean_UserCenter_Child> items, IMulItemViewType<FightGroup_UserInfoModule_Bean_UserCenter_Child> multiItemViewType) {
        super(context, items, multiItemViewType);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, final FightGroup_UserInfoModule_Bean_UserCenter_Child bean) {
        GridViewForScrollView myGridview;
        TextView title;
        // Types 1 and 6 look up the same view ids in their own layouts. Type 1 shows the title and
        // the divider, lays the menu out in three columns and uses the service menu adapter; type
        // 6 hides both and uses four columns with the other menu adapter.
        if (viewType == 1) {
            title = (TextView) holder.findViewById(R.id.tvTitle);
            myGridview = (GridViewForScrollView) holder.findViewById(R.id.cusGridViewForScrollView);
            title.setVisibility(View.VISIBLE);
            title.setText(Textutils.checkText(bean.getTitle()));
            holder.findViewById(R.id.viewLine).setVisibility(View.VISIBLE);
            myGridview.setNumColumns(3);
            myGridview.setBackgroundResource(R.color.white);
            // A new inner adapter is built on every bind, so the grid always shows the current
            // bean's list rather than one from an earlier bind.
            FightGroup_UserInfoModule_Adapter_UserCenterMiddle_ServiceMenu cityWideUserInfoModule_userCenterBottom_menu_adapter = new FightGroup_UserInfoModule_Adapter_UserCenterMiddle_ServiceMenu(mContext, bean.getList());
            myGridview.setAdapter(cityWideUserInfoModule_userCenterBottom_menu_adapter);
        } else if (viewType == 2) {
            BannerCardViewPager bannerLayout = (BannerCardViewPager) holder.findViewById(R.id.cusBannerViewPagers);
            // Every type-2 bind adds its banner here, once, so onDestroy can stop it.
            if (!mBannerViewPagerses.contains(bannerLayout)) {
                mBannerViewPagerses.add(bannerLayout);
            }
            int WindowWidth = WindowUtils.getWindowWidth(mContext);
            // Banner height is 27% of the window width, cut down to an int: a 1080 px wide window
            // gives 1080 × 0.27 = 291.6, so 291 px.
            bannerLayout.setBannerLayoutParams(new LinearLayout.LayoutParams(WindowWidth, (int) (WindowWidth * 0.27)));
            setAdvertisingBannerData(bannerLayout, getBannerData(bean.getList()));
            // The listener takes the first value it receives as the URL and the second as the
            // title, and the project helper decides where to go.
            bannerLayout.setOnUrlSkipListener(new BannerCardViewPager.UrlSkipListener() {
                @Override
                public void UrlSkip(String... urlInfo) {
                    String url = urlInfo[0];
                    String title = urlInfo[1];
                    mFightGroupCommonModuleProjectUtilInterface.urlIntentJudge(mContext, url, title);
                }
            });
        } else if (viewType == 6) {
            TextView title1 = (TextView) holder.findViewById(R.id.tvTitle);
            GridViewForScrollView myGridview1 = (GridViewForScrollView) holder.findViewById(R.id.cusGridViewForScrollView);
            title1.setVisibility(View.GONE);
            holder.findViewById(R.id.viewLine).setVisibility(View.GONE);
            myGridview1.setNumColumns(4);
            myGridview1.setBackgroundResource(R.color.white);
            FightGroup_UserInfoModule_Adapter_UserCenterMiddle_Menu cityWideUserInfoModuleAdapterUserCenterMiddleMenu = new FightGroup_UserInfoModule_Adapter_UserCenterMiddle_Menu(mContext, bean.getList());
            myGridview1.setAdapter(cityWideUserInfoModuleAdapterUserCenterMiddleMenu);
        }
    }

    @Override
    protected IMulItemViewType<FightGroup_UserInfoModule_Bean_UserCenter_Child> offerMultiItemViewType() {
        return new IMulItemViewType<FightGroup_UserInfoModule_Bean_UserCenter_Child>() {

            @Override
            public int getViewTypeCount() {
                return 3;
            }

            @Override
            public int getItemViewType(int position, FightGroup_UserInfoModule_Bean_UserCenter_Child bean) {
                // Any value other than "2" or "6" maps to type 1, so an unrecognised type is drawn
                // as the titled grid.
                int viewType = 1;
                if ((bean.getViewType()).equals("1")) {
                    viewType = 1;
                } else if ((bean.getViewType()).equals("2")) {
                    viewType = 2;
                } else if ((bean.getViewType()).equals("6")) {
                    viewType = 6;
                }
                return viewType;

            }

            @Override
            public int getLayoutId(int viewType) {
                // getItemViewType above only returns 1, 2 or 6, so the -1 fallback is never
                // reached through it.
                return viewType == 1 ? R.layout.fightgroup_userinfo_item_user_center_middle_servic_viewtype1_layout : viewType == 2 ?
                        R.layout.fightgroup_userinfo_item_user_center_middle_servic_viewtype2_layout : viewType == 6 ?
                        R.layout.fightgroup_userinfo_item_user_center_middle_servic_viewtype6_layout : -1;
            }
        };
    }

    /**
     * Builds one banner entry per menu entry and keeps their order: the icon becomes the image,
     * the title stays the title, and the URL goes into the detail field. An empty list gives an
     * empty banner list.
     */
    private List<Banner_ViewPager_Bean> getBannerData(List<FightGroup_CommonModule_CommonMenuBean> commonMenuBeen) {
        List<Banner_ViewPager_Bean> banner_viewPager_been = new ArrayList<Banner_ViewPager_Bean>();
        for (FightGroup_CommonModule_CommonMenuBean commonMenuBean : commonMenuBeen) {
            Banner_ViewPager_Bean banner_viewPager_bean = new Banner_ViewPager_Bean();
            banner_viewPager_bean.setGoods_image(commonMenuBean.getIcon());
            banner_viewPager_bean.setGoods_title(commonMenuBean.getTitle());
            banner_viewPager_bean.setGoods_detail(commonMenuBean.getUrl());
            banner_viewPager_been.add(banner_viewPager_bean);
        }
        return banner_viewPager_been;
    }

    /**
     * Styles the banner first and sets its entries last, so the dots, the hidden tag title and the
     * image hook are all in place before the pages are set. The casts expect the dot row to have
     * RelativeLayout params and a RelativeLayout parent; with anything else they throw
     * ClassCastException.
     */
    public void setAdvertisingBannerData(BannerCardViewPager bannerLayout, List<Banner_ViewPager_Bean> viewList) {
        LinearLayout bannerTagLayout = bannerLayout.getBannerTagLayout();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bannerTagLayout.getLayoutParams();
        // Centers the dot row horizontally in its RelativeLayout parent, and the next step makes
        // that parent's background transparent.
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bannerTagLayout.setLayoutParams(layoutParams);
        ((RelativeLayout) bannerTagLayout.getParent()).setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        bannerLayout.setDots(R.drawable.fightgroup_commonmodule_drawable_shape_oval_white_6, R.drawable.fightgroup_commonmodule_drawable_shape_oval_gray_6);
        bannerLayout.setBannerTagTitleVisibility(View.GONE);
        //设置是否需要轮播动画
        bannerLayout.isSetPageTransformer(false);
        //设置item展示图层
        bannerLayout.setOnConfigItemListener(new BannerCardViewPager.ConfigItemListener() {
            @Override
            public void configItemImage(ImageView imageView, String imageUrl) {
                //赋值
                FightGroup_CommonModule_ImageLoaderUtils.getInstance().displayImage(imageUrl, imageView);
            }
        });
        //设置轮播
        bannerLayout.setBannerCardViewPager(viewList);
    }

    /**
     * Stops auto-scroll on each banner registered by onBind and detaches its page change listener;
     * the list itself keeps its entries.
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
