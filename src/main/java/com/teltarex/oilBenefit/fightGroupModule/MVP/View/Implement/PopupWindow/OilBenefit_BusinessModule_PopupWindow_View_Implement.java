/*
 * Business-module popup view that forwards both popup calls unchanged to a common-module popup
 * implementation, so popup behaviour is defined in one shared place and this class only adapts the
 * business interface to it. Results and side effects are whatever the common implementation
 * produces.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.PopupWindow;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.teltarex.oilBenefit.commonmodule.MVP.View.Implement.PopupWindow.OilBenefit_CommonModule_PopupWindow_View_Implement;
import com.teltarex.oilBenefit.commonmodule.MVP.View.Interface.PopupWindow.OilBenefit_CommonModule_PopupWindow_View_Interface;
import com.teltarex.oilBenefit.commonmodule.Util.OilBenefit_CommonModule_IntentUtil;
import com.teltarex.oilBenefit.fightGroupModule.MVP.View.Interface.PopupWindow.OilBenefit_BusinessModule_PopupWindow_View_Interface;

public class OilBenefit_BusinessModule_PopupWindow_View_Implement implements OilBenefit_BusinessModule_PopupWindow_View_Interface {

    /**
     * Delegate that receives both forwarded calls; it is created per instance of this class, so
     * each instance owns its own delegate.
     */
    OilBenefit_CommonModule_PopupWindow_View_Interface mCommonPopupWindowViewInterface = new OilBenefit_CommonModule_PopupWindow_View_Implement();

    OilBenefit_CommonModule_IntentUtil mCityWideCommonModuleIntentUtil = new OilBenefit_CommonModule_IntentUtil();

    @Override
    public void commonWebviewPopup(int parentLayout, Context context, String data) {
        mCommonPopupWindowViewInterface.commonWebviewPopup(parentLayout, context, data);
    }

    /**
     * @function 初始化resultPopupWindow，设置基本属性
     */
    @Override
    public PopupWindow setPopupWindow(Context context, View mMoreView, PopupWindow mResultPopupWindow) {
        return mCommonPopupWindowViewInterface.setPopupWindow(context, mMoreView, mResultPopupWindow);
    }

}
