/*
 * Registration screen that collects a phone number, an image code, an SMS verification code, a
 * password and an invitation code, and forwards them to its presenter. Clicks on the captcha
 * image, the code button, the password toggle, the register button, the protocol link and the
 * three third-party rows all land in onClick, which dispatches each by view id to the presenter, a
 * shared utility, a popup or the login route. The presenter calls back through the contract
 * methods: it reads the phone and image-code fields, shows captcha images through setCodeImage and
 * reports a finished registration through registerSuccess. Both the third-party rows and a
 * successful registration leave the same way: they start the login route, post an EventBus event
 * 300 ms later and close this screen.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.obtevo.lib.ClearEditText;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_WeiXinHttpPath;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_ProjectUtil_Implement;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project.CityWide_CommonModule_ProjectUtil_Interface;
import com.teltarex.citywide.commonmodule.MVP.View.Implement.PopupWindow.CityWide_CommonModule_PopupWindow_View_Implement;
import com.teltarex.citywide.commonmodule.MVP.View.Interface.PopupWindow.CityWide_CommonModule_PopupWindow_View_Interface;
import com.teltarex.citywide.commonmodule.Public.CityWide_CommonModule_PublicMsg;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseActivity;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_Register_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity.CityWide_UserInfoModule_Act_Register_Presenter;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.EventBusBean.PublicProject_CommonModule_EventBus_RegisterSuccess;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.EventBusBean.PublicProject_CommonModule_Eventbus_OtherLogingType;
import com.teltarex.publicproject.commonmodule.Public.PublicProject_CommonModule_Enum_String_Code;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.L;
import com.utlis.lib.Textutils;
import com.utlis.lib.ViewUtils;

import org.greenrobot.eventbus.EventBus;

@Route("TeltarexPublicProjectRoute://PublicProjectCommonModule/userRegister")
public class CityWide_UserInfoModule_Act_Register_View extends CityWide_UserInfoModule_BaseActivity<CityWide_UserInfoModule_Act_Register_Contract.Presenter, CityWide_UserInfoModule_Act_Register_Presenter>
        implements CityWide_UserInfoModule_Act_Register_Contract.View {

    ClearEditText cetPhoneNum;
    LinearLayout lyImageCode;
    ClearEditText cetImageCode;
    ImageView imgImageCode;
    TextView tvGetVerificationCode;
    ClearEditText cetPwd;
    ClearEditText cetVerificationCode;
    ClearEditText cetInvitationCode;
    CheckBox cbRegisterProtocal;
    LinearLayout lyCommonLoginWay;
    LinearLayout lyWeiXinLoging;
    LinearLayout lyQQLoging;
    LinearLayout lyWeiBoLoging;
    ImageView imgPasswordIsShowBtn;
    TextView tvBtnRegister;

    TextView tvRegisterProtocal;
    /**
     * Released in onDestroy when non-null; setCodeImage never stores into it and hands its
     * argument straight to the image loader instead.
     */
    Bitmap captcha_img;
    /**
     * Current password visibility. It starts as hidden, and each toggle click replaces it with the
     * value the shared util returns.
     */
    boolean isShowPassword = false;

    /**
     * Extra value sent with every register request. It stays empty when no bundle arrives and
     * becomes null when a bundle lacks the "content" key, since Bundle.getString returns null in
     * that case.
     */
    String thiryParty_content = "";
    /**
     * Both helpers are created in init, and onClick relies on them, so no click may be dispatched
     * before init has run.
     */
    CityWide_CommonModule_ProjectUtil_Interface mCityWideCommonModuleProjectUtilInterface;
    CityWide_CommonModule_PopupWindow_View_Interface mCityWideCommonModulePopupWindowViewInterface;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Bundle mBundle = new Bundle();
        if (v.getId() == R.id.imgImageCode) {//图片验证码
            // Tapping the captcha image asks the presenter for a fresh captcha.
            mPresenter.getImgCode();

        } else if (v.getId() == R.id.tvGetVerificationCode) {//获取验证码
            // The phone and image-code text are read through the same getters the contract exposes
            // to the presenter.
            String phone = Textutils.getEditText(getEditTextPhone());
            String imgCode = Textutils.getEditText(getEditTextImgCode());
            // tvGetVerificationCode itself is passed along, which is the same view the presenter
            // received in init.
            mPresenter.getCode(tvGetVerificationCode, phone, imgCode);

        } else if (v.getId() == R.id.imgPasswordIsShowBtn) {//密码是否显示
            // The util gets the current flag plus the password field and its eye icon, and returns
            // the new flag. Storing that value back keeps later clicks toggling from the right
            // state, e.g. false, then true, then false.
            isShowPassword = mCityWideCommonModuleProjectUtilInterface.isShowPassword(isShowPassword, cetPwd, imgPasswordIsShowBtn);

        } else if (v.getId() == R.id.tvBtnRegister) {//提交按钮
            L.e("======注册====", "======注册====");
            // The presenter receives the field and checkbox views rather than their text, plus
            // thiryParty_content taken from the launch bundle.
            mPresenter.registerBtn(cetPhoneNum, cetVerificationCode, cetPwd, cetInvitationCode, cbRegisterProtocal, thiryParty_content);

        } else if (v.getId() == R.id.lyWeiXinLoging) {//微信登录
            // The login route starts first. The runnable then posts the login-way event and
            // finishes this screen 300 ms later, on the UI thread, because onClick runs there and
            // the Handler binds to that looper.
            getIntentTool().intent_RouterTo(context, "TeltarexPublicProjectRoute://PublicProjectCommonModule/log");
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    // LOGING_WAY_WX names the login way for the event's receiver; the QQ and WB
                    // branches differ only in this code.
                    EventBus.getDefault().post(new PublicProject_CommonModule_Eventbus_OtherLogingType(PublicProject_CommonModule_Enum_String_Code.LOGING_WAY_WX));
                    FinishA();
                }
            }, 300);

        } else if (v.getId() == R.id.lyQQLoging) {//QQ登录
            getIntentTool().intent_RouterTo(context, "TeltarexPublicProjectRoute://PublicProjectCommonModule/log");
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    EventBus.getDefault().post(new PublicProject_CommonModule_Eventbus_OtherLogingType(PublicProject_CommonModule_Enum_String_Code.LOGING_WAY_QQ));
                    FinishA();
                }
            }, 300);

        } else if (v.getId() == R.id.lyWeiBoLoging) {//微博登录
            getIntentTool().intent_RouterTo(context, "TeltarexPublicProjectRoute://PublicProjectCommonModule/log");
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    EventBus.getDefault().post(new PublicProject_CommonModule_Eventbus_OtherLogingType(PublicProject_CommonModule_Enum_String_Code.LOGING_WAY_WB));
                    FinishA();
                }
            }, 300);

        } else if (v.getId() == R.id.tvRegisterProtocal) {//注册协议

            // Opens a web popup for the REGISTERPROTOCAL address, passing this screen's own layout
            // id and the context.
            mCityWideCommonModulePopupWindowViewInterface.commonWebviewPopup(R.layout.citywide_userinfo_act_user_register_layout, context, CityWide_CommonModule_WeiXinHttpPath.REGISTERPROTOCAL);
        }

    }


    @Override
    protected void setContentView() {
        this.setContentView(R.layout.citywide_userinfo_act_user_register_layout);
    }

    @Override
    protected void initMyView() {
        // Every field the other methods touch is bound here. An id missing from the layout leaves
        // its field null, so the listener setup on that view would then throw.
        cetPhoneNum = (ClearEditText) this.findViewById(R.id.cetPhoneNum);
        lyImageCode = (LinearLayout) this.findViewById(R.id.lyImageCode);
        cetImageCode = (ClearEditText) this.findViewById(R.id.cetImageCode);
        imgImageCode = (ImageView) this.findViewById(R.id.imgImageCode);
        tvGetVerificationCode = (TextView) this.findViewById(R.id.tvGetVerificationCode);
        cetPwd = (ClearEditText) this.findViewById(R.id.cetPwd);
        cetVerificationCode = (ClearEditText) this.findViewById(R.id.cetVerificationCode);
        cetInvitationCode = (ClearEditText) this.findViewById(R.id.cetInvitationCode);
        cbRegisterProtocal = (CheckBox) this.findViewById(R.id.cbRegisterProtocal);
        lyCommonLoginWay = (LinearLayout) this.findViewById(R.id.lyCommonLoginWay);
        lyWeiXinLoging = (LinearLayout) this.findViewById(R.id.lyWeiXinLoging);
        lyQQLoging = (LinearLayout) this.findViewById(R.id.lyQQLoging);
        lyWeiBoLoging = (LinearLayout) this.findViewById(R.id.lyWeiBoLoging);
        imgPasswordIsShowBtn = (ImageView) this.findViewById(R.id.imgPasswordIsShowBtn);
        tvBtnRegister = (TextView) this.findViewById(R.id.tvBtnRegister);
        tvRegisterProtocal = (TextView) this.findViewById(R.id.tvRegisterProtocal);
    }

    @Override
    protected void init() {
        // Presenter set-up comes first, before the shared helpers are created and before the
        // presenter is given the code button.
        mPresenter.initP();
        mCityWideCommonModuleProjectUtilInterface = CityWide_CommonModule_ProjectUtil_Implement.getInstance();
        mCityWideCommonModulePopupWindowViewInterface = new CityWide_CommonModule_PopupWindow_View_Implement();

        // Hands the code button and the shared millisInFuture value to the presenter as soon as
        // the screen starts, before any tap on the button.
        mPresenter.continueCountDownTimer(tvGetVerificationCode, CityWide_CommonModule_PublicMsg.millisInFuture);
        // The register button starts in the grey style because the phone field is still empty; the
        // phone watcher switches the style afterwards.
        setConfirmBtn(false);
        // The protocol box begins ticked and shows the checked icon.
        setCheckBoxStyle(true);
        initThrideLoging();
        // Runs last, so the underline covers the button's text as it stands after the steps above.
        initGetCodeView();
    }

    @Override
    protected void setListeners() {
        cetPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text, even a single character, gives the active style, and
                // clearing the field back to zero length restores grey. This runs after every edit
                // and rebuilds the drawables each time.
                if (s.length() > 0) {
                    setConfirmBtn(true);
                } else {
                    setConfirmBtn(false);
                }

            }
        });
        imgImageCode.setOnClickListener(this);
        tvGetVerificationCode.setOnClickListener(this);
        imgPasswordIsShowBtn.setOnClickListener(this);
        tvBtnRegister.setOnClickListener(this);
        lyWeiXinLoging.setOnClickListener(this);
        lyQQLoging.setOnClickListener(this);
        lyWeiBoLoging.setOnClickListener(this);
        tvRegisterProtocal.setOnClickListener(this);
        cbRegisterProtocal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeps the icon in step with the checked state. The setChecked call inside
                // setCheckBoxStyle does not re-enter here for the same value, because
                // CompoundButton only notifies listeners on an actual change.
                setCheckBoxStyle(isChecked);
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

    //字体加下划线--------------

    /**
     * 获取验证码的View
     */
    private void initGetCodeView() {
        SpannableString content = new SpannableString(Textutils.getEditText(tvGetVerificationCode));
        // The span runs from 0 to the text's length, so the whole label is underlined; for empty
        // text the span is empty.
        content.setSpan(new UnderlineSpan(), 0, Textutils.getEditText(tvGetVerificationCode).length(), 0);
        tvGetVerificationCode.setText(content);
    }


    /**
     * 改变确认按钮
     *
     * @param isEnabled
     */
    private void setConfirmBtn(boolean isEnabled) {
        // Only the colours differ between the two branches. Both pass the same two dimension
        // values to getGradientDrawable and set the same vertical padding, and the click listener
        // stays attached in either case.
        if (isEnabled) {
            // In the active style, the normal state uses the app colour and the pressed state a
            // fixed hex colour; newSelector combines the two.
            Drawable idNormal = ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x10), (int) context.getResources().getDimension(R.dimen.x1), getResources().getColor(R.color.citywide_commonmodule_app_color), getResources().getColor(R.color.citywide_commonmodule_app_color));
            Drawable idPressed = ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x10), (int) context.getResources().getDimension(R.dimen.x1), Color.parseColor("#DD4544"), Color.parseColor("#DD4544"));
            tvBtnRegister.setPadding(0, (int) getResources().getDimension(R.dimen.x28), 0, (int) getResources().getDimension(R.dimen.x28));
            tvBtnRegister.setBackgroundDrawable(ViewUtils.newSelector(idNormal, idPressed));
        } else {
            // In the inactive style, the normal and pressed states each use a fixed hex colour.
            Drawable idNormal = ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x10), (int) context.getResources().getDimension(R.dimen.x1), Color.parseColor("#CCCCCC"), Color.parseColor("#CCCCCC"));
            Drawable idPressed = ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x10), (int) context.getResources().getDimension(R.dimen.x1), Color.parseColor("#BCC7CC"), Color.parseColor("#BCC7CC"));
            tvBtnRegister.setPadding(0, (int) getResources().getDimension(R.dimen.x28), 0, (int) getResources().getDimension(R.dimen.x28));
            tvBtnRegister.setBackgroundDrawable(ViewUtils.newSelector(idNormal, idPressed));
        }
    }

    /**
     * 设置协议复选框的选中样式
     *
     * @param isChecked
     */
    private void setCheckBoxStyle(boolean isChecked) {
        VectorDrawableCompat vectorDrawableCompat;
        // Picks the checked or unchecked vector icon first, then sets the checkbox state. This
        // lets a caller such as init style and tick the box in one call.
        if (isChecked) {
            vectorDrawableCompat = VectorDrawableCompat.create(getResources(), R.drawable.citywide_commonmodule_drawable_svg_icon_square_checked, getTheme());

        } else {
            vectorDrawableCompat = VectorDrawableCompat.create(getResources(), R.drawable.citywide_commonmodule_drawable_svg_icon_square_unchecked, getTheme());

        }
        cbRegisterProtocal.setBackgroundDrawable(vectorDrawableCompat);
        cbRegisterProtocal.setChecked(isChecked);
    }

    /**
     * 相应的app是否已经安装
     */
    public void initThrideLoging() {
        // Each row is shown only when CheckUtils.checkPackage reports its package as present.
        if (CheckUtils.checkPackage(context, "com.tencent.mm")) {
            lyWeiXinLoging.setVisibility(View.VISIBLE);
        } else {
            lyWeiXinLoging.setVisibility(View.GONE);
        }
        if (CheckUtils.checkPackage(context, "com.tencent.mobileqq")) {
            lyQQLoging.setVisibility(View.VISIBLE);
        } else {
            lyQQLoging.setVisibility(View.GONE);
        }
        if (CheckUtils.checkPackage(context, "com.sina.weibo")) {
            lyWeiBoLoging.setVisibility(View.VISIBLE);
        } else {
            lyWeiBoLoging.setVisibility(View.GONE);
        }
        // The container is hidden only when none of the three packages is found. If any one is
        // found, the container keeps the visibility it already had, since nothing here sets it to
        // VISIBLE.
        if (!CheckUtils.checkPackage(context, "com.sina.weibo") && !CheckUtils.checkPackage(context, "com.tencent.mm") && !CheckUtils.checkPackage(context, "com.tencent.mobileqq")) {//微信、QQ、微博都没有安装时隐藏lyCommonLoginWay
            lyCommonLoginWay.setVisibility(View.GONE);
        }

    }

    /**
     * 电话号码EditText
     *
     * @return
     */
    @Override
    public ClearEditText getEditTextPhone() {
        if (cetPhoneNum != null) {
            return cetPhoneNum;
        }
        return null;
    }

    /**
     * 图片验证码EditText
     *
     * @return
     */
    @Override
    public ClearEditText getEditTextImgCode() {
        if (cetImageCode != null) {
            return cetImageCode;
        }
        return null;
    }


    /**
     * 设置image图片验证码
     *
     * @param captcha_img
     */
    @Override
    public void setCodeImage(Object captcha_img) {
        // Makes the image-code row visible whenever a captcha arrives, then passes the object to
        // the loader without keeping it in captcha_img.
        lyImageCode.setVisibility(View.VISIBLE);
        CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImageNoneCache(captcha_img, imgImageCode);
    }


    /**
     * 注册完以后返回结果
     */
    @Override
    public boolean registerSuccess() {
        //继续登录
        final String userName = Textutils.getEditText(cetPhoneNum);
        // Both values are read before FinishA runs and are captured as finals, so the delayed
        // runnable still has them after the screen has closed.
        final String passWord = Textutils.getEditText(cetPwd);
        getIntentTool().intent_RouterTo(context, "TeltarexPublicProjectRoute://PublicProjectCommonModule/log");
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                // Carries true together with the phone number and password that were entered on
                // this screen.
                EventBus.getDefault().post(new PublicProject_CommonModule_EventBus_RegisterSuccess(true, userName, passWord));//注册成功
            }
        }, 300);

        // Runs immediately, not inside the runnable, so this screen closes before the event is
        // posted 300 ms later.
        FinishA();
        // Always returns true, whatever the route or the event do.
        return true;
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        // Without a bundle, thiryParty_content keeps its empty default.
        if (mBundle != null) {
            thiryParty_content = mBundle.getString("content");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the bitmap only when one is held; otherwise nothing happens.
        if (captcha_img != null) {
            captcha_img.recycle();
        }
    }
}
