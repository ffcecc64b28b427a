package com.teltarex.citywide.userinfomodule.explore;

import android.app.Activity;

import com.teltarex.citywide.userinfomodule.CwWalletSupport;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class CwWalletExploreTest {
    static String[] R = {"SysNotifiActivity","RechargeActivity","RechargeRecordActivity","RechargeAvailbaleActivity","IncomeAvailbaleActivity","CommissionAvailbaleActivity","WithdrawDepositActivity","CashWithdrawalDetailsActivity","BankCardManageActivity","BindingBankCardActivity","SupportBankActivity","FundDetailsActivity","GoldDetailActivity","RedEnvelopeActivity","WalletActivity","ChooseFuelCardActivity","FuelCardAddActivity","FuelCardRechargeActivity","FuelCardPayActivity","RechargePhoneAndFuelCardListActivity","DetailPhoneAndFuelCardListActivity","PetrolStationActivity","ControlCenterActivity","ContactServiceActivity","AboutUsActivity"};

    @Test
    public void all() throws Exception {
        AppTestSupport.grantAllPermissions();
        AppLogin.loginWithCode(CwWalletSupport.DEMO);
        for (String r : R) {
            try {
                Activity a = CwWalletSupport.open("TeltarexCityWideRoute://userInfo/" + r);
                AppTestSupport.waitUntil(() -> false, 700);
                System.out.println("EXPLORE " + r + " -> " + a.getClass().getSimpleName() + " " + AppTestSupport.visibleTexts(a) + " toast=" + CwWalletSupport.toast());
            } catch (Throwable t) {
                System.out.println("EXPLORE " + r + " FAILED " + t);
                t.printStackTrace(System.out);
            }
        }
    }
}
