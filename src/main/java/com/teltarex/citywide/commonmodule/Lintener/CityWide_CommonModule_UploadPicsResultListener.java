/*
 * Upload callback reporting success, an error message, and the uploaded file's path.
 */
package com.teltarex.citywide.commonmodule.Lintener;

/**
 * 上传图片到服务器监听
 */

public interface CityWide_CommonModule_UploadPicsResultListener {
    void onResult(boolean isSuccess, String errorMsg, String path);
}
