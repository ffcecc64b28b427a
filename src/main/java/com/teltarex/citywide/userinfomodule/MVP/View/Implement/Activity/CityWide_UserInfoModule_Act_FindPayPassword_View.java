/*
 * Screen for resetting the payment password with a code sent to the user's phone. It finds the
 * code, new-password, repeat-password and save views and gives the save button a rounded
 * left-to-right gradient. setListeners then hands these views to the presenter. The presenter
 * reports back through setTextPhone, which fills in the phone number, and setSuccessful, which
 * closes the screen on success or logs a failure.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.teltarex.citywide.commonmodule.Public.CityWide_CommonModule_PublicMsg;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseActivity;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_FindPayPassword_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity.CityWide_UserInfoModule_Act_FindPayPassword_Presenter;
import com.teltarex.citywide.userinfomodule.R;
import com.utlis.lib.ViewUtils;

/**
 * Description :找回支付密码->根据手机号重新设置或修改
 */
@Route(value = "TeltarexCityWideRoute://userInfo/FindPayPasswordActivity")
public class CityWide_UserInfoModule_Act_FindPayPassword_View extends CityWide_UserInfoModule_BaseActivity<CityWide_UserInfoModule_Act_FindPayPassword_Contract.Presenter, CityWide_UserInfoModule_Act_FindPayPassword_Presenter> implements CityWide_UserInfoModule_Act_FindPayPassword_Contract.View {


    private TextView tvfindpaypwdsave;//保存
    private EditText etfindpaypwdagain;//再次输入密码
    private EditText etfindpaypwdnew;//新的支付密码
    private TextView tvfindpaypwdsendcode;
    private EditText etfindpaypwdcode;
    private TextView tvfindpaypwdphone;
    /**
     * Looks up the same view id as tvfindpaypwdsendcode, so both fields refer to one view.
     */
    private TextView tv_sendcode;

    @Override
    protected void initMyView() {
        tvfindpaypwdsave = (TextView) findViewById(R.id.tv_find_pay_pwd_save);
        etfindpaypwdagain = (EditText) findViewById(R.id.et_find_pay_pwd_again);
        etfindpaypwdnew = (EditText) findViewById(R.id.et_find_pay_pwd_new);
        tvfindpaypwdsendcode = (TextView) findViewById(R.id.tv_find_pay_pwd_sendcode);
        etfindpaypwdcode = (EditText) findViewById(R.id.et_find_pay_pwd_code);
        tvfindpaypwdphone = (TextView) findViewById(R.id.tv_find_pay_pwd_phone);
        tv_sendcode = (TextView) findViewById(R.id.tv_find_pay_pwd_sendcode);
        int[] arr = new int[2];
        arr[0] = Color.parseColor("#FD6653");
        arr[1] = Color.parseColor("#FF4E4A");
        // Corner radius 40; the two colours run left to right.
        GradientDrawable gradientDrawable = ViewUtils.getGradientDrawable(40, 0, 0, GradientDrawable.Orientation.LEFT_RIGHT, arr);
        tvfindpaypwdsave.setBackgroundDrawable(gradientDrawable);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_userinfo_act_find_pay_password_layout);
    }

    @Override
    protected void init() {

    }


    @Override
    protected void setListeners() {
        // The presenter receives the views themselves rather than their values, so reading the
        // fields and reacting to taps happen on its side.
        mPresenter.getPhoneCode(tv_sendcode);
        mPresenter.updateLoginPwd(etfindpaypwdcode, etfindpaypwdnew, etfindpaypwdagain, tvfindpaypwdsave);
        // Passes the shared millisInFuture setting to the countdown on the send-code view.
        mPresenter.continueCountDownTimer(tv_sendcode, CityWide_CommonModule_PublicMsg.millisInFuture);
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("找回支付密码", R.color.white, R.color.black, true, false);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void setTextPhone(String phone) {
        tvfindpaypwdphone.setText(phone);
    }

    @Override
    public void setSuccessful(boolean flag) {

        // A failed change keeps the screen open and only writes a log line.
        if (flag)
            FinishA();
        else
            Log.d("FindPayPwdA", "setListeners: 修改失败");
    }
}
