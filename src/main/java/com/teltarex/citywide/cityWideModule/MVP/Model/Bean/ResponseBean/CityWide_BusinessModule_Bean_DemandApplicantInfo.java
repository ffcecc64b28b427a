/*
 * Holds one applicant's details for a demand, including profile text, an attestation map, service
 * and skill identifiers, timing and earnest money, and makes them Parcelable. When written, the
 * map goes first as a count followed by key and value pairs, then the strings and the two long
 * timestamps in a fixed order. The Parcel constructor reads everything back in exactly that order.
 * Most values stay Strings, while publishTime and endTime are longs that stay 0 when unset.
 */
package com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class CityWide_BusinessModule_Bean_DemandApplicantInfo implements Parcelable {

    /**
     * The setter stores this reference as given. After the object is rebuilt from a Parcel, the
     * field is always a new HashMap, which is empty when the written size was 0.
     */
    private Map<String, String> attestation;
    private String headPhoto;
    private String nickName;
    private String orderStatus;
    private String distance;
    private String gender;
    private String id;
    private String introduce;
    private String inviteTime;
    private String requireId;
    private String serviceMethod;
    private String serviceMid;
    private String serviceSkillId;
    private String status;

    private String skillSubCategoryStr  ;
    private String skillSubCategory  ;
    /**
     * publishTime and endTime are longs while overdueTime is a String, so the three time values
     * take different forms. An unset long stays 0 and is parceled as 0.
     */
    private long  publishTime   ;
    private String     overdueTime  ;
    private long     endTime  ;
    private String  earnestMoney  ;
    private String   age   ;

    public void setAttestation(Map<String, String> attestation) {
        this.attestation = attestation;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setInviteTime(String inviteTime) {
        this.inviteTime = inviteTime;
    }

    public void setRequireId(String requireId) {
        this.requireId = requireId;
    }

    public void setServiceMethod(String serviceMethod) {
        this.serviceMethod = serviceMethod;
    }

    public void setServiceMid(String serviceMid) {
        this.serviceMid = serviceMid;
    }

    public void setServiceSkillId(String serviceSkillId) {
        this.serviceSkillId = serviceSkillId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Map<String, String> getAttestation() {
        return attestation;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getDistance() {
        return distance;
    }

    public String getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getInviteTime() {
        return inviteTime;
    }

    public String getRequireId() {
        return requireId;
    }

    public String getServiceMethod() {
        return serviceMethod;
    }


    public String getServiceMid() {
        return serviceMid;
    }

    public String getServiceSkillId() {
        return serviceSkillId;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Builds an empty instance to be filled through the setters; attestation stays null until
     * setAttestation is called.
     */
    public CityWide_BusinessModule_Bean_DemandApplicantInfo() {
    }

    public void setSkillSubCategoryStr(String skillSubCategoryStr) {
        this.skillSubCategoryStr = skillSubCategoryStr;
    }

    public void setSkillSubCategory(String skillSubCategory) {
        this.skillSubCategory = skillSubCategory;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public void setOverdueTime(String overdueTime) {
        this.overdueTime = overdueTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setEarnestMoney(String earnestMoney) {
        this.earnestMoney = earnestMoney;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSkillSubCategoryStr() {
        return skillSubCategoryStr;
    }

    public String getSkillSubCategory() {
        return skillSubCategory;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public String getOverdueTime() {
        return overdueTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getEarnestMoney() {
        return earnestMoney;
    }

    public String getAge() {
        return age;
    }

    /**
     * Rebuilds the object in the order writeToParcel used. For example, a map with two entries was
     * written as the int 2 followed by key, value, key, value. Here attestationSize is 2, the
     * HashMap is sized for 2, and the loop consumes four strings before headPhoto is read. Reading
     * in any other order shifts every later value into the wrong field.
     */
    protected CityWide_BusinessModule_Bean_DemandApplicantInfo(Parcel in) {
        int attestationSize = in.readInt();
        // The size is only a capacity hint. The rebuilt HashMap's iteration order need not match
        // the order of the map that was written.
        this.attestation = new HashMap<String, String>(attestationSize);
        for (int i = 0; i < attestationSize; i++) {
            String key = in.readString();
            String value = in.readString();
            // A repeated key would make the later value replace the earlier one. Entries written
            // from a Map have distinct keys, so the count and the rebuilt map size agree.
            this.attestation.put(key, value);
        }
        this.headPhoto = in.readString();
        this.nickName = in.readString();
        this.orderStatus = in.readString();
        this.distance = in.readString();
        this.gender = in.readString();
        this.id = in.readString();
        this.introduce = in.readString();
        this.inviteTime = in.readString();
        this.requireId = in.readString();
        this.serviceMethod = in.readString();
        this.serviceMid = in.readString();
        this.serviceSkillId = in.readString();
        this.status = in.readString();
        this.skillSubCategoryStr = in.readString();
        this.skillSubCategory = in.readString();
        // readLong here pairs with writeLong for publishTime. Reading it any other way would
        // misalign every field after it.
        this.publishTime = in.readLong();
        this.overdueTime = in.readString();
        this.endTime = in.readLong();
        this.earnestMoney = in.readString();
        this.age = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The size is written before the entries so the reader knows how many key/value pairs
        // follow. This call requires attestation to be non-null when writeToParcel runs.
        dest.writeInt(this.attestation.size());
        // Each entry is written as key then value, matching the two readString calls in each pass
        // of the constructor's loop.
        for (Map.Entry<String, String> entry : this.attestation.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
        dest.writeString(this.headPhoto);
        dest.writeString(this.nickName);
        dest.writeString(this.orderStatus);
        dest.writeString(this.distance);
        dest.writeString(this.gender);
        dest.writeString(this.id);
        dest.writeString(this.introduce);
        dest.writeString(this.inviteTime);
        dest.writeString(this.requireId);
        dest.writeString(this.serviceMethod);
        dest.writeString(this.serviceMid);
        dest.writeString(this.serviceSkillId);
        dest.writeString(this.status);
        dest.writeString(this.skillSubCategoryStr);
        dest.writeString(this.skillSubCategory);
        // The two longs sit at fixed positions among the strings, so changing a field's type means
        // changing writeToParcel and the Parcel constructor together.
        dest.writeLong(this.publishTime);
        dest.writeString(this.overdueTime);
        dest.writeLong(this.endTime);
        dest.writeString(this.earnestMoney);
        dest.writeString(this.age);
    }

    /**
     * The Parcelable framework uses CREATOR to rebuild instances. It delegates to the protected
     * Parcel constructor, and newArray only allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<CityWide_BusinessModule_Bean_DemandApplicantInfo> CREATOR = new Parcelable.Creator<CityWide_BusinessModule_Bean_DemandApplicantInfo>() {
        @Override
        public CityWide_BusinessModule_Bean_DemandApplicantInfo createFromParcel(Parcel source) {
            return new CityWide_BusinessModule_Bean_DemandApplicantInfo(source);
        }

        @Override
        public CityWide_BusinessModule_Bean_DemandApplicantInfo[] newArray(int size) {
            return new CityWide_BusinessModule_Bean_DemandApplicantInfo[size];
        }
    };
}
