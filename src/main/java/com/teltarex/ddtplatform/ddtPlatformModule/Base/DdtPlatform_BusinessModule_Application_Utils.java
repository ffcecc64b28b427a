/*
 * Hands out the application services through the interface type, always backed by the
 * release-package singleton; each call refreshes the cached static field with getInstance's
 * result.
 */
package com.teltarex.ddtplatform.ddtPlatformModule.Base;

import com.teltarex.ddtplatform.ddtPlatformModule.Base.Application.DdtPlatform_BusinessModule_Application_Interface;
import com.teltarex.ddtplatform.ddtPlatformModule.Base.Application.release.DdtPlatform_BusinessModule_Application;

public class DdtPlatform_BusinessModule_Application_Utils {
    static DdtPlatform_BusinessModule_Application_Interface application_interface;

    public static DdtPlatform_BusinessModule_Application_Interface getApplication() {
        application_interface = DdtPlatform_BusinessModule_Application.getInstance();
        return application_interface;
    }
}
