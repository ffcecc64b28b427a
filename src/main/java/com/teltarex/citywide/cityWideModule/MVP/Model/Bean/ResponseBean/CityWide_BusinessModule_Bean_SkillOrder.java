/*
 * Carries one skill order entry and passes it between Android components as a Parcelable. It holds
 * the other user's profile strings and five verification flags, the requirement's text fields, and
 * the three skillOrderBnt strings. writeToParcel and the Parcel constructor must list fields in
 * identical order, because a Parcel stores values by position, not by name. Booleans are encoded
 * as single bytes. Every time, money and button value is a plain string, copied as is without
 * parsing or checks.
 */
package com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean;

import android.os.Parcel;
import android.os.Parcelable;

public class CityWide_BusinessModule_Bean_SkillOrder implements Parcelable{
	private String skillOrderId;

	//用户数据
	private String skillOrderUserIcon;
	private String skillOrderUserLocation;
	private String skillOrderUserNickname;
	private String skillOrderUserAge;
	private String skillOrderUserSex;
	/**
	 * These five flags default to false for an object built with the no-arg constructor, and each
	 * is parceled as one byte.
	 */
	private boolean skillOrderUserIdentifyMobile;
	private boolean skillOrderUserIdentifyContracts;
	private boolean skillOrderUserIdentifyZfb;
	private boolean skillOrderUserIdentifyWx;
	private boolean skillOrderUserIdentifySecurity;

	//需求数据
	private String skillOrderTitle;
	private String skillOrderDeadline;
	private String skillOrderPublishTime;
	/**
	 * Kept as a string, so any formatting or arithmetic on the amount happens wherever it is read.
	 */
	private String skillOrderEarnestMoney;
	private String skillOrderPrompt;


	//按钮显示状态
	private String skillOrderBnt1;
	private String skillOrderBnt2;
	private String skillOrderBnt3;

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

	public boolean isSkillOrderUserIdentifyMobile() {
		return skillOrderUserIdentifyMobile;
	}

	public void setSkillOrderUserIdentifyMobile(boolean skillOrderUserIdentifyMobile) {
		this.skillOrderUserIdentifyMobile = skillOrderUserIdentifyMobile;
	}

	public boolean isSkillOrderUserIdentifyContracts() {
		return skillOrderUserIdentifyContracts;
	}

	public void setSkillOrderUserIdentifyContracts(boolean skillOrderUserIdentifyContracts) {
		this.skillOrderUserIdentifyContracts = skillOrderUserIdentifyContracts;
	}

	public boolean isSkillOrderUserIdentifyZfb() {
		return skillOrderUserIdentifyZfb;
	}

	public void setSkillOrderUserIdentifyZfb(boolean skillOrderUserIdentifyZfb) {
		this.skillOrderUserIdentifyZfb = skillOrderUserIdentifyZfb;
	}

	public boolean isSkillOrderUserIdentifyWx() {
		return skillOrderUserIdentifyWx;
	}

	public void setSkillOrderUserIdentifyWx(boolean skillOrderUserIdentifyWx) {
		this.skillOrderUserIdentifyWx = skillOrderUserIdentifyWx;
	}

	public boolean isSkillOrderUserIdentifySecurity() {
		return skillOrderUserIdentifySecurity;
	}

	public void setSkillOrderUserIdentifySecurity(boolean skillOrderUserIdentifySecurity) {
		this.skillOrderUserIdentifySecurity = skillOrderUserIdentifySecurity;
	}

	public String getSkillOrderTitle() {
		return skillOrderTitle;
	}

	public void setSkillOrderTitle(String skillOrderTitle) {
		this.skillOrderTitle = skillOrderTitle;
	}

	public String getSkillOrderPublishTime() {
		return skillOrderPublishTime;
	}

	public void setSkillOrderPublishTime(String skillOrderPublishTime) {
		this.skillOrderPublishTime = skillOrderPublishTime;
	}

	public String getSkillOrderEarnestMoney() {
		return skillOrderEarnestMoney;
	}

	public void setSkillOrderEarnestMoney(String skillOrderEarnestMoney) {
		this.skillOrderEarnestMoney = skillOrderEarnestMoney;
	}

	public String getSkillOrderDeadline() {
		return skillOrderDeadline;
	}

	public void setSkillOrderDeadline(String skillOrderDeadline) {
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

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.skillOrderId);
		dest.writeString(this.skillOrderUserIcon);
		dest.writeString(this.skillOrderUserLocation);
		dest.writeString(this.skillOrderUserNickname);
		dest.writeString(this.skillOrderUserAge);
		dest.writeString(this.skillOrderUserSex);
		// Each boolean becomes one byte, 1 for true and 0 for false, matched by the != 0 test when
		// reading.
		dest.writeByte(this.skillOrderUserIdentifyMobile ? (byte) 1 : (byte) 0);
		dest.writeByte(this.skillOrderUserIdentifyContracts ? (byte) 1 : (byte) 0);
		dest.writeByte(this.skillOrderUserIdentifyZfb ? (byte) 1 : (byte) 0);
		dest.writeByte(this.skillOrderUserIdentifyWx ? (byte) 1 : (byte) 0);
		dest.writeByte(this.skillOrderUserIdentifySecurity ? (byte) 1 : (byte) 0);
		dest.writeString(this.skillOrderTitle);
		dest.writeString(this.skillOrderDeadline);
		dest.writeString(this.skillOrderPublishTime);
		dest.writeString(this.skillOrderEarnestMoney);
		dest.writeString(this.skillOrderPrompt);
		dest.writeString(this.skillOrderBnt1);
		dest.writeString(this.skillOrderBnt2);
		dest.writeString(this.skillOrderBnt3);
	}

	/**
	 * Needed because declaring the Parcel constructor removes the implicit default one; callers
	 * create an empty order and fill it through the setters.
	 */
	public CityWide_BusinessModule_Bean_SkillOrder() {
	}

	/**
	 * Mirrors writeToParcel step for step. Reading one field out of order would shift every later
	 * value into the wrong field.
	 */
	protected CityWide_BusinessModule_Bean_SkillOrder(Parcel in) {
		this.skillOrderId = in.readString();
		this.skillOrderUserIcon = in.readString();
		this.skillOrderUserLocation = in.readString();
		this.skillOrderUserNickname = in.readString();
		this.skillOrderUserAge = in.readString();
		this.skillOrderUserSex = in.readString();
		// Any nonzero byte reads as true, so the 1/0 written above round-trips exactly; for
		// example, mobile true is written as 1 and read back as true.
		this.skillOrderUserIdentifyMobile = in.readByte() != 0;
		this.skillOrderUserIdentifyContracts = in.readByte() != 0;
		this.skillOrderUserIdentifyZfb = in.readByte() != 0;
		this.skillOrderUserIdentifyWx = in.readByte() != 0;
		this.skillOrderUserIdentifySecurity = in.readByte() != 0;
		this.skillOrderTitle = in.readString();
		this.skillOrderDeadline = in.readString();
		this.skillOrderPublishTime = in.readString();
		this.skillOrderEarnestMoney = in.readString();
		this.skillOrderPrompt = in.readString();
		this.skillOrderBnt1 = in.readString();
		this.skillOrderBnt2 = in.readString();
		this.skillOrderBnt3 = in.readString();
	}

	/**
	 * Android looks up this field under the exact name CREATOR when unparcelling, so renaming it
	 * or making it non-static breaks reading.
	 */
	public static final Parcelable.Creator<CityWide_BusinessModule_Bean_SkillOrder> CREATOR = new Parcelable.Creator<CityWide_BusinessModule_Bean_SkillOrder>() {
		@Override
		public CityWide_BusinessModule_Bean_SkillOrder createFromParcel(Parcel source) {
			return new CityWide_BusinessModule_Bean_SkillOrder(source);
		}

		@Override
		public CityWide_BusinessModule_Bean_SkillOrder[] newArray(int size) {
			// Allocates an array of nulls of the requested size, used when a typed array is
			// unparcelled.
			return new CityWide_BusinessModule_Bean_SkillOrder[size];
		}
	};
}
