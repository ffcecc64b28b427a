/*
 * Lists the methods a web page may call over the JavaScript bridge, each marked
 * @JavascriptInterface so WebView exposes it: the user ID, a version number and a request to open
 * login.
 */
package com.teltarex.fightGroup.commonmodule.MVP.Presenter.Interface.Project;

import android.webkit.JavascriptInterface;

public interface FightGroup_CommonModule_WebView_Presenter_Javascript_Interface {
    //获取登录状态
    @JavascriptInterface
    public String getUserID();

    //获取当前版本
    @JavascriptInterface
    public int getVersion();

    //跳转至登录界面
    @JavascriptInterface
    public void toLogin();
}
