/*
 * Authentication-centre screen with personal, company and student rows, each paired with a state
 * label. initMyView resolves the views, setListeners makes the activity the click handler for the
 * three rows, and onClick decides the destination. The personal row opens the public-project
 * personal-authentication screen and the company row opens the public-project face-ID screen, both
 * through the router by URI string.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseActivity;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_AuthenticationCenter_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity.CityWide_UserInfoModule_Act_AuthenticationCenter_Presenter;
import com.teltarex.citywide.userinfomodule.R;

/**
 * Registers this activity under the router path in value; the listed interceptor is applied when
 * that path is opened.
 */
@Route(interceptors = {"TeltarexCityWideRoute://userInfo"},
        value = "TeltarexCityWideRoute://userInfo/AuthenticationCenterActivity")
public class CityWide_UserInfoModule_Act_AuthenticationCenter_View extends CityWide_UserInfoModule_BaseActivity<CityWide_UserInfoModule_Act_AuthenticationCenter_Contract.Presenter, CityWide_UserInfoModule_Act_AuthenticationCenter_Presenter> implements CityWide_UserInfoModule_Act_AuthenticationCenter_Contract.View{
    // Each row layout is the tap target, and the TextView after it is the state label for that
    // row.
    private LinearLayout personal_authentication_layout;//个人认证
    private TextView personal_authentication_state;
    private LinearLayout company_authentication_layout;//企业认证
    private TextView company_authentication_state;
    private LinearLayout student_authentication_layout;//学生认证
    private TextView student_authentication_state;

    @Override
    protected void initMyView() {
        // These lookups only succeed after setContentView has inflated the authentication-centre
        // layout; before that every field would be null.
        personal_authentication_layout = (LinearLayout) findViewById(R.id.personal_authentication_layout);
        personal_authentication_state = (TextView) findViewById(R.id.personal_authentication_state);
        company_authentication_layout = (LinearLayout) findViewById(R.id.company_authentication_layout);
        company_authentication_state = (TextView) findViewById(R.id.company_authentication_state);
        student_authentication_layout = (LinearLayout) findViewById(R.id.student_authentication_layout);
        student_authentication_state = (TextView) findViewById(R.id.student_authentication_state);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_userinfo_act_authentication_center_layout);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void setListeners() {
        // The activity itself is the listener, so all three taps arrive in onClick and are told
        // apart by view id.
        personal_authentication_layout.setOnClickListener(this);
        company_authentication_layout.setOnClickListener(this);
        student_authentication_layout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class sees the click before the id checks here.
        super.onClick(v);
        if(v.getId()==R.id.personal_authentication_layout){//个人认证
            // The target is named by a URI in the public-project router namespace, not by class,
            // so this module needs no compile-time reference to it.
            getIntentTool().intent_RouterTo(context, "TeltarexPublicProjectRoute://PublicProjectCommonModule/PersonalAuthenticationActivity");

        }else if (v.getId()==R.id.company_authentication_layout){//企业认证

            getIntentTool().intent_RouterTo(context, "TeltarexPublicProjectRoute://PublicProjectCommonModule/FaceIdDistinguishActivity");
        }else if (v.getId()==R.id.student_authentication_layout){//学生认证

        }
    }

    @Override
    protected void setTitleBar() {
        // Sets the title text and passes white and the normal text colour as the bar's colour
        // resources, with the two flags given to the base method as shown.
        setActionbarBar("认证中心", R.color.white, R.color.citywide_commonmodule_app_text_normal_color, true, false);
    }

    @Override
    protected void getData() {

    }
}
