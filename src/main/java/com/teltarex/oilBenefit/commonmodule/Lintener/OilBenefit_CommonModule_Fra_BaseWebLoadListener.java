/*
 * Two WebView callbacks: one for applying page settings, one for reacting once loading finishes.
 */
package com.teltarex.oilBenefit.commonmodule.Lintener;

import android.webkit.WebView;

public interface OilBenefit_CommonModule_Fra_BaseWebLoadListener {
    //页面设置
    void onLoadSettingListener(WebView view);
    //页面加载完毕
    void onLoadFinishListener(WebView view);
}
