package com.teltarex.citywide.commonmodule.Lintener;

import com.teltarex.publicproject.commonmodule.Lintener.PublicProject_CommonModule_UploadPicResultListener;

/**
 * 云端图片上传回调
 */
public interface CityWide_CommonModule_UploadPicResultListener extends PublicProject_CommonModule_UploadPicResultListener {
}
