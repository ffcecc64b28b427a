/*
 * Backs a fuel-card picker: it builds the oil-company filter options, loads the user's fuel cards
 * for the chosen company, and deletes a card or makes one the default, each through a POST
 * request. Each callback either parses the response or only checks success, then calls into mView.
 * Failed requests return without telling the view. A filter entry's index is the position the view
 * passes to requestListData: 0 sends no type filter, 1 sends ZGSY and 2 sends ZGSH.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_ChooseFuelCard_Contract;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_UserInfoModule_Bean_ChooseFuelCard;
import com.pop.spinner.PopModel;
import com.utlis.lib.Textutils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityWide_UserInfoModule_Act_ChooseFuelCard_Presenter extends CityWide_UserInfoModule_Act_ChooseFuelCard_Contract.Presenter {
    /**
     * Order matters: each name's index becomes the position given to requestListData, so
     * reordering changes which type code is sent.
     */
    private String[] filterNames = new String[]{"石油/石化(全部)", "中国石油", "中国石化"};
    private List<PopModel> mPopModels;
    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();

    @Override
    public void onStart() {

    }

    @Override
    public List<PopModel> getFilterData() {
        // Built once and cached, so later calls return the same list object and any selection
        // flags the caller changes on its items persist; an empty list is rebuilt with only the
        // first entry selected.
        if (mPopModels == null || mPopModels.size() <= 0) {
            mPopModels = new ArrayList<PopModel>();
            for (int i = 0; i < filterNames.length; i++) {
                PopModel popModel = new PopModel();
                popModel.setItemDesc(filterNames[i]);
                popModel.setSelect(i == 0 ? true : false);
                mPopModels.add(popModel);
            }
        }
        return mPopModels;
    }

    /**
     * 加载加油卡的数据
     *
     * @param moDedlPosition 中石油中石化对应的position
     * @param isChange       判断条目的选中状态是否改变
     */

    @Override
    public void requestListData(int moDedlPosition, final boolean isChange) {
        Map<String, Object> params = new HashMap<>();
        // Position 0, or any value other than 1 or 2, adds no type parameter, so all cards are
        // requested.
        if (moDedlPosition == 1) {
            String type = "ZGSY";
            params.put("type", type);
        } else if (moDedlPosition == 2) {
            String type = "ZGSH";
            params.put("type", type);
        }
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_FUEL_USER_LIST#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    // A null bean, null data or a blank data string ends the callback without
                    // updating the view.
                    if (request_bean == null || request_bean.getData() == null || !Textutils.checkStringNoNull(request_bean.getData().toString())) {
                        return;
                    }
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    Log.d("request_bean", "onResult: " + request_bean.getData().toString());
                    List<PublicProject_UserInfoModule_Bean_ChooseFuelCard> chooseFuelCardBean = JSONObject.parseArray(jsonObject.getString("list"), PublicProject_UserInfoModule_Bean_ChooseFuelCard.class);
                    if (chooseFuelCardBean == null) {
                        return;
                    }
                    for (PublicProject_UserInfoModule_Bean_ChooseFuelCard bean : chooseFuelCardBean) {
                        // Without braces, this if governs the whole inner if/else. On a first load
                        // (isChange false), each card's check mark comes from its defaultFlag,
                        // with Y in any letter case meaning checked. When isChange is true, the
                        // check values from the parsed response are kept.
                        if (!isChange)
                            if (bean.getDefaultFlag().equalsIgnoreCase("Y")) {
                                bean.setCheck(true);
                            } else {
                                bean.setCheck(false);
                            }
                    }
                    // An empty list is still passed on; only a missing list field stops the update
                    // at the null check above.
                    mView.setListViewData(chooseFuelCardBean);
                    params.clear();
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 删除加油卡对应的条目信息
     *
     * @param id 加油卡的ID
     */
    @Override
    public void deleteCardInfo(final int layoutPosition, String id) {
         // layoutPosition is not sent to the server; it is kept for the callback so the view can
         // remove that row once the delete succeeds.
         Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_FUEL_USER_DEL#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    mView.deleteItemSucceed(layoutPosition);
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 选择默认加油卡  oilCardid; 加油卡id
     * @param oilCardid
     */
    @Override
    public void requestSetDefault(String oilCardid) {
    // Only the card id is sent, and on success no response data is read; the view is just
    // notified.
    Map<String, Object> params = new HashMap<String,Object>();
        params.put("id", oilCardid);
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_FUEL_USER_UPDATEDEFAULT#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    mView.setDefaultSuccess();
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }
}
