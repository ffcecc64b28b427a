/*
 * Contract for business-module views that set up a popup window on a given view and open URL-based
 * webview popups.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Interface.PopupWindow;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public interface CityWide_BusinessModule_PopupWindow_View_Interface {
    PopupWindow setPopupWindow(Context context, View view, PopupWindow popWindow);
    void commonWebviewPopup(int id, Context context, String url);
}
