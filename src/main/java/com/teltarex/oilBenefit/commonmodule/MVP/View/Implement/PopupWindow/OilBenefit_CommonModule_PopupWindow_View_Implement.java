/*
 * Module-level implementation of the popup interface that forwards each call, with its arguments
 * unchanged, to the shared project's popup implementation. It adds no behaviour of its own.
 */
package com.teltarex.oilBenefit.commonmodule.MVP.View.Implement.PopupWindow;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.teltarex.oilBenefit.commonmodule.MVP.View.Interface.PopupWindow.OilBenefit_CommonModule_PopupWindow_View_Interface;
import com.teltarex.publicproject.commonmodule.MVP.View.Implement.PopupWindow.PublicProject_CommonModule_Module_PopupWindow_View;
import com.teltarex.publicproject.commonmodule.MVP.View.Interface.PopupWindow.PublicProject_CommonModule_PopupWindow_View_Interface;

/**
 * 公共 PopupWindow 实现：交给公共项目的实现处理
 */
public class OilBenefit_CommonModule_PopupWindow_View_Implement implements OilBenefit_CommonModule_PopupWindow_View_Interface {

    /**
     * One delegate is created per instance when the field is initialised, and every method goes
     * through it.
     */
    PublicProject_CommonModule_PopupWindow_View_Interface mPublicProjectPopupWindowViewInterface = new PublicProject_CommonModule_Module_PopupWindow_View();

    @Override
    public void commonWebviewPopup(int parentLayout, Context context, String url) {
        // Arguments are forwarded unchanged, so parentLayout and url must mean whatever the shared
        // implementation expects.
        mPublicProjectPopupWindowViewInterface.commonWebviewPopup(parentLayout, context, url);
    }

    @Override
    public PopupWindow setPopupWindow(Context context, View view, PopupWindow popupWindow) {
        return mPublicProjectPopupWindowViewInterface.setPopupWindow(context, view, popupWindow);
    }
}
