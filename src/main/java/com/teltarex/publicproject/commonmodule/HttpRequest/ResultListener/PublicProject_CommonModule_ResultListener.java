/*
 * Callback taking a success flag plus two result strings, msg and request.
 */
package com.teltarex.publicproject.commonmodule.HttpRequest.ResultListener;

/**
 * 结果回调：是否成功、结果、错误信息
 */
public interface PublicProject_CommonModule_ResultListener {
    void onResult(boolean isSucc, String msg, String request);
}
