/*
 * Fills the fuel-card payment screen from lists built in memory, with no network request. Payment
 * methods, account balances and hint text are each made in one call and passed straight to the
 * view.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity;

import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_AccountBalanceBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_PayWayBean;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_FuelCardPay_Contract;

import java.util.ArrayList;
import java.util.List;

public class CityWide_UserInfoModule_Act_FuelCardPay_Presenter extends CityWide_UserInfoModule_Act_FuelCardPay_Contract.Presenter {

    @Override
    public void onStart() {

    }

    @Override
    public void requestPayWay() {
        // Adds three beans with the same name and no other fields set, so the view gets three
        // identical rows.
        List<CityWide_CommonModule_PayWayBean> payWays = new ArrayList<>();
        for (int i = 0; i < 3; i ++) {
            CityWide_CommonModule_PayWayBean bean = new CityWide_CommonModule_PayWayBean();
            bean.setName("微信支付");
            payWays.add(bean);
        }
        mView.setPayWay(payWays);
    }

    @Override
    public void requestAccountBalance() {
        List<CityWide_CommonModule_AccountBalanceBean> accountBalance = new ArrayList<>();
        // Each of the three entries carries the same name and a fixed balance string of "100.0".
        for (int i = 0; i < 3; i ++) {
            CityWide_CommonModule_AccountBalanceBean bean = new CityWide_CommonModule_AccountBalanceBean();
            bean.setName("可用充值");
            bean.setBalance("100.0");
            accountBalance.add(bean);
        }
        mView.setAccountBalance(accountBalance);
    }

    @Override
    public void initCozyHintList() {
        // Two hint lines, passed in display order.
        List<String> cozyHintList = new ArrayList<>();
        cozyHintList.add("充值后用于加油服务，仅支持加油卡服务或提现至加油卡；");
        cozyHintList.add("支持全国中石油/中石化个人记名主卡，不支持副卡、不记名卡、车队卡、BP卡、增值税发票卡；");
        mView.setCozyHintList(cozyHintList);
    }
}
