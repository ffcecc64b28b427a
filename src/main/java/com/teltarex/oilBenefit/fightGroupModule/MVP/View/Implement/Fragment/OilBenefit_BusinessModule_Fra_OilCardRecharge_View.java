/*
 * Drives an oil-card recharge plan screen: the user steps a monthly recharge amount between a
 * start and an end price, a grid of set meals reprices itself from that amount, and the grid's
 * adapter reports the chosen meal's totals back through setMoney. init asks the presenter for rich
 * text, the set-meal list and the default oil card. The presenter answers through the contract
 * callbacks: setOilCardSetmealList fixes the price range and builds the adapter, and
 * setUpGradeMinamount shows the partner level the current discount price reaches. The pay button
 * packs the stored totals, amount and chosen card into an order bean, but only after setMoney has
 * run at least once.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltarex.oilBenefit.commonmodule.Adapter.OilBenefit_CommonModule_TabFragmentAdapter;
import com.teltarex.oilBenefit.commonmodule.CustomView.OilBenefit_CommonModule_GridSpacingItemDecoration;
import com.teltarex.oilBenefit.commonmodule.Util.OilBenefit_CommonModule_ImageLoaderUtils;
import com.teltarex.oilBenefit.fightGroupModule.Adapter.OilBenefit_BusinessModule_Adapter_OilCardSetmealList;
import com.teltarex.oilBenefit.fightGroupModule.Base.OilBenefit_BusinessModule_BaseNoToolbarFragment;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Contract.Fragment.OilBenefit_BusinessModule_Fra_OilCardRecharge_Contract;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_Bean_OilCardSetMeal;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_Bean_UpGradeMinamount;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_OrderVerifyInfo_Bean;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Presenter.Implement.Fragment.OilBenefit_BusinessModule_Fra_OilCardRecharge_Presenter;
import com.teltarex.oilBenefit.fightGroupModule.R;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_UserInfoModule_Bean_ChooseFuelCard;
import com.teltarex.publicproject.commonmodule.Public.PublicProject_CommonModule_RequestCode;
import com.utlis.lib.BigDecimalUtils;
import com.utlis.lib.L;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.ViewUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the contract View so the presenter can push results in, and the adapter's
 * SetMoneyListener so the grid can report the totals of the selected meal.
 */
public class OilBenefit_BusinessModule_Fra_OilCardRecharge_View extends OilBenefit_BusinessModule_BaseNoToolbarFragment<OilBenefit_BusinessModule_Fra_OilCardRecharge_Contract.Presenter, OilBenefit_BusinessModule_Fra_OilCardRecharge_Presenter> implements OilBenefit_BusinessModule_Fra_OilCardRecharge_Contract.View, OilBenefit_BusinessModule_Adapter_OilCardSetmealList.SetMoneyListener {

    RelativeLayout oilcardRecgargeRootLayout;

    /**
     * Comes from the arguments and is used to request the set-meal list. setMoney later overwrites
     * it with the code the adapter reports, and that is the code the order bean carries.
     */
    private String code;

    private TextView real_money;

    private TextView discount_money;

    private TextView pay_btn;

    private ImageView reduce_btn;

    private ImageView add_btn;

    private EditText money_edit;

    private TextView user_grade;

    private ImageView user_grade_img;

    /**
     * Bounds and increment of the amount stepper. They are filled by setOilCardSetmealList or
     * setStepPriceInfo and stay 0 until one of them runs.
     */
    private double startPrice;
    private double endPrice;
    private double stepPrice;
    private RecyclerView setmeal_recyclerview;

    private OilBenefit_BusinessModule_Adapter_OilCardSetmealList oilCardSetmealListAdapter;

    private TextView discount_down;

    private TextView discount_price_down;

    private TextView month_down;

    private TextView original_price_down;

    private TextView save_price_down;

    private TextView discount_price;

    private TextView original_price;

    private TextView save_price;

    /**
     * Monthly recharge amount the stepper edits. It is shown in money_edit truncated to an int and
     * fed to the adapter so each meal can reprice.
     */
    private double amountMoney;

    private TextView oilcard_text;
    private ImageView oilcard_text_img;

    /**
     * Discount percentage divided by 100, set by setMoney (for example 90 becomes 0.9).
     */
    private double rebate;

    private int stagingNum;

    /**
     * Kept as a string of the double, for example "12000.0". It stays null until setMoney runs,
     * which is what the pay guard checks.
     */
    private String moneytotal;

    private String moneySave;
    private RelativeLayout partnership_layout;
    private RelativeLayout partnership_nearby;
    private RelativeLayout gas_station;
    private TabLayout tabLayoutBottom;
    private ViewPager viewPager;
    private ImageView hot_animation;
    OilBenefit_CommonModule_TabFragmentAdapter mIndicatorViewPagerAdapter;
    private LinearLayout bottom_button_layout;
    private String currentCode;
    /**
     * True when this page's code equals the user's current level code. It defaults to true when no
     * arguments are given.
     */
    private boolean isCurrent = true;
    /**
     * Read from "listSize"; a value of 1 shows the gold-medal background in init.
     */
    private int size ;
    private ImageView bg_gold_medal;
    /**
     * 新建一个当前类
     *
     * @return
     */
    public static Fragment newInstance(String code, String currentCode,int size) {
        // Packs the three values under the keys that getBundleValues reads back.
        Fragment fragment = new OilBenefit_BusinessModule_Fra_OilCardRecharge_View();
        Bundle bundles = new Bundle();
        bundles.putString("code", code);
        bundles.putString("currentCode", currentCode);
        bundles.putInt("listSize", size);

        fragment.setArguments(bundles);
        return fragment;
    }
    @Override
    public void getBundleValues(Bundle mBundle){
        super.getBundleValues(mBundle);
        if(null != mBundle){
            code = mBundle.getString("code","");
            currentCode = mBundle.getString("currentCode","");
            size = mBundle.getInt("listSize");
            L.e("aaaaaa",code+"aaaaaa"+currentCode+"---"+size);
            if(code.equals(currentCode)){
                isCurrent = true;
            }else {
                isCurrent = false;
            }
        }
    }
    @Override
    protected void initMyView()
    {
        // Every other method here dereferences these fields, so this binding has to happen before
        // init, setListeners or any presenter callback.
        oilcardRecgargeRootLayout = (RelativeLayout) public_view.findViewById(R.id.oilBenefitBusinessOilcardRecgargeRootLayout);
        bottom_button_layout = (LinearLayout) public_view.findViewById(R.id.bottom_button_layout);
        real_money = (TextView) public_view.findViewById(R.id.real_money);
        discount_money = (TextView) public_view.findViewById(R.id.discount_money);
        pay_btn = (TextView) public_view.findViewById(R.id.pay_btn);
        money_edit = (EditText) public_view.findViewById(R.id.money_edit);
        reduce_btn = (ImageView) public_view.findViewById(R.id.reduce_btn);
        add_btn = (ImageView) public_view.findViewById(R.id.add_btn);
        original_price = (TextView) public_view.findViewById(R.id.original_price);
        discount_price = (TextView) public_view.findViewById(R.id.discount_price);
        save_price = (TextView) public_view.findViewById(R.id.save_price);
        setmeal_recyclerview = (RecyclerView) public_view.findViewById(R.id.setmeal_recyclerview);
        user_grade_img = (ImageView) public_view.findViewById(R.id.user_grade_img);
        user_grade = (TextView) public_view.findViewById(R.id.user_grade);
        discount_down = (TextView) public_view.findViewById(R.id.discount_down);
        discount_price_down = (TextView) public_view.findViewById(R.id.discount_price_down);
        month_down = (TextView) public_view.findViewById(R.id.month_down);
        original_price_down = (TextView) public_view.findViewById(R.id.original_price_down);
        save_price_down = (TextView) public_view.findViewById(R.id.save_price_down);
        partnership_layout = (RelativeLayout) public_view.findViewById(R.id.partnership_layout);
        partnership_nearby = (RelativeLayout) public_view.findViewById(R.id.partnership_nearby);
        gas_station = (RelativeLayout) public_view.findViewById(R.id.gas_station);
        tabLayoutBottom = (TabLayout) public_view.findViewById(R.id.tabLayoutBottom);
        viewPager = (ViewPager) public_view.findViewById(R.id.viewPager);
        hot_animation = (ImageView) public_view.findViewById(R.id.hot_animation);

        oilcard_text = (TextView) public_view.findViewById(R.id.oilcard_text);
        oilcard_text_img = (ImageView) public_view.findViewById(R.id.oilcard_text_img);
        bg_gold_medal = (ImageView) public_view.findViewById(R.id.bg_gold_medal);

    }

    @Override
    protected View setContentView() {
        return inflater.inflate(R.layout.oilbenefit_businessmodule_fra_oilcard_recharge_layout,null);
    }

    /**
     * Holds the chosen fuel card, set either by setOilcardInfo (the default card) or by
     * onActivityResult (the user's pick). The order bean gets it only when it is non-null.
     */
    PublicProject_UserInfoModule_Bean_ChooseFuelCard selectChooseFuelCard = null;
    /**
     * 初始化相关业务数据
     */
    @Override
    protected void init() {
        // 设置控件样式
        initViewStyle();
        // 初始化选择套餐RecyclerView
        initRecyclerView(3, (int) getResources().getDimension(R.dimen.x30), true);
        //初始化合伙人温馨提示tabLaout 和viewPager
        initViewPagerIndicatorView();

        if(size == 1){
            bg_gold_medal.setVisibility(View.VISIBLE);
        }else {
            bg_gold_medal.setVisibility(View.GONE);
        }

        //请求富文本数据
        mPresenter.requestRichText("HHR_TQJS");
        mPresenter.requestRichText("HHR_YQSY");
        mPresenter.requestRichText("HHR_CJWT");

        startHotAnima();
        // 获取套餐数据，包括开始金额，递增金额和结束金额
        mPresenter.requestOilCardSetmealList(code);
        mPresenter.reqeustDefaultOilcard();


    }

    /**
     * The cast only succeeds if the drawable resource is an animation list; any other drawable
     * type throws ClassCastException here.
     */
    private void startHotAnima() {
        hot_animation.setImageResource(R.drawable.citywide_commonmodule_anim_hot);
        AnimationDrawable animationDrawable = (AnimationDrawable) hot_animation.getDrawable();
        animationDrawable.start();
    }

    /**
     * 设置控件样式
     */
    private void initViewStyle() {
        money_edit.setBackgroundDrawable(ViewUtils.getGradientDrawable(0, 1, Color.parseColor("#cfcfcf"), 0));
    }

    /**
     * 设置选择套餐的Recycler样式
     *
     * @param spanCount 列数
     * @param spacing   间距
     * @param includeEdge
     */
    private void initRecyclerView(int spanCount, int spacing, boolean includeEdge) {
        // Nested scrolling is turned off so the grid moves with its scrolling parent rather than
        // scrolling on its own. init passes 3 columns and the x30 dimension as spacing.
        setmeal_recyclerview.setNestedScrollingEnabled(false);
        setmeal_recyclerview.setLayoutManager(new GridLayoutManager(context, spanCount));
        setmeal_recyclerview.addItemDecoration(new OilBenefit_CommonModule_GridSpacingItemDecoration(spanCount, spacing, includeEdge));
    }

    public void initViewPagerIndicatorView() {
        // Setting the offscreen limit to the page count keeps every tab page alive, so swiping
        // never recreates them.
        mIndicatorViewPagerAdapter = mPresenter.getTabFragmentAdapter(getChildFragmentManager());
        viewPager.setAdapter(mIndicatorViewPagerAdapter);
        viewPager.setOffscreenPageLimit(mIndicatorViewPagerAdapter.getCount());
        // Builds the tabs from the pager adapter's pages.
        tabLayoutBottom.setupWithViewPager(viewPager);
    }

    @Override
    protected void setListeners() {
        // All six clickable views share this fragment as listener, and onClick tells them apart by
        // view id.
        pay_btn.setOnClickListener(this);
        reduce_btn.setOnClickListener(this);
        add_btn.setOnClickListener(this);
        partnership_layout.setOnClickListener(this);
        partnership_nearby.setOnClickListener(this);
        gas_station.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.pay_btn) {
            //去支付
            // moneytotal and moneySave are only set by setMoney, so pay does nothing
            // before the adapter has reported a meal.
            if (null == moneytotal || null == moneySave) {
                return;
            }
            // The order bean combines state from several callbacks: rebate, currentMoneyDiscount,
            // stagingNum and the two strings come from setMoney, and amountMoney comes from the
            // stepper.
            OilBenefit_BusinessModule_OrderVerifyInfo_Bean orderVerifyInfoBean = new OilBenefit_BusinessModule_OrderVerifyInfo_Bean();
            orderVerifyInfoBean.setDiscount(rebate);
            orderVerifyInfoBean.setDiscountPrice(currentMoneyDiscount);
            orderVerifyInfoBean.setPeriodsNum(stagingNum);
            // Parses the strings that setMoney built from doubles, so values like "12000.0" read
            // back exactly.
            orderVerifyInfoBean.setOriginalPrice(Double.valueOf(moneytotal));
            orderVerifyInfoBean.setSavePrice(Double.valueOf(moneySave));
            // The cast truncates any fraction of the monthly amount.
            orderVerifyInfoBean.setMonthlyRecharge((int) amountMoney);
            orderVerifyInfoBean.setCode(code);
            Bundle bundle = new Bundle();
            bundle.putParcelable("orderVerifyInfoBean",orderVerifyInfoBean);
            if(null != selectChooseFuelCard){
                orderVerifyInfoBean.setOliCardInfo(selectChooseFuelCard);
            }
            getIntentTool().intent_RouterTo(context,"TeltarexOilBenefitRoute://TeltarexOilBenefit/OrderVerifyActivity",bundle);

        } else if (v.getId() == R.id.reduce_btn) {
            // Example: with start 500, step 100 and amount 600, one tap gives 500. A further tap
            // only shows the minimum toast because 500 is not above startPrice.
            if(amountMoney > startPrice){
                amountMoney -= stepPrice;
                money_edit.setText("" + (int) amountMoney);
                // The adapter is null until the set-meal list arrives. Once it exists, it gets the
                // new amount and refreshes so the meal prices follow the stepper.
                if(null != oilCardSetmealListAdapter) {
                    oilCardSetmealListAdapter.setMoney(amountMoney);
                    oilCardSetmealListAdapter.notifyDataSetHasChanged();
                }
            }else {
                ToastUtils.ErrorImageToast(context,"最低充值" + startPrice + "元");
            }


        } else if (v.getId() == R.id.add_btn) {
            // Example: with end 3000, step 100 and amount 2900, a tap gives 3000, and the next tap
            // shows the maximum toast. The amount can start above endPrice when a rounded-up
            // startPrice exceeds it (start 3100, end 3000), which leads to the over-limit toast.
            if(amountMoney < endPrice){
                amountMoney += stepPrice;
                money_edit.setText("" + (int) amountMoney);
                if(null != oilCardSetmealListAdapter) {
                    oilCardSetmealListAdapter.setMoney(amountMoney);
                    oilCardSetmealListAdapter.notifyDataSetHasChanged();
                }
            }else if(amountMoney == endPrice ){
                ToastUtils.ErrorImageToast(context,"最高充值" + endPrice + "元");
            }else if(amountMoney > endPrice){
                ToastUtils.ErrorImageToast(context,"当前每月代充金额超限，无法购买");
            }

        }else if(v.getId() == R.id.partnership_layout){
            getIntentTool().intent_RouterTo(context,"TeltarexOilBenefitRoute://TeltarexOilBenefit/PartnersActivity");
        }else if(v.getId() == R.id.gas_station){

            //选择油卡
            Bundle bundle = new Bundle();
            // The request code ties the chooser's result to onActivityResult, which reads the
            // picked card from the "oilCardInfo" extra.
            bundle.putInt("which", 1);
            getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/ChooseFuelCardActivity", bundle, PublicProject_CommonModule_RequestCode.REQUEST_CODE_SELECT_OILCARD);

        }else if(v.getId() == R.id.partnership_nearby){
            getIntentTool().intent_RouterTo(context,"TeltarexCityWideRoute://userInfo/PetrolStationActivity");

        }
    }

    /** 获取选择套餐信息的回调函数*/
    @Override
    public void setOilCardSetmealList(List<OilBenefit_BusinessModule_Bean_OilCardSetMeal> oilCardSetmealList) {
        // A null or empty list returns early and keeps the previous range and adapter.
        if(null != oilCardSetmealList && !oilCardSetmealList.isEmpty()) {
            // The last meal is marked selected before the adapter is built or refilled.
            oilCardSetmealList.get(oilCardSetmealList.size() - 1).setSelected(true);
            // Only the first meal's fields set the range. Its own start price is used when its min
            // amount is 0 or this page is the current level.
            if (oilCardSetmealList.get(0).getMinAmount() == 0 || isCurrent) {
                startPrice = oilCardSetmealList.get(0).getStartPrice();
            } else {
                // Otherwise the start price is the min amount spread over the staging months and
                // grossed up by the rebate, then rounded up to a whole hundred. Example: min
                // 10000, staging "12", rebate 90 gives 10000 / 12 ≈ 833.33, then / 0.9 ≈ 925.93,
                // then ceil(9.2593) × 100 = 1000. A non-numeric staging string makes parseDouble
                // throw NumberFormatException.
                double moneyUnitPrice = BigDecimalUtils.div(BigDecimalUtils.div(oilCardSetmealList.get(0).getMinAmount(), Double.parseDouble(oilCardSetmealList.get(0).getStagingNum())), BigDecimalUtils.div(oilCardSetmealList.get(0).getRebate(), 100));
                startPrice = Math.ceil(moneyUnitPrice / 100) * 100; //计算向上取整，最接近的单位的开始金额
            }
            amountMoney = startPrice;
            money_edit.setText("" + (int) amountMoney);
            endPrice = oilCardSetmealList.get(0).getEndPrice();
            stepPrice = oilCardSetmealList.get(0).getStepPrice();
            // Asks for the level thresholds of the first meal's code; the answer arrives in
            // setUpGradeMinamount.
            mPresenter.requestUpGradeMinamount(oilCardSetmealList.get(0).getCode());

            //给套餐列表设置适配器
            if (null == oilCardSetmealListAdapter) {
                oilCardSetmealListAdapter = new OilBenefit_BusinessModule_Adapter_OilCardSetmealList(context, oilCardSetmealList, R.layout.oilbenefit_businessmodule_item_setmeal_recharge_layout, this);
                oilCardSetmealListAdapter.setMoney(startPrice);
                oilCardSetmealListAdapter.setIsCurrent(isCurrent);
                setmeal_recyclerview.setAdapter(oilCardSetmealListAdapter);
            } else {
                oilCardSetmealListAdapter.setMoney(startPrice);
                oilCardSetmealListAdapter.setIsCurrent(isCurrent);
                oilCardSetmealListAdapter.replaceAll(oilCardSetmealList);
            }
        }
    }

    /** 设置用户合伙人等级图片 (等级有可能为空，那么设置等级图片框为隐藏**/
    @Override
    public void setUpGradeMinamount(List<OilBenefit_BusinessModule_Bean_UpGradeMinamount> list) {

        // A null list hides the level badge and its text.
        if(null != list) {
            //筛选出当前等级之前的等级
            List<OilBenefit_BusinessModule_Bean_UpGradeMinamount> upGradeMinamountList = new ArrayList<>();
            // Keeps the levels that come before the user's current level in list order and stops
            // at currentCode. If currentCode never appears, every level is kept.
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).getPartnerLevelCode().equals(currentCode)) {
                    upGradeMinamountList.add(list.get(i));
                } else {
                    break;
                }
            }
            OilBenefit_BusinessModule_Bean_UpGradeMinamount beanWillDisp = null;
            for (int i = 0 ; i < upGradeMinamountList.size() ; i++){
                L.e("aaaa","aaaaa"+currentMoneyDiscount+"AAAA"+upGradeMinamountList.get(i).getMinAmount());
                // The first kept level whose minimum is strictly below the current discount price
                // wins. Example: levels A (5000) and B (2000), discount 3000 gives B. While
                // currentMoneyDiscount is still 0, positive minimums never match. A non-numeric
                // min amount makes parseDouble throw.
                if(currentMoneyDiscount > Double.parseDouble(upGradeMinamountList.get(i).getMinAmount())){
                    beanWillDisp = upGradeMinamountList.get(i);
                    break;
                }
            }
            if (null != beanWillDisp) {
                user_grade_img.setVisibility(View.VISIBLE);
                user_grade.setVisibility(View.VISIBLE);
                OilBenefit_CommonModule_ImageLoaderUtils.getInstance().displayImage(beanWillDisp.getIcon(), user_grade_img);
                user_grade.setText(beanWillDisp.getUpgradeRemark());
            } else {
                //没有符合的等级，那么隐藏等级图片
                user_grade_img.setVisibility(View.GONE);
                user_grade.setVisibility(View.GONE);
            }
        }else {
            //没有等级图片，数据为空，那么隐藏等级图片
            user_grade_img.setVisibility(View.GONE);
            user_grade.setVisibility(View.GONE);
        }

    }

    @Override
    public void setMoney(double moneytotal, double moneyDiscount, double discount,String stagingNum,String code) {
        //原价
        DecimalFormat dFormat=new DecimalFormat("#0.00");
        String moneyTotalString = dFormat.format(moneytotal);
        original_price_down.setText("原价" + moneyTotalString + "元");
        //中划线
        original_price_down.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Divides by 10 for the label, so 90 is shown as 9.0.
        discount_down.setText(BigDecimalUtils.div(discount, 10) + "折扣价");
        //折扣价
        String moneyDiscountString = dFormat.format(moneyDiscount);
        discount_price_down.setText("" + moneyDiscountString);

        real_money.setText("¥" + moneyDiscountString);
        //节省
        double sub = BigDecimalUtils.sub(moneytotal, moneyDiscount);
        String subString = dFormat.format(sub);
        save_price_down.setText("节省" + subString + "元");
        //优惠
        double sub1 = BigDecimalUtils.sub(moneytotal, moneyDiscount);
        String subString_1 = dFormat.format(sub1);
        discount_money.setText("优惠¥" + subString_1);
        //N个月
        month_down.setText(stagingNum +"个月充值");

        // This text uses the stepper's amountMoney, not any of the callback's arguments.
        save_price.setText("每月充值" + (int)amountMoney +"元，充值当天代充第一笔" );
        // The discount price is stored before the level request so that setUpGradeMinamount
        // compares against this new price.
        currentMoneyDiscount = moneyDiscount;
        mPresenter.requestUpGradeMinamount(code);
        rebate = BigDecimalUtils.div(discount,100);
        // Integer.parseInt throws NumberFormatException if the staging string is not a whole
        // number.
        this.stagingNum = Integer.parseInt(stagingNum);
        this.moneytotal = "" + moneytotal;
        // Once both strings are set, the pay button stops returning early.
        moneySave = "" + BigDecimalUtils.sub(moneytotal, moneyDiscount);

        // Replaces the page's own code with the reported meal code, so later level requests and
        // the order use it.
        this.code = code;
    }
    private double currentMoneyDiscount;

    @Override
    public void setStepPriceInfo(double startPrice, double endPrice, double stepPrice) {
        amountMoney = startPrice;
        money_edit.setText("" + (int) amountMoney);
        this.startPrice = startPrice;
        this.endPrice = endPrice;
        this.stepPrice = stepPrice;
        oilCardSetmealListAdapter.setMoney(amountMoney);
        oilCardSetmealListAdapter.notifyDataSetHasChanged();
    }

    @Override
    public void setOilcardInfo(PublicProject_UserInfoModule_Bean_ChooseFuelCard chooseFuelCard) {
        selectChooseFuelCard = chooseFuelCard;
        String fuelCardTypeName = "";
        //选择油卡
        if(null != selectChooseFuelCard) {
            // The label prefix is the card's type name plus "-". When checkStringNoNull rejects
            // that name, the ZGSY and ZGSH type codes map to fixed prefixes and any other code
            // gets no prefix.
            if (!Textutils.checkStringNoNull(selectChooseFuelCard.getFuelCardTypeName())) {
                if (selectChooseFuelCard.getFuelCardType().equalsIgnoreCase("ZGSY")) {
                    fuelCardTypeName = "中国石油-";
                } else if (selectChooseFuelCard.getFuelCardType().equalsIgnoreCase("ZGSH")) {
                    fuelCardTypeName = "中国石化-";
                } else {
                    fuelCardTypeName = "";
                }
            } else {
                fuelCardTypeName = selectChooseFuelCard.getFuelCardTypeName() + "-";
            }
            // Prefers the card icon and falls back to the generic icon. If neither passes the
            // check, the previous image stays.
            if (Textutils.checkStringNoNull(selectChooseFuelCard.getCardIcon())) {
                OilBenefit_CommonModule_ImageLoaderUtils.getInstance().displayImage(selectChooseFuelCard.getCardIcon(), oilcard_text_img);
            } else if (Textutils.checkStringNoNull(selectChooseFuelCard.getIcon())) {
                OilBenefit_CommonModule_ImageLoaderUtils.getInstance().displayImage(selectChooseFuelCard.getIcon(), oilcard_text_img);
            }
            oilcard_text.setText(fuelCardTypeName + selectChooseFuelCard.getFuelCard());
        }
    }

    @Override
    public void setNoOilCard() {
        // Shown when the presenter finds no default card; the label is set but the stored card is
        // left untouched.
        oilcard_text.setText("下单后也可以再绑卡哦~");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String fuelCardTypeName = "";
        if (requestCode == PublicProject_CommonModule_RequestCode.REQUEST_CODE_SELECT_OILCARD && data != null) {
            //选择油卡
            selectChooseFuelCard = data.getParcelableExtra("oilCardInfo");
            if (selectChooseFuelCard != null) {
                if (!Textutils.checkStringNoNull(selectChooseFuelCard.getFuelCardTypeName())) {
                    if (selectChooseFuelCard.getFuelCardType().equalsIgnoreCase("ZGSY")) {
                        fuelCardTypeName = "中国石油-";
                    } else if (selectChooseFuelCard.getFuelCardType().equalsIgnoreCase("ZGSH")) {
                        fuelCardTypeName = "中国石化-";
                    } else {
                        fuelCardTypeName = "";
                    }
                } else {
                    fuelCardTypeName = selectChooseFuelCard.getFuelCardTypeName() + "-";
                }
                if (Textutils.checkStringNoNull(selectChooseFuelCard.getCardIcon())) {
                    OilBenefit_CommonModule_ImageLoaderUtils.getInstance().displayImage(selectChooseFuelCard.getCardIcon(), oilcard_text_img);
                } else if (Textutils.checkStringNoNull(selectChooseFuelCard.getIcon())) {
                    OilBenefit_CommonModule_ImageLoaderUtils.getInstance().displayImage(selectChooseFuelCard.getIcon(), oilcard_text_img);
                }
                L.e("bbbbbb","bbbbbb"+selectChooseFuelCard.getFuelCard()+fuelCardTypeName+oilcard_text);
                oilcard_text.setText(fuelCardTypeName + selectChooseFuelCard.getFuelCard());
            }
        }
    }
}
