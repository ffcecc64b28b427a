/*
 * Entry for a followed member: an id, a nickname, an icon, sex, age and distance. Every value,
 * including age and distance, is stored as a String, and none of them is parsed or formatted here.
 */
package com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean;

/**
 * 我关注的会员
 */
public class CityWide_UserInfoModule_Bean_Follow {

    private String mid;
    private String nickname;
    private String icon;
    private String sex;
    /**
     * Age is text, not a number, so numeric use needs parsing by the caller.
     */
    private String age;
    /**
     * Kept in whatever textual form it was given; no unit is added here.
     */
    private String distance;

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
