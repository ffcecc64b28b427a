/*
 * Hands out the module's application interface by asking the release application class for its
 * instance on each call.
 */
package com.teltarex.oilBenefit.userinfomodule.Base;

import com.teltarex.oilBenefit.userinfomodule.Base.Application.OilBenefit_UserInfoModule_Application_Interface;
import com.teltarex.oilBenefit.userinfomodule.Base.Application.release.OilBenefit_UserInfoModule_Application;

public class OilBenefit_UserInfoModule_Application_Utils {
    static OilBenefit_UserInfoModule_Application_Interface application_interface;

    public static OilBenefit_UserInfoModule_Application_Interface getApplication() {
        // The static field is overwritten on every call, so callers always get whatever
        // getInstance returns now.
        application_interface = OilBenefit_UserInfoModule_Application.getInstance();
        return application_interface;
    }
}
