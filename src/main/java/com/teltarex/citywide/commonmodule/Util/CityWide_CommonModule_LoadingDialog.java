/*
 * Wraps a Dialog that uses the loading layout and style. It cannot be dismissed by the back key or
 * by an outside tap, so the caller must show and dismiss it through getDialog.
 */
package com.teltarex.citywide.commonmodule.Util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.teltarex.citywide.commonmodule.R;

/**
 * 加载中对话框
 */
public class CityWide_CommonModule_LoadingDialog {
    private Dialog dialog;

    /**
     * The constructor is private, so instances come only from initProgressDialog. The context must
     * be able to host a window, such as an Activity.
     */
    private CityWide_CommonModule_LoadingDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.citywide_commonmodule_dialog_loading_layout, null);
        dialog = new Dialog(context, R.style.CityWide_CommonModule_LoadingDialog);
        dialog.setContentView(view);
        // setCancelable(false) blocks the back key. Together with the next line, only a call to
        // dismiss on getDialog() closes the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 创建加载对话框
     */
    public static CityWide_CommonModule_LoadingDialog initProgressDialog(Context context) {
        return new CityWide_CommonModule_LoadingDialog(context);
    }

    public Dialog getDialog() {
        return dialog;
    }
}
