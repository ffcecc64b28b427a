/*
 * Validates and submits the shipping-address form, both for adding a new address and for editing
 * one. Each save takes two chained requests. requestToken and requestUpdateToken run the field
 * checks, fetch a one-time token from the generic token endpoint, and only inside that success
 * callback call requestAddAddress or updateAddress, which post the form with the token as
 * submitToken. getAddressById loads an existing address so the view can prefill it.
 * requestAddressList fetches the list so the view can decide whether to offer the default option.
 * All requests share one HTTP helper field, and the view hears back only on success.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity;

import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_AddAddress_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_Address;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：增加地址的实现
 */

public class CityWide_UserInfoModule_Act_AddAddress_Presenter extends CityWide_UserInfoModule_Act_AddAddress_Contract.Presenter {
    /**
     * One helper instance per presenter is reused by every request below. The inherited context
     * and mView are passed along or called back through it.
     */
    CityWide_CommonModule_Base_HttpRequest_Interface mCommonBaseHttpRequestInterface = new CityWide_CommonModule_Base_HttpRequest_Implement();

    @Override
    public void onStart() {

    }

    /**
     * Builds the add-form map with the keys the add request uses, minus submitToken. Values go in
     * unchanged, including nulls, since HashMap allows them.
     */
    @Override
    public Map<String, Object> getAddParams(String name, String phone, String pro, String city, String county,
                                            String detailsAdd, String isdefault) {
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("name", name);
        mParams.put("phone", phone);
        mParams.put("province", pro);
        mParams.put("city", city);
        mParams.put("county", county);
        mParams.put("detailAddress", detailsAdd);
        mParams.put("isDefault", isdefault);
        return mParams;
    }

    /**
     * Same keys as getAddParams plus "id", which names the address to change. It also carries no
     * submitToken.
     */
    @Override
    public Map<String, Object> getUpdateParams(String name, String phone, String pro, String city, String county,
                                               String detailsAdd, String isdefault, String id) {
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("name", name);
        mParams.put("phone", phone);
        mParams.put("province", pro);
        mParams.put("city", city);
        mParams.put("county", county);
        mParams.put("detailAddress", detailsAdd);
        mParams.put("isDefault", isdefault);
        mParams.put("id", id);
        return mParams;
    }

    /**
     * Token在requestToken()中获取
     */
    @Override
    public void requestAddAddress(String name, String phone, String pro, String city, String county,
                                  String detailsAdd, String isdefault, String token) {
        // No field checks happen here. Validation lives only in requestToken, so calling this
        // directly skips it.
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("name", name);
        mParams.put("phone", phone);
        mParams.put("province", pro);
        mParams.put("city", city);
        mParams.put("county", county);
        mParams.put("detailAddress", detailsAdd);
        // The token is sent under "submitToken", next to the form fields.
        mParams.put("submitToken", token);
        mParams.put("isDefault", isdefault);
        Log.e("请求增加地址", "123123");
        mCommonBaseHttpRequestInterface.requestData(context, "DDT_TC_MEMBER_ADDRESS_ADDRESSADD#false", mParams,
                new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        // On failure this listener does nothing, so the view gets neither the
                        // toast nor addAddressSuccess.
                        if (isSucc) {
                            ToastUtils.TextToast(context, "添加成功", Toast.LENGTH_SHORT);
                            mView.addAddressSuccess();
                        }
                    }
                }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }


    /**
     * 获取token
     */
    @Override
    public void requestToken(final String name, final String phone, final String pro, final String city, final String county,
                             final String detailsAdd, final String isDefault) {
        // The checks short-circuit left to right, so only the first failing field shows its toast.
        // For example, an empty name plus a bad phone shows only "请输入收货人姓名". No request is sent
        // unless every check passes.
        if (checkConsignee(name) && checkPhone(phone) && checkRegion(pro) && checkRegion(city)
                && checkRegion(county) && checkAddressDetails(detailsAdd)) {
            // The token endpoint gets an empty parameter map. The form fields are final so this
            // listener can capture them for the follow-up call.
            mCommonBaseHttpRequestInterface.requestData(context, "DDT_TC_COMMON_GENERIC_TOKEN#false", new HashMap(),
                    new CityWide_CommonModule_ResultDataListener() {
                        @Override
                        public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                            if (isSucc) {
                                // Reads the "token" key from the data's JSON, then calls the add
                                // request inside this callback. That way the add post never starts
                                // before a token arrives, and it never starts if the token request
                                // fails.
                                String token = JSONObject.parseObject(request_bean.getData().toString()).getString("token");
                                Log.e("Token请求", "成功");
                                requestAddAddress(name,phone,pro,city,county,detailsAdd,isDefault,token);
                            }
                        }
                    }, true, CityWide_CommonModule_HttpRequestMethod.POST);
        }

    }


    /**
     * 修改地址
     */
    @Override
    public void updateAddress(String name, String phone, String province, String city, String county,
                              String detailAddress, String submitToken, String isDefault, String id) {
        // Like requestAddAddress, this does no validation; requestUpdateToken is the path that
        // checks fields first.
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("name", name);
        mParams.put("phone", phone);
        mParams.put("province", province);
        mParams.put("city", city);
        mParams.put("county", county);
        mParams.put("detailAddress", detailAddress);
        mParams.put("submitToken", submitToken);
        mParams.put("isDefault", isDefault);
        mParams.put("id", id);
        Log.e("请求修改地址", "123123");
        mCommonBaseHttpRequestInterface.requestData(context, "DDT_TC_MEMBER_ADDRESS_ADDRESSUPDATE#false", mParams,
                new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        // Only success shows the toast and calls updateAddressSuccess; failures
                        // are dropped here.
                        if (isSucc) {
                            ToastUtils.TextToast(context, "修改成功", Toast.LENGTH_SHORT);
                            mView.updateAddressSuccess();
                        }
                    }
                }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 获取tocken修改地址
     */
    @Override
    public void requestUpdateToken(final String name, final String phone, final String province, final String city, final String county,
                                   final String detailAddress, final String isDefault, final String id) {
        // Same validation chain and first-failure-only toast as requestToken, applied to the edit
        // form.
        if (checkConsignee(name) && checkPhone(phone) && checkRegion(province) && checkRegion(city)
                && checkRegion(county) && checkAddressDetails(detailAddress)) {
            mCommonBaseHttpRequestInterface.requestData(context, "DDT_TC_COMMON_GENERIC_TOKEN#false", new HashMap(),
                    new CityWide_CommonModule_ResultDataListener() {
                        @Override
                        public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                            if (isSucc) {
                                String token = JSONObject.parseObject(request_bean.getData().toString()).getString("token");
                                Log.e("TokenUpdate请求", "成功");
                                // updateAddress takes submitToken before isDefault and id, unlike
                                // requestAddAddress, which takes the token last. The arguments
                                // here follow that order.
                                updateAddress(name, phone, province, city, county,
                                        detailAddress, token, isDefault, id);
                            }
                        }
                    }, true, CityWide_CommonModule_HttpRequestMethod.POST);

        }
    }

    @Override
    public void getAddressById(final String id) {
        // The address is fetched by id alone, with no token.
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("id", id);
        mCommonBaseHttpRequestInterface.requestData(context, "DDT_TC_MEMBER_ADDRESS_ADDRESSUPDATEVIEW#false", mParams,
                new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        // The view is called only when the request succeeds and the data is
                        // non-null and passes the non-empty string check. Otherwise
                        // onGetOldAddress is never called and the form stays unfilled.
                        if (isSucc && request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                            String result = request_bean.getData().toString();
                            // The whole data object is mapped straight onto the address bean by
                            // fastjson.
                            CityWide_UserInfoModule_Bean_Address oldAddress = JSONObject.parseObject(result, CityWide_UserInfoModule_Bean_Address.class);
                            mView.onGetOldAddress(oldAddress);

                        }
                    }
                }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 检查字段
     */
    public boolean checkConsignee(String name) {
        // Each check is public and has a side effect: besides returning false it shows a warning
        // toast. Calling it just to test a value still shows the message.
        if (!CheckUtils.checkStringNoNull(name)) {
            ToastUtils.WarnImageToast(context, "请输入收货人姓名");
            return false;
        }
        return true;
    }

    public boolean checkPhone(String phone) {
        // The empty check runs first, so an empty number gets "请输入手机号" rather than the format
        // message. Only a non-empty value reaches the format check.
        if (!CheckUtils.checkStringNoNull(phone)) {
            ToastUtils.WarnImageToast(context, "请输入手机号");
            return false;
        } else if (!CheckUtils.chekPhone(phone)) {
            ToastUtils.WarnImageToast(context, "请输入正确的手机号");
            return false;
        }
        return true;
    }

    public boolean checkRegion(String region) {
        // The same message serves province, city and county, so the toast does not say which level
        // is missing.
        if (!CheckUtils.checkStringNoNull(region)) {
            ToastUtils.WarnImageToast(context, "请输入所在地区");
            return false;
        }
        return true;
    }

    public boolean checkAddressDetails(String detailAddress) {
        // This check only rejects empty detail text; it applies no length or content rule.
        if (!CheckUtils.checkStringNoNull(detailAddress)) {
            ToastUtils.WarnImageToast(context, "请输入详细地址");
            return false;
        }
        return true;
    }

    @Override
    public void requestAddressList() {
        // Same list request as the address-management screen, but only the "list" array is read.
        // It is handed to the view to decide on the default button, and the counters are ignored.
        mCommonBaseHttpRequestInterface.requestData(context, "DDT_TC_MEMBER_ADDRESS_ADDRESSLIST#false", new HashMap(),
                new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        if (isSucc && request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                            String data = request_bean.getData().toString();
                            JSONObject jsonObject = JSONObject.parseObject(data);
                            List<CityWide_UserInfoModule_Bean_Address> addressList = JSONArray.parseArray(jsonObject.getString("list"),
                                    CityWide_UserInfoModule_Bean_Address.class);
                            mView.isShowDefaultButton(addressList);
                        }
                    }
                }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }
}
