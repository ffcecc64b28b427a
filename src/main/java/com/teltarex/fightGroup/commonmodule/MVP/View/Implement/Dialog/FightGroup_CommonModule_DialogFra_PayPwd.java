/*
 * Shows a centered dialog that asks for a transaction password before paying an amount, and hands
 * a valid entry to a caller-supplied listener. getInstance stores the amount in the fragment
 * arguments, and onCreateView reads it back for the "实际支付…元" label. onCreateView also wires three
 * controls: an eye icon that switches the field between masked and visible text, a cancel button,
 * and a confirm button. Confirm rejects empty or short input with a toast. Otherwise it passes the
 * text to the listener registered through setOnPayPwdConfirmClickListener and closes the dialog.
 * onStart sizes the window each time the dialog becomes visible.
 */
package com.teltarex.fightGroup.commonmodule.MVP.View.Implement.Dialog;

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

import com.teltarex.fightGroup.commonmodule.R;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.ViewUtils;
import com.utlis.lib.WindowUtils;

public class FightGroup_CommonModule_DialogFra_PayPwd extends DialogFragment {

	/**
	 * 监听器
	 */
	OnPayPwdConfirmClickListener onPayPwdConfirmClickListener;

	/** 密码输入框 */
	EditText editMoneyView;

	/** 金额 */
	String moneyStr;
	/** 是否显示密码 */
	private boolean isShowPwd = false;
	/** 密码输入框改图图标 */
	ImageView showIcon;

	/**
	 * Build the dialog only through this factory. onCreateView reads the "money" argument, and
	 * keeping it in the arguments bundle lets it survive when the system recreates the fragment.
	 */
	public static FightGroup_CommonModule_DialogFra_PayPwd getInstance(String money) {
		FightGroup_CommonModule_DialogFra_PayPwd customViewDialg = new FightGroup_CommonModule_DialogFra_PayPwd();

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
		params.windowAnimations = R.style.FightGroup_CommonModule_PopupAnimStyle;
		// Divides before multiplying, so the width is three quarters of the screen rounded down in
		// steps of four pixels: 1080 gives 270 * 3 = 810, and 1083 also gives 810.
		params.width = WindowUtils.getWindowWidth(getActivity()) / 4 * 3;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(params);
		// A fully transparent window background, so only the layout's own drawn background and
		// shape show around the content.
		window.setBackgroundDrawable(new ColorDrawable(0x00000000));
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// This assumes the fragment was created by getInstance, since it reads the arguments
		// without checking them.
		moneyStr = getArguments().getString("money");

		// Removing the title feature must happen before the dialog's content view is attached, so
		// it is done here rather than in onStart.
		getDialog().requestWindowFeature(STYLE_NO_TITLE);
		View view = inflater.inflate(R.layout.fightgroup_commonmodule_dialog_frg_paypwd, container, false);

		TextView payMoneyTxt = (TextView) view.findViewById(R.id.citywideCommonModuleDialogFraPayPwd_payMoney);
		/**
		 * 付款金额
		 */
		payMoneyTxt.setText("实际支付" + moneyStr + "元");

		/**
		 * 设置输入框
		 */
		LinearLayout editViewLayout = (LinearLayout) view.findViewById(R.id.citywideCommonModuleDialogFraPayPwd_editViewLayout);
		// The input row's border and fill are built in code through ViewUtils.getGradientDrawable
		// from two dimension resources and two colors.
		editViewLayout.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getActivity().getResources().getDimension(R.dimen.x5), (int) getActivity().getResources().getDimension(R.dimen.x1), Color.parseColor("#C9C7C8"), Color.parseColor("#FFFFFF")));

		/**
		 * 输入框
		 */
		editMoneyView = (EditText) view.findViewById(R.id.citywideCommonModuleDialogFraPayPwd_editView);

		/**
		 * 显示小图标, 用于点击,是否显示密码
		 */
		showIcon = (ImageView) view.findViewById(R.id.citywideCommonModuleDialogFraPayPwd_showIcon);
		showIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// isShowPwd is true while the text is visible, so a click in that state masks it
				// again. The icon shows the eye that the next click will lead to.
				if (isShowPwd) {//隐藏密码
					editMoneyView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
					showIcon.setImageResource(R.drawable.fightgroup_commonmodule_drawable_svg_icon_pwd_eye_open);
				} else {//显示密码
					editMoneyView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
					showIcon.setImageResource(R.drawable.fightgroup_commonmodule_drawable_svg_icon_pwd_eye_close);
				}
				// The flag is flipped after the input type changes, so the next click does the
				// opposite.
				isShowPwd = !isShowPwd;
			}
		});

		/**
		 * 忘记密码, 点击事件
		 */
		view.findViewById(R.id.citywideCommonModuleDialogFraPayPwd_forgetPwd).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		/**
		 * 取消
		 */
		view.findViewById(R.id.citywideCommonModuleDialogFraPayPwd_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel only closes the dialog and sends no callback.
				FightGroup_CommonModule_DialogFra_PayPwd.this.dismiss();
			}
		});

		/**
		 * 确定
		 */
		TextView confirmTxt = (TextView) view.findViewById(R.id.citywideCommonModuleDialogFraPayPwd_confirm);
		confirmTxt.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getActivity().getResources().getDimension(R.dimen.x50), 0, Color.parseColor("#ff4b48"), Color.parseColor("#ff4b48")));
		confirmTxt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The checks run in order: missing text first, then length, and only then the
				// callback.
				String editStr = editMoneyView.getText().toString();

				/**
				 * 如果密码为空
				 */
				if (!Textutils.checkStringNoNull(editStr)) {
					ToastUtils.WarnImageToast(getActivity(), "请输入交易密码");
				} else if (editStr.length() < 6) {
					ToastUtils.WarnImageToast(getActivity(), "请输入正确的交易密码");
				} else {

					// The listener is optional. Valid input always dismisses the dialog, whether
					// or not anyone received the password.
					if (onPayPwdConfirmClickListener != null) {
						onPayPwdConfirmClickListener.onPayPwdConfirmClickListener(editStr);
					}
					FightGroup_CommonModule_DialogFra_PayPwd.this.dismiss();
				}
			}
		});

		return view;
	}

	/**
	 * 设置确认监听, 回调输入的密码
	 */
	public void setOnPayPwdConfirmClickListener(OnPayPwdConfirmClickListener onPayPwdConfirmClickListener) {
		// Set this before the user confirms. The stored listener is read only at the moment
		// confirm is clicked.
		this.onPayPwdConfirmClickListener = onPayPwdConfirmClickListener;
	}

	/**
	 * 接口监听器
	 */
	public interface OnPayPwdConfirmClickListener {
		/**
		 * Receives the raw text as typed, already checked to be present and at least six
		 * characters long.
		 */
		public void onPayPwdConfirmClickListener(String pwd);
	}
}
