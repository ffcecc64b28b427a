/*
 * Nearby petrol station screen: a paged, pull-to-refresh station list with a type filter popup, a
 * map navigation chooser for a tapped station, and a collapsible promotion panel. User actions
 * (refresh, load more, filter, sort, restart) set the page number on the presenter and then call
 * requestHttpMethod. The presenter answers through the contract callbacks that fill the list,
 * finish the refresh footer, set the empty text, location and promotion data. The page number
 * lives in the presenter, and both setPetrolStationData and closeRefresh read it to choose between
 * replacing and appending. The views found in initMyView are used by init and setListeners.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.obtevo.lib.Common_WrapContentLinearLayoutManager;
import com.obtevo.lib.EmptyRecyclerView;
import com.teltarex.citywide.commonmodule.Adapter.CityWide_CommonModule_CommonCardViewAdapter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_Application;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_ProjectUtil_Implement;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project.CityWide_CommonModule_ProjectUtil_Interface;
import com.teltarex.citywide.commonmodule.Public.CityWide_CommonModule_PublicMsg;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_MyAnimation;
import com.teltarex.citywide.userinfomodule.Adapter.CityWide_UserInfoModule_Adapter_PetrolStation;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseActivity;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_PetrolStation_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_PetrolStation;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity.CityWide_UserInfoModule_Act_PetrolStation_Presenter;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_CommonMenuBean;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_UserLocationInfo;
import com.pop.spinner.PopCommon;
import com.pop.spinner.PopModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.GPSUtil;
import com.utlis.lib.L;
import com.utlis.lib.Textutils;
import com.utlis.lib.ViewUtils;
import com.utlis.lib.WindowUtils;
import com.utlis.lib.pop.PopListWin;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.OnItemClickListener;

/**
 * The router annotation registers this activity under its route path, so other modules can open it
 * by that path rather than by class.
 */
@Route("TeltarexCityWideRoute://userInfo/PetrolStationActivity")
public class CityWide_UserInfoModule_Act_PetrolStation_View
        extends CityWide_UserInfoModule_BaseActivity<CityWide_UserInfoModule_Act_PetrolStation_Contract.Presenter, CityWide_UserInfoModule_Act_PetrolStation_Presenter>
        implements CityWide_UserInfoModule_Act_PetrolStation_Contract.View {

    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Passed to every mPresenter.initData call; no line in this class reassigns it, so it stays 1.
     */
    private int countHttpMethod = 1;//弹框点击标记
    private EmptyRecyclerView mEmptyRecyclerView;
    CityWide_UserInfoModule_Adapter_PetrolStation mCityWideUserInfoModuleAdapterPetrolStation;
    RelativeLayout lyPullRecy;
    TextView tvLocationCurrent;//当前位置
    LinearLayout layPetrolStationFilter;
    TextView tvPetrolStationTypeName;//类型
    ImageView imgFilter;//类型
    LinearLayout layPetrolStationSort;//排序
    TextView emptyMsg;
    View emptyView;

    private PopListWin popListWin;//导航列表

    /*==============可拖动的布局=================*/
    LinearLayout layActivityPartent;
    LinearLayout laySuspension;
    ImageView imgDown;
    FrameLayout frameHideArrow;
    TextView tvBtnMore;
    /*广告*/
    LinearLayout layAdvertisingTile;
    TextView imgActivityTitle;
    TextView imgActivityExplain;
    ImageView imgActivityLeftIcon;
    RecyclerView recViewForActivity;
    CityWide_CommonModule_ProjectUtil_Interface mCityWideCommonModuleProjectUtilInterface;
    String type = "0";
    String typeDistance = "0";
    private List<String> navigationList;
    AnimatorSet bottomAnimator;
    AnimatorSet topAnimator;
    /**
     * Reused buffer that getLocationOnScreen fills with the filter icon's screen x and y.
     */
    int[] location = new int[2];

    /**
     * Three clickable areas share this handler, set in setListeners; other ids fall through to the
     * base class through super.onClick.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.layPetrolStationFilter) {
            imgFilter.getLocationOnScreen(location);
            // The popup is placed by its distance from the right edge of the window: with a 1080
            // px window and the icon at x = 900, x becomes 180. y is the icon's screen top plus
            // the filter row's height, just below that row.
            int x = WindowUtils.getWindowWidth(context) - location[0];
            int y = location[1] + layPetrolStationFilter.getHeight();
            // The list is final so the listener below can read the same models it marks.
            final List<PopModel> mPopModels = mPresenter.getFilterData();
            PopCommon mPopCommon = new PopCommon((Activity) context, mPopModels, new PopCommon.OnPopCommonListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The filter type sent to the presenter is the tapped row's index as a string,
                    // so row 2 gives "2".
                    type = String.valueOf(position);
                    for (PopModel popModel : mPopModels) {
                        // Each model is marked selected only if its description equals the tapped
                        // one's, so rows that share a description are all marked.
                        popModel.setSelect(mPopModels.get(position).getItemDesc().equals(popModel.getItemDesc()));
                    }
                    tvPetrolStationTypeName.setText(mPopModels.get(position).getItemDesc());
                    // A new filter restarts paging at page 1, so the result replaces the list
                    // instead of being appended to it.
                    mPresenter.setPageNum(1);
                    requestHttpMethod();
                }

                @Override
                public void onDismiss() {
                    imgFilter.setImageResource(R.drawable.citywide_commonmodule_drawable_svg_icon_triangle_down);
                }
            });
            // The arrow points up while the popup is open; onDismiss above turns it back down.
            imgFilter.setImageResource(R.drawable.citywide_commonmodule_drawable_svg_icon_triangle_up);
            mPopCommon.showPop(imgFilter, x, y);

        } else if (v.getId() == R.id.layPetrolStationSort) {
            // Sorting only reloads page 1 with the current type.
            mPresenter.setPageNum(1);
            requestHttpMethod();
        } else if (v.getId() == R.id.frameHideArrow) {
            // imgDown only changes visibility in the animators' onAnimationEnd, so the direction
            // of the toggle follows the last animation that finished.
            if (imgDown.isShown()) {
                hideSuspensionActivityUi();
            } else {
                showSuspensionActivityUi();
            }
        }
    }

    @Override
    public void onResume() {
        // Assigned before super.onResume() so the value is already in place during that call.
        systemBarTintManagerColor = R.color.citywide_commonmodule_app_color;
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The list is reloaded from page 1, so the response replaces it.
        mPresenter.setPageNum(1);
        requestHttpMethod();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_userinfo_act_petrol_station_layout);
    }

    @Override
    protected void initMyView() {
        // All casts here must match the view types in the layout; a mismatch throws
        // ClassCastException at startup.
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        lyPullRecy = (RelativeLayout) findViewById(R.id.lyPullRecy);
        mEmptyRecyclerView = (EmptyRecyclerView) this.findViewById(R.id.emptyRecycle);
        tvLocationCurrent = (TextView) findViewById(R.id.tvLocationCurrent);
        layPetrolStationFilter = (LinearLayout) findViewById(R.id.layPetrolStationFilter);
        tvPetrolStationTypeName = (TextView) findViewById(R.id.tvPetrolStationTypeName);
        imgFilter = (ImageView) findViewById(R.id.imgFilter);
        layPetrolStationSort = (LinearLayout) findViewById(R.id.layPetrolStationSort);
        layActivityPartent = (LinearLayout) findViewById(R.id.layActivityPartent);
        laySuspension = (LinearLayout) findViewById(R.id.laySuspension);
        imgDown = (ImageView) findViewById(R.id.imgDown);
        frameHideArrow = (FrameLayout) findViewById(R.id.frameHideArrow);
        tvBtnMore = (TextView) findViewById(R.id.tvBtnMore);
        layAdvertisingTile = (LinearLayout) findViewById(R.id.layAdvertisingTile);
        imgActivityTitle = (TextView) findViewById(R.id.imgActivityTitle);
        imgActivityExplain = (TextView) findViewById(R.id.imgActivityExplain);
        imgActivityLeftIcon = (ImageView) findViewById(R.id.imgActivityLeftIcon);
        recViewForActivity = (RecyclerView) findViewById(R.id.recViewForActivity);
    }

    @Override
    protected void init() {
        // The list is set up before the presenter starts, so the empty view and layout manager
        // exist before any data or empty text can arrive.
        initRecyclerView();//初始化主列表
        mPresenter.initP();//回调获取城区数据-----请求权限

        // Click listeners in setActivityData and setActivityMenuData read this field when tapped,
        // not when set, so setting it after initP still leaves it in place by the time a user can
        // tap.
        mCityWideCommonModuleProjectUtilInterface = CityWide_CommonModule_ProjectUtil_Implement.getInstance();
    }

    @Override
    protected void setListeners() {
        layPetrolStationFilter.setOnClickListener(this);
        layPetrolStationSort.setOnClickListener(this);
        frameHideArrow.setOnClickListener(this);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts at page 1.
                mPresenter.setPageNum(1);
                requestHttpMethod();
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load more reads the presenter's page, adds one and stores it back before the
                // request, so page 3 becomes 4 and setPetrolStationData then appends.
                int classGoods_page = mPresenter.getPageNum();
                classGoods_page++;
                mPresenter.setPageNum(classGoods_page);
                requestHttpMethod();
            }
        });
    }

    /**
     * Every reload goes through this pair: initData with countHttpMethod first, then
     * requestLocationPermission with the current filter type. Callers set the page number before
     * calling it.
     */
    private void requestHttpMethod() {
        mPresenter.initData(countHttpMethod);//请求-----定位
        mPresenter.requestLocationPermission(type);//请求-----定位
    }

    @Override
    protected void setTitleBar() {
        this.setActionbarBar("附近的加油站", R.color.citywide_commonmodule_app_color, R.color.white, true, false);
        // The back arrow vector is tinted white to match the white title text on the app-coloured
        // bar.
        VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(context.getResources(), R.drawable.publicproject_commonmodule_drawable_svg_icon_arror_black_left, context.getTheme());
        // setCompoundDrawables draws a drawable within its existing bounds, so they are set to the
        // intrinsic minimum size first or the icon would not show.
        vectorDrawableCompat.setBounds(0, 0, vectorDrawableCompat.getMinimumWidth(), vectorDrawableCompat.getMinimumHeight());
        vectorDrawableCompat.setTint(context.getResources().getColor(R.color.white));
        tvLeftTitle.setCompoundDrawables(vectorDrawableCompat, null, null, null);
    }

    @Override
    protected void getData() {
    }

    @Override
    public void getBundleValues(Bundle mBundle) {//获取intent传过来的值
        super.getBundleValues(mBundle);
    }


    private void initRecyclerView() {
        /*--------------是否展示对应布局----------------*/
        emptyView = LayoutInflater.from(context).inflate(R.layout.citywide_commonmodule_include_emptylist, null);//获取空布局资源
        // MATCH_PARENT lets the empty layout fill lyPullRecy when the list has no rows.
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyMsg = (TextView) emptyView.findViewById(R.id.no_data_text);
        // Padding of x140 on the left and right keeps long empty messages from running to the
        // screen edges.
        emptyMsg.setPadding((int) this.getResources().getDimension(R.dimen.x140), 0, (int) this.getResources().getDimension(R.dimen.x140), 0);
        lyPullRecy.addView(emptyView);
        // EmptyRecyclerView switches between this view and the list depending on whether it has
        // items.
        mEmptyRecyclerView.setEmptyView(emptyView);//设置空布局
        mEmptyRecyclerView.setNestedScrollingEnabled(false);//关闭嵌套滚动
        //创建默认的线性LayoutManager
        mEmptyRecyclerView.setLayoutManager(new Common_WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));//设置布局管理器

    }

    /**
     * 设置空数据提示
     *
     * @param msg
     */
    @Override
    public void setEmptyViewMsg(String msg) {
        // emptyView and emptyMsg are set together in initRecyclerView, so checking one guards
        // both.
        if (emptyView != null) {
            emptyMsg.setText(msg);
        }
    }

    @Override
    public void setPetrolStationData(List<CityWide_UserinfoModule_Bean_PetrolStation> petrolStationData) {
        // The first delivery builds the adapter from the given list whatever the page number;
        // later deliveries reuse it.
        if (mCityWideUserInfoModuleAdapterPetrolStation == null) {
            mCityWideUserInfoModuleAdapterPetrolStation = new CityWide_UserInfoModule_Adapter_PetrolStation(context, petrolStationData);
            mEmptyRecyclerView.setAdapter(mCityWideUserInfoModuleAdapterPetrolStation);
            mCityWideUserInfoModuleAdapterPetrolStation.setOnItemClickListener(new OnItemClickListener<CityWide_UserinfoModule_Bean_PetrolStation>() {
                @Override
                public void onItemClick(View itemView, int viewType, int position, List<CityWide_UserinfoModule_Bean_PetrolStation> mData) {
                    // The tapped station's coordinates are handed to the navigation chooser.
                    showNavigation(mData.get(position).getLatitude(), mData.get(position).getLongitude());
                }
            });
        } else {
            // Page 1 replaces the rows (refresh, filter, sort, restart) and any later page appends
            // to them.
            if (mPresenter.getPageNum() == 1) {
                mCityWideUserInfoModuleAdapterPetrolStation.setData(petrolStationData);
            } else {
                mCityWideUserInfoModuleAdapterPetrolStation.addAll(petrolStationData);
            }
            mCityWideUserInfoModuleAdapterPetrolStation.notifyDataSetChanged();
        }
    }

    /**
     * Called when a request ends, to settle the refresh header or load-more footer.
     */
    @Override
    public void closeRefresh() {
        // On page 1 the no-more-data flag is cleared again, so load more works after a refresh
        // that follows a short last page.
        if (mPresenter.getPageNum() == 1) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.setNoMoreData(false);
        } else if (mCityWideUserInfoModuleAdapterPetrolStation != null && mCityWideUserInfoModuleAdapterPetrolStation.getCount() % CityWide_CommonModule_PublicMsg.PAGING_SIZE > 0) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void responeFilterData(List<PopModel> popModels) {
        // A null or empty filter list leaves the type label unchanged and sends no request;
        // otherwise the first entry's text is shown as the initial filter.
        if (popModels != null && popModels.size() > 0) {
            tvPetrolStationTypeName.setText(popModels.get(0).getItemDesc());
            requestHttpMethod();
        }
    }

    /**
     * 地图弹框选择
     *
     * @param latitude
     * @param longitude
     */
    private void showNavigation(final double latitude, final double longitude) {
        // The popup and its list are created once and reused; the list is rebuilt on every call,
        // so apps installed or removed in between are picked up.
        if (popListWin == null) {
            popListWin = new PopListWin((Activity) context);
            navigationList = new ArrayList<>();
        }
        navigationList.clear();
        // Each map app entry is only offered if CheckUtils finds its package installed.
        if (CheckUtils.checkPackage(context, "com.autonavi.minimap")) {
            navigationList.add("高德地图");
        }
        if (CheckUtils.checkPackage(context, "com.baidu.BaiduMap")) {
            navigationList.add("百度地图");
        }
        // When at least one app entry exists a cancel entry is appended; when none exists the only
        // entry is the web map fallback.
        if (navigationList != null && navigationList.size() > 0) {
            navigationList.add("取消");
        } else {
            navigationList.add("百度网页版地图");
        }
        popListWin.setListData(navigationList);
        popListWin.show(mSmartRefreshLayout);
        // The listener is set again on each call, so it always holds the coordinates of the latest
        // tapped station.
        popListWin.setOnSelectClickListener(new PopListWin.OnSelectClickListener() {
            @Override
            public void onSelectClickListener(boolean isPosition, String str, int index) {
                Intent intent = new Intent();
                // Entries are matched with contains(); the cancel entry matches none of the three
                // checks, so choosing it starts nothing here.
                if (str.contains("高德地图")) {
                    // Aimed at that app's package with a VIEW intent, so the route URI is handled
                    // by that app; the destination is passed as the raw latitude and longitude.
                    intent.setPackage("com.autonavi.minimap");
                    intent.setAction("android.intent.action.VIEW");
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.setData(Uri.parse("amapuri://route/plan/?sourceApplication=同城&dlat=" + latitude + "&dlon=" + longitude + "&dev=0&t=0"));
                    startActivity(intent);
                } else if (str.contains("百度地图")) {
                    // Both the user's stored position and the station are passed through
                    // gcj02_To_Bd09 before use. Index 0 and index 1 of each result are placed in
                    // the URI as the first and second parts of the origin and destination.
                    double[] startLatLonPoint = GPSUtil.gcj02_To_Bd09(CityWide_CommonModule_Application.getInstance().getUserLocationInfo().getLatitude(),
                            CityWide_CommonModule_Application.getInstance().getUserLocationInfo().getLongitude());
                    double[] endLatLonPoint = GPSUtil.gcj02_To_Bd09(latitude, longitude);
                    L.e("===latitude====", endLatLonPoint[0] + "");
                    L.e("===longitude====", endLatLonPoint[1] + "");
                    intent.setData(Uri.parse("baidumap://map/direction?origin=" + startLatLonPoint[0] + "," + startLatLonPoint[1] + "&destination=" + endLatLonPoint[0] + "," + endLatLonPoint[1]));
                    startActivity(intent);
                } else if (str.contains("百度网页版地图")) {
                    double[] startLatLonPoint = GPSUtil.gcj02_To_Bd09(CityWide_CommonModule_Application.getInstance().getUserLocationInfo().getLatitude(),
                            CityWide_CommonModule_Application.getInstance().getUserLocationInfo().getLongitude());
                    double[] endLatLonPoint = GPSUtil.gcj02_To_Bd09(latitude, longitude);
                    L.e("===latitude====", endLatLonPoint[0] + "");
                    L.e("===longitude====", endLatLonPoint[1] + "");
                    Bundle bundle = new Bundle();
                    bundle.putString("barname", "百度网页版地图");
                    // The web route also sends the user's city as the region, taken from the
                    // application's stored location.
                    bundle.putString("url", "http://api.map.baidu.com/direction?origin=" + startLatLonPoint[0] + "," + startLatLonPoint[1] + "&destination=" + endLatLonPoint[0] + "," + endLatLonPoint[1] + "&mode=driving&region="  + CityWide_CommonModule_Application.getInstance().getUserLocationInfo().getCity()  +"&output=html&src=同城");
                    // The URL and bar title travel in the bundle to the in-app web view route
                    // instead of starting an external activity.
                    getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://TeltarexCityWideModule/interactionWebView", bundle);
                }
            }
        });
    }

    @Override
    public void setLocationInfo(PublicProject_CommonModule_UserLocationInfo locationInfo) {
        // locationInfo is used without a null check, so the presenter has to pass a non-null
        // value.
        tvLocationCurrent.setText(locationInfo.getAddress());
    }

    @Override
    public void setActivityData(final CityWide_CommonModule_CommonMenuBean activityData) {
        // A null bean leaves the promotion header as it is and adds no click handler.
        if (activityData != null) {
            imgActivityTitle.setText(Textutils.checkText(activityData.getTitle()));
            imgActivityExplain.setText(Textutils.checkText(activityData.getSubTitle()));
            CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(activityData.getIcon(), imgActivityLeftIcon);
            layAdvertisingTile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean is captured as final, so the header opens the URL and title of the
                    // last bean passed in.
                    mCityWideCommonModuleProjectUtilInterface.urlIntentJudge(context, activityData.getUrl(), activityData.getTitle());
                }
            });
        }
    }

    @Override
    public void setActivityMenuData(List<CityWide_CommonModule_CommonMenuBean> activityMenuData) {
        // A null list leaves the grid unset; each non-null call builds a new two-column adapter
        // instead of updating the old one.
        if (activityMenuData != null) {
            recViewForActivity.setLayoutManager(new GridLayoutManager(context, 2));//设置布局管理器
            recViewForActivity.setNestedScrollingEnabled(false);//关闭嵌套滚动
            CityWide_CommonModule_CommonCardViewAdapter commonModuleCommonCardViewAdapter = new CityWide_CommonModule_CommonCardViewAdapter(context, activityMenuData, ImageView.ScaleType.CENTER_INSIDE);//获取通用cardview适配器
            recViewForActivity.setAdapter(commonModuleCommonCardViewAdapter);
            commonModuleCommonCardViewAdapter.setOnItemClickListener(new OnItemClickListener<CityWide_CommonModule_CommonMenuBean>() {
                @Override
                public void onItemClick(View itemView, int viewType, int position, List<CityWide_CommonModule_CommonMenuBean> mData) {
                    // Each tile opens the URL and title of its own entry.
                    mCityWideCommonModuleProjectUtilInterface.urlIntentJudge(context, mData.get(position).getUrl(), mData.get(position).getTitle());
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Each animator field is only set once its panel has been toggled, hence the null checks
        // before cancelling.
        if (bottomAnimator != null) {
            bottomAnimator.cancel();
        }
        if (topAnimator != null) {
            topAnimator.cancel();
        }
    }

    /**
     * 隐藏可拖动广告布局UI
     */
    private void hideSuspensionActivityUi() {
        // The parent's height sets the travel distance, so the panel moves by exactly its
        // container's height.
        final int layActivityPartentH = WindowUtils.getViewHeight(layActivityPartent);
        // The last pair of offsets runs from 0 to the height; showSuspensionActivityUi passes the
        // same pair reversed.
        bottomAnimator = CityWide_CommonModule_MyAnimation.getAnimatorSet(context, laySuspension, 0f, 0f, 0f, layActivityPartentH, 500L, 1L);
        bottomAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Once the panel has moved, the down arrow gives way to the "more" button,
                // recoloured to grey.
                imgDown.setVisibility(View.GONE);
                tvBtnMore.setVisibility(View.VISIBLE);
                tvBtnMore.setCompoundDrawables(null, null, ViewUtils.changeSVGColor(context, R.drawable.citywide_commonmodule_drawable_svg_icon_more, Color.parseColor("#666666")), null);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * 显示可拖动广告布局UI
     */
    private void showSuspensionActivityUi() {
        // The height is measured again on each show, so a change in the container's size is picked
        // up.
        final int layActivityPartentH = WindowUtils.getViewHeight(layActivityPartent);
        topAnimator = CityWide_CommonModule_MyAnimation.getAnimatorSet(context, laySuspension, 0f, 0f, layActivityPartentH, 0f, 500L, 1L);
        topAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Reverses what hideSuspensionActivityUi's end step did, bringing the arrow back
                // and hiding the "more" button.
                imgDown.setVisibility(View.VISIBLE);
                tvBtnMore.setVisibility(View.GONE);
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
