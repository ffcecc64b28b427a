/*
 * Shows a confirmation dialog with an optional icon, title, HTML body, checkbox row and two
 * buttons. getInstance packs every value into the arguments Bundle. onCreateView reads those
 * values back, inflates the layout, hides each part whose value is empty (or whose icon id is 0),
 * and wires taps to listeners the caller sets on the instance. The last four characters of the
 * title act as a link that reports to OnClickTextListener. onStart then sets the window to 80% of
 * the screen width and stops outside touches from closing it.
 */
package com.teltarex.citywide.commonmodule.MVP.View.Implement.Fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltarex.citywide.commonmodule.R;
import com.utlis.lib.Textutils;

public class CityWide_CommonModule_DialogFragment_check extends DialogFragment {
    /**
     * Drawable resource id for the header icon; 0 means no icon and hides the ImageView.
     */
    private int imgId;
    private String titleText;
    private String content;
    private String saveText;
    private String btnCancel;
    private String btnConfirm;
    private boolean isShowCancleIcon = false;

    private ImageView dia_titleImg, dia_cancleImg;
    private TextView dia_titleText, dia_content, dia_saveText, dia_btnCancel, dia_btnConfirm;
    private LinearLayout ll_saveLayout;
    private CheckBox dia_check;
    /**
     * Title text carrying the clickable span; it is rebuilt on every onCreateView when the title
     * is not empty.
     */
    private SpannableString spanableInfo;
    //申明接口变量
    private OnCancelListener onCancelListener;
    /**
     * The listeners are plain fields, not arguments, so they live only on this instance and must
     * be set again on any new instance.
     */
    private OnConfirmListener onConfirmListener;
    private OnCheckListener onCheckListener;
    private OnClickTextListener onClickTextListener;

    /**
     * @param imgId    图标ImageId
     * @param title    标题
     * @param content  内容
     * @param saveText 对号内容
     * @param btn1     按钮1内容
     * @param btn2     按钮2内容
     * @param isCancle 是否显示右上角x
     */
    public static CityWide_CommonModule_DialogFragment_check getInstance(int imgId, String title, String content, String saveText, String btn1, String btn2, boolean isCancle) {
        // The keys written here are the exact keys onCreateView reads back, so renaming one side
        // alone leaves that value null or 0.
        CityWide_CommonModule_DialogFragment_check customViewDialg = new CityWide_CommonModule_DialogFragment_check();
        Bundle bundle = new Bundle();
        bundle.putInt("imgId", imgId);
        bundle.putString("titleText", title);
        bundle.putString("content", content);
        bundle.putString("saveText", saveText);
        bundle.putString("btnCancel", btn1);
        bundle.putString("btnConfirm", btn2);
        bundle.putBoolean("isShowCancleIcon", isCancle);
        customViewDialg.setArguments(bundle);
        return customViewDialg;
    }

    //提供外部Activity访问供setOnCancelListener接口
    public void setOnCancelListener(OnCancelListener onCancelListeners) {
        // The cancel button's handler calls this listener directly, so it must be set before the
        // dialog is shown whenever btn1 is not empty.
        this.onCancelListener = onCancelListeners;
    }

    //提供外部Activity访问供setOnConfirmListener接口
    public void setOnConfirmListener(OnConfirmListener onConfirmListenes) {
        // Likewise required for the confirm button whenever btn2 is not empty.
        this.onConfirmListener = onConfirmListenes;
    }

    //提供外部Activity访问供setOnCheckedListener接口
    public void setOnCheckedListener(OnCheckListener onCheckListener) {
        // Required whenever saveText is not empty, since the checkbox handler calls it on every
        // toggle.
        this.onCheckListener = onCheckListener;
    }

    //提供外部Activity点击标题访问供OnClickTextListener接口
    public void setOnClickTextListener(OnClickTextListener onClickTextListener) {
        // Optional: the title link checks for null before calling it.
        this.onClickTextListener = onClickTextListener;
    }


    public interface OnCancelListener {
        void OnCance(View view);
    }

    public interface OnConfirmListener {
        void OnConfirm(View view);
    }

    public interface OnCheckListener {
        /**
         * isChecked is the checkbox state after the change.
         */
        void OnCheck(View view, boolean isChecked);
    }

    public interface OnClickTextListener {
        void OnClickText(View view);
    }


    @Override
    public void onStart() {
        super.onStart();
        //控制dialog的大小
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // Touches outside the dialog no longer dismiss it, which leaves that to the close icon or
        // the listeners.
        dialog.setCanceledOnTouchOutside(false);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Expects the Bundle set by getInstance; every field is refreshed from it each time the
        // view is created.
        Bundle bundle = getArguments();
        imgId = bundle.getInt("imgId");
        titleText = bundle.getString("titleText");
        content = bundle.getString("content");
        saveText = bundle.getString("saveText");
        btnCancel = bundle.getString("btnCancel");
        btnConfirm = bundle.getString("btnConfirm");
        isShowCancleIcon = bundle.getBoolean("isShowCancleIcon");

        // The title feature must be removed before the content view is attached. The transparent
        // window background lets the inflated layout supply the visible frame.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.citywide_commonmodule_dialog_check, container, false);

        dia_titleImg = (ImageView) view.findViewById(R.id.dia_titleImg);
        dia_cancleImg = (ImageView) view.findViewById(R.id.dia_cancleImg);
        dia_titleText = (TextView) view.findViewById(R.id.dia_titleText);
        dia_content = (TextView) view.findViewById(R.id.dia_content);
        ll_saveLayout = (LinearLayout) view.findViewById(R.id.ll_saveLayout);
        dia_saveText = (TextView) view.findViewById(R.id.dia_saveText);
        dia_check = (CheckBox) view.findViewById(R.id.dia_check);
        dia_btnCancel = (TextView) view.findViewById(R.id.dia_btnCancel);
        dia_btnConfirm = (TextView) view.findViewById(R.id.dia_btnConfirm);
        // isCancle from getInstance decides whether the top-right close icon shows at all.
        dia_cancleImg.setVisibility(isShowCancleIcon?View.VISIBLE: View.GONE);
        /**
         * 图标
         */
        if (imgId == 0) {
            dia_titleImg.setVisibility(View.GONE);
        } else {
            dia_titleImg.setImageResource(imgId);
        }
        /**
         * 标题
         */
        if (Textutils.isEmpty(titleText)) {
            dia_titleText.setVisibility(View.GONE);
        } else {
            // A transparent highlight keeps the tapped link from flashing a coloured background.
            dia_titleText.setHighlightColor(getResources().getColor(android.R.color.transparent));
            spanableInfo = new SpannableString(titleText);
            // The span runs from max(0, length - 4) to the end. A 10-character title links
            // characters 6 to 9, while a 3-character title links the whole title.
            spanableInfo.setSpan(new Clickable(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickTextListener != null) {
                        onClickTextListener.OnClickText(v);
                    }
                }
            }), Math.max(0, titleText.length() - 4), titleText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            dia_titleText.setText(spanableInfo);
            // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
            dia_titleText.setMovementMethod(LinkMovementMethod.getInstance());
        }
        /**
         * 内容
         */
        if (Textutils.isEmpty(content)) {
            dia_content.setVisibility(View.GONE);
        } else {
            // The body is parsed as HTML, so tags in content are rendered as formatting rather
            // than shown as text.
            dia_content.setText(Html.fromHtml(content));
        }

        /**
         * 对号内容
         */
        if (Textutils.isEmpty(saveText)) {
            // An empty saveText hides the whole row, checkbox included.
            ll_saveLayout.setVisibility(View.GONE);
        } else {
            dia_saveText.setText(saveText);
        }

        /**
         * 按钮1内容
         */
        if (Textutils.isEmpty(btnCancel)) {
            dia_btnCancel.setVisibility(View.GONE);
        } else {
            dia_btnCancel.setText(btnCancel);
        }

        /**
         * 按钮2内容
         */
        if (Textutils.isEmpty(btnConfirm)) {
            dia_btnConfirm.setVisibility(View.GONE);
        } else {
            dia_btnConfirm.setText(btnConfirm);
        }

        /**
         * 点击关闭
         */
        dia_cancleImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        /**
         * 按钮1事件
         */
        dia_btnCancel.setOnClickListener(new View.OnClickListener() {
            // Neither button dismisses the dialog itself; the listener decides what happens next.
            public void onClick(View view) {
                onCancelListener.OnCance(view);
            }
        });
        /**
         * 按钮2事件
         */
        dia_btnConfirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onConfirmListener.OnConfirm(view);
            }
        });
        /**
         * check事件
         */
        dia_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Fires on every change of state, including changes made from code.
                onCheckListener.OnCheck(buttonView, isChecked);
            }
        });
        return view;
    }

    //重写ClickableSpan
    class Clickable extends ClickableSpan {

        private final View.OnClickListener mListener;

        //构造函数
        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        //重写点击事件
        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Only the colour is set and super is not called, so the link is drawn without
            // ClickableSpan's default underline.
            ds.setColor(getResources().getColor(R.color.citywide_commonmodule_app_color));
        }

    }
}
