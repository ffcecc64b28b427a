/*
 * Screen for changing the login password. It binds the old, new and repeat fields plus the save
 * button, paints that button with a two-colour gradient, and hands all four views to the presenter
 * in setListeners. The presenter reports the outcome through setSuccessful, which closes the
 * screen on success and otherwise only writes a log line and leaves the screen open.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseActivity;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_ReviseLoginPassword_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity.CityWide_UserInfoModule_Act_ReviseLoginPassword_Presenter;
import com.teltarex.citywide.userinfomodule.R;
import com.utlis.lib.ViewUtils;

@Route(interceptors = "TeltarexCityWideRoute://userInfo", value = "TeltarexCityWideRoute://userInfo/ReviseLoginPasswordActivity")
public class CityWide_UserInfoModule_Act_ReviseLoginPassword_View extends CityWide_UserInfoModule_BaseActivity<CityWide_UserInfoModule_Act_ReviseLoginPassword_Contract.Presenter, CityWide_UserInfoModule_Act_ReviseLoginPassword_Presenter>
        implements CityWide_UserInfoModule_Act_ReviseLoginPassword_Contract.View {
    private EditText etreviseloginpwdnew;
    private EditText etreviseloginpwdagain;
    private EditText etreviseloginpwdold;
    private TextView tvreviseloginpwdsave;

    @Override
    protected void initMyView() {
        tvreviseloginpwdsave = (TextView) this.findViewById(R.id.tv_revise_login_pwd_save);
        etreviseloginpwdagain = (EditText) this.findViewById(R.id.et_revise_login_pwd_again);
        etreviseloginpwdnew = (EditText) this.findViewById(R.id.et_revise_login_pwd_new);
        etreviseloginpwdold = (EditText) this.findViewById(R.id.et_revise_login_pwd_old);
        int[] arr = new int[]{Color.parseColor("#FD6653"), Color.parseColor("#FF4E4A")};
        // The two colours in arr fill the save button from left to right.
        GradientDrawable drawable = ViewUtils.getGradientDrawable(40, 0, 0, GradientDrawable.Orientation.LEFT_RIGHT, arr);
        tvreviseloginpwdsave.setBackgroundDrawable(drawable);
    }

    @Override
    protected void setContentView() {
        this.setContentView(R.layout.citywide_userinfo_act_revise_login_password_layout);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void setListeners() {
        // The presenter gets the views themselves rather than their text, so it reads the entered
        // passwords whenever it needs them. The save button goes along with the fields.
        mPresenter.updateLoginPwd(etreviseloginpwdold, etreviseloginpwdnew, etreviseloginpwdagain, tvreviseloginpwdsave);

    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("修改登录密码", R.color.white, R.color.black, true, false);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void setSuccessful(boolean flag) {
        // On false nothing on screen changes: the fields keep their input and only a debug line is
        // written.
        if (flag) {
            FinishA();
        } else {
            Log.d("reviseLoginPwdA", "setListeners: 修改失败");
        }

    }
}
