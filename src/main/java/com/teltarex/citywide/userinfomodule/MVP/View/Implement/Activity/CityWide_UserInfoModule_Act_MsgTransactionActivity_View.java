/*
 * Shows a paged list of trade reminders built from brokerage message beans, with pull-up-to-load
 * driven through the presenter. Resuming resets the page to 1 and requests data. Each load-more
 * gesture raises the page by one and requests again. The presenter returns rows through
 * setMessages and then calls closeRefresh, and both branch on the presenter's page number to
 * decide whether to replace or append, and how to end the gesture. initRecyclerView touches
 * lyPullRecy, so initMyView must have run before init.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chenenyu.router.annotation.Route;
import com.obtevo.lib.Common_WrapContentLinearLayoutManager;
import com.obtevo.lib.EmptyRecyclerView;
import com.teltarex.citywide.commonmodule.Public.CityWide_CommonModule_PublicMsg;
import com.teltarex.citywide.userinfomodule.Adapter.CityWide_UserInfoModule_Adapter_MsgBrokerage;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseActivity;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_MsgTransactionActivity_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_MsgBrokerage;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity.CityWide_UserInfoModule_Act_MsgTransactionActivity_Presenter;
import com.teltarex.citywide.userinfomodule.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

/**
 * The interceptors attribute names a router interceptor applied when navigating to this path.
 */
@Route(interceptors = "TeltarexCityWideRoute://userInfo",
value = "TeltarexCityWideRoute://userInfo/MsgTransactionActivity"
)
public class CityWide_UserInfoModule_Act_MsgTransactionActivity_View
        extends CityWide_UserInfoModule_BaseActivity<CityWide_UserInfoModule_Act_MsgTransactionActivity_Contract.PresenterCityWide, CityWide_UserInfoModule_Act_MsgTransactionActivity_Presenter>
        implements CityWide_UserInfoModule_Act_MsgTransactionActivity_Contract.ViewCityWide {

    /**
     * Sent as-is with every request; this class never changes it.
     */
    private int countHttpMethod = 1;

    EmptyRecyclerView emptyRecyclerView;
    private RefreshLayout refreshLayout;
    CityWide_UserInfoModule_Adapter_MsgBrokerage adapter;
    private RelativeLayout lyPullRecy;

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void setContentView() {
        // Shares the logistics layout, so the lookups in initMyView rely on the IDs defined there.
        setContentView(R.layout.citywide_userinfo_act_msg_logistics_layout);
    }

    @Override
    protected void init() {
        initRecyclerView();
    }


    private void initRecyclerView() {
        // A parentless inflate discards the root's layout params, which is why match-parent params
        // are set explicitly before the view joins lyPullRecy.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.citywide_commonmodule_include_emptylist, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        lyPullRecy.addView(emptyView);
        emptyRecyclerView.setEmptyView(emptyView);
        //设置RecyclerView高度自适应
        emptyRecyclerView.setNestedScrollingEnabled(false);
        // Given init runs after initMyView, this replaces the LinearLayoutManager set there.
        emptyRecyclerView.setLayoutManager(new Common_WrapContentLinearLayoutManager(context, OrientationHelper.VERTICAL, false));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starting over at page 1 makes a return to the screen reload the list from the top
        // instead of appending.
        mPresenter.setPageNum(1);
        requestHttpMethod();
    }

    @Override
    protected void initMyView() {
        emptyRecyclerView = (EmptyRecyclerView) findViewById(R.id.cityWideUserInfoModuleActMsgLogistics_recyclerView);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        lyPullRecy = (RelativeLayout) findViewById(R.id.lyPullRecy);
        emptyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    protected void setListeners() {
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raises the page by one, e.g. 1 becomes 2, before requesting, so the next
                // setMessages call appends.
                int currResultsPage = mPresenter.getPageNum();
                currResultsPage = currResultsPage + 1;
                mPresenter.setPageNum(currResultsPage);
                requestHttpMethod();
            }
        });
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("交易提醒", R.color.white, R.color.citywide_commonmodule_app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void closeRefresh() {
        // A page-1 result ends the pull-down refresh and re-enables load-more. On later pages, a
        // row total that does not fill whole pages means the last page has arrived. For example,
        // with a page size of 20, 45 rows leave 5 and stop loading, while 40 rows leave 0 and
        // allow another pull.
        if (mPresenter.getPageNum() == 1) {
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
        } else if (adapter != null && adapter.getCount() % CityWide_CommonModule_PublicMsg.PAGING_SIZE > 0)//如果数据总数不足整页
        {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void setMessages(List<CityWide_UserInfoModule_Bean_MsgBrokerage> beans) {
        // A null list is skipped. The first non-null list creates and attaches the adapter.
        // Afterwards, page 1 swaps in the new rows and any other page appends them, followed by a
        // full redraw.
        if (beans != null) {
            if (adapter == null) {
                adapter = new CityWide_UserInfoModule_Adapter_MsgBrokerage(context, beans);
                emptyRecyclerView.setAdapter(adapter);
            } else {
                if (mPresenter.getPageNum() == 1) {
                    adapter.setData(beans);
                } else {
                    adapter.addAll(beans);
                }
                adapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Expects the page number to be set already, then sends countHttpMethod and starts the
     * presenter.
     */
    private void requestHttpMethod() {
        mPresenter.initData(countHttpMethod);
        mPresenter.initPresenter();
    }
}
