/*
 * Fight-group subclass of the shared HTTP request manager that adds nothing of its own and passes
 * the response listener and context straight to the parent constructor.
 */
package com.teltarex.fightGroup.commonmodule.HttpRequest.HttpManager;

import android.content.Context;

import com.teltarex.publicproject.commonmodule.HttpRequest.HttpManager.PublicProject_CommonModule_HttpRequestManager;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

/**
 * rxretrofit框架请求配置信息重写管理者类
 */
public class FightGroup_CommonModule_HttpRequestManager extends PublicProject_CommonModule_HttpRequestManager {

    public FightGroup_CommonModule_HttpRequestManager(HttpOnNextListener onNextListener, Context appCompatActivity) {
        super(onNextListener, appCompatActivity);
    }
}
