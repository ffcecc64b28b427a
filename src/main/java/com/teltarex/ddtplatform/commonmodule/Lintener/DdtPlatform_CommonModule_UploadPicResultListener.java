/*
 * Extends the shared upload-picture result listener without adding any members.
 */
package com.teltarex.ddtplatform.commonmodule.Lintener;

import com.teltarex.publicproject.commonmodule.Lintener.PublicProject_CommonModule_UploadPicResultListener;

public interface DdtPlatform_CommonModule_UploadPicResultListener extends PublicProject_CommonModule_UploadPicResultListener{

}
