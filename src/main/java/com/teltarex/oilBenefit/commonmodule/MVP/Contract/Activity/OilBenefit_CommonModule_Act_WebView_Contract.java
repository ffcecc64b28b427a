/*
 * Declares what the web-page screen offers its presenter: reloading and loading pages, share
 * controls and share data, the object that serves page script calls, and a Handler. The presenter
 * type is tied to this view type through the common base presenter.
 */
package com.teltarex.oilBenefit.commonmodule.MVP.Contract.Activity;

import android.os.Handler;

import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_BasePresenter;
import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_BaseView;
import com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Interface.Project.OilBenefit_CommonModule_WebView_Presenter_Javascript_Interface;

import mvpdemo.com.unmeng_share_librarys.UmengShareBean;

/**
 * 网页界面协议：网页通过 JS 接口回调界面
 */
public interface OilBenefit_CommonModule_Act_WebView_Contract {

    interface ViewOilBenefit extends OilBenefit_CommonModule_BaseView {

        //重新加载网页
        void reload();

        //加载网址
        void webViewLoadUrl(String url);

        //打开分享
        void openShare(UmengShareBean shareParameterBean);

        //设置分享数据（JSON）
        void setShareData(String shareJsonStr);

        //显示标题栏分享按钮
        void showAcbarBtnShare();

        //隐藏标题栏分享按钮
        void hideAcbarBtnShare();

        //网页交互接口
        OilBenefit_CommonModule_WebView_Presenter_Javascript_Interface getJavascriptInterface();

        /**
         * Gives the presenter side a Handler from the screen.
         */
        Handler getHandler();
    }

    /**
     * Adds nothing to the base presenter; it only fixes the view type to ViewOilBenefit.
     */
    abstract class PresenterOilBenefit extends OilBenefit_CommonModule_BasePresenter<ViewOilBenefit> {

    }
}
