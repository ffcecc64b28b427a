/*
 * Subclass of the shared public-project request manager that passes the response listener and
 * context straight to its parent and adds no behaviour of its own.
 */
package com.teltarex.oilBenefit.commonmodule.HttpRequest.HttpManager;

import android.content.Context;

import com.teltarex.publicproject.commonmodule.HttpRequest.HttpManager.PublicProject_CommonModule_HttpRequestManager;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

public class OilBenefit_CommonModule_HttpRequestManager extends PublicProject_CommonModule_HttpRequestManager {

    public OilBenefit_CommonModule_HttpRequestManager(HttpOnNextListener onNextListener, Context appCompatActivity) {
        super(onNextListener, appCompatActivity);
    }
}
