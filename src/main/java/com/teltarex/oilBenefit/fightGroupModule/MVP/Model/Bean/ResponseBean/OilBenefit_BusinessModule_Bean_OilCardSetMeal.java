/*
 * Holds one fuel card setmeal offer, the element type of the setmeal lists passed to the home page
 * and recharge Views. Server values map to fields with plain getters and setters, and isSelected
 * sits beside them as client-side selection state. Amounts are split by use: partnerRebate is
 * display text while moneyUnitPrice is the number for calculation. Prices are ints while minAmount
 * is a double.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean;

public class OilBenefit_BusinessModule_Bean_OilCardSetMeal {

    /**
     * id : 1809997495156081
     * name : 40000元套餐
     * stagingNum : 10
     * rebate : 2V
     * partnerRebate: "10V"
     * startPrice : 40000
     * endPrice : 50000
     * moneyUnitPrice : 2
     * stepPrice : 5000
     * MinAmount : 1000
     * partnerConfName : 黄金会员
     * "code": "2001"
     * "sallStatus":"1",
     */

    //套餐id
    private String id;

    //套餐编码
    private String code;

    //套餐名称
    private  String name;

    //期数
    private String stagingNum;

    //利率
    private double rebate;

    //起始金额
    private int startPrice;

    //合伙人升级比例--显示用
    private String partnerRebate;

    //合伙人升级比例--计算用
    private double moneyUnitPrice;

    //结束金额
    private int endPrice;

    //金额单位
    private int stepPrice;

    //用户畅融卡有效最低充值金额
    private double minAmount;

    //合伙人配置名称--升级时使用
    private String partnerConfName;

    //用户畅融卡等级--升级时使用
    private String userType;

    //-1支持畅融卡充值，0不支持
    private String sallStatus;

    //是否默认选中
    private boolean isSelected;

    /**
     * The id stays a String; the sample 1809997495156081 is beyond the int maximum of 2147483647,
     * so parsing it would need a long.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStagingNum() {
        return stagingNum;
    }

    public void setStagingNum(String stagingNum) {
        this.stagingNum = stagingNum;
    }

    /**
     * rebate is a double, unlike the text partnerRebate, so it can go into arithmetic directly.
     */
    public double getRebate() {
        return rebate;
    }

    public void setRebate(double rebate) {
        this.rebate = rebate;
    }

    /**
     * startPrice, endPrice and stepPrice are ints, so any ratio computed from them truncates
     * unless cast first: 50000 / 3000 gives 16, not 16.67.
     */
    public int getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(int startPrice) {
        this.startPrice = startPrice;
    }

    public int getEndPrice() {
        return endPrice;
    }

    public void setEndPrice(int endPrice) {
        this.endPrice = endPrice;
    }

    public int getStepPrice() {
        return stepPrice;
    }

    public void setStepPrice(int stepPrice) {
        this.stepPrice = stepPrice;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * sallStatus is text; compare it as a string against the values in the field comment.
     */
    public String getSallStatus() {
        return sallStatus;
    }

    public void setSallStatus(String sallStatus) {
        this.sallStatus = sallStatus;
    }

    public String getPartnerRebate() {
        return partnerRebate;
    }

    public void setPartnerRebate(String partnerRebate) {
        this.partnerRebate = partnerRebate;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Defaults to false on each new object until this is called.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public double getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(double minAmount) {
        this.minAmount = minAmount;
    }

    public String getPartnerConfName() {
        return partnerConfName;
    }

    public void setPartnerConfName(String partnerConfName) {
        this.partnerConfName = partnerConfName;
    }

    public double getMoneyUnitPrice() {
        return moneyUnitPrice;
    }

    public void setMoneyUnitPrice(double moneyUnitPrice) {
        this.moneyUnitPrice = moneyUnitPrice;
    }
}
