/*
 * Declares location operations built on the AMap location SDK: providing the client options,
 * starting location with a result listener, and stopping or destroying it.
 */
package com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project;

import com.amap.api.location.AMapLocationClientOption;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultListener;

/**
 * 定位工具
 */
public interface CityWide_CommonModule_LocationProjectUtil_Interface {

    AMapLocationClientOption getLocationClientOption();

    void startLocation(CityWide_CommonModule_ResultListener listener);

    void destroyLocation();

    void stopLocation();

}
