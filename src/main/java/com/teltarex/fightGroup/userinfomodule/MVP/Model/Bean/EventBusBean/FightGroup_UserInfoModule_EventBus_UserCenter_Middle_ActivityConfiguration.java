/*
 * Carries a list of user-center middle advertising entries, together with a receive flag that
 * defaults to false. The constructor only sets the list, so isReceive stays false until setReceive
 * is called. Both the list and the flag can be replaced afterwards through their setters. No copy
 * of the list is made, so callers share it.
 */
package com.teltarex.fightGroup.userinfomodule.MVP.Model.Bean.EventBusBean;

import com.teltarex.fightGroup.userinfomodule.MVP.Model.Bean.ResponseBean.FightGroup_UserInfoModule_Bean_UserCenter_Middle_Advertising;

import java.util.List;

public class FightGroup_UserInfoModule_EventBus_UserCenter_Middle_ActivityConfiguration {
    private boolean isReceive ;

    private List<FightGroup_UserInfoModule_Bean_UserCenter_Middle_Advertising> mMiddleActivityBeen;
    public FightGroup_UserInfoModule_EventBus_UserCenter_Middle_ActivityConfiguration(List<FightGroup_UserInfoModule_Bean_UserCenter_Middle_Advertising> middleActivityBeen) {
        mMiddleActivityBeen = middleActivityBeen;
    }
    public List<FightGroup_UserInfoModule_Bean_UserCenter_Middle_Advertising> getMiddleActivityBeen() {
        return mMiddleActivityBeen;
    }

    public void setMiddleActivityBeen(List<FightGroup_UserInfoModule_Bean_UserCenter_Middle_Advertising> middleActivityBeen) {
        mMiddleActivityBeen = middleActivityBeen;
    }

    public boolean isReceive() {
        return isReceive;
    }

    public void setReceive(boolean receive) {
        isReceive = receive;
    }
}
