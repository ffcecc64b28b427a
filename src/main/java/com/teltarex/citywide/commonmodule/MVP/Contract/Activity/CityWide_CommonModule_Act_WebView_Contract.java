/*
 * Groups the view and presenter types for the web page screen. The view adds two sharing callbacks
 * to the base view, and the presenter is an empty abstract base typed to that view.
 */
package com.teltarex.citywide.commonmodule.MVP.Contract.Activity;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

import mvpdemo.com.unmeng_share_librarys.UmengShareBean;

/**
 * 网页界面协议：网页通过 JS 接口回调界面
 */
public interface CityWide_CommonModule_Act_WebView_Contract {

    interface ViewCityWide extends CityWide_CommonModule_BaseView {

        //打开分享
        void openShare(UmengShareBean shareParameterBean);

        //设置分享数据（JSON）
        void setShareData(String shareJsonStr);
    }

    abstract class PresenterCityWide extends CityWide_CommonModule_BasePresenter<ViewCityWide> {

    }
}
