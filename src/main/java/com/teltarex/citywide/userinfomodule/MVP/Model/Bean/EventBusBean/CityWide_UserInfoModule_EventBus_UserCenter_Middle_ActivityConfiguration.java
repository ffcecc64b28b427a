/*
 * Event payload that carries a list of middle-section advertising entries, plus a flag for whether
 * the event has been received.
 */
package com.teltarex.citywide.userinfomodule.MVP.Model.Bean.EventBusBean;

import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_UserCenter_Middle_Advertising;

import java.util.List;

public class CityWide_UserInfoModule_EventBus_UserCenter_Middle_ActivityConfiguration {
    /**
     * Stores the caller's list reference as given, so later changes made by the sender are seen by
     * every holder of this event.
     */
    private List<CityWide_UserInfoModule_Bean_UserCenter_Middle_Advertising> mMiddleActivityBeen;

    /**
     * The constructor does not set this flag, so it starts false until setReceive is called.
     */
    private boolean isReceive;

    public CityWide_UserInfoModule_EventBus_UserCenter_Middle_ActivityConfiguration(List<CityWide_UserInfoModule_Bean_UserCenter_Middle_Advertising> middleActivityBeen) {
        mMiddleActivityBeen = middleActivityBeen;
    }

    public List<CityWide_UserInfoModule_Bean_UserCenter_Middle_Advertising> getMiddleActivityBeen() {
        return mMiddleActivityBeen;
    }

    public void setMiddleActivityBeen(List<CityWide_UserInfoModule_Bean_UserCenter_Middle_Advertising> middleActivityBeen) {
        mMiddleActivityBeen = middleActivityBeen;
    }

    public boolean isReceive() {
        return isReceive;
    }

    public void setReceive(boolean receive) {
        isReceive = receive;
    }
}
