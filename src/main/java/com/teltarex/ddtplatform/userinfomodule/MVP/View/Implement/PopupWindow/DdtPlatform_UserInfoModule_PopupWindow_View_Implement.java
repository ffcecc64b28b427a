/*
 * Popup helper for the user info module that wraps the common module's popup implementation and
 * forwards both calls to it, so web popups and window setup behave as in the common module.
 */
package com.teltarex.ddtplatform.userinfomodule.MVP.View.Implement.PopupWindow;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.teltarex.ddtplatform.commonmodule.MVP.View.Implement.PopupWindow.DdtPlatform_CommonModule_PopupWindow_View_Implement;
import com.teltarex.ddtplatform.commonmodule.MVP.View.Interface.PopupWindow.DdtPlatform_CommonModule_PopupWindow_View_Interface;
import com.teltarex.ddtplatform.userinfomodule.MVP.View.Interface.PopupWindow.DdtPlatform_UserInfoModule_PopupWindow_View_Interface;

/**
 * 弹窗类
 *
 */
public class DdtPlatform_UserInfoModule_PopupWindow_View_Implement implements DdtPlatform_UserInfoModule_PopupWindow_View_Interface {

    //全局变量
    PopupWindow commonWebviewPopupWindow = null;
    //弹窗父接口对象
    DdtPlatform_CommonModule_PopupWindow_View_Interface mCommonPopupWindowViewInterface;
    /**
     * 构造函数
     * */
    public DdtPlatform_UserInfoModule_PopupWindow_View_Implement(){
        // Created in the constructor so every forwarding call has a delegate.
        mCommonPopupWindowViewInterface = new DdtPlatform_CommonModule_PopupWindow_View_Implement();
    }

    /***
     * 网页弹窗
     */
    @Override
    public void commonWebviewPopup(final int parentLayout, final Context context, String url){

        // The parent layout id, context and address pass through unchanged.
        mCommonPopupWindowViewInterface.commonWebviewPopup(parentLayout,context,url);

    }

    /**
     * 创建窗口
     */
    @Override
    public PopupWindow setPopupWindow(Context context, View v, PopupWindow popupWindow2) {

        // Returns the delegate's window as is; the incoming window argument is passed along
        // untouched.
        return mCommonPopupWindowViewInterface.setPopupWindow( context, v, popupWindow2);

    }
}
