package com.teltarex.ddtplatform.commonmodule.MVP.View.Interface.PopupWindow;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/*******************************************************************************
 * Description: PopupWindow的Interface
 *******************************************************************************/

public interface DdtPlatform_CommonModule_PopupWindow_View_Interface {
    /**
     * 普通的Webview弹出
     * @param type
     * @param _context
     * @param _url
     */
    void commonWebviewPopup(int type, Context _context, String _url);

    /**
     * 设置PopupWindow
     * @param mContext
     * @param popContainer
     * @param mPopupWindow
     * @return
     */
    PopupWindow setPopupWindow(final Context mContext, View popContainer, PopupWindow mPopupWindow);



}
