/*
 * Upload result callback; unlike the other result listener, the code argument comes before the
 * info argument.
 */
package com.teltarex.oilBenefit.commonmodule.Lintener;

public interface OilBenefit_CommonModule_UploadPicsResultListener {
    void onResult(boolean result, String resultCode, String resultInfo);
}
