/*
 * Loads the user's fuel order list page by page for the order fragment. The view reads and sets
 * the current page through getPage and setPage. getOilOrderList_Params turns the page, the fixed
 * page size and a payment status type into string parameters, and requestOilOrderList posts them
 * and hands the parsed orders to the view. The presenter never advances the page itself, so the
 * caller must set it before each request.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.Presenter.Implement.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.oilBenefit.commonmodule.HttpRequest.OilBenefit_CommonModule_HttpRequestMethod;
import com.teltarex.oilBenefit.commonmodule.HttpRequest.ResultListener.OilBenefit_CommonModule_ResultDataListener;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean.OilBenefit_CommonModule_RequestBean;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Implement.OilBenefit_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Interface.OilBenefit_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.oilBenefit.commonmodule.Public.OilBenefit_CommonModule_PublicMsg;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Contract.Fragment.OilBenefit_BusinessModule_Fra_MyOrder_Contract;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_Bean_MyOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OilBenefit_BusinessModule_Fra_MyOrder_Presenter extends OilBenefit_BusinessModule_Fra_MyOrder_Contract.Presenter{

    OilBenefit_CommonModule_Base_HttpRequest_Interface oilBenefitCommonModuleBaseHttpRequestInterface;
    /**
     * One-based page number; it starts at 1 and changes only through setPage.
     */
    private int page = 1;

    @Override
    public void onStart() {
        oilBenefitCommonModuleBaseHttpRequestInterface = new OilBenefit_CommonModule_Base_HttpRequest_Implement();
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public void setPage(int page) {
        this.page = page;
    }

    public Map<String, Object> getOilOrderList_Params(String type){
        Map<String, Object> params = new HashMap<>();
        // All values are sent as strings; for example type "1" on page 2 gives payStatus "1", page
        // "2" and size as the PAGING_SIZE constant in text, and a null type becomes the text
        // "null".
        params.put("payStatus", ""+type);
        params.put("page", ""+page);
        params.put("size", ""+OilBenefit_CommonModule_PublicMsg.PAGING_SIZE);
        return params;
    }

    @Override
    public void requestOilOrderList(String type) {
        oilBenefitCommonModuleBaseHttpRequestInterface.requestData(context, "DDT_FUEL_BUYLIST#false", getOilOrderList_Params(type), new OilBenefit_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, OilBenefit_CommonModule_RequestBean request_bean) {
                // The refresh is closed before the result is checked, so a failed request also
                // stops the indicator; on failure the view's list setter is not called.
                mView.closeRefresh();
                if(isSucc){
                    // The orders are read from the "list" field of the data object, as in the home
                    // page presenter.
                    List<OilBenefit_BusinessModule_Bean_MyOrder> myOrderList = JSONArray.parseArray(JSONObject.parseObject(request_bean.getData().toString()).getString("list"), OilBenefit_BusinessModule_Bean_MyOrder.class);
                    mView.setOilOrderList(myOrderList);
                }
            }
        }, true, OilBenefit_CommonModule_HttpRequestMethod.POST);
    }
}
