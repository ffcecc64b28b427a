package com.teltarex.ddtplatform.userinfomodule.MVP.View.Interface.PopupWindow;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 弹窗接口
 *
 */
public interface DdtPlatform_UserInfoModule_PopupWindow_View_Interface {



    /***
     * 网页弹窗
     */
    void commonWebviewPopup(final int parentLayout, final Context context, String url);

    /**
     * 创建窗口
     */
    PopupWindow setPopupWindow(Context context, View v, PopupWindow popupWindow2);


}
