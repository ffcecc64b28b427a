/*
 * Shows a face-recognition failure screen with a message and a reason taken from the launch
 * bundle. The retry button only finishes this activity. The back key instead routes to
 * FaceIdDistinguishActivity without animation and then finishes, so leaving by back lands on the
 * recognition screen. initMyView binds the views, getBundleValues reads the two strings, and init
 * writes only the strings that pass CheckUtils.checkStringNoNull.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseActivity;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_FaceIdDistinguishFail_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity.CityWide_UserInfoModule_Act_FaceIdDistinguishFail_Presenter;
import com.teltarex.citywide.userinfomodule.R;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.ViewUtils;

@Route(value = "TeltarexPublicProjectRoute://PublicProjectCommonModule/FaceIdDistinguishFailActivity")
public class CityWide_UserInfoModule_Act_FaceIdDistinguishFail_View extends CityWide_UserInfoModule_BaseActivity<CityWide_UserInfoModule_Act_FaceIdDistinguishFail_Contract.Presenter, CityWide_UserInfoModule_Act_FaceIdDistinguishFail_Presenter> implements CityWide_UserInfoModule_Act_FaceIdDistinguishFail_Contract.View {

    String failMessage;
    String failReason;
    ImageView identify_fail_image;
    TextView identify_fail_message;
    TextView identify_fail_reason;
    TextView identify_again_bnt;

    @Override
    protected void initMyView() {
        identify_fail_image = findViewById(R.id.identify_fail_image);
        identify_fail_message = findViewById(R.id.identify_fail_message);
        identify_fail_reason = findViewById(R.id.identify_fail_reason);
        identify_again_bnt = findViewById(R.id.identify_again_bnt);
        // The retry button's background uses the app color, with a corner size read from the x40
        // dimension.
        identify_again_bnt.setBackgroundDrawable(ViewUtils.getGradientDrawable(context.getResources().getDimension(R.dimen.x40), 0, 0, context.getResources().getColor(R.color.citywide_commonmodule_app_color)));
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_userinfo_act_faceid_distinguish_fail_layout);
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        if (mBundle != null) {
            // getString returns null when a key is absent, and init then leaves that text view
            // with its layout text.
            failMessage = mBundle.getString("failMessage");
            failReason = mBundle.getString("failReason");
        }
    }

    @Override
    protected void init() {
        if (CheckUtils.checkStringNoNull(failMessage)) {
            identify_fail_message.setText(failMessage);
        }
        if (CheckUtils.checkStringNoNull(failReason)) {
            identify_fail_reason.setText(failReason);
        }
    }

    @Override
    protected void setListeners() {
        identify_again_bnt.setOnClickListener(this);
    }

    /**
     * super.onClick runs first for the base activity's handling, and only the retry button's id
     * leads to FinishA here.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.identify_again_bnt) {
            FinishA();
        }
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("人脸识别", R.color.white, R.color.citywide_commonmodule_app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key is consumed. Returning true stops the default back
        // handling. Every other key, and the back key's up event, goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            getIntentTool().intent_no_animation_RouterTo(context, "TeltarexPublicProjectRoute://PublicProjectCommonModule/FaceIdDistinguishActivity");
            FinishA();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
