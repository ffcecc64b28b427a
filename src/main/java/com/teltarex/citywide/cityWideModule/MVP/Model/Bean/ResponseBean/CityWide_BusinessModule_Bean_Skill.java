/*
 * Holds one skill record, mostly as strings that default to "", and makes it Parcelable so Android
 * can pass it between components. The only derived value is the list from getServiceModeStrs,
 * which is rebuilt from the space-separated serviceMode string on every call. writeToParcel and
 * the Parcel constructor must visit the fields in exactly the same order and with matching types,
 * because a Parcel stores no field names. A new field has to be added at the same position in both
 * methods.
 */
package com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean;

import android.os.Parcel;
import android.os.Parcelable;

import com.utlis.lib.Textutils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 服务Item
 */
public class CityWide_BusinessModule_Bean_Skill implements Parcelable{


    /**
     * skillId : 21213
     * skillImg :
     * addDate : 2017-03-20 12:00
     * skillName : 环境保护修复技能
     * IntegralGrade : 5
     * auditStatus : 4
     * openFlag : N
     * acceptFlag : N
     * orderNum :
     * Price : 15
     * Unit : h
     * DepositMoney :
     * skillSubCategory : 人事服务
     * categoryRemark : 人事服务
     * serviceModeList : [{"MethodName":"上门服务","Price":"1"}]
     * integrity : 0
     * major : 实施绿化工程
     * integralInfo : 1400
     * serviceIntroduced : 11
     * servicePriceList : [{"MethodName":"派单价格","Price":"20"}]
     * attrList : [{"Question":"伤害程度？","Answer":"不详"},{"Question":"伤害程度？","Answer":"没事"}]
     * skillSubCategory : 商家维权
     * skillCategory : null
     * voiceIntroduced : null
     * serviceMode : 上门服务 店面服务
     */

    private int skillId;
    /**
     * The "" defaults apply only to objects built with the no-argument constructor. A string read
     * back from a Parcel is null if null was written, so unparcelled objects can still return null
     * here.
     */
    private String skillImg = "";
    private String categoryImg = "";
    private String addDate = "";
    private String skillName = "";
    private String IntegralGrade = "";
    private String auditStatus = "";
    private String auditRemark = "";
    private String openFlag = "";
    private String acceptFlag = "";
    private String orderNum = "";
    private String Price = "";
    private String Unit = "";
    private String serviceMode = "";
    //给UI使用的serviceMode
    private List<String> serviceModeStrs;
    /**
     * Neither bean list has a default, so both stay null until they are set or read from a Parcel.
     */
    private List<CityWide_BusinessModule_Bean_ServiceModeType> serviceModeList;
    private List<CityWide_BusinessModule_Bean_DemandQuestion> attrList;


    /**
     * These strings, along with levelImg, voiceIntroduced and voiceLength, have no default and
     * stay null until set.
     */
    private String skillSubCategory;
    private String skillCategory;
    private String categoryRemark;
    private String levelImg;
    /**
     * A plain int, so it reads 0 both when the value is 0 and when it was never set.
     */
    private int integrity;
    private String depositMoney = "";
    private String major = "";
    private String integralInfo = "";
    private String serviceIntroduced = "";
    private String voiceIntroduced;
    private String voiceLength;

    /**
     * Uses the same element type as serviceModeList and is parcelled the same way.
     */
    private List<CityWide_BusinessModule_Bean_ServiceModeType> servicePriceList;

    /**
     * Written and read last in the Parcel, together with auditRemark.
     */
    private String authenticationState = "";

    public String getSkillSubCategory() {
        return skillSubCategory;
    }

    public void setSkillSubCategory(String skillSubCategory) {
        this.skillSubCategory = skillSubCategory;
    }

    public String getAuthenticationState() {
        return authenticationState;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public void setSkillId(int skillId) {
        this.skillId = skillId;
    }

    public void setSkillImg(String skillImg) {
        this.skillImg = skillImg;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public void setSkillName(String skillName) {
        this.skillName = skillName;
    }

    public void setIntegralGrade(String IntegralGrade) {
        this.IntegralGrade = IntegralGrade;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setOpenFlag(String openFlag) {
        this.openFlag = openFlag;
    }

    public void setAcceptFlag(String acceptFlag) {
        this.acceptFlag = acceptFlag;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public void setUnit(String Unit) {
        this.Unit = Unit;
    }

    public void setServiceModeList(List<CityWide_BusinessModule_Bean_ServiceModeType> serviceModeList) {
        this.serviceModeList = serviceModeList;
    }

    public void setAuthenticationState(String authenticationState) {
        this.authenticationState = authenticationState;
    }

    public void setLevelImg(String levelImg) {
        this.levelImg = levelImg;
    }

    public void setIntegrity(int integrity) {
        this.integrity = integrity;
    }

    public void setDepositMoney(String depositMoney) {
        this.depositMoney = depositMoney;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public void setIntegralInfo(String integralInfo) {
        this.integralInfo = integralInfo;
    }

    public void setServiceIntroduced(String serviceIntroduced) {
        this.serviceIntroduced = serviceIntroduced;
    }

    public void setServicePriceList(List<CityWide_BusinessModule_Bean_ServiceModeType> servicePriceList) {
        this.servicePriceList = servicePriceList;
    }

    public int getSkillId() {
        return skillId;
    }

    public String getSkillImg() {
        return skillImg;
    }

    public String getAddDate() {
        return addDate;
    }

    public String getSkillName() {
        return skillName;
    }

    public String getIntegralGrade() {
        return IntegralGrade;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getOpenFlag() {
        return openFlag;
    }

    public String getAcceptFlag() {
        return acceptFlag;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getPrice() {
        return Price;
    }

    public String getUnit() {
        return Unit;
    }

    public List<CityWide_BusinessModule_Bean_ServiceModeType> getServiceModeList() {
        return serviceModeList;
    }

    /**
     * Creates the list if it is null, empties it, and then, when Textutils.checkStringNoNull
     * accepts serviceMode, replaces it with the pieces between single spaces. Example: "上门服务 店面服务"
     * gives ["上门服务", "店面服务"]. "A  B" with two spaces gives ["A", "", "B"], because split(" ")
     * keeps empty middle pieces but drops trailing empty ones.
     */
    public List<String> getServiceModeStrs() {

        if (serviceModeStrs == null) {

            serviceModeStrs = new ArrayList<>();
        }

        // This empties the list object that is currently held, so a list returned earlier or
        // passed to setServiceModeStrs is emptied as well. If serviceMode is then rejected, this
        // empty list is what gets returned.
        serviceModeStrs.clear();

        if (Textutils.checkStringNoNull(serviceMode)) {

            String[] serviceModes = serviceMode.split(" ");

            // kept modifiable so that a later clear() does not fail
            serviceModeStrs = new ArrayList<>(Arrays.asList(serviceModes));
        }
        // The field itself is returned, so a caller's edits last only until the next call rebuilds
        // it.
        return serviceModeStrs;
    }

    public String getLevelImg() {
        return levelImg;
    }

    public int getIntegrity() {
        return integrity;
    }

    public String getDepositMoney() {
        return depositMoney;
    }

    public String getMajor() {
        return major;
    }

    public String getIntegralInfo() {
        return integralInfo;
    }

    public String getServiceIntroduced() {
        return serviceIntroduced;
    }

    public List<CityWide_BusinessModule_Bean_ServiceModeType> getServicePriceList() {
        return servicePriceList;
    }


    public void setServiceMode(String serviceMode) {
        this.serviceMode = serviceMode;
    }

    public String getServiceMode() {
        return serviceMode;
    }

    public void setServiceModeStrs(List<String> serviceModeStrs) {
        this.serviceModeStrs = serviceModeStrs;
    }

    public void setAttrList(List<CityWide_BusinessModule_Bean_DemandQuestion> attrList) {
        this.attrList = attrList;
    }

    public void setCategoryImg(String categoryImg) {
        this.categoryImg = categoryImg;
    }

    public String getCategoryImg() {
        return categoryImg;
    }

    public List<CityWide_BusinessModule_Bean_DemandQuestion> getAttrList() {
        return attrList;
    }

    public String getSkillCategory() {
        return skillCategory;
    }

    public void setSkillCategory(String skillCategory) {
        this.skillCategory = skillCategory;
    }

    public String getCategoryRemark() {
        return categoryRemark;
    }

    public void setCategoryRemark(String categoryRemark) {
        this.categoryRemark = categoryRemark;
    }


    public String getVoiceIntroduced() { return voiceIntroduced; }

    public void setVoiceIntroduced(String voiceIntroduced) { this.voiceIntroduced = voiceIntroduced; }

    public String getVoiceLength(){ return voiceLength; }

    public void setVoiceLength(String voiceLength){this.voiceLength= voiceLength;}

    @Override
    public int describeContents() {
        // 0 means none of the parcelled contents are file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here has a read at the same position in the Parcel constructor; reordering
        // one side shifts every later value.
        dest.writeInt(this.skillId);
        dest.writeString(this.skillImg);
        dest.writeString(this.categoryImg);
        dest.writeString(this.addDate);
        dest.writeString(this.skillName);
        dest.writeString(this.IntegralGrade);
        dest.writeString(this.auditStatus);
        dest.writeString(this.openFlag);
        dest.writeString(this.acceptFlag);
        dest.writeString(this.orderNum);
        dest.writeString(this.Price);
        dest.writeString(this.Unit);
        dest.writeString(this.serviceMode);
        // Written as currently stored, which is the last list built or set, not a fresh split of
        // serviceMode.
        dest.writeStringList(this.serviceModeStrs);
        // The reading constructor creates an ArrayList before calling readList, so a null list
        // written here comes back as an empty list rather than null.
        dest.writeList(this.serviceModeList);
        dest.writeString(this.levelImg);
        dest.writeInt(this.integrity);
        dest.writeString(this.depositMoney);
        dest.writeString(this.major);
        dest.writeString(this.integralInfo);
        dest.writeString(this.serviceIntroduced);
        dest.writeList(this.servicePriceList);
        dest.writeList(this.attrList);
        dest.writeString(this.skillSubCategory);
        dest.writeString(this.skillCategory);
        dest.writeString(this.categoryRemark);
        dest.writeString(this.voiceIntroduced);
        dest.writeString(this.voiceLength);
        // auditRemark and authenticationState come after all other fields; the constructor reads
        // them in the same two final slots.
        dest.writeString(this.auditRemark);
        dest.writeString(this.authenticationState);
    }

    /**
     * Leaves every field at its declared default.
     */
    public CityWide_BusinessModule_Bean_Skill() {
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them.
     */
    protected CityWide_BusinessModule_Bean_Skill(Parcel in) {
        this.skillId = in.readInt();
        this.skillImg = in.readString();
        this.categoryImg = in.readString();
        this.addDate = in.readString();
        this.skillName = in.readString();
        this.IntegralGrade = in.readString();
        this.auditStatus = in.readString();
        this.openFlag = in.readString();
        this.acceptFlag = in.readString();
        this.orderNum = in.readString();
        this.Price = in.readString();
        this.Unit = in.readString();
        this.serviceMode = in.readString();
        // Returns a new list, or null when a null list was written.
        this.serviceModeStrs = in.createStringArrayList();
        // The element type's class loader lets readList rebuild the list entries.
        this.serviceModeList = new ArrayList<CityWide_BusinessModule_Bean_ServiceModeType>();
        in.readList(this.serviceModeList, CityWide_BusinessModule_Bean_ServiceModeType.class.getClassLoader());
        this.levelImg = in.readString();
        this.integrity = in.readInt();
        this.depositMoney = in.readString();
        this.major = in.readString();
        this.integralInfo = in.readString();
        this.serviceIntroduced = in.readString();
        this.servicePriceList = new ArrayList<CityWide_BusinessModule_Bean_ServiceModeType>();
        in.readList(this.servicePriceList, CityWide_BusinessModule_Bean_ServiceModeType.class.getClassLoader());
        this.attrList = new ArrayList<CityWide_BusinessModule_Bean_DemandQuestion>();
        in.readList(this.attrList, CityWide_BusinessModule_Bean_DemandQuestion.class.getClassLoader());
        this.skillSubCategory = in.readString();
        this.skillCategory = in.readString();
        this.categoryRemark = in.readString();
        this.voiceIntroduced = in.readString();
        this.voiceLength = in.readString();
        this.auditRemark = in.readString();
        this.authenticationState = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild instances; newArray only allocates an
     * array of nulls of the requested size.
     */
    public static final Creator<CityWide_BusinessModule_Bean_Skill> CREATOR = new Creator<CityWide_BusinessModule_Bean_Skill>() {
        @Override
        public CityWide_BusinessModule_Bean_Skill createFromParcel(Parcel source) {
            return new CityWide_BusinessModule_Bean_Skill(source);
        }

        @Override
        public CityWide_BusinessModule_Bean_Skill[] newArray(int size) {
            return new CityWide_BusinessModule_Bean_Skill[size];
        }
    };
}
