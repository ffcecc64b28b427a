/*
 * Screen for changing the account's mobile number in two stages, tracked by the state field. In
 * stage 0 the current number is shown, and the get-code and confirm buttons call requestFirstCode
 * and submitFirst. Once hideOrShow is called, state becomes 1: the current-number label is swapped
 * for the new-number input, and the same two buttons call requestSecondCode and submitSecond with
 * that input. init asks the presenter for the current number, which comes back through
 * setPhoneNum, and setSuccessful closes the screen.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.teltarex.citywide.commonmodule.Public.CityWide_CommonModule_PublicMsg;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseActivity;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_ReviseMoblie_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity.CityWide_UserInfoModule_Act_ReviseMobile_Presenter;
import com.teltarex.citywide.userinfomodule.R;
import com.utlis.lib.ViewUtils;

@Route(
        value = "TeltarexCityWideRoute://userInfo/ReviseMobileActivity",
        interceptors = "TeltarexCityWideRoute://userInfo"
)
public class CityWide_UserInfoModule_Act_ReviseMobile_View extends CityWide_UserInfoModule_BaseActivity<CityWide_UserInfoModule_Act_ReviseMoblie_Contract.Presenter, CityWide_UserInfoModule_Act_ReviseMobile_Presenter> implements CityWide_UserInfoModule_Act_ReviseMoblie_Contract.View {


    private TextView tvrevisemobileok;
    private TextView tvrevisemobilegetcode;
    private EditText etrevisemobilecode;
    private LinearLayout llrevisemobilephone;
    private EditText etrevisemobilephone;
    private TextView tvrevisemobilephone;
    /**
     * Stage flag read by both click listeners: 0 means verifying the current number, 1 means
     * entering the new one. Only hideOrShow changes it, and only to 1, so any other value would
     * make both buttons do nothing.
     */
    private int state = 0;

    @Override
    protected void initMyView() {
        tvrevisemobilegetcode = (TextView) findViewById(R.id.tv_revise_mobile_getcode);
        etrevisemobilecode = (EditText) findViewById(R.id.et_revise_mobile_code);
        llrevisemobilephone = (LinearLayout) findViewById(R.id.ll_revise_mobile_phone);
        etrevisemobilephone = (EditText) findViewById(R.id.et_revise_mobile_phone);
        tvrevisemobilephone = (TextView) findViewById(R.id.tv_revise_mobile_phone);
        tvrevisemobileok = (TextView) findViewById(R.id.tv_revise_mobile_ok);
        //添加渐变
        int[] arr = {Color.parseColor("#FD6653"), Color.parseColor("#FF4E4A")};
        // Builds a left-to-right gradient from the two colours above as the confirm button's
        // background; it replaces whatever background the layout gave it.
        GradientDrawable gradientDrawable = ViewUtils.getGradientDrawable(40.f, 0, 0, GradientDrawable.Orientation.LEFT_RIGHT, arr);
        tvrevisemobileok.setBackgroundDrawable(gradientDrawable);
        //开始时显示当前手机号，隐藏新手机号输入栏
        tvrevisemobilephone.setVisibility(View.VISIBLE);
        llrevisemobilephone.setVisibility(View.GONE);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_userinfo_act_revise_mobile_layout);

    }

    @Override
    protected void init() {
        mPresenter.requestReviseNum();
        // Picks up a countdown on the get-code button for the first stage, so reopening the screen
        // does not allow a new code request before the period ends.
        mPresenter.continueCountDownTimer(tvrevisemobilegetcode, CityWide_CommonModule_PublicMsg.millisInFuture);
    }

    @Override
    protected void setListeners() {
        tvrevisemobilegetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (state == 0) {
                    mPresenter.requestFirstCode(tvrevisemobilegetcode);
                } else if (state == 1) {
                    // Reads the new number when clicked, not when the stage changes, so edits made
                    // after the switch are still sent.
                    mPresenter.requestSecondCode(etrevisemobilephone.getText().toString(), tvrevisemobilegetcode);
                }
            }
        });
        tvrevisemobileok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (state == 0) {
                    mPresenter.submitFirst(etrevisemobilecode.getText().toString());
                } else if (state == 1) {
                    // In stage 1 the code field holds the code for the new number, because
                    // hideOrShow cleared the first-stage code.
                    mPresenter.submitSecond(etrevisemobilecode.getText().toString(), etrevisemobilephone.getText().toString());
                }
            }
        });
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("修改手机号", R.color.white, R.color.black, true, false);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void setPhoneNum(String phonenum) {
        // Called back with the current number and shown with a label prefix. The value is shown as
        // passed, with no formatting or masking.
        tvrevisemobilephone.setText("手机号：" + phonenum);
    }

    //让编辑页面显示
    @Override
    public void hideOrShow() {
        // Setting state first makes the next clicks on both buttons go to the second-stage
        // presenter calls.
        state = 1;
        etrevisemobilecode.setText("");//将验证码框的文字清空
        etrevisemobilephone.requestFocus();
        // Resets the button text and clickability that a first-stage countdown may have changed,
        // so a code for the new number can be requested.
        tvrevisemobilegetcode.setText("获取验证码");
        tvrevisemobilegetcode.setClickable(true);
        tvrevisemobilephone.setVisibility(View.GONE);
        llrevisemobilephone.setVisibility(View.VISIBLE);
        // Starts the second-stage countdown separately, so the new-number code request has its own
        // wait period.
        mPresenter.continueCountDownTimerTwo(tvrevisemobilegetcode, CityWide_CommonModule_PublicMsg.millisInFuture);

    }

    @Override
    public void setSuccessful() {
        // Both stages are done, so the activity is closed through the base class.
        FinishA();
    }
}
