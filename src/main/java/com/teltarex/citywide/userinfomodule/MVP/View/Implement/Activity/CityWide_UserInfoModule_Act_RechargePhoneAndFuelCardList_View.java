/*
 * Shows the list of phone or fuel-card recharge records without paging: the whole list is
 * requested on init and again on every pull-to-refresh. Each response first stops the refresh
 * indicator. The adapter is then created once and has its contents replaced on later responses.
 * rechargeType selects the title and is also passed to the adapter.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chenenyu.router.annotation.Route;
import com.teltarex.citywide.userinfomodule.Adapter.CityWide_UserInfoModule_Adapter_RechargePhoneAndFuelCardList;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseActivity;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_RechargePhoneAndFuelCardList_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_RechargePhoneAndFuelCardList;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity.CityWide_UserInfoModule_Act_RechargePhoneAndFuelCardList_Presenter;
import com.teltarex.citywide.userinfomodule.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 手机充值 / 油卡充值 列表
 */

@Route(interceptors = "TeltarexCityWideRoute://userInfo",
        value = "TeltarexCityWideRoute://userInfo/RechargePhoneAndFuelCardListActivity")
public class CityWide_UserInfoModule_Act_RechargePhoneAndFuelCardList_View
        extends
        CityWide_UserInfoModule_BaseActivity<CityWide_UserInfoModule_Act_RechargePhoneAndFuelCardList_Contract.Presenter,
                CityWide_UserInfoModule_Act_RechargePhoneAndFuelCardList_Presenter>
        implements CityWide_UserInfoModule_Act_RechargePhoneAndFuelCardList_Contract.View {

    private SmartRefreshLayout sr_phone_and_fuel;
    private RecyclerView rv_phone_and_fuel;
    private CityWide_UserInfoModule_Adapter_RechargePhoneAndFuelCardList adapter;
    /**
     * setTitleBar treats 1 as phone recharge and 2 as fuel-card recharge. Since the value is
     * assigned only here, the fuel-card title is the one shown. Any other value would leave the
     * action bar unset.
     */
    private int rechargeType = 2;

    @Override
    protected void initMyView() {
        sr_phone_and_fuel = (SmartRefreshLayout) findViewById(R.id.sr_phone_and_fuel);
        rv_phone_and_fuel = (RecyclerView) findViewById(R.id.rv_phone_and_fuel);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_userinfo_act_recharge_phone_and_fuelcard_list_layout);
    }

    @Override
    protected void init() {
        // The layout manager is set before the first request so that the list can be laid out when
        // the adapter arrives.
        rv_phone_and_fuel.setLayoutManager(new LinearLayoutManager(context));
        mPresenter.requestListData();
    }

    @Override
    protected void setListeners() {
        sr_phone_and_fuel.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh requests the whole list again, with no page number involved.
                mPresenter.requestListData();
            }
        });
    }

    @Override
    protected void setTitleBar() {
        if (rechargeType == 1) {
            //手机充值
            setActionbarBar("手机充值明细", R.color.white,
                    R.color.citywide_commonmodule_app_text_normal_color, true, true);
        } else if (rechargeType == 2) {
            //油卡充值
            setActionbarBar("油卡充值明细", R.color.white,
                    R.color.citywide_commonmodule_app_text_normal_color, true, true);
        }
    }

    @Override
    protected void getData() {

    }

    /**
     * 数据列表
     * @param list
     */
    @Override
    public void setListViewData(List<CityWide_UserInfoModule_Bean_RechargePhoneAndFuelCardList> list) {
        // The indicator is finished before the null check, so it stops even when the response
        // carries no list.
        closeRefresh();

        if (list != null) {
            if (adapter == null) {
                // The adapter receives this activity along with rechargeType, and later responses
                // reuse it through replaceAll.
                adapter = new CityWide_UserInfoModule_Adapter_RechargePhoneAndFuelCardList(this, context, list, rechargeType);
                rv_phone_and_fuel.setAdapter(adapter);
            } else {
                adapter.replaceAll(list);
            }
        }
    }

    /**
     * No load-more listener is set on this screen. Clearing the no-more-data flag only resets the
     * footer state after each refresh.
     */
    public void closeRefresh() {
        sr_phone_and_fuel.finishRefresh();
        sr_phone_and_fuel.setNoMoreData(false);
    }
}
