/*
 * Provides one shared instance of the app's request/response bean manager. The instance is a
 * subclass that adds no behaviour of its own and is created lazily on the first getInstance call.
 */
package com.teltarex.oilBenefit.commonmodule.HttpRequest;

import com.teltarex.publicproject.commonmodule.HttpRequest.PublicProject_CommonModule_CustomRequestResponseBeanDataManager;

public class OilBenefit_CommonModule_CustomRequestResponseBeanDataManager
        extends PublicProject_CommonModule_CustomRequestResponseBeanDataManager{


    /**
     * 单例对象实例
     */
    public  static volatile OilBenefit_CommonModule_CustomRequestResponseBeanDataManager
            cityWideCommonModuleCustomRequestResponseBeanDataManager = null;

    public static OilBenefit_CommonModule_CustomRequestResponseBeanDataManager getInstance() {

        // The outer check skips locking once the instance exists. The inner check, inside the
        // lock, stops two threads that both saw null from each creating an instance.
        if (cityWideCommonModuleCustomRequestResponseBeanDataManager == null) {
            synchronized (OilBenefit_CommonModule_CustomRequestResponseBeanDataManager.class) {
                if (cityWideCommonModuleCustomRequestResponseBeanDataManager == null) {
                    cityWideCommonModuleCustomRequestResponseBeanDataManager = new OilBenefit_CommonModule_CustomRequestResponseBeanDataManager();
                }
            }
        }

        return cityWideCommonModuleCustomRequestResponseBeanDataManager;
    }
}
