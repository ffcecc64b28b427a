/*
 * Carries a list of advertising beans between components as an event-bus message, together with a
 * receive flag that the constructor leaves at false.
 */
package com.teltarex.oilBenefit.userinfomodule.MVP.Model.Bean.EventBusBean;

import com.teltarex.oilBenefit.userinfomodule.MVP.Model.Bean.ResponseBean.OilBenefit_UserInfoModule_Bean_UserCenter_Middle_Advertising;

import java.util.List;

public class OilBenefit_UserInfoModule_EventBus_UserCenter_Middle_ActivityConfiguration {

    private List<OilBenefit_UserInfoModule_Bean_UserCenter_Middle_Advertising> mMiddleActivityBeen;
    /**
     * Defaults to false; only setReceive changes it.
     */
    private boolean isReceive ;

    public OilBenefit_UserInfoModule_EventBus_UserCenter_Middle_ActivityConfiguration(List<OilBenefit_UserInfoModule_Bean_UserCenter_Middle_Advertising> miniApplicationList) {
        // Stores the caller's list reference, so later changes to that list show through
        // getMiddleActivityBeen; a null list stays null.
        this.mMiddleActivityBeen = miniApplicationList;
    }

    public List<OilBenefit_UserInfoModule_Bean_UserCenter_Middle_Advertising> getMiddleActivityBeen() {
        return mMiddleActivityBeen;
    }

    public void setMiddleActivityBeen(List<OilBenefit_UserInfoModule_Bean_UserCenter_Middle_Advertising> miniProgramBeans) {
        this.mMiddleActivityBeen = miniProgramBeans;
    }

    public boolean isReceive() {
        return isReceive;
    }

    public void setReceive(boolean receive) {
        isReceive = receive;
    }

}
