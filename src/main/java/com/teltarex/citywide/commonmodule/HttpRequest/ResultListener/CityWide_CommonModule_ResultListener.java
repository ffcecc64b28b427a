/*
 * Network request callback passing a success flag, error message and raw result string.
 */
package com.teltarex.citywide.commonmodule.HttpRequest.ResultListener;

/**
 * <p/>
 * 网络请求结果监听器
 */
public interface CityWide_CommonModule_ResultListener {
    void onResult(boolean isSuccess, String errorMsg, String resultMsg);
}
