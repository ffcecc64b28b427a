/*
 * Event object naming which user-centre page to show, with a receive flag a handler can set; item
 * defaults to 0 and receive to false.
 */
package com.teltarex.fightGroup.userinfomodule.MVP.Model.Bean.EventBusBean;

/**
 * 用户中心切换到指定页的事件（receive 标记事件已处理）
 */
public class FightGroup_UserInfoModule_Eventbus_UserCenterViewPagerCurrentItem {

    private int item;
    private boolean receive;

    public int getItem() {
        return item;
    }

    public void setItem(int item) {
        this.item = item;
    }

    public boolean isReceive() {
        return receive;
    }

    /**
     * Neither constructor sets receive, so it stays false until this is called.
     */
    public void setReceive(boolean receive) {
        this.receive = receive;
    }
    public FightGroup_UserInfoModule_Eventbus_UserCenterViewPagerCurrentItem() {
    }

    public FightGroup_UserInfoModule_Eventbus_UserCenterViewPagerCurrentItem(int item) {
        this.item = item;
    }
}
