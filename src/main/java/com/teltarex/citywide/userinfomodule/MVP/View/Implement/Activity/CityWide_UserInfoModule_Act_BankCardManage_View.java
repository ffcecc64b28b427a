/*
 * Lists the user's bound bank cards and the button for adding one. The presenter is asked for the
 * list on every onResume, on pull-to-refresh and after an unbind succeeds. Its answer comes back
 * in setBankCardInfo, which stops the refresh spinner, hides the add button once three or more
 * cards are reported and feeds the list to an adapter built only once. Tapping add opens the
 * binding screen and passes it the current card count. Unbinding goes from untiedBankCard to the
 * presenter, and untiedBankCardResponse reloads the list.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chenenyu.router.annotation.Route;
import com.teltarex.citywide.userinfomodule.Adapter.CityWide_UserInfoModule_Adapter_BankCardList;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_Application_Utils;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseActivity;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_BankCardManage_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_BankCard;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_BankCardAbout;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity.CityWide_UserInfoModule_Act_BankCardManage_Presenter;
import com.teltarex.citywide.userinfomodule.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.ViewUtils;

import java.util.List;

/**
 * Opened through the router at the path in value, with the userInfo interceptor applied.
 */
@Route(interceptors = {"TeltarexCityWideRoute://userInfo"},
        value = "TeltarexCityWideRoute://userInfo/BankCardManageActivity")
public class CityWide_UserInfoModule_Act_BankCardManage_View extends CityWide_UserInfoModule_BaseActivity<CityWide_UserInfoModule_Act_BankCardManage_Contract.Presenter, CityWide_UserInfoModule_Act_BankCardManage_Presenter> implements CityWide_UserInfoModule_Act_BankCardManage_Contract.View {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerview;
    private RelativeLayout relyAddBank;
    // Created on the first non-null list and reused after that; later lists go in through
    // replaceAll.
    private CityWide_UserInfoModule_Adapter_BankCardList bankCardListAdapter;//适配器
    // Holds the list from the latest response and is null until the first one arrives. Its size is
    // the count sent to the binding screen.
    private List<CityWide_UserinfoModule_Bean_BankCard> beanBankCardList;//数据列表
    private LinearLayout layAddBankText;
    private RelativeLayout relyImageIn;
    private RelativeLayout relyImageOut;
    // Read from the launching bundle. It only reaches the adapter's constructor, so it affects the
    // adapter built on the first response and no later one.
    boolean isSelect;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId() == R.id.relyAddBank){
            //绑定银行卡
            Bundle bundle = new Bundle();
            // Sends 0 when no list has loaded yet. The binding screen reads this value as
            // cardListSize, and 0 there hides the set-as-default option.
            bundle.putInt("BankCardList", beanBankCardList == null ? 0 : beanBankCardList.size());
            getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/BindingBankCardActivity", bundle);
        }
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("绑定银行卡", R.color.white, R.color.citywide_commonmodule_app_text_normal_color, true, true);
    }

    @Override
    protected void initMyView() {

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        relyAddBank = (RelativeLayout) findViewById(R.id.relyAddBank);
        layAddBankText = (LinearLayout) findViewById(R.id.layAddBankText);
        relyImageOut = (RelativeLayout) findViewById(R.id.relyImageOut);
        relyImageIn = (RelativeLayout) findViewById(R.id.relyImageIn);
    }

    //无银行卡样式
    private void initAddBankUiStyle(){
        // Gives the add button a rounded, bordered background and its text strip a background
        // whose first four radius values are x1 and last four are x10.
        relyAddBank.setBackgroundDrawable(ViewUtils.getGradientDrawable(getResources().getDimension(R.dimen.x10),
                (int)getResources().getDimension(R.dimen.x1), Color.parseColor("#dbdbdb"),Color.parseColor("#fd7678")));
        layAddBankText.setBackgroundDrawable(ViewUtils.getGradientDrawable(new float[]{
                        getResources().getDimension(R.dimen.x1), getResources().getDimension(R.dimen.x1),
                        getResources().getDimension(R.dimen.x1), getResources().getDimension(R.dimen.x1),
                        getResources().getDimension(R.dimen.x10), getResources().getDimension(R.dimen.x10),
                        getResources().getDimension(R.dimen.x10), getResources().getDimension(R.dimen.x10)},
                (int)getResources().getDimension(R.dimen.x1), Color.parseColor("#dbdbdb"),Color.parseColor("#ffffff")));

        // Two round backgrounds, the outer x75 white and the inner x66 light grey, stack into a
        // ring around the add icon.
        relyImageOut.setBackgroundDrawable(ViewUtils.getRoundGradientDrawable(
                (int)getResources().getDimension(R.dimen.x75),
                (int)getResources().getDimension(R.dimen.x1), Color.parseColor("#FFFFFF"),Color.parseColor("#FFFFFF")));
        relyImageIn.setBackgroundDrawable(ViewUtils.getRoundGradientDrawable(
                (int)getResources().getDimension(R.dimen.x66),
                (int)getResources().getDimension(R.dimen.x1), Color.parseColor("#f3f3f3"),Color.parseColor("#f3f3f3")));
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_userinfo_act_bank_card_manage_layout);
    }

    @Override
    protected void init() {
        // A RecyclerView lays out no items without a layout manager, so this is set before any
        // adapter is attached.
        recyclerview.setLayoutManager(new LinearLayoutManager(context));//列表样式
        initAddBankUiStyle();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means a card added on the binding screen shows up when the
        // user comes back.
        mPresenter.requestBankCardList();
    }

    @Override
    protected void setListeners() {
        relyAddBank.setOnClickListener(this);
        // Pull-to-refresh sends the same request, and setBankCardInfo ends the spinner when the
        // answer arrives.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.requestBankCardList();
            }
        });
    }

    @Override
    protected void getData() {

    }

    @Override
    public void setBankCardInfo(CityWide_UserinfoModule_Bean_BankCardAbout beanBankCard) {
        // The spinner is stopped before the null check, so it also stops when the response bean is
        // null.
        closeRefresh();//刷新
        if (beanBankCard != null) {
            // getBankNo is parsed as the number of bound cards. For example, "3" hides the add
            // button, while "2" or a null value shows it.
            if(beanBankCard.getBankNo()!= null && Integer.parseInt(beanBankCard.getBankNo()) >= 3){//最多绑定三个银行卡
                relyAddBank.setVisibility(View.GONE);
            }else{
                relyAddBank.setVisibility(View.VISIBLE);
            }

            setBankCardList(beanBankCard);//展示已绑定列表
        }
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        if(mBundle != null) {
            isSelect = mBundle.getBoolean("isSelect");//是否选择银行卡
        }
    }

    /**
     * 设置数据列表
     *
     * @param beanBankCard
     */
    private void setBankCardList(CityWide_UserinfoModule_Bean_BankCardAbout beanBankCard) {
        // The user's ID-card number from the application's user info goes to the adapter when it
        // is first built.
        String idCard = CityWide_UserInfoModule_Application_Utils.getApplication().getUseInfoVo().getIdCard();
        //设置银行卡列表
        beanBankCardList = beanBankCard.getList();
        if (beanBankCard != null && beanBankCardList != null) {
            if (bankCardListAdapter == null) {
                // The activity is passed as the fourth constructor argument along with idCard and
                // isSelect. These are fixed for the adapter's lifetime, because later responses
                // only replace its items.
                bankCardListAdapter = new CityWide_UserInfoModule_Adapter_BankCardList(context, beanBankCard.getList(), idCard, this,isSelect);
                recyclerview.setAdapter(bankCardListAdapter);
            } else {
                bankCardListAdapter.replaceAll(beanBankCard.getList());
            }
        }
    }

    /**
     * 关闭刷新
     */
    public void closeRefresh() {
        refreshLayout.finishRefresh();
        // Clears any no-more-data state on the refresh layout, so a later pull is not blocked.
        refreshLayout.setNoMoreData(false);
    }

    @Override
    public void untiedBankCard(String bankId) {
        // Only forwards the card id to the presenter. The result comes back in
        // untiedBankCardResponse.
        mPresenter.requestUntiedBankCard(bankId);
    }

    @Override
    public void untiedBankCardResponse(String msg) {
        ToastUtils.RightImageToast(context,msg);
        // Reloading after the toast removes the unbound card and recomputes the add button's
        // visibility from the new count.
        mPresenter.requestBankCardList();
    }
}
