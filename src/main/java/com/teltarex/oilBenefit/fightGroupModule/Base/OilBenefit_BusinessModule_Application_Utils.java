/*
 * Gives other code the business module through the interface. getApplication always returns the
 * release singleton, whichever application class was started, and it overwrites the static cache
 * on each call.
 */
package com.teltarex.oilBenefit.fightGroupModule.Base;

import com.teltarex.oilBenefit.fightGroupModule.Base.Application.OilBenefit_BusinessModule_Application_Interface;
import com.teltarex.oilBenefit.fightGroupModule.Base.Application.release.OilBenefit_BusinessModule_Application;

/**
 * 获取application和通用变量的工具类
 */

public class OilBenefit_BusinessModule_Application_Utils {

    static OilBenefit_BusinessModule_Application_Interface application_interface;

    public static OilBenefit_BusinessModule_Application_Interface getApplication(){

        application_interface=OilBenefit_BusinessModule_Application.getInstance();

        return application_interface;

    }


}
