/*
 * Shows an order confirmation screen for a fuel-card recharge package, opened by router path once
 * the userInfo interceptor lets it through. The order bean arrives in the launch bundle; getData
 * either closes the screen or fills the discount, period and price fields from it, and asks the
 * presenter for a default card when the bean has none. The presenter answers through
 * setOilcardInfo, setWarmPrompt, setUpGradeMinamount and submitSucceed, and reads the live order
 * through getOrderOilInfo. The bean is shared state that card selection rewrites, and the payment
 * tap either routes straight to the pay screen or asks the presenter for a submit token.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean.OilBenefit_CommonModule_UserInfoBean;
import com.teltarex.oilBenefit.commonmodule.Util.OilBenefit_CommonModule_ImageLoaderUtils;
import com.teltarex.oilBenefit.fightGroupModule.Base.OilBenefit_BusinessModule_Application_Utils;
import com.teltarex.oilBenefit.fightGroupModule.Base.OilBenefit_BusinessModule_BaseActivity;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Contract.Activity.OilBenefit_BusinessModule_Act_OrderVerifyActivity_Contract;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_Bean_UpGradeMinamount;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_OrderVerifyInfo_Bean;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_UserinfoModule_Bean_OrderVerifyInfo;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Presenter.Implement.Activity.OilBenefit_BusinessModule_Act_OrderVerifyActivity_Presenter;
import com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Dialog.CityWide_CommonModule_DialogFra_RechargeDetail;
import com.teltarex.oilBenefit.fightGroupModule.R;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_UserInfoModule_Bean_ChooseFuelCard;
import com.teltarex.publicproject.commonmodule.Public.PublicProject_CommonModule_RequestCode;
import com.utlis.lib.Textutils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

@Route(value = "TeltarexOilBenefitRoute://TeltarexOilBenefit/OrderVerifyActivity", interceptors = {"TeltarexOilBenefitRoute://userInfo"})
public class OilBenefit_BusinessModule_Act_OrderVerifyActivity_View extends OilBenefit_BusinessModule_BaseActivity<OilBenefit_BusinessModule_Act_OrderVerifyActivity_Contract.Presenter, OilBenefit_BusinessModule_Act_OrderVerifyActivity_Presenter>
        implements OilBenefit_BusinessModule_Act_OrderVerifyActivity_Contract.View {
    // The "0.00" pattern always prints two decimals and at least one integer digit, so 0.5 shows as
    // "0.50".
    DecimalFormat dFormat = new DecimalFormat("0.00");
    TextView warmPromptTxt;
    LinearLayout tipIconLayout;
    ImageView tipIconImg;
    TextView tipIconTxt;
    TextView disTxt;
    TextView disPriceTxt;
    TextView periodTxt;
    TextView periodPriceTxt;
    TextView spareTxt;
    TextView monthlyRechargeTxt;
    TextView periodsTxt;
    LinearLayout oilCardLayout;
    ImageView oilCardIcon;
    TextView oilCardNumTxt;
    TextView oilCardNameTxt;
    TextView oilCardPhoneTxt;
    TextView amountPayableTxt;
    TextView discountsTxt;
    TextView paymentTxt;
    // Set only from the "orderVerifyInfoBean" bundle entry, then changed in place by
    // setOilcardInfo; the presenter sees the same object through getOrderOilInfo.
    OilBenefit_BusinessModule_OrderVerifyInfo_Bean orderVerifyInfoBean;

    @Override
    protected void setContentView() {
        setContentView(R.layout.oilbenefit_businessmodule_act_orderverify_layout_new);
    }

    @Override
    protected void initMyView() {
        // DOWN truncates instead of rounding, so every amount on screen is cut, never raised:
        // 12.349 prints as "12.34" and 0.999 as "0.99".
        dFormat.setRoundingMode(RoundingMode.DOWN);
        warmPromptTxt = (TextView) findViewById(R.id.oilBenefitBusinessModuleActOrderVerify_warmPrompt);
        tipIconLayout = (LinearLayout) findViewById(R.id.oilBenefitBusinessModuleActOrderVerify_tipIconLayout);
        tipIconImg = (ImageView) findViewById(R.id.oilBenefitBusinessModuleActOrderVerify_img);
        tipIconTxt = (TextView) findViewById(R.id.oilBenefitBusinessModuleActOrderVerify_tipIcon);
        disTxt = (TextView) findViewById(R.id.oilBenefitBusinessModuleActOrderVerify_dis);
        disPriceTxt = (TextView) findViewById(R.id.oilBenefitBusinessModuleActOrderVerify_disPrice);
        periodTxt = (TextView) findViewById(R.id.oilBenefitBusinessModuleActOrderVerify_period);
        periodPriceTxt = (TextView) findViewById(R.id.oilBenefitBusinessModuleActOrderVerify_periodPrice);
        spareTxt = (TextView) findViewById(R.id.oilBenefitBusinessModuleActOrderVerify_spare);
        monthlyRechargeTxt = (TextView) findViewById(R.id.oilBenefitBusinessModuleActOrderVerify_monthlyRecharge);
        periodsTxt = (TextView) findViewById(R.id.oilBenefitBusinessModuleActOrderVerify_periods);
        oilCardLayout = (LinearLayout) findViewById(R.id.oilBenefitBusinessModuleActOrderVerify_oilCardLayout);
        oilCardIcon = (ImageView) findViewById(R.id.oilBenefitBusinessModuleActOrderVerify_oilCardIcon);
        oilCardNumTxt = (TextView) findViewById(R.id.oilBenefitBusinessModuleActOrderVerify_oilCardNum);
        oilCardNameTxt = (TextView) findViewById(R.id.oilBenefitBusinessModuleActOrderVerify_oilCardName);
        oilCardPhoneTxt = (TextView) findViewById(R.id.oilBenefitBusinessModuleActOrderVerify_oilCardPhone);
        amountPayableTxt = (TextView) findViewById(R.id.oilBenefitBusinessModuleActOrderVerify_amountPayable);
        discountsTxt = (TextView) findViewById(R.id.oilBenefitBusinessModuleActOrderVerify_discounts);
        paymentTxt = (TextView) findViewById(R.id.oilBenefitBusinessModuleActOrderVerify_payment);
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        // The key must match the one the caller put the parcelable under, or the field stays null
        // and getData closes the screen.
        orderVerifyInfoBean = mBundle.getParcelable("orderVerifyInfoBean");
    }

    @Override
    protected void init() {
        mPresenter.initP();
        // Asks for the upgrade thresholds of this order's code; the answer comes back in
        // setUpGradeMinamount, which compares them with the discount price.
        mPresenter.requestUpGradeMinamount(orderVerifyInfoBean.getCode());
    }

    @Override
    protected void setListeners() {
        // Taps on all three views go to this activity's onClick, which sends any other id on to
        // the base class.
        periodsTxt.setOnClickListener(this);
        paymentTxt.setOnClickListener(this);
        oilCardNumTxt.setOnClickListener(this);
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("订单确认", R.color.white, R.color.black, true, true);
    }

    @Override
    protected void getData() {
        // Without an order bean there is nothing to show, so the screen closes instead of filling
        // its fields.
        if (orderVerifyInfoBean == null) {
            finish();
        } else {
            setViewData(orderVerifyInfoBean);
        }
    }

    private void setViewData(OilBenefit_BusinessModule_OrderVerifyInfo_Bean orderVerifyInfoBean) {
        // The discount is multiplied by ten for the "折" notation, so 0.85 becomes 8.5 and shows as
        // "8.50折".
        disTxt.setText(dFormat.format(orderVerifyInfoBean.getDiscount() * 10) + "折");
        disPriceTxt.setText(dFormat.format(orderVerifyInfoBean.getDiscountPrice()) + "元");

        periodTxt.setText(orderVerifyInfoBean.getPeriodsNum() + "期套餐");
        periodPriceTxt.setText(dFormat.format(orderVerifyInfoBean.getOriginalPrice()) + "元");

        spareTxt.setText("-" + dFormat.format(orderVerifyInfoBean.getSavePrice()) + "元");

        // The monthly amount is joined as is, without dFormat, so it shows in its own string form
        // rather than with fixed two decimals.
        monthlyRechargeTxt.setText(orderVerifyInfoBean.getMonthlyRecharge() + "元*" + orderVerifyInfoBean.getPeriodsNum() + "期");
        periodsTxt.setText(orderVerifyInfoBean.getPeriodsNum() + "期充值明细");

        // A card carried in the bean is shown at once; otherwise the presenter loads one by the
        // bean's card id and hands it back through setOilcardInfo.
        if (orderVerifyInfoBean.getOliCardInfo() != null) {
            setOilcardInfo(orderVerifyInfoBean.getOliCardInfo());
        } else {
            mPresenter.reqeustDefaultOilcard(orderVerifyInfoBean.getOilcardId());
        }

        //金额
        amountPayableTxt.setText("¥" + dFormat.format(orderVerifyInfoBean.getDiscountPrice()));
        // The payable and saved amounts repeat the discount and save prices shown above, now with
        // a currency sign.
        discountsTxt.setText("优惠 ¥" + dFormat.format(orderVerifyInfoBean.getSavePrice()));
    }

    @Override
    public void setOilcardInfo(PublicProject_UserInfoModule_Bean_ChooseFuelCard oliCardInfo) {
        oilCardLayout.setVisibility(View.VISIBLE);
        // The bean always takes the card that is displayed, including one chosen later.
        orderVerifyInfoBean.setOliCardInfo(oliCardInfo);
        String cardTypeName = "";
        // A non-empty type name wins; without one, only the codes ZGSY and ZGSH map to a prefix,
        // and any other code leaves the prefix empty so only the card number shows.
        if (!Textutils.checkStringNoNull(oliCardInfo.getFuelCardTypeName())) {
            if (oliCardInfo.getFuelCardType().equalsIgnoreCase("ZGSY")) {
                cardTypeName = "中国石油-";
            } else if (oliCardInfo.getFuelCardType().equalsIgnoreCase("ZGSH")) {
                cardTypeName = "中国石化-";
            }
        } else {
            cardTypeName = oliCardInfo.getFuelCardTypeName() + "-";
        }

        // cardIcon is used ahead of icon; the image view is hidden only when both are empty.
        if (Textutils.checkStringNoNull(oliCardInfo.getCardIcon()) || Textutils.checkStringNoNull(oliCardInfo.getIcon())) {
            oilCardIcon.setVisibility(View.VISIBLE);
            if (Textutils.checkStringNoNull(oliCardInfo.getCardIcon())) {
                OilBenefit_CommonModule_ImageLoaderUtils.getInstance().displayImage(oliCardInfo.getCardIcon(), oilCardIcon);
            } else if (Textutils.checkStringNoNull(oliCardInfo.getIcon())) {
                OilBenefit_CommonModule_ImageLoaderUtils.getInstance().displayImage(oliCardInfo.getIcon(), oilCardIcon);
            }
        } else {
            oilCardIcon.setVisibility(View.GONE);
        }
        oilCardNumTxt.setText(cardTypeName + oliCardInfo.getFuelCard());
        oilCardNameTxt.setText(oliCardInfo.getFuelName());
        oilCardPhoneTxt.setText(oliCardInfo.getMobile());
    }

    @Override
    public void submitSucceed(OilBenefit_UserinfoModule_Bean_OrderVerifyInfo orderVerifyInfo) {
        // The order is passed under "orderInfoBean" to the pay screen, and this screen finishes so
        // going back does not return to it.
        Bundle mBundle = new Bundle();
        mBundle.putParcelable("orderInfoBean", orderVerifyInfo);
        getIntentTool().intent_RouterTo(context, "TeltarexOilBenefitRoute://TeltarexOilBenefit/OrderPayActivity", mBundle);
        finish();
    }

    @Override
    public OilBenefit_BusinessModule_OrderVerifyInfo_Bean getOrderOilInfo() {
        return orderVerifyInfoBean;
    }

    @Override
    public void setWarmPrompt(String warmPrompt) {
        // The prompt is read as HTML markup; selecting the view is what lets a marquee-ellipsized
        // TextView scroll.
        if (Textutils.checkStringNoNull(warmPrompt)) {
            warmPromptTxt.setText(Html.fromHtml(warmPrompt));
            warmPromptTxt.setVisibility(View.VISIBLE);
            warmPromptTxt.setSelected(true);
        } else {
            warmPromptTxt.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.oilBenefitBusinessModuleActOrderVerify_periods) {
            showDetailDialog();
        } else if (v.getId() == R.id.oilBenefitBusinessModuleActOrderVerify_payment) {
            // With no stored user, the tap opens the login route instead of paying.
            OilBenefit_CommonModule_UserInfoBean userInfoBean = OilBenefit_BusinessModule_Application_Utils.getApplication().getUseInfoVo();
            if (userInfoBean == null) {
                getIntentTool().intent_RouterTo(context, "TeltarexPublicProjectRoute://PublicProjectCommonModule/log");
            } else {
                // When a package purchase id already exists, the pay bean is built here from the
                // card id, purchase id and discount price and sent straight to submitSucceed;
                // Integer.valueOf throws NumberFormatException if either id is not numeric.
                if (Textutils.checkStringNoNull(orderVerifyInfoBean.getFuelCardPackageBuyId())) {
                    OilBenefit_UserinfoModule_Bean_OrderVerifyInfo orderVerifyInfo = new OilBenefit_UserinfoModule_Bean_OrderVerifyInfo();
                    orderVerifyInfo.setFuelCardId(Integer.valueOf(orderVerifyInfoBean.getOilcardId()));
                    orderVerifyInfo.setFuelCardPackageBuyId(Integer.valueOf(orderVerifyInfoBean.getFuelCardPackageBuyId()));
                    orderVerifyInfo.setMoney(orderVerifyInfoBean.getDiscountPrice());
                    submitSucceed(orderVerifyInfo);
                } else {
                    // Without a purchase id the presenter takes over, starting with a submit
                    // token.
                    mPresenter.requestSubmitToken();
                }
            }
        } else if (v.getId() == R.id.oilBenefitBusinessModuleActOrderVerify_oilCardNum) {
            Bundle bundle = new Bundle();
            bundle.putInt("which", 1);
            // The request code here must equal the one checked in onActivityResult, or the chosen
            // card is never applied.
            getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/ChooseFuelCardActivity", bundle, PublicProject_CommonModule_RequestCode.REQUEST_CODE_SELECT_OILCARD);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void setUpGradeMinamount(List<OilBenefit_BusinessModule_Bean_UpGradeMinamount> upGradeMinamountList) {
        // Entries are checked in list order and the first whose minimum is at or below the
        // discount price wins: minimums "500" then "200" with a price of 300 select the second. If
        // none qualify, the tip layout keeps whatever visibility it had; only a null list hides
        // it.
        if (upGradeMinamountList != null) {
            for (int i = 0; i < upGradeMinamountList.size(); i++) {
                // parseDouble throws on a non-numeric minimum, which ends the scan.
                if (Double.parseDouble(upGradeMinamountList.get(i).getMinAmount()) <= orderVerifyInfoBean.getDiscountPrice()) {
                    OilBenefit_BusinessModule_Bean_UpGradeMinamount upGradeMinamount = upGradeMinamountList.get(i);
                    tipIconTxt.setText(upGradeMinamount.getUpgradeRemark());
                    OilBenefit_CommonModule_ImageLoaderUtils.getInstance().displayImage(upGradeMinamount.getIcon(), tipIconImg);
                    tipIconLayout.setVisibility(View.VISIBLE);
                    return;
                }
            }
        } else {
            tipIconLayout.setVisibility(View.GONE);
        }
    }

    private void showDetailDialog() {
        // The dialog gets the monthly amount as text and the period count, matching the figures on
        // the recharge detail line.
        CityWide_CommonModule_DialogFra_RechargeDetail dialogFra_rechargeDetail = CityWide_CommonModule_DialogFra_RechargeDetail.getInstance(orderVerifyInfoBean.getMonthlyRecharge() + "", orderVerifyInfoBean.getPeriodsNum());
        dialogFra_rechargeDetail.show(getSupportFragmentManager(), "detailDialog");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is not checked, so any returned intent for this request replaces the
        // card with its "oilCardInfo" extra, also updating the bean.
        if (requestCode == PublicProject_CommonModule_RequestCode.REQUEST_CODE_SELECT_OILCARD && data != null) {
            setOilcardInfo((PublicProject_UserInfoModule_Bean_ChooseFuelCard) data.getParcelableExtra("oilCardInfo"));
        }
    }
}
