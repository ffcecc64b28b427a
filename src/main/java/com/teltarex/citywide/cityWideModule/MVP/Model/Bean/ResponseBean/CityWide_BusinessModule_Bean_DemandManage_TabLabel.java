/*
 * Pairs the state value meant for the server with the displayed title of one tab. Both are plain
 * Strings with no default, so an unset tab has null for each.
 */
package com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean;

/**
 *
 * 需求管理页面，标签页实体
 *
 */



public class CityWide_BusinessModule_Bean_DemandManage_TabLabel {


    private String tabLabelState ; //标签状态，Tips：为了服务器端判定使用，最好不要写中文,

    private String  tabLabelTitle;   //标签文字

    public String getTabLabelState() {
        return tabLabelState;
    }

    public void setTabLabelState(String tabLabelState) {
        this.tabLabelState = tabLabelState;
    }

    public String getTabLabelTitle() {
        return tabLabelTitle;
    }

    public void setTabLabelTitle(String tabLabelTitle) {
        this.tabLabelTitle = tabLabelTitle;
    }





}
