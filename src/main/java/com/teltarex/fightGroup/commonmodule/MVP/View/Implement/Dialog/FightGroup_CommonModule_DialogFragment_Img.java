/*
 * Shows a general-purpose prompt dialog with an optional image, title, HTML content, extra text
 * row, cancel and confirm buttons, and a close icon. The values arrive through constructor fields
 * rather than fragment arguments, so onCreate dismisses a copy recreated from saved state.
 * onCreateView hides each part whose value is zero or empty and fills in the rest. Button clicks
 * are only forwarded to the listeners set through the two setters and never close the dialog,
 * while the close icon does. onStart widens the window to 80% of the screen each time it starts.
 */
package com.teltarex.fightGroup.commonmodule.MVP.View.Implement.Dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltarex.fightGroup.commonmodule.R;
import com.utlis.lib.Textutils;

/**
 * Lint expects fragments to have only a default constructor, and this class passes its content
 * through other constructors.
 */
@SuppressLint("ValidFragment")
public class FightGroup_CommonModule_DialogFragment_Img extends DialogFragment {

    /**
     * A value of 0 means no image, and the image view is then hidden.
     */
    private int imgId;
    private String titleText;
    private String content;
    private String saveText;
    private String btnCancel;
    private String btnConfirm;

    /**
     * 取消按钮
     * @param onCancelListener
     */
    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    /**
     * 确定按钮的回调
     * @param onConfirmListener
     */
    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    /**
     * 是否显示Icon
     */
    private boolean isShowCancleIcon = false;


    private ImageView dia_titleImg, dia_cancleImg;
    private TextView dia_titleText, dia_content;

    private LinearLayout ll_saveLayout;
    private TextView dia_saveText;

    private TextView dia_btnCancel, dia_btnConfirm;

    private OnCancelListener onCancelListener;
    private OnConfirmListener onConfirmListener;


    /**
     * The full constructor keeps every value only in instance fields, so they are lost if the
     * system rebuilds the fragment.
     */
    @SuppressLint("ValidFragment")
    public FightGroup_CommonModule_DialogFragment_Img(int imgId, String titleText, String content,
                               String saveText, String btnCancel, String btnConfirm, boolean isShowCancleIcon) {
        this.imgId = imgId;
        this.titleText = titleText;
        this.content = content;
        this.saveText = saveText;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.isShowCancleIcon = isShowCancleIcon;
    }

    /**
     * This is the same as the full constructor with the close icon hidden.
     */
    public FightGroup_CommonModule_DialogFragment_Img(int imgId, String titleText, String content,
                               String saveText, String btnCancel, String btnConfirm) {
        this(imgId, titleText, content, saveText, btnCancel, btnConfirm,false);
    }


    /**
     * This leaves every field at its default, with imgId 0 and the strings null. This is also the
     * constructor the system uses when it recreates the fragment, a case that onCreate then
     * dismisses.
     */
    public FightGroup_CommonModule_DialogFragment_Img() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Recreated by the system without its texts; close instead of showing an empty dialog.
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog can be null when the fragment is not shown as a dialog, so sizing is skipped
        // in that case.
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Only the width is fixed: 1080 pixels wide gives (int)(864.0) = 864, while the height
            // follows the content.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.8),
                    ViewGroup.LayoutParams.WRAP_CONTENT);

        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The title must be removed before the content view is attached. The transparent window
        // background lets the layout's own shape show at its edges.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.fightgroup_commonmodule_dialog_img, container, false);

        dia_titleImg = (ImageView) view.findViewById(R.id.dia_titleImg);
        dia_cancleImg =(ImageView) view.findViewById(R.id.dia_cancleImg);
        dia_titleText = (TextView) view.findViewById(R.id.dia_titleText);
        dia_content = (TextView) view.findViewById(R.id.dia_content);
        ll_saveLayout = (LinearLayout) view.findViewById(R.id.ll_saveLayout);
        dia_saveText = (TextView) view.findViewById(R.id.dia_saveText);
        dia_btnCancel = (TextView) view.findViewById(R.id.dia_btnCancel);
        dia_btnConfirm = (TextView) view.findViewById(R.id.dia_btnConfirm);


        /**
         * 设置取消图标是否显示
         */
        dia_cancleImg.setVisibility(isShowCancleIcon?View.VISIBLE:View.GONE);

        /**
         * 是否显示自定义图片
         */
        if (imgId == 0) {
            // GONE removes the view from layout, so the title and text move up instead of leaving
            // a blank space.
            dia_titleImg.setVisibility(View.GONE);
        } else {
            dia_titleImg.setImageResource(imgId);
        }

        /**
         * 是否显示头部标题,文字
         */
        if (Textutils.isEmpty(titleText)) {
            dia_titleText.setVisibility(View.GONE);
        } else {
            dia_titleText.setText(titleText);
        }


        /**
         * 是否显示提示内容
         */
        if (Textutils.isEmpty(content)) {
            dia_content.setVisibility(View.GONE);
        } else {
            // Content is parsed as HTML, so markup such as line breaks or styled spans renders,
            // and plain text shows unchanged.
            dia_content.setText(Html.fromHtml(content));
        }


        /**
         * 是否设置一些保存文字
         */
        if (Textutils.isEmpty(saveText)) {
            // The whole row is hidden, not just its text view, so any other views inside the row
            // disappear too.
            ll_saveLayout.setVisibility(View.GONE);
        } else {
            dia_saveText.setText(saveText);
        }


        /**
         * 是否设置取消按钮
         */
        if (Textutils.isEmpty(btnCancel)) {
            dia_btnCancel.setVisibility(View.GONE);
        } else {
            dia_btnCancel.setText(btnCancel);
        }


        /**
         * 是否显示确定按钮
         */
        if (Textutils.isEmpty(btnConfirm)) {
            dia_btnConfirm.setVisibility(View.GONE);
        } else {
            dia_btnConfirm.setText(btnConfirm);
        }


        /**
         * 图标关闭事件
         */
        dia_cancleImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses without calling either listener.
                dismiss();
            }
        });

        /**
         * 默认取消按钮
         */
        dia_btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The click is only forwarded. If the dialog should close, the listener has to call
               // dismiss, and with no listener set the button does nothing.
               if (onCancelListener!=null){
                   onCancelListener.OnCance(view);
               }
            }
        });


        /**
         * 默认确定按钮回调
         */
        dia_btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same rule applies as for cancel: confirming never closes the dialog by
                // itself.
                if (onConfirmListener!=null){
                    onConfirmListener.OnConfirm(view);
                }
            }
        });


        return view;
    }

    /**
     * The callback receives the clicked button view, from which it can reach the dialog's views or
     * context.
     */
    public interface OnCancelListener{
        void OnCance(View view);
    }
    public interface OnConfirmListener{
        void OnConfirm(View view);
    }
}
