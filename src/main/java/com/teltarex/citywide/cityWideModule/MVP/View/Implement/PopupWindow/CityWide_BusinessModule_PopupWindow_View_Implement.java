/*
 * Implements the module's popup-window interface by forwarding each call unchanged to the common
 * module's popup implementation. That implementation is created once per instance, and both the
 * webview popup and the popup setup go through it.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.PopupWindow;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.teltarex.citywide.cityWideModule.MVP.View.Interface.PopupWindow.CityWide_BusinessModule_PopupWindow_View_Interface;
import com.teltarex.citywide.commonmodule.MVP.View.Implement.PopupWindow.CityWide_CommonModule_PopupWindow_View_Implement;
import com.teltarex.citywide.commonmodule.MVP.View.Interface.PopupWindow.CityWide_CommonModule_PopupWindow_View_Interface;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_IntentUtil;

public class CityWide_BusinessModule_PopupWindow_View_Implement implements CityWide_BusinessModule_PopupWindow_View_Interface {
    /**
     * Holds the shared popup implementation; setPopupWindow returns whatever it returns.
     */
    CityWide_CommonModule_PopupWindow_View_Interface mCommonPopupWindowViewInterface = new CityWide_CommonModule_PopupWindow_View_Implement();
    CityWide_CommonModule_IntentUtil mCityWideCommonModuleIntentUtil = new CityWide_CommonModule_IntentUtil();

    @Override
    public void commonWebviewPopup(int parentLayout, Context context, String url) {
        mCommonPopupWindowViewInterface.commonWebviewPopup(parentLayout, context, url);
    }

    @Override
    public PopupWindow setPopupWindow(Context context, View popupwindowView, PopupWindow popupWindow) {
        return mCommonPopupWindowViewInterface.setPopupWindow(context, popupwindowView, popupWindow);
    }
}
