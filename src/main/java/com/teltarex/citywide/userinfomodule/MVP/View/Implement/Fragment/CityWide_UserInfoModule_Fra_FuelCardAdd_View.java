/*
 * Drives a form for adding a card, or editing one when a card id is supplied, with fields for card
 * number, name, mobile, verification code and a default flag. getBundleValues must run before
 * init, because init reads type and cardId from the fragment arguments. When cardId is set, init
 * asks the presenter for the stored card, and the presenter answers through setOilcardInfo, which
 * prefills the fields. Submit checks the card number length for the current type and then hands
 * the widgets themselves to the presenter. The presenter reports back through
 * setMsgCodeSendSucceed, setAddOilCardSucceed and setCozyHintList.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.InputFilter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obtevo.lib.ClearEditText;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_UserInfoBean;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_Application_Utils;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseNoToolbarFragment;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Fragment.CityWide_UserInfoModule_Fra_FuelCardAdd_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Fragment.CityWide_UserInfoModule_Fra_FuelCardAdd_Presenter;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_UserInfoModule_Bean_ChooseFuelCard;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;

public class CityWide_UserInfoModule_Fra_FuelCardAdd_View extends CityWide_UserInfoModule_BaseNoToolbarFragment<CityWide_UserInfoModule_Fra_FuelCardAdd_Contract.Presenter, CityWide_UserInfoModule_Fra_FuelCardAdd_Presenter> implements CityWide_UserInfoModule_Fra_FuelCardAdd_Contract.View {

    /**
     * SH and SY are the only type values that init and onClick act on; any other type gets no hint
     * and no length filter, and pressing submit then does nothing.
     */
    public static final String SH = "ZGSH";
    public static final String SY = "ZGSY";

    /*添加油卡*/
    private ClearEditText card_number;//油卡号
    private ClearEditText card_name;//油卡名
    private ClearEditText card_mobile;//手机号
    private ClearEditText card_code;//验证码
    private CheckBox setting_default_status;//是否设置为默认油卡  N 否  Y 是
    private CardView submit_btn;//提交
    TextView sendcodeTxt, sendMsgCodeMobile, hint_cozy;

    /**
     * Read from the "type" argument and compared with SH and SY to choose the card-number length.
     */
    private String type;
    /**
     * Null or empty means a new card; the presenter can read it back through getOilCardId.
     */
    private String cardId;

    /**
     * The keys "type" and "cardId" must match the ones getBundleValues reads, or both fields stay
     * null.
     */
    public static Fragment newInstance(String businessType,String cardId) {
        CityWide_UserInfoModule_Fra_FuelCardAdd_View fragment = new CityWide_UserInfoModule_Fra_FuelCardAdd_View();
        Bundle bundle = new Bundle();
        bundle.putString("type" ,businessType);
        bundle.putString("cardId" ,cardId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        type = mBundle.getString("type");
        cardId = mBundle.getString("cardId");
    }

    @Override
    protected void initMyView() {
        card_number = (ClearEditText) public_view.findViewById(R.id.et_add_fuel_card);
        card_name = (ClearEditText) public_view.findViewById(R.id.et_add_fuel_name);
        card_mobile = (ClearEditText) public_view.findViewById(R.id.et_add_fuel_mobile);
        card_code = (ClearEditText) public_view.findViewById(R.id.et_add_fuel_code);
        sendcodeTxt = (TextView) public_view.findViewById(R.id.tv_find_pay_pwd_sendcode);
        sendMsgCodeMobile = (TextView) public_view.findViewById(R.id.sendMsgCode_to_mobile);
        setting_default_status = (CheckBox) public_view.findViewById(R.id.setting_default_status);
        submit_btn = (CardView) public_view.findViewById(R.id.submit_btn);
        hint_cozy = (TextView) public_view.findViewById(R.id.hint_cozy);
    }

    @Override
    protected View setContentView() {
        return inflater.inflate(R.layout.citywide_userinfo_fra_fuelcard_add_layout,null);
    }

    @Override
    protected void init() {
        //获取小提示
        mPresenter.initCozyHintList();
        if(Textutils.checkStringNoNull(cardId)){ //编辑加油卡
            mPresenter.requestOilcardInfo(cardId);
        }
        // The LengthFilter only caps input, so the submit handler still checks for the exact
        // length; for SY, 15 typed digits pass the filter but are rejected on submit.
        if(type.equals(SY)){ //中国石油
            card_number.setHint("请输入16位中石油卡号");
            card_number.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        }else if(type.equals(SH)) { //中国石化
            card_number.setHint("请输入19位中石化卡号");
            card_number.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
        }
    }

    @Override
    protected void setListeners() {
        submit_btn.setOnClickListener(this);
        sendcodeTxt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.submit_btn){//添加加油卡
            if(type.equals(SY)){ //中国石油
                // length() counts the characters now in the field, so leading or trailing spaces
                // count toward the 16.
                if(card_number.length() == 16){
                    // The presenter gets the views rather than their strings, so it reads whatever
                    // the fields hold at that moment.
                    mPresenter.requestAddFuelCard(card_number ,card_name ,card_mobile ,card_code ,setting_default_status ,type);
                }else{
                    ToastUtils.RightImageToast(context, "卡号格式不正确");
                }
            }else if(type.equals(SH)) { //中国石化
                if(card_number.length() == 19){
                    mPresenter.requestAddFuelCard(card_number ,card_name ,card_mobile ,card_code ,setting_default_status ,type);
                }else{
                    ToastUtils.RightImageToast(context, "卡号格式不正确");
                }
            }
        }else if(v.getId() == R.id.tv_find_pay_pwd_sendcode){ //获取验证码
            // The send-code view is passed in, so the presenter can act on that view directly.
            mPresenter.getCode(sendcodeTxt);
        }else{
            // Clicks on any other id fall through to the base fragment's handler.
            super.onClick(v);
        }
    }

    @Override
    public void setOilcardInfo(PublicProject_UserInfoModule_Bean_ChooseFuelCard oilcardInfo) {
        card_number.setText(oilcardInfo.getFuelCard());
        card_name.setText(oilcardInfo.getFuelName());
        card_mobile.setText(oilcardInfo.getMobile());
        // The box is checked for "Y" in either case and unchecked for every other value.
        setting_default_status.setChecked(oilcardInfo.getDefaultFlag().equalsIgnoreCase("Y") ? true : false);
    }

    @Override
    public void setMsgCodeSendSucceed() {
        CityWide_CommonModule_UserInfoBean userInfoBean = CityWide_UserInfoModule_Application_Utils.getApplication().getUseInfoVo();
        // The number shown comes from the application's stored user info, not from the card_mobile
        // field the user typed into.
        sendMsgCodeMobile.setText("温馨提示：该验证码已发送至" + userInfoBean.getMobile());
        sendMsgCodeMobile.setVisibility(View.VISIBLE);
    }

    @Override
    public void setAddOilCardSucceed() {
        // -1 is Activity.RESULT_OK, so the opening screen can tell that a card was saved before
        // this activity closes.
        getActivity().setResult(-1);
        getActivity().finish();
    }

    @Override
    public String getOilCardId() {
        return cardId;
    }

    @Override
    public void setCozyHintList(String cozyHint) {
        // The hint is parsed as HTML so any markup in it is rendered as styled text.
        hint_cozy.setText(Html.fromHtml(cozyHint));
    }
}
