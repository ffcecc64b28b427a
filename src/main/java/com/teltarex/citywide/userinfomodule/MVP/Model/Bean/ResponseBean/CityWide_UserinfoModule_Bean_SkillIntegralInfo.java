/*
 * Describes one skill-points category: its total, its id, name and type, the skill it belongs to,
 * and a list of per-statistic breakdown rows. Each breakdown row is a SintegralInfo held in
 * statisticsList. The outer and inner classes are plain holders with setters and getters, and they
 * do no checks or totals of their own. Nothing here keeps the category total equal to the sum of
 * the rows.
 */
package com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean;

import java.util.List;

/**
 * <p>文件描述：技能积分基本信息<p>
 */

public class CityWide_UserinfoModule_Bean_SkillIntegralInfo {

    /**
     * Numeric fields are primitive ints, so a missing value reads as 0 rather than null. The id
     * and level fields, by contrast, are strings.
     */
    private int integral;
    private int integralCategoryId;
    private String integralCategoryName;
    private String integralCategoryType;
    private String skillId;
    private String skillLevel;
    /**
     * The list can be null until it is set, and the getter returns that same reference rather than
     * a copy.
     */
    private List<SintegralInfo> statisticsList;

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setIntegralCategoryId(int integralCategoryId) {
        this.integralCategoryId = integralCategoryId;
    }

    public void setIntegralCategoryName(String integralCategoryName) {
        this.integralCategoryName = integralCategoryName;
    }

    public void setIntegralCategoryType(String integralCategoryType) {
        this.integralCategoryType = integralCategoryType;
    }

    public void setSkillId(String skillId) {
        this.skillId = skillId;
    }

    public void setSkillLevel(String skillLevel) {
        this.skillLevel = skillLevel;
    }

    public void setStatisticsList(List<SintegralInfo> statisticsList) {
        this.statisticsList = statisticsList;
    }

    public int getIntegral() {
        return integral;
    }

    public int getIntegralCategoryId() {
        return integralCategoryId;
    }

    public String getIntegralCategoryName() {
        return integralCategoryName;
    }

    public String getIntegralCategoryType() {
        return integralCategoryType;
    }

    public String getSkillId() {
        return skillId;
    }

    public String getSkillLevel() {
        return skillLevel;
    }

    public List<SintegralInfo> getStatisticsList() {
        return statisticsList;
    }

    /**
     * This is a non-static inner class, so every instance is bound to an enclosing
     * CityWide_UserinfoModule_Bean_SkillIntegralInfo. Code outside the class must create one as
     * outer.new SintegralInfo().
     */
    public class SintegralInfo {
        /**
         * This is the row's own points value, and it defaults to 0 when not set.
         */
        private int sintegral;
        private String skillCategory;
        private String statisticsId;
        private String statisticsName;

        /**
         * An explicit no-argument constructor. For an inner class it still implicitly takes the
         * enclosing instance.
         */
        public SintegralInfo() {
        }

        public void setSintegral(int sintegral) {
            this.sintegral = sintegral;
        }

        public void setSkillCategory(String skillCategory) {
            this.skillCategory = skillCategory;
        }

        public void setStatisticsId(String statisticsId) {
            this.statisticsId = statisticsId;
        }

        public void setStatisticsName(String statisticsName) {
            this.statisticsName = statisticsName;
        }

        public int getSintegral() {
            return sintegral;
        }

        public String getSkillCategory() {
            return skillCategory;
        }

        public String getStatisticsId() {
            return statisticsId;
        }

        public String getStatisticsName() {
            return statisticsName;
        }
    }
}
