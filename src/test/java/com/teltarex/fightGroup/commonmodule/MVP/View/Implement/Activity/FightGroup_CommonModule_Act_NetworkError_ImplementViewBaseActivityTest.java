package com.teltarex.fightGroup.commonmodule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.fightGroup.FgSupport;
import com.teltarex.fightGroup.commonmodule.R;
import com.teltarex.fightGroup.userinfomodule.MVP.View.Implement.Activity.FightGroup_UserInfoModule_Act_MainActivity_View;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The module's network-error page and its user home (no caller in the code; opened by their routes). */
@RunWith(AppTestRunner.class)
public class FightGroup_CommonModule_Act_NetworkError_ImplementViewBaseActivityTest {

    // The error page's image retries and, with the network up, closes the page; the user home
    // route brings up the member's 我的 page with the balance the gateway holds
    @Test
    public void retryClosesTheErrorPageAndUserHomeOpens() throws Exception {
        Activity error = FgSupport.open(null, "TeltarexFightGroupRoute://TeltarexFightGroupModule/networkError", null);
        assertTrue(FgSupport.texts(error).toString(), FgSupport.texts(error).contains("网络异常"));
        error.findViewById(R.id.imgNetworkError).performClick();
        assertTrue(error.isFinishing());

        String mobile = AppLogin.registerFresh();
        FgSupport.credit(mobile, "12.5");
        AppLogin.login(mobile, AppLogin.PASSWORD);
        Activity home = FgSupport.open(null, "TeltarexFightGroupRoute://userInfo/mainActivity", null);
        assertTrue(home instanceof FightGroup_UserInfoModule_Act_MainActivity_View);
        TextView balance = (TextView) home.findViewById(R.id.tvBalance);
        assertTrue("balance: " + balance.getText(), AppTestSupport.waitUntil(() -> "12.50".equals(balance.getText().toString()), 5000));
    }
}
