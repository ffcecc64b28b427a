/*
 * Drives the address-management screen: it loads the address list with its two counters, deletes
 * an address, and sets one as default. Each of these goes through the shared HTTP helper and
 * reports to the view only on success. Callers build the delete and default parameter maps with
 * the matching _Params methods and pass them into the request methods. requestCanAddCount sends no
 * request and just pushes fixed values.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity;

import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_AddressManage_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_Address;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>文件描述：地址管理业务Presenter类<p>
 */

public class CityWide_UserInfoModule_Act_AddressManage_Presenter extends CityWide_UserInfoModule_Act_AddressManage_Contract.Presenter{
    /**
     * One helper instance is shared by all requests this presenter makes.
     */
    CityWide_CommonModule_Base_HttpRequest_Interface mCommonBaseHttpRequestInterface = new CityWide_CommonModule_Base_HttpRequest_Implement();

    @Override
    public void onStart() {

    }

    @Override
    public void requestAddressList() {
        mCommonBaseHttpRequestInterface.requestData(context, "DDT_TC_MEMBER_ADDRESS_ADDRESSLIST#false", new HashMap(),
                new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        // Success alone is not enough: data must also be non-null and pass the
                        // non-empty string check before anything is parsed.
                        if (isSucc && request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                            String data = request_bean.getData().toString();
                            JSONObject jsonObject = JSONObject.parseObject(data);
                            List<CityWide_UserInfoModule_Bean_Address> addressList = JSONArray.parseArray(jsonObject.getString("list"),
                                    CityWide_UserInfoModule_Bean_Address.class);
                            // The "addressNo" and "address" values go to setCount as now and left,
                            // read as strings; fastjson getString gives null for an absent key.
                            // The counters are set before the list.
                            String now = jsonObject.getString("addressNo");
                            String left = jsonObject.getString("address");
                            mView.setCount(now,left);
                            mView.setAddressList(addressList);

                        }
                    }
                }, true, CityWide_CommonModule_HttpRequestMethod.POST);

    }

    @Override
    public void deleteAddressById(final Map<String, Object> params) {
        // The params map is sent exactly as given, normally built by getDeleteAddress_Params.
        mCommonBaseHttpRequestInterface.requestData(context, "DDT_TC_MEMBER_ADDRESS_ADDRESSDELETE#false", params,
                new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        // Only success shows the toast and triggers onDeleteSuccess; the view is
                        // not told about failures.
                        if (isSucc) {
                            ToastUtils.TextToast(context,"删除成功",Toast.LENGTH_SHORT);
                            mView.onDeleteSuccess();
                        }
                    }
                }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public Map<String,Object> getDeleteAddress_Params(String addressId){
        // The address id is sent under the key "id".
        Map<String,Object> mParams = new HashMap<>();
        mParams.put("id",addressId);
        return mParams;

    }
    @Override
    public void requestCanAddCount(Map<String,Object> params){
        // The params are never read, and the view always gets "10" and "3".
        mView.setCanAddCount("10","3");
    }

    @Override
    public Map<String, Object> getCanAddCount_Params() {
        // Returns null. requestCanAddCount never reads its argument, so passing this result there
        // has no effect.
        return null;
    }

    @Override
    public void updateAddressIsDefault(final Map<String, Object> params) {
        // The params map is sent as given, normally from getAddressIsDefault_Params.
        mCommonBaseHttpRequestInterface.requestData(context, "DDT_TC_MEMBER_ADDRESS_ADDRESSISDEFAULT#false", params,
                new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        if (isSucc) {
                            // The success toast and setDefaultSuccess fire only when isSucc is
                            // true.
                            ToastUtils.TextToast(context,"设置默认成功",Toast.LENGTH_SHORT);
                            mView.setDefaultSuccess();
                        }
                    }
                }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public Map<String,Object> getAddressIsDefault_Params(String addressId,CityWide_UserInfoModule_Bean_Address bean){
        // The bean argument is ignored, and only the address id is sent.
        Map<String,Object> mParams = new HashMap<>();
        mParams.put("id",addressId);
        return mParams;

    }

}
