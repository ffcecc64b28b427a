/*
 * Binds the shared HTTP request manager to this module: the constructor hands the response
 * listener and the context unchanged to the parent class, and every other behaviour comes from
 * that parent.
 */
package com.teltarex.citywide.commonmodule.HttpRequest.HttpManager;

import android.content.Context;

import com.teltarex.publicproject.commonmodule.HttpRequest.HttpManager.PublicProject_CommonModule_HttpRequestManager;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

public class CityWide_CommonModule_HttpRequestManager extends PublicProject_CommonModule_HttpRequestManager {


    /**
     * 构造方法
     *
     * @param appCompatActivity
     * @param onNextListener
     */
    public CityWide_CommonModule_HttpRequestManager(HttpOnNextListener onNextListener, Context appCompatActivity) {
        super(onNextListener, appCompatActivity);

    }


}
