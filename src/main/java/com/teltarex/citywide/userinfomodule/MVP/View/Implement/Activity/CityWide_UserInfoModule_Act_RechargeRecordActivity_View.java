/*
 * Activity that shows the user's recharge records as a paged pull-to-refresh list, where each
 * record row holds its own nested list of money details. init prepares the list and starts the
 * presenter; the refresh and load-more listeners set the presenter's page number and request a
 * page. The presenter answers through setRechargeRecord and closeRefresh, and both read that same
 * page number to decide whether to replace or append rows and which refresh state to end. Tapping
 * a nested detail row asks the presenter for that order's details, which come back in
 * setIncomeDetails and are shown in a popup.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chenenyu.router.annotation.Route;
import com.obtevo.lib.Common_WrapContentLinearLayoutManager;
import com.obtevo.lib.EmptyRecyclerView;
import com.teltarex.citywide.commonmodule.Adapter.CityWide_CommonModule_BasicAdapter;
import com.teltarex.citywide.commonmodule.Public.CityWide_CommonModule_PublicMsg;
import com.teltarex.citywide.userinfomodule.Adapter.CityWide_UserInfoModule_Adapter_RechargeAvailbale;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseActivity;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_RechargeRecordActivity_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_RechargeAvailbale_Details;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_RechargeDetails;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity.CityWide_UserInfoModule_Act_RechargeRecordActivity_Presenter;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.PopupWindow.CityWide_UserInfoModule_PopupWindow_View_Implement;
import com.teltarex.citywide.userinfomodule.MVP.View.Interface.PopupWindow.CityWide_UserInfoModule_PopupWindow_View_Interface;
import com.teltarex.citywide.userinfomodule.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.utlis.lib.Textutils;

import java.util.List;

import org.byteam.superadapter.OnItemClickListener;
import org.byteam.superadapter.SuperViewHolder;

/**
 * Registered with the router under this path, so the screen is opened by path, and navigation to
 * it goes through the listed interceptor.
 */
@Route(value = "TeltarexCityWideRoute://userInfo/RechargeRecordActivity", interceptors = "TeltarexCityWideRoute://userInfo")
public class CityWide_UserInfoModule_Act_RechargeRecordActivity_View extends CityWide_UserInfoModule_BaseActivity<CityWide_UserInfoModule_Act_RechargeRecordActivity_Contract.Presenter, CityWide_UserInfoModule_Act_RechargeRecordActivity_Presenter> implements CityWide_UserInfoModule_Act_RechargeRecordActivity_Contract.View {

    /**
     * Stays null until the first setRechargeRecord call creates it, which is why closeRefresh
     * checks for null before counting rows.
     */
    CityWide_CommonModule_BasicAdapter mCityWideCommonModuleBasicAdapter;

    /**
     * Created on the first non-null details response and then reused for every later popup.
     */
    CityWide_UserInfoModule_PopupWindow_View_Interface mCityWideUserInfoModulePopupWindowViewInterface;

    /**
     * 刷新控件
     */
    private SmartRefreshLayout mSmartRefreshLayout;

    /**
     * 可以设置想添加的空视图的容器
     */
    RelativeLayout lyPullRecy;

    /**
     * 当RecyclerView列表数据为空时呈现的view
     */
    private EmptyRecyclerView mEmptyRecyclerView;

    /****************************************************
     *
     * 初始化控件
     *
     ****************************************************/

    @Override
    protected void initMyView() {
        // These lookups must run before init and setListeners, which use every one of these views;
        // rechargeBut is declared further down but is assigned here.
        mSmartRefreshLayout = findViewById(R.id.refreshLayout);
        lyPullRecy = findViewById(R.id.lyPullRecy);
        mEmptyRecyclerView = findViewById(R.id.emptyRecycle);
        rechargeBut = findViewById(R.id.citywideUserInfoActRechargeRecord_rechargeBut);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_userinfo_act_recharge_record_layout);
    }

    @Override
    protected void init() {
        initRecyclerView();
        mPresenter.initPresenter();
    }

    private void initRecyclerView() {
        // 隐藏和显示
        View emptyView = LayoutInflater.from(context).inflate(R.layout.citywide_commonmodule_include_emptylist, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        lyPullRecy.addView(emptyView);
        mEmptyRecyclerView.setEmptyView(emptyView);
        mEmptyRecyclerView.setNestedScrollingEnabled(false);
        mEmptyRecyclerView.setLayoutManager(new Common_WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * 充值按钮
     */
    CardView rechargeBut;

    /****************************************************
     *
     * 设置监听
     *
     ****************************************************/
    @Override
    protected void setListeners() {
        rechargeBut.setOnClickListener(this);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-to-refresh resets the page to 1 before the request, so the response
                // replaces the rows and closeRefresh ends the refresh rather than a load-more.
                mPresenter.setPageNum(1);
                mPresenter.requestRechargeRecord();
            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request goes out; for example, page 2 becomes 3
                // and stays 3 when setRechargeRecord appends the result.
                int classGoods_page = mPresenter.getPageNum();
                classGoods_page++;
                mPresenter.setPageNum(classGoods_page);
                mPresenter.requestRechargeRecord();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The base class gets the click first; this screen only handles the recharge button, which
        // routes to the recharge screen.
        super.onClick(v);
        /**
         * 立即充值
         */
        if (v.getId() == R.id.citywideUserInfoActRechargeRecord_rechargeBut) {
            getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/RechargeActivity");
        }
    }

    /**
     * 设置布局的Title标题
     */
    @Override
    protected void setTitleBar() {
        setActionbarBar("现金充值明细", R.color.white, R.color.citywide_commonmodule_app_text_normal_color, true, true);
    }

    /**
     * Left empty: loading here starts from mPresenter.initPresenter() in init and from the refresh
     * listeners.
     */
    @Override
    protected void getData() {

    }

    @Override
    public void setRechargeRecord(List<CityWide_UserinfoModule_Bean_RechargeDetails> rechargeDetailsData) {
        // The first response builds the adapter from its list whatever the page number is; later
        // responses replace the rows on page 1 and append them on any higher page, then redraw.
        if (mCityWideCommonModuleBasicAdapter == null) {
            mCityWideCommonModuleBasicAdapter = new CityWide_CommonModule_BasicAdapter<CityWide_UserinfoModule_Bean_RechargeDetails>(context, rechargeDetailsData, R.layout.citywide_userinfo_item_recharge_availbale_layout) {
                @Override
                public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CityWide_UserinfoModule_Bean_RechargeDetails item) {
                    super.onBind(holder, viewType, layoutPosition, item);
                    // The row title joins the record's time and recharge sum around a fixed label,
                    // with each value passed through Textutils.checkText.
                    holder.setText(R.id.tvTitleDetails, Textutils.checkText(item.getTime()) + "  成功充值（元）" + Textutils.checkText(item.getRechargeSum()));
                    // Every bind builds a new layout manager and child adapter for the nested list
                    // from this record's getMoneyDetailList(), so a recycled row shows only the
                    // current record's details.
                    RecyclerView recViewRecharge = (RecyclerView) holder.findViewById(R.id.recViewRecharge);
                    recViewRecharge.setLayoutManager(new LinearLayoutManager(CityWide_UserInfoModule_Act_RechargeRecordActivity_View.this.context));
                    recViewRecharge.setNestedScrollingEnabled(false);
                    CityWide_UserInfoModule_Adapter_RechargeAvailbale childAdapter = new CityWide_UserInfoModule_Adapter_RechargeAvailbale(CityWide_UserInfoModule_Act_RechargeRecordActivity_View.this.context, item.getMoneyDetailList());
                    recViewRecharge.setAdapter(childAdapter);
                    childAdapter.setOnItemClickListener(new OnItemClickListener<CityWide_UserinfoModule_Bean_RechargeDetails.RechargeDetails>() {
                        @Override
                        public void onItemClick(View itemView, int viewType, int position, List<CityWide_UserinfoModule_Bean_RechargeDetails.RechargeDetails> mData) {
                            // Asks for the tapped detail by its order number; the presenter's
                            // answer comes back through setIncomeDetails.
                            mPresenter.requestIncomeDetails(mData.get(position).getOrderNo());
                        }
                    });
                }
            };
            mEmptyRecyclerView.setAdapter(mCityWideCommonModuleBasicAdapter);
        } else {
            if (mPresenter.getPageNum() == 1) {
                mCityWideCommonModuleBasicAdapter.setData(rechargeDetailsData);
            } else {
                mCityWideCommonModuleBasicAdapter.addAll(rechargeDetailsData);
            }
            mCityWideCommonModuleBasicAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 判断关闭刷新控件刷新状态
     */
    @Override
    public void closeRefresh() {
        // On page 1 the refresh is ended and load-more is turned back on, in case an earlier short
        // page had marked the list as finished.
        if (mPresenter.getPageNum() == 1) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.setNoMoreData(false);
        } else {
            // A total row count that is not a multiple of PAGING_SIZE means the last page came
            // back short. With a page size of 10, 25 rows leave 5 and end load-more with no more
            // data, while 30 rows leave 0 and allow a further load.
            if ((mCityWideCommonModuleBasicAdapter != null) && (mCityWideCommonModuleBasicAdapter.getCount() % CityWide_CommonModule_PublicMsg.PAGING_SIZE > 0)) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void setIncomeDetails(CityWide_UserinfoModule_Bean_RechargeAvailbale_Details bean) {
        // A null response is ignored and shows no popup. Otherwise the popup shows the amount,
        // payment method, time and order number with fixed labels.
        if (bean != null) {
            if (mCityWideUserInfoModulePopupWindowViewInterface == null) {
                mCityWideUserInfoModulePopupWindowViewInterface = new CityWide_UserInfoModule_PopupWindow_View_Implement();
            }
            mCityWideUserInfoModulePopupWindowViewInterface.showMoneyAboutDetailsPopupWindow(
                    R.layout.citywide_userinfo_act_available_income_layout,
                    context, "充值详情",
                    "充值（元）",
                    bean.getAmount(),
                    "充值方式：" + bean.getPayApi(),
                    "交易时间：" + bean.getAddTime(),
                    "订单号：" + bean.getOrderNo());
        }
    }
}
