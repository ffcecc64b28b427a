/*
 * Declares a location helper contract of three calls: a start that takes a result listener, a stop
 * and a destroy; no behavior is defined here.
 */
package com.teltarex.publicproject.commonmodule.MVP.Presenter.Interface.Project;

import com.teltarex.publicproject.commonmodule.HttpRequest.ResultListener.PublicProject_CommonModule_ResultListener;

/**
 * 定位工具接口
 */
public interface PublicProject_CommonModule_LocationProjectUtil_Interface {
    void startLocation(PublicProject_CommonModule_ResultListener listener);

    void stopLocation();

    void destroyLocation();
}
