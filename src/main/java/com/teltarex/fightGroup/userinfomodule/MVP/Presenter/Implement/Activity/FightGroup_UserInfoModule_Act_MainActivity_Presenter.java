/*
 * Presenter for the user-info module's main activity. It builds a common HTTP request helper when
 * it is constructed. Its onDestroy simply defers to the base presenter's cleanup, and it adds no
 * behaviour of its own beyond what the contract's presenter type provides.
 */
package com.teltarex.fightGroup.userinfomodule.MVP.Presenter.Implement.Activity;

import com.teltarex.fightGroup.commonmodule.MVP.Model.Implement.FightGroup_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Interface.FightGroup_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.fightGroup.userinfomodule.MVP.Contract.Activity.FightGroup_UserInfoModule_Act_MainActivity_Contract;

public class FightGroup_UserInfoModule_Act_MainActivity_Presenter extends FightGroup_UserInfoModule_Act_MainActivity_Contract.PresenterFightGroup {

    FightGroup_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface =  new FightGroup_CommonModule_Base_HttpRequest_Implement();

    public FightGroup_UserInfoModule_Act_MainActivity_Presenter() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
