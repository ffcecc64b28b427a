package com.teltarex.fightGroup.fightGroupModule.MVP.View.Interface.PopupWindow;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow View 接口
 */
public interface FightGroup_BusinessModule_PopupWindow_View_Interface {

    /**
     * 公用WEBView PopupWindow弹出
     *
     * @param parentLayout
     * @param context
     * @param url
     */
    void commonWebviewPopup(int parentLayout, Context context, String url);

    /**
     * Sets popup window.
     *
     * @param mContext        the m context
     * @param popupwindowView the popupwindow view
     * @param popupWindow     the popup window
     * @return the popup window
     */
    PopupWindow setPopupWindow(final Context mContext, View popupwindowView, PopupWindow popupWindow);
}
