/*
 * Asks for a trade password before a payment of a given amount and passes what was typed to a
 * listener. getInstance puts the amount into the arguments, and onCreateView shows it, wires the
 * show/hide eye toggle, the forgot-password route, cancel and confirm. Confirm only accepts input
 * of at least six characters. On every resume the dialog asks the server whether the member has a
 * trade password. If the answer's is_tradePswd is "N", it stacks a reusable prompt whose buttons
 * close both dialogs, and its confirm button also opens the set-password screen. show() remembers
 * its FragmentManager so that prompt is shown through the same manager.
 */
package com.teltarex.publicproject.commonmodule.MVP.View.Implement.Dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.publicproject.commonmodule.HttpRequest.PublicProject_CommonModule_HttpRequestMethod;
import com.teltarex.publicproject.commonmodule.HttpRequest.ResultListener.PublicProject_CommonModule_ResultDataListener;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_AuthInfoBean;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_RequestBean;
import com.teltarex.publicproject.commonmodule.MVP.Model.Implement.PublicProject_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.publicproject.commonmodule.MVP.Model.Interface.PublicProject_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.publicproject.commonmodule.R;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_IntentUtil;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.ViewUtils;
import com.utlis.lib.WindowUtils;

import java.util.HashMap;

/**
 * 支付密码editview
 */

public class PublicProject_CommonModule_DialogFra_PayPwd extends DialogFragment {

    /**
     * Amount text from the arguments, shown as is in the amount label; it is not parsed as a
     * number.
     */
    String moneyStr;
    /**
     * Tracks whether the password is currently shown as plain text; it starts false, matching a
     * masked field.
     */
    private boolean isShowPwd = false;
    OnPayPwdConfirmClickListener onPayPwdConfirmClickListener;
    EditText editMoneyView;
    ImageView showIcon;
    /**
     * Set in show() and preferred by onResume over getFragmentManager() when it opens the
     * no-password prompt.
     */
    FragmentManager manager;
    /*是否设置支付密码提示框*/
    PublicProject_CommonModule_DialogFragment_Img dialogFragmentImg;
    /*base网络请求*/
    PublicProject_CommonModule_Base_HttpRequest_Interface mBase_model_implement;

    /**
     * The amount travels in the arguments under "money", which onCreateView reads back.
     */
    public static PublicProject_CommonModule_DialogFra_PayPwd getInstance(String money) {
        PublicProject_CommonModule_DialogFra_PayPwd customViewDialg = new PublicProject_CommonModule_DialogFra_PayPwd();
        Bundle bundle = new Bundle();
        bundle.putString("money", money);
        customViewDialg.setArguments(bundle);
        return customViewDialg;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        p.gravity = Gravity.CENTER;
        p.windowAnimations = R.style.PublicProject_CommonModule_PayTheme;
        // The width is divided before it is multiplied, so the remainder is dropped first: 1080 px
        // gives 270 × 3 = 810, and 1083 px also gives 810.
        p.width = WindowUtils.getWindowWidth(getActivity()) / 4 * 3;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(p);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from the password screens, so the server is
        // asked again each time the dialog comes back to the front.
        isSetPayPwd(manager != null ? manager : getFragmentManager());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        moneyStr = getArguments().getString("money");
        // The no-title feature is requested here, before the view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fightgroup_commonmodule_dialog_frg_paypwd, container, false);
        /*设置支付金额*/
        TextView payMoneyTxt = (TextView) view.findViewById(R.id.citywideCommonModuleDialogFraPayPwd_payMoney);
        payMoneyTxt.setText("实际支付" + moneyStr + "元");
        /*设置editView的背景*/
        LinearLayout editViewLayout = (LinearLayout) view.findViewById(R.id.citywideCommonModuleDialogFraPayPwd_editViewLayout);
        editViewLayout.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getActivity().getResources().getDimension(R.dimen.x5)
                , (int) getActivity().getResources().getDimension(R.dimen.x1), Color.parseColor("#C9C7C8"), Color.parseColor("#FFFFFF")));
        editMoneyView = (EditText) view.findViewById(R.id.citywideCommonModuleDialogFraPayPwd_editView);
        showIcon = (ImageView) view.findViewById(R.id.citywideCommonModuleDialogFraPayPwd_showIcon);
        showIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the password is shown it goes back to a masked password type, otherwise it
                // becomes a visible password type. The icon changes with it, and the flag flips
                // after the switch.
                if (isShowPwd) {
                    editMoneyView.setInputType
                            (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    showIcon.setImageResource(R.drawable.fightgroup_commonmodule_drawable_svg_icon_pwd_eye_open);
                } else {
                    editMoneyView.setInputType
                            (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    showIcon.setImageResource(R.drawable.fightgroup_commonmodule_drawable_svg_icon_pwd_eye_close);
                }
                isShowPwd = !isShowPwd;
            }
        });
        /*忘记密码*/
        view.findViewById(R.id.citywideCommonModuleDialogFraPayPwd_forgetPwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PublicProject_CommonModule_IntentUtil().intent_RouterTo(getActivity(), "TeltarexCityWideRoute://userInfo/FindPayPasswordActivity");
            }
        });
        /*取消*/
        view.findViewById(R.id.citywideCommonModuleDialogFraPayPwd_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        /*确定*/
        TextView confirmTxt = (TextView) view.findViewById(R.id.citywideCommonModuleDialogFraPayPwd_confirm);
        Drawable drawable = ViewUtils.getGradientDrawable((int) getActivity().getResources().getDimension(R.dimen.x50), 0, Color.parseColor("#ff4b48"), Color.parseColor("#ff4b48"));
        confirmTxt.setBackgroundDrawable(drawable);
        confirmTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String editStr = editMoneyView.getText().toString();
                // Empty input and input shorter than six characters are refused with different
                // warnings, and the dialog stays open. Any length from six up is accepted, e.g.
                // "12345" is refused and "123456" passes.
                if (!Textutils.checkStringNoNull(editStr)) {
                    ToastUtils.WarnImageToast(getActivity(), "请输入交易密码");
                } else if (editStr.length() < 6) {
                    ToastUtils.WarnImageToast(getActivity(), "请输入正确的交易密码");
                } else {
                    // The listener is optional; without one the dialog still closes on a valid
                    // password and the input is dropped.
                    if (onPayPwdConfirmClickListener != null)
                        onPayPwdConfirmClickListener.onPayPwdConfirmClickListener(editStr);
                    dismiss();
                }
            }
        });
        return view;
    }

    public void setOnPayPwdConfirmClickListener(OnPayPwdConfirmClickListener onPayPwdConfirmClickListener) {
        this.onPayPwdConfirmClickListener = onPayPwdConfirmClickListener;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        // Stored after the superclass has queued the fragment, so onResume can open the prompt
        // with the same manager.
        this.manager = manager;
    }

    /*是否设置了支付密码*/
    private void isSetPayPwd(final FragmentManager manager) {
        // The request helper is created once and reused on later resumes.
        if (mBase_model_implement == null) {
            mBase_model_implement = new PublicProject_CommonModule_Base_HttpRequest_Implement();
        }
        mBase_model_implement.requestData(getActivity(), "DDT_TC_MEMBER_INFO#false", new HashMap(), new PublicProject_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean is_succ, String msg, PublicProject_CommonModule_RequestBean request_bean) {
                // The prompt appears only when the request succeeds, the data is not empty and its
                // is_tradePswd is "N", compared without case. A failed request or any other value
                // leaves the payment dialog as it is.
                if (is_succ) {
                    if (request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                        CityWide_CommonModule_AuthInfoBean authInfoBean = JSONObject.parseObject(request_bean.getData().toString(), CityWide_CommonModule_AuthInfoBean.class);
                        // Assumes is_tradePswd is present in the parsed data, since it is compared
                        // directly.
                        if (authInfoBean != null && authInfoBean.getIs_tradePswd().equalsIgnoreCase("N")) {
                            showNotPayPwdDialog(manager);
                            return;
                        }
                    }
                }
            }
        }, true, PublicProject_CommonModule_HttpRequestMethod.POST);
    }

    /*创建自定义弹出框*/
    private void showNotPayPwdDialog(FragmentManager manager) {
        // The prompt is built once and reused, so later resumes show the same instance again once it has closed.
        if (dialogFragmentImg == null) {
            dialogFragmentImg = new PublicProject_CommonModule_DialogFragment_Img(R.drawable.fightgroup_commonmodule_icon_notifi, "",
                    "亲，您还没有设置交易密码？", "", "取消", "去设置");
            // Cancel closes the prompt and also this payment dialog, so no payment can go on
            // without a trade password.
            dialogFragmentImg.setOnCancelListener(new PublicProject_CommonModule_DialogFragment_Img.OnCancelListener() {
                @Override
                public void OnCance(View view) {
                    dialogFragmentImg.dismiss();
                    dismiss();
                }
            });
            dialogFragmentImg.setOnConfirmListener(new PublicProject_CommonModule_DialogFragment_Img.OnConfirmListener() {
                @Override
                public void OnConfirm(View view) {
                    /*去设置交易密码*/
                    new PublicProject_CommonModule_IntentUtil().intent_RouterTo(getActivity(), "TeltarexCityWideRoute://userInfo/RevisePayPasswordActivity?sign=N");
                    dialogFragmentImg.dismiss();
                    dismiss();
                }
            });
        }
        // The isAdded check keeps a second resume, while the prompt is still attached, from
        // showing the same fragment instance twice.
        if (!dialogFragmentImg.isAdded()) {
            dialogFragmentImg.show(manager, "notPayPwdDialog");
        }
    }

    /*确定点击事件*/
    public interface OnPayPwdConfirmClickListener {
        /**
         * Receives the typed password only after the empty and length checks pass, right before
         * the dialog closes.
         */
        void onPayPwdConfirmClickListener(String password);
    }
}
