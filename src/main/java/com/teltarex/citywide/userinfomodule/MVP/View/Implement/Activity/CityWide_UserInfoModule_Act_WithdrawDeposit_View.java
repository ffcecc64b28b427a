/*
 * Runs a withdrawal screen for one balance type, chosen by the "type" extra: "cz", "yj" or "sr",
 * which getTypeName labels as recharge, commission or income. init asks the presenter for partner
 * status (commission only), withdrawal settings, hint text and the bound bank card, and the
 * presenter answers through the set… callbacks. Those callbacks fill the fields that the amount
 * watcher reads to show the fee live, and setWithdrawAbout must have run before any fee is shown.
 * Submitting passes the inputs back to the presenter, and withdrawFinish resets the form.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.obtevo.lib.ClearEditText;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseActivity;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_WithdrawDeposit_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_BankCard;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_BankCardAbout;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_WithdrawAbout;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity.CityWide_UserInfoModule_Act_WithdrawDeposit_Presenter;
import com.teltarex.citywide.userinfomodule.R;
import com.utlis.lib.BigDecimalUtils;
import com.utlis.lib.L;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;

import java.text.DecimalFormat;

/**
 * Registers this activity with the router under this URI, with the named interceptor applied on
 * the way in.
 */
@Route(value = "TeltarexCityWideRoute://userInfo/WithdrawDepositActivity", interceptors = "TeltarexCityWideRoute://userInfo")
public class CityWide_UserInfoModule_Act_WithdrawDeposit_View extends CityWide_UserInfoModule_BaseActivity<CityWide_UserInfoModule_Act_WithdrawDeposit_Contract.Presenter, CityWide_UserInfoModule_Act_WithdrawDeposit_Presenter> implements CityWide_UserInfoModule_Act_WithdrawDeposit_Contract.View {

    private LinearLayout add_bankcard_layout;
    private LinearLayout bankcard_layout;
    private ImageView bank_img;
    private TextView bank_name;
    private TextView bank_number;
    private ClearEditText amount_edit;
    private LinearLayout amount_available_parent;
    private TextView amount_available;
    private TextView amount_available_exceeding;
    private TextView withdraw_deposit_all;
    private EditText password_edit;
    private ClearEditText verification_code_edit;
    private TextView get_verification_code;
    private CardView confirm_btn;
    /**
     * Balance type read from the launch bundle, defaulting to "cz" when the bundle lacks the key;
     * it drives labels, the fee rules and every presenter request.
     */
    private String type;
    /**
     * Withdrawal settings from the presenter; while this is null the amount watcher shows no fee
     * and leaves the button colour as it is.
     */
    CityWide_UserinfoModule_Bean_WithdrawAbout beanWithdrawAbout;
    /**
     * Available balance as a "0.00" string; it caps the amount and fills the field when "withdraw
     * all" is tapped.
     */
    private String amountMoney;
    /**
     * Id of the chosen bank card, set from either bank-card callback and sent with the withdrawal
     * request.
     */
    String cardId;
    TextView tvInterpretation;
    private TextView tvPoundage;
    /**
     * Set by setPartnersState; for "yj" a true value forces every fee shown on screen to zero.
     */
    boolean isPartners = false;
    /**
     * Amount threshold: entries above it pay the percentage fee, and entries at or below it pay
     * feeFixedAmount.
     */
    int amount = 0;
    int feeFixedAmount = 0;
    /**
     * Zero means no cap; a positive value caps the percentage-based fee shown.
     */
    int feeWithdrawLimit = 0;//提现收取服务费最高限额

    @Override
    protected void initMyView() {
        add_bankcard_layout = (LinearLayout) findViewById(R.id.add_bankcard_layout);
        bankcard_layout = (LinearLayout) findViewById(R.id.bankcard_layout);
        bank_img = (ImageView) findViewById(R.id.bank_img);
        bank_name = (TextView) findViewById(R.id.bank_name);
        bank_number = (TextView) findViewById(R.id.bank_number);
        amount_edit = (ClearEditText) findViewById(R.id.amount_edit);
        tvPoundage = (TextView) findViewById(R.id.tvPoundage);
        amount_available_parent = (LinearLayout) findViewById(R.id.amount_available_parent);
        amount_available = (TextView) findViewById(R.id.amount_available);
        amount_available_exceeding = (TextView) findViewById(R.id.amount_available_exceeding);
        withdraw_deposit_all = (TextView) findViewById(R.id.withdraw_deposit_all);
        password_edit = (EditText) findViewById(R.id.password_edit);
        verification_code_edit = (ClearEditText) findViewById(R.id.verification_code_edit);
        get_verification_code = (TextView) findViewById(R.id.get_verification_code);
        confirm_btn = (CardView) findViewById(R.id.confirm_btn);
        tvInterpretation = (TextView) findViewById(R.id.tvInterpretation);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_userinfo_act_withdraw_deposit_layout);
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        if(mBundle!=null){
            type = mBundle.getString("type", "cz");
        }
    }

    @Override
    protected void init() {
        // Hands the type to the presenter before any request, since the later calls depend on it.
        mPresenter.initP(type);
        if(type.equals("yj")){
            mPresenter.getPartnersState();
        }
        setConfirmBtn(false);
        mPresenter.requestWithdrawData(type);
        mPresenter.initCozyHintList();
        mPresenter.requestBankListData();
    }

    /**
     * Changes only the card colour, strong red when an amount is entered and faded otherwise;
     * clicks are handled whatever the colour.
     */
    private void setConfirmBtn(boolean isNormal) {
        confirm_btn.setCardBackgroundColor(Color.parseColor(isNormal ? "#fe5a4f" : "#fe9088"));
    }

    private void initGetCodeView(){
        // Rebuilds the link text with an underline spanning its whole length.
        SpannableString content = new SpannableString(Textutils.getEditText(get_verification_code));
        content.setSpan(new UnderlineSpan(),0,Textutils.getEditText(get_verification_code).length(),0);
        get_verification_code.setText(content);
    }

    @Override
    protected void setListeners() {
        tvRightTitleRight.setOnClickListener(this);
        add_bankcard_layout.setOnClickListener(this);
        bankcard_layout.setOnClickListener(this);
        withdraw_deposit_all.setOnClickListener(this);
        get_verification_code.setOnClickListener(this);
        confirm_btn.setOnClickListener(this);
        amount_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps at most two decimals: for "12.345", the dot is at index 2 and 6 - 1 - 2 =
                // 3 > 2, so the text is cut to index 2 + 3, giving "12.34". setText fires this
                // watcher again, so each branch must leave text the next pass accepts.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 2 + 1);
                        amount_edit.setText(s);
                        amount_edit.setSelection(s.length());
                    }
                }

                // A lone "." becomes "0." with the cursor after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    amount_edit.setText(s);
                    amount_edit.setSelection(2);
                }

                // Blocks leading zeros: "05" has no dot at index 1, so it is cut back to "0",
                // while "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        amount_edit.setText(s.subSequence(0, 1));
                        amount_edit.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Stays 0 when the field is empty or the settings are missing, so the over-balance
                // check below then shows the normal label.
                double editMoney = 0;
                if(editable.toString() == null || editable.toString().isEmpty()){
                    setConfirmBtn(false);
                    amount_available.setText("可用"+ getTypeName() + (type.equals("yj") ? "      " : "金额      ") + amountMoney + "元");
                }else if (beanWithdrawAbout != null) {
                    editMoney = Double.parseDouble(editable.toString());


                    // The rate arrives as text such as "0.6%"; the part before "%" parses to 0.6
                    // and is divided by 100 to give 0.006.
                    double pound = beanWithdrawAbout.getPoundage() == null ? 0 : Double.parseDouble(beanWithdrawAbout.getPoundage().split("%")[0]);
                    double poundage = pound / 100;
                    Object feeAmount = BigDecimalUtils.intercept2Decimal(BigDecimalUtils.mul(editMoney, poundage));
                    // Income with a zero or negative rate, and commission for partners, show a
                    // zero fee.
                    if ((type.equals("sr") && poundage <= 0) || (type.equals("yj") && isPartners)){
                        amount_available.setText("服务费 0元");
                    }else {
                        // Example: with amount 100, rate 0.006 and an entry of 1000, the fee is
                        // 1000 × 0.006 = 6; an entry of 50 uses feeFixedAmount instead. The cap
                        // below applies only when feeWithdrawLimit is positive.
                        double fee = editMoney > amount ? BigDecimalUtils.mul(editMoney, poundage) : feeFixedAmount;
                        if(feeWithdrawLimit > 0 && fee > feeWithdrawLimit){
                            amount_available.setText("服务费 " + feeWithdrawLimit  + "元");
                        }else {
                            // Shows the rate-based fee after BigDecimalUtils.intercept2Decimal, or
                            // the fixed fee for amounts at or below the threshold.
                            amount_available.setText("服务费 " + (editMoney > amount ? feeAmount :  feeFixedAmount)  + "元");
                        }


                        // The header names the percentage for amounts above the threshold, or the
                        // fixed fee in yuan otherwise.
                        tvPoundage.setText("提现金额（收取" + (editMoney > amount ? beanWithdrawAbout.getPoundage() : feeFixedAmount + "元") + "服务费）");
                    }
                    setConfirmBtn(true);
                }

                // Swaps the available-balance row for an over-limit notice once the entry exceeds
                // the formatted balance; this does not stop submission.
                if (amountMoney != null && editMoney > Double.parseDouble(amountMoney)) {
                    amount_available_parent.setVisibility(View.GONE);
                    amount_available_exceeding.setVisibility(View.VISIBLE);
                    amount_available_exceeding.setText("金额已超过可提现" + getTypeName() + (type.equals("yj")?"":"金额"));
                } else {
                    amount_available_parent.setVisibility(View.VISIBLE);
                    amount_available_exceeding.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId() == R.id.tvRightTitleRight){
            // Opens the withdrawal details list for the same type.
            getIntentTool().intent_RouterTo(context,"TeltarexCityWideRoute://userInfo/CashWithdrawalDetailsActivity?type=" + type);
        }else if(v.getId() == R.id.add_bankcard_layout){
            Bundle bundle = new Bundle();
            bundle.putInt("BankCardList", 0);
            getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/BindingBankCardActivity", bundle);
        }else if(v.getId() == R.id.bankcard_layout){
            //展示银行卡
            Bundle bundle = new Bundle();
            bundle.putBoolean("isSelect", true);
            // Opens card management in select mode with request code 10011; the chosen card
            // returns through onActivityResult.
            getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/BankCardManageActivity",bundle, 10011);
        }else if(v.getId() == R.id.withdraw_deposit_all){
            if (amountMoney != null) {
                // Fills in the full balance; the watcher then runs the fee and over-limit checks
                // on it.
                amount_edit.setText("" + amountMoney);
            }
        }else if(v.getId() != R.id.get_verification_code && v.getId() == R.id.confirm_btn){
            //提交申请
            if (amountMoney != null) {
                mPresenter.requestWithdraw(amount_edit, Double.parseDouble(amountMoney), password_edit, verification_code_edit, cardId, type);
            }
        }
    }

    @Override
    protected void setTitleBar() {
        // The title includes the type label, so type must already be set when this runs.
        setActionbarBar("可用" +getTypeName() +"提现", R.color.white, R.color.citywide_commonmodule_app_text_normal_color, true, false);
        settvTitleStr(tvRightTitleRight, "明细", R.color.citywide_commonmodule_app_text_normal_color);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void setInterpretation(String details) {
        L.e("=====setInterpretation======", details);
        // The presenter supplies HTML, which is rendered as styled text.
        tvInterpretation.setText(Html.fromHtml(details));
    }

    @Override
    public void setWithdrawAbout(CityWide_UserinfoModule_Bean_WithdrawAbout beanWithdrawAbout) {
        // A null response leaves the earlier settings and balance in place.
        if(beanWithdrawAbout!=null){
            this.beanWithdrawAbout = beanWithdrawAbout;

            // Partner status may arrive before or after this callback; both paths check it, so
            // either order ends with the zero-fee header.
            if (type.equals("yj") && isPartners){
                tvPoundage.setText("提现金额（收取 " + 0 + "元服务费）");
            }else {
                // The rate counts as zero when it is null, "0" or "0%".
                if(beanWithdrawAbout.getPoundage() == null || beanWithdrawAbout.getPoundage().equals("0") || beanWithdrawAbout.getPoundage().equals("0%")){
                    tvPoundage.setText("提现金额（收取 " +  0 + "元服务费）");
                }else{

                    tvPoundage.setText("提现金额（收取 " +  beanWithdrawAbout.getPoundage() + "服务费）");
                }
            }

            L.e("aaaaa","aaaaa" + BigDecimalUtils.keep2Decimal(Double.parseDouble(beanWithdrawAbout.getAmount())));
            L.e("aaaaa","aaaaa" + Double.parseDouble(beanWithdrawAbout.getAmount()));
            DecimalFormat df=new DecimalFormat("0.00");
            // Normalises the balance to two decimals, e.g. "12.5" becomes "12.50", for both the
            // label and the submit cap.
            amountMoney = df.format(Double.parseDouble(beanWithdrawAbout.getAmount()));
            // Uses contains here while the watcher uses equals; both produce the same label for
            // the three known types.
            amount_available.setText("可用" + getTypeName() + (type.contains("yj") ? "      " : "金额      ") + amountMoney + "元");
        }
    }


    private String getTypeName(){
        String typeName = "";
        // Any other type value gives an empty label.
        switch (type){
            case "cz":
                typeName = "充值";
                break;
            case "yj":
                typeName = "佣金";
                break;
            case "sr":
                typeName = "收入";
                break;
        }
        return typeName;
    }

    @Override
    public void setBankCardInfo(CityWide_UserinfoModule_Bean_BankCardAbout beanBankCard) {
        // A null card number or one equal to "0" means no card is bound, so the add-card row is
        // shown instead.
        if(beanBankCard != null && beanBankCard.getBankNo() != null && !beanBankCard.getBankNo().equals("0")){
            add_bankcard_layout.setVisibility(View.GONE);
            bankcard_layout.setVisibility(View.VISIBLE);
            if(beanBankCard.getBank()!=null){
                cardId = beanBankCard.getBank().getBankCardId();
                bank_name.setText(Textutils.checkText(beanBankCard.getBank().getBankCardName()));
                String bankcard = beanBankCard.getBank().getBankCardNumber();
                if(bankcard!=null&&!bankcard.isEmpty()){
                    // Shows only the last four characters, e.g. "…1234" becomes "尾号 1234 储蓄卡".
                    bankcard = bankcard.substring(bankcard.length()-4,
                            bankcard.length());
                    bank_number.setText("尾号 " + bankcard + " 储蓄卡");
                }
            }
        }else{
            add_bankcard_layout.setVisibility(View.VISIBLE);
            bankcard_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Applies a card picked on the management screen, using the same visibility rules and
     * four-digit tail as the presenter callback.
     */
    private void setBankCardInfo(CityWide_UserinfoModule_Bean_BankCard beanBankCard) {
        if(beanBankCard == null){
            add_bankcard_layout.setVisibility(View.VISIBLE);
            bankcard_layout.setVisibility(View.GONE);
        }else{
            add_bankcard_layout.setVisibility(View.GONE);
            bankcard_layout.setVisibility(View.VISIBLE);
            cardId = beanBankCard.getBankCardId();
            bank_name.setText(Textutils.checkText(beanBankCard.getBankCardName()));
            String bankcard = beanBankCard.getBankCardNumber();
            if(bankcard!=null&&!bankcard.isEmpty()){
                bankcard = bankcard.substring(bankcard.length()-4,
                        bankcard.length());
                bank_number.setText("尾号" + bankcard + "银行卡");
            }
        }
    }


    @Override
    public void withdrawFinish(String msg) {
        ToastUtils.RightImageToast(context,msg);
        // Reloads the settings so the balance shown reflects the withdrawal, then clears the
        // amount and password before opening the details list.
        mPresenter.requestWithdrawData(type);
        amount_edit.setText("");
        password_edit.setText("");

        getIntentTool().intent_RouterTo(context,"TeltarexCityWideRoute://userInfo/CashWithdrawalDetailsActivity?type=" + type);

    }

    @Override
    public void setPartnersState(boolean isPartners) {
        this.isPartners = isPartners;
        // Updates the header at once when the settings have already set it to a percentage.
        if (type.equals("yj") && isPartners){
            tvPoundage.setText("提现金额（收取 " + 0 + "元服务费）");
        }
    }

    @Override
    public void setWithdrawFeeChangeAmount(int amount) {
        // The threshold that decides between the percentage fee and the fixed fee in the amount
        // watcher.
        this.amount = amount;
    }

    @Override
    public void setWithdrawFeeFixedAmount(int feeFixedAmount) {
        this.feeFixedAmount = feeFixedAmount;
    }

    @Override
    public void setWithdrawLimit(int feeWithdrawLimit) {
        this.feeWithdrawLimit = feeWithdrawLimit;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful result for the card-selection request sent from onClick that
        // carries data.
        if (resultCode == RESULT_OK && data!=null && requestCode == 10011) {
            CityWide_UserinfoModule_Bean_BankCard bankBean = data.getParcelableExtra("bankBean");
            if(bankBean!=null){
                setBankCardInfo(bankBean);
            }
        }
    }
}
