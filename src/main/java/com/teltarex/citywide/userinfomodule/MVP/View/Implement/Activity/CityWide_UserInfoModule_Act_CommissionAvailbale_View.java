/*
 * Shows the user's available commission: four totals, a two-column grid of promotional entries, a
 * paged menu, a filter grid of business types and a paged list of commission details, each filled
 * when the presenter calls the matching contract method. Loading starts in onResume and on
 * pull-to-refresh, which reset the presenter's page number to 1 and issue both the summary request
 * and the details request. Load-more raises the page number and fetches only the details. The
 * chosen filter id is kept in bizType and sent with every details request, so picking a filter
 * restarts at page 1. The presenter's page number decides whether incoming details replace or
 * extend the list, and how the refresh layout is closed.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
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
import com.teltarex.citywide.userinfomodule.Adapter.CityWide_UserInfoModule_Adapter_CommissionAvailbale;
import com.teltarex.citywide.userinfomodule.Adapter.CityWide_UserInfoModule_Adapter_CommisssionAvailbale_Advertising;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseActivity;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_CommissionAvailbale_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_UserCenter_Middle_Advertising;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_CommissionAvailbale;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_CommissionDetails;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_MoneyAvailbale_Filter;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity.CityWide_UserInfoModule_Act_CommissionAvailbale_Presenter;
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
 * 文件描述: 我的可用佣金页面
 */
@Route(value = "TeltarexCityWideRoute://userInfo/CommissionAvailbaleActivity", interceptors = {"TeltarexCityWideRoute://userInfo"})
public class CityWide_UserInfoModule_Act_CommissionAvailbale_View
        extends CityWide_UserInfoModule_BaseActivity<CityWide_UserInfoModule_Act_CommissionAvailbale_Contract.Presenter,
        CityWide_UserInfoModule_Act_CommissionAvailbale_Presenter>
        implements CityWide_UserInfoModule_Act_CommissionAvailbale_Contract.View {

    /**
     * 公共接口调用
     */
    CityWide_CommonModule_ProjectUtil_Interface mCityWideCommonModuleProjectUtilInterface;

    public CityWide_UserInfoModule_Act_CommissionAvailbale_View() {
    }

    // Adapter for the details list. It stays null until the first setCommissionDetailsData call
    // creates it, and closeRefresh reads its count only when it is non-null.
    CityWide_CommonModule_BasicAdapter mCityWideCommonModuleBasicAdapter;

    /**
     * 总佣金
     */
    TextView tvBrokerageSum;
    /**
     * 可提现
     */
    TextView tvBrokerage;
    /**
     * 邀请奖励
     */
    TextView tvInvited;
    /**
     * 未解冻
     */
    TextView tvFreeze;
    /**
     * 未解冻问号标志
     */
    ImageView imgQuestionMark;
    /**
     * 赚取佣金
     */
    RecyclerView recViewEarnCommission;
    /**
     * 筛选布局
     */
    LinearLayout layFilter;
    /**
     * 筛选点击展开箭头
     */
    ImageView imgFilter;
    /**
     * 筛选数据
     */
    LinearLayout layFilterData;
    /**
     * 筛选网格
     */
    RecyclerView recViewFilter;

    /**
     * 筛选的业务类型
     */
    String bizType = "";

    // The base class handles the click first. The title's right text opens the withdrawal route.
    // The filter header and the filter panel both toggle the panel based on its current
    // visibility. The question mark asks the presenter for the freeze explanation.
    @Override
    public void onClick(View v) {
        super.onClick(v);
        Bundle bundle = new Bundle();
        if (v.getId() == R.id.tvRightTitleRight) {
            //提现
            getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/WithdrawDepositActivity?type=yj");
        } else if (v.getId() == R.id.layFilter) {
            //展开或收起筛选
            if (layFilterData.isShown()) {
                goneFilterData();
            } else {
                showFilterData();
            }
        } else if (v.getId() == R.id.layFilterData) {
            //展开或收起筛选
            if (layFilterData.isShown()) {
                goneFilterData();
            } else {
                showFilterData();
            }
        } else if (v.getId() == R.id.imgQuestionMark) {
            //未解冻问号
            mPresenter.requstFreezeInterpretation();
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_userinfo_act_available_commission_layout);
    }

    /**
     * 刷新布局控件
     */
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * 父布局
     */
    private RelativeLayout lyPullRecy;
    /**
     * 列表
     */
    private EmptyRecyclerView mEmptyRecyclerView;

    /**
     * 横向导航栏
     */
    private MenuView menuViewPager;

    @Override
    protected void initMyView() {
        // Every later method uses these fields without null checks, so setListeners and
        // initRecyclerView need this lookup to have run first.
        mSmartRefreshLayout = findViewById(R.id.refreshLayout);
        lyPullRecy = findViewById(R.id.lyPullRecy);
        mEmptyRecyclerView = findViewById(R.id.emptyRecycle);
        menuViewPager = findViewById(R.id.menuView);
        tvBrokerageSum = findViewById(R.id.tvBrokerageSum);
        tvBrokerage = findViewById(R.id.tvBrokerage);
        tvInvited = findViewById(R.id.tvInvited);
        tvFreeze = findViewById(R.id.tvFreeze);
        imgQuestionMark = findViewById(R.id.imgQuestionMark);
        recViewEarnCommission = findViewById(R.id.recViewEarnCommission);
        layFilter = findViewById(R.id.layFilter);
        layFilterData = findViewById(R.id.layFilterData);
        recViewFilter = findViewById(R.id.recViewFilter);
        imgFilter = findViewById(R.id.imgFilter);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resetting to page 1 on every resume makes returning to the screen reload from the start,
        // so setCommissionDetailsData replaces the rows instead of appending.
        mPresenter.setPageNum(1);

        requestHttpMethod();
    }

    @Override
    protected void init() {
        initRecyclerView();

        // Shared util used later by the menu's URL listener.
        mCityWideCommonModuleProjectUtilInterface = CityWide_CommonModule_ProjectUtil_Implement.getInstance();
    }

    @Override
    protected void setListeners() {
        // All four click targets share onClick. The refresh and load-more listeners below drive
        // paging through the presenter's page number.
        tvRightTitleRight.setOnClickListener(this);
        layFilter.setOnClickListener(this);
        layFilterData.setOnClickListener(this);
        imgQuestionMark.setOnClickListener(this);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh does the same full reload as onResume.
                mPresenter.setPageNum(1);

                requestHttpMethod();
            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more only advances the page, for example from 2 to 3, and fetches details
                // for the current bizType. initData gets 1 here because a single request follows,
                // while requestHttpMethod passes 2 for its two requests.
                int classGoods_page = mPresenter.getPageNum();
                classGoods_page++;
                mPresenter.setPageNum(classGoods_page);

                mPresenter.initData(1);

                mPresenter.requstCommissionDetailsData(bizType);
            }
        });
    }

    /**
     * 请求的http请求的个数
     */
    private int countHttpMethod = 2;

    /**
     * 请求所有的http请求
     */
    private void requestHttpMethod() {
        // countHttpMethod is 2, which matches the two requests issued below: requestData and the
        // details request.
        mPresenter.initData(countHttpMethod);

        mPresenter.requestData();

        // bizType starts as an empty string, so every load sends it empty until a filter item is
        // tapped.
        mPresenter.requstCommissionDetailsData(bizType);
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("我的可用佣金", R.color.white, R.color.citywide_commonmodule_app_text_normal_color, true, false);

        settvTitleStr(tvRightTitleRight, "提现", R.color.citywide_commonmodule_app_text_normal_color);
    }

    @Override
    protected void getData() {

    }

    /**
     * 列表初始化
     */
    private void initRecyclerView() {
        // The empty view is inflated without a parent, given match-parent params, added to
        // lyPullRecy and then registered as the list's empty view.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.citywide_commonmodule_include_emptylist, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        lyPullRecy.addView(emptyView);
        mEmptyRecyclerView.setEmptyView(emptyView);
        mEmptyRecyclerView.setNestedScrollingEnabled(false);
        // The list uses the wrap-content vertical manager from the shared library, with nested
        // scrolling turned off on the line above.
        mEmptyRecyclerView.setLayoutManager(new Common_WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void setCommissionData(CityWide_UserinfoModule_Bean_CommissionAvailbale commissionData) {
        // A null bean keeps the previous totals. Each shown value passes through
        // Textutils.checkText first.
        if (commissionData != null) {
            tvBrokerageSum.setText(Textutils.checkText(commissionData.getBrokerageSum()));
            tvBrokerage.setText(Textutils.checkText(commissionData.getBrokerage()));
            tvInvited.setText(Textutils.checkText(commissionData.getInvited()));
            tvFreeze.setText(Textutils.checkText(commissionData.getFreeze()));
        }
    }

    @Override
    public void setCommissionDetailsData(List<CityWide_UserinfoModule_Bean_CommissionDetails> commissionDetailsData) {
        // The first call creates the adapter from the list and attaches it, whatever the page
        // number. Later calls replace the rows on page 1, append them on later pages, and then
        // refresh the whole list.
        if (mCityWideCommonModuleBasicAdapter == null) {
            mCityWideCommonModuleBasicAdapter = new CityWide_CommonModule_BasicAdapter<CityWide_UserinfoModule_Bean_CommissionDetails>
                    (context, commissionDetailsData, R.layout.citywide_userinfo_item_commission_availbale_layout) {
                @Override
                public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CityWide_UserinfoModule_Bean_CommissionDetails item) {
                    super.onBind(holder, viewType, layoutPosition, item);
                    // The row header combines the time, a fixed label and the amount earned.
                    holder.setText(R.id.tvTitleDetails, Textutils.checkText(item.getTime()) + "  赚取佣金（元）" + Textutils.checkText(item.getInSum()));
                    // Each bind builds a fresh vertical child list from the item's second-level
                    // entries, so a recycled row never shows the children of the row it last held.
                    RecyclerView recViewRecharge = holder.findViewById(R.id.recViewIncome);
                    recViewRecharge.setLayoutManager(new LinearLayoutManager(context));
                    recViewRecharge.setNestedScrollingEnabled(false);
                    CityWide_UserInfoModule_Adapter_CommissionAvailbale childAdapter = new CityWide_UserInfoModule_Adapter_CommissionAvailbale
                            (context, item.getSecondList());
                    recViewRecharge.setAdapter(childAdapter);
                }
            };
            mEmptyRecyclerView.setAdapter(mCityWideCommonModuleBasicAdapter);
        } else {
            if (mPresenter.getPageNum() == 1) {
                mCityWideCommonModuleBasicAdapter.setData(commissionDetailsData);
            } else {
                mCityWideCommonModuleBasicAdapter.addAll(commissionDetailsData);
            }
            mCityWideCommonModuleBasicAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void closeRefresh() {
        // On page 1 the refresh ends and the no-more-data flag is cleared, so load-more works
        // again after an earlier load ran out.
        if (mPresenter.getPageNum() == 1) {
            mSmartRefreshLayout.finishRefresh();
            //完成刷新，重置没有更多数据的状态
            mSmartRefreshLayout.setNoMoreData(false);
        } else {
            // A row count that is not a multiple of PAGING_SIZE means the last page came back
            // short. If PAGING_SIZE were 10, 25 rows leave 5 and load-more is closed with no more
            // data, while 30 rows leave 0 and load-more stays open. A null adapter takes the plain
            // finishLoadMore branch.
            if (mCityWideCommonModuleBasicAdapter != null && (mCityWideCommonModuleBasicAdapter.getCount() % CityWide_CommonModule_PublicMsg.PAGING_SIZE) > 0) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
        }
    }


    @Override
    public void setCommissionAdvertisingListData(List<CityWide_UserInfoModule_Bean_UserCenter_Middle_Advertising> advertisingList) {
        // A null list keeps the previous grid. Otherwise a two-column grid gets a new adapter on
        // each call.
        if (advertisingList != null) {
            recViewEarnCommission.setLayoutManager(new GridLayoutManager(context, 2));
            recViewEarnCommission.setNestedScrollingEnabled(false);

            CityWide_UserInfoModule_Adapter_CommisssionAvailbale_Advertising adapterCommisssionAvailbale
                    = new CityWide_UserInfoModule_Adapter_CommisssionAvailbale_Advertising(context, advertisingList);

            recViewEarnCommission.setAdapter(adapterCommisssionAvailbale);
        }
    }

    @Override
    public void setMenuViewPagerData(List<HomeMenuBean> menuList, int menu_showNum_eachPpage, int menu_showNum_eachRow) {
        // Item images load through the shared image loader. Item text gets a fixed colour and a
        // pixel size from the x26 dimension. These hooks are registered before setMenuViewPager
        // receives the data.
        menuViewPager.setOnConfigItemListener(new MenuView.ConfigItemListener() {
            @Override
            public void configItemImage(ImageView imageView, String imageUrl) {
                CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(imageUrl, imageView);
            }

            @Override
            public void configItemText(TextView textView) {
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.x26));
            }
        });
        menuViewPager.setRadioButtonDrawable(R.drawable.citywide_commonmodule_drawable_icon_homemenu_pager_dot_bgs);
        menuViewPager.setGridViewBackgroundColor(R.color.white);
        menuViewPager.setGridViewVerticalSpacing(1);
        menuViewPager.setGridViewHorizontalSpacing(1);
        menuViewPager.setMenuViewPager(menuList, menu_showNum_eachPpage, menu_showNum_eachRow);

        menuViewPager.setOnUrlSkipListener(new MenuView.UrlSkipListener() {
            @Override
            public void UrlSkip(String... urlInfo) {
                // The first two values are read as the URL and the title, so each callback must
                // carry at least two. The pair goes to the shared util's urlIntentJudge.
                String url = urlInfo[0];
                String title = urlInfo[1];
                mCityWideCommonModuleProjectUtilInterface.urlIntentJudge(context, url, title);
            }
        });
    }

    /**
     * 展开筛选数据
     */
    private void showFilterData() {
        // The arrow mirrors the panel state: up while open, down while closed. onClick reads the
        // panel's visibility to choose between these two methods.
        layFilterData.setVisibility(View.VISIBLE);

        imgFilter.setImageResource(R.drawable.citywide_commonmodule_drawable_svg_icon_up);
    }

    /**
     * 收起筛选数据
     */
    private void goneFilterData() {
        layFilterData.setVisibility(View.GONE);

        imgFilter.setImageResource(R.drawable.citywide_commonmodule_drawable_svg_icon_down);
    }

    @Override
    public void setFilterData(List<CityWide_UserinfoModule_Bean_MoneyAvailbale_Filter> filterData) {
        // Null or empty data leaves the filter grid as it was. Otherwise a four-column grid gets a
        // new adapter.
        if (filterData != null && filterData.size() > 0) {
            recViewFilter.setLayoutManager(new GridLayoutManager(context, 4));

            // This local adapter shadows the field of the same name, so the details adapter that
            // closeRefresh counts is not affected.
            CityWide_CommonModule_BasicAdapter<CityWide_UserinfoModule_Bean_MoneyAvailbale_Filter> mCityWideCommonModuleBasicAdapter = new CityWide_CommonModule_BasicAdapter<CityWide_UserinfoModule_Bean_MoneyAvailbale_Filter>(
                    context, filterData, R.layout.citywide_commonmodule_item_simple_text_layout) {
                @Override
                public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CityWide_UserinfoModule_Bean_MoneyAvailbale_Filter item) {
                    // Margins, text size and vertical padding come from dimension resources and
                    // are reapplied on every bind.
                    TextView name = holder.findViewById(R.id.citywideItemSearchHistory_hotClassifyName);
                    name.setText(item.getName());
                    // The item text's margins are set through the margin params its parent gives it.
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) name.getLayoutParams();
                    layoutParams.setMargins((int) getResources().getDimension(R.dimen.x18), 0, 0, (int) getResources().getDimension(R.dimen.x25));
                    name.setLayoutParams(layoutParams);
                    name.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.x26));
                    name.setPadding(0, (int) getResources().getDimension(R.dimen.x15),
                            0, (int) getResources().getDimension(R.dimen.x15));

                    // Selection state is stored on the filter beans. An unselected item gets a
                    // grey background and grey text, and the selected one gets red-toned
                    // background colours and red text.
                    if (!item.isSelect()) {
                        //未选中
                        Drawable drawable = ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x10), (int) context.getResources().getDimension(R.dimen.x1),
                                Color.parseColor("#f3f3f3"), Color.parseColor("#f3f3f3"));
                        name.setBackgroundDrawable(drawable);
                        name.setTextColor(Color.parseColor("#666666"));
                    } else {
                        //选中
                        Drawable drawable = ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x10), (int) context.getResources().getDimension(R.dimen.x1),
                                Color.parseColor("#ff4b48"), Color.parseColor("#ffefef"));
                        name.setBackgroundDrawable(drawable);
                        name.setTextColor(Color.parseColor("#ff4b48"));
                    }

                    name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Clearing every item first leaves at most one filter selected.
                            // Tapping the item that is already selected still reloads.
                            for (CityWide_UserinfoModule_Bean_MoneyAvailbale_Filter filter : getData()) {
                                filter.setSelect(false);
                            }

                            // The tapped id becomes bizType for all later details requests,
                            // including load-more.
                            bizType = item.getId();
                            item.setSelect(true);
                            notifyDataSetChanged();

                            // The panel collapses, then paging restarts at 1 so the new filter's
                            // details replace the list and both requests run again.
                            goneFilterData();

                            mPresenter.setPageNum(1);

                            requestHttpMethod();
                        }
                    });
                }
            };
            mCityWideCommonModuleBasicAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int viewType, int position, List mData) {
                }
            });

            recViewFilter.setAdapter(mCityWideCommonModuleBasicAdapter);
        }

    }
}
