package com.teltarex.publicproject.commonmodule.MVP.Presenter.Interface.Project;

import android.webkit.JavascriptInterface;

/**
 * 网页调用的公共 JS 接口
 */
public interface PublicProject_CommonModule_WebView_Presenter_Javascript_Interface {
    //获取登录用户手机号
    @JavascriptInterface
    String getUserMobile();

    //设置分享内容
    @JavascriptInterface
    void setShareData(String shareJsonStr);

    //邀请好友对话框：标题，内容，链接，图标地址
    @JavascriptInterface
    void setInviteFriendDialog(String title, String content, String link, String iconImg);
}
