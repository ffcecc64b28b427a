/*
 * Builds the skill-management screen: a banner carousel, a shortcut grid and a tab strip bound to
 * a pager of child fragments, each filled when the presenter calls setBannerViewPagerData,
 * setSkillModuleData or setTabLabelData. setContentView stores the inflated layout in rootView,
 * and initMyView looks up its views there, so inflation must come first. init sizes the banner and
 * grid from the window width and then starts the presenter. The tab at index 1 gets a custom view
 * whose colour and icon follow page selection.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtevo.lib.Common_TabLayout;
import com.teltarex.citywide.cityWideModule.Adapter.CityWide_BusinessModule_Adapter_SkillModuleGridView;
import com.teltarex.citywide.cityWideModule.Base.CityWide_BusinessModule_BaseFragment;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Fragment.CityWide_BusinessModule_Fra_SkillManage_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.EventBusBean.CityWide_BusinessModule_Bean_TabLayoutItemSelected;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_DemandManage_TabLabel;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_SkillModuleData;
import com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Fragment.CityWide_BusinessModule_Fra_SkillManage_Presenter;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.citywide.commonmodule.Adapter.CityWide_CommonModule_TabFragmentAdapter;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.utlis.lib.ViewUtils;
import com.utlis.lib.WindowUtils;
import com.wang.recycledemo.BannerViewPagers;
import com.wang.recycledemo.Banner_ViewPager_Bean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Des:技能管理界面
 */
public class CityWide_BusinessModule_Fra_SkillManage_View extends CityWide_BusinessModule_BaseFragment<CityWide_BusinessModule_Fra_SkillManage_Contract.Presenter,CityWide_BusinessModule_Fra_SkillManage_Presenter> implements CityWide_BusinessModule_Fra_SkillManage_Contract.View {

    /**
     * Comes from the presenter on the first tab-label callback only; the null check in
     * initViewPagerIndicatorView keeps later callbacks from rebinding the pager and tabs.
     */
    CityWide_CommonModule_TabFragmentAdapter mIndicatorViewPagerAdapter;
    /**
     * Null until setContentView runs; every findViewById in initMyView reads it.
     */
    View rootView;
    private BannerViewPagers mSkillManageBannerviewLayout;//banner
    private GridView mSkillManageBannerviewGridview;//指定数据的grid
    private Common_TabLayout mDesTabLayout;//指引tab
    private ViewPager mTabViewPager;//fragment承载的容器
    /**
     * Built from the first non-empty skill list; later lists are not passed to it.
     */
    CityWide_BusinessModule_Adapter_SkillModuleGridView skillModuleGridViewAdapter;

    public CityWide_BusinessModule_Fra_SkillManage_View() {
    }

    /**
     * Creates the fragment with the given bundle as its arguments.
     */
    public static Fragment newInstance(Bundle param) {
        CityWide_BusinessModule_Fra_SkillManage_View fragment = new CityWide_BusinessModule_Fra_SkillManage_View();
        fragment.setArguments(param);
        return fragment;
    }

    @Override
    protected void initMyView() {
        mSkillManageBannerviewLayout = (BannerViewPagers) rootView.findViewById(R.id.skill_manage_bannerview_layout);
        mSkillManageBannerviewGridview = (GridView) rootView.findViewById(R.id.skill_manage_bannerview_gridview);
        mDesTabLayout = (Common_TabLayout) rootView.findViewById(R.id.desTabLayout);
        mTabViewPager = (ViewPager) rootView.findViewById(R.id.tabViewPager);
    }

    @Override
    protected View setContentView() {
        // Inflating with a null parent means the root's layout_* attributes in the XML are not
        // applied until the base class attaches the view.
        rootView = inflater.inflate(R.layout.citywide_businessmodule_fragment_skill_manage_layout,null);
        return rootView;
    }

    @Override
    protected void init() {
        // The banner and grid are sized before the presenter is started.
        initBannerViewPager();
        mPresenter.initPresenter();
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
        mSkillManageBannerviewGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid clicks are matched by position: 0 opens the skill screen and 1 the
                // authentication centre. Any other position does nothing.
                if (position == 0){//我的技能
                    getIntentTool().intent_destruction_other_activity_RouterTo(context, "TeltarexCityWideRoute://TeltarexCityWide/mySkillActivity");
                }else if (position == 1){//认证中心
                    getIntentTool().intent_destruction_other_activity_RouterTo(context, "TeltarexCityWideRoute://userInfo/AuthenticationCenterActivity");
                }
            }
        });
    }

    @Override
    protected void setTitleBar() {


        // Pads the toolbar parent by the status-bar height so its content sits below the status
        // bar; the cast requires context to be an Activity.
        int StatusHeight = WindowUtils.getStatusHeight((Activity) context);
        lyToolbarParent.setPadding(0,StatusHeight,0,0);
        setActionbarBar("技能管理",R.color.white,R.color.citywide_commonmodule_app_text_normal_color,false,true);

        // Puts the message icon on the right title slot. Its click routes with intent_RouterTo
        // rather than the intent_destruction_other_activity_RouterTo call used by the grid.
        settvTitleDrawable(tvRightTitleLeft,R.drawable.citywide_commonmodule_drawable_svg_icon_message);
        tvRightTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getIntentTool().intent_RouterTo(context,"TeltarexCityWideRoute://userInfo/MessageCenterActivity");
            }
        });
    }

    public void initBannerViewPager() {
        int WindowWidth = WindowUtils.getWindowWidth(context);
        // Height is 21% of the width, truncated to an int; for a 1080 px window that is (int)
        // 226.8 = 226. The grid gets the same width and height.
        mSkillManageBannerviewLayout.setBannerLayoutParams(new LinearLayout.LayoutParams(WindowWidth, (int) (WindowWidth*0.21)));
        mSkillManageBannerviewGridview.setLayoutParams(new LinearLayout.LayoutParams(WindowWidth, (int) (WindowWidth*0.21)));
    }
    @Override
    public void setBannerViewPagerData(List<Banner_ViewPager_Bean> viewPagerData) {
        //banner的自定义改变
        LinearLayout bannerTagLayout = mSkillManageBannerviewLayout.getBannerTagLayout();
        // Assumes the dot container sits inside a RelativeLayout; the ALIGN_PARENT_RIGHT rule
        // moves the dots to the right edge.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bannerTagLayout.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        bannerTagLayout.setLayoutParams(layoutParams);
        RelativeLayout parent = (RelativeLayout) bannerTagLayout.getParent();
        // Makes the strip behind the dots transparent so the banner image shows through.
        parent.setBackgroundColor(getResources().getColor(R.color.transparent));
        mSkillManageBannerviewLayout.setBannerTagTitleVisibility(View.GONE);   //隐藏标题

        mSkillManageBannerviewLayout.setBannerDotsVisibility(View.VISIBLE);
        mSkillManageBannerviewLayout.setInfiniteLoop(true);//是否循环播放
        // Auto-scroll is started before any pages are set; the data arrives at the end of this
        // method.
        mSkillManageBannerviewLayout.getAutoScrollViewPager().startAutoScroll();//开始自动播放
        mSkillManageBannerviewLayout.getAutoScrollViewPager().setPageMargin((int) getResources().getDimension(R.dimen.x20));//设置ViewPager对象的间距
        // Each banner image is loaded by URL through the shared image loader.
        mSkillManageBannerviewLayout.setOnConfigItemListener(new BannerViewPagers.ConfigItemListener() {
            @Override
            public void configItemImage(ImageView imageView, String imageUrl) {
                CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(imageUrl, imageView);
            }
        });

        // Data is applied last so the image listener and the loop settings are already in place
        // when pages are built.
        mSkillManageBannerviewLayout.setBannerViewPager(viewPagerData);//执行banner的数据更新
    }

    @Override
    public void setTabLabelData(List<CityWide_BusinessModule_Bean_DemandManage_TabLabel> tabLabelData) {
        // The pager's pages come from the presenter's adapter, not from the passed list.
        initViewPagerIndicatorView();
    }

    public void initViewPagerIndicatorView() {
        if (mIndicatorViewPagerAdapter == null) {
            mIndicatorViewPagerAdapter = mPresenter.getTabFragmentAdapter(getChildFragmentManager());
            mTabViewPager.setAdapter(mIndicatorViewPagerAdapter);

            //Tab绑定ViewPager
            mDesTabLayout.setupWithViewPager(mTabViewPager);
            // Requires the adapter to supply at least two pages, or getTabAt(1) returns null.
            // setupWithViewPager must run first because it creates the tabs.
            mDesTabLayout.getTabAt(1).setCustomView(getTabView());

            // Keeps up to four off-screen pages alive: with 3 pages the limit is 3, and with 6 it
            // is 4.
            if (mIndicatorViewPagerAdapter.getCount() != 0) {
                if (mIndicatorViewPagerAdapter.getCount() > 4) {
                    mTabViewPager.setOffscreenPageLimit(4);
                } else {
                    mTabViewPager.setOffscreenPageLimit(mIndicatorViewPagerAdapter.getCount());
                }

                // Posted so that it runs after the tab layout has been laid out. The margin is
                // (window width / 4 − 5 × x28) / 2, where the division by 4 is on ints. For a 1080
                // px window with x28 at 28 px, that gives (270 − 140) / 2 = 65 px on each side of
                // the indicator.
                mDesTabLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        // 计算两边间距，使其可以动态居中
                        final int margin = (int) ((WindowUtils.getWindowWidth(context) / 4 - getResources().getDimension(R.dimen.x28) * 5) / 2);
                        //设置tab的左右边距
                        ViewUtils.setUpIndicatorWidth2(mDesTabLayout, margin, margin);
                    }
                });
                //滚动监听
                mTabViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        //刷新整个状态
                        changeTabStatus(mDesTabLayout.getTabAt(1), position == 1);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
            }
        }
    }
    @Override
    public void setSkillModuleData(List<CityWide_BusinessModule_Bean_SkillModuleData> skillModuleDataList) {
        // A null or empty list is ignored. Only the first non-empty list creates the adapter and
        // is shown.
        if (skillModuleDataList != null && skillModuleDataList.size() >0){
            if (skillModuleGridViewAdapter == null){
                skillModuleGridViewAdapter = new CityWide_BusinessModule_Adapter_SkillModuleGridView(context,skillModuleDataList);
                mSkillManageBannerviewGridview.setAdapter(skillModuleGridViewAdapter);
            }
        }
    }
    /**
     * Builds the custom view for tab 1 in its unselected look, with grey text and a hidden icon
     * that still keeps its space.
     */
    public View getTabView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.citywide_businessmodule_fra_skillmanage_item_tab, null);
        TextView txtTitle = (TextView) view.findViewById(R.id.txt_title);
        ImageView imgTitle = (ImageView) view.findViewById(R.id.img_title);
        txtTitle.setText("已应邀");
        imgTitle.setVisibility(View.INVISIBLE);
        txtTitle.setTextColor(Color.parseColor("#333333"));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while page 1 is already showing posts a selected-item event for index 1 on
                // the default EventBus instead of reselecting the tab. Otherwise selecting the tab
                // moves the pager there, which restyles the tab through onPageSelected.
                if (mTabViewPager.getCurrentItem() == 1) {
                    EventBus.getDefault().post(new CityWide_BusinessModule_Bean_TabLayoutItemSelected(1));
                } else {
                    mDesTabLayout.getTabAt(1).select();
                }
            }
        });
        return view;
    }
    /**
     * The selected state shows red text with the icon visible; the unselected state shows grey
     * text with the icon hidden. The tab must carry the custom view from getTabView.
     */
    private void changeTabStatus(TabLayout.Tab tab, boolean status) {
        View view = tab.getCustomView();
        ImageView imgTitle = (ImageView) view.findViewById(R.id.img_title);
        TextView txtTitle = (TextView) view.findViewById(R.id.txt_title);
        imgTitle.setVisibility(View.VISIBLE);
        if (status) {
            txtTitle.setTextColor(Color.parseColor("#ff4b48"));
        } else {
            txtTitle.setTextColor(Color.parseColor("#333333"));
            imgTitle.setVisibility(View.INVISIBLE);
        }
    }
}
