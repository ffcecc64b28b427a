package com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project;

/**
 * 网页通过 JS（对象名 android）调用的方法
 */
public interface CityWide_CommonModule_WebView_Presenter_Javascript_Interface {
    //获取用户ID（未登录时去登录）
    String getUserID();

    //获取用户手机号（未登录时去登录）
    String getUserMobile();

    //获取应用版本号
    int getVersion();

    //去登录
    void toLogin();

    //设置分享数据（JSON）
    void setShareData(String shareJsonStr);

    //邀请好友分享
    void setInviteFriendDialog(String title, String content, String link, String iconImg);
}
