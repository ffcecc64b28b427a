/*
 * Question and answer attached to a skill, carrying its own id and the skillId it belongs to. It
 * is Parcelable so one entry can be passed whole between screens.
 */
package com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述：技能专业问答实体
 */
public class CityWide_BusinessModule_Bean_SkillAnswer implements Parcelable {

    //问答ID
    private String id;
    //技能ID
    private String skillId;
    //问题
    private String question;
    //答案
    private String answer;

    public CityWide_BusinessModule_Bean_SkillAnswer() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSkillId() {
        return skillId;
    }

    public void setSkillId(String skillId) {
        this.skillId = skillId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order id, skillId, question, answer; the Parcel constructor reads them
        // back in that same order.
        dest.writeString(this.id);
        dest.writeString(this.skillId);
        dest.writeString(this.question);
        dest.writeString(this.answer);
    }

    /**
     * Used only by CREATOR below; a field added to the class has to be added here and in
     * writeToParcel at the same position.
     */
    protected CityWide_BusinessModule_Bean_SkillAnswer(Parcel in) {
        this.id = in.readString();
        this.skillId = in.readString();
        this.question = in.readString();
        this.answer = in.readString();
    }

    /**
     * The framework rebuilds an answer from a Parcel through this static field, which must keep
     * the name CREATOR.
     */
    public static final Parcelable.Creator<CityWide_BusinessModule_Bean_SkillAnswer> CREATOR = new Parcelable.Creator<CityWide_BusinessModule_Bean_SkillAnswer>() {
        @Override
        public CityWide_BusinessModule_Bean_SkillAnswer createFromParcel(Parcel source) {
            return new CityWide_BusinessModule_Bean_SkillAnswer(source);
        }

        @Override
        public CityWide_BusinessModule_Bean_SkillAnswer[] newArray(int size) {
            return new CityWide_BusinessModule_Bean_SkillAnswer[size];
        }
    };
}
