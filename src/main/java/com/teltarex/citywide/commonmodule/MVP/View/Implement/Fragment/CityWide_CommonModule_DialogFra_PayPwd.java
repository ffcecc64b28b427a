/*
 * Shows a centered payment dialog that displays an amount and collects a transaction password,
 * then passes the password to a listener supplied by the caller. The amount goes from getInstance
 * into the fragment arguments under the "money" key and is read back in onCreateView, so the
 * dialog is meant to be created through getInstance. The eye icon switches the input between
 * masked and visible text, and isShowPwd records which state is shown. Confirm validates the
 * entry, calls the listener if one was set with setOnPayPwdConfirmClickListener, and then closes
 * the dialog.
 */
package com.teltarex.citywide.commonmodule.MVP.View.Implement.Fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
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

import com.teltarex.citywide.commonmodule.R;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.ViewUtils;
import com.utlis.lib.WindowUtils;

public class CityWide_CommonModule_DialogFra_PayPwd extends DialogFragment {
    /**
     * Amount text copied from the arguments in onCreateView; it goes into the label unchanged, so
     * any number formatting must be done by the caller.
     */
    String moneyStr;
    EditText editMoneyView;
    ImageView showIcon;
    OnPayPwdConfirmClickListener onPayPwdConfirmClickListener;
    /**
     * False while the password is masked; the toggle handler reads it to choose the next input
     * type and then inverts it.
     */
    private boolean isShowPwd = false;

    /**
     * @param money 需要支付的金钱
     */
    public static CityWide_CommonModule_DialogFra_PayPwd getInstance(String money) {
        // Keeping the amount in the arguments rather than in a field lets it survive when the
        // system recreates the fragment.
        CityWide_CommonModule_DialogFra_PayPwd customViewDialg = new CityWide_CommonModule_DialogFra_PayPwd();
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
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.windowAnimations = R.style.bottomSheet_animation;
        // Dialog width is three quarters of the window width, with the integer division done
        // first: a 1082 px window gives 1082/4 = 270, and 270 times 3 = 810 px.
        params.width = WindowUtils.getWindowWidth(getActivity())/4*3;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // A transparent window background removes the default dialog frame, so the layout's own
        // drawables form the visible shape.
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        moneyStr = getArguments().getString("money");
        // Must run before the content view is attached, because a window feature can only be
        // requested before the dialog sets its content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.citywide_commonmodule_dialog_frg_paypwd, container, false);
        TextView payMoneyTxt = (TextView) view.findViewById(R.id.citywideCommonModuleDialogFraPayPwd_payMoney);
        payMoneyTxt.setText("实际支付" + moneyStr + "元");
        LinearLayout editViewLayout = (LinearLayout) view.findViewById(R.id.citywideCommonModuleDialogFraPayPwd_editViewLayout);
        // Builds the input box background through ViewUtils.getGradientDrawable from two dimension
        // resources and two parsed colors.
        editViewLayout.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getActivity().getResources().getDimension(R.dimen.x5), (int) getActivity().getResources().getDimension(R.dimen.x1), Color.parseColor("#C9C7C8"), Color.parseColor("#FFFFFF")));
        editMoneyView = (EditText) view.findViewById(R.id.citywideCommonModuleDialogFraPayPwd_editView);
        showIcon = (ImageView) view.findViewById(R.id.citywideCommonModuleDialogFraPayPwd_showIcon);
        showIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first tap starts from the masked state and takes the else branch, which
                // makes the text visible and shows the other eye icon; the next tap restores the
                // password variation.
                if (isShowPwd) {
                    editMoneyView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    showIcon.setImageResource(R.drawable.citywide_commonmodule_drawable_svg_icon_pwd_eye_open);
                } else {
                    editMoneyView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    showIcon.setImageResource(R.drawable.citywide_commonmodule_drawable_svg_icon_pwd_eye_close);
                }
                // The flag is flipped after the new input type is applied, so it always matches
                // the state now on screen.
                isShowPwd = !isShowPwd;
            }
        });
        view.findViewById(R.id.citywideCommonModuleDialogFraPayPwd_forgetPwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        view.findViewById(R.id.citywideCommonModuleDialogFraPayPwd_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        TextView confirmTxt = (TextView) view.findViewById(R.id.citywideCommonModuleDialogFraPayPwd_confirm);
        confirmTxt.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getActivity().getResources().getDimension(R.dimen.x50), 0, Color.parseColor("#ff4b48"), Color.parseColor("#ff4b48")));
        confirmTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String editStr = editMoneyView.getText().toString();
                // If Textutils.checkStringNoNull reports the entry as absent, a warning is shown
                // and the dialog stays open.
                if (!Textutils.checkStringNoNull(editStr)) {
                    ToastUtils.WarnImageToast(getActivity(), "请输入交易密码");
                    return;
                }
                // Entries shorter than six characters are refused, so "12345" is rejected and
                // "123456" passes; this check sets no upper limit on length.
                if (editStr.length() < 6) {
                    ToastUtils.WarnImageToast(getActivity(), "请输入正确的交易密码");
                    return;
                }
                // The listener is optional; without one, a valid password is dropped when the
                // dialog closes.
                if (onPayPwdConfirmClickListener != null) {
                    onPayPwdConfirmClickListener.onPayPwdConfirmClickListener(editStr);
                }
                // Reached only after both checks pass, so a rejected entry leaves the dialog open
                // for another try.
                dismiss();
            }
        });
        return view;
    }

    public void setOnPayPwdConfirmClickListener(OnPayPwdConfirmClickListener onPayPwdConfirmClickListener) {
        this.onPayPwdConfirmClickListener = onPayPwdConfirmClickListener;
    }

    public interface OnPayPwdConfirmClickListener {
        void onPayPwdConfirmClickListener(String password);
    }
}
