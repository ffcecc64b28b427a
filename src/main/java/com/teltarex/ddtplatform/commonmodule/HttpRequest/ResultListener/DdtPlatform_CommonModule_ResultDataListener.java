/*
 * Callback for a finished request, carrying a success flag, a message string and a request bean.
 */
package com.teltarex.ddtplatform.commonmodule.HttpRequest.ResultListener;

import com.teltarex.ddtplatform.commonmodule.MVP.Model.Bean.ResponseBean.DdtPlatform_CommonModule_RequestBean;

public interface DdtPlatform_CommonModule_ResultDataListener {
	public void onResult(boolean isSuccess, String str, DdtPlatform_CommonModule_RequestBean bean);
}
