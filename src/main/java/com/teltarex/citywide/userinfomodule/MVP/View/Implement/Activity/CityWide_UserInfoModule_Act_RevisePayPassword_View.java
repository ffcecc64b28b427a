/*
 * Screen for the payment password, with two modes chosen by the "sign" bundle extra. If the extra
 * is "y" in any case, it inflates the revise layout with old, new and confirm fields and shows a
 * right-side title action that opens the find-password route. Otherwise it inflates the set layout
 * with only new and confirm fields. Either way, setListeners hands the bound fields and save
 * button to the presenter, updateLoginPwd or setPayPwd, and a successful callback closes the
 * screen. tradePswd must be set before setContentView, setListeners and setTitleBar run, because
 * all three branch on it.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseActivity;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_RevisePayPassword_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity.CityWide_UserInfoModule_Act_RevisePayPassword_Presenter;
import com.teltarex.citywide.userinfomodule.R;
import com.utlis.lib.ViewUtils;

@Route(
        value = "TeltarexCityWideRoute://userInfo/RevisePayPasswordActivity", interceptors = "TeltarexCityWideRoute://userInfo"
)
public class CityWide_UserInfoModule_Act_RevisePayPassword_View extends CityWide_UserInfoModule_BaseActivity<CityWide_UserInfoModule_Act_RevisePayPassword_Contract.Presenter, CityWide_UserInfoModule_Act_RevisePayPassword_Presenter> implements CityWide_UserInfoModule_Act_RevisePayPassword_Contract.View {

    private TextView tvrevisepaypwdsave;
    private EditText etrevisepaypwdagain;
    private EditText etrevisepaypwdnew;
    private EditText etrevisepaypwdold;

    private TextView tvsetpaypwdsave;
    private EditText etsetpaypwdagain;
    private EditText etsetpaypwdnew;
    /**
     * True selects the revise mode. It stays false when "sign" is missing, so a missing extra
     * gives the set-password mode.
     */
    private boolean tradePswd;

    @Override
    protected void initMyView() {

    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        // For example, "Y" and "y" both give true, and "n" or any other string gives false. A null
        // value leaves the field as it was.
        String sign = mBundle.getString("sign");
        if (sign != null) {
            if (sign.equalsIgnoreCase("y")) {
                tradePswd = true;
            } else {
                tradePswd = false;
            }
        }

    }

    @Override
    protected void setContentView() {
        // Only one mode's fields are bound, so the other mode's fields stay null. Any code that
        // uses them must check tradePswd first.
        if (tradePswd) {
            setContentView(R.layout.citywide_userinfo_act_revise_pay_password_layout);
            tvrevisepaypwdsave = (TextView) findViewById(R.id.tv_revise_pay_pwd_save);
            etrevisepaypwdagain = (EditText) findViewById(R.id.et_revise_pay_pwd_again);
            etrevisepaypwdnew = (EditText) findViewById(R.id.et_revise_pay_pwd_new);
            etrevisepaypwdold = (EditText) findViewById(R.id.et_revise_pay_pwd_old);
            //添加渐变
            int[] arr = {Color.parseColor("#FD6653"), Color.parseColor("#FF4E4A")};
            GradientDrawable gradientDrawable = ViewUtils.getGradientDrawable(40.f, 0, 0, GradientDrawable.Orientation.LEFT_RIGHT, arr);
            tvrevisepaypwdsave.setBackgroundDrawable(gradientDrawable);
        } else {
            setContentView(R.layout.citywide_userinfo_act_set_pay_password_layout);
            tvsetpaypwdsave = (TextView) findViewById(R.id.tv_set_pay_pwd_save);
            etsetpaypwdagain = (EditText) findViewById(R.id.et_set_pay_pwd_again);
            etsetpaypwdnew = (EditText) findViewById(R.id.et_set_pay_pwd_new);
            //添加渐变
            int[] arr = {Color.parseColor("#FD6653"), Color.parseColor("#FF4E4A")};
            GradientDrawable gradientDrawable = ViewUtils.getGradientDrawable(40.f, 0, 0, GradientDrawable.Orientation.LEFT_RIGHT, arr);
            tvsetpaypwdsave.setBackgroundDrawable(gradientDrawable);
        }
    }

    @Override
    protected void init() {

    }

    @Override
    protected void setListeners() {
       // The listener is attached in both modes, but the title text for it is set only in revise
       // mode in setTitleBar.
       tvRightTitleRight.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               getIntentTool().intent_RouterTo(context,"TeltarexCityWideRoute://userInfo/FindPayPasswordActivity");
           }
       });
        if (tradePswd) {
            // The presenter gets the revise-mode fields. Those are non-null only because
            // setContentView took the same tradePswd branch.
            mPresenter.updateLoginPwd(etrevisepaypwdold, etrevisepaypwdnew, etrevisepaypwdagain, tvrevisepaypwdsave);
        } else {
            mPresenter.setPayPwd(etsetpaypwdnew, etsetpaypwdagain, tvsetpaypwdsave);
        }
    }

    @Override
    protected void setTitleBar() {
        if (tradePswd) {
            setActionbarBar("修改支付密码", R.color.white, R.color.black, true, false);
            // Labels the right-side title view for the find-password action wired in setListeners.
            settvTitleStr(tvRightTitleRight,"找回密码",R.color.citywide_commonmodule_app_text_normal_color);
        } else {
            setActionbarBar("支付密码", R.color.white, R.color.black, true, false);
        }
    }

    @Override
    protected void getData() {

    }

    @Override
    public void setSuccessful(boolean isSet) {
        // Closes only when the presenter reports success. On false the screen stays open so the
        // user can try again.
        if (isSet) {
            FinishA();
        }
    }
}
