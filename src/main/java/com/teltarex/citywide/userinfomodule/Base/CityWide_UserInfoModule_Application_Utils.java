/*
 * Static access point that hands out the release application instance as the module's application
 * interface.
 */
package com.teltarex.citywide.userinfomodule.Base;

import com.teltarex.citywide.userinfomodule.Base.Application.CityWide_UserInfoModule_Application_Interface;
import com.teltarex.citywide.userinfomodule.Base.Application.release.CityWide_UserInfoModule_Application;

public class CityWide_UserInfoModule_Application_Utils {
    static CityWide_UserInfoModule_Application_Interface application_interface;

    public static CityWide_UserInfoModule_Application_Interface getApplication() {
        // Re-reads and re-casts on each call; the cast throws ClassCastException if the instance
        // does not implement the interface.
        application_interface = (CityWide_UserInfoModule_Application_Interface) CityWide_UserInfoModule_Application.getInstance();
        return application_interface;
    }
}
