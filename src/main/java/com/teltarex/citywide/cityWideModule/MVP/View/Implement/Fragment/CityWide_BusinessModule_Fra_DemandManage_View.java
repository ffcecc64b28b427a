/*
 * Builds the demand management screen: a banner strip at the top and a tab layout tied to a
 * ViewPager of per-state pages. init shows a dialog once, based on a stored flag, then sizes the
 * banner, initialises the presenter and requests banner and tab data. The presenter answers
 * through setBannerViewPagerData and setTabLabelData. setTabLabelData gets the tab pager adapter
 * from the presenter and builds it only once. setTitleBar lays out the toolbar below the status
 * bar and links its message icon to the message center.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obtevo.lib.Common_TabLayout;
import com.teltarex.citywide.cityWideModule.Base.CityWide_BusinessModule_BaseFragment;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Fragment.CityWide_BusinessModule_Fra_DemandManage_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_DemandManage_TabLabel;
import com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Fragment.CityWide_BusinessModule_Fra_DemandManage_Presenter;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Dialog.CityWide_BusinessModule_Dialog_DemandManage;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.citywide.cityWideModule.Util.CityWide_BusinessModule_SharePer_GlobalInfo;
import com.teltarex.citywide.commonmodule.Adapter.CityWide_CommonModule_TabFragmentAdapter;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.utlis.lib.ViewUtils;
import com.utlis.lib.WindowUtils;
import com.wang.recycledemo.BannerViewPagers;
import com.wang.recycledemo.Banner_ViewPager_Bean;

import java.util.List;

public class CityWide_BusinessModule_Fra_DemandManage_View extends CityWide_BusinessModule_BaseFragment<
        CityWide_BusinessModule_Fra_DemandManage_Contract.Presenter,
        CityWide_BusinessModule_Fra_DemandManage_Presenter> implements
        CityWide_BusinessModule_Fra_DemandManage_Contract.View {

    View rootView;
    private BannerViewPagers mDemandManageBannerviewLayout;
    private Common_TabLayout mDesTabLayout;
    private ViewPager mDemandManageTabViewPager;
    CityWide_CommonModule_TabFragmentAdapter mIndicatorViewPagerAdapter;

    public static Fragment newInstance(Bundle bundle) {
        Fragment fragment = new CityWide_BusinessModule_Fra_DemandManage_View();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initMyView() {
        mDemandManageBannerviewLayout = rootView.findViewById(R.id.demand_manage_bannerview_layout);
        mDesTabLayout = rootView.findViewById(R.id.desTabLayout);
        mDemandManageTabViewPager = rootView.findViewById(R.id.demand_manage_tabViewPager);
    }

    @Override
    protected View setContentView() {
        rootView = inflater.inflate(R.layout.citywide_businessmodule_fragment_demand_manage_layout, null);
        return rootView;
    }

    @Override
    protected void init() {
        // The stored flag is true only until the dialog has been shown once, and it is written
        // back as false right away, so later visits skip the dialog.
        boolean isShowHighLevel = CityWide_BusinessModule_SharePer_GlobalInfo.getInstance().getShareFristDemandManage();
        if (isShowHighLevel) {
            CityWide_BusinessModule_Dialog_DemandManage demandManage =
                    CityWide_BusinessModule_Dialog_DemandManage.getInstance();
            // Uses the Activity's framework FragmentManager, so context must be an Activity or the
            // cast throws.
            demandManage.show(((Activity) (context)).getFragmentManager(), null);
            isShowHighLevel = false;
            CityWide_BusinessModule_SharePer_GlobalInfo.getInstance().setShareFristDemandManage(isShowHighLevel);
        }
        initBannerViewPager();
        mPresenter.initPresenter();
        requestHttpMethod();
    }

    @Override
    protected void setListeners() {
        mDesTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void setTitleBar() {
        int StatusHeight = WindowUtils.getStatusHeight((Activity) context);
        // The top padding equals the status bar height, so the toolbar content sits below the
        // status bar and is not covered by it.
        lyToolbarParent.setPadding(0, StatusHeight, 0, 0);
        setActionbarBar("需求管理",
                R.color.white,
                R.color.citywide_commonmodule_app_text_normal_color,
                false,
                true);
        settvTitleDrawable(tvRightTitleLeft, R.drawable.citywide_commonmodule_drawable_svg_icon_message);
        tvRightTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/MessageCenterActivity");
            }
        });
    }

    public void initBannerViewPager() {
        int WindowWidth = WindowUtils.getWindowWidth(context);
        // The banner fills the window width, and its height is 0.213 of that: for a 1080 px wide
        // window, (int) 230.04 gives 230 px.
        mDemandManageBannerviewLayout.setBannerLayoutParams(new LinearLayout.LayoutParams(
                WindowWidth, (int) (WindowWidth * 0.213)));
    }


    @Override
    public void setBannerViewPagerData(List<Banner_ViewPager_Bean> viewPagerData) {
        LinearLayout bannerTagLayout = mDemandManageBannerviewLayout.getBannerTagLayout();
        // The cast assumes the tag layout sits in a RelativeLayout. Aligning it to the parent's
        // right moves the indicator dots to the right edge.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bannerTagLayout.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        bannerTagLayout.setLayoutParams(layoutParams);
        RelativeLayout bannerDotsLayout = (RelativeLayout) bannerTagLayout.getParent();
        bannerDotsLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        mDemandManageBannerviewLayout.setBannerTagTitleVisibility(View.GONE);
        mDemandManageBannerviewLayout.setBannerDotsVisibility(View.VISIBLE);
        // The strip loops without end and starts scrolling by itself, with an x20 margin between
        // pages.
        mDemandManageBannerviewLayout.setInfiniteLoop(true);
        mDemandManageBannerviewLayout.getAutoScrollViewPager().startAutoScroll();
        mDemandManageBannerviewLayout.getAutoScrollViewPager().setPageMargin((int) getResources().getDimension(R.dimen.x20));
        mDemandManageBannerviewLayout.setOnConfigItemListener(new BannerViewPagers.ConfigItemListener() {
            @Override
            public void configItemImage(ImageView imageView, String imageUrl) {
                // Each banner image is loaded from its URL into the ImageView the banner supplies.
                CityWide_CommonModule_ImageLoaderUtils.getInstance()
                        .displayImage(imageUrl, imageView);
            }
        });
        // The banner pages are set only after all of the settings above are in place.
        mDemandManageBannerviewLayout.setBannerViewPager(viewPagerData);
    }


    @Override
    public void setTabLabelData(List<CityWide_BusinessModule_Bean_DemandManage_TabLabel> tabLabelData) {
        // The tabs come from the presenter's adapter, not from this list.
        initViewPagerIndicatorView();
    }

    public void initViewPagerIndicatorView() {
        // The null check builds the adapter and links the tab layout only once, so a second tab
        // response does not replace the pages.
        if (mIndicatorViewPagerAdapter == null) {
            mIndicatorViewPagerAdapter = mPresenter.getTabFragmentAdapter(getActivity().getSupportFragmentManager());
            mDemandManageTabViewPager.setAdapter(mIndicatorViewPagerAdapter);
            mDesTabLayout.setupWithViewPager(mDemandManageTabViewPager);
            if (mIndicatorViewPagerAdapter.getCount() != 0) {
                // Keeps at most four neighbouring pages alive: with 6 tabs the limit is 4, with 3
                // tabs it is 3.
                if (mIndicatorViewPagerAdapter.getCount() > 4) {
                    mDemandManageTabViewPager.setOffscreenPageLimit(4);
                } else {
                    mDemandManageTabViewPager.setOffscreenPageLimit(mIndicatorViewPagerAdapter.getCount());
                }
                // Posted so the width is set on a later pass of the main thread, after
                // setupWithViewPager has created the tab views.
                mDesTabLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        // Each indicator is half of (window width ÷ tab count − 3 × x28). For
                        // example, 1080 px and 4 tabs with x28 at 28 px give (270 − 84) / 2 = 93
                        // px.
                        int width = (int) ((WindowUtils.getWindowWidth(context) / mIndicatorViewPagerAdapter.getCount()
                                - (getResources().getDimension(R.dimen.x28)) * 3) / 2);
                        ViewUtils.setUpIndicatorWidth2(mDesTabLayout, width, width);
                    }
                });
            }

        }
    }

    private void requestHttpMethod() {
        // Both requests start together; their results come back separately through
        // setBannerViewPagerData and setTabLabelData.
        mPresenter.requestBannerList();
        mPresenter.requestTabLabelData();
    }


}
