/*
 * Pages through the list of supported banks and returns the tapped bank to the calling activity as
 * the Parcelable extra "bankBean" with RESULT_OK, then finishes. The presenter owns the page
 * number: refresh sets it to 1, load-more raises it by one, and both then call requestHttpMethod.
 * The first request is sent from init, and getData does nothing. setSupportBankData creates and
 * attaches the adapter on the first response, then replaces its rows on page 1 and appends them on
 * later pages. closeRefresh reads the same page number and decides whether load-more has reached
 * the end.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.OrientationHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chenenyu.router.annotation.Route;
import com.obtevo.lib.Common_WrapContentLinearLayoutManager;
import com.obtevo.lib.EmptyRecyclerView;
import com.teltarex.citywide.commonmodule.Public.CityWide_CommonModule_PublicMsg;
import com.teltarex.citywide.userinfomodule.Adapter.CityWide_UserInfoModule_Adapter_SupportBank;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseActivity;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_SupportBank_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_BankSupport;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity.CityWide_UserInfoModule_Act_SupportBank_Presenter;
import com.teltarex.citywide.userinfomodule.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.byteam.superadapter.OnItemClickListener;

/**
 * description:<支持银行卡列表页> <br>
 */
@Route(value = "TeltarexCityWideRoute://userInfo/SupportBankActivity",
        interceptors = "TeltarexCityWideRoute://userInfo")
public class CityWide_UserInfoModule_Act_SupportBank_View extends CityWide_UserInfoModule_BaseActivity<CityWide_UserInfoModule_Act_SupportBank_Contract.Presenter, CityWide_UserInfoModule_Act_SupportBank_Presenter>
        implements CityWide_UserInfoModule_Act_SupportBank_Contract.View {
    private EmptyRecyclerView mEmptyRecyclerView;
    private CityWide_UserInfoModule_Adapter_SupportBank mCityWideUserInfoModuleAdapterSupportBank;
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Stays 1 here and is passed to the presenter's initData before every request.
     */
    private int countHttpMethod = 1;
    /**
     * Number of items in the most recent response, -1 until one arrives.
     */
    private int lastPageSize = -1;
    /**
     * Container the empty-list view is added to.
     */
    RelativeLayout lyPullRecy;
    /**
     * Adds nothing to the base class's click handling.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_userinfo_act_support_bank_layout);
    }

    @Override
    protected void init() {
        // The layout manager and empty view are set before the first request, while the adapter is
        // attached only when the first response arrives.
        initRecyclerView();
        requestHttpMethod();
    }
    @Override
    protected void initMyView() {
        mSmartRefreshLayout = findViewById(R.id.refreshLayout);
        lyPullRecy = this.findViewById(R.id.lyPullRecy);
        mEmptyRecyclerView = findViewById(R.id.emptyRecycle);
    }

    @Override
    protected void setListeners() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 before the request makes setSupportBankData replace the rows
                // rather than append them.
                mPresenter.setPageNum(1);
                requestHttpMethod();
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The next page is one past the presenter's current page, for example 2 becomes 3.
                int classGoods_page = mPresenter.getPageNum();
                classGoods_page = classGoods_page + 1;
                mPresenter.setPageNum(classGoods_page);
                requestHttpMethod();
            }
        });

    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("支持银行卡", R.color.white, R.color.citywide_commonmodule_app_text_normal_color, true, false);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
    }

    public void initRecyclerView() {
        // Inflated without a parent, so its layout params are set by hand to fill lyPullRecy.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.citywide_commonmodule_include_emptylist, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        lyPullRecy.addView(emptyView);
        mEmptyRecyclerView.setEmptyView(emptyView);
        mEmptyRecyclerView.setLayoutManager(new Common_WrapContentLinearLayoutManager(context,OrientationHelper.VERTICAL,false));
    }



    /**
     * 设置银行卡列表数据，第一页替换，其余页追加
     *
     * @param mBankSupport
     */
    @Override
    public void setSupportBankData(final List<CityWide_UserinfoModule_Bean_BankSupport> mBankSupport) {
        // Recorded before any branch, with a null response counted as 0, so closeRefresh can see
        // an empty page.
        lastPageSize = mBankSupport == null ? 0 : mBankSupport.size();
        if (null == mCityWideUserInfoModuleAdapterSupportBank) {
            // Built from whichever response arrives first; every later response reuses this
            // adapter.
            mCityWideUserInfoModuleAdapterSupportBank =
                    new CityWide_UserInfoModule_Adapter_SupportBank(context, mBankSupport);
            mEmptyRecyclerView.setAdapter(mCityWideUserInfoModuleAdapterSupportBank);
            mCityWideUserInfoModuleAdapterSupportBank.setOnItemClickListener(new OnItemClickListener<CityWide_UserinfoModule_Bean_BankSupport>() {
                @Override
                public void onItemClick(View itemView, int viewType, int position, List<CityWide_UserinfoModule_Bean_BankSupport> mData) {
                    // 将选中的银行卡作为结果返回
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("bankBean", mData.get(position));
                    intent.putExtras(bundle);
                    // The caller receives the chosen bank under the key "bankBean" in the result
                    // extras.
                    setResult(RESULT_OK, intent);
                    FinishA();
                }
            });

        } else {
            // Page 1 comes from the first load or a refresh and replaces the rows; any other page
            // is appended.
            if (mPresenter.getPageNum() == 1) {
                mCityWideUserInfoModuleAdapterSupportBank.setData(mBankSupport);
            } else {
                mCityWideUserInfoModuleAdapterSupportBank.addAll(mBankSupport);
            }
            mCityWideUserInfoModuleAdapterSupportBank.notifyDataSetChanged();
        }
    }

    @Override
    public void closeRefresh() {
        // A refresh also clears the no-more-data state, so load-more works again after an earlier
        // load reached the end.
        if (mPresenter.getPageNum() == 1) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.setNoMoreData(false);
        } else {
            // The end is reached when the total count is not a whole number of pages, or when the
            // last page was empty. With a page size of 10, 25 items leave a remainder of 5 and
            // stop loading; 20 items leave none and allow another load, unless the last page had 0
            // items.
            if (mCityWideUserInfoModuleAdapterSupportBank != null
                    && (mCityWideUserInfoModuleAdapterSupportBank.getCount() % CityWide_CommonModule_PublicMsg.PAGING_SIZE > 0
                    || lastPageSize == 0)) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
        }
    }

    
    /**
     * 请求网络数据
     */
    private void requestHttpMethod() {
            // The presenter's initData is called before every request, not only the first.
            mPresenter.initData(countHttpMethod);
            mPresenter.requestSupportBankData();
    }

}
