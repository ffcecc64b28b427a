package com.teltarex.fightGroup.commonmodule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.fightGroup.FgSupport;
import com.teltarex.fightGroup.commonmodule.R;
import com.teltarex.fightGroup.userinfomodule.MVP.View.Implement.Activity.FightGroup_UserInfoModule_Act_MainActivity_View;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The module's network-error page and its user home (no caller in the code; opened by their routes). */
@RunWith(AppTestRunner.class)
public class FightGroup_CommonModule_Act_NetworkError_ImplementViewBaseActivityTest {

    // FG-13: the error page's image retries and, with the network up, closes the page; the user home
    // route brings up the 我的 page
    @Test
    public void retryClosesTheErrorPageAndUserHomeOpens() throws Exception {
        Activity error = FgSupport.open(null, "TeltarexFightGroupRoute://TeltarexFightGroupModule/networkError", null);
        assertTrue(FgSupport.texts(error).toString(), FgSupport.texts(error).contains("网络异常"));
        error.findViewById(R.id.imgNetworkError).performClick();
        assertTrue(error.isFinishing());

        Activity home = FgSupport.open(null, "TeltarexFightGroupRoute://userInfo/mainActivity", null);
        assertTrue(home instanceof FightGroup_UserInfoModule_Act_MainActivity_View);
        assertTrue(home.findViewById(R.id.tvBalance) != null);
    }
}
