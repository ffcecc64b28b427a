/*
 * Landing screen after a third-party sign-in that offers either logging in or registering. It
 * needs openId and loginType in its bundle and closes at once if either is empty. Both values are
 * passed on as a JSON string under "content" to the chosen route, and then this screen finishes.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chenenyu.router.annotation.Route;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseActivity;
import com.teltarex.citywide.userinfomodule.R;
import com.utlis.lib.ViewUtils;

@Route(value = "TeltarexCityWideRoute://userInfo/thiryActivity")
public class CityWide_UserInfoModule_Act_LoginThirtyParty_View extends CityWide_UserInfoModule_BaseActivity {

    private TextView tvLogin,tvRegister;
    /**
     * Read from the launching bundle; both must be non-empty for the screen to stay open.
     */
    String openId,loginType;

    @Override
    public void onClick(View v){
        super.onClick(v);
        Bundle bundle=new Bundle();
        // The same JSON payload goes to both routes; only the target differs.
        JSONObject json=new JSONObject();
        json.put("openId",openId);
        json.put("loginType",loginType);
        bundle.putString("content",json.toString());
        if (v.getId()==R.id.tvLogin){
            getIntentTool().intent_RouterTo(context,"TeltarexPublicProjectRoute://PublicProjectCommonModule/log",bundle);
            FinishA();
        }else if (v.getId()==R.id.tvRegister){
            getIntentTool().intent_RouterTo(context,"TeltarexPublicProjectRoute://PublicProjectCommonModule/userRegister",bundle);
            FinishA();
        }
    }
    @Override
    public void getBundleValues(Bundle mBundle){
        super.getBundleValues(mBundle);
        // With no bundle, the check is skipped and both fields stay null.
        if (mBundle != null) {
            loginType=mBundle.getString("loginType","");
            openId=mBundle.getString("openId","");
            if (TextUtils.isEmpty(openId)||TextUtils.isEmpty(loginType)){
                FinishA();
            }
        }
    }
    @Override
    protected void initMyView(){
        tvLogin=(TextView)findViewById(R.id.tvLogin);
        tvRegister=(TextView)findViewById(R.id.tvRegister);
    }
    @Override
    protected void setContentView(){
        setContentView(R.layout.citywide_userinfo_act_login_thiryparty_layout);
    }
    @Override
    protected void init(){
        setConfirmBtn();
    }

    private void setConfirmBtn() {
        // Both buttons share the same radius, width and app color; login uses the app color for
        // both colors, while register takes white as the last one.
        tvLogin.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x10),
                (int) context.getResources().getDimension(R.dimen.x1), getResources().getColor(R.color.citywide_commonmodule_app_color),
                getResources().getColor(R.color.citywide_commonmodule_app_color)));
        tvRegister.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x10),
                (int) context.getResources().getDimension(R.dimen.x1), getResources().getColor(R.color.citywide_commonmodule_app_color),
                Color.parseColor("#ffffff")));

    }
    @Override
    protected void setListeners(){
        tvLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
    }
    @Override
    public void onResume() {
        // Assigned before super.onResume(), so the color is already set when the base activity's
        // resume runs.
        systemBarTintManagerColor= R.color.citywide_commonmodule_app_color;
        super.onResume();
    }
    @Override
    protected void setTitleBar() {
        // No action bar is shown; the layout supplies its own buttons.
        setActionbarGone();
    }
    @Override
    protected void getData(){

    }
}
