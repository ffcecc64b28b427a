/*
 * Holds one entry of the "list" array that the goods-details presenter parses, pairing a headPhoto
 * string with a msg string.
 */
package com.teltarex.fightGroup.fightGroupModule.MVP.Model.Bean.ResponseBean;

public class FightGroup_BusinessModule_RoolingInfoBean {

    private String headPhoto;
    private String msg;

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getMsg() {
        return msg;
    }
}
