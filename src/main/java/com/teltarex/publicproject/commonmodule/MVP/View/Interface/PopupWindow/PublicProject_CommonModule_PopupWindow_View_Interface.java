/*
 * Declares the popup operations a view implements: wrapping a content view in a popup, building a
 * share menu from share items, and showing a web popup from a code and message.
 */
package com.teltarex.publicproject.commonmodule.MVP.View.Interface.PopupWindow;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_Bean_CommonShare;

import java.util.List;

/**
 * 公共加载popwindow view调用
 */
public interface PublicProject_CommonModule_PopupWindow_View_Interface {

    PopupWindow setPopupWindow(Context context, View view, PopupWindow popupWindow);

    // 显示分享菜单
    PopupWindow showShareMenuPopupWindow(int shareType, Context context, List<PublicProject_CommonModule_Bean_CommonShare> shareList);

    // 显示网页弹窗
    void commonWebviewPopup(int code, Context context, String msg);
}
