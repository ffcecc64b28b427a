/*
 * Holds a skill's integral data for one category, made up of an int total, the category id, name
 * and type, the skill id and level, and a list of SintegralInfo entries with per-statistic values.
 * It is not Parcelable and holds no logic beyond getters and setters.
 */
package com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean;

import java.util.List;

public class CityWide_BusinessModule_Bean_SkillIntegralInfo {


    /**
     * integralCategoryId : 4
     * integralCategoryName : 交易
     * integralCategoryType : B
     * skillId : 8
     * skillLevel : 1
     * statisticsList : []
     */

    private int integral;
    /**
     * integral and integralCategoryId are ints, so each reads 0 both when the value is 0 and when
     * it was never set.
     */
    private int integralCategoryId;
    private String integralCategoryName;
    private String integralCategoryType;
    /**
     * skillId and skillLevel are Strings here even though the sample shows numbers, so parse them
     * before numeric use.
     */
    private String skillId;
    private String skillLevel;
    /**
     * Null until set; the sample shows an empty list.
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

    public int getIntegral() { return integral;    }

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
     * A non-static inner class, so every instance is tied to an enclosing
     * CityWide_BusinessModule_Bean_SkillIntegralInfo. Creating one needs that outer object, for
     * example info.new SintegralInfo().
     */
    public class   SintegralInfo
    {
        /**
         * An int that reads 0 when never set, for example 300 in the sample below.
         */
        private int sintegral;
        private String skillCategory;
        private String statisticsId;
        /**
         * The sample below lists more keys than this class has fields; only sintegral,
         * skillCategory, statisticsId and statisticsName are stored.
         */
        private String statisticsName;

        /**
         * integralCategoryId : 4
         * integralCategoryName : 交易
         * integralCategoryType : B
         * sintegral : 300
         * skillCategory : 教育培训
         * skillId : 8
         * skillLevel : 2
         * statisticsId : 1
         * statisticsName : 诚信分
         */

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
