/*
 * Declares the popup operations a view supplies: building a PopupWindow for an item view from a
 * possibly existing one and returning it, opening a WebView popup for a URL, and showing a
 * money-details popup that takes an int type and optional extra strings.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Interface.PopupWindow;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public interface CityWide_UserInfoModule_PopupWindow_View_Interface {
    /**
     * 设置弹出 项泡窗口
     *
     * @param context
     */
    PopupWindow setPopupWindow(Context context, View item, PopupWindow mPopupWindow);

    /**
     * 公用的WebView  弹出泡泡
     * @param context
     * @param url
     */
    void commonWebviewPopup(int type, Context context, String url);

    /**
     * @param context
     */
    void showMoneyAboutDetailsPopupWindow(int type, Context context, String... additional);
}
