/*
 * Resolves the user-info module's Application through the release implementation's getInstance. It
 * re-reads it on every call and keeps the latest result in a package-visible static field.
 */
package com.teltarex.ddtplatform.userinfomodule.Base;

import com.teltarex.ddtplatform.userinfomodule.Base.Application.DdtPlatform_UserInfoModule_Application_Interface;
import com.teltarex.ddtplatform.userinfomodule.Base.Application.release.DdtPlatform_UserInfoModule_Application;

public class DdtPlatform_UserInfoModule_Application_Utils {

    static DdtPlatform_UserInfoModule_Application_Interface application_interface;

    //获取 Application对象
    public static DdtPlatform_UserInfoModule_Application_Interface getApplication() {
        application_interface = DdtPlatform_UserInfoModule_Application.getInstance();

        return application_interface;
    }

}
