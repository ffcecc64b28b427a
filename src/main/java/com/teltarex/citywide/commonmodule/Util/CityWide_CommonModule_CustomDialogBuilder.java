/*
 * Builds and shows fade-in NiftyDialogBuilder dialogs. It either takes a custom layout, or a
 * title, message and two buttons whose text colors are set by walking the view tree. Each method
 * returns the dialog already shown, so callers can attach listeners afterwards.
 */
package com.teltarex.citywide.commonmodule.Util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;

/**
 * 自定义对话框：按布局显示，或显示标题、内容与两个按钮；返回已显示的对话框供调用方设置点击事件
 */
public class CityWide_CommonModule_CustomDialogBuilder {
    private Context mContext;

    public CityWide_CommonModule_CustomDialogBuilder(Context context) {
        this.mContext = context;
    }

    /**
     * 显示自定义布局的对话框
     *
     * @param layoutResId 对话框内容布局
     */
    public NiftyDialogBuilder showDialog(int layoutResId) {
        // Each call creates and shows a new dialog. A tap outside always closes this variant.
        NiftyDialogBuilder dialogBuilder = new NiftyDialogBuilder(mContext);
        dialogBuilder.withEffect(Effectstype.Fadein)
                .setCustomView(layoutResId, mContext)
                .isCancelableOnTouchOutside(true);
        dialogBuilder.show();
        return dialogBuilder;
    }

    /**
     * 显示标题、内容和两个按钮的对话框；两个按钮默认关闭对话框，调用方设置的点击事件会替换它
     *
     * @param title         标题
     * @param msg           内容
     * @param msgColor      内容文字颜色
     * @param isCancelable  点击外部是否关闭
     * @param button1Text   按钮1文字
     * @param button1Color  按钮1文字颜色
     * @param button2Text   按钮2文字
     * @param button2Color  按钮2文字颜色
     */
    public NiftyDialogBuilder showDialog(String title, String msg, int msgColor, boolean isCancelable,
                                         String button1Text, int button1Color, String button2Text, int button2Color) {
        final NiftyDialogBuilder dialogBuilder = new NiftyDialogBuilder(mContext);
        // One listener is shared by both buttons, so by default either button just closes the
        // dialog.
        View.OnClickListener dismiss = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
            }
        };
        dialogBuilder.withEffect(Effectstype.Fadein)
                .withTitle(title)
                .withMessage(msg)
                .withMessageColor(mContext.getResources().getColor(msgColor))
                .withButton1Text(button1Text)
                .withButton2Text(button2Text)
                .setButton1Click(dismiss)
                .setButton2Click(dismiss)
                .isCancelableOnTouchOutside(isCancelable);
        // The color arguments are resource ids, resolved here. Order matters: button1's color
        // first, then button2's.
        int[] buttonColors = {mContext.getResources().getColor(button1Color), mContext.getResources().getColor(button2Color)};
        // The one-element array is a counter shared across the recursion, starting at 0. The first
        // Button found gets button1Color and the second gets button2Color. Any later Buttons are
        // counted but left unchanged.
        setButtonTextColor(dialogBuilder.getParentPanel(), buttonColors, new int[]{0});
        // Colors are set before show, on the views already inside the builder's parent panel.
        dialogBuilder.show();
        return dialogBuilder;
    }

    /**
     * 按出现顺序给对话框里的按钮设置文字颜色
     */
    private void setButtonTextColor(View view, int[] colors, int[] index) {
        // The search is depth first in child order, so the colors follow the order of the Buttons
        // in the layout, not their labels.
        if (view instanceof Button) {
            if (index[0] < colors.length) {
                ((Button) view).setTextColor(colors[index[0]]);
            }
            index[0]++;
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setButtonTextColor(group.getChildAt(i), colors, index);
            }
        }
    }
}
