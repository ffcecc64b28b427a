/*
 * Shows a paged list of records for one type, with pull-to-refresh and load-more. The page number
 * is stored in the presenter: refresh sets it to 1, load-more increments it, and both then call
 * requestHttpMethod. The presenter delivers each page through setGoldDetailData and then calls
 * closeRefresh. Both callbacks read the page number again, to decide between replacing and
 * appending the data and between ending a refresh and ending a load.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obtevo.lib.Common_WrapContentLinearLayoutManager;
import com.obtevo.lib.EmptyRecyclerView;
import com.teltarex.citywide.commonmodule.Public.CityWide_CommonModule_PublicMsg;
import com.teltarex.citywide.userinfomodule.Adapter.CityWide_UserInfoModule_Adapter_GoldDetail;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseNoToolbarFragment;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Fragment.CityWide_UserInfoModule_Fra_GoldDetail_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_GoldDetail;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Fragment.CityWide_UserInfoModule_Act_GoldDetail_Presenter;
import com.teltarex.citywide.userinfomodule.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class CityWide_UserInfoModule_Fra_GoldDetail_View extends CityWide_UserInfoModule_BaseNoToolbarFragment<CityWide_UserInfoModule_Fra_GoldDetail_Contract.Presenter, CityWide_UserInfoModule_Act_GoldDetail_Presenter> implements CityWide_UserInfoModule_Fra_GoldDetail_Contract.View {

    private SmartRefreshLayout mSmartRefreshLayout;//智能刷新
    RelativeLayout lyPullRecy;//刷新布局
    private EmptyRecyclerView mEmptyRecyclerView;//可以显示空布局RecyclerView
    private CityWide_UserInfoModule_Adapter_GoldDetail mCityWideUserInfoModuleAdapterGoldDetail;//适配器

    /**
     * Passed to the presenter's initData before every request; nothing in this class changes it
     * from 1.
     */
    private int countHttpMethod = 1;//调用请求次数
    /**
     * Passed both to the presenter request and to the adapter built for the first response.
     */
    private String type;
    // Number of items in the most recent response, -1 until one arrives.
    private int lastPageSize = -1;

    public static Fragment newInstance(String type) {
        CityWide_UserInfoModule_Fra_GoldDetail_View fragment = new CityWide_UserInfoModule_Fra_GoldDetail_View();
        Bundle bundle = new Bundle();
        bundle.putString("type" ,type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View setContentView() {
        return inflater.inflate(R.layout.citywide_userinfo_fra_gold_detail_layout,null);
    }

    @Override
    protected void initMyView() {
        mSmartRefreshLayout = (SmartRefreshLayout) public_view.findViewById(R.id.refreshLayout); //刷新布局
        lyPullRecy = (RelativeLayout) public_view.findViewById(R.id.lyPullRecy); //刷新布局
        mEmptyRecyclerView = (EmptyRecyclerView) public_view.findViewById(R.id.emptyRecycle);//可以显示空布局RecyclerView
    }

    @Override
    protected void init() {
        initRecyclerView();
        requestHttpMethod();
    }

    @Override
    protected void setListeners() {
        /**
         * 下拉刷新
         */
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //设置传递参数
                mPresenter.setPageNum(1);
                //请求网络数据
                requestHttpMethod();
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //设置传递参数
                int classGoods_page = mPresenter.getPageNum();
                // Pre-increment stores the next page before the request; a presenter on page 3 is
                // set to 4, so the request fetches page 4.
                mPresenter.setPageNum(++classGoods_page);
                //请求网络数据
                requestHttpMethod();
            }
        });
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        if(mBundle != null){
            // The default applies only when the key is absent; with a null bundle, type stays
            // null.
            type = mBundle.getString("type" ,"金币来源");
        }
    }

    public void initRecyclerView() {
        //给emptyRecycle添加Empty布局
        View emptyView = LayoutInflater.from(context).inflate(R.layout.citywide_commonmodule_include_emptylist, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The empty view is attached to the surrounding layout, and the EmptyRecyclerView shows it
        // when the adapter has no items.
        lyPullRecy.addView(emptyView);
        mEmptyRecyclerView.setEmptyView(emptyView);
        mEmptyRecyclerView.setLayoutManager(new Common_WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL ,false));
    }
    @Override
    public void setGoldDetailData(List<CityWide_UserinfoModule_Bean_GoldDetail> goldDetailData) {
        // closeRefresh reads this value to detect an empty last page; a null list counts as zero
        // items.
        lastPageSize = goldDetailData == null ? 0 : goldDetailData.size();
        // The first response creates the adapter whatever the page number; only later responses
        // branch on the page.
        if(mCityWideUserInfoModuleAdapterGoldDetail == null) {
            mCityWideUserInfoModuleAdapterGoldDetail = new CityWide_UserInfoModule_Adapter_GoldDetail(context, goldDetailData ,type);
            mEmptyRecyclerView.setAdapter(mCityWideUserInfoModuleAdapterGoldDetail);
        }else{
            // Page 1 comes from a refresh, so it replaces the list; later pages are appended to
            // it.
            if (mPresenter.getPageNum() == 1) {
                mCityWideUserInfoModuleAdapterGoldDetail.setData(goldDetailData);
            } else {
                mCityWideUserInfoModuleAdapterGoldDetail.addAll(goldDetailData);
            }
            mCityWideUserInfoModuleAdapterGoldDetail.notifyDataSetChanged();
        }
    }

    @Override
    public void closeRefresh() {
        // After a refresh the no-more-data flag is cleared, so load-more works again even if an
        // earlier load had hit the end.
        if(mPresenter.getPageNum() == 1){
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.setNoMoreData(false);
        }else {
            // The end is reached when the total count is not a whole number of pages, or when the
            // last response was empty. With a page size of 10, 25 items leave a remainder of 5 and
            // end loading. 30 items with a full last page keep load-more enabled.
            if (mCityWideUserInfoModuleAdapterGoldDetail != null
                    && (mCityWideUserInfoModuleAdapterGoldDetail.getCount() % CityWide_CommonModule_PublicMsg.PAGING_SIZE>0
                    || lastPageSize == 0)){
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }else{
                mSmartRefreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * The caller must set the page number before this runs, since the request reads it from the
     * presenter.
     */
    private void requestHttpMethod(){
        mPresenter.initData(countHttpMethod);
        mPresenter.requestGoldDetailData(type);
    }
}
