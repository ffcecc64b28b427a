/*
 * Forwards the user-info module's popup requests to a common-module popup implementation and adds
 * no behaviour of its own. Each method passes its arguments through unchanged and returns whatever
 * the delegate returns.
 */
package com.teltarex.oilBenefit.userinfomodule.MVP.View.Implement.PopupWindow;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.teltarex.oilBenefit.commonmodule.MVP.View.Implement.PopupWindow.OilBenefit_CommonModule_PopupWindow_View_Implement;
import com.teltarex.oilBenefit.commonmodule.MVP.View.Interface.PopupWindow.OilBenefit_CommonModule_PopupWindow_View_Interface;
import com.teltarex.oilBenefit.userinfomodule.MVP.View.Interface.PopupWindow.OilBenefit_UserInfoModule_PopupWindow_View_Interface;

/**
 * Describe:弹窗实现类
 */
public class OilBenefit_UserInfoModule_PopupWindow_View_Implement implements OilBenefit_UserInfoModule_PopupWindow_View_Interface {
    /**
     * Created with each instance. Both interface methods go through this one delegate, so
     * replacing it changes web popups and base popup setup together.
     */
    OilBenefit_CommonModule_PopupWindow_View_Interface mCommonPopupWindowViewInterface = new OilBenefit_CommonModule_PopupWindow_View_Implement();
    private PopupWindow moneyAboutDetailsPopupWindow = null;

    @Override
    public void commonWebviewPopup(int parentLayout ,final Context context, String url) {
        mCommonPopupWindowViewInterface.commonWebviewPopup(parentLayout,context,url);
    }

    //设置基础属性 PopupWindow，必须制定popupwindowView视图
    @Override
    public PopupWindow setPopupWindow(Context context, View popupwindowView , PopupWindow popupWindow) {
        return mCommonPopupWindowViewInterface.setPopupWindow(context,popupwindowView,popupWindow);
    }

}
