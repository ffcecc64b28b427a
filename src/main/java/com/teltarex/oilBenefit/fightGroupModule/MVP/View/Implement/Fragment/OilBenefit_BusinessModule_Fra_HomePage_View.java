/*
 * Home page fragment that shows an ad banner, a menu grid, a recharge amount stepper, the chosen
 * fuel card and a list of recharge plans, and sends a tapped plan to order verification. A pull to
 * refresh, started once by init, calls mPresenter.initPresenter(4), and the presenter answers
 * through the Contract.View setters. setUpgradePartnerSetmealList clears the shared plan list,
 * fills it with upgrade plans and asks the presenter for the ordinary plans. Those plans arrive in
 * setOilCardSetmealList and are appended after the upgrade plans, so that order of calls must
 * hold. upgradePartnerListSize marks where the upgrade rows end. The amount bounds come from the
 * first ordinary plan. The fuel card comes from the presenter, from the card picker's result, or
 * is hidden by a logout event.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Implement.Project.OilBenefit_CommonModule_ProjectUtil_Implement;
import com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Interface.Project.OilBenefit_CommonModule_ProjectUtil_Interface;
import com.teltarex.oilBenefit.commonmodule.Util.OilBenefit_CommonModule_ImageLoaderUtils;
import com.teltarex.oilBenefit.fightGroupModule.Adapter.OilBenefit_BusinessModule_Adapter_HomeOilCardSetmealList;
import com.teltarex.oilBenefit.fightGroupModule.Base.OilBenefit_BusinessModule_BaseNoToolbarFragment;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Contract.Fragment.OilBenefit_BusinessModule_Fra_HomePage_Contract;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_Bean_OilCardSetMeal;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_OrderVerifyInfo_Bean;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Presenter.Implement.Fragment.OilBenefit_BusinessModule_Fra_HomePage_Presenter;
import com.teltarex.oilBenefit.fightGroupModule.R;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.EventBusBean.PublicProject_CommonModule_EventBus_LoginSuccess;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.EventBusBean.PublicProject_CommonModule_EventBus_LogoutSuccess;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_UserInfoModule_Bean_ChooseFuelCard;
import com.teltarex.publicproject.commonmodule.Public.PublicProject_CommonModule_RequestCode;
import com.homemenuviewpager.HomeMenuBean;
import com.homemenuviewpager.MenuView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.utlis.lib.BigDecimalUtils;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.ViewUtils;
import com.utlis.lib.WindowUtils;
import com.wang.recycledemo.BannerViewPagers;
import com.wang.recycledemo.Banner_ViewPager_Bean;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.OnItemClickListener;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OilBenefit_BusinessModule_Fra_HomePage_View extends OilBenefit_BusinessModule_BaseNoToolbarFragment<OilBenefit_BusinessModule_Fra_HomePage_Contract.Presenter, OilBenefit_BusinessModule_Fra_HomePage_Presenter>
        implements OilBenefit_BusinessModule_Fra_HomePage_Contract.View {
    private SmartRefreshLayout refreshLayout;
    private BannerViewPagers top_bannerview;//广告
    private MenuView menuView;//菜单
    private RecyclerView setmeal_recyclerview;//套餐列表
    private EditText money_edit;//金额输入框
    private ImageView reduce_btn, add_btn;//减、加
    private TextView discount_price;//优惠价格
    private TextView oilcard;//油卡卡号
    private LinearLayout oilcard_select_layout;//选择油卡布局

    private OilBenefit_BusinessModule_Adapter_HomeOilCardSetmealList homeOilCardSetmealListAdapter;//套餐适配器
    /**
     * Upgrade plans sit at indices below upgradePartnerListSize and ordinary plans follow them.
     * The adapter is built on this same list object.
     */
    private List<OilBenefit_BusinessModule_Bean_OilCardSetMeal> oilCardSetmealAllList = new ArrayList<>();
    /**
     * This is the index where ordinary plans begin. Rows below it price themselves from their own
     * unit price, not from amountMoney.
     */
    private int upgradePartnerListSize;//升级会员套餐集合长度
    /**
     * startPrice, endPrice, stepPrice and amountMoney stay 0 until the first non-empty plan list
     * arrives. Before that, either stepper button only shows a limit toast.
     */
    private double startPrice;//最低充值金额
    private double endPrice;//最高充值金额
    private double stepPrice;//步进金额
    private double amountMoney;//当前金额
    private OilBenefit_CommonModule_ProjectUtil_Interface commonProjectUtilInterface;//跳转接口

    @Override
    protected void initMyView() {
        // Later methods use these views without null checks, so this lookup must have run before
        // init, setListeners or any presenter callback.
        refreshLayout = (SmartRefreshLayout) public_view.findViewById(R.id.refreshLayout);
        top_bannerview = (BannerViewPagers) public_view.findViewById(R.id.top_bannerview);
        menuView = (MenuView) public_view.findViewById(R.id.menuView);
        money_edit = (EditText) public_view.findViewById(R.id.money_edit);
        reduce_btn = (ImageView) public_view.findViewById(R.id.reduce_btn);
        add_btn = (ImageView) public_view.findViewById(R.id.add_btn);
        discount_price = (TextView) public_view.findViewById(R.id.discount_price);
        oilcard_select_layout = (LinearLayout) public_view.findViewById(R.id.oilcard_select_layout);
        oilcard = (TextView) public_view.findViewById(R.id.oilcard);
        setmeal_recyclerview = (RecyclerView) public_view.findViewById(R.id.setmeal_recyclerview);
    }

    @Override
    protected View setContentView() {
        // The view is inflated with no parent, so the root element's layout_ attributes from the
        // XML are not applied.
        return inflater.inflate(R.layout.oilbenefit_businessmodule_fragment_homepage_layout, null);
    }

    @Override
    protected void init() {
        // This helper must exist before the banner and menu URL listeners fire, since both forward
        // clicks to it.
        commonProjectUtilInterface = new OilBenefit_CommonModule_ProjectUtil_Implement();
        initViewStyle();
        initBannerViewPager();
        // This starts the first data load through the OnRefreshListener registered in
        // setListeners, and shows the refresh header while loading.
        refreshLayout.autoRefresh();
    }

    private void initViewStyle() {
        //充值金额输入框边框
        money_edit.setBackgroundDrawable(ViewUtils.getGradientDrawable(0f, 1, Color.parseColor("#cfcfcf"), 0));
        //加减按钮
        VectorDrawableCompat vectorDrawableCompat = (VectorDrawableCompat)
                ViewUtils.getDrawableSvg(getContext(),
                        R.drawable.oilbenefit_commonmodule_drawable_svg_icon_add,
                        (int) getContext().getResources().getDimension(R.dimen.x32),
                        (int) getContext().getResources().getDimension(R.dimen.x32));
        vectorDrawableCompat.setTint(getResources().getColor(R.color.oilbenefit_commonmodule_app_color));
        // Only add_btn gets the tinted icon; reduce_btn keeps whatever its layout gives it.
        add_btn.setImageDrawable(vectorDrawableCompat);
    }

    //初始化广告轮播图
    public void initBannerViewPager() {
        int WindowWidth = WindowUtils.getWindowWidth(context);
        // The banner height is 0.375 of the window width, e.g. a 1080 px window gives a 405 px
        // banner (8:3).
        top_bannerview.setBannerLayoutParams(new LinearLayout.LayoutParams(WindowWidth, (int) (WindowWidth * 0.375)));
        // The plan list is also configured here, because init runs no other setup for it.
        setmeal_recyclerview.setLayoutManager(new LinearLayoutManager(context));
        // The list does not scroll on its own as a nested child; it moves with the enclosing page.
        setmeal_recyclerview.setNestedScrollingEnabled(false);
    }

    @Override
    public void setBannerViewPagerData(List<Banner_ViewPager_Bean> viewPagerData) {
        LinearLayout bannerTagLayout = top_bannerview.getBannerTagLayout();
        // The cast assumes the tag layout sits in a RelativeLayout, so ALIGN_PARENT_RIGHT can move
        // the dots to the right.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bannerTagLayout.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        bannerTagLayout.setLayoutParams(layoutParams);
        ((RelativeLayout) bannerTagLayout.getParent()).setBackgroundColor(getResources().getColor(R.color.transparent));
        top_bannerview.setBannerTagTitleVisibility(View.GONE);
        top_bannerview.setBannerDotsVisibility(View.VISIBLE);
        top_bannerview.setInfiniteLoop(true);
        // Auto-scroll is started before the data is set at the end of this method.
        top_bannerview.getAutoScrollViewPager().startAutoScroll();//轮播开始
        top_bannerview.getAutoScrollViewPager().setPageMargin((int) getResources().getDimension(R.dimen.x20));
        top_bannerview.setOnConfigItemListener(new BannerViewPagers.ConfigItemListener() {
            @Override
            public void configItemImage(ImageView imageView, String imageUrl) {
                OilBenefit_CommonModule_ImageLoaderUtils.getInstance().displayImage(imageUrl, imageView);
            }
        });
        top_bannerview.setOnUrlSkipListener(new BannerViewPagers.UrlSkipListener() {
            @Override
            public void UrlSkip(String... urlInfo) {
                // The URL listener reads urlInfo[0] as the link and urlInfo[1] as the title. A
                // call with fewer than two entries throws ArrayIndexOutOfBoundsException.
                String url = urlInfo[0];
                String title = urlInfo[1];
                commonProjectUtilInterface.urlIntentJudge(context, url, title);
            }
        });
        // The data is set last, so the image loader and skip listener are already in place when
        // pages are built.
        top_bannerview.setBannerViewPager(viewPagerData);
    }

    @Override
    public void setMenuViewPagerData(final List<HomeMenuBean> menuList, final int menu_showNum_eachPpage, final int menu_showNum_eachRow) {
        menuView.setOnConfigItemListener(new MenuView.ConfigItemListener() {
            @Override
            public void configItemImage(ImageView imageView, String imageUrl) {
                OilBenefit_CommonModule_ImageLoaderUtils.getInstance().displayImage(imageUrl, imageView);
            }

            @Override
            public void configItemText(TextView textView) {
                DisplayMetrics metric = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
                textView.setTextColor(Color.parseColor("#000000"));
                // getDimension returns pixels, and setTextSize(float) takes sp, so dividing by
                // scaledDensity keeps the pixel size. For example, 36 px at scaledDensity 3
                // becomes 12 sp, which draws at 36 px.
                textView.setTextSize(getResources().getDimension(R.dimen.x24) / metric.scaledDensity);
                // This top padding is 20 raw pixels, not a dimension resource.
                textView.setPadding(0, 20, 0, 0);
            }

        });
        menuView.setGridViewBackgroundColor(R.color.white);
        menuView.setGridViewVerticalSpacing(1);
        menuView.setGridViewHorizontalSpacing(1);
        menuView.setMenuImageSize((int) getResources().getDimension(R.dimen.x60));
        menuView.setMenuViewPager(menuList, menu_showNum_eachPpage, menu_showNum_eachRow);
        menuView.setOnUrlSkipListener(new MenuView.UrlSkipListener() {
            @Override
            public void UrlSkip(String... urlInfo) {
                String url = urlInfo[0];
                String title = urlInfo[1];
                commonProjectUtilInterface.urlIntentJudge(context, url, title);
            }
        });
    }

    @Override
    public void setOilCardSetmealList(final List<OilBenefit_BusinessModule_Bean_OilCardSetMeal> oilCardSetmealList) {
        // The refresh indicator is closed as soon as this callback runs, even when the list is
        // null.
        closeRefresh();
        if (oilCardSetmealList != null) {
            // Plans are appended after the upgrade plans that setUpgradePartnerSetmealList left in
            // the list. Two calls without that reset would list ordinary plans twice.
            oilCardSetmealAllList.addAll(oilCardSetmealList);
            // This tests the combined list, while the next check tests only the ordinary plans.
            if (oilCardSetmealAllList.size() > 0) {//渲染数据需要判断套餐是否为空
                // When only upgrade plans exist, the stepper uses fixed bounds 100 to 1000 in
                // steps of 100.
                if (oilCardSetmealList.size() <= 0) {//判断充值金额是否为空
                    startPrice = 100;
                    endPrice = 1000;
                    stepPrice = 100;
                } else {
                    // The bounds are taken from the first ordinary plan only.
                    startPrice = oilCardSetmealList.get(0).getStartPrice();
                    endPrice = oilCardSetmealList.get(0).getEndPrice();
                    stepPrice = oilCardSetmealList.get(0).getStepPrice();
                }
                // Each load resets the amount to the lower bound.
                amountMoney = startPrice;
                // The displayed amount drops any fraction, e.g. 150.5 shows as "150".
                money_edit.setText("" + (int) amountMoney);
                // The adapter is created once, and later loads push the new amount, boundary and
                // list into it.
                if (homeOilCardSetmealListAdapter == null) {
                    homeOilCardSetmealListAdapter = new OilBenefit_BusinessModule_Adapter_HomeOilCardSetmealList(context,
                            oilCardSetmealAllList,
                            R.layout.oilbenefit_businessmodule_item_home_setmeal_recharge_layout, upgradePartnerListSize);
                    homeOilCardSetmealListAdapter.setMoney(amountMoney);//传入金额
                    setmeal_recyclerview.setAdapter(homeOilCardSetmealListAdapter);
                } else {
                    homeOilCardSetmealListAdapter.setMoney(amountMoney);//传入金额
                    homeOilCardSetmealListAdapter.setUpgradePartnerListSize(upgradePartnerListSize);
                    homeOilCardSetmealListAdapter.replaceAll(oilCardSetmealAllList);
                }
                // The listener is set again on every load. It reads amountMoney when the row is
                // tapped, not when the listener is set.
                homeOilCardSetmealListAdapter.setOnItemClickListener(new OnItemClickListener<OilBenefit_BusinessModule_Bean_OilCardSetMeal>() {
                    @Override
                    public void onItemClick(View v, int viewType, int position, List<OilBenefit_BusinessModule_Bean_OilCardSetMeal> mData) {
                        double monthlyRecharge;//本月充值
                        // Upgrade rows charge their own unit price each month, and ordinary rows
                        // charge the stepper amount.
                        if(position<upgradePartnerListSize){
                            monthlyRecharge = mData.get(position).getMoneyUnitPrice();
                        }else{
                            monthlyRecharge = amountMoney;
                        }
                        // getStagingNum is a string, so a non-numeric value throws
                        // NumberFormatException. Example: amount 300, stagingNum "12", rebate 95
                        // gives total 3600, zhekou 0.95, discounted 3420 and saved 180.
                        double moneytotal = BigDecimalUtils.mul(monthlyRecharge, Integer.parseInt(mData.get(position).getStagingNum()));//总金额
                        double rebate = mData.get(position).getRebate();
                        // The rebate is treated as a percentage of the original total.
                        double zhekou = rebate / 100;
                        double moneyDiscount = BigDecimalUtils.mul(moneytotal, zhekou);//打折金额
                        double moneySave = BigDecimalUtils.sub(moneytotal, moneyDiscount);
                        int stagingNum = Integer.parseInt(mData.get(position).getStagingNum());
                        OilBenefit_BusinessModule_OrderVerifyInfo_Bean orderVerifyInfoBean = new OilBenefit_BusinessModule_OrderVerifyInfo_Bean();

                        orderVerifyInfoBean.setDiscount(zhekou);
                        orderVerifyInfoBean.setDiscountPrice(moneyDiscount);
                        orderVerifyInfoBean.setPeriodsNum(stagingNum);
                        orderVerifyInfoBean.setOriginalPrice(moneytotal);
                        orderVerifyInfoBean.setSavePrice(moneySave);
                        // The monthly figure is truncated to an int, while the other prices keep
                        // their fractions.
                        orderVerifyInfoBean.setMonthlyRecharge((int) monthlyRecharge);
                        orderVerifyInfoBean.setCode(mData.get(position).getCode());
                        // A card is attached only if one was chosen; otherwise the order screen
                        // receives no card info.
                        if (selectChooseFuelCard != null)
                            orderVerifyInfoBean.setOliCardInfo(selectChooseFuelCard);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("orderVerifyInfoBean", orderVerifyInfoBean);
                        getIntentTool().intent_RouterTo(context, "TeltarexOilBenefitRoute://TeltarexOilBenefit/OrderVerifyActivity", bundle);
                    }
                });
            }
        }
    }

    @Override
    public void setUpgradePartnerSetmealList(List<OilBenefit_BusinessModule_Bean_OilCardSetMeal> oilCardSetmealList) {
        // The list and boundary are reset here, making this the start of each plan reload.
        oilCardSetmealAllList.clear();
        upgradePartnerListSize = 0;
        if (oilCardSetmealList != null && oilCardSetmealList.size() > 0) {
            oilCardSetmealAllList.addAll(oilCardSetmealList);
            // The upgrade plans occupy indices 0 to size - 1, which is the range checked against
            // upgradePartnerListSize on click.
            upgradePartnerListSize = oilCardSetmealList.size();
        }
        // The ordinary plans are requested only after the upgrade plans are stored, so they append
        // in the right place.
        mPresenter.requestOilCardSetmealList();
    }

    @Override
    protected void setListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Every pull reruns the presenter's initialisation with argument 4.
                mPresenter.initPresenter(4);
            }
        });
        // All three clicks are handled by this fragment's onClick.
        reduce_btn.setOnClickListener(this);//加减按钮
        add_btn.setOnClickListener(this);
        oilcard_select_layout.setOnClickListener(this);//选择油卡按钮
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, and then this method checks its own ids.
        super.onClick(v);
        //充值金额加减按钮
        if (v.getId() == R.id.reduce_btn) {
            // The bound is checked before stepping, and the checks in both directions work the
            // same way. From 900 with endPrice 1000 and stepPrice 400, a press on add gives 1300.
            if (amountMoney > startPrice) {
                amountMoney -= stepPrice;
                money_edit.setText("" + (int) amountMoney);
                if (homeOilCardSetmealListAdapter != null) {
                    // The adapter recomputes its rows from the new amount.
                    homeOilCardSetmealListAdapter.setMoney(amountMoney);//传入金额
                    homeOilCardSetmealListAdapter.notifyDataSetHasChanged();
                }
            } else {
                // The limit prints as a double, e.g. "最低充值100.0元".
                ToastUtils.ErrorImageToast(context, "最低充值" + startPrice + "元");
            }
        } else if (v.getId() == R.id.add_btn) {
            if (amountMoney < endPrice) {
                amountMoney += stepPrice;
                money_edit.setText("" + (int) amountMoney);
                if (homeOilCardSetmealListAdapter != null) {
                    homeOilCardSetmealListAdapter.setMoney(amountMoney);//传入金额
                    homeOilCardSetmealListAdapter.notifyDataSetHasChanged();
                }
            } else {
                ToastUtils.ErrorImageToast(context, "最高充值" + endPrice + "元");
            }
        } else if (v.getId() == R.id.oilcard_select_layout) {
            Bundle bundle = new Bundle();
            bundle.putInt("which", 1);
            // The chosen card comes back to onActivityResult under REQUEST_CODE_SELECT_OILCARD.
            getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/ChooseFuelCardActivity",
                    bundle, PublicProject_CommonModule_RequestCode.REQUEST_CODE_SELECT_OILCARD);
        }
    }

    @Override
    public void closeRefresh() {
        // This is called from setOilCardSetmealList, and it is also part of the View contract for
        // the presenter.
        refreshLayout.finishRefresh();//完成刷新
    }

    @Override
    public void setOilcardInfo(PublicProject_UserInfoModule_Bean_ChooseFuelCard chooseFuelCard) {
        // The card is kept for plan clicks, and a null card hides the selector row.
        this.selectChooseFuelCard = chooseFuelCard;
        if (selectChooseFuelCard == null) {
            oilcard_select_layout.setVisibility(View.GONE);
        } else {
            String oilcardType = "";
            // When the card has no type name, the two known type codes map to fixed labels. Any
            // other code gets no prefix, and a null type code throws.
            if (!Textutils.checkStringNoNull(selectChooseFuelCard.getFuelCardTypeName())) {
                if (selectChooseFuelCard.getFuelCardType().equalsIgnoreCase("ZGSY"))
                    oilcardType = "中国石油-";
                else if (selectChooseFuelCard.getFuelCardType().equalsIgnoreCase("ZGSH"))
                    oilcardType = "中国石化-";
            } else {
                oilcardType = selectChooseFuelCard.getFuelCardTypeName() + "-";
            }
            oilcard.setText(oilcardType + selectChooseFuelCard.getFuelCard());
            oilcard_select_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This field is shared by setOilcardInfo, onActivityResult and the plan click handler.
     */
    PublicProject_UserInfoModule_Bean_ChooseFuelCard selectChooseFuelCard = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PublicProject_CommonModule_RequestCode.REQUEST_CODE_SELECT_OILCARD) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // This replaces the stored card even when the extra is missing. A null result
                    // leaves the old text on screen and does not change the row's visibility.
                    selectChooseFuelCard = data.getParcelableExtra("oilCardInfo");
                    if (selectChooseFuelCard != null) {
                        String oilcardType = "";
                        if (!Textutils.checkStringNoNull(selectChooseFuelCard.getFuelCardTypeName())) {
                            if (selectChooseFuelCard.getFuelCardType().equalsIgnoreCase("ZGSY"))
                                oilcardType = "中国石油-";
                            else if (selectChooseFuelCard.getFuelCardType().equalsIgnoreCase("ZGSH"))
                                oilcardType = "中国石化-";
                        } else {
                            oilcardType = selectChooseFuelCard.getFuelCardTypeName() + "-";
                        }
                        oilcard.setText(oilcardType + selectChooseFuelCard.getFuelCard());
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isRegistered guard is needed because EventBus throws when the same subscriber
        // registers twice. Unregistering happens only in onDestroy, so events still arrive while
        // the fragment is paused.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * As a sticky subscriber, this method also gets a login event that was posted before
     * registration. It runs on a background thread and calls the presenter from there.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void logSuccess(PublicProject_CommonModule_EventBus_LoginSuccess eventBus) {
        if (eventBus.isLoginSuccess()) {
            mPresenter.initPresenter(5);
        }
    }

    /**
     * This overload is chosen by its event type. It runs on the main thread because it changes
     * view visibility.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void logSuccess(PublicProject_CommonModule_EventBus_LogoutSuccess eventBus) {
        if (eventBus.isLoginSuccess()) {
            oilcard_select_layout.setVisibility(View.GONE);
        }
    }
}
