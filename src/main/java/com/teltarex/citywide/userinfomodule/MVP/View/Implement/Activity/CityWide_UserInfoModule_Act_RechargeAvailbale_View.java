/*
 * Shows the user's recharge summary (today's and available amounts), a paged list of recharge
 * records, each with its own nested list of entries, and a menu pager. On resume and on
 * pull-to-refresh the page number held by the presenter is reset to 1, and three presenter
 * requests are sent: initData, requestData and requstRechargeDetailsData. Load-more raises the
 * page number and requests only the next page of records. The contract's view methods receive the
 * results. Both setRechargeDetailsData and closeRefresh read the presenter's page number, so that
 * number must already be set before each response arrives.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.obtevo.lib.Common_WrapContentLinearLayoutManager;
import com.obtevo.lib.EmptyRecyclerView;
import com.teltarex.citywide.commonmodule.Adapter.CityWide_CommonModule_BasicAdapter;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_ProjectUtil_Implement;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project.CityWide_CommonModule_ProjectUtil_Interface;
import com.teltarex.citywide.commonmodule.Public.CityWide_CommonModule_PublicMsg;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.teltarex.citywide.userinfomodule.Adapter.CityWide_UserInfoModule_Adapter_RechargeAvailbale;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseActivity;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_RechargeAvailbale_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_RechargeAvailbale;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_RechargeAvailbale_Details;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_RechargeDetails;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity.CityWide_UserInfoModule_Act_RechargeAvailbale_Presenter;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.PopupWindow.CityWide_UserInfoModule_PopupWindow_View_Implement;
import com.teltarex.citywide.userinfomodule.MVP.View.Interface.PopupWindow.CityWide_UserInfoModule_PopupWindow_View_Interface;
import com.teltarex.citywide.userinfomodule.R;
import com.homemenuviewpager.HomeMenuBean;
import com.homemenuviewpager.MenuView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.utlis.lib.Textutils;
import com.utlis.lib.ViewUtils;

import java.util.List;

import org.byteam.superadapter.OnItemClickListener;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 可用充值
 */
@Route(interceptors = "TeltarexCityWideRoute://userInfo",
        value = "TeltarexCityWideRoute://userInfo/RechargeAvailbaleActivity")
public class CityWide_UserInfoModule_Act_RechargeAvailbale_View
        extends
        CityWide_UserInfoModule_BaseActivity<CityWide_UserInfoModule_Act_RechargeAvailbale_Contract.Presenter,
                CityWide_UserInfoModule_Act_RechargeAvailbale_Presenter>
        implements CityWide_UserInfoModule_Act_RechargeAvailbale_Contract.View {

    //下拉刷新布局
    private SmartRefreshLayout mSmartRefreshLayout;
    //空布局
    RelativeLayout lyPullRecy;
    //列表
    private EmptyRecyclerView mEmptyRecyclerView;
    //充值充值Btn
    TextView tvBtnRecharge;
    //menuViewPager
    private MenuView menuViewPager;
    //今日充值
    TextView tvRechargeToday;
    //可用充值
    TextView tvRechargeCan;
    //充值明细
    LinearLayout layRechargeDetails;
    //recBaic Adaper
    CityWide_CommonModule_BasicAdapter mCityWideCommonModuleBasicAdapter;
    //PopupWindow_View_Interface
    CityWide_UserInfoModule_PopupWindow_View_Interface mCityWideUserInfoModulePopupWindowViewInterface;
    //网络请求数量
    private int countHttpMethod = 2;
    //CityWide_CommonModule_ProjectUtil_Interface
    CityWide_CommonModule_ProjectUtil_Interface mCityWideCommonModuleProjectUtilInterface;

    /**
     * Routes by clicked view id after the base class handles the click: the recharge button, the
     * right title text and the details row each open a different router path. Any other id does
     * nothing here.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        Bundle mBundle = new Bundle();
        //充值充值Btn
        if (v.getId() == R.id.tvBtnRecharge) {
            getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/RechargeActivity");
        }
        //充值提现
        else if (v.getId() == R.id.tvRightTitleRight) {
            // The right title text is labelled "提现" in setTitleBar, so this opens the withdraw
            // screen with the query parameter type=cz attached.
            getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/WithdrawDepositActivity?type=cz");
        }
        //充值明细
        else if (v.getId() == R.id.layRechargeDetails) {
            getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/RechargeRecordActivity");
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_userinfo_act_available_recharge_layout);
    }

    @Override
    protected void initMyView() {
        // init and setListeners dereference these fields, so they rely on this binding having run
        // first.
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        lyPullRecy= (RelativeLayout) findViewById(R.id.lyPullRecy);
        mEmptyRecyclerView = (EmptyRecyclerView) findViewById(R.id.emptyRecycle);
        tvBtnRecharge= (TextView) findViewById(R.id.tvBtnRecharge);
        menuViewPager = (MenuView) findViewById(R.id.menuView);
        tvRechargeToday= (TextView) findViewById(R.id.tvRechargeToday);
        tvRechargeCan= (TextView) findViewById(R.id.tvRechargeCan);
        layRechargeDetails= (LinearLayout) findViewById(R.id.layRechargeDetails);
    }

    @Override
    public void onResume() {
        // Every return to this screen, including coming back from the recharge or withdraw screens
        // it opens, reloads all data from page 1.
        super.onResume();
        //重新进入，重置页码
        mPresenter.setPageNum(1);
        requestHttpMethod();
    }
    @Override
    protected void init() {
        initRecyclerView();
        setConfirmBtn();
        // The menu pager's URL listener in setMenuViewPagerData uses this instance, so a menu
        // click before init has run would hit a null field.
        mCityWideCommonModuleProjectUtilInterface = CityWide_CommonModule_ProjectUtil_Implement.getInstance();
    }

    @Override
    protected void setListeners() {
        tvBtnRecharge.setOnClickListener(this);
        tvRightTitleRight.setOnClickListener(this);
        layRechargeDetails.setOnClickListener(this);
        // Pull-to-refresh repeats exactly what onResume does: page 1, then all three requests.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新，重置页码
                mPresenter.setPageNum(1);
                requestHttpMethod();
            }
        });
        //加载更多
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, page 1 becomes 2, so the following response is appended to the
                // list. Only the details request is sent, so the summary amounts and the menu stay
                // as they were.
                int classGoods_page = mPresenter.getPageNum() + 1;
                //加载更多，增加页码
                mPresenter.setPageNum(classGoods_page);
                mPresenter. initData(1);
                mPresenter.requstRechargeDetailsData();
            }
        });
    }

    /**
     * 网络数据请求
     */
    private void requestHttpMethod() {
        // initData receives countHttpMethod (2) here, but 1 on load-more. The three requests are
        // always issued in this order.
        mPresenter.initData(countHttpMethod);
        mPresenter.requestData();
        mPresenter.requstRechargeDetailsData();
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("我的可用充值", R.color.white,
                R.color.citywide_commonmodule_app_text_normal_color, true, false);
        settvTitleStr(tvRightTitleRight, "提现", R.color.citywide_commonmodule_app_text_normal_color);
    }

    /**
     * 确认充值按钮样式状态
     */
    private void setConfirmBtn() {
        // The normal state is a left-to-right gradient through three reds, and the pressed state
        // uses a single flat colour. Both take their size arguments from the x50 and x1
        // dimensions.
        Drawable idNormal = ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x50),
                (int) context.getResources().getDimension(R.dimen.x1), Color.parseColor("#fe6a56"),
                GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.parseColor("#fd6a55"), Color.parseColor("#fe5d50"), Color.parseColor("#ff4b48")});
        Drawable idPressed = ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x50),
                (int) context.getResources().getDimension(R.dimen.x1), Color.parseColor("#fd6a55"), Color.parseColor("#fd6a55"));
        // Vertical padding comes from the x28 dimension. Horizontal padding is zero.
        tvBtnRecharge.setPadding(0, (int) getResources().getDimension(R.dimen.x28), 0
                , (int) getResources().getDimension(R.dimen.x28));
        // newSelector combines the two drawables, so the button switches to the flat drawable
        // while pressed.
        tvBtnRecharge.setBackgroundDrawable(ViewUtils.newSelector(idNormal, idPressed));
    }

    @Override
    protected void getData() {

    }


    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        //设置空布局
        View emptyView = LayoutInflater.from(context).inflate(R.layout.
                citywide_commonmodule_include_emptylist, null);
        // The empty view fills its parent and is attached to lyPullRecy before being registered
        // with the list through setEmptyView.
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        lyPullRecy.addView(emptyView);
        mEmptyRecyclerView.setEmptyView(emptyView);
        //禁止滑动对焦问题
        mEmptyRecyclerView.setNestedScrollingEnabled(false);
        // The list scrolls vertically and is not reversed.
        mEmptyRecyclerView.setLayoutManager(new Common_WrapContentLinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void setRechargeData(CityWide_UserinfoModule_Bean_RechargeAvailbale rechargeData) {
        // A null response leaves the previously shown amounts unchanged.
        if (rechargeData != null) {
            tvRechargeToday.setText(Textutils.checkText(rechargeData.getTodayRecharge()));
            tvRechargeCan.setText(Textutils.checkText(rechargeData.getCanRecharge()));
        }
    }

    @Override
    public void setRechargeDetailsData(List<CityWide_UserinfoModule_Bean_RechargeDetails> rechargeDetailsData) {
        // On the first call the adapter is built around the given list and attached, and the page
        // number is not checked. On later calls, page 1 replaces the data and any higher page
        // appends it, followed by a full notifyDataSetChanged.
        if (mCityWideCommonModuleBasicAdapter == null) {
            mCityWideCommonModuleBasicAdapter = new CityWide_CommonModule_BasicAdapter<CityWide_UserinfoModule_Bean_RechargeDetails>
                    (context, rechargeDetailsData, R.layout.citywide_userinfo_item_recharge_availbale_layout) {
                @Override
                public void onBind(SuperViewHolder holder, int viewType, int layoutPosition,
                                   final CityWide_UserinfoModule_Bean_RechargeDetails item) {
                    super.onBind(holder, viewType, layoutPosition, item);
                    // Each row title is the record time, a two-space gap, the "成功充值（元）" label,
                    // then the recharged sum.
                    holder.setText(R.id.tvTitleDetails, Textutils.checkText(item.getTime()) + "  成功充值（元）"
                            + Textutils.checkText(item.getRechargeSum()));
                    RecyclerView recViewRecharge=holder.findViewById(R.id.recViewRecharge);
                    // Every bind installs a new layout manager and a new child adapter built from
                    // item.getMoneyDetailList(), so a recycled row never keeps the previous
                    // record's entries.
                    recViewRecharge.setLayoutManager(new LinearLayoutManager(context));
                    recViewRecharge.setNestedScrollingEnabled(false);
                    //加载子内容
                    CityWide_UserInfoModule_Adapter_RechargeAvailbale mRechargeAvailbaleAdapter=
                            new CityWide_UserInfoModule_Adapter_RechargeAvailbale(context,item.getMoneyDetailList());

                    recViewRecharge.setAdapter(mRechargeAvailbaleAdapter);
                    // Tapping an entry in a nested list sends that entry's order number to
                    // requestIncomeDetails. setIncomeDetails is the view method that shows such
                    // details.
                    mRechargeAvailbaleAdapter.setOnItemClickListener(new OnItemClickListener<CityWide_UserinfoModule_Bean_RechargeDetails.RechargeDetails>() {
                        @Override
                        public void onItemClick(View itemView, int viewType,
                                                int position, List<CityWide_UserinfoModule_Bean_RechargeDetails.RechargeDetails> data) {
                            //请求充值详情数据
                            mPresenter.requestIncomeDetails(data.get(position).getOrderNo());
                        }
                    });
                }
            };
            mEmptyRecyclerView.setAdapter(mCityWideCommonModuleBasicAdapter);
        } else {
            // Page 1 means a refresh or a resume, so the old records are discarded. Any later page
            // is a load-more and is added to the end.
            if (mPresenter.getPageNum() == 1) {
                mCityWideCommonModuleBasicAdapter.setData(rechargeDetailsData);
            } else {
                mCityWideCommonModuleBasicAdapter.addAll(rechargeDetailsData);
            }
            mCityWideCommonModuleBasicAdapter.notifyDataSetChanged();
        }
    }

    /**
     * After a page-1 load, the refresh indicator is finished and the no-more-data state is
     * cleared, so load-more works again. On later pages, a total item count that is not a multiple
     * of PAGING_SIZE means the last page came back short and loading stops. With a size of 10, for
     * example, 25 items leaves a remainder of 5 and stops loading, while 20 leaves 0 and keeps
     * load-more available.
     */
    @Override
    public void closeRefresh() {
        //下拉刷新隐藏
        if (mPresenter.getPageNum() == 1) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.setNoMoreData(false);
        } else if (mCityWideCommonModuleBasicAdapter != null &&
                mCityWideCommonModuleBasicAdapter.getCount() % CityWide_CommonModule_PublicMsg.PAGING_SIZE > 0) {
            //加载更多没有数据
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            //加载更多隐藏
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Configures how each menu item's icon and text are drawn, the page dots, and the grid
     * background and spacing. It then passes in the menu list with the per-page and per-row
     * counts, and finally sets the click listener that routes the chosen URL.
     */
    @Override
    public void setMenuViewPagerData(List<HomeMenuBean> menuList, int menu_showNum_eachPpage,
                                     int menu_showNum_eachRow) {
        //设置页面
        menuViewPager.setOnConfigItemListener(new MenuView.ConfigItemListener() {
            /**
             * 设置item的图标
             *
             * @param imageView
             * @param imageUrl
             */
            @Override
            public void configItemImage(ImageView imageView, String imageUrl) {
                // Each item icon is loaded from its URL into the given ImageView.
                CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(imageUrl, imageView);
            }

            /**
             * 设置item的文字
             *
             * @param textView
             */
            @Override
            public void configItemText(TextView textView) {
                textView.setTextColor(Color.parseColor("#333333"));
                // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX. Any
                // scaled unit would scale the value a second time.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x26));
            }
        });
        //配置圆点图片
        menuViewPager.setRadioButtonDrawable(R.drawable.citywide_commonmodule_drawable_icon_homemenu_pager_dot_bgs);
        //配置GridView:背景色
        menuViewPager.setGridViewBackgroundColor(R.color.white);
        //配置GridView:垂直间距
        menuViewPager.setGridViewVerticalSpacing(1);
        //配置GridView:水平间距
        menuViewPager.setGridViewHorizontalSpacing(1);
        //必须配置:传递数据
        menuViewPager.setMenuViewPager(menuList, menu_showNum_eachPpage, menu_showNum_eachRow);
        //菜单点击,数据跳转
        menuViewPager.setOnUrlSkipListener(new MenuView.UrlSkipListener() {
            @Override
            public void UrlSkip(String... urlInfo) {
                // The listener expects at least two values: the URL at index 0 and the title at
                // index 1. Fewer values would throw an index exception.
                String url = urlInfo[0];
                String title = urlInfo[1];
                //进行路由判断
                mCityWideCommonModuleProjectUtilInterface.urlIntentJudge(context, url, title);

            }
        });
    }

    /**
     * 设置充值详情
     */
    @Override
    public void setIncomeDetails(CityWide_UserinfoModule_Bean_RechargeAvailbale_Details bean) {
        // A null bean shows nothing. The popup helper is created on the first non-null result and
        // reused after that. Each call shows the amount, the payment method, the time and the
        // order number under fixed labels.
        if (bean != null) {
            //初始化CityWide_UserInfoModule_PopupWindow_View_Implement
            if (mCityWideUserInfoModulePopupWindowViewInterface == null) {
                mCityWideUserInfoModulePopupWindowViewInterface =
                        new CityWide_UserInfoModule_PopupWindow_View_Implement();
            }
            mCityWideUserInfoModulePopupWindowViewInterface.showMoneyAboutDetailsPopupWindow(
                    R.layout.citywide_userinfo_act_available_income_layout,
                    context, "充值详情", "充值（元）", bean.getAmount(),
                    "充值方式：" + bean.getPayApi()
                    , "交易时间：" + bean.getAddTime(),
                    "订单号：" + bean.getOrderNo());
        }
    }
}
