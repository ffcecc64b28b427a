/*
 * Callback for a finished request, passing a success flag, a message and the result data as
 * strings.
 */
package com.teltarex.ddtplatform.commonmodule.HttpRequest.ResultListener;

public interface DdtPlatform_CommonModule_ResultListener {
	public void onResult(boolean isSuccess, String resultMessage, String resultData);
}
