/*
 * Holds one review of a worker: when it was written, its text, the reviewer's photo, nickname and
 * sex, and three ratings for ability, accuracy and attitude.
 */
package com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean;

public class CityWide_CommonModule_Bean_Evaluate  {
    /**
     * All fields are plain strings with no default, so each getter returns null until its setter
     * is called or the JSON supplies the value.
     */
    private String addTimeStr;//评价时间
    private String content;//内容
    private String headPhoto;//评价人头像
    private String nickname;//评价人昵称
    private String sex;//评价人性别
    /**
     * The three ratings are kept as strings exactly as received; nothing here parses them or
     * checks their range.
     */
    private String workAbility;//工作能力
    private String workAccuracy;//评价质量
    private String workingAttitude;//工作态度

    public void setAddTimeStr(String addTimeStr) {
        this.addTimeStr = addTimeStr;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setWorkAbility(String workAbility) {
        this.workAbility = workAbility;
    }

    public void setWorkAccuracy(String workAccuracy) {
        this.workAccuracy = workAccuracy;
    }

    public void setWorkingAttitude(String workingAttitude) {
        this.workingAttitude = workingAttitude;
    }

    public String getAddTimeStr() {
        return addTimeStr;
    }

    public String getContent() {
        return content;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSex() {
        return sex;
    }

    public String getWorkAbility() {
        return workAbility;
    }

    public String getWorkAccuracy() {
        return workAccuracy;
    }

    public String getWorkingAttitude() {
        return workingAttitude;
    }
}
