/*
 * Callback for a network request's outcome: a success flag, an error message, and the result
 * parsed into a request bean.
 */
package com.teltarex.citywide.commonmodule.HttpRequest.ResultListener;

import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;

/**
 * <p/>
 * 网络请求结果监听器
 */
public interface CityWide_CommonModule_ResultDataListener {
    void onResult(boolean isSuccess, String errorMsg, CityWide_CommonModule_RequestBean resultMsg);
}
