/*
 * Commission or trade message with a title, a body and a time.
 */
package com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean;

/**
 * 佣金/交易消息
 */
public class CityWide_UserInfoModule_Bean_MsgBrokerage {

    private String title;
    private String content;
    /**
     * The time is held as ready-made text, so no date parsing or time-zone handling happens in
     * this class.
     */
    private String addTimeStr;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddTimeStr() {
        return addTimeStr;
    }

    public void setAddTimeStr(String addTimeStr) {
        this.addTimeStr = addTimeStr;
    }
}
