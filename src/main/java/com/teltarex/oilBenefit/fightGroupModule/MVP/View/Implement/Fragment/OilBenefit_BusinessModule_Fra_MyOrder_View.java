/*
 * Shows a paged list of the user's oil-card orders, filtered by a pay-status string taken from the
 * fragment arguments. setContentView inflates the root view, initMyView looks up its children, and
 * init sets up the list. Resume, pull-to-refresh and a successful card-selection result set the
 * presenter's page to 1 and request again, while load-more raises the page by one first.
 * setOilOrderList and closeRefresh both read the presenter's current page to choose between
 * replacing or appending rows and between finishing a refresh or a load-more. Tapping an order's
 * pay button routes to order confirmation or fuel-card selection, depending on its status.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.OrientationHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obtevo.lib.Common_WrapContentLinearLayoutManager;
import com.obtevo.lib.EmptyRecyclerView;
import com.teltarex.oilBenefit.commonmodule.Public.OilBenefit_CommonModule_PublicMsg;
import com.teltarex.oilBenefit.fightGroupModule.Adapter.OilBenefit_BusinessModule_Adapter_MyOrderList;
import com.teltarex.oilBenefit.fightGroupModule.Base.OilBenefit_BusinessModule_BaseNoToolbarFragment;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Contract.Fragment.OilBenefit_BusinessModule_Fra_MyOrder_Contract;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_Bean_MyOrder;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_OrderVerifyInfo_Bean;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Presenter.Implement.Fragment.OilBenefit_BusinessModule_Fra_MyOrder_Presenter;
import com.teltarex.oilBenefit.fightGroupModule.R;
import com.teltarex.publicproject.commonmodule.Public.PublicProject_CommonModule_RequestCode;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.utlis.lib.BigDecimalUtils;
import com.utlis.lib.L;

import java.util.List;

/**
 * description:我的订单fragment
 */

public class OilBenefit_BusinessModule_Fra_MyOrder_View extends OilBenefit_BusinessModule_BaseNoToolbarFragment<OilBenefit_BusinessModule_Fra_MyOrder_Contract.Presenter, OilBenefit_BusinessModule_Fra_MyOrder_Presenter>
        implements OilBenefit_BusinessModule_Fra_MyOrder_Contract.View {

    //下拉刷新控件
    private SmartRefreshLayout mSrFraMyOrder;
    //rv我的订单
    private EmptyRecyclerView mRvFraMyOrder;
    /**
     * Container for the empty-list view added in initRecyclerView.
     */
    private RelativeLayout mLyPullRecy;

    /**订单列表适配器**/
    OilBenefit_BusinessModule_Adapter_MyOrderList myOrderListAdapter;
    // Number of items in the most recent response, -1 until one arrives.
    private int lastPageSize = -1;

    /**
     * Filter sent with every list request; it stays "" when there are no arguments or no "type"
     * key.
     */
    String payStatus = "";

    /**
     * Set by setContentView, which must run before initMyView looks up views from it.
     */
    private View rootView;

    /**
     * 获取实例
     */
    public static Fragment newInstance(String type) {
        // The "type" key must match the one read back in getBundleValues.
        OilBenefit_BusinessModule_Fra_MyOrder_View fragment = new OilBenefit_BusinessModule_Fra_MyOrder_View();
        Bundle bundle = new Bundle();
        //Bundle参数：订单类型
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 获取传递过来的值
     */
    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        if (null != mBundle) {
            // A missing key falls back to "", the same as the field's initial value.
            payStatus = mBundle.getString("type", "");
        }
    }

    @Override
    protected void initMyView() {
        mSrFraMyOrder = (SmartRefreshLayout) rootView.findViewById(R.id.sr_fra_my_order);
        mLyPullRecy = (RelativeLayout) rootView.findViewById(R.id.lyPullRecy);
        mRvFraMyOrder = (EmptyRecyclerView) rootView.findViewById(R.id.rv_fra_my_order);
    }

    @Override
    protected View setContentView() {
        // With a null parent, the root's own layout params from the XML are not applied.
        rootView = inflater.inflate(R.layout.oilbenefit_businessmodule_fra_myorder_layout, null);

        return rootView;
    }

    @Override
    protected void init() {
        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        L.e("aaaaaaa", "aaaaaa" + payStatus);
        // Requests again on every resume, starting over from page 1.
        mPresenter.setPage(1);
        mPresenter.requestOilOrderList(payStatus);
    }

    /**
     * 初始化列表
     */
    public void initRecyclerView() {
        // The empty view is attached to mLyPullRecy so it sits in the layout, and it is also
        // handed to the list as its empty view.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.oilbenefit_commonmodule_include_emptylist, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mLyPullRecy.addView(emptyView);
        //设置空布局
        mRvFraMyOrder.setEmptyView(emptyView);
        // Vertical list that is not reversed.
        mRvFraMyOrder.setLayoutManager(new Common_WrapContentLinearLayoutManager(context, OrientationHelper.VERTICAL, false));
    }

    @Override
    protected void setListeners() {
        //刷新
        mSrFraMyOrder.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //下拉刷新
                mPresenter.setPage(1);
                //获取数据
                mPresenter.requestOilOrderList(payStatus);
            }
        });
        //加载更多
        mSrFraMyOrder.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the next page, so after page 2 it requests page 3.
                int myOrder_page = mPresenter.getPage();
                myOrder_page += 1;
                mPresenter.setPage(myOrder_page);//设置page
                //获取数据
                mPresenter.requestOilOrderList(payStatus);
            }
        });
    }


    /**
     * 刷新加载状态
     */
    @Override
    public void closeRefresh() {
        //刷新
        if(mPresenter.getPage() == 1){
            // Page 1 means a refresh ended; clearing the no-more-data flag lets load-more work
            // again after an earlier list end.
            mSrFraMyOrder.finishRefresh();
            mSrFraMyOrder.setNoMoreData(false);
        }else{
            //加载
            if (myOrderListAdapter != null && (myOrderListAdapter.getCount() % OilBenefit_CommonModule_PublicMsg.PAGING_SIZE > 0
                    || lastPageSize == 0)) {
                // Ends paging when the total count is not a multiple of the paging size (with a
                // paging size of 10, a count of 25 leaves 5, so the last page was partial) or when
                // the last response was empty, which covers totals that are exact multiples.
                mSrFraMyOrder.finishLoadMoreWithNoMoreData();
            } else {
                mSrFraMyOrder.finishLoadMore();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs only while no list has arrived yet, requesting 300 ms after the fragment becomes
        // visible, with whatever page the presenter already holds.
        if (getUserVisibleHint() && myOrderListAdapter == null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.requestOilOrderList(payStatus);
                }
            }, 300);
        }
    }

    /**
     * 设置订单列表数据
     */
    @Override
    public void setOilOrderList(List<OilBenefit_BusinessModule_Bean_MyOrder> myOrderList) {
        // A null list counts as zero items, so closeRefresh can treat it as the end of the data.
        lastPageSize = myOrderList == null ? 0 : myOrderList.size();
        if (null == myOrderListAdapter) {
            // The first result builds the adapter with its click callback and attaches it; later
            // results reuse the same adapter.
            myOrderListAdapter = new OilBenefit_BusinessModule_Adapter_MyOrderList(context, myOrderList, new OilBenefit_BusinessModule_Adapter_MyOrderList.OnClickPayStateListener() {
                /**
                 * 订单列表点击回调
                 */
                @Override
                public void onClicPayStateBnt(OilBenefit_BusinessModule_Bean_MyOrder myOrder) {
                    Bundle bundle = new Bundle();
                    // A "pending" order goes back to order confirmation, rebuilt from the order's
                    // own fields.
                    if (myOrder.getPayStatus().equals("pending")){ //待支付
                        //下单时要传的bean
                        OilBenefit_BusinessModule_OrderVerifyInfo_Bean orderVerifyInfoBean = new OilBenefit_BusinessModule_OrderVerifyInfo_Bean();
                        orderVerifyInfoBean.setOilcardId(myOrder.getFuelCardId());//油卡id
                        // The rebate is a percentage string, so "95" becomes 0.95.
                        orderVerifyInfoBean.setDiscount(Double.valueOf(myOrder.getRebate())/100);
                        orderVerifyInfoBean.setDiscountPrice(Double.valueOf(myOrder.getPayMoney()));
                        // Integer.valueOf throws NumberFormatException if the string is not a
                        // whole number, and the same holds for the period count below.
                        orderVerifyInfoBean.setMonthlyRecharge(Integer.valueOf(myOrder.getMonthlyReturn()));
                        orderVerifyInfoBean.setOriginalPrice(Double.valueOf(myOrder.getOilAmount()));
                        // Savings are the fuel amount minus the amount paid, so 1000 and 950 give
                        // 50.
                        double savePrice = BigDecimalUtils.sub(Double.valueOf(myOrder.getOilAmount()), orderVerifyInfoBean.getDiscountPrice());//节省价格
                        orderVerifyInfoBean.setSavePrice(savePrice);
                        orderVerifyInfoBean.setCode(myOrder.getFuelCardPackageCode());//套餐编号
                        orderVerifyInfoBean.setFuelCardPackageBuyId(myOrder.getFuelCardPackageBuyId());
                        orderVerifyInfoBean.setPeriodsNum(Integer.valueOf(myOrder.getStagingNum()));//期数

                        bundle.putParcelable("orderVerifyInfoBean", orderVerifyInfoBean);
                        // The confirmation screen reads the bean under the key
                        // "orderVerifyInfoBean".
                        getIntentTool().intent_RouterTo(context, "TeltarexOilBenefitRoute://TeltarexOilBenefit/OrderVerifyActivity", bundle);

                    } else if (myOrder.getPayStatus().equals("payed")){ //已支付
                        // The flag is compared as the string "true"; a paid order that already has
                        // a card opens card selection in change mode, passing the current card so
                        // the new screen knows the previous one.
                        if (myOrder.getFuelCardFlag().equals("true")){//更换
                            bundle.putString("orderSn", myOrder.getOrderSn()); //订单号
                            bundle.putInt("which", 1);//来自我的订单
                            bundle.putBoolean("isChange", true);//是否已选择油卡
                            bundle.putString("cardText",myOrder.getCardText());//油卡
                            bundle.putString("formerSelectOilId", myOrder.getFuelCardId());//原来有的油卡
                            getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/ChooseFuelCardActivity", bundle);

                        } else {//激活油卡
                            bundle.putString("orderSn", myOrder.getOrderSn()); //订单号
                            bundle.putInt("which", 1);//来自我的订单
                            bundle.putBoolean("isChange", false);//是否已选择油卡
                            // Started with a request code so that onActivityResult can reload the
                            // list once a card has been picked.
                            getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/ChooseFuelCardActivity", bundle, PublicProject_CommonModule_RequestCode.REQUEST_CODE_SELECT_OILCARD);

                        }
                    }
                }
            });
            //设置适配器
            mRvFraMyOrder.setAdapter(myOrderListAdapter);

        } else {
            //设置数据
            if(mPresenter.getPage() == 1){
                // Page 1 replaces the rows, and any later page is appended.
                myOrderListAdapter.setData(myOrderList);
            } else {
                myOrderListAdapter.addAll(myOrderList);
            }
            //更新数据
            myOrderListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads from page 1 only when the card-selection screen returns RESULT_OK, so a
        // cancelled selection leaves the list unchanged.
        if (requestCode == PublicProject_CommonModule_RequestCode.REQUEST_CODE_SELECT_OILCARD && resultCode == Activity.RESULT_OK) {
            L.e("tag", "payStatus==="+payStatus);
            mPresenter.setPage(1);
            mPresenter.requestOilOrderList(payStatus);
        }
    }
}
