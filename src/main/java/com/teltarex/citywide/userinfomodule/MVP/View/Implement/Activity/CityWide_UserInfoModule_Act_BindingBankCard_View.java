/*
 * Form for binding a new bank card or editing one passed in the bundle as "bean". init asks the
 * presenter whether a payment password exists and resumes any running verification-code countdown.
 * securityCenterResponse then uses that answer and the card count from the bundle to show or hide
 * the password fields and the set-as-default option. Picking a bank opens the support-bank screen
 * for result, and onActivityResult stores the chosen name and code. Confirm hands the edit views,
 * the bank code and the card id to the presenter, which validates and submits them.
 * editBankCardResponse closes the screen on success.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.obtevo.lib.ClearEditText;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_Bean_SecurityCenter;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_UserInfoBean;
import com.teltarex.citywide.commonmodule.Public.CityWide_CommonModule_PublicMsg;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseActivity;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_BindingBankCard_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_BankCard;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_BankSupport;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity.CityWide_UserInfoModule_Act_BindingBankCard_Presenter;
import com.teltarex.citywide.userinfomodule.R;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.ViewUtils;

/**
 * Reached through the router path in value. The bank-card list screen opens it there with the card
 * count in the bundle.
 */
@Route(interceptors = {"TeltarexCityWideRoute://userInfo"},
        value = "TeltarexCityWideRoute://userInfo/BindingBankCardActivity")

public class CityWide_UserInfoModule_Act_BindingBankCard_View extends CityWide_UserInfoModule_BaseActivity<CityWide_UserInfoModule_Act_BindingBankCard_Contract.Presenter, CityWide_UserInfoModule_Act_BindingBankCard_Presenter> implements CityWide_UserInfoModule_Act_BindingBankCard_Contract.View {
    private ClearEditText card_username_edit;//用户信息
    private ClearEditText card_id_edit;//身份证
    private LinearLayout bank_layout;//选择银行卡
    private TextView bank_name;
    private ClearEditText bank_number_edit;//银行卡号
    private ClearEditText bank_detailed_edit;//银行卡支行
    private ClearEditText verification_code_edit;//验证码
    private TextView get_verification_code;//获取验证码
    private TextView tvBtnConfirm;
    // Shown only when no payment password is set and no card is bound yet; see
    // securityCenterResponse.
    private LinearLayout set_password_layout;//设置密码
    private ClearEditText card_password_edit;//支付密码1
    private ClearEditText card_password_confirm_edit;//支付密码2
    // Passed to the presenter on confirm. When the edited card is already the default, it is
    // forced to checked and its row is hidden.
    private CheckBox setting_default_status;
    private LinearLayout layDefaultParent;

    @Override
    protected void initMyView() {
        card_username_edit = (ClearEditText) findViewById(R.id.card_username_edit);
        card_id_edit = (ClearEditText) findViewById(R.id.card_id_edit);
        bank_layout = (LinearLayout) findViewById(R.id.bank_layout);
        bank_name = (TextView) findViewById(R.id.bank_name);
        bank_number_edit = (ClearEditText) findViewById(R.id.bank_number_edit);
        bank_detailed_edit = (ClearEditText) findViewById(R.id.bank_detailed_edit);
        verification_code_edit = (ClearEditText) findViewById(R.id.verification_code_edit);
        get_verification_code = (TextView) findViewById(R.id.get_verification_code);
        tvBtnConfirm = (TextView) findViewById(R.id.tvBtnConfirm);
        set_password_layout = (LinearLayout) findViewById(R.id.set_password_layout);
        card_password_edit = (ClearEditText) findViewById(R.id.card_password_edit);
        card_password_confirm_edit = (ClearEditText) findViewById(R.id.card_password_confirm_edit);
        setting_default_status = (CheckBox) findViewById(R.id.setting_default_status);
        layDefaultParent = (LinearLayout) findViewById(R.id.layDefaultParent);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_userinfo_act_binding_bank_card_layout);
    }

    @Override
    protected void init() {
        // The answer arrives in securityCenterResponse, which decides which optional sections are
        // visible.
        mPresenter.requestSecurityCenter();//是否设置支付密码
        // The presenter gets the code button and the shared countdown duration so it can resume a
        // countdown that is already running.
        mPresenter.continueCountDownTimer(get_verification_code, CityWide_CommonModule_PublicMsg.millisInFuture);//继续验证码倒计时
        setConfirmBtn();
    }

    // The card being edited, taken from the bundle key "bean". Null means a new binding. It sets
    // the card id sent on confirm, the prefill in setUserInfo, the default option and getBankId.
    CityWide_UserinfoModule_Bean_BankCard mCityWideUserinfoModuleBeanBankCard;
    // The last bank picked on the support-bank screen. Its code replaces supportBankCode.
    CityWide_UserinfoModule_Bean_BankSupport mModuleBeanBankSupport;
    // Number of cards already bound, from "BankCardList". Bundle.getInt returns 0 when the key is
    // absent.
    private int cardListSize;
    /**
     * 开户银行code
     */
    String supportBankCode = "";

    @Override
    protected void setListeners() {
        bank_layout.setOnClickListener(this);//选择银行卡
        get_verification_code.setOnClickListener(this);//验证码
        tvBtnConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.bank_layout) {//选择银行卡
            // Request code 10011 is the one onActivityResult checks for the picker result.
            getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/SupportBankActivity", 10011);

        } else if (v.getId() == R.id.get_verification_code) {//获取验证码
            mPresenter.getMessageCode(get_verification_code);
        } else if (v.getId() == R.id.tvBtnConfirm) {//确定绑定银行卡
            // The presenter gets the views themselves rather than their text, so it reads the
            // current input when confirm is tapped. A new binding sends "" as the card id.
            mPresenter.requestBindingBankCard((mCityWideUserinfoModuleBeanBankCard == null ? ""
                    : mCityWideUserinfoModuleBeanBankCard.getBankCardId()), card_username_edit, bank_name, supportBankCode, bank_number_edit, bank_detailed_edit, verification_code_edit, card_id_edit, card_password_edit, card_password_confirm_edit, setting_default_status);

        }

    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("绑定银行卡", R.color.white, R.color.citywide_commonmodule_app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        if (mBundle != null) {
            mCityWideUserinfoModuleBeanBankCard = mBundle.getParcelable("bean");
            if (mCityWideUserinfoModuleBeanBankCard != null) {
                supportBankCode = mCityWideUserinfoModuleBeanBankCard.getCode();
            }
            // Read even when no "bean" was passed, so a new binding still knows how many cards
            // exist.
            cardListSize = mBundle.getInt("BankCardList");
        }
    }


    private void setConfirmBtn() {
        // The normal state is a left-to-right three-colour gradient and the pressed state is a
        // flat fill. The selector swaps between them on touch.
        Drawable idNormal = ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x50), (int) context.getResources().getDimension(R.dimen.x1), Color.parseColor("#fe6a56"), GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.parseColor("#fd6a55"), Color.parseColor("#fe5d50"), Color.parseColor("#ff4b48")});
        Drawable idPressed = ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x50), (int) context.getResources().getDimension(R.dimen.x1), Color.parseColor("#fd6a55"), Color.parseColor("#fd6a55"));
        tvBtnConfirm.setPadding(0, (int) getResources().getDimension(R.dimen.x28), 0, (int) getResources().getDimension(R.dimen.x28));
        tvBtnConfirm.setBackgroundDrawable(ViewUtils.newSelector(idNormal, idPressed));
    }

    @Override
    public void securityCenterResponse(CityWide_CommonModule_Bean_SecurityCenter bean) {

        // The password section appears only when the trade-password flag has no "Y" and
        // cardListSize is 0. For example, with flag "N" and 0 cards it shows, but with 1 card it
        // stays hidden.
        if (!bean.getIs_tradePswd().contains("Y") && cardListSize == 0) {
            set_password_layout.setVisibility(View.VISIBLE);
        } else {
            set_password_layout.setVisibility(View.GONE);
        }

        //尚无已绑定银行卡时，隐藏设为默认选项
        if (cardListSize == 0) {
            layDefaultParent.setVisibility(View.GONE);
        } else {
            // With at least one card bound, the final visibility is decided inside
            // setIsShowDefaultUi from the edited card's default flag.
            setIsShowDefaultUi(true);
        }
    }

    @Override
    public void setUserInfo(CityWide_CommonModule_UserInfoBean userInfoBean) {
        if (userInfoBean != null) {
            // For a new card, the name and ID number are filled from the user's profile.
            if (mCityWideUserinfoModuleBeanBankCard == null) {
                card_username_edit.setText(Textutils.checkText(userInfoBean.getRealName()));
                card_id_edit.setText(Textutils.checkText(userInfoBean.getIdCard()));
            } else {
                // Prefill from the edited card only while bank_name is still empty, so later calls
                // do not overwrite a bank already shown. The ID number still comes from the
                // profile, not the card.
                if (TextUtils.isEmpty(bank_name.getText().toString())) {
                    card_username_edit.setText(Textutils.checkText(mCityWideUserinfoModuleBeanBankCard.getUsername()));
                    card_id_edit.setText(Textutils.checkText(userInfoBean.getIdCard()));
                    bank_name.setText(Textutils.checkText(mCityWideUserinfoModuleBeanBankCard.getBankCardName()));
                    bank_number_edit.setText(Textutils.checkText(mCityWideUserinfoModuleBeanBankCard.getBankCardNumber()));
                    bank_detailed_edit.setText(Textutils.checkText(mCityWideUserinfoModuleBeanBankCard.getBankSubName()));
                }
            }

        }
    }

    @Override
    public void setIsShowDefaultUi(boolean isShow) {
        if (isShow) {
            layDefaultParent.setVisibility(View.VISIBLE);
        } else {
            layDefaultParent.setVisibility(View.GONE);
        }
        // This second check sets the visibility again and is the one that stays. With no edited
        // card, or one whose isDefault has "N", the option is shown whatever isShow was.
        if (mCityWideUserinfoModuleBeanBankCard == null || (mCityWideUserinfoModuleBeanBankCard != null
                && mCityWideUserinfoModuleBeanBankCard.getIsDefault().contains("N"))) {
            layDefaultParent.setVisibility(View.VISIBLE);
        } else {
            // The edited card is the default one: the hidden option stays checked, so it stays the default.
            layDefaultParent.setVisibility(View.GONE);
            setting_default_status.setChecked(true);
        }

    }

    @Override
    public void editBankCardResponse(String msg) {
        ToastUtils.RightImageToast(context, msg);
        // Success closes the screen. The list screen then reloads in its onResume.
        FinishA();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data != null) {
                // Only a RESULT_OK reply with data for request 10011 updates the bank, so backing
                // out of the picker keeps the current choice.
                if (requestCode == 10011) {//选择银行卡
                    mModuleBeanBankSupport = data.getParcelableExtra("bankBean");
                    if (mModuleBeanBankSupport != null) {
                        bank_name.setText(Textutils.checkText(mModuleBeanBankSupport.getName()));
                        supportBankCode = mModuleBeanBankSupport.getCode();
                    }
                }
            }
        }
    }

    @Override
    public String getBankId() {
        // Returns null, not "", when there is no edited card or its id fails checkStringNoNull.
        // The confirm click sends "" for the same case.
        return mCityWideUserinfoModuleBeanBankCard != null && Textutils.checkStringNoNull(mCityWideUserinfoModuleBeanBankCard.getBankCardId()) ? mCityWideUserinfoModuleBeanBankCard.getBankCardId() : null;
    }
}
