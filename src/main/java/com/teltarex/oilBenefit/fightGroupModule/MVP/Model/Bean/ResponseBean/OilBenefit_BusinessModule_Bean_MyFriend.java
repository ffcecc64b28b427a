/*
 * Holds one invited friend record: invite time, total bonus, avatar and level icon addresses,
 * inviter level, a failure flag, an id and a nickname, each with a plain getter and setter.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean;

/**
 * 我的好友bean
 */
public class OilBenefit_BusinessModule_Bean_MyFriend {

    /**
     * addTimeStr : 2018-04-30
     * bonus : 0.0
     * inviterLevel : 0
     * isFailure : 2
     */

    //邀请时间
    private String addTimeStr;

    //总奖励
    private double bonus;

    //头像地址
    private String headPhoto;

    //邀请人等级图标
    private String icon;

    //邀请人等级
    private int inviterLevel;

    //是否失效
    private String isFailure;

    //mid
    private int mid;

    //昵称
    private String nickname;

    public String getAddTimeStr() {
        return addTimeStr;
    }

    public void setAddTimeStr(String addTimeStr) {
        this.addTimeStr = addTimeStr;
    }

    public double getBonus() {
        return bonus;
    }

    /**
     * bonus is a double, so the sample 0.0 and any other amount need formatting before display.
     */
    public void setBonus(double bonus) {
        this.bonus = bonus;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getInviterLevel() {
        return inviterLevel;
    }

    public void setInviterLevel(int inviterLevel) {
        this.inviterLevel = inviterLevel;
    }

    public String getIsFailure() {
        return isFailure;
    }

    /**
     * Despite the is prefix the flag is a String, with "2" in the sample, so test it by string
     * equality, not as a boolean.
     */
    public void setIsFailure(String isFailure) {
        this.isFailure = isFailure;
    }

    public int getMid() {
        return mid;
    }

    /**
     * mid is a primitive int, so an unset value reads as 0 rather than null.
     */
    public void setMid(int mid) {
        this.mid = mid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
