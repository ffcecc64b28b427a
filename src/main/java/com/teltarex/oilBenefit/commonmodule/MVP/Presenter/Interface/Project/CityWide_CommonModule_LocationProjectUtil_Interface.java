/*
 * Declares location control over an AMap client: building client options, starting location with a
 * result listener, and stopping or destroying it.
 */
package com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Interface.Project;

import com.amap.api.location.AMapLocationClientOption;
import com.teltarex.oilBenefit.commonmodule.HttpRequest.ResultListener.OilBenefit_CommonModule_ResultListener;

public interface CityWide_CommonModule_LocationProjectUtil_Interface {

    AMapLocationClientOption getLocationClientOption();

    void startLocation(OilBenefit_CommonModule_ResultListener listener);

    void destroyLocation();

    void stopLocation();

}
