/*
 * Contract for the business module's popups: a web-view popup built from a layout id, a context
 * and a string, and setup of an existing PopupWindow's basic properties.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.View.Interface.PopupWindow;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public interface OilBenefit_BusinessModule_PopupWindow_View_Interface {
    //常用的webview弹层
    void commonWebviewPopup(int resultId, Context ThisActivity, String ResultStr);

    /**
     * @function 初始化resultPopupWindow，设置基本属性
     */
    PopupWindow setPopupWindow(Context ThisActivity, View mMoreView, PopupWindow mResultPopupWindow);

}
