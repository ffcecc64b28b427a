/*
 * Business-module popup contract with two operations: showing a web-page popup and setting up a
 * PopupWindow for a view.
 */
package com.teltarex.ddtplatform.ddtPlatformModule.MVP.View.Interface.PopupWindow;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public interface DdtPlatform_BusinessModule_PopupWindow_View_Interface {
    void commonWebviewPopup(int parentlayout, final Context mContext, String shareUrl);

    PopupWindow setPopupWindow(Context context, View popupwindowView, PopupWindow popupWindow);
}
