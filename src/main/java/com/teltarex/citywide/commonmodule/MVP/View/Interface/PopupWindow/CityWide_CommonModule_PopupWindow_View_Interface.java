/*
 * Contract for a view that prepares a PopupWindow against a root view and opens a web page in a
 * popup of a given height.
 */
package com.teltarex.citywide.commonmodule.MVP.View.Interface.PopupWindow;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public interface CityWide_CommonModule_PopupWindow_View_Interface {

    PopupWindow setPopupWindow(Context contexts, View rootView, PopupWindow mPopWin);

    void commonWebviewPopup(int height, Context contexts, String url);
}
