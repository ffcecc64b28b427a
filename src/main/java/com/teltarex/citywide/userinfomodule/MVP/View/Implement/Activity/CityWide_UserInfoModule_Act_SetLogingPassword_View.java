/*
 * Lets the user set a login password through two password fields and a confirm button whose
 * colours switch between an enabled and a disabled look as the first field gains or loses text. A
 * confirm tap hands both field widgets to the presenter, which reports success through
 * setPasswordSuccess. Every exit shown here goes to the main activity with the user tab selected,
 * through intent_destruction_other_activity_RouterTo, rather than simply finishing: success, the
 * title bar's left button and the hardware back key.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.obtevo.lib.ClearEditText;
import com.teltarex.citywide.commonmodule.Public.CityWide_CommonModule_Main_PublicCode;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseActivity;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_SetLogingPassword_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity.CityWide_UserInfoModule_Act_SetLogingPassword_Presenter;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.publicproject.commonmodule.Public.PublicProject_CommonModule_PublicMsg;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.ViewUtils;

/**
 * Describe: 设置登录密码
 */
@Route("TeltarexCityWideRoute://userInfo/SetLogingPasswordActivity")
public class CityWide_UserInfoModule_Act_SetLogingPassword_View extends CityWide_UserInfoModule_BaseActivity<CityWide_UserInfoModule_Act_SetLogingPassword_Contract.Presenter, CityWide_UserInfoModule_Act_SetLogingPassword_Presenter>
        implements
        CityWide_UserInfoModule_Act_SetLogingPassword_Contract.View {

    ClearEditText cetLogingPwd, cetConfirmLogingPwd;//登录密码
    TextView tvBtnConfirm;//确定按钮

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Bundle bundle = new Bundle();
        if (v.getId() == R.id.tvBtnConfirm) {// 确定
            // The presenter receives the widgets, not their strings, so reading and checking the
            // text is left to it.
            mPresenter.confirmBtn(cetLogingPwd, cetConfirmLogingPwd);
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_userinfo_act_user_set_loging_password_layout);
    }

    @Override
    protected void initMyView() {
        this.cetLogingPwd = (ClearEditText) findViewById(R.id.cetLogingPwd);
        this.cetConfirmLogingPwd = (ClearEditText) findViewById(R.id.cetConfirmLogingPwd);
        this.tvBtnConfirm = (TextView) findViewById(R.id.tvBtnConfirm);
    }

    @Override
    protected void init() {
        // The fields start empty, so the button starts with the disabled look.
        setConfirmBtn(false);
    }

    @Override
    protected void setListeners() {
        cetLogingPwd.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the first field's length decides the look. setConfirmBtn just swaps
                // backgrounds and the click listener stays attached, so a tap still reaches the
                // presenter when the field is empty.
                if (s.length() > 0) {
                    setConfirmBtn(true);
                } else {
                    setConfirmBtn(false);
                }
            }
        });
        tvBtnConfirm.setOnClickListener(this);

        // tvLeftTitle comes from the base activity. This listener sends the user to the main
        // activity's user tab instead of another screen.
        tvLeftTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getIntentTool().intent_destruction_other_activity_RouterTo(context, PublicProject_CommonModule_PublicMsg.ROUTER_MAINACTIVITY+"?tab="+ CityWide_CommonModule_Main_PublicCode.CITYWIDE_TAB_USER);
            }
        });
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("", R.color.white, R.color.citywide_commonmodule_app_text_normal_color, true, false);
    }

    @Override
    protected void getData() {

    }

    /**
     * Both states use the same x10 and x1 dimensions and x28 vertical padding, and only the
     * colours differ. Enabled uses the app colour, with #DD4544 while pressed. Disabled uses
     * #CCCCCC, with #BCC7CC while pressed.
     */
    private void setConfirmBtn(boolean isEnabled) {
        if (isEnabled) {
            Drawable idNormal = ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x10), (int) context.getResources().getDimension(R.dimen.x1), getResources().getColor(R.color.citywide_commonmodule_app_color), getResources().getColor(R.color.citywide_commonmodule_app_color));
            Drawable idPressed = ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x10), (int) context.getResources().getDimension(R.dimen.x1), Color.parseColor("#DD4544"), Color.parseColor("#DD4544"));
            tvBtnConfirm.setPadding(0, (int) getResources().getDimension(R.dimen.x28), 0, (int) getResources().getDimension(R.dimen.x28));
            tvBtnConfirm.setBackgroundDrawable(ViewUtils.newSelector(idNormal, idPressed));
        } else {
            Drawable idNormal = ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x10), (int) context.getResources().getDimension(R.dimen.x1), Color.parseColor("#CCCCCC"), Color.parseColor("#CCCCCC"));
            Drawable idPressed = ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x10), (int) context.getResources().getDimension(R.dimen.x1), Color.parseColor("#BCC7CC"), Color.parseColor("#BCC7CC"));
            tvBtnConfirm.setPadding(0, (int) getResources().getDimension(R.dimen.x28), 0, (int) getResources().getDimension(R.dimen.x28));
            tvBtnConfirm.setBackgroundDrawable(ViewUtils.newSelector(idNormal, idPressed));
        }
    }

    @Override
    public boolean setPasswordSuccess(String msg) {
        // Always returns true after showing the message and routing to the main activity's user
        // tab.
        ToastUtils.RightImageToast(context, msg);
        getIntentTool().intent_destruction_other_activity_RouterTo(context, PublicProject_CommonModule_PublicMsg.ROUTER_MAINACTIVITY +"?tab="+ CityWide_CommonModule_Main_PublicCode.CITYWIDE_TAB_USER);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back-key ACTION_DOWN is consumed by returning true and routes to the main activity's
        // user tab. Other keys and actions, including the back key's ACTION_UP, go on to super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                switch (event.getAction()) {
                    case KeyEvent.ACTION_DOWN:
                        getIntentTool().intent_destruction_other_activity_RouterTo(context, PublicProject_CommonModule_PublicMsg.ROUTER_MAINACTIVITY +"?tab="+ CityWide_CommonModule_Main_PublicCode.CITYWIDE_TAB_USER);
                        return true;
                }
        }
        return super.onKeyDown(keyCode, event);
    }
}
