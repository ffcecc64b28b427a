/*
 * isFinish and isSucc are independent flags, so a final report may still be a failure.
 */
package com.teltarex.publicproject.commonmodule.Lintener;

/**
 * 图片上传结果：是否全部结束、本张是否成功、当前序号、提示、本张地址
 */
public interface PublicProject_CommonModule_UploadPicResultListener {
    void onResult(boolean isFinish, boolean isSucc, int currentIndex, String msg, String url);
}
