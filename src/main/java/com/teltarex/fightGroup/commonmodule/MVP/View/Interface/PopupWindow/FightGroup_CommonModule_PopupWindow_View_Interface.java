/*
 * Declares a view contract for showing a URL in a popup sized by screen width, and for configuring
 * a PopupWindow.
 */
package com.teltarex.fightGroup.commonmodule.MVP.View.Interface.PopupWindow;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public interface FightGroup_CommonModule_PopupWindow_View_Interface {

    void commonWebviewPopup(final int screenWidth, Context context, String url);

    PopupWindow setPopupWindow(Context context, View view, PopupWindow popupWindow);

}
