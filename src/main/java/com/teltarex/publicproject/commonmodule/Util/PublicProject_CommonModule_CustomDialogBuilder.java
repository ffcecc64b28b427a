/*
 * Shows a given layout in a NiftyDialogBuilder dialog with a transparent background and a 300 ms
 * effect; touching outside closes it.
 */
package com.teltarex.publicproject.commonmodule.Util;

import android.content.Context;
import android.graphics.Color;

import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;

/**
 * 自定义对话框：用指定布局显示一个 NiftyDialogBuilder 对话框
 */
public class PublicProject_CommonModule_CustomDialogBuilder {
    private Context context;

    public PublicProject_CommonModule_CustomDialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * 显示对话框，内容为 layoutId 布局；返回对话框以便查找其中的控件
     */
    public NiftyDialogBuilder showDialog(int layoutId) {
        NiftyDialogBuilder dialogBuilder = new NiftyDialogBuilder(context);
        dialogBuilder.withDialogColor(Color.TRANSPARENT)
                .withDuration(300)
                .isCancelableOnTouchOutside(true)
                .setCustomView(layoutId, context);
        // The dialog is shown before it is returned, so the caller looks up views in a dialog that
        // is already visible.
        dialogBuilder.show();
        return dialogBuilder;
    }
}
