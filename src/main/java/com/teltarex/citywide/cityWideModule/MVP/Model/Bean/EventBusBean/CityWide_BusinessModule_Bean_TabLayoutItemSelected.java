/*
 * Carries a single tab position as an int that the only constructor requires; nothing checks its
 * range, so a negative or out-of-bounds index passes through unchanged to whoever reads it.
 */
package com.teltarex.citywide.cityWideModule.MVP.Model.Bean.EventBusBean;

/**
 * 征集中的需求列表，标签点击选中EventBus事件
 *
 */


public class CityWide_BusinessModule_Bean_TabLayoutItemSelected {

    private  int clickItemIndex;

    public CityWide_BusinessModule_Bean_TabLayoutItemSelected(int clickItemIndex) {
        this.clickItemIndex = clickItemIndex;
    }

    public void setClickItemIndex(int clickItemIndex) {
        this.clickItemIndex = clickItemIndex;
    }

    public int getClickItemIndex() {
        return clickItemIndex;
    }
}
