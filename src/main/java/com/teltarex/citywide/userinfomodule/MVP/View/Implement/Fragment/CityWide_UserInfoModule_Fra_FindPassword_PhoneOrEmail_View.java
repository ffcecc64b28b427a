/*
 * Runs the password-reset screen that recovers an account by phone or by mailbox, as picked by the
 * "verificationType" argument. It collects the account, an image captcha, a sent verification code
 * and a new password, and hands the work to the presenter. getBundleValues must set the type
 * before init, because init asks the presenter to resume any running code countdown, styles the
 * screen from the type and requests the first captcha. The presenter answers through setCodeImage
 * with the captcha and through resetPasswordSuccess once the reset is done; that call broadcasts
 * the new credentials and closes the screen.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtevo.lib.ClearEditText;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_ProjectUtil_Implement;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project.CityWide_CommonModule_ProjectUtil_Interface;
import com.teltarex.citywide.commonmodule.Public.CityWide_CommonModule_PublicMsg;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseNoToolbarFragment;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Fragment.CityWide_UserInfoModule_Fra_FindPassword_PhoneOrEmail_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Fragment.CityWide_UserInfoModule_Fra_FindPassword_PhoneOrEmail_Presenter;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.EventBusBean.PublicProject_CommonModule_EventBus_ResetPasswordsSuccess;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.ViewUtils;

import org.greenrobot.eventbus.EventBus;

public class CityWide_UserInfoModule_Fra_FindPassword_PhoneOrEmail_View extends CityWide_UserInfoModule_BaseNoToolbarFragment<CityWide_UserInfoModule_Fra_FindPassword_PhoneOrEmail_Contract.Presenter, CityWide_UserInfoModule_Fra_FindPassword_PhoneOrEmail_Presenter> implements CityWide_UserInfoModule_Fra_FindPassword_PhoneOrEmail_Contract.View{

    ClearEditText cetPhoneNum;
    LinearLayout lyImageCode;
    ClearEditText cetImageCode;
    ImageView imgImageCode;
    TextView tvGetVerificationCode;
    ClearEditText cetPwd;
    ClearEditText cetVerificationCode;
    ImageView imgPasswordIsShowBtn;
    TextView tvBtnConfirm;

    /**
     * Current visibility state of the password field; each eye-button click replaces it with the
     * value the project helper returns.
     */
    boolean isShowPassword = false;
    Bitmap captcha_img;

    CityWide_CommonModule_ProjectUtil_Interface mCityWideCommonModuleProjectUtilInterface;

    /**
     * Either "phone" or "mailbox" to restyle the hints; it stays null if no argument bundle
     * arrives, and initUiStyle would then fail on equals.
     */
    String verificationType;

    public static Fragment newInstance(Bundle bundle){
        CityWide_UserInfoModule_Fra_FindPassword_PhoneOrEmail_View fragment = new CityWide_UserInfoModule_Fra_FindPassword_PhoneOrEmail_View();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        Bundle bundle = new Bundle();
        // Tapping the captcha image asks the presenter for a new one.
        if(v.getId() == R.id.imgImageCode){
            mPresenter.getImgCode();
        }else if(v.getId() == R.id.tvGetVerificationCode){
            // The phone and captcha fields are read as plain strings here, while the confirm
            // branch below passes the field views themselves.
            String phone = Textutils.getEditText(getEditTextPhone());
            String imgCode = Textutils.getEditText(getEditTextImgCode());
            // The button view goes along with the type, as it does to continueCountDownTimer in
            // init.
            mPresenter.getCode(tvGetVerificationCode,phone,imgCode,verificationType);
        }else if(v.getId() == R.id.imgPasswordIsShowBtn ){
            // The helper applies the new state to the field and icon and returns it; storing it
            // back lets the next click flip it again.
            isShowPassword = mCityWideCommonModuleProjectUtilInterface.isShowPassword(isShowPassword,cetPwd,imgPasswordIsShowBtn);
        }else if(v.getId() == R.id.tvBtnConfirm ){
            mPresenter.confirmBtn(cetPhoneNum,cetVerificationCode,cetPwd,verificationType);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View setContentView() {
        return inflater.inflate(R.layout.citywide_userinfo_fra_user_find_password_phone_email_layout,null);
    }

    @Override
    protected void initMyView() {
        cetPhoneNum = public_view.findViewById(R.id.cetPhoneNum);
        lyImageCode = public_view.findViewById(R.id.lyImageCode);
        cetImageCode = public_view.findViewById(R.id.cetImageCode);
        imgImageCode = public_view.findViewById(R.id.imgImageCode);
        tvGetVerificationCode = public_view.findViewById(R.id.tvGetVerificationCode);
        cetPwd = public_view.findViewById(R.id.cetPwd);
        cetVerificationCode = public_view.findViewById(R.id.cetVerificationCode);
        imgPasswordIsShowBtn = public_view.findViewById(R.id.imgPasswordIsShowBtn);
        tvBtnConfirm = public_view.findViewById(R.id.tvBtnConfirm);
    }

    @Override
    protected void init() {
        mCityWideCommonModuleProjectUtilInterface = CityWide_CommonModule_ProjectUtil_Implement.getInstance();
        // Picks up a countdown for this type that may already be running, so reopening the screen
        // does not restart it.
        mPresenter.continueCountDownTimer(tvGetVerificationCode, CityWide_CommonModule_PublicMsg.millisInFuture,verificationType);
        // The confirm button starts in the grey style until the account field has text.
        setConfirmBtn(false);
        initUiStyle();
        // Fetches the first captcha; the captcha row only becomes visible once setCodeImage
        // receives it.
        mPresenter.getImgCode();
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
                // Any non-empty account text gives the confirm button the app colour, and clearing
                // the field greys it again. Only the account field is watched, so an empty code or
                // password leaves it coloured.
                if ( s.length() > 0 ){
                    setConfirmBtn(true);
                }else {
                    setConfirmBtn(false);
                }
            }
        });
        imgImageCode.setOnClickListener(this);
        tvGetVerificationCode.setOnClickListener(this);
        imgPasswordIsShowBtn.setOnClickListener(this);
        tvBtnConfirm.setOnClickListener(this);
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        if (mBundle != null){
            // Falls back to "phone" when the key is absent, but only if a bundle was given at all.
            verificationType = mBundle.getString("verificationType","phone");
        }
    }

    /**
     * Needs verificationType to be set first. An unknown type keeps the layout's own hints and
     * still underlines the button.
     */
    private void initUiStyle() {
        if ( verificationType.equals("phone") ){
            cetPhoneNum.setHint("请输入手机号");
            cetVerificationCode.setHint("请输入短信验证码");
        }else if ( verificationType.equals("mailbox") ){
            cetPhoneNum.setHint("请输入邮箱号");
            cetVerificationCode.setHint("请输入邮箱验证码");
        }
        // Underlines the whole current label, from 0 to its length. An empty label gets a
        // zero-length span.
        SpannableString content = new SpannableString(Textutils.getEditText(tvGetVerificationCode));
        content.setSpan(new UnderlineSpan(), 0, Textutils.getEditText(
                tvGetVerificationCode).length(), 0);
        tvGetVerificationCode.setText(content);
    }

    /**
     * Only swaps the background and padding. It does not enable or disable the view, so taps reach
     * onClick in both states.
     */
    private void setConfirmBtn(boolean isEnabled){
        if(isEnabled){
            // Enabled style: rounded background with normal and pressed states, both in the app
            // colour for the normal state and a fixed colour when pressed.
            Drawable idNormal = ViewUtils.getGradientDrawable((int)context.getResources().getDimension(R.dimen.x10), (int)context.getResources().getDimension(R.dimen.x1),getResources().getColor(R.color.citywide_commonmodule_app_color),getResources().getColor(R.color.citywide_commonmodule_app_color));
            Drawable idPressed = ViewUtils.getGradientDrawable((int)context.getResources().getDimension(R.dimen.x10), (int)context.getResources().getDimension(R.dimen.x1),Color.parseColor("#DD4544"),Color.parseColor("#DD4544"));
            tvBtnConfirm.setPadding(0, (int) getResources().getDimension(R.dimen.x28), 0, (int) getResources().getDimension(R.dimen.x28));
            tvBtnConfirm.setBackgroundDrawable(ViewUtils.newSelector(idNormal, idPressed));
        }else{
            // Disabled style: the same shape, using fixed grey tones for the normal and pressed
            // states.
            Drawable idNormal = ViewUtils.getGradientDrawable((int)context.getResources().getDimension(R.dimen.x10), (int)context.getResources().getDimension(R.dimen.x1), Color.parseColor("#CCCCCC"), Color.parseColor("#CCCCCC"));
            Drawable idPressed = ViewUtils.getGradientDrawable((int)context.getResources().getDimension(R.dimen.x10), (int)context.getResources().getDimension(R.dimen.x1), Color.parseColor("#BCC7CC"), Color.parseColor("#BCC7CC"));
            tvBtnConfirm.setPadding(0,(int)getResources().getDimension(R.dimen.x28),0,(int)getResources().getDimension(R.dimen.x28));
            tvBtnConfirm.setBackgroundDrawable(ViewUtils.newSelector(idNormal, idPressed));
        }
    }


    @Override
    public ClearEditText getEditTextPhone() {
        // Returns the field as it is, and null before initMyView has run.
        return (cetPhoneNum != null)?cetPhoneNum:null;
    }

    @Override
    public ClearEditText getEditTextImgCode() {
        return (cetImageCode != null)?cetImageCode:null;
    }

    @Override
    public void setCodeImage(Object bitmapCode) {
        // Shows the captcha row, then loads the image the presenter supplied into it.
        lyImageCode.setVisibility(View.VISIBLE);
        CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImageNoneCache(bitmapCode,imgImageCode);
    }

    @Override
    public boolean resetPasswordSuccess(String msg) {
        ToastUtils.RightImageToast(context,msg);
        // Reads both values now, before FinishA, so the delayed event carries what the user typed.
        final String userName = Textutils.getEditText(cetPhoneNum);
        final String passWord = Textutils.getEditText(cetPwd);
        // The Handler is bound to the calling thread's Looper, so this must be called on a thread
        // that has one, such as the UI thread. The event fires 300 ms later, after FinishA has
        // already been requested.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new PublicProject_CommonModule_EventBus_ResetPasswordsSuccess(true,
                        userName,passWord));
            }
        },300);
        FinishA();
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the bitmap's pixel memory when one is held.
        if ( captcha_img != null ){
            captcha_img.recycle();
        }
    }
}
