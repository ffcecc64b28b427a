/*
 * Implements the business-module popup contract by forwarding each call to a common-module popup
 * implementation, so the popup behaviour itself lives in the common module.
 */
package com.teltarex.ddtplatform.ddtPlatformModule.MVP.View.Implement.PopupWindow;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.teltarex.ddtplatform.commonmodule.MVP.View.Implement.PopupWindow.DdtPlatform_CommonModule_PopupWindow_View_Implement;
import com.teltarex.ddtplatform.commonmodule.MVP.View.Interface.PopupWindow.DdtPlatform_CommonModule_PopupWindow_View_Interface;
import com.teltarex.ddtplatform.commonmodule.Util.DdtPlatform_CommonModule_IntentUtil;
import com.teltarex.ddtplatform.ddtPlatformModule.MVP.View.Interface.PopupWindow.DdtPlatform_BusinessModule_PopupWindow_View_Interface;

public class DdtPlatform_BusinessModule_PopupWindow_View_Implement implements DdtPlatform_BusinessModule_PopupWindow_View_Interface {
    /**
     * Delegate created once per instance. Both interface methods pass their arguments to it.
     */
    DdtPlatform_CommonModule_PopupWindow_View_Interface mCommonPopupWindowViewInterface = new DdtPlatform_CommonModule_PopupWindow_View_Implement();
    DdtPlatform_CommonModule_IntentUtil mCityWideCommonModuleIntentUtil = new DdtPlatform_CommonModule_IntentUtil();

    // H5使用，popuWindow,出现
    @Override
    public void commonWebviewPopup(int parentLayout, Context context, String url) {
        // Arguments go through unchanged and nothing is checked here, so a null context or url
        // reaches the common module as given.
        mCommonPopupWindowViewInterface.commonWebviewPopup(parentLayout, context, url);
    }

    @Override
    public PopupWindow setPopupWindow(Context context, View popupwindowView, PopupWindow popupWindow) {
        // Returns exactly what the common implementation returns.
        return mCommonPopupWindowViewInterface.setPopupWindow(context, popupwindowView, popupWindow);
    }


}
