/*
 * Screen for editing the user's nickname. setContentView inflates the layout, binds the text view
 * and the edit field, and gives the text view a rounded gradient background. init then hands both
 * views, this activity and the launching intent to the presenter's setNickname, which takes over
 * from there. No listeners are set here. Both views must already be bound when init runs, so
 * setContentView has to come first.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.EditText;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseActivity;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_ReviseNickname_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity.CityWide_UserInfoModule_Act_ReviseNickname_Presenter;
import com.teltarex.citywide.userinfomodule.R;
import com.utlis.lib.ViewUtils;

@Route(
        value = "TeltarexCityWideRoute://userInfo/ReviseNicknameActivity",
        interceptors = "TeltarexCityWideRoute://userInfo"
)
public class CityWide_UserInfoModule_Act_ReviseNickname_View extends CityWide_UserInfoModule_BaseActivity<CityWide_UserInfoModule_Act_ReviseNickname_Contract.Presenter, CityWide_UserInfoModule_Act_ReviseNickname_Presenter> implements CityWide_UserInfoModule_Act_ReviseNickname_Contract.View {


    private TextView tvrevisenickname;

    private EditText etrevisenickname;

    @Override
    protected void initMyView() {
    }

    /**
     * setBackground exists only from API level 16, so this annotation stops lint from flagging the
     * call below.
     */
    @SuppressLint("NewApi")
    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_userinfo_act_revise_nickname_layout);
        tvrevisenickname = (TextView) findViewById(R.id.tv_revise_nickname);
        etrevisenickname = (EditText) findViewById(R.id.et_revise_nickname);
        //添加渐变
        int[] arr = {Color.parseColor("#FD6653"), Color.parseColor("#FF4E4A")};
        GradientDrawable gradientDrawable = ViewUtils.getGradientDrawable(40.f, 0, 0, GradientDrawable.Orientation.LEFT_RIGHT, arr);
        tvrevisenickname.setBackground(gradientDrawable);
    }

    @Override
    protected void init() {
        // The intent is passed on as it is, so any starting nickname or other extras are read by
        // the presenter, not here.
        mPresenter.setNickname(etrevisenickname, tvrevisenickname, this, getIntent());
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("修改昵称", R.color.white, R.color.black, true, false);
    }

    @Override
    protected void getData() {

    }
}
