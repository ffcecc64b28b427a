/*
 * A screen that shows the signed-in user's name. Its presenter comes from the user-info base
 * activity, with the contract presenter as T and the concrete presenter as TT. The screen's own
 * lifecycle work is inflating the layout, titling the bar and, in getData, reading the stored user
 * through the user-info application helper.
 */
package com.teltarex.ddtplatform.userinfomodule.MVP.View.Implement.Activity;

import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.teltarex.ddtplatform.commonmodule.MVP.Model.Bean.ResponseBean.DdtPlatform_CommonModule_UserInfoBean;
import com.teltarex.ddtplatform.userinfomodule.Base.DdtPlatform_UserInfoModule_Application_Utils;
import com.teltarex.ddtplatform.userinfomodule.Base.DdtPlatform_UserInfoModule_BaseActivity;
import com.teltarex.ddtplatform.userinfomodule.MVP.Contract.Activity.DdtPlatform_UserInfoModule_Act_MainActivity_Contract;
import com.teltarex.ddtplatform.userinfomodule.MVP.Presenter.Implement.Activity.DdtPlatform_UserInfoModule_Act_MainActivity_Presenter;
import com.teltarex.ddtplatform.commonmodule.R;

/**
 * 文件描述：平台用户信息模块的主页面（显示当前登录用户）
 */
@Route("TeltarexPlatformRoute://userInfo/mainActivity")
public class DdtPlatform_UserInfoModule_Act_MainActivity_View extends DdtPlatform_UserInfoModule_BaseActivity<DdtPlatform_UserInfoModule_Act_MainActivity_Contract.PresenterDdtPlatform, DdtPlatform_UserInfoModule_Act_MainActivity_Presenter> implements DdtPlatform_UserInfoModule_Act_MainActivity_Contract.ViewDdtPlatform {
    TextView tvUserName;

    @Override
    protected void setContentView() {
        setContentView(R.layout.ddtplatform_userinfomodule_act_main_layout);
    }

    @Override
    protected void initMyView() {
        tvUserName = (TextView) findViewById(R.id.ddtplatform_userinfomodule_tv_username);
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("我的", R.color.white, R.color.black, true, true);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void getData() {
        // This depends on the user-info application having been initialised, since getUseInfoVo
        // reads through the common-module object stored there.
        DdtPlatform_CommonModule_UserInfoBean userInfoBean = DdtPlatform_UserInfoModule_Application_Utils.getApplication().getUseInfoVo();
        if (userInfoBean != null) {
            // The nickname is preferred, and a null or empty one falls back to the phone. For
            // example, nickName "" and phone "p1" show "p1". A null phone shows as empty text.
            tvUserName.setText(userInfoBean.getNickName() != null && !userInfoBean.getNickName().isEmpty() ? userInfoBean.getNickName() : userInfoBean.getPhone());
        } else {
            // When no user is stored, the not-signed-in text is shown.
            tvUserName.setText("未登录");
        }
    }
}
