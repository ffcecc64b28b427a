/*
 * Lazily creates one shared platform request manager, whose request behaviour is all inherited
 * from the public-project manager. getInstance uses double-checked locking on the class object.
 */
package com.teltarex.ddtplatform.commonmodule.HttpRequest;

import com.teltarex.publicproject.commonmodule.HttpRequest.PublicProject_CommonModule_CustomRequestResponseBeanDataManager;

/**
 * 平台模块的网络请求管理（沿用公共模块的实现），单例
 */
public class DdtPlatform_CommonModule_CustomRequestResponseBeanDataManager extends PublicProject_CommonModule_CustomRequestResponseBeanDataManager {
    /**
     * volatile makes a fully built instance visible to other threads once it is assigned, which
     * the unlocked first check in getInstance relies on. Being public, the field can also be
     * reassigned from outside.
     */
    public static volatile DdtPlatform_CommonModule_CustomRequestResponseBeanDataManager ddtPlatformCommonModuleCustomRequestResponseBeanDataManager;

    public static DdtPlatform_CommonModule_CustomRequestResponseBeanDataManager getInstance() {
        if (ddtPlatformCommonModuleCustomRequestResponseBeanDataManager == null) {
            synchronized (DdtPlatform_CommonModule_CustomRequestResponseBeanDataManager.class) {
                // The second check inside the lock means two threads that both saw null still
                // create only one instance.
                if (ddtPlatformCommonModuleCustomRequestResponseBeanDataManager == null) {
                    ddtPlatformCommonModuleCustomRequestResponseBeanDataManager = new DdtPlatform_CommonModule_CustomRequestResponseBeanDataManager();
                }
            }
        }
        return ddtPlatformCommonModuleCustomRequestResponseBeanDataManager;
    }
}
