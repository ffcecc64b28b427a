/*
 * Shows the top-up details of one fuel card order. A header shows the order number, the package
 * and the current card, and a paged list of entries sits below it. The launch bundle supplies
 * "type" and "orderSn". The list's empty view and layout manager are set up only when orderSn
 * passes the check in init. Each resume and each pull-to-refresh sets the presenter's page number
 * back to 1 before requesting, and load-more raises it by one. The contract callbacks setListData
 * and closeRefresh read that page number to choose between replacing and appending rows, and
 * between ending a refresh and ending a load-more.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.obtevo.lib.Common_WrapContentLinearLayoutManager;
import com.obtevo.lib.EmptyRecyclerView;
import com.teltarex.citywide.commonmodule.Public.CityWide_CommonModule_PublicMsg;
import com.teltarex.citywide.userinfomodule.Adapter.CityWide_UserInfoModule_Adapter_DetailPhoneAndFuelCardList;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseActivity;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_DetailPhoneAndFuelCardList_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_DetailPhoneAndFuelCardList;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity.CityWide_UserInfoModule_Act_DetailPhoneAndFuelCardList_Presenter;
import com.teltarex.citywide.userinfomodule.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.ViewUtils;

import java.util.List;

@Route(value = "TeltarexCityWideRoute://userInfo/DetailPhoneAndFuelCardListActivity", interceptors = "TeltarexCityWideRoute://userInfo")
public class CityWide_UserInfoModule_Act_DetailPhoneAndFuelCardList_View extends CityWide_UserInfoModule_BaseActivity<CityWide_UserInfoModule_Act_DetailPhoneAndFuelCardList_Contract.Presenter, CityWide_UserInfoModule_Act_DetailPhoneAndFuelCardList_Presenter> implements CityWide_UserInfoModule_Act_DetailPhoneAndFuelCardList_Contract.View {

    /**
     * 全局Tag
     */
    private int countHttpMethod = 1;
    /**
     * 下拉刷新
     */
    private SmartRefreshLayout refreshLayout;
    /**
     * 列表
     */
    private EmptyRecyclerView emptyRecycle;
    /**
     * 没数据的列表显示
     */
    private RelativeLayout lyPullRecy;
    /**
     * adapter
     */
    CityWide_UserInfoModule_Adapter_DetailPhoneAndFuelCardList adapter;
    // Number of items in the most recent response, -1 until one arrives.
    private int lastPageSize = -1;
    /**
     * 类型
     */
    int i = 2;
    /**
     * 订单id号
     */
    String orderSn;

    /**
     * 复制订单
     */
    private TextView tvdetailphoneandfuelcopy;
    /**
     * 订单号
     */
    private TextView tvdetailphoneandfuelorder;
    /**
     * 金额
     */
    private TextView tvdetailphoneandfuelmoney;
    /**
     * 当前油卡
     */
    private TextView tvdetailphoneandfuelcard;
    /**
     * 判断是否绑定
     */
    private TextView tvdetailphoneandfuelbind;

    @Override
    protected void initMyView() {
        refreshLayout = findViewById(R.id.refreshLayout);
        lyPullRecy = findViewById(R.id.lyPullRecy);
        emptyRecycle = findViewById(R.id.emptyRecycle);
        tvdetailphoneandfuelbind = findViewById(R.id.tv_detail_phone_and_fuel_bind);
        tvdetailphoneandfuelcopy = findViewById(R.id.tv_detail_phone_and_fuel_copy);
        tvdetailphoneandfuelorder = findViewById(R.id.tv_detail_phone_and_fuel_order);
        tvdetailphoneandfuelcard = findViewById(R.id.tv_detail_phone_and_fuel_card);
        tvdetailphoneandfuelmoney = findViewById(R.id.tv_detail_phone_and_fuel_money);
        // These are the two color stops of the gradient that ViewUtils builds for the bind button,
        // drawn left to right.
        int[] arr = {Color.parseColor("#fd6a55"), Color.parseColor("#ff4b48")};
        GradientDrawable bindDrawable = ViewUtils.getGradientDrawable((float) 28, 1, 0, GradientDrawable.Orientation.LEFT_RIGHT, arr);
        tvdetailphoneandfuelbind.setBackgroundDrawable(bindDrawable);
        GradientDrawable copyDrawable = ViewUtils.getGradientDrawable((float) 4, 1, Color.parseColor("#fd6754"), 0);
        tvdetailphoneandfuelcopy.setBackgroundDrawable(copyDrawable);

    }


    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_userinfo_act_detail_phone_and_fuelcard_list_layout);
    }

    /**
     * A missing key falls back to type 2 and an empty orderSn. With no bundle at all the fields
     * keep their defaults, i = 2 and orderSn null, and init then skips the list setup.
     */
    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        if (mBundle != null) {
            i = mBundle.getInt("type", 2);
            orderSn = mBundle.getString("orderSn", "");
            Log.d("orderSn", "getBundleValues: " + orderSn);

        }
    }


    /**
     * When CheckUtils.checkStringNoNull rejects orderSn, the list gets no empty view and no layout
     * manager. onResume still sends a request with that same orderSn.
     */
    @Override
    protected void init() {
        if (CheckUtils.checkStringNoNull(orderSn)) {
            initRecyclerView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so returning from the card screen reloads the header and list. The
        // page number is reset here, so the list is requested again from its first page.
        mPresenter.setPageNum(1);
        requestHttpMethod();
    }

    /**
     * The empty view is inflated with no parent, so it has no layout params of its own.
     * Match-parent params are set by hand before it is added to lyPullRecy and registered as the
     * list's empty view.
     */
    private void initRecyclerView() {
        //设置空列表布局
        View emptyView = LayoutInflater.from(context).inflate(R.layout.citywide_commonmodule_include_emptylist, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        lyPullRecy.addView(emptyView);
        emptyRecycle.setEmptyView(emptyView);
        emptyRecycle.setNestedScrollingEnabled(false);
        emptyRecycle.setLayoutManager(new Common_WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

    }

    @Override
    protected void setListeners() {

        /**
         * 刷新状态
         */
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            // This does the same reset as onResume. Page 1 makes setListData replace the rows and
            // makes closeRefresh end the refresh and clear the no-more-data flag.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                /**
                 * 初始化页码
                 */
                mPresenter.setPageNum(1);
                /**
                 * 请求数据
                 */
                requestHttpMethod();
            }
        });


        /**
         * 加载更多
         */
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            // The page is raised before the request goes out, for example from 2 to 3. setListData
            // and closeRefresh then see page 3 and treat the response as an append.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                /**
                 * 页码
                 */
                int page = mPresenter.getPageNum();
                page++;
                /**
                 * 重新设置
                 */
                mPresenter.setPageNum(page);
                /**
                 * 查询数据
                 */
                requestHttpMethod();
            }
        });


    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("油卡代充详情", R.color.white, R.color.citywide_commonmodule_app_text_normal_color, true, true);
    }

    /**
     * This is left empty because loading starts in onResume, which also reloads when the screen
     * comes back into view.
     */
    @Override
    protected void getData() {

    }


    /**
     * set data
     */
    @Override
    public void setListData(List<CityWide_UserInfoModule_Bean_DetailPhoneAndFuelCardList.ListBean> list) {
        // A null list is recorded as 0, so closeRefresh can still tell that a load-more page came
        // back empty.
        lastPageSize = list == null ? 0 : list.size();
        if (list != null) {
            // The first non-null list creates the adapter on whatever page it arrives. After that,
            // page 1 replaces the rows and later pages append to them. For example, 10 rows plus a
            // 10-row page 2 gives 20, and a refresh that returns 10 rows sets it back to 10. A
            // null list leaves the adapter untouched.
            if (adapter == null) {
                adapter = new CityWide_UserInfoModule_Adapter_DetailPhoneAndFuelCardList(this, list);
                emptyRecycle.setAdapter(adapter);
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
     * The bind button has three states. With no card it says "绑定油卡" and opens
     * ChooseFuelCardActivity with isChange false. With a card and rechargeFlag set it says "再次购买"
     * and routes to the recharge screen. With a card but no rechargeFlag it says "更换油卡" and opens
     * the chooser with isChange true. Each call replaces the click listeners, so the clicks use
     * the newest bean.
     */
    @Override
    public void setHeadLayout(final CityWide_UserInfoModule_Bean_DetailPhoneAndFuelCardList bean) {
        tvdetailphoneandfuelorder.setText("订单号：" + bean.getOrderSn());
        tvdetailphoneandfuelmoney.setText("购买套餐：" + bean.getStagingNum() + "个月     " + "每月代充(元)：" + bean.getMonthlyReturn() + "元");
        if (bean.isFuelCardFlag()) {
            tvdetailphoneandfuelcard.setText("当前油卡：" + bean.getFuelCard());
            if (bean.isRechargeFlag()) {
                tvdetailphoneandfuelbind.setText("再次购买");
                tvdetailphoneandfuelbind.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getIntentTool().intent_RouterTo(context, "TeltarexOilBenefitRoute://TeltarexOilBenefit/OilCardRechargeActivity");
                    }
                });
            } else {
                tvdetailphoneandfuelbind.setText("更换油卡");
                tvdetailphoneandfuelbind.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderSn", bean.getOrderSn());
                        bundle.putInt("which", 1);
                        bundle.putBoolean("isChange", true);
                        getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/ChooseFuelCardActivity", bundle);
                    }
                });
            }
        } else {
            tvdetailphoneandfuelcard.setText("当前油卡：--");
            tvdetailphoneandfuelbind.setText("绑定油卡");
            tvdetailphoneandfuelbind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderSn", bean.getOrderSn());
                    bundle.putInt("which", 1);
                    bundle.putBoolean("isChange", false);
                    getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/ChooseFuelCardActivity", bundle);
                }
            });
        }
        //复制订单号
        tvdetailphoneandfuelcopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order number from the bean is put on the clipboard as plain text with a null
                // label.
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText(null, bean.getOrderSn());
                cmb.setPrimaryClip(myClip);
                ToastUtils.RightImageToast(context, "复制成功");
            }
        });

    }


    /**
     * On page 1 the no-more-data flag is cleared, so a list that had reached its end can load more
     * again after a refresh.
     */
    @Override
    public void closeRefresh() {
        if (mPresenter.getPageNum() == 1) {
            //刷新
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
        } else {
            // A row count that is not a multiple of PAGING_SIZE means the last page came back
            // short. For example, with a page size of 10, 25 rows leaves 5, so no more data is
            // shown. An exact 20 only ends this load; an empty page after it shows no more data.
            if ((adapter != null) && (adapter.getCount() % CityWide_CommonModule_PublicMsg.PAGING_SIZE > 0 || lastPageSize == 0)) {
                //显示加载到底的提示
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                //结束加载
                refreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * 请求数据
     */
    private void requestHttpMethod() {
        /**
         * 初始化数据
         */
        mPresenter.initData(countHttpMethod);
        // countHttpMethod is never changed in this class, so initData always receives 1 before the
        // list request is sent for orderSn.
        mPresenter.requestListData(orderSn);
    }
}
