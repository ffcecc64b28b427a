/*
 * Called by the request data manager on both success and failure. On failure the bean is still
 * non-null and carries the message.
 */
package com.teltarex.publicproject.commonmodule.HttpRequest.ResultListener;

import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_RequestBean;

/**
 * 网络请求结果回调：是否成功、提示信息、返回数据（data）
 */
public interface PublicProject_CommonModule_ResultDataListener {
    void onResult(boolean isSucc, String msg, PublicProject_CommonModule_RequestBean request_bean);
}
