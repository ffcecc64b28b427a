/*
 * Drives the user's red-envelope screen: two summary totals, a paged list of envelope entries
 * inside a pull-to-refresh layout, an image banner and a grid menu pager. The presenter holds the
 * page number. onResume and pull-to-refresh reset it to 1 and call requestHttpMethod, while
 * load-more increments it and asks only for the next page of details. Results come back through
 * the View-contract methods, which fill the totals, the list adapter, the banner and the menu.
 * closeRefresh ends the refresh or load-more gesture based on the page number, the adapter count
 * and lastPageSize.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.obtevo.lib.Common_WrapContentLinearLayoutManager;
import com.obtevo.lib.EmptyRecyclerView;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_WeiXinHttpPath;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_ProjectUtil_Implement;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project.CityWide_CommonModule_ProjectUtil_Interface;
import com.teltarex.citywide.commonmodule.Public.CityWide_CommonModule_PublicMsg;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.teltarex.citywide.userinfomodule.Adapter.CityWide_UserInfoModule_Adapter_RedEnvelopeDetails;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseActivity;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_RedEnvelope_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_RedEnvelope;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_RedEnvelopeDetails;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity.CityWide_UserInfoModule_Act_RedEnvelope_Presenter;
import com.teltarex.citywide.userinfomodule.R;
import com.homemenuviewpager.HomeMenuBean;
import com.homemenuviewpager.MenuView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.utlis.lib.Textutils;
import com.utlis.lib.WindowUtils;
import com.wang.recycledemo.BannerViewPagers;
import com.wang.recycledemo.Banner_ViewPager_Bean;

import java.util.List;

/**
 * 个人中心-我的红包
 */
@Route(value = {"TeltarexCityWideRoute://userInfo/RedEnvelopeActivity"}, interceptors = {"TeltarexCityWideRoute://userInfo"})
public class CityWide_UserInfoModule_Act_RedEnvelope_View extends CityWide_UserInfoModule_BaseActivity<CityWide_UserInfoModule_Act_RedEnvelope_Contract.Presenter, CityWide_UserInfoModule_Act_RedEnvelope_Presenter>
        implements CityWide_UserInfoModule_Act_RedEnvelope_Contract.View {
    // Passed to the presenter's initData before a full refresh and matches the two requests
    // requestHttpMethod starts; load-more passes 1 instead for its single details request.
    private int countHttpMethod = 2;//目前网络请求的数量
    // Created by the first details response and reused after that, so null means no details list
    // has arrived yet.
    CityWide_UserInfoModule_Adapter_RedEnvelopeDetails mCityWideUserInfoModuleAdapterRedEnvelopeDetails;
    // Number of items in the most recent response, -1 until one arrives.
    private int lastPageSize = -1;
    private SmartRefreshLayout mSmartRefreshLayout;
    private EmptyRecyclerView mEmptyRecyclerView;
    RelativeLayout lyPullRecy;
    TextView tvRedEnvelopeToday;
    TextView tvRedEnvelopeCan;
    private MenuView menuViewPager;
    private BannerViewPagers bannerviewLayout;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Bundle bundle = new Bundle();
        // Opens the rules page through the shared URL handler when the right-hand title text is
        // clicked; other views get only the base class handling.
        if (v.getId() == R.id.tvRightTitleRight) {
            mCityWideCommonModuleProjectUtilInterface.urlIntentJudge(context, "https://service.rules.example/hongbaosm.html", "红包使用规则");
        }

    }

    CityWide_CommonModule_ProjectUtil_Interface mCityWideCommonModuleProjectUtilInterface;

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_userinfo_act_red_envelope_layout);
    }

    @Override
    protected void initMyView() {
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        lyPullRecy = (RelativeLayout) findViewById(R.id.lyPullRecy);
        mEmptyRecyclerView = (EmptyRecyclerView) findViewById(R.id.emptyRecycle);
        menuViewPager = (MenuView) findViewById(R.id.menuView);

        tvRedEnvelopeToday = (TextView) findViewById(R.id.tvRedEnvelopeToday);
        tvRedEnvelopeCan = (TextView) findViewById(R.id.tvRedEnvelopeCan);
        bannerviewLayout = (BannerViewPagers) findViewById(R.id.bannerviewLayout);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting to page 1 on each resume makes the screen reload from the first page, so
        // setRedEnvelopeDetailsData replaces the list rather than appending to it.
        mPresenter.setPageNum(1);
        requestHttpMethod();
    }

    @Override
    protected void init() {
        initRecyclerView();//初始化RecyclerView
        initBannerViewPager();//初始化广告ViewPager
        // Every URL jump on this screen (title link, banner, menu) goes through this instance, so
        // it has to be assigned before any of those clicks or a NullPointerException follows.
        mCityWideCommonModuleProjectUtilInterface = CityWide_CommonModule_ProjectUtil_Implement.getInstance();

    }

    @Override
    protected void setListeners() {

        tvRightTitleRight.setOnClickListener(this);
        // Pull-to-refresh takes the same path as onResume: the page goes back to 1, then both
        // requests are made.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.setPageNum(1);
                requestHttpMethod();
            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the presenter's page, for example from 2 to 3, and requests only that
                // page of details; the summary totals are not fetched again, so initData is given
                // 1 for the single request.
                int classGoods_page = mPresenter.getPageNum();
                classGoods_page++;
                mPresenter.setPageNum(classGoods_page);
                mPresenter.initData(1);
                mPresenter.requstRedEnvelopeDetailsData();
            }
        });

        bannerviewLayout.setOnUrlSkipListener(new BannerViewPagers.UrlSkipListener() {
            @Override
            public void UrlSkip(String... urlInfo) {
                // urlInfo must hold at least a URL and then a title; fewer entries throw
                // ArrayIndexOutOfBoundsException.
                String url = urlInfo[0];
                String title = urlInfo[1];
                mCityWideCommonModuleProjectUtilInterface.urlIntentJudge(context, url, title);
            }
        });
    }

    private void requestHttpMethod() {
        // The request count is set first, then the summary and details requests start; callers
        // must set the page number before calling this.
        mPresenter.initData(countHttpMethod);//设置数据
        mPresenter.requestData();//设置数据        
        mPresenter.requstRedEnvelopeDetailsData();
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("我的红包", R.color.white, R.color.citywide_commonmodule_app_text_normal_color, true, false);//title的背景色
        settvTitleStr(tvRightTitleRight, "规则", R.color.citywide_commonmodule_app_text_normal_color);//初始化Title
        tvRightTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCityWideCommonModuleProjectUtilInterface.urlIntentJudge(context, CityWide_CommonModule_WeiXinHttpPath.USER_RULE, "规则");
            }
        });

    }

    @Override
    protected void getData() {
        
    }


    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // Inflated with no parent, so its layout params are set by hand to fill lyPullRecy;
        // EmptyRecyclerView then shows this view when the list has no items.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.citywide_commonmodule_include_emptylist, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        lyPullRecy.addView(emptyView);
        mEmptyRecyclerView.setEmptyView(emptyView);
        // With nested scrolling off, the list does not dispatch nested-scroll events to its
        // parents.
        mEmptyRecyclerView.setNestedScrollingEnabled(false);
        mEmptyRecyclerView.setLayoutManager(new Common_WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * 初始化ViewPager
     */
    private void initBannerViewPager() {
        // The banner height is 28% of the screen width, truncated to an int: a screen 1080 px wide
        // gives 302 px (1080 * 0.28 = 302.4).
        int WindowWidth = WindowUtils.getWindowWidth(context);
        //设置BannerViewPager大小
        bannerviewLayout.setBannerLayoutParams(new LinearLayout.LayoutParams(WindowWidth, (int) (WindowWidth * 0.28)));
    }

    @Override
    public void setRedEnvelopeData(CityWide_UserinfoModule_Bean_RedEnvelope redEnvelopeData) {
        // A null response is ignored, and the totals shown before stay on screen.
        if (redEnvelopeData != null) {
            tvRedEnvelopeToday.setText(Textutils.checkText(redEnvelopeData.getTodayRedEnvelope()));
            tvRedEnvelopeCan.setText(Textutils.checkText(redEnvelopeData.getCanRedEnvelope()));
        }

    }

    @Override
    public void setRedEnvelopeDetailsData(List<CityWide_UserinfoModule_Bean_RedEnvelopeDetails> redEnvelopeDetailsData) {
        // Recorded before the adapter is touched so that closeRefresh can read it; a null list
        // counts as 0, which closeRefresh treats as the end of the data.
        lastPageSize = redEnvelopeDetailsData == null ? 0 : redEnvelopeDetailsData.size();
        // The first response builds the adapter whatever the page number is; later responses
        // replace the list on page 1 and append to it on any other page.
        if (mCityWideUserInfoModuleAdapterRedEnvelopeDetails == null) {
            //---------------初始化adapter-------------
            mCityWideUserInfoModuleAdapterRedEnvelopeDetails = new CityWide_UserInfoModule_Adapter_RedEnvelopeDetails(context, redEnvelopeDetailsData);
            mEmptyRecyclerView.setAdapter(mCityWideUserInfoModuleAdapterRedEnvelopeDetails);
        } else {
            if (mPresenter.getPageNum() == 1) {
                //下拉刷新
                mCityWideUserInfoModuleAdapterRedEnvelopeDetails.setData(redEnvelopeDetailsData);
            } else {
                //上拉加载
                mCityWideUserInfoModuleAdapterRedEnvelopeDetails.addAll(redEnvelopeDetailsData);
            }
            mCityWideUserInfoModuleAdapterRedEnvelopeDetails.notifyDataSetChanged();//刷新
        }
    }

    @Override
    public void closeRefresh() {
        // Page 1 means a resume or pull-to-refresh, so the refresh spinner closes and any earlier
        // no-more-data state is cleared for a new round of paging.
        if (mPresenter.getPageNum() == 1) {
            mSmartRefreshLayout.finishRefresh();//成功（更新成功）
            mSmartRefreshLayout.setNoMoreData(false);//恢复“没有更多数据”的原始状态
        } else if (mCityWideUserInfoModuleAdapterRedEnvelopeDetails != null && (mCityWideUserInfoModuleAdapterRedEnvelopeDetails.getCount() % CityWide_CommonModule_PublicMsg.PAGING_SIZE > 0
                || lastPageSize == 0)) {
            // Reached only after page 1, when the item count is not a whole number of pages or the
            // last page came back empty. With a page size of 10, 25 items leave a remainder of 5
            // and paging stops; 30 items leave 0 and another load is allowed unless lastPageSize
            // is 0.
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();//数据完成刷新（全部加载完成）
        } else {
            // The last page was full, so more data may exist and load-more stays enabled.
            mSmartRefreshLayout.finishLoadMore();//完成刷新（成功,没有新数据）
        }
    }

    @Override
    public void setAdBannerViewPagerData(List<Banner_ViewPager_Bean> viewData) {

        LinearLayout bannerTagLayout = bannerviewLayout.getBannerTagLayout();
        // The cast requires the tag layout's params to be RelativeLayout.LayoutParams; any other
        // type throws ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bannerTagLayout.getLayoutParams();
        // The tag strip is centered horizontally and its parent's background made transparent,
        // while the title and dots are hidden below.
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bannerTagLayout.setLayoutParams(layoutParams);
        ((RelativeLayout) (bannerTagLayout.getParent())).setBackgroundColor(getResources().getColor(R.color.transparent));
        bannerviewLayout.setBannerTagTitleVisibility(View.GONE);
        bannerviewLayout.setBannerDotsVisibility(View.GONE);
        // Looping and auto scroll are both off, so the banner moves only when swiped; pages are
        // spaced by the x20 dimension.
        bannerviewLayout.setInfiniteLoop(false);
        bannerviewLayout.setMyLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bannerviewLayout.getAutoScrollViewPager().stopAutoScroll();
        bannerviewLayout.getAutoScrollViewPager().setPageMargin((int) (getResources().getDimension(R.dimen.x20)));


        bannerviewLayout.setOnConfigItemListener(new BannerViewPagers.ConfigItemListener() {
            @Override
            public void configItemImage(ImageView imageView, String imageUrl) {
                // Each banner image is loaded through the shared image loader.
                CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(imageUrl, imageView);
            }
        });
        // The data is handed to the banner last, after its layout, scroll and image-loading
        // settings are in place.
        bannerviewLayout.setBannerViewPager(viewData);
    }

    @Override
    public void setMenuViewPagerData(List<HomeMenuBean> menuList, int menu_showNum_eachPpage, int menu_showNum_eachRow) {
        menuViewPager.setOnConfigItemListener(new MenuView.ConfigItemListener() {
            @Override
            public void configItemImage(ImageView imageView, String imageUrl) {
                CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(imageUrl, imageView);
            }

            @Override
            public void configItemText(TextView textView) {
                textView.setTextColor(Color.parseColor("#333333"));
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the x26 dimension, already turned into
                // pixels by getDimension, is used with no further scaling.
                textView.setTextSize(0, getResources().getDimension(R.dimen.x26));
            }
        });
        menuViewPager.setRadioButtonDrawable(R.drawable.citywide_commonmodule_drawable_icon_homemenu_pager_dot_bgs);//设置小圆点背景图片
        menuViewPager.setGridViewBackgroundColor(R.color.white);//设置菜单背景色
        menuViewPager.setGridViewVerticalSpacing(1);//设置行间距
        menuViewPager.setGridViewHorizontalSpacing(1);//设置列间距
        menuViewPager.setMenuViewPager(menuList, menu_showNum_eachPpage, menu_showNum_eachRow);//设置数据、每页数量、每行数量
        menuViewPager.setOnUrlSkipListener(new MenuView.UrlSkipListener() {
            @Override
            public void UrlSkip(String... urlInfo) {
                // As with the banner, urlInfo must hold the URL and then the title.
                String url = urlInfo[0];
                String title = urlInfo[1];
                mCityWideCommonModuleProjectUtilInterface.urlIntentJudge(context, url, title);
            }
        });
    }

    @Override
    public void onDestroy() {//释放资源
        super.onDestroy();
        // Guards against a view that was never found; auto scroll is stopped and the page-change
        // listener cleared, so the pager keeps no callback after the Activity is destroyed.
        if (bannerviewLayout != null) {
            bannerviewLayout.stopAutoScroll();
            bannerviewLayout.getAutoScrollViewPager().setOnPageChangeListener(null);
        }

    }
}
