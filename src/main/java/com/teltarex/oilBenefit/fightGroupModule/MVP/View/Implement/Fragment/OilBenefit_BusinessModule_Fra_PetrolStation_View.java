/*
 * Shows a pull-to-refresh, paged list of nearby petrol stations, with a station-type filter popup,
 * an oil-grade picker and a route picker for each station. The fragment is a passive view. The
 * presenter loads the filter options, the location and the pages, then calls back into
 * setNewPetrolStationData, closeRefresh, setEmptyViewMsg, responeFilterData and setLocationInfo.
 * Paging state is the presenter's page number: the refresh and load-more listeners set it before
 * each request, and the data and close callbacks read it to choose between replacing and
 * appending. The chosen filter index and oil grade are shared fields, used both by network
 * requests and by local reloads from getPetrolStationLists.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtevo.lib.Common_WrapContentLinearLayoutManager;
import com.obtevo.lib.EmptyRecyclerView;
import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_Application;
import com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Implement.Project.OilBenefit_CommonModule_ProjectUtil_Implement;
import com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Interface.Project.OilBenefit_CommonModule_ProjectUtil_Interface;
import com.teltarex.oilBenefit.commonmodule.Public.OilBenefit_CommonModule_PublicMsg;
import com.teltarex.oilBenefit.fightGroupModule.Adapter.CityWide_UserInfoModule_Adapter_PetrolStation;
import com.teltarex.oilBenefit.fightGroupModule.Base.OilBenefit_BusinessModule_BaseNoToolbarFragment;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Contract.Fragment.OilBenefit_BusinessModule_Fra_PetrolStation_Contract;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_Bean_PetrolStation_New;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Presenter.Implement.Fragment.OilBenefit_BusinessModule_Fra_PetrolStation_Presenter;
import com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Dialog.OilBenefit_BusinessModule_DialogFra_OilNoSelect;
import com.teltarex.oilBenefit.fightGroupModule.R;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_UserLocationInfo;
import com.pop.spinner.PopCommon;
import com.pop.spinner.PopModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.utlis.lib.AppUtils;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.GPSUtil;
import com.utlis.lib.L;
import com.utlis.lib.WindowUtils;
import com.utlis.lib.pop.PopListWin;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.OnItemClickListener;

public class OilBenefit_BusinessModule_Fra_PetrolStation_View extends OilBenefit_BusinessModule_BaseNoToolbarFragment<OilBenefit_BusinessModule_Fra_PetrolStation_Contract.Presenter, OilBenefit_BusinessModule_Fra_PetrolStation_Presenter> implements OilBenefit_BusinessModule_Fra_PetrolStation_Contract.View {

    private SmartRefreshLayout mSmartRefreshLayout;


    private EmptyRecyclerView mEmptyRecyclerView;
    private PopListWin popListWin;

    TextView tvLocationCurrent;

    TextView tvPetrolStationTypeName;

    LinearLayout layPetrolStationFilter;
    /**
     * Adapter
     */
    CityWide_UserInfoModule_Adapter_PetrolStation mCityWideUserInfoModuleAdapterPetrolStation;
    // Number of items in the most recent response, -1 until one arrives.
    private int lastPageSize = -1;
    /**
     * 空布局
     */
    View emptyView;
    TextView emptyMsg;
    TextView noDataBut;

    RelativeLayout lyPullRecy;

    private List<String> navigationList;
    /**
     * Passed unchanged to the presenter's initData on every request, and nothing here reassigns
     * it.
     */
    private int countHttpMethod = 1;

    OilBenefit_CommonModule_ProjectUtil_Interface mCityWideCommonModuleProjectUtilInterface;

    /**
     * Index of the chosen filter popup entry, kept as a string, where "0" is the first entry; sent
     * with every location request and local reload.
     */
    String type = "0";
    /**
     * Oil grade currently shown; it is passed to the grade dialog as the preselected value and to
     * the adapter as the price type.
     */
    String typeOilNo = "92#";
    OilBenefit_BusinessModule_DialogFra_OilNoSelect oilBenefit_businessModule_dialogFra_oilNoSelect;

    ImageView imgFilter;


    LinearLayout layPetrolStationSort;

    TextView sortOilNoTxt;

    /**
     * Reused buffer for getLocationOnScreen, which writes the icon's screen x into index 0 and its
     * y into index 1.
     */
    int[] location = new int[2];

    @Override
    protected void initMyView() {
        mSmartRefreshLayout = (SmartRefreshLayout) public_view.findViewById(R.id.refreshLayout);
        lyPullRecy = (RelativeLayout) public_view.findViewById(R.id.lyPullRecy);
        mEmptyRecyclerView = (EmptyRecyclerView) public_view.findViewById(R.id.emptyRecycle);
        tvLocationCurrent = (TextView) public_view.findViewById(R.id.tvLocationCurrent);
        layPetrolStationFilter = (LinearLayout) public_view.findViewById(R.id.layPetrolStationFilter);
        tvPetrolStationTypeName = (TextView) public_view.findViewById(R.id.tvPetrolStationTypeName);
        imgFilter = (ImageView) public_view.findViewById(R.id.imgFilter);
        layPetrolStationSort = (LinearLayout) public_view.findViewById(R.id.layPetrolStationSort);
        sortOilNoTxt = (TextView) public_view.findViewById(R.id.layPetrolStationSort_oilNo);
    }

    @Override
    protected View setContentView() {
        // Inflated with a null parent, so the base fragment is responsible for attaching the
        // returned view.
        return inflater.inflate(R.layout.oilbenefit_businessmodule_fra_petrol_station_layout, null);
    }

    @Override
    protected void init() {
        // Must come before initP so the empty view and its text views exist before any presenter
        // callback, such as setEmptyViewMsg, uses them.
        initRecyclerView();
        mPresenter.initP();
        mCityWideCommonModuleProjectUtilInterface = OilBenefit_CommonModule_ProjectUtil_Implement.getInstance();
    }

    @Override
    protected void setListeners() {
        layPetrolStationFilter.setOnClickListener(this);
        layPetrolStationSort.setOnClickListener(this);

        /**
         *  下拉刷新
         */
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts at page 1, which later makes setNewPetrolStationData
                // replace the list and closeRefresh end the refresh.
                mPresenter.setPageNum(1);
                requestHttpMethod();
            }
        });

        /**
         *  设置上拉加载
         */
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                int classGoods_page = mPresenter.getPageNum();
                // The page number is raised before the request is sent, so the response handler
                // sees a page above 1 and appends instead of replacing.
                mPresenter.setPageNum(++classGoods_page);
                requestHttpMethod();
            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == R.id.layPetrolStationFilter) {
            imgFilter.getLocationOnScreen(location);
            // The popup is placed by its distance from the right edge: for example, a
            // 1080-pixel-wide window with the icon's left edge at 900 gives x = 180, and y falls
            // just below the filter bar.
            int x = WindowUtils.getWindowWidth(context) - location[0];
            int y = location[1] + layPetrolStationFilter.getHeight();
            final List<PopModel> mPopModels = mPresenter.getFilterData();

            PopCommon mPopCommon = new PopCommon((Activity) context, mPopModels, new PopCommon.OnPopCommonListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The clicked position becomes the filter type, so the third entry gives "2".
                    type = String.valueOf(position);
                    for (PopModel popModel : mPopModels) {
                        // Marks selected every entry whose description equals the clicked one, so
                        // entries with duplicate text are highlighted together.
                        popModel.setSelect(mPopModels.get(position).getItemDesc().equals(popModel.getItemDesc()));
                    }
                    tvPetrolStationTypeName.setText(mPopModels.get(position).getItemDesc());
                    if (mCityWideUserInfoModuleAdapterPetrolStation != null) {


                        // Changing the filter reloads the list from the presenter's local
                        // getPetrolStationLists instead of sending a request, and it does nothing
                        // before the first page has created the adapter.
                        mCityWideUserInfoModuleAdapterPetrolStation.replaceAll(mPresenter.getPetrolStationLists(type,
                                typeOilNo));
                        mCityWideUserInfoModuleAdapterPetrolStation.notifyDataSetChanged();

                    }
                }

                @Override
                public void onDismiss() {
                    // Turns the arrow back down whenever the popup closes, whether or not an item
                    // was picked.
                    imgFilter.setImageResource(R.drawable.citywide_commonmodule_drawable_svg_icon_triangle_down);

                }
            });
            // The arrow points up only while the popup is open. onDismiss restores it.
            imgFilter.setImageResource(R.drawable.citywide_commonmodule_drawable_svg_icon_triangle_up);

            mPopCommon.showPop(imgFilter, x, y);
        } else if (v.getId() == R.id.layPetrolStationSort) {
            oilBenefit_businessModule_dialogFra_oilNoSelect = OilBenefit_BusinessModule_DialogFra_OilNoSelect.getInstance(
                    new OilBenefit_BusinessModule_DialogFra_OilNoSelect.OnItemOclickListener() {
                        @Override
                        public void onItemOclickListener(String oilNo) {

                            typeOilNo = oilNo;
                            sortOilNoTxt.setText("油号：" + typeOilNo);


                            if (mCityWideUserInfoModuleAdapterPetrolStation != null) {
                                // The grade is handed to the adapter before the list is replaced,
                                // so the rebuilt rows already use the new price type.
                                mCityWideUserInfoModuleAdapterPetrolStation.setPriceType(typeOilNo);

                                mCityWideUserInfoModuleAdapterPetrolStation.replaceAll(mPresenter.getPetrolStationLists(type,
                                        typeOilNo));
                                mCityWideUserInfoModuleAdapterPetrolStation.notifyDataSetChanged();
                            }

                        }
                    });
            // Shown as a child fragment with the current grade, so the dialog opens on the last
            // choice.
            oilBenefit_businessModule_dialogFra_oilNoSelect.show(getChildFragmentManager(), "oilNoDialog", typeOilNo);
        }
    }

    /**
     * 没有数据
     *
     * @param msg
     */
    @Override
    public void setEmptyViewMsg(String msg) {
        // Does nothing until initRecyclerView has built the empty view.
        if (emptyView != null) {
            // A message containing the location-failure text also sets the header to that text and
            // shows a button that opens this app's settings via AppUtils.toSelfSetting. Any other
            // message hides the button.
            if (msg.contains("定位失败")) {
                tvLocationCurrent.setText("定位失败");
                noDataBut.setText("立即开启");
                noDataBut.setVisibility(View.VISIBLE);
                // The listener is set again on every failure message; this just replaces the
                // earlier one.
                noDataBut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtils.toSelfSetting(context);
                    }
                });
            } else {
                noDataBut.setVisibility(View.GONE);
            }
            // The message text is set in both branches, after the button state has been decided.
            emptyMsg.setText(msg);
        }
    }

    /**
     * 初始化RecycleView
     */
    private void initRecyclerView() {
        /**
         *  设置空布局
         */
        emptyView = LayoutInflater.from(context).inflate(R.layout.oilbenefit_commonmodule_include_emptylist, null);
        // Explicit match-parent parameters are needed because the layout was inflated without a
        // parent.
        emptyView.setLayoutParams(new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        emptyMsg = (TextView) emptyView.findViewById(R.id.no_data_text);
        emptyMsg.setText("亲，附近没有符合条件的加油站~");
        noDataBut = (TextView) emptyView.findViewById(R.id.no_data_but);
        emptyMsg.setPadding((int) getResources().getDimension(R.dimen.x140), 0, (int) getResources().getDimension(R.dimen.x140), 0);
        // The empty view sits in the same container as the list, and setEmptyView then links the
        // two so the empty view appears when the list has no items.
        lyPullRecy.addView(emptyView);
        mEmptyRecyclerView.setEmptyView(emptyView);

        /**
         * 垂直列表布局
         */
        mEmptyRecyclerView.setNestedScrollingEnabled(false);
        // With nested scrolling off and a wrap-content manager, the list can size itself to its
        // content inside the refresh layout.
        mEmptyRecyclerView.setLayoutManager(new Common_WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }


    /**
     * 设置加油站列表数据
     *
     * @param petrolStationData
     */
    @Override
    public void setNewPetrolStationData(List<OilBenefit_BusinessModule_Bean_PetrolStation_New> petrolStationData) {
        // Recorded before any adapter work so closeRefresh can tell whether this response was
        // empty. A null list counts as 0.
        lastPageSize = petrolStationData == null ? 0 : petrolStationData.size();
        if (mCityWideUserInfoModuleAdapterPetrolStation == null) {
            // The first response, whatever its page, creates the adapter with the list as given
            // and wires both row listeners once. Later responses reuse this adapter.
            mCityWideUserInfoModuleAdapterPetrolStation = new CityWide_UserInfoModule_Adapter_PetrolStation(context, petrolStationData);
            mEmptyRecyclerView.setAdapter(mCityWideUserInfoModuleAdapterPetrolStation);
            mCityWideUserInfoModuleAdapterPetrolStation.setOnNavigationClickListener(new CityWide_UserInfoModule_Adapter_PetrolStation.OnNavigationClickListener() {
                @Override
                public void onNavigationClickListener(OilBenefit_BusinessModule_Bean_PetrolStation_New bean) {
                    // The navigation button passes the station's own coordinates on to the route
                    // picker.
                    showNavigation(bean.getLat(), bean.getLon());
                }
            });
            mCityWideUserInfoModuleAdapterPetrolStation.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int viewType, int position, List mData) {
                    // Every row opens the same recharge screen; the clicked position and data are
                    // not used.
                    getIntentTool().intent_RouterTo(context, "TeltarexOilBenefitRoute://TeltarexOilBenefit/OilCardRechargeActivity");
                }
            });
        } else {
            /**
             *  第一页，替换数据
             */
            if (mPresenter.getPageNum() == 1) {
                // Page 1 means a fresh load or a refresh, so the old rows are dropped.
                mCityWideUserInfoModuleAdapterPetrolStation.setData(petrolStationData);
            } else {
                /**
                 *  非第一页，追加新数据
                 */
                mCityWideUserInfoModuleAdapterPetrolStation.addAll(petrolStationData);
            }
            mCityWideUserInfoModuleAdapterPetrolStation.notifyDataSetChanged();
        }
    }


    /**
     * 关闭下拉刷新状态
     */
    @Override
    public void closeRefresh() {
        // After a page-1 load, the refresh ends and the no-more-data flag is cleared, so loading
        // more works again after an earlier last page.
        if (mPresenter.getPageNum() == 1) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.setNoMoreData(false);
        } else {
            // Paging stops when the total row count is not a whole number of pages or the last
            // response was empty. For example, if PAGING_SIZE were 10, 25 rows leave 5 and end
            // paging, while 30 rows end paging only if the latest page came back empty.
            if (mCityWideUserInfoModuleAdapterPetrolStation != null && (mCityWideUserInfoModuleAdapterPetrolStation.getCount() % OilBenefit_CommonModule_PublicMsg.PAGING_SIZE > 0
                    || lastPageSize == 0)) {
                /**
                 *  没有加载更多
                 */
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                /**
                 *  完成加载更多
                 */
                mSmartRefreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * 获取筛选数据
     *
     * @param popModels
     */
    @Override
    public void responeFilterData(List<PopModel> popModels) {
        // An empty or null option list leaves the label unchanged and sends no request.
        if (popModels != null && popModels.size() > 0) {

            // The label shows the first option, matching the initial type "0".
            tvPetrolStationTypeName.setText(popModels.get(0).getItemDesc());
            requestHttpMethod();
        }
    }

    private void requestHttpMethod() {
        // Every load goes through initData and then requestLocationPermission with the current
        // filter type, so pulls, load-more and the first load after the filter options arrive all
        // use one path.
        mPresenter.initData(countHttpMethod);
        mPresenter.requestLocationPermission(type);
    }

    /**
     * 导航
     *
     * @param latitude
     * @param longitude
     */
    private void showNavigation(final double latitude, final double longitude) {
        // The popup and its option list are created together on first use and reused afterwards.
        if (popListWin == null) {
            popListWin = new PopListWin((Activity) context);
            navigationList = new ArrayList<>();
        }
        /** 清空数据**/
        navigationList.clear();

        // Each map app is offered only if its package is installed, checked by package name.
        if (CheckUtils.checkPackage(context, "com.autonavi.minimap")) {
            navigationList.add("高德地图");
        }

        if (CheckUtils.checkPackage(context, "com.baidu.BaiduMap")) {
            navigationList.add("百度地图");
        }

        // A cancel entry is added only when at least one app is offered. Otherwise the web route
        // is the only choice.
        if (navigationList != null && navigationList.size() > 0) {
            navigationList.add("取消");
        } else {
            navigationList.add("百度网页版地图");
        }
        popListWin.setListData(navigationList);
        popListWin.show(mSmartRefreshLayout);
        popListWin.setOnSelectClickListener(new PopListWin.OnSelectClickListener() {
            @Override
            public void onSelectClickListener(boolean isSelect, String result, int position) {
                Intent intent = new Intent();
                // Matching uses contains, and the web option's label does not contain either app
                // label as a substring, so the branches do not overlap. Choosing cancel matches
                // none of them, so nothing happens.
                if (result.contains("高德地图")) {
                    intent.setPackage("com.autonavi.minimap");
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory("android.intent.category.DEFAULT");
                    // This route URI carries only the destination. The app plans the trip from its
                    // own current position.
                    intent.setData(Uri.parse("amapuri://route/plan/?sourceApplication=同城"
                            + "&dlat=" + latitude + "&dlon=" + longitude + "&dev=0&t=0"));
                    startActivity(intent);
                } else if (result.contains("百度地图")) {
                    // Both the user's stored location and the station are converted with
                    // gcj02_To_Bd09 before going into this map's URI, because it takes origin and
                    // destination in the converted system.
                    double[] startLatLonPoint = GPSUtil.gcj02_To_Bd09(OilBenefit_CommonModule_Application.getInstance().getUserLocationInfo().getLatitude(),
                            OilBenefit_CommonModule_Application.getInstance().getUserLocationInfo().getLongitude());
                    double[] endLatLonPoint = GPSUtil.gcj02_To_Bd09(latitude, longitude);
                    L.e("===latitude====", "" + endLatLonPoint[0]);
                    L.e("===longitude====", "" + endLatLonPoint[1]);

                    // No package is set on this intent, so the system resolves it by the URI
                    // scheme alone.
                    intent.setData(Uri.parse("baidumap://map/direction?origin=" + startLatLonPoint[0] + "," + startLatLonPoint[1] +
                            "&destination=" + endLatLonPoint[0] + "," + endLatLonPoint[1]));
                    startActivity(intent);
                } else if (result.contains("百度网页版地图")) {
                    // The web route uses the same converted origin and destination as the app
                    // route.
                    double[] startLatLonPoint = GPSUtil.gcj02_To_Bd09(OilBenefit_CommonModule_Application.getInstance().getUserLocationInfo().getLatitude(),
                            OilBenefit_CommonModule_Application.getInstance().getUserLocationInfo().getLongitude());
                    double[] endLatLonPoint = GPSUtil.gcj02_To_Bd09(latitude, longitude);
                    L.e("===latitude====", "" + endLatLonPoint[0]);
                    L.e("===longitude====", "" + endLatLonPoint[1]);

                    Bundle bundle = new Bundle();
                    bundle.putString("barname", "百度网页版地图");
                    // The URL and title go in a bundle to the in-app web view route, with the
                    // user's city as the region.
                    bundle.putString("url", "http://api.map.baidu.com/direction?origin=" + startLatLonPoint[0] + "," + startLatLonPoint[1] +
                            "&destination=" + endLatLonPoint[0] + "," + endLatLonPoint[1] +
                            "&mode=driving&region=" + OilBenefit_CommonModule_Application.getInstance().getUserLocationInfo().getCity() + "&output=html&src=同城");
                    getIntentTool().intent_RouterTo(context, "TeltarexOilBenefitRoute://TeltarexOilBenefitModule/interactionWebView", bundle);
                }
            }
        });
    }

    @Override
    public void setLocationInfo(PublicProject_CommonModule_UserLocationInfo locationInfo) {
        // Shows the address of the location the presenter delivers.
        tvLocationCurrent.setText(locationInfo.getAddress());
    }
}
