/*
 * Module-local subtype of the shared upload result listener, declaring no extra methods.
 */
package com.teltarex.oilBenefit.commonmodule.Lintener;

import com.teltarex.publicproject.commonmodule.Lintener.PublicProject_CommonModule_UploadPicResultListener;

public interface OilBenefit_CommonModule_UploadPicResultListener extends PublicProject_CommonModule_UploadPicResultListener {

}
