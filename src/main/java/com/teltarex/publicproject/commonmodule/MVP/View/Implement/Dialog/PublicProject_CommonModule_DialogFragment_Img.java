/*
 * Builds a dialog with an optional top image, a title, HTML-formatted content, a note row and up
 * to two buttons, hiding each part whose value is empty or zero. The constructor stores the values
 * in fields, onCreateView reads them to fill or hide views, and onStart sizes the window once it
 * exists. The cancel and confirm buttons only pass clicks to listeners set through the setters, so
 * the caller decides when to close. Only the close icon dismisses the dialog by itself.
 */
package com.teltarex.publicproject.commonmodule.MVP.View.Implement.Dialog;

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

import com.teltarex.publicproject.commonmodule.R;
import com.utlis.lib.Textutils;

/**
 * 带图片的dialog类
 */
@SuppressLint("ValidFragment")
public class PublicProject_CommonModule_DialogFragment_Img extends DialogFragment {


    /**
     * Receives the clicked cancel button; the dialog stays open unless the listener dismisses it.
     */
    public interface OnCancelListener {
        void OnCance(View v);
    }

    private OnCancelListener onCancelListener;

    /**
     * Can be set before or after showing, because the field is read only when the button is
     * clicked; with null, the cancel button does nothing.
     */
    public void setOnCancelListener(OnCancelListener onCancelListeners) {
        this.onCancelListener = onCancelListeners;
    }

    public interface OnConfirmListener {
        void OnConfirm(View v);
    }

    private OnConfirmListener onConfirmListener;

    /**
     * Same timing as the cancel listener; with null, the confirm button does nothing.
     */
    public void setOnConfirmListener(OnConfirmListener onConfirmListenes) {
        this.onConfirmListener = onConfirmListenes;
    }

    private ImageView dia_titleImg, dia_cancleImg;
    private TextView dia_titleText, dia_content, dia_saveText, dia_btnCancel, dia_btnConfirm;
    private LinearLayout ll_saveLayout;




    /**
     * These values exist only in memory and are not written to a Bundle, so an instance built with
     * the empty constructor shows no image and hides every text part.
     */
    private int imgId;
    private String titleText;
    private String content;
    private String saveText;
    private String btnCancel;
    private String btnConfirm;
    /**
     * Controls whether the close icon is shown; false unless the seven-argument constructor passes
     * true.
     */
    private boolean isShowCancleIcon = false;


    /**
     * Stores the values for onCreateView; pass 0 as imgId or an empty string to hide that part.
     */
    @SuppressLint("ValidFragment")
    public PublicProject_CommonModule_DialogFragment_Img(int imgId, String titleText, String content, String saveText, String btnCancel, String btnConfirm,boolean isShowCancleIcons) {
        this.imgId = imgId;
        this.titleText = titleText;
        this.content = content;
        this.saveText = saveText;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.isShowCancleIcon = isShowCancleIcons;
    }

    /**
     * Same as the full constructor, with the close icon hidden.
     */
    public PublicProject_CommonModule_DialogFragment_Img(int imgId, String titleText, String content, String saveText, String btnCancel, String btnConfirm){
        this(imgId,titleText,content,saveText,btnCancel,btnConfirm,false);
    }

    /**
     * Leaves imgId at 0 and every string null, so the view shows only what the layout has by
     * default.
     */
    public PublicProject_CommonModule_DialogFragment_Img() {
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
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            // Width is 80% of the screen; on a 1080-pixel-wide display it is (int)(1080 * 0.8) =
            // 864 pixels, while the height wraps the content.
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        // Taps outside the dialog do not close it; the close icon or listener code has to do it.
        dialog.setCanceledOnTouchOutside(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The window title is removed and the background made transparent, so only the inflated
        // layout and its own shape are visible.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.fightgroup_commonmodule_dialog_img, container, false);
        dia_titleImg = (ImageView) view.findViewById(R.id.dia_titleImg);
        dia_cancleImg = (ImageView) view.findViewById(R.id.dia_cancleImg);
        dia_titleText = (TextView) view.findViewById(R.id.dia_titleText);
        dia_content = (TextView) view.findViewById(R.id.dia_content);
        ll_saveLayout = (LinearLayout) view.findViewById(R.id.ll_saveLayout);
        dia_saveText = (TextView) view.findViewById(R.id.dia_saveText);
        dia_btnCancel = (TextView) view.findViewById(R.id.dia_btnCancel);
        dia_btnConfirm = (TextView) view.findViewById(R.id.dia_btnConfirm);

        // GONE rather than INVISIBLE, so the hidden icon takes no space.
        dia_cancleImg.setVisibility(isShowCancleIcon ? View.VISIBLE : View.GONE);
        //顶部图片。为0则不显示
        if (imgId == 0) {
            dia_titleImg.setVisibility(View.GONE);
        } else dia_titleImg.setImageResource(imgId);

        if (Textutils.isEmpty(titleText)) dia_titleText.setVisibility(View.GONE);
        else dia_titleText.setText(titleText);

        if (Textutils.isEmpty(content)) dia_content.setVisibility(View.GONE);
        else dia_content.setText(Html.fromHtml(content));

        //为空也不显示。
        if (Textutils.isEmpty(saveText)) ll_saveLayout.setVisibility(View.GONE);
        else dia_saveText.setText(saveText);

        //为空不显示
        if (Textutils.isEmpty(btnCancel)) dia_btnCancel.setVisibility(View.GONE);
        else dia_btnCancel.setText(btnCancel);

        //为空不显示
        if (Textutils.isEmpty(btnConfirm)) dia_btnConfirm.setVisibility(View.GONE);
        else dia_btnConfirm.setText(btnConfirm);

        // Dismisses directly, without calling either listener.
        dia_cancleImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Does not dismiss; the listener must call dismiss if the dialog should close.
        dia_btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelListener != null) onCancelListener.OnCance(v);
            }
        });
        dia_btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfirmListener != null) onConfirmListener.OnConfirm(v);
            }
        });
        return view;
    }
}
