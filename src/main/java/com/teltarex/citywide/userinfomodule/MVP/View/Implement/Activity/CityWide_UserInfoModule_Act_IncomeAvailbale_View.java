/*
 * Shows the user's available income: a header with today's amount and the spendable amount, a
 * paged list of income groups that each hold their own nested list of entries, a collapsible grid
 * of filters, and a menu pager. The presenter fetches the data and calls back into the set…
 * methods. The page number the presenter keeps decides whether list results replace the adapter's
 * data or extend it, and how the refresh layout is closed. Resume, pull-to-refresh and choosing a
 * filter all restart at page 1 and re-request everything, while load-more only advances the page
 * and fetches the list. The id of the chosen filter is kept in bizType and sent with every list
 * request.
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
import com.teltarex.citywide.userinfomodule.Adapter.CityWide_UserInfoModule_Adapter_IncomeAvailbale;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseActivity;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_IncomeAvailbale_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_IncomeAvailbale;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_IncomeAvailbale_Details;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_IncomeDetails;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_MoneyAvailbale_Filter;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity.CityWide_UserInfoModule_Act_IncomeAvailbale_Presenter;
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
 * 文件描述：我的可用收入列表activity
 */

@Route(value = "TeltarexCityWideRoute://userInfo/IncomeAvailbaleActivity",interceptors = {"TeltarexCityWideRoute://userInfo"})
public class CityWide_UserInfoModule_Act_IncomeAvailbale_View extends CityWide_UserInfoModule_BaseActivity<CityWide_UserInfoModule_Act_IncomeAvailbale_Contract.Presenter, CityWide_UserInfoModule_Act_IncomeAvailbale_Presenter> implements CityWide_UserInfoModule_Act_IncomeAvailbale_Contract.View{
    // Popup that shows a single entry's details; it is created on the first details response and
    // reused after that.
    CityWide_UserInfoModule_PopupWindow_View_Interface mCityWideUserInfoModulePopupWindowViewInterface;
    private SmartRefreshLayout mSmartRefreshLayout;
    RelativeLayout lyPullRecy;
    CityWide_CommonModule_BasicAdapter mCityWideCommonModuleBasicAdapter;
    private EmptyRecyclerView mEmptyRecyclerView;
    private MenuView menuViewPager;
    // Passed to initData before a full reload, matching the two requests that requestHttpMethod
    // issues; load-more passes 1 for its single request.
    private int countHttpMethod = 2;
    TextView tvIncomeToday,tvIncomeCan;
    LinearLayout layFilter,layFilterData;
    RecyclerView recViewFilter;
    ImageView imgFilter;
    CityWide_CommonModule_ProjectUtil_Interface mCityWideCommonModuleProjectUtilInterface;

    // Id of the selected filter; it stays empty until the user picks one and is sent with each
    // list request.
    String bizType="";
    // Handles the withdraw button in the title bar and both filter areas; tapping either the
    // filter bar or the open panel itself toggles the panel.
    @Override
    public void onClick(View v){
        super.onClick(v);
        Bundle bundle=new Bundle();
        if (v.getId()==R.id.tvRightTitleRight){
            // The route carries type=sr as a query parameter; the local bundle is not passed
            // along.
            getIntentTool().intent_RouterTo(context,"TeltarexCityWideRoute://userInfo/WithdrawDepositActivity?type=sr");
        }else if (v.getId()==R.id.layFilter){
            // isShown serves as the open/closed state, so the panel and its arrow icon flip
            // together through showFilterData and goneFilterData.
            if (layFilterData.isShown()){
                goneFilterData();
            }else {
                showFilterData();
            }
        }else if (v.getId()==R.id.layFilterData){
            if (layFilterData.isShown()){
                goneFilterData();
            }else {
                showFilterData();
            }
        }
    }
    @Override
    protected void setContentView(){
        setContentView(R.layout.citywide_userinfo_act_available_income_layout);
    }
    @Override
    protected void initMyView(){
        mSmartRefreshLayout=(SmartRefreshLayout)findViewById(R.id.refreshLayout);
        lyPullRecy=(RelativeLayout)findViewById(R.id.lyPullRecy);
        mEmptyRecyclerView=(EmptyRecyclerView) findViewById(R.id.emptyRecycle);
        menuViewPager=(MenuView) findViewById(R.id.menuView);
        tvIncomeToday=(TextView) findViewById(R.id.tvIncomeToday);
        tvIncomeCan=(TextView) findViewById(R.id.tvIncomeCan);
        layFilter=(LinearLayout) findViewById(R.id.layFilter);
        layFilterData=(LinearLayout) findViewById(R.id.layFilterData);
        recViewFilter=(RecyclerView) findViewById(R.id.recViewFilter);
        imgFilter=(ImageView)findViewById(R.id.imgFilter);
    }
    // Runs on the first show and on every return to this screen, so the header, the filters and
    // the first page are refetched from page 1 each time.
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.setPageNum(1);
        requestHttpMethod();
    }
    @Override
    protected void init(){
        initRecyclerView();
        mCityWideCommonModuleProjectUtilInterface=CityWide_CommonModule_ProjectUtil_Implement.getInstance();
    }
    @Override
    protected void setListeners(){
        tvRightTitleRight.setOnClickListener(this);
        layFilter.setOnClickListener(this);
        layFilterData.setOnClickListener(this);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The page is reset before the requests so that the results replace the list and
                // closeRefresh takes its refresh branch.
                mPresenter.setPageNum(1);
                requestHttpMethod();
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page, for example from 2 to 3, and fetches only the list for that
                // page with the current bizType; the header request is not repeated.
                int classGoods_page=mPresenter.getPageNum();
                classGoods_page++;
                mPresenter.setPageNum(classGoods_page);
                mPresenter.initData(1);
                mPresenter.requstIncomeDetailsData(bizType);
            }
        });
    }

    // Full reload: one general request plus the list request for the current bizType, with
    // initData told to expect two.
    private void requestHttpMethod(){
        mPresenter.initData(countHttpMethod);
        mPresenter.requestData();
        mPresenter.requstIncomeDetailsData(bizType);
    }
    @Override
    protected void setTitleBar(){
        // The right-hand title text "提现" is the button that onClick routes to the withdraw screen.
        setActionbarBar("我的可用收入", R.color.white, R.color.citywide_commonmodule_app_text_normal_color,true,false);
        settvTitleStr(tvRightTitleRight, "提现", R.color.citywide_commonmodule_app_text_normal_color);
    }
    @Override
    protected  void getData(){

    }
    /**
     * 收入列表RecyclerView的初始化
     */
    private void initRecyclerView() {
        // The empty placeholder is added to the same container as the list and registered as the
        // list's empty view.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.citywide_commonmodule_include_emptylist, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        lyPullRecy.addView(emptyView);
        mEmptyRecyclerView.setEmptyView(emptyView);
        mEmptyRecyclerView.setNestedScrollingEnabled(false);
        //设置布局管理器
        mEmptyRecyclerView.setLayoutManager(new Common_WrapContentLinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
    }
    @Override
    public void setIncomeData(CityWide_UserinfoModule_Bean_IncomeAvailbale incomeDetails){
        if (incomeDetails!=null){
            tvIncomeToday.setText(Textutils.checkText(incomeDetails.getTodayIncome()));
            tvIncomeCan.setText(Textutils.checkText(incomeDetails.getCanIncome()));
        }
    }
    @Override
    public void setIncomeDetailsData(final List<CityWide_UserinfoModule_Bean_IncomeDetails> incomeDetailsData) {
        // The first response builds the adapter from its list and attaches it. Later responses
        // reuse that adapter: on page 1 they replace its data, and on later pages they append to
        // it, so page 2's groups are added after page 1's.
        if (mCityWideCommonModuleBasicAdapter==null){
            mCityWideCommonModuleBasicAdapter=new CityWide_CommonModule_BasicAdapter<CityWide_UserinfoModule_Bean_IncomeDetails>(context,incomeDetailsData, R.layout.citywide_userinfo_item_income_availbale_layout) {
                @Override
                public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final CityWide_UserinfoModule_Bean_IncomeDetails item) {
                    super.onBind(holder, viewType, layoutPosition, item);
                    holder.setText(R.id.tvTitleDetails, Textutils.checkText(item.getTime())+"  收入（元）"+
                            Textutils.checkText(item.getInSum()));
                    RecyclerView recViewRecharge=(RecyclerView)holder.findViewById(R.id.recViewIncome);
                    recViewRecharge.setLayoutManager(new LinearLayoutManager(context));
                    recViewRecharge.setNestedScrollingEnabled(false);
                    // Each bound group gets a new child adapter over its own second-level list, so
                    // the inner rows are rebuilt whenever the group is rebound.
                    final CityWide_UserInfoModule_Adapter_IncomeAvailbale childAdapter=new CityWide_UserInfoModule_Adapter_IncomeAvailbale(context,item.getSecondList());
                    recViewRecharge.setAdapter(childAdapter);
                    childAdapter.setOnItemClickListener(new OnItemClickListener<CityWide_UserinfoModule_Bean_IncomeDetails.IncomeDetails>(){
                        @Override
                        public void onItemClick(View itemView, int viewType, int position, List<CityWide_UserinfoModule_Bean_IncomeDetails.IncomeDetails> mData) {
                            // Tapping an inner row asks the presenter for that entry's details by
                            // its id; setIncomeDetails shows the popup for the result.
                            mPresenter.requestIncomeDetails(mData.get(position).getId());
                        }
                    });
                }
            };
            mEmptyRecyclerView.setAdapter(mCityWideCommonModuleBasicAdapter);
        }else {
            if(mPresenter.getPageNum()==1){
                mCityWideCommonModuleBasicAdapter.setData(incomeDetailsData);
            }else{
                mCityWideCommonModuleBasicAdapter.addAll(incomeDetailsData);
            }
            mCityWideCommonModuleBasicAdapter.notifyDataSetChanged();
        }

    }
    @Override
    public void closeRefresh(){
        // On page 1 the pull-to-refresh is finished and the no-more-data flag is cleared, so
        // loading more works again after a refresh.
        if (mPresenter.getPageNum() == 1) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.setNoMoreData(false);
        }else {
            // A partial last page ends paging. With a page size of 10, 25 items give 25 % 10 = 5 >
            // 0, so loading stops; 30 items give 0, so load-more stays open. With no adapter yet,
            // the plain finish is used.
            if(mCityWideCommonModuleBasicAdapter!=null&&mCityWideCommonModuleBasicAdapter.getCount()%CityWide_CommonModule_PublicMsg.PAGING_SIZE>0){
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }else {
                mSmartRefreshLayout.finishLoadMore();
            }
        }
    }


    @Override
    public void setMenuViewPagerData(List<HomeMenuBean> menuList, int menu_showNum_eachPpage, int menu_showNum_eachRow) {
        // The item styling here (remote image loading, #333333 text at the x26 size) and the click
        // listener below are attached to the pager that setMenuViewPager builds from menuList,
        // using the given per-page and per-row counts.
        menuViewPager.setOnConfigItemListener(new MenuView.ConfigItemListener() {
            @Override
            public void configItemImage(ImageView imageView, String imageUrl) {
                CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(imageUrl,imageView);
            }
            @Override
            public void configItemText(TextView textView) {
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x26));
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
                // Expects at least two values, the url and then the title; fewer would throw
                // ArrayIndexOutOfBoundsException.
                String url=urlInfo[0];
                String title=urlInfo[1];
                mCityWideCommonModuleProjectUtilInterface.urlIntentJudge(context,url,title);
            }
        });
    }

    // Opening the panel flips the arrow upward; goneFilterData does the reverse.
    private void showFilterData(){
        layFilterData.setVisibility(View.VISIBLE);
        imgFilter.setImageResource(R.drawable.citywide_commonmodule_drawable_svg_icon_up);
    }
    private void goneFilterData(){
        layFilterData.setVisibility(View.GONE);
        imgFilter.setImageResource(R.drawable.citywide_commonmodule_drawable_svg_icon_down);
    }

    @Override
    public void setFilterData(List<CityWide_UserinfoModule_Bean_MoneyAvailbale_Filter> filterData) {
        // A null or empty filter list leaves the grid untouched.
        if (filterData != null&&filterData.size()>0) {
            recViewFilter.setLayoutManager(new GridLayoutManager(context, 4));
            // A local adapter, separate from the income-list field of the same name, laid out as
            // four items per row.
            CityWide_CommonModule_BasicAdapter<CityWide_UserinfoModule_Bean_MoneyAvailbale_Filter> mCityWideCommonModuleBasicAdapter = new CityWide_CommonModule_BasicAdapter<CityWide_UserinfoModule_Bean_MoneyAvailbale_Filter>(context,
                    filterData, R.layout.citywide_commonmodule_item_simple_text_layout) {
                @Override
                public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final CityWide_UserinfoModule_Bean_MoneyAvailbale_Filter item) {
                    TextView name = (TextView) holder.findViewById(R.id.citywideItemSearchHistory_hotClassifyName);
                    name.setText(item.getName());
                    // The item text's margins are set through the margin params its parent gives it.
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) name.getLayoutParams();
                    layoutParams.setMargins((int) getResources().getDimension(R.dimen.x18), 0, 0, (int) getResources().getDimension(R.dimen.x25));
                    name.setLayoutParams(layoutParams);
                    name.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x26));
                    name.setPadding(0, (int) getResources().getDimension(R.dimen.x15), 0, (int) getResources().getDimension(R.dimen.x15));
                    // Selected items get a red-toned background and red text; unselected items use
                    // grey.
                    if (!item.isSelect()) {
                        Drawable drawable = ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x10),
                                (int) context.getResources().getDimension(R.dimen.x1), Color.parseColor("#f3f3f3"), Color.parseColor("#f3f3f3"));
                        name.setBackgroundDrawable(drawable);
                        name.setTextColor(Color.parseColor("#666666"));
                    } else {
                        Drawable drawable = ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x10),
                                (int) context.getResources().getDimension(R.dimen.x1), Color.parseColor("#ff4b48"), Color.parseColor("#ffefef"));
                        name.setBackgroundDrawable(drawable);
                        name.setTextColor(Color.parseColor("#ff4b48"));
                    }
                    // Selection is handled on the text view. Every filter is cleared so only one
                    // stays selected, its id becomes bizType, the panel closes, and the screen
                    // reloads from page 1.
                    name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            for (CityWide_UserinfoModule_Bean_MoneyAvailbale_Filter filter:getData()){
                                filter.setSelect(false);
                            }
                            bizType=item.getId();
                            item.setSelect(true);
                           notifyDataSetChanged();
                            goneFilterData();
                            mPresenter.setPageNum(1);
                            requestHttpMethod();
                        }
                    });
                }
            };
            mCityWideCommonModuleBasicAdapter.setOnItemClickListener(new OnItemClickListener<CityWide_UserinfoModule_Bean_MoneyAvailbale_Filter>() {
                @Override
                public void onItemClick(View itemView, int viewType, int position, List<CityWide_UserinfoModule_Bean_MoneyAvailbale_Filter> mData) {

                }
            });
            recViewFilter.setAdapter(mCityWideCommonModuleBasicAdapter);
        }
    }

    @Override
    public void setIncomeDetails(CityWide_UserinfoModule_Bean_IncomeAvailbale_Details bean) {
        if (bean != null) {
            // Created once, on the first details response, and reused afterwards.
            if (mCityWideUserInfoModulePopupWindowViewInterface==null){
                mCityWideUserInfoModulePopupWindowViewInterface=new CityWide_UserInfoModule_PopupWindow_View_Implement();
            }
            // Shows the amount, the source type, the time and the order number, each with its
            // Chinese label in front.
            mCityWideUserInfoModulePopupWindowViewInterface.showMoneyAboutDetailsPopupWindow(R.layout.citywide_userinfo_act_available_income_layout,context, "收入详情"
                    , "收入（元）", bean.getAmount(),"收入来源："+bean.getTypeStr(),"收入时间："+bean.getTime(),  "订单号："+bean.getOrderSn());
        }
    }
}
