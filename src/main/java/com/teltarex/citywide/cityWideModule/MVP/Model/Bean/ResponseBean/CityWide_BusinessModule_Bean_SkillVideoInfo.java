/*
 * Video introduction for a skill, holding the video address and a cover image address, both as
 * strings. Unlike the education, work and answer records, it does not implement Parcelable.
 */
package com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean;

/**
 * 描述：技能视频介绍实体
 */
public class CityWide_BusinessModule_Bean_SkillVideoInfo {

    //视频ID
    private String id;
    //技能ID
    private String skillId;
    //视频地址
    private String video;
    //视频封面
    private String prePhoto;

    public CityWide_BusinessModule_Bean_SkillVideoInfo() {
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

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    /**
     * Cover image address, which can be shown before the video itself loads.
     */
    public String getPrePhoto() {
        return prePhoto;
    }

    public void setPrePhoto(String prePhoto) {
        this.prePhoto = prePhoto;
    }

}
