package com.teltarex.oilBenefit.userinfomodule.MVP.View.Interface.PopupWindow;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Describe:弹窗接口类
 */

public interface OilBenefit_UserInfoModule_PopupWindow_View_Interface {
    /**
     * 网页弹窗
     * @param parentLayout
     * @param context
     * @param url
     */
    public void commonWebviewPopup(int parentLayout, Context context,String url);

    //设置基础属性 PopupWindow，必须制定popupwindowView视图
    public PopupWindow setPopupWindow(Context context, View popupwindowView , PopupWindow popupWindow);

}
