/*
 * Implements the business-module popup interface by forwarding each call unchanged to a
 * common-module popup implementation that is created along with this object. No popup logic runs
 * here: both the web-view popup and the popup-attribute setup happen entirely inside that common
 * object, so changes to how popups look or load belong there.
 */
package com.teltarex.fightGroup.fightGroupModule.MVP.View.Implement.PopupWindow;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.teltarex.fightGroup.commonmodule.MVP.View.Implement.PopupWindow.FightGroup_CommonModule_PopupWindow_View_Implement;
import com.teltarex.fightGroup.commonmodule.MVP.View.Interface.PopupWindow.FightGroup_CommonModule_PopupWindow_View_Interface;
import com.teltarex.fightGroup.commonmodule.Util.FightGroup_CommonModule_IntentUtil;
import com.teltarex.fightGroup.fightGroupModule.MVP.View.Interface.PopupWindow.FightGroup_BusinessModule_PopupWindow_View_Interface;

/**
 * FightGroup_BusinessModule_PopupWindow_Implement
 **/
public class FightGroup_BusinessModule_PopupWindow_View_Implement implements FightGroup_BusinessModule_PopupWindow_View_Interface {
    /******************************************接口定义区*******************************************/
    FightGroup_CommonModule_PopupWindow_View_Interface mCommonPopupWindowViewInterface = new FightGroup_CommonModule_PopupWindow_View_Implement();  // commmon module PopupWindow View 接口创建
    FightGroup_CommonModule_IntentUtil mCityWideCommonModuleIntentUtil = new FightGroup_CommonModule_IntentUtil();  // commmon module Intent Util 接口创建

    /**
     * 公用WEBView PopupWindow弹出
     *
     * @param parentLayout
     * @param context
     * @param url
     */
    @Override
    public void commonWebviewPopup(int parentLayout, Context context, String url) {
        // Passes the layout id, context and url straight through with no checks, so null or empty
        // values reach the common implementation exactly as given.
        mCommonPopupWindowViewInterface.commonWebviewPopup(parentLayout, context, url);
    }

    /**
     * 设置PopWindow属性
     *
     * @param mContext
     * @param popupwindowView
     * @param popupWindow
     * @return
     */
    @Override
    public PopupWindow setPopupWindow(Context mContext, View popupwindowView, PopupWindow popupWindow) {
        // Callers should keep the returned window, since the common implementation decides which
        // object comes back.
        return mCommonPopupWindowViewInterface.setPopupWindow(mContext, popupwindowView, popupWindow);
    }
}
