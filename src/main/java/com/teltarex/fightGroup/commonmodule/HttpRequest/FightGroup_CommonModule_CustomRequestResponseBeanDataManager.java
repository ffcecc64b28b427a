/*
 * Gives the module one shared instance of the parent's JSON-to-bean request manager. getInstance
 * creates it lazily on the first call and returns that same object on every later call.
 */
package com.teltarex.fightGroup.commonmodule.HttpRequest;

import com.teltarex.publicproject.commonmodule.HttpRequest.PublicProject_CommonModule_CustomRequestResponseBeanDataManager;

/**
 * 功能描述：自定义post内部完成json转bean工具类
 */

public class FightGroup_CommonModule_CustomRequestResponseBeanDataManager extends PublicProject_CommonModule_CustomRequestResponseBeanDataManager {

    /**
     * Volatile, so a thread that reads a non-null reference also sees the fully built instance.
     * Being public and non-final, it can also be reassigned from outside getInstance.
     */
    public static volatile FightGroup_CommonModule_CustomRequestResponseBeanDataManager cityWideCommonModuleCustomRequestResponseBeanDataManager;

    public static FightGroup_CommonModule_CustomRequestResponseBeanDataManager getInstance() {
        // The unlocked check skips synchronization once the instance exists. The second check
        // inside the lock stops two threads that both saw null from each building an instance.
        if (null == cityWideCommonModuleCustomRequestResponseBeanDataManager) {
            synchronized (FightGroup_CommonModule_CustomRequestResponseBeanDataManager.class) {
                if (null == cityWideCommonModuleCustomRequestResponseBeanDataManager) {
                    cityWideCommonModuleCustomRequestResponseBeanDataManager = new FightGroup_CommonModule_CustomRequestResponseBeanDataManager();
                }
            }
        }
        return cityWideCommonModuleCustomRequestResponseBeanDataManager;
    }

}
