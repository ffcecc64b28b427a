/*
 * Holds one invitation answer for a skill, together with its order and settlement data, and passes
 * it between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * stay in exact step, because each field is written and read at the same position; adding,
 * removing or reordering a field means editing both. getAuthIcons turns the attached attestation
 * into a list of drawable ids and keeps that list in authIcons, which is also carried through the
 * parcel. Money, status and remark values are kept as strings and are never parsed here.
 */
package com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean;

import android.os.Parcel;
import android.os.Parcelable;

import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_Bean_Attestation;
import com.teltarex.citywide.commonmodule.R;

import java.util.ArrayList;
import java.util.List;

public class CityWide_BusinessModule_Bean_SkillInvitedOthers implements Parcelable {

    private String age;
    private long agreeTime;
    private String distance;
    private String gender;
    private String headPhoto;
    private String id;
    private String introduce;
    private String nickName;
    private String requireId;
    private String serviceMethod;
    private String serviceMid;
    private String unit;
    private String unitPrice;
    /**
     * Source of the verification flags. getAuthIcons dereferences it without a null check, so it
     * must be set, by parsing or by setAttestation, before icons are requested.
     */
    private CityWide_CommonModule_Bean_Attestation attestation;
    /**
     * Filled only by getAuthIcons. Until that method is called it stays null, or holds whatever
     * list a parcel delivered.
     */
    private List<Integer> authIcons;


    private String orderStatus;//订单状态
    private String amount;//金额
    private String balance;//余额
    private String refundAmount;//退款金额
    private String orderSn;//订单id
    /**
     * Stored as a long like agreeTime and overdueDateConfirm; this class applies no unit or
     * conversion to any of them.
     */
    private long orverDueDate;//订单逾期时间
    private long overdueDateConfirm;//订单逾期确认时间
    private String arbitrationRemark;//仲裁备注

    public CityWide_BusinessModule_Bean_SkillInvitedOthers() {
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public long getAgreeTime() {
        return agreeTime;
    }

    public void setAgreeTime(long agreeTime) {
        this.agreeTime = agreeTime;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRequireId() {
        return requireId;
    }

    public void setRequireId(String requireId) {
        this.requireId = requireId;
    }

    public String getServiceMethod() {
        return serviceMethod;
    }

    public void setServiceMethod(String serviceMethod) {
        this.serviceMethod = serviceMethod;
    }

    public String getServiceMid() {
        return serviceMid;
    }

    public void setServiceMid(String serviceMid) {
        this.serviceMid = serviceMid;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public CityWide_CommonModule_Bean_Attestation getAttestation() {
        return attestation;
    }

    public void setAttestation(CityWide_CommonModule_Bean_Attestation attestation) {
        this.attestation = attestation;
    }

    /**
     * Rebuilds the icon list on every call. The same ArrayList instance is cleared and refilled,
     * so a list returned earlier changes under any caller that kept it. A flag counts only when it
     * is non-null and equals "Y" ignoring case. Icons are appended in the order of the checks:
     * memberVerity, wxBind, wbBind, qqBind, mobile. Example: memberVerity "y", qqBind "N" and
     * mobile "Y" give two entries, the name icon then the phone icon. With no flag set, the result
     * is an empty list.
     */
    public List<Integer> getAuthIcons() {
        // Created lazily on the first call; later calls reuse this instance.
        if (authIcons == null) {
            authIcons = new ArrayList<>();
        }
        // Clearing first stops repeated calls from stacking icons; without it, two calls would
        // list each matching icon twice.
        authIcons.clear();
        if (attestation.getMemberVerity() != null && attestation.getMemberVerity().equalsIgnoreCase("Y")) {
            //已认证
            authIcons.add(R.drawable.citywide_commonmodule_icon_auth_name);
        }
        if (attestation.getWxBind() != null && attestation.getWxBind().equalsIgnoreCase("Y")) {
            //已认证
            authIcons.add(R.drawable.citywide_commonmodule_icon_auth_wx);
        }
        if (attestation.getWbBind() != null && attestation.getWbBind().equalsIgnoreCase("Y")) {
            //已认证
            authIcons.add(R.drawable.citywide_commonmodule_icon_auth_wb);
        }
        if (attestation.getQqBind() != null && attestation.getQqBind().equalsIgnoreCase("Y")) {
            //已认证
            authIcons.add(R.drawable.citywide_commonmodule_icon_auth_qq);
        }
        if (attestation.getMobile() != null && attestation.getMobile().equalsIgnoreCase("Y")) {
            //已认证
            authIcons.add(R.drawable.citywide_commonmodule_icon_auth_phone);
        }
        return authIcons;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatus() {
        return orderStatus;//订单状态
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getAmount() {
        return amount;//金额
    }

    public String getBalance() {
        return balance;//余额
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getOrderSn() {
        return orderSn;//订单id
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getRefundAmount() {
        return refundAmount;//退款金额
    }

    public void setOverdueDateConfirm(long overdueDateConfirm) {
        this.overdueDateConfirm = overdueDateConfirm;
    }

    public void setArbitrationRemark(String arbitrationRemark) {
        this.arbitrationRemark = arbitrationRemark;
    }

    public long getOverdueDateConfirm() {
        return overdueDateConfirm;//订单逾期确认时间
    }

    public String getArbitrationRemark() {
        return arbitrationRemark;//仲裁备注
    }

    public void setOrverDueDate(long orverDueDate) {
        this.orverDueDate = orverDueDate;
    }

    public long getOrverDueDate() {
        return orverDueDate;//订单逾期时间
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.age);
        dest.writeLong(this.agreeTime);
        dest.writeString(this.distance);
        dest.writeString(this.gender);
        dest.writeString(this.headPhoto);
        dest.writeString(this.id);
        dest.writeString(this.introduce);
        dest.writeString(this.nickName);
        dest.writeString(this.requireId);
        dest.writeString(this.serviceMethod);
        dest.writeString(this.serviceMid);
        dest.writeString(this.unit);
        dest.writeString(this.unitPrice);
        // Writes whatever list getAuthIcons last built, or null if it was never called. On the
        // receiving side, the next getAuthIcons call recomputes the list from attestation anyway.
        dest.writeList(this.authIcons);
        // The flags are passed on so the nested attestation is written under the same conditions
        // as this object.
        dest.writeParcelable(this.attestation, flags);
        dest.writeString(this.orderStatus);
        dest.writeString(this.amount);
        dest.writeString(this.balance);
        dest.writeString(this.refundAmount);
        dest.writeString(this.orderSn);
        dest.writeLong(this.orverDueDate);
        dest.writeLong(this.overdueDateConfirm);
        dest.writeString(this.arbitrationRemark);
    }

    /**
     * Reads fields in the same sequence writeToParcel wrote them. If the two disagree, every later
     * value shifts into the wrong field.
     */
    protected CityWide_BusinessModule_Bean_SkillInvitedOthers(Parcel in) {
        this.age = in.readString();
        this.agreeTime = in.readLong();
        this.distance = in.readString();
        this.gender = in.readString();
        this.headPhoto = in.readString();
        this.id = in.readString();
        this.introduce = in.readString();
        this.nickName = in.readString();
        this.requireId = in.readString();
        this.serviceMethod = in.readString();
        this.serviceMid = in.readString();
        this.unit = in.readString();
        this.unitPrice = in.readString();
        // readList appends into an existing list, so a fresh list has to be created first.
        this.authIcons = new ArrayList<Integer>();
        in.readList(this.authIcons, Integer.class.getClassLoader());
        // The attestation class's loader is needed to find its Creator when rebuilding the nested
        // object.
        this.attestation = in.readParcelable(CityWide_CommonModule_Bean_Attestation.class.getClassLoader());
        this.orderStatus = in.readString();
        this.amount = in.readString();
        this.balance = in.readString();
        this.refundAmount = in.readString();
        this.orderSn = in.readString();
        this.orverDueDate = in.readLong();
        this.overdueDateConfirm = in.readLong();
        this.arbitrationRemark = in.readString();
    }

    /**
     * Android looks up this field by the exact name CREATOR when rebuilding instances from a
     * Parcel, so it must stay public, static and final under that name.
     */
    public static final Parcelable.Creator<CityWide_BusinessModule_Bean_SkillInvitedOthers> CREATOR = new Parcelable.Creator<CityWide_BusinessModule_Bean_SkillInvitedOthers>() {
        @Override
        public CityWide_BusinessModule_Bean_SkillInvitedOthers createFromParcel(Parcel source) {
            return new CityWide_BusinessModule_Bean_SkillInvitedOthers(source);
        }

        @Override
        public CityWide_BusinessModule_Bean_SkillInvitedOthers[] newArray(int size) {
            // Only allocates the array; its elements stay null until filled.
            return new CityWide_BusinessModule_Bean_SkillInvitedOthers[size];
        }
    };
}
