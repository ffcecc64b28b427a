/*
 * Builds a centered message dialog in which the header image, title, HTML content, highlighted
 * text block and two buttons are each optional. getInstance packs every setting into the fragment
 * arguments, and onCreateView unpacks them into fields and hides each view whose value is empty or
 * zero. Taps on cancel and confirm go straight to the listeners set through setOnCancelListener
 * and setOnConfirmListener, and neither button closes the dialog by itself. Only the corner close
 * icon dismisses the dialog directly. Touches outside the dialog do not cancel it.
 */
package com.teltarex.citywide.commonmodule.MVP.View.Implement.Fragment;

import android.app.Dialog;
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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltarex.citywide.commonmodule.R;
import com.utlis.lib.Textutils;

/**
 * 图片图文内部分割内容对话框
 */
public class CityWide_CommonModule_DialogFragment_Img extends DialogFragment {
    private ImageView dia_titleImg;
    private ImageView dia_cancleImg;
    private TextView dia_titleText, dia_content, dia_saveText, dia_btnCancel, dia_btnConfirm;
    private LinearLayout ll_saveLayout;

    private int imgId;
    private String titleText, content, saveText, btnCancel, btnConfirm;
    private OnCancelListener onCancelListener;
    private OnConfirmListener onConfirmListener;
    /**
     * Controls the corner close icon; when false the icon is GONE, so no built-in tap target
     * closes the dialog.
     */
    private boolean isShowCancleIcon = false;

    /**
     * @param imgId           头图
     * @param titleText       标题
     * @param content         提示
     * @param saveText        区分内容
     * @param btnCancel       取消键文字
     * @param btnConfirm      确认键文字
     * @param isShowCancleIcon 是否显示叉叉标识
     * @return 实例
     */
    public static CityWide_CommonModule_DialogFragment_Img getInstance(int imgId, String titleText, String content, String saveText, String btnCancel, String btnConfirm, boolean isShowCancleIcon) {
        // Every value goes into the arguments, so the dialog can be rebuilt from them if the
        // system recreates the fragment.
        CityWide_CommonModule_DialogFragment_Img customViewDialg = new CityWide_CommonModule_DialogFragment_Img();
        Bundle bundle = new Bundle();
        bundle.putInt("imgId",imgId);
        bundle.putString("titleText", titleText);
        bundle.putString("content", content);
        bundle.putString("saveText", saveText);
        bundle.putString("btnCancel",btnCancel);
        bundle.putString("btnConfirm", btnConfirm);
        bundle.putBoolean("isShowCancleIcon",isShowCancleIcon);
        customViewDialg.setArguments(bundle);
        return customViewDialg;
    }

    public void setOnCancelListener(OnCancelListener onCancelListeners) {
        this.onCancelListener = onCancelListeners;
    }
    public void setOnConfirmListener(OnConfirmListener onConfirmListenes) {
        this.onConfirmListener = onConfirmListenes;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Width is 80% of the display width, truncated to whole pixels, so a 1080 px display
            // gives 864 px; the height follows the content.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // Taps outside the dialog are ignored, so the user has to respond through the dialog's own
        // controls.
        dialog.setCanceledOnTouchOutside(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        imgId = bundle.getInt("imgId");
        titleText = bundle.getString("titleText");
        content = bundle.getString("content");
        saveText = bundle.getString("saveText");
        btnCancel = bundle.getString("btnCancel");
        btnConfirm = bundle.getString("btnConfirm");
        isShowCancleIcon = bundle.getBoolean("isShowCancleIcon");

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Clears the default window background so the layout's own background sets the dialog's
        // shape.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.citywide_commonmodule_dialog_img, container, false);
        dia_titleImg = (ImageView) view.findViewById(R.id.dia_titleImg);
        dia_cancleImg = (ImageView) view.findViewById(R.id.dia_cancleImg);
        dia_titleText = (TextView) view.findViewById(R.id.dia_titleText);
        dia_content = (TextView) view.findViewById(R.id.dia_content);
        ll_saveLayout = (LinearLayout) view.findViewById(R.id.ll_saveLayout);
        dia_saveText = (TextView) view.findViewById(R.id.dia_saveText);
        dia_btnCancel = (TextView) view.findViewById(R.id.dia_btnCancel);
        dia_btnConfirm = (TextView) view.findViewById(R.id.dia_btnConfirm);
        dia_cancleImg.setVisibility(isShowCancleIcon? View.VISIBLE : View.GONE);
        // Zero is treated as no image, which is also the value getInt returns when the key is
        // missing.
        if (imgId == 0) {
            dia_titleImg.setVisibility(View.GONE);
        } else {
            dia_titleImg.setImageResource(imgId);
        }
        // Textutils.isEmpty decides whether each text view is shown; passing null for btnCancel,
        // for example, gives a dialog with only the confirm button.
        if (Textutils.isEmpty(titleText)) {
            dia_titleText.setVisibility(View.GONE);
        } else {
            dia_titleText.setText(titleText);
        }
        if (Textutils.isEmpty(content)) {
            dia_content.setVisibility(View.GONE);
        } else {
            // The content is parsed as HTML, so markup in the string is rendered rather than shown
            // as literal text.
            dia_content.setText(Html.fromHtml(content));
        }
        if (Textutils.isEmpty(saveText)) {
            // Hides the whole container, not just the text view, so no empty block is left behind.
            ll_saveLayout.setVisibility(View.GONE);
        } else {
            dia_saveText.setText(saveText);
        }
        if (Textutils.isEmpty(btnCancel)) {
            dia_btnCancel.setVisibility(View.GONE);
        } else {
            dia_btnCancel.setText(btnCancel);
        }
        if (Textutils.isEmpty(btnConfirm)) {
            dia_btnConfirm.setVisibility(View.GONE);
        } else {
            dia_btnConfirm.setText(btnConfirm);
        }
        dia_cancleImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The dialog stays open after this tap unless the listener dismisses it; a listener must
        // be set whenever the cancel text is non-empty.
        dia_btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCancelListener.OnCance(view);
            }
        });
        // Works the same way as cancel: the listener receives the tapped view and decides whether
        // to dismiss the dialog.
        dia_btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onConfirmListener.OnConfirm(view);
            }
        });
        return view;
    }
    public interface OnCancelListener {
        public void OnCance(View p);
    }
    public interface OnConfirmListener {
        public void OnConfirm(View p);
    }
}
