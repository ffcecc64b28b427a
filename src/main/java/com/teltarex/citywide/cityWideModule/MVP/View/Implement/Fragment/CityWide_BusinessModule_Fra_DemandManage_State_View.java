/*
 * Shows one status-filtered list of demand orders, with pull-to-refresh and page-by-page
 * load-more. The page number lives in the presenter. The refresh and load-more listeners, the
 * resume reload and the first lazy load each set or keep that page, then call requestHttpMethod.
 * The presenter answers through setDemandManageStateData, which replaces the list on page 1 and
 * appends on later pages, and through closeRefresh, which ends the refresh or load-more spinners.
 * The first response creates the adapter, and whether it exists decides whether the lazy load
 * still has to fire.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obtevo.lib.Common_WrapContentLinearLayoutManager;
import com.obtevo.lib.EmptyRecyclerView;
import com.teltarex.citywide.cityWideModule.Adapter.CityWide_BusinessModule_Adapter_DemandOrderList;
import com.teltarex.citywide.cityWideModule.Base.CityWide_BusinessModule_BaseNoToolbarFragment;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Fragment.CityWide_BusinessModule_Fra_DemandManageState_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_DemandOrder;
import com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Fragment.CityWide_BusinessModule_Fra_DemandManageState_Presenter;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.citywide.commonmodule.Public.CityWide_CommonModule_PublicMsg;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.byteam.superadapter.OnItemClickListener;

public class CityWide_BusinessModule_Fra_DemandManage_State_View extends CityWide_BusinessModule_BaseNoToolbarFragment<
        CityWide_BusinessModule_Fra_DemandManageState_Contract.Presenter,
        CityWide_BusinessModule_Fra_DemandManageState_Presenter> implements
        CityWide_BusinessModule_Fra_DemandManageState_Contract.View {

    View rootView;
    private SmartRefreshLayout mRefreshLayout;
    private RelativeLayout mLyPullRecy;
    private EmptyRecyclerView mEmptyRecycle;
    /**
     * Passed unchanged to the presenter's initData before every request.
     */
    private int countHttpMethod = 1;
    /**
     * 状态
     */
    String state;
    /**
     * Stays null until the first response arrives; setUserVisibleHint checks this to see whether
     * data was ever loaded.
     */
    private CityWide_BusinessModule_Adapter_DemandOrderList demandOrderListAdapter;
    // Number of items in the most recent response, -1 until one arrives.
    private int lastPageSize = -1;

    public static Fragment newInstance(Bundle bundle) {
        Fragment fragment = new CityWide_BusinessModule_Fra_DemandManage_State_View();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initMyView() {
        mRefreshLayout = rootView.findViewById(R.id.refreshLayout);
        mLyPullRecy = rootView.findViewById(R.id.lyPullRecy);
        mEmptyRecycle = rootView.findViewById(R.id.emptyRecycle);

    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        if (mBundle != null) {
            state = mBundle.getString("state", "");
        }
    }

    @Override
    protected View setContentView() {
        rootView = inflater.inflate(R.layout.citywide_businessmodule_fragment_demand_manage_state_layout, null);
        return rootView;
    }

    @Override
    protected void init() {
        mPresenter.initPresenter();
        initRecyclerView();
    }

    public void initRecyclerView() {
        // The empty view goes into the list's container and is registered with the list, so it is
        // shown when the list has no items.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.citywide_commonmodule_include_emptylist, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mLyPullRecy.addView(emptyView);
        mEmptyRecycle.setEmptyView(emptyView);
        mEmptyRecycle.setLayoutManager(new Common_WrapContentLinearLayoutManager(
                context, Common_WrapContentLinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void setListeners() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.setPageNum(1);
                requestHttpMethod();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The next page number is kept in the presenter, so the request and the later
                // replace-or-append choice in setDemandManageStateData both see it.
                int classGoods_page = mPresenter.getPageNum();
                classGoods_page++;
                mPresenter.setPageNum(classGoods_page);
                requestHttpMethod();
            }
        });
    }

    @Override
    public void closeRefresh() {
        // Only a page-1 response ends the pull-to-refresh and reopens load-more, which an earlier
        // short page may have closed.
        if (mPresenter.getPageNum() == 1) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.setNoMoreData(false);
        }
        // Page-size check: a remainder means the last page came back short, so load-more is closed
        // for good. With a PAGING_SIZE of 10, 25 items leave 5 and stop paging. 20 items leave 0,
        // so one more load is allowed. An empty page (0 items) closes it too.
        if (demandOrderListAdapter != null && (demandOrderListAdapter.getCount() % CityWide_CommonModule_PublicMsg.PAGING_SIZE > 0
                || lastPageSize == 0)) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1, 300 ms after every resume.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.setPageNum(1);
                requestHttpMethod();
            }
        }, 300L);
    }

    /**
     * 懒加载数据
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            // A lazy load happens only while no data has arrived yet; once a response has arrived,
            // becoming visible again does not fetch.
            if (demandOrderListAdapter == null) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestHttpMethod();
                    }
                }, 300L);
            }
        }
    }

    private void requestHttpMethod() {
        // The presenter is initialised before each request, and the request uses the state taken
        // from the arguments.
        mPresenter.initData(countHttpMethod);
        mPresenter.requestDemandManageStateData(state);
    }

    @Override
    public void setDemandManageStateData(List<CityWide_BusinessModule_Bean_DemandOrder> demandOrderList) {
        // A null list counts as an empty page, so closeRefresh stops load-more.
        lastPageSize = demandOrderList == null ? 0 : demandOrderList.size();
        if (demandOrderListAdapter == null) {
            // The first response builds the adapter from the list as given, whatever the current
            // page number.
            demandOrderListAdapter = new CityWide_BusinessModule_Adapter_DemandOrderList(context, demandOrderList);
            mEmptyRecycle.setAdapter(demandOrderListAdapter);
            demandOrderListAdapter.setOnItemClickListener(new OnItemClickListener<CityWide_BusinessModule_Bean_DemandOrder>() {
                @Override
                public void onItemClick(View itemView, int viewType, int position, List<CityWide_BusinessModule_Bean_DemandOrder> mData) {
                    // Opens the detail screen for the tapped order, with its demandOrderId as the
                    // demandInfoId query parameter.
                    getIntentTool().intent_destruction_other_activity_RouterTo(context, "TeltarexCityWideRoute://TeltarexCityWide/DemandInfoActivity?demandInfoId=" +
                            mData.get(position).getDemandOrderId());
                }
            });
        } else {
            // Page 1 (a refresh or a resume) replaces the whole list; a higher page adds its items
            // to the end of it.
            if (mPresenter.getPageNum() == 1) {
                demandOrderListAdapter.setData(demandOrderList);
            } else {
                demandOrderListAdapter.addAll(demandOrderList);
            }
            demandOrderListAdapter.notifyDataSetChanged();
        }
    }


}
