/*
 * Presenter for the user-center container screen. It creates a common HTTP request helper when
 * constructed, adds no logic of its own, and delegates onDestroy to the base presenter's cleanup.
 */
package com.teltarex.fightGroup.userinfomodule.MVP.Presenter.Implement.Fragment;

import com.teltarex.fightGroup.commonmodule.MVP.Model.Implement.FightGroup_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Interface.FightGroup_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.fightGroup.userinfomodule.MVP.Contract.Fragment.FightGroup_UserInfoModule_Fra_UserCenter_Contract;

public class FightGroup_UserInfoModule_Fra_UserCenter_Presenter extends FightGroup_UserInfoModule_Fra_UserCenter_Contract.Presenter {

    FightGroup_CommonModule_Base_HttpRequest_Interface mFightGroupCommon_Module_base_httpRequest_interface = new FightGroup_CommonModule_Base_HttpRequest_Implement();
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
