/*
 * Gives static access to the module's application interface, always backed by the release
 * FightGroup_UserInfoModule_Application singleton.
 */
package com.teltarex.fightGroup.userinfomodule.Base;

import com.teltarex.fightGroup.userinfomodule.Base.Application.FightGroup_UserInfoModule_Application_Interface;
import com.teltarex.fightGroup.userinfomodule.Base.Application.release.FightGroup_UserInfoModule_Application;

public class FightGroup_UserInfoModule_Application_Utils {

    static FightGroup_UserInfoModule_Application_Interface application_interface;

    /**
     * 获取Application接口实例
     *
     * @return
     */
    public static FightGroup_UserInfoModule_Application_Interface getApplication() {
        // Fetches the instance again on each call instead of reusing the field, so callers always
        // get the current getInstance() result.
        application_interface = FightGroup_UserInfoModule_Application.getInstance();
        return application_interface;
    }


}
