/*
 * Lets the user sign in with a phone number and a one-time code, or pick a third-party sign-in
 * row. The base fragment supplies the layout and calls initMyView, init and setListeners. Clicks
 * and typing are handed to the presenter. The presenter hands results back through the request*
 * callbacks, and each of those forwards unchanged to the hosting activity's login contract. The
 * activity must implement that contract, since init casts it and every click and callback goes
 * through that reference.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtevo.lib.ClearEditText;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_ProjectUtil_Implement;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project.CityWide_CommonModule_ProjectUtil_Interface;
import com.teltarex.citywide.commonmodule.Public.CityWide_CommonModule_PublicMsg;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseNoToolbarFragment;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_Loging_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Fragment.CityWide_UserInfoModule_Fra_VerificationLoging_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Fragment.CityWide_UserInfoModule_Fra_VerificationLoging_Presenter;
import com.teltarex.citywide.userinfomodule.R;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.Textutils;
import com.utlis.lib.ViewUtils;

/**
 * 通过验证码登录fragment
 */

@SuppressLint("ValidFragment")
public class CityWide_UserInfoModule_Fra_VerificationLoging_View extends CityWide_UserInfoModule_BaseNoToolbarFragment<CityWide_UserInfoModule_Fra_VerificationLoging_Contract.Presenter, CityWide_UserInfoModule_Fra_VerificationLoging_Presenter>
        implements CityWide_UserInfoModule_Fra_VerificationLoging_Contract.View{
    /**
     * The view fields stay null until initMyView finds them in public_view, so init and
     * setListeners rely on it having run first.
     */
    ClearEditText cetPhoneNum;//手机号
    ClearEditText cetVerificationCode;//验证码
    TextView tvGetVerificationCode;//点击获取验证码
    TextView tvBtnLoging;//登录按钮
    LinearLayout lyCommonLoginWay;//常用登录方式
    LinearLayout lyWeiXinLoging;
    LinearLayout lyQQLoging;
    LinearLayout lyWeiBoLoging;

    /**
     * The host activity, cast in init and null before then; it supplies the third-party content
     * and receives every login request.
     */
    CityWide_UserInfoModule_Act_Loging_Contract.View mActivityInterface;
    CityWide_CommonModule_ProjectUtil_Interface mCityWideCommonModuleProjectUtilInterface;

    /**
     * 创建实例
     * @param bundle
     * @return
     */
    public static Fragment newInstance(Bundle bundle) {
        // The bundle is attached as-is; a null bundle just leaves the fragment without arguments.
        CityWide_UserInfoModule_Fra_VerificationLoging_View sFragment = new CityWide_UserInfoModule_Fra_VerificationLoging_View();
        sFragment.setArguments(bundle);
        return sFragment;
    }

    @Override
    protected View setContentView() {
        // Inflating with a null root means the layout's own root layout_* attributes are not
        // resolved against any parent here.
        return inflater.inflate(R.layout.citywide_userinfo_fra_login_verification_layout, null);
    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first, then the view id picks one action; ids not
        // listed below do nothing here.
        super.onClick(view);
        if (view.getId() == R.id.tvBtnLoging){
            // Passes both field widgets rather than their text, along with the host's third-party
            // content, so the presenter reads and checks the inputs itself.
            mPresenter.login(cetPhoneNum,cetVerificationCode,mActivityInterface.getThiryPartyContent());
        }else if (view.getId() == R.id.lyWeiXinLoging){
            mActivityInterface.bindWXOnClick();//微信
        }else if (view.getId() == R.id.lyQQLoging){
            mActivityInterface.bindQQOnClick();//QQ
        }else if (view.getId() == R.id.lyWeiBoLoging){
            mActivityInterface.bindWBOnClick();//微博
        }else if (view.getId() == R.id.tvGetVerificationCode){
            // The label is passed too, so the presenter can drive its countdown display after
            // requesting a code.
            mPresenter.GetVerificationCode(cetPhoneNum,tvGetVerificationCode);//获取验证码
        }
    }

    @Override
    protected void initMyView() {
        cetPhoneNum = (ClearEditText) public_view.findViewById(R.id.cetPhoneNum);
        cetVerificationCode = (ClearEditText) public_view.findViewById(R.id.cetVerificationCode);
        tvGetVerificationCode = (TextView) public_view.findViewById(R.id.tvGetVerificationCode);
        tvBtnLoging = (TextView) public_view.findViewById(R.id.tvBtnLoging);
        lyCommonLoginWay = (LinearLayout) public_view.findViewById(R.id.lyCommonLoginWay);
        lyWeiXinLoging = (LinearLayout) public_view.findViewById(R.id.lyWeiXinLoging);
        lyQQLoging = (LinearLayout) public_view.findViewById(R.id.lyQQLoging);
        lyWeiBoLoging = (LinearLayout) public_view.findViewById(R.id.lyWeiBoLoging);
    }

    @Override
    protected void init() {
        // Throws ClassCastException if the host activity does not implement the login contract.
        mActivityInterface = (CityWide_UserInfoModule_Act_Loging_Contract.View) getActivity();//获取父View接口
        mCityWideCommonModuleProjectUtilInterface = CityWide_CommonModule_ProjectUtil_Implement.getInstance();//工具类

        //手机号码是否为空
        if (Textutils.getEditText(cetPhoneNum).length() > 0){
            setLoginBtn(true);
        }else{
            setLoginBtn(false);
        }
        //初始化第三方登录
        initThrideLoging();
        initGetCodeView();
        // Hands the code label and the shared countdown length from the common constants to the
        // presenter, after the underline is applied.
        mPresenter.continueCountDownTimer(tvGetVerificationCode, CityWide_CommonModule_PublicMsg.millisInFuture);
    }

    /**
     * 装饰获取验证码
     */
    private void initGetCodeView() {
        // Underlines the label's whole current text; an empty label gives a span from 0 to 0 and
        // nothing is drawn.
        SpannableString content = new SpannableString(Textutils.getEditText(tvGetVerificationCode));
        content.setSpan(new UnderlineSpan(), 0, Textutils.getEditText(tvGetVerificationCode).length(), 0);
        tvGetVerificationCode.setText(content);
    }

    /**
     * 设置登录按钮状态
     * @param isEnabled
     */
    private void setLoginBtn(boolean isEnabled) {
        // Both branches build a normal and a pressed background with the same corner and stroke
        // sizes and the same vertical padding. Only the colors differ: the app color when active,
        // fixed grays when inactive. The state shows only through these backgrounds.
        if (isEnabled){
            Drawable idNormal = ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x10),
                    (int) context.getResources().getDimension(R.dimen.x1),
                    getResources().getColor(R.color.citywide_commonmodule_app_color),
                    getResources().getColor(R.color.citywide_commonmodule_app_color));

            Drawable idPressed = ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x10),
                    (int) context.getResources().getDimension(R.dimen.x1),
                    Color.parseColor("#DD4544"), Color.parseColor("#DD4544"));
            tvBtnLoging.setPadding(0, (int) getResources().getDimension(R.dimen.x28), 0,
                    (int) getResources().getDimension(R.dimen.x28));
            // A selector pairs the two drawables so the pressed color shows while the button is
            // held.
            tvBtnLoging.setBackgroundDrawable(ViewUtils.newSelector(idNormal, idPressed));
        }else {
            Drawable idNormal = ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x10),
                    (int) context.getResources().getDimension(R.dimen.x1),
                    Color.parseColor("#CCCCCC"), Color.parseColor("#CCCCCC"));

            Drawable idPressed = ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x10),
                    (int) context.getResources().getDimension(R.dimen.x1),
                    Color.parseColor("#BCC7CC"), Color.parseColor("#BCC7CC"));
            tvBtnLoging.setPadding(0, (int) getResources().getDimension(R.dimen.x28), 0,
                    (int) getResources().getDimension(R.dimen.x28));
            tvBtnLoging.setBackgroundDrawable(ViewUtils.newSelector(idNormal, idPressed));
        }
    }

    /**
     * 设置第三方登录布局显示
     */
    public void initThrideLoging() {
        // Each sign-in row is shown only when its package check passes and hidden otherwise, so
        // rows match what is installed.
        if (CheckUtils.checkPackage(context, "com.tencent.mm")){//微信
            lyWeiXinLoging.setVisibility(View.VISIBLE);
        }else{
            lyWeiXinLoging.setVisibility(View.GONE);
        }
        if (CheckUtils.checkPackage(context, "com.tencent.mobileqq")){//QQ
            lyQQLoging.setVisibility(View.VISIBLE);
        }else{
            lyQQLoging.setVisibility(View.GONE);
        }
        if (CheckUtils.checkPackage(context, "com.sina.weibo")){ //微博
            lyWeiBoLoging.setVisibility(View.VISIBLE);
        }else{
            lyWeiBoLoging.setVisibility(View.GONE);
        }
        // The header row is hidden only when all three checks fail. Nothing in this method makes
        // it visible again.
        if (!CheckUtils.checkPackage(context, "com.sina.weibo") &&
                !CheckUtils.checkPackage(context, "com.tencent.mm") &&
                !CheckUtils.checkPackage(context, "com.tencent.mobileqq")){
            lyCommonLoginWay.setVisibility(View.GONE);//常用登录方式
        }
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
                // Only the phone field is watched. For example, typing "1" gives length 1 and the
                // active style, and clearing it gives 0 and the inactive style. The code field
                // does not affect the button.
                if (s.length() > 0) {
                    setLoginBtn(true);
                } else {
                    setLoginBtn(false);
                }
            }
        });
        // Every clickable view uses this fragment as its listener, and onClick tells them apart by
        // id.
        tvBtnLoging.setOnClickListener(this);//登录按钮
        lyWeiXinLoging.setOnClickListener(this);//微信
        lyQQLoging.setOnClickListener(this);// QQ
        lyWeiBoLoging.setOnClickListener(this);//微博
        tvGetVerificationCode.setOnClickListener(this);//获取验证码
    }

    /**
     * The four request* methods forward their arguments unchanged to the host activity, which
     * performs the actual login request.
     */
    @Override
    public void requestThiryLoging(String userName, String password, String thiryParty_content) {
        //请求第三方登录
        mActivityInterface.requestThiryLoging(userName,password,thiryParty_content);
    }

    @Override
    public void requestLoging(String userName, String password) {
        //请求登录
        mActivityInterface.requestLoging(userName,password);
    }

    @Override
    public void requestVerificationCodeThiryLoging(String phoneNum, String codeNum, String thiryParty_content) {
        //验证码登录
        mActivityInterface.requestVerificationCodeThiryLoging(phoneNum,codeNum,thiryParty_content);
    }

    @Override
    public void requestVerificationCodeLoging(String phoneNum, String codeNum) {
        //验证码登录
        mActivityInterface.requestVerificationCodeLoging(phoneNum,codeNum);
    }
}
