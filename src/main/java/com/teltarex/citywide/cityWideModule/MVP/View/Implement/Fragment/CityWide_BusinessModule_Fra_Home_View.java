/*
 * Runs a home-screen fragment. It finds its views, lets the presenter fetch data, and draws what
 * the presenter sends back through the contract's View callbacks: the menu, rotating notices, hot
 * appointments, activity area, banner, dynamics and a paged service list. Pull-to-refresh reloads
 * every section and restarts the service list at page 1, while load-more asks for the next page.
 * Both, like the sort tabs and the filter popup, send the five filter strings held in fields. A
 * Handler loop slides a notice card in and out every three seconds until onDestroy clears it, and
 * row buttons from the service list come back through OnClick, where the remind path compares the
 * stored balance with a fetched price.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obtevo.lib.AutoScrollTextView;
import com.obtevo.lib.CircleImageView;
import com.obtevo.lib.EmptyRecyclerView;
import com.teltarex.citywide.cityWideModule.Adapter.CityWide_BusinessModule_Adapter_Dynamic;
import com.teltarex.citywide.cityWideModule.Adapter.CityWide_BusinessModule_Adapter_Heat_Appointment;
import com.teltarex.citywide.cityWideModule.Adapter.CityWide_BusinessModule_Adapter_HomeService;
import com.teltarex.citywide.cityWideModule.Adapter.CityWide_BusinessModule_Adapter_ServicePicture;
import com.teltarex.citywide.cityWideModule.Base.CityWide_BusinessModule_BaseNoToolbarFragment;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Fragment.CityWide_BusinessModule_Fra_Home_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_HeatAppointment;
import com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Fragment.CityWide_BusinessModule_Fra_Home_Presenter;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.citywide.cityWideModule.Util.CityWide_BusinessModule_SharePer_GlobalInfo;
import com.teltarex.citywide.commonmodule.CustomView.CityWide_CommonModule_GridSpacingItemDecoration;
import com.teltarex.citywide.commonmodule.CustomView.CityWide_CommonModule_VipCenterActivityAreaView;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_WeiXinHttpPath;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_ActiveBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_Bean_DialogFra_item;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_CityHomeServiceBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonMoudle_Bean_CarouselDynamic;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_ProjectUtil_Implement;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project.CityWide_CommonModule_ProjectUtil_Interface;
import com.teltarex.citywide.commonmodule.MVP.View.Implement.Dialog.CityWide_CommonModule_Dialog_PictureBrowser;
import com.teltarex.citywide.commonmodule.MVP.View.Implement.Fragment.CityWide_CommonModule_DialogFragment;
import com.teltarex.citywide.commonmodule.MVP.View.Implement.Fragment.CityWide_CommonModule_DialogFragment_Img;
import com.teltarex.citywide.commonmodule.MVP.View.Implement.Fragment.CityWide_CommonModule_DialogFragment_check;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.teltarex.publicproject.commonmodule.CustomView.PublicProject_CommonModule_BitmapScrollPicker;
import com.teltarex.publicproject.commonmodule.CustomView.PublicProject_CommonModule_ScrollPickerView;
import com.homemenuviewpager.HomeMenuBean;
import com.homemenuviewpager.MenuView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.utlis.lib.L;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.ViewUtils;
import com.utlis.lib.WindowUtils;
import com.wang.recycledemo.BannerCardViewPager;
import com.wang.recycledemo.Banner_ViewPager_Bean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.byteam.superadapter.OnItemClickListener;

/**
 * The presenter comes in through the generic base class as mPresenter. This fragment also takes
 * picture taps and row-button taps from the service list adapter, registering itself as that
 * listener in setHomeServiceList.
 */
public class CityWide_BusinessModule_Fra_Home_View extends CityWide_BusinessModule_BaseNoToolbarFragment<CityWide_BusinessModule_Fra_Home_Contract.Presenter, CityWide_BusinessModule_Fra_Home_Presenter> implements CityWide_BusinessModule_Fra_Home_Contract.View, CityWide_BusinessModule_Adapter_ServicePicture.onPictureClickListener, CityWide_BusinessModule_Adapter_HomeService.OnHomeServiceItemClickListener {
    private SmartRefreshLayout refreshLayout;
    private CardView seekView;
    private RelativeLayout top_parent_layout;
    private BannerCardViewPager make_money_banner_layout;
    private RecyclerView dynamic_recyclerview;
    private CardView to_top_btn;
    private CardView pop_notice;
    private CircleImageView mPopNoticeImage;
    private TextView mPopNoticeText;
    /**
     * Titles for the four tabs built in initViewPagerIndicatorView. Index 3 is the filter tab: it
     * gets a custom view and opens the popup instead of reloading.
     */
    private String[] tabTitle = {"智能排序", "人气最高", "距离最近", "高级筛选"};
    private TabLayout desTabLayout;
    private RecyclerView heat_appointment_recyclerview;
    private EmptyRecyclerView home_recyclerview;
    private RelativeLayout rl_home_recyclerview;
    private MenuView menuView;
    private AppBarLayout appBarLayout;
    private NestedScrollView nesScroll;
    private CityWide_BusinessModule_Adapter_HomeService homeServiceAdapter;
    private CityWide_BusinessModule_Adapter_Heat_Appointment heatAppointmentAdapter;
    private CityWide_BusinessModule_Adapter_Dynamic dynamicAdapter;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Back-to-top scrolls the nested content to its origin. 300 ms later it puts the app bar
        // behavior's offset back to 0 if it is not already there and turns load-more off. The
        // offset listener in setListeners turns load-more on again once the app bar moves.
        if (v.getId() == R.id.to_top_btn) {
            nesScroll.smoothScrollTo(0, 0);
            nesScroll.scrollTo(0, 0);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout
                            .getLayoutParams()).getBehavior();
                    if (behavior instanceof AppBarLayout.Behavior) {
                        AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                        int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
                        if (topAndBottomOffset != 0) {
                            appBarLayoutBehavior.setTopAndBottomOffset(0);
                            refreshLayout.setEnableLoadMore(false);
                        }
                    }
                }
            }, 300);
        } else if (v.getId() == R.id.dynamic_more) {
            // Both branches open another screen through the shared intent tool and do not wait for
            // a result.
            getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://TeltarexCityWide/sideTrendsActivity");
        } else if (v.getId() == R.id.citywideMianActHomeFra_seekView) {
            getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://TeltarexCityWide/seekActivity");
        }
    }

    private TextView dynamic_more;
    private CityWide_CommonModule_VipCenterActivityAreaView active_activity_area;//latest information|Activity area
    private PublicProject_CommonModule_BitmapScrollPicker mPickerBitmapScrollPicker;
    AutoScrollTextView autoScrollTextView;

    /**
     * Factory that hands the caller's bundle to setArguments; this class does not read the
     * arguments itself.
     */
    public static Fragment newInstance(Bundle bundle) {
        Fragment fragment = new CityWide_BusinessModule_Fra_Home_View();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initMyView() {
        // Every view is looked up from public_view, the root view supplied by the base class. The
        // fields set here are used by init, setListeners and the presenter callbacks.
        refreshLayout = public_view.findViewById(R.id.refreshLayout);
        top_parent_layout = public_view.findViewById(R.id.top_parent_layout);
        seekView = public_view.findViewById(R.id.citywideMianActHomeFra_seekView);
        menuView = public_view.findViewById(R.id.menuView);
        heat_appointment_recyclerview = public_view.findViewById(R.id.heat_appointment_recyclerview);
        active_activity_area = public_view.findViewById(R.id.active_activity_area);
        make_money_banner_layout = public_view.findViewById(R.id.make_money_banner_layout);
        dynamic_recyclerview = public_view.findViewById(R.id.dynamic_recyclerview);
        desTabLayout = public_view.findViewById(R.id.desTabLayout);
        home_recyclerview = public_view.findViewById(R.id.home_recyclerview);
        rl_home_recyclerview = public_view.findViewById(R.id.rl_home_recyclerview);
        to_top_btn = public_view.findViewById(R.id.to_top_btn);
        pop_notice = public_view.findViewById(R.id.pop_notice);
        mPopNoticeImage = (CircleImageView) public_view.findViewById(R.id.pop_notice_image);
        mPopNoticeText = (TextView) public_view.findViewById(R.id.pop_notice_text);
        appBarLayout = public_view.findViewById(R.id.appBarLayout);
        nesScroll = public_view.findViewById(R.id.nesScroll);
        dynamic_more = public_view.findViewById(R.id.dynamic_more);
        autoScrollTextView = public_view.findViewById(R.id.autoScrollTextView);
        ImageView next = public_view.findViewById(R.id.tongcheng_icon_next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Filled with three bitmaps and given a selection listener in initCardViewPager.
        mPickerBitmapScrollPicker = (PublicProject_CommonModule_BitmapScrollPicker) public_view.findViewById(R.id.bitmapScrollPicker);
    }

    @Override
    protected View setContentView() {
        // Inflated with a null parent, so the layout's root params are not resolved against a
        // parent here.
        return inflater.inflate(R.layout.citywide_businessmodule_fragment_home_layout, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private CityWide_CommonModule_ProjectUtil_Interface commonProjectUtilInterface;

    /**
     * @Title: init
     * @Description: 初始化数据
     */
    @Override
    protected void init() {
        // Order matters here. The tabs are built before the presenter starts, and
        // commonProjectUtilInterface exists before any listener that calls it can fire. The popup
        // window is created in initScreenPopWindow before tab 3 can show it. autoRefresh starts a
        // refresh through the OnRefreshListener from setListeners, which reads the five filter
        // strings; they are already empty strings from their declarations.
        initViewPagerIndicatorView();
        mPresenter.initPresenter();
        commonProjectUtilInterface = new CityWide_CommonModule_ProjectUtil_Implement();
        initTopViewPager();
        initHeatRecyclerView();
        initActivityArea();
        initBannerViewPager();
        refreshLayout.autoRefresh();
        initScreenPopWindow();
        initCardViewPager();
    }

    /**
     * 轮播
     */
    private void initCardViewPager() {
        // Three local drawables are decoded in the order the switch below expects: positions 0, 1
        // and 2.
        final CopyOnWriteArrayList<Bitmap> bitmaps = new CopyOnWriteArrayList<>();
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.citywide_commonmodule_img_home_orders_makemoney));
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.citywide_commonmodule_img_home_release_demand));
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.citywide_commonmodule_img_home_vip_makemoney));
        mPickerBitmapScrollPicker.setData(bitmaps);
        // Selecting a picker item navigates at once. Positions 0 and 1 open the same service type
        // screen with a different pageType value, position 2 goes through urlIntentJudge, and any
        // other position does nothing.
        mPickerBitmapScrollPicker.setOnSelectedListener(new PublicProject_CommonModule_ScrollPickerView.OnSelectedListener() {
            @Override
            public void onSelected(PublicProject_CommonModule_ScrollPickerView scrollPickerView, int position) {
                switch (position) {
                    case 0:
                        getIntentTool().intent_RouterTo(getActivity(), "TeltarexCityWideRoute://TeltarexCityWide/serviceTypeActivity?pageType=serviceType");
                        break;
                    case 1:
                        getIntentTool().intent_RouterTo(getActivity(), "TeltarexCityWideRoute://TeltarexCityWide/serviceTypeActivity?pageType=publishDemand");
                        break;
                    case 2:
                        commonProjectUtilInterface.urlIntentJudge(context, "TeltarexPlatformRoute://moduleName=油惠&tab=合伙人赚钱", "");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 初始化顶部的view
     */
    public void initTopViewPager() {
        int statusHeight = WindowUtils.getStatusHeight(getActivity());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Gives the refresh layout new RelativeLayout params with full width and wrapped height,
        // which presumes its parent is a RelativeLayout.
        refreshLayout.setLayoutParams(lp);
    }

    /**
     * 初始化热门约会，评论以及项目等的RecyclerView
     */
    public void initHeatRecyclerView() {
        // Hot appointments and dynamics both use a three-column grid with x20 spacing passed to
        // the shared grid decoration.
        heat_appointment_recyclerview.setLayoutManager(new GridLayoutManager(context, 3));
        heat_appointment_recyclerview.addItemDecoration(new CityWide_CommonModule_GridSpacingItemDecoration(3, (int) getResources().getDimension(R.dimen.x20), false));
        dynamic_recyclerview.setLayoutManager(new GridLayoutManager(context, 3));
        dynamic_recyclerview.addItemDecoration(new CityWide_CommonModule_GridSpacingItemDecoration(3, (int) getResources().getDimension(R.dimen.x20), false));
        // The empty-list layout is added into rl_home_recyclerview with match-parent params and
        // registered as the service list's empty view.
        View emptyView = LayoutInflater.from(context).inflate(com.teltarex.citywide.userinfomodule.R.layout.citywide_commonmodule_include_emptylist, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rl_home_recyclerview.addView(emptyView);
        home_recyclerview.setEmptyView(emptyView);
        home_recyclerview.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * 活动区域
     */
    private void initActivityArea() {
        // Activity cells load their images through the shared image loader singleton.
        active_activity_area.setOnConfigItemListener(new CityWide_CommonModule_VipCenterActivityAreaView.ConfigItemListener() {
            @Override
            public void configItemImage(ImageView imageView, String imageUrl, int position) {
                CityWide_CommonModule_ImageLoaderUtils.getInstance()
                        .displayImage(imageUrl, imageView);
            }
        });
        active_activity_area.setOnUrlSkipListener(new CityWide_CommonModule_VipCenterActivityAreaView.UrlSkipListener() {
            @Override
            public void UrlSkip(int position, String adName, String... urlInfo) {
                // Only the first url entry is passed on, with the ad name as title. A null or
                // empty array makes the tap do nothing.
                if (urlInfo != null && urlInfo.length > 0) {
                    String skipUrl = urlInfo[0];
                    commonProjectUtilInterface.urlIntentJudge(context, skipUrl, adName);
                }

            }
        });
    }

    /**
     * 初始化BannerViewPager,传入相应的ImageView设置
     */
    public void initBannerViewPager() {
        // Banner height is 30% of the window width, truncated to int: a 1080-pixel-wide window
        // gives 324 pixels.
        int WindowWidth = WindowUtils.getWindowWidth(context);
        make_money_banner_layout.setBannerLayoutParams(new LinearLayout.LayoutParams(WindowWidth, (int) (WindowWidth * 0.3)));
    }

    /**
     * 初始化ViewPager上的indicator
     */
    public void initViewPagerIndicatorView() {
        // Posted so the indicator width is set on a later pass of the UI thread, after the tabs
        // added below exist. Both width arguments come from the x15 dimension.
        desTabLayout.post(new Runnable() {
            @Override
            public void run() {
                ViewUtils.setUpIndicatorWidth(desTabLayout, (int) mVentureCapital2ApplicationInterface.getApplication()
                        .getResources()
                        .getDimension(R.dimen.x15), (int) mVentureCapital2ApplicationInterface.getApplication()
                        .getResources()
                        .getDimension(R.dimen.x15));
            }
        });

        for (int i = 0; i < tabTitle.length; i++) {
            desTabLayout.addTab(desTabLayout.newTab()
                    .setText(tabTitle[i]));
        }
        // Only tab 3 gets a custom view. changeTabStatus reads getCustomView, so it must be given
        // tab 3.
        desTabLayout.getTabAt(3).setCustomView(getTabView());
        desTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 3 does not reload. It colours its custom view, dims the activity window to
                // half alpha and drops the filter popup under the tab bar. Any other tab restores
                // tab 3's look and reloads the service list from page 1 with the current filter
                // strings.
                if (tab.getPosition() == 3) {
                    changeTabStatus(tab, true);

                    darkenBackground(0.5f);
                    window.showAsDropDown(desTabLayout, 0, 0);

                } else {
                    changeTabStatus(desTabLayout.getTabAt(3), false);

                    mPresenter.setCurrentPage(1);
                    mPresenter.requestHomeServiceList(mPresenter.getHomeServiceList_Params(sexStrType, ageStrType, distStrType, authStrType, mediaStrType));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the filter tab while it is already selected fires reselect, not select,
                // so the popup is opened again here. Reselecting a sort tab does nothing.
                if (tab.getPosition() == 3) {
                    darkenBackground(0.5f);
                    window.showAsDropDown(desTabLayout, 0, 0);
                }
            }
        });
    }

    @Override
    protected void setListeners() {
        to_top_btn.setOnClickListener(this);
        dynamic_more.setOnClickListener(this);
        seekView.setOnClickListener(this);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Load-more is switched on as soon as the app bar leaves offset 0. Nothing here
                // switches it off; only the back-to-top handler does.
                if (verticalOffset != 0) {
                    refreshLayout.setEnableLoadMore(true);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            /**
             * 刷新数据
             * @param refreshLayout
             */
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Full refresh: initRequest gets 7 here, against 1 on load-more. Then every home
                // section is requested, and the service list restarts at page 1 with the current
                // filters.
                mPresenter.initRequest(7);
                mPresenter.requestHomePageInfo();
                mPresenter.requestHomeHeadlineList();//头条

                mPresenter.requestHomeRecommendmemberList();
                mPresenter.requestHomeRecommendmember();
                mPresenter.requestHomeActivity(mPresenter.getHomeActOrMoney_Params("INDEX_ACTIVITY"));
                mPresenter.requestHomeMakeMoney(mPresenter.getHomeActOrMoney_Params("INDEX_MAKE_MONEY"));
                // The page is reset before the service list request, so setHomeServiceList sees
                // page 1 and replaces the list instead of appending.
                mPresenter.setCurrentPage(1);
                mPresenter.requestHomeServiceList(mPresenter.getHomeServiceList_Params(sexStrType, ageStrType, distStrType, authStrType, mediaStrType));
                mPresenter.requestUsableMoney();//获取用户余额信息
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more raises the presenter's page by one, for example from 1 to 2.
                // setHomeServiceList then appends the result and closes the load-more spinner.
                mPresenter.initRequest(1);
                mPresenter.setCurrentPage(mPresenter.getCurrentPage() + 1);
                mPresenter.requestHomeServiceList(mPresenter.getHomeServiceList_Params(sexStrType, ageStrType, distStrType, authStrType, mediaStrType));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the banner's auto scroll and detaches its page listener when the fragment is
        // destroyed.
        if (make_money_banner_layout != null) {
            make_money_banner_layout.stopAutoScroll();
            make_money_banner_layout.getAutoScrollViewPager()
                    .setOnPageChangeListener(null);
        }
        // Removes every callback posted on the handler field, which cancels the notice loop
        // started in initAutoScrollDynamic.
        handler.removeCallbacksAndMessages(null);

    }

    @Override
    public void closeRefresh() {
        // Called through the contract to end the pull-to-refresh spinner. Load-more is ended in
        // setHomeServiceList instead.
        refreshLayout.finishRefresh();
    }

    /**
     * Shared by the notice loop and onDestroy.
     */
    Handler handler = new Handler();
    /**
     * Period of the notice loop in milliseconds.
     */
    private int TIME = 3000;//循环时间3秒
    /**
     * Index of the next notice to slide in. It is set back to 0 whenever a new non-empty list
     * arrives.
     */
    private int currentPosition = 0;//当前轮播的位置

    /**
     * 首页菜单
     *
     * @param menuList
     * @param menu_showNum_eachPpage
     * @param menu_showNum_eachRow
     */
    @Override
    public void setMenuViewPagerData(List<HomeMenuBean> menuList, int menu_showNum_eachPpage, int menu_showNum_eachRow) {
        // The item hooks are set before setMenuViewPager builds the pages, so they can be applied
        // to the cells it creates.
        menuView.setOnConfigItemListener(new MenuView.ConfigItemListener() {
            @Override
            public void configItemImage(ImageView imageView, String imageUrl) {
                CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(imageUrl, imageView);
            }

            @Override
            public void configItemText(TextView textView) {
                DisplayMetrics metric = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
                textView.setTextColor(Color.parseColor("#000000"));
                // getDimension returns pixels and setTextSize takes sp, so dividing by
                // scaledDensity turns the x24 size into sp. At 48 px with scaledDensity 2 this
                // gives 24 sp, which renders as 48 px again.
                textView.setTextSize(getResources().getDimension(R.dimen.x24) / metric.scaledDensity);
                // 20 px of top padding separates the label from its icon.
                textView.setPadding(0, 20, 0, 0);
            }
        });
        menuView.setRadioButtonDrawable(R.drawable.citywide_commonmodule_drawable_icon_homemenu_pager_dot_bgs);//轮播指示器
        menuView.setGridViewBackgroundColor(R.color.white);
        menuView.setGridViewVerticalSpacing(1);
        menuView.setGridViewHorizontalSpacing(1);
        menuView.setMenuImageSize((int) getResources().getDimension(R.dimen.x60));
        // Builds the menu pages from menuList, using the given count of items per page and per
        // row.
        menuView.setMenuViewPager(menuList, menu_showNum_eachPpage, menu_showNum_eachRow);
        menuView.setOnUrlSkipListener(new MenuView.UrlSkipListener() {
            @Override
            public void UrlSkip(String... urlInfo) {
                // Expects the url in slot 0 and the title in slot 1.
                String url = urlInfo[0];
                String title = urlInfo[1];
                commonProjectUtilInterface.urlIntentJudge(context, url, title);

            }
        });
    }

    /**
     * 轮播的动态消息
     *
     * @param dynamicBeanList
     */
    @Override
    public void initAutoScrollDynamic(final List<CityWide_CommonMoudle_Bean_CarouselDynamic> dynamicBeanList) {
        // A null or empty list leaves the current rotation, and any loop already running, as they
        // are.
        if (dynamicBeanList != null && dynamicBeanList.size() > 0) {
            List<View> views = new ArrayList<>();
            for (CityWide_CommonMoudle_Bean_CarouselDynamic carouselDynamic : dynamicBeanList) {
                String content = carouselDynamic.getContent();
                // Display text starts after the second '^'. For "x^pic^Hi @Ann@ joined",
                // startIndex is 5 and the text becomes "Hi @Ann@ joined". With fewer than two '^',
                // startIndex is -1 and substring(0) keeps the whole string.
                int startIndex = content.indexOf('^', content.indexOf('^') + 1);
                TextView textView = new TextView(context);
                content = content.substring(startIndex + 1);
                // Expects the form before@highlight@after, with the middle part drawn in #ff4b48.
                // Content that splits into fewer than three parts is shown as plain HTML.
                String[] contents = content.split("@");
                if (content.contains("@") && contents.length >= 3) {
                    textView.setText(Html.fromHtml(contents[0] + "<font color='#ff4b48'>" + contents[1] + "</font>" + contents[2]));
                } else {
                    textView.setText(Html.fromHtml(content));
                }
                textView.setTextColor(getResources().getColor(R.color.citywide_commonmodule_app_text_gray1));
                textView.setLines(1);
                textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                views.add(textView);
            }
            autoScrollTextView.setViews(views);


            // Cancels any loop from an earlier call and restarts at the first notice, so repeated
            // refreshes do not stack loops.
            handler.removeCallbacksAndMessages(null);
            currentPosition = 0;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The runnable reposts itself before doing work, so the period stays 3000 ms.
                    // Ticks alternate: a visible card slides out; otherwise the card at
                    // currentPosition slides in and the index moves on, wrapping after the last
                    // one. With three notices the order is 0, 1, 2, 0, with a hidden tick between
                    // each.
                    handler.postDelayed(this, TIME);//循环调用
                    if (pop_notice.getVisibility() == View.VISIBLE) {
                        hidePopNoticeView();
                    } else {
                        showPopNoticeView(dynamicBeanList);
                        if (currentPosition >= dynamicBeanList.size() - 1) {
                            currentPosition = 0;
                        } else {
                            currentPosition++;
                        }
                    }
                }
            }, TIME);
        }
    }

    /**
     * 热门约会
     */
    @Override
    public void setHeatAppointmentData(List<CityWide_BusinessModule_Bean_HeatAppointment> heatAppointmentList) {
        if (heatAppointmentList != null) {
            // Only the first three entries are shown. subList returns a view backed by the
            // caller's list, not a copy.
            if (heatAppointmentList.size() > 3) {
                heatAppointmentList = heatAppointmentList.subList(0, 3);
            }
            // The adapter is built on the first call. Later calls only replace its data, so the
            // click listener is registered once.
            if (heatAppointmentAdapter == null) {
                heatAppointmentAdapter = new CityWide_BusinessModule_Adapter_Heat_Appointment(context, heatAppointmentList, R.layout.citywide_businessmodule_item_heat_appointment_layout);
                heatAppointmentAdapter.setOnItemClickListener(new OnItemClickListener<CityWide_BusinessModule_Bean_HeatAppointment>() {
                    @Override
                    public void onItemClick(View itemView, int viewType, int position, List<CityWide_BusinessModule_Bean_HeatAppointment> mData) {
                        // Opens the appointment screen with the clicked item's mid and skill
                        // subcategory as query values.
                        CityWide_BusinessModule_Fra_Home_View.this.intentTool.intent_RouterTo(context, "TeltarexCityWideRoute://TeltarexCityWide/IssueActivity?mid=" + mData.get(position)
                                .getMid() + "&skillId=" + mData.get(position).getSkillSubCategory());
                    }
                });
                heat_appointment_recyclerview.setAdapter(heatAppointmentAdapter);
            } else {
                heatAppointmentAdapter.replaceAll(heatAppointmentList);
            }
        }
    }

    /**
     * 热门活动区域
     */
    @Override
    public void setTimeLimitactivity(List<CityWide_CommonModule_ActiveBean> activeBeanList) {
        // A null list is ignored. Otherwise the list goes to the activity area view with the flag
        // false.
        if (activeBeanList != null) {
            active_activity_area.setActivityViewPager(activeBeanList, false);
        }
    }

    /**
     * 赚钱Banner
     */
    @Override
    public void setBannerViewPagerData(List<Banner_ViewPager_Bean> viewPagerBeanList) {
        // Centres the tag row horizontally and gives its parent, cast to RelativeLayout, a
        // transparent background.
        LinearLayout bannerTagLayout = make_money_banner_layout.getBannerTagLayout();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bannerTagLayout.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bannerTagLayout.setLayoutParams(layoutParams);
        ((RelativeLayout) bannerTagLayout.getParent()).setBackgroundColor(getResources().getColor(R.color.transparent));
        make_money_banner_layout.setBannerTagTitleVisibility(View.GONE);//隐藏标题小图
        // Title, dots and proportion are set before setBannerCardViewPager builds the pages.
        make_money_banner_layout.setBannerWideProportion(2);
        make_money_banner_layout.setBannerDotsVisibility(View.GONE);
        make_money_banner_layout.setOnConfigItemListener(new BannerCardViewPager.ConfigItemListener() {
            @Override
            public void configItemImage(ImageView imageView, String imageUrl) {
                CityWide_CommonModule_ImageLoaderUtils.getInstance()
                        .displayImage(imageUrl, imageView);
            }
        });
        make_money_banner_layout.setOnUrlSkipListener(new BannerCardViewPager.UrlSkipListener() {
            @Override
            public void UrlSkip(String... urlInfo) {
                String skipUrl = urlInfo[0];
                String skipTitle = urlInfo[1];
                // Banner taps pass slot 0 as the url and slot 1 as the title to urlIntentJudge.
                commonProjectUtilInterface.urlIntentJudge(context, skipUrl, skipTitle);
            }
        });
        make_money_banner_layout.setBannerCardViewPager(viewPagerBeanList);
        // The page margin is set after the data, on the banner's inner auto-scroll pager.
        make_money_banner_layout.getAutoScrollViewPager()
                .setPageMargin(0);
    }

    /**
     * 动态
     */
    @Override
    public void setDynamicData(List<CityWide_BusinessModule_Bean_HeatAppointment> dynamicList) {
        if (dynamicList != null) {
            // Trimmed to three items like the hot appointments, through a subList view.
            if (dynamicList.size() > 3) {
                dynamicList = dynamicList.subList(0, 3);
            }
            if (dynamicAdapter == null) {
                dynamicAdapter = new CityWide_BusinessModule_Adapter_Dynamic(context, dynamicList, R.layout.citywide_businessmodule_item_dynamic_layout);
                final List<CityWide_BusinessModule_Bean_HeatAppointment> finalDynamicList = dynamicList;
                dynamicAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int viewType, int position, List mData) {
                        // Opens the personal data screen with the mid of the entry at the clicked
                        // position.
                        getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/personalDataActivity?serverMid=" + finalDynamicList.get(position)
                                .getMid());
                    }
                });
                dynamic_recyclerview.setAdapter(dynamicAdapter);
            } else {
                dynamicAdapter.replaceAll(dynamicList);
            }
        }
    }

    /**
     * 获取排序顺序
     */
    @Override
    public String getSelectSortType() {
        // Maps the selected tab to the sort value the presenter reads: tab 0 gives "0", tab 1
        // gives "2" and tab 2 gives "3". Tab 3, or no selection (-1), gives an empty string.
        String sort = "";
        int position = desTabLayout.getSelectedTabPosition();
        if (position == 1) {
            sort = "2";
        } else if (position == 2) {
            sort = "3";
        } else if (position == 0) {
            sort = "0";
        } else {
            sort = "";
        }
        return sort;
    }

    /**
     * 查看附近在线达人列表
     */
    @Override
    public void setHomeServiceList(final List<CityWide_CommonModule_CityHomeServiceBean> cityHomeServiceList) {
        // A page above 1 means this result answers a load-more, so its spinner is closed.
        if (mPresenter.getCurrentPage() > 1) {
            refreshLayout.finishLoadMore();
        }
        // The first result creates the adapter, whatever the page. Later results replace the list
        // on page 1 and append on higher pages, so page 2's items follow page 1's.
        if (homeServiceAdapter == null) {
            homeServiceAdapter = new CityWide_BusinessModule_Adapter_HomeService(context, cityHomeServiceList, R.layout.citywide_businessmodule_item_home_recycler, this);
            homeServiceAdapter.setOnItemClickListener(new OnItemClickListener<CityWide_CommonModule_CityHomeServiceBean>() {
                @Override
                public void onItemClick(View itemView, int viewType, int position, List<CityWide_CommonModule_CityHomeServiceBean> mData) {
                    Bundle bundle = new Bundle();
                    // The mid is made a string by concatenation and passed under serverMid in a
                    // bundle, not in the route string.
                    bundle.putString("serverMid", "" + mData.get(position)
                            .getMid());
                    CityWide_BusinessModule_Fra_Home_View.this.getIntentTool()
                            .intent_RouterTo(CityWide_BusinessModule_Fra_Home_View.this.context,
                                    "TeltarexCityWideRoute://userInfo/personalDataActivity",
                                    bundle);
                }
            });
            home_recyclerview.setAdapter(homeServiceAdapter);
            // Routes the row buttons (remind, reward, cashback, appointment) to OnClick in this
            // fragment.
            homeServiceAdapter.setOnHomeServiceItemClickListener(this);
        } else {
            if (mPresenter.getCurrentPage() == 1) {
                homeServiceAdapter.replaceAll(cityHomeServiceList);
            } else {
                homeServiceAdapter.addAll(cityHomeServiceList);
            }
        }
    }

    /**
     * 点击图片列表的相应事件
     *
     * @param picurls
     * @param currentPageNumber
     */
    @Override
    public void onPictureClick(ArrayList<String> picurls, int currentPageNumber) {
        // Opens the picture browser at the tapped index, using the activity's fragment manager.
        CityWide_CommonModule_Dialog_PictureBrowser.getInstance(false, picurls, currentPageNumber)
                .show(getActivity().getSupportFragmentManager(), null);
    }

    /**
     * 在线达人底部 提醒 打赏 返现 约会四个按钮的点击事件
     */
    @Override
    public void OnClick(View view, final CityWide_CommonModule_CityHomeServiceBean serviceBean) {
        //获取上线提醒需要支付的钻石
        if (view.getId() == R.id.remind_btn) {//提醒
            // Remind does not act yet. The presenter fetches the price, then calls
            // setOnlineNoticeMoney with the same bean.
            mPresenter.requestOnlineNoticeMoney(serviceBean);
        } else if (view.getId() == R.id.diamonds_btn) {//打赏
            final List<CityWide_CommonModule_Bean_DialogFra_item> list = new ArrayList<>();
            // Builds eight fixed reward options with the loading image. Labels run from 60 to 67
            // plus a fixed suffix: i=0 gives 60 and i=7 gives 67.
            for (int i = 0; i < 8; i++) {
                CityWide_CommonModule_Bean_DialogFra_item bean = new CityWide_CommonModule_Bean_DialogFra_item();
                bean.setImg(R.mipmap.loading);
                bean.setTv((60 + i) + "钻石");
                list.add(bean);
            }
            final CityWide_CommonModule_DialogFragment myDialogFramgment = new CityWide_CommonModule_DialogFragment(
                    "打赏",
                    list,
                    context);
            myDialogFramgment.setOmMyClickListener(new CityWide_CommonModule_DialogFragment.OnMyClickListener() {
                @Override
                public void OnClickConfirm(int positions) {
                    // Confirm only toasts the chosen label and closes the dialog; no request is
                    // sent from here.
                    ToastUtils.TextToast(context,
                            "打赏" + list.get(positions)
                                    .getTv(),
                            Toast.LENGTH_SHORT);
                    myDialogFramgment.dismiss();
                }

                @Override
                public void OnClickRecharge() {
                    intentTool.intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/RechargeActivity");
                }
            });
            myDialogFramgment.show(getFragmentManager(), "CityWide_CommonModule_DialogFragment");
        } else if (view.getId() == R.id.cashback_btn) {
            //返现
            intentTool.intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/RechargeActivity");
        } else if (view.getId() == R.id.appointment_btn) {//约会
            // Appointment opens the same screen as a hot appointment tap, with this row's mid and
            // skill subcategory.
            intentTool.intent_RouterTo(context, "TeltarexCityWideRoute://TeltarexCityWide/IssueActivity?mid=" + serviceBean.getMid() + "&skillId=" + serviceBean.getSkillSubCategory());
        }
    }

    @Override
    public void onlineNoticeSuccess(CityWide_CommonModule_CityHomeServiceBean serviceBean) {
        ToastUtils.ErrorImageToast(context, "上线提醒设置成功");
        // Setting "Y" stops further requests for this row, since the remind path only requests
        // when the value is "N". The list is then redrawn.
        serviceBean.setOnlineNotice("Y");
        homeServiceAdapter.notifyDataSetHasChanged();
    }

    /**
     * Balance from setUsableMoney. It stays 0.0 until the presenter reports it, so any positive
     * price fails the check until then.
     */
    double usableMoney;

    /**
     * 获取上线提醒 所需要的钻石
     */
    @Override
    public void setOnlineNoticeMoney(final String money, final CityWide_CommonModule_CityHomeServiceBean serviceBean) {
        // Balance check: with usableMoney 10, a price of "5" leaves 5 and passes, "10" leaves 0
        // and passes, and "12" leaves -2 and opens the low-balance dialog. A price string that is
        // not a number makes parseDouble throw NumberFormatException.
        if (usableMoney - Double.parseDouble(money) >= 0) {
            L.e("setOnlineNoticeMoney", usableMoney + "---" + Double.parseDouble(money));
            // The stored flag is written by the dialog's check box. When it is true the dialog is
            // skipped and the request goes out right after the login check.
            boolean onLineRemind = CityWide_BusinessModule_SharePer_GlobalInfo.getInstance()
                    .getShareOnLineRemind();
            if (onLineRemind) {
                if (!commonProjectUtilInterface.logingStatus()) {
                    getIntentTool().intent_RouterTo(context, "TeltarexPublicProjectRoute://PublicProjectCommonModule/log");
                } else {
                    L.e("aaaaaa", "aaaaaa" + serviceBean.getOnlineNotice());
                    // Only a row whose notice value is "N" is requested; any other value does
                    // nothing.
                    if (serviceBean.getOnlineNotice().equals("N")) {
                        mPresenter.requestOnlineNotice("" + serviceBean.getMid(), serviceBean);
                    }
                }
            } else {
                showOnlineRemindDialog(money, serviceBean);
            }
        } else
            showOnlineRemindNoUsableMoneyDialog();
    }

    /**
     * 获取当前用户的余额信息
     *
     * @param usableMoney
     */
    @Override
    public void setUsableMoney(double usableMoney) {
        this.usableMoney = usableMoney;
    }

    private void showOnlineRemindDialog(String money, final CityWide_CommonModule_CityHomeServiceBean serviceBean) {
        // The fetched price string is placed inside the dialog title.
        String titleText = "开启TA的上线提醒，随时掌控TA的最新动态（" + money + "元/月） 查看详情";
        final CityWide_CommonModule_DialogFragment_check dialogFragment_img = CityWide_CommonModule_DialogFragment_check.getInstance(R.drawable.citywide_commonmodule_dialog_remind,
                titleText,
                "",
                "不再提醒",
                "取消",
                "开启",
                true);
        dialogFragment_img.setOnCancelListener(new CityWide_CommonModule_DialogFragment_check.OnCancelListener() {
            @Override
            public void OnCance(View view) {
                dialogFragment_img.dismiss();
            }
        });
        dialogFragment_img.setOnConfirmListener(new CityWide_CommonModule_DialogFragment_check.OnConfirmListener() {
            @Override
            public void OnConfirm(View view) {
                // Not logged in: opens the login route and leaves the dialog open. Logged in:
                // requests the notice if the row is still "N", then closes the dialog.
                if (!commonProjectUtilInterface.logingStatus()) {
                    getIntentTool().intent_RouterTo(context, "TeltarexPublicProjectRoute://PublicProjectCommonModule/log");
                } else {
                    if (serviceBean.getOnlineNotice().equals("N")) {
                        mPresenter.requestOnlineNotice("" + serviceBean.getMid(), serviceBean);
                    }
                    dialogFragment_img.dismiss();
                }
            }
        });
        dialogFragment_img.setOnClickTextListener(new CityWide_CommonModule_DialogFragment_check.OnClickTextListener() {
            @Override
            public void OnClickText(View view) {
                // The dialog's text link opens the ONLINE_REMIND path.
                getIntentTool().intent_RouterTo(context, CityWide_CommonModule_WeiXinHttpPath.ONLINE_REMIND);
            }
        });
        dialogFragment_img.setOnCheckedListener(new CityWide_CommonModule_DialogFragment_check.OnCheckListener() {
            @Override
            public void OnCheck(View view, boolean isChecked) {
                // Ticking the box stores true, so later remind taps that pass the balance check
                // skip this dialog. Unticking stores false.
                if (isChecked) {
                    CityWide_BusinessModule_SharePer_GlobalInfo.getInstance()
                            .setShareOnLineRemind(true);
                } else {
                    CityWide_BusinessModule_SharePer_GlobalInfo.getInstance()
                            .setShareOnLineRemind(false);
                }
            }
        });
        // Shown through the child fragment manager, with the same tag as the low-balance dialog.
        dialogFragment_img.show(getChildFragmentManager(), "CityWide_CommonModule_DialogFragment_Img");
    }

    private void showOnlineRemindNoUsableMoneyDialog() {
        String titleText = "亲，您的账户余额不足~";
        final CityWide_CommonModule_DialogFragment_Img dialogFragment_img = CityWide_CommonModule_DialogFragment_Img.getInstance(R.drawable.citywide_commonmodule_dialog_wallet,
                titleText,
                "",
                "",
                "取消",
                "开启",
                true);
        dialogFragment_img.setOnCancelListener(new CityWide_CommonModule_DialogFragment_Img.OnCancelListener() {
            @Override
            public void OnCance(View view) {
                dialogFragment_img.dismiss();
            }
        });
        dialogFragment_img.setOnConfirmListener(new CityWide_CommonModule_DialogFragment_Img.OnConfirmListener() {
            @Override
            public void OnConfirm(View view) {
                // Confirm on the low-balance dialog opens the recharge screen, then closes.
                getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/RechargeActivity");
                dialogFragment_img.dismiss();
            }
        });
        dialogFragment_img.show(getChildFragmentManager(), "CityWide_CommonModule_DialogFragment_Img");
    }

    /**
     * Found in initPopview and read when the filter popup is confirmed.
     */
    RadioGroup sexGroup, ageGroup, distGroup, authGroup, mediaGroup;
    /**
     * Filter values sent with every service list request. Empty strings are the values after a
     * reset.
     */
    String sexStrType = "", ageStrType = "", distStrType = "", authStrType = "", mediaStrType = "";
    /**
     * Created in initScreenPopWindow and shown under the tab bar when tab 3 is selected.
     */
    PopupWindow window;

    private void initPopview(final View popView) {
        // Resetting first leaves one button checked in every group before confirm can read them.
        resetConstellationView(popView);
        sexGroup = (RadioGroup) popView.findViewById(R.id.seekConditionLayout_sexGroup);//性别
        ageGroup = (RadioGroup) popView.findViewById(R.id.seekConditionLayout_AgeGroup);//年龄
        distGroup = (RadioGroup) popView.findViewById(R.id.seekConditionLayout_DistGroup);//距离
        authGroup = (RadioGroup) popView.findViewById(R.id.seekConditionLayout_authGroup);//认证
        mediaGroup = (RadioGroup) popView.findViewById(R.id.seekConditionLayout_mediaGroup);//形象
        TextView resetTxt = (TextView) popView.findViewById(R.id.seekConditionLayout_reset); //重置
        TextView confirmTxt = (TextView) popView.findViewById(R.id.seekConditionLayout_confirm);//确认
        resetTxt.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) this.getContext()
                        .getResources()
                        .getDimension(R.dimen.x20),
                0,
                0,
                Color.parseColor("#ffffff")));
        confirmTxt.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) this.getContext()
                        .getResources()
                        .getDimension(R.dimen.x20),
                0,
                0,
                getResources().getColor(R.color.citywide_commonmodule_app_color)));
        //重置操作
        resetTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetConstellationView(popView);
            }
        });
        //确认
        confirmTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each filter value is the tag of its group's checked button, as a string. This
                // needs a checked button in every group; the reset sets one, and a user cannot
                // uncheck a radio button.
                sexStrType = ((RadioButton) popView.findViewById(sexGroup.getCheckedRadioButtonId())).getTag()
                        .toString();
                ageStrType = ((RadioButton) popView.findViewById(ageGroup.getCheckedRadioButtonId())).getTag()
                        .toString();
                distStrType = ((RadioButton) popView.findViewById(distGroup.getCheckedRadioButtonId())).getTag()
                        .toString();
                authStrType = ((RadioButton) popView.findViewById(authGroup.getCheckedRadioButtonId())).getTag()
                        .toString();
                mediaStrType = ((RadioButton) popView.findViewById(mediaGroup.getCheckedRadioButtonId())).getTag()
                        .toString();

                // Dismissing fires onDismiss, which restores full window alpha. The service list
                // then reloads from page 1 with the new filters.
                window.dismiss();
                mPresenter.setCurrentPage(1);
                mPresenter.requestHomeServiceList(mPresenter.getHomeServiceList_Params(sexStrType, ageStrType, distStrType, authStrType, mediaStrType));
            }
        });
    }

    /*恢复初始标签*/
    private void resetConstellationView(View popView) {
        ((RadioButton) popView.findViewById(R.id.seekConditionLayout_sexNo)).setChecked(true);
        ((RadioButton) popView.findViewById(R.id.seekConditionLayout_AgeNo)).setChecked(true);
        ((RadioButton) popView.findViewById(R.id.seekConditionLayout_DistNo)).setChecked(true);
        ((RadioButton) popView.findViewById(R.id.seekConditionLayout_authNo)).setChecked(true);
        ((RadioButton) popView.findViewById(R.id.seekConditionLayout_mediaNo)).setChecked(true);

        // Clears the values at once. A request sent before the next confirm, such as a
        // pull-to-refresh, therefore goes out with empty filters.
        sexStrType = "";
        ageStrType = "";
        distStrType = "";
        authStrType = "";
        mediaStrType = "";
    }

    /**
     * 初始化筛选popWindow
     */
    private void initScreenPopWindow() {
        // Inflated with a null parent; the popup window supplies the size instead.
        View constellationView = getLayoutInflater().inflate(R.layout.citywide_businessmodule_dropdewnmenu_seek_condition_layout, null);
        initPopview(constellationView);//初始化数据
        // Full width, wrapped height, and focusable through the fourth argument, so the popup
        // takes focus while it is shown.
        window = new PopupWindow(constellationView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        //设置popupWindow显示的模式
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.citywide_commonmodule_act_dialog_background)));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full window alpha however the popup is closed: by confirm, an outside
                // touch or back.
                darkenBackground(1f);
            }
        });
    }

    /**
     * 让背景变暗
     *
     * @param bgcolor
     */
    private void darkenBackground(Float bgcolor) {
        // Sets the activity window's alpha: 0.5 while the popup is open, 1 afterwards.
        // FLAG_DIM_BEHIND is added on every call.
        WindowManager.LayoutParams lp = getActivity().getWindow()
                .getAttributes();
        lp.alpha = bgcolor;
        getActivity().getWindow()
                .addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow()
                .setAttributes(lp);
    }

    public void showPopNoticeView(final List<CityWide_CommonMoudle_Bean_CarouselDynamic> dynamicBeanList) {
        if (pop_notice != null) {
            // Copies currentPosition now because the notice loop advances it right after this
            // call, before the delayed animation reaches onAnimationStart.
            final int position = currentPosition;
            // Slides the card from 500 px right of its layout position to 20 px left of it, over
            // 200 ms after a 200 ms delay.
            final ObjectAnimator animator_x = ObjectAnimator.ofFloat(pop_notice, "translationX", new float[]{500,
                    -20});
            animator_x.setDuration(200);
            animator_x.setStartDelay(200);
            animator_x.start();
            animator_x.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    pop_notice.setVisibility(View.VISIBLE);
                    String content = dynamicBeanList.get(position)
                            .getContent();
                    // The image path sits between the first and second '^': "x^pic^Hi" gives
                    // "pic". A missing second '^' makes substring throw; the exception is caught
                    // and no image is loaded.
                    int lastImgIndex = content.indexOf('^');
                    int startIndex = content.indexOf('^', content.indexOf('^') + 1);
                    try {
                        String imgPath = content.substring(lastImgIndex + 1, startIndex);
                        if (Textutils.checkStringNoNull(imgPath)) {
                            CityWide_CommonModule_ImageLoaderUtils.getInstance()
                                    .displayImage(imgPath, mPopNoticeImage);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    content = content.substring(startIndex + 1);
                    Spanned textStr;
                    // Same before@highlight@after split as the rotating list, but the middle part
                    // is white. Fewer than three parts, such as "a@b" or "a@b@" (split drops
                    // trailing empty strings), make contents[2] throw, and the catch shows plain
                    // HTML.
                    if (content.contains("@")) {
                        try {
                            String[] contents = content.split("@");
                            textStr = Html.fromHtml(contents[0] + "<font color='#ffffff'>" + contents[1] + "</font>" + contents[2]);
                        } catch (Exception e) {
                            e.printStackTrace();
                            textStr = Html.fromHtml(content);
                        }
                    } else {
                        textStr = Html.fromHtml(content);
                    }
                    mPopNoticeText.setText(textStr);
                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }

    public void hidePopNoticeView() {
        if (pop_notice != null) {
            // Slides the card from -20 px back out to 500 px and sets it to GONE when the
            // animation ends, so the loop's next tick finds it hidden and shows the next notice.
            final ObjectAnimator animator_x = ObjectAnimator.ofFloat(pop_notice, "translationX", new float[]{-20, 500});
            animator_x.setDuration(200);
            animator_x.start();
            animator_x.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    pop_notice.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }

    }

    public View getTabView() {
        // Custom view for the filter tab: a title with an icon, starting in the unselected grey.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.citywide_businessmodule_fra_skillmanage_item_tab, null);
        TextView txtTitle = (TextView) view.findViewById(R.id.txt_title);
        ImageView imgTitle = (ImageView) view.findViewById(R.id.img_title);
        txtTitle.setText("高级筛选");
        imgTitle.setVisibility(View.VISIBLE);
        txtTitle.setTextColor(Color.parseColor("#333333"));
        // The custom view handles the tap itself, so it selects tab 3 explicitly. If tab 3 is
        // already selected this reaches onTabReselected and opens the popup again.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                desTabLayout.getTabAt(3).select();
            }
        });
        return view;
    }

    private void changeTabStatus(TabLayout.Tab tab, boolean selected) {
        // Expects a tab with a custom view, which here means tab 3.
        View view = tab.getCustomView();
        ImageView imgTitle = (ImageView) view.findViewById(R.id.img_title);
        TextView txtTitle = (TextView) view.findViewById(R.id.txt_title);
        imgTitle.setVisibility(View.VISIBLE);
        // Selected: red title with the icon visible. Unselected: grey title, and the icon set
        // INVISIBLE, so it keeps its space in the layout.
        if (selected) {
            txtTitle.setTextColor(Color.parseColor("#ff4b48"));
        } else {
            txtTitle.setTextColor(Color.parseColor("#333333"));
            imgTitle.setVisibility(View.INVISIBLE);
        }
    }
}
