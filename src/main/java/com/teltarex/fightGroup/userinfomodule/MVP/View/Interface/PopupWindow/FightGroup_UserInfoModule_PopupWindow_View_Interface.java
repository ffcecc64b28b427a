/*
 * Declares the two popup operations the user-info module's views call: showing a URL in a web
 * popup, and preparing a PopupWindow from a view and returning it.
 */
package com.teltarex.fightGroup.userinfomodule.MVP.View.Interface.PopupWindow;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public interface FightGroup_UserInfoModule_PopupWindow_View_Interface {

    void commonWebviewPopup(int parentLayout,Context context,String url);
    PopupWindow setPopupWindow(final Context context,View popupwindowView,PopupWindow popupWindow);
}
