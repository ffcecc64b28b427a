/*
 * EventBus message carrying one flag that says whether the invitation list and order detail should
 * reload.
 */
package com.teltarex.citywide.cityWideModule.MVP.Model.Bean.EventBusBean;

/**
 *   描述：邀约状态变更（应邀、拒绝）后刷新邀约列表、订单详情的EventBus事件
 *
 */

public class CityWide_BusinessModule_Bean_InvitedStatueRefresh {

    //是否需要刷新
    private boolean isRefresh;

    public CityWide_BusinessModule_Bean_InvitedStatueRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
