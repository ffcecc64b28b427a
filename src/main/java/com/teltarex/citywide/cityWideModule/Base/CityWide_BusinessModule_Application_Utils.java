/*
 * Hands callers the business-module application through its interface. It always obtains it from
 * the release variant's getInstance, which creates the singleton on the first call.
 */
package com.teltarex.citywide.cityWideModule.Base;

import com.teltarex.citywide.cityWideModule.Base.Application.CityWide_BusinessModule_Application_Interface;
import com.teltarex.citywide.cityWideModule.Base.Application.release.CityWide_BusinessModule_Application;

public class CityWide_BusinessModule_Application_Utils {

    static CityWide_BusinessModule_Application_Interface application_interface;

    public static CityWide_BusinessModule_Application_Interface getApplication() {
        application_interface = CityWide_BusinessModule_Application.getInstance();
        return application_interface;
    }
}
