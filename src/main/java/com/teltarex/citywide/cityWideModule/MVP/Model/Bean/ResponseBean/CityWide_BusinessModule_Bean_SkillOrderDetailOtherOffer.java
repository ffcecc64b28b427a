/*
 * Describes one entry of the detail class's otherOfferList: a second user's profile text, five
 * boolean identify flags, three offer strings and an invitation time, each behind a plain getter
 * and setter. Unlike the detail class it has no @JSONField renames, so every JSON key must match a
 * property name exactly to bind.
 */
package com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean;

/**
 * Holds no logic or validation; any value, including null strings, is stored as given.
 */
public class CityWide_BusinessModule_Bean_SkillOrderDetailOtherOffer {
    /**
     * These five profile strings parallel the user fields of the detail class, but none is
     * renamed. Their JSON keys are the field names themselves, for example skillOrderOtherUserIcon
     * rather than headPhoto.
     */
    private String skillOrderOtherUserIcon;
    private String skillOrderOtherUserLocation;
    private String skillOrderOtherUserNickname;
    private String skillOrderOtherUserAge;
    private String skillOrderOtherUserSex;
    /**
     * The flags are primitive booleans, so a missing key leaves false, which cannot be told apart
     * from an explicit false. Attestation, by contrast, keeps its flags as Y strings.
     */
    private boolean skillOrderOtherUserIdentifyMobile;
    private boolean skillOrderOtherUserIdentifyContracts;
    private boolean skillOrderOtherUserIdentifyZfb;
    private boolean skillOrderOtherUserIdentifyWx;
    private boolean skillOrderOtherUserIdentifySecurity;
    /**
     * The offers stay strings, like the three offer fields of the detail class, so any numeric
     * handling is up to callers.
     */
    private String skillOrderOtherUserOfflineOffer;
    private String skillOrderOtherUserPhoneOffer;
    private String skillOrderOtherUserVideoOffer;
    /**
     * The invitation time is a string here, while the detail class keeps its times as long values,
     * so comparing the two needs a conversion.
     */
    private String skillOrderOtherUserInvitationTime;

    public String getSkillOrderOtherUserIcon() {
        return skillOrderOtherUserIcon;
    }

    public void setSkillOrderOtherUserIcon(String skillOrderOtherUserIcon) {
        this.skillOrderOtherUserIcon = skillOrderOtherUserIcon;
    }

    public String getSkillOrderOtherUserLocation() {
        return skillOrderOtherUserLocation;
    }

    public void setSkillOrderOtherUserLocation(String skillOrderOtherUserLocation) {
        this.skillOrderOtherUserLocation = skillOrderOtherUserLocation;
    }

    public String getSkillOrderOtherUserNickname() {
        return skillOrderOtherUserNickname;
    }

    public void setSkillOrderOtherUserNickname(String skillOrderOtherUserNickname) {
        this.skillOrderOtherUserNickname = skillOrderOtherUserNickname;
    }

    public String getSkillOrderOtherUserAge() {
        return skillOrderOtherUserAge;
    }

    public void setSkillOrderOtherUserAge(String skillOrderOtherUserAge) {
        this.skillOrderOtherUserAge = skillOrderOtherUserAge;
    }

    public String getSkillOrderOtherUserSex() {
        return skillOrderOtherUserSex;
    }

    public void setSkillOrderOtherUserSex(String skillOrderOtherUserSex) {
        this.skillOrderOtherUserSex = skillOrderOtherUserSex;
    }

    /**
     * Boolean getters use the is prefix, which bean-style binders such as fastjson accept as the
     * property's accessor.
     */
    public boolean isSkillOrderOtherUserIdentifyMobile() {
        return skillOrderOtherUserIdentifyMobile;
    }

    public void setSkillOrderOtherUserIdentifyMobile(boolean skillOrderOtherUserIdentifyMobile) {
        this.skillOrderOtherUserIdentifyMobile = skillOrderOtherUserIdentifyMobile;
    }

    public boolean isSkillOrderOtherUserIdentifyContracts() {
        return skillOrderOtherUserIdentifyContracts;
    }

    public void setSkillOrderOtherUserIdentifyContracts(boolean skillOrderOtherUserIdentifyContracts) {
        this.skillOrderOtherUserIdentifyContracts = skillOrderOtherUserIdentifyContracts;
    }

    public boolean isSkillOrderOtherUserIdentifyZfb() {
        return skillOrderOtherUserIdentifyZfb;
    }

    public void setSkillOrderOtherUserIdentifyZfb(boolean skillOrderOtherUserIdentifyZfb) {
        this.skillOrderOtherUserIdentifyZfb = skillOrderOtherUserIdentifyZfb;
    }

    public boolean isSkillOrderOtherUserIdentifyWx() {
        return skillOrderOtherUserIdentifyWx;
    }

    public void setSkillOrderOtherUserIdentifyWx(boolean skillOrderOtherUserIdentifyWx) {
        this.skillOrderOtherUserIdentifyWx = skillOrderOtherUserIdentifyWx;
    }

    public boolean isSkillOrderOtherUserIdentifySecurity() {
        return skillOrderOtherUserIdentifySecurity;
    }

    public void setSkillOrderOtherUserIdentifySecurity(boolean skillOrderOtherUserIdentifySecurity) {
        this.skillOrderOtherUserIdentifySecurity = skillOrderOtherUserIdentifySecurity;
    }

    public String getSkillOrderOtherUserOfflineOffer() {
        return skillOrderOtherUserOfflineOffer;
    }

    public void setSkillOrderOtherUserOfflineOffer(String skillOrderOtherUserOfflineOffer) {
        this.skillOrderOtherUserOfflineOffer = skillOrderOtherUserOfflineOffer;
    }

    public String getSkillOrderOtherUserPhoneOffer() {
        return skillOrderOtherUserPhoneOffer;
    }

    public void setSkillOrderOtherUserPhoneOffer(String skillOrderOtherUserPhoneOffer) {
        this.skillOrderOtherUserPhoneOffer = skillOrderOtherUserPhoneOffer;
    }

    public String getSkillOrderOtherUserVideoOffer() {
        return skillOrderOtherUserVideoOffer;
    }

    public void setSkillOrderOtherUserVideoOffer(String skillOrderOtherUserVideoOffer) {
        this.skillOrderOtherUserVideoOffer = skillOrderOtherUserVideoOffer;
    }

    public String getSkillOrderOtherUserInvitationTime() {
        return skillOrderOtherUserInvitationTime;
    }

    public void setSkillOrderOtherUserInvitationTime(String skillOrderOtherUserInvitationTime) {
        this.skillOrderOtherUserInvitationTime = skillOrderOtherUserInvitationTime;
    }
}
