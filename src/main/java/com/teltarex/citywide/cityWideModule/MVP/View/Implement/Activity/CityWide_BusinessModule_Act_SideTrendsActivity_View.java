/*
 * Shows a paged list of nearby posts under an advertising banner, with pull-to-refresh, load-more,
 * a publish button and per-post follow, like, booking and invite actions. The presenter keeps the
 * current page number and builds the request parameters, so this activity sets the page before
 * asking for data and reads it again in closeRefresh. Results come back through setBannerList,
 * setSideTrendsList and closeRefresh. setSideTrendsList records lastPageSize, which closeRefresh
 * then uses to decide whether paging has ended. Each follow, like or invite result shows a toast
 * and re-requests the list with the presenter's current parameters.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chenenyu.router.annotation.Route;
import com.teltarex.citywide.cityWideModule.Adapter.CityWide_BusinessModule_Adapter_ServicePicture;
import com.teltarex.citywide.cityWideModule.Adapter.CityWide_BusinessModule_Adapter_SideTrends;
import com.teltarex.citywide.cityWideModule.Base.CityWide_BusinessModule_BaseActivity;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_SideTrendsActivity_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity.CityWide_BusinessModule_Act_SideTrendsActivity_Presenter;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_SideTrendsBean;
import com.teltarex.citywide.commonmodule.MVP.View.Implement.Dialog.CityWide_CommonModule_Dialog_PictureBrowser;
import com.teltarex.citywide.commonmodule.Public.CityWide_CommonModule_PublicMsg;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_BusinessModule_HomeAdBannerBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.WindowUtils;
import com.wang.recycledemo.BannerViewPagers;
import com.wang.recycledemo.Banner_ViewPager_Bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Other screens open this activity through this router path.
 */
@Route(value = "TeltarexCityWideRoute://TeltarexCityWide/sideTrendsActivity")
public class CityWide_BusinessModule_Act_SideTrendsActivity_View
        extends CityWide_BusinessModule_BaseActivity<CityWide_BusinessModule_Act_SideTrendsActivity_Contract.Presenter,
        CityWide_BusinessModule_Act_SideTrendsActivity_Presenter> implements
        CityWide_BusinessModule_Act_SideTrendsActivity_Contract.View, CityWide_BusinessModule_Adapter_ServicePicture.onPictureClickListener {

    private SmartRefreshLayout refreshLayout;
    private BannerViewPagers banner_layout;
    private RecyclerView trends_recycler;
    /**
     * Built on the first non-null list and reused for every later list.
     */
    private CityWide_BusinessModule_Adapter_SideTrends sideTrendsAdapter;
    // Number of items in the most recent response, -1 until one arrives.
    private int lastPageSize = -1;
    private CardView publish_btn;

    @Override
    protected void initMyView() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        banner_layout = (BannerViewPagers) findViewById(R.id.banner_layout);
        trends_recycler = (RecyclerView) findViewById(R.id.trends_recycler);
        publish_btn = (CardView) findViewById(R.id.publish_btn);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_businessmodule_act_side_trends_layout);
    }

    @Override
    protected void init() {
        initBannerViewPager();
        requestHttpMethod();
        // Nested scrolling is turned off, so the list does not scroll on its own inside its
        // scrolling parent.
        trends_recycler.setNestedScrollingEnabled(false);
        trends_recycler.setLayoutManager(new LinearLayoutManager(context));
    }

    public void initBannerViewPager() {
        int WindowWidth = WindowUtils.getWindowWidth(context);
        // The banner spans the window width and its height is a quarter of that width, so a 1080
        // px wide window gives a 270 px banner.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(WindowWidth, (int) (WindowWidth * 0.25));
        banner_layout.setBannerLayoutParams(layoutParams);
    }

    /**
     * 刷新或者请求数据
     */
    private void requestHttpMethod() {
        // A full refresh calls initData with 2 and requests both the banner and the list. The
        // load-more overload calls initData with 1 and requests only the list.
        mPresenter.initData(2);
        mPresenter.requestBannerInfo();
        mPresenter.requestSideTrendsList(mPresenter.getSideTrends_Params());
    }

    /**
     * 加载更多数据
     */
    private void requestHttpMethod(int countHttpMethod) {
        mPresenter.initData(countHttpMethod);
        mPresenter.requestSideTrendsList(mPresenter.getSideTrends_Params());
    }


    @Override
    protected void setListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The page is reset to 1 before the request, so the parameters ask for the first
                // page and closeRefresh treats the result as a refresh.
                mPresenter.setCurrentPage(1);
                requestHttpMethod();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                int currentPage = mPresenter.getCurrentPage();
                // The page is stored in the presenter before the request, so page 3 becomes 4 and
                // the parameters then ask for page 4.
                currentPage++;
                mPresenter.setCurrentPage(currentPage);
                requestHttpMethod(1);
            }
        });

        // Clicks on this button reach onClick below, which first lets the base class handle the
        // view.
        publish_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        //页面跳转，根据ID
        if (v.getId() == R.id.publish_btn) {
            mProjectCommonModuleIntentUtil.intent_RouterTo(context, "TeltarexCityWideRoute://TeltarexCityWide/addDynamicActivity");
        }
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("同城 • 身边动态", R.color.white, R.color.citywide_commonmodule_app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {
    }

    @Override
    public void setBannerList(List<PublicProject_BusinessModule_HomeAdBannerBean> bannerList) {
        // The indicator dots are centred and their container is made transparent before the dot
        // drawables and sizes are set.
        LinearLayout bannerTagLayout = banner_layout.getBannerTagLayout();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bannerTagLayout.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bannerTagLayout.setLayoutParams(layoutParams);
        ((RelativeLayout) bannerTagLayout.getParent()).setBackgroundColor(getResources().getColor(R.color.transparent));
        banner_layout.setDots(R.drawable.citywide_commonmodule_drawable_shape_oval_white_6, R.drawable.citywide_commonmodule_drawable_shape_oval_gray_6);
        banner_layout.setDostHigh(5);
        banner_layout.setBannerTagTitleVisibility(8);
        banner_layout.setBannerDotsVisibility(4);
        banner_layout.setOnConfigItemListener(new BannerViewPagers.ConfigItemListener() {
            @Override
            public void configItemImage(ImageView imageView, String imageUrl) {
                CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(imageUrl, imageView);
            }
        });
        // Each ad is copied into a banner item: the URL goes to goods_detail, the image to
        // goods_image and the title to goods_title. bannerList must not be null, because size() is
        // called on it directly, while an empty list gives a banner with no pages.
        List<Banner_ViewPager_Bean> list = new ArrayList<>();
        for (int i = 0; i < bannerList.size(); i++) {
            Banner_ViewPager_Bean bean = new Banner_ViewPager_Bean();
            bean.setGoods_detail(bannerList.get(i).getUrl());
            bean.setGoods_image(bannerList.get(i).getImage());
            bean.setGoods_title(bannerList.get(i).getTitle());
            list.add(bean);
        }
        banner_layout.setBannerViewPager(list);
    }

    @Override
    public void setSideTrendsList(List<CityWide_CommonModule_SideTrendsBean> sideTrendsList) {
        // A null response counts as zero items, so closeRefresh ends load-more. It also leaves the
        // items already shown in place.
        lastPageSize = sideTrendsList == null ? 0 : sideTrendsList.size();
        if (sideTrendsList != null) {
            if (sideTrendsAdapter == null) {
                // Each click callback is attached once, when the adapter is created, and the
                // callbacks forward to presenter requests.
                sideTrendsAdapter = new CityWide_BusinessModule_Adapter_SideTrends(this, sideTrendsList, R.layout.citywide_businessmodule_item_side_trends_layout, this, new CityWide_BusinessModule_Adapter_SideTrends.SideTendersOnClick() {
                    @Override
                    public void onAttentionBntClick(CityWide_CommonModule_SideTrendsBean sideTrendsBean) {
                        // When the follow state is "Y" a cancel request is sent; any other value
                        // sends a follow request. Both requests are keyed by getMid(). A null
                        // state throws here.
                        if (sideTrendsBean.getAttentionState().equals("Y")) {
                            mPresenter.requestAttentionCancleOperation(mPresenter.getAttentionCancleOperation_Params(sideTrendsBean.getMid()));
                        } else {
                            mPresenter.requestAttentionOperation(mPresenter.getAttentionOperation_Params(sideTrendsBean.getMid()));
                        }
                    }

                    @Override
                    public void onPraiseBntClick(CityWide_CommonModule_SideTrendsBean sideTrendsBean) {
                        // The like toggle works the same way, keyed by getId(), and builds the
                        // parameters for the cancel request with the same
                        // getPraiseOperation_Params.
                        if (sideTrendsBean.getPraiseState().equals("Y")) {
                            mPresenter.requestPraiseCancleOperation(mPresenter.getPraiseOperation_Params(sideTrendsBean.getId()));
                        } else {
                            mPresenter.requestPraiseOperation(mPresenter.getPraiseOperation_Params(sideTrendsBean.getId()));
                        }
                    }

                    @Override
                    public void onShareMakeMoneyBntClick(CityWide_CommonModule_SideTrendsBean sideTrendsBean) {
                    }

                    @Override
                    public void appointmentBntClick(CityWide_CommonModule_SideTrendsBean sideTrendsBean) {
                        //预约抢单
                        getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://TeltarexCityWide/IssueActivity?mid=" + sideTrendsBean.getMid() + "&skillId=" + sideTrendsBean.getSkillSubCategory());
                    }

                    @Override
                    public void skillInviteBtnClick(CityWide_CommonModule_SideTrendsBean sideTrendsBean) {
                        //邀请技能达人的时候
                        mPresenter.requestAuthentication(sideTrendsBean.getMid());
                    }
                });
            } else {
                // Later responses replace the adapter's data instead of building a new adapter.
                sideTrendsAdapter.setData(sideTrendsList);
                sideTrendsAdapter.notifyDataSetChanged();
            }
            trends_recycler.setAdapter(sideTrendsAdapter);
        }
    }

    @Override
    public void closeRefresh() {
        // Page 1 means a refresh. Its spinner is stopped and load-more is re-enabled, because an
        // earlier load-more may have marked the list as ended.
        if (mPresenter.getCurrentPage() == 1) {
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
        } else {
            // On later pages the adapter must already exist. With a page size of 10, 25 items
            // leave a remainder of 5, so paging stops. With 30 items the remainder is 0, so paging
            // stops only if the last response was empty.
            if (sideTrendsAdapter.getCount() % CityWide_CommonModule_PublicMsg.PAGING_SIZE > 0 || lastPageSize == 0) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onPictureClick(ArrayList<String> picurls, int currentPageNumber) {
        // Opens the picture browser dialog on the tapped image's index.
        CityWide_CommonModule_Dialog_PictureBrowser.getInstance(false, picurls, currentPageNumber).show(getSupportFragmentManager(), null);
    }

    @Override
    public void operationSuccess(String msg) {
        // The toast text is fixed and msg is not shown. The list is then fetched again so the like
        // state on screen matches the server.
        ToastUtils.RightImageToast(context, "点赞成功");
        mPresenter.requestSideTrendsList(mPresenter.getSideTrends_Params());
    }

    @Override
    public void operationCancelSuccess(String msg) {
        ToastUtils.RightImageToast(context, "取消点赞成功");
        mPresenter.requestSideTrendsList(mPresenter.getSideTrends_Params());
    }

    @Override
    public void followSuccess(String msg) {
        // After a follow or unfollow, the list is re-requested in the same way, using the page
        // currently held by the presenter.
        ToastUtils.RightImageToast(context, "关注成功");
        mPresenter.requestSideTrendsList(mPresenter.getSideTrends_Params());
    }

    @Override
    public void followCancelSuccess(String msg) {
        ToastUtils.RightImageToast(context, "取消关注成功");
        mPresenter.requestSideTrendsList(mPresenter.getSideTrends_Params());
    }

    @Override
    public void authenticationSuccess(String msg) {
        // Unlike the other callbacks, this one shows the server's message itself.
        ToastUtils.RightImageToast(context, msg);
        mPresenter.requestSideTrendsList(mPresenter.getSideTrends_Params());
    }
}
