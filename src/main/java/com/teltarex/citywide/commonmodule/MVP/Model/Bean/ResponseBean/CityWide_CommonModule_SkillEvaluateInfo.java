/*
 * Holds an evaluation summary made of three integer averages, a list of impression entries and a
 * list of individual evaluation entries. No validation or derivation happens here; each private
 * field is only written by its setter and read by its getter. Lists are stored and returned as the
 * same references, so changes a caller makes are shared.
 */
package com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean;

import java.util.List;

/**
 *
 *         数据：评论
 */

public class CityWide_CommonModule_SkillEvaluateInfo {
    /**
     * These are declared as int, so the averages can only hold whole numbers.
     */
    private int workAbilityAvg;
    private int workAccuracyAvg;
    private int workAttitudeAvg;
    /**
     * Both lists stay null until their setters run, and their getters return null before that.
     */
    private List<CityWide_CommonModule_SkillImpressionInfo> impressionList;
    private List<CityWide_CommonModule_Bean_Evaluate> list;


    public void setWorkAbilityAvg(int workAbilityAvg) {
        this.workAbilityAvg = workAbilityAvg;
    }

    public void setWorkAccuracyAvg(int workAccuracyAvg) {
        this.workAccuracyAvg = workAccuracyAvg;
    }

    public void setWorkAttitudeAvg(int workAttitudeAvg) {
        this.workAttitudeAvg = workAttitudeAvg;
    }

    public void setImpressionList(List<CityWide_CommonModule_SkillImpressionInfo> impressionList) {
        this.impressionList = impressionList;
    }

    public void setList(List<CityWide_CommonModule_Bean_Evaluate> list) {
        this.list = list;
    }

    public int getWorkAbilityAvg() {
        return workAbilityAvg;
    }

    public int getWorkAccuracyAvg() {
        return workAccuracyAvg;
    }

    public int getWorkAttitudeAvg() {
        return workAttitudeAvg;
    }

    public List<CityWide_CommonModule_SkillImpressionInfo> getImpressionList() {
        return impressionList;
    }

    public List<CityWide_CommonModule_Bean_Evaluate> getList() {
        return list;
    }
}
