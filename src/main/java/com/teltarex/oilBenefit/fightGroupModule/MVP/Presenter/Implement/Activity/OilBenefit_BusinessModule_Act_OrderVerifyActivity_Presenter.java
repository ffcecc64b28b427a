/*
 * Presenter for the order-confirmation screen. It loads a rich-text prompt on init, fetches
 * minimum upgrade amounts for a goods code, loads either the user's default fuel card or a
 * specific one, and submits the purchase. Every request goes through the one shared request
 * helper, and each callback parses the response data with fastjson and passes the resulting bean
 * to mView. Submitting takes two steps: requestSubmitToken fetches a token and, on success, calls
 * requestVerifyOrder with it. requestVerifyOrder then reads the current order details back from
 * the view to build its parameters.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.oilBenefit.commonmodule.HttpRequest.OilBenefit_CommonModule_HttpRequestMethod;
import com.teltarex.oilBenefit.commonmodule.HttpRequest.ResultListener.OilBenefit_CommonModule_ResultDataListener;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean.OilBenefit_CommonModule_RequestBean;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Implement.OilBenefit_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Interface.OilBenefit_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Interface.Project.OilBenefit_CommonModule_UserAll_Presenter_Interface;
import com.teltarex.oilBenefit.fightGroupModule.Base.Application.OilBenefit_BusinessModule_Application_Interface;
import com.teltarex.oilBenefit.fightGroupModule.Base.OilBenefit_BusinessModule_Application_Utils;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Contract.Activity.OilBenefit_BusinessModule_Act_OrderVerifyActivity_Contract;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_Bean_UpGradeMinamount;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_OrderVerifyInfo_Bean;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_UserinfoModule_Bean_OrderVerifyInfo;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_WarmPromptBean;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_UserInfoModule_Bean_ChooseFuelCard;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OilBenefit_BusinessModule_Act_OrderVerifyActivity_Presenter extends OilBenefit_BusinessModule_Act_OrderVerifyActivity_Contract.Presenter {
    /**
     * User模块公共Presenter
     */
    OilBenefit_CommonModule_UserAll_Presenter_Interface mCommonUserAllPresenterInterface;


    /**
     * One request helper is used by every call in this presenter. Each call passes context, an
     * endpoint key, params, a listener, true and POST, in the same order.
     */
    OilBenefit_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface = new OilBenefit_CommonModule_Base_HttpRequest_Implement();
    OilBenefit_BusinessModule_Application_Interface mCityWideBusinessModuleApplicationInterface = OilBenefit_BusinessModule_Application_Utils.getApplication();

    boolean isExit;

    @Override
    public void onStart() {

    }

    @Override
    public void initP() {
        // Only the prompt is requested at init. The upgrade amounts, card info and submit flow run
        // only when their methods are called.
        requestWarmPrompt();
    }

    @Override
    public void requestWarmPrompt() {
        Map<String, Object> params = new HashMap<>();
        params.put("code", "YKDDQRWXTS");
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_CMS_GENERAL_RICH_TEXT_DETAIL#false", params, new OilBenefit_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, OilBenefit_CommonModule_RequestBean request_bean) {
                // Failure is silent here. The view is updated only on success with non-empty data,
                // and it receives only the detail field of the parsed bean.
                if (isSucc) {
                    if (request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                        PublicProject_CommonModule_WarmPromptBean warmPromptBean = JSONObject.parseObject(request_bean.getData().toString(), PublicProject_CommonModule_WarmPromptBean.class);
                        mView.setWarmPrompt(warmPromptBean.getDetail());
                    }
                }
            }
        }, true, OilBenefit_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void requestUpGradeMinamount(String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsCode", code);
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_PARTNER_UPGRADE_MINAMOUNT#false", params, new OilBenefit_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, OilBenefit_CommonModule_RequestBean request_bean) {
                // On failure setUpGradeMinamount is never called. On success with null data the
                // view is still called, with a null list, so it must handle null.
                if (isSucc) {
                    List<OilBenefit_BusinessModule_Bean_UpGradeMinamount> upGradeMinamountList = null;

                    if (request_bean.getData() != null) {
                        JSONObject json_data = JSONObject.parseObject(request_bean.getData().toString());
                        // The "minAmount" field is read as raw text and then parsed as an array of
                        // beans.
                        upGradeMinamountList = JSONArray.parseArray(json_data.getString("minAmount"), OilBenefit_BusinessModule_Bean_UpGradeMinamount.class);
                    }

                    mView.setUpGradeMinamount(upGradeMinamountList);
                }
            }
        }, true, OilBenefit_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void requestSubmitToken() {
        Map<String, Object> params = new HashMap<>();
        // The token request sends an empty parameter map.
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_COMMON_GENERIC_TOKEN#false", params, new OilBenefit_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, OilBenefit_CommonModule_RequestBean request_bean) {
                // The token is only taken from non-empty data. Any other outcome ends the flow and
                // shows msg as a warning toast, but only when msg is non-empty.
                if (isSucc && request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    requestVerifyOrder(jsonObject.getString("token"));
                } else {
                    if (Textutils.checkStringNoNull(msg))
                        ToastUtils.WarnImageToast(context, msg);
                }
            }
        }, true, OilBenefit_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void requestVerifyOrder(String token) {
        // The parameters are built at the moment of the call from the view's current order info,
        // so the view must be able to supply it by then.
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_FUEL_FUELCARDPACKAGEBUY#false", getRequestVerifyOrder_Params(token), new OilBenefit_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, OilBenefit_CommonModule_RequestBean request_bean) {
                // On failure nothing reaches the view and no toast is shown. The view learns only
                // of success, through submitSucceed.
                if (isSucc && request_bean.getData() != null) {
                    OilBenefit_UserinfoModule_Bean_OrderVerifyInfo orderVerifyInfo = JSONObject.parseObject(request_bean.getData().toString(), OilBenefit_UserinfoModule_Bean_OrderVerifyInfo.class);
                    mView.submitSucceed(orderVerifyInfo);
                }
            }
        }, true, OilBenefit_CommonModule_HttpRequestMethod.POST);
    }

    private Map<String, Object> getRequestVerifyOrder_Params(String token) {
        OilBenefit_BusinessModule_OrderVerifyInfo_Bean orderVerifyInfoBean = mView.getOrderOilInfo();

        Map<String, Object> params = new HashMap<>();
        params.put("FuelCardPackageCode", orderVerifyInfoBean.getCode());
        // Appending "" turns each amount into its Java string form before sending, whatever type
        // the getter returns.
        params.put("mouthMoney", orderVerifyInfoBean.getMonthlyRecharge() + "");
        params.put("totalMoney", orderVerifyInfoBean.getOriginalPrice() + "");
        //实际支付金额
        params.put("discountTotalMoney", orderVerifyInfoBean.getDiscountPrice() + "");
        // fuelCardId is sent only when a card exists and its id is positive. With no card, or an
        // id of 0, the key is left out entirely.
        if (orderVerifyInfoBean.getOliCardInfo() != null && orderVerifyInfoBean.getOliCardInfo().getId() > 0) {
            params.put("fuelCardId", orderVerifyInfoBean.getOliCardInfo().getId() + "");
        }
        // The token from requestSubmitToken is sent as submitToken.
        params.put("submitToken", token);
        return params;
    }

    @Override
    public void reqeustDefaultOilcard(String oilCardId) {
        String url = "DDT_FUEL_USER_DEFAULT#false";
        Map<String, Object> params = new HashMap<>();
        // The endpoint defaults to DDT_FUEL_USER_DEFAULT with empty params. It switches to
        // DDT_FUEL_USER_ONE with id set only for a non-empty id other than "0". For example, "0"
        // or "" loads the default card, while "12" loads the card with id=12.
        if (Textutils.checkStringNoNull(oilCardId) && !oilCardId.equalsIgnoreCase("0")) {
            url = "DDT_FUEL_USER_ONE#false";
            params.put("id", oilCardId);
        }

        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, url, params, new OilBenefit_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, OilBenefit_CommonModule_RequestBean request_bean) {
                // Unlike the other callbacks, this one also guards against a null request_bean
                // before reading its data.
                if (isSucc && request_bean != null && request_bean.getData() != null) {
                    if (Textutils.checkStringNoNull(request_bean.getData().toString())) {
                        PublicProject_UserInfoModule_Bean_ChooseFuelCard chooseFuelCard = JSONObject.parseObject(request_bean.getData().toString(), PublicProject_UserInfoModule_Bean_ChooseFuelCard.class);
                        mView.setOilcardInfo(chooseFuelCard);
                    }
                }
            }
        }, true, OilBenefit_CommonModule_HttpRequestMethod.POST);
    }
}
