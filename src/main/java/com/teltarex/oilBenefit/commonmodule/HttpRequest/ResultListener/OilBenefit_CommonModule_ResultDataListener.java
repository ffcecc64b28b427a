/*
 * Callback contract for a request outcome. It passes a success flag, an info message and the
 * response bean.
 */
package com.teltarex.oilBenefit.commonmodule.HttpRequest.ResultListener;

import com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean.OilBenefit_CommonModule_RequestBean;

public interface OilBenefit_CommonModule_ResultDataListener {
    void onResult(boolean result, String resultInfo, OilBenefit_CommonModule_RequestBean resultData);
}
