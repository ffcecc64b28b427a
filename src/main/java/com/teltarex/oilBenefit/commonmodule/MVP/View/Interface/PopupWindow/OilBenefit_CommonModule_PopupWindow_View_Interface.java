/*
 * Declares the popup contract for views: setPopupWindow takes a context, a content view and a
 * PopupWindow and returns a PopupWindow, and commonWebviewPopup opens a URL using an int action
 * type.
 */
package com.teltarex.oilBenefit.commonmodule.MVP.View.Interface.PopupWindow;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public interface OilBenefit_CommonModule_PopupWindow_View_Interface {

    //*****************************************************************************************
    PopupWindow setPopupWindow(Context _mActivity, View contentView, PopupWindow mPopupWindow);

    //*********************************************common webview popup*********************************
    void commonWebviewPopup(int _iActionType, Context _mActivity, String _sUrl);

}
