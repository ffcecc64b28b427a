/*
 * Drives the add-or-edit fuel card form: it loads a hint text, fetches an existing card's details,
 * sends a verification code and submits the card. Submission runs the four check methods in order,
 * and only if all of them pass does it build the request from the inputs and the default checkbox.
 * Each check reads one input, stores it in a field and warns when it is empty. Every server call
 * goes through the shared request object as a POST, and each callback reaches the view only on
 * success. Requesting a code also starts a countdown on the button text and records the send time
 * in shared preferences.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Fragment;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obtevo.lib.ClearEditText;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.commonmodule.Public.CityWide_CommonModule_PublicMsg;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_MyAnimation;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Fragment.CityWide_UserInfoModule_Fra_FuelCardAdd_Contract;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.citywide.userinfomodule.Util.CityWide_UserInfoModule_SharePer_GlobalInfo;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_UserInfoModule_Bean_ChooseFuelCard;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.CountDownTimerUtils;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class CityWide_UserInfoModule_Fra_FuelCardAdd_Presenter extends CityWide_UserInfoModule_Fra_FuelCardAdd_Contract.Presenter {

    /**
     * One request object, reused by every call in this presenter.
     */
    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();

    @Override
    public void onStart() {
    }


    /**
     * Loads the form's hint text by its content code. The view gets the "detail" string only when
     * the call succeeds, data is present and the parsed JSON object has that key; otherwise
     * nothing is shown or reported.
     */
    @Override
    public void initCozyHintList() {

        Map<String, Object> params = new HashMap<>();
        params.put("code", "TJYKDWXTS");

        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_CMS_GENERAL_RICH_TEXT_DETAIL#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc && request_bean.getData() != null) {
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    if (jsonObject.containsKey("detail")) {
                        String detail = jsonObject.getString("detail");
                        mView.setCozyHintList(detail);
                    }
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * Because the checks are joined with &&, they stop at the first failing field. For example,
     * with an empty name the mobile and code fields are not checked, so one attempt shows at most
     * one warning toast and one shake.
     */
    @Override
    public void requestAddFuelCard(ClearEditText card_number, ClearEditText card_name, ClearEditText card_mobile, ClearEditText card_code, CheckBox setting_default_status, String type) {
        if (checkFuelCard(card_number) && checkFuelCardName(card_name) && checkFuelCardMobile(card_mobile) && checkFuelCardCode(card_code)) {
            // Maps the checkbox to the Y/N flag, which is kept in isdefault and sent as
            // defaultFlag.
            if (setting_default_status.isChecked()) {
                isdefault = "Y";
            } else {
                isdefault = "N";
            }
            Map<String, Object> params = new HashMap<>();
            params.put("fuelCard", card_number.getText().toString());
            params.put("fuelCardType", type);
            params.put("fuelName", card_name.getText().toString());
            params.put("defaultFlag", isdefault);
            params.put("mobile", card_mobile.getText().toString());
            params.put("validCode", card_code.getText().toString());
            // Defaults to the add endpoint. A card id from the view that passes checkStringNoNull
            // switches the request to the update endpoint and adds that id to the params, so the
            // same form both adds a new card and edits an existing one.
            String url = "DDT_FUEL_USER_ADD#false";
            if (Textutils.checkStringNoNull(mView.getOilCardId())) {
                url = "DDT_FUEL_USER_UPDATE#false";
                params.put("id", mView.getOilCardId());
            }
            mCityWideCommon_Module_base_httpRequest_interface.requestData(context, url, params, new CityWide_CommonModule_ResultDataListener() {
                @Override
                public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                    // Failures do not reach the view here; only success calls
                    // setAddOilCardSucceed.
                    if (isSucc) {
                        mView.setAddOilCardSucceed();
                    }
                }
            }, true, CityWide_CommonModule_HttpRequestMethod.POST);
        }
    }


    /**
     * Fetches one card by id. When the data is non-null and its text passes checkStringNoNull, it
     * parses the data into a fuel card bean and gives it to the view to fill the form.
     */
    @Override
    public void requestOilcardInfo(String cardId) {

        Map<String, Object> params = new HashMap<>();
        params.put("id", cardId);

        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_FUEL_USER_ONE#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc && request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {

                    PublicProject_UserInfoModule_Bean_ChooseFuelCard chooseFuelCard = JSONObject.parseObject(request_bean.getData().toString(), PublicProject_UserInfoModule_Bean_ChooseFuelCard.class);
                    mView.setOilcardInfo(chooseFuelCard);

                }

            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);

    }

    /**
     * Each check method below overwrites its matching field with the text it read, and
     * requestAddFuelCard sets isdefault, so these fields hold the values of the latest attempt.
     */
    private String fuelCard;// 加油卡号
    private String name; // 持卡人姓名
    private String isdefault; // 是否是默认加油卡
    private String mobile; // 持卡人手机号
    private String code; // 验证码

    /**
     * Replaced with a new timer each time a code is sent successfully.
     */
    CountDownTimerUtils mCountDownTimerUtils;


    /**
     * Reads the card number into fuelCard. When checkStringNoNull rejects it, this shows a warning
     * toast, shakes the field and returns false; otherwise it returns true. The other three checks
     * follow the same pattern for name, mobile and code.
     */
    public boolean checkFuelCard(EditText clearEditText) {
        boolean IsTrue = false;
        fuelCard = Textutils.getEditText(clearEditText);
        if (!CheckUtils.checkStringNoNull(fuelCard)) {
            ToastUtils.WarnImageToast(context, "请输入油卡卡号");
            clearEditText.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
        } else {
            IsTrue = true;
        }
        return IsTrue;
    }

    public boolean checkFuelCardName(EditText clearEditText) {
        boolean Trie = false;
        name = Textutils.getEditText(clearEditText);
        if (!CheckUtils.checkStringNoNull(name)) {
            ToastUtils.WarnImageToast(context, "请输入持卡人姓名");
            clearEditText.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
        } else {
            Trie = true;
        }
        return Trie;
    }

    public boolean checkFuelCardMobile(EditText clearEditText) {
        boolean mTrie = false;
        mobile = Textutils.getEditText(clearEditText);
        if (!CheckUtils.checkStringNoNull(mobile)) {
            ToastUtils.WarnImageToast(context, "请输入持卡人手机号");
            clearEditText.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
        } else {
            mTrie = true;
        }
        return mTrie;
    }

    public boolean checkFuelCardCode(EditText clearEditText) {
        boolean codeTrie = false;
        code = Textutils.getEditText(clearEditText);
        if (!CheckUtils.checkStringNoNull(code)) {
            ToastUtils.WarnImageToast(context, "请输入验证码");
            clearEditText.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
        } else {
            codeTrie = true;
        }
        return codeTrie;

    }

    /**
     * Requests a verification code with the fixed params from getCode_Params. On success it tells
     * the view, toasts the server message and starts the countdown on the given text view. On
     * failure there is no else branch, so the button text is left as it is.
     */
    @Override
    public void getCode(final TextView textView) {

        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_MEMBER_GETVALIDCODE_SESSION#false", getCode_Params(), new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    mView.setMsgCodeSendSucceed();
                    ToastUtils.RightImageToast(context, msg);
                    startCountDownTimer(textView, CityWide_CommonModule_PublicMsg.millisInFuture);
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 开始等待定时器  默认
     *
     * @param textView
     * @param millisInFuture
     */
    public void startCountDownTimer(TextView textView, long millisInFuture) {
        // Builds the timer with the countdown and try-again prompt strings read from resources.
        mCountDownTimerUtils = new CountDownTimerUtils(textView, millisInFuture, context.getResources().getString(R.string.citywide_commonmodule_CountdownPrompt), context.getResources().getString(R.string.citywide_commonmodule_CountdownAgainPrompt));
        mCountDownTimerUtils.start();
        // Records the current time in milliseconds through the shared-preference helper's
        // register-code time setter, right after the timer starts.
        CityWide_UserInfoModule_SharePer_GlobalInfo.getInstance().sharePre_PutRegisterCodeTime(System.currentTimeMillis());
    }

    /**
     * Returns a new map on each call, holding the same two fixed values.
     */
    public Map<String, Object> getCode_Params() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", "fuelCode");
        params.put("bizType", "fuel");
        return params;
    }
}
