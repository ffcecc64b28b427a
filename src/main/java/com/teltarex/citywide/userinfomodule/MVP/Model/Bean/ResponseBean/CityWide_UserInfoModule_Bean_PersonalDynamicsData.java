/*
 * Data for a personal-dynamics page: an avatar image, a nickname and the list of dynamics items.
 */
package com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean;

import java.util.List;

/**
 * 个人动态页数据：会员头像、昵称与动态列表
 */
public class CityWide_UserInfoModule_Bean_PersonalDynamicsData {

    private String img;
    private String nickname;
    /**
     * Null until set, and the setter stores the given list reference, so changes made through
     * either reference are seen by both.
     */
    private List<CityWide_UserInfoModule_Bean_PersonalDynamics> list;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public List<CityWide_UserInfoModule_Bean_PersonalDynamics> getList() {
        return list;
    }

    public void setList(List<CityWide_UserInfoModule_Bean_PersonalDynamics> list) {
        this.list = list;
    }
}
