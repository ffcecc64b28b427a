/*
 * Carries one row of a partner's commission detail as a plain data holder: each field has only a
 * getter and a setter with no checks, so values stay at Java defaults (null strings, zero numbers)
 * until a setter fills them.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean;

/**
 * 合伙人详情---佣金明细
 */
public class OilBenefit_BusinessModule_Bean_PartnersMake {
    private String addTimeStr;  //创建时间
    /**
     * Both bonus and bonusTotal are doubles, and any rounding or formatting for display is left to
     * the caller.
     */
    private double bonus; //金额总计
    private double bonusTotal; //累计收入
    private String headPhoto;  //微信头像
    private String icon;  //合伙人图标
    private int inviteCount;  //下级总数
    private int inviterLevel;  //合伙人等级
    /**
     * Kept as a String rather than a boolean, so code reading it must compare text values instead
     * of testing a flag.
     */
    private String isFailure; //合伙人资格是否失效
    private int mid;
    private String nickname;

    public double getBonusTotal() {
        return bonusTotal;
    }

    public void setBonusTotal(double bonusTotal) {
        this.bonusTotal = bonusTotal;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public int getInviteCount() {
        return inviteCount;
    }

    public void setInviteCount(int inviteCount) {
        this.inviteCount = inviteCount;
    }

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAddTimeStr() {
        return addTimeStr;
    }

    public void setAddTimeStr(String addTimeStr) {
        this.addTimeStr = addTimeStr;
    }

    public double getBonus() {
        return bonus;
    }

    public void setBonus(double bonus) {
        this.bonus = bonus;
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

    public void setIsFailure(String isFailure) {
        this.isFailure = isFailure;
    }
}
