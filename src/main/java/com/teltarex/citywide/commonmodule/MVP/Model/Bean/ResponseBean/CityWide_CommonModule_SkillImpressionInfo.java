/*
 * Pairs an impression string with an integer count through plain accessors; until set, they
 * default to null and 0.
 */
package com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean;

/**
 *
 *      数据：印象
 */

public class CityWide_CommonModule_SkillImpressionInfo {
    private String impression;
    private int count;

    public void setImpression(String impression) {
        this.impression = impression;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getImpression() {
        return impression;
    }

    public int getCount() {
        return count;
    }
}
