/*
 * Gives callers the business module's application interface; the import binds it to the release
 * class, so each call returns that class's singleton and refreshes the cached static field.
 */
package com.teltarex.fightGroup.fightGroupModule.Base;

import com.teltarex.fightGroup.fightGroupModule.Base.Application.FightGroup_BusinessModule_Application_Interface;
import com.teltarex.fightGroup.fightGroupModule.Base.Application.release.FightGroup_BusinessModule_Application;

/**
 * Description: 获取业务模块的application
 */
public class FightGroup_BusinessModule_Application_Utils {
    static FightGroup_BusinessModule_Application_Interface application_interface;

    public static FightGroup_BusinessModule_Application_Interface getApplication() {
        application_interface = FightGroup_BusinessModule_Application.getInstance();
        return application_interface;
    }
}
