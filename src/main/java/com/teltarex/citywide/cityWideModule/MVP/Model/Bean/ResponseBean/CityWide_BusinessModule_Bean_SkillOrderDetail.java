/*
 * Holds the detail of one skill order as decoded from JSON, with a plain getter and setter for
 * each value. Fastjson's @JSONField renames map server keys such as headPhoto, distance or endTime
 * onto fields with other names. Fields without the annotation bind under their own names. The
 * nested Attestation object carries Y-style flag strings, and getAuthIcons turns them into a list
 * of drawable ids, so attestation must be filled in before that call. otherOfferList holds entries
 * of the companion offer type from the same package.
 */
package com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean;

import com.alibaba.fastjson.annotation.JSONField;
import com.teltarex.citywide.commonmodule.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Java lets fields sit after the methods that use them, so the state of this class is spread over
 * the whole body, not only this opening block.
 */
public class CityWide_BusinessModule_Bean_SkillOrderDetail {
    /**
     * The JSON key headPhoto fills this field; renaming the Java field does not affect parsing,
     * but changing the name value breaks binding with that server key.
     */
    @JSONField(name = "headPhoto")
    private String skillOrderUserIcon;
    /**
     * The distance key arrives as a string and is stored unparsed, so any units or formatting come
     * from the server as they are.
     */
    @JSONField(name = "distance")
    private String skillOrderUserLocation;
    @JSONField(name = "nickName")
    private String skillOrderUserNickname;
    @JSONField(name = "age")
    private String skillOrderUserAge;
    private String skillOrderTitle;
    /**
     * Held as a primitive long, so a missing publishTime key leaves Java's default 0 rather than
     * null, and callers cannot tell a missing value from zero.
     */
    @JSONField(name = "publishTime")
    private long skillOrderPublishTime;
    /**
     * Held as an int, while the other money values below (balance, refundAmount, amount) are
     * strings, so arithmetic across them needs parsing first; a missing key leaves 0.
     */
    @JSONField(name = "earnestMoney")
    private int skillOrderEarnestMoney;
    /**
     * The endTime key fills this deadline as a long, and it defaults to 0 when absent, like the
     * other time fields.
     */
    @JSONField(name = "endTime")
    private long skillOrderDeadline;
    private String skillOrderPrompt;
    /**
     * The gender key is kept as free text; nothing in this class checks or maps its values.
     */
    @JSONField(name = "gender")
    private String skillOrderUserSex;
    private String skillOrderBnt1;
    private String skillOrderBnt2;
    private String skillOrderBnt3;
    private String skillOrderId;
    private String skillOrderClassName;
    /**
     * The agreeTime key fills the appointment time as a long, with 0 when absent.
     */
    @JSONField(name = "agreeTime")
    private long skillOrderAppointmentTime;
    private String skillOrderSexRequirement;
    @JSONField(name = "serviceMethod")
    private String skillOrderServiceType;
    /**
     * The offline, phone and video offers are separate strings, matching the three offer fields in
     * each other-offer entry.
     */
    private String skillOrderOfflineOffer;
    private String skillOrderPhoneOffer;
    private String skillOrderVideoOffer;
    private String skillOrderMyMessage;
    /**
     * No default list is created, so this stays null until a setter or the parser fills it, and
     * callers must check before iterating.
     */
    private List<CityWide_BusinessModule_Bean_SkillOrderDetailOtherOffer> otherOfferList;
    private String overdueConfirm;

    public String getOverdueConfirm() {
        return overdueConfirm;
    }

    public void setOverdueConfirm(String overdueConfirm) {
        this.overdueConfirm = overdueConfirm;
    }

    public String getSkillOrderUserIcon() {
        return skillOrderUserIcon;
    }

    public void setSkillOrderUserIcon(String skillOrderUserIcon) {
        this.skillOrderUserIcon = skillOrderUserIcon;
    }

    public String getSkillOrderUserLocation() {
        return skillOrderUserLocation;
    }

    public void setSkillOrderUserLocation(String skillOrderUserLocation) {
        this.skillOrderUserLocation = skillOrderUserLocation;
    }

    public String getSkillOrderUserNickname() {
        return skillOrderUserNickname;
    }

    public void setSkillOrderUserNickname(String skillOrderUserNickname) {
        this.skillOrderUserNickname = skillOrderUserNickname;
    }

    public String getSkillOrderUserAge() {
        return skillOrderUserAge;
    }

    public void setSkillOrderUserAge(String skillOrderUserAge) {
        this.skillOrderUserAge = skillOrderUserAge;
    }

    public String getSkillOrderTitle() {
        return skillOrderTitle;
    }

    public void setSkillOrderTitle(String skillOrderTitle) {
        this.skillOrderTitle = skillOrderTitle;
    }

    public long getSkillOrderPublishTime() {
        return skillOrderPublishTime;
    }

    public void setSkillOrderPublishTime(long skillOrderPublishTime) {
        this.skillOrderPublishTime = skillOrderPublishTime;
    }

    public int getSkillOrderEarnestMoney() {
        return skillOrderEarnestMoney;
    }

    public void setSkillOrderEarnestMoney(int skillOrderEarnestMoney) {
        this.skillOrderEarnestMoney = skillOrderEarnestMoney;
    }

    public long getSkillOrderDeadline() {
        return skillOrderDeadline;
    }

    public void setSkillOrderDeadline(long skillOrderDeadline) {
        this.skillOrderDeadline = skillOrderDeadline;
    }

    public String getSkillOrderPrompt() {
        return skillOrderPrompt;
    }

    public void setSkillOrderPrompt(String skillOrderPrompt) {
        this.skillOrderPrompt = skillOrderPrompt;
    }

    public String getSkillOrderUserSex() {
        return skillOrderUserSex;
    }

    public void setSkillOrderUserSex(String skillOrderUserSex) {
        this.skillOrderUserSex = skillOrderUserSex;
    }

    public String getSkillOrderBnt1() {
        return skillOrderBnt1;
    }

    public void setSkillOrderBnt1(String skillOrderBnt1) {
        this.skillOrderBnt1 = skillOrderBnt1;
    }

    public String getSkillOrderBnt2() {
        return skillOrderBnt2;
    }

    public void setSkillOrderBnt2(String skillOrderBnt2) {
        this.skillOrderBnt2 = skillOrderBnt2;
    }

    public String getSkillOrderBnt3() {
        return skillOrderBnt3;
    }

    public void setSkillOrderBnt3(String skillOrderBnt3) {
        this.skillOrderBnt3 = skillOrderBnt3;
    }

    public String getSkillOrderId() {
        return skillOrderId;
    }

    public void setSkillOrderId(String skillOrderId) {
        this.skillOrderId = skillOrderId;
    }

    public String getSkillOrderClassName() {
        return skillOrderClassName;
    }

    public void setSkillOrderClassName(String skillOrderClassName) {
        this.skillOrderClassName = skillOrderClassName;
    }

    public long getSkillOrderAppointmentTime() {
        return skillOrderAppointmentTime;
    }

    public void setSkillOrderAppointmentTime(long skillOrderAppointmentTime) {
        this.skillOrderAppointmentTime = skillOrderAppointmentTime;
    }

    public String getSkillOrderSexRequirement() {
        return skillOrderSexRequirement;
    }

    public void setSkillOrderSexRequirement(String skillOrderSexRequirement) {
        this.skillOrderSexRequirement = skillOrderSexRequirement;
    }

    public String getSkillOrderServiceType() {
        return skillOrderServiceType;
    }

    public void setSkillOrderServiceType(String skillOrderServiceType) {
        this.skillOrderServiceType = skillOrderServiceType;
    }

    public String getSkillOrderOfflineOffer() {
        return skillOrderOfflineOffer;
    }

    public void setSkillOrderOfflineOffer(String skillOrderOfflineOffer) {
        this.skillOrderOfflineOffer = skillOrderOfflineOffer;
    }

    public String getSkillOrderPhoneOffer() {
        return skillOrderPhoneOffer;
    }

    public void setSkillOrderPhoneOffer(String skillOrderPhoneOffer) {
        this.skillOrderPhoneOffer = skillOrderPhoneOffer;
    }

    public String getSkillOrderVideoOffer() {
        return skillOrderVideoOffer;
    }

    public void setSkillOrderVideoOffer(String skillOrderVideoOffer) {
        this.skillOrderVideoOffer = skillOrderVideoOffer;
    }

    public String getSkillOrderMyMessage() {
        return skillOrderMyMessage;
    }

    public void setSkillOrderMyMessage(String skillOrderMyMessage) {
        this.skillOrderMyMessage = skillOrderMyMessage;
    }

    public List<CityWide_BusinessModule_Bean_SkillOrderDetailOtherOffer> getOtherOfferList() {
        return otherOfferList;
    }

    public void setOtherOfferList(List<CityWide_BusinessModule_Bean_SkillOrderDetailOtherOffer> otherOfferList) {
        this.otherOfferList = otherOfferList;
    }

    /**
     * All refund and overdue values are kept as strings, so any amount, time or flag among them is
     * passed through unconverted.
     */
    private String refundAmount;
    private String refundReason;
    private String refundResult;
    private String overdueBalance;
    private String overdueDeposit;
    private String overdueRefund;
    private String overdueTime;
    private String isHanded;
    private String serviceSkillIdName;

    /**
     * This setter sits before its field; the order of declarations in a class has no effect in
     * Java.
     */
    public void setAttestation(Attestation attestation) {
        this.attestation = attestation;
    }

    /**
     * getAuthIcons reads this without a null check, so it must be set before that method is
     * called.
     */
    private Attestation attestation;
    private String orderStatus;
    private String balance;

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public void setRefundResult(String refundResult) {
        this.refundResult = refundResult;
    }

    public void setOverdueBalance(String overdueBalance) {
        this.overdueBalance = overdueBalance;
    }

    public void setOverdueDeposit(String overdueDeposit) {
        this.overdueDeposit = overdueDeposit;
    }

    public void setOverdueRefund(String overdueRefund) {
        this.overdueRefund = overdueRefund;
    }

    public void setOverdueTime(String overdueTime) {
        this.overdueTime = overdueTime;
    }

    public void setIsHanded(String isHanded) {
        this.isHanded = isHanded;
    }

    public void setServiceSkillIdName(String serviceSkillIdName) {
        this.serviceSkillIdName = serviceSkillIdName;
    }

    public Attestation getAttestation() {
        return attestation;
    }

    public String getOrderStatus() {

        return orderStatus;
    }

    public String getBalance() {
        return balance;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public String getRefundResult() {
        return refundResult;
    }

    public String getOverdueBalance() {
        return overdueBalance;
    }

    public String getOverdueDeposit() {
        return overdueDeposit;
    }

    public String getOverdueRefund() {
        return overdueRefund;
    }

    public String getOverdueTime() {
        return overdueTime;
    }

    public String getIsHanded() {
        return isHanded;
    }

    public String getServiceSkillIdName() {
        return serviceSkillIdName;
    }



    /**
     * Non-static inner class, so each instance holds a reference to an enclosing detail object and
     * cannot be created without one.
     */
    public class Attestation{
        /**
         * getAuthIcons reads all five of these strings and counts only a case-insensitive Y; null,
         * empty or any other text adds no icon.
         */
        private String memberVerity;
        private String mobile;
        private String qqBind;
        private String wxBind;
        private String wbBind;

        public void setMemberVerity(String memberVerity) {
            this.memberVerity = memberVerity;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setQqBind(String qqBind) {
            this.qqBind = qqBind;
        }

        public void setWxBind(String wxBind) {
            this.wxBind = wxBind;
        }

        public String getMemberVerity() {

            return memberVerity;
        }

        public String getMobile() {
            return mobile;
        }

        public String getQqBind() {
            return qqBind;
        }

        public String getWxBind() {
            return wxBind;
        }

        public String getWbBind() {
            return wbBind;
        }

        public void setWbBind(String wbBind) {
            this.wbBind = wbBind;
        }
    }

    /**
     * The amount is a string like the other money fields declared from here on, which each sit
     * just after their accessors.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    private String amount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String id;

    public String getInviteStatus() {
        return inviteStatus;
    }

    public void setInviteStatus(String inviteStatus) {
        this.inviteStatus = inviteStatus;
    }

    private String inviteStatus;

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    private String paymentMethod;

    public String getRequireId() {
        return requireId;
    }

    public void setRequireId(String requireId) {
        this.requireId = requireId;
    }

    private String requireId;

    public String getRequireStatus() {
        return requireStatus;
    }

    public void setRequireStatus(String requireStatus) {
        this.requireStatus = requireStatus;
    }

    private String requireStatus;

    public String getServiceMid() {
        return serviceMid;
    }

    public void setServiceMid(String serviceMid) {
        this.serviceMid = serviceMid;
    }

    private String serviceMid;

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    private String orderSn;

    public String getRequireMid() {
        return requireMid;
    }

    public void setRequireMid(String requireMid) {
        this.requireMid = requireMid;
    }

    private String requireMid;


    /**
     * Cache for getAuthIcons. It is created on the first call and reused afterwards, so every call
     * returns the same list instance.
     */
    private List<Integer> authIcons;

    /**
     * 得到已认证项对应的Icon
     */
    public List<Integer> getAuthIcons() {
        // Creates the list lazily, once; later calls skip this branch.
        if (authIcons == null) {
            authIcons = new ArrayList<>();
        }
        // Clearing before refilling stops icons from piling up across calls. It also rebuilds any
        // list a caller got earlier, since that is the same object.
        authIcons.clear();
        // The order of these checks sets the order of the icons: memberVerity, wxBind, wbBind,
        // qqBind, then mobile. For example, memberVerity "y", wxBind "N", qqBind null and mobile
        // "Y" give two ids, the name icon and then the phone icon.
        if (attestation.getMemberVerity() != null && attestation.getMemberVerity().equalsIgnoreCase("Y")) {
            authIcons.add(R.drawable.citywide_commonmodule_icon_auth_name);
        }
        if (attestation.getWxBind() != null && attestation.getWxBind().equalsIgnoreCase("Y")) {
            authIcons.add(R.drawable.citywide_commonmodule_icon_auth_wx);
        }
        if (attestation.getWbBind() != null && attestation.getWbBind().equalsIgnoreCase("Y")) {
            authIcons.add(R.drawable.citywide_commonmodule_icon_auth_wb);
        }
        if (attestation.getQqBind() != null && attestation.getQqBind().equalsIgnoreCase("Y")) {
            authIcons.add(R.drawable.citywide_commonmodule_icon_auth_qq);
        }


        // mobile is checked last even though it is declared second in Attestation, so when present
        // its icon always ends the list.
        if (attestation.getMobile() != null && attestation.getMobile().equalsIgnoreCase("Y")) {
            authIcons.add(R.drawable.citywide_commonmodule_icon_auth_phone);
        }

        // Returns the shared cached field itself, not a new list.
        return authIcons;
    }

}
