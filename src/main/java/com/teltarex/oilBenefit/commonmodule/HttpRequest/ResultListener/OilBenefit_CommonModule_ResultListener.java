/*
 * Callback reporting an outcome as a success flag, info message and code.
 */
package com.teltarex.oilBenefit.commonmodule.HttpRequest.ResultListener;

public interface OilBenefit_CommonModule_ResultListener {
    void onResult(boolean result, String resultInfo, String resultCode);

}
