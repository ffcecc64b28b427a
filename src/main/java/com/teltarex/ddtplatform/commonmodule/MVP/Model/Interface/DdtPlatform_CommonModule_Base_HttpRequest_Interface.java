/*
 * A contract for sending a network request. The caller supplies a service descriptor string, a
 * parameter map, a result listener, whether to show a loading dialog, and the preferred HTTP
 * method.
 */
package com.teltarex.ddtplatform.commonmodule.MVP.Model.Interface;

import android.content.Context;

import com.teltarex.ddtplatform.commonmodule.HttpRequest.DdtPlatform_CommonModule_HttpRequestMethod;
import com.teltarex.ddtplatform.commonmodule.HttpRequest.ResultListener.DdtPlatform_CommonModule_ResultDataListener;

import java.util.Map;

public interface DdtPlatform_CommonModule_Base_HttpRequest_Interface {
    void requestData(final Context context, String url, Map<String, Object> params, final DdtPlatform_CommonModule_ResultDataListener dataListener, boolean isShowDialog, DdtPlatform_CommonModule_HttpRequestMethod requestMethod);
}
