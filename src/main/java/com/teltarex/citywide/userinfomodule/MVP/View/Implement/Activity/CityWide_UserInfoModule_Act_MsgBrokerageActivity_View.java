/*
 * Shows the brokerage message list with paging. The presenter holds the page number: each onResume
 * resets it to 1 and requests data, and each load-more gesture increments it and requests again.
 * The presenter delivers results through setMessages, where page 1 replaces the adapter data and
 * later pages append. It then calls closeRefresh, which uses the page number and the item count to
 * decide whether more pages may follow. An inflated empty view is attached to the list for when it
 * has no items.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chenenyu.router.annotation.Route;
import com.obtevo.lib.Common_WrapContentLinearLayoutManager;
import com.obtevo.lib.EmptyRecyclerView;
import com.teltarex.citywide.commonmodule.Public.CityWide_CommonModule_PublicMsg;
import com.teltarex.citywide.userinfomodule.Adapter.CityWide_UserInfoModule_Adapter_MsgBrokerage;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseActivity;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_MsgBrokerageActivity_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_MsgBrokerage;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity.CityWide_UserInfoModule_Act_MsgBrokerageActivity_Presenter;
import com.teltarex.citywide.userinfomodule.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

/**
 * description:佣金消息
 */
@Route(value = "TeltarexCityWideRoute://userInfo/MsgBrokerageActivity",
        interceptors = "TeltarexCityWideRoute://userInfo")
public class CityWide_UserInfoModule_Act_MsgBrokerageActivity_View extends CityWide_UserInfoModule_BaseActivity<
        CityWide_UserInfoModule_Act_MsgBrokerageActivity_Contract.PresenterCityWide, CityWide_UserInfoModule_Act_MsgBrokerageActivity_Presenter>
        implements CityWide_UserInfoModule_Act_MsgBrokerageActivity_Contract.ViewCityWide {
    EmptyRecyclerView emptyRecyclerView;
    private RelativeLayout lyPullRecy;
    private RefreshLayout refreshLayout;
    /**
     * Passed to presenter.initData on each request and fixed at 1 in this class.
     */
    private int countHttpMethod = 1;
    /**
     * Null until the first non-null list arrives. closeRefresh checks for null because it can run
     * before any adapter exists.
     */
    CityWide_UserInfoModule_Adapter_MsgBrokerage adapter;

    @Override
    public void onClick(View v) {
        super.onClick(v);

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_userinfo_act_msg_logistics_layout);
    }

    @Override
    protected void init() {
        initRecyclerView();
    }

    /**
     * 初始化recyclerview
     */
    private void initRecyclerView() {
        //列表为空时显示的视图
        View emptyView = LayoutInflater.from(context).inflate(R.layout.citywide_commonmodule_include_emptylist, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        // The empty view is added as a child of lyPullRecy so that it shares the list's area, and
        // it is then handed to the list.
        lyPullRecy.addView(emptyView);

        emptyRecyclerView.setEmptyView(emptyView);
        emptyRecyclerView.setNestedScrollingEnabled(false);
        emptyRecyclerView.setLayoutManager(new Common_WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL,
                false));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests on every resume from page 1, so the list is replaced rather than appended.
        mPresenter.setPageNum(1);
        requestHttpMethod();
    }

    @Override
    protected void initMyView() {
        emptyRecyclerView = (EmptyRecyclerView) findViewById(R.id.cityWideUserInfoModuleActMsgLogistics_recyclerView);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        lyPullRecy = (RelativeLayout) findViewById(R.id.lyPullRecy);
    }

    @Override
    protected void setListeners() {
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: on page 3 a load-more sets page 4 and requests it. setMessages then
                // appends the results, because the page number is no longer 1.
                int classGoods_page = mPresenter.getPageNum();
                classGoods_page++;
                mPresenter.setPageNum(classGoods_page);
                requestHttpMethod();
            }
        });


    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("佣金消息", R.color.white, R.color.citywide_commonmodule_app_text_normal_color, true, true);

    }

    @Override
    protected void getData() {

    }

    @Override
    public void closeRefresh() {
        // Page 1 ends the pull refresh and turns load-more back on. On later pages, a total count
        // that is not a multiple of PAGING_SIZE means the last page was short. For example, if
        // PAGING_SIZE were 10, 25 items leave a remainder of 5 and show no more data, while 30
        // items leave 0 and keep load-more available.
        if (mPresenter.getPageNum() == 1) {
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
        } else if (adapter != null && adapter.getCount() % CityWide_CommonModule_PublicMsg.PAGING_SIZE > 0) {
            //刷新结束并且没有更多数据
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }

    }

    @Override
    public void setMessages(List<CityWide_UserInfoModule_Bean_MsgBrokerage> list) {
        // A null list changes nothing here, so the refresh state depends only on closeRefresh.
        if (list != null) {

            // The first non-null list creates the adapter whatever the page number is. Later lists
            // replace the data on page 1 or are appended on other pages.
            if (adapter == null) {
                adapter = new CityWide_UserInfoModule_Adapter_MsgBrokerage(context, list);
                emptyRecyclerView.setAdapter(adapter);
            } else {
                if (mPresenter.getPageNum() == 1) {
                    adapter.setData(list);
                } else {
                    adapter.addAll(list);
                }
                adapter.notifyDataSetChanged();
            }

        }

    }

    /**
     * 网络请求整理
     */
    private void requestHttpMethod() {
        // Both onResume and load-more come through here, so the page number must already be set on
        // the presenter before this is called.
        mPresenter.initData(countHttpMethod);
        mPresenter.initPresenter();
    }

}
