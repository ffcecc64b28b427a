/*
 * Plain holder for one skill module entry: an id, a title, a tag, and an image given either as a
 * string or as an int resource id. It has only getters and setters, with no parceling or
 * validation, so unset strings are null and the int image is 0.
 */
package com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean;

public class CityWide_BusinessModule_Bean_SkillModuleData {
	private String skillModuleId;
	private String skillModuleTitle;
	private String skillModuleImageUlr;
	private String skillModuleTag;
	/**
	 * Kept alongside the string image field; nothing in this class ties the two together or
	 * prefers one over the other.
	 */
	private int skillModuleImageSrc;

	public String getSkillModuleId() {
		return skillModuleId;
	}

	public void setSkillModuleId(String skillModuleId) {
		this.skillModuleId = skillModuleId;
	}

	public String getSkillModuleTitle() {
		return skillModuleTitle;
	}

	public void setSkillModuleTitle(String skillModuleTitle) {
		this.skillModuleTitle = skillModuleTitle;
	}

	public String getSkillModuleImageUlr() {
		return skillModuleImageUlr;
	}

	public void setSkillModuleImageUlr(String skillModuleImageUlr) {
		this.skillModuleImageUlr = skillModuleImageUlr;
	}

	public String getSkillModuleTag() {
		return skillModuleTag;
	}

	public void setSkillModuleTag(String skillModuleTag) {
		this.skillModuleTag = skillModuleTag;
	}

	public int getSkillModuleImageSrc() {
		return skillModuleImageSrc;
	}

	public void setSkillModuleImageSrc(int skillModuleImageSrc) {
		this.skillModuleImageSrc = skillModuleImageSrc;
	}
}
